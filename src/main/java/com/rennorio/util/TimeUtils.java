package com.rennorio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date to text and back with a SimpleDateFormat pattern.
 */
public class TimeUtils {
    /** A missing time (null) fails like one that does not match the pattern. */
    public static Date stringToDate(String time, String pattern) throws ParseException {
        if (time == null) {
            throw new ParseException("no time", 0);
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
