package com.sellelor.uc.activity.chat;

import android.widget.PopupWindow;

/**
 * Answer of an input popup as its listeners write it: onPopupShown when it is left without a value
 * (cancel), onPopupResult with the value typed (confirm). It serves wherever an InputCallback is
 * asked for.
 */
public interface InputPopupCallback<T> extends InputCallback<T> {
    void onPopupShown(PopupWindow popupWindow);

    void onPopupResult(PopupWindow popupWindow, T result);

    @Override
    default void onCancel(PopupWindow popupWindow) {
        onPopupShown(popupWindow);
    }

    @Override
    default void onConfirm(PopupWindow popupWindow, T value) {
        onPopupResult(popupWindow, value);
    }
}
