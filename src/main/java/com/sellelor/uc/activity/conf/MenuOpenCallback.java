/*
 * Index callback that slides open the swipe menu of the list row at the reported position on the
 * participant status screen.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.adapter.IndexCallback;

class MenuOpenCallback implements IndexCallback {
    final PartStatusActivity activity;

    MenuOpenCallback(PartStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexClick(int pos) {
        activity.listView.smoothOpenMenu(pos);
    }
}
