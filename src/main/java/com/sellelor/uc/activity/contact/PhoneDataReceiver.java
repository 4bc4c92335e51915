/*
 * Listens for the phone-data-updated broadcast and redraws the phone book with the contacts
 * PhoneBookManager holds at that moment; any other action is only logged.
 */
package com.sellelor.uc.activity.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;

import java.util.List;

class PhoneDataReceiver extends BroadcastReceiver {
    final PhoneBookActivity activity;

    PhoneDataReceiver(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.info(PhoneBookActivity.TAG, "receive broadcast action: " + action);
        // The match ignores case. A null action falls to the else branch, because equalsIgnoreCase
        // returns false for null.
        if ("com.sellelor.uc.action.phonedata_updated".equalsIgnoreCase(action)) {
            // The contacts come from the manager rather than from the intent, so the list shown is
            // whatever the manager has when the broadcast arrives.
            List<PhoneContacter> contacters = PhoneBookManager.getInstance().getContacters();
            activity.showContacts(contacters);
        } else {
            LogUtil.info(PhoneBookActivity.TAG, "registerReceiver->unknown action: %s", action);
        }
    }
}
