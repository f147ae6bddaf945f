/*
 * Shows address suggestions from Baidu map search, one row per SuggestionInfo, with the part that
 * matches the current search text coloured. The caller passes the list in the constructor and
 * updates the search text with setSearchStr before the list is redrawn.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

import net.galtenex.gongwucang.R;

/**
 * 联想提示适配器
 *
 */
public class SuggestionAdapter extends BaseAdapter {

    private Context mContext;
    private List<SuggestionResult.SuggestionInfo> suggestionInfos;
    /**
     * Text typed by the user; it must be non-null when rows are bound, since String.contains
     * throws NullPointerException on null.
     */
    private String searchStr;

    public SuggestionAdapter(Context context, List<SuggestionResult.SuggestionInfo> infos) {
        mContext = context;
        suggestionInfos = infos;
    }

    public void setSearchStr(String str) {
        searchStr = str;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must not be null.
        return suggestionInfos.size();
    }

    @Override
    public Object getItem(int pos) {
        return suggestionInfos.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address, null);
            viewHolder = new ViewHolder();
            viewHolder.leftIv = (ImageView) convertView.findViewById(R.id.left_imageview);
            viewHolder.locationNameTv = (TextView) convertView.findViewById(R.id.location_name_tv);
            viewHolder.location_address_tv = (TextView) convertView.findViewById(R.id.location_address_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //高亮显示匹配的搜索文字
        String text = suggestionInfos.get(position).key;
        // Only the first occurrence is coloured: key "abcabc" with searchStr "bc" gives indexOf 1
        // and a span from 1 to 3. An empty searchStr matches at 0 and gives a zero-length span, so
        // nothing shows as coloured.
        if (text.contains(searchStr)) {
            Spannable span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_333333)),
                    text.indexOf(searchStr), text.indexOf(searchStr) + searchStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.locationNameTv.setText(span);
        } else {
            viewHolder.locationNameTv.setText(text);
        }
        // The second text line is hidden on every row; only the suggestion key is shown.
        viewHolder.location_address_tv.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        ImageView leftIv;
        TextView locationNameTv;
        TextView location_address_tv;
    }

}
