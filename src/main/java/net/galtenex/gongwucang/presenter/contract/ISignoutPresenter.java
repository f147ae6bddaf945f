/*
 * Contract with one method that takes no arguments at all.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface ISignoutPresenter {
    void signoutAsyncTask();
}
