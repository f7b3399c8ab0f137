/*
 * getPingYin walks the input one char at a time and sends only CJK ideographs to getFirstLetter.
 * That method encodes the char as GB2312, joins the two bytes into one code and finds the CODES
 * range that holds it. The index of that range picks the letter from LETTERS.
 */
package com.group.zhuhao.life.utils.pinyin;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 汉字转拼音（简化版）：每个常用汉字（GB2312 一级字库，按拼音排序）转为其拼音首字母，
 * 英文字母转小写，其他字符原样保留。
 */
public class PinYinUtils {

    /**
     * GB2312 一级汉字中各拼音首字母的起始区位码，最后一个为一级字库结束位置
     */
    private static final int[] CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * LETTERS has one entry fewer than CODES, so CODES[i] and CODES[i + 1] bound the range for
     * LETTERS[i]; no range gives i, u or v.
     */
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * 例如 "张三abc" 得到 "zsabc"；null 得到 ""
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            // An ideograph outside every range makes getFirstLetter return 0, so the char itself
            // is kept.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                char letter = getFirstLetter(c);
                sb.append(letter != 0 ? letter : c);
            } else {
                // Locale.ENGLISH keeps lower-casing independent of the device language; digits and
                // symbols pass through unchanged.
                sb.append(String.valueOf(c).toLowerCase(Locale.ENGLISH));
            }
        }
        return sb.toString();
    }

    /**
     * 汉字的拼音首字母；不在 GB2312 一级字库中时返回 0
     */
    private static char getFirstLetter(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        // The & 0xff masks undo the sign extension of Java bytes before the two bytes form one
        // unsigned code.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length; i++) {
            // A code at or above CODES[2] and below CODES[3] returns LETTERS[2], 'c'. A code below
            // CODES[0], or at or above the last entry, falls through to 0.
            if (code >= CODES[i] && code < CODES[i + 1]) {
                return LETTERS[i];
            }
        }
        return 0;
    }
}
