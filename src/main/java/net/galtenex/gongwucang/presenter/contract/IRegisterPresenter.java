package net.galtenex.gongwucang.presenter.contract;

/**
 * Parameter order: username, password, then smscode; IForgetPresenter takes the code second.
 */
public interface IRegisterPresenter {
    void registerAsyncTask(String username, String password, String smscode);
}
