package net.galtenex.gongwucang.presenter.contract;

/**
 * Two int ratings, with the images passed as one String rather than a list.
 */
public interface IDriverPJPresenter {
    void carstypeAsyncTask(String driver_id, String content, int service, int tidy, String imgs);
}
