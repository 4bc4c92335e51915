package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchFromSession;
import com.sellelor.uc.activity.search.SearchScope;
import com.sellelor.uc.activity.search.SearchScopeType;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the conference-scoped search when the search button or search bar on the conference
 * session list is clicked. It first hides the activity's hiddenBar. Clicks on any other view only
 * reach the analytics call.
 */
class SearchClickListener implements View.OnClickListener {
  final ConferenceSessionListActivity activity;

  SearchClickListener(ConferenceSessionListActivity activity) {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    int id = view.getId();
    // A single listener serves both views, so it dispatches on the view id.
    if (id == R.id.common_search_btn || id == R.id.common_search_bar) {
      activity.hiddenBar.setVisibility(View.GONE);
      SearchScope scope = new SearchScope(SearchScopeType.SEARCH_SCOPE_CONFERENCE);
      // The search is limited to the conference scope. The second argument is passed as false.
      SearchFromSession from = new SearchFromSession(scope, false);
      IntentUtil2.openSearch(activity.context, from);
    }
    // This tracking call sits outside the id check, so it runs for every click.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
