package net.galtenex.gongwucang.presenter.contract;

/**
 * Both car-type presenters implement this and send the int as pid, the parent class.
 */
public interface ICarsTypePresenter {
    void carstypeAsyncTask(int pid);
}
