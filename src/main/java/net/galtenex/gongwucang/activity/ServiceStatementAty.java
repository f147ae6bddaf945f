/*
 * Shows the user agreement, bundled as the asset Service.html, in a WebView.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;

public class ServiceStatementAty extends BaseActivity {
    @Bind(R.id.web)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_statement);
        // Binding must follow setContentView, since the WebView is looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        setTitle("用户协议","",false,0,null);
        webView.loadUrl("file:///android_asset/Service.html");
    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {

    }
}
