package com.zenvatro.cajconvertmaster.net.response;

/**
 * The server's answer: a code (0 for user calls and 200 for file calls mean success), a message
 * and the data.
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
}
