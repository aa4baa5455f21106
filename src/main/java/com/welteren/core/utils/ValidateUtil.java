/*
 * Requires the whole string to match, and a null value gives false.
 */
package com.welteren.core.utils;

import java.util.regex.Pattern;

public class ValidateUtil {
    public static boolean check(String regex, String value) {
        return value != null && Pattern.matches(regex, value);
    }
}
