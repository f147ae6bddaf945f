/*
 * Fills a list of activity messages, one row per ActivityBean.DataBean, with a time, a title, the
 * content and an image. getView inflates action_message_item only when no recycled row is passed
 * in, and keeps the looked-up views in a ViewHolder set as the row's tag. It then rebinds every
 * field for the given position. create_time must parse as a whole number; it is multiplied by 1000
 * into milliseconds before formatting, so 90 becomes 90000. Images load through the shared
 * ImageLoader with the options built once in the constructor.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.ActivityBean;

public class ActionMessageAdapter extends BaseAdapter {
	/**
	 * Formats in the device's default time zone, and one instance serves every row.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private Context context;
	private ArrayList<ActivityBean.DataBean> datas;
	protected ImageLoader mImageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	public ActionMessageAdapter(Context context, ArrayList<ActivityBean.DataBean> datas) {
		this.context = context;
		this.datas = datas;
		// The same placeholder shows while loading, for an empty URL and when loading fails. The
		// bitmap is cached in memory and on disk, so scrolling back does not fetch it again.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.action_message_img)
				.showImageForEmptyUri(R.mipmap.action_message_img)
				.showImageOnFail(R.mipmap.action_message_img) // resource
				// or
				// drawable
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of throwing.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas == null ? 0 : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.action_message_item, null);
			holder.action_message_time = (TextView) convertView.findViewById(R.id.action_message_time);
			holder.action_message_title = (TextView) convertView.findViewById(R.id.action_message_title);
			holder.action_message_content= (TextView) convertView.findViewById(R.id.action_message_content);
			holder.action_message_ima = (ImageView) convertView.findViewById(R.id.action_message_ima);
			// The holder is kept as the tag so a recycled row skips the four findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// create_time is in seconds
		holder.action_message_time.setText(sdf.format(new Date(Long.parseLong(datas.get(position).getCreate_time())*1000l)));
		holder.action_message_title.setText(datas.get(position).getTitle());
		holder.action_message_content.setText(datas.get(position).getContent());

		// The bean's image path is joined directly to HOST_BASE_URL to form the URL, so it must be
		// a path relative to that base.
		mImageLoader.displayImage(ApiDefine.HOST_BASE_URL+datas.get(position).getImage(), holder.action_message_ima, options);


		return convertView;
	}


	class ViewHolder {
		TextView action_message_time,action_message_title,action_message_content;
		ImageView action_message_ima;
	}
}
