package net.galtenex.gongwucang.presenter.contract;

/**
 * Submits an invoice request for the given orders.
 */
public interface ILimitSubmitPresenter {
    void limitSubmitAsyncTask(String invoice_order, String invoice_price, String invoice_name, String invoice_content, String consignee, String tel, String area, String address, String email, String pay_type);
}
