/*
 * Maps the member list's swipe menu to actions: only the item at index 0 does anything, removing
 * the member at the swiped position.
 */
package com.sellelor.uc.activity.contact;

import external.swipe.listview.SwipeMenu;
import external.swipe.listview.SwipeMenuListView;

class MemberListSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
    final MemberListActivity activity;

    MemberListSwipeListener(MemberListActivity a) {
        activity = a;
    }

    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            activity.removeMember(position);
        }
        return true;
    }
}
