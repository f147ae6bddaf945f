/*
 * Lists system messages, each row with a fixed heading, the message title as its body and an icon
 * whose visibility follows the message status.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.SystemMessageBean;

public class SystemMessageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; null counts as empty in getCount and getItem.
     */
    private ArrayList<SystemMessageBean.DataBean> datas;
    public SystemMessageAdapter(Context context, ArrayList<SystemMessageBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflation and holder setup run while holding the context's lock.
            synchronized (context) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.activity_system_message_item, null);
                viewHolder.system_message_title = (TextView) convertView.findViewById(R.id.system_message_title);
                viewHolder.system_message_content = (TextView) convertView.findViewById(R.id.system_message_content);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(viewHolder);
            }
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The heading is the same constant text on every row; the message's own title goes into
        // the content line.
        viewHolder.system_message_title.setText("系统消息");
        // Only a status of exactly "0" shows the icon; any other value, null included, makes it
        // INVISIBLE, which keeps its space so the row text does not shift.
        viewHolder.system_message_content.setText(datas.get(position).getTitle());
        // the icon marks an unread message
        viewHolder.icon.setVisibility("0".equals(datas.get(position).getStatus()) ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }


    class ViewHolder {
        TextView system_message_title;
        TextView system_message_content;
        ImageView icon;
    }
}
