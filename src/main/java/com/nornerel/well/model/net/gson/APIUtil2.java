/*
 * Builds one shared Retrofit client for the RetroApi endpoints under Constants.baseUrl plus
 * "api/". getInstance creates the single instance lazily. The constructor sets up a 10 MB disk
 * cache, an OkHttp client with the cache-control interceptor and a timing log interceptor, and a
 * Retrofit that returns RxJava Observables, then builds the RetroApi proxy once; getWellApi hands
 * that proxy out. The interceptor field is initialised before the constructor body runs, so it is
 * already set when the client registers it.
 */
package com.nornerel.well.model.net.gson;

import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.nornerel.well.model.Constants;
import com.nornerel.well.model.net.AppUtil;
import com.nornerel.well.model.net.RetroApi;
import com.nornerel.well.view.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class APIUtil2 {

    /**
     * Volatile so the double-checked lock in getInstance never gives another thread a half-built
     * instance.
     */
    private static volatile APIUtil2 mInstance;
    private static final String BASE_URL = Constants.baseUrl + "api/";
    private static final String TAG = "APIUtil";
    private RetroApi Retroapi;
    /**
     * 缓存
     */
    private Cache cache;


    /**
     * Seconds: online responses are stamped max-age=3600, so the cache may reuse them for one
     * hour.
     */
    private static final int DEFAULT_TIME = 3600;//默认缓存超时间 1小时


    public static APIUtil2 getInstance() {
        if (mInstance == null) {
            synchronized (APIUtil2.class) {
                if (mInstance == null) {
                    mInstance = new APIUtil2();
                }
            }
        }
        return mInstance;
    }

    public Interceptor interceptor = chain -> {
        Request request = chain.request();
        // Offline, FORCE_CACHE makes OkHttp answer only from the cache; with nothing cached OkHttp
        // returns a 504 instead of going to the network.
        if (!AppUtil.isNetworkReachable(BaseApplication.getAppContext())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Log.e("OKHttp", "meiyouwangluo");
        }
        Response response = chain.proceed(request);
        // Reachability is checked again after the call, so the header choice follows the state
        // when the response arrives.
        if (AppUtil.isNetworkReachable(BaseApplication.getAppContext())) {
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + DEFAULT_TIME)
                    .build();
        } else {
            // 60*60*24*28 = 2,419,200 seconds, so stale entries stay usable for 28 days while
            // offline.
            int tempCacheTime = 60 * 60 * 24 * 28;
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + tempCacheTime)
                    .build();
        }
        return response;
    };


    private APIUtil2() {
        File cacheFile = new File(BaseApplication.getAppContext().getCacheDir(), "responses");
        try {
            // 10*1024*1024 = 10,485,760 bytes. If creation throws, cache stays null and the client
            // is built without a cache.
            cache = new Cache(cacheFile, 10 * 1024 * 1024);
        } catch (Exception e) {
            Log.e("OKHttp", "Could not create http cache", e);
        }

        //日志拦截器
        Interceptor loggingInterceptor = chain -> {
            Request request = chain.request();

            long t1 = System.nanoTime();
            Log.e(TAG, String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            Response response = chain.proceed(request);

            // The nanosecond difference divided by 1e6 gives milliseconds, e.g. 12,500,000 ns
            // prints 12.5ms.
            long t2 = System.nanoTime();
            Log.e(TAG, String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));

            return response;
        };


        // 5 seconds connect timeout. The offline/online interceptor is registered twice: as an
        // application interceptor so an offline request reaches the cache with FORCE_CACHE, and as
        // a network interceptor so the cache stores the headers it sets.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.SECONDS)//连接超时
                .addNetworkInterceptor(interceptor)
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();


        // The proxy is created once here and reused for every call made through getWellApi.
        Retroapi = retrofit.create(RetroApi.class);
    }

    public RetroApi getWellApi() {
        return Retroapi;
    }

}
