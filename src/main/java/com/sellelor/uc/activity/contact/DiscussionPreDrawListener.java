/*
 * Before each draw, moves the discussion list's side bar so its top sits at the measured height of
 * calculateHeightView; returning true lets the draw go on.
 */
package com.sellelor.uc.activity.contact;

import android.view.ViewTreeObserver;

class DiscussionPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    final DiscussionListActivity activity;
    
    DiscussionPreDrawListener(DiscussionListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onPreDraw()
    {
        activity.sideBar.setTop(activity.calculateHeightView.getMeasuredHeight());
        return true;
    }
}
