package net.galtenex.gongwucang.presenter.contract;

/**
 * reason_type is a String here, unlike the int in ITouSuPresenter.
 */
public interface IUnsatisfactoryPresenter {

    void carstypeAsyncTask(String reason_type, String content, String contact_mobile, String imgs);
}
