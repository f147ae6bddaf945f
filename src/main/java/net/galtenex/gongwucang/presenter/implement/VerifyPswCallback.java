package net.galtenex.gongwucang.presenter.implement;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a Call<UsersBean>. It holds its presenter, and through it that presenter's
 * activity.
 */
class VerifyPswCallback implements Callback<UsersBean> {
    final VerifyPswPresenter presenter;

    // registers the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{2194, 2195});
    }

    /**
     * Keeps the presenter reference for as long as the callback lives.
     */
    VerifyPswCallback(VerifyPswPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public native void onResponse(Call<UsersBean> call, Response<UsersBean> response);

    @Override
    public native void onFailure(Call<UsersBean> call, Throwable t);
}
