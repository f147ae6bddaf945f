/*
 * Holds only the reply code and message of deleting a system message; there is no data field.
 */
package net.galtenex.gongwucang.model.entity;

/**
 * Reply of Message/del_message.
 */
public class SysMessDeleteBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
