/*
 * Hides the owner window's fade overlay when its popup closes, so the dimmed backdrop disappears
 * with the popup.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.widget.PopupWindow;

class ConfDismissListener implements PopupWindow.OnDismissListener {
    final CloudConfPopupWindow owner;

    ConfDismissListener(CloudConfPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.fadeView.setVisibility(View.GONE);
    }
}
