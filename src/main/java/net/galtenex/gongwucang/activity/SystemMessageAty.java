/*
 * Shows the user's system messages in a swipeable list inside a pull-to-refresh scroll view. Pages
 * arrive from MessageListPresenter, and single rows are deleted through DeleteMessagePresenter.
 * mList is the list the adapter draws. A pull-down or a READSUSS broadcast clears it and fetches
 * page 1, a pull-up fetches the next page, and each successful reply appends to it. Delete replies
 * are matched to rows by order through the removing queue. A code-0 reply carrying the
 * login-expired text wipes the stored login and restarts at LoginActivity in a fresh task.
 */
package net.galtenex.gongwucang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.swipemenu.SwipeMenu;
import com.handmark.pulltorefresh.library.swipemenu.SwipeMenuCreator;
import com.handmark.pulltorefresh.library.swipemenu.SwipeMenuItem;
import com.handmark.pulltorefresh.library.swipemenu.SwipeMenuListView;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.SystemMessageAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.SysMessDeleteBean;
import net.galtenex.gongwucang.model.entity.SystemMessageBean;
import net.galtenex.gongwucang.presenter.implement.DeleteMessagePresenter;
import net.galtenex.gongwucang.presenter.implement.MessageListPresenter;
import net.galtenex.gongwucang.presenter.view.IMessageListView;
import net.galtenex.gongwucang.presenter.view.ISysMessDeleteView;
import net.galtenex.gongwucang.utils.DensityUtil;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 *系统消息界面
 * */
