/*
 * Handles taps on the address book's own-department bar by opening OrganizationActivity for the
 * current user's department. While the activity's hiddenBar is GONE, which
 * AddressBookSearchClickListener sets before opening search, the tap does nothing but record
 * analytics.
 */
package com.sellelor.uc.activity.contact;

import android.content.Intent;
import android.view.View;

import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AddressBookDeptClickListener implements View.OnClickListener {
    final AddressBookActivity activity;

    AddressBookDeptClickListener(AddressBookActivity a) {
        activity = a;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(AddressBookActivity.TAG, "myDeptBar->onClick");
        // A hidden bar means the tap is ignored; tracking still runs on this path so every click
        // is recorded exactly once.
        if (activity.hiddenBar.getVisibility() == View.GONE) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Opens the organization screen limited to the user's own department, with its deptId passed
        // as the organization id.
        Contacter contacter = SessionManager3
            .getInstance().getCurrentContacter();
        Intent intent = new Intent(activity.context, OrganizationActivity.class);
        // The int deptId is widened to long so the extra is stored as a long value.
        intent.putExtra("extra_organization_id", (long) contacter.deptId);
        intent.putExtra("only_show_mydept", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
