/*
 * Fills each swipe menu of the session list according to the row's view type, using the activity's
 * context to build the items.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.base.util.SwipeMenuHelper;

import external.swipe.listview.SwipeMenu;
import external.swipe.listview.SwipeMenuCreator;

class SwipeMenuItemClickListener implements SwipeMenuCreator {
    final SessionListActivity activity;

    SwipeMenuItemClickListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void create(SwipeMenu menu, Object listItemData) {
        // Type 0 gets SwipeMenuHelper.addSwipeMenus, type 1 gets addTopMenu, and any other type is
        // left without menu items.
        switch (menu.getViewType()) {
            case 0:
                SwipeMenuHelper.addSwipeMenus(activity.context, menu);
                break;
            case 1:
                SwipeMenuHelper.addTopMenu(activity.context, menu);
                break;
            default:
                break;
        }
    }
}
