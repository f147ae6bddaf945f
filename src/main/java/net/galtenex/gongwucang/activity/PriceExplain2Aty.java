/*
 * Shows the price table as a list whose column header and rows scroll sideways together. onCreate
 * builds the header and the list and gives both a touch listener that forwards every touch to the
 * header's HorizontalScrollView. It then loads page 1 through PriceListPresenter: a code 1 reply
 * replaces mList and refreshes the adapter, and a code 0 "登录过期" reply clears the stored login and
 * restarts at LoginActivity. Each row the adapter inflates registers a listener on the header's
 * MyHScrollView that scrolls that row to the header's offset, so header scrolling drives every
 * row.
 */
package net.galtenex.gongwucang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.PriceExplainBean;
import net.galtenex.gongwucang.presenter.implement.PriceListPresenter;
import net.galtenex.gongwucang.presenter.view.IPriceListView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.MyHScrollView;

/**
 * 价格说明的界面
 */
public class PriceExplain2Aty extends BaseActivity {
    ListView mListView1;
    MyAdapter explainAdapter;
    PriceListPresenter priceListPresenter;
    RelativeLayout mHead;
    /**
     * Only page 1 is requested; nothing in this class changes it.
     */
    int page = 1;
    private MyHScrollView headerScroll;
    protected List<MyHScrollView> mHScrollViews = new ArrayList<MyHScrollView>();
    public HorizontalScrollView mTouchView;
    /**
     * Shared with MyAdapter, which reads it directly for the count and every cell, so a change
     * shows only after notifyDataSetChanged.
     */
    private ArrayList<PriceExplainBean.DataBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_explain2);
        setTitle("价格说明", "", false, 0, null);

        // Created before the adapter is set so that getCount finds an empty list rather than null.
        mList = new ArrayList<>();

        mHead = (RelativeLayout) findViewById(R.id.head);
        // Being clickable makes the header's own onTouchEvent accept the down event, so it keeps
        // receiving the move events of the gesture after the touch listener returns false.
        mHead.setFocusable(true);
        mHead.setClickable(true);
        mHead.setBackgroundColor(Color.parseColor("#ffffff"));
        mHead.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        mListView1 = (ListView) findViewById(R.id.listView1);
        // Touches on the list are forwarded as well, so dragging a row sideways scrolls the
        // header, which then pulls all rows along.
        mListView1.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());//绑定了触摸事件
