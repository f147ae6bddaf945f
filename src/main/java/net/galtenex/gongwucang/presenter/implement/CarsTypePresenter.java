package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.Pickers;
import net.galtenex.gongwucang.presenter.contract.ICarsTypePresenter;
import net.galtenex.gongwucang.presenter.view.ICarsTypeView;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import retrofit2.Call;

/**
 * Loads picker data by year, sending only the stored uid, with no token or progress dialog.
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
    public void carstypeAsyncTask(int year) {
        String uid = PreferenceUtil.getValue("uid", activity);
        mCall = ApiClient.service.pickers(uid, year);
        // Results come back through CarsTypePresenter$1.
        mCall.enqueue(new CarsTypePresenter$1(this));
    }
}
