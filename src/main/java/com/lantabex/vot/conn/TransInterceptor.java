/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. A fixed User-Agent
 * header is added. For a POST that has a body, the stored platform info and, when a user is
 * present, the user's token are appended as form fields to the existing body text, which is then
 * resent as URL-encoded form data. Any other request keeps its URL as it is.
 */
package com.lantabex.vot.conn;

import android.text.TextUtils;

import com.jalvavan.util.SpUtils;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class TransInterceptor implements Interceptor {
        public String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The current user is read on every call, so a changed token is used from the next request
        // on.
        final Request request = buildRequest(chain.request(), UserUtil.getInstance().getUserBean());

        Response response = chain.proceed(request);
        return response;
    }

    //判断是否是表单提交
    public final boolean isFormPost(Request request) {
        if (request == null) {
            return false;
        }
        // A POST without a body, like every other method, takes the URL path in buildRequest
        // instead.
        if (TextUtils.equals(request.method(), "POST")) {
            return request.body() != null;
        }
        return false;
    }

    public static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null) {
                // Serializes the body into an in-memory buffer and reads it back as UTF-8 text; a
                // null body yields an empty string.
                copy.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public final Request buildRequest(Request request, UserInfo userBean) {
        Request.Builder builder = request.newBuilder();
        builder.addHeader("User-Agent", userAgent);
        // An empty string is sent as platformInfo when nothing has been stored under that key.
        String platformInfo = SpUtils.getString("PlatformInfo", "");
        if (isFormPost(request)) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("platformInfo", platformInfo);
            if (userBean != null) {
                formBuilder.add("token", userBean.token);
            }
            String post = bodyToString(request.body());
            boolean isNull = TextUtils.isEmpty(post);
            RequestBody formBody = formBuilder.build();
            StringBuilder content = new StringBuilder(post);
            // The separator is added only when the original body has text: "a=1" becomes
            // "a=1&platformInfo=…", while an empty body yields just the appended fields.
            if (!isNull) {
                content.append('&');
            }
            content.append(bodyToString(formBody));
            // The new body replaces the original and carries the form content type, whatever type
            // the original had.
            builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), content.toString()));
        } else {
            applyUrl(request, builder, platformInfo, userBean != null ? userBean.token : null);
        }
        return builder.build();
    }

    public final void applyUrl(Request request, Request.Builder builder, String platformInfo, String token) {
        builder.url(request.url().newBuilder().build());
    }
}
