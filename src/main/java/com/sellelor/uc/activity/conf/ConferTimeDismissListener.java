/*
 * Hides the activity's list mask view whenever the time popup window is dismissed.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;
import android.widget.PopupWindow;

class ConferTimeDismissListener implements PopupWindow.OnDismissListener {
    final EditConferTimeActivity activity;

    ConferTimeDismissListener(EditConferTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.listMaskView.setVisibility(View.GONE);
    }
}
