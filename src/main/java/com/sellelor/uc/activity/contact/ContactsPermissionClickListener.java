/*
 * Click handler that requests the contacts and accounts permissions through RxPermissions. It
 * passes the outcome to ContactsPermissionConsumer, which decides what to open, and then reports
 * the click to Sensors Data.
 */
package com.sellelor.uc.activity.contact;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.sellelor.uc.activity.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ContactsPermissionClickListener implements View.OnClickListener {
    final AddressBookActivity activity;

    ContactsPermissionClickListener(AddressBookActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Activity act = activity;
        // When AddressBookActivity is hosted inside MainActivity, the request is made through that
        // parent activity.
        if (activity.getParent() instanceof MainActivity) {
            act = activity.getParent();
        }
        // RxPermissions emits one Boolean, which is true only if all three permissions are
        // granted.
        new RxPermissions(act).request(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS})
                .subscribe(new ContactsPermissionConsumer(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
