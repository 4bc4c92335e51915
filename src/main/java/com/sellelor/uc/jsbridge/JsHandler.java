/*
 * Bridge handler contract: receives a data string and a reply callback.
 */
package com.sellelor.uc.jsbridge;

public interface JsHandler {
	void handle(String data, CallBackFunction2 function);
}
