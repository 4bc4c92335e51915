package com.sellelor.common.mvvm.bean;

/**
 * A server answer: code, data and message, and whether it counts as success.
 */
public interface KResponse<T> {
    int getKCode();

    T getKData();

    String getKMessage();

    boolean isSuccess();
}
