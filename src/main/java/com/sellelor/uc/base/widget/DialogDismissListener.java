/*
 * Dialog button listener that closes the dialog that was clicked, whichever button fired it.
 */
package com.sellelor.uc.base.widget;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final CloudConfPopupWindow owner;

    DialogDismissListener(CloudConfPopupWindow owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
