package net.galtenex.gongwucang.model.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit service the presenters call, at ApiDefine.API_BASE_URL; its callbacks run on the
 * main thread, since they update views.
 */
public class ApiClient {

    public static final ApiService service = new Retrofit.Builder()
            .baseUrl(ApiDefine.API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(ApiService.class);

    private ApiClient() {
    }
}
