/*
 * Routes taps on the swipe menu of the discussion list to the activity. Only the first menu button
 * is handled, and it asks the activity to confirm removing the row at that position.
 */
package com.sellelor.uc.activity.contact;

import external.swipe.listview.SwipeMenu;
import external.swipe.listview.SwipeMenuListView;

class DiscussionMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener
{

    final DiscussionListActivity activity;

    DiscussionMenuClickListener(DiscussionListActivity discussionListActivity)
    {
        this.activity = discussionListActivity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
    {
        switch (index)
        {
            // Index 0 is the first swipe-menu button; any other index is ignored.
            case 0:
                activity.confirmRemoveDiscussion(position);
                break;
        }
        return false;
    }
}
