/*
 * Contract with two Strings; ChangePswPresenter also implements it, reading only the first.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface ILoginPresenter {
    void loginAsyncTask(String username, String password);
}
