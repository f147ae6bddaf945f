/*
 * Base for the app's activities. onCreate sets the translucent status bar flag and exposes the
 * activity as context. setContentView with a layout id fits the content below the status bar,
 * binds ButterKnife views and then calls the subclass's initView. Clicks on views that use this
 * activity as their listener go to viewClick. setTitle fills an optional shared title bar. Every
 * touch-down first checks whether the soft keyboard should close.
 */
package net.galtenex.gongwucang.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.galtenex.gongwucang.R;

import butterknife.ButterKnife;

/**
 *	基类。抽象方法initView和viewClick。
 *	<p>提供context(this)到子类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
	public Context context;
	protected LinearLayout mTitleView;
	protected LinearLayout mIv_back;
	protected TextView mTv_title;

	/**
	 * Gets every click that reaches onClick, meaning views whose listener is this activity.
	 */
	public abstract void viewClick(View view);

	/**
	 * Called from setContentView(int) after binding, so bound views are ready.
	 */
	public abstract void initView();

	@Override
	public void onClick(View view) {
		viewClick(view);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Returns quietly if the layout has no title_view. Otherwise it expects iv_return, tv_title,
	 * rightTitle and iv_right to exist. The right text and the icon share one listener, and
	 * iconFlag 0 keeps the layout's own image.
	 */
	@SuppressLint("NewApi")
	private void baseTopTitle(String title,
							  final String rightTitle,
							  boolean icon,
							  int iconFlag,
							  final View.OnClickListener iconClickListener) {
		mTitleView = (LinearLayout) findViewById(R.id.title_view);
		if (mTitleView == null) {
			return;
		}
		mTitleView.setVisibility(View.VISIBLE);
		mIv_back = (LinearLayout) findViewById(R.id.iv_return);
		mIv_back.setVisibility(View.VISIBLE);
		mIv_back.setOnClickListener(new BaseActivity$1(this));
		mTv_title = (TextView) findViewById(R.id.tv_title);
		mTv_title.setText(title);
		TextView right = (TextView) findViewById(R.id.rightTitle);
		right.setText(rightTitle);
		right.setOnClickListener(iconClickListener);
		ImageView iconView = (ImageView) findViewById(R.id.iv_right);
		iconView.setVisibility(icon ? View.VISIBLE : View.GONE);
		if (iconFlag != 0) {
			iconView.setImageResource(iconFlag);
		}
		iconView.setOnClickListener(iconClickListener);
	}

	protected void setTitle(
			final String title,
			final String rightTitle,
			boolean icon,
			int iconFlag,
			final View.OnClickListener iconClickListener
	) {

		WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
		layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags;

		// From KitKat on, the first child of the content frame fits system windows, which pads it
		// below the translucent bar. The child is null until content is set, which is why it is
		// checked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			ViewGroup contentFrameLayout = (ViewGroup)
					window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
			View parentView = contentFrameLayout.getChildAt(0);
			if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				parentView.setFitsSystemWindows(true);
			}
		}
		baseTopTitle(title, rightTitle, icon, iconFlag, iconClickListener);
	}

	/** Starts cls with each keys[i] → values[i] as a string extra. */
	protected void startActivity(Class<?> cls, String[] keys, String[] values) {
		Intent intent = new Intent(this, cls);
		for (int i = 0; i < keys.length; i++) {
			intent.putExtra(keys[i], values[i]);
		}
		startActivity(intent);
	}

	/**
	 * Does nothing below Lollipop; on KitKat only setTitle applies the translucent flag.
	 */
	protected void setStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			ViewGroup contentFrameLayout = (ViewGroup) window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
			//获取ContentFrameLayout
			View parentView = contentFrameLayout.getChildAt(0);
			if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				parentView.setFitsSystemWindows(true);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Views are bound right after inflation, so initView can use them; subclasses must call
	 * setContentView before relying on initView.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Again now that the content root exists, so that it fits below the status bar.
		setStatusBar();
		ButterKnife.bind(this);
		initView();
	}

	/** A content view set directly (the splash) is fitted below the status bar too. */
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		setStatusBar();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the subclass sets content, so the window flag is in place first; the content
		// root is fitted in setContentView.
		setStatusBar();
		// context is null until super.onCreate in this method has run.
		context = this;
	}

	/**
	 * 触摸软键盘中，除了软键盘的区域，其他区域都隐藏软键盘
	 * @param ev
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only touch-down events decide on hiding the keyboard, then go through normal dispatch.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					// Uses the focused field's window token to close the keyboard.
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * True only when an EditText has focus and the touch falls outside it. Vertically, the bottom
	 * is the top plus 100000, so any point below the top counts as inside. Example: field at left
	 * 0, top 200, width 300. A touch at (150, 900) keeps the keyboard, and (350, 250) hides it.
	 * Edges are strict, so x equal to left counts as outside.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + 100000;
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

}
