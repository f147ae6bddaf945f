/*
 * Gson model of invoiceable trips grouped by month: each DataBean is one month holding its
 * ListBean trips, and each trip holds its cars. Besides the server's fields, a month carries
 * groupIsChecked and a trip carries isChoosed. Both are false unless set, and the screen keeps its
 * selection in these objects.
 */
package net.galtenex.gongwucang.model.entity;

import java.util.List;

/**
 * Invoiceable trips by month (Invoice/getList). The checked flags are the client's own.
 */
public class LimitBean {

    private int code;
    private String msg;
    /** free postage from this invoice amount on */
    private double postage;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public double getPostage() {
        return postage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String month;
        private List<ListBean> list;
        /**
         * This is the tick for the whole month; it is false until setGroupIsChecked changes it.
         */
        private boolean groupIsChecked;

        public String getMonth() {
            return month;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean getGroupIsChecked() {
            return groupIsChecked;
        }

        public void setGroupIsChecked(boolean groupIsChecked) {
            this.groupIsChecked = groupIsChecked;
        }

        public static class ListBean {

            /** the order's id */
            private String id;
            /** seconds */
            private String create_time;
            private String location;
            private String days;
            /**
             * Unlike most fields, the trip total is a number, so totals add directly: 120.5 and 80
             * make 200.5.
             */
            private double price_total;
            private List<CarBean> car;
            /**
             * This is the tick for one trip; it is false until setIsChoosed changes it.
             */
            private boolean isChoosed;

            public String getId() {
                return id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getLocation() {
                return location;
            }

            public String getDays() {
                return days;
            }

            public double getPrice_total() {
                return price_total;
            }

            public List<CarBean> getCar() {
                return car;
            }

            /**
             * The getter is isChoosed and the setter setIsChoosed, both for the field isChoosed.
             */
            public boolean isChoosed() {
                return isChoosed;
            }

            public void setIsChoosed(boolean isChoosed) {
                this.isChoosed = isChoosed;
            }

            /**
             * Only each car's number is kept.
             */
            public static class CarBean {

                private String number;

                public String getNumber() {
                    return number;
                }
            }
        }
    }
}
