package net.galtenex.gongwucang.presenter.contract;

/**
 * Parameter order matches IRegisterPresenter: username, password, then smscode.
 */
public interface IForgetPresenter {
    void forgetAsyncTask(String username, String password, String smscode);
}
