/*
 * Runs the app's home screen: a Baidu map centred on the device's position, a navigation drawer
 * and a row of entry points. onCreate binds views with ButterKnife, wires the drawer toggle and
 * DrawerAdapter, starts GetPayListNetService, registers two broadcast receivers and builds the
 * user and unread presenters. It then calls initData, which sets up the map and starts the
 * location client, and initEvent, which creates the GeoCoder. The first location fix sets startLL
 * and calls updateStartLocation. The reverse-geocode reply then fills mBuilding and mCity and
 * shows an info window over the marker. Each onResume asks both presenters for fresh data, and
 * their callbacks write the profile to PreferenceUtil and redraw the drawer header.
 */
package net.galtenex.gongwucang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.DrawerAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.UnreadNumBean;
import net.galtenex.gongwucang.model.entity.UsersBean;
import net.galtenex.gongwucang.presenter.implement.UnreadPresenter;
import net.galtenex.gongwucang.presenter.implement.UserPresenter;
import net.galtenex.gongwucang.presenter.view.ILoginView;
import net.galtenex.gongwucang.presenter.view.IUnreadNumView;
import net.galtenex.gongwucang.service.GetPayListNetService;
import net.galtenex.gongwucang.utils.GlideImgManager;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.StatusBarUtil;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.utils.UpdateManager;

