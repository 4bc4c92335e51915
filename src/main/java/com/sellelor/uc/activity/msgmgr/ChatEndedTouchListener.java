/*
 * Consumes touch-down events on the view it is attached to while the activity reports the group as
 * unavailable. Returning false in every other case lets the view handle the touch normally.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class ChatEndedTouchListener implements View.OnTouchListener {
    final MultiChatOptionsActivity activity;

    ChatEndedTouchListener(MultiChatOptionsActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action=event.getAction();

        // 聊天已结束的场合
        if ((MotionEvent.ACTION_DOWN == action) && activity.isGroupUnavailable()) {
            return true;
        }

        return false;
    }

}
