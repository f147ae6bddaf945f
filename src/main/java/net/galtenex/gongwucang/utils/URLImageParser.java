package net.galtenex.gongwucang.utils;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.galtenex.gongwucang.model.api.ApiDefine;

public class URLImageParser implements Html.ImageGetter {
    static {
        fixHelper.fixfunc(new int[]{3092, 1});
    }

    TextView mTextView;

    public URLImageParser(TextView t) {
        this.mTextView = t;
    }

    /**
     * Html calls this once per img tag, passing that tag's src value. The returned drawable is
     * empty until the picture has loaded; a src without a scheme is a path on the server.
     */
    @Override
    public Drawable getDrawable(String source) {
        URLDrawable urlDrawable = new URLDrawable();
        String url = source.startsWith("http") ? source : ApiDefine.HOST_BASE_URL + source.replaceFirst("^/+", "");
        ImageLoader.getInstance().loadImage(url, new URLImageParser$1(this, urlDrawable));
        return urlDrawable;
    }
}
