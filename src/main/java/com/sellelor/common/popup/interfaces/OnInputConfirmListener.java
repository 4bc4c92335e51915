package com.sellelor.common.popup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
