/*
 * Contract whose one method takes a single comment String.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface IFeedbackPresenter {
    void feedbackAsyncTask(String comment);
}
