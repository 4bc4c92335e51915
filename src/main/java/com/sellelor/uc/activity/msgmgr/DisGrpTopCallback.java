/*
 * Handles the server reply to pinning the discussion session to the top. On failure it shows a
 * toast and forces setTopSwitch back to unchecked; a success changes nothing.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class DisGrpTopCallback implements ResultPairCallback<ReturnMessage>
{
    final DisGrpChatOptionsActivity activity;

    DisGrpTopCallback(DisGrpChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(ReturnMessage result, Object other)
    {
        if (!result.isSuccess())
        {

            // Error code 13002 gets its own string, and every other failure code shares the
            // generic top-failure string.
            if (result.errorCode == 13002)
            {
                DialogUtil2.showToast(this.activity.getString(R.string.msg_sessionuntop_fail_max), false);
            }
            else
            {
                DialogUtil2.showToast(this.activity.getString(R.string.msg_sessiontop_fail), false);
            }

            // The activity itself is the switch's listener, so it is detached around setChecked to
            // keep the revert from reaching its onCheckedChanged.
            this.activity.setTopSwitch.setOnCheckedChangeListener(null);
            this.activity.setTopSwitch.setChecked(false);
            this.activity.setTopSwitch.setOnCheckedChangeListener(this.activity);
        }
    }
}
