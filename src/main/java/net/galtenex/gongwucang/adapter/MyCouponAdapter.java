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
import java.util.List;

import net.galtenex.gongwucang.model.entity.CouponListBean;

/**
 *      优惠券
 */
public class MyCouponAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CouponListBean.DataBean> datas;
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// registers the native method bodies
	static {
		fixHelper.fixfunc(new int[]{1137, 1138, 1139, 1140, 1141, 1142, 1143, 1144});
	}

	public MyCouponAdapter(Context context, ArrayList<CouponListBean.DataBean> datas) {
		this.context = context;
		this.datas = datas;
		// seleteds is declared below without an initializer, so this assignment is the only value
		// it gets.
		this.seleteds = new ArrayList<Integer>();
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		// With no list this returns the boxed 0, not a DataBean.
		return datas == null ? 0 : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public native View getView(final int i, View view, ViewGroup viewGroup);

	public native void setData(ArrayList<CouponListBean.DataBean> datas);

	class ViewHolder {
		TextView coupon_item_indate, coupon_item_title, coupon_item_price, coupon_item_condition, fuhao;
		LinearLayout coupon_bg;
	}


	/**
	 * Holds the positions set through addSelected and removeSelected.
	 */
	private List<Integer> seleteds;

	public native void addSelected(int position);

	public native void removeSelected(Integer position);

	public native boolean isItemSelected(int position);
}
