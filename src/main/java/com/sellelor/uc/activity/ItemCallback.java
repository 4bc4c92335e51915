package com.sellelor.uc.activity;

public interface ItemCallback<T> {

    void onItem(T t);
}
