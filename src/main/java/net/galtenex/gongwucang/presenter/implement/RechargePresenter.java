/*
 * Supplies the recharge-card request that OrderRechargePresenter's flow runs; only the call built
 * here differs from the parent's.
 */
package net.galtenex.gongwucang.presenter.implement;

import android.app.Activity;

import net.galtenex.gongwucang.model.api.ApiClient;
import net.galtenex.gongwucang.model.entity.RechargeBean;
import net.galtenex.gongwucang.presenter.view.IRechargeView;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import retrofit2.Call;

/**
 * Redeems a recharge card (Order/rechargeCard) with OrderRechargePresenter's request flow.
 */
public class RechargePresenter extends OrderRechargePresenter {

    public RechargePresenter(Activity activity, IRechargeView view) {
        super(activity, view);
    }

    /**
     * Builds the request from the stored uid and token plus the card number and password as given;
     * it does not send it.
     */
    @Override
    Call<RechargeBean> call(String card_num, String card_pwd) {
        return ApiClient.service.recharge(PreferenceUtil.getValue("uid", activity), PreferenceUtil.getValue("token", activity),
                card_num, card_pwd);
    }
}
