package com.sellelor.uc.activity.conf;

import com.sellelor.uc.view.OnScrollChangedListener;

/** Redraws the time line when it is scrolled sideways, so the busy blocks follow the new left edge. */
class TimeLineScrollListener implements OnScrollChangedListener {
    final EditConferTimeActivity activity;

    TimeLineScrollListener(EditConferTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        activity.timeLineView.refresh();
    }
}
