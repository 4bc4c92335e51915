/*
 * Returns true for ACTION_DOWN only while the group is unavailable, which keeps the press from
 * reaching the view. Any other case returns false.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class MultiChatTouchListener2 implements View.OnTouchListener
{
    final MultiChatOptionsActivity activity;

    MultiChatTouchListener2(MultiChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return (event.getAction() == MotionEvent.ACTION_DOWN) && this.activity.isGroupUnavailable();
    }
}
