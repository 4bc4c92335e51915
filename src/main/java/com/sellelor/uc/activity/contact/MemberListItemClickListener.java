/*
 * Opens the contacter card for a tapped member row; rows whose adapter item is not a MemberInfo
 * are ignored, but every tap is still tracked.
 */
package com.sellelor.uc.activity.contact;

import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.biz.contact.MemberInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MemberListItemClickListener implements AdapterView.OnItemClickListener {
    final MemberListActivity activity;

    MemberListItemClickListener(MemberListActivity a) {
        activity = a;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = activity.adapter.getItem(position);
        // The instanceof test also rejects null, so any non-MemberInfo item just falls through to
        // tracking.
        if (object != null && (object instanceof MemberInfo)) {
            MemberInfo info = (MemberInfo) object;
            activity.viewContacterCard(info);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
