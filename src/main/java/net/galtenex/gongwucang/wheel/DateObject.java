package net.galtenex.gongwucang.wheel;

/**
 * One item of a picker wheel: a day (DatePicker) or an hour or minute (TimePicker), with its text.
 */
public class DateObject {

    private int year;
    /** 1 to 12 */
    private int month;
    private int day;
    private String dateText;

    /** A day, shown as "3月5日 周二". */
    public DateObject(int year, int month, int day, String week) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.dateText = month + "月" + day + "日 " + week;
    }

    /** An hour or a minute, shown as "9时" or "05分". */
    public DateObject(int value, boolean isHour) {
        this.dateText = isHour ? value + "时" : (value < 10 ? "0" + value : "" + value) + "分";
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getDateText() {
        return dateText;
    }
}
