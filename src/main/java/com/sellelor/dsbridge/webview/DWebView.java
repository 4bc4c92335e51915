package com.sellelor.dsbridge.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sellelor.dsbridge.CompletionHandler;
import com.sellelor.dsbridge.OnReturnValue;
import com.sellelor.dsbridge.PreloadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a two-way bridge between page and native code.
 * <p>
 * Page to native: the page calls {@code _dsbridge.call("namespace.method", argJson)}, argJson being
 * {@code {"data": value, "_dscbstub": "callbackName"}}. The method is looked up among the objects
 * given to {@link #addJavascriptObject} (only methods marked {@link JavascriptInterface}). Without
 * {@code _dscbstub} the call is synchronous and returns {@code {"code":0,"data":result}}; with it
 * the method takes a {@link CompletionHandler} and its answer is passed to
 * {@code window[callbackName]({"data":value,"complete":bool})}. An unknown method gives
 * {@code {"code":-1,"data":""}}.
 * <p>
 * Native to page: {@link #callHandler} runs {@code window._handleMessageFromNative({"method",
 * "callbackId", "data"})}; the page answers through {@code _dsbridge.call("_dsb.returnValue",
 * {"data":{"id":callbackId,"data":value,"complete":true}})}.
 */
public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String TAG = "DWebView";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        addInternalJavascriptObject();
    }

    private void addInternalJavascriptObject() {
        addJavascriptObject(new Object() {
            @JavascriptInterface
            public void returnValue(Object args) {
                JSONObject json = (JSONObject) args;
                int id = json.optInt("id");
                boolean complete = json.optBoolean("complete", true);
                OnReturnValue handler;
                synchronized (handlerMap) {
                    handler = complete ? handlerMap.remove(id) : handlerMap.get(id);
                }
                if (handler != null) {
                    Object data = json.opt("data");
                    final Object value = data == JSONObject.NULL ? null : data;
                    final OnReturnValue target = handler;
                    runOnMainThread(() -> target.onValue(value));
                }
            }
        }, "_dsb");
    }

    /**
     * Exposes the {@link JavascriptInterface} methods of object to the page under namespace
     * (null for none).
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) namespace = "";
        if (object != null) javaScriptNamespaceInterfaces.put(namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        if (namespace == null) namespace = "";
        javaScriptNamespaceInterfaces.remove(namespace);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) array.put(arg == null ? JSONObject.NULL : arg);
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("data", array.toString());
            if (handler != null) {
                int id;
                synchronized (handlerMap) {
                    id = ++callID;
                    handlerMap.put(id, handler);
                }
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            return;
        }
        evaluateJavascriptOnMain("window._handleMessageFromNative(" + message + ")");
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, OnReturnValue<T> handler) {
        callHandler(method, null, handler);
    }

    private void evaluateJavascriptOnMain(String script) {
        runOnMainThread(() -> evaluateJavascript(script, null));
    }

    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else mainHandler.post(runnable);
    }

    private static String result(int code, Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("data", data == null ? "" : wrap(data));
        } catch (JSONException ignored) {
        }
        return ret.toString();
    }

    private static Object wrap(Object value) {
        if (value == null) return JSONObject.NULL;
        if (value instanceof Number || value instanceof Boolean || value instanceof String
                || value instanceof JSONObject || value instanceof JSONArray) return value;
        return value.toString();
    }

    private static Object convert(Object arg, Class<?> type) {
        if (arg == null || arg == JSONObject.NULL) return type.isPrimitive() ? defaultOf(type) : null;
        if ((type == long.class || type == Long.class) && arg instanceof Number) return ((Number) arg).longValue();
        if ((type == int.class || type == Integer.class) && arg instanceof Number) return ((Number) arg).intValue();
        if ((type == double.class || type == Double.class) && arg instanceof Number) return ((Number) arg).doubleValue();
        if ((type == float.class || type == Float.class) && arg instanceof Number) return ((Number) arg).floatValue();
        if (type == String.class) return arg.toString();
        return arg;
    }

    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        return 0;
    }

    private static Method findMethod(Object target, String name, boolean async) {
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) continue;
            Class<?>[] types = m.getParameterTypes();
            if (async && types.length == 2 && types[1] == CompletionHandler.class) return m;
            if (!async && types.length <= 1) return m;
        }
        return null;
    }

    /** The object the page reaches as {@code _dsbridge}. */
    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            Object arg = null;
            String callback = null;
            try {
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                arg = args.opt("data");
                callback = args.optString("_dscbstub", null);
            } catch (JSONException e) {
                PreloadManager.Companion.getLogger().e(TAG, "bad arguments of " + methodName + ": " + argStr);
            }
            Method method = target == null ? null : findMethod(target, methodName, callback != null);
            if (method == null) {
                PreloadManager.Companion.getLogger().e(TAG, "no method " + namespace + "." + methodName);
                return result(-1, null);
            }
            method.setAccessible(true);
            try {
                Class<?>[] types = method.getParameterTypes();
                if (callback != null) {
                    method.invoke(target, convert(arg, types[0]), new JsCompletion(callback));
                    return result(0, null);
                }
                Object ret = types.length == 0 ? method.invoke(target) : method.invoke(target, convert(arg, types[0]));
                return result(0, ret);
            } catch (Exception e) {
                PreloadManager.Companion.getLogger().e(TAG, "call " + methodName + " failed: " + e);
                return result(-1, null);
            }
        }
    }

    /** Sends an asynchronous method's answer to the page's callback. */
    private class JsCompletion implements CompletionHandler<Object> {
        private final String callback;

        JsCompletion(String callback) {
            this.callback = callback;
        }

        private void send(Object value, boolean complete) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", 0);
                ret.put("data", wrap(value));
                ret.put("complete", complete);
            } catch (JSONException ignored) {
            }
            String script = "try{window." + callback + "(" + ret + ");"
                    + (complete ? "delete window." + callback + ";" : "") + "}catch(e){}";
            evaluateJavascriptOnMain(script);
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }
    }
}
