/*
 * Shows a help page bundled in the app's assets inside a WebView. onCreate binds the view, runs
 * initView to set the title and configure the WebView, and only then loads Help.html, so the
 * settings apply to that load.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;

public class HelpAty extends BaseActivity {
    @Bind(R.id.web)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);

        initView();
        viewClick(webView);
        webView.loadUrl("file:///android_asset/Help.html");
    }

    @Override
    public void initView() {
        setTitle("帮助与反馈", "", true, 0, null);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns automatic image loading on once the page has finished if it is off, so
                // images are fetched only after the text has rendered.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        });
        webSettings.setBlockNetworkImage(false);
    }

    @Override
    public void viewClick(final View v) {

    }
}
