/*
 * Gates touches on a CloudChatOptionsActivity view behind its checkChatAvailable check.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class CloudChatOptionsTouchListener implements View.OnTouchListener {
    final CloudChatOptionsActivity activity;

    CloudChatOptionsTouchListener(CloudChatOptionsActivity _activity) {
        activity = _activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A touch is consumed only when it is a press and checkChatAvailable returns true; other
        // actions, or a false result, go on to the view's own handling.
        return motionEvent.getAction() == MotionEvent.ACTION_DOWN
                && activity.checkChatAvailable();
    }
}
