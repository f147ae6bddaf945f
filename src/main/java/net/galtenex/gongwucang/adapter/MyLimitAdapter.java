/*
 * Expandable list of selectable items grouped by month: each group is a LimitBean.DataBean and its
 * getList() holds the items. Group and child checkboxes write their state into the beans through
 * setGroupIsChecked and setIsChoosed. The beans, not the views, hold the selection, and every
 * redraw reads it back. GroupClick sets or clears a whole group, and ChildClick flips one item and
 * keeps its group flag in step. Both report through CheckInterface, and isAllSelect sets every
 * group and item at once. setCheckInterface must be called before any checkbox tap.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.LimitBean;

public class MyLimitAdapter extends BaseExpandableListAdapter {
    /**
     * Shared by every child row. Creation times arrive as seconds and are multiplied by 1000
     * before formatting, so "1500000000" is formatted as 1500000000000 ms.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private List<LimitBean.DataBean> groups;  //组元素的数据列表

    private Context context;

    /**
     * Receives selection changes from GroupClick and ChildClick. It stays null until
     * setCheckInterface is called.
     */
    private CheckInterface checkInterface;

    /**
     * 设置全部分组及其子项的选中状态
     *
     * @param isAllChecked 是否全选
     */
    public void isAllSelect(boolean isAllChecked) {
        // A null list is skipped with no redraw. A group with an empty item list gets only its own
        // flag set.
        if (groups != null) {
            for (int i = 0, j = groups.size(); i < j; i++) {
                groups.get(i).setGroupIsChecked(isAllChecked);
                for (int m = 0, n = groups.get(i).getList().size(); m < n; m++) {
                    groups.get(i).getList().get(m).setIsChoosed(isAllChecked);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 构造器
     *
     * @param context 上下文
     * @param groups  组元素的数据列表
     */
    public MyLimitAdapter(Context context, List<LimitBean.DataBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    @Override
    public int getGroupCount() {
        // groups must be non-null here, unlike in isAllSelect.
        Log.i("MyLimitAdapter", "========getGroupCount: groups.size()==" + groups.size());
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Log.i("MyLimitAdapter", "========getChildrenCount: getList().size()==" + groups.get(groupPosition).getList().size());
        // Each group's getList() must be non-null. An empty list gives a group header with no
        // rows.
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: a group id is its index, and a child id is its index within its
        // group. Child ids therefore repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder gholder = null;
        // The holder kept in the view's tag lets a recycled row skip findViewById.
        if (convertView == null) {
            gholder = new GroupHolder();
            convertView = View.inflate(context, R.layout.invoice_limit_item, null);
            gholder.tv_group_name = (TextView) convertView.findViewById(R.id.limit_item_date);
            gholder.limit_checkbox = (CheckBox) convertView.findViewById(R.id.limit_checkbox);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupHolder) convertView.getTag();
        }
        LimitBean.DataBean group = (LimitBean.DataBean) getGroup(groupPosition);
        if (group != null) {
            gholder.tv_group_name.setText(group.getMonth());
            // A new listener is bound on each redraw, so a recycled view acts on the group it now
            // shows.
            gholder.limit_checkbox.setOnClickListener(new GroupClick(groupPosition));
            // The checkbox is always set from the bean, overwriting whatever state the recycled
            // view carried.
            if (group.getGroupIsChecked()) {
                gholder.limit_checkbox.setChecked(true);
            } else {
                gholder.limit_checkbox.setChecked(false);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder cholder = null;
        if (convertView == null) {
            cholder = new ChildHolder();
            convertView = View.inflate(context, R.layout.invoice_limit_item_listview_item, null);
            cholder.limit_item_checkbox = (CheckBox) convertView.findViewById(R.id.limit_item_checkbox);
            cholder.limit_item_time = (TextView) convertView.findViewById(R.id.limit_item_time);
            cholder.limit_item_startaddress = (TextView) convertView.findViewById(R.id.limit_item_startaddress);
            cholder.limit_item_endaddress = (TextView) convertView.findViewById(R.id.limit_item_endaddress);
            cholder.limit_item_price = (TextView) convertView.findViewById(R.id.limit_item_price);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildHolder) convertView.getTag();
        }
        final LimitBean.DataBean.ListBean product = (LimitBean.DataBean.ListBean) getChild(groupPosition, childPosition);
        Log.i("MyLimitAdapter", "========getChildView: product==" + product);
        if (product != null) {
            // Like the group row, the checkbox follows the item bean rather than the recycled
            // view.
            if (product.isChoosed()) {
                cholder.limit_item_checkbox.setChecked(true);
            } else {
                cholder.limit_item_checkbox.setChecked(false);
            }
            cholder.limit_item_checkbox.setOnClickListener(new ChildClick(groupPosition, childPosition));
            // create_time is a decimal string of seconds. An empty or non-numeric value makes
            // Long.parseLong throw NumberFormatException, and the row is not drawn.
            cholder.limit_item_time.setText(sdf.format(new Date(Long.parseLong(product.getCreate_time()) * 1000)));
            cholder.limit_item_startaddress.setText(product.getLocation());
            // Total cars across all car entries. For example, cars of 2 and 3 with 4 days show
            // "5辆车 X 4天".
            int carCount = 0;
            for (int i = 0; i < product.getCar().size(); i++) {
                // Each car's number is a decimal string, and a non-numeric one throws
                // NumberFormatException.
                carCount = carCount + Integer.parseInt(product.getCar().get(i).getNumber());
            }
            cholder.limit_item_endaddress.setText(carCount + "辆车 X " + product.getDays() + "天");
            // The total price is shown as given, with the 元 suffix, for example "120" shows as
            // "120元".
            cholder.limit_item_price.setText(product.getPrice_total() + "元");
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    private class GroupHolder {
        TextView tv_group_name;

        CheckBox limit_checkbox;
    }

    class ChildHolder {
        TextView limit_item_time, limit_item_startaddress, limit_item_endaddress, limit_item_price;
        CheckBox limit_item_checkbox;
    }

    /**
     * Bound per group row, it toggles the whole group from the bean's flag rather than from the
     * checkbox view.
     */
    class GroupClick implements View.OnClickListener {
        private int groupPosition;

        public GroupClick(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void onClick(View v) {
            int groupCount = groups.size();

            //该分组的子列表数
            int selectedChildCount = groups.get(groupPosition).getList().size();
            boolean isChecked = groups.get(groupPosition).getGroupIsChecked();
            // Checking a group marks all its items chosen, then scans every group. With A checked,
            // B just checked and C unchecked, the scan stops at C and reports false.
            if (!isChecked) {
                groups.get(groupPosition).setGroupIsChecked(true);
                //将该分组内的所有子项设为选中
                for (int i = 0; i < selectedChildCount; i++) {
                    groups.get(groupPosition).getList().get(i).setIsChoosed(true);
                }
                //判断是否全选
                boolean isAllChecked = true;
                for (int i = 0; i < groupCount; i++) {
                    if (!groups.get(i).getGroupIsChecked()) {
                        isAllChecked = false;
                        break;
                    }
                }
                checkInterface.callBack(isAllChecked, groups);
            } else {
                // Unchecking always reports false, since at least this group is now off.
                groups.get(groupPosition).setGroupIsChecked(false);
                //取消该分组内所有子项的选中
                for (int i = 0; i < selectedChildCount; i++) {
                    groups.get(groupPosition).getList().get(i).setIsChoosed(false);
                }
                checkInterface.callBack(false, groups);
            }
            notifyDataSetChanged();
        }
    }

    //勾选状态回调接口
    public interface CheckInterface {
        /**
         * flag tells whether every group is checked. list is the adapter's own group list, so the
         * receiver reads the updated beans.
         */
        void callBack(boolean flag, List<LimitBean.DataBean> list);
    }

    /**
     * Bound per item row. It flips one item from its bean's flag and keeps the group flag
     * consistent.
     */
    class ChildClick implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;

        public ChildClick(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            boolean ischeck = groups.get(groupPosition).getList().get(childPosition).isChoosed();
            if (!ischeck) {
                groups.get(groupPosition).getList().get(childPosition).setIsChoosed(true);
                boolean isAllChecked = true;
                List<LimitBean.DataBean.ListBean> childList = groups.get(groupPosition).getList();
                // After choosing, the group flag is set only if every item in it is chosen. With 3
                // of 3 chosen it becomes checked; with 2 of 3 it is left as it was.
                for (int i = 0, j = childList.size(); i < j; i++) {
                    if (!childList.get(i).isChoosed()) {
                        isAllChecked = false;
                        break;
                    }
                }
                if (isAllChecked) {
                    groups.get(groupPosition).setGroupIsChecked(true);
                }
            } else {
                groups.get(groupPosition).getList().get(childPosition).setIsChoosed(false);
                // Unchoosing any item always clears its group flag.
                groups.get(groupPosition).setGroupIsChecked(false);
            }
            // This path always passes false as the all-selected flag, whatever the other groups
            // hold.
            checkInterface.callBack(false, groups);
            notifyDataSetChanged();
        }
    }


}
