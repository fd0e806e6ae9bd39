/*
 * OkHttp interceptor for the file client that passes each request through unchanged and returns
 * the response as it arrives.
 */
package com.lantabex.vot.conn;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上传用的拦截器，原样转发请求
 */

public class HttpFileInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        final Response response = chain.proceed(request);
        return response;
    }
}
