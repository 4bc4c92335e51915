package com.sellelor.dsbridge;

/**
 * Answer of an asynchronous native method to the page: complete(value) sends the result and ends
 * the call, setProgressData(value) sends a value and keeps the call open.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
