package net.galtenex.gongwucang.presenter.contract;

/**
 * mobile is an int, sent under that name next to the order id and the pay type.
 */
public interface IOrderPaymentPresenter {
    void orderPaymentAsyncTask(String order_id, String pay_type, int mobile);
}
