/*
 * Sends data to the page, optionally with a callback for the page's response.
 */
package com.sellelor.common.baselib_tmp.ui.jsbridge;

public interface WebViewJavascriptBridge {

    public void send(String data);

    public void send(String data, CallBackFunction responseCallback);

}
