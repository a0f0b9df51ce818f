/*
 * Static helpers for the payment screens, with no state of their own. The validators require the
 * whole string to match a pattern. The maskers keep a fixed head or tail of a string. The result
 * checks read the trade status of a PaymentResult. Null input is treated as invalid or empty
 * rather than throwing, except in isSameAmount, which throws on text that is not a number.
 */
package com.dorrafen.superpayment.utils;

import com.dorrafen.crypto.CryptoUtil;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.PaymentResult;
import com.dorrafen.superpayment.res.ResStrings;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Checks and formats for the payment screens: user input, card types, amounts and results.
 */
public final class PayChannelChecker {

    private PayChannelChecker() {
    }

    /**
     * The pay password is sent as its MD5 digest, never as typed.
     */
    public static String encodePassword(String password) {
        return CryptoUtil.md5(password);
    }

    public static String formatAmount(double amount) {
        // Locale.CHINA fixes '.' as the decimal mark whatever the device locale: 12.5 gives
        // "12.50元" and 3 gives "3.00元".
        return String.format(Locale.CHINA, "%.2f元", amount);
    }

    public static String getCardTypeName(String cardType) {
        if (cardType == null) {
            return "";
        }
        // The test is case-sensitive and looks for a substring, with CREDIT tested first. A type
        // containing both words names the credit card, and lowercase "credit" gives "".
        if (cardType.contains("CREDIT")) {
            return ResStrings.getString(R.string.sp_bindcard_creditcard);
        }
        if (cardType.contains("DEBIT")) {
            return ResStrings.getString(R.string.sp_bindcard_debitcard);
        }
        return "";
    }

    /**
     * 18 characters (17 digits and a digit or X) or 15 digits.
     */
    public static boolean isValidCertNo(String certNo) {
        // matches() must cover the whole string, so 16 or 19 digits fail; a lower-case x is
        // accepted as well as X.
        return certNo != null && certNo.matches("\\d{17}[\\dXx]|\\d{15}");
    }

    public static boolean isValidMobileNo(String mobileNo) {
        // Exactly 11 digits with a leading 1; spaces or a country prefix make it fail.
        return mobileNo != null && mobileNo.matches("1\\d{10}");
    }

    public static boolean isValidVerifyCode(String code) {
        return code != null && code.matches("\\d{6}");
    }

    /**
     * "13812345678" shows as "138****5678"; a shorter or missing number as it is ("" for null).
     */
    public static String maskMobile(String mobileNo) {
        if (mobileNo == null) {
            return "";
        }
        if (mobileNo.length() < 11) {
            return mobileNo;
        }
        return mobileNo.substring(0, 3) + "****" + mobileNo.substring(mobileNo.length() - 4);
    }

    /**
     * A certificate number shows its first 3 and last 4 characters, the rest as '*'.
     */
    public static String maskCertNo(String certNo) {
        // Up to 7 characters nothing is hidden, since head and tail would overlap. An 18-character
        // number keeps 3 + 4 characters and shows 11 stars; an 8-character one shows 1.
        if (certNo == null || certNo.length() <= 7) {
            return certNo == null ? "" : certNo;
        }
        StringBuilder sb = new StringBuilder(certNo.substring(0, 3));
        for (int i = 3; i < certNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(certNo.substring(certNo.length() - 4)).toString();
    }

    /**
     * A name shows only its last character: "张三" as "*三".
     */
    public static String maskName(String name) {
        if (name == null || name.length() == 0) {
            return "";
        }
        return "*" + name.substring(name.length() - 1);
    }

    public static boolean isSuccess(PaymentResult result) {
        return result != null && "SUCCESS".equals(result.getTradeStatus());
    }

    /**
     * Neither paid nor failed yet.
     */
    public static boolean isProcessing(PaymentResult result) {
        // Any status other than SUCCESS and FAIL, a null status included, counts as still
        // processing.
        return result != null && !isSuccess(result) && !"FAIL".equals(result.getTradeStatus());
    }

    public static boolean isSameAmount(String amount, String other) {
        // BigDecimal.compareTo ignores scale, so "10" and "10.00" are the same amount.
        return amount != null && other != null && new BigDecimal(amount).compareTo(new BigDecimal(other)) == 0;
    }
}
