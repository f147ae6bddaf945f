/*
 * Base list adapter that leaves row binding to subclasses. getView passes the recycled convertView
 * and layoutId to ViewHolder.get, hands the resulting holder, the item and its position to the
 * subclass's convert, and returns the holder's view. Subclasses implement only convert.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;

import java.util.List;

/**
 * 通用适配器
 */
public abstract class CommonAdapter<T> extends BaseAdapter
{
    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> datas;
    protected int layoutId;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{2060, 2061, 2062, 2063});
    }

    public CommonAdapter(Context context, List<T> datas, int layoutId)
    {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no null check, but getView requests it only for
        // positions below this count.
        return datas == null ? 0 : datas.size();
    }
    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder helper = ViewHolder.get(context, convertView, parent, layoutId);
        convert(helper, getItem(position), position);
        return helper.getConvertView();
    }

    /**
     * Called by getView for every row shown, with the holder for that row and the item at
     * position.
     */
    public abstract void convert(ViewHolder helper, T item, int position);

}
