/*
 * Touch listener that consumes a press when the group is unavailable, which stops the view's
 * normal handling. Every other event returns false and passes through.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class MultiChatTouchListener3 implements View.OnTouchListener {
    final MultiChatOptionsActivity activity;

    MultiChatTouchListener3(MultiChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return activity.isGroupUnavailable();
        } else {
            return false;
        }
    }
}
