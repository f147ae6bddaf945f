/*
 * Holds the reply code, message and one page of the user's trips. Each trip carries its kind,
 * state, times, places and cars as text, with the cars in the same shape as in an order's details.
 */
package net.galtenex.gongwucang.model.entity;

import java.util.List;

/**
 * A page of the user's trips (Order/getList).
 */
public class RouteBean {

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
        /** "1" a car rental (cars booked for some hours), "2" a trip from one address to another */
        private String type;
        /** Db order states: "0" unpaid, "1" paid, "2" running, "3" finished, "4" cancelled */
        private String status;
        /** times in seconds */
        private String create_time;
        /**
         * Like create_time, this is in seconds as text; java.util.Date and Calendar take
         * milliseconds, so multiply by 1000 first: 1500000000 becomes 1500000000000.
         */
        private String start_time;
        private String end_time;
        private String hours;
        private String location;
        private String end_location;
        /**
         * Reuses the car entry of OrderDetailedBean, so a change to that nested class also changes
         * how this list is read.
         */
        private List<OrderDetailedBean.DataBean.CarListBean> car_list;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getHours() {
            return hours;
        }

        public String getLocation() {
            return location;
        }

        public String getEnd_location() {
            return end_location;
        }

        public List<OrderDetailedBean.DataBean.CarListBean> getCar_list() {
            return car_list;
        }
    }
}
