/*
 * Order detail screen of a rental order: OrderZuCheDetailedPresenter loads the order, and its $3
 * callback passes it through show into Status, which fills the views and sets flag, the mode of
 * the one action view. While the screen is visible, MyTask reloads every 30 seconds through a
 * second presenter whose $4 callback ignores failures. ORDER_PAY and ORDER_PAY2 broadcasts reload
 * through the first presenter. A running order also gets a one-second Timer that counts elapsed
 * time into tv_timer and is restarted on each load. popupWindow and popupWindow2 stay null until
 * their popup is first shown, and show opens each popup only while its field is null.
 */
package net.galtenex.gongwucang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.MyRouteZuCheAdapter;
import net.galtenex.gongwucang.adapter.MyRouteZuCheDriverAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.implement.DricerPJPresenter;
import net.galtenex.gongwucang.presenter.implement.OrderCommentPresenter;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheDetailed2Presenter;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheDetailedPresenter;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheFinishPresenter;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheStartPresenter;
import net.galtenex.gongwucang.utils.ConstantUtils;
import net.galtenex.gongwucang.utils.FormatUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.wheel.DatePicker2;
import net.galtenex.gongwucang.widget.NoScrollListView;

public class ZuCheDetailed2Aty extends BaseActivity {
    @Bind(R.id.zuche_detailed_listview)
    NoScrollListView zucheDetailedListview;
    @Bind(R.id.zuche_detailed_start_appoinment)
    TextView zucheDetailedStartAppoinment;//取车预约
    @Bind(R.id.zuche_detailed_start_time)
    TextView zucheDetailedStartTime;//取车时间
    @Bind(R.id.zuche_detailed_start_time_w)
    TextView zucheDetailedStartTimeW;//星期
    @Bind(R.id.choose_car_start_time_ll)
    LinearLayout chooseCarStartTimeLl;//预计时间

    @Bind(R.id.zuche_detailed_numdays)
    TextView zucheDetailedNumdays;//天数

    @Bind(R.id.zuche_detailed_end_appoinment)
    TextView zucheDetailedEndAppoinment;//还车预约
    @Bind(R.id.zuche_detailed_end_time)
    TextView zucheDetailedEndTime;//还车时间
    @Bind(R.id.zuche_detailed_end_time_w)
    TextView zucheDetailedEndTimeW;//星期
    @Bind(R.id.choose_car_end_time_ll)
    LinearLayout chooseCarEndTimeLl;//预计时间

    @Bind(R.id.order_ststus)
    TextView orderStstus;//订单状态

    @Bind(R.id.zuche_details_price)
    TextView zucheDetailsPrice;//底价
    @Bind(R.id.zuche_detailed_text)
    TextView zucheDetailedText;

    @Bind(R.id.zuche_detailed_jinxinzhong)
    TextView zucheDetailedJinxinzhong;//进行中
    @Bind(R.id.zuche_detailed_listview_driver)
    NoScrollListView zucheDetailedListviewDriver;
    /**
     * Read-only with the stored level once a review exists; otherwise its changes set selectx
     * through $2.
     */
    @Bind(R.id.zuche_pingjia_totality_ratb)
    XLHRatingBar zucheYipingjiaTotalityRatb;//评分
    @Bind(R.id.zuche_yipingjia_content)
    TextView zucheYipingjiaContent;//评论
    @Bind(R.id.zuche_weipingjia_commit)
    TextView zucheWeipingjiaCommit;
    /**
     * Review text, sent with selectx when the review is submitted.
     */
    @Bind(R.id.zuche_weipingjia_content)
    EditText zuche_weipingjia_content;
    @Bind(R.id.zuche_weipingjia_pingjia)//提交评论
            TextView zuche_weipingjia_pingjia;
    @Bind(R.id.zuche_detailed_weipingjia)
    LinearLayout zuche_detailed_weipingjia;
    @Bind(R.id.zuche_detailed_weizhifu_commit)
    TextView zucheDetailedWeizhifuCommit;
    @Bind(R.id.zuche_detailed_jinxinzhong_ll)
    LinearLayout zucheDetailedJinxinzhongLl;
    /**
     * Anchor for the three popups, also passed into the driver adapter.
     */
    @Bind(R.id.tttt)
    LinearLayout tttt;
    @Bind(R.id.ll_ksjssj)//开始结束时间
            LinearLayout ll_ksjssj;
    @Bind(R.id.rl_sjlc)//实际里程
            RelativeLayout rl_sjlc;
    @Bind(R.id.tv_yxs)
    TextView tv_yxs;
    @Bind(R.id.yzfje)//预支付金额
            LinearLayout yzfje;
    @Bind(R.id.rl_xzje)//选者金额
            RelativeLayout rl_xzje;
    @Bind(R.id.tv_zje)//支付总金额
            TextView tv_zje;
    @Bind(R.id.tv_ydd)
    TextView tv_ydd;
    @Bind(R.id.fujiafei)//附加费
            TextView fujiafei;
    @Bind(R.id.tv_lcs)//里程数
            LinearLayout tv_lcs;
    @Bind(R.id.lichengshu)//计划里程数
            TextView lichengshu;
    @Bind(R.id.chaolicheng_)
    TextView chaolicheng_;//超里程数
    @Bind(R.id.chaolicheng)
    TextView chaolicheng;//超里程数
    @Bind(R.id.chaoshi_)
    TextView chaoshi_;//超时长
    @Bind(R.id.chaoshi)
    TextView chaoshi;//超时长
    /**
     * Rewritten once a second by the trip counter through getStringTime.
     */
    @Bind(R.id.timeadd)//计时时间
            TextView tv_timer;

