package com.sellelor.uc.base.widget;

import android.view.MotionEvent;
import android.view.View;

import com.sellelor.uc.R;

/**
 * A touch on the options menu's window above its buttons closes the menu.
 */
final class MenuTouchListener implements View.OnTouchListener {
    final OptionsMenuPanel panel;

    MenuTouchListener(OptionsMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = panel.panelView.findViewById(R.id.common_menu_layout);
        if (event.getAction() == MotionEvent.ACTION_UP && content != null && event.getY() < content.getTop()) {
            panel.dismiss();
        }
        return true;
    }
}
