/*
 * Returns true only for ACTION_DOWN while the group is unavailable, which swallows the press so
 * the switch cannot be toggled. All other events reach the view.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class DisGrpSwitchTouchListener implements View.OnTouchListener
{
    final DisGrpChatOptionsActivity activity;

    DisGrpSwitchTouchListener(DisGrpChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return (event.getAction() == MotionEvent.ACTION_DOWN) && this.activity.isGroupUnavailable();
    }
}
