/*
 * Separators written as String.split regexes; the bar is escaped so that it matches literally.
 */
package com.welteren.core.utils;

public enum SignEnum {
    COMMA(","), SEMICOLON(";"), VERTICAL("\\|");

    private final String value;

    SignEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
