/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at run time.
 * Each method maps to a path under the base URL and returns an unsent Call whose response body is
 * parsed into the declared bean type. All but two are form-encoded POSTs: updatehead is a
 * multipart upload and priceList a GET with no parameters. Apart from the sign-up, login, SMS and
 * password-reset calls, every request carries the uid and token pair ahead of its own fields.
 * Several paths are declared more than once, and those methods differ only in the type the
 * response is parsed into.
 */
package net.galtenex.gongwucang.model.api;

import net.galtenex.gongwucang.model.entity.ActionBean;
import net.galtenex.gongwucang.model.entity.ActivityBean;
import net.galtenex.gongwucang.model.entity.CabCelYZBean;
import net.galtenex.gongwucang.model.entity.ConfirmBean;
import net.galtenex.gongwucang.model.entity.CouponListBean;
import net.galtenex.gongwucang.model.entity.DaShangBean;
import net.galtenex.gongwucang.model.entity.DuiHuanMaBean;
import net.galtenex.gongwucang.model.entity.FuJiaFeiOrderBean;
import net.galtenex.gongwucang.model.entity.FujiafeiBean;
import net.galtenex.gongwucang.model.entity.LimitBean;
import net.galtenex.gongwucang.model.entity.LimitSubmitBean;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.model.entity.OrderPaymentBean;
import net.galtenex.gongwucang.model.entity.PayMentBean;
import net.galtenex.gongwucang.model.entity.Pickers;
import net.galtenex.gongwucang.model.entity.Pickers2;
import net.galtenex.gongwucang.model.entity.PriceExplainBean;
import net.galtenex.gongwucang.model.entity.RechargeBean;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.model.entity.RouteBean;
import net.galtenex.gongwucang.model.entity.SysMessDeleteBean;
import net.galtenex.gongwucang.model.entity.SysMessDetBean;
import net.galtenex.gongwucang.model.entity.SystemMessageBean;
import net.galtenex.gongwucang.model.entity.UnreadNumBean;
import net.galtenex.gongwucang.model.entity.UpdateBean;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.model.entity.XuZuBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * A Call sends nothing until it is executed or enqueued, and each Call can run only once; clone it
 * to send the same request again.
 */
public interface ApiService {

    /**
     * Form fields go out in parameter order, URL-encoded, with ints sent as decimal text (driver 1
     * becomes "1"). A null String argument is left out of the body, not sent as an empty value.
     */
    @FormUrlEncoded
    @POST("User/register")
    Call<UsersBean> zhuce(@Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("driver") int driver,
                          @Field("verify_code") String verify_code);

    /**
     * Only the mobile and an int type are posted. The calls that need a code take it in their own
     * verify_code field.
     */
    @FormUrlEncoded
    @POST("Sms/get")
    Call<RegisterBean> yanzheng(@Field("mobile") String mobile,
                                @Field("type") int type);

    /**
     * Like zhuce and resetpassword, this sends no uid or token. It parses into UsersBean, the same
     * type that zhuce, user, updateuser, changepwd, verifypsw and updatempbile return.
     */
    @FormUrlEncoded
    @POST("User/login")
    Call<UsersBean> login(@Field("mobile") String mobile,
                          @Field("password") String password);


    /**
     * The three fields go out in the order mobile, verify_code, password. The reply is read only
     * as a RegisterBean.
     */
    @FormUrlEncoded
    @POST("User/forgetPassword")
    Call<RegisterBean> resetpassword(@Field("mobile") String mobile,
                                     @Field("verify_code") String verify_code,
                                     @Field("password") String password);

    /**
     * Posts just the session pair. Like the other RegisterBean calls, any detail beyond that
     * bean's shape is dropped when the body is parsed.
     */
    @FormUrlEncoded
    @POST("User/logout")
    Call<RegisterBean> signout(@Field("uid") String uid,
                               @Field("token") String token);

//上传头像
    @Multipart
    @POST("User/updateHead")
    Call<UsersBean> updatehead(@Part("uid") RequestBody uid,
                               @Part("token") RequestBody token,
                               @Part MultipartBody.Part file);


    @FormUrlEncoded
    @POST("User/get")
    Call<UsersBean> user(@Field("uid") String uid,
                         @Field("token") String token);


    /**
     * sex is sent as an int, while age is a String and so is omitted when null.
     */
    @FormUrlEncoded
    @POST("User/updateUser")
    Call<UsersBean> updateuser(@Field("uid") String uid,
                               @Field("token") String token,
                               @Field("nickname") String nickname,
                               @Field("sex") int sex,
                               @Field("age") String age);

    /**
     * This is the only GET. With no parameters there is no body, and the URL is the path appended
     * to the base URL.
     */
    @GET("Car/priceList")
    Call<PriceExplainBean> priceList();


