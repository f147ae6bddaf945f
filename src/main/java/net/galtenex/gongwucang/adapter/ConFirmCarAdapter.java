/*
 * Shows a list of Pickers2.DataBean car classes in rows of invoice_order_confirmcar_carlist_item.
 * Each row holds the class name, the name of its chosen sub-type and the count after "X". The
 * three text views are found once per inflated row and kept in a ViewHolder in the row's tag, so a
 * recycled row is refilled without new lookups.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.Pickers2;

/**
 * The cars of an order about to be placed (ConFirmCarAty): class, chosen sub-type and count, in
 * the rows an order's car list uses.
 */
public class ConFirmCarAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Pickers2.DataBean> datas;

    public ConFirmCarAdapter(Context context, ArrayList<Pickers2.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list without a check, so they
        // rely on positions staying under this count.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.invoice_order_confirmcar_carlist_item, null);
            holder.confirm_car_title = (TextView) convertView.findViewById(R.id.confirm_car_title);
            holder.confirm_car_content = (TextView) convertView.findViewById(R.id.confirm_car_content);
            holder.confirm_car_num = (TextView) convertView.findViewById(R.id.confirm_car_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Pickers2.DataBean item = datas.get(position);
        holder.confirm_car_title.setText(item.getName());
        // getPosition is an index into getSub and must lie inside that list; with two sub-types,
        // position 1 shows the second one's name.
        holder.confirm_car_content.setText(item.getSub().get(item.getPosition()).getName());
        // A count of 3 shows as "X 3".
        holder.confirm_car_num.setText("X " + item.getNum());
        return convertView;
    }

    /**
     * This inner class, not the package-level ViewHolder, is the one cast from the tag above; it
     * only caches the three text views.
     */
    class ViewHolder {
        TextView confirm_car_title, confirm_car_content, confirm_car_num;
    }
}
