/*
 * Callback that dismisses the activity's progress dialog when invoked and ignores the item passed
 * in. Unlike AccessTypeCallback, it leaves the progressDialog field set.
 */
package com.sellelor.uc.activity.settings;

import com.sellelor.uc.activity.ItemCallback;

class DismissProgressCallback implements ItemCallback {
    final SettingsActivity activity;

    DismissProgressCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(Object item) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
