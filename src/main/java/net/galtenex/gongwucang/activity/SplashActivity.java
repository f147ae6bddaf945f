/*
 * Shows a launch screen that waits about 2.5 seconds and then forwards to one of three screens
 * based on stored flags. On first run it opens the lead screen, when a login is stored it opens
 * MainActivity, and otherwise it clears the session keys and opens LoginActivity. An animation
 * drives the wait, and its end calls redirectto through the accessor.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.utils.PreferenceUtil;

public class SplashActivity
  extends BaseActivity
{
  // Accessor for redirectto() from outside the class.
  static void access$000(SplashActivity activity)
  {
    activity.redirectto();
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    View startViewa = View.inflate(this, R.layout.splash, null);
    setContentView(startViewa);
    // Both alpha values are 1.0, so nothing visibly fades; the animation serves only as a 2500 ms
    // timer.
    AlphaAnimation aa = new AlphaAnimation(1.0F, 1.0F);
    aa.setDuration(2500L);
    startViewa.setAnimation(aa);
    aa.setAnimationListener(new Animation.AnimationListener() {
		static {
			fixHelper.fixfunc(new int[] { 5991, 5992, 5993 });
		}
		
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			SplashActivity.access$000(SplashActivity.this);
		}
	});
  }
  
  private void redirectto()
  {
    // With a default of true, a device with no stored value goes to LeadActivity.
    boolean isFirstRunLead = PreferenceUtil.getValueB("isFirstRunLead", true, getBaseContext());
    if (isFirstRunLead)
    {
      Intent intent = new Intent(this, LeadActivity.class);
      startActivity(intent);
      overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
      // Every branch finishes the splash so back cannot return to it.
      finish();
    }
    else if (PreferenceUtil.getValueB("isLogin", false, getBaseContext()))
    {
      // Sets the push alias again from the stored uid before entering the main screen with order
      // 1.
      MyApplication.getInstance().setJpushAlias(PreferenceUtil.getValue("uid", getBaseContext()));
      Intent intent = new Intent(this, MainActivity.class);
      intent.putExtra("order", 1);
      startActivity(intent);
      overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
      finish();
    }
    else
    {
      // Empty session values are written so the login screen starts from a cleared state.
      PreferenceUtil.setEditB("isLogin", false, getBaseContext());
      PreferenceUtil.setEdit("user", "", getBaseContext());
      PreferenceUtil.setEdit("uid", "", getBaseContext());
      PreferenceUtil.setEdit("token", "", getBaseContext());
      Intent intent = new Intent(this, LoginActivity.class);
      startActivity(intent);
      overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
      finish();
    }
  }
  
  public void initView() {}
  
  public void viewClick(View view) {}
}
