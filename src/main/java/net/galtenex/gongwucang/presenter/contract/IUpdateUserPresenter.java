package net.galtenex.gongwucang.presenter.contract;

/**
 * sex is passed as an int, while nick and sign are Strings.
 */
public interface IUpdateUserPresenter {
    void loginAsyncTask(String nick, int sex, String sign);
}
