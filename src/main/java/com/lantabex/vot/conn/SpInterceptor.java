/*
 * OkHttp interceptor for the special client that adds platform info and the token to each request
 * while leaving the original parameters as plain text. For a POST with a body it reads the
 * existing body as text and appends platformInfo and token as URL-encoded form fields after an
 * ampersand. Other requests get them as query parameters instead.
 */
package com.lantabex.vot.conn;

import android.text.TextUtils;

import com.jalvavan.util.SpUtils;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 特别的拦截器
 */

public class SpInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = buildRequest(chain.request(), UserUtil.getInstance().getUserBean());
        final Response response = chain.proceed(original);
        return response;
    }

    /**
     * A null body gives an empty string, and an IOException gives the literal text "did not work"
     * instead of throwing.
     */
    public static String readBody(RequestBody requestBody) {
        try {
            Buffer requestBuffer = new Buffer();
            String body;
            if (requestBody != null) {
                requestBody.writeTo(requestBuffer);
                body = requestBuffer.readUtf8();
            } else {
                body = "";
            }
            return body;
        } catch (IOException e) {
            return "did not work";
        }
    }

    public final boolean isPostWithBody(Request request) {
        return request != null
                && TextUtils.equals(request.method(), "POST")
                && request.body() != null;
    }

    public final Request buildRequest(Request originalRequest, UserInfo user) {
        // 1. 构建新的request对象，添加平台信息
        Request.Builder requestBuilder = originalRequest.newBuilder();

        String platFormJsonInfo = SpUtils.getString("PlatformInfo", "");
        RequestBody oldRequestBody = originalRequest.body();
        if (isPostWithBody(originalRequest)) {
            // 2. 重新构建body
            FormBody.Builder formBodyBuilder = new FormBody.Builder();

            formBodyBuilder.add("platformInfo", platFormJsonInfo);
            if (user != null) {
                formBodyBuilder.add("token", user.token);
            }
            String oldData = readBody(oldRequestBody);
            // isAppend is true when the original body is empty, and then no leading ampersand is
            // added.
            boolean isAppend = TextUtils.isEmpty(oldData);
            RequestBody newRequestBody = formBodyBuilder.build();
            StringBuilder parms = new StringBuilder(oldData);
            if (!isAppend) {
                parms.append('&');
            }
            // A FormBody reads back URL-encoded, so "a=1" becomes
            // "a=1&platformInfo=...&token=...".
            parms.append(readBody(newRequestBody));
            RequestBody realRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),
                    parms.toString());
            requestBuilder.post(realRequestBody);
        } else {
            // Requests without a POST body keep their original body and get platformInfo and token
            // on the URL.
            addPlatformParams(originalRequest, requestBuilder, platFormJsonInfo, user != null ? user.token : null);
        }
        return requestBuilder.build();
    }

    public final void addPlatformParams(Request originalRequest, Request.Builder requestBuilder, String platFormJsonInfo, String token) {
        // 1. 获取之前的url构建者对象
        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();

        // 2. 添加参数
        urlBuilder.addQueryParameter("platformInfo", platFormJsonInfo);
        // token
        urlBuilder.addQueryParameter("token", token);
        requestBuilder.url(urlBuilder.build());
    }
}
