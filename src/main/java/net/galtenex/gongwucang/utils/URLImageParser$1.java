package net.galtenex.gongwucang.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

// class and field names are resolved by name from the native method bodies
class URLImageParser$1 extends SimpleImageLoadingListener {
    static {
        fixHelper.fixfunc(new int[]{429, 1});
    }

    /**
     * Both fields are final and set only in the constructor, so each listener serves exactly one
     * parser and one drawable.
     */
    final URLImageParser this$0;
    final URLDrawable val$urlDrawable;

    URLImageParser$1(URLImageParser urlImageParser, URLDrawable urlDrawable) {
        this.this$0 = urlImageParser;
        this.val$urlDrawable = urlDrawable;
    }

    /**
     * Only successful loads reach this method; other callbacks keep the empty defaults of
     * SimpleImageLoadingListener.
     */
    @Override
    public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) ;

}
