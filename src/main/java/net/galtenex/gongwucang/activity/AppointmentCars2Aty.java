/*
 * Books vehicles by the hour. It loads vehicle types through CarsType2Presenter into a grid, lets
 * the user pick a vehicle and its sub-type, a start time and a duration, and keeps a running price
 * in totalPrice, shown in chooseCarFuturePrices. Selection state lives in three places that must
 * stay in step: the checkbox on each grid holder, the isFlag of each Pickers2.DataBean, and the
 * brandInfos list of selected beans. Unit prices come from updateUnitPrice or
 * updateBrandUnitPrice, which pick a price field by timeLong, so a change of duration rebuilds the
 * total from brandInfos. Coupon and pick-up address return through onActivityResult, and the order
 * button packs everything into extras for ConFirmCarAty.
 */
package net.galtenex.gongwucang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.CarsChoose2Adapter;
import net.galtenex.gongwucang.adapter.ZuChe2Adapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.Pickers2;
import net.galtenex.gongwucang.presenter.implement.CarsType2Presenter;
import net.galtenex.gongwucang.presenter.view.ICarsType2View;
import net.galtenex.gongwucang.utils.Arith;
import net.galtenex.gongwucang.utils.FormatUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.wheel.DatePicker;
import net.galtenex.gongwucang.wheel.DatePicker2;
import net.galtenex.gongwucang.wheel.TimePicker;
import net.galtenex.gongwucang.widget.ClearEditText;
import net.galtenex.gongwucang.widget.NoScrollGridView;

