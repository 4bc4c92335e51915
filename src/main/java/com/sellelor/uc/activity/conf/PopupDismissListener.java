/*
 * When the room and device screen's popup window is dismissed, it hides the mask view laid over
 * the list.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ConferenceRoomDeviceActivity activity;

    PopupDismissListener(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.listMaskView.setVisibility(View.GONE);
    }
}
