/*
 * Handles a click on a dialog button for the phone book. It tells the owner's activity to fetch
 * the phone book, resets PhoneBookManager, and calls showContacts with null.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeleteContacterListener implements DialogInterface.OnClickListener {

    DeleteContacterListener(PhoneBookDialogListener dialogListener) {
        owner = dialogListener;
    }

    final PhoneBookDialogListener owner;

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.fetchPhoneBook();
        PhoneBookManager.getInstance().reset();
        owner.activity.showContacts(null);
        // Stores false under the "delete_phone_contacter" key for the current user, after the list
        // has been refreshed.
        ConfigManager.getUserInstance().setBoolean("delete_phone_contacter", false);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
