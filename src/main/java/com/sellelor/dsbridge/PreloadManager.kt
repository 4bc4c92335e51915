/*
 * Private-constructor singleton whose companion holds process-wide state: a Logger2 that the web
 * view clients log through, a stack of CacheWebView, and the lazily created instance.
 */
package com.sellelor.dsbridge

import com.sellelor.dsbridge.webview.CacheWebView
import java.util.Stack

class PreloadManager private constructor() {
    private val tag = "PreloadManager"

    /**
     * 预加载监听器
     */
    private var preloadListener: (webView: CacheWebView) -> Unit = {}

    companion object {
        /**
         * 全局日志输出工具
         */
        private var logger: Logger2 = LogcatLogger()

        /**
         * Returns the LogcatLogger made when the companion is first used; CacheWebChromeClient and
         * CacheWebViewClient fetch it on every log call.
         */
        public fun getLogger(): Logger2 {
            return logger
        }

        /**
         * WebView容器
         */
        private val pool = Stack<CacheWebView>()

        /**
         * 单例模式
         */
        private val instance: PreloadManager by lazy {
            PreloadManager()
        }
    }
}
