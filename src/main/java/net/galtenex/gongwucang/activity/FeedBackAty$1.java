package net.galtenex.gongwucang.activity;

import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;

/**
 * Verification-callback object tied to a FeedBackAty. It keeps the outer activity reachable while
 * the presenter holds it.
 */
class FeedBackAty$1 implements IYanZhengView {
	final FeedBackAty this$0;

	static {fixHelper.fixfunc(new int[]{494, 495});
	}

	/**
	 * The static initializer calls fixHelper.fixfunc once, at class load, before either native
	 * callback runs.
	 */
	FeedBackAty$1(FeedBackAty this$0) {
		this.this$0 = this$0;
	}

	@Override
	public native void onAccessTokenError(Throwable p0);

	@Override
	public native void onYanZhengStart(@NonNull RegisterBean p0);
}
