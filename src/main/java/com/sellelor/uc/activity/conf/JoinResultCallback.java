package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;

/** After the join check of a recurring conference's occurrence: opens the join popup when it may be joined. */
class JoinResultCallback implements ItemCallback<ReturnMessage> {
    final ConferenceMsgActivity activity;

    JoinResultCallback(ConferenceMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if (result.isSuccess()) {
            activity.showJoinCloudWidget();
        } else {
            LogUtil.warn("ConferenceMsgActivity", "join check failed: %d", result.errorCode);
        }
    }
}
