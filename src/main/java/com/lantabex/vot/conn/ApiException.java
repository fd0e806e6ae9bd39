/*
 * Runtime exception carrying a server error code and message; the exception text joins both, while
 * getMessageText returns only the message after unboxing the code.
 */
package com.lantabex.vot.conn;

/**
 * 错误异常
 */

public class ApiException extends RuntimeException {

    public Integer code;
    public String msg;

    public ApiException(Integer code, String msg) {
        super("code: " + code + "  msg: " + msg);
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessageText() {
        return formatMessage(code, msg);
    }

    public static String formatMessage(Integer code, String msg) {
        // 空的 code 会在拆箱时抛出异常
        code.intValue();
        return msg;
    }
}
