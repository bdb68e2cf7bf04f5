package com.evvovia.driver.model.http.response;

import com.evvovia.driver.app.Constants;

/**
 * Envelope of every server reply: {"code": int, "msg": String, "data": T}.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == Constants.HttpCode.SUCCESS;
    }
}
