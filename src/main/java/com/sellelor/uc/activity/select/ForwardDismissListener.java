/*
 * Dismiss handler for a forward dialog. It finishes the hosting activity and, when the forwarded
 * payload is a MessageForwardContent, announces the forward with a local broadcast.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.uc.base.util.BroadcastHelper;

import java.io.Serializable;

class ForwardDismissListener implements DialogInterface.OnDismissListener {
    final SelectFromMsgForward.DefaultOnMessageForwardListener listener;
    final Context context;
    final Serializable serializable;

    ForwardDismissListener(SelectFromMsgForward.DefaultOnMessageForwardListener listener, Context context,
                           Serializable serializable) {
        this.listener = listener;
        this.context = context;
        this.serializable = serializable;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // With a context that is not an Activity, nothing happens at all, not even the broadcast,
        // because the broadcast check is nested inside this branch.
        if (context instanceof Activity) {
            ((Activity) context).finish();
            // Any other Serializable payload finishes the activity without sending a broadcast.
            if (serializable instanceof MessageForwardContent) {
                BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.forward"));
            }
        }
    }
}
