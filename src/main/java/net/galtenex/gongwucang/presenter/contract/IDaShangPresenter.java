package net.galtenex.gongwucang.presenter.contract;

/**
 * The amount travels as a String; this contract does no numeric parsing.
 */
public interface IDaShangPresenter {
    void carstypeAsyncTask(String arrangement_id, String total_money, String remarks);
}
