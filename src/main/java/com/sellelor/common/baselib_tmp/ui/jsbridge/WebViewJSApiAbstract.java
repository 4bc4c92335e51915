/*
 * Base for a group of bridge handlers that share a name prefix on one BridgeWebView. The
 * constructor stores the view and the prefix and then calls initHandler, where a subclass
 * registers its Java handlers through registerHandler; fireEvent calls handlers on the page side.
 * Both directions join prefix and name with a dot, so prefix "user" and name "login" become
 * "user.login".
 */
package com.sellelor.common.baselib_tmp.ui.jsbridge;

/**
 * js 与 java交互抽象类
 */
public abstract class WebViewJSApiAbstract {

    private BridgeWebView webview = null;
    private String prefix = null;

    /**
     * initHandler runs from here, before the subclass's own constructor body and field
     * initializers, so it may use webview and prefix but not subclass fields. A null or empty
     * apiPrefix leaves prefix null, and names are then used without a prefix.
     */
    public WebViewJSApiAbstract(String apiPrefix, BridgeWebView webview) {
        this.webview = webview;
        if (apiPrefix != null && !apiPrefix.isEmpty()) {
            prefix = apiPrefix + ".";
        }
        initHandler();
    }

    /**
     * 注册多个handler注册
     */
    protected abstract void initHandler();

    /**
     * 通知js事件发生并且触发相应的处理函数
     *
     * @param handleName  处理函数name
     * @param jsonData    通知的参数
     * @param responseFun 响应回调函数
     */
    public void fireEvent(String handleName, String jsonData, CallBackFunction responseFun) {
        // A null or empty name sends nothing, and the callback is never invoked.
        if (handleName == null || handleName.isEmpty()) {
            return;
        }
        String handler = null;
        if (prefix != null && !prefix.isEmpty()) {
            handler = prefix + handleName;
        } else {
            handler = handleName;
        }
        this.webview.callHandler(handler, jsonData, responseFun);
    }

    /**
     * 通知js事件发生并且触发相应的处理函数
     *
     * @param handleName 处理函数name
     * @param jsonData   通知的参数
     */
    public void fireEvent(String handleName, String jsonData) {
        // Passes a null callback, so this call gets no response back.
        fireEvent(handleName, jsonData, null);
    }

    /**
     * 注册java处理函数
     *
     * @param handlerName 处理函数name
     * @param bridge      处理函数实体
     */
    protected void registerHandler(String handlerName, BeeBridgeHandler bridge) {
        if (handlerName == null || handlerName.isEmpty()) {
            return;
        }
        if (prefix != null && !prefix.isEmpty()) {
            this.webview.registerHandler(prefix + handlerName, bridge);
        } else {
            this.webview.registerHandler(handlerName, bridge);
        }
    }

    /**
     * 注册java处理函数
     *
     * @param apiName     中间域名
     * @param handlerName 处理函数name
     * @param bridge      处理函数实体
     */
    protected void registerHandler(String apiName, String handlerName, BeeBridgeHandler bridge) {
        // This form ignores the constructor prefix and uses apiName in its place, so "pay" and
        // "open" register "pay.open".
        if (handlerName == null || handlerName.isEmpty()) {
            return;
        }
        if (apiName != null && !apiName.isEmpty()) {
            this.webview.registerHandler(apiName + "." + handlerName, bridge);
        } else {
            this.webview.registerHandler(handlerName, bridge);
        }
    }
}
