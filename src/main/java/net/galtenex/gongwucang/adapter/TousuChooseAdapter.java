/*
 * Shows complaint reasons as rows whose checkbox image marks whether that row's position is
 * selected. The caller changes the selection through addSelected and removeSelected, each of which
 * redraws the list, and reads it back with isItemSelected. getView only reflects the selection and
 * sets no listeners.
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
 * Complaint reasons with multiple selection. Selection is kept as row positions, so it no longer
 * matches the rows if the reasons are reordered.
 */
public class TousuChooseAdapter extends BaseAdapter {
    Context context;
    List<String> reasons;
    /**
     * Selected row positions in insertion order; duplicates are allowed.
     */
    private List<Integer> seleteds;


    public TousuChooseAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
        seleteds = new ArrayList<Integer>();
    }

    /**
     * Adding a position already present stores it a second time, so one later removeSelected call
     * still leaves it selected.
     */
    public void addSelected(int poscion){

        seleteds.add(poscion);
        notifyDataSetChanged();
    }

    /**
     * Taking Integer makes this call List.remove(Object), which deletes the value, not the index:
     * with [3] selected, removeSelected(3) empties the list, while remove(int 3) would throw
     * IndexOutOfBoundsException.
     */
    public void removeSelected( Integer poscion){
        seleteds.remove(poscion);
        notifyDataSetChanged();
    }

    public boolean isItemSelected(int position){
        return seleteds.contains(position);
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = View.inflate(context, R.layout.tpusu_list_item, null);
            holder.tpusu_list_item_title = (TextView) convertView.findViewById(R.id.tpusu_list_item_title);
            holder.tpusu_list_item_ckack = (CheckBox) convertView.findViewById(R.id.tpusu_list_item_ckack);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.tpusu_list_item_title.setText(reasons.get(position));
        // Selection is drawn by swapping the checkbox's button image, not by its checked state,
        // which is left as it is.
        if(isItemSelected(position)){
            holder.tpusu_list_item_ckack.setButtonDrawable(R.mipmap.duigouxnez);
        }else {
            holder.tpusu_list_item_ckack.setButtonDrawable(R.mipmap.duigoux);
        }

        return convertView;
    }




    public class GroupHolder {
        TextView tpusu_list_item_title;
        public CheckBox tpusu_list_item_ckack;
    }

}
