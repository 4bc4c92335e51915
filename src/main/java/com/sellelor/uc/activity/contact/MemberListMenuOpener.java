/*
 * Opens a member row's swipe menu from an adapter index; headers shift positions, so index 2 with
 * one header opens position 3.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.adapter.IndexCallback;

class MemberListMenuOpener implements IndexCallback {
    final MemberListActivity activity;

    MemberListMenuOpener(MemberListActivity a) {
        activity = a;
    }

    public void onIndexClick(int index) {
        activity.memberListView.smoothOpenMenu(index + activity.memberListView.getHeaderViewsCount());
    }
}
