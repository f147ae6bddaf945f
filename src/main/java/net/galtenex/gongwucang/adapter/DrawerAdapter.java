/*
 * Feeds a RecyclerView drawer menu from a fixed list: one header with avatar and login text, then
 * four menu entries, each followed by a divider. getItemViewType maps each entry's class to a
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder sets icons, titles
 * and click handlers. Clicks reach outside code through OnItemClickListener: a normal row calls
 * itemClick and the header avatar calls itemClick2. setNum toggles an unread dot on the header and
 * rebinds every row.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import net.galtenex.gongwucang.R;

public class DrawerAdapter extends RecyclerView.Adapter {

    /**
     * View type constants returned by getItemViewType and tested when creating holders. Any type
     * other than normal or header falls through to the divider layout.
     */
    private static final int TYPE_DIVIDER = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_HEADER = 2;
    /**
     * Set each time the header row is created, and null until the RecyclerView has created it.
     */
    private HeaderViewHolder headerViewHolder;

    /**
     * Gives callers the header views, for example to fill in the login text. Returns null before
     * the header row exists.
     */
    public HeaderViewHolder getHeaderViewHolder() {
        return headerViewHolder;
    }

    /**
     * 列表项数据源
     */
    private List<DrawerItem> dataList = Arrays.asList(
            new DrawerItemHeader(R.mipmap.avator, R.string.app_name, R.string.app_name),
            new DrawerItemNormal(R.mipmap.icon_account_balance, R.string.drawer_menu_home),
            new DrawerItemDivider(),
            new DrawerItemNormal(R.mipmap.icon_trip, R.string.drawer_menu_rank),
            new DrawerItemDivider(),
            new DrawerItemNormal(R.mipmap.icon_yhj, R.string.drawer_menu_column),
            new DrawerItemDivider(),
            new DrawerItemNormal(R.mipmap.icon_set, R.string.drawer_menu_search),
            new DrawerItemDivider());

    /**
     * Public so the click handlers can read it at click time; null means clicks do nothing.
     */
    public OnItemClickListener listener;
    private Context context;

    public DrawerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Whether there are unread messages: shown as a red dot after the name in the header.
     */
    private boolean num;

    /**
     * notifyDataSetChanged rebinds every row, so the header's binding reruns and shows or hides
     * the dot.
     */
    public void setNum(boolean num) {
        this.num = num;
        notifyDataSetChanged();
    }

    /**
     * 1.创建ViewHolder
     */
    public DrawerViewHolder onCreateViewHolder_2(ViewGroup parent, int viewType) {
        // Picks the same layouts as onCreateViewHolder but returns the DrawerViewHolder type, and
        // also records the header holder.
        if (viewType == TYPE_NORMAL) {
            //  正常项
            View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_normal, parent, false);
            return new NormalViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_headerview2, parent, false);
            headerViewHolder = new HeaderViewHolder(view);
            return headerViewHolder;
        } else {
            //  分隔线
            View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_divider, parent, false);
            return new DividerViewHolder(view);
        }
    }

    /**
     * 2.显示数据
     */
    public void onBindViewHolder(DrawerViewHolder holder, int position) {
        // Unlike the override below, this overload does not set the unread dot on tv_login.
        if (getItemViewType(position) == TYPE_NORMAL) {
            NormalViewHolder navigationViewHolder = (NormalViewHolder) holder;
            DrawerItemNormal itemNormal = (DrawerItemNormal) dataList.get(position);
            //  数据绑定
            navigationViewHolder.tv.setText(itemNormal.titleRes);
            navigationViewHolder.iv.setImageResource(itemNormal.iconRes);

            // A new listener carrying this position's item is attached on each bind.
            navigationViewHolder.view.setOnClickListener(new DrawerAdapter$1(this, itemNormal));
        } else if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder navigationViewHolder = (HeaderViewHolder) holder;
            final DrawerItemHeader itemNormal = (DrawerItemHeader) dataList.get(position);

            navigationViewHolder.sdv_icon.setOnClickListener(new DrawerAdapter$2(this, itemNormal));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header and positions 1, 3, 5 and 7 are menu entries. The dividers at
        // 2, 4, 6 and 8 get nothing bound.
        if (getItemViewType(position) == TYPE_NORMAL) {
            NormalViewHolder navigationViewHolder = (NormalViewHolder) holder;
            DrawerItemNormal itemNormal = (DrawerItemNormal) dataList.get(position);
            //  数据绑定
            navigationViewHolder.tv.setText(itemNormal.titleRes);
            navigationViewHolder.iv.setImageResource(itemNormal.iconRes);

            navigationViewHolder.view.setOnClickListener(new DrawerAdapter$1(this, itemNormal));
        } else if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder navigationViewHolder = (HeaderViewHolder) holder;
            final DrawerItemHeader itemNormal = (DrawerItemHeader) dataList.get(position);

            navigationViewHolder.sdv_icon.setOnClickListener(new DrawerAdapter$2(this, itemNormal));
            // Sets only the right-hand compound drawable. 0 removes it, so num false clears a dot
            // shown before.
            navigationViewHolder.tv_login.setCompoundDrawablesWithIntrinsicBounds(0, 0, num ? R.drawable.unread_dot : 0, 0);
        }
    }


    /**
     * 3.item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 4.获取item数量
     */
    @Override
    public int getItemCount() {
        // dataList is a fixed-size Arrays.asList that nothing here reassigns, so the count is
        // always nine.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while keeping
        // the parent's layout params.
        if (viewType == TYPE_NORMAL) {
            //  正常项
            View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_normal, parent, false);
            return new NormalViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_headerview2, parent, false);
            // This stored holder is what getHeaderViewHolder hands out.
            headerViewHolder = new HeaderViewHolder(view);
            return headerViewHolder;
        } else {
            //  分隔线
            View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_divider, parent, false);
            return new DividerViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Tests the divider class first, then the header; anything else is normal. For example,
        // position 0 holds a DrawerItemHeader and gives TYPE_HEADER (2), while position 2 gives
        // TYPE_DIVIDER (0).
        return dataList.get(position) instanceof DrawerItemDivider ? TYPE_DIVIDER : dataList.get(position) instanceof DrawerItemHeader ? TYPE_HEADER : TYPE_NORMAL;
    }

    /**
     * Drawer list item
     */
    public interface DrawerItem {
    }

    public class DrawerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Common base, so both binding methods can take any of the three holder kinds.
         */
        public DrawerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Divider item
     */
    public class DrawerItemDivider implements DrawerItem {
    }

    /**
     * Header item
     */
    public class DrawerItemHeader implements DrawerItem {
        // 图标
        public int iconRes;
        // 标题
        public int titleRes;

        public int titleRes2;

        /**
         * Holds resource ids rather than loaded values; the list passes R.string.app_name for both
         * titles.
         */
        public DrawerItemHeader(int iconRes, int titleRes, int titleRes2) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.titleRes2 = titleRes2;
        }
    }

    public class DrawerItemNormal implements DrawerItem {
        // 图标
        public int iconRes;
        // 标题
        public int titleRes;

        /**
         * Resource ids that binding sets on the row's tv and iv.
         */
        public DrawerItemNormal(int iconRes, int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }
    }

    /**
     * Divider ViewHolder
     */
    public class DividerViewHolder extends DrawerViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header ViewHolder
     */
    public class HeaderViewHolder extends DrawerViewHolder {
        public ImageView sdv_icon;
        public TextView tv_login, tv_login2;
        private TextView  tv_company, grade_desc;
        private RelativeLayout personal_icon;
        private ImageView member_grade;

        /**
         * Looks up the header views by id once, when the holder is created. sdv_icon takes the
         * header click and tv_login carries the unread dot.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            sdv_icon = (ImageView) itemView.findViewById(R.id.sdv_icon);
            tv_login = (TextView) itemView.findViewById(R.id.tv_login);
            tv_login2 = (TextView) itemView.findViewById(R.id.tv_login2);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            member_grade = (ImageView) itemView.findViewById(R.id.member_grade);
            grade_desc = (TextView)itemView.findViewById(R.id.grade_desc);
            personal_icon = (RelativeLayout)itemView.findViewById(R.id.personal_icon);
        }
    }

    /**
     * Normal ViewHolder
     */
    public class NormalViewHolder extends DrawerViewHolder {
        public TextView tv;
        public ImageView iv;
        public View view;

        public NormalViewHolder(View itemView) {
            super(itemView);
            // Keeps the whole row, so a tap anywhere on it fires itemClick.
            view = itemView;
            tv = (TextView) itemView.findViewById(R.id.tv);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * itemClick receives the tapped menu entry; itemClick2 receives the header item when its
     * avatar is tapped.
     */
    public interface OnItemClickListener {
        void itemClick(DrawerItemNormal itemNormal);

        void itemClick2(DrawerItemHeader itemNormal);
    }
}
