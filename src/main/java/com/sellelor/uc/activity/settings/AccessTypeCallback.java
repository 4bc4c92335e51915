/*
 * Handles the result of a settings lookup. It closes the activity's progress dialog and clears the
 * reference, then reads access_type from the returned ContentValues. A value of 0 shows the
 * call-out title and any other value shows the call-in title; the choice is also stored in
 * accessTypeCallOut.
 */
package com.sellelor.uc.activity.settings;

import android.content.ContentValues;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

class AccessTypeCallback implements ItemCallback {
    final SettingsActivity activity;

    AccessTypeCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(Object item) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // The reference is dropped whether or not the dialog was still showing.
        activity.progressDialog = null;

        ReturnMessage ret = (ReturnMessage) item;
        ContentValues cv = (ContentValues) ret.body;
        if (cv.containsKey("access_type")) {
            Integer accessType = cv.getAsInteger("access_type");
            // A missing or unconvertible value leaves the flag and the text as they were; for
            // example, 0 selects call-out, while 1 or 2 select call-in.
            if (accessType != null) {
                activity.accessTypeCallOut = accessType == 0;
                activity.accessTypeText.setText(activity.accessTypeCallOut ? activity.getString(R.string.common_call_out_title)
                        : activity.getString(R.string.common_call_in_title));
            }
        }
    }
}
