package net.galtenex.gongwucang.presenter.contract;

import java.io.File;

/**
 * Takes the image as a File; it shares only its method name with IForgetPresenter.
 */
public interface IUpdateAvatorPresenter {
    void forgetAsyncTask(File file);
}
