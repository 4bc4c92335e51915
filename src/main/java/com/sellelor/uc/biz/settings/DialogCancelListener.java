/*
 * Dismisses and clears the owning task's progress dialog when the user cancels it. The task itself
 * keeps running, and onPostExecute then finds no dialog to dismiss.
 */
package com.sellelor.uc.biz.settings;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener
{
    final CalendarSyncTask owner;

    DialogCancelListener(CalendarSyncTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        if (owner.progressDialog != null)
        {
            owner.progressDialog.dismiss();
            owner.progressDialog = null;
        }
    }
}
