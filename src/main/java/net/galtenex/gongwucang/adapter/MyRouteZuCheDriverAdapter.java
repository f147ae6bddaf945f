/*
 * Shows one row per driver assigned to a rental order and wires each row's actions: call the
 * driver, open their reviews, file a complaint, tip, or rate them in a full-screen popup. getView
 * binds driver fields into a cached holder and attaches new click listeners that capture the row
 * position. The rating popup, the star count and the popup anchor are fields shared by the whole
 * adapter, so at most one popup exists at a time. addShop builds the popup, submitComment sends
 * the rating through a DricerPJPresenter, and the popup closes either from its back button or
 * after a successful result in CommentResultCallback.
 */
package net.galtenex.gongwucang.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.activity.DaShangAty;
import net.galtenex.gongwucang.activity.LoginActivity;
import net.galtenex.gongwucang.activity.PingJiaActivity;
import net.galtenex.gongwucang.activity.TouSuAty;
import net.galtenex.gongwucang.activity.ZuCheDetailed2Aty;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.implement.DricerPJPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

public class MyRouteZuCheDriverAdapter extends BaseAdapter   {

    private  final int TYPE_COUNT = 2;

    private  final int TYPE_ONE = 0;

    private  final int TYPE_TWO = 1;

    /**
     * Driver rows, held by reference from the caller; getCount and getItem treat null as empty,
     * and every listener looks up its driver here by position at click time, not at bind time.
     */
    List<OrderDetailedBean.DataBean.DriverListBean> datas;
    private List<OrderDetailedBean.DataBean.OrderBean> mDatas;
    ZuCheDetailed2Aty activity;

    private int status;//状态
    protected ImageLoader mImageLoader = ImageLoader.getInstance();

    private LayoutInflater inflater;
    private DisplayImageOptions options;

    /**
     * Order the listed drivers belong to; it is sent with ratings, complaints and tips.
     */
    String order_id;

    // The packer's registration; nothing is left to bind.
    static {
        fixHelper.fixfunc(new int[]{6245, 6246, 6247, 6248, 6249, 6250});
    }


