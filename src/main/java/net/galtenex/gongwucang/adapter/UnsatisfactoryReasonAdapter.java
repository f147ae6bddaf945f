/*
 * Feeds a list of reason strings to a list view, one row per string with a title and a checkbox.
 * Checked rows are kept as a list of positions inside the adapter. Callers change that list with
 * addSelected and removeSelected, and getView reads it to tick the boxes. Rows are recycled
 * through a holder kept in the view's tag.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;

/**
 * List rows of reason strings with a checkbox; several may be checked.
 */
public class UnsatisfactoryReasonAdapter extends BaseAdapter {
	Context context;
	List<String> reasons;
	/**
	 * Positions of checked rows; adding the same position twice stores it twice, and one removal
	 * then leaves it selected.
	 */
	private List<Integer> seleteds;


	public UnsatisfactoryReasonAdapter(Context context,List<String> reasons) {
		this.context = context;
		this.reasons = reasons;
		seleteds = new ArrayList<Integer>();

	}

	@Override
	public int getCount() {
		return reasons == null ? 0 : reasons.size();
	}

	@Override
	public Object getItem(int position) {
		return reasons == null ? null : reasons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addSelected(int position) {
		seleteds.add(position);
	}

	/**
	 * Boxed Integer makes remove delete by value rather than by index.
	 */
	public void removeSelected(Integer position) {
		if (seleteds.contains(position)) {
			seleteds.remove(position);
		}
	}

	public boolean isItemSelected(int position) {
		return seleteds.contains(position);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupHolder holder;
		View view = null;
		if (convertView == null) {
			holder = new GroupHolder();
			view = View.inflate(context,
					R.layout.activity_unsatisfactory_reason_item, null);
			holder.unsatisfactory_reason_checkbox= (CheckBox) view.findViewById(R.id.unsatisfactory_reason_checkbox);
			holder.unsatisfactory_reason_title = (TextView) view
					.findViewById(R.id.unsatisfactory_reason_title);
			view.setTag(holder);
		} else {
			view = convertView;
			holder= (GroupHolder) view.getTag();
		}


		holder.unsatisfactory_reason_title.setText(reasons.get(position));
		// Set in both branches so a recycled row never keeps another row's tick.
		if (seleteds.contains(position)) {
			holder.unsatisfactory_reason_checkbox.setChecked(true);
		}else {
			holder.unsatisfactory_reason_checkbox.setChecked(false);
		}
		return view;
	}

	public class GroupHolder {
		public CheckBox unsatisfactory_reason_checkbox;
		TextView unsatisfactory_reason_title;
	}
}
