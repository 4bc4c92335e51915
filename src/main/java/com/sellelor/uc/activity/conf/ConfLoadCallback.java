package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

/** Puts the subject/address history the server config query returned into the auto-complete lists. */
class ConfLoadCallback implements ItemCallback<ReturnMessage> {
    final AddConferenceActivity activity;

    ConfLoadCallback(AddConferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage rm) {
        if (rm != null && rm.isSuccess() && rm.body != null) {
            activity.applyAutoCompleteHistory(rm);
        }
    }
}
