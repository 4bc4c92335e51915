package com.sellelor.uc.activity;

public interface Predicate<T> {

    boolean test(T t);
}
