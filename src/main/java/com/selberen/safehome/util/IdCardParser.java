package com.selberen.safehome.util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 身份证信息: what an 18-character ID number tells of its holder
 */
public class IdCardParser {

    /**
     * "birthday" (yyyy-MM-dd), "sex" (男/女, from the 17th digit: odd is 男) and "age" (full years
     * today, an Integer). Any other length is refused with an IllegalArgumentException.
     */
    public static Map<String, Object> parseIdCard(String idCard) {
        if (idCard.length() != 18) {
            throw new IllegalArgumentException("not an 18-character ID number: " + idCard);
        }
        int year = Integer.parseInt(idCard.substring(6, 10));
        int monthDay = Integer.parseInt(idCard.substring(10, 14));
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        if ((today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("birthday", year + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
        info.put("sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        info.put("age", age);
        return info;
    }
}
