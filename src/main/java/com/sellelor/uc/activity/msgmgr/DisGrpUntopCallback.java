/*
 * Handles the server reply to unpinning the discussion session. If the server rejects the request,
 * it shows a failure toast and sets setTopSwitch back to checked.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class DisGrpUntopCallback implements ResultPairCallback<ReturnMessage>
{
    final DisGrpChatOptionsActivity activity;

    DisGrpUntopCallback(DisGrpChatOptionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(ReturnMessage result, Object other)
    {
        if (!result.isSuccess())
        {
            DialogUtil2.showToast(this.activity.getString(R.string.msg_sessionuntop_fail), false);

            // Detaching the activity as listener first keeps this programmatic setChecked(true)
            // from reaching the activity's onCheckedChanged.
            this.activity.setTopSwitch.setOnCheckedChangeListener(null);
            this.activity.setTopSwitch.setChecked(true);
            this.activity.setTopSwitch.setOnCheckedChangeListener(this.activity);
        }
    }
}
