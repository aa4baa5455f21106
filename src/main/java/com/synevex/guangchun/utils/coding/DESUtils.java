/*
 * Wraps Triple-DES (DESede/ECB/PKCS5Padding) so a UTF-8 string can be sent as Base64 ciphertext
 * and read back. encrypt encodes the text, encrypts it and Base64-encodes the result; the public
 * decrypt Base64-decodes and hands the bytes to the private byte-level decrypt. Both build the key
 * from the UTF-8 bytes of the key string through DESedeKeySpec, so the same key string must be
 * used on both sides. Every failure is caught and reported as null rather than thrown.
 * replaceTokenByTimestamp is separate and picks the newer of two tokens by the number after the
 * underscore.
 */
package com.synevex.guangchun.utils.coding;

import android.text.TextUtils;

import com.velleno.commons.codec.binary.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DESUtils {
    /**
     * 3DES加密后再base64编码
     *
     * @param key  密钥
     * @param data 明文
     * @return base64编码的密文，失败时返回null
     */
    public static String encrypt(String key, String data) {
        try {
            // Any exception lands in the catch and yields null. That includes a null argument, or
            // a key whose UTF-8 form is shorter than 24 bytes, which DESedeKeySpec rejects; bytes
            // past the 24th are ignored.
            byte[] dataByte = data.getBytes("utf-8");
            // 从原始密钥数据创建DESedeKeySpec对象
            DESedeKeySpec desKey = new DESedeKeySpec(key.getBytes("utf-8"));

            // 创建一个密钥工厂，然后用它把DESedeKeySpec转换成
            // 一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");

            SecretKey securekey = keyFactory.generateSecret(desKey);

            // Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");

            // 用密钥初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey);

            // PKCS5 always pads to the next multiple of 8 bytes, so 5 plaintext bytes give 8
            // cipher bytes and 8 give 16.
            byte[] encryptData = cipher.doFinal(dataByte);
            byte[] encode = Base64.encodeBase64(encryptData);
            // Base64 output is plain ASCII, so reading it back as UTF-8 keeps it unchanged.
            return new String(encode, "utf-8");
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return null;
        }
    }


    /**
     * base64解码后 再解密
     *
     * @param b64Data 经过base64处理过后的data
     * @param key     密钥
     * @return 解密后的字符串
     */
    public static String decrypt(String b64Data, String key) {
        // Empty input, null and the literal text "null" skip decryption and return null.
        if (!TextUtils.isEmpty(b64Data) && !"null".equals(b64Data)) {
            try {
                byte[] data = Base64.decodeBase64(b64Data.getBytes());
                // If the byte decrypt fails it returns null, and new String(null, ...) then throws
                // NullPointerException. That is caught below, so the caller still gets null.
                data = decrypt(data, key.getBytes("UTF-8"));
                return new String(data, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 3DES解密
     *
     * @param src 数据源字节
     * @param key 密钥，长度至少24字节
     * @return 解密后的字节，失败时返回null
     */
    private static byte[] decrypt(byte[] src, byte[] key) {
        try {
            SecureRandom sr = new SecureRandom();

            // 从原始密匙数据创建一个DESedeKeySpec对象
            DESedeKeySpec dks = new DESedeKeySpec(key);

            // 创建一个密匙工厂，然后用它把DESedeKeySpec对象转换成
            // 一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");

            SecretKey securekey = keyFactory.generateSecret(dks);

            // Cipher对象实际完成解密操作
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");

            // 用密匙初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

            // doFinal removes the PKCS5 padding. A wrong key or damaged input usually fails the
            // padding check and throws, so this returns null.
            return cipher.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断时间戳大小，如果新token的时间戳大于旧的token，保留新的token，否则保持不变。
     *
     * @param oldToken 旧token
     * @param newToken 新token
     * @return 时间戳较新的token
     */
    public static String replaceTokenByTimestamp(String oldToken, String newToken) {
        // This check sits outside the try, so a null token throws NullPointerException. If either
        // token has no underscore, the old token is kept. Example: old "a_100", new "a_200"
        // returns the new one.
        if (newToken.contains("_") && oldToken.contains("_")) {
            try {
                // Only the segment between the first and second underscore is compared, so "a_5_x"
                // reads as 5. Equal times, or a segment that is not a number, keep the old token.
                String oldTimestamp = oldToken.split("_")[1];
                String newTimestamp = newToken.split("_")[1];
                long oldTime = Long.parseLong(oldTimestamp);
                long newTime = Long.parseLong(newTimestamp);
                if (newTime > oldTime) {
                    return newToken;
                }
            } catch (Exception ex) {
            }
        }
        return oldToken;
    }
}
