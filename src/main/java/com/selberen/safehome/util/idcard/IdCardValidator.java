package com.selberen.safehome.util.idcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18位身份证号校验 (GB 11643): 17 digits, a real birth date not in the future, and the check
 * character from the weighted sum of the first 17 digits
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public boolean isValid(String idCard) {
        if (!idCard.matches("\\d{17}[\\dXx]") || birthday(idCard) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * 地区码、出生日期、性别 of a valid number, as text
     */
    public String getInfo(String idCard) {
        Date birthday = birthday(idCard);
        String sex = (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        return "地区码:" + idCard.substring(0, 6) + " 出生日期:"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(birthday) + " 性别:" + sex;
    }

    private static Date birthday(String idCard) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(idCard.substring(6, 14));
            return date.after(new Date()) ? null : date;
        } catch (ParseException e) {
            return null;
        }
    }
}
