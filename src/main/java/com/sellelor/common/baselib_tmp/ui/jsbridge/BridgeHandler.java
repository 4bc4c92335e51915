/*
 * Native handler that takes JS message data and replies through a callback.
 */
package com.sellelor.common.baselib_tmp.ui.jsbridge;

/**
 * Implementations are registered by name on BridgeWebView or set as its default handler.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);

}
