package com.sellelor.uc.base.util;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sellelor.uc.activity.chat.PopupCallback2;

/** The input popup's confirm: hands the caller the typed text, trimmed. */
class EditConfirmClickListener implements View.OnClickListener {
    private final PopupCallback2<String> callback;
    private final PopupWindow popupWindow;
    private final EditText editText;

    EditConfirmClickListener(PopupCallback2<String> callback, PopupWindow popupWindow, EditText editText) {
        this.callback = callback;
        this.popupWindow = popupWindow;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onPopupResult(popupWindow, editText.getText().toString().trim());
        }
    }
}
