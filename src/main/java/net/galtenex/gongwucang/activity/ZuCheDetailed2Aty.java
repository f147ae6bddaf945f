package net.galtenex.gongwucang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.MyRouteZuCheAdapter;
import net.galtenex.gongwucang.adapter.MyRouteZuCheDriverAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.implement.DricerPJPresenter;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheDetailed2Presenter;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheDetailedPresenter;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheFinishPresenter;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheStartPresenter;
import net.galtenex.gongwucang.widget.NoScrollListView;

/**
 * Order detail screen for a car rental. It shows the car and driver lists, pickup and return
 * times, price, status and a review form with four grade buttons. The order is reloaded when a
 * broadcast or a timer fires.
 */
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
    @Bind(R.id.zuche_pingjia_totality_ratb)
    XLHRatingBar zucheYipingjiaTotalityRatb;//评分
    @Bind(R.id.zuche_yipingjia_content)
    TextView zucheYipingjiaContent;//评论
    @Bind(R.id.zuche_weipingjia_commit)
    TextView zucheWeipingjiaCommit;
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
    @Bind(R.id.timeadd)//计时时间
            TextView tv_timer;

    @Bind(R.id.grade1)
    TextView grade1;
    @Bind(R.id.grade2)
    TextView grade2;
    @Bind(R.id.grade3)
    TextView grade3;
    @Bind(R.id.grade4)
    TextView grade4;

    /**
     * Id of the order shown here. Every reload, the end-order result handler and the surcharge
     * screen use this id.
     */
    String order_id;
    OrderZuCheDetailed2Presenter orderZuCheDetailed2Presenter;
    List<OrderDetailedBean.DataBean.DriverListBean> DriverInfos;
    List<OrderDetailedBean.DataBean.CarListBean> brandInfos;
    DricerPJPresenter dricerPJPresenter;
    MyRouteZuCheAdapter adapter;
    MyRouteZuCheDriverAdapter driverAdapter;
    OrderZuCheDetailedPresenter orderZuCheDetailedPresenter;
    OrderZuCheStartPresenter orderZuCheStartPresenter;
    OrderZuCheFinishPresenter orderZuCheFinishPresenter;
    int paytype;

    private String XuCDate;
    private String XuCTime;
    private String XuCweek;
    String comment_status;
    String content;
    private int currentDay;
    private int currentHour;
    private int currentMinute;
    String leve;
    private String mComment;
    PopupWindow popupWindow;
    PopupWindow popupWindow2;
    String price;
    String price2;
    String price3;
    String price4;
    private String start;
    private Timer timer;
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Running total. It starts at zero before anything is selected.
     */
    double totalprice = 0.0;
    int selectx = 0;
    private boolean timeStart_ = false;
    private String flag = "-1";
    Double ss = 0.0;
    Double ss4 = 0.0;
    String timese = "2小时";
    int d = 2;
    /**
     * Minute precision, no seconds. SimpleDateFormat keeps state while it parses, so use it from
     * one thread only, never from a TimerTask as well.
     */
    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    int countSelected = 0;

    /**
     * Reloads the order on any broadcast this receiver gets. orderZuCheDetailedPresenter must be
     * assigned before the receiver is registered, or onReceive throws a NullPointerException.
     */
    private BroadcastReceiver revertBroadcastReceive = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            orderZuCheDetailedPresenter.YanZhengAsyncTask(order_id, 0);
        }
    };

    // 下列本地方法由 fixHelper 在运行时注册实现
    static {
        // There are sixteen ids for the sixteen native methods declared below. If a native method
        // is added, removed or renamed without matching this list, it has no body, and calling it
        // throws UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{4836, 4837, 4838, 4839, 4840, 4841, 4842, 4843, 4844, 4845, 4846, 4847, 4848, 4849,
                4850, 4851});
    }

    /**
     * Static accessors let the nested listener and timer classes reach private fields. Each ...02
     * form stores the value and returns it, so it can be used inside an expression.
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
     * Passes straight through to TT so nested classes can trigger it.
     */
    static void access$1300(ZuCheDetailed2Aty activity, int value) {
        activity.TT(value);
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
        activity.addShop2();
    }

    static void access$800(ZuCheDetailed2Aty activity) {
        activity.addShop();
    }

    /**
     * Lets a nested callback reach the private Status method with the loaded order bean.
     */
    static void access$900(ZuCheDetailed2Aty activity, int state, String title, String message, OrderDetailedBean bean) {
        activity.Status(state, title, message, bean);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void initView();

    /**
     * The binder below wires seven views to this method: the review commit and submit views, the
     * unpaid commit view, and grade1 to grade4.
     */
    @Override
    @OnClick({2131755308, 2131755307, 2131755306, 2131755305, 2131755397, 2131755310, 2131755400})
    public native void onClick(View view);

    @Override
    public native void viewClick(View view);

    @Override
    public native void onResume();

    @Override
    protected native void onStop();

    private native void cancel();

    private native void Status(int state, String title, String message, OrderDetailedBean bean);

    private native void TT(int type);

    /**
     * Runs on the Timer's own thread, not the main thread. It only issues the same reload as the
     * broadcast receiver and touches no views.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            orderZuCheDetailed2Presenter.YanZhengAsyncTask(order_id, 0);
        }
    }

    private native void Showpopwindou();

    public native void startClick(long startTime);

    /**
     * Formats the counter that ZuCheDetailed2Aty$1$1 writes into tv_timer on each tick.
     */
    final native String getStringTime(long cnt);

    public native void Rush();

    @Override
    protected native void onDestroy();

    /**
     * Callers must run on API level 3 or higher.
     */
    @RequiresApi(api = 3)
    private native void addShop2();

    private native void addShop();
}
