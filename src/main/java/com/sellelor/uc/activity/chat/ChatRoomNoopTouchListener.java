/*
 * Consumes every touch on the view it is attached to and does nothing with it.
 */
package com.sellelor.uc.activity.chat;

import android.view.MotionEvent;
import android.view.View;

class ChatRoomNoopTouchListener implements View.OnTouchListener {

    final ChatRoomActivity activity;

    ChatRoomNoopTouchListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the event handled, so the view's own touch handling never receives
        // it.
        return true;
    }
}
