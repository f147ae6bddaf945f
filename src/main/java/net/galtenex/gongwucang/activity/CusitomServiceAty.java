/*
 * Shows the customer service screen and opens the phone dialer with the hotline from the string
 * resources when the call button is pressed.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;

/**
 * Customer service: the hotline, and a button that dials it.
 */
public class CusitomServiceAty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cusitom_service);
        setTitle("客服中心", "", false, 0, null);
    }

    @Override
    public void initView() {
        findViewById(R.id.cusitom_service_call).setOnClickListener(this);
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.cusitom_service_call) {
            // ACTION_DIAL only fills the number into the dialer and the user still places the
            // call, so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone))));
        }
    }
}
