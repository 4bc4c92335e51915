/*
 * Click listener that closes the trip alert screen by finishing its activity, whatever view was
 * tapped.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final TripAlertActivity activity;

    FinishOnClickListener(TripAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
