/*
 * Shows one system message, whose id arrives as the "id" extra from the list screen. onCreate
 * binds the views and then asks ReadMessagePresenter for that message. The reply handler fills in
 * the title, time and content and stores key_txt. The commit button appears only for unpaid
 * surcharge messages and opens FuJiaFeiAty with key_txt as orderId.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;

import java.text.SimpleDateFormat;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheDetailedPresenter;
import net.galtenex.gongwucang.presenter.implement.ReadMessagePresenter;

/**
 * 系统消息详情页面
 *
 */
public class SystemMessageDetailedAty extends BaseActivity {
    @Bind(R.id.sys_mess_detai_title)
    TextView sysMessDetaiTitle;
    @Bind(R.id.sys_mess_detai_time)
    TextView sysMessDetaiTime;
    @Bind(R.id.sys_mess_detai_web)
    TextView sysMessDetaiWeb;
    @Bind(R.id.sys_mess_detai_commit)
    TextView sysMessDetaiCommit;

    ReadMessagePresenter readMessagePresenter;//已读消息
    OrderZuCheDetailedPresenter orderZuCheDetailedPresenter;//订单 详情
    /**
     * The message id from the launching intent; it is null if the extra is absent, and it goes to
     * the presenter as is.
     */
    String id;
    /**
     * Set by the reply handler on success; until then it stays null.
     */
    String key_txt;
    /**
     * Format for the time line; the reply handler passes it a Date built from milliseconds.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    static {
        fixHelper.fixfunc(new int[]{951, 952, 953, 954});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_detailed);
        ButterKnife.bind(this);
        setTitle("系统消息", "", false, 0, null);
        id = getIntent().getStringExtra("id");
        // ButterKnife.bind must run first, because the reply handler writes into the bound views.
        readMessagePresenter = new ReadMessagePresenter(this, new SystemMessageDetailedAty$1(this));
        readMessagePresenter.feedbackAsyncTask(id);
    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View view) {

    }


    /**
     * The view binder wires this to the commit button through a debouncing listener. Opens the
     * surcharges of the message's order (key_txt).
     */
    @OnClick(R.id.sys_mess_detai_commit)
    public void onClick() {
        startActivity(FuJiaFeiAty.class, new String[]{"orderId"}, new String[]{key_txt});
    }
}
