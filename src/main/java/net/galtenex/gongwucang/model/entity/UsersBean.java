/*
 * Holds a reply of an int code, a String msg and a DataBean grouping three nested beans: UserBean
 * with 49 profile fields, CarBean with brand_name and class_name, and ToalBean with order_total,
 * order_prcie and deal_rate. Callers walk it as getData() and then getUser(), getCar() or
 * getToal(), and any link may be null. Every accessor is plain Java that stores or returns the
 * reference unchanged. UsersBean, UserBean and CarBean each call fixHelper.fixfunc once, at their
 * own class initialization.
 */
package net.galtenex.gongwucang.model.entity;

import com.ali.fixHelper;

public class UsersBean {

    /**
     * A primitive int, so it reads 0 until setCode runs; an unset code can't be told apart from a
     * code of 0.
     */
    private int code;
    /**
     * Null until setData runs, so getData().getUser() throws NullPointerException on a bean whose
     * data was never set.
     */
    private DataBean data;
    /**
     * msg is kept apart from data, so it can be read even when data is null.
     */
    private String msg;

    static {
        // Runs once at class initialization; nothing is left for it to bind.
        fixHelper.fixfunc(new int[]{970, 971, 972, 973, 974, 975});
    }

    public int getCode() {
        return code;
    }

    /**
     * Stores the value as given; no range is checked, so any int, negative ones included, is kept.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the caller's DataBean reference rather than a copy, so later changes made through
     * either reference show in both.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null is accepted and is then what getMsg returns.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * There is no static block here, unlike UserBean and CarBean. Each
     * nested bean stays null until its setter runs.
     */
    public static class DataBean {

        private UserBean user;
        private CarBean car;
        private ToalBean toal;

        /**
         * Returns the same UserBean instance each time, so edits made on the result change this
         * DataBean's user.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public CarBean getCar() {
            return car;
        }

        /**
         * Replaces the car reference; passing null clears it.
         */
        public void setCar(CarBean car) {
            this.car = car;
        }

        public ToalBean getToal() {
            return toal;
        }

        /**
         * toal is set independently of user and car, so any mix of the three may be present.
         */
        public void setToal(ToalBean toal) {
            this.toal = toal;
        }

        /**
         * Every field but first is a String, numbers and times included, so values such as age,
         * login_count, points or car_mileage must be parsed before arithmetic; Integer.parseInt on
         * an unset one throws NumberFormatException.
         */
        public static class UserBean {

            private String id;
            private String username;
            /**
             * Held and returned exactly as set; this bean applies no transformation to it.
             */
            private String password;
            private String verify;
            private String head;
            private String nickname;
            private String sex;
            /**
             * Kept as a String, so sorting by age compares text: "9" sorts after "10".
             */
            private String age;
            private String realname;
            private String email;
            /**
             * email and mobile are stored without format checks; an empty or malformed value is
             * kept as given.
             */
            private String mobile;
            private String reg_ip;
            /**
             * The id fields (company_id, money_id, rank_id, car_id, second_id, third_id,
             * recommend_id) are Strings, so compare them with equals rather than ==.
             */
            private String company_id;
            private String weixin_openid;
            private String weixin;
            /**
             * last_login_time, create_time, update_time and nowtime are Strings with no format
             * checked here; any parsing happens in callers.
             */
            private String last_login_time;
            private String last_login_ip;
            private String login_count;
            private String money_id;
            /**
             * A String, so an amount keeps whatever digits and decimals it arrived with; no
             * rounding or conversion happens in this bean.
             */
            private String money;
            private String points;
            private String rank_id;
            private String rank_points;
            private String address;
            private String status;
            private String create_time;
            private String update_time;
            private String car_id;
            private String car_mileage;
            private String car_total;
            /**
             * id_back, id_face, id_card, license_back and license_face are plain Strings; this
             * bean neither checks nor loads what they hold.
             */
            private String id_back;
            private String id_face;
            private String id_card;
            private String license_back;
            private String license_face;
            private String driver;
            private String nowtime;
            private String signature;
            /**
             * province, city, town and street are separate Strings with no link between them;
             * changing one never updates address or the others.
             */
            private String province;
            private String city;
            private String town;
            private String street;
            /**
             * Stored and returned unchanged; this bean does nothing else with it.
             */
            private String token;
            private String city_name;
            /**
             * The only int field in UserBean, so it defaults to 0 while every other field defaults
             * to null.
             */
            private int first;
            /**
             * second_id and third_id sit next to first but are Strings while first is an int, so
             * they can't be compared with it directly.
             */
            private String second_id;
            private String third_id;
            private String recommend_id;
            private String tuiguang_code;

