package com.sellelor.sdk.control.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Short prompts over a screen (written from its callers): the message shows in a dialog that closes after the given
 * time in milliseconds (Integer.MAX_VALUE: until the user closes it) and then tells the listener.
 */
public final class PromptUtil {
    private PromptUtil() {
    }

    public static AlertDialog prompt(Activity activity, String message, int durationMs,
            DialogInterface.OnDismissListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(listener);
        dialog.show();
        if (durationMs > 0 && durationMs != Integer.MAX_VALUE) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, durationMs);
        }
        return dialog;
    }
}
