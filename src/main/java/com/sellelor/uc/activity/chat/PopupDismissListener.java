/*
 * Whenever the file-receive screen's popup closes, this hides the translucent backdrop so it does
 * not stay over the screen.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final FileReceiveActivity activity;

    PopupDismissListener(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.translucentBgLayout.setVisibility(View.GONE);
    }
}
