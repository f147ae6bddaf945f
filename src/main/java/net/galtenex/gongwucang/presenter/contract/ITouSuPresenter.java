package net.galtenex.gongwucang.presenter.contract;

/**
 * reason_type is an int here, while IUnsatisfactoryPresenter takes it as a String.
 */
public interface ITouSuPresenter {
    void carstypeAsyncTask(String order_id, int reason_type, String other_reason, String contact_mobile, String images);
}
