/*
 * Launch target with mediaType 1. It sends a list of items to the chat screen's intent and
 * finishes the calling activity.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.IntentUtil2;

import java.util.ArrayList;
import java.util.List;

public class ImageForChat extends ImageForWhat
{
    public ImageForChat()
    {
        super(1);
    }

    @Override
    public <T> void launch(Context ctx, Bundle bundle, List<T> list)
    {
        Intent intent = new Intent(Constants2.actionChat);
        if (!CollectionUtil.isEmpty(list))
        {
            // The extra is added only when CollectionUtil.isEmpty reports false, so the chat can
            // open with no media list.
            intent.putExtra("extra_media_content_list", (ArrayList) list);
        }
        // CLEAR_TOP brings an existing chat activity forward and removes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentUtil2.setIntentSession(intent, bundle);
        // Nothing starts unless ctx is an Activity, because the caller is finished right after the
        // chat starts.
        if (ctx instanceof Activity)
        {
            ctx.startActivity(intent);
            ((Activity) ctx).finish();
        }
    }
}
