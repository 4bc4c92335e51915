/*
 * Reports the access type picked in the dialog back to the caller: once the dialog closes, the
 * host activity's chosen value goes into a result intent and that activity ends.
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class AccessTypeDismissListener implements DialogInterface.OnDismissListener
{
    final AccessTypeOptionsActivity.ModifyAccessTypeTask dialogHost;

    AccessTypeDismissListener(AccessTypeOptionsActivity.ModifyAccessTypeTask task)
    {
        this.dialogHost = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        Intent intent = new Intent();
        intent.putExtra("access_type", dialogHost.activity.accessTypeChosen);
        // RESULT_OK is set whichever way the dialog was dismissed.
        dialogHost.activity.setResult(Activity.RESULT_OK, intent);
        // Finishing right after setResult hands the intent to whatever started the activity.
        dialogHost.activity.finish();
    }
}
