package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;

import net.galtenex.gongwucang.base.BaseActivity;

public class ContactUsAty extends BaseActivity {

    static {
        fixHelper.fixfunc(new int[]{3106, 3107, 3108});
    }

    @Override
    public native void viewClick(View v);

    @Override
    public native void initView();

    @Override
    protected native void onCreate(Bundle savedInstanceState);
}
