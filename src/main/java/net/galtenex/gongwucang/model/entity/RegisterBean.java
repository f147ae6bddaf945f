package net.galtenex.gongwucang.model.entity;

import com.ali.fixHelper;

/**
 * Fields are package-private, so same-package code can bypass the native setters. code is 0 until
 * set.
 */
public class RegisterBean {

    int code;
    String msg;

    static {
        fixHelper.fixfunc(new int[]{5981, 5982, 5983, 5984});
    }

    public native int getCode() ;

    public native void setCode(int code) ;

    public native String getMsg() ;

    public native void setMsg(String msg) ;
}
