/*
 * Shows an order in progress: the first listed driver's details, a Baidu map that follows the
 * device's location, and a cancel button that opens a confirmation dialog. onCreate binds the
 * views, starts the map and a location client, requests the order by its order_id extra, then
 * registers the cancel listener. Location fixes arrive at MyLocationListenner. It updates the
 * map's location layer and centers the map on the first fix only. The lifecycle overrides forward
 * pause, resume and destroy to the MapView and stop the location client on destroy.
 */
package net.galtenex.gongwucang.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.xlhratingbar_lib.XLHRatingBar;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheDetailedPresenter;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedView;
import net.galtenex.gongwucang.utils.ToastUtil;

public class MyRouteUnderwayDetailsAty extends BaseActivity {

    /**
     * MyRouteUnderwayDetailsAty$$ViewBinder assigns these fields directly, so they cannot be
     * private.
     */
    @Bind(R.id.route_underway_details_ima)
    ImageView routeUnderwayDetailsIma;
    @Bind(R.id.route_underway_details_name)
    TextView routeUnderwayDetailsName;
    @Bind(R.id.route_underway_details_licensenum)
    TextView routeUnderwayDetailsLicensenum;
    @Bind(R.id.route_underway_details_ratingbar)
    XLHRatingBar routeUnderwayDetailsRatingbar;
    @Bind(R.id.route_underway_details_grade)
    TextView routeUnderwayDetailsGrade;
    @Bind(R.id.route_underway_details_chat)
    ImageView routeUnderwayDetailsChat;
    @Bind(R.id.route_underway_details_phone)
    ImageView routeUnderwayDetailsPhone;
    @Bind(R.id.bmapView)
    LinearLayout bmapView;
    @Bind(R.id.route_underway_details_cancel)
    TextView routeUnderwayDetailsCancel;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * cityLocation, latitude and longitude hold the latest fix and are rewritten on every
     * callback, while ll holds only the first fix.
     */
    private BDLocation cityLocation;
    private LocationClient mLocClient;
    private Double latitude;
    private Double longitude;
    private LatLng ll;
    private LatLng point;
    private BitmapDescriptor bitmapDescriptor;
    private OverlayOptions overlayOptions;
    private double lon = 0;
    private double lat = 0;

    @Override
    public void initView() {
        mTitleView = (LinearLayout) findViewById(R.id.title_view);
        mTitleView.setVisibility(View.VISIBLE);
        mIv_back = (LinearLayout) findViewById(R.id.iv_return);
        mIv_back.setVisibility(View.VISIBLE);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_title.setText("订单详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_route_underway_details);
        ButterKnife.bind(this);
        // initMap runs before getData, so the location client starts before the order request is
        // sent. The map view is looked up with findViewById, not through ButterKnife.
        initMap();
        getData();
        // The activity itself listens for the cancel click, since the generated binder attaches no
        // listener to this button.
        routeUnderwayDetailsCancel.setOnClickListener(this);
    }

    /**
     * Shows the driver serving the order "order_id".
     */
    private void getData() {
        new OrderZuCheDetailedPresenter(this, new IOrderDetailedView() {
            @Override
            public void onYanZhengStart(@NonNull OrderDetailedBean bean) {
                // Only code 1 with at least one driver fills the driver row. Code 1 with an empty
                // list changes nothing, and other codes show the server message in a toast.
                if (bean.getCode() != 1) {
                    ToastUtil.getNormalToast(getBaseContext(), bean.getMsg());
                } else if (bean.getData().getDriver_list().size() > 0) {
                    OrderDetailedBean.DataBean.DriverListBean driver = bean.getData().getDriver_list().get(0);
                    routeUnderwayDetailsName.setText(driver.getNickname());
                    routeUnderwayDetailsLicensenum.setText(driver.getLicense_plate());
                    // A grade of 4 selects four stars and the label reads 4.0分.
                    routeUnderwayDetailsRatingbar.setCountSelected(Integer.valueOf(driver.getGrade()));
                    routeUnderwayDetailsGrade.setText(driver.getGrade() + ".0分");
                }
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                ToastUtil.getNormalToast(getBaseContext(), "获取订单详情失败");
            }
        }).YanZhengAsyncTask(getIntent().getStringExtra("order_id"), 0);
    }

    private void initMap() {
        mMapView = (MapView) findViewById(R.id.route_underway_mapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // The initial camera is flat at zoom 15. The first fix later replaces it with zoom 13,
        // centered on the device.
        MapStatus ms = new MapStatus.Builder().overlook(0).zoom(15).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);

        // 设置定位条件
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 是否打开GPS
        option.setCoorType("bd09ll"); // 设置坐标系
        // With a 1000 ms span the client reports a fix about once a second, so onReceiveLocation
        // runs repeatedly until onDestroy stops it.
        option.setScanSpan(1000); // 设置发起定位请求的间隔时间
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        option.setLocationNotify(true); // GPS有效时按1秒一次输出定位结果
        option.setNeedDeviceDirect(true); // 返回的定位结果包含手机方向

        // 设置定位参数
        mLocClient.setLocOption(option);
        // 注册定位监听
        mLocClient.registerLocationListener(new MyLocationListenner());
        mLocClient.start();
    }

    /**
     * Stays true until the first non-null fix has been handled, so only that fix moves the camera.
     * Later fixes only move the location marker.
     */
    boolean isFirstLoc = true;

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            cityLocation = location;

            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100)
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // For example, if the first fix is at latitude 31.2, longitude 121.5, the map centers
            // there at zoom 13. Later fixes only update the marker, so a user who pans away is not
            // pulled back.
            if (isFirstLoc) { // 首次定位
                ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(13f);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            isFirstLoc = false;
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

    }

    @Override
    public void onPause() {
        // The Baidu MapView must receive the activity's pause, resume and destroy calls to manage
        // its rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stopping the client first keeps new fixes from arriving while the map is being torn
        // down.
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // With the field null, the listener's null check drops any fix delivered after
        // destruction.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void viewClick(View view) {
        // Only the cancel button is handled. Both dialog buttons only close the dialog.
        switch (view.getId()) {
            case R.id.route_underway_details_cancel:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("取消订单").setMessage("是否确定取消订单？").setPositiveButton("确定", new MyRouteUnderwayDetailsAty$1(this));
                builder.setNegativeButton("取消", new MyRouteUnderwayDetailsAty$2(this));
                builder.show();
                break;
        }
    }
}
