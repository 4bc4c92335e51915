/*
 * Consumes only ACTION_DOWN while the activity reports the group unavailable, so the view never
 * sees the press that starts a click. Every other event passes through.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class DisGrpInputTouchListener implements View.OnTouchListener
{
    final DisGrpChatOptionsActivity activity;

    DisGrpInputTouchListener(DisGrpChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return (event.getAction() == MotionEvent.ACTION_DOWN) && this.activity.isGroupUnavailable();
    }
}
