/*
 * When run, ends the pull-to-refresh state of the discussion list activity's list view.
 */
package com.sellelor.uc.activity.contact;

class DiscussionRefreshRunnable implements Runnable
{
    final DiscussionListActivity activity;
    
    
    DiscussionRefreshRunnable(DiscussionListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        activity.pullRefreshListView.onRefreshComplete();
    }
}
