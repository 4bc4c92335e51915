/*
 * On a successful result, passes the returned media list to the activity's imageForWhat handler
 * together with the extras that started the activity. A failed result is dropped and shows nothing
 * to the user.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

import java.util.ArrayList;

class AlbumsResultCallback implements ItemCallback<ReturnMessage> {

    final AlbumsActivity activity;

    AlbumsResultCallback(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage returnMsg) {
        if (!returnMsg.isSuccess()) {
            return;
        }
        ArrayList<MediaContent> mediaContents = (ArrayList<MediaContent>) returnMsg.body;
        activity.imageForWhat.launch(activity.context, activity.getIntent().getExtras(), mediaContents);
    }
}
