/*
 * Handles a phone book dialog button by closing the dialog and saving "delete_phone_contacter" as
 * true in the user's ConfigManager settings. The click is then reported to analytics.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sellelor.uc.base.common.ConfigManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneBookDeleteListener implements DialogInterface.OnClickListener
{

    final PhoneBookActivity activity;

    PhoneBookDeleteListener(PhoneBookActivity phoneBookActivity)
    {
        activity = phoneBookActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // The flag is written through getUserInstance, so it is stored with the signed-in user's
        // settings rather than app-wide ones.
        ConfigManager.getUserInstance().setBoolean("delete_phone_contacter", true);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
