package com.selberen.safehome.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: dates to and from text by a SimpleDateFormat pattern, in the device's time zone.
 */
public class DateUtils {

    /**
     * The date at the start of the text in the pattern ("2019-05-01 10:30:00" read as "yyyy-MM-dd"
     * gives 1 May), or null when the text doesn't start with one.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A time in milliseconds since 1970 in the pattern, e.g. "HH" gives the hour of the day.
     */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
