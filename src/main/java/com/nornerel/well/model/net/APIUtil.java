/*
 * Builds one shared Retrofit service for the app's HTTP API and hands it out. getInstance lazily
 * creates the single APIUtil. Its constructor sets up three things: a 10 MiB disk cache, an
 * OkHttpClient whose interceptors rewrite cache headers by network state and log each exchange,
 * and a Retrofit that adapts calls to RxJava Observables. Callers then reach the endpoints through
 * getWellApi.
 */
package com.nornerel.well.model.net;

import android.util.Log;

import com.nornerel.well.model.Constants;
import com.nornerel.well.model.net.gson.GsonConverterFactory;
import com.nornerel.well.view.base.BaseApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class APIUtil {

    /**
     * Ends in a slash, as Retrofit's baseUrl requires, so each RetroApi path is appended after
     * index.php/Api/.
     */
    private static final String BASE_URL = Constants.baseUrl + "index.php/Api/";
    private static final String TAG = "APIUtil";
    private static volatile APIUtil mInstance;
    private Cache cache;
    /**
     * Registered as an application interceptor too, so an offline request reaches the cache already
     * rebuilt; as a network interceptor it sets the cache headers of what the network answers.
     */
    public Interceptor interceptor = chain -> {

        Request request = chain.request();

        // Offline, the request may only be answered from the cache; with nothing stored, OkHttp
        // returns a 504 rather than going to the network.
        if (!AppUtil.isNetworkReachable(BaseApplication.getAppContext())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);

        // Reachability is tested again after proceed, so the header chosen reflects the state when
        // the response comes back.
        if (AppUtil.isNetworkReachable(BaseApplication.getAppContext())) {
            // Stored but stale at once: online, a request asks the server again; offline,
            // FORCE_CACHE answers from what was stored.
            int maxAge = 0;
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        } else {
            // 60*60*24*28 = 2,419,200 seconds, i.e. 28 days, written into the response's
            // Cache-Control.
            int maxStale = 60 * 60 * 24 * 28;
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
        return response;
    };

    private RetroApi Retroapi;

    private APIUtil() {
        File httpCacheDirectory = new File(BaseApplication.getAppContext().getCacheDir(), "responses");
        Cache cache = null;
        try {
            // 10 * 1024 * 1024 = 10,485,760 bytes under the "responses" folder of the app cache;
            // on failure the builder below receives null.
            cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        } catch (Exception e) {
            Log.e("OKHttp", "Could not create http cache", e);
        }
        Interceptor loggingInterceptor = chain -> {
            Request request = chain.request();

            long t1 = System.nanoTime();
            Log.e(TAG, String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            // The nanoTime difference divided by 1e6 gives milliseconds, e.g. 12,345,678 ns prints
            // as 12.3ms.
            Log.e(TAG, String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));

            return response;

        };
        // Application interceptors run in the order added, before the cache, so the logger sees
        // the FORCE_CACHE rewrite. The network interceptor runs only when a request really goes
        // out.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor)
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client)
                .build();
        Retroapi = retrofit.create(RetroApi.class);
    }

    /**
     * The volatile field lets the unlocked first check see a fully built instance. The second
     * check inside the lock stops two threads from each constructing one.
     */
    public static APIUtil getInstance() {
        if (mInstance == null) {
            synchronized (APIUtil.class) {
                if (mInstance == null) {
                    mInstance = new APIUtil();
                }
            }
        }
        return mInstance;
    }

    public RetroApi getWellApi() {
        return Retroapi;
    }
}