    /**
     * grade1 to grade4 stand for 5, 4, 3 and 2 stars; grade() highlights one of them and sets the
     * level.
     */
    @Bind(R.id.grade1)
    TextView grade1;
    @Bind(R.id.grade2)
    TextView grade2;
    @Bind(R.id.grade3)
    TextView grade3;
    @Bind(R.id.grade4)
    TextView grade4;

    /**
     * Read once from the intent and sent with every request and to the payment, surcharge and
     * renewal screens.
     */
    String order_id;
    /**
     * Used only by MyTask's background reload.
     */
    OrderZuCheDetailed2Presenter orderZuCheDetailed2Presenter;
    /**
     * Both lists start empty and are replaced by the lists of each loaded order; the size of
     * DriverInfos decides whether a paid order can start.
     */
    List<OrderDetailedBean.DataBean.DriverListBean> DriverInfos;
    List<OrderDetailedBean.DataBean.CarListBean> brandInfos;
    DricerPJPresenter dricerPJPresenter;
    MyRouteZuCheAdapter adapter;
    MyRouteZuCheDriverAdapter driverAdapter;
    /**
     * Backs the first load, reload(), the broadcast receiver and the reload after ending an order
     * in $11.
     */
    OrderZuCheDetailedPresenter orderZuCheDetailedPresenter;
    /**
     * A new start or finish presenter is made on each tap of the action view.
     */
    OrderZuCheStartPresenter orderZuCheStartPresenter;
    OrderZuCheFinishPresenter orderZuCheFinishPresenter;
    int paytype;

    /**
     * Renewal end as date "yyyy-MM-dd", time "HH:mm" and weekday. Status resets them to the
     * order's end on every load, $9 moves them on by the picked hours, and openRenewal reads them.
     */
    private String XuCDate;
    private String XuCTime;
    private String XuCweek;
    String comment_status;
    String content;
    private int currentDay;
    private int currentHour;
    private int currentMinute;
    /**
     * Level and text of an existing review; leve is parsed as a whole number when comment_status
     * is "1".
     */
    String leve;
    private String mComment;
    /**
     * Renewal reminder. show opens it when the order is running, 30 or fewer minutes remain (a
     * negative count past the end also qualifies) and this field is still null.
     */
    PopupWindow popupWindow;
    /**
     * Surcharge notice. show opens it for a finished order with a positive surcharge while this
     * field is null; $12 clears it so the notice can open again.
     */
    PopupWindow popupWindow2;
    /**
     * price is the order's pay price sent to the payment screen; price2 to price4 are the
     * extra-mileage, overtime and surcharge amounts that Status shows.
     */
    String price;
    String price2;
    String price3;
    String price4;
    private String start;
    private Timer timer;
    private Timer timer1;
    private TimerTask timerTask;
    double totalprice = 0.0;
    /**
     * Review level, 0 until a grade or the rating bar sets it; submitting refuses a level below 1.
     */
    int selectx = 0;
    /**
     * True while the last loaded order was running (state 2); it gates the renewal reminder.
     */
    private boolean timeStart_ = false;
    /**
     * Mode of the action view, set by Status: "0" pays, "1" starts the trip, "2" ends the order,
     * "-1" hides the view.
     */
    private String flag = "-1";
    Double ss = 0.0;
    Double ss4 = 0.0;
    /**
     * Picked renewal hours as text and as a number, 2 until the hours picker reports a change
     * through $8; d keeps the last pick across popups.
     */
    String timese = "2小时";
    int d = 2;
    /**
     * The output is 16 characters, so substring(0, 10) is the date and substring(11) the time; the
     * renewal code depends on this split.
     */
    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    int countSelected = 0;

