/*
 * Closes the clicked dialog for any button index and leaves the holding popup window untouched.
 */
package com.sellelor.uc.base.widget;

import android.content.DialogInterface;

class DialogDismissOnClickListener implements DialogInterface.OnClickListener {
    final CloudConfPopupWindow owner;

    DialogDismissOnClickListener(CloudConfPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
