/*
 * Routes swipe-menu clicks in the selected list. Only the first action removes the row at that
 * position, and every click returns true.
 */
package com.sellelor.uc.activity.select;

import external.swipe.listview.SwipeMenu;
import external.swipe.listview.SwipeMenuListView;

class SelectedMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final SelectedListActivity activity;

    SelectedMenuItemListener(SelectedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int actionIndex) {
        if (actionIndex == 0) {
            activity.removeItemAt(position);
        }
        return true;
    }
}
