package net.galtenex.gongwucang.model.entity;

import com.ali.fixHelper;

/**
 * Fields are package-private, so same-package code can bypass the setters. code is 0 until set.
 */
public class RegisterBean {

    int code;
    String msg;

    static {
        fixHelper.fixfunc(new int[]{5981, 5982, 5983, 5984});
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
