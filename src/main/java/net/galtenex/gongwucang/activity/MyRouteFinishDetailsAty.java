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

/**
 * Shows a finished order: driver picture, name, licence number, the driver's rating, the rating
 * given for this trip and the price.
 */
public class MyRouteFinishDetailsAty extends BaseActivity {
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

    /**
     * Shows the shared title bar with a back button and the order-details title.
     */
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
        setContentView(R.layout.aty_my_route_finish_details);
        // Binding must come after setContentView, because the bound views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        // Star counts are set here and touch is turned off so both bars only display ratings and
        // cannot be changed.
        routeFinishDetailsRatingbar.setCountSelected(3);
        routeFinishDetailsRatingbar.setCanTouch(false);

        routeFinishDetailsMyratingbar.setCountSelected(2);
        routeFinishDetailsMyratingbar.setCanTouch(false);
    }

    @Override
    public void viewClick(View view) {

    }
}
