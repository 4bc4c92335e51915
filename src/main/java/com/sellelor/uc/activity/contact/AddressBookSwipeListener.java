/*
 * Maps the address book's swipe menu to actions: only the item at index 0 does anything, removing
 * the contacter at the swiped row position.
 */
package com.sellelor.uc.activity.contact;

import external.swipe.listview.SwipeMenu;
import external.swipe.listview.SwipeMenuListView;

class AddressBookSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {

    final AddressBookActivity activity;

    AddressBookSwipeListener(AddressBookActivity a) {
        activity = a;
    }

    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            activity.removeContacter(position);
        }
        return false;
    }

}
