package com.sellelor.common.popup.interfaces;

/**
 * Confirm and cancel of one dialog in one listener.
 */
public interface OnConfirmCallBack {
    void onConfirm();

    void onCancel();
}
