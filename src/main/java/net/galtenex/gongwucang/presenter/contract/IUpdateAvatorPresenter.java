package net.galtenex.gongwucang.presenter.contract;

import java.io.File;

/**
 * Takes the image as a File.
 */
public interface IUpdateAvatorPresenter {
    void updateAvatorAsyncTask(File file);
}
