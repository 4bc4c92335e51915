/*
 * Handles the result of a phone book contact load for PhoneBookActivity. It first dismisses the
 * progress dialog if one is showing. It shows the empty state on failure or when the body is null
 * or empty. With contacts, it shows them and then, by resultType, calls startPhoneSync for 0 or
 * fetchPhoneBook for 1; any other value stops after the list is shown.
 */
package com.sellelor.uc.activity.contact;

import android.app.Dialog;

import java.util.List;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

/**
 * 更新adapter
 */
class PhoneBookLoadCallback2 implements ItemCallback<ReturnMessage> {

    final PhoneBookActivity activity;
    final Dialog dialog;
    final int resultType;

    PhoneBookLoadCallback2(PhoneBookActivity activity, Dialog dialog, int resultType) {
        this.activity = activity;
        this.dialog = dialog;
        this.resultType = resultType;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (!result.isSuccess()) {
            // Error -3 and every other error end the same way, in the empty state.
            if (result.errorCode == -3) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity.showEmptyState();
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity.showEmptyState();
            }
        } else {
            List contacters = (List) result.body;
            if (contacters == null || contacters.isEmpty()) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity.showEmptyState();
            } else {
                activity.showContacts(contacters);
                // resultType picks the follow-up step that runs after the contacts are shown.
                if (resultType == 0) {
                    activity.startPhoneSync();
                } else if (resultType == 1) {
                    activity.fetchPhoneBook();
                }
            }
        }
    }
}
