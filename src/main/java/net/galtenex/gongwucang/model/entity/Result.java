package net.galtenex.gongwucang.model.entity;

/**
 * The frame of every server answer; CallbackLifecycle names its failed kind.
 */
public class Result {

    /** A failed answer, or the message of a failed call. */
    public static class Error extends Result {
    }
}
