/*
 * Consumes ACTION_DOWN only while the group is unavailable, so the view never receives the press
 * that starts a click. Every other event passes through.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class MultiChatTouchListener implements View.OnTouchListener
{
    final MultiChatOptionsActivity activity;

    MultiChatTouchListener(MultiChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return (event.getAction() == MotionEvent.ACTION_DOWN) && this.activity.isGroupUnavailable();
    }
}
