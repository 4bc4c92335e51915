package com.cydelix.sdk;

/**
 * Result callback of the SDK's asynchronous calls: the outcome, error code and data come in one
 * {@link BaseResp}.
 */
public interface TangCallback<T> {
    void onCallback(BaseResp<T> resp);
}
