/*
 * Contract taking a mobile String and an int type; ActionPresenter reuses it and ignores type.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface IYanZhengPresenter {
    void YanZhengAsyncTask(String mobile, int type);
}
