/*
 * Lists the coupons the server allows for the booking's estimate and hands the tapped one back to
 * the caller as an activity result. The estimate arrives as the "price" extra and goes unchanged
 * to the coupon request. Each successful response replaces the whole list, so only one page is
 * ever shown.
 */
package net.galtenex.gongwucang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import net.galtenex.gongwucang.R;
import net.galtenex.gongwucang.adapter.MyCouponAdapter;
import net.galtenex.gongwucang.base.BaseActivity;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.model.entity.CouponListBean;
import net.galtenex.gongwucang.presenter.implement.CouponList2Presenter;
import net.galtenex.gongwucang.presenter.view.ICouponListView;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.utils.ToastUtil;

/**
 * The user's coupons usable for the booking's estimate (extra "price", Coupon/orderUse). Tapping
 * one returns it to the booking screen: its amount as "ff", its "coupon_id" and "type" ("0" yuan
 * off, else a discount).
 */
public class AvailableCouponAty extends BaseActivity {
    ListView availableCouponList;
    /**
     * Shared with the adapter: the response callback fills it and the click handler reads it by
     * position, so it must stay this same list object.
     */
    ArrayList<CouponListBean.DataBean> mList = new ArrayList<>();
    MyCouponAdapter adapter;
    CouponList2Presenter couponList2Presenter;
    String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_available_coupon);
        price = getIntent().getStringExtra("price");
        availableCouponList = (ListView) findViewById(R.id.available_coupon_list);
        adapter = new MyCouponAdapter(this, mList);
        availableCouponList.setAdapter(adapter);
        availableCouponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, since this ListView gets no header rows.
                CouponListBean.DataBean coupon = mList.get(position);
                adapter.addSelected(position);
                adapter.notifyDataSetChanged();
                // RESULT_OK with these extras is the only result set here; leaving with Back gives
                // the caller RESULT_CANCELED and no coupon.
                Intent data = new Intent();
                data.putExtra("ff", coupon.getPrice());
                data.putExtra("coupon_id", coupon.getId());
                data.putExtra("type", coupon.getType());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        couponList2Presenter = new CouponList2Presenter(this, new ICouponListView() {
            @Override
            public void onCarsTypeStart(@NonNull CouponListBean call) {
                // Code 1 replaces the list wholesale; codes other than 1 and 0 are ignored and
                // leave the list as it was.
                if (call.getCode() == 1) {
                    mList.clear();
                    mList.addAll(call.getData());
                    adapter.notifyDataSetChanged();
                } else if (call.getCode() == 0) {
                    if (call.getMsg().equals("登录过期")) {
                        ToastUtil.getNormalToast(getBaseContext(), "登陆过期，请重新登陆");
                        PreferenceUtil.setEditB("isLogin", false, getBaseContext());
                        PreferenceUtil.setEdit("uid", "", getBaseContext());
                        PreferenceUtil.setEdit("token", "", getBaseContext());
                        MyApplication.getInstance().setJpushAlias("");
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.getNormalToast(getBaseContext(), call.getMsg());
                    }
                }
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                // A failed request keeps the screen open with the list unchanged, and nothing
                // retries it.
                ToastUtil.getNormalToast(getBaseContext(), "获取优惠券失败");
            }
        });
        couponList2Presenter.carstypeAsyncTask(price, 1);
    }

    @Override
    public void initView() {
        setTitle("选择优惠券", "", false, 0, null);
    }

    @Override
    public void viewClick(View v) {
    }
}
