/*
 * Loading listener that receives a finished picture, places it in the waiting URLDrawable, and
 * gives the drawable bounds from 0,0 to the bitmap's size before re-setting the parser's TextView
 * text.
 */
package net.galtenex.gongwucang.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class URLImageParser$1 extends SimpleImageLoadingListener {
    static {
        fixHelper.fixfunc(new int[]{429, 1});
    }

    final URLImageParser parser;
    final URLDrawable urlDrawable;

    URLImageParser$1(URLImageParser urlImageParser, URLDrawable urlDrawable) {
        this.parser = urlImageParser;
        this.urlDrawable = urlDrawable;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        urlDrawable.bitmap = loadedImage;
        // A 200x100 picture gives bounds (0, 0, 200, 100), the area the text layout reserves for
        // the image.
        urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
        // Setting the same text again measures the image span anew, at the picture's size.
        parser.mTextView.setText(parser.mTextView.getText());
    }

}
