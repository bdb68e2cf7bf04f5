package com.evvovia.driver.model.http.exception;

/**
 * A reply whose code is not success; carries the server's message and code.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
