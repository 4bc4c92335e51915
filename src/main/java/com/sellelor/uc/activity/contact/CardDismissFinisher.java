/*
 * Closes the contacter card screen whenever the loading dialog is dismissed, for any reason, by
 * finishing the activity held by the load task it was given.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

class CardDismissFinisher implements DialogInterface.OnDismissListener {
    final ContacterCardActivity.LoadContacterTask cardOwner;

    CardDismissFinisher(ContacterCardActivity.LoadContacterTask task) {
        this.cardOwner = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.cardOwner.activity.finish();
    }
}