    /**
     * Any ORDER_PAY or ORDER_PAY2 broadcast reloads through the presenter whose callback shows
     * errors; $11 sends ORDER_PAY2 itself after ending the order.
     */
    private BroadcastReceiver revertBroadcastReceive = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            orderZuCheDetailedPresenter.YanZhengAsyncTask(order_id, 0);
        }
    };

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{4836, 4837, 4838, 4839, 4840, 4841, 4842, 4843, 4844, 4845, 4846, 4847, 4848, 4849,
                4850, 4851});
    }

    /**
     * Accessors for the nested classes: access$100 reads timer, and access$102 writes it and
     * returns the new value. The pairs below follow the same read-and-write pattern for the other
     * private fields.
     */
    static Timer access$100(ZuCheDetailed2Aty activity) {
        return activity.timer;
    }

    static String access$1000(ZuCheDetailed2Aty activity) {
        return activity.XuCDate;
    }

    static String access$1002(ZuCheDetailed2Aty activity, String value) {
        activity.XuCDate = value;
        return value;
    }

    static Timer access$102(ZuCheDetailed2Aty activity, Timer value) {
        activity.timer = value;
        return value;
    }

    static String access$1100(ZuCheDetailed2Aty activity) {
        return activity.XuCTime;
    }

    static String access$1102(ZuCheDetailed2Aty activity, String value) {
        activity.XuCTime = value;
        return value;
    }

    static String access$1200(ZuCheDetailed2Aty activity) {
        return activity.XuCweek;
    }

    static String access$1202(ZuCheDetailed2Aty activity, String value) {
        activity.XuCweek = value;
        return value;
    }

    /**
     * Passes straight through to openRenewal so nested classes can trigger it.
     */
    static void access$1300(ZuCheDetailed2Aty activity, int value) {
        activity.openRenewal(value);
    }

    static int access$200(ZuCheDetailed2Aty activity) {
        return activity.currentDay;
    }

    static int access$202(ZuCheDetailed2Aty activity, int value) {
        activity.currentDay = value;
        return value;
    }

    static int access$300(ZuCheDetailed2Aty activity) {
        return activity.currentMinute;
    }

    static int access$302(ZuCheDetailed2Aty activity, int value) {
        activity.currentMinute = value;
        return value;
    }

    static int access$400(ZuCheDetailed2Aty activity) {
        return activity.currentHour;
    }

    static int access$402(ZuCheDetailed2Aty activity, int value) {
        activity.currentHour = value;
        return value;
    }

    static String access$500(ZuCheDetailed2Aty activity) {
        return activity.start;
    }

    static String access$502(ZuCheDetailed2Aty activity, String value) {
        activity.start = value;
        return value;
    }

    static boolean access$600(ZuCheDetailed2Aty activity) {
        return activity.timeStart_;
    }

    static boolean access$602(ZuCheDetailed2Aty activity, boolean value) {
        activity.timeStart_ = value;
        return value;
    }

    static void access$700(ZuCheDetailed2Aty activity) {
        activity.showSurchargeNotice();
    }

    static void access$800(ZuCheDetailed2Aty activity) {
        activity.showRenewalTip();
    }

    /**
     * title comes from MyRouteAdapter.STATUS and message from $3's MESSAGES, both indexed by the
     * order state.
     */
    static void access$900(ZuCheDetailed2Aty activity, int state, String title, String message, OrderDetailedBean bean) {
        activity.Status(state, title, message, bean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_zuche_detailed2);
        // Every starter (trips list, payment, messages) passes the order under "order_id".
        order_id = getIntent().getStringExtra("order_id");
        brandInfos = new ArrayList<>();
        DriverInfos = new ArrayList<>();
        // $3 handles the loads the user asks for and toasts failures; $4 backs the 30-second
        // reload and stays silent on failure.
        orderZuCheDetailedPresenter = new OrderZuCheDetailedPresenter(this, new ZuCheDetailed2Aty$3(this));
        orderZuCheDetailed2Presenter = new OrderZuCheDetailed2Presenter(this, new ZuCheDetailed2Aty$4(this));
        // The rating bar must already be bound by this point, or this line fails on a null field.
        zucheYipingjiaTotalityRatb.setOnRatingChangeListener(new ZuCheDetailed2Aty$2(this));
        IntentFilter revert = new IntentFilter("ORDER_PAY");
        revert.addAction("ORDER_PAY2");
        // Unregistered in onDestroy; both actions lead to the same reload.
        registerReceiver(revertBroadcastReceive, revert);
        // First load; until it succeeds flag is "-1", so a tap on the action view does nothing.
        orderZuCheDetailedPresenter.YanZhengAsyncTask(order_id, 0);
    }

    @Override
    public void initView() {
        mTitleView = (LinearLayout) findViewById(R.id.title_view);
        mTitleView.setVisibility(View.VISIBLE);
        mIv_back = (LinearLayout) findViewById(R.id.iv_return);
        mIv_back.setVisibility(View.VISIBLE);
        // The back button in the title bar closes this screen.
        mIv_back.setOnClickListener(new ZuCheDetailed2Aty$5(this));
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_title.setText("订单详情");
    }

    /**
     * The binder below wires seven views to this method: the review commit and submit views, the
     * order's action view (pay, start or end, by flag), and grade1 to grade4. The renewal
     * reminder's two buttons come here too.
     */
    @Override
    @OnClick({R.id.grade4, R.id.grade3, R.id.grade2, R.id.grade1, R.id.zuche_weipingjia_pingjia, R.id.zuche_weipingjia_commit,
            R.id.zuche_detailed_weizhifu_commit})
    public void onClick(View view) {
        // The reminder buttons, which showRenewalTip wires straight to this method, bypass
        // ButterKnife's debouncing.
        switch (view.getId()) {
            // Higher grades give more stars: grade1 gives 5 and grade4 gives 2. No grade view
            // gives 1, though the rating bar can.
            case R.id.grade1:
                grade(grade1, 5);
                break;
            case R.id.grade2:
                grade(grade2, 4);
                break;
            case R.id.grade3:
                grade(grade3, 3);
                break;
            case R.id.grade4:
                grade(grade4, 2);
                break;
            case R.id.zuche_weipingjia_commit:
            case R.id.zuche_weipingjia_pingjia:
                // 0 means no level has been picked yet; $2 makes the same check for the rating
                // bar.
                if (selectx < 1) {
                    ToastUtil.getNormalToast(getBaseContext(), "评论星级不能少于1星！");
                } else {
                    // A new presenter for each submit; $7 toasts the reply and reloads, and the
                    // reload hides the form once the server reports comment_status "1".
                    new OrderCommentPresenter(this, new ZuCheDetailed2Aty$7(this))
                            .evaluateAsyncTask(order_id, zuche_weipingjia_content.getText().toString(), selectx);
                }
                break;
            case R.id.zuche_detailed_weizhifu_commit:
                // Any other flag, including "-1" before the first load, falls through and does
                // nothing.
                if (flag.equals("0")) {
                    // The payment screen gets the pay price, the order id and "0" under "ff".
                    startActivity(OrderPaymentAty.class, new String[]{"price", "order_id", "ff"},
                            new String[]{price, order_id, "0"});
                } else if (flag.equals("1")) {
                    orderZuCheStartPresenter = new OrderZuCheStartPresenter(this, new ZuCheDetailed2Aty$7(this));
                    orderZuCheStartPresenter.YanZhengAsyncTask(order_id, 0);
                } else if (flag.equals("2")) {
                    // On success $11 broadcasts ORDER_PAY2, so the receiver reloads as well as
                    // $11's own call.
                    orderZuCheFinishPresenter = new OrderZuCheFinishPresenter(this, new ZuCheDetailed2Aty$11(this));
                    orderZuCheFinishPresenter.YanZhengAsyncTask(order_id, 0);
                }
                break;
            // Confirming the renewal reminder closes it and opens the hours picker; popupWindow
            // stays set, so show does not reopen the reminder.
            case R.id.xuzu_tip_ok:
                popupWindow.dismiss();
                Showpopwindou();
                break;
            case R.id.xuzu_tip_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Marks the chosen grade view and takes its stars as the review's level.
     */
    private void grade(TextView chosen, int stars) {
        // Exactly one of the four gets the pressed background; for example, tapping grade3
        // highlights it, resets the other three and sets the level to 3.
        for (TextView g : new TextView[]{grade1, grade2, grade3, grade4}) {
            g.setBackgroundResource(g == chosen ? R.drawable.bg_rectangle_biaoqian_press : R.drawable.bg_rectangle_biaoqian);
        }
        countSelected = stars;
        // Keeps the rating bar's stars in step with the picked grade.
        zucheYipingjiaTotalityRatb.setCountSelected(stars);
        selectx = stars;
    }

    @Override
    public void viewClick(View view) {
    }

    /**
     * Reloads the order in the background every half minute while the screen is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A fresh Timer on each resume. The first reload runs 30 s after resume and then every 30
        // s until cancel() in onStop.
        timer1 = new Timer();
        timerTask = new MyTask();
        timer1.schedule(timerTask, 30000, 30000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the reload whenever the screen is no longer visible; onResume starts it again.
        cancel();
    }

    /**
     * Stops the background reload.
     */
    private void cancel() {
        // The fields are nulled, so a second call, such as onDestroy's after onStop, does nothing.
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Fills the screen from the loaded order. state is the order's Db state; title and message
     * are the status line and the hint under it.
     */
    private void Status(int state, String title, String message, OrderDetailedBean bean) {
        OrderDetailedBean.DataBean.OrderBean order = bean.getData().getOrder();
        orderStstus.setText(title);
        zucheDetailedText.setText(message);
        brandInfos = bean.getData().getCar_list();
        // Fresh adapters on every load, so the lists show the latest car and driver data.
        adapter = new MyRouteZuCheAdapter(this, brandInfos);
        zucheDetailedListview.setAdapter(adapter);
        DriverInfos = bean.getData().getDriver_list();
        driverAdapter = new MyRouteZuCheDriverAdapter(this, DriverInfos, state, order_id, tttt);
        zucheDetailedListviewDriver.setAdapter(driverAdapter);

        // Server times are Unix seconds, multiplied by 1000 for Date; for example, 90 becomes
        // 90000 ms.
        Date startDate = new Date(Long.parseLong(order.getStart_time()) * 1000);
        Date endDate = new Date(Long.parseLong(order.getEnd_time()) * 1000);
        SimpleDateFormat day = new SimpleDateFormat("M月d日");
        zucheDetailedStartAppoinment.setText(day.format(startDate));
        // sd's "yyyy-MM-dd HH:mm" from index 11 on is the "HH:mm" time.
        zucheDetailedStartTime.setText(sd.format(startDate).substring(11));
        zucheDetailedStartTimeW.setText(FormatUtils.getWeekOfDate(startDate));
        zucheDetailedEndAppoinment.setText(day.format(endDate));
        zucheDetailedEndTime.setText(sd.format(endDate).substring(11));
        zucheDetailedEndTimeW.setText(FormatUtils.getWeekOfDate(endDate));
        zucheDetailedNumdays.setText(order.getHours() + "小时");
        // A renewal picked in the hours popup starts from the present end.
        XuCDate = sd.format(endDate).substring(0, 10);
        XuCTime = sd.format(endDate).substring(11);
        XuCweek = FormatUtils.getWeekOfDate(endDate);

        // The amount strings are shown as they arrive, prefixed with ¥; price4 also feeds the
        // surcharge notice text.
        price = order.getPay_price();
        price2 = order.getOver_mileage_price();
        price3 = order.getOver_time_price();
        price4 = order.getSurcharge();
        zucheDetailsPrice.setText("¥" + price);
        tv_zje.setText("¥" + order.getPay_total());
        lichengshu.setText(order.getMileage() + "公里");
        tv_yxs.setText(order.getReal_mileage() + "公里");
        chaolicheng.setText(order.getOver_mileage() + "公里  ¥" + price2);
        chaoshi.setText(order.getOver_time() + "小时  ¥" + price3);
        fujiafei.setText("¥" + price4);
        // begin_time is null until the trip starts. substring(5) drops the year, leaving "MM-dd
        // HH:mm", and the finish part is added only when finish_time is set.
        if (order.getBegin_time() != null) {
            String begin = sd.format(new Date(Long.parseLong(order.getBegin_time()) * 1000)).substring(5);
            tv_ydd.setText(order.getFinish_time() == null ? "开始 " + begin
                    : "开始 " + begin + "  结束 " + sd.format(new Date(Long.parseLong(order.getFinish_time()) * 1000)).substring(5));
        }

        // The action view pays an unpaid order, starts a paid one once its drivers are assigned and
        // ends a running one.
        flag = "-1";
        if (state == 0) {
            flag = "0";
            zucheDetailedWeizhifuCommit.setText("立即支付");
        } else if (state == 1 && DriverInfos.size() > 0) {
            flag = "1";
            zucheDetailedWeizhifuCommit.setText("开始行程");
        } else if (state == 2) {
            flag = "2";
            zucheDetailedWeizhifuCommit.setText("结束订单");
        }
        // Sections by state: 2 shows the in-progress block, 2 and 3 show the start and end times,
        // 3 alone shows the mileage and amount rows, and 4 hides the prepaid block.
        zucheDetailedWeizhifuCommit.setVisibility(flag.equals("-1") ? View.GONE : View.VISIBLE);
        zucheDetailedJinxinzhongLl.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        ll_ksjssj.setVisibility(state == 2 || state == 3 ? View.VISIBLE : View.GONE);
        rl_sjlc.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        tv_lcs.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        rl_xzje.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        yzfje.setVisibility(state == 4 ? View.GONE : View.VISIBLE);

        // A finished order shows its review, or the form for one.
        comment_status = order.getComment_status();
        leve = order.getLevel();
        content = order.getContent();
        mComment = content;
        zuche_detailed_weipingjia.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        // The form shows unless comment_status is "1"; a null status also shows it, because
        // "1".equals(null) is false.
        int form = "1".equals(comment_status) ? View.GONE : View.VISIBLE;
        if ("1".equals(comment_status)) {
            // An existing review locks the rating bar at the stored level and shows its text in
            // place of the form.
            zucheYipingjiaTotalityRatb.setCountSelected(Integer.parseInt(leve));
            zucheYipingjiaTotalityRatb.setCanTouch(false);
            zucheYipingjiaContent.setText(mComment);
        }
        // The read-only review text is always in the opposite state to the form's seven views.
        zucheYipingjiaContent.setVisibility(form == View.GONE ? View.VISIBLE : View.GONE);
        grade1.setVisibility(form);
        grade2.setVisibility(form);
        grade3.setVisibility(form);
        grade4.setVisibility(form);
        zuche_weipingjia_content.setVisibility(form);
        zucheWeipingjiaCommit.setVisibility(form);
        zuche_weipingjia_pingjia.setVisibility(form);
    }

    /**
     * Opens the renewal screen for this order, renewed by hours to the end in XuC*.
     */
    private void openRenewal(int hours) {
        // For example, hours 3 with XuCDate D, XuCweek W and XuCTime T sends "3小时（至D W T）" as the
        // time and "D T:00" as the end, adding seconds to the HH:mm time.
        startActivity(XuZuAty.class, new String[]{ConstantUtils.ORDER_ID, ConstantUtils.TIME, ConstantUtils.ENDTIME},
                new String[]{order_id, hours + "小时（至" + XuCDate + " " + XuCweek + " " + XuCTime + "）",
                        XuCDate + " " + XuCTime + ":00"});
    }

    class MyTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread, not the main thread; the result goes to $4.
            orderZuCheDetailed2Presenter.YanZhengAsyncTask(order_id, 0);
        }
    }

    /**
     * The renewal hours picker, from the bottom of the screen.
     */
    private void Showpopwindou() {
        // The picker popup is held only by its two buttons' listeners, not by a field, so show's
        // null checks never see it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_time2, null);
        DatePicker2 dp_test = (DatePicker2) view.findViewById(R.id.dp_test);
        dp_test.setOnChangeListener(new ZuCheDetailed2Aty$8(this));
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // Submit moves the XuC* end on by d hours, opens the renewal and closes the popup; cancel
        // only closes it.
        btnSubmit.setOnClickListener(new ZuCheDetailed2Aty$9(this, pw));
        btnCancel.setOnClickListener(new ZuCheDetailed2Aty$10(this, pw));
        pw.showAtLocation(tttt, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Counts the time since startTime (seconds) in tv_timer, once a second.
     */
    public void startClick(long startTime) {
        // show cancels the previous timer before calling this, so a reload does not leave two
        // counters running.
        timer = new Timer();
        // Seconds since the trip began. For example, a start 100 s ago gives 100, shown at once as
        // 00:01:40 and then counted up by one per tick; the next load resyncs it with the clock.
        long cnt1 = System.currentTimeMillis() / 1000 - startTime;
        timer.schedule(new ZuCheDetailed2Aty$1(this, cnt1), 0, 1000);
    }

    /**
     * Formats the counter that ZuCheDetailed2Aty$1$1 writes into tv_timer on each tick: seconds as
     * "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    final String getStringTime(long cnt) {
        // Hours do not wrap at 24: 90000 s gives "25:00:00".
        return String.format("%02d:%02d:%02d", cnt / 3600, cnt % 3600 / 60, cnt % 60);
    }

    /**
     * An expired login clears the stored login and opens the login screen on a new task.
     */
    void loginExpired() {
        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
        PreferenceUtil.setEdit("uid", "", getBaseContext());
        PreferenceUtil.setEdit("token", "", getBaseContext());
        MyApplication.getInstance().setJpushAlias("");
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, so back from the login screen does
        // not return here; $11 repeats these steps inline.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Reloads the order, e.g. after a driver was rated.
     */
    public void reload() {
        // Goes through the presenter whose callback toasts errors, unlike MyTask's silent reload.
        orderZuCheDetailedPresenter.YanZhengAsyncTask(order_id, 0);
    }

    /**
     * Stops both timers; the views stay bound, so a tick already queued still finds tv_timer.
     */
    @Override
    protected void onDestroy() {
        // The trip counter has to be stopped here, because cancel() only stops the background
        // reload.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        cancel();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(revertBroadcastReceive);
        super.onDestroy();
    }

    /**
     * The surcharge notice: drivers added fees to this order; its button opens the surcharges.
     * Callers must run on API level 3 or higher.
     */
    @RequiresApi(api = 3)
    private void showSurchargeNotice() {
        // Reuses the activity_rest layout with its order_car and cancel views hidden, leaving only
        // the confirm button, relabelled to open the surcharges.
        View menuView = LayoutInflater.from(this).inflate(R.layout.activity_rest, null);
        TextView content_message = (TextView) menuView.findViewById(R.id.content_message);
        menuView.findViewById(R.id.order_car).setVisibility(View.GONE);
        content_message.setText("司机为本订单添加了附加费¥" + price4 + "，请查看并确认");
        menuView.findViewById(R.id.reset_cancel).setVisibility(View.GONE);
        TextView reset_confirm = (TextView) menuView.findViewById(R.id.reset_confirm);
        reset_confirm.setText("查看附加费");
        reset_confirm.setOnClickListener(new ZuCheDetailed2Aty$12(this));
        // Assigned before showing, so show's null check skips the notice on later loads until $12
        // clears it; its dismiss listener $13 does not clear it.
        popupWindow2 = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        popupWindow2.setOnDismissListener(new ZuCheDetailed2Aty$13(this));
        popupWindow2.showAtLocation(tttt, Gravity.CENTER, 0, 0);
    }

    /**
     * The renewal reminder: the booked time of this running order is nearly over.
     */
    private void showRenewalTip() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.popup_xuzu_tip, null);
        // Both buttons are handled in onClick's xuzu_tip cases.
        menuView.findViewById(R.id.xuzu_tip_ok).setOnClickListener(this);
        menuView.findViewById(R.id.xuzu_tip_cancel).setOnClickListener(this);
        // Set here and not cleared anywhere in this class, so after its first appearance show does
        // not open the reminder again.
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        popupWindow.setOnDismissListener(new ZuCheDetailed2Aty$6(this));
        popupWindow.showAtLocation(tttt, Gravity.CENTER, 0, 0);
    }
}
