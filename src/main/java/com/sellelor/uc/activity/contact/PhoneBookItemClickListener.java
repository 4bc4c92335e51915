/*
 * Acts as a click listener for one entry of the phone book organization guide. Only the entry at
 * position 1 does anything: it steps back one level when the path holds more than two entries.
 */
package com.sellelor.uc.activity.contact;

import android.view.View;

import com.sellelor.uc.biz.contact.SortableContact;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneBookItemClickListener implements View.OnClickListener {
    final PhoneBookActivity activity;
    final int position;

    PhoneBookItemClickListener(PhoneBookActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (position == 1) {
            SortableContact contact = null;
            // Example: a path of three entries drops to two and the full displayList is shown
            // again; with two or fewer entries nothing changes, so the base levels are kept.
            if (activity.orgPath.size() > 2) {
                // contact is always null at this point, so null is what the adapter receives as
                // the selected org.
                activity.orgAdapter.setSelectedOrg(contact);
                activity.orgAdapter.setItems(activity.displayList);
                activity.orgPath.remove(activity.orgPath.size() - 1);//删除最后一个元素
                activity.refreshOrgGuide();
                activity.inSubGroup = false;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
