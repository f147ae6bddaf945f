/*
 * Fee explanation screen built on a pull-to-refresh list that can be pulled in both directions.
 * onCreate binds the list, sets an adapter over mList and requests page 1 from PriceListPresenter
 * with a PriceExplainListener. That listener reads mList, explainAdapter and priceExplainListview
 * directly, so all three must be set before the request goes out. Pulling down stamps the current
 * time as the last-update label and ends after a one-second background wait; pulling up ends after
 * one second on the main thread. Neither pull requests new data.
 */
package net.galtenex.gongwucang.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.PriceExplainAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.PriceExplainBean;
import net.galtenex.gongwucang.presenter.implement.PriceListPresenter;

/**
 * 价格说明的界面
 */
public class PriceExplainAty extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Filled by PriceExplainListener, which appends each successful reply.
     */
    ArrayList<PriceExplainBean.DataBean> mList;
    PriceExplainAdapter explainAdapter;
    PriceListPresenter priceListPresenter;
    RelativeLayout mHead;
    @Bind(R.id.price_explain_listview)
    PullToRefreshListView priceExplainListview;
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_explain);
        // Binding fills priceExplainListview, which is used on the next lines.
        ButterKnife.bind(this);
        setTitle("费用说明", "", false, 0, null);
        mList = new ArrayList<>();
//        网络请求并填充条目
        priceExplainListview.setMode(PullToRefreshBase.Mode.BOTH);
        priceExplainListview.getRefreshableView().setFadingEdgeLength(0);//去阴影
        priceExplainListview.setOnRefreshListener(this);
        // The adapter gets mList itself, so rows the listener appends appear after
        // notifyDataSetChanged.
        explainAdapter = new PriceExplainAdapter(this, mHead, mList);
        priceExplainListview.setAdapter(explainAdapter);
        priceListPresenter = new PriceListPresenter(this, new PriceExplainListener(this));
        priceListPresenter.priceListAsyncTask(page, 0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        // Current date and time, abbreviated, shown as the last-updated text of the pull-down
        // header.
        String label = DateUtils.formatDateTime(
                getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // 显示最后更新的时间
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new GetDataTask().execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A Handler made on the main thread runs the Runnable there after 1000 ms, ending the
        // pull-up indicator.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                priceExplainListview.onRefreshComplete();
            }
        }, 1000);
    }


    @Override
    public void viewClick(View v) {
    }

    /**
     * Sleeps one second off the main thread, then onPostExecute runs on the main thread and ends
     * the pull-down indicator; it returns no data.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            // Simulates a background job.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {

            // Call onRefreshComplete when the list has been refreshed.
            priceExplainListview.onRefreshComplete();

            super.onPostExecute(result);
        }
    }

}
