package com.sellelor.uc.base.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm dialog with two buttons.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    public static Dialog showDialog(String title, String message, String okTitle, String cancelTitle, Context context,
                                    DialogInterface.OnClickListener okListener,
                                    DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return DialogUtil2.showCustomAlertMessage(title, message, okTitle, cancelTitle, context, okListener,
                cancelListener, cancelable);
    }
}
