/*
 * Receives remote-control events for a conference join started from the owner popup. Upload and
 * leave events are only logged, while a failed box-id join is reported to the user.
 */
package com.sellelor.uc.base.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.sellelor.sdk.control.sdk.ConferenceErrorResult;
import com.sellelor.sdk.control.sdk.QSRemoteControlListener;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class ConferenceJoinListener implements QSRemoteControlListener {
    final CloudConfPopupWindow owner;

    ConferenceJoinListener(CloudConfPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadLocalLog(long state) {
        LogUtil.info(CloudConfPopupWindow.TAG, "QSRemoteControlListener uploadLocalLog state: " + state);
    }

    @Override
    public void onJoinConferenceWithBoxIdFailed(ConferenceErrorResult result) {
        if (result == null) {
            return;
        }

        // The error result first gets a chance to handle itself against the owner's context, which
        // must be an Activity for this cast. Only when it declines is its message shown as a
        // toast, and an empty message shows nothing.
        if (result.handleErrorMessage((Activity) owner.context)) {
            return;
        } else {
            String errMsg = result.getErrorMessage();
            if (!TextUtils.isEmpty(errMsg)) {
                DialogUtil2.showToast(errMsg, false);
            }
        }
    }

    @Override
    public void onLeave(long leaveReason) {
        LogUtil.info(CloudConfPopupWindow.TAG, "QSRemoteControlListener leaveReason: " + leaveReason);
    }
}
