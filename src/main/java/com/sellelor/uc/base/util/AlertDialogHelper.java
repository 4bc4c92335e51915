package com.sellelor.uc.base.util;

import android.content.Context;

import com.sellelor.uc.base.widget.CommonAlertFrom;

/**
 * Alerts shown as the common alert screen, from any context.
 */
public final class AlertDialogHelper {

    private AlertDialogHelper() {
    }

    public static void show(Context context, CommonAlertFrom alert) {
        IntentUtil2.showCommonAlert(context, alert);
    }

    public static void showAlert(Context context, CommonAlertFrom alert) {
        IntentUtil2.showCommonAlert(context, alert);
    }
}
