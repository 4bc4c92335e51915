/*
 * Handles the result of joining a conference over the network: it logs a success, then closes the
 * owner's popup whether the join succeeded or not.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ViewUtil2;

class ConfJoinCallback implements ItemCallback<ReturnMessage> {
    final CloudConfPopupWindow owner;

    ConfJoinCallback(CloudConfPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if (result != null && result.isSuccess()) {
            LogUtil.info(CloudConfPopupWindow.TAG, "network join conference succ");
        }
        // The popup is left alone once the hosting activity is finishing.
        if (!ViewUtil2.isActivityFinished(owner.context)) {
            if (owner.popupWindow != null) {
                owner.popupWindow.dismiss();
            }
        }
    }
}
