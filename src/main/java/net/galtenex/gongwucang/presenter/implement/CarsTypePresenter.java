/*
 * Requests a Pickers list from ApiClient.service.carstype for pid, with CarsTypePresenter$1 as
 * callback. That class reads activity, carsTypeView and mCall through this$0, so these stay
 * package-private. Unlike CarsType2Presenter, the result type is Pickers, not Pickers2.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.Pickers;
import net.galtenex.gongwucang.presenter.contract.ICarsTypePresenter;
import net.galtenex.gongwucang.presenter.view.ICarsTypeView;

import retrofit2.Call;

/**
 * Loads the car classes (Car/classList) under the given parent id, with no token or progress
 * dialog.
 */
public class CarsTypePresenter implements ICarsTypePresenter {
    final Activity activity;
    final ICarsTypeView carsTypeView;
    Call<Pickers> mCall = null;

    public CarsTypePresenter(Activity activity, ICarsTypeView carsTypeView) {
        this.activity = activity;
        this.carsTypeView = carsTypeView;
    }

    @Override
    public void carstypeAsyncTask(int pid) {
        // pid is passed on unchanged.
        mCall = ApiClient.service.carstype(pid);
        mCall.enqueue(new CarsTypePresenter$1(this));
    }
}