public class AppointmentCars2Aty extends BaseActivity {
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.choose_car_coupon_price)
    TextView chooseCarCouponPrice;
    @Bind(R.id.choose_car_coupon)
    LinearLayout chooseCarCoupon;
    @Bind(R.id.choose_car_future_prices)
    TextView chooseCarFuturePrices;
    @Bind(R.id.choose_car_gridview)
    NoScrollGridView chooseCarGridview;
    @Bind(R.id.choose_car_order_commit)
    TextView chooseCarOrderCommit;
    @Bind(R.id.tv_gryc)
    TextView tv_gryc;
    @Bind(R.id.tv_tryc)
    TextView tv_tryc;
    @Bind(R.id.choose_car_rider_name)
    LinearLayout chooseCarRiderName;
    @Bind(R.id.choose_car_rider_phone)
    LinearLayout chooseCarRiderPhone;
    @Bind(R.id.choose_car_chushiinfo)
    CheckBox chooseCarChushiinfo;
    @Bind(R.id.choose_car_wangfaninfo)
    CheckBox chooseCarWangfaninfo;
    @Bind(R.id.choose_car_wangfaninfoll)
    LinearLayout chooseCarWangfaninfoll;
    @Bind(R.id.choose_car_price_terms)
    LinearLayout chooseCarPriceTerms;
    @Bind(R.id.choose_car_xian)
    TextView chooseCarXian;
    @Bind(R.id.choose_car_xian2)
    TextView chooseCarXian2;
    @Bind(R.id.choose_car_start_location)
    TextView chooseCarStartLocation;
    @Bind(R.id.choose_car_start_time)
    TextView chooseCarStartTime;
    @Bind(R.id.choose_car_times)
    TextView chooseCarTimes;
    @Bind(R.id.taren_name)
    ClearEditText tarenName;
    @Bind(R.id.taren_phone)
    ClearEditText tarenPhone;
    @Bind(R.id.beizhu)
    ClearEditText beizhu;
    @Bind(R.id.ggggg)
    LinearLayout priceBar;
    /**
     * Wheels and buttons of the start-time dialog. Showpopwindou assigns them anew each time it
     * builds that dialog, so they refer to the latest one.
     */
    private TimePicker tp_test;
    private DatePicker dp_test;
    private Calendar calendar_start;
    private Button btnSubmit;
    private Button btnCancel;
    /**
     * False while tv_gryc is chosen and true while tv_tryc is chosen. True shows the other-person
     * rows and makes their name and phone required when the order is placed.
     */
    private boolean brandFlag = false;
    /**
     * The beans added here are the same objects held in pickers.getData(), so setIsFlag and
     * setPosition calls made through either side are seen by both.
     */
    private ArrayList<Pickers2.DataBean> brandInfos = new ArrayList<>();//保存选中的车型信息
    /**
     * Parses the text built from the select fields. A single-digit month, day, hour or minute
     * still parses, because the fields are separated by '-', ' ' and ':'.
     */
    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ZuChe2Adapter.ViewHolder mHolder;
    /**
     * Start and end of the booking. Every path that sets either one keeps endDate at startDate
     * plus timeLong hours.
     */
    Date endDate = null;
    Date startDate = null;
    /**
     * Booking length in hours, 3 at start. It chooses which price field updateUnitPrice and
     * updateBrandUnitPrice read, and those two methods cover only the values 2 to 24.
     */
    int timeLong = 3;
    private ZuChe2Adapter.ViewHolder mOldHolder;
    /**
     * -100 marks that nothing has been selected yet, a value no grid position can equal.
     */
    private int mOldPosition = -100;
    /**
     * unitPrice is scratch: each price-update call overwrites it and the caller uses it right
     * away. totalPrice is the running sum shown in chooseCarFuturePrices.
     */
    Double unitPrice = 0.0;
    Double totalPrice = 0.0;
    private PopupWindow pw;
    private Calendar calendar_end;
    /**
     * mAddress and mCity come from the starting intent. addresss holds the address returned by the
     * search screen.
     */
    String addresss, mAddress, mCity;
    /**
     * Pick-up coordinates, 0 when the extra is missing. They are sent both to the address search
     * and to the order screen.
     */
    Double lon, lat;
    String TarenName;
    String TarenPhone;

    private ImageLoader imageLoaderPop = ImageLoader.getInstance();
    /**
     * Popup vehicle images fall back to daily_car_b when the URL is empty or loading fails, and
     * they are cached in memory and on disk.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.daily_car_b)
            .showImageOnFail(R.mipmap.daily_car_b)
            .cacheInMemory(true).cacheOnDisc(true).build();
    /**
     * Pending date and time from the start-time wheels, with the month 1-based to match sd's
     * pattern. They are seeded from calendar_start each time the dialog opens.
     */
    int selectYear;
    int selectMonth;
    int selectDay;
    int selectMinute;
    int selectHour;
    /**
     * Sub-type popup for the vehicle currently selected. Null means the next dropdown tap builds
     * it with addShop.
     */
    PopupWindow subTypePopup;
    /**
     * Last response that came back with code 1. It stays null until then, and the grid has no
     * adapter before it arrives.
     */
    Pickers2 pickers;
    /**
     * Closes this screen when a broadcast with action FINISH_FROMORDERPAYATY arrives. onCreate
     * registers it and onDestroy removes it.
     */
    private BroadcastReceiver broadcastReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    /**
     * Duration popup. It is set to null after either of its buttons dismisses it.
     */
    PopupWindow pw1;
    /**
     * Coupon id from the coupon screen, passed to the order screen as received. It is null if no
     * coupon came back.
     */
    String coupon_id;
    ZuChe2Adapter zuCheAdapter;
    CarsType2Presenter carstype;

    /**
     * broadcastReceive is set where it is declared and never reassigned, so the check passes and
     * the receiver registered in onCreate is removed. unregisterReceiver throws if onCreate never
     * reached registerReceiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceive != null) {
            unregisterReceiver(broadcastReceive);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_car_viewpager2);
        // Binding must follow setContentView, because the binder looks the views up in the content
        // just set. It must also come before every use of a bound field below.
        ButterKnife.bind(this);
        chooseCarTimes.setClickable(true);
        chooseCarStartTime.setClickable(true);
        Intent intent = getIntent();
        // lat and lon become 0 when their extras are missing. mAddress is shown as the pick-up
        // place further down.
        mAddress = intent.getStringExtra("mAddress");
        mCity = intent.getStringExtra("mCity");
        lat = intent.getDoubleExtra("lat", 0);
        lon = intent.getDoubleExtra("lon", 0);
        brandInfos.clear();
        // The presenter reports back through this callback. Only onCarsTypeStart acts on the
        // result.
        carstype = new CarsType2Presenter(this, new ICarsType2View() {
            @Override
            public void onAccessTokenError(Throwable throwable) {

            }

            @Override
            public void onCarsTypeStart(@NonNull Pickers2 call) {
                // Code 1 fills the grid. Code 0 either logs the user out or shows the server
                // message. Any other code is ignored.
                if (call.getCode() == 1) {
                    pickers = call;
                    zuCheAdapter = new ZuChe2Adapter();
                    zuCheAdapter.setData(AppointmentCars2Aty.this, pickers.getData());
                    chooseCarGridview.setAdapter(zuCheAdapter);
                } else if (call.getCode() == 0) {
                    // This exact message triggers a logout: the login flag, uid and token are
                    // cleared, the push alias is emptied, and LoginActivity starts in a fresh
                    // task.
                    if (call.getMsg().equals("登录过期")) {
                        ToastUtil.getNormalToast(AppointmentCars2Aty.this, "登陆过期，请重新登陆");
                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                        PreferenceUtil.setEdit("token", "", getBaseContext());
                        MyApplication.getInstance().setJpushAlias("");
                        Intent intent = new Intent(AppointmentCars2Aty.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so
                        // Back cannot return to this screen or to the ones before it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
            }


        });
        // Starts the vehicle-type load. The grid stays empty until onCarsTypeStart gets code 1.
        carstype.carstypeAsyncTask(0);
        chooseCarChushiinfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The return-trip row is visible only while the departure box is checked. The
                // order button also ignores the return box when departure is unchecked.
                if (chooseCarChushiinfo.isChecked()) {
                    chooseCarWangfaninfoll.setVisibility(View.VISIBLE);
                } else {
                    chooseCarWangfaninfoll.setVisibility(View.GONE);
                }
            }
        });
        registerReceiver(broadcastReceive, new IntentFilter("FINISH_FROMORDERPAYATY"));
        chooseCarStartLocation.setText(mAddress);
        // nowtime holds seconds and must parse as a whole number, or parseLong throws. The start
        // is 7200 s, two hours, ahead: a stored 100000 gives 107200 s, which is 107200000 ms.
        startDate = new Date((Long.parseLong(PreferenceUtil.getValue("nowtime", this)) + 7200) * 1000);
        calendar_start = Calendar.getInstance();
        calendar_start.setTime(startDate);
        int minute = calendar_start.get(Calendar.MINUTE);
        int hour = calendar_start.get(Calendar.HOUR_OF_DAY);
        // Only the minute is zero-padded: hour 9 with minute 5 gives "9:05", and hour 14 with
        // minute 30 gives "14:30".
        String clock = hour + ":" + (minute < 10 ? ("0" + minute) : minute);
        // Calendar.MONTH counts from 0, hence the +1 before the month suffix.
        chooseCarStartTime.setText((calendar_start.get(Calendar.MONTH) + 1) + "月" + calendar_start.get(Calendar.DAY_OF_MONTH) + "日" + " " + FormatUtils.getWeekOfDate(startDate) + " " + clock);
        chooseCarTimes.setText(timeLong + "小时");
        // (timeLong + 2) hours after nowtime is the same as startDate plus timeLong hours. With
        // timeLong 3 and nowtime 100000, the end is 118000 s, which is 10800 s after the start.
        endDate = new Date((Long.parseLong(PreferenceUtil.getValue("nowtime", this)) + (timeLong + 2) * 60 * 60) * 1000);
        calendar_end = Calendar.getInstance();
        calendar_end.setTime(endDate);

        // A tap on an item whose checkbox is already checked does nothing. Tapping a different
        // item first unselects the previous one, so at most one vehicle is selected through the
        // grid.
        chooseCarGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The cast relies on ZuChe2Adapter storing its ViewHolder as the tag of each item
                // view.
                mHolder = (ZuChe2Adapter.ViewHolder) view.getTag();

                if (!mHolder.cars_item_checkbox.isChecked()) {
                    if (mOldPosition != position) {
                        // The cached sub-type popup belongs to the old vehicle.
                        subTypePopup = null;
                        if (mOldHolder != null) {
                            // 不是同一item那么将旧的holder里item的checkbox设为未选中状态  
                            selectItem(mOldPosition, mOldHolder);
                        }
                    }
                    // Remembered so that the next tap on a different item can unselect this one.
                    selectItem(position, mHolder);
                    mOldPosition = position;
                    mOldHolder = mHolder;

                    // The dropdown opens the sub-type popup only for vehicles with more than one
                    // sub-type. A popup of this vehicle still cached, for example one closed by an
                    // outside touch, is shown again instead of rebuilt.
                    mHolder.cars_item_xiala.setClickable(true);
                    // Both brandFlag branches below run the same steps.
                    mHolder.cars_item_xiala.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (brandFlag) {
                                if (subTypePopup == null) {
                                    if (pickers.getData().get(position).getSub().size() > 1) {
                                        // addShop has to run first, because it is what assigns
                                        // subTypePopup.
                                        addShop(pickers.getData().get(position), position);
                                        subTypePopup.showAtLocation(priceBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    }
                                } else {
                                    subTypePopup.showAtLocation(priceBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            } else {
                                if (subTypePopup == null) {
                                    if (pickers.getData().get(position).getSub().size() > 1) {
                                        addShop(pickers.getData().get(position), position);
                                        subTypePopup.showAtLocation(priceBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    }
                                } else {
                                    subTypePopup.showAtLocation(priceBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 设置选中状态并处理未选中状态
     *
     * @param holder
     */
    private void selectItem(final int position, ZuChe2Adapter.ViewHolder holder) {
        // 取反显示  
        holder.cars_item_checkbox.toggle();
        // The dropdown handler is removed on every toggle. The grid click listener puts it back
        // only on the holder it has just selected.
        holder.cars_item_xiala.setOnClickListener(null);
        holder.cars_item_xiala.setClickable(false);
        // Computed before the branch so that both the subtraction and the addition use this
        // vehicle's price for its current sub-type and timeLong.
        updateUnitPrice(position);
        // After the toggle, an unchecked box means this call deselected the vehicle. The adapter
        // map is written with the opposite value: true after a deselect and false after a select.
        if (!holder.cars_item_checkbox.isChecked()) {
            // 将CheckBox的选中状态记录下来  
            zuCheAdapter.getIsSelected().put(position, true);
            pickers.getData().get(position).setIsFlag(false);
            //更新总价
            totalPrice = totalPrice - Arith.mul(unitPrice, Double.parseDouble(pickers.getData().get(position).getNum()));
            brandInfos.remove(pickers.getData().get(position));
        } else if (holder.cars_item_checkbox.isChecked()) {
            // 调整选定条目  
            // 将CheckBox的选中状态记录下来  
            zuCheAdapter.getIsSelected().put(position, false);
            pickers.getData().get(position).setIsFlag(true);
            //更新总价
            totalPrice = totalPrice + unitPrice * Double.parseDouble(pickers.getData().get(position).getNum());
            brandInfos.add(pickers.getData().get(position));
            // Bus and minibus force a five-hour booking. The end becomes the start plus five hours.
            // The total is rebuilt from every flagged vehicle at the new rate.
            if ("大巴".equals(pickers.getData().get(position).getName()) || "中巴".equals(pickers.getData().get(position).getName())) {
                timeLong = 5;
                chooseCarTimes.setText(timeLong + "小时");
                endDate = new Date(startDate.getTime() + timeLong * 3600 * 1000);
                calendar_end.setTime(endDate);
                totalPrice = 0.0;
                // Only flagged entries count. updateBrandUnitPrice reads by index into brandInfos,
                // not by grid position.
                for (int k = 0; k < brandInfos.size(); k++) {
                    if (brandInfos.get(k).getIsFlag()) {
                        updateBrandUnitPrice(k);
                        totalPrice = totalPrice + unitPrice * Double.parseDouble(brandInfos.get(k).getNum());
                    }
                }

            }
        }

        // Concatenating a Double into a string shows a decimal point, for example 450.0. The order
        // button parses this text back.
        chooseCarFuturePrices.setText(totalPrice + "");

    }

    @Override
    public void initView() {
    }

    @Override
    @OnClick({R.id.choose_car_price_terms, R.id.tv_tryc, R.id.tv_gryc, R.id.choose_car_order_commit, R.id.choose_car_coupon, R.id.choose_car_start_location, R.id.choose_car_times, R.id.choose_car_start_time, R.id.iv_return})
    public void onClick(View view) {
        String money;
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // tv_gryc hides the four other-person views and clears brandFlag, so the order sends
            // an empty name and phone. The colours move the highlight to this tab.
            case R.id.tv_gryc:
                tv_gryc.setBackgroundResource(R.drawable.bg_rectangle_b);//可以通过设置状态标识来实现
                tv_tryc.setBackgroundResource(R.color.transparent);

                tv_gryc.setTextColor(getResources().getColor(R.color.orange1));
                tv_tryc.setTextColor(getResources().getColor(R.color.white));

                chooseCarRiderName.setVisibility(View.GONE);
                chooseCarRiderPhone.setVisibility(View.GONE);
                chooseCarXian.setVisibility(View.GONE);
                chooseCarXian2.setVisibility(View.GONE);
                brandFlag = false;
                break;
            // The reverse of tv_gryc: it shows the four views and sets brandFlag, which turns on
            // the name and phone checks at order time.
            case R.id.tv_tryc:
                tv_tryc.setBackgroundResource(R.drawable.bg_rectangle_b);//可以通过设置状态标识来实现
                tv_gryc.setBackgroundResource(R.color.transparent);

                tv_gryc.setTextColor(getResources().getColor(R.color.white));
                tv_tryc.setTextColor(getResources().getColor(R.color.orange1));

                chooseCarRiderName.setVisibility(View.VISIBLE);
                chooseCarRiderPhone.setVisibility(View.VISIBLE);
                chooseCarXian.setVisibility(View.VISIBLE);
                chooseCarXian2.setVisibility(View.VISIBLE);
                brandFlag = true;
                break;
            case R.id.choose_car_start_time://日期选择开始时间
                Showpopwindou();

                break;
            case R.id.choose_car_times://预计出车时长
                Showpopwindou_ycsc();
                break;

            case R.id.choose_car_start_location://选择取车定位

                // The current coordinates, city and address seed the search. The reply comes back
                // in onActivityResult under ADDRESS.
                Intent intent1 = new Intent(this, SearchAddress2Activity.class);
                intent1.putExtra("lon", lon);
                intent1.putExtra("lat", lat);
                intent1.putExtra("city", mCity);
                intent1.putExtra("address", mAddress);
                startActivityForResult(intent1, ADDRESS);
                break;
            case R.id.choose_car_coupon://设置优惠卷
                // The coupon screen gets the total as displayed text. Its reply arrives under
                // REAULTCOUPON.
                Intent intent = new Intent(this, AvailableCouponAty.class);
                intent.putExtra("price", chooseCarFuturePrices.getText().toString());
                startActivityForResult(intent, REAULTCOUPON);
                break;
            case R.id.choose_car_price_terms:
                startActivity(new Intent(this, PriceExplain2Aty.class));
                break;
            case R.id.choose_car_order_commit://下单支付
                // A stored balance below 0 blocks the order. A null value skips the check, and a
                // non-numeric one makes parseDouble throw.
                money = PreferenceUtil.getValue("money", this);
                if (money != null) {
                    if (Double.parseDouble(money) < 0) {
                        ToastUtil.getNormalToast(this, "您账户已欠费，请充値后再来下单！");
                        break;
                    }
                }
                // At least one vehicle must be in brandInfos. Each failed check below shows a
                // toast and breaks out of the switch before startActivity.
                if (brandInfos.size() > 0) {
                    Intent i = new Intent(this, ConFirmCarAty.class);
                    // ffla mirrors brandFlag as 0 or 1. In tv_tryc mode the name must be non-empty
                    // and the phone must pass isMobileNO.
                    if (!brandFlag) {
                        ffla = 0;
                        TarenName = "";
                        TarenPhone = "";
                    } else {
                        ffla = 1;
                        TarenName = tarenName.getText().toString();
                        TarenPhone = tarenPhone.getText().toString();
                        if (StringUtils.isEmpty(TarenName)) {
                            ToastUtil.getNormalToast(this, "请填写他人姓名");
                            break;
                        } else {
                            if (!StringUtils.isMobileNO(TarenPhone)) {
                                ToastUtil.getNormalToast(this, "请填写他人正确联系方式");
                                break;
                            }
                        }
                    }
                    // chushi and wangfan are sent as 0 or 1; a return trip counts only with the
                    // departure box checked.
                    if (chooseCarChushiinfo.isChecked()) {
                        chushi = 1;
                        if (chooseCarWangfaninfo.isChecked()) {
                            wangfan = 1;
                        } else {
                            wangfan = 0;
                        }
                    } else {
                        chushi = 0;
                        wangfan = 0;
                    }
                    // A remark is required in both modes.
                    if (StringUtils.isEmpty(beizhu.getText().toString())) {
                        ToastUtil.getNormalToast(this, "请填写备注信息");
                        break;
                    } else {
                        i.putExtra("remarks", beizhu.getText().toString());
                    }
                    // Dates go as month-and-day text, and times as the weekday plus H:mm with the
                    // same minute padding as onCreate. startDate and endDate go as epoch seconds.
                    i.putExtra("startappoint", (calendar_start.get(Calendar.MONTH) + 1) + "月" + calendar_start.get(Calendar.DAY_OF_MONTH) + "日");
                    i.putExtra("endappoint", (calendar_end.get(Calendar.MONTH) + 1) + "月" + calendar_end.get(Calendar.DAY_OF_MONTH) + "日");
                    i.putExtra("brandFlag", ffla);
                    i.putExtra("TarenName", TarenName);
                    i.putExtra("TarenPhone", TarenPhone);
                    i.putExtra("starttime", FormatUtils.getWeekOfDate(startDate) + " " + calendar_start.get(Calendar.HOUR_OF_DAY) + ":" + (calendar_start.get(Calendar.MINUTE) < 10 ? ("0" + calendar_start.get(Calendar.MINUTE)) : calendar_start.get(Calendar.MINUTE)));
                    i.putExtra("endtime", FormatUtils.getWeekOfDate(endDate) + " " + calendar_end.get(Calendar.HOUR_OF_DAY) + ":" + (calendar_end.get(Calendar.MINUTE) < 10 ? ("0" + calendar_end.get(Calendar.MINUTE)) : calendar_end.get(Calendar.MINUTE)));
                    i.putExtra("endDate", endDate.getTime() / 1000);
                    i.putExtra("startDate", startDate.getTime() / 1000);
                    // numday carries timeLong, a number of hours.
                    i.putExtra("numday", timeLong);
                    i.putExtra("location", chooseCarStartLocation.getText().toString());
                    i.putExtra("longitude", lon);
                    i.putExtra("latitude", lat);
                    // brandInfos goes in as a Serializable extra, together with the beans it
                    // holds.
                    i.putExtra("brandInfos", brandInfos);
                    // With no coupon chosen, ff is null and is sent as "0". coupon_id and Type
                    // then stay null.
                    if (ff == null || StringUtils.isEmpty(ff)) {
                        ff = "0";
                    }
                    // Parsed back from the label set by totalPrice + "", so that label must stay a
                    // plain number.
                    i.putExtra("price", Double.parseDouble(chooseCarFuturePrices.getText().toString()));
                    i.putExtra("coupon_id", coupon_id);
                    i.putExtra("ff", ff);
                    i.putExtra("Type", Type);
                    i.putExtra("chushi", chushi);
                    i.putExtra("wangfan", wangfan);
                    startActivity(i);
                } else {
                    ToastUtil.getNormalToast(this, "请选择车辆");
                }

                break;
        }
    }

    /**
     * Maps timeLong to a price getter by letter: 2 hours reads price_b, 3 reads price_c, and so on
     * up to 24 with price_x. The sub-type used is the index that the vehicle's getPosition
     * returns. For any timeLong outside 2 to 24, unitPrice keeps its previous value.
     */
    private void updateUnitPrice(int position) {
        Log.i("AppointmentCars2Aty", "========TT: position=" + position);
        switch (timeLong) {
            case 2:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_b());
                break;
            case 3:
                // Example: timeLong 3 on a vehicle whose getPosition is 1 parses
                // getSub().get(1).getPrice_c().
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_c());
                break;
            case 4:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_d());
                break;
            case 5:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_e());
                break;
            case 6:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_f());
                break;
            case 7:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_g());
                break;
            case 8:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_h());
                break;
            case 9:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_i());
                break;
            case 10:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_j());
                break;
            case 11:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_k());
                break;
            case 12:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_l());
                break;
            case 13:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_m());
                break;
            case 14:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_n());
                break;
            case 15:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_o());
                break;
            case 16:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_p());
                break;
            case 17:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_q());
                break;
            case 18:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_r());
                break;
            case 19:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_s());
                break;
            case 20:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_t());
                break;
            case 21:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_u());
                break;
            case 22:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_v());
                break;
            case 23:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_w());
                break;
            case 24:
                unitPrice = Double.parseDouble(pickers.getData().get(position).getSub().get(pickers.getData().get(position).getPosition()).getPrice_x());
                break;
        }
    }

    /**
     * Uses the same hour-to-getter mapping as updateUnitPrice, but position indexes brandInfos, so
     * the loops that rebuild the total can walk the selected list directly.
     */
    private void updateBrandUnitPrice(int position) {
        switch (timeLong) {
            case 2:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_b());
                break;
            case 3:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_c());
                break;
            case 4:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_d());
                break;
            case 5:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_e());
                break;
            case 6:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_f());
                break;
            case 7:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_g());
                break;
            case 8:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_h());
                break;
            case 9:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_i());
                break;
            case 10:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_j());
                break;
            case 11:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_k());
                break;
            case 12:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_l());
                break;
            case 13:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_m());
                break;
            case 14:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_n());
                break;
            case 15:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_o());
                break;
            case 16:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_p());
                break;
            case 17:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_q());
                break;
            case 18:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_r());
                break;
            case 19:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_s());
                break;
            case 20:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_t());
                break;
            case 21:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_u());
                break;
            case 22:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_v());
                break;
            case 23:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_w());
                break;
            case 24:
                unitPrice = Double.parseDouble(brandInfos.get(position).getSub().get(brandInfos.get(position).getPosition()).getPrice_x());
                break;
        }
    }

    /**
     * Builds the sub-type popup for brand at grid position posi and stores it in subTypePopup
     * without showing it; the caller shows it. The grid inside keeps one pending choice, held as
     * the single entry of list.
     */
    private void addShop(final Pickers2.DataBean brand, final int posi) {

        // 加载布局
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater
                .inflate(R.layout.item_popupwindow_spec,
                        null);
        final ImageView iv_pop_image = (ImageView) mMenuView.findViewById(R.id.iv_pop_image);
        TextView tv_pop_title = (TextView) mMenuView.findViewById(R.id.tv_pop_title);
        final TextView tv_pop_yixuan = (TextView) mMenuView.findViewById(R.id.tv_pop_yixuan);
        LinearLayout iv_exit = (LinearLayout) mMenuView.findViewById(R.id.iv_exit);
        final NoScrollGridView gv_cars_grid = (NoScrollGridView) mMenuView.findViewById(R.id.gv_cars_grid);
        Button bt_pop_submit = (Button) mMenuView.findViewById(R.id.bt_pop_submit);
        // The image is the logo of the brand's current sub-type, addressed as a path under
        // HOST_BASE_URL.
        imageLoaderPop.displayImage(ApiDefine.HOST_BASE_URL + brand.getSub().get(brand.getPosition()).getLogo(), iv_pop_image, options);
        tv_pop_title.setText(brand.getName());
        // The label, the adapter's selection and list all start at sub-type 0.
        tv_pop_yixuan.setText(brand.getSub().get(0).getName());
        final List<Pickers2.DataBean.SubBean> carsBeans = brand.getSub();
        final List<Pickers2.DataBean.SubBean> list = new ArrayList<>();
        final CarsChoose2Adapter chooseAdapter = new CarsChoose2Adapter(getBaseContext(), carsBeans);
        gv_cars_grid.setAdapter(chooseAdapter);
        chooseAdapter.addSelected(0);
        list.clear();
        list.add(carsBeans.get(0));
        gv_cars_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the tapped index into the sub bean, which is where submit reads the
                // choice back from.
                carsBeans.get(position).setPosition(position);
                // Tapping the chosen entry clears list. Tapping another entry replaces list's
                // single entry.
                if (chooseAdapter.isItemSelected(position)) {
                    chooseAdapter.removeSelected(position);
                    list.remove(carsBeans.get(position));
                } else {
                    chooseAdapter.addSelected(position);
                    list.clear();
                    list.add(carsBeans.get(position));
                }
                // While list is empty, the label and image keep the last choice shown.
                if (list.size() > 0) {
                    tv_pop_yixuan.setText(list.get(0).getName());
                    imageLoaderPop.displayImage(ApiDefine.HOST_BASE_URL + list.get(0).getLogo(), iv_pop_image, options);//设置logo
                }
                chooseAdapter.notifyDataSetChanged();
            }
        });
        // Closing drops the cached popup, so the next dropdown tap rebuilds it from the data.
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subTypePopup != null && subTypePopup.isShowing()) {
                    subTypePopup.dismiss();
                    subTypePopup = null;
                }
            }
        });
        bt_pop_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list shows a toast and leaves the popup open.
                if (list.size() > 0) {
                    // The chosen index becomes the vehicle's position. The total is then replaced,
                    // not adjusted, by that sub-type's unit price times the vehicle count, and the
                    // vehicle is flagged.
                    subPosition = list.get(0).getPosition();
                    brand.setPosition(subPosition);
                    Log.i("AppointmentCarsAty", "========onClick: a===" + subPosition);
                    totalPrice = 0.0;
                    updateUnitPrice(posi);
                    // Example: a unit price of 200 with num "3" sets the total to 600, whatever it
                    // was before. brandInfos is not touched here.
                    totalPrice = unitPrice * Double.parseDouble(pickers.getData().get(posi).getNum());
                    chooseCarFuturePrices.setText(totalPrice + "");
                    pickers.getData().get(posi).setIsFlag(true);
                    // Writes the same map value that selectItem writes on select, then refreshes
                    // the grid.
                    zuCheAdapter.getIsSelected().put(posi, false);
                    zuCheAdapter.notifyDataSetChanged();
                    if (subTypePopup != null && subTypePopup.isShowing()) {
                        subTypePopup.dismiss();
                        subTypePopup = null;
                    }
                } else {
                    ToastUtil.getNormalToast(AppointmentCars2Aty.this, "请选择车的类型");
                }

            }
        });
        // 实例化PopupWindow
        subTypePopup = new PopupWindow();
        // Full width and content height, focusable so it takes key input, over a translucent black
        // ColorDrawable.
        subTypePopup.setContentView(mMenuView);
        subTypePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        subTypePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        subTypePopup.setFocusable(true);
        subTypePopup.setAnimationStyle(R.drawable.out);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        subTypePopup.setBackgroundDrawable(dw);

    }


    /**
     * Moves the total by one unit price, and only for a flagged vehicle: type 1 subtracts, type 2
     * adds, and other types change nothing. Example: total 300, unit price 150 and type 2 give
     * 450. The label is refreshed even when the vehicle is not flagged.
     */
    public void stepTotalPrice(int position, int type) {
        if (pickers.getData().get(position).getIsFlag()) {
            updateUnitPrice(position);
            if (type == 1) {
                totalPrice = totalPrice - unitPrice;
            } else if (type == 2) {
                totalPrice = totalPrice + unitPrice;
            }
        }
        chooseCarFuturePrices.setText(totalPrice + "");

    }

    /**
     * Shows the duration picker. Nothing changes until submit; cancel, or a refused pick, leaves
     * timeLong, the dates and the total as they were.
     */
    private void Showpopwindou_ycsc() {
        //底部弹出时间选择器
        View view = View.inflate(this, R.layout.dialog_select_time2, null);
        DatePicker2 dp_test2 = (DatePicker2) view.findViewById(R.id.dp_test);
        Button btnCance = (Button) view.findViewById(R.id.btnCancel);
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        // The pick counts only on submit; it starts at 3 hours.
        final int[] picked = {3};
        dp_test2.setOnChangeListener(new DatePicker2.OnChangeListener() {
            @Override
            public void onChange(String hours) {
                // The hour count is the number before "小时", e.g. "12小时" gives 12.
                picked[0] = Integer.parseInt(hours.substring(0, hours.indexOf("小时")));

            }
        });
        // The constructor's last argument already makes the popup focusable; it is set again just
        // below.
        pw1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        pw1.setFocusable(true);
        pw1.setAnimationStyle(R.drawable.out);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        pw1.setBackgroundDrawable(dw);
        pw1.showAtLocation(priceBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept so that a refused pick can be undone.
                int before = timeLong;
                timeLong = picked[0];
                // A bus or minibus as the first selected vehicle needs at least five hours. A
                // shorter pick is refused, the dialog closes and timeLong keeps its value.
                if (timeLong < 5 && brandInfos.size() != 0) {
                    if ("中巴".equals(brandInfos.get(0).getName()) || "大巴".equals(brandInfos.get(0).getName())) {
                        ToastUtil.getNormalToast(AppointmentCars2Aty.this, "大巴或者中巴至少选择5小时");
                        if (pw1 != null && pw1.isShowing()) {
                            pw1.dismiss();
                            pw1 = null;
                        }
                        timeLong = before;
                    } else {
                        chooseCarTimes.setText(timeLong + "小时");
                        // timeLong * 3600 * 1000 is int arithmetic. Its largest value, for 24
                        // hours, is 86400000 ms, which is within int range. With timeLong 6 the
                        // end is 21600000 ms after the start.
                        endDate = new Date(startDate.getTime() + timeLong * 3600 * 1000);
                        calendar_end.setTime(endDate);
                        totalPrice = 0.0;
                        Log.i("AppointmentCars2Aty", "========onOptionsSelect: brandInfos.size()=" + brandInfos.size());
                        // The total is rebuilt from scratch at the new rate from every flagged
                        // entry in brandInfos.
                        for (int k = 0; k < brandInfos.size(); k++) {
                            if (brandInfos.get(k).getIsFlag()) {
                                updateBrandUnitPrice(k);
                                totalPrice = totalPrice + unitPrice * Double.parseDouble(brandInfos.get(k).getNum());
                            }
                        }

                        chooseCarFuturePrices.setText(totalPrice + "");
                        if (pw1 != null && pw1.isShowing()) {
                            pw1.dismiss();
                            pw1 = null;
                        }
                    }

                } else {
                    // A pick of 5 hours or more, or any pick with nothing selected, is accepted
                    // without the vehicle check.
                    chooseCarTimes.setText(timeLong + "小时");
                    endDate = new Date(startDate.getTime() + timeLong * 3600 * 1000);
                    calendar_end.setTime(endDate);
                    totalPrice = 0.0;
                    Log.i("AppointmentCars2Aty", "========onOptionsSelect: brandInfos.size()=" + brandInfos.size());
                    for (int k = 0; k < brandInfos.size(); k++) {
                        if (brandInfos.get(k).getIsFlag()) {
                            updateBrandUnitPrice(k);
                            totalPrice = totalPrice + unitPrice * Double.parseDouble(brandInfos.get(k).getNum());
                        }
                    }

                    chooseCarFuturePrices.setText(totalPrice + "");
                    if (pw1 != null && pw1.isShowing()) {
                        pw1.dismiss();
                        pw1 = null;
                    }
                }
            }
        });
        // Cancel discards the pick, and timeLong stays as it was.
        btnCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pw1 != null && pw1.isShowing()) {
                    pw1.dismiss();
                    pw1 = null;
                }
            }
        });


    }

    /**
     * Shows the start-time picker, seeded with the current start so that submitting unchanged
     * wheels keeps it.
     */
    private void Showpopwindou() {
        //底部弹出时间选择器
        View view = View.inflate(this, R.layout.dialog_select_time, null);
        selectYear = calendar_start.get(Calendar.YEAR);
        selectMonth = calendar_start.get(Calendar.MONTH) + 1;
        selectDay = calendar_start.get(Calendar.DAY_OF_MONTH);
        selectMinute = calendar_start.get(Calendar.MINUTE);
        selectHour = calendar_start.get(Calendar.HOUR_OF_DAY);
        dp_test = (DatePicker) view.findViewById(R.id.dp_test);
        tp_test = (TimePicker) view.findViewById(R.id.tp_test);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        // The wheels only update the select fields; nothing else changes until submit.
        dp_test.setOnChangeListener(new DatePicker.OnChangeListener() {
            @Override
            public void onChange(int year, int month, int maxDay, int day) {

                selectYear = year;
                selectMonth = month;
                selectDay = day;

            }
        });
        tp_test.setOnChangeListener(new TimePicker.OnChangeListener() {
            @Override
            public void onChange(int hour, int minute) {
                selectHour = hour;
                selectMinute = minute;
            }
        });

        pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        pw.setFocusable(true);
        pw.setAnimationStyle(R.drawable.out);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        pw.setBackgroundDrawable(dw);
        pw.showAtLocation(priceBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built without zero padding, which sd still parses.
                String tmp = selectYear + "-" + selectMonth + "-" + selectDay + " " + selectHour + ":" + selectMinute;
                try {
                    Date date = sd.parse(tmp);
                    // Accepted only if strictly more than 3600 s after nowtime. With nowtime
                    // 100000, a pick at 103600 s is refused and one at 103660 s is kept.
                    if ((date.getTime() / 1000) - (Long.parseLong(PreferenceUtil.getValue("nowtime", AppointmentCars2Aty.this)) + 3600) > 0) {
                        startDate = date;
                        // timeLong is kept, so the end moves together with the start.
                        endDate = new Date(startDate.getTime() + timeLong * 3600 * 1000);
                        calendar_start.setTime(startDate);
                        calendar_end.setTime(endDate);

                        chooseCarStartTime.setText((calendar_start.get(Calendar.MONTH) + 1) + "月" + calendar_start.get(Calendar.DAY_OF_MONTH) + "日" + " " + FormatUtils.getWeekOfDate(startDate) + " " + calendar_start.get(Calendar.HOUR_OF_DAY) + ":" + (calendar_start.get(Calendar.MINUTE) < 10 ? ("0" + calendar_start.get(Calendar.MINUTE)) : calendar_start.get(Calendar.MINUTE)));
                        if (pw != null && pw.isShowing()) {
                            pw.dismiss();
                            pw = null;
                        }

                    } else {
                        // On refusal the select fields and wheels are reset to nowtime plus two
                        // hours, and startDate stays unchanged.
                        ToastUtil.getNormalToast(AppointmentCars2Aty.this, "请至少提前提前两小时进行预约");
                        // 获取或创建calendar
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date((Long.parseLong(PreferenceUtil.getValue("nowtime", AppointmentCars2Aty.this)) + 7200) * 1000));
                        selectYear = calendar.get(Calendar.YEAR);
                        selectMonth = calendar.get(Calendar.MONTH) + 1;
                        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
                        selectMinute = calendar.get(Calendar.MINUTE);
                        selectHour = calendar.get(Calendar.HOUR_OF_DAY);
                        dp_test.setMonth(selectMonth);
                        dp_test.setDay(selectDay);
                        dp_test.setHour(selectHour);
                        tp_test.setScrollUnits(selectHour, selectMinute);
                    }


                } catch (ParseException e) {
                    // A parse failure only prints the stack trace; the start is not changed.
                    e.printStackTrace();
                }
                // Reached after every outcome, so the popup closes whether the pick was accepted,
                // refused or failed to parse.
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                    pw = null;
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the start, the end and the select fields as they are.
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                    pw = null;
                }
            }

        });

    }

    /**
     * Coupon type from the coupon screen. "0" labels ff with 元, and any other value labels it with
     * 折.
     */
    String Type;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public static int REAULTCOUPON = 1, ADDRESS = 2;
    /**
     * Coupon value text from the coupon screen. The order button replaces null or empty with "0".
     */
    String ff;
    /**
     * Sub-type index last submitted in addShop's popup.
     */
    int subPosition = 0;
    /**
     * 0 or 1, copied from brandFlag when the order is placed.
     */
    int ffla = 0;
    /**
     * 0 or 1, set by the order button from the two checkboxes.
     */
    int chushi = 0;
    int wangfan = 0;

    @Override
    public void viewClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A coupon is taken only with data and RESULT_OK, and an address only with data and
        // RESULT_CANCELED. Each screen must reply with that code for its result to count.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == REAULTCOUPON) {
                ff = data.getStringExtra("ff");
                coupon_id = data.getStringExtra("coupon_id");
                Type = data.getStringExtra("type");
                if ("0".equals(Type)) {
                    chooseCarCouponPrice.setText("使用" + ff + "元优惠券");
                } else {
                    chooseCarCouponPrice.setText("使用" + ff + "折优惠券");
                }
            }

        } else if (data != null && resultCode == RESULT_CANCELED) {
            if (requestCode == ADDRESS) {
                // Only the label, lat and lon change. mAddress keeps its first value, so the next
                // search still starts from the address given at launch.
                addresss = data.getStringExtra("address");
                lat = data.getDoubleExtra("lat", 0);
                lon = data.getDoubleExtra("lon", 0);
                chooseCarStartLocation.setText(addresss);
            }
        }
    }
}
