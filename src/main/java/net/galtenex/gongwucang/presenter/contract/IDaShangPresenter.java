/*
 * Contract whose one method takes money, order id and driver id as Strings.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface IDaShangPresenter {
    void dashangAsyncTask(String money, String order_id, String driver_id);
}
