/*
 * Lists matched City results by name, reusing recycled rows through a ViewHolder kept in each
 * row's tag.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.City;

/**
 * 城市搜索匹配结果列表数据适配器
 *
 */
public class CityResultListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	/**
	 * The empty list is replaced by the constructor argument, which may be null; getCount then
	 * reports zero.
	 */
	private ArrayList<City> results = new ArrayList<City>();

	public CityResultListAdapter(Context context, ArrayList<City> results) {
		this.inflater = LayoutInflater.from(context);
		this.results = results;
	}

	@Override
	public int getCount() {
		return results != null ? results.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the City, so getItem(2) yields 2.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflates item_city_contry only when nothing is recycled. The holder keeps the name
			// TextView so later binds skip findViewById.
			convertView = inflater.inflate(R.layout.item_city_contry, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// results is non-null here because getCount returns zero for null, so no row is requested.
		holder.name.setText(results.get(position).getName());
		return convertView;
	}

	class ViewHolder {
		TextView name;
	}

}
