/*
 * Untyped variant of the group-chat callback: the received object is cast to Discussion, and a
 * group chat is opened for it with the stored context.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;

class ObjectForwardCallback implements ItemCallback<Object> {
    final SelectFromGrpAddMember owner;
    final Context context;

    ObjectForwardCallback(SelectFromGrpAddMember owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onItem(Object grp) {
        // A non-Discussion argument throws ClassCastException here, while null passes the cast
        // unchanged.
        Discussion discussion = (Discussion) grp;
        ChatSessionHelper.startGroupChat(context, discussion, null);
    }
}
