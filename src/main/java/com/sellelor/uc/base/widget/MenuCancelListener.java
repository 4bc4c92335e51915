package com.sellelor.uc.base.widget;

import android.view.View;

/**
 * The options menu's cancel button: closes the menu.
 */
final class MenuCancelListener implements View.OnClickListener {
    final OptionsMenuPanel panel;

    MenuCancelListener(OptionsMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.dismiss();
    }
}
