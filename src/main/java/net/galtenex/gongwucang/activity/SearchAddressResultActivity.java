/*
 * Reverse-geocodes the point passed in with Baidu's GeoCoder and lists the answer: a first row
 * built from the point's own address, then the nearby places the geocoder returned. The activity
 * and BaiduMapAdatper share datas, so refilling that list and calling notifyDataSetChanged redraws
 * the rows. A tap reads the row's PoiInfo back from the same list and returns it. The GeoCoder
 * lives from onCreate to onDestroy.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.BaiduMapAdatper;
import net.galtenex.gongwucang.base.BaseActivity;

/**
 * The places at a point ("lat", "lon"): its address first, then the places around it. A pick goes
 * back as result 0 with "address", "lat" and "lon", which SearchAddress2Activity hands on to the
 * booking screen; leaving without a pick gives result 1, which it ignores.
 */
public class SearchAddressResultActivity extends BaseActivity implements OnGetGeoCoderResultListener,
        AdapterView.OnItemClickListener {

    private ListView resultLv;
    private List<PoiInfo> datas = new ArrayList<>();
    private BaiduMapAdatper adapter;
    private GeoCoder mSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address_result);
        setTitle("选择地点", "", false, 0, null);
        // Result 1 is set up front, so going back or any other exit without a tap reports no pick;
        // onItemClick replaces it with 0.
        setResult(1);
        adapter = new BaiduMapAdatper(this, datas);
        // resultLv is assigned only in initView, so initView must have run before this line.
        resultLv.setAdapter(adapter);
        resultLv.setOnItemClickListener(this);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // Missing extras default to 0, which sends the search to latitude 0, longitude 0.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(
                getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0))));
    }

    @Override
    public void initView() {
        resultLv = (ListView) findViewById(R.id.search_result_list);
    }

    @Override
    public void viewClick(View view) {
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a null result or any error code, only the toast shows and the list keeps whatever
        // rows it had.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        datas.clear();
        // The address goes into both name and address, so the first row shows it on both lines of
        // the item.
        PoiInfo here = new PoiInfo();
        here.name = result.getAddress();
        here.address = result.getAddress();
        here.location = result.getLocation();
        datas.add(here);
        // When there is no list of nearby places, the address row is the only row.
        if (result.getPoiList() != null) {
            datas.addAll(result.getPoiList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes datas directly, because the adapter shows datas in its own order.
        PoiInfo info = datas.get(position);
        Intent data = new Intent();
        // "address" carries the row's name: the full address for the first row, the place name for
        // any other row.
        data.putExtra("address", info.name);
        data.putExtra("lat", info.location.latitude);
        data.putExtra("lon", info.location.longitude);
        setResult(0, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The GeoCoder is released before the activity's own teardown.
        mSearch.destroy();
        super.onDestroy();
    }
}
