/*
 * Builds the network stack as a chain. provideHttpClient makes an OkHttpClient, provideRetrofit
 * wraps it with RxJava2 call adapting and Gson conversion, and provideApiService turns that
 * Retrofit into an ApiService implementation. provideCache separately makes a CacheManager for the
 * application. The client and Retrofit builders each call AssetConfigUtils.readLogToggle on their
 * own, so the logging interceptor and the base URL fallback follow the same flag.
 */
package com.qb.jidian.di.module;

import com.qb.jidian.common.YidianApplication;
import com.qb.jidian.common.cache.CacheManager;
import com.qb.jidian.common.util.AssetConfigUtils;
import com.qb.jidian.common.util.LogUtils;
import com.qb.jidian.data.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    public NetworkModule() {
    }

    public ApiService provideApiService(Retrofit retrofit) {
        // Retrofit.create returns a proxy implementing ApiService, whose calls use this Retrofit's
        // base URL, converter and call adapter.
        return retrofit.create(ApiService.class);
    }

    public OkHttpClient provideHttpClient(YidianApplication application) {
        final boolean logEnabled = AssetConfigUtils.readLogToggle(application);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (logEnabled) {
            // Routes each log line from the interceptor to LogUtils.logWarn.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    LogUtils.logWarn(message);
                }
            });
            // BODY level logs request and response lines, headers and bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        // Only the connect and read timeouts are set, both to 8 seconds; other timeouts keep
        // OkHttp defaults.
        builder.connectTimeout(8, TimeUnit.SECONDS);
        builder.readTimeout(8, TimeUnit.SECONDS);
        return builder.build();
    }

    public Retrofit provideRetrofit(OkHttpClient client, YidianApplication application) {
        final boolean logEnabled = AssetConfigUtils.readLogToggle(application);
        final Retrofit.Builder builder = new Retrofit.Builder();

        // base_url in yidian.properties wins; else the log toggle switches between the
        // development and the production server
        final String baseUrl = AssetConfigUtils.readBaseUrl(application);
        if (baseUrl != null) {
            builder.baseUrl(baseUrl);
        } else if (logEnabled) {
            builder.baseUrl("http://203.0.113.10:8300/jf/app/");
        } else {
            builder.baseUrl("http://203.0.113.20:8080/jf/app/");
        }
        return builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public CacheManager provideCache(YidianApplication application) {
        return new CacheManager(application);
    }
}
