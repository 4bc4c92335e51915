/*
 * Passes a tap on a contact-list row to the owning adapter's check listener, then reports the
 * click to the Sensors Data tracker.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sellelor.uc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CheckClickListener implements View.OnClickListener {

    final ContactListAdapter owner;

    final int checkState;

    CheckClickListener(final ContactListAdapter owner, int checkState) {
        this.owner = owner;
        this.checkState = checkState;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if(owner.checkListener != null) {
            // The drawable captured at bind time gives the new state: a row drawn as checked
            // reports false, and any other state reports true.
            boolean isChecked = checkState != R.drawable.app_radio_checked;
            owner.checkListener.onCheckChanged(isChecked, view.getTag(), view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
