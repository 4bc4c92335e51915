/*
 * Completion callback for a link share. It finishes the hosting activity whenever the context is
 * an Activity and does not inspect the ReturnMessage, so success and failure both end the screen.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

class ShareFinishCallback implements ItemCallback<ReturnMessage> {
    final SelectFromSystemLinkShare share;
    final Context context;

    ShareFinishCallback(SelectFromSystemLinkShare share, Context context) {
        this.share = share;
        this.context = context;
    }

    @Override
    public void onItem(ReturnMessage info) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
