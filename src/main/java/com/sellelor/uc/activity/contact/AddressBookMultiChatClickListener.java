/*
 * Opens the discussion list from the address book's multi-chat bar, using the same hiddenBar guard
 * as the other address book bars so taps are ignored while the bar is GONE.
 */
package com.sellelor.uc.activity.contact;

import android.content.Intent;
import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AddressBookMultiChatClickListener implements View.OnClickListener {
    final AddressBookActivity activity;

    AddressBookMultiChatClickListener(AddressBookActivity a) {
        activity = a;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(AddressBookActivity.TAG, "multiChatBar->onClick");
        if (activity.hiddenBar.getVisibility() == View.GONE) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(activity.context, DiscussionListActivity.class);
        // SINGLE_TOP reuses a DiscussionListActivity already on top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
