/*
 * Requests a Pickers2 list from ApiClient.service.carstype2 for the given id and hands the result
 * to CarsType2Presenter$1. That class reads activity, carsTypeView and mCall through its this$0
 * reference, which is why they are package-private.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.Pickers2;
import net.galtenex.gongwucang.presenter.contract.ICarsTypePresenter;
import net.galtenex.gongwucang.presenter.view.ICarsType2View;

import retrofit2.Call;

/**
 * Loads the car classes (Car/classList) under the given parent id, with no token or progress
 * dialog.
 */
public class CarsType2Presenter implements ICarsTypePresenter {
    final Activity activity;
    final ICarsType2View carsTypeView;
    Call<Pickers2> mCall = null;

    public CarsType2Presenter(Activity activity, ICarsType2View carsTypeView) {
        this.activity = activity;
        this.carsTypeView = carsTypeView;
    }

    @Override
    public void carstypeAsyncTask(int sourceId) {
        // sourceId goes to carstype2 unchanged; ICarsTypePresenter calls it pid.
        mCall = ApiClient.service.carstype2(sourceId);
        mCall.enqueue(new CarsType2Presenter$1(this));
    }
}
