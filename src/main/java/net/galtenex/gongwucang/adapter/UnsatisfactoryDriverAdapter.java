/*
 * Feeds a list of drivers to a list view, one row per driver: a rounded avatar loaded from the API
 * host, the nickname, the car number, the fee after a yen sign, and a checkbox. Checked rows live
 * only as a list of positions inside the adapter. Callers change that list with addSelected and
 * removeSelected, and getView reads it to tick each checkbox. The adapter does not refresh itself
 * after those calls, so the change shows only when the rows are redrawn. Rows are recycled through
 * a holder kept in the view's tag.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.FujiafeiBean;

/**
 * List rows of drivers, each with avatar, name, plate, fee and a checkbox; several rows may be
 * checked.
 */
public class UnsatisfactoryDriverAdapter extends BaseAdapter {
	Context context;
	ArrayList<FujiafeiBean.DataBean> drivers;
	/**
	 * Positions of checked rows. Nothing stops duplicates: after addSelected(3) twice, one
	 * removeSelected(3) drops only one entry, and row 3 still reads as selected.
	 */
	private List<Integer> seleteds;
	private ImageLoader imageLoaderPop = ImageLoader.getInstance();
	private DisplayImageOptions options = null;

	public UnsatisfactoryDriverAdapter(Context context,
			ArrayList<FujiafeiBean.DataBean> drivers) {
		this.context = context;
		this.drivers = drivers;
		seleteds = new ArrayList<Integer>();

		// The same placeholder avatar shows while loading, for an empty URI and on failure. Images
		// are cached in memory and on disk, and RoundedBitmapDisplayer rounds the corners with a
		// radius of 100 pixels.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.avator)
				.showImageForEmptyUri(R.mipmap.avator)
				.showImageOnFail(R.mipmap.avator).cacheInMemory(true)
				.cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(100))
				.build();
	}

	@Override
	public int getCount() {
		return drivers == null ? 0 : drivers.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when there is no list; a position outside the list throws.
		return drivers == null ? null : drivers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addSelected(int position) {
		seleteds.add(position);
	}

	/**
	 * The parameter is an Integer, so List.remove(Object) removes the entry equal to the position.
	 * With an int it would call remove(int) and delete by index instead.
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
		// A new row inflates the layout and looks up its views once, then keeps them in a holder
		// set as the tag. A recycled row gets its holder back from the tag.
		if (convertView == null) {
			holder = new GroupHolder();
			view = View.inflate(context,
					R.layout.activity_unsatisfactory_driver_item, null);
			holder.unsatisfactory_driver_checkbox = (CheckBox) view
					.findViewById(R.id.unsatisfactory_driver_checkbox);
			holder.unsatisfactory_driver_avator = (ImageView) view
					.findViewById(R.id.unsatisfactory_driver_avator);
			holder.unsatisfactory_driver_name = (TextView) view
					.findViewById(R.id.unsatisfactory_driver_name);
			holder.unsatisfactory_driver_chepai = (TextView) view
					.findViewById(R.id.unsatisfactory_driver_chepai);
			holder.unsatisfactory_driver_price = (TextView) view
					.findViewById(R.id.unsatisfactory_driver_price);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (GroupHolder) view.getTag();
		}
		// Avatar path is appended to the server's host; an empty or failing path shows the
		// placeholder.
		imageLoaderPop.displayImage(ApiDefine.HOST_BASE_URL + drivers.get(position).getUser_info().getHead(),
				holder.unsatisfactory_driver_avator, options);
		holder.unsatisfactory_driver_name.setText(drivers.get(position).getUser_info().getNickname());
		holder.unsatisfactory_driver_chepai.setText(drivers.get(position).getCar_info().getCar_number());
		// The fee is joined to the yen sign by string concatenation, so it prints exactly as
		// getFee_price returns it.
		holder.unsatisfactory_driver_price.setText("￥"+drivers.get(position).getFee_price());
		// Both states are set explicitly, because a recycled row would otherwise keep the checkbox
		// state of the row it last showed.
		if (seleteds.contains(position)) {
			holder.unsatisfactory_driver_checkbox.setChecked(true);
		} else {
			holder.unsatisfactory_driver_checkbox.setChecked(false);
		}
		return view;
	}

	/**
	 * The checkbox is public, so code outside the adapter can reach it through the view's tag.
	 */
	public class GroupHolder {
		public CheckBox unsatisfactory_driver_checkbox;
		ImageView unsatisfactory_driver_avator;
		TextView unsatisfactory_driver_name; 
		TextView unsatisfactory_driver_chepai;
		TextView unsatisfactory_driver_price;

	}

}
