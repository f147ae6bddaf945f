/*
 * Lets the user pick an address and hands it back to the caller. A city and address from the
 * launching intent are geocoded to a point, or the "startLL" point is used as it is. That point is
 * reverse-geocoded into a list of its own address followed by nearby POIs. Typing runs keyword POI
 * searches in the current city, and a city search that returns nothing falls back once to a
 * bounded search around that point. Every search callback refills the same datas list the adapter
 * shows. A tapped row is returned with RESULT_OK, and the city label opens SelectCityActivity,
 * whose pick replaces the search city.
 */
package net.galtenex.gongwucang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.BaiduMapAdatper;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.widget.ClearEditText;

public class SearchAddressActivity extends BaseActivity implements OnGetPoiSearchResultListener, OnGetGeoCoderResultListener {

    @Bind(R.id.activity_city)
    TextView activityCity;
    @Bind(R.id.activity_etaddress)
    ClearEditText activityEtaddress;
    @Bind(R.id.activity_cancel)
    TextView activityCancel;
    @Bind(R.id.activity_address_list)
    ListView activityAddressList;
    private PoiSearch mPoiSearch;
    private GeoCoder mSearch;
    private String mCity;
    private String mAddress;
    /**
     * Shared with adatper: each callback clears and refills this list in place, so
     * notifyDataSetChanged is enough, and the click handler's position indexes it directly.
     */
    private List<PoiInfo> datas = new ArrayList<>();
    BaiduMapAdatper adatper;
    /**
     * Last keyword sent to a city search; searchNearby2 reuses it as the keyword of the bounded
     * fallback.
     */
    private String searchStr;
    /**
     * Taken from the launching intent and returned unchanged with the chosen row.
     */
    private String type;
    /**
     * Center of the nearby listing and of the bounded fallback. It comes from the "startLL" extra
     * or from a geocoded city and address, and it may be null, in which case neither search runs.
     */
    private LatLng startLL;
    /** Whether the POI search in flight is the bounded fallback, which is not retried. */
    private boolean bounded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mCity = getIntent().getStringExtra("city");
            type = getIntent().getStringExtra("type");
            mAddress = getIntent().getStringExtra("address");
        }
        setContentView(R.layout.activity_search_address);

    }

    @Override
    public void initView() {
        startLL = getIntent().getParcelableExtra("startLL");
        //搜索附近
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // 初始化搜索模块，注册搜索事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        //设置点击事件
        activityCancel.setOnClickListener(this);
        activityCity.setOnClickListener(this);

        // With a city, geocoding runs first and onGetGeoCodeResult continues with the nearby
        // listing. Without one, the start point is reverse-geocoded directly, and a missing point
        // leaves the list empty. An empty mCity is passed unchanged to the city searches below.
        if (!TextUtils.isEmpty(mCity)) {
            activityCity.setText("" + mCity);
            //定位到目的地附近
            mSearch.geocode(new GeoCodeOption().city(mCity).address(mAddress));
        } else {
            //反地理编码
            searchNearby(getIntent().getParcelableExtra("startLL"));
        }


        //编辑框输入文本
        activityEtaddress.addTextChangedListener(mSearchWatcher);
        //编辑框点击完成
        activityEtaddress.setOnEditorActionListener(editorActionListener);


        //设置city点击事件
        activityCity.setOnClickListener(this);

        adatper = new BaiduMapAdatper(this, datas);
        activityAddressList.setAdapter(adatper);
        activityAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 关闭窗口
                Intent output = new Intent();
                // position indexes datas, the same list the adapter was given.
                PoiInfo poiInfo = datas.get(position);
                // The caller gets the POI name under DataConfig.mAddress, the street address under
                // "add", the launch type under "type" and the LatLng under DataConfig.mPoint.
                output.putExtra(DataConfig.mAddress, poiInfo.name);  // 站点名称2
                output.putExtra("add", poiInfo.address);  // 具体地址
                output.putExtra("type", type);
                output.putExtra(DataConfig.mPoint, poiInfo.location);
                SearchAddressActivity.this.setResult(Activity.RESULT_OK, output);
                // Hides the keyboard and sets the exit animation before the activity finishes.
                CloseKeyBoard();
                finish();
            }
        });
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.activity_city:
                // 跳转到选择城市的页面
                startActivityForResult(new Intent(SearchAddressActivity.this,
                        SelectCityActivity.class), Constants.REQUEST_CHOOSECITY);
                break;
            case R.id.activity_cancel:
                // 取消搜索的Activity
                CloseKeyBoard();
                finish();
                break;

        }
    }

    /**
     * 关闭键盘
     */
    private void CloseKeyBoard() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(activityEtaddress.getWindowToken(), 0);
        // Both callers call finish right after this, pairing zoom_exit with that exit.
        overridePendingTransition(0,
                R.anim.zoom_exit);
    }


    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Reacts to the keyboard's search action or to Enter; event is null when the action
            // did not come from a key, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { // 搜索
                // Empty text searches nothing but still consumes the action; returning false below
                // lets other actions through.
                if (v.getText().toString().equals("")) {
                    searchStr = "";
                    return true;
                }
                searchStr = v.getText().toString();
                // Unlike the per-keystroke search, this sets no pageCapacity, so the library's
                // default page size applies.
                mPoiSearch.searchInCity(new PoiCitySearchOption()
                        .city(mCity).keyword(searchStr).pageNum(0));
                return true;
            }
            return false;
        }
    };
    /**
     * 实现输入监听
     */
    private TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit sends a city search for the whole text, with 8 results per page; clearing
            // the box goes back to the nearby listing around startLL.
            if (s.length() != 0) {
                searchStr = s.toString();
                mPoiSearch.searchInCity(new PoiCitySearchOption().city(mCity)
                        .keyword(s.toString()).pageNum(0).pageCapacity(8));
            } else {
                searchNearby(startLL);
            }

        }
    };

    /**
     * 定位周边，列出周边信息
     */
    private void searchNearby(LatLng center) {
        if (center != null) {
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(center));
        }

    }

    /**
     * 输入自动匹配地址
     */
    private void searchNearby2(LatLng center) {
        // Set before searching so that, if this search also comes back empty, onGetPoiResult does
        // not start another fallback from it.
        bounded = true;
        LatLngBounds bounds = ToolUtils.getLatLngBounds(center, 500);
        // searchStr still holds the keyword of the city search that came back empty.
        mPoiSearch.searchInBound(new PoiBoundSearchOption().bound(bounds)
                        .keyword(searchStr).scenic()
        );
    }


    /**
     * 通过地址找经纬度
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // If no location comes back, searchNearby skips the reverse geocode and the list stays as
        // it was.
        startLL = result.getLocation();
        searchNearby(startLL);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Cleared first, so the error path below also leaves an empty list.
        this.datas.clear();
        // A point that could not be geocoded lists nothing.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            adatper.notifyDataSetChanged();
            return;
        }
        // Row 0 is built from the reverse-geocoded address, which also serves as its name; the
        // returned POIs, if any, follow it.
        PoiInfo info = new PoiInfo();
        info.address = result.getAddress();
        info.location = result.getLocation();
        info.name = result.getAddress();
        this.datas.add(info);
        if (result.getPoiList() != null) {
            this.datas.addAll(result.getPoiList());
        }
        adatper.notifyDataSetChanged();
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A missing result or POI list clears the rows and, after a city search, retries as a
        // bounded search around startLL when there is one.
        boolean retry = !bounded && startLL != null;
        bounded = false;
        if (result == null || result.getAllPoi() == null) {
            this.datas.clear();
            adatper.notifyDataSetChanged();
            if (retry) {
                searchNearby2(startLL);
            }
        } else {
            this.datas.clear();
            this.datas.addAll(result.getAllPoi());
            adatper.notifyDataSetChanged();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city picked in SelectCityActivity replaces the one the searches use; leaving the
        // city picker changes nothing.
        if (requestCode == Constants.REQUEST_CHOOSECITY && resultCode == Constants.RETURN_CITYNAME) {
            // Only later searches use the new city; the rows already listed stay.
            mCity = data.getStringExtra(DataConfig.mCityName);
            activityCity.setText(mCity);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }

    private Handler lvHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both search objects were created in initView and are released here along with the
        // activity.
        mPoiSearch.destroy();
        mSearch.destroy();
    }
}
