package com.sellelor.uc.base.util;

import android.app.Dialog;
import android.view.View;

/** The ad dialog's close button. */
class AdCloseClickListener implements View.OnClickListener {
    private final Dialog dialog;

    AdCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
