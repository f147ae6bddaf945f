/*
 * Contract whose one method takes valid_type and page_num, both as ints.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface ICouponListPresenter {
    void couponListAsyncTask(int valid_type,int page_num);
}
