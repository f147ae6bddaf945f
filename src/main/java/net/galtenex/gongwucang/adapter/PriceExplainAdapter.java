/*
 * Lists car models with their seat count and a row of price columns, where each row's price cells
 * scroll sideways in step with a header scroll view. getView inflates a row, caches its text views
 * in a ViewHolder, and registers an OnScrollChangedListenerImp on the header scroll view found
 * inside real. Each later header scroll then moves that row's own scroll view to the same offset.
 * Every holder created is also kept in mHolderList.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.entity.PriceExplainBean;
import net.galtenex.gongwucang.widget.MyHScrollView;

/**
 * 车型信息Adapter.
 *
 */
public class PriceExplainAdapter extends BaseAdapter {
    private Context context;
    /**
     * Container of the header row; its horizontalScrollView1 drives the scroll position of every
     * row.
     */
    private RelativeLayout real;
    private ArrayList<PriceExplainBean.DataBean> datas;
    /**
     * Holders in creation order, one per inflated row view and never removed; recycled rows do not
     * add to it.
     */
    public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>();

    public PriceExplainAdapter(Context context, RelativeLayout real, ArrayList<PriceExplainBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
        this.real = real;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas == null ? 0 : datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Row inflation and header registration run while holding the context's lock.
            synchronized (context) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.price_explain2_item, null);

                final MyHScrollView scrollView1 = (MyHScrollView) view.findViewById(R.id.horizontalScrollView1);
                holder.scrollView = scrollView1;

                holder.textView1 = (TextView) view.findViewById(R.id.textView1);
                holder.textView2 = (TextView) view.findViewById(R.id.textView2);
                holder.textView3 = (TextView) view.findViewById(R.id.textView3);
                holder.textView5 = (TextView) view.findViewById(R.id.textView5);
                holder.textView9 = (TextView) view.findViewById(R.id.textView9);

                // The listener is added only when a row view is inflated, so the header holds one
                // listener per inflated row view, and a recycled row keeps following the header
                // through the listener added for it.
                MyHScrollView headSrcrollView = (MyHScrollView) real.findViewById(R.id.horizontalScrollView1);
                headSrcrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView1));

                view.setTag(holder);
                mHolderList.add(holder);
            }
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textView1.setText(datas.get(position).getName());
        // The seat count gets the 座 suffix, e.g. seating "7" shows as "7座".
        holder.textView2.setText(datas.get(position).getSeating() + "座");
        holder.textView3.setText(datas.get(position).getPrice_b());
        holder.textView4.setText(datas.get(position).getPrice_c());
        holder.textView5.setText(datas.get(position).getPrice_d());
        holder.textView6.setText(datas.get(position).getPrice_e());
        holder.textView7.setText(datas.get(position).getPrice_f());
        holder.textView8.setText(datas.get(position).getPrice_g());
        holder.textView9.setText(datas.get(position).getPrice_h());
        holder.textView10.setText(datas.get(position).getPrice_i());
        holder.textView11.setText(datas.get(position).getPrice_j());
        holder.textView12.setText(datas.get(position).getPrice_k());
        holder.textView13.setText(datas.get(position).getPrice_l());
        holder.textView14.setText(datas.get(position).getPrice_m());
        holder.textView15.setText(datas.get(position).getPrice_n());
        holder.textView16.setText(datas.get(position).getPrice_o());
        holder.textView17.setText(datas.get(position).getPrice_p());
        holder.textView18.setText(datas.get(position).getPrice_q());
        holder.textView19.setText(datas.get(position).getPrice_r());
        holder.textView20.setText(datas.get(position).getPrice_s());
        holder.textView21.setText(datas.get(position).getPrice_t());
        holder.textView22.setText(datas.get(position).getPrice_u());
        holder.textView23.setText(datas.get(position).getPrice_v());
        holder.textView24.setText(datas.get(position).getPrice_w());
        holder.textView25.setText(datas.get(position).getPrice_x());

        return view;
    }


    class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {

        MyHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(MyHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        /**
         * Only the header's new offset is used; smoothScrollTo animates the row there, e.g. a
         * header moved to x=120 brings each registered row to x=120.
         */
        public    void onScrollChanged(int l, int t, int oldl, int oldt){
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }


    class ViewHolder {
        HorizontalScrollView scrollView;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        TextView textView7;
        TextView textView8;
        TextView textView9;
        TextView textView10;
        TextView textView11;
        TextView textView12;
        TextView textView13;
        TextView textView14;
        TextView textView15;
        TextView textView16;
        TextView textView17;
        TextView textView18;
        TextView textView19;
        TextView textView20;
        TextView textView21;
        TextView textView22;
        TextView textView23;
        TextView textView24;
        TextView textView25;
    }

}
