package net.galtenex.gongwucang.presenter.contract;

/**
 * Parameter order matches IForgetPresenter: username, password, then smscode.
 */
public interface IRegisterPresenter {
    void registerAsyncTask(String username, String password, String smscode);
}
