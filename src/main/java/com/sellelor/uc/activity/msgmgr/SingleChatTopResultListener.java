/*
 * Callback for a request to pin a single-chat session. Success with a non-empty List body confirms
 * the pin through setSessionTop. Success with an empty or non-List body turns the switch back off
 * and shows the unavailable message. A failed request also turns the switch off, but shows the
 * pin-failed message.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

import java.util.List;

class SingleChatTopResultListener implements ResultPairCallback<ReturnMessage> {
    final SingleChatOptionsActivity activity;

    SingleChatTopResultListener(SingleChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ReturnMessage result, Object extra) {
        if (result.isSuccess()) {
            Object body = result.body;
            // A body that is not a List, including null, is treated the same as an empty list.
            List list = body instanceof List ? (List) body : null;
            if (list != null && !list.isEmpty()) {
                this.activity.setSessionTop();
            } else {
                // The listener is detached around the revert, so setChecked(false) is not handled
                // as a user toggle. It is reattached before the message is shown.
                this.activity.sessionTopSwitch.setOnCheckedChangeListener(null);
                this.activity.sessionTopSwitch.setChecked(false);
                this.activity.sessionTopSwitch.setOnCheckedChangeListener(this.activity);
                DialogUtil2.showMessage(this.activity.getString(R.string.msg_sessiontop_unavailable), false);
            }
        } else {
            // Same revert pattern as the empty-body case, followed by the generic failure text.
            this.activity.sessionTopSwitch.setOnCheckedChangeListener(null);
            this.activity.sessionTopSwitch.setChecked(false);
            this.activity.sessionTopSwitch.setOnCheckedChangeListener(this.activity);
            DialogUtil2.showMessage(this.activity.getString(R.string.msg_sessiontop_fail), false);
        }

    }
}
