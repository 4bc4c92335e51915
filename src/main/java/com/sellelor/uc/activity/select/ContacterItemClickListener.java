/*
 * Removes a tapped item from SelectContacterActivity's selected-items list and keeps the rest of
 * the screen in step. A removed contact is also unselected in the main contact list, which is then
 * redrawn. For both contacts and discussions the buttons are refreshed.
 */
package com.sellelor.uc.activity.select;

import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ContacterItemClickListener implements AdapterView.OnItemClickListener {
    final SelectContacterActivity activity;

    ContacterItemClickListener(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = activity.selectedAdapter.removeAt(position);
        // A null result means nothing was removed, so no view is updated, but the tap is still
        // tracked below.
        if (item != null) {
            if (item instanceof Contacter) {
                Contacter contacter = (Contacter) item;
                activity.contacterAdapter.deselectContacter(contacter);
                activity.contacterAdapter.notifyDataSetChanged();
                activity.updateButtons(false);
            } else if (item instanceof Discussion) {
                activity.updateButtons(false);
            }
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
