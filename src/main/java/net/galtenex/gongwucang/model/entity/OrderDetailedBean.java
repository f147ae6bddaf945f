package net.galtenex.gongwucang.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One order with its cars and drivers (Order/getInfo).
 */
public class OrderDetailedBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderBean order;
        private List<CarListBean> car_list;
        private List<DriverListBean> driver_list;

        public OrderBean getOrder() {
            return order;
        }

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        public List<DriverListBean> getDriver_list() {
            return driver_list;
        }

        public static class OrderBean {

            /** Db order states: "0" unpaid, "1" paid, "2" running, "3" finished, "4" cancelled */
            private String status;
            /** booked start and end, seconds */
            private String start_time;
            private String end_time;
            private String hours;
            /** when the passenger started the trip and when the order was ended, seconds */
            private String begin_time;
            private String finish_time;
            /** what the passenger pays: the booked price after the coupon */
            private String pay_price;
            /** kilometres included, kilometres driven, kilometres and hours over, and their fees */
            private String mileage;
            private String real_mileage;
            private String over_mileage;
            private String over_mileage_price;
            private String over_time;
            private String over_time_price;
            /** surcharges the drivers added and the passenger has not settled */
            private String surcharge;
            /** booked price plus the fees over */
            private String pay_total;
            /** "1" once the passenger has reviewed the order, with its level and content */
            private String comment_status;
            private String level;
            private String content;

            public String getStatus() {
                return status;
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

            public String getBegin_time() {
                return begin_time;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getMileage() {
                return mileage;
            }

            public String getReal_mileage() {
                return real_mileage;
            }

            public String getOver_mileage() {
                return over_mileage;
            }

            public String getOver_mileage_price() {
                return over_mileage_price;
            }

            public String getOver_time() {
                return over_time;
            }

            public String getOver_time_price() {
                return over_time_price;
            }

            public String getSurcharge() {
                return surcharge;
            }

            public String getPay_total() {
                return pay_total;
            }

            public String getComment_status() {
                return comment_status;
            }

            public String getLevel() {
                return level;
            }

            public String getContent() {
                return content;
            }
        }

        /** One line of booked cars: class, its description and how many. */
        public static class CarListBean {

            private String type_title;
            private String type_content;
            private String number;

            public String getType_title() {
                return type_title;
            }

            public String getType_content() {
                return type_content;
            }

            public String getNumber() {
                return number;
            }
        }

        /** One driver serving the order; passed whole to the driver rating screen. */
        public static class DriverListBean implements Serializable {

            private String user_id;
            private String order_id;
            private String nickname;
            /** full picture URL, "" when none */
            private String avatarurl;
            private String mobile;
            /** stars, an integer */
            private String grade;
            private String band_style;
            private String license_plate;
            private String car_colour;
            /** the passenger's open complaint about this driver on this order, "0" when none */
            private String complainid;

            public String getUser_id() {
                return user_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatarurl() {
                return avatarurl;
            }

            public String getMobile() {
                return mobile;
            }

            public String getGrade() {
                return grade;
            }

            public String getBand_style() {
                return band_style;
            }

            public String getLicense_plate() {
                return license_plate;
            }

            public String getCar_colour() {
                return car_colour;
            }

            public String getComplainid() {
                return complainid;
            }
        }
    }
}
