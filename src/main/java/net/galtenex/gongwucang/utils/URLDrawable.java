package net.galtenex.gongwucang.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.ali.fixHelper;

public class URLDrawable extends BitmapDrawable {
    static {
        fixHelper.fixfunc(new int[]{4834, 1});
    }

    // the bitmap that you need to set, you could set the initial bitmap
// with the loading image if you need to
    protected Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until URLImageParser$1 hands over the loaded picture.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }

}
