/*
 * Refreshes MemberListActivity's list view whenever an item arrives, ignoring the item itself and
 * doing nothing if the adapter is not yet created.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.activity.ItemCallback;

class MemberListCallback implements ItemCallback {
    final MemberListActivity activity;

    MemberListCallback(MemberListActivity a) {
        activity = a;
    }

    @Override
    public void onItem(Object item) {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
