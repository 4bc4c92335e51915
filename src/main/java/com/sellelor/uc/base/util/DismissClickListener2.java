package com.sellelor.uc.base.util;

import android.app.Dialog;
import android.view.View;

/** Closes the hint dialog its button sits in. */
class DismissClickListener2 implements View.OnClickListener {
    private final Dialog dialog;

    DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
