package net.galtenex.gongwucang.presenter.contract;

/**
 * complain_type is an int, and the driver goes as reviewer_id.
 */
public interface ITouSuPresenter {
    void tousuAsyncTask(String order_id, int complain_type, String reviewer_id, String title, String content);
}
