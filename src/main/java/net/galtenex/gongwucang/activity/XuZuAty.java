/*
 * Shows a rental order's time and lets the user renew it. onCreate reads the order id, display
 * time and end time from the intent and parses the end time into endDate. It also wires
 * CarsXuZuPresenter to a CarsXuZuCallback that uses this activity's popupWindow and buttons.
 * Commit calls renew, which sends endDate in seconds, and cancel just closes the screen.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.presenter.implement.CarsXuZuPresenter;
import net.galtenex.gongwucang.utils.ConstantUtils;

public class XuZuAty extends BaseActivity {

    /**
     * Package-visible so the click listeners can check isLoading before they act.
     */
    CarsXuZuPresenter carsXuZuPresenter;

    String order_id;
    String time;
    /**
     * End time in epoch milliseconds. It stays 0 when the end time cannot be parsed, and renew
     * then sends 0, since 0 / 1000 is 0.
     */
    long endDate;

    @Bind(R.id.xuzu_time)
    TextView xuzuTime;
    @Bind(R.id.xuzu_prrice)
    TextView xuzuPrrice;
    @Bind(R.id.xuzu_commit)
    TextView xuzuCommit;
    @Bind(R.id.xuzu_cancel)
    TextView xuzuCancel;
    @Bind(R.id.xuzu)
    LinearLayout xuzu;
    /**
     * Nothing in this class changes price or nummday, so renew sends 0.0 and 0 unless another
     * class sets them.
     */
    Double price = 0.0;
    int nummday = 0;
    PopupWindow popupWindow;
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;

            }
        }
    };

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_xu_zu);
        ButterKnife.bind(this);
        carsXuZuPresenter = new CarsXuZuPresenter(this, new CarsXuZuCallback(this));
        Intent intent = getIntent();

        order_id = intent.getStringExtra(ConstantUtils.ORDER_ID);
        time = intent.getStringExtra(ConstantUtils.TIME);
        String endTime = intent.getStringExtra(ConstantUtils.ENDTIME);
        xuzuTime.setText(time);
        long mDate = System.currentTimeMillis(); //当前系统时间
        // The end time must match this pattern exactly (year-month-day, a space, then
        // hour:minute:second) and is read in the device's default time zone. Any other text raises
        // ParseException, which is only logged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            java.util.Date newDate = format.parse(endTime);
            endDate = newDate.getTime();
            // Only an end time at or before the current time posts message 1 to popupHandler. An
            // end time still ahead schedules nothing.
            if (endDate > mDate) {

            } else {
                Message msg = new Message();
                msg.what = 1;
                popupHandler.sendMessageDelayed(msg, endDate - mDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.xuzu_commit, R.id.xuzu_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xuzu_commit:
                renew();
                break;
            case R.id.xuzu_cancel:
                // Cancel closes the screen without sending any request.
                finish();
                break;
        }
    }

    @Override
    public void viewClick(View v) {

    }

    /**
     * Sends the order id, the new end in Unix seconds, nummday and price; the presenter adds the
     * stored uid and token.
     */
    private void renew() {
        carsXuZuPresenter.carsxuzuAsyncTask(order_id, endDate / 1000, nummday, price);
    }

}
