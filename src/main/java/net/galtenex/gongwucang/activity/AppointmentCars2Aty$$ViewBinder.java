/*
 * Wires the activity's layout into its fields for ButterKnife. bind walks the views in a fixed
 * order; for each one it calls findRequiredView on source and castView into the field of target,
 * and for clickable views it sets a new listener that holds target. unbind later drops the same
 * field references. The target's fields have no access modifier, so this binder has to stay in the
 * activity's package. bind must run before the activity reads any bound field, which is why
 * onCreate calls ButterKnife.bind right after setContentView.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;

import net.galtenex.gongwucang.R;

/**
 * ButterKnife binder for the activity: binds the 23 views and routes the nine clickable ones,
 * through the debouncing listeners $1 to $9, to onClick.
 */
public class AppointmentCars2Aty$$ViewBinder<T extends AppointmentCars2Aty> implements ButterKnife.ViewBinder<T> {
    static {
        // Runs once when the class loads, before any bind or unbind call on an instance.
        fixHelper.fixfunc(new int[]{6241, 6242, 6243, 6244});
    }

    /**
     * Each pair of calls reuses the local view, so a listener is always set on the view that was
     * just found and cast. The description strings name the field and, for clickable views, the
     * onClick method. findRequiredView and castView use them when they report a missing id or a
     * view of the wrong type.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A required lookup: an id absent from the layout stops binding here instead of leaving
        // ivReturn null.
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
        // Listeners $1 through $9 all forward to the same onClick, which tells the views apart by
        // id. Their numbering follows the order in which the clickable views appear in this
        // method.
        view.setOnClickListener(new AppointmentCars2Aty$$ViewBinder$1(this, target));
        view = finder.findRequiredView(source, R.id.choose_car_coupon_price, "field 'chooseCarCouponPrice'");
        target.chooseCarCouponPrice = finder.castView(view, R.id.choose_car_coupon_price, "field 'chooseCarCouponPrice'");
        view = finder.findRequiredView(source, R.id.choose_car_coupon, "field 'chooseCarCoupon' and method 'onClick'");
        target.chooseCarCoupon = finder.castView(view, R.id.choose_car_coupon, "field 'chooseCarCoupon'");
        view.setOnClickListener(new AppointmentCars2Aty$$ViewBinder$2(this, target));
        view = finder.findRequiredView(source, R.id.choose_car_future_prices, "field 'chooseCarFuturePrices'");
        target.chooseCarFuturePrices = finder.castView(view, R.id.choose_car_future_prices, "field 'chooseCarFuturePrices'");
        view = finder.findRequiredView(source, R.id.choose_car_gridview, "field 'chooseCarGridview'");
        target.chooseCarGridview = finder.castView(view, R.id.choose_car_gridview, "field 'chooseCarGridview'");
        view = finder.findRequiredView(source, R.id.choose_car_order_commit, "field 'chooseCarOrderCommit' and method 'onClick'");
        target.chooseCarOrderCommit = finder.castView(view, R.id.choose_car_order_commit, "field 'chooseCarOrderCommit'");
        view.setOnClickListener(new AppointmentCars2Aty$$ViewBinder$3(this, target));
        view = finder.findRequiredView(source, R.id.tv_gryc, "field 'tv_gryc' and method 'onClick'");
        target.tv_gryc = finder.castView(view, R.id.tv_gryc, "field 'tv_gryc'");
        view.setOnClickListener(new AppointmentCars2Aty$$ViewBinder$4(this, target));
        view = finder.findRequiredView(source, R.id.tv_tryc, "field 'tv_tryc' and method 'onClick'");
        target.tv_tryc = finder.castView(view, R.id.tv_tryc, "field 'tv_tryc'");
        view.setOnClickListener(new AppointmentCars2Aty$$ViewBinder$5(this, target));
        view = finder.findRequiredView(source, R.id.choose_car_rider_name, "field 'chooseCarRiderName'");
        target.chooseCarRiderName = finder.castView(view, R.id.choose_car_rider_name, "field 'chooseCarRiderName'");
        view = finder.findRequiredView(source, R.id.choose_car_rider_phone, "field 'chooseCarRiderPhone'");
        target.chooseCarRiderPhone = finder.castView(view, R.id.choose_car_rider_phone, "field 'chooseCarRiderPhone'");
        view = finder.findRequiredView(source, R.id.choose_car_chushiinfo, "field 'chooseCarChushiinfo'");
        target.chooseCarChushiinfo = finder.castView(view, R.id.choose_car_chushiinfo, "field 'chooseCarChushiinfo'");
        view = finder.findRequiredView(source, R.id.choose_car_wangfaninfo, "field 'chooseCarWangfaninfo'");
        target.chooseCarWangfaninfo = finder.castView(view, R.id.choose_car_wangfaninfo, "field 'chooseCarWangfaninfo'");
        view = finder.findRequiredView(source, R.id.choose_car_wangfaninfoll, "field 'chooseCarWangfaninfoll'");
        target.chooseCarWangfaninfoll = finder.castView(view, R.id.choose_car_wangfaninfoll, "field 'chooseCarWangfaninfoll'");
        view = finder.findRequiredView(source, R.id.choose_car_price_terms, "field 'chooseCarPriceTerms' and method 'onClick'");
        target.chooseCarPriceTerms = finder.castView(view, R.id.choose_car_price_terms, "field 'chooseCarPriceTerms'");
        view.setOnClickListener(new AppointmentCars2Aty$$ViewBinder$6(this, target));
        view = finder.findRequiredView(source, R.id.choose_car_xian, "field 'chooseCarXian'");
        target.chooseCarXian = finder.castView(view, R.id.choose_car_xian, "field 'chooseCarXian'");
        view = finder.findRequiredView(source, R.id.choose_car_xian2, "field 'chooseCarXian2'");
        target.chooseCarXian2 = finder.castView(view, R.id.choose_car_xian2, "field 'chooseCarXian2'");
        view = finder.findRequiredView(source, R.id.choose_car_start_location, "field 'chooseCarStartLocation' and method 'onClick'");
        target.chooseCarStartLocation = finder.castView(view, R.id.choose_car_start_location, "field 'chooseCarStartLocation'");
        view.setOnClickListener(new AppointmentCars2Aty$$ViewBinder$7(this, target));
        view = finder.findRequiredView(source, R.id.choose_car_start_time, "field 'chooseCarStartTime' and method 'onClick'");
        target.chooseCarStartTime = finder.castView(view, R.id.choose_car_start_time, "field 'chooseCarStartTime'");
        view.setOnClickListener(new AppointmentCars2Aty$$ViewBinder$8(this, target));
        view = finder.findRequiredView(source, R.id.choose_car_times, "field 'chooseCarTimes' and method 'onClick'");
        target.chooseCarTimes = finder.castView(view, R.id.choose_car_times, "field 'chooseCarTimes'");
        view.setOnClickListener(new AppointmentCars2Aty$$ViewBinder$9(this, target));
        view = finder.findRequiredView(source, R.id.taren_name, "field 'tarenName'");
        target.tarenName = finder.castView(view, R.id.taren_name, "field 'tarenName'");
        view = finder.findRequiredView(source, R.id.taren_phone, "field 'tarenPhone'");
        target.tarenPhone = finder.castView(view, R.id.taren_phone, "field 'tarenPhone'");
        view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
        target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
        // The layout id ggggg fills priceBar, which the activity uses as the anchor view when it
        // shows its bottom popups.
        view = finder.findRequiredView(source, R.id.ggggg, "field 'priceBar'");
        target.priceBar = finder.castView(view, R.id.ggggg, "field 'priceBar'");
    }

    /**
     * Sets all 23 fields back to null so target stops holding the views. The click listeners set
     * in bind stay on the views themselves. Reading a bound field after this call gives null.
     */
    public void unbind(T target) {
        target.ivReturn = null;
        target.chooseCarCouponPrice = null;
        target.chooseCarCoupon = null;
        target.chooseCarFuturePrices = null;
        target.chooseCarGridview = null;
        target.chooseCarOrderCommit = null;
        target.tv_gryc = null;
        target.tv_tryc = null;
        target.chooseCarRiderName = null;
        target.chooseCarRiderPhone = null;
        target.chooseCarChushiinfo = null;
        target.chooseCarWangfaninfo = null;
        target.chooseCarWangfaninfoll = null;
        target.chooseCarPriceTerms = null;
        target.chooseCarXian = null;
        target.chooseCarXian2 = null;
        target.chooseCarStartLocation = null;
        target.chooseCarStartTime = null;
        target.chooseCarTimes = null;
        target.tarenName = null;
        target.tarenPhone = null;
        target.beizhu = null;
        target.priceBar = null;
    }
}
