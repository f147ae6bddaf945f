package net.galtenex.gongwucang.presenter.contract;

/**
 * is_balance is an int, not a boolean, next to the two id Strings.
 */
public interface IOrderPaymentPresenter {
    void orderPaymentAsyncTask(String arrangement_id, String coupon_id, int is_balance);
}
