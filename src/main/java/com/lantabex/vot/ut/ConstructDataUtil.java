package com.lantabex.vot.ut;

import com.alibaba.fastjson.JSON;
import com.android.log.LogUtils;
import com.jalvavan.util.EncodeUtils;
import com.jalvavan.util.EncryptUtils;
import com.jalvavan.util.RandomUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConstructDataUtil {
    public static final String MARK = "aWMyaGhjbVYxYVdRaU9pSW";

    /**
     * Params become JSON, then Base64. A fixed string from EncryptUtils is inserted at a random
     * offset, the result is Base64-encoded again and sent as the single text part "k". The
     * receiver must strip that string at the same stage to read the payload.
     */
    public static Map<String, RequestBody> constructData(Map<String, Object> params){
        Map<String, RequestBody> r = new HashMap<>();
        String msgJsonString = JSON.toJSONString(params);

        String msgBase64String = new String(EncodeUtils.base64Encode(msgJsonString));

        int insertPosition = 0;
        if (msgBase64String.length()>9){
            insertPosition = RandomUtil.randomInt(9,1);
        }else {
            insertPosition = RandomUtil.randomInt(msgBase64String.length()-1,1);
        }
        String decrypt = EncryptUtils.decrypt(MARK);

        StringBuffer msgBase64StringBuffer = new StringBuffer(msgBase64String);
        msgBase64StringBuffer.insert(insertPosition,decrypt);

        String finalString = new String(EncodeUtils.base64Encode(msgBase64StringBuffer.toString()));

        LogUtils.debug("wsk===send编码发送"+finalString);
        r.put("k", toRequestBody(finalString));
        return r;
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
