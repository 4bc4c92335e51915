/*
 * Handles the add-room entry of EditConferTimeActivity's add popup. A room that is already chosen
 * blocks a second one with a toast; otherwise room selection starts. The popup is dismissed in
 * both cases.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @ClassName: com.sellelor.uc.activity.conf.MoreRoomClickListener
 */
class MoreRoomClickListener implements View.OnClickListener {
    final EditConferTimeActivity activity;

    MoreRoomClickListener(EditConferTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only one room is supported: a non-null roomInfo means room selection is skipped.
        if (activity.roomInfo != null) {
            DialogUtil2.showToast(activity.getString(R.string.uc_conf_conflict_on_more_room), false);
        } else {
            activity.startRoomSelect();
        }
        // Null and showing checks let the click work when the popup was never created or has
        // already closed.
        if (activity.addPopupWindow != null && activity.addPopupWindow.isShowing()) {
            activity.addPopupWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
