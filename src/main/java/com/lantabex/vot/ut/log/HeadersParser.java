package com.lantabex.vot.ut.log;

import com.apkfuns.logutils.Parser;

import okhttp3.Headers;

/***
 * headers 数据解析
 */
public class HeadersParser implements Parser<Headers> {
    @Override
    public Class<Headers> parseClassType() {
        return Headers.class;
    }

    @Override
    public String parseString(Headers headers) {
        StringBuilder stringBuilder = new StringBuilder()
                .append(headers.getClass().getSimpleName()).append(" [").append(Parser.a);

        // names() lists each header name once and get returns its last value, so a repeated header
        // shows as a single line.
        for (String key : headers.names()) {
            stringBuilder.append(String.format("%s = %s" + Parser.a, key, headers.get(key)));
        }

        return stringBuilder.append(']')
                .toString();
    }
}
