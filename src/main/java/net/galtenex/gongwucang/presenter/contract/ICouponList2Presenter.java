/*
 * CouponList2Presenter implements this, passing both arguments on after uid and token.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface ICouponList2Presenter {
    void carstypeAsyncTask(String type, int page_num);
}
