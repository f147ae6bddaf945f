package net.galtenex.gongwucang.model.entity;

/**
 * The answer of Payment/order as OrderPayPresenter reads it: the same answer as PayMentBean.
 */
public class OrderPaymentBean extends PayMentBean {
}
