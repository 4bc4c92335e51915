/*
 * Passes each new vertical scroll offset to the time line view's refreshInEdit, ignoring the
 * horizontal and previous offsets.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.view.OnScrollChangedListener;

class EditConferScrollListener implements OnScrollChangedListener
{
    final EditConferTimeActivity activity;

    EditConferScrollListener(EditConferTimeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        this.activity.timeLineView.refreshInEdit(t);
    }
}