/**
 * Serves as the click listener for the toolbar, custom-service and bottom entry views, and as the
 * listener that receives the replies from mBaiduSearch.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {
    /**
     * Replaced by buildServicePopup on every custom-service tap, and the cancel and confirm
     * buttons dismiss whichever window this field holds at that moment.
     */
    PopupWindow popupWindow;
    /**
     * Both presenters are created in onCreate and must exist before the first onResume, which
     * calls signoutAsyncTask on each of them.
     */
    UserPresenter userPresenter;
    UnreadPresenter unreadPresenter;
    /**
     * Left empty. This activity does its setup in onCreate instead.
     */
    @Override
    public void initView() {

    }

    /**
     * Left empty. Taps are handled in onClick instead.
     */
    @Override
    public void viewClick(View v) {

    }

    /**
     * These fields are assigned by MainActivity$$ViewBinder during ButterKnife.bind in onCreate.
     * Each id must exist in activity_main, or bind throws.
     */
    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.title_bar_right_menu)
    ImageView titleBarRightMenu;
    @Bind(R.id.tv_system_goto)
    TextView tvSystemGoto;
    @Bind(R.id.iv_backcenter)
    ImageView ivBackcenter;
    @Bind(R.id.iv_custom_service)
    ImageView ivCustomService;
    @Bind(R.id.home_subscribe)
    LinearLayout homeSubscribe;
    @Bind(R.id.home_IWant)
    LinearLayout homeIWant;
    @Bind(R.id.home_store)
    LinearLayout homeStore;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerlayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_drawer)
    RecyclerView rvDrawer;

    /**
     * Set from colorPrimary in setStatusBar and passed to StatusBarUtil together with mAlpha as
     * its alpha argument.
     */
    private int mStatusBarColor;
    private int mAlpha = 112;
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;

    /**
     * Taken from each location fix's address string.
     */
    private String mAddress;
    private String mname;
    private String mCity;
    /**
     * Holds the building name chosen by onGetReverseGeoCodeResult. It is passed as the "mAddress"
     * extra to AppointmentCars2Aty and stays null until the first successful reply.
     */
    private String mBuilding;
    /**
     * Overwritten by every location fix. Both coordinates stay at 0.0 until the first fix, and
     * those zeros are what a subscribe tap sends before then.
     */
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    /**
     * When true, the next successful reverse-geocode reply keeps the current mBuilding and resets
     * this flag to false.
     */
    private boolean onlyAddress;
    BitmapDescriptor mCurrentMarker;
    private BaiduMap mBaiduMap;
    /**
     * Inflated once in initData from map_popup_window and reused as the content of every info
     * window shown at startLL.
     */
    private RelativeLayout popupWindowRl;
    private TextView startAddressTv;
    private ProgressBar popupPb;
    private LinearLayout popupTextLl;

    /**
     * Set only on the first location fix and null until then. updateStartLocation and the
     * back-to-centre button both check it before use.
     */
    private LatLng startLL;
    private GeoCoder mBaiduSearch;
    public LocationClient mLocationClient = null;
    /**
     * Receives the fixes from mLocationClient once initData registers it.
     */
    public BDLocationListener myListener = new MyLocationListener();
    private LocationClientOption.LocationMode mCurrentMode;
    /**
     * Cleared by the first fix, so later fixes, which arrive about every second, update the
     * coordinates without moving the map again.
     */
    boolean isFirstLoc = true;// 是否首次定位
    private UiSettings uiSettings;
    private Intent serviceIntent;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Called with the reply to updateStartLocation's reverse geocode. A null result or an error
     * shows a toast, and a null POI list shows another toast and stops. Otherwise the building is
     * the first POI's name, or the formatted address when the list is empty; a list [A, B] gives
     * "A". The city is stored under "cityy", and the info window is redrawn at startLL.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getBaseContext(), "抱歉，未能找到结果", Toast.LENGTH_LONG).show();


        } else {
            // Checked before the size test below, because calling size on a null list would throw.
            if (result.getPoiList() == null) {
                Toast.makeText(getBaseContext(), "无法识别该地点", Toast.LENGTH_LONG).show();
                return;
            }
            if (!onlyAddress) {
                // getPoiList()得到的数据来判断当前地点
                if (result.getPoiList().size() > 0) {
                    mBuilding = result.getPoiList().get(0).name;
                } else {
                    mBuilding = result.getAddress();
                }
            } else {
                onlyAddress = false;
            }
            // Stored on every successful reply, including the onlyAddress case, so the saved city
            // always follows the latest reply.
            mCity = result.getAddressDetail().city;
            PreferenceUtil.setEdit("cityy", mCity, this);
            // The old window is hidden first so that only one info window shows. The new one takes
            // -47 as its vertical offset from startLL.
            mBaiduMap.hideInfoWindow();
            if (startLL != null) {
                startAddressTv.setText(mBuilding);
                mBaiduMap.showInfoWindow(new InfoWindow(popupWindowRl, startLL, -47));
            }
        }
    }

    @Override
    protected void setStatusBar() {
        // Uses findViewById for the drawer rather than the bound drawerlayout field, so this works
        // whether or not ButterKnife.bind has already run.
        mStatusBarColor = getResources().getColor(R.color.colorPrimary);
        StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawer_layout), mStatusBarColor, mAlpha);
    }

    /**
     * The action that MessageReceiver filters on. The KEY_ constants name the intent extras it
     * reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";


    /**
     * True between onResume and onPause. Being public static, it can be read without an instance.
     */
    public static boolean isForeground = false;

    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;

    /**
     * Registered for the "UserInfo" action in onCreate. On each broadcast it rewrites the header
     * name with the nickname, or with the phone number when the stored nickname is missing or is
     * the text "null", the same rule initDataInfo uses.
     */
    private BroadcastReceiver revertBroadcastReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PreferenceUtil.getValue("nickname", context) == null || "null".equals(PreferenceUtil.getValue("nickname", context))) {
                drawerAdapter.getHeaderViewHolder().tv_login.setText(PreferenceUtil.getValue("mobile_phone", context));
            } else {
                drawerAdapter.getHeaderViewHolder().tv_login.setText(PreferenceUtil.getValue("nickname", context));
            }
        }
    };


    /**
     * Each call creates and registers a new receiver. onDestroy unregisters only the one held in
     * mMessageReceiver, so this must be called once. Priority 1000 puts this receiver early in the
     * delivery order of ordered broadcasts.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * For a matching action, shows a toast built from the message extra and, when it is present
     * and non-empty, the extras extra. For example, message "hi" with empty extras shows "message
     * : hi" followed by a newline.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                if (extras != null && !extras.isEmpty()) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
                ToastUtil.getToast(context, showMsg.toString());
            }
        }
    }

    /**
     * The order of calls matters. ButterKnife.bind must come before any use of a bound field,
     * starting with mToolbar. drawerAdapter must exist before the presenters and the "UserInfo"
     * receiver touch its header. initData must come before initEvent, which uses mBaiduMap and
     * popupTextLl.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerlayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerlayout.setDrawerListener(toggle);
        // syncState matches the toggle's indicator to the drawer's current state. The next line
        // then swaps the icon for R.mipmap.drawer, while the toggle still opens and closes the
        // drawer.
        toggle.syncState();
        mToolbar.setNavigationIcon(R.mipmap.drawer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        drawerAdapter = new DrawerAdapter(this);
        final MyOnItemClickListener listener = new MyOnItemClickListener();
        drawerAdapter.setOnItemClickListener(listener);
        rvDrawer.setLayoutManager(new LinearLayoutManager(this));
        rvDrawer.setAdapter(drawerAdapter);


        // Also stores serviceIntent, which stopGetPayService reuses in onDestroy to stop the same
        // service.
        startGetPayService();
        //for jpush
        registerMessageReceiver();

        //检查更新
        UpdateManager.getUpdateManager().checkAppUpdate(this, false);
        //for receive reset user
        IntentFilter revert = new IntentFilter("UserInfo");
        // Paired with the unregisterReceiver call in onDestroy.
        this.registerReceiver(revertBroadcastReceive, revert);


        /**
         * 获取用户信息
         */
        userPresenter = new UserPresenter(this, new ILoginView() {
            @Override
            public void onLoginStart(@NonNull UsersBean bean) {
                // A reply without data (the session has expired) leaves the stored profile as it is.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // Copies each user field into preferences under its own key. The avatar is stored
                // as ApiDefine.HOST_BASE_URL followed by the head path.
                PreferenceUtil.setEdit("uid", bean.getData().getUser().getId(), MainActivity.this);
                PreferenceUtil.setEdit("mobile_phone", bean.getData().getUser().getMobile(), MainActivity.this);
                PreferenceUtil.setEdit("user_name", bean.getData().getUser().getUsername(), MainActivity.this);
                PreferenceUtil.setEdit("sex", bean.getData().getUser().getSex(), MainActivity.this);
                PreferenceUtil.setEdit("id_card", bean.getData().getUser().getId_card(), MainActivity.this);
                PreferenceUtil.setEdit("nickname", bean.getData().getUser().getNickname(), MainActivity.this);
                PreferenceUtil.setEdit("avator", ApiDefine.HOST_BASE_URL + bean.getData().getUser().getHead(), MainActivity.this);
                PreferenceUtil.setEdit("car_total", bean.getData().getUser().getCar_total(), MainActivity.this);
                PreferenceUtil.setEdit("car_mileage", bean.getData().getUser().getCar_mileage(), MainActivity.this);
                PreferenceUtil.setEdit("point", bean.getData().getUser().getPoints(), MainActivity.this);
                PreferenceUtil.setEdit("money", bean.getData().getUser().getMoney(), MainActivity.this);
                PreferenceUtil.setEdit("reg_time", bean.getData().getUser().getCreate_time(), MainActivity.this);
                PreferenceUtil.setEdit("last_login", bean.getData().getUser().getLast_login_time(), MainActivity.this);
                PreferenceUtil.setEdit("last_ip", bean.getData().getUser().getLast_login_ip(), MainActivity.this);
                PreferenceUtil.setEdit("visit_count", bean.getData().getUser().getLogin_count(), MainActivity.this);
                PreferenceUtil.setEdit("user_rank", bean.getData().getUser().getRank_id(), MainActivity.this);
                PreferenceUtil.setEdit("account_status", bean.getData().getUser().getStatus(), MainActivity.this);

                // Must come after the writes above, because initDataInfo reads the header values
                // back from preferences.
                initDataInfo();

            }


            @Override
            public void onAccessTokenError(Throwable throwable) {
                // A failed profile request only shows a toast, and the previously stored profile
                // stays in use.
                ToastUtil.getToast(context, "数据请求失败");
            }

        });
        unreadPresenter = new UnreadPresenter(this, new IUnreadNumView() {
            @Override
            public void onCarsTypeStart(@NonNull UnreadNumBean bean) {
                // Any count above zero turns the drawer's unread flag on, and zero or a negative
                // count turns it off; for example, 3 gives true and 0 gives false.
                if (bean.getNum() > 0) {
                    drawerAdapter.setNum(true);
                } else {
                    drawerAdapter.setNum(false);
                }
            }

            // Errors are ignored, so the unread flag keeps its last value.
            @Override
            public void onAccessTokenError(Throwable throwable) {
            }
        });


        titleBarRightMenu.setOnClickListener(this);
        homeSubscribe.setOnClickListener(this);
        homeIWant.setOnClickListener(this);
        homeStore.setOnClickListener(this);
        // initData later sets a different listener on ivBackcenter, which replaces this one, so
        // onClick never receives its taps.
        ivBackcenter.setOnClickListener(this);
        ivCustomService.setOnClickListener(this);

        // initData creates mBaiduMap and the popup views that initEvent then uses, so the two
        // calls must stay in this order.
        initData();
        initEvent();


    }

    @Override
    public void onResume() {
        // Read by other code through the static field, and reset in onPause.
        isForeground = true;
        // Passes the resume on to the MapView, as the Baidu map SDK requires of its host activity.
        bmapView.onResume();
        // Runs on every return to the screen, so the unread flag and the profile are refreshed
        // each time through the callbacks set in onCreate.
        unreadPresenter.signoutAsyncTask();
        userPresenter.signoutAsyncTask();
        super.onResume();
    }

    /**
     * Created in onCreate. The receivers, the presenter callbacks and initDataInfo all reach the
     * drawer header through it.
     */
    private DrawerAdapter drawerAdapter;


    // 地图初始化


    private void initData() {
        mBaiduMap = bmapView.getMap();
        // Opens five levels below the map's maximum zoom; for example, a maximum of 21 gives 16.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mBaiduMap.getMaxZoomLevel() - 5));
        uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);//指南针
        mBaiduMap.setMyLocationEnabled(true);
        bmapView.showZoomControls(false);
        bmapView.showScaleControl(false);


        // Inflated once with no parent and reused by every info window, so startAddressTv always
        // refers to the text view that is shown.
        popupWindowRl = (RelativeLayout) LayoutInflater.from(getBaseContext()).inflate(R.layout.map_popup_window, null);
        startAddressTv = (TextView) popupWindowRl.findViewById(R.id.start_address_tv);
        popupPb = (ProgressBar) popupWindowRl.findViewById(R.id.progressbar);
        popupTextLl = (LinearLayout) popupWindowRl.findViewById(R.id.linearlayout);
        popupTextLl.setOnClickListener(this);

        // startLL is set only on the first fix, so this listener returns the map to that first
        // position, not to the latest fix. It also rebuilds the marker and asks for a new address.
        ivBackcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateStartLocation();
                if (startLL != null) {
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(startLL));
                }
            }
        });

        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位
        // bd09ll coordinates are the ones the Baidu map itself uses, so each fix's LatLng can go
        // to the map without conversion.
        option.setCoorType("bd09ll");//百度经纬度坐标
        int span = 1000;
        // A 1000 ms span delivers a fix to myListener about once a second, and only the first fix
        // moves the map.
        option.setScanSpan(span);//定位间隔（毫秒）
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        // From here on, fixes reach MyLocationListener, whose first fix calls updateStartLocation.
        // That method needs mBaiduSearch, which initEvent creates right after this call.
        mLocationClient.start();

    }

    private void initEvent() {
        // The map's click, long-click, double-click and polyline listeners do nothing. The POI and
        // polyline handlers return false, so those events are not marked as handled.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {


            }
        });
        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {

            }
        });
        mBaiduMap.setOnPolylineClickListener(new BaiduMap.OnPolylineClickListener() {
            @Override
            public boolean onPolylineClick(Polyline polyline) {

                return false;
            }
        });
        // Replies to reverseGeoCode calls come back through this activity's
        // OnGetGeoCoderResultListener methods.
        mBaiduSearch = GeoCoder.newInstance();
        mBaiduSearch.setOnGetGeoCodeResultListener(this);
        popupTextLl.setOnClickListener(this);
    }

    /**
     * 街道更新相关
     */
    private void updateStartLocation() {
        // clear removes all overlays, including the previous marker and info window, before the
        // new marker is added. The address request runs asynchronously, and its info window
        // appears later, in onGetReverseGeoCodeResult.
        if (startLL != null) {
            mBaiduMap.clear();
            mBaiduSearch.reverseGeoCode(new ReverseGeoCodeOption().location(startLL));
            mBaiduMap.addOverlay(new MarkerOptions().position(startLL).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw1)));
        } else {
            Toast.makeText(getBaseContext(), "startLL cannot be null", Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public void onPause() {
        isForeground = false;
        // Passes the pause on to the MapView, matching bmapView.onResume.
        bmapView.onPause();
        Log.i("MainActivity", "========onPause: ");
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Both receivers were registered in onCreate, and each is unregistered exactly once here.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }

        if (revertBroadcastReceive != null) {
            unregisterReceiver(revertBroadcastReceive);
        }

        stopGetPayService();
        // The location client is stopped before the map is destroyed. Setting bmapView to null
        // afterwards makes any later fix return early at the null check in MyLocationListener.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduSearch.destroy();
        bmapView.onDestroy();
        bmapView = null;


        super.onDestroy();

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids without a case do nothing.
        switch (v.getId()) {
            case R.id.title_bar_right_menu:
                startActivity(new Intent(this, MessageAty.class));
                break;

            case R.id.iv_custom_service:
                // buildServicePopup builds a new popup on every tap, and the window is then shown centred
                // over the drawer layout.
                buildServicePopup();
                popupWindow.showAtLocation(drawerlayout,
                        Gravity.CENTER, 0, 0);
                break;

            case R.id.home_subscribe:
                    // Before the first geocode reply and the first fix, the building and city go
                    // out as null and the coordinates as 0.0.
                    Intent intent = new Intent(this, AppointmentCars2Aty.class);
                    intent.putExtra("mAddress", mBuilding);
                    intent.putExtra("mCity", mCity);
                    intent.putExtra("lon", mCurrentLongitude);
                    intent.putExtra("lat", mCurrentLantitude);
                    startActivity(intent);
                    break;

            case R.id.home_store:
                    startActivity(new Intent(this, CheLeGouAty.class));
                    break;
        }


    }

    /**
     * Builds a new full-screen window from activity_rest with the order_car section shown and
     * content_message hidden. Cancel only dismisses it. Confirm opens CusitomServiceAty and then
     * dismisses it. The caller must show the window, as onClick does.
     */
    private void buildServicePopup() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mMenuView = inflater.inflate(
                R.layout.activity_rest, null);
        TextView reset_cancel = (TextView) mMenuView.findViewById(R.id.reset_cancel);
        TextView reset_confirm = (TextView) mMenuView.findViewById(R.id.reset_confirm);
        TextView content_message = (TextView) mMenuView.findViewById(R.id.content_message);
        LinearLayout order_car = (LinearLayout) mMenuView.findViewById(R.id.order_car);
        content_message.setVisibility(View.GONE);
        order_car.setVisibility(View.VISIBLE);
        //设置按钮监听
        reset_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        reset_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CusitomServiceAty.class));
                popupWindow.dismiss();
            }
        });
        //实例化popupWindow
        popupWindow = new PopupWindow();
        //设置popupWindow的弹窗布局
        popupWindow.setContentView(mMenuView);
        //设置popupWindow弹窗的高和宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow
                .setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // Being focusable lets the window take key events, so Back goes to the popup rather than
        // to onKeyDown.
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setAnimationStyle(R.drawable.out);  //设置动画效果
        //设置弹窗半透明背景
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
        // With outside touches off, the window is closed only by its own buttons or by Back.
        popupWindow.setOutsideTouchable(false); //设置popupWindow外部不可点击
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * The first back press arms isExit and shows a hint. A second press within 3 seconds finishes
     * the activity. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                ToastUtil.getToast(getBaseContext(), R.string.exit_again);
                // After 3000 ms, handler receives message 0 and clears isExit.
                handler.sendEmptyMessageDelayed(0, 3000);
            } else {
                finish();
                // Returns false after finish, so the key is not reported as handled.
                return false;
            }
        }
        // Returns true for Back, so the first press is consumed and the activity stays. For
        // example, presses at 0 s and 2 s exit, while presses at 0 s and 4 s only show the hint
        // twice, because the reset at 3 s disarms the first one.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private boolean isExit = false;
    //延时消息到达后重置退出标记，需在3秒内再按一次返回键才退出
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message resets the flag, whatever its what value.
            isExit = false;
        }
    };

    /**
     * 正常启动服务
     */
    private void startGetPayService() {
        serviceIntent = new Intent(this, GetPayListNetService.class);
        startService(serviceIntent);
    }

    /**
     * 关闭服务
     */
    private void stopGetPayService() {
        // Relies on serviceIntent, which only startGetPayService sets, in onCreate.
        stopService(serviceIntent);
    }

    /**
     * Loads the stored avatar into the header, with R.mipmap.avator as both placeholder and error
     * image. It then sets the name line and the usage line. For each key, a null value and the
     * text "null" both fall back to a default. For example, car_total "12" with no car_mileage
     * gives "用车次数：12次   总里程：0.0公里".
     */
    private void initDataInfo() {
        GlideImgManager.glideLoader(context, PreferenceUtil.getValue("avator", context), R.mipmap.avator,
                R.mipmap.avator, drawerAdapter.getHeaderViewHolder().sdv_icon, 0);
        if (PreferenceUtil.getValue("nickname", context) == null || "null".equals(PreferenceUtil.getValue("nickname", context))) {
            drawerAdapter.getHeaderViewHolder().tv_login.setText(PreferenceUtil.getValue("mobile_phone", context));
        } else {
            drawerAdapter.getHeaderViewHolder().tv_login.setText(PreferenceUtil.getValue("nickname", context));
        }
        StringBuffer sb = new StringBuffer();
        if (PreferenceUtil.getValue("car_total", context) == null || "null".equals(PreferenceUtil.getValue("car_total", context))) {
            sb.append("用车次数：" + "0" + "次");
        } else {
            sb.append("用车次数：" + PreferenceUtil.getValue("car_total", context) + "次");
        }

        if (PreferenceUtil.getValue("car_mileage", context) == null || "null".equals(PreferenceUtil.getValue("car_mileage", context))) {
            sb.append("   " + "总里程：" + "0.0" + "公里");
        } else {
            sb.append("   " + "总里程：" + PreferenceUtil.getValue("car_mileage", context) + "公里");
        }

        drawerAdapter.getHeaderViewHolder().tv_login2.setText(sb.toString());

    }

    /**
     * Chooses the activity to open from the tapped item's title resource. Titles without a case do
     * nothing.
     */
    public class MyOnItemClickListener implements DrawerAdapter.OnItemClickListener {

        @Override
        public void itemClick(DrawerAdapter.DrawerItemNormal drawerItemNormal) {
            switch (drawerItemNormal.titleRes) {
                case R.string.drawer_menu_home:
                    MainActivity.this.startActivity(new Intent(MainActivity.this, AccountBalanceActivity.class));
                    break;
                case R.string.drawer_menu_column:
                    MainActivity.this.startActivity(new Intent(MainActivity.this, MyCouponActivity.class));
                    break;

                case R.string.drawer_menu_rank:
                    MainActivity.this.startActivity(new Intent(MainActivity.this, MyRouteActivity.class));
                    break;

                case R.string.drawer_menu_search:
                    MainActivity.this.startActivity(new Intent(MainActivity.this, SettingActivity.class));
                    break;
            }

        }

        @Override
        public void itemClick2(DrawerAdapter.DrawerItemHeader drawerItem) {

            MainActivity.this.startActivity(new Intent(MainActivity.this, MyInfromationActivity.class));

        }
    }


    // 定位SDK监听函数
    public class MyLocationListener implements BDLocationListener {
        /**
         * Each fix stores its coordinates and address. A null location, or a fix that arrives
         * after onDestroy has cleared bmapView, is dropped.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || bmapView == null) {
                return;
            }
            mCurrentLantitude = location.getLatitude();
            mCurrentLongitude = location.getLongitude();
            mAddress = location.getAddrStr();
            //首次定位时把地图移到当前位置并更新地址
            if (isFirstLoc) {
                isFirstLoc = false;
                // This is the only place startLL is assigned.
                startLL = new LatLng(mCurrentLantitude, mCurrentLongitude);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(startLL));
                updateStartLocation();
            }
        }
    }
}
