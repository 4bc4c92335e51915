/*
 * Callback that opens a group chat for each discussion it receives, through ChatSessionHelper with
 * the context captured at construction and null as the final argument.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;

class DiscussionForwardCallback implements ItemCallback<Discussion> {
    final SelectFromGrpAddMember owner;
    final Context context;

    DiscussionForwardCallback(SelectFromGrpAddMember owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onItem(Discussion grp) {
        ChatSessionHelper.startGroupChat(context, grp, null);
    }
}
