package net.galtenex.gongwucang.model.entity;

import com.ali.fixHelper;

/**
 * Response wrapper with a code, a message and a DataBean. The DataBean groups a user, a car and
 * totals.
 */
public class UsersBean {

    private int code;
    private DataBean data;
    private String msg;

    static {
        // Runs once at class initialization, before the native accessors are called. An unbound
        // native method throws UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{970, 971, 972, 973, 974, 975});
    }

    public native int getCode() ;

    public native void setCode(int code) ;

    public native DataBean getData() ;

    public native void setData(DataBean data) ;

    public native String getMsg() ;

    public native void setMsg(String msg) ;

    /**
     * The accessors here are plain Java with no static block, unlike UserBean and CarBean. Each
     * nested bean stays null until its setter runs.
     */
    public static class DataBean {

        private UserBean user;
        private CarBean car;
        private ToalBean toal;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        public ToalBean getToal() {
            return toal;
        }

        public void setToal(ToalBean toal) {
            this.toal = toal;
        }

        /**
         * Almost every field is a String, including counts, ages, points and mileage. Callers must
         * parse these values and allow for null or non-numeric text. The same holds for the
         * id-like fields, which are never converted here.
         */
        public static class UserBean {

            private String id;
            private String username;
            private String password;
            private String verify;
            private String head;
            private String nickname;
            private String sex;
            /**
             * age is a String, so a value such as "30" must be parsed before any numeric
             * comparison.
             */
            private String age;
            private String realname;
            private String email;
            private String mobile;
            private String reg_ip;
            private String company_id;
            private String weixin_openid;
            private String weixin;
            private String last_login_time;
            private String last_login_ip;
            /**
             * login_count, points and rank_points are Strings. Incrementing one means parsing it,
             * adding, and storing the result back as text.
             */
            private String login_count;
            private String money_id;
            private String points;
            private String rank_id;
            private String rank_points;
            private String address;
            private String status;
            private String create_time;
            private String update_time;
            private String car_id;
            /**
             * car_mileage and car_total are text as well. Parsing can fail on empty or malformed
             * input.
             */
            private String car_mileage;
            private String car_total;
            private String id_back;
            private String id_face;
            private String id_card;
            private String license_back;
            private String license_face;
            private String driver;
            private String nowtime;
            private String signature;
            private String province;
            private String city;
            private String town;
            private String street;
            private String token;
            private String city_name;
            /**
             * first is the only int here. It reads 0 when the value was never set.
             */
            private int first;
            private String second_id;
            private String third_id;
            private String recommend_id;
            private String tuiguang_code;

            static {
                // Runs once when UserBean is initialized, and only then. It must complete before
                // any accessor below is called, otherwise the call throws UnsatisfiedLinkError.
                fixHelper.fixfunc(new int[]{615, 616, 617, 618, 619, 620, 621, 622, 623, 624, 625, 626, 627, 628, 629,
                        630, 631, 632, 633, 634, 635, 636, 637, 638, 639, 640, 641, 642, 643, 644, 645, 646, 647, 648,
                        649, 650, 651, 652, 653, 654, 655, 656, 657, 658, 659, 660, 661, 662, 663, 664, 665, 666, 667,
                        668, 669, 670, 671, 672, 673, 674, 675, 676, 677, 678, 679, 680, 681, 682, 683, 684, 685, 686,
                        687, 688, 689, 690, 691, 692, 693, 694, 695, 696, 697, 698, 699, 700, 701, 702, 703, 704, 705,
                        706, 707, 708, 709, 710, 711, 712});
            }

            public native String getId() ;

            public native void setId(String id) ;

            public native String getUsername() ;

            public native void setUsername(String username) ;

            public native String getPassword() ;

            public native void setPassword(String password) ;

            public native String getVerify() ;

            public native void setVerify(String verify) ;

            public native String getHead() ;

            public native void setHead(String head) ;

            public native String getNickname() ;

            public native void setNickname(String nickname) ;

            public native String getSex() ;

            public native void setSex(String sex) ;

            public native String getAge() ;

            public native void setAge(String age) ;

            public native String getRealname() ;

            public native void setRealname(String realname) ;

            public native String getEmail() ;

            public native void setEmail(String email) ;

            public native String getMobile() ;

            public native void setMobile(String mobile) ;

            public native String getReg_ip() ;

