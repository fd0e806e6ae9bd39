/*
 * Holds one lazily created singleton that builds four Retrofit clients, all derived from one base
 * OkHttpClient with 15-second timeouts. Each client copies the base client through newBuilder and
 * adds its own interceptor: HttpInterceptor for the main API, HttpFileInterceptor for files,
 * SpInterceptor for the special client and TransInterceptor for translation. All four use fastjson
 * conversion and RxJava 2 call adapters; three use apiBaseUrl and the translation client uses
 * transBaseUrl. The static getters return the clients from the holder instance, which is created
 * on first use.
 */
package com.lantabex.vot.conn;

import com.lantabex.vot.conn.convert.FastJsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * retrofit2 封装
 */

public class RetrofitUtils {
    /**
     * Server addresses, defaulting to the code's own. Runs and tests point them at the stub server
     * before the first get*Retrofit call.
     */
    public static String apiBaseUrl = "https://api.example/";
    /**
     * Read only while the singleton is built, so changing it later does not affect transRetrofit.
     */
    public static String transBaseUrl = "https://translate.google.cn/";

    /**
     * Timeouts in seconds, read only when getOkHttpClient first builds the base client during
     * construction; changing them afterwards affects no existing client.
     */
    public int connectTimeout = 15;
    public int readTimeout = 15;
    public int writeTimeout = 15;

    public Retrofit apiRetrofit;
    public Retrofit fileRetrofit;
    public Retrofit spRetrofit;
    public Retrofit transRetrofit;

    /**
     * volatile so the double-checked lock in getOkHttpClient publishes a fully built client to
     * other threads.
     */
    public volatile OkHttpClient okHttpClient;

    /**
     * The JVM runs this initializer once, when a getter first touches the holder, which creates
     * the single instance.
     */
    public static class SingletonHolder {
        public static RetrofitUtils instance = new RetrofitUtils();
    }

    /**
     * In a new object each field starts null, so every check passes and all four clients are built
     * during construction, each under a lock on this.
     */
    public RetrofitUtils() {
        if (apiRetrofit == null) {
            synchronized (this) {
                if (apiRetrofit == null) {
                    // newBuilder copies the base client's settings and shares its connection pool
                    // and dispatcher; the interceptor goes only on the copy, so the base client
                    // and the other three clients do not get it.
                    OkHttpClient.Builder builder = getOkHttpClient().newBuilder();
                    builder.addInterceptor(new HttpInterceptor());
                    FastJsonConverterFactory fastJsonConverterFactory = FastJsonConverterFactory.create();
                    RxJava2CallAdapterFactory rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create();
                    OkHttpClient httpClient = builder.build();
                    apiRetrofit = new Retrofit.Builder()
                            .client(httpClient)
                            .addConverterFactory(fastJsonConverterFactory)
                            .addCallAdapterFactory(rxJava2CallAdapterFactory)
                            .baseUrl(apiBaseUrl)
                            .build();
                }
            }
        }

        if (fileRetrofit == null) {
            synchronized (this) {
                if (fileRetrofit == null) {
                    OkHttpClient.Builder builder = getOkHttpClient().newBuilder();
                    builder.addInterceptor(new HttpFileInterceptor());
                    FastJsonConverterFactory fastJsonConverterFactory = FastJsonConverterFactory.create();
                    RxJava2CallAdapterFactory rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create();
                    OkHttpClient httpClient = builder.build();
                    fileRetrofit = new Retrofit.Builder()
                            .client(httpClient)
                            .addConverterFactory(fastJsonConverterFactory)
                            .addCallAdapterFactory(rxJava2CallAdapterFactory)
                            .baseUrl(apiBaseUrl)
                            .build();
                }
            }
        }

        if (spRetrofit == null) {
            synchronized (this) {
                if (spRetrofit == null) {
                    OkHttpClient.Builder builder = getOkHttpClient().newBuilder();
                    builder.addInterceptor(new SpInterceptor());
                    FastJsonConverterFactory fastJsonConverterFactory = FastJsonConverterFactory.create();
                    RxJava2CallAdapterFactory rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create();
                    OkHttpClient httpClient = builder.build();
                    spRetrofit = new Retrofit.Builder()
                            .client(httpClient)
                            .addConverterFactory(fastJsonConverterFactory)
                            .addCallAdapterFactory(rxJava2CallAdapterFactory)
                            .baseUrl(apiBaseUrl)
                            .build();
                }
            }
        }

        if (transRetrofit == null) {
            synchronized (this) {
                if (transRetrofit == null) {
                    OkHttpClient.Builder builder = getOkHttpClient().newBuilder();
                    builder.addInterceptor(new TransInterceptor());
                    FastJsonConverterFactory fastJsonConverterFactory = FastJsonConverterFactory.create();
                    RxJava2CallAdapterFactory rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create();
                    OkHttpClient httpClient = builder.build();
                    transRetrofit = new Retrofit.Builder()
                            .client(httpClient)
                            .addConverterFactory(fastJsonConverterFactory)
                            .addCallAdapterFactory(rxJava2CallAdapterFactory)
                            .baseUrl(transBaseUrl)
                            .build();
                }
            }
        }
    }

    /**
     * Any getter triggers construction of the singleton on first call, after which the same client
     * objects are returned each time.
     */
    public static Retrofit getFileRetrofit() {
        return SingletonHolder.instance.fileRetrofit;
    }

    public static Retrofit getApiRetrofit() {
        return SingletonHolder.instance.apiRetrofit;
    }

    public static Retrofit getSpRetrofit() {
        return SingletonHolder.instance.spRetrofit;
    }

    public static Retrofit getTransRetrofit() {
        return SingletonHolder.instance.transRetrofit;
    }

    /**
     * Builds the shared base client once with the configured timeouts and retry on connection
     * failure; later calls return the same client.
     */
    public final OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (this) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    OkHttpClient client = builder
                            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                            .readTimeout(readTimeout, TimeUnit.SECONDS)
                            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build();
                    okHttpClient = client;
                }
            }
        }
        return okHttpClient;
    }

}
