package net.galtenex.gongwucang.utils;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.ali.fixHelper;

public class URLImageParser implements Html.ImageGetter {
    static {
        fixHelper.fixfunc(new int[]{3092, 1});
    }

    TextView mTextView;

    public URLImageParser(TextView t) {
        this.mTextView = t;
    }

    /**
     * Html calls this once per img tag, passing that tag's src value.
     */
    @Override
    public native Drawable getDrawable(String source);
}
