/*
 * Flat list of one month's items, shown inside a row of MyLimitGroupAdapter. Each row shows
 * creation time, location, total cars times days and total price. Its checkbox icon follows the
 * item's choosed flag. Taps on the layout around the checkbox go to ChildCheckClick, which flips
 * that flag and calls checkInterface. setData must run before the list asks for getCount, and
 * setCheckInterface before the first tap.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.LimitBean;

public class MyLimitChildrenAdapter extends BaseAdapter {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    List<LimitBean.DataBean.ListBean> mList;
    CheckInterface checkInterface;

    private Context mContext;

    public void setData(Context mContext, List<LimitBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    @Override
    public int getCount() {
        // mList must be non-null, so setData has to come first.
        return mList.size();
    }

    @Override
    public Object getItem(int item) {
        return null;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    //创建View方法
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated with no parent; the holder stored in the tag spares lookups
            // when the view is recycled.
            convertView = View.inflate(mContext, R.layout.invoice_limit_item_listview_item, null);//方式一：通过inflate一个布局文件，融进View里

            holder.limit_item_checkbox = (CheckBox) convertView.findViewById(R.id.limit_item_checkbox);
            holder.limit_item_time = (TextView) convertView.findViewById(R.id.limit_item_time);
            holder.limit_item_startaddress = (TextView) convertView.findViewById(R.id.limit_item_startaddress);
            holder.limit_item_endaddress = (TextView) convertView.findViewById(R.id.limit_item_endaddress);
            holder.limit_item_price = (TextView) convertView.findViewById(R.id.limit_item_price);
            holder.limit_item_checkboxll = (LinearLayout) convertView.findViewById(R.id.limit_item_checkboxll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //给小控件设置值
        holder.limit_item_time.setText(sdf.format(new Date(Long.parseLong(mList.get(position).getCreate_time()) * 1000)));
        // Appending "" turns a null location into the text "null" rather than failing.
        holder.limit_item_startaddress.setText(mList.get(position).getLocation() + "");

        int carCount = 0;
        // The number strings of all car entries are summed. Cars of 1 and 2 with 3 days show "3辆车
        // X 3天".
        for (int i = 0; i < mList.get(position).getCar().size(); i++) {
            carCount = carCount + Integer.parseInt(mList.get(position).getCar().get(i).getNumber());
        }
        holder.limit_item_endaddress.setText(carCount + "辆车 X " + mList.get(position).getDays() + "天");
        holder.limit_item_price.setText(mList.get(position).getPrice_total() + "元");
        // Icon and checked state are both set from the model on every bind, since a recycled row
        // still shows the last item's state.
        if (mList.get(position).isChoosed()) {
            holder.limit_item_checkbox.setBackgroundResource(R.mipmap.icon_c_choise_on);
            holder.limit_item_checkbox.setChecked(true);
        } else {
            holder.limit_item_checkbox.setBackgroundResource(R.mipmap.icon_c_choise);
            holder.limit_item_checkbox.setChecked(false);
        }
        // The click goes on the enclosing layout, not the checkbox. It captures this row's holder
        // and position, and ChildCheckClick reads the checkbox to decide the flip.
        holder.limit_item_checkboxll.setOnClickListener(new ChildCheckClick(MyLimitChildrenAdapter.this, holder, position));

        return convertView;
    }

    class ViewHolder {
        CheckBox limit_item_checkbox;
        TextView limit_item_time, limit_item_startaddress, limit_item_endaddress, limit_item_price;
        LinearLayout limit_item_checkboxll;
    }

    //子项勾选状态变化的回调接口
    public interface CheckInterface {
        /**
         * Called after an item's flag has changed; ChildCallBack uses it to recompute the group
         * flag.
         */
        void callBack();
    }


}
