package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.FujiafeiBean;

/**
 * Rows of fujiafei details per driver, each with a rounded avatar.
 */
public class FuJiaFeiAdapter extends BaseAdapter{

    private Context context;
    private List<FujiafeiBean.DataBean> datas;
    private ImageLoader imageLoaderPop = ImageLoader.getInstance();

    private DisplayImageOptions options = null;

    // registers the native method bodies
    static {
        fixHelper.fixfunc(new int[]{6653, 6654, 6655, 6656});
    }

    public FuJiaFeiAdapter(Context context, List<FujiafeiBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        // A corner radius of 100 px turns a 200 x 200 avatar into a full circle; the avatar
        // placeholder shows while loading, for an empty URI and on failure.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.avator)
                .showImageForEmptyUri(R.mipmap.avator)
                .showImageOnFail(R.mipmap.avator) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
    }

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int i);

    @Override
    public native long getItemId(int i);

    @Override
    public native View getView(int i, View view, ViewGroup viewGroup);

    /**
     * Holds the seven fujiafei_driver amount views, including totalprice, the name and chepai
     * views, and the avatar image.
     */
    class ViewHolder{
        TextView fujiafei_driver_lqprice,fujiafei_driver_zsprice,fujiafei_driver_chaoshi,fujiafei_driver_cyprice,fujiafei_driver_qtprice,fujiafei_driver_chaolicheng,fujiafei_driver_totalprice;
        TextView fujiafei_driver_name,fujiafei_driver_chepai;
        ImageView fujiafei_driver_avator;
    }
}
