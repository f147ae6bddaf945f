/*
 * Builds the city picker from resources and a recent-city table. onCreate first creates the sorted
 * main list: three placeholder rows, then R.array.city_list. Along with it come the list's
 * adapter, the letter index, the sidebar listener and the letter overlay window. onCreate then
 * fills the hot-city list the adapter already holds, and finally wires up the search results.
 * Typing filters the main list by pinyi or name prefix into mCityResult. Touching a letter scrolls
 * to its first row and shows the letter for 500 ms. Every pick is saved to recentcity before it is
 * returned.
 */
package net.galtenex.gongwucang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.CityResultListAdapter;
import net.galtenex.gongwucang.adapter.HotCityAdapter;
import net.galtenex.gongwucang.db.DatabaseHelper;
import net.galtenex.gongwucang.model.entity.City;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.LetterView;

/**
 * City picker. A chosen city name is returned under DataConfig.mCityName with result code
 * Constants.RETURN_CITYNAME. The fields and methods that SelectCityActivity$2 to $4 use are
 * package-private.
 */
public class SelectCityActivity extends Activity {
    private EditText etSearch;
    /**
     * Filtered rows, shared with mResultAdapter and read by position in SelectCityActivity$3;
     * always replaced in place.
     */
    ArrayList<City> mCityResult;
    /**
     * Full sorted list, including the three placeholder rows; getResultCityList scans it.
     */
    private ArrayList<City> mCitys;
    private CityResultListAdapter mResultAdapter;
    ListView lvResult;
    private TextView tvNoResult;
    ListView lvCity;
    private BaseAdapter adapter;
    boolean isNeedFresh;
    private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    /**
     * Sized to the whole list but filled only at the first row of each letter run, so the other
     * slots stay null. Only indexes taken from alphaIndexer are read.
     */
    private String[] sections;// 存放存在的汉语拼音首字母
    private Handler handler;
    private OverlayThread overlayThread;
    private TextView tvLocationOverlay;// 首字母对话框
    private LetterView lvLetter;
    private DatabaseHelper helper;
    private ArrayList<City> mCityHot;
    /**
     * Filled by hotCityInit, which runs after setAdapter, so setAdapter receives it as null.
     */
    private ArrayList<String> city_history;
    private boolean mReady;
    private int locateProcess = 1;
    private boolean isScroll = false;

    /**
     * 搜索结果
     */
    void getResultCityList(String keyword) {
        // An empty keyword clears the results instead of matching every city.
        if (keyword.length() <= 0) {
            mCityResult.clear();
            mResultAdapter.notifyDataSetChanged();
            return;
        }
        ArrayList<City> result = new ArrayList<City>();
        for (City city : mCitys) {
            // Prefix match on the lowercased keyword: "bei" matches pinyi "beijing" and "北"
            // matches name "北京".
            if (city.pinyi.startsWith(keyword.toLowerCase())
                    || city.getName().startsWith(keyword.toLowerCase())) {
                result.add(city);
            }

        }
        this.mCityResult.clear();
        this.mCityResult.addAll(result);
        // Once a search finds nothing, the empty view is attached and stays attached, so the
        // ListView shows tvNoResult whenever the results are empty.
        if (mCityResult.size() <= 0) {
            lvResult.setEmptyView(tvNoResult);
        }
        mResultAdapter.notifyDataSetChanged();
    }

    /**
     * Reached through getCityList inside initData, so it runs once during onCreate; the adapter
     * keeps hotList by reference.
     */
    private void setAdapter(List<City> list, List<City> hotList, List<String> hisList) {
        adapter = new ListAdapter(this, list, hotList);
        lvCity.setAdapter(adapter);
        lvLetter.setOnTouchingLetterChangedListener(new LetterListViewListener());
        handler = new Handler();
        overlayThread = new OverlayThread();
        initOverlay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        etSearch = (EditText) findViewById(R.id.et_search);
        lvResult = (ListView) findViewById(R.id.lv_result);
        tvNoResult = (TextView) findViewById(R.id.tv_noresult);
        lvCity = (ListView) findViewById(R.id.lv_city);
        lvLetter = (LetterView) findViewById(R.id.lv_letter);
        findViewById(R.id.select_city_back).setOnClickListener(new SelectCityActivity$1(this));
        lvCity.setOnItemClickListener(new SelectCityActivity$4(this));
        helper = new DatabaseHelper(this);
        // initData hands the still-empty mCityHot to the adapter, and hotCityInit fills that same
        // list afterwards, before the grid row is first drawn.
        initData();
        hotCityInit();
        // Needs mCityResult, which initData created.
        mResultAdapter = new CityResultListAdapter(this,
                mCityResult);
        lvResult.setAdapter(mResultAdapter);
        lvResult.setOnItemClickListener(new SelectCityActivity$3(this));
        etSearch.addTextChangedListener(new SelectCityActivity$2(this));
    }

