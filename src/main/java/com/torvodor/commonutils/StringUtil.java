/*
 * Static checks and small changes on user text. It tests for blank text, mobile numbers and
 * digits, counts Chinese characters (getStrLength counts each one double), parses a number with a
 * fallback and masks a range of characters.
 */
package com.torvodor.commonutils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks and small conversions of text typed by the user.
 */
public class StringUtil {

    /**
     * Matches one character in the range U+4E00 to U+9FA5; it is compiled once and shared by every
     * getZHCount call.
     */
    private static final Pattern ZH = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1, e.g. "13812345678".
     */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole text to fit, so 12 digits, spaces or a leading + all fail.
        return mobile != null && mobile.matches("^1\\d{10}$");
    }

    /**
     * True for digits only, e.g. an order number "1024"; false for blank text.
     */
    public static boolean isInteger(String str) {
        // \d+ needs at least one digit, and signs or points fail: "-1" and "1.5" give false.
        return str != null && str.matches("^\\d+$");
    }

    /**
     * Number of Chinese characters in the text.
     */
    public static int getZHCount(String str) {
        int count = 0;
        if (str != null) {
            Matcher m = ZH.matcher(str);
            // find resumes after the last match, so each character counts once: "中a国" gives 2.
            while (m.find()) {
                count++;
            }
        }
        return count;
    }

    /**
     * True when the text holds a Chinese character.
     */
    public static boolean checkChineseCharacter(String str) {
        return getZHCount(str) > 0;
    }

    /**
     * Length with each Chinese character counted twice: "ab中" gives 4.
     */
    public static int getStrLength(String str) {
        return str == null ? 0 : str.length() + getZHCount(str);
    }

    /**
     * The number in the text, or the default when it is blank or no number.
     */
    public static Double strToDobule(String str, Double defaultValue) {
        try {
            // A null str throws at trim and returns the default, as a parse failure such as "abc"
            // does.
            return Double.valueOf(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Replaces the characters from start (inclusive) to end (exclusive) with the mask:
     * (3, 7, "13812345678", '*') gives "138****5678". Text too short for the range is returned as
     * it is.
     */
    public static String hideStringMiddleNum(int start, int end, String str, char mask) {
        // start >= 0, start < end and end <= length all hold past this check, so setCharAt below
        // stays in range; an empty range returns str as it is.
        if (str == null || start < 0 || end > str.length() || start >= end) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str);
        for (int i = start; i < end; i++) {
            sb.setCharAt(i, mask);
        }
        return sb.toString();
    }
}
