/*
 * Callback for a request to pin a single-chat session. On failure it shows one of two messages,
 * chosen by the error code, and turns the top switch back off. On success it does nothing.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class SingleChatTopFailListener implements ResultPairCallback<ReturnMessage> {
    final SingleChatOptionsActivity activity;

    SingleChatTopFailListener(SingleChatOptionsActivity activity) {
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

            // The listener is detached around the revert, so setChecked(false) does not reach the
            // activity's change handler.
            this.activity.sessionTopSwitch.setOnCheckedChangeListener(null);
            this.activity.sessionTopSwitch.setChecked(false);
            this.activity.sessionTopSwitch.setOnCheckedChangeListener(this.activity);
        }

    }
}
