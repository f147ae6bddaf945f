package net.galtenex.gongwucang.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.ali.fixHelper;

public class URLDrawable extends BitmapDrawable {
    static {
        // Runs once when the class is first loaded, before any draw call can reach the native
        // body.
        fixHelper.fixfunc(new int[]{4834, 1});
    }

    // the bitmap that you need to set, you could set the initial bitmap
// with the loading image if you need to
    protected Bitmap bitmap;

    @Override
    public native void draw(Canvas canvas) ;

}