    /**
     * Rows 0 to 2 (located city, hot grid, heading) hold placeholders whose pinyi "0", "1", "2"
     * sort before every city; the cities follow ("北京,beijing" in R.array.city_list).
     */
    private void cityInit(List<City> list) {
        list.add(new City("", "0"));
        list.add(new City("", "1"));
        list.add(new City("", "2"));
        for (String item : getResources().getStringArray(R.array.city_list)) {
            // Each entry must be name, comma, pinyi; anything after a second comma is dropped.
            String[] nameAndPinyi = item.split(",");
            list.add(new City(nameAndPinyi[0], nameAndPinyi[1]));
        }
    }

    /**
     * The grid shows the last three cities chosen here (newest first), then the hot cities of
     * R.array.hot_city not among them.
     */
    public void hotCityInit() {
        city_history = new ArrayList<String>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // The three newest picks, as stored by InsertCity with the time of the pick in date.
        Cursor cursor = db.rawQuery("SELECT name FROM recentcity ORDER BY date DESC LIMIT 3", null);
        while (cursor.moveToNext()) {
            city_history.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        ArrayList<String> names = new ArrayList<String>(city_history);
        for (String name : getResources().getStringArray(R.array.hot_city)) {
            // Recent picks come first, and a hot city already among them is skipped: history [上海]
            // with hot cities [北京, 上海, 广州] gives 上海, 北京, 广州.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        for (String name : names) {
            // Grid entries carry only a name; their pinyi is empty.
            mCityHot.add(new City(name, ""));
        }
    }

    /**
     * Keeps a chosen city in the recent cities, once, with the time of the choice.
     */
    private void InsertCity(String name) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting the name first keeps one row per city, so picking a city again only moves it to
        // the newest date.
        db.delete("recentcity", "name = ?", new String[]{name});
        db.execSQL("INSERT INTO recentcity (name, date) VALUES (?, ?)", new Object[]{name, System.currentTimeMillis()});
        db.close();
    }

    /**
     * Keeps name among the recent cities and returns it to the caller.
     */
    void returnCity(String name) {
        // The hot-city grid in ListAdapter.getView repeats these steps with a Bundle instead of
        // calling this method.
        InsertCity(name);
        Intent intent = new Intent();
        intent.putExtra(DataConfig.mCityName, name);
        setResult(Constants.RETURN_CITYNAME, intent);
        finish();
    }

    private void initData() {
        mCityResult = new ArrayList<City>();
        mCityHot = new ArrayList<City>();
        mCitys = getCityList();
    }

    /**
     * 获取城市列表
     */
    private ArrayList<City> getCityList() {
        ArrayList<City> mList = new ArrayList<City>();
        cityInit(mList);
        // The sort must run before setAdapter, because ListAdapter builds its letter index from
        // the order it is given.
        Collections.sort(mList, comparator);
        setAdapter(mList, mCityHot, city_history);
        return mList;

    }

    Comparator comparator = new Comparator<City>() {
        public int compare(City o1, City o2) {
            return o1.pinyi.compareTo(o2.pinyi);
        }
    };

