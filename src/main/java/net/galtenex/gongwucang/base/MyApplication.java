package net.galtenex.gongwucang.base;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts the map, image loader and push SDKs once, and keeps the push alias in step with the
 * signed-in user.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private int aliasSequence = 0;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SDKInitializer.initialize(getApplicationContext());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
    }

    /** The user id as alias while signed in; "" clears it. */
    public void setJpushAlias(String alias) {
        if (alias == null || alias.length() == 0) {
            JPushInterface.deleteAlias(this, ++aliasSequence);
        } else {
            JPushInterface.setAlias(this, ++aliasSequence, alias);
        }
    }
}
