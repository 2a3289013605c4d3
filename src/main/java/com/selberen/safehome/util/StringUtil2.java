/*
 * Blank tests, two-decimal and whole-number display, and masking of all but the first character.
 */
package com.selberen.safehome.util;

import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtil2 {

    public static boolean isBlank(String text) {
        // trim strips spaces and control characters, so "  " counts as blank.
        return text == null || text.trim().isEmpty();
    }

    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(double value) {
        // Locale.CHINA keeps a dot as the separator: 3.14159 gives "3.14".
        return String.format(Locale.CHINA, "%.2f", value);
    }

    /**
     * 取整显示
     */
    public static String formatInteger(double value) {
        // The cast drops the fraction toward zero: 2.9 gives "2" and -2.9 gives "-2".
        return String.valueOf((long) value);
    }

    /**
     * 只显示第一个字, the rest as *
     */
    public static String maskAllButFirst(String text) {
        if (isBlank(text)) {
            return "";
        }
        // "张三丰" becomes "张**"; substring(0, 1) takes one UTF-16 unit, so a character outside the
        // BMP would be split.
        StringBuilder masked = new StringBuilder(text.substring(0, 1));
        for (int i = 1; i < text.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }
}
