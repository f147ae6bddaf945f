/*
 * List of the user's orders in two row layouts. A trip row (type "2") shows start and end address,
 * and a rental row shows times, hours and a nested list of rented cars. A row's cancel button
 * appears only for status "0" or "1" and starts a server check through YanZhengClick.
 * OrderYanZhengView then calls addShop to build the confirmation popup and shows it over yyy.
 * popupWindow holds the latest popup built, and CancelClick, PopupCloseClick and
 * PopupDismissListener set it back to null when it closes.
 */
package net.galtenex.gongwucang.adapter;

import android.graphics.drawable.ColorDrawable;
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

import net.galtenex.gongwucang.R;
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
    /**
     * Serves as the context for inflating and as the starter of the cancel and login screens.
     */
    MyRouteActivity activity;
    private final int TYPE_COUNT = 2;
    private final int TYPE_ONE = 0;
    private final int TYPE_TWO = 1;
    /**
     * Set on each getView call and only read within that call.
     */
    private int currentType;
    /**
     * Text of each order state, in the rows and the detail's status line (Db's ORDER_* values are
     * the indexes).
     */
    public static final String[] STATUS = {"待支付", "待出发", "进行中", "已完成", "已取消"};
    /**
     * The view the popup is shown over, through showAtLocation in OrderYanZhengView.
     */
    LinearLayout yyy;
    /**
     * Replaced on each rental-row bind, so it refers only to the last one.
     */
    MyRouteZuCheAdapter adapter;

    OrderZuCheCanCelPresenter orderZuCheCanCelPresenter;
    /**
     * Set anew by YanZhengClick on each cancel tap.
     */
    OrderZuCheCanCelYZPresenter orderZuCheCanCelYZPresenter;

    PopupWindow popupWindow;
    /**
     * Shared format for list times, which rows give in seconds and multiply by 1000.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LayoutInflater inflater;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{5151, 5152, 5153, 5154, 5155});
    }

    public MyRouteAdapter(MyRouteActivity activity, List<RouteBean.DataBean> datas, LinearLayout yyy) {
        this.activity = activity;
        this.datas = datas;
        this.yyy = yyy;
        // The inflater is created once from the activity and reused by every row and by the popup.
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Builds the cancel confirmation popup with the penalty the server asks for cancelling now. The
     * caller shows it.
     */
    void addShop(String orderId, String penalty) {
        View menuView = inflater.inflate(R.layout.activity_rest, null);
        TextView reset_cancel = (TextView) menuView.findViewById(R.id.reset_cancel);
        TextView reset_confirm = (TextView) menuView.findViewById(R.id.reset_confirm);
        TextView content_message = (TextView) menuView.findViewById(R.id.content_message);
        // The order_car part of the layout is hidden and the message shown, so the layout serves
        // as the cancel dialog.
        menuView.findViewById(R.id.order_car).setVisibility(View.GONE);
        content_message.setVisibility(View.VISIBLE);
        // penalty is a decimal string. Any value above zero puts the amount in the message, so
        // "20" shows the penalty text while "0" or "0.00" asks only for confirmation. A
        // non-numeric string throws NumberFormatException.
        content_message.setText(Double.parseDouble(penalty) > 0
                ? "现在取消订单将扣除违约金¥" + penalty + "，是否确定取消？" : "是否确定取消订单？");
        reset_cancel.setOnClickListener(new PopupCloseClick(this));
        reset_confirm.setOnClickListener(new CancelClick(this, orderId));
        // Full screen and focusable, so it receives Back and touches while shown. FILL_PARENT is
        // the older name of MATCH_PARENT.
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // Touches outside the popup do not dismiss it.
        popupWindow.setOutsideTouchable(false);
        // Clears popupWindow on any dismissal, whichever way it closes.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The two row layouts are recycled apart: a trip from one address to another (type "2") gets
     * the address row, a car rental the row with its cars.
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Type "2" picks the trip layout (TYPE_ONE). Any other value, null included, gives the
        // rental layout.
        return "2".equals(datas.get(position).getType()) ? TYPE_ONE : TYPE_TWO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouteBean.DataBean bean = datas.get(position);
        currentType = getItemViewType(position);
        // Cancelling is offered while the order has not started.
        int cancel = "0".equals(bean.getStatus()) || "1".equals(bean.getStatus()) ? View.VISIBLE : View.GONE;
        if (currentType == TYPE_ONE) {
            ViewHolderOne holder;
            // The list keeps the two layouts in separate recycle pools by view type, so a reused
            // view here carries a ViewHolderOne tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_myroute_trip, parent, false);
                holder = new ViewHolderOne();
                holder.myorder_item_flag = (TextView) convertView.findViewById(R.id.myorder_item_flag);
                holder.myorder_item_ima = (ImageView) convertView.findViewById(R.id.myorder_item_ima);
                holder.myorder_item_time = (TextView) convertView.findViewById(R.id.myorder_item_time);
                holder.myorder_item_status = (TextView) convertView.findViewById(R.id.myorder_item_status);
                holder.myorder_item_endaddress = (TextView) convertView.findViewById(R.id.myorder_item_endaddress);
                holder.myorder_item_startaddress = (TextView) convertView.findViewById(R.id.myorder_item_startaddress);
                holder.myorder_item_ordercancel = (TextView) convertView.findViewById(R.id.myorder_item_ordercancel);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderOne) convertView.getTag();
            }
            holder.myorder_item_flag.setText("专车");
            // Start time is seconds as a decimal string, turned into milliseconds.
            // SimpleDateFormat.format accepts the boxed Long as a date.
            holder.myorder_item_time.setText(sdf.format(Long.parseLong(bean.getStart_time()) * 1000));
            // Status indexes STATUS, so "2" shows 进行中. A value outside 0 to 4 throws
            // ArrayIndexOutOfBoundsException.
            holder.myorder_item_status.setText(STATUS[Integer.parseInt(bean.getStatus())]);
            holder.myorder_item_startaddress.setText(bean.getLocation());
            holder.myorder_item_endaddress.setText(bean.getEnd_location());
            holder.myorder_item_ordercancel.setVisibility(cancel);
            // A new listener on each bind carries this row's position, so a recycled view acts on
            // the order it now shows.
            holder.myorder_item_ordercancel.setOnClickListener(new YanZhengClick(this, position));
        } else {
            ViewHolderTwo holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_myroute_zuche, parent, false);
                holder = new ViewHolderTwo();
                holder.comfirm_car_item_flag = (TextView) convertView.findViewById(R.id.comfirm_car_item_flag);
                holder.comfirm_car_item_time = (TextView) convertView.findViewById(R.id.comfirm_car_item_time);
                holder.myorder_item_status = (TextView) convertView.findViewById(R.id.myorder_item_status);
                holder.comfirm_car_start_time = (TextView) convertView.findViewById(R.id.comfirm_car_start_time);
                holder.comfirm_car_start_appoinment = (TextView) convertView.findViewById(R.id.comfirm_car_start_appoinment);
                holder.comfirm_car_numdays = (TextView) convertView.findViewById(R.id.comfirm_car_numdays);
                holder.comfirm_car_end_time = (TextView) convertView.findViewById(R.id.comfirm_car_end_time);
                holder.comfirm_car_end_appoinment = (TextView) convertView.findViewById(R.id.comfirm_car_end_appoinment);
                holder.myorder_item_ordercancel = (TextView) convertView.findViewById(R.id.myorder_item_ordercancel);
                holder.myorder_item_orderdetailed = (TextView) convertView.findViewById(R.id.myorder_item_orderdetailed);
                holder.confirm_car_listview = (NoScrollListView) convertView.findViewById(R.id.confirm_car_listview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderTwo) convertView.getTag();
            }
            // Start and end arrive in seconds and are kept in milliseconds for the day and time
            // formats below.
            long start = Long.parseLong(bean.getStart_time()) * 1000;
            long end = Long.parseLong(bean.getEnd_time()) * 1000;
            holder.comfirm_car_item_flag.setText("租车");
            holder.comfirm_car_item_time.setText(sdf.format(Long.parseLong(bean.getCreate_time()) * 1000));
            holder.myorder_item_status.setText(STATUS[Integer.parseInt(bean.getStatus())]);
            // M月d日 gives a date such as 3月5日, and HH:mm a 24-hour time such as 09:30.
            SimpleDateFormat day = new SimpleDateFormat("M月d日");
            SimpleDateFormat time = new SimpleDateFormat("HH:mm");
            holder.comfirm_car_start_appoinment.setText(day.format(start));
            holder.comfirm_car_start_time.setText(time.format(start));
            // The duration is shown in hours with the 小时 suffix.
            holder.comfirm_car_numdays.setText(bean.getHours() + "小时");
            holder.comfirm_car_end_appoinment.setText(day.format(end));
            holder.comfirm_car_end_time.setText(time.format(end));
            holder.myorder_item_ordercancel.setVisibility(cancel);
            holder.myorder_item_ordercancel.setOnClickListener(new YanZhengClick(this, position));
            // Each bind gives the nested list a new adapter over this order's car list.
            adapter = new MyRouteZuCheAdapter(activity, bean.getCar_list());
            holder.confirm_car_listview.setAdapter(adapter);
        }
        return convertView;
    }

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
