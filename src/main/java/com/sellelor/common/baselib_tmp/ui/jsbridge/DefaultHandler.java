/*
 * Fallback handler that answers with a fixed string whenever it is given a callback.
 */
package com.sellelor.common.baselib_tmp.ui.jsbridge;

public class DefaultHandler implements BridgeHandler {

    String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }

}
