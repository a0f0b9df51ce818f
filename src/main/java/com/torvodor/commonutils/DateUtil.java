/*
 * Formats and parses dates with a new SimpleDateFormat on each call, so no formatter is shared
 * between threads, and computes week, month and year bounds from a Calendar set to the current
 * moment. The bound methods keep the current time of day and move only the date: getFirstDayOfWeek
 * on a Wednesday at 15:20 returns that week's Monday at 15:20.
 */
package com.torvodor.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts and the first and last days of the current week (Monday to Sunday), month and year.
 */
public class DateUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    public static String getCurTime() {
        return DateToStr(new Date());
    }

    public static String DateToStr(Date date) {
        return toDateTimeString(date, DATE_TIME);
    }

    public static String toDateTimeString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The date in the text, or null when it does not match the pattern.
     */
    public static Date strToDate(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getFormaTimeByYMD() {
        return toDateTimeString(new Date(), DATE);
    }

    /**
     * The day that lies the given number of days after a "yyyy-MM-dd" date (today when the date is
     * null or unreadable), as "yyyy-MM-dd": ("2024-02-28", "2") gives "2024-03-01".
     */
    public static String getNextDay(String date, String days) {
        // strToDate returns null for unreadable text, which then falls back to today.
        Date start = date == null ? null : strToDate(date, DATE);
        Calendar c = Calendar.getInstance();
        if (start != null) {
            c.setTime(start);
        }
        // days must be integer text after trimming, or parseInt throws NumberFormatException; a
        // negative count moves back. Calendar.add carries over into months and years, so the last
        // day of a year plus "1" gives the first day of the next.
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days.trim()));
        return toDateTimeString(c.getTime(), DATE);
    }

    private static Calendar today() {
        Calendar c = Calendar.getInstance();
        // With Monday as the first day, setting SUNDAY moves forward to the end of the current
        // week instead of back to the Sunday before. On a Wednesday the 15th, the bounds are
        // Monday the 13th and Sunday the 19th.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        return c;
    }

    public static Date getFirstDayOfWeek() {
        Calendar c = today();
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return c.getTime();
    }

    public static Date getLastDayOfWeek() {
        Calendar c = today();
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return c.getTime();
    }

    public static Date getFirstdayofMonth() {
        Calendar c = today();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    public static Date getLastdayofMonth() {
        Calendar c = today();
        // getActualMaximum gives this month's length, for example 29 in a leap-year February.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    public static Date getFirstdayofYear() {
        Calendar c = today();
        c.set(Calendar.DAY_OF_YEAR, 1);
        return c.getTime();
    }

    public static Date getLastdayofYear() {
        Calendar c = today();
        // 366 in a leap year, so the result always falls on 31 December.
        c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR));
        return c.getTime();
    }
}
