/*
 * Loads the promotion activities page by page into a pull-to-refresh list and, when a row is
 * tapped, fetches that activity's detail and shows it in a dialog. The activity is the view of
 * both presenters. The two overloads of onCarsTypeStart tell the list answer from the detail
 * answer by bean type, while onAccessTokenError serves failures of both. The page counter is
 * shared by the pull handlers: a pull down empties the list and resets it to 1, a pull up advances
 * it, and each answer is appended.
 */
package net.galtenex.gongwucang.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.ActionMessageAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.ActionBean;
import net.galtenex.gongwucang.model.entity.ActivityBean;
import net.galtenex.gongwucang.presenter.implement.ActionPresenter;
import net.galtenex.gongwucang.presenter.implement.ActivityPresenter;
import net.galtenex.gongwucang.presenter.view.IActivityDetailedView;
import net.galtenex.gongwucang.presenter.view.IActivityView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * Message centre: the promotion activities, ten a page (pull down reloads, pull up loads the next
 * page); a row shows its activity in full. The title bar's right text opens the system messages.
 */
public class MessageAty extends BaseActivity implements IActivityView, IActivityDetailedView,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    private PullToRefreshListView messageList;
    /**
     * Backs the adapter; answers only append to it, so a pull down relies on clearing it to avoid
     * duplicate rows.
     */
    private ArrayList<ActivityBean.DataBean> mList = new ArrayList<>();
    private ActionMessageAdapter adapter;
    private ActivityPresenter activityPresenter;
    private ActionPresenter actionPresenter;
    /**
     * The page last requested, starting at 1; a pull up raises it before asking, so after two pull
     * ups the request is for page 3.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle("消息中心", "系统消息", false, 0, this);
        adapter = new ActionMessageAdapter(this, mList);
        messageList.setAdapter(adapter);
        messageList.setMode(PullToRefreshBase.Mode.BOTH);
        messageList.setOnRefreshListener(this);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view counts its pull header as row 0.
                ActivityBean.DataBean item = (ActivityBean.DataBean) parent.getItemAtPosition(position);
                // Asks for the tapped activity's detail by its id; the answer comes back through
                // the ActionBean overload below.
                actionPresenter.YanZhengAsyncTask(item.getId(), 0);
            }
        });
        activityPresenter = new ActivityPresenter(this, this);
        actionPresenter = new ActionPresenter(this, this);
        activityPresenter.myrouteAsyncTask(0, page);
    }

    @Override
    public void initView() {
        messageList = (PullToRefreshListView) findViewById(R.id.message_list);
    }

    /** The title bar's right text: the system messages. */
    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.rightTitle) {
            startActivity(new Intent(this, SystemMessageAty.class));
        }
    }

    @Override
    public void onCarsTypeStart(@NonNull ActivityBean result) {
        // Ends the pull indicator first, so it stops whether the page was accepted or refused.
        messageList.onRefreshComplete();
        if (result.getCode() == 1) {
            mList.addAll(result.getData());
            adapter.notifyDataSetChanged();
        } else {
            // Here any code other than 1 goes to refused(), not only code 0.
            refused(result.getMsg());
        }
    }

    @Override
    public void onCarsTypeStart(@NonNull ActionBean result) {
        if (result.getCode() == 1) {
            // The detail is shown in a plain dialog, with the title as heading, the content as
            // message, and one button that just closes it.
            new AlertDialog.Builder(this).setTitle(result.getData().getTitle())
                    .setMessage(result.getData().getContent()).setPositiveButton("确定", null).show();
        } else {
            refused(result.getMsg());
        }
    }

    @Override
    public void onAccessTokenError(Throwable t) {
        // Shared by both presenters, so a failed detail request also ends the pull indicator and
        // shows the same toast.
        messageList.onRefreshComplete();
        ToastUtil.getNormalToast(getBaseContext(), "数据请求失败");
    }

    /** Session expired: sign out and back to login; any other refusal shows its message. */
    private void refused(String msg) {
        // Comparing from the literal keeps a null message from throwing; a null message simply
        // goes to the toast branch.
        if ("登录过期".equals(msg)) {
            ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
            PreferenceUtil.setEditB("isLogin", false, getBaseContext());
            PreferenceUtil.setEdit("uid", "", getBaseContext());
            PreferenceUtil.setEdit("token", "", getBaseContext());
            MyApplication.getInstance().setJpushAlias("");
            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.getNormalToast(getBaseContext(), msg);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mList.clear();
        page = 1;
        activityPresenter.myrouteAsyncTask(0, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        page++;
        activityPresenter.myrouteAsyncTask(0, page);
    }
}
