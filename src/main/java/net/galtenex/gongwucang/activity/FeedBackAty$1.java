/*
 * Receives FeedbackPresenter's results for the feedback screen it holds: a failed request and
 * every reply with code 0 or 1 end in a toast, and a success or an expired login also closes the
 * screen. On expiry it clears the stored login state and the push alias and opens the login screen
 * in a fresh task before finishing.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.ali.fixHelper;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class FeedBackAty$1 implements IYanZhengView {
	final FeedBackAty this$0;

	static {fixHelper.fixfunc(new int[]{494, 495});
	}

	/**
	 * Keeps the feedback screen that the replies toast on and close.
	 */
	FeedBackAty$1(FeedBackAty this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onAccessTokenError(Throwable throwable) {
		// Every request failure shows the same fixed text; the Throwable is not inspected.
		ToastUtil.getNormalToast(this$0.getBaseContext(), "提交失败！");
	}

	/**
	 * Code 1: the server stored the feedback, the screen closes. Code 0: expiry block or the
	 * server's message.
	 */
	@Override
	public void onYanZhengStart(@NonNull RegisterBean call) {
		if (call.getCode() == 1) {
			ToastUtil.getNormalToast(this$0.getBaseContext(), "提交成功，感谢您的反馈！");
			this$0.finish();
		} else if (call.getCode() == 0) {
			if (call.getMsg().equals("登录过期")) {
				ToastUtil.getNormalToast(this$0.getBaseContext(), "登陆过期，请重新登陆");
				PreferenceUtil.setEditB("isLogin", false, this$0.getBaseContext());
				PreferenceUtil.setEdit("uid", "", this$0.getBaseContext());
				PreferenceUtil.setEdit("token", "", this$0.getBaseContext());
				MyApplication.getInstance().setJpushAlias("");
				Intent intent = new Intent(this$0.getBaseContext(), LoginActivity.class);
				// NEW_TASK with CLEAR_TASK removes every older screen, so Back from login cannot
				// reach the signed-out session.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				this$0.startActivity(intent);
				this$0.finish();
			} else {
				ToastUtil.getNormalToast(this$0.getBaseContext(), call.getMsg());
			}
		}
	}
}
