package net.galtenex.gongwucang.adapter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.model.entity.LimitBean;

/**
 * Recomputes a group flag after a child tap. The group at position is checked only when every
 * entry of that group is chosen: 3 of 3 checks it, 2 of 3 unchecks it. An empty list counts
 * as all chosen.
 */
class ChildCallBack implements MyLimitChildrenAdapter.CheckInterface {

    final MyLimitGroupAdapter groupAdapter;
    final int position;

    ChildCallBack(MyLimitGroupAdapter groupAdapter, int position) {
        this.groupAdapter = groupAdapter;
        this.position = position;
    }

    @Override
    public void callBack() {
        List<LimitBean.DataBean.ListBean> list = this.groupAdapter.mList.get(this.position).getList();
        this.groupAdapter.chosen = new ArrayList<>();
        Log.i("MyLimitGroupAdapter", "========callBack: 子集收到勾选取消");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoosed()) {
                this.groupAdapter.chosen.add(list.get(i));
            } else {
                this.groupAdapter.chosen.remove(list.get(i));
            }
        }
        if (this.groupAdapter.chosen.size() == list.size()) {
            this.groupAdapter.mList.get(this.position).setGroupIsChecked(true);
        } else {
            this.groupAdapter.mList.get(this.position).setGroupIsChecked(false);
        }
        // checkInter must be set on the group adapter, because it is called without a null check.
        this.groupAdapter.checkInter.callBack();
        this.groupAdapter.notifyDataSetChanged();
    }
}
