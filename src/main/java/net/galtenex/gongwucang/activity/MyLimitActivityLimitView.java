/*
 * Receives LimitPresenter results for MyLimitActivity and writes straight into its package-private
 * groups, limitAdapter and invoiceLimitListview. A successful response clears every tick, appends
 * the rows, redraws the list and expands each group. Code 0 either logs the user out on an expired
 * login or shows the response message, and a failed request shows a toast.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.LimitBean;
import net.galtenex.gongwucang.presenter.view.ILimitView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

class MyLimitActivityLimitView implements ILimitView {
  final MyLimitActivity activity;

  MyLimitActivityLimitView(MyLimitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAccessTokenError(Throwable throwable) {
    ToastUtil.getNormalToast(activity.getBaseContext(), "获取数据失败");
  }

  @Override
  public void onCarsTypeStart(@NonNull LimitBean call) {
    if (call.getCode() == 1) {
      // Flags are reset before the rows reach groups, so nothing shows as ticked after a load.
      for (int i = 0; i < call.getData().size(); i++) {
        call.getData().get(i).setGroupIsChecked(false);
        for (int j = 0; j < call.getData().get(i).getList().size(); j++) {
          call.getData().get(i).getList().get(j).setIsChoosed(false);
        }
      }
      activity.groups.addAll(call.getData());
      // Guards the groups.get(0) call in the log line when groups is still empty.
      if (!activity.groups.isEmpty()) {
        Log.i("MyLimitActivity",
            "========onCarsTypeStart: datas size ==" + activity.groups.get(0).getList().size());
      }
      activity.limitAdapter.notifyDataSetChanged();
      // Group taps are swallowed, so every month is opened here to show its trips.
      for (int i = 0; i < activity.groups.size(); i++) {
        activity.invoiceLimitListview.expandGroup(i);
      }
    } else if (call.getCode() == 0) {
      if (call.getMsg().equals("登录过期")) {
        //“登录过期”执行
        ToastUtil.getNormalToast(activity.getBaseContext(), "登陆过期，请重新登陆");
        PreferenceUtil.setEditB("isLogin", false, activity.getBaseContext());
        PreferenceUtil.setEdit("uid", "", activity.getBaseContext());
        PreferenceUtil.setEdit("token", "", activity.getBaseContext());
        MyApplication.getInstance().setJpushAlias("");
        Intent intent = new Intent(activity.getBaseContext(), LoginActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task before LoginActivity starts, so Back
        // cannot return here. MyLimit2Activity and MyRouteActivity pass NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
      } else {
        //其他提示语
        ToastUtil.getNormalToast(activity.getBaseContext(), call.getMsg());
      }
    }
  }
}
