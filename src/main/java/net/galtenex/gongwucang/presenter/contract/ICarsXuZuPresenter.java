/*
 * Contract whose one method CarsXuZuPresenter implements, forwarding its four arguments.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface ICarsXuZuPresenter {
    void carsxuzuAsyncTask(String order_id, long end_time, int hours, double price);
}