            static {
                // Runs once when UserBean is initialized; nothing is left for it to bind.
                fixHelper.fixfunc(new int[]{615, 616, 617, 618, 619, 620, 621, 622, 623, 624, 625, 626, 627, 628, 629,
                        630, 631, 632, 633, 634, 635, 636, 637, 638, 639, 640, 641, 642, 643, 644, 645, 646, 647, 648,
                        649, 650, 651, 652, 653, 654, 655, 656, 657, 658, 659, 660, 661, 662, 663, 664, 665, 666, 667,
                        668, 669, 670, 671, 672, 673, 674, 675, 676, 677, 678, 679, 680, 681, 682, 683, 684, 685, 686,
                        687, 688, 689, 690, 691, 692, 693, 694, 695, 696, 697, 698, 699, 700, 701, 702, 703, 704, 705,
                        706, 707, 708, 709, 710, 711, 712});
            }

            /**
             * Like every getter in this class, returns the field directly, so an unset field
             * yields null and a set one yields the very reference passed to its setter.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getVerify() {
                return verify;
            }

            public void setVerify(String verify) {
                this.verify = verify;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getReg_ip() {
                return reg_ip;
            }

            public void setReg_ip(String reg_ip) {
                this.reg_ip = reg_ip;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getWeixin_openid() {
                return weixin_openid;
            }

            public void setWeixin_openid(String weixin_openid) {
                this.weixin_openid = weixin_openid;
            }

            public String getWeixin() {
                return weixin;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public String getLast_login_time() {
                return last_login_time;
            }

            public void setLast_login_time(String last_login_time) {
                this.last_login_time = last_login_time;
            }

            public String getLast_login_ip() {
                return last_login_ip;
            }

            public void setLast_login_ip(String last_login_ip) {
                this.last_login_ip = last_login_ip;
            }

            public String getLogin_count() {
                return login_count;
            }

            public void setLogin_count(String login_count) {
                // Does no arithmetic: after setLogin_count("4"), a caller counting one more login
                // must parse 4, add 1 and set "5" back.
                this.login_count = login_count;
            }

            public String getMoney_id() {
                return money_id;
            }

            public void setMoney_id(String money_id) {
                this.money_id = money_id;
            }

            /** the balance (home stores it for the balance screens) */
            public String getMoney() {
                // Returns null unless money was assigned other than through these accessors, since
                // UserBean declares no setter for it.
                return money;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getRank_id() {
                return rank_id;
            }

            public void setRank_id(String rank_id) {
                this.rank_id = rank_id;
            }

            public String getRank_points() {
                return rank_points;
            }

            public void setRank_points(String rank_points) {
                this.rank_points = rank_points;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            public String getCar_mileage() {
                return car_mileage;
            }

            public void setCar_mileage(String car_mileage) {
                this.car_mileage = car_mileage;
            }

            public String getCar_total() {
                return car_total;
            }

            public void setCar_total(String car_total) {
                this.car_total = car_total;
            }

            public String getId_back() {
                return id_back;
            }

            public void setId_back(String id_back) {
                this.id_back = id_back;
            }

            public String getId_face() {
                return id_face;
            }

            public void setId_face(String id_face) {
                this.id_face = id_face;
            }

            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getLicense_back() {
                return license_back;
            }

            public void setLicense_back(String license_back) {
                this.license_back = license_back;
            }

            public String getLicense_face() {
                return license_face;
            }

            public void setLicense_face(String license_face) {
                this.license_face = license_face;
            }

            public String getDriver() {
                return driver;
            }

            public void setDriver(String driver) {
                this.driver = driver;
            }

            public String getNowtime() {
                return nowtime;
            }

            public void setNowtime(String nowtime) {
                this.nowtime = nowtime;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getTown() {
                return town;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            /**
             * city and city_name are separate fields; setting one leaves the other unchanged.
             */
            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public int getFirst() {
                return first;
            }

            /**
             * Any int is stored; 0 is also the value an unset first reads as.
             */
            public void setFirst(int first) {
                this.first = first;
            }

            public String getSecond_id() {
                return second_id;
            }

            public void setSecond_id(String second_id) {
                this.second_id = second_id;
            }

            public String getThird_id() {
                return third_id;
            }

            public void setThird_id(String third_id) {
                this.third_id = third_id;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getTuiguang_code() {
                return tuiguang_code;
            }

            public void setTuiguang_code(String tuiguang_code) {
                this.tuiguang_code = tuiguang_code;
            }
        }

        /**
         * Two String fields with plain accessors.
         */
        public static class CarBean {

            /**
             * brand_name and class_name are set independently, so either may be null while the
             * other is set.
             */
            private String brand_name;
            private String class_name;

            static {
                // Runs once at class initialization; nothing is left for it to bind.
                fixHelper.fixfunc(new int[]{3681, 3682, 3683, 3684});
            }

            /**
             * Returns null until setBrand_name runs.
             */
            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }

        /**
         * Plain Java accessors with no static block.
         */
        public static class ToalBean {

            /**
             * order_total and order_prcie are Strings while deal_rate is an int, so only deal_rate
             * can be used in arithmetic without parsing.
             */
            private String order_total;
            /**
             * order_prcie keeps this spelling in the field and in getOrder_prcie and
             * setOrder_prcie, so any code matching it by name must use it exactly.
             */
            private String order_prcie;
            /**
             * A primitive int, so it reads 0 until set; no range is enforced, so any int, negative
             * ones included, is kept.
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
