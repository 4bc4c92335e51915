/*
 * Dialog button handler for the phone-book prompt. Through its owner's activity it fetches the
 * device phone book and calls syncContacts with -1, then stores delete_phone_contacter as true in
 * the user-scoped config.
 */
package com.sellelor.uc.activity.contact;

import android.content.DialogInterface;

import com.sellelor.uc.base.common.ConfigManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PhoneContacterDeleteListener implements DialogInterface.OnClickListener {

  final PhoneBookDialogListener owner;

  PhoneContacterDeleteListener(PhoneBookDialogListener owner)
  {
    this.owner = owner;
  }

  @SensorsDataInstrumented
  public void onClick(DialogInterface dialog, int which)
  {
    owner.activity.fetchPhoneBook();
    owner.activity.syncContacts(-1);
    // The flag is written only after the fetch and sync calls have returned, and it goes to the
    // per-user ConfigManager instance.
    ConfigManager.getUserInstance().setBoolean("delete_phone_contacter", true);
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
