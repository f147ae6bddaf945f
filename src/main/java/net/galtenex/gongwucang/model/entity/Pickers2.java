/*
 * Holds the parsed answer of the car-class list: the reply code and message, then a list of
 * classes, each carrying its sub-types and those sub-types' prices per rental length. Most fields
 * have only getters and are filled when the answer is read. The booking screen then writes its own
 * state into the same objects through the three setters of DataBean and the one of SubBean, so the
 * list also serves as the model of the selection. Because the whole graph is put into an Intent,
 * every nested class has to stay Serializable as well; a field of a non-serializable type would
 * make serializing it throw NotSerializableException.
 */
package net.galtenex.gongwucang.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Car classes (Car/classList): each class with its sub-types and their prices by hours. The
 * chosen sub-type (position), the selection flag and the count are kept here by the booking
 * screen; the chosen classes travel in an Intent, hence Serializable.
 */
public class Pickers2 implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null if the answer carries no data array, so callers check it before iterating.
     */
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

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        /** the dropdown text */
        private String title;
        /**
         * The sub-types offered under this class; DataBean.position picks one of them by index.
         */
        private List<SubBean> sub;
        /** index of the chosen sub-type */
        private int position;
        /** null until the grid first shows the class */
        private Boolean isFlag;
        private String num;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        /**
         * Starts at 0, the first sub-type, until setPosition is called.
         */
        public int getPosition() {
            return position;
        }

        /**
         * Stores the value without checking it, so code that later indexes sub with it needs it
         * within 0 to sub.size() - 1; with three sub-types, 2 is the last valid value.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Returns the boxed value, so it is null until setIsFlag runs; testing it directly in an
         * if unboxes it and throws NullPointerException while it is still null.
         */
        public Boolean getIsFlag() {
            return isFlag;
        }

        /**
         * Takes a primitive, so once this has been called the flag is true or false and can never
         * go back to null.
         */
        public void setIsFlag(boolean isFlag) {
            this.isFlag = isFlag;
        }

        /**
         * The count as text, null until setNum; callers that need a number must parse it.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * One sub-type of a class with its picture and prices; it must be Serializable because it
         * travels inside DataBean.
         */
        public static class SubBean implements Serializable {

            private String id;
            private String name;
            /** picture path under the server's address */
            private String logo;
            /**
             * A separate index for this sub-type, 0 until setPosition, independent of the
             * enclosing DataBean's position.
             */
            private int position;
            /** price_b is the price for 2 hours, price_c for 3, ... price_x for 24 */
            private String price_b;
            /**
             * Each letter's place in the alphabet equals the hours: price_h, the eighth letter, is
             * 8 hours, and price_x, the twenty-fourth, is 24; there is no field for 1 hour.
             */
            private String price_c;
            private String price_d;
            private String price_e;
            private String price_f;
            private String price_g;
            private String price_h;
            private String price_i;
            private String price_j;
            private String price_k;
            private String price_l;
            private String price_m;
            private String price_n;
            private String price_o;
            private String price_p;
            private String price_q;
            private String price_r;
            private String price_s;
            private String price_t;
            private String price_u;
            private String price_v;
            private String price_w;
            private String price_x;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            /**
             * Prices come as text and stay null when the answer lacks the field, so parse them and
             * check for null before doing arithmetic.
             */
            public String getPrice_b() {
                return price_b;
            }

            public String getPrice_c() {
                return price_c;
            }

            public String getPrice_d() {
                return price_d;
            }

            public String getPrice_e() {
                return price_e;
            }

            public String getPrice_f() {
                return price_f;
            }

            public String getPrice_g() {
                return price_g;
            }

            public String getPrice_h() {
                return price_h;
            }

            public String getPrice_i() {
                return price_i;
            }

            public String getPrice_j() {
                return price_j;
            }

            public String getPrice_k() {
                return price_k;
            }

            public String getPrice_l() {
                return price_l;
            }

            public String getPrice_m() {
                return price_m;
            }

            public String getPrice_n() {
                return price_n;
            }

            public String getPrice_o() {
                return price_o;
            }

            public String getPrice_p() {
                return price_p;
            }

            public String getPrice_q() {
                return price_q;
            }

            public String getPrice_r() {
                return price_r;
            }

            public String getPrice_s() {
                return price_s;
            }

            public String getPrice_t() {
                return price_t;
            }

            public String getPrice_u() {
                return price_u;
            }

            public String getPrice_v() {
                return price_v;
            }

            public String getPrice_w() {
                return price_w;
            }

            public String getPrice_x() {
                return price_x;
            }
        }
    }
}
