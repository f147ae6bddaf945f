/*
 * Sets the layout and the title 联系我们 (contact us) and does nothing more: no views are bound,
 * clicks reach an empty viewClick, and initView does nothing.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;

/**
 * Contact page: static text from its layout.
 */
public class ContactUsAty extends BaseActivity {

    static {
        fixHelper.fixfunc(new int[]{3106, 3107, 3108});
    }

    @Override
    public void viewClick(View v) {
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitle("联系我们", "", false, 0, null);
    }
}
