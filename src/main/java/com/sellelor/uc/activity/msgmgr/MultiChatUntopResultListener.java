/*
 * Callback for a request to unpin a multi-chat session. On failure it shows the unpin-failed
 * message and sets the top switch back on.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class MultiChatUntopResultListener implements ResultPairCallback<ReturnMessage> {
    final MultiChatOptionsActivity activity;

    MultiChatUntopResultListener(MultiChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ReturnMessage result, Object extra) {
        if (!result.isSuccess()) {
            DialogUtil2.showMessage(this.activity.getString(R.string.msg_sessionuntop_fail), false);
            // The listener is detached around the revert, so setChecked(true) does not reach the
            // activity's change handler. It is attached again right after.
            this.activity.topSwitch.setOnCheckedChangeListener(null);
            this.activity.topSwitch.setChecked(true);
            this.activity.topSwitch.setOnCheckedChangeListener(this.activity);
        }

    }
}
