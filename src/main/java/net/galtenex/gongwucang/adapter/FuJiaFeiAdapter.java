/*
 * Lists each driver's extra charges: road, stay, food and other fees, overtime hours, extra
 * mileage and a total, with the driver's nickname, plate number and avatar. Rows are recycled
 * through a ViewHolder stored as the tag, and each bind rewrites every field from the
 * FujiafeiBean.DataBean at that position. Avatars load through the shared ImageLoader with options
 * built once in the constructor.
 */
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
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.FujiafeiBean;

public class FuJiaFeiAdapter extends BaseAdapter{

    private Context context;
    private List<FujiafeiBean.DataBean> datas;
    /**
     * The ImageLoader singleton, shared with the rest of the app.
     */
    private ImageLoader imageLoaderPop = ImageLoader.getInstance();

    private DisplayImageOptions options = null;

    static {
        fixHelper.fixfunc(new int[]{6653, 6654, 6655, 6656});
    }

    public FuJiaFeiAdapter(Context context, List<FujiafeiBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        // The avator image shows while loading, for an empty URL and on failure.
        // RoundedBitmapDisplayer(100) rounds corners with a 100-pixel radius, so an avatar up to
        // 200 pixels across appears as a circle. Results are cached in memory and on disk.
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
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas == null ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The ten views are looked up once per new row; recycled rows take them from the tag.
            view = View.inflate(context, R.layout.activity_fujiafei_driver_item, null);
            holder.fujiafei_driver_lqprice = (TextView) view.findViewById(R.id.fujiafei_driver_lqprice);
            holder.fujiafei_driver_zsprice = (TextView) view.findViewById(R.id.fujiafei_driver_zsprice);
            holder.fujiafei_driver_chaoshi = (TextView) view.findViewById(R.id.fujiafei_driver_chaoshi);
            holder.fujiafei_driver_cyprice = (TextView) view.findViewById(R.id.fujiafei_driver_cyprice);
            holder.fujiafei_driver_qtprice = (TextView) view.findViewById(R.id.fujiafei_driver_qtprice);
            holder.fujiafei_driver_chaolicheng = (TextView) view.findViewById(R.id.fujiafei_driver_chaolicheng);
            holder.fujiafei_driver_totalprice = (TextView) view.findViewById(R.id.fujiafei_driver_totalprice);
            holder.fujiafei_driver_name = (TextView) view.findViewById(R.id.fujiafei_driver_name);
            holder.fujiafei_driver_chepai = (TextView) view.findViewById(R.id.fujiafei_driver_chepai);
            holder.fujiafei_driver_avator = (ImageView) view.findViewById(R.id.fujiafei_driver_avator);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FujiafeiBean.DataBean bean = datas.get(i);
        // Amounts appear exactly as the bean returns them, after a ￥ sign, so "35" shows as ￥35;
        // nothing here rounds or reformats them.
        holder.fujiafei_driver_lqprice.setText("￥" + bean.getRoad_fee());
        holder.fujiafei_driver_zsprice.setText("￥" + bean.getStay_fee());
        // Overtime gets the 小时 (hours) suffix; the mileage below gets 公里 (kilometres).
        holder.fujiafei_driver_chaoshi.setText(bean.getOvertime() + "小时");
        holder.fujiafei_driver_cyprice.setText("￥" + bean.getFood_fee());
        holder.fujiafei_driver_qtprice.setText("￥" + bean.getOther_fee());
        holder.fujiafei_driver_chaolicheng.setText(bean.getOver_mileage() + "公里");
        holder.fujiafei_driver_totalprice.setText("￥" + bean.getFee_price());
        // Each bean needs user_info and car_info present, since their fields are read with no
        // check.
        holder.fujiafei_driver_name.setText(bean.getUser_info().getNickname());
        holder.fujiafei_driver_chepai.setText(bean.getCar_info().getCar_number());
        // The head path is joined directly to HOST_BASE_URL to form the avatar URL.
        imageLoaderPop.displayImage(ApiDefine.HOST_BASE_URL + bean.getUser_info().getHead(),
                holder.fujiafei_driver_avator, options);
        return view;
    }

    class ViewHolder{
        TextView fujiafei_driver_lqprice,fujiafei_driver_zsprice,fujiafei_driver_chaoshi,fujiafei_driver_cyprice,fujiafei_driver_qtprice,fujiafei_driver_chaolicheng,fujiafei_driver_totalprice;
        TextView fujiafei_driver_name,fujiafei_driver_chepai;
        ImageView fujiafei_driver_avator;
    }
}