public class SystemMessageAty extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    @Bind(R.id.id_pr)
    PullToRefreshScrollView pullScrollView;
    @Bind(R.id.listView)
    SwipeMenuListView listView;
    @Bind(R.id.again_jiazai)
    TextView againJiazai;
    @Bind(R.id.empty_linear)
    LinearLayout emptyLinear;
    @Bind(R.id.again_jiazai2)
    TextView againJiazai2;
    @Bind(R.id.empty_linear2)
    LinearLayout emptyLinear2;


    MessageListPresenter messageListPresenter;//获取消息列表
    SystemMessageAdapter systemMessageAdapter;
    /**
     * Assigned near the end of onCreate; the swipe-menu listener set earlier reads it only when a
     * row is tapped.
     */
    DeleteMessagePresenter deleteMessagePresenter;

    /**
     * Handed to systemMessageAdapter at construction; this class follows each change with
     * notifyDataSetChanged and reads rows by list position in its click handlers.
     */
    private ArrayList<SystemMessageBean.DataBean> mList;
    /**
     * Page numbers start at 1. Full reloads reset this to 1 and each pull-up raises it by one, so
     * pages 1, 2, 3 append in that order. A pull-up that fails takes its page back.
     */
    int page = 1;
    /**
     * Rows whose delete request awaits its reply, oldest first. Each reply takes the oldest; a
     * success removes that row from mList, wherever it is now (a reload may have dropped it).
     */
    ArrayList<SystemMessageBean.DataBean> removing = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sysmessage_listview);
        ButterKnife.bind(this);
        setTitle("系统消息", "", false, 0, null);
        // SystemMessageDetailedAty sends READSUSS once a message is read, and the receiver then
        // reloads from page 1; onDestroy unregisters it.
        IntentFilter readFilter = new IntentFilter("READSUSS");
        SystemMessageAty.this.registerReceiver(revertBroadcastReceive, readFilter);
        mList = new ArrayList<>();
        systemMessageAdapter = new SystemMessageAdapter(SystemMessageAty.this, mList);
        listView.setAdapter(systemMessageAdapter);


        // BOTH turns on the header (onPullDownToRefresh) and the footer (onPullUpToRefresh).
        pullScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullScrollView.setOnRefreshListener(this);
        /**initSwipe*/
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());


                // The menu has one item, so a tap on it reaches the click listener as index 0; its
                // width is 60 dp turned into pixels by dip2px.
                deleteItem.setBackground(new
                        ColorDrawable(Color.rgb(0xF0, 0x83, 0x00)));
                // set item width
                deleteItem.setWidth(DensityUtil.dip2px(SystemMessageAty.this, 60));

                deleteItem.setMargin_left(DensityUtil.dip2px(SystemMessageAty.this, 0));
                deleteItem.setMargin_top(DensityUtil.dip2px(SystemMessageAty.this, 7));
                deleteItem.setMargin_right(DensityUtil.dip2px(SystemMessageAty.this, 8));
                deleteItem.setMargin_bottom(DensityUtil.dip2px(SystemMessageAty.this, 8));

                deleteItem.setIcon(R.mipmap.sys_mdelete);

                menu.addMenuItem(deleteItem);
            }
        };

        listView.setMenuCreator(creator);

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {

                switch (index) {
                    // The row is queued after its request is sent, and each reply takes
                    // removing.get(0) as its row, so replies must return in request order: tapping
                    // A then B gives [A, B], and the first success removes A.
                    case 0:
                        // delete
                        deleteMessagePresenter.feedbackAsyncTask(mList.get(position).getId());
                        removing.add(mList.get(position));
                        break;
                }

            }
        });


        // DensityUtil.setEmptyView attaches this layout as the list's view for when mList has no
        // rows.
        final View emptView = View.inflate(this, R.layout.empty_view_message, null);
        DensityUtil.setEmptyView(listView, emptView);


        //消息列表
        messageListPresenter = new MessageListPresenter(this, new IMessageListView() {
            @Override
            public void onAccessTokenError(Throwable e) {
                e.printStackTrace();
                ToastUtil.getNormalToast(getBaseContext(), "获取消息列表失败");
                // Takes back the page a failed pull-up claimed, so the next pull-up asks for it
                // again: page 3 fails, page drops to 2, and the next pull-up asks for 3 once more.
                // On page 1 it stays 1.
                if (page > 1) page--;
                pullScrollView.onRefreshComplete();
            }

            @Override
            public void onCarsTypeStart(@NonNull SystemMessageBean call) {
                // Code 1 appends the page instead of replacing the list. Callers clear mList
                // before asking for page 1 again. onRefreshComplete stops the pull indicator, on a
                // refusal too.
                if (call.getCode() == 1) {
                    mList.addAll(call.getData());
                    systemMessageAdapter.notifyDataSetChanged();
                    pullScrollView.onRefreshComplete();
                } else if (call.getCode() == 0) {
                    // The login-expired text must match exactly. The login flags are cleared
                    // before LoginActivity opens, and CLEAR_TASK empties the old task so Back
                    // cannot return here.
                    if (call.getMsg().equals("登录过期")) {
                        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                        PreferenceUtil.setEdit("token", "", getBaseContext());
                        MyApplication.getInstance().setJpushAlias("");
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                        if (page > 1) page--;
                        pullScrollView.onRefreshComplete();
                    }
                }
            }
        });
        // First load; page is still 1, and the reply lands in the empty mList.
        messageListPresenter.carstypeAsyncTask(page);


        deleteMessagePresenter = new DeleteMessagePresenter(this, new ISysMessDeleteView() {
            @Override
            public void onAccessTokenError(Throwable e) {
                // A failed request answers the oldest queued row, which stays in mList.
                removing.remove(0);
                ToastUtil.getNormalToast(getBaseContext(), "删除失败");
            }

            @Override
            public void onCarsTypeStart(@NonNull SysMessDeleteBean call) {
                if (call.getCode() == 1) {
                    ToastUtil.getNormalToast(SystemMessageAty.this, "删除成功！");
                    // remove(0) yields the oldest pending row object, and mList.remove(Object)
                    // then drops that same object rather than whatever now sits at its old
                    // position.
                    mList.remove(removing.remove(0));
                    systemMessageAdapter.notifyDataSetChanged();
                }else if (call.getCode() == 0) {
                    if (call.getMsg().equals("登录过期")) {
                        MyApplication.getInstance().setJpushAlias("");
                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                        PreferenceUtil.setEdit("token", "", getBaseContext());
                        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        // The refused row stays listed; only its queue entry goes.
                        removing.remove(0);
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
            }
        });


        // A fully transparent selector hides the pressed-row highlight.
        listView.setSelector(new ColorDrawable(0x00000000));
        // 重置标签
        pullScrollView.getLoadingLayoutProxy(true, false).setPullLabel("下拉可以刷新");// 刚下拉时，显示的提示
        pullScrollView.getLoadingLayoutProxy(true, false).setRefreshingLabel("数据刷新中");// 刷新时
        pullScrollView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开立即刷新");// 下来达到一定距离时，显示的提示

        pullScrollView.getLoadingLayoutProxy(false, true).setPullLabel("上拉可以加载更多数据");// 刚上拉时，显示的提示
        pullScrollView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载更多数据中...");// 刷新时
        pullScrollView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开立即加载");// 上拉达到一定距离时，显示的提示
        // Sets the same listener already set above; the later call just replaces it with this
        // activity again.
        pullScrollView.setOnRefreshListener(SystemMessageAty.this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(SystemMessageAty.this, SystemMessageDetailedAty.class);
                    // position indexes mList directly, and SystemMessageDetailedAty reads the id
                    // extra in its onCreate.
                    intent.putExtra("id", mList.get(position).getId());
                    startActivity(intent);
            }
        });

    }

    @Override
    public void initView() {

    }


    @Override
    public void viewClick(View view) {

    }

    //接受广播
    private BroadcastReceiver revertBroadcastReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The same reload as onPullDownToRefresh, started by the detail screen's broadcast
            // instead of a gesture.
            mList.clear();
            systemMessageAdapter.notifyDataSetChanged();
            page=1;
            messageListPresenter.carstypeAsyncTask(page);
        }
    };



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        if (revertBroadcastReceive != null) {
            SystemMessageAty.this.unregisterReceiver(revertBroadcastReceive);
        }
    }


    /**
     * 下拉时触发
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clear before requesting because the success callback appends. Without this, page 1 would
        // be added after the old rows. The list is told at once, so its old rows take no taps.
        mList.clear();
        systemMessageAdapter.notifyDataSetChanged();
        page = 1;
        messageListPresenter.carstypeAsyncTask(page);
    }

    /**
     * 上拉时触发
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Raised before the request so its reply appends the next page; a failure reply lowers it
        // again.
        page++;
        messageListPresenter.carstypeAsyncTask(page);
    }

}
