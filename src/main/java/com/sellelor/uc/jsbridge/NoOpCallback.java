/*
 * Reply callback that discards every response while holding a reference to the web view.
 */
package com.sellelor.uc.jsbridge;

class NoOpCallback implements CallBackFunction2 {

	final BridgeWebView webView;

	NoOpCallback(BridgeWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onCallBack(String response) {
		// nothing to do
	}

}
