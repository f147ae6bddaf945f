package net.galtenex.gongwucang.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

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
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        val$urlDrawable.bitmap = loadedImage;
        val$urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
        // Setting the same text again measures the image span anew, at the picture's size.
        this$0.mTextView.setText(this$0.mTextView.getText());
    }

}
