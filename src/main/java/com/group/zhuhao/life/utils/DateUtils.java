/*
 * Formats dates with a pattern and gives the moment one day ahead.
 */
package com.group.zhuhao.life.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 按 pattern 格式化日期，例如 "yyyy-MM-dd"
     */
    public static String formatData(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 明天的此刻
     */
    public static Date getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year ends, so 31 Dec gives 1 Jan.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }
}
