/*
 * Confirms a car booking before it is ordered. onCreate reads the booking from the Intent, shows
 * its times and the amount due, builds the JSON list of chosen cars and prepares ConFirmPresenter
 * with ConFirmCarAty$1 as its listener. Clicking commit sends the booking fields, that JSON text
 * and the pre-coupon price to the presenter; the listener then reads payPrice, ff and Type from
 * this activity to open the payment screen. Everything the click sends is fixed in onCreate, which
 * is why the click listener is set last.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ali.fixHelper;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.ConFirmCarAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.Pickers2;
import net.galtenex.gongwucang.presenter.implement.ConFirmPresenter;
import net.galtenex.gongwucang.utils.Arith;
import net.galtenex.gongwucang.widget.NoScrollListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
    /**
     * Built once in onCreate and sent as text at commit. If a JSONException occurs, it keeps only
     * the cars put before the failure.
     */
    JSONArray array;
    @Bind(R.id.jiashou)
    TextView jiashou;
    String endappoint, startappoint, TarenName, TarenPhone, remarks, location, Type, starttime, endtime, coupon_id;
    double longitude, latitude;
    int wangfan, brandFlag, numday, chushi;
    long startDate, endDate;
    ArrayList<Pickers2.DataBean> brandInfos;

    ConFirmPresenter conFirmPresenter;
    double payPrice = 0.0;
    String ff;
    /**
     * Estimate before any coupon, taken from the Intent extra price; it is 0.0 when the extra is
     * absent.
     */
    double price = 0.0;

    static {
        fixHelper.fixfunc(new int[]{3584, 3585, 3586});
    }

    /**
     * Commit places the order: the estimate before the coupon as price_total, the coupon's id and
     * amount beside it.
     */
    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.comfirm_car_start_commit:
                // array must already exist here, which holds because onCreate builds it before
                // setting the listener. numday and price are sent as text, so 4 becomes "4".
                conFirmPresenter.confirmAsyncTask(brandFlag, TarenName, TarenPhone, startDate, endDate, "" + numday, remarks, location, longitude, latitude, array.toString(), "" + price, coupon_id, chushi, wangfan, ff);
                break;
        }
    }

    @Override
    public void initView() {
        setTitle("确认订单", "", false, 0, null);
    }

    /**
     * Shows the booking passed from AppointmentCars2Aty: start and end (day, week day, time), the
     * hours, the chosen cars and the amount to pay after the coupon (payPrice).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_confirm_car);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        remarks = intent.getStringExtra("remarks");
        startappoint = intent.getStringExtra("startappoint");
        endappoint = intent.getStringExtra("endappoint");
        brandFlag = intent.getIntExtra("brandFlag", 0);
        TarenName = intent.getStringExtra("TarenName");
        TarenPhone = intent.getStringExtra("TarenPhone");
        starttime = intent.getStringExtra("starttime");
        endtime = intent.getStringExtra("endtime");
        startDate = intent.getLongExtra("startDate", 0);
        endDate = intent.getLongExtra("endDate", 0);
        numday = intent.getIntExtra("numday", 0);
        location = intent.getStringExtra("location");
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        brandInfos = (ArrayList<Pickers2.DataBean>) intent.getSerializableExtra("brandInfos");
        price = intent.getDoubleExtra("price", 0);
        coupon_id = intent.getStringExtra("coupon_id");
        ff = intent.getStringExtra("ff");
        Type = intent.getStringExtra("Type");
        chushi = intent.getIntExtra("chushi", 0);
        wangfan = intent.getIntExtra("wangfan", 0);

        // starttime and endtime read "周X H:mm": the week day and the time go to their own views.
        comfirmCarStartAppoinment.setText(startappoint);
        // Needs a space in starttime, or index 1 fails with ArrayIndexOutOfBoundsException. For
        // "周三 9:30" the two views get "周三" and "9:30".
        comfirmCarStartTimeW.setText(starttime.split(" ")[0]);
        comfirmCarStartTime.setText(starttime.split(" ")[1]);
        comfirmCarEndAppoinment.setText(endappoint);
        comfirmCarEndTimeW.setText(endtime.split(" ")[0]);
        comfirmCarEndTime.setText(endtime.split(" ")[1]);
        comfirmCarNumdays.setText(numday + "小时");
        // The surcharge note is blank unless chushi is 1. With chushi 1, the text tells apart an
        // out-of-town round trip (wangfan 1) from an out-of-town trip only, each charged
        // separately.
        jiashou.setText(chushi == 1 ? (wangfan == 1 ? "出市往返，另行加收" : "出市，另行加收") : "");

        // Type "0" takes ff yuan off, another coupon type is a discount of ff tenths; no coupon
        // (Type null) pays the estimate.
        if ("0".equals(Type)) {
            // Worked examples: Type "0" with price 200 and ff "20" gives 180.0; another type with
            // ff "8" gives Arith.mul(200, 8) / 10 = 160.0. ff must parse as a double whenever Type
            // is not null, or parseDouble throws.
            payPrice = price - Double.parseDouble(ff);
        } else if (Type != null) {
            payPrice = Arith.mul(price, Double.parseDouble(ff)) / 10;
        } else {
            payPrice = price;
        }
        comfirmCarStartPrice.setText(payPrice + "");

        // class_str: one entry per chosen car class, with its chosen sub-type and count.
        array = new JSONArray();
        try {
            // brandInfos must not be null here. Each entry's getPosition indexes its sub list to
            // pick the chosen sub-type's id.
            for (Pickers2.DataBean brand : brandInfos) {
                JSONObject car = new JSONObject();
                car.put("class_id", brand.getId());
                car.put("sub_id", brand.getSub().get(brand.getPosition()).getId());
                car.put("num", brand.getNum());
                array.put(car);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new ConFirmCarAdapter(this, brandInfos);
        confirmCarListview.setAdapter(adapter);
        // Created before the commit listener is set on the next line, so a click always finds a
        // presenter.
        conFirmPresenter = new ConFirmPresenter(this, new ConFirmCarAty$1(this));
        comfirmCarStartCommit.setOnClickListener(this);
    }
}
