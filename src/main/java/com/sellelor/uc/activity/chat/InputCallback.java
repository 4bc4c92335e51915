package com.sellelor.uc.activity.chat;

import android.widget.PopupWindow;

/**
 * Answer of an input popup: cancelled, or confirmed with the (trimmed) value typed.
 */
public interface InputCallback<T> {
    void onCancel(PopupWindow popupWindow);

    void onConfirm(PopupWindow popupWindow, T value);
}
