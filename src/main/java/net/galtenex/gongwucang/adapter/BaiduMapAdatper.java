/*
 * Feeds a ListView from a list of Baidu PoiInfo, one row per entry in list order. Each new row is
 * inflated from item_address, and each row's two text views are filled with the entry's name and
 * address.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import net.galtenex.gongwucang.R;

/**
 * Rows of places found on the map: name and address.
 */
public class BaiduMapAdatper extends BaseAdapter {

    private Context context;
    /**
     * The caller's list object is kept, so whoever owns it changes it and then calls
     * notifyDataSetChanged.
     */
    private List<PoiInfo> datas;

    public BaiduMapAdatper(Context context, List<PoiInfo> datas) {
        this.context = context;
        this.datas = datas;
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
        // Row ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and its text views are looked up again on every call.
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address, null);
        }
        PoiInfo info = datas.get(position);
        ((TextView) convertView.findViewById(R.id.location_name_tv)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.location_address_tv)).setText(info.address);
        return convertView;
    }
}
