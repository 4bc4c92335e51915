package com.cydelix.sdk;

/**
 * Which HTTP stack the SDK's web calls use; Retrofit 2 over OkHttp 3 is the one there is.
 */
public enum HttpMethodVersion {
    RETROFIT_2_OKHTTP_3
}
