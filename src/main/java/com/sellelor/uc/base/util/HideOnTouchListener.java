/*
 * Makes a target view invisible, keeping its layout space, when a touch on the watched view ends.
 */
package com.sellelor.uc.base.util;

import android.view.MotionEvent;
import android.view.View;

final class HideOnTouchListener implements View.OnTouchListener {
    final View target;

    HideOnTouchListener(View target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            target.setVisibility(View.INVISIBLE);
        }
        // Returns false so the touched view still handles the event.
        return false;
    }
}
