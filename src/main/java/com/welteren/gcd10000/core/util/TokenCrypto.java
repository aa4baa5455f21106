/*
 * Checks a token by recomputing its signature. The token is split at the first dot, the part after
 * the dot is signed with HmacSHA256 under the UTF-8 key, and the result is Base64-encoded without
 * line breaks. It must equal the part before the dot exactly.
 */
package com.welteren.gcd10000.core.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 云存储令牌校验：令牌为 Base64(HmacSHA256(key, payload)).payload 时返回 payload，否则返回空串
 */
public class TokenCrypto {
    public static String decode(String token, String key) {
        try {
            int dot = token.indexOf('.');
            // With no dot, indexOf gives -1. The payload becomes the whole token and substring(0,
            // -1) below throws, so the result is "".
            String payload = token.substring(dot + 1);
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sign = Base64.encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            return sign.equals(token.substring(0, dot)) ? payload : "";
        } catch (Exception e) {
            return "";
        }
    }
}
