/*
 * Turns a touch on the ecosystem screen's search area into opening the ecosystem search, hiding
 * hiddenBar first.
 */
package com.sellelor.uc.activity.contact;

import android.view.MotionEvent;
import android.view.View;

import com.sellelor.uc.activity.search.SearchFromEcosystem;
import com.sellelor.uc.base.util.IntentUtil2;

class EcosystemTouchListener implements View.OnTouchListener {

    final EcosystemActivity activity;

    EcosystemTouchListener(EcosystemActivity a) {
        activity = a;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                activity.hiddenBar.setVisibility(View.GONE);
                IntentUtil2.openSearch(activity.context, new SearchFromEcosystem());
            }
        }
        // Returning true for every event consumes the whole gesture, so only ACTION_UP acts and
        // the view itself sees no click.
        return true;
    }

}
