/*
 * Gson fills these private fields directly, so no setters are needed; msg is read only by
 * toString.
 */
package com.velvitix.health.bean;

/**
 * Envelope of a server answer: code 200 means data holds the result.
 */
public class BaseData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
