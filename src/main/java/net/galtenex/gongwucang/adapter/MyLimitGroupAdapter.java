/*
 * Outer list of month groups, each row holding a nested list of that month's items. Every bind
 * builds a fresh MyLimitChildrenAdapter for the group and attaches a ChildCallBack carrying the
 * row position. A child tap therefore updates the group flag, notifies checkInter and redraws this
 * list. setData and setCheckInter must be called before the list is shown and tapped.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.LimitBean;
import net.galtenex.gongwucang.widget.NoScrollListView;

public class MyLimitGroupAdapter extends BaseAdapter {
    /**
     * Rebuilt by ChildCallBack on each child tap to collect the chosen items of one group.
     */
    List<LimitBean.DataBean.ListBean> chosen = null;
    double price = 0.0;
    CheckInter checkInter;
    List<LimitBean.DataBean> mList;
    /**
     * Hold the children and adapter of the last bound row, and each getView replaces them.
     */
    List<LimitBean.DataBean.ListBean> list;
    private Context mContext;
    private MyLimitChildrenAdapter adapter;

    public void setData(Context mContext, List<LimitBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setCheckInter(CheckInter checkInter) {
        this.checkInter = checkInter;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int item) {
        // Returns the group's item list, not the group bean.
        return mList.get(item).getList();
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    //创建View方法
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.invoice_limit_item_listview, null);//方式一：通过inflate一个布局文件，融进View里
            holder.Title = (TextView) convertView.findViewById(R.id.limit_item_date);
            holder.listview = (NoScrollListView) convertView.findViewById(R.id.lv_children);
            // 通过setTag将convertView与holder绑定在一起——缓存一个holder
            convertView.setTag(holder);
        } else {
            // 通过getTag将convertView与holder绑定在一起——取出一个holder
            holder = (ViewHolder) convertView.getTag();
        }
        //给小控件设置值
        String digitsdate;
        // The month value gets the 月 suffix, so 3 shows as 3月.
        digitsdate = mList.get(position).getMonth() + "月";
        holder.Title.setText(digitsdate);

        // A new child adapter on each bind, so the nested list always shows the group now at this
        // position, even in a recycled row.
        adapter = new MyLimitChildrenAdapter();
        list = mList.get(position).getList();
        adapter.setData(mContext, list);
        holder.listview.setAdapter(adapter);
        // The callback carries the row position so a child tap updates the right group bean.
        adapter.setCheckInterface(new ChildCallBack(MyLimitGroupAdapter.this, position));//子项复选接口回调
        adapter.notifyDataSetChanged();
        return convertView;
    }

    class ViewHolder {
        TextView Title;
        NoScrollListView listview;

    }

    public void isAllSelect(boolean isAllChecked) {
        // A null list is skipped with no redraw. Otherwise every group flag and item flag takes
        // the given value.
        if (mList != null) {
            for (int i = 0, j = mList.size(); i < j; i++) {
                mList.get(i).setGroupIsChecked(isAllChecked);
                for (int m = 0, n = mList.get(i).getList().size(); m < n; m++) {
                    mList.get(i).getList().get(m).setIsChoosed(isAllChecked);
                }
            }
            notifyDataSetChanged();
        }
    }

    public interface CheckInter {
        void callBack();
    }
}
