/*
 * WebView that carries a two-way message bridge between Java and page JavaScript. Outgoing
 * messages from send or callHandler go through doSend, which stores any reply callback under a
 * generated id, and then through queueMessage. That method holds messages in startupMessage until
 * the first onPageFinished and sends them straight out after it. dispatchMessage turns each
 * message into a javascript: URL. Incoming calls reach handleJSCall, which either completes a
 * pending Java callback or runs a registered handler, or the default one, with a response function
 * that queues the reply. The maps are plain HashMaps with no locking.
 */
package com.sellelor.common.baselib_tmp.ui.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellelor.common.baselib_tmp.util.LogBaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    private final String TAG = "BridgeWebView";

    /**
     * Script file passed to BridgeUtil.webViewLoadLocalJs each time a page finishes loading.
     */
    String toLoadJs = "UCJavaScriptBridge.js";
    /**
     * Pending reply callbacks, keyed by generated JAVA_CB ids or by names parsed in loadUrl(jsUrl,
     * cb); each entry is removed when it is called.
     */
    Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    BridgeHandler defaultHandler = new DefaultHandler();

    /**
     * Non-null only until the first onPageFinished, when it is flushed and set to null for good;
     * from then on queueMessage sends directly.
     */
    List<Message> startupMessage = new ArrayList<>();
    private Context context;

    long uniqueId = 0;
    private PageLoadListener pageLoadListener;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public BridgeWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 后台主动发送消息给js
     */
    private void dispatchMessage(Message m) {
        // The first pass doubles a backslash unless u, t, r or n follows it, so a\b becomes a\\b;
        // the second pass escapes any double quote not already preceded by a backslash, because
        // the JSON is placed inside a JS string literal.
        String messageJson = m.toJson().replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        String jsCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson);
        // loadUrl is only issued on the main thread; a call from another thread is handed to it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                this.loadUrl(jsCommand);
            } catch (Exception e) {
                LogBaseUtil.INSTANCE.e("loadUrl: " + e.getMessage());
            }
        } else {
            // Posts itself to the UI thread, where the thread check then passes and loadUrl runs.
            post(() -> dispatchMessage(m));
        }
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        Message m = new Message();
        // Empty or null data and handler names leave those Message fields unset.
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (responseCallback != null) {
            // Builds an id from the pre-incremented counter and the thread's CPU time in
            // milliseconds, e.g. counter 2 and time 1520 give "JAVA_CB_3_1520".
            String callbackStr = String.format("JAVA_CB_%s", ++uniqueId + ("_" + SystemClock.currentThreadTimeMillis()));
            responseCallbacks.put(callbackStr, responseCallback);
            m.setJavaCallbackId(callbackStr);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        queueMessage(m);
    }

    @SuppressLint("NewApi")
    private void init() {
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.getSettings().setJavaScriptEnabled(true);
        // Remote WebView debugging is turned on only for debuggable builds on API 19 and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // This client holds the startup flush; replacing it with another WebViewClient means
        // queued messages are never sent.
        this.setWebViewClient(new BridgeWebViewClient());
    }

    private void queueMessage(Message m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    /**
     * 这里处理的是js调用native的消息,处理完成之后，要回传消息给JS,JS便再处理Java发来的消息
     */
    public void handleJSCall(String messageStr) {
        Message message = null;
        try {
            // A message that cannot be parsed is logged and dropped, and no reply is sent.
            message = Message.toObject(messageStr);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String responseId = message.getJavaCallbackId();
        // Reply to a Java-initiated message: the matching callback runs once and is removed, and
        // an unknown id is ignored.
        if (!TextUtils.isEmpty(responseId)) {
            CallBackFunction function = responseCallbacks.get(responseId);
            String responseData = message.getResponseData();
            if (function != null) {
                function.onCallBack(responseData);
                responseCallbacks.remove(responseId);
            }
        } else {
            final String callbackId = message.getJSCallbackId();
            // With no JS callback id the handler's reply goes to a no-op function and is
            // discarded.
            CallBackFunction responseFunction = TextUtils.isEmpty(callbackId) ? new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            } : new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Message responseMsg = new Message();
                    responseMsg.setJSCallbackId(callbackId);

                    // 根据前缀区分回调类型，并去掉前缀
                    String handlerName = null;
                    // An unprefixed reply is sent as it is, with no handler name; data must be
                    // non-null here.
                    if (data.startsWith("success:")) {
                        handlerName = "success";
                        data = data.substring("success:".length());
                    } else if (data.startsWith("fail:")) {
                        handlerName = "fail";
                        data = data.substring("fail:".length());
                    } else if (data.startsWith("complete:")) {
                        handlerName = "complete";
                        data = data.substring("complete:".length());
                    } else if (data.startsWith("cancel:")) {
                        handlerName = "cancel";
                        data = data.substring("cancel:".length());
                    } else if (data.startsWith("trigger:")) {
                        handlerName = "trigger";
                        data = data.substring("trigger:".length());
                    }

                    responseMsg.setResponseData(data);
                    if (handlerName != null) {
                        responseMsg.setHandlerName(handlerName);
                    }

                    queueMessage(responseMsg);
                }
            };

            BridgeHandler handler;
            // An unregistered name gives a null handler, so the message is dropped with no reply.
            if (!TextUtils.isEmpty(message.getHandlerName())) {
                handler = messageHandlers.get(message.getHandlerName());
            } else {
                handler = defaultHandler;
            }
            if (handler != null) {
                handler.handler(message.getData(), responseFunction);
            }
        }
    }

    /**
     * Looks up the callback under the function name BridgeUtil extracts from jsUrl, passes it the
     * extracted data and removes it so it fires only once.
     */
    public void handleJSReturnData(String jsUrl) {
        String functionName = BridgeUtil.getFunctionFromMessageStr(jsUrl);
        CallBackFunction f = responseCallbacks.get(functionName);
        String data = BridgeUtil.getDataFromMessageStr(jsUrl);
        if (f != null) {
            f.onCallBack(data);
            responseCallbacks.remove(functionName);
        }
    }

    /**
     * 主动客户端去加载js代码
     */
    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        this.loadUrl(jsUrl);
        // The callback is stored under the name parsed from jsUrl for handleJSReturnData to
        // resolve.
        responseCallbacks.put(BridgeUtil.parseFunctionName(jsUrl), returnCallback);
    }

    /**
     * 注册java接口，供js调用
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, and registering an existing name replaces the earlier
        // handler.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Passing null makes messages without a handler name be dropped.
     */
    public void setDefaultHandler(BridgeHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    public void setPageLoadListener(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    public interface PageLoadListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    class BridgeWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bridge script is injected on every page finish, and that call is issued before
            // the buffered messages are flushed.
            BridgeUtil.webViewLoadLocalJs(view, toLoadJs);
            // 页面加载完成后发送之前缓存的消息
            if (startupMessage != null) {
                for (Message m : startupMessage) {
                    dispatchMessage(m);
                }
                // Cleared so the buffer is used only once and later messages go out straight away.
                startupMessage = null;
            }
            if (pageLoadListener != null) {
                pageLoadListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (pageLoadListener != null) {
                pageLoadListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            view.stopLoading();
            if (pageLoadListener != null) {
                pageLoadListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogBaseUtil.INSTANCE.e("onReceivedSslError -> SslError = " + error);
            // Cancelling refuses the page; the listener gets ERROR_FAILED_SSL_HANDSHAKE with the
            // error text and URL.
            handler.cancel();
            if (pageLoadListener != null) {
                pageLoadListener.onReceivedError(view, ERROR_FAILED_SSL_HANDSHAKE, error.toString(), error.getUrl());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
