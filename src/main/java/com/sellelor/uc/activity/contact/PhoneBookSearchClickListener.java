/*
 * When the search button or search bar is tapped, hides the phone book's search bar and opens the
 * search screen for a result, passing whether the phone book is in edit mode.
 */
package com.sellelor.uc.activity.contact;

import android.app.Activity;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchFromPhoneBook;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneBookSearchClickListener implements View.OnClickListener
{
    final PhoneBookActivity activity;
    
    PhoneBookSearchClickListener(PhoneBookActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        int viewId = v.getId();
        if (viewId == R.id.common_search_btn || viewId == R.id.common_search_bar)
        {
            activity.searchBar.setVisibility(View.GONE);
            SearchFromPhoneBook from = new SearchFromPhoneBook(activity.isEditMode);
            // Request code 1 marks this search when its result comes back. The context must be an
            // Activity, or the cast throws.
            IntentUtil2.openSearchForResult((Activity)activity.context, from, 1);
        }

        // Tracking runs for every click, whether or not it matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
