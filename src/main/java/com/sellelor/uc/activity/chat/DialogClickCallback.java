/*
 * Callback for a dialog button press, given the dialog and the pressed button.
 */
package com.sellelor.uc.activity.chat;

import android.app.Dialog;

/**
 * 对话框按钮回调接口
 */
public interface DialogClickCallback {
    void onDialogClick(Dialog dialog, int which);
}
