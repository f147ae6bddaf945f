package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.ArrayList;

import net.galtenex.gongwucang.model.entity.EvaluationBean;

/**
 *      评价适配器
 */
public class EvaluationAdapter extends BaseAdapter{

    /**
     * The caller's list is kept as passed, not copied here, so edits to it show after a data
     * refresh.
     */
    private ArrayList<EvaluationBean> datas;
    private Context context;

    // registers the native method bodies
    static {
        fixHelper.fixfunc(new int[]{586, 587, 588, 589});
    }

    // accessor for the rating listener
    static ArrayList access$000(EvaluationAdapter adapter) {
        // Returns the live list, so changes made through it alter the rows.
        return adapter.datas;
    }

    public EvaluationAdapter(Context context, ArrayList<EvaluationBean> datas) {
        this.context = context;
        this.datas = datas;
    }



    @Override
    public native int getCount();

    @Override
    public native Object getItem(int i);

    @Override
    public native long getItemId(int i);

    @Override
    public native View getView(final int i, View view, ViewGroup viewGroup);

    /**
     * Row views: the name and chepai texts plus the star rating bar.
     */
    class ViewHolder{
        TextView service_evaluation_item_name,service_evaluation_item_chepai;
        XLHRatingBar service_evaluation_item_xin;
    }

}
