package net.galtenex.gongwucang.presenter.contract;

/**
 * driver_id and fee_price carry one value per driver, joined with ",".
 */
public interface IUnsatisfactoryPresenter {

    void unsatisfactoryAsyncTask(String order_id, String driver_id, String fee_price, String content);
}
