/*
 * Finishes the activity held by the owning ShareResultRunnable as soon as its result dialog is
 * dismissed, however that happens; a context that is not an Activity is left alone.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnDismissListener
{
    final ShareResultRunnable owner;
    
    DismissFinishListener(ShareResultRunnable owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (owner.context instanceof Activity)
        {
            ((Activity)owner.context).finish();
        }
    }
}
