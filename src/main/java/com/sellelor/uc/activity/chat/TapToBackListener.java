/*
 * Turns a tap into closing ChatAtMessageActivity. The down event's vertical position is stored on
 * the activity. On up, a vertical movement under 20 px runs the activity's back handling and
 * consumes the event.
 */
package com.sellelor.uc.activity.chat;

import android.view.MotionEvent;
import android.view.View;

class TapToBackListener implements View.OnTouchListener {
    final ChatAtMessageActivity activity;

    TapToBackListener(ChatAtMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchX = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                activity.touchY = event.getY();
                float moveX = Math.abs(activity.touchY - activity.touchX);
                if (moveX < 20) {
                    activity.onBackPressed();
                    return true;
                }
        }
        return false;
    }
}
