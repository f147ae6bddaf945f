package net.galtenex.gongwucang.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Picture loading through Glide.
 */
public class GlideImgManager {

    /**
     * Loads url into iv, showing placeholderRes meanwhile and errorRes when it cannot be loaded.
     * type 0 (the only kind the app asks for) shows the picture as it is.
     */
    public static void glideLoader(Context context, String url, int errorRes, int placeholderRes, ImageView iv, int type) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(iv);
    }
}
