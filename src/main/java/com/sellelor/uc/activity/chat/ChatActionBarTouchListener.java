/*
 * Any touch resets the bar's default icon and refreshes the voip switch view. It returns false so
 * the view still handles the event itself.
 */
package com.sellelor.uc.activity.chat;

import android.view.MotionEvent;
import android.view.View;

class ChatActionBarTouchListener implements View.OnTouchListener {
    final ChatActionBar bar;

    ChatActionBarTouchListener(ChatActionBar actionBar) {
        bar = actionBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        bar.resetDefaultIcon();
        bar.updateVoipSwitchView();
        return false;
    }
}
