package net.galtenex.gongwucang.model.entity;

/**
 * The answer to renewing an order (Order/relet).
 */
public class XuZuBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
