package net.galtenex.gongwucang.model.entity;

/**
 * The frame of every server answer: code 1 success, code 0 with msg a refusal.
 */
public class Result {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** A failed answer, or the message of a failed call. */
    public static class Error extends Result {
    }
}
