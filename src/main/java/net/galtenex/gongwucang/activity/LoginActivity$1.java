package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.view.ILoginView;

class LoginActivity$1 implements ILoginView {

    /**
     * Holds the activity, keeping it reachable for as long as this login callback is referenced.
     */
    final LoginActivity this$0;

    // Registers the natively implemented methods with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{2531, 2532});
    }

    LoginActivity$1(LoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onLoginStart(@NonNull UsersBean bean);

    @Override
    public native void onAccessTokenError(Throwable e);
}
