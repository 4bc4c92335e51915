package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage2;

class ShareFinishCallback implements ItemCallback<ReturnMessage2> {
    final SelectFromSystemLinkShare share;
    final Context context;

    ShareFinishCallback(SelectFromSystemLinkShare share, Context context) {
        this.share = share;
        this.context = context;
    }

    @Override
    public void onItem(ReturnMessage2 info) {
        // Closes the share screen whatever the result; a context that is not an Activity is left
        // alone.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
