/*
 * Lets the user tip on an order by picking one of the fixed amounts in the grid or typing another
 * amount, then submitting. The grid's item handler and the text watcher keep the two inputs
 * exclusive: picking clears the typed text, and any text change drops the grid pick, so list holds
 * at most one chosen amount. onClick takes the pick, or else the typed text, stores it in price
 * and passes it to DaShangPresenter with the order and driver ids from the intent. The presenter's
 * callback then opens the payment screen with that price, handles an expired login, or shows the
 * server's message.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.MoneyChooseAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.DaShangBean;
import net.galtenex.gongwucang.presenter.implement.DaShangPresenter;
import net.galtenex.gongwucang.presenter.view.IDaShangView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.StringUtils;
import net.galtenex.gongwucang.utils.ToastUtil;
import net.galtenex.gongwucang.widget.NoScrollGridView;

public class DaShangAty extends BaseActivity {
    @Bind(R.id.dashang_gridview)
    NoScrollGridView dashangGridview;
    @Bind(R.id.dashang_qitamoney)
    EditText dashangQitamoney;
    @Bind(R.id.dashang_commit)
    TextView dashangCommit;
    MoneyChooseAdapter chooseAdapter;

    /**
     * The adapter is built from this same array, so a grid position indexes it directly: position
     * 1 is "10".
     */
    private String[] MoneyArray = new String[]{"5", "10", "20"};

    /**
     * The grid pick as a string; clear-then-add in onItemClick keeps it to one entry, and empty
     * means nothing is picked in the grid.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Read from the launching intent; getStringExtra gives null when an extra is absent, and both
     * values go to the presenter as they are.
     */
    String order_id,driver_id;
    DaShangPresenter daShangPresenter;
    /**
     * Written by onClick just before the request and read later in the presenter callback, so the
     * payment screen gets the amount of the latest submit.
     */
    String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashang);
        ButterKnife.bind(this);
        setTitle("打赏", "", false, 0, null);

        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        driver_id = intent.getStringExtra("driver_id");



        /**
         *打赏金额不能大于200元，超过时自动改为200
         */
        dashangQitamoney.addTextChangedListener(watcher);
        chooseAdapter = new MoneyChooseAdapter(getBaseContext(), MoneyArray);
        dashangGridview.setAdapter(chooseAdapter);
        dashangGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                   @Override
                                                   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                       // Clearing the text fires the watcher, which empties
                                                       // the list and the adapter selection. So the tapped
                                                       // cell's state is read first, and the new selection
                                                       // is recorded after, or the watcher would wipe it.
                                                       boolean selected = chooseAdapter.isItemSelected(position);
                                                       dashangQitamoney.setText("");
                                                       if (selected) {
                                                           chooseAdapter.removeSelected(position);
                                                           list.remove(MoneyArray[position]);
                                                       } else {
                                                           chooseAdapter.addSelected(position);
                                                           // After the clear only the amount just tapped
                                                           // remains: tapping "20" after "5" leaves ["20"].
                                                           list.clear();
                                                           list.add(MoneyArray[position]);
                                                       }
                                                       chooseAdapter.notifyDataSetChanged();

                                                   }
                                               }
        );
        //打赏回调
        daShangPresenter = new DaShangPresenter(this, new IDaShangView() {

            @Override
            public void onAccessTokenError(Throwable e) {
                ToastUtil.getNormalToast(getBaseContext(),"打赏失败！");
            }

            @Override
            public void onCarsTypeStart(@NonNull DaShangBean d) {
               // Code 1 means the tip order was created; the payment screen gets the stored price
               // and the new order id from the response, not order_id, and this screen closes. A
               // code other than 0 or 1 shows nothing.
               if(d.getCode()==1){
                   Intent i = new Intent(getBaseContext(), OrderPaymentAty.class);
                   i.putExtra("price", price);
                   i.putExtra("order_id", d.getData().getOrder().getId());
                   i.putExtra("type","zhifu");
                   i.putExtra("ff", "0");

                   startActivity(i);
                   finish();
               }else if(d.getCode()==0){
                   // On the expiry message the login flag, uid and token are cleared and the push
                   // alias reset before the login screen opens.
                   if(d.getMsg().equals("登录过期")){
                       ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");

                       PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                       PreferenceUtil.setEdit("uid", "", getBaseContext());
                       PreferenceUtil.setEdit("token", "", getBaseContext());
                       MyApplication.getInstance().setJpushAlias("");

                       Intent intent = new Intent(DaShangAty.this.getBaseContext(), LoginActivity.class);
                       // NEW_TASK lets the base context, which is not an Activity, start an
                       // activity, and CLEAR_TASK drops every older screen so Back cannot return
                       // to the expired session.
                       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                       DaShangAty.this.getBaseContext().startActivity(intent);
                       DaShangAty.this.finish();
                   }else{
                       ToastUtil.getNormalToast(getBaseContext(),d.getMsg());

                   }
               }
            }
        });


    }

    @Override
    public void initView() {

    }

    @Override
    public void viewClick(View v) {

    }

    @OnClick(R.id.dashang_commit)
    public void onClick() {
        String priceEdit = dashangQitamoney.getText().toString();
        // A grid pick takes precedence; with no pick the typed text is used, and an empty field
        // stops here with a toast. Example: tap "10" and price is "10"; type 150 with no pick and
        // price is "150".
        if (list.size() == 0) {
            if (StringUtils.isEmpty(priceEdit)) {
                ToastUtil.getNormalToast(getBaseContext(), "请选择充值金额");
                return;
            } else {
                price = priceEdit;
            }
        } else {
            price = list.get(0);
        }
        // The amount goes out as the string chosen above, together with both intent ids.
        daShangPresenter.dashangAsyncTask(price,order_id,driver_id);
    }
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            /* 这里的s表示change之前的内容。从start开始的count个字符将被长度为after的新
             * 字符序列替换。*/
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            /*这里的s表示change之后的内容。从start开始的count个字符来自长度为before的旧字符序列。   */

            if (s.length() != 0) {
                // The check runs on each change, so typing 250 trips it at the third digit and the
                // field becomes "200"; that setText runs the watcher again, which sees 200, not
                // above 200, and stops.
                if (Double.parseDouble(s.toString()) > 200) {
                    ToastUtil.getNormalToast(DaShangAty.this, "打赏金额不能超过200元");
                    dashangQitamoney.setText("200");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the clear in onItemClick and the 200 reset, so any
            // change to the field leaves no grid pick and an empty list.
            chooseAdapter.removeSelected();
            list.clear();

            chooseAdapter.notifyDataSetChanged();
        }
    };
}
