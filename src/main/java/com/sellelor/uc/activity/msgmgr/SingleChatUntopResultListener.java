/*
 * Callback for a request to unpin a single-chat session. On failure it shows the unpin-failed
 * message and sets the top switch back on. On success it does nothing.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class SingleChatUntopResultListener implements ResultPairCallback<ReturnMessage> {
    final SingleChatOptionsActivity activity;

    SingleChatUntopResultListener(SingleChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ReturnMessage result, Object extra) {
        if (!result.isSuccess()) {
            DialogUtil2.showMessage(this.activity.getString(R.string.msg_sessionuntop_fail), false);
            // The listener is detached around setChecked(true), so restoring the switch does not
            // call the activity's change handler again.
            this.activity.sessionTopSwitch.setOnCheckedChangeListener(null);
            this.activity.sessionTopSwitch.setChecked(true);
            this.activity.sessionTopSwitch.setOnCheckedChangeListener(this.activity);
        }

    }
}
