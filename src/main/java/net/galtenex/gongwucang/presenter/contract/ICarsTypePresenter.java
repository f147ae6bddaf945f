package net.galtenex.gongwucang.presenter.contract;

/**
 * Both car-type presenters implement this; the int is sent as year or sourceId.
 */
public interface ICarsTypePresenter {
    void carstypeAsyncTask(int year);
}
