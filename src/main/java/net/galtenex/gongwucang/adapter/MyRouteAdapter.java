package net.galtenex.gongwucang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;

import java.text.SimpleDateFormat;
import java.util.List;

import net.galtenex.gongwucang.activity.MyRouteActivity;
import net.galtenex.gongwucang.model.entity.RouteBean;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheCanCelPresenter;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheCanCelYZPresenter;
import net.galtenex.gongwucang.widget.NoScrollListView;

/**
 * 适配器
 */

public class MyRouteAdapter extends BaseAdapter {
    List<RouteBean.DataBean> datas;
    MyRouteActivity activity;
    /**
     * Two row layouts. View type ids must stay within 0 to TYPE_COUNT - 1, as ListView requires.
     */
    private final int TYPE_COUNT = 2;
    private final int TYPE_ONE = 0;
    private final int TYPE_TWO = 1;
    private int currentType;
    LinearLayout yyy;
    MyRouteZuCheAdapter adapter;

    /**
     * Presenters are kept on the adapter. YanZhengClick replaces orderZuCheCanCelYZPresenter on
     * every click.
     */
    OrderZuCheCanCelPresenter orderZuCheCanCelPresenter;
    OrderZuCheCanCelYZPresenter orderZuCheCanCelYZPresenter;

    /**
     * At most one popup is tracked at a time. The click handlers dismiss it and reset this field
     * to null.
     */
    PopupWindow popupWindow;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LayoutInflater inflater;

    // 由热修复库注册本类中 native 方法的实现
    static {
        fixHelper.fixfunc(new int[]{5151, 5152, 5153, 5154, 5155});
    }

    public MyRouteAdapter(MyRouteActivity activity, List<RouteBean.DataBean> datas, LinearLayout yyy) {
        this.activity = activity;
        this.datas = datas;
        this.yyy = yyy;
        // The inflater is created once from the activity.
        inflater = LayoutInflater.from(activity);
    }

    private native void addShop(String orderId, String distance);

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    class ViewHolderTwo {
        TextView comfirm_car_item_flag;
        TextView comfirm_car_item_time;
        TextView myorder_item_status;
        TextView comfirm_car_start_time;
        TextView comfirm_car_start_appoinment;
        TextView comfirm_car_numdays;
        TextView comfirm_car_end_time;
        TextView comfirm_car_end_appoinment;
        TextView myorder_item_ordercancel;
        TextView myorder_item_orderdetailed;
        NoScrollListView confirm_car_listview;
    }

    class ViewHolderOne {
        TextView myorder_item_flag;
        ImageView myorder_item_ima;
        TextView myorder_item_time;
        TextView myorder_item_status;
        TextView myorder_item_endaddress;
        TextView myorder_item_startaddress;
        TextView myorder_item_ordercancel;
    }
}
