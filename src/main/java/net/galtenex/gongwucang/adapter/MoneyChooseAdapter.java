/*
 * Shows amount options from a String array, each labelled with 元, with at most one highlighted.
 * setSelect picks or clears the choice and redraws. addSelected and removeSelected change the
 * choice without redrawing, and getView styles each row by checking the selection list.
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

public class MoneyChooseAdapter extends BaseAdapter{

	/**
	 * Never holds more than one entry, because addSelected clears before adding.
	 */
	private List<Integer> seleteds;
	Context context;
	String [] MoneyArray;
	public MoneyChooseAdapter(Context context,String [] MoneyArray) {
		this.context=context;
		this.MoneyArray=MoneyArray;
		this.seleteds = new ArrayList<Integer>();
	}
	@Override
	public int getCount() {
		return MoneyArray == null ? 0 : MoneyArray.length;
	}

	@Override
	public Object getItem(int position) {
		return MoneyArray == null ? null : MoneyArray[position];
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
			// The Integer argument selects List.remove(Object), which removes by value: with [2]
			// stored, removeSelected(2) empties the list.
			this.seleteds.remove(position);
		}
	}

	public void removeSelected() {
		this.seleteds.clear();
	}

	/**
	 * Shows only the amount at position as chosen; -1 shows none.
	 */
	public void setSelect(int position) {
		// Any negative position clears the choice, not only -1.
		if (position >= 0) {
			addSelected(position);
		} else {
			removeSelected();
		}
		notifyDataSetChanged();
	}

	public boolean isItemSelected(int position) {
		return this.seleteds.contains(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.money_choose_item, null);
		TextView ima=(TextView) view.findViewById(R.id.image);
		// For example, "50" is shown as 50元.
		ima.setText(MoneyArray[position]+"元");
		if (this.seleteds.contains(position)) {
			// Highlighted option: bg_rectangle_aa with white text. Others get bg_rectangle_gg with
			// black text.
			ima.setBackgroundResource(R.drawable.bg_rectangle_aa);
			ima.setTextColor(Color.parseColor("#ffffff"));
		} else {
			ima.setBackgroundResource(R.drawable.bg_rectangle_gg);
			ima.setTextColor(Color.parseColor("#000000"));
		}
		return view;
	}


}
