/*
 * Single-method callback through which handlers and replies deliver a string.
 */
package com.sellelor.common.baselib_tmp.ui.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
