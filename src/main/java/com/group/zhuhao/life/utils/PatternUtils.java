/*
 * Validates input formats for Chinese names, mainland ID numbers, mobile numbers and digit
 * strings, and masks phone numbers for display. ID checks combine a regex with a calendar check of
 * the birth date through isDate. For 18-digit numbers they also apply a weighted checksum.
 */
package com.group.zhuhao.life.utils;

import android.text.TextUtils;

/**
 * 输入格式校验
 */
public class PatternUtils {

    /**
     * Weight of each of the first 17 digits in the checksum.
     */
    private static final int[] CARD_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * The expected check character, indexed by the weighted sum modulo 11.
     */
    private static final char[] CARD_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 中文姓名：2 到 15 个汉字，可含间隔号 "·"
     */
    public static boolean isRealName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // The length counts the "·" separators too, and the regex rejects a name that starts or
        // ends with one.
        return name.length() >= 2 && name.length() <= 15
                && name.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*");
    }

    /**
     * 身份证号：18 位（出生日期 + ISO 7064 MOD 11-2 校验位）或 15 位
     */
    public static boolean isCardno(String card) {
        if (TextUtils.isEmpty(card)) {
            return false;
        }
        if (card.length() == 15) {
            // A 15-digit number has a two-digit year, taken as 19xx, and no check digit.
            return card.matches("\\d{15}") && isDate("19" + card.substring(6, 12));
        }
        if (card.length() != 18 || !card.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * CARD_WEIGHT[i];
        }
        // The remainder picks the expected character; for example, remainder 2 requires 'X'. A
        // lower-case x is accepted.
        return Character.toUpperCase(card.charAt(17)) == CARD_CHECK[sum % 11];
    }

    /**
     * yyyyMMdd 是否为有效日期
     */
    private static boolean isDate(String date) {
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(4, 6));
        int day = Integer.parseInt(date.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        // February allows 29 days only in a leap year, so 20000229 passes (2000 is divisible by
        // 400) and 19000229 fails.
        int max = (month == 2 && leap) ? 29 : days[month - 1];
        return day <= max;
    }

    /**
     * 手机号：1 开头的 11 位数字，第二位 3-9
     */
    public static boolean isMobileno(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 是否为纯数字
     */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && str.matches("\\d+");
    }

    /**
     * 隐藏手机号中间四位，例如 138****5678；不是 11 位时原样返回
     */
    public static String modifyPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
