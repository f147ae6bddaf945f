/*
 * Carries the parsed answer of the price table: the reply code and message, then a list with one
 * DataBean per car type. Each DataBean gathers two sets of values that are read by two different
 * classes: the distance-and-time tariff and the package prices by hours. A change to one set
 * therefore touches only one reader. Every value arrives as text and is read-only here, since
 * there are no setters and the objects are filled only from the server's answer.
 */
package net.galtenex.gongwucang.model.entity;

import java.util.List;

/**
 * The price table (Car/priceList), one row per car type.
 */
public class PriceExplainBean {

    private int code;
    private String msg;
    /**
     * Null if the answer has no data array; PriceListPresenter passes the whole bean to
     * IPriceListView without checking it, so the view has to make that check.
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

    /**
     * One car type: PriceExplain2Aty shows the start price, the included kilometres and hours,
     * the rates per kilometre and hour, waiting, service and night surcharges; PriceExplainAdapter
     * shows the name, the seats and the prices by hours (price_b for 2 hours ... price_x for 24).
     */
    public static class DataBean {

        private String haunchtype;
        /**
         * The tariff values from here to nighterateprice_d are strings shown as given. Nothing in
         * this class converts or adds them, and any one of them is null when the answer omits it.
         */
        private String starprice_x;
        private String startkilo_y;
        private String needshourprice_x;
        private String needshourkilo_y;
        private String unitkilo_ax;
        private String unitprice_ay;
        private String waitinghourprice_a;
        private String milekilo_b;
        private String timesserviceprice_c;
        private String nighterateprice_d;
        /**
         * name and seating are the text the adapter shows in each row; seating is a string, not a
         * number, so it needs parsing before any comparison.
         */
        private String name;
        private String seating;
        /**
         * Uses the same hour lettering as Pickers2's SubBean: the letter's place in the alphabet
         * is the number of hours, so price_e, the fifth letter, is the price for 5 hours. Each
         * value is text and may be null.
         */
        private String price_b;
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

        public String getHaunchtype() {
            return haunchtype;
        }

        public String getStarprice_x() {
            return starprice_x;
        }

        public String getStartkilo_y() {
            return startkilo_y;
        }

        public String getNeedshourprice_x() {
            return needshourprice_x;
        }

        public String getNeedshourkilo_y() {
            return needshourkilo_y;
        }

        public String getUnitkilo_ax() {
            return unitkilo_ax;
        }

        public String getUnitprice_ay() {
            return unitprice_ay;
        }

        public String getWaitinghourprice_a() {
            return waitinghourprice_a;
        }

        public String getMilekilo_b() {
            return milekilo_b;
        }

        public String getTimesserviceprice_c() {
            return timesserviceprice_c;
        }

        public String getNighterateprice_d() {
            return nighterateprice_d;
        }

        public String getName() {
            return name;
        }

        public String getSeating() {
            return seating;
        }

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
