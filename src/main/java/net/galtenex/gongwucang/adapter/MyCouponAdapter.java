/*
 * Lists coupons with a title, value, minimum spend and expiry, and highlights one selected coupon.
 * getView rebinds each recycled row from its bean and picks the background from isItemSelected.
 * setData swaps the list and redraws. The selection helpers at the end keep a single position and
 * do not redraw, so callers must refresh after calling them.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.CouponListBean;

/**
 *      优惠券
 */
public class MyCouponAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CouponListBean.DataBean> datas;
	/**
	 * Formats in the device's default time zone.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	static {
		fixHelper.fixfunc(new int[]{1137, 1138, 1139, 1140, 1141, 1142, 1143, 1144});
	}

	public MyCouponAdapter(Context context, ArrayList<CouponListBean.DataBean> datas) {
		this.context = context;
		this.datas = datas;
		// The selection list is declared at the end of the class but created here, so it exists
		// before any row is bound.
		this.seleteds = new ArrayList<Integer>();
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas == null ? 0 : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.coupon_item, null);
			holder.coupon_item_indate = (TextView) view.findViewById(R.id.coupon_item_indate);
			holder.coupon_item_title = (TextView) view.findViewById(R.id.coupon_item_title);
			holder.coupon_item_price = (TextView) view.findViewById(R.id.coupon_item_price);
			holder.coupon_item_condition = (TextView) view.findViewById(R.id.coupon_item_condition);
			holder.fuhao = (TextView) view.findViewById(R.id.fuhao);
			holder.coupon_bg = (LinearLayout) view.findViewById(R.id.coupon_bg);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		CouponListBean.DataBean bean = datas.get(i);
		holder.coupon_item_title.setText(bean.getTitle());
		holder.coupon_item_price.setText(bean.getPrice());
		// type "0" is a cash coupon (元), any other a discount (折)
		holder.fuhao.setText("0".equals(bean.getType()) ? "元" : "折");
		// For example, a condition of "100" shows as 满100元可用.
		holder.coupon_item_condition.setText("满" + bean.getCondition() + "元可用");
		// indate is parsed as seconds and multiplied by 1000 into milliseconds. A non-numeric
		// value makes Long.parseLong throw NumberFormatException.
		holder.coupon_item_indate.setText("有效期至" + sdf.format(new Date(Long.parseLong(bean.getIndate()) * 1000)));
		// The background is set on every bind, so a recycled row drops an old highlight.
		holder.coupon_bg.setBackgroundResource(isItemSelected(i) ? R.drawable.coupon_bg_selected : R.drawable.coupon_bg);
		return view;
	}

	/**
	 * Uses the given list itself and redraws at once. The stored selection is kept, so it now
	 * marks the item at that position in the new list.
	 */
	public void setData(ArrayList<CouponListBean.DataBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView coupon_item_indate, coupon_item_title, coupon_item_price, coupon_item_condition, fuhao;
		LinearLayout coupon_bg;
	}


	/**
	 * Holds at most one position, since addSelected clears before adding.
	 */
	private List<Integer> seleteds;

	public void addSelected(int position) {
		this.seleteds.clear();
		this.seleteds.add(position);
	}

	public void removeSelected(Integer position) {
		// Removes by value through List.remove(Object); a value that is not stored leaves the list
		// unchanged.
		this.seleteds.remove(position);
	}

	public boolean isItemSelected(int position) {
		return this.seleteds.contains(position);
	}
}