    /**
     * Maps a pinyi to the label of its section: "beijing" gives "B", the placeholder "0" gives
     * "定位", and "1", "2", empty text and null give "#".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else if (c == '0') {
            return "定位";
        } else if (str.contains("重庆")) {
            return "C";// 容错处理"重庆"
        } else if (str.contains("厦门")) {
            return "X";// 容错处理"厦门"
        } else if (str.contains("长沙")) {
            return "C";// 容错处理"长沙"
        } else if (Pattern.compile("^[0-9]+$").matcher(c + "").matches()) {
            return "#";
        }
        return "#";
    }

    public class ListAdapter extends BaseAdapter {
        private Context context;
        private List<City> list;
        private List<City> hotList;
        private LayoutInflater inflater;
        ViewHolder holder;
        final int VIEW_TYPE = 4;

        public ListAdapter(Context context, List<City> list, List<City> hotList) {
            inflater = LayoutInflater.from(context);
            this.list = list;
            this.context = context;
            this.hotList = hotList;
            alphaIndexer = new HashMap<String, Integer>();
            sections = new String[list.size()];

            // Worked case: row 0 gives "定位" and row 1 gives "#"; these differ, so alphaIndexer
            // maps "#" to 1. Row 2 gives "#" again and adds no entry. Row 3, starting with a,
            // gives "A", which is mapped to 3. Only the first row of each run is recorded, which
            // relies on the list being sorted.
            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = getAlpha(list.get(i).getPinyi());
                // 上一个汉语拼音首字母，如果不存在为" "
                String previewStr = (i - 1) >= 0 ? getAlpha(list.get(i - 1).getPinyi())
                        : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = getAlpha(list.get(i).getPinyi());
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            // Rows 0, 1 and 2 each have their own type, and every city row shares type 3, four
            // types in all as getViewTypeCount reports.
            return position >= 3 ? 3 : position;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            String previewStr, currentStr;
            if (type == 0) {
                // Rows 0 to 2 are inflated fresh on each call; only city rows reuse convertView.
                convertView = inflater.inflate(R.layout.frist_list_item, null);
                TextView locateHint = (TextView) convertView
                        .findViewById(R.id.locateHint);
                // Reads the located city from the "cityy" preference each time the row is drawn.
                locateHint.setText("当前定位城市：           "+PreferenceUtil.getValue("cityy",getBaseContext()));
            } else if (type == 1) {
                convertView = inflater.inflate(R.layout.recent_city, null);
                GridView hotCity = (GridView) convertView
                        .findViewById(R.id.recent_city);
                hotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent();
                        // position here is the grid cell, which indexes hotList, not the outer
                        // list.
                        String cityName = hotList.get(position).getName();
                        InsertCity(cityName);
                        Bundle bundle = new Bundle();
                        bundle.putString(DataConfig.mCityName, cityName);
                        intent.putExtras(bundle);
                        setResult(Constants.RETURN_CITYNAME, intent);
                        SelectCityActivity.this.finish();
                    }
                });
                hotCity.setAdapter(new HotCityAdapter(context, hotList));
                TextView recentHint = (TextView) convertView
                        .findViewById(R.id.recentHint);
                recentHint.setText("热门城市");
            } else if (type == 2) {
                convertView = inflater.inflate(R.layout.total_item, null);
            } else if (type == 3) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item, null);
                    holder = new ViewHolder();
                    holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                if (position >= 1) {
                    holder.name.setText(list.get(position).getName());
                    currentStr = getAlpha(list.get(position).getPinyi());
                    previewStr = (position - 1) >= 0 ? getAlpha(list
                            .get(position - 1).getPinyi()) : " ";
                    // Same rule as the constructor's index: the letter header shows only on the
                    // first row of a run, so row 3 shows "A" because row 2 gave "#".
                    if (!previewStr.equals(currentStr)) {
                        holder.alpha.setVisibility(View.VISIBLE);
                        holder.alpha.setText(currentStr);
                    } else {
                        holder.alpha.setVisibility(View.GONE);
                    }
                }

            }
            return convertView;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
        }

    }

    /**
     * 初始化悬浮窗口
     */
    private void initOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        tvLocationOverlay = (TextView) inflater.inflate(R.layout.av_show_head_toast,
                null);
        WindowManager mWindowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Flagged not focusable and not touchable, so the overlay never takes input from the list
        // or sidebar beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // Added once, through setAdapter, and removed in onDestroy.
        mWindowManager.addView(tvLocationOverlay, lp);
    }

    @Override
    protected void onDestroy() {
        // The letter overlay was added to the window manager in initOverlay; it is removed at once,
        // before the activity's own destroy looks for windows left behind.
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(tvLocationOverlay);
        super.onDestroy();
    }

    private class LetterListViewListener implements
            LetterView.OnTouchLetterChangedListener {
        @Override
        public void touchLetterChanged(final String s) {
            // Letters that have no row in the list are ignored.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                tvLocationOverlay.setVisibility(View.VISIBLE);
                tvLocationOverlay.setText(sections[position]);
                lvCity.setSelection(position);
                // Dropping the pending hide first means rapid touches keep the letter visible
                // until 500 ms after the last one.
                handler.removeCallbacks(overlayThread);
                // 延迟500毫秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 500);
            }
        }
    }

    /**
     * Posted to handler, which was created on the main thread in setAdapter, so run executes there
     * and may change the overlay view.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            tvLocationOverlay.setVisibility(View.GONE);
        }
    }

}
