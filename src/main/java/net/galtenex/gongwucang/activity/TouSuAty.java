/*
 * Complaint screen for one order and driver. It shows six fixed reasons, lets the user tick any of
 * them, and on commit sends the ticked reasons and the typed text through TouSuPresenter. Ticking
 * is handled by TouSuAty$1, which keeps the adapter's selection and chosenReasons in step. The
 * server reply is handled by TouSuAty$2, which may close the screen or send the user to login.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.TousuChooseAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.TouSuPresenter;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.NoScrollListView;

/**
 * Complaint screen. TouSuAty$1 reads adapter, mlist and chosenReasons directly, so these fields
 * must stay package-visible.
 */
public class TouSuAty extends BaseActivity{

    @Bind(R.id.activity_tousu_listview)
    NoScrollListView activityTousuListview;
    @Bind(R.id.activity_tousu_content)
    EditText activityTousuContent;
    @Bind(R.id.activity_tousu_commit)
    TextView activityTousuCommit;

    String order_id,value,driver_id;
    /**
     * Every choice, indexed like the list rows. chosenReasons gets the ticked entries in the order
     * they were tapped.
     */
    List<String> mlist = new ArrayList<>();
    List<String> chosenReasons = new ArrayList<>();
    boolean isflaf = true;
    TousuChooseAdapter adapter;

    TouSuPresenter touSuPresenter;

    static {
        fixHelper.fixfunc(new int[]{2099, 2100, 2101, 2102});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu);
        ButterKnife.bind(this);
        setTitle("投诉", "", false, 0, null);
        // Put by the driver row's complaint button of the order detail.
        order_id = getIntent().getStringExtra("order_id");
        driver_id = getIntent().getStringExtra("driver_id");
        mlist.add("服务态度差");
        mlist.add("未按时到达");
        mlist.add("车辆不整洁");
        mlist.add("驾驶不安全");
        mlist.add("故意绕路");
        mlist.add("其他");
        adapter = new TousuChooseAdapter(this, mlist);
        activityTousuListview.setAdapter(adapter);
        activityTousuListview.setOnItemClickListener(new TouSuAty$1(this));
    }

    @Override
    public void initView() {
    }

    @Override
    public void viewClick(View v) {
    }

    @OnClick(R.id.activity_tousu_commit)
    public void onClick() {
        // With nothing ticked, only a toast is shown and no request is sent.
        if (chosenReasons.size() <= 0) {
            ToastUtil.getNormalToast(getBaseContext(), "请选择投诉的原因！");
            return;
        }
        // The ticked reasons, in tap order, joined with commas.
        value = TextUtils.join(",", chosenReasons);
        // A new presenter and callback are made on each accepted tap, so every accepted tap sends
        // its own request.
        touSuPresenter = new TouSuPresenter(this, new TouSuAty$2(this));
        // After ticking 故意绕路 and then 服务态度差, value is "故意绕路,服务态度差". The free text is sent as typed
        // and may be empty.
        touSuPresenter.tousuAsyncTask(order_id, 0, driver_id, value, activityTousuContent.getText().toString());
    }
}
