/*
 * Rating screen for a driver, for the order the driver served. onCreate reads the driver record
 * from the intent, binds the views and sends all clicks to this activity; onStart fills in the
 * driver's name, car type, colour and plate. Each of four grade labels sets a fixed star count (5,
 * 4, 3 or 2), shows it on the rating bar and stores it in selectx. The commit button sends the
 * order id, the driver's user id, selectx and the typed text through DricerPJPresenter, closing
 * the screen on success.
 */
package net.galtenex.gongwucang.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.xlhratingbar_lib.XLHRatingBar;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.model.entity.RegisterBean;
import net.galtenex.gongwucang.presenter.implement.DricerPJPresenter;
import net.galtenex.gongwucang.presenter.view.IYanZhengView;
import net.galtenex.gongwucang.utils.ToastUtil;

public class PingJiaActivity extends BaseActivity {
    //    评价的界面
    @Bind(R.id.iv_return)
    LinearLayout mIvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rightTitle)
    TextView mRightTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.zuche_detailed_driver_item_name)
    TextView mZucheDetailedDriverItemName;
    @Bind(R.id.zuche_detailed_driver_car_type)
    TextView mZucheDetailedDriverCarType;
    @Bind(R.id.zuche_detailed_driver_car_corlor)
    TextView mZucheDetailedDriverCarCorlor;
    @Bind(R.id.zuche_detailed_driver_item_chepai)
    TextView mZucheDetailedDriverItemChepai;
    @Bind(R.id.zuche_weipingjia_totality_ratb)
    XLHRatingBar mZucheWeipingjiaTotalityRatb;
    @Bind(R.id.zuche_weipingjia_content)
    EditText mZucheWeipingjiaContent;
    @Bind(R.id.zuche_detailed_weipingjia)
    LinearLayout mZucheDetailedWeipingjia;
    @Bind(R.id.zuche_weipingjia_commit)
    TextView zuche_weipingjia_commit;
    @Bind(R.id.grade1)
    TextView grade1;
    @Bind(R.id.grade2)
    TextView grade2;
    @Bind(R.id.grade3)
    TextView grade3;
    @Bind(R.id.grade4)
    TextView grade4;

    /**
     * The driver record from the "driverListBean" extra; it supplies both the shown details and
     * the ids sent on commit.
     */
    private OrderDetailedBean.DataBean.DriverListBean mDriverListBean;
    DricerPJPresenter dricerPJPresenter;
    private String order_id;
    /**
     * selectx is the star count that gets submitted, with 0 meaning no grade chosen yet;
     * countSelected is the value pushed to the rating bar and is copied into selectx on every
     * grade click.
     */
    int selectx = 0, countSelected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia);
        ButterKnife.bind(this);
        setTitle("评价", "", false, 0, null);
        // The extra key must match the one the calling screen uses, and the cast requires that
        // screen to put a DriverListBean there.
        mDriverListBean = (OrderDetailedBean.DataBean.DriverListBean) getIntent().getSerializableExtra("driverListBean");
        zuche_weipingjia_commit.setOnClickListener(this);
        grade1.setOnClickListener(this);
        grade2.setOnClickListener(this);
        grade3.setOnClickListener(this);
        grade4.setOnClickListener(this);
        // initData reads from mDriverListBean, so it has to run after the extra is read above.
        initData();
    }

    private void initData() {
        // The order id is cached here and used as the first argument of the rating request.
        order_id = mDriverListBean.getOrder_id();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView runs on every start, so returning to this screen fills the driver fields again
        // from the same record.
        initView();
    }

    @Override
    public void initView() {
        // With no driver record, the text fields keep their layout defaults and no rating listener
        // is set.
        if (mDriverListBean != null) {
            mZucheDetailedDriverItemName.setText(mDriverListBean.getNickname());
            mZucheDetailedDriverCarType.setText(mDriverListBean.getBand_style());
            mZucheDetailedDriverCarCorlor.setText(mDriverListBean.getCar_colour());
            mZucheDetailedDriverItemChepai.setText(mDriverListBean.getLicense_plate());
            // The listener body is empty, so touching the rating bar directly never changes
            // selectx; only the grade labels do.
            mZucheWeipingjiaTotalityRatb.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
                @Override
                public void onChange(int count) {
                }
            });
        }
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            // grade1 means 5 stars: it alone gets the pressed background, the other three are
            // reset, and the bar and selectx become 5.
            case R.id.grade1:
                grade1.setBackgroundResource(R.drawable.bg_rectangle_biaoqian_press);
                grade4.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                grade3.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                grade2.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                countSelected = 5;
                mZucheWeipingjiaTotalityRatb.setCountSelected(countSelected);
                selectx = countSelected;
                break;
            // grade2 gives 4 stars, grade3 gives 3 and grade4 gives 2, each highlighting only
            // itself in the same way.
            case R.id.grade2:
                grade2.setBackgroundResource(R.drawable.bg_rectangle_biaoqian_press);
                grade1.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                grade3.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                grade4.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                countSelected = 4;
                mZucheWeipingjiaTotalityRatb.setCountSelected(countSelected);
                selectx = countSelected;
                break;
            case R.id.grade3:
                grade3.setBackgroundResource(R.drawable.bg_rectangle_biaoqian_press);
                grade1.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                grade2.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                grade4.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                countSelected = 3;
                mZucheWeipingjiaTotalityRatb.setCountSelected(countSelected);
                selectx = countSelected;
                break;
            case R.id.grade4:
                grade4.setBackgroundResource(R.drawable.bg_rectangle_biaoqian_press);
                grade1.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                grade3.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                grade2.setBackgroundResource(R.drawable.bg_rectangle_biaoqian);
                countSelected = 2;
                mZucheWeipingjiaTotalityRatb.setCountSelected(countSelected);
                selectx = countSelected;
                break;
            case R.id.zuche_weipingjia_commit:
                // selectx is still 0 until a grade label is clicked, so submitting with none
                // chosen only shows this toast.
                if (selectx < 1) {
                    ToastUtil.getNormalToast(getBaseContext(), "评论星级不能少于1星！");
                } else {
                    // The button stays off while the rating is on its way, so it is sent once; a
                    // failed send turns it on again.
                    zuche_weipingjia_commit.setEnabled(false);
                    // A new presenter is created for each submit, bound to a callback that closes
                    // the screen or turns the button back on.
                    dricerPJPresenter = new DricerPJPresenter(this, new IYanZhengView() {
                        @Override
                        public void onYanZhengStart(@NonNull RegisterBean registerBean) {
                            finish();
                        }

                        @Override
                        public void onAccessTokenError(Throwable e) {
                            zuche_weipingjia_commit.setEnabled(true);
                        }
                    });
                    // Arguments in order: cached order id, the driver's user id, a constant 0, the
                    // chosen star count, and the comment text, which may be empty.
                    dricerPJPresenter.driverPJAsyncTask(order_id, mDriverListBean.getUser_id(), 0, selectx, mZucheWeipingjiaContent.getText().toString());
                }
                break;
        }
    }
}
