/*
 * Delayed task that dismisses the panel's menu popup, which it reaches through the listener that
 * scheduled it.
 */
package com.sellelor.uc.base.widget;

class DismissPopupRunnable implements Runnable {
    final DelayedFadeOutListener owner;

    DismissPopupRunnable( DelayedFadeOutListener owner ) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.panel.menuPopup.dismiss();
    }
}
