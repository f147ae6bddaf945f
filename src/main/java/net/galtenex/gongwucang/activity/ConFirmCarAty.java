package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ali.fixHelper;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.ConFirmCarAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.Pickers2;
import net.galtenex.gongwucang.presenter.implement.ConFirmPresenter;
import net.galtenex.gongwucang.widget.NoScrollListView;

import org.json.JSONArray;

public class ConFirmCarAty extends BaseActivity {
    @Bind(R.id.comfirm_car_start_time)
    TextView comfirmCarStartTime;
    @Bind(R.id.comfirm_car_start_time_w)
    TextView comfirmCarStartTimeW;
    @Bind(R.id.comfirm_car_start_price)
    TextView comfirmCarStartPrice;
    @Bind(R.id.comfirm_car_end_time)
    TextView comfirmCarEndTime;
    @Bind(R.id.comfirm_car_end_time_w)
    TextView comfirmCarEndTimeW;
    @Bind(R.id.comfirm_car_numdays)
    TextView comfirmCarNumdays;
    @Bind(R.id.confirm_car_listview)
    NoScrollListView confirmCarListview;
    @Bind(R.id.comfirm_car_start_commit)
    TextView comfirmCarStartCommit;

    @Bind(R.id.comfirm_car_start_appoinment)
    TextView comfirmCarStartAppoinment;
    @Bind(R.id.comfirm_car_end_appoinment)
    TextView comfirmCarEndAppoinment;


    ConFirmCarAdapter adapter;
    JSONArray array;
    @Bind(R.id.jiashou)
    TextView jiashou;
    String endappoint, startappoint, TarenName, TarenPhone, remarks, location, Type, starttime, endtime, coupon_id;
    double longitude, latitude;
    int wangfan, brandFlag, numday, chushi;
    long startDate, endDate;
    ArrayList<Pickers2.DataBean> brandInfos;

    ConFirmPresenter conFirmPresenter;
    double db = 0.0;
    String ff;
    double price = 0.0;

    static {
        fixHelper.fixfunc(new int[]{3584, 3585, 3586});
    }

    @Override
    public native void viewClick(View v);

    @Override
    public native void initView();

    @Override
    protected native void onCreate(Bundle savedInstanceState);
}
