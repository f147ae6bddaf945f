package net.galtenex.gongwucang.presenter.contract;

/**
 * sex is passed as an int, while nickname and age are Strings.
 */
public interface IUpdateUserPresenter {
    void updateUserAsyncTask(String nickname, int sex, String age);
}
