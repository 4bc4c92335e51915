package com.sellelor.uc.activity;

public interface CompletionCallback<T> {

    void onComplete(T t, boolean success, String err);
}