            public native void setReg_ip(String reg_ip) ;

            public native String getCompany_id() ;

            public native void setCompany_id(String company_id) ;

            public native String getWeixin_openid() ;

            public native void setWeixin_openid(String weixin_openid) ;

            public native String getWeixin() ;

            public native void setWeixin(String weixin) ;

            public native String getLast_login_time() ;

            public native void setLast_login_time(String last_login_time) ;

            public native String getLast_login_ip() ;

            public native void setLast_login_ip(String last_login_ip) ;

            public native String getLogin_count() ;

            public native void setLogin_count(String login_count) ;

            public native String getMoney_id() ;

            public native void setMoney_id(String money_id) ;

            public native String getPoints() ;

            public native void setPoints(String points) ;

            public native String getRank_id() ;

            public native void setRank_id(String rank_id) ;

            public native String getRank_points() ;

            public native void setRank_points(String rank_points) ;

            public native String getAddress() ;

            public native void setAddress(String address) ;

            public native String getStatus() ;

            public native void setStatus(String status) ;

            public native String getCreate_time() ;

            public native void setCreate_time(String create_time) ;

            public native String getUpdate_time() ;

            public native void setUpdate_time(String update_time) ;

            public native String getCar_id() ;

            public native void setCar_id(String car_id) ;

            public native String getCar_mileage() ;

            public native void setCar_mileage(String car_mileage) ;

            public native String getCar_total() ;

            public native void setCar_total(String car_total) ;

            public native String getId_back() ;

            public native void setId_back(String id_back) ;

            public native String getId_face() ;

            public native void setId_face(String id_face) ;

            public native String getId_card() ;

            public native void setId_card(String id_card) ;

            public native String getLicense_back() ;

            public native void setLicense_back(String license_back) ;

            public native String getLicense_face() ;

            public native void setLicense_face(String license_face) ;

            public native String getDriver() ;

            public native void setDriver(String driver) ;

            public native String getNowtime() ;

            public native void setNowtime(String nowtime) ;

            public native String getSignature() ;

            public native void setSignature(String signature) ;

            public native String getProvince() ;

            public native void setProvince(String province) ;

            public native String getCity() ;

            public native void setCity(String city) ;

            public native String getTown() ;

            public native void setTown(String town) ;

            public native String getStreet() ;

            public native void setStreet(String street) ;

            public native String getToken() ;

            public native void setToken(String token) ;

            public native String getCity_name() ;

            public native void setCity_name(String city_name) ;

            public native int getFirst() ;

            public native void setFirst(int first) ;

            public native String getSecond_id() ;

            public native void setSecond_id(String second_id) ;

            public native String getThird_id() ;

            public native void setThird_id(String third_id) ;

            public native String getRecommend_id() ;

            public native void setRecommend_id(String recommend_id) ;

            public native String getTuiguang_code() ;

            public native void setTuiguang_code(String tuiguang_code) ;
        }

        /**
         * Two String fields with native accessors. The static block must run before any accessor
         * is used.
         */
        public static class CarBean {

            private String brand_name;
            private String class_name;

            static {
                // Runs once at class initialization. An unbound native accessor throws
                // UnsatisfiedLinkError when called.
                fixHelper.fixfunc(new int[]{3681, 3682, 3683, 3684});
            }

            public native String getBrand_name() ;

            public native void setBrand_name(String brand_name) ;

            public native String getClass_name() ;

            public native void setClass_name(String class_name) ;
        }

        /**
         * Plain Java accessors with no static block, so this bean works without any native
         * binding.
         */
        public static class ToalBean {

            private String order_total;
            /**
             * order_total and order_prcie are Strings, so any sum or comparison has to parse them
             * first.
             */
            private String order_prcie;
            /**
             * deal_rate is an int. Any fractional rate would have no place here, and it reads 0
             * when unset.
             */
            private int deal_rate;

            public String getOrder_total() {
                return order_total;
            }

            public void setOrder_total(String order_total) {
                this.order_total = order_total;
            }

            public String getOrder_prcie() {
                return order_prcie;
            }

            public void setOrder_prcie(String order_prcie) {
                this.order_prcie = order_prcie;
            }

            public int getDeal_rate() {
                return deal_rate;
            }

            public void setDeal_rate(int deal_rate) {
                this.deal_rate = deal_rate;
            }
        }
    }
}
