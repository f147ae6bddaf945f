/*
 * Nested list of the cars in one rental order, one row per car type with its title, description
 * and count. MyRouteAdapter builds a new instance for each rental row it binds, over that order's
 * car list.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;

/**
 * 记录--租车的适配器
 */

public class MyRouteZuCheAdapter extends BaseAdapter {
    private List<OrderDetailedBean.DataBean.CarListBean> datas;
    private Context context;

    public MyRouteZuCheAdapter(Context context, List<OrderDetailedBean.DataBean.CarListBean> datas) {
        this.context = context;
        this.datas = datas;

    }

    @Override
    public int getCount() {
        // datas must be non-null; an empty list gives no rows.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    //创建View方法
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent; the holder in the tag avoids repeated lookups when the view
            // is reused.
            convertView = View.inflate(context, R.layout.invoice_order_confirmcar_carlist_item, null);

            holder.confirm_car_title = (TextView) convertView.findViewById(R.id.confirm_car_title);
            holder.confirm_car_content = (TextView) convertView.findViewById(R.id.confirm_car_content);
            holder.confirm_car_num = (TextView) convertView.findViewById(R.id.confirm_car_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.confirm_car_title.setText(datas.get(position).getType_title());
        holder.confirm_car_content.setText(datas.get(position).getType_content());
        // The count is prefixed with "X ", so 2 shows as "X 2".
        holder.confirm_car_num.setText("X "+datas.get(position).getNumber());


        return convertView;
    }


    class ViewHolder {
        TextView confirm_car_title, confirm_car_content, confirm_car_num;
    }
}
