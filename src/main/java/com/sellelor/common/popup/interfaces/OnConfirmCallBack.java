package com.sellelor.common.popup.interfaces;

/**
 * Confirm and cancel of one dialog in one listener; it serves as either listener.
 */
public interface OnConfirmCallBack extends OnConfirmListener, OnCancelListener {
    @Override
    void onConfirm();

    @Override
    void onCancel();
}