    /**
     * carstype and carstype2 post the same pid to Car/classList. Only the bean the reply is parsed
     * into differs, so pick the method whose type matches how the result will be read.
     */
    @FormUrlEncoded
    @POST("Car/classList")
    Call<Pickers> carstype(@Field("pid") int pid);


    /**
     * This is the Pickers2 variant of the Car/classList request above.
     */
    @FormUrlEncoded
    @POST("Car/classList")
    Call<Pickers2> carstype2(@Field("pid") int pid);


    /**
     * order_type and page_num both travel as decimal text, and page_num selects which page of the
     * order list comes back.
     */
    @FormUrlEncoded
    @POST("Order/getList")
    Call<RouteBean> myroute(@Field("uid") String uid,
                            @Field("token") String token,
                            @Field("order_type") int order_type,
                            @Field("page_num") int page_num);


    /**
     * order_id is a String here, as it is in every call that takes one.
     */
    @FormUrlEncoded
    @POST("Order/getInfo")
    Call<OrderDetailedBean> orderdetailed(@Field("uid") String uid,
                                          @Field("token") String token,
                                          @Field("order_id") String order_id);


    /**
     * Sends a card number and card password. orderrecharge sends a money amount instead, and both
     * parse into RechargeBean.
     */
    @FormUrlEncoded
    @POST("Order/rechargeCard")
    Call<RechargeBean> recharge(@Field("uid") String uid,
                                @Field("token") String token,
                                @Field("card_num") String card_num,
                                @Field("card_pwd") String card_pwd);


    /**
     * This is a paged list like myroute and messagelist: page_num is the only field beyond the
     * session pair.
     */
    @FormUrlEncoded
    @POST("Activity/getList")
    Call<ActivityBean> activity(@Field("uid") String uid,
                                @Field("token") String token,
                                @Field("page_num") int page_num);


    /**
     * Fetches one item by its String id and parses it into ActionBean, not the list type
     * ActivityBean.
     */
    @FormUrlEncoded
    @POST("Activity/getInfo")
    Call<ActionBean> activitygetinfo(@Field("uid") String uid,
                                     @Field("token") String token,
                                     @Field("id") String id);


    @FormUrlEncoded
    @POST("Message/getList")
    Call<SystemMessageBean> messagelist(@Field("uid") String uid,
                                        @Field("token") String token,
                                        @Field("page_num") int page_num);


    /**
     * Marks one message by id. readpushmessage instead names its target with a key_type and
     * key_val pair.
     */
    @FormUrlEncoded
    @POST("Message/read")
    Call<SysMessDetBean> readmessage(@Field("uid") String uid,
                                     @Field("token") String token,
                                     @Field("id") String id);


    /**
     * orderpay, orderpay2 and orderpay3 post identical fields to Payment/order and differ only in
     * the response type: OrderPaymentBean, RegisterBean or PayMentBean. The three are separate
     * declarations, so a change to the endpoint's fields has to be made in each one.
     */
    @FormUrlEncoded
    @POST("Payment/order")
    Call<OrderPaymentBean> orderpay(@Field("uid") String uid,
                                    @Field("token") String token,
                                    @Field("order_id") String order_id,
                                    @Field("pay_type") String pay_type,
                                    @Field("mobile") int mobile);

    @FormUrlEncoded
    @POST("Payment/order")
    Call<RegisterBean> orderpay2(@Field("uid") String uid,
                                 @Field("token") String token,
                                 @Field("order_id") String order_id,
                                 @Field("pay_type") String pay_type,
                                 @Field("mobile") int mobile);

    @FormUrlEncoded
    @POST("Payment/order")
    Call<PayMentBean> orderpay3(@Field("uid") String uid,
                                @Field("token") String token,
                                @Field("order_id") String order_id,
                                @Field("pay_type") String pay_type,
                                @Field("mobile") int mobile);

    /**
     * Sends only the order id with the session pair. Any result is read as a RegisterBean.
     */
    @FormUrlEncoded
    @POST("Order/orderFinish")
    Call<RegisterBean> orderfinish(@Field("uid") String uid,
                                   @Field("token") String token,
                                   @Field("order_id") String order_id);


    /**
     * Both cancel_reason and content are Strings, so passing null for either drops that field from
     * the form.
     */
    @FormUrlEncoded
    @POST("Order/orderCancel")
    Call<RegisterBean> ordercancel(@Field("uid") String uid,
                                   @Field("token") String token,
                                   @Field("order_id") String order_id,
                                   @Field("cancel_reason") String cancel_reason,
                                   @Field("content") String content);

