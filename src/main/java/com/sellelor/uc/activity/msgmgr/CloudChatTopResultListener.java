/*
 * Callback for a request to pin the cloud-chat session. On failure it shows one of two messages,
 * chosen by the error code, and turns the top switch back off. On success it does nothing.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class CloudChatTopResultListener implements ResultPairCallback<ReturnMessage> {
    final CloudChatOptionsActivity activity;

    CloudChatTopResultListener(CloudChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ReturnMessage result, Object extra) {
        if (!result.isSuccess()) {
            // Error code 13002 gets its own message text. Every other failing code gets the
            // generic pin-failed text.
            if (result.errorCode == 13002) {
                DialogUtil2.showMessage(this.activity.getString(R.string.msg_sessionuntop_fail_max), false);
            } else {
                DialogUtil2.showMessage(this.activity.getString(R.string.msg_sessiontop_fail), false);
            }

            // The change listener is detached while unchecking, so this programmatic revert is not
            // handled as a user toggle by the activity. It is attached again afterwards.
            this.activity.setTopSwitch.setOnCheckedChangeListener(null);
            this.activity.setTopSwitch.setChecked(false);
            this.activity.setTopSwitch.setOnCheckedChangeListener(this.activity);
        }

    }
}
