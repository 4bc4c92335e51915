package com.sellelor.dsbridge;

/**
 * Receives the value a page's handler returns to DWebView.callHandler.
 */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
