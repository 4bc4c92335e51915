/*
 * Turns a handler's reply into a bridge message addressed to the stored callback id and queues it
 * on the web view. A leading status prefix in the reply is stripped and carried separately as the
 * message's response id.
 */
package com.sellelor.uc.jsbridge;

class ResponseCallback implements CallBackFunction2 {

	final String callbackId;
	final BridgeWebView webView;

	ResponseCallback(BridgeWebView webView, String callbackId) {
		this.webView = webView;
		this.callbackId = callbackId;
	}

	@Override
	public void onCallBack(String data) {
		String responseId = null;
		// Each substring length matches its prefix including the colon, so "fail:x" becomes data
		// "x" with response id "fail". Unprefixed data passes through whole with no response id;
		// null data throws here.
		if (data.startsWith("success:")) {
			data = data.substring(8);
			responseId = "success";
		} else if (data.startsWith("fail:")) {
			data = data.substring(5);
			responseId = "fail";
		} else if (data.startsWith("complete:")) {
			data = data.substring(9);
			responseId = "complete";
		} else if (data.startsWith("cancel:")) {
			data = data.substring(7);
			responseId = "cancel";
		} else if (data.startsWith("trigger:")) {
			data = data.substring(8);
			responseId = "trigger";
		}
		BridgeMessage message = new BridgeMessage();
		message.setCallbackId(callbackId);
		message.setData(data);
		if (responseId != null) {
			message.setResponseId(responseId);
		}
		webView.queueMessage(message);
	}

}
