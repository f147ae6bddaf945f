/*
 * Shows a static page: it sets its layout and title through BaseActivity's setTitle, and its click
 * and view hooks are empty, so nothing on it reacts.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;

public class AboutAty extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_about);
        setTitle("联系我们", "", false, 0, null);
    }

    @Override
    public void viewClick(View v) {

    }

    @Override
    public void initView() {

    }
}
