/*
 * Contract taking an order id, text content and an int level.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface IEvaluatePresenter {
    void evaluateAsyncTask(String order_id, String content, int level);
}
