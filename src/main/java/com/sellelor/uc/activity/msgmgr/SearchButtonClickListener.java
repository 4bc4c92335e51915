/*
 * Opens search from the session list when the search button or the search bar is tapped.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchFromSession;
import com.sellelor.uc.base.util.IntentUtil2;

/**
 * 搜索点击事件封装
 */
class SearchButtonClickListener implements View.OnClickListener {
    final SessionListActivity activity;

    SearchButtonClickListener(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any other view id do nothing.
        if (id == R.id.common_search_btn || id == R.id.common_search_bar) {
            // hiddenBar is set to GONE before IntentUtil2.openSearch runs with a new
            // SearchFromSession and the activity's context.
            activity.hiddenBar.setVisibility(View.GONE);

            SearchFromSession fromSession = new SearchFromSession();
            IntentUtil2.openSearch(activity.context, fromSession);
        }
    }
}
