/*
 * Runnable that dismisses the AlertDialog it holds, catching and printing any exception so none
 * propagates to whatever runs the task.
 */
package com.sellelor.uc.base.util;

import android.app.AlertDialog;

final class DialogDismissTask implements Runnable {
    final AlertDialog dialog;

    DialogDismissTask(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            dialog.dismiss();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
