package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's IUiListener (Tencent's QQ SDK, which no registry serves): how a QQ call ended.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
