/*
 * While the group is unavailable, an ACTION_DOWN is consumed here so the view never starts its
 * press. Any other action, or an available group, returns false and lets the view handle it.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class DisGrpTouchListener3 implements View.OnTouchListener
{
    final DisGrpChatOptionsActivity activity;

    DisGrpTouchListener3(DisGrpChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return (event.getAction() == MotionEvent.ACTION_DOWN) && this.activity.isGroupUnavailable();
    }
}
