/*
 * Opens the top level of the organization tree from the address book's org tree bar, ignoring taps
 * while hiddenBar is GONE.
 */
package com.sellelor.uc.activity.contact;

import android.content.Intent;
import android.view.View;

import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AddressBookOrgTreeClickListener implements View.OnClickListener {
    final AddressBookActivity activity;

    AddressBookOrgTreeClickListener(AddressBookActivity a) {
        activity = a;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(AddressBookActivity.TAG, "orgTreeBar->onClick");
        if (activity.hiddenBar.getVisibility() == View.GONE) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Unlike the department bar, no organization id is passed; only is_first_page is set.
        final Intent intent = new Intent(activity.context, OrganizationActivity.class);
        intent.putExtra("is_first_page", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The default department list from createDefaultDepartments travels through the shared
        // SessionManager3 store under extra_navigation_entity rather than in the Intent, and is
        // put there before startActivity runs.
        SessionManager3.getInstance().putExtraData("extra_navigation_entity",
            activity.createDefaultDepartments());
        activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
