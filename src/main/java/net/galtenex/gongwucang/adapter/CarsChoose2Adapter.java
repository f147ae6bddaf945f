/*
 * Shows the names of Pickers2 sub-items as selectable chips, with at most one position
 * highlighted. addSelected replaces the selection, removeSelected clears it by value and
 * isItemSelected reports it. None of them redraw, so the caller must call notifyDataSetChanged
 * afterwards for getView to restyle the rows.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.Pickers2;

public class CarsChoose2Adapter extends BaseAdapter {

	/**
	 * Holds at most one position, since addSelected clears the list before adding.
	 */
	private List<Integer> seleteds;
	Context context;
	List<Pickers2.DataBean.SubBean> carsBeans;

	public CarsChoose2Adapter(Context context, List<Pickers2.DataBean.SubBean> carsBeans) {
		this.context = context;
		this.carsBeans = carsBeans;
		this.seleteds = new ArrayList<Integer>();
	}

	@Override
	public int getCount() {
		return carsBeans == null ? 0 : carsBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return carsBeans == null ? null : carsBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addSelected(int position) {
		this.seleteds.clear();
		this.seleteds.add(position);
	}

	public void removeSelected(Integer position) {
		if (this.seleteds.contains(position)) {
			// position is an Integer, so List.remove(Object) removes that value, not the element
			// at that index. For example, with [3] stored, removeSelected(3) empties the list.
			this.seleteds.remove(position);
		}
	}

	public boolean isItemSelected(int position) {
		return this.seleteds.contains(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call, so the background and text color are set from
		// scratch for every position.
		View view = View.inflate(context, R.layout.money_choose_item, null);
		TextView ima = (TextView) view.findViewById(R.id.image);
		ima.setText(carsBeans.get(position).getName());
		if (this.seleteds.contains(position)) {
			// A selected chip gets the bg_rectangle_aa background with white text; any other gets
			// bg_rectangle_gg with black text.
			ima.setBackgroundResource(R.drawable.bg_rectangle_aa);
			ima.setTextColor(Color.parseColor("#ffffff"));
		} else {
			ima.setBackgroundResource(R.drawable.bg_rectangle_gg);
			ima.setTextColor(Color.parseColor("#000000"));
		}
		return view;
	}

}
