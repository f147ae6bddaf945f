/*
 * Gson model of a coupon list reply: a code, a message and the coupons. Every coupon field arrives
 * as a string, so callers compare and parse the values themselves.
 */
package net.galtenex.gongwucang.model.entity;

import java.util.List;

/**
 * A page of coupons (Coupon/getList, Coupon/orderUse).
 */
public class CouponListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /** "0" cash (元), else discount (折) */
        private String type;
        /**
         * How price reads depends on type: it is an amount for a cash coupon and a rate for a
         * discount.
         */
        private String price;
        private String title;
        /** least order amount */
        private String condition;
        /** end of validity, seconds */
        private String indate;
        /** "0" unused, "1" used */
        private String status;

        /**
         * The id is a string like every other coupon field.
         */
        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getCondition() {
            return condition;
        }

        public String getIndate() {
            return indate;
        }

        public String getStatus() {
            return status;
        }
    }
}
