/*
 * Opens the address book search screen from either the search button or the search bar.
 */
package com.sellelor.uc.activity.contact;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchFromAddressBook;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AddressBookSearchClickListener implements View.OnClickListener {
    final AddressBookActivity activity;

    AddressBookSearchClickListener(AddressBookActivity a) {
        activity = a;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_search_btn:
            case R.id.common_search_bar:
                LogUtil.debug(AddressBookActivity.TAG, "searchBar->onClick");
                // Hiding hiddenBar first makes the department, multi-chat and org tree bar
                // listeners ignore taps until it is shown again.
                activity.hiddenBar.setVisibility(View.GONE);
                IntentUtil2.openSearch(activity.context, new SearchFromAddressBook());
                break;

            // Clicks from any other view only reach the tracking call below.
            default:
                break;
        }
        // Runs for every id so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
