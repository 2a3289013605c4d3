/*
 * Text is empty when it is null or has no characters; text of only spaces is not empty.
 */
package com.selberen.safehome.util;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
