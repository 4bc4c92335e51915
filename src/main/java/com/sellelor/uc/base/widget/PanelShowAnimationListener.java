/*
 * Attached to the first column animation set. When that set starts, each item whose show flag is
 * set is made visible; the conference, yunku and scan items only when compactMenu is false.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.view.animation.Animation;

class PanelShowAnimationListener implements Animation.AnimationListener {
    final PopupWindowCreator panel;

    PanelShowAnimationListener( PopupWindowCreator panel ) {
        this.panel = panel;
    }

    @Override
    public void onAnimationRepeat( Animation arg0 ) {
    }

    @Override
    public void onAnimationStart( Animation arg0 ) {
        // Setting VISIBLE at start lets the slide and fade be seen from their first frame rather
        // than only after onAnimationEnd.
        if (this.panel.showChatMenu)
            this.panel.startChatItem.setVisibility(View.VISIBLE);
        if (!this.panel.compactMenu) {
            if (this.panel.showAddConfMenu)
                this.panel.addConfItem.setVisibility(View.VISIBLE);
            if (this.panel.showYunkuMenu)
                this.panel.yunkuItem.setVisibility(View.VISIBLE);
            if (this.panel.showScanMenu)
                this.panel.scanItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd( Animation arg0 ) {
    }
}
