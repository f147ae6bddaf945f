/*
 * Hooks for one Retrofit call's outcomes: parsed success, error response, thrown exception or
 * cancellation. Each returns a boolean, and onFinish runs when the whole request cycle ends.
 */
package net.galtenex.gongwucang.model.api;

import net.galtenex.gongwucang.model.entity.Result;

import retrofit2.Response;

public interface CallbackLifecycle<T> {

    /**
     * 请求成功时执行
     */
    boolean onResultOk(Response<T> response, T result);

    /**
     * 主服务器连接错误时执行
     */
    boolean onResultError(Response<T> response, Result.Error error);

    /**
     * 请求时遇到的异常
     */
    boolean onCallException(Throwable t, Result.Error error);

    /**
     * 请求已被取消
     */
    boolean onCallCancel();

    /**
     * 整个请求周期结束时回调
     */
    void onFinish();
}
