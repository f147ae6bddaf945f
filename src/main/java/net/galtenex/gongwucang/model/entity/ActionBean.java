/*
 * Gson model of an API reply holding a code, a message and a single activity, using ActivityBean's
 * item type.
 */
package net.galtenex.gongwucang.model.entity;

/**
 * Activity/getInfo: one promotion activity in full.
 */
public class ActionBean {

    private int code;
    private String msg;
    private ActivityBean.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ActivityBean.DataBean getData() {
        return data;
    }
}