//        网络请求并填充条目
        explainAdapter = new MyAdapter(this, R.layout.price_explain2_item);
        mListView1.setAdapter(explainAdapter);
        priceListPresenter = new PriceListPresenter(this, new IPriceListView() {
            @Override
            public void onCarsTypeStart(@NonNull PriceExplainBean call) {
                // Code 1 replaces the whole list, so a repeated load shows the new data only,
                // without duplicates.
                if (call.getCode() == 1) {
                    mList.clear();
                    mList.addAll(call.getData());
                    explainAdapter.notifyDataSetChanged();
                } else if (call.getCode() == 0) {
                    if (call.getMsg().equals("登录过期")) {
                        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                        //登录信息在这里
                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                        PreferenceUtil.setEdit("token", "", getBaseContext());
                        MyApplication.getInstance().setJpushAlias("");
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK starts LoginActivity in a fresh task
                        // and removes the existing back stack, so back does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
            }

            @Override
            public void onAccessTokenError(Throwable throwable) {

            }
        });
        // Loads page 1; the reply arrives through the callback above.
        priceListPresenter.priceListAsyncTask(page, 0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {

    }

    class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 当在列头 和 listView控件上touch时，将这个touch的事件分发给 ScrollView
            HorizontalScrollView headSrcrollView = (HorizontalScrollView) mHead.findViewById(R.id.horizontalScrollView1);
            headSrcrollView.onTouchEvent(event);
            // Returning false lets the touched view also handle the event, so the list still
            // scrolls vertically.
            return false;
        }
    }

    /**
     * Reads rows straight from the activity's mList; the row layout id is given once in the
     * constructor.
     */
    public class MyAdapter extends BaseAdapter {
        public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>();
        LayoutInflater mInflater;
        int id_row_layout;

        public MyAdapter(Context context, int id) {
            id_row_layout = id;
            mInflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are never looked up by item, so getItem returns null and every row id is 0.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Views are built only when there is no recycled view; a recycled one brings its
            // holder through the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(id_row_layout, null);

                holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.horizontalScrollView1);

                holder.textView1 = (TextView) convertView
                        .findViewById(R.id.price_explain_carType);
                holder.textView2 = (TextView) convertView
                        .findViewById(R.id.price_explain_greetXzun);
                holder.textView3 = (TextView) convertView
                        .findViewById(R.id.price_explain_greetYzun);
                holder.textView5 = (TextView) convertView
                        .findViewById(R.id.price_explain_firstXzun);
                holder.textView9 = (TextView) convertView
                        .findViewById(R.id.price_explain_firstYzun);
                holder.textView10 = (TextView) convertView
                        .findViewById(R.id.price_explain_oneGongDistance);
                holder.textView11 = (TextView) convertView
                        .findViewById(R.id.price_explain_oneGongPrice);
                holder.textView12 = (TextView) convertView
                        .findViewById(R.id.price_explain_time);
                holder.textView13 = (TextView) convertView
                        .findViewById(R.id.price_explain_kilometre);
                holder.textView14 = (TextView) convertView
                        .findViewById(R.id.price_explain_service);
                holder.textView15 = (TextView) convertView
                        .findViewById(R.id.price_explain_night);

                ((MyHScrollView) mHead.findViewById(R.id.horizontalScrollView1)).AddOnScrollChangedListener(new OnScrollChangedListenerImp((MyHScrollView) convertView.findViewById(R.id.horizontalScrollView1)));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each column is filled from the DataBean at this position, overwriting whatever a
            // recycled row showed before.
            holder.textView1.setText(mList.get(position).getHaunchtype());
            holder.textView2.setText(mList.get(position).getStarprice_x());
            holder.textView3.setText(mList.get(position).getStartkilo_y());
            holder.textView5.setText(mList.get(position).getNeedshourprice_x());
            holder.textView9.setText(mList.get(position).getNeedshourkilo_y());
            holder.textView10.setText(mList.get(position).getUnitkilo_ax());
            holder.textView11.setText(mList.get(position).getUnitprice_ay());
            holder.textView12.setText(mList.get(position).getWaitinghourprice_a());
            holder.textView13.setText(mList.get(position).getMilekilo_b());
            holder.textView14.setText(mList.get(position).getTimesserviceprice_c());
            holder.textView15.setText(mList.get(position).getNighterateprice_d());

            mHolderList.add(holder);

            return convertView;
        }

        /**
         * Caches the row's eleven price cells and its scroll view so recycled rows skip
         * findViewById.
         */
        class ViewHolder {
            TextView textView1;
            TextView textView2;
            TextView textView3;
            TextView textView5;
            TextView textView9;
            TextView textView10;
            TextView textView11;
            TextView textView12;
            TextView textView13;
            TextView textView14;
            TextView textView15;
            HorizontalScrollView scrollView;
        }

        /**
         * Keeps one row aligned with the column header. Whenever the header scrolls, the row is
         * moved to the header's current horizontal offset, so all rows settle where the header is.
         */
        class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {
            /**
             * The row scroll view that this listener moves.
             */
            MyHScrollView mScrollViewArg;

            public OnScrollChangedListenerImp(MyHScrollView scrollViewar) {
                mScrollViewArg = scrollViewar;
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                HorizontalScrollView headSrcrollView = (HorizontalScrollView) mHead
                        .findViewById(R.id.horizontalScrollView1);
                // The reported offsets are not used; the row scrolls to the header's current
                // scrollX, with the vertical position fixed at 0.
                mScrollViewArg.smoothScrollTo(headSrcrollView.getScrollX(), 0);
            }
        }


    }
}
