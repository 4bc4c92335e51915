package com.sellelor.uc.activity;

public interface ResultPairCallback<T> {

    void onResult(T t, Object o);
}
