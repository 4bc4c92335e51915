package com.sellelor.uc.base.util;

import android.view.View;
import android.widget.PopupWindow;

import com.sellelor.uc.activity.chat.PopupCallback2;

/** The input popup's cancel: tells the caller, which closes the popup. */
class EditCancelClickListener implements View.OnClickListener {
    private final PopupCallback2<String> callback;
    private final PopupWindow popupWindow;

    EditCancelClickListener(PopupCallback2<String> callback, PopupWindow popupWindow) {
        this.callback = callback;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onPopupShown(popupWindow);
        }
    }
}
