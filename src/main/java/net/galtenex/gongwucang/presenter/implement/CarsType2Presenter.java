package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.Pickers2;
import net.galtenex.gongwucang.presenter.contract.ICarsTypePresenter;
import net.galtenex.gongwucang.presenter.view.ICarsType2View;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import retrofit2.Call;

/**
 * Loads pickers2 data, sending only the stored uid, with no token or progress dialog.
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
        String uid = PreferenceUtil.getValue("uid", activity);
        // Each call replaces mCall, so only the latest request is referenced.
        mCall = ApiClient.service.pickers2(uid, sourceId);
        mCall.enqueue(new CarsType2Presenter$1(this));
    }
}
