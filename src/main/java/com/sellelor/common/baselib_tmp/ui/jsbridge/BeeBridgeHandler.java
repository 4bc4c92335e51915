/*
 * Bridge handler base that splits the single reply callback into five outcome callbacks. Each one
 * prefixes its data with a tag such as "success:" before passing it on, and BridgeWebView's
 * response function later removes that tag and uses it as the reply's handler name.
 */
package com.sellelor.common.baselib_tmp.ui.jsbridge;

public class BeeBridgeHandler implements BridgeHandler {

    @Override
    public void handler(String data, final CallBackFunction callback) {
        // For example, successFunction called with "{}" sends "success:{}", which arrives in JS as
        // handler "success" with data "{}".
        CallBackFunction successFunction = new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                callback.onCallBack("success:" + data);
            }
        };

        CallBackFunction failFunction = new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                callback.onCallBack("fail:" + data);
            }
        };

        CallBackFunction completeFunction = new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                callback.onCallBack("complete:" + data);
            }
        };

        CallBackFunction cancelFunction = new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                callback.onCallBack("cancel:" + data);
            }
        };

        CallBackFunction triggerFunction = new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                callback.onCallBack("trigger:" + data);
            }
        };

        beeHandler(data, successFunction, failFunction, completeFunction, cancelFunction, triggerFunction);
    }

    /**
     * The body is empty here, so no callback fires and JS gets no reply unless a subclass
     * overrides this method.
     */
    public void beeHandler(String data, CallBackFunction successFunction, CallBackFunction failFunction, CallBackFunction completeFunction, CallBackFunction cancelFunction, CallBackFunction triggerFunction) {
    }

}