    /**
     * Posts to Order/orderPenalty with only the order id and parses the reply into CabCelYZBean.
     */
    @FormUrlEncoded
    @POST("Order/orderPenalty")
    Call<CabCelYZBean> ordercancelyz(@Field("uid") String uid,
                                     @Field("token") String token,
                                     @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("Message/readPush")
    Call<SysMessDetBean> readpushmessage(@Field("uid") String uid,
                                         @Field("token") String token,
                                         @Field("key_type") String key_type,
                                         @Field("key_val") String key_val);


    /**
     * Posts a content text and an int level to Order/orderComment. driverpj instead posts to
     * Comment/order and adds reviewer_id and comment_type.
     */
    @FormUrlEncoded
    @POST("Order/orderComment")
    Call<RegisterBean> orderComment(@Field("uid") String uid,
                                    @Field("token") String token,
                                    @Field("order_id") String order_id,
                                    @Field("content") String content,
                                    @Field("level") int level);

    /**
     * The blank line between the annotations and the declaration has no effect: the annotations
     * still bind to changepwd.
     */
    @FormUrlEncoded
    @POST("User/updatePassword")

    Call<UsersBean> changepwd(@Field("uid") String uid,
                              @Field("token") String token,
                              @Field("password") String password);

    /**
     * yanzhenpsw and verifypsw post the same password check to User/verifyPassword. One parses
     * into RegisterBean and the other into UsersBean.
     */
    @FormUrlEncoded
    @POST("User/verifyPassword")
    Call<RegisterBean> yanzhenpsw(@Field("uid") String uid,
                                  @Field("token") String token,
                                  @Field("password") String password);

    @FormUrlEncoded
    @POST("User/verifyPassword")
    Call<UsersBean> verifypsw(@Field("uid") String uid,
                              @Field("token") String token,
                              @Field("password") String password);

    /**
     * Sends the new mobile with its verify_code and parses the reply as a UsersBean.
     */
    @FormUrlEncoded
    @POST("User/updateMobile")
    Call<UsersBean> updatempbile(@Field("uid") String uid,
                                 @Field("token") String token,
                                 @Field("mobile") String mobile,
                                 @Field("verify_code") String verify_code);

    /**
     * fujiafeilist lists an order's surcharges and fujiafeiorder accepts them. unsatisfactory
     * posts to Driver/opposeSurcharge with a fee_price and content.
     */
    @FormUrlEncoded
    @POST("Driver/surchargeList")
    Call<FujiafeiBean> fujiafeilist(@Field("uid") String uid,
                                    @Field("token") String token,
                                    @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("Driver/agreeSurcharge")
    Call<FuJiaFeiOrderBean> fujiafeiorder(@Field("uid") String uid,
                                          @Field("token") String token,
                                          @Field("order_id") String order_id);

    /**
     * complain_type is an int, while reviewer_id, title and content are Strings that drop out when
     * null.
     */
    @FormUrlEncoded
    @POST("Message/complain")
    Call<RegisterBean> tousu(@Field("uid") String uid,
                             @Field("token") String token,
                             @Field("order_id") String order_id,
                             @Field("complain_type") int complain_type,
                             @Field("reviewer_id") String reviewer_id,
                             @Field("title") String title,
                             @Field("content") String content);


    @FormUrlEncoded
    @POST("Comment/order")
    Call<RegisterBean> driverpj(@Field("uid") String uid,
                                @Field("token") String token,
                                @Field("order_id") String order_id,
                                @Field("reviewer_id") String reviewer_id,
                                @Field("comment_type") int comment_type,
                                @Field("level") int level,
                                @Field("content") String content);

    /**
     * Sends eighteen form fields. start_time and end_time are longs, sent as digits (90000 becomes
     * "90000"). longitude and latitude are doubles sent through their string form (116.4 becomes
     * "116.4"). hours, price_total and coupon_price are Strings, so their format is whatever the
     * caller builds, and a null coupon_id or coupon_price leaves that field out. is_out and
     * is_back are ints.
     */
    @FormUrlEncoded
    @POST("Order/car")
    Call<ConfirmBean> confirm(@Field("uid") String uid,
                              @Field("token") String token,
                              @Field("order_class") int order_class,
                              @Field("contact_name") String contact_name,
                              @Field("contact_mobile") String contact_mobile,
                              @Field("start_time") long start_time,
                              @Field("end_time") long end_time,
                              @Field("hours") String hours,
                              @Field("remarks") String remarks,
                              @Field("location") String location,
                              @Field("longitude") double longitude,
                              @Field("latitude") double latitude,
                              @Field("class_str") String class_str,
                              @Field("price_total") String price_total,
                              @Field("coupon_id") String coupon_id,
                              @Field("is_out") int is_out,
                              @Field("is_back") int is_back,
                              @Field("coupon_price") String coupon_price);

    /**
     * Unlike confirm, hours is an int and price_total a double here. So 120 goes out as "120.0",
     * while confirm would send whatever String the caller formatted.
     */
    @FormUrlEncoded
    @POST("Order/relet")
    Call<XuZuBean> orderXuZe(@Field("uid") String uid,
                             @Field("token") String token,
                             @Field("order_id") String order_id,
                             @Field("end_time") long end_time,
                             @Field("hours") int hours,
                             @Field("price_total") double price_total);


    /**
     * Deletes one message by its String id and parses the reply into SysMessDeleteBean.
     */
    @FormUrlEncoded
    @POST("Message/del_message")
    Call<SysMessDeleteBean> deletemessage(@Field("uid") String uid,
                                          @Field("token") String token,
                                          @Field("id") String id);

    @FormUrlEncoded
    @POST("Order/passengerStart")
    Call<RegisterBean> orderstart(@Field("uid") String uid,
                                  @Field("token") String token,
                                  @Field("order_id") String order_id);


    /**
     * Posts to Order/auto with the same int driver field that zhuce and update send.
     */
    @FormUrlEncoded
    @POST("Order/auto")
    Call<RegisterBean> newpay(@Field("uid") String uid,
                              @Field("token") String token,
                              @Field("driver") int driver);


    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of from the
     * base URL's path. With a base URL that ends at the root, as ApiDefine's default does, both
     * resolve to the same address.
     */
    @FormUrlEncoded
    @POST("/Message/feedback")
    Call<RegisterBean> feedback(@Field("uid") String uid,
                                @Field("token") String token,
                                @Field("content") String content);


    /**
     * The exchange code travels in a field named name and is parsed into DuiHuanMaBean.
     */
    @FormUrlEncoded
    @POST("Coupon/exchange")
    Call<DuiHuanMaBean> couponexchange(@Field("uid") String uid,
                                       @Field("token") String token,
                                       @Field("name") String name);


    /**
     * couponList pages by an int type, while couponList2 posts to Coupon/orderUse with a money
     * String instead. Both parse into CouponListBean, so one bean handles either list.
     */
    @FormUrlEncoded
    @POST("Coupon/getList")
    Call<CouponListBean> couponList(@Field("uid") String uid,
                                    @Field("token") String token,
                                    @Field("type") int type,
                                    @Field("page_num") int page_num);


    /**
     * Only the session pair is sent, and the count comes back inside UnreadNumBean.
     */
    @FormUrlEncoded
    @POST("Message/total")
    Call<UnreadNumBean> unreadnum(@Field("uid") String uid,
                                  @Field("token") String token);

    @FormUrlEncoded
    @POST("Driver/opposeSurcharge")
    Call<RegisterBean> unsatisfactory(@Field("uid") String uid,
                                      @Field("token") String token,
                                      @Field("order_id") String order_id,
                                      @Field("driver_id") String driver_id,
                                      @Field("fee_price") String fee_price,
                                      @Field("content") String content);


    @FormUrlEncoded
    @POST("Coupon/orderUse")
    Call<CouponListBean> couponList2(@Field("uid") String uid,
                                     @Field("token") String token,
                                     @Field("money") String money,
                                     @Field("page_num") int page_num);


    /**
     * version is sent as the caller's String, unchanged, beside the int driver value.
     */
    @FormUrlEncoded
    @POST("App/version")
    Call<UpdateBean> update(@Field("uid") String uid,
                            @Field("token") String token,
                            @Field("version") String version,
                            @Field("driver") int driver);


    /**
     * The tip amount is a String, so its format is the caller's choice. It goes out with the order
     * and driver ids.
     */
    @FormUrlEncoded
    @POST("Money/tip")
    Call<DaShangBean> dashang(@Field("uid") String uid,
                              @Field("token") String token,
                              @Field("money") String money,
                              @Field("order_id") String order_id,
                              @Field("driver_id") String driver_id);

    @FormUrlEncoded
    @POST("Order/recharge")
    Call<RechargeBean> orderrecharge(@Field("uid") String uid,
                                     @Field("token") String token,
                                     @Field("money") String money);


    /**
     * Only the session pair is sent here. The result is a LimitBean, while invoicemakeout returns
     * a LimitSubmitBean.
     */
    @FormUrlEncoded
    @POST("Invoice/getList")
    Call<LimitBean> invoice(@Field("uid") String uid,
                            @Field("token") String token);

    /**
     * Sends twelve fields, all of them Strings, so any null argument (for example email) is left
     * out of the form instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("Invoice/makeout")
    Call<LimitSubmitBean> invoicemakeout(@Field("uid") String uid,
                                         @Field("token") String token,
                                         @Field("invoice_order") String invoice_order,
                                         @Field("invoice_price") String invoice_price,
                                         @Field("invoice_name") String invoice_name,
                                         @Field("invoice_content") String invoice_content,
                                         @Field("consignee") String consignee,
                                         @Field("tel") String tel,
                                         @Field("area") String area,
                                         @Field("address") String address,
                                         @Field("email") String email,
                                         @Field("pay_type") String pay_type);

}
