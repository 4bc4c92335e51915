/*
 * Delayed task that hides the voice-mode bar and then clears the bar's pending-task reference.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

class HideBarTask implements Runnable {
    final VoiceModeBar bar;

    HideBarTask(VoiceModeBar bar) {
        this.bar = bar;
    }


    @Override
    public void run() {
        bar.setVisibility(View.GONE);
        bar.delayTask = null;
    }
}
