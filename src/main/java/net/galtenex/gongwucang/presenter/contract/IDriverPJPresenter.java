package net.galtenex.gongwucang.presenter.contract;

/**
 * The driver goes as reviewer_id; comment_type and level are ints.
 */
public interface IDriverPJPresenter {
    void driverPJAsyncTask(String order_id, String reviewer_id, int comment_type, int level, String content);
}
