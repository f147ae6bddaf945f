/*
 * Feeds car types (Pickers2.DataBean) to a list view. Each row shows a title, a logo taken from
 * the item's sub entry at its stored position, a drop-down arrow when there is more than one sub
 * entry, and a checkbox that follows the item's flag. setData replaces the list, rebuilds a static
 * map marking every index false, and refreshes. Because the map is static, every instance shares
 * it. getView also writes defaults back into the beans: position, flag false and num "1". getView
 * casts its context to AppointmentCars2Aty, so the adapter only works inside that activity.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.telecom.Call;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.activity.AppointmentCars2Aty;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.Pickers2;
import net.galtenex.gongwucang.utils.StringUtils;

public class ZuChe2Adapter extends BaseAdapter {
	private Context context;
	private List<Pickers2.DataBean> datas;
	private Call mCall;
	/**
	 * Static access to the shared selection map. It is replaced by a new map on every setData.
	 */
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		ZuChe2Adapter.isSelected = isSelected;
	}

	private static HashMap<Integer, Boolean> isSelected;
	AppointmentCars2Aty aty;

	/**
	 * datas must be non-null here. With three items the map becomes {0:false, 1:false, 2:false}.
	 */
	public void setData(Context context, List<Pickers2.DataBean> datas) {
		this.context = context;
		this.datas = datas;
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < datas.size(); i++) {
			getIsSelected().put(i, false);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed integer 0, not null, when there is no list.
		return datas == null ? 0 : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	int e = 1;
	Drawable nav_up;
	private ImageLoader imageLoaderPop = ImageLoader.getInstance();
	private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.daily_car_b)
			.showImageOnFail(R.mipmap.daily_car_b).cacheInMemory(true).cacheOnDisc(true).build();

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.choose_cars_item, null);
			holder.cars_item_checkbox = (CheckBox) convertView.findViewById(R.id.cars_item_checkbox);
			holder.cars_item_carsimg = (ImageView) convertView.findViewById(R.id.cars_item_carsimg);
			holder.cars_item_carstitle = (TextView) convertView.findViewById(R.id.cars_item_carstitle);
			holder.cars_item_xiala = (TextView) convertView.findViewById(R.id.cars_item_xiala);
			holder.ddd = (LinearLayout) convertView.findViewById(R.id.ddd);
			holder.tttt = (LinearLayout) convertView.findViewById(R.id.tttt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// setCompoundDrawables draws using the drawable's own bounds, so the bounds are set here
		// to its minimum size.
		nav_up = context.getResources().getDrawable(R.mipmap.icon_drop_down);
		nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
		// Cleared first so a recycled row doesn't keep the arrow from an earlier item.
		holder.cars_item_xiala.setCompoundDrawables(null, null, null, null);
		// One sub entry shows no arrow; two or more put the arrow on the right.
		if (datas.get(position).getSub().size() > 1) {
			holder.cars_item_xiala.setCompoundDrawables(null, null, nav_up, null);
		}

		final Pickers2.DataBean item = datas.get(position);
		holder.cars_item_carstitle.setText(item.getName());
		// The stored position is the index into the sub list whose logo is shown. The listed cases
		// are set to 0 before use.
		if("".equals(item.getPosition())||"null".equals(item.getPosition())||item.getPosition()==0){
			item.setPosition(0);
		}
		// The URL is the host plus the logo of sub[position]. A position past the end of the sub
		// list throws.
		imageLoaderPop.displayImage( ApiDefine.HOST_BASE_URL + item.getSub().get(item.getPosition()).getLogo(),
				holder.cars_item_carsimg, options);
		holder.cars_item_xiala.setText(item.getTitle());
		// The defaults are written into the bean itself, so anything that reads the list later
		// sees flag false and num "1" instead of null.
		if (item.getIsFlag() == null) {
			item.setIsFlag(false);
		}
		if (item.getNum() == null || StringUtils.isEmpty(item.getNum())) {
			item.setNum("1");
		}

		Log.i("ZuChe2Adapter", "========onClick:item.getNum1()== " + item.getNum());
		// The checkbox follows the bean's flag, not the static isSelected map.
		holder.cars_item_checkbox.setChecked(item.getIsFlag());
		// Reassigned on every getView. The cast throws if the list sits in any other activity.
		aty = (AppointmentCars2Aty) context;
		return convertView;
	}

	public class ViewHolder {
		public CheckBox cars_item_checkbox;
		ImageView cars_item_carsimg;
		TextView cars_item_carstitle;
		public TextView cars_item_xiala;
		LinearLayout ddd, tttt;
	}
}
