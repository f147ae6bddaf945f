package net.galtenex.gongwucang.presenter.contract;

/**
 * The code comes before the new password, unlike the order IRegisterPresenter takes.
 */
public interface IForgetPresenter {
    void forgetAsyncTask(String mobile, String verify_code, String password);
}
