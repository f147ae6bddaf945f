/*
 * Lets the user pick a place by name within a city. The intent supplies city, address and lat/lon.
 * The address seeds both the search field and a Baidu SuggestionSearch, and each typed character
 * re-queries with mAddress and mCity. Results land in suggestionInfos and reach the list through
 * lvHandler. Tapping the header or a suggestion opens SearchAddressResultActivity with
 * coordinates, and a result code 0 from there is passed on to this screen's caller. The city label
 * opens SelectCityActivity, whose choice replaces mCity for later searches.
 */
package net.galtenex.gongwucang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.SuggestionAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.utils.SimpleTextWatcher;
import net.galtenex.gongwucang.widget.ClearEditText;

/**
 * The activity is itself the listener for suggestion results and for list taps, so onCreate wires
 * both with this.
 */
public class SearchAddress2Activity extends BaseActivity implements OnGetSuggestionResultListener,
        AdapterView.OnItemClickListener {

    @Bind(R.id.activity_cancel)
    TextView activityCancel;
    @Bind(R.id.activity_city)
    TextView activityCity;
    @Bind(R.id.activity_etaddress)
    ClearEditText searchEt;
    @Bind(R.id.activity_address_list)
    ListView addressLv;

    private TextView footerView;

    /**
     * Refilled in place by onGetSuggestionResult and never reassigned. The same list object is
     * handed to SuggestionAdapter, and onItemClick reads it at position - 1.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfos = new ArrayList<>();
    private SuggestionAdapter mAdapter;

    private View headerView;
    private TextView headerLocalNameTv;
    private TextView headerLocalAddressTv;
    private ImageView headerLeftIv;
    // 搜索
    private SuggestionSearch mSuggestionSearch;
    /**
     * Search city, taken from the intent and replaced by a city picked in SelectCityActivity; a
     * search needs it non-empty.
     */
    private String mCity;
    /**
     * Search keyword: the intent's address at first, then the field's text after each change, or
     * the key of a tapped suggestion.
     */
    private String mAddress;
    /**
     * Coordinates sent when the header row is tapped.
     */
    private LatLng startLL;
    private boolean hasLvFooter;
    private boolean hasLvHeader;



    private TextWatcher mSearchWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            mAddress = s.toString();
            Log.i("SearchAddress2Activity", "onTextChanged: mAddress=" + mAddress);
            // Only an edit that inserts exactly one character searches. Typing a letter runs a
            // search, while deleting (count 0) or pasting several characters (count above 1) only
            // updates mAddress.
            if (count == 1) {
                suggestionSearch();
            }
        }
    };
    public String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_address);
        ButterKnife.bind(this);
        //注册搜索类实例并注册搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        //两个字段，一个搜索关键字，一个城市
        Intent intent = getIntent();
        mCity = intent.getStringExtra("city");
        mAddress = intent.getStringExtra("address");
        // Missing lat or lon extras default to 0, so startLL is built even without them.
        startLL = new LatLng(intent.getDoubleExtra("lat", 0), intent.getDoubleExtra("lon", 0));

        activityCity.setText(mCity);

        mAdapter = new SuggestionAdapter(this, suggestionInfos);
        mAdapter.setSearchStr(mAddress);
        Log.i("SearchAddress2Activity", "onCreate: mCity=" + mCity + "onCreate: mCity=" + mAddress);

        activityCancel.setOnClickListener(this);
        activityCity.setOnClickListener(this);

        // The header row is inflated from the item layout and labels the current position.
        headerView = View.inflate(this, R.layout.item_address, null);
        headerLocalAddressTv = (TextView) headerView.findViewById(R.id.location_address_tv);
        headerLocalNameTv = (TextView) headerView.findViewById(R.id.location_name_tv);
        headerLeftIv = (ImageView) headerView.findViewById(R.id.left_imageview);

        Spannable headerNameStr = new SpannableString("当前位置");
        headerNameStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange1)), 0,
                headerNameStr
                        .length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        headerLocalNameTv.setText(headerNameStr);
        headerLeftIv.setImageResource(R.mipmap.search);

        headerLocalAddressTv.setText(mAddress);
        // Added before setAdapter, which older Android versions require. It takes list position 0,
        // so every suggestion sits one position later than its index.
        addressLv.addHeaderView(headerView);
        addressLv.setAdapter(mAdapter);
        addressLv.setOnItemClickListener(this);
        // Set before the watcher is attached, so filling the field does not trigger a search;
        // suggestionSearch below runs the first one explicitly.
        searchEt.setText(mAddress);
        if (mAddress != null) {
            // The cursor goes to the end of the text, capped at 11: a 15-character address puts it
            // at 11, an 8-character one at 8.
            if (mAddress.length() > 11) {
                searchEt.setSelection(11);
            } else searchEt.setSelection(mAddress.length());
        }
        suggestionSearch();
        searchEt.addTextChangedListener(mSearchWatcher);
        searchEt.setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label shows mCity, the city the searches use: the intent's, or the one picked in
        // SelectCityActivity.
        activityCity.setText(mCity);
    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.activity_city:
                Intent intent = new Intent(this, SelectCityActivity.class);
                // The chosen city comes back through onActivityResult under this request code.
                startActivityForResult(intent, Constants.REQUEST_CHOOSECITY);
                break;
            case R.id.activity_cancel:
                finish();
                break;
        }
    }

    /**
     * Needs both keyword and city; otherwise it only shows a toast, which also happens in onCreate
     * when the intent carries no address or city.
     */
    private void suggestionSearch() {
        if (!TextUtils.isEmpty(mAddress) && !TextUtils.isEmpty(mCity)) {
            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .keyword(mAddress).city(mCity));
        } else
            Toast.makeText(this, "地点不能为空", Toast.LENGTH_SHORT).show();
    }
    //百度地图搜索地址结果显示

    private Handler lvHandler = new Handler() {
        // The handler is made with the activity on the thread that builds it, so the refresh runs
        // there whatever thread posted the message. The message contents are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * A null result, or one without suggestions, leaves the previous list on screen. Otherwise the
     * list is swapped in place and a refresh is posted.
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        if (null == res || res.getAllSuggestions() == null) {
            return;
        }
        suggestionInfos.clear();
        suggestionInfos.addAll(res.getAllSuggestions());
        lvHandler.sendEmptyMessage(0);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The search key only hides the keyboard, since searches already run while typing;
            // returning true marks the action handled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CloseKeyBoard();
                return true;
            }
            return false;
        }
    };

    private void CloseKeyBoard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, standing for the current position from the intent.
        if (position == 0) {
            if (startLL == null) {
                Toast.makeText(this, "此位置范围太广啦~~", Toast.LENGTH_SHORT).show();
            } else {
                // Request code 0; the outcome is handled in onActivityResult.
                Intent intent = new Intent(this, SearchAddressResultActivity.class);
                intent.putExtra("lon", startLL.longitude);
                intent.putExtra("lat", startLL.latitude);
                startActivityForResult(intent, 0);
            }

        } else {
            // position 0 is the list header, so suggestions start at index position - 1
            mAddress = suggestionInfos.get(position - 1).key;
            LatLng ll = suggestionInfos.get(position - 1).pt;
            // A suggestion without a point only shows a toast, though mAddress has already been
            // set to its key.
            if (ll == null) {
                Toast.makeText(this, "此位置范围太广啦~~", Toast.LENGTH_SHORT).show();

            } else {

                Intent intent = new Intent(this, SearchAddressResultActivity.class);
                intent.putExtra("lon", ll.longitude);
                intent.putExtra("lat", ll.latitude);
                startActivityForResult(intent, 0);
            }


        }
    }


    /**
     * On return, Android delivers this before onResume, so the label refresh there already shows a
     * newly picked city.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked city replaces the one the searches use; leaving the city picker changes nothing.
        if (requestCode == Constants.REQUEST_CHOOSECITY) {
            if (resultCode == Constants.RETURN_CITYNAME) {
                mCity = data.getStringExtra(DataConfig.mCityName);
            }
            return;
        }
        // This branch handles any other request, such as the result screen started with code 0.
        // Result code 0 passes its data on to this screen's caller and closes this screen, while
        // any other code leaves the user here. 0 is also Activity.RESULT_CANCELED, which a screen
        // finished without setResult reports, and in that case data is null.
        if (resultCode == 0) {
            setResult(0, data);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases the SuggestionSearch created in onCreate.
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Result code 1 tells the caller that Back was pressed, as distinct from the 0
                // that carries a picked place.
                setResult(1);
                finish();
                break;
        }
        // Back is consumed; other keys (volume and the like) go on to the system.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
