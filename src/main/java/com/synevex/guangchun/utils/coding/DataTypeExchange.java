/*
 * Converts between ints, strings, dotted IPv4 text and hex digit strings. intToHex writes a 16-bit
 * value as two bytes with the low byte first. The ipToHex variants hex-encode each octet.
 * parseString16ToLong strips an optional 0x prefix and checks the length before handing off to the
 * digit loop in parseMd5L16ToLong.
 */
package com.synevex.guangchun.utils.coding;

public class DataTypeExchange {
    public static String intToHex(int n) {
        //先转换成16进制字符串
        String s = Integer.toHexString(n).toUpperCase();
        // Examples: 5 gives "5" and then "0500"; 0x1AB gives "1AB" and then "AB01"; 0x1234 gives
        // "3412". Values above 0xFFFF, and negative values (eight digits), pass through in normal
        // high-first order.
        if (s.length() < 3) {
            s = (s.length() < 2 ? "0" + s : s) + "00";
        } else if (s.length() == 3) {
            String s1 = s.substring(0, 1);
            String s2 = s.substring(1, 3);
            s = s2 + "0" + s1;
        } else if (s.length() == 4) {
            String s1 = s.substring(0, 2);
            String s2 = s.substring(2, 4);
            s = s2 + s1;
        }
        return s.toUpperCase();
    }

    public static String toHexString(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = s.charAt(i);
            // Digits are not padded, so the width per character varies: "A" gives "41" and a tab
            // gives "9".
            String hex = Integer.toHexString(ch);
            str = str + hex;
        }
        return str;
    }

    /**
     * 将IP地址的每一段按顺序转换成HEX后拼接
     */
    public static String ipToHex1(String ipString) {
        if (ipString == null) {
            return "";
        } else {
            final String[] ipAray = ipString.split("[.]");
            final StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < ipAray.length; i++) {
                buffer.append(Integer.toHexString(Integer.parseInt(ipAray[i])));
            }
            return buffer.toString();
        }
    }

    /**
     * 将IP地址转换成HEX（注意：整个值为该HEX地址的倒置）
     */
    public static String ipToHex(String ipString) {
        if (ipString == null) {
            return null;
        } else {
            final String[] ipAray = ipString.split("\\.");
            final StringBuffer buffer = new StringBuffer();
            for (int i = ipAray.length - 1; i > -1; i--) {
                String temp = Integer.toHexString(Integer.parseInt(ipAray[i]));
                if (temp.length() < 2) {
                    temp = "0" + temp;
                }
                buffer.append(temp);
            }
            return buffer.toString().toUpperCase();
        }
    }

    public static long parseMd5L16ToLong(String s) {
        if (s == null) {
            throw new NumberFormatException("null");
        }
        s = s.toLowerCase();
        long result = 0;
        byte[] array = s.getBytes();
        // Each byte becomes one hex digit shifted into the low 4 bits. Anything outside 0-9 and
        // a-f throws, an empty string gives 0, and past 16 digits the high digits are shifted out.
        for (int i = 0; i < array.length; i++) {
            result <<= 4;
            byte b = array[i];
            b -= '0';
            if (b > 9) {
                // 'a' - '0' - 10 is 39, so 'a' (49 after the first subtraction) becomes 10 and 'f'
                // becomes 15.
                b -= ('a' - '0' - 10);
            }
            if (b > 0xf || b < 0) {
                throw new NumberFormatException("For input string '" + s);
            }
            result += b;
        }
        return result;
    }

    public static long parseString16ToLong(String s) {
        if (s == null) {
            throw new NumberFormatException("null");
        }
        s = s.toLowerCase();
        if (s.startsWith("0x")) {
            s = s.substring(2);
        }
        // Sixteen hex digits fill all 64 bits, so "ffffffffffffffff" parses to -1 rather than
        // overflowing.
        if (s.length() > 16) {
            throw new NumberFormatException("For input string '" + s + "' is to long");
        }
        return parseMd5L16ToLong(s);
    }
}
