/*
 * Sequences the menu items around the close button's rotate-in. When it starts, the items are
 * hidden. When it ends, each item whose show flag is set gets its own staggered slide-and-fade set
 * and is made visible. In compact mode only the chat item takes part.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.view.animation.Animation;

class PanelOpenAnimationListener implements Animation.AnimationListener {
    final PopupWindowCreator panel;

    PanelOpenAnimationListener( PopupWindowCreator panel ) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd( Animation arg0 ) {
        if (this.panel.showChatMenu)
            this.panel.startChatItem.startAnimation(this.panel.columnAnimationSet1);
        // PopupWindowCreator looks up addConfItem and yunkuItem only when compactMenu is false, so
        // this guard keeps them from being used while null.
        if (!this.panel.compactMenu) {
            if (this.panel.showAddConfMenu)
                this.panel.addConfItem.startAnimation(this.panel.columnAnimationSet2);
            if (this.panel.showYunkuMenu)
                this.panel.yunkuItem.startAnimation(this.panel.columnAnimationSet3);
            if (this.panel.showScanMenu)
                this.panel.scanItem.startAnimation(this.panel.columnAnimationSet4);

        }
        // Visibility is set after each set is started; fillAfter on the sets keeps the items at
        // their final offset and full opacity.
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
    public void onAnimationRepeat( Animation arg0 ) {
    }

    @Override
    public void onAnimationStart( Animation arg0 ) {
        // Everything is hidden before any flag is checked, so items whose flag is false stay
        // hidden after onAnimationEnd.
        this.panel.startChatItem.setVisibility(View.GONE);
        if (!this.panel.compactMenu) {
            this.panel.addConfItem.setVisibility(View.GONE);
            this.panel.yunkuItem.setVisibility(View.GONE);
            this.panel.scanItem.setVisibility(View.GONE);
        }
    }
}
