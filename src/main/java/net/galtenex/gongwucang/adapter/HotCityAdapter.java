/*
 * Adapts a list of City to grid cells: each new cell is inflated from item_city_contry, and each
 * cell's name view is set to the city's name, including on recycled cells.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.City;

/**
 * Cells of the hot-city grid of the city picker: one city name each.
 */
public class HotCityAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<City> hotCitys;

    public HotCityAdapter(Context context, List<City> hotCitys) {
        // The inflater is taken from the context once and reused for every cell.
        this.inflater = LayoutInflater.from(context);
        this.hotCitys = hotCitys;
    }

    @Override
    public int getCount() {
        // The list is used without a null check, so it must not be null.
        return hotCitys.size();
    }

    @Override
    public Object getItem(int position) {
        return hotCitys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_contry, null);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(hotCitys.get(position).getName());
        return convertView;
    }
}
