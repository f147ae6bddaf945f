/*
 * Contract taking an amount and a pay type, both as Strings.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface IRechargePresenter {
    void rechargeAsyncTask(String amount, String pay_type);
}