    /**
     * tttt is the parent view handed to showAtLocation, so the rating popup is centred on it.
     */
    public MyRouteZuCheDriverAdapter(ZuCheDetailed2Aty activity, List<OrderDetailedBean.DataBean.DriverListBean> datas, int status, String order_id, LinearLayout tttt){
        this.activity = activity;
        this.datas = datas;
        this.status = status;
        this.order_id = order_id;
        this.tttt = tttt;
        // Avatars show the default head image while loading, for an empty URL and on failure, are
        // drawn with rounded corners of radius 100 px, and are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_headimg)
                .showImageForEmptyUri(R.mipmap.icon_headimg)
                .showImageOnFail(R.mipmap.icon_headimg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .cacheOnDisc(true)
                .build();
        inflater = LayoutInflater.from(activity);
    }
    @Override
    public int getCount() {

        return datas == null ? 0 :datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null :datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is fixed at TYPE_TWO, so every row, new or recycled, takes the TYPE_TWO
        // branches and uses the driver layout with ViewHolderTwo.
        int type = TYPE_TWO;
        ViewHolderTwo viewHolderTwo = null;
        // A null convertView means a new row: inflate the layout once and cache its views in the
        // tag; a recycled row takes the holder from its tag instead of calling findViewById again.
        if (convertView == null){
            switch (type){
                case TYPE_ONE:
                    break;
                case TYPE_TWO:
                    viewHolderTwo = new ViewHolderTwo();
                    convertView = inflater.inflate(R.layout.item_zuche_detailed_driver2, null);
                    viewHolderTwo.zuche_detailed_driver_item_xin = (XLHRatingBar)convertView.findViewById(R.id.zuche_detailed_driver_item_xin);
                    viewHolderTwo.zuche_detailed_driver_car_type = (TextView)convertView.findViewById(R.id.zuche_detailed_driver_car_type);//车型
                    viewHolderTwo.zuche_detailed_driver_item_chepai = (TextView)convertView.findViewById(R.id.zuche_detailed_driver_item_chepai);//车牌
                    viewHolderTwo.zuche_detailed_driver_item_avator = (ImageView) convertView.findViewById(R.id.zuche_detailed_driver_item_avator);//司机头像
                    viewHolderTwo.zuche_detailed_driver_item_name = (TextView)convertView.findViewById(R.id.zuche_detailed_driver_item_name);//司机姓名
                    viewHolderTwo.zuche_detailed_driver_item_phone = (ImageView) convertView.findViewById(R.id.zuche_detailed_driver_item_phone);
                    viewHolderTwo.zuche_detailed_driver_car_corlor = (TextView)convertView.findViewById(R.id.zuche_detailed_driver_car_corlor);//车颜色
                    viewHolderTwo.zuche_detailed_driver_item_pingjia = (LinearLayout)convertView.findViewById(R.id.zuche_detailed_driver_item_pingjia);
                    viewHolderTwo.jhhhh = (LinearLayout)convertView.findViewById(R.id.jhhhh);//乘客评价
                    viewHolderTwo.zuche_detailed_driver_item_tousu = (LinearLayout)convertView.findViewById(R.id.zuche_detailed_driver_item_tousu);//投诉
                    viewHolderTwo.zuche_detailed_driver_item_dashang = (LinearLayout)convertView.findViewById(R.id.zuche_detailed_driver_item_dashang);//打赏
                    convertView.setTag(viewHolderTwo);
                    break;
            }

        }else {
            switch (type){
                case TYPE_ONE:
                    break;
                case TYPE_TWO:
                    viewHolderTwo = (ViewHolderTwo) convertView.getTag();
                    break;
            }

        }

        switch (type){
            case TYPE_ONE:
                break;
            case TYPE_TWO:
                viewHolderTwo.zuche_detailed_driver_car_type.setText(datas.get(position).getBand_style());
                viewHolderTwo.zuche_detailed_driver_item_chepai.setText(datas.get(position).getLicense_plate());
                mImageLoader.displayImage(datas.get(position).getAvatarurl(), viewHolderTwo.zuche_detailed_driver_item_avator, options);
                viewHolderTwo.zuche_detailed_driver_item_name.setText(datas.get(position).getNickname());
                viewHolderTwo.zuche_detailed_driver_car_corlor.setText(datas.get(position).getCar_colour());
                // getGrade must be a decimal integer string, such as "4", which selects four
                // stars; Integer.valueOf throws NumberFormatException on anything else, including
                // null or an empty string.
                viewHolderTwo.zuche_detailed_driver_item_xin.setCountSelected(Integer.valueOf(datas.get(position).getGrade()));
                // New listeners are made on every bind so that a recycled row acts on the position
                // it now shows, not the one it was first inflated for.
                viewHolderTwo.jhhhh.setOnClickListener(new PopupClickListener(position));//评价
                viewHolderTwo.zuche_detailed_driver_item_pingjia.setOnClickListener(new DriverCommentClickListener(position));//评价页

                viewHolderTwo.zuche_detailed_driver_item_phone.setOnClickListener(new CallDriverClickListener(position));
                viewHolderTwo.zuche_detailed_driver_item_tousu.setOnClickListener(new ComplaintClickListener(position));//投诉
                viewHolderTwo.zuche_detailed_driver_item_dashang.setOnClickListener(new TipClickListener(position));//打赏

                break;
        }
        return convertView;
    }



    //拨打电话
    class CallDriverClickListener implements View.OnClickListener {

        final int position;

        CallDriverClickListener(int i){
            position = i;
        }

        public void onClick(View v) {
            // ACTION_CALL places the call at once; Android starts it only when the CALL_PHONE
            // permission is granted, otherwise startActivity throws SecurityException.
            Intent myInt = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + datas.get(position).getMobile()));
            activity.startActivity(myInt);

        }
    }




    //弹出司机评价窗口
    class PopupClickListener  implements View.OnClickListener{

       final int position;

        PopupClickListener(int i){
            position = i;
        }

        @Override
        public void onClick(View v) {
            // The popup is built only when none exists; while one exists it is shown again as it
            // was built, with the driver name and id captured then, until ClosePopupClickListener
            // or a successful submit sets the field back to null.
            if(popupWindow == null){
                addShop(datas.get(position).getNickname(), datas.get(position).getUser_id());
                popupWindow.showAtLocation(tttt, Gravity.CENTER, 0, 0);
            }else{
                popupWindow.showAtLocation(tttt, Gravity.CENTER, 0, 0);
            }
        }
    }


    /**
     * Star count of the current rating, shared by the popup's rating bar and submit button; it
     * starts at 0 and keeps its last value across popups, since nothing here resets it.
     */
    int Selected = 0;
    PopupWindow popupWindow;
    LinearLayout tttt;
    /**
     * Builds the full-screen rating popup for one driver without showing it: the title greets the
     * driver by name, the back button closes it, rating changes update Selected, and the submit
     * button sends id with Selected and the typed text. The caller shows it.
     */
    @SuppressWarnings("deprecation")
    final void addShop(String driverName, String id){

        View menuView = inflater.inflate(R.layout.activity_dricer_pj,null);
        RelativeLayout left_bt = (RelativeLayout)menuView.findViewById(R.id.left_bt);
        RelativeLayout pingjia_bt = (RelativeLayout)menuView.findViewById(R.id.pingjia_bt);
        EditText pingjia_content = (EditText)menuView.findViewById(R.id.pingjia_content);
        XLHRatingBar myrange = (XLHRatingBar)menuView.findViewById(R.id.myrange);
        ((TextView)menuView.findViewById(R.id.title_name)).setText(driverName + "，欢迎您的评价。");
        //初始化一个PopuWin 对象，将菜单视图传入
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
        left_bt.setOnClickListener(new ClosePopupClickListener());
        // The EditText itself is passed, not its text, so the comment is read when submit is
        // pressed.
        pingjia_bt.setOnClickListener(new CommentSubmitClickListener(id, pingjia_content));
        myrange.setOnRatingChangeListener(new RatingChangeListener());
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(new PopupDismissListener());
    }


       //评论星级
    class RatingChangeListener implements XLHRatingBar.OnRatingChangeListener {
        @Override
        public void onChange(int countSelected) {
            // A change to zero stars only shows a warning and leaves Selected at its previous
            // value, so going from 3 stars to 0 still submits 3.
            if(countSelected < 1){
                ToastUtil.getNormalToast(activity,"评论星级不能少于1星！");
            }else {
                Selected = countSelected;
            }
        }
    }

    class CommentSubmitClickListener implements View.OnClickListener{

        final String id;
        final EditText pingjiaContent;

        CommentSubmitClickListener(String id, EditText editText){
            this.id = id;
            pingjiaContent = editText;
        }

        @Override
        public void onClick(View v) {
            submitComment(id, Selected, pingjiaContent.getText().toString());
        }
    }

    class ClosePopupClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Dismissing and clearing the field together make the next rate tap build a fresh
            // popup for that row's driver.
            if(popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    }

   class PopupDismissListener implements PopupWindow.OnDismissListener{

       @Override
       public void onDismiss() {
       }
   }


    /**
     * Handles the presenter's reply: an error shows a failure toast; code 1 closes the popup,
     * reloads the order screen and redraws the list; code 0 either logs the user out, when the
     * message is the login-expired text, or shows the server's message. Other codes do nothing.
     */
    class CommentResultCallback implements IYanZhengView{

        @Override
        public void onAccessTokenError(Throwable e) {
            ToastUtil.getNormalToast(activity,"评论失败！");
        }

        @Override
        public void onYanZhengStart(@NonNull RegisterBean registerBean) {
            if(registerBean.getCode() == 1){
                ToastUtil.getNormalToast(activity,"评论成功！");
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                activity.reload();
                notifyDataSetChanged();
            }else if(registerBean.getCode() == 0){
                // Login expiry clears the stored login flag, uid, token and push alias, then opens
                // the login screen in a cleared task and finishes this activity, so Back cannot
                // return to the order screen.
                if (registerBean.getMsg().equals("登录过期")){
                    ToastUtil.getNormalToast(activity,"登陆过期，请重新登陆");
                    PreferenceUtil.setEditB("isLogin", false, activity);
                    PreferenceUtil.setEdit("uid", "", activity);
                    PreferenceUtil.setEdit("token", "", activity);
                    MyApplication.getInstance().setJpushAlias("");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }else{
                    ToastUtil.getNormalToast(activity,registerBean.getMsg());
                }
            }
        }
    }

    DricerPJPresenter dricerPJPresenter;

    /**
     * Sends the rating of driver id (stars selected, text content) for this order; the result goes
     * to CommentResultCallback.
     */
    final void submitComment(String id, int selected, String content) {
        // A new presenter and callback are created for every submit press.
        dricerPJPresenter = new DricerPJPresenter(activity, new CommentResultCallback());
        dricerPJPresenter.driverPJAsyncTask(order_id, id, 0, selected, content);
    }


    //投诉
    class ComplaintClickListener implements View.OnClickListener{
        final int position;
        ComplaintClickListener(int i){
            position = i;
        }

        @Override
        public void onClick(View v) {
            // Only a complaint id of exactly "0" opens the complaint screen; any other value,
            // including null, counts as a complaint in progress and only shows a notice.
            if(!"0".equals(datas.get(position).getComplainid())){
                ToastUtil.getNormalToast(activity.getBaseContext(),"投诉正在受理，请等待处理结果");
            }else{
                Intent i = new Intent(activity, TouSuAty.class);
                i.putExtra("order_id", order_id);
                i.putExtra("driver_id",datas.get(position).getUser_id());
                activity.startActivity(i);
            }
        }
    }

    //司机评价页
    class DriverCommentClickListener implements View.OnClickListener{
        final int position;
        DriverCommentClickListener(int i){
            position = i;
        }

        @Override
        public void onClick(View v) {
            // PingJiaActivity reads the whole driver row.
            Intent i = new Intent(activity, PingJiaActivity.class);
            // The whole bean goes into the extra, which putExtra accepts only for Serializable or
            // Parcelable values.
            i.putExtra("driverListBean", datas.get(position));
            activity.startActivity(i);
        }
    }

    //打赏
    class TipClickListener implements View.OnClickListener{
        final int position;
        TipClickListener(int i){
            position = i;
        }

        @Override
        public void onClick(View v) {
            // DaShangAty reads the order id and the id of the driver being tipped.
            Intent i = new Intent(activity, DaShangAty.class);
            i.putExtra("order_id", order_id);
            i.putExtra("driver_id", datas.get(position).getUser_id());
            activity.startActivity(i);
        }
    }

    /**
     * Views of one driver row, found once at inflation and reused on every later bind of that row.
     */
    class ViewHolderTwo{
        XLHRatingBar zuche_detailed_driver_item_xin;
        TextView zuche_detailed_driver_car_type;
        TextView zuche_detailed_driver_item_chepai;
        ImageView zuche_detailed_driver_item_avator;
        TextView zuche_detailed_driver_item_name;
        ImageView zuche_detailed_driver_item_phone;
        TextView zuche_detailed_driver_car_corlor;
        LinearLayout jhhhh, zuche_detailed_driver_item_pingjia, zuche_detailed_driver_item_tousu;
        LinearLayout zuche_detailed_driver_item_dashang;
    }

}
