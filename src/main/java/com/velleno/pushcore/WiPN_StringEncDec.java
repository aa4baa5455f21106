/*
 * Encodes a byte string under a 16-byte key into letters and decodes it back. Both methods write
 * into a buffer the caller supplies, zero it first, and return 0 on success or -1 when a size or
 * content check fails. The encoder's zero fill leaves trailing zeros, and the decoder counts its
 * input up to the first zero. Each encoded byte is chained to the one before it, so decoding needs
 * the whole string, starting with the seed pair.
 */
package com.velleno.pushcore;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * 使用16字节密钥对字符串进行编码/解码，每个字节输出为两个字母
 */
public class WiPN_StringEncDec {

    //首字节为随机值，后续字节与密钥和前一个值异或
    public int iPN_StringEnc(byte[] ucKey, byte[] ucInputString, byte[] ucOutputString, int iOutputStringLen){
        String strInput = new String(ucInputString);
        int btK = 0;
        int[] keys = new int[17];

        // Output holds two seed letters plus two letters per input byte, so 5 input bytes need 12.
        if(iOutputStringLen < (ucInputString.length * 2 + 3)
                || ucOutputString.length < (ucInputString.length * 2 + 2)){
            return -1;
        }

        // ucKey needs at least 16 bytes or this loop throws.
        for(int i=0; i<16; i++) {
            keys[i] = ucKey[i];
        }

        SecureRandom rand1 = new SecureRandom();

        int r = rand1.nextInt(256);
        btK = r;

        Arrays.fill(ucOutputString, (byte)0);
        // The high nibble plus 0x41 gives 'A'..'P' and the low nibble plus 0x61 gives 'a'..'p', so
        // a seed of 0x3C becomes "Dm".
        ucOutputString[0] = (byte)(((btK & 0xf0) >> 4) + 0x41);
        ucOutputString[1] = (byte)((btK & 0x0f) + 0x61);

        int j = 0;
        for(int i=0; i<ucInputString.length; i++) {
            j = (btK % 23 * btK + i) % 16;
            btK = btK ^ keys[j];
            btK = btK ^ ucInputString[i];
            ucOutputString[i * 2 + 2] = (byte)(((btK & 0xf0)>>4) + 0x41);
            ucOutputString[i * 2 + 3] = (byte)((btK & 0x0f) + 0x61);
        }

        strInput = new String(ucOutputString);

        return 0;
    }

    //解码结果含不可打印字符时返回-1
    public int iPN_StringDnc(byte[] ucKey, byte[] ucInputString, byte[] ucOutputString, int iOutputStringLen){
        String strInput = new String(ucInputString);
        int j = 0;
        int btK = 0;
        int[] keys = new int[17];

        int iInputStringLen = 0;

        int i = 0;
        for (i=0; i<ucInputString.length && ucInputString[i]!=0; i++) {
            iInputStringLen++;
        }

        if(iOutputStringLen < iInputStringLen / 2 || iInputStringLen % 2 == 1
                || iInputStringLen < 2 || ucOutputString.length < iInputStringLen / 2 - 1) {
            return -1;
        }

        for(i=0; i<16; i++) {
            keys[i] = ucKey[i];
        }

        Arrays.fill(ucOutputString, (byte)0);

        btK = ((ucInputString[0] - 0x41) << 4) + (ucInputString[1] - 0x61);

        // Runs length/2 − 1 times to skip the seed pair, so 12 letters give 5 bytes.
        for(i=0; i<iInputStringLen/2-1; i++) {
            j = (btK % 23 * btK + i) % 16;
            byte v = (byte)((((ucInputString[i * 2 + 2] - 0x41) ) << 4) + (ucInputString[i * 2 + 3] - 0x61));
            v = (byte)(v ^ keys[j]);
            v = (byte)(btK ^ (byte)v);
            ucOutputString[i] = v;
            // The chain value becomes this pair's encoded byte, which matches the encoder, where
            // btK after each step is the byte it just wrote.
            btK = ((ucInputString[i * 2 + 2] - 0x41) << 4) + (ucInputString[i * 2 + 3] - 0x61);

            if(ucOutputString[i] > 127 || ucOutputString[i] < 32) {
                return -1;
            }
        }

        strInput = new String(ucOutputString);

        return 0;
    }
}
