/*
 * Handles a failed reply for the multi-chat session's top switch by showing a toast chosen by
 * error code and setting topSwitch to unchecked. A successful reply changes nothing.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class MultiChatUntopCallback implements ResultPairCallback<ReturnMessage>
{
    final MultiChatOptionsActivity activity;

    MultiChatUntopCallback(MultiChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(ReturnMessage result, Object other)
    {
        if (!result.isSuccess())
        {
            // Error code 13002 gets its own string, and any other failure code shares the generic
            // top-failure string.
            if (result.errorCode == 13002)
            {
                DialogUtil2.showToast(this.activity.getString(R.string.msg_sessionuntop_fail_max), false);
            }
            else
            {
                DialogUtil2.showToast(this.activity.getString(R.string.msg_sessiontop_fail), false);
            }

            // The activity is the switch's listener, so it is detached around setChecked to keep
            // the revert from reaching its onCheckedChanged.
            this.activity.topSwitch.setOnCheckedChangeListener(null);
            this.activity.topSwitch.setChecked(false);
            this.activity.topSwitch.setOnCheckedChangeListener(this.activity);
        }
    }
}
