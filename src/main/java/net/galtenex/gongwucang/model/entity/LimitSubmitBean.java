/*
 * Gson model of a reply holding only a code and a message.
 */
package net.galtenex.gongwucang.model.entity;

/**
 * Reply of Invoice/makeout.
 */
public class LimitSubmitBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
