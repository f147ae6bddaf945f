/*
 * Shows a web page inside the app with JavaScript on and local file access off, keeping every
 * followed link in the same web view. Back first walks the web view's own history and closes the
 * screen only once there is no page left to return to.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;

public class CheLeGouAty extends BaseActivity {
    @Bind(R.id.activity_chelegou_webview)
    WebView activityChelegouWebview;


    @Override
    public void viewClick(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chelegou);
        ButterKnife.bind(this);
        setTitle("凸凸购", "", false, 0, null);

        WebSettings webSettings = activityChelegouWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);                     //设置WebView能否去访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        activityChelegouWebview.loadUrl("http://shop.example/index.html");
        activityChelegouWebview.setWebViewClient(new webViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isGoback = false;                //自定义变量，作为判断是否返回上一层的标记
        if ((keyCode == KeyEvent.KEYCODE_BACK) && activityChelegouWebview.canGoBack()) {                //使用keydown事件来截取back事件，并判断是否有网页可以返回
            activityChelegouWebview.goBack();                //goBack()方法实现webview返回上一层网页
            isGoback = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns true only when the web view went back. A closing Back or any other key returns
        // false, which leaves the event to the default handling.
        return isGoback;
    }


    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this web view
            // instead of handing links to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
