/*
 * Passes adapter data events on to a HorizontalListView. A change sets the changed flag and turns
 * on auto-scroll. An invalidation turns on auto-scroll and resets the list. Both then ask for a
 * redraw and a new layout.
 */
package com.sellelor.uc.base.widget;

import android.database.DataSetObserver;

/**
 * DataSetObserver used to capture adapter data change events
 */
class HorizontalDataObserver extends DataSetObserver {
    HorizontalDataObserver(HorizontalListView obj) {
        listView = obj;
    }

    @Override
    public void onChanged() {
        synchronized (listView) {
            listView.mDataChanged = true;
            listView.autoScroll = true;
        }
        // Redraw and recompute the layout
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.autoScroll = true;
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }

    final HorizontalListView listView;
}
