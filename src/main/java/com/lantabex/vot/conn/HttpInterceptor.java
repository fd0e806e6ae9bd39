/*
 * OkHttp interceptor for the main API client that rewrites each request before sending and reports
 * slow responses afterwards. buildRequest adds the stored platform info and, for most URLs, the
 * user's token. For a POST with a body it merges these with the form fields, serializes them to
 * JSON, base64-encodes them, inserts a fixed string at a random early position, base64-encodes
 * again and sends the result as the single form field k. Other requests get platformInfo and token
 * as query parameters instead. intercept then times the exchange and posts an event when it took
 * too long.
 */
package com.lantabex.vot.conn;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.log.LogUtils;
import com.jalvavan.util.EncodeUtils;
import com.jalvavan.util.EncryptUtils;
import com.jalvavan.util.RandomUtil;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.info.ParamInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.UserUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

/**
 * 统一添加请求参数
 */

public class HttpInterceptor implements Interceptor {
    public HttpInterceptor() {
    }

    /**
     * Returns an empty map when the body is null or not a FormBody, since the failed cast is
     * swallowed; a repeated field name keeps only its last value.
     */
    public static Map<String, String> parseFormParams(Request request) {
        Map<String, String> params = new HashMap<>();
        FormBody oldFormBody = null;
        try {
            oldFormBody = (FormBody) request.body();
        } catch (ClassCastException e) {
        }
        if (oldFormBody == null) {
            return params;
        }
        int size = oldFormBody.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                params.put(oldFormBody.name(i), oldFormBody.value(i));
            }
        }
        return params;
    }



    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = buildRequest(chain.request(), UserUtil.getInstance().getUserBean());
        final Response response = chain.proceed(original);

        // Whole seconds, truncated by integer division: a 4,900 ms exchange gives 4.
        int time =(int) (response.receivedResponseAtMillis() - response.sentRequestAtMillis()) / 1000;
        String url = response.request().url().toString();
        // Shortens the URL for the report by replacing the API base with "/", so base plus
        // "user/info" becomes "/user/info".
        String msg =  url.replace(RetrofitUtils.apiBaseUrl, "/");


        // The report itself (s_ct) never posts countTime. Other requests post [time, shortened
        // url] once time reaches the threshold.
        if(!url.contains("s_ct")){
            ParamInfo.IsshowConfigBean bean = CheMsgUtil.getInstance().getShowConfig("querytime");
            // The threshold comes from the "querytime" config value, defaulting to 5 seconds; a
            // non-numeric value throws NumberFormatException here.
            int dd = bean!=null?Integer.parseInt(bean.value):5;
            if(time>=dd){
                EventBus.getDefault().post(new Object[]{time,msg},"countTime");
            }
        }

        return response;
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
        Map<String, String> params = new HashMap<>();
        // The token is left out when there is no user, the token is empty, or the URL contains the
        // excluded path.
        if (user != null && !TextUtils.isEmpty(user.token) && !originalRequest.url().toString().contains("edfbcbdccabaccffb/cc45fEENWQFIUTVgcSwQDDUFN")) {
            //token
            params.put("token", user.token);
        }
        //platformInfo
        params.put("platforminfo", platFormJsonInfo);


        if (isPostWithBody(originalRequest)) {
            // Form fields are added after token and platforminfo, so a form field with either name
            // replaces the value set above.
            params.putAll(parseFormParams(originalRequest));

            // 参数编码后在随机位置插入固定串，再编码一次
            byte[]jiami = EncodeUtils.base64Encode(JSON.toJSONString(params));
            String srttmp = new String(jiami);

            LogUtils.log("wsk===send编码！！");

            int index = 0 ;
            // The insertion point is drawn with RandomUtil using 9 as the bound for strings longer
            // than 9 characters, and the length minus one otherwise.
            if(srttmp.length()>9){
                index =  RandomUtil.randomInt(9,1);
            }else{
                index = RandomUtil.randomInt(srttmp.length()-1,1);
            }

            // The inserted string comes from EncryptUtils.decrypt and is the same for every
            // request; only its position varies.
            String tem =  EncryptUtils.decrypt("aWMyaGhjbVYxYVdRaU9pSW");
            StringBuffer sf = new StringBuffer(srttmp);
            sf.insert(index,tem);

            jiami = EncodeUtils.base64Encode(sf.toString());

            // The whole request becomes one form field, k, holding the second base64 encoding.
            srttmp = "k="+new String(jiami);

            LogUtils.log("wsk===send编码 发送的");

            RequestBody newRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),srttmp);


            requestBuilder.post(newRequestBody);
        } else {
            // Requests without a POST body keep their original body and method; the query key here
            // is platformInfo, while the JSON above uses platforminfo.
            addPlatformParams(originalRequest, requestBuilder, platFormJsonInfo, user != null ? user.token : null);
        }
        // 3. 构建新的request对象
        return requestBuilder.build();
    }

    /**
     * Appends to any query parameters the URL already has; a null token still adds the name token
     * with no value.
     */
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
