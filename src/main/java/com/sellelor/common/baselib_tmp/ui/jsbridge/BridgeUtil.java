package com.sellelor.common.baselib_tmp.ui.jsbridge;

import android.webkit.WebView;

import com.sellelor.common.baselib_tmp.util.LogBaseUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Helpers of BridgeWebView for the page's return URLs ("yy://return/{function}/{data}") and for
 * loading the bridge script.
 */
public class BridgeUtil {
    static final String YY_RETURN_DATA = "yy://return/";
    static final String JAVASCRIPT_STR = "javascript:";

    /** "yy://return/_fetchQueue/[...]" gives "_fetchQueue". */
    public static String getFunctionFromMessageStr(String url) {
        String temp = url.replace(YY_RETURN_DATA, "");
        int slash = temp.indexOf('/');
        return slash >= 0 ? temp.substring(0, slash) : temp;
    }

    /** "yy://return/_fetchQueue/[...]" gives "[...]"; no data gives null. */
    public static String getDataFromMessageStr(String url) {
        String temp = url.replace(YY_RETURN_DATA, "");
        int slash = temp.indexOf('/');
        return slash >= 0 && slash + 1 < temp.length() ? temp.substring(slash + 1) : null;
    }

    /** "javascript:WebViewJavascriptBridge._fetchQueue();" gives "_fetchQueue". */
    public static String parseFunctionName(String jsUrl) {
        String temp = jsUrl.replace(JAVASCRIPT_STR, "");
        int paren = temp.indexOf('(');
        if (paren >= 0) temp = temp.substring(0, paren);
        int dot = temp.lastIndexOf('.');
        return dot >= 0 ? temp.substring(dot + 1) : temp;
    }

    /** Runs the script in the app's asset path in the page. */
    public static void webViewLoadLocalJs(WebView view, String path) {
        String js = assetFile2Str(view, path);
        if (js != null) {
            view.loadUrl(JAVASCRIPT_STR + js);
        }
    }

    private static String assetFile2Str(WebView view, String path) {
        try (InputStream in = view.getContext().getAssets().open(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // whole-line comments are dropped: the script is run as one line
                if (!line.matches("^\\s*//.*")) sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            LogBaseUtil.INSTANCE.e("load " + path + ": " + e.getMessage());
            return null;
        }
    }
}
