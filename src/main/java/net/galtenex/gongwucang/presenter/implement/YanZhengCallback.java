package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a Call<RegisterBean>. It keeps its presenter, and so that presenter's
 * activity, reachable.
 */
class YanZhengCallback implements Callback<RegisterBean> {
    final YanZhengPresenter presenter;

    // registers the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{4292, 4293});
    }

    /**
     * The presenter reference is final and set only here.
     */
    YanZhengCallback(YanZhengPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public native void onResponse(Call<RegisterBean> call, Response<RegisterBean> response);

    @Override
    public native void onFailure(Call<RegisterBean> call, Throwable t);
}
