/*
 * Contract whose one method ConFirmPresenter implements, forwarding all sixteen arguments in this
 * order after the stored uid and token.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface IConFirmPresenter {
    void confirmAsyncTask(int order_class, String contact_name, String contact_mobile, long start_time, long end_time, String hours, String remarks, String location, double longitude, double latitude, String class_str, String price_total, String coupon_id, int is_out, int is_back, String coupon_price);
}
