/*
 * Fills AccountBalanceActivity's twelve view fields from its layout and empties them again. bind
 * looks up each resource id as a required view and casts it to the field's declared type; the
 * quoted field name is only used in the failure message. unbind nulls exactly the same fields, so
 * the two lists must stay in step when a field is added or removed.
 */
package net.galtenex.gongwucang.activity;

import butterknife.ButterKnife;

import net.galtenex.gongwucang.R;

public class AccountBalanceActivity$$ViewBinder<T extends net.galtenex.gongwucang.activity.AccountBalanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * {@inheritDoc}.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A required lookup fails when the id is absent from source, so bind has to run after the
    // layout is set; the activity calls ButterKnife.bind right after setContentView.
    target.accountBalanceMoney = finder.castView(finder.findRequiredView(source, R.id.account_balance_money, "field 'accountBalanceMoney'"), R.id.account_balance_money, "field 'accountBalanceMoney'");
    target.accountBalanceRechargeableCard = finder.castView(finder.findRequiredView(source, R.id.account_balance_rechargeable_card, "field 'accountBalanceRechargeableCard'"), R.id.account_balance_rechargeable_card, "field 'accountBalanceRechargeableCard'");
    target.accountBalanceRechargeableCard2 = finder.castView(finder.findRequiredView(source, R.id.account_balance_rechargeable_card2, "field 'accountBalanceRechargeableCard2'"), R.id.account_balance_rechargeable_card2, "field 'accountBalanceRechargeableCard2'");
    target.accountBalanceQitamoney = finder.castView(finder.findRequiredView(source, R.id.account_balance_qitamoney, "field 'accountBalanceQitamoney'"), R.id.account_balance_qitamoney, "field 'accountBalanceQitamoney'");
    target.accountBalanceGridview = finder.castView(finder.findRequiredView(source, R.id.account_balance_gridview, "field 'accountBalanceGridview'"), R.id.account_balance_gridview, "field 'accountBalanceGridview'");
    target.accountBalanceCommit = finder.castView(finder.findRequiredView(source, R.id.account_balance_commit, "field 'accountBalanceCommit'"), R.id.account_balance_commit, "field 'accountBalanceCommit'");
    target.tv_xs = finder.castView(finder.findRequiredView(source, R.id.tv_xs, "field 'tv_xs'"), R.id.tv_xs, "field 'tv_xs'");
    target.tv_dh = finder.castView(finder.findRequiredView(source, R.id.tv_dh, "field 'tv_dh'"), R.id.tv_dh, "field 'tv_dh'");
    target.v_xs = finder.castView(finder.findRequiredView(source, R.id.v_xs, "field 'v_xs'"), R.id.v_xs, "field 'v_xs'");
    target.v_dh = finder.castView(finder.findRequiredView(source, R.id.v_dh, "field 'v_dh'"), R.id.v_dh, "field 'v_dh'");
    target.ll_xs = finder.castView(finder.findRequiredView(source, R.id.ll_xs, "field 'll_xs'"), R.id.ll_xs, "field 'll_xs'");
    target.rl_dh = finder.castView(finder.findRequiredView(source, R.id.rl_dh, "field 'rl_dh'"), R.id.rl_dh, "field 'rl_dh'");
  }

  /**
   * After this the activity's view fields are null, so none of its listeners may touch them.
   */
  @Override public void unbind(T target) {
    target.accountBalanceMoney = null;
    target.accountBalanceRechargeableCard = null;
    target.accountBalanceRechargeableCard2 = null;
    target.accountBalanceQitamoney = null;
    target.accountBalanceGridview = null;
    target.accountBalanceCommit = null;
    target.tv_xs = null;
    target.tv_dh = null;
    target.v_xs = null;
    target.v_dh = null;
    target.ll_xs = null;
    target.rl_dh = null;
  }
}
