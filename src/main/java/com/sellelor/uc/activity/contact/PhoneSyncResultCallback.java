/*
 * Turns the result of a phone contact upload into a toast. Success shows the sync-success string,
 * and any failure shows the sync-failure string, with no retry and no error detail.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class PhoneSyncResultCallback implements ItemCallback<ReturnMessage> {
    final PhoneBookActivity activity;

    PhoneSyncResultCallback(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage message) {
        if (message.isSuccess()) {
            DialogUtil2.showToast(activity.getString(R.string.uc_phone_sync_success), false);
        } else {
            DialogUtil2.showToast(activity.getString(R.string.uc_phone_sync_failure), false);
        }
    }
}
