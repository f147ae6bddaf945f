/*
 * Shows a finished order: the first listed driver's name, plate and grade, the user's own rating
 * and comment, and the paid total. onCreate sets the layout, binds the views and makes both rating
 * bars read-only. It then starts OrderZuCheDetailedPresenter with the order_id extra. The
 * anonymous IOrderDetailedView fills the views when the result arrives, or shows a failure toast.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.xlhratingbar_lib.XLHRatingBar;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.presenter.implement.OrderZuCheDetailedPresenter;
import net.galtenex.gongwucang.presenter.view.IOrderDetailedView;
import net.galtenex.gongwucang.utils.ToastUtil;

public class MyRouteFinishDetailsAty extends BaseActivity {
    /**
     * These fields stay package-visible because MyRouteFinishDetailsAty$$ViewBinder assigns them
     * directly during ButterKnife.bind.
     */
    @Bind(R.id.route_finish_details_ima)
    ImageView routeFinishDetailsIma;
    @Bind(R.id.route_finish_details_name)
    TextView routeFinishDetailsName;
    @Bind(R.id.route_finish_details_licensenum)
    TextView routeFinishDetailsLicensenum;
    @Bind(R.id.route_finish_details_ratingbar)
    XLHRatingBar routeFinishDetailsRatingbar;
    @Bind(R.id.route_finish_details_grade)
    TextView routeFinishDetailsGrade;
    @Bind(R.id.route_finish_details_evaluate_content)
    TextView routeFinishDetailsEvaluateContent;
    @Bind(R.id.route_finish_details_myratingbar)
    XLHRatingBar routeFinishDetailsMyratingbar;
    @Bind(R.id.route_finish_details_price)
    TextView routeFinishDetailsPrice;

    @Override
    public void initView() {
        // Fills the title-bar fields inherited from BaseActivity, shows the back control and sets
        // the title.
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
        setContentView(R.layout.aty_my_route_finish_details);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout. Otherwise the rating bars below would be null.
        ButterKnife.bind(this);

        // Touch is turned off so both bars only display ratings and cannot be changed; the star
        // counts come with the order "order_id".
        routeFinishDetailsRatingbar.setCanTouch(false);

        routeFinishDetailsMyratingbar.setCanTouch(false);
        new OrderZuCheDetailedPresenter(this, new IOrderDetailedView() {
            @Override
            public void onYanZhengStart(@NonNull OrderDetailedBean bean) {
                // Any code other than 1 shows the server message and leaves every view as laid
                // out.
                if (bean.getCode() != 1) {
                    ToastUtil.getNormalToast(getBaseContext(), bean.getMsg());
                    return;
                }
                OrderDetailedBean.DataBean.OrderBean order = bean.getData().getOrder();
                // With an empty driver list the driver row is skipped, but the order's rating,
                // comment and price are still shown.
                if (bean.getData().getDriver_list().size() > 0) {
                    OrderDetailedBean.DataBean.DriverListBean driver = bean.getData().getDriver_list().get(0);
                    routeFinishDetailsName.setText(driver.getNickname());
                    routeFinishDetailsLicensenum.setText(driver.getLicense_plate());
                    // The grade sets both the star count and the label. For example, a grade of 4
                    // selects four stars and shows 4.0分.
                    routeFinishDetailsRatingbar.setCountSelected(Integer.valueOf(driver.getGrade()));
                    routeFinishDetailsGrade.setText(driver.getGrade() + ".0分");
                }
                routeFinishDetailsMyratingbar.setCountSelected(Integer.valueOf(order.getLevel()));
                routeFinishDetailsEvaluateContent.setText(order.getContent());
                // A pay_total of 25 shows as ¥25, because the value is printed as given with no
                // formatting.
                routeFinishDetailsPrice.setText("¥" + order.getPay_total());
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                ToastUtil.getNormalToast(getBaseContext(), "获取订单详情失败");
            }
        }).YanZhengAsyncTask(getIntent().getStringExtra("order_id"), 0);
    }

    @Override
    public void viewClick(View view) {

    }
}
