package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.TousuChooseAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.TouSuPresenter;
import net.galtenex.gongwucang.widget.NoScrollListView;

/**
 * Complaint screen. onCreate, initView, viewClick and onClick are native. TouSuAty$1 reads
 * adapter, mlist and list directly, so these fields must stay package-visible.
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
     * Every choice, indexed like the list rows. list gets the ticked entries in the order they
     * were tapped.
     */
    List<String> mlist = new ArrayList<>();
    List<String> list = new ArrayList<>();
    boolean isflaf = true;
    TousuChooseAdapter adapter;

    TouSuPresenter touSuPresenter;

    // Registers the native implementations of the methods below
    static {
        fixHelper.fixfunc(new int[]{2099, 2100, 2101, 2102});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void initView();

    @Override
    public native void viewClick(View v);

    @OnClick(R.id.activity_tousu_commit)
    public native void onClick();
}
