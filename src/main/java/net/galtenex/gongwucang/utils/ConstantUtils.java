package net.galtenex.gongwucang.utils;

/**
 * Intent extra keys shared by the screens.
 */
public class ConstantUtils {

    /** the order's id (XuZuAty) */
    public static final String ORDER_ID = "order_id";
    /** the renewal's time as shown (XuZuAty) */
    public static final String TIME = "time";
    /** the order's new end, "yyyy-MM-dd HH:mm:ss" (XuZuAty) */
    public static final String ENDTIME = "endtime";

    private ConstantUtils() {
    }
}
