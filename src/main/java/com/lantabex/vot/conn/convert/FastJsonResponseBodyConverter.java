package com.lantabex.vot.conn.convert;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.android.log.LogUtils;
import com.jalvavan.util.EncryptUtils;
import com.lantabex.vot.conn.ApiException;
import com.lantabex.vot.ut.ConvertLanguageUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Retrofit converter for every response. Bodies that contain known plain-JSON markers are parsed
 * as they are; all others are decrypted, passed through ConvertLanguageUtil, checked for a "code" of 200,
 * and then their "data" field is unwrapped into the requested type.
 */
public final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Passed in place of a null features array, so parseObject never receives a null varargs
     * argument.
     */
    private final static Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];

    private Type mType;
    private Feature[] mFeatures;
    private int mFeatureValues;
    private ParserConfig mConfig;

    /**
     * The config, feature bit mask and features are forwarded unchanged to every parseObject call
     * below; features may be null.
     */
    public FastJsonResponseBodyConverter(Type type, ParserConfig config, int featureValues, Feature... features) {
        mType = type;

        mConfig = config;
        mFeatureValues = featureValues;

        mFeatures = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The finally block closes the body on every path, including ApiException and parse
        // failures.
        try {
            // 将Json数据解析成普通字符串
            String response = value.string().trim();
            LogUtils.log("response数据--" + response);
            // These bodies skip decryption and the code check and are parsed straight into mType.
            if (response.contains("payInfoList"))
                return JSON.parseObject(response, mType, mConfig, mFeatureValues, mFeatures == null ? EMPTY_SERIALIZER_FEATURES : mFeatures);
            if (response.contains("[[[\"")) //检测数据资源
                return JSON.parseObject(response, mType, mConfig, mFeatureValues, mFeatures == null ? EMPTY_SERIALIZER_FEATURES : mFeatures);

            // 解密后转换内容
            String content = new String(EncryptUtils.decrypt(response.getBytes(), "REPLACE_WITH_KEY".getBytes()));
            // Runs before logging and parsing, so both see the converted text.
            content = ConvertLanguageUtil.getInstance().transitionContent(content);

            LogUtils.logTitle("json数据--");
            LogUtils.logJson(content);
            // 创建Json对象
            JSONObject jsonObject = JSON.parseObject(content);
            // If the decrypted content yields no object, the raw response text is parsed as the
            // target type instead.
            if (jsonObject == null) {// 容错处理
                return JSON.parseObject(response, mType, mConfig, mFeatureValues, mFeatures == null ? EMPTY_SERIALIZER_FEATURES : mFeatures);
            }

            // getInteger returns null when "code" is absent, which leads to the same raw-text
            // fallback.
            Integer code = jsonObject.getInteger("code");
            if (code == null) { // 容错处理
                return JSON.parseObject(response, mType, mConfig, mFeatureValues, mFeatures == null ? EMPTY_SERIALIZER_FEATURES : mFeatures);
            }

            // Any code other than 200 becomes an ApiException; the message can be null if the
            // field is missing.
            if (code != 200) {
                String message = jsonObject.getString("message");
                throw new ApiException(code, message);
            }

            // 基础类型
            if (mType == String.class) {
                return (T) jsonObject.getString("data");
            }
            if (mType == Boolean.class) {
                return (T) jsonObject.getBoolean("data");
            }
            if (mType == Integer.class) {
                return (T) jsonObject.getInteger("data");
            }
            if (mType == Double.class) {
                return (T) jsonObject.getDouble("data");
            }
            if (mType == Float.class) {
                return (T) jsonObject.getFloat("data");
            }
            if (mType == Long.class) {
                return (T) jsonObject.getLong("data");
            }
            if (mType == Object.class) {
                return (T) jsonObject.get("data");
            }

            // When "data" holds an object or array, getString returns its JSON text, which is then
            // parsed again into mType.
            String jsonData = jsonObject.getString("data");
            // A missing or empty "data" field gives an empty list or an empty object of mType.
            if (TextUtils.isEmpty(jsonData)) {
                return JSON.parseObject(Collection.class.isAssignableFrom(TypeUtils.getRawClass(mType)) ? "[]" : "{}", mType, mConfig, mFeatureValues, mFeatures == null ? EMPTY_SERIALIZER_FEATURES : mFeatures);
            }
            // 获取Json对象中data字段
            return JSON.parseObject(jsonData, mType, mConfig, mFeatureValues, mFeatures == null ? EMPTY_SERIALIZER_FEATURES : mFeatures);
        } finally {
            value.close();
        }
    }

}
