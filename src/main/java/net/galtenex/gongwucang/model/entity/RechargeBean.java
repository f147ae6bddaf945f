package net.galtenex.gongwucang.model.entity;

/**
 * The answer of Order/recharge (data: the Ping++ charge of the top-up, as JSON text) and of
 * Order/rechargeCard (data: the balance after the card was redeemed).
 */
public class RechargeBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
