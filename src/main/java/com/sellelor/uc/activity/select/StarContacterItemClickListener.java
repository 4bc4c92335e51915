/*
 * Handles taps in the bar of chosen items: the tapped entry is removed there, and the rest of the
 * activity is brought in line with the removal.
 */
package com.sellelor.uc.activity.select;

import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class StarContacterItemClickListener implements AdapterView.OnItemClickListener {
    final SelectStarContacterActivity activity;

    StarContacterItemClickListener(SelectStarContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // removeAt gives back the removed entry, or null, in which case only the tap is tracked.
        Object removeItem = activity.selectedAdapter.removeAt(position);
        if (removeItem != null) {
            if (removeItem instanceof Contacter) {
                Contacter contacterItem = (Contacter) removeItem;
                // A removed contacter must also be unchecked in the main contacter list, which is
                // then redrawn; a removed Discussion only updates the selection state.
                activity.contacterAdapter.deselectContacter(contacterItem);
                activity.contacterAdapter.notifyDataSetChanged();
                activity.updateSelectionState(false);
            } else {
                if (removeItem instanceof Discussion) {
                    activity.updateSelectionState(false);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
