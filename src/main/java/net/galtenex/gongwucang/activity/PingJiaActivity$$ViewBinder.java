/*
 * Binds the rating screen's views onto a PingJiaActivity. bind looks up each required view by its
 * resource id in the source, casts it to the field's declared type and stores it on the target.
 * unbind sets the same seventeen fields back to null. The quoted text in each call names the field
 * for the finder's error when a view is missing.
 */
package net.galtenex.gongwucang.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;

public class PingJiaActivity$$ViewBinder<T extends PingJiaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each result is cast and stored before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so a layout
        // lacking any of these ids stops binding at that field.
        view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn'");
        target.mIvReturn = finder.castView(view, R.id.iv_return,
                "field 'mIvReturn'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title,
                "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.rightTitle, "field 'mRightTitle'");
        target.mRightTitle = finder.castView(view, R.id.rightTitle,
                "field 'mRightTitle'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
        target.mIvRight = finder.castView(view, R.id.iv_right,
                "field 'mIvRight'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rl_title,
                "field 'mRlTitle'");
        // Driver detail fields: name, car type, colour and plate, filled later from the intent's
        // driver record.
        view = finder.findRequiredView(source, R.id.zuche_detailed_driver_item_name, "field 'mZucheDetailedDriverItemName'");
        target.mZucheDetailedDriverItemName = finder.castView(view, R.id.zuche_detailed_driver_item_name, "field 'mZucheDetailedDriverItemName'");

        view = finder.findRequiredView(source, R.id.zuche_detailed_driver_car_type, "field 'mZucheDetailedDriverCarType'");

        target.mZucheDetailedDriverCarType = finder.castView(view, R.id.zuche_detailed_driver_car_type, "field 'mZucheDetailedDriverCarType'");

        view = finder.findRequiredView(source, R.id.zuche_detailed_driver_car_corlor, "field 'mZucheDetailedDriverCarCorlor'");

        target.mZucheDetailedDriverCarCorlor = finder.castView(view, R.id.zuche_detailed_driver_car_corlor, "field 'mZucheDetailedDriverCarCorlor'");

        view = finder.findRequiredView(source, R.id.zuche_detailed_driver_item_chepai, "field 'mZucheDetailedDriverItemChepai'");

        target.mZucheDetailedDriverItemChepai = finder.castView(view, R.id.zuche_detailed_driver_item_chepai, "field 'mZucheDetailedDriverItemChepai'");

        // The rating bar and comment box whose values the activity reads when the rating is
        // submitted.
        view = finder.findRequiredView(source, R.id.zuche_weipingjia_totality_ratb, "field 'mZucheWeipingjiaTotalityRatb'");

        target.mZucheWeipingjiaTotalityRatb = finder.castView(view, R.id.zuche_weipingjia_totality_ratb, "field 'mZucheWeipingjiaTotalityRatb'");

        view = finder.findRequiredView(source, R.id.zuche_weipingjia_content, "field 'mZucheWeipingjiaContent'");

        target.mZucheWeipingjiaContent = finder.castView(view, R.id.zuche_weipingjia_content, "field 'mZucheWeipingjiaContent'");

        view = finder.findRequiredView(source, R.id.zuche_detailed_weipingjia, "field 'mZucheDetailedWeipingjia'");

        target.mZucheDetailedWeipingjia = finder.castView(view, R.id.zuche_detailed_weipingjia, "field 'mZucheDetailedWeipingjia'");

        view = finder.findRequiredView(source, R.id.zuche_weipingjia_commit, "field 'zuche_weipingjia_commit'");
        target.zuche_weipingjia_commit = finder.castView(view, R.id.zuche_weipingjia_commit,
                "field 'zuche_weipingjia_commit'");

        // The four grade labels are looked up and cast in one nested expression each, with the
        // same failure on a missing id as the calls above.
        target.grade1 = finder.castView(finder.findRequiredView(source,
                R.id.grade1, "field 'grade1'"), R.id.grade1,
                "field 'grade1'");
        target.grade2 = finder.castView(finder.findRequiredView(source,
                R.id.grade2, "field 'grade2'"), R.id.grade2,
                "field 'grade2'");
        target.grade3 = finder.castView(finder.findRequiredView(source,
                R.id.grade3, "field 'grade3'"), R.id.grade3,
                "field 'grade3'");
        target.grade4 = finder.castView(finder.findRequiredView(source,
                R.id.grade4, "field 'grade4'"), R.id.grade4,
                "field 'grade4'");

    }

    /**
     * Every field set in bind is cleared here so the activity stops holding its views; a field
     * added to bind needs a matching line below.
     */
    @Override
    public void unbind(T target) {
        target.mIvReturn = null;
        target.mTvTitle = null;
        target.mRightTitle = null;
        target.mIvRight = null;
        target.mRlTitle = null;
        target.mZucheDetailedDriverItemName = null;
        target.mZucheDetailedDriverCarType = null;
        target.mZucheDetailedDriverCarCorlor = null;
        target.mZucheDetailedDriverItemChepai = null;
        target.mZucheWeipingjiaTotalityRatb = null;
        target.mZucheWeipingjiaContent = null;
        target.mZucheDetailedWeipingjia = null;
        target.zuche_weipingjia_commit = null;
        target.grade1 = null;
        target.grade2 = null;
        target.grade3 = null;
        target.grade4 = null;
    }
}
