package net.galtenex.gongwucang.presenter.contract;

/**
 * ActivityPresenter implements this, sending the first int as valid_type with page_num.
 */
public interface IMyRoutePresenter {
    void myrouteAsyncTask(int user_type, int page_num);
}
