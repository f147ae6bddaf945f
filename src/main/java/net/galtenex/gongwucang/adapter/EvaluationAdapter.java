/*
 * Shows one row per EvaluationBean with a name, a chepai value and a star rating the user can
 * change. getView restores the stars from the bean and attaches a listener tied to that position,
 * which writes changes back into the same bean. The list therefore always holds the ratings
 * currently shown.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.EvaluationBean;

/**
 *      评价适配器
 */
public class EvaluationAdapter extends BaseAdapter{

    private ArrayList<EvaluationBean> datas;
    private Context context;

    static {
        fixHelper.fixfunc(new int[]{586, 587, 588, 589});
    }

    // accessor for the rating listener
    static ArrayList<EvaluationBean> access$000(EvaluationAdapter adapter) {
        // Returns the adapter's own list, so writes through it change the adapter's data directly.
        return adapter.datas;
    }

    public EvaluationAdapter(Context context, ArrayList<EvaluationBean> datas) {
        this.context = context;
        this.datas = datas;
    }



    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas == null ? null : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates service_evaluation_item only when there is no recycled row, keeping the three
        // views in a holder set as the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.service_evaluation_item, null);
            holder.service_evaluation_item_name = (TextView) view.findViewById(R.id.service_evaluation_item_name);
            holder.service_evaluation_item_chepai = (TextView) view.findViewById(R.id.service_evaluation_item_chepai);
            holder.service_evaluation_item_xin = (XLHRatingBar) view.findViewById(R.id.service_evaluation_item_xin);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        EvaluationBean bean = datas.get(i);
        holder.service_evaluation_item_name.setText(bean.getName());
        holder.service_evaluation_item_chepai.setText(bean.getChepai());
        // The stars come from the bean on every bind, so a recycled row does not keep the rating
        // of the item it showed before.
        holder.service_evaluation_item_xin.setCountSelected(bean.getXin());
        // Replaced on each bind so the listener points at the row's current position; otherwise a
        // recycled row would update the item it showed before.
        holder.service_evaluation_item_xin.setOnRatingChangeListener(new EvaluationAdapter$1(this, i));
        return view;
    }

    class ViewHolder{
        TextView service_evaluation_item_name,service_evaluation_item_chepai;
        XLHRatingBar service_evaluation_item_xin;
    }

}
