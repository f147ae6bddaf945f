package net.galtenex.gongwucang.presenter.contract;

/**
 * ActivityPresenter implements this; Activity/getList takes only page_num, so it leaves the first
 * int unused.
 */
public interface IMyRoutePresenter {
    void myrouteAsyncTask(int order_type, int page_num);
}
