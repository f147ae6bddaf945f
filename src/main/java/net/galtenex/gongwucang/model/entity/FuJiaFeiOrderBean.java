package net.galtenex.gongwucang.model.entity;

/**
 * Reply of Driver/agreeSurcharge. The app reads nothing of it.
 */
public class FuJiaFeiOrderBean {

    int code;
    String msg;
}
