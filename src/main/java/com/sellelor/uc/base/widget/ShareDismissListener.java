/*
 * Hides the share window's dimmed content overlay when the popup closes, undoing the fade that
 * show starts.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.widget.PopupWindow;

class ShareDismissListener implements PopupWindow.OnDismissListener {
    final SharePopupWindow owner;

    ShareDismissListener(SharePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.contentView.setVisibility(View.GONE);
    }
}
