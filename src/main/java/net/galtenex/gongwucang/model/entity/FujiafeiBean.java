package net.galtenex.gongwucang.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order's surcharges, one row per driver (Driver/surchargeList). The rows travel to
 * UnsatisfactoryAty as an ArrayList extra, so they are Serializable.
 */
public class FujiafeiBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        /** the driver's total: road + stay + food + other, "0.00" when none */
        private String fee_price;
        /** 路桥费 */
        private String road_fee;
        /** 住宿费 */
        private String stay_fee;
        /** 餐饮费 */
        private String food_fee;
        /** 其他费用 */
        private String other_fee;
        /** 超时时长 (hours) */
        private String overtime;
        /** 超里程数 (km) */
        private String over_mileage;
        private UserInfo user_info;
        private CarInfo car_info;

        public int getId() {
            return id;
        }

        public String getFee_price() {
            return fee_price;
        }

        public String getRoad_fee() {
            return road_fee;
        }

        public String getStay_fee() {
            return stay_fee;
        }

        public String getFood_fee() {
            return food_fee;
        }

        public String getOther_fee() {
            return other_fee;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getOver_mileage() {
            return over_mileage;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public CarInfo getCar_info() {
            return car_info;
        }

        /** The driver. */
        public static class UserInfo implements Serializable {
            private String id;
            private String nickname;
            /** picture path under the host */
            private String head;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead() {
                return head;
            }
        }

        /** The driver's car. */
        public static class CarInfo implements Serializable {
            private String car_number;

            public String getCar_number() {
                return car_number;
            }
        }
    }
}
