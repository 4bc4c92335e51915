/*
 * Clears the session list's pending scroll state on each touch by setting scrollTargetPosition and
 * lastPosition to -1.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class SessionListTouchListener implements View.OnTouchListener {
    final SessionListActivity activity;

    SessionListTouchListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.scrollTargetPosition = -1;
        activity.lastPosition = -1;
        // False leaves the touch to the list, so scrolling and clicks still work.
        return false;
    }
}
