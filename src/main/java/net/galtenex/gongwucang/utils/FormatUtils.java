package net.galtenex.gongwucang.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date texts as the screens show them.
 */
public class FormatUtils {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The day of the week of date, e.g. "周一". */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private FormatUtils() {
    }
}
