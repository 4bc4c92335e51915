package com.sellelor.dsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.JavascriptInterface;

import com.sellelor.dsbridge.webview.DWebView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DWebViewBridgeTest {
    public static class PageApi {
        @JavascriptInterface
        public String echo(Object p) {
            return "echo:" + p;
        }

        @JavascriptInterface
        public void invite(long userId, CompletionHandler<Object> handler) {
            handler.complete(userId + 1);
        }
    }

    private DWebView webView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new DWebView(activity);
        webView.addJavascriptObject(new PageApi(), null);
    }

    /** What the page does: window._dsbridge.call(method, args). */
    private String pageCalls(String method, String args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args);
    }

    @Test
    public void pageCallsNativeHandlerAndGetsAnswer() throws Exception {
        JSONObject ret = new JSONObject(pageCalls("echo", "{\"data\":\"hello\"}"));
        assertEquals(0, ret.getInt("code"));
        assertEquals("echo:hello", ret.getString("data"));

        // asynchronous handler: answer goes to the page's callback
        pageCalls("invite", "{\"data\":41,\"_dscbstub\":\"dscb1\"}");
        ShadowLooper.idleMainLooper();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("window.dscb1({") && js.contains("\"data\":42") && js.contains("\"complete\":true"));
    }

    @Test
    public void nativeCallsPageHandlerAndGetsItsValue() throws Exception {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        webView.callHandler("onBackPressed", (OnReturnValue<Boolean>) answer::set);
        ShadowLooper.idleMainLooper();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window._handleMessageFromNative(") && js.contains("onBackPressed"));
        int id = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getInt("callbackId");

        pageCalls("_dsb.returnValue", "{\"data\":{\"id\":" + id + ",\"data\":true,\"complete\":true}}");
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, answer.get());
    }

    @Test
    public void unknownMethodIsRefused() throws Exception {
        assertEquals(-1, new JSONObject(pageCalls("nope", "{\"data\":1}")).getInt("code"));
        assertEquals(-1, new JSONObject(pageCalls("other.echo", "{\"data\":1}")).getInt("code"));
    }
}
