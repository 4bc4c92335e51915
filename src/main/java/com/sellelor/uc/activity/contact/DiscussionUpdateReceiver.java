/*
 * Listens for group-update and card-update broadcasts and passes them on to the discussion list's
 * adapter. A group update hands the serialized message to the adapter. A card update only triggers
 * a full redraw, and only when a contacter extra is present. Any other action is logged and then
 * ignored.
 */
package com.sellelor.uc.activity.contact;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.Message;

class DiscussionUpdateReceiver extends BroadcastReceiver {

    final DiscussionListActivity activity;

    DiscussionUpdateReceiver(DiscussionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info(DiscussionListActivity.TAG, "onReceive->receive broadcast, action = %s", intent.getAction());
        if ("com.sellelor.uc.action.groupUpdate".equals(intent.getAction())) {
            Message msg = (Message) intent.getSerializableExtra("extra_message");
            // A missing message extra ends handling here, so the adapter is never given null.
            if (msg == null) {
                LogUtil.info(DiscussionListActivity.TAG, "onReceive->Invalid group update msg: %s", msg);
                return;
            }
            activity.adapter.onGroupMessage(msg);
        } else if ("com.sellelor.uc.action.cardUpdate".equals(intent.getAction())) {
            // The user id is parsed from the intent's data URI and is used only in the warning
            // below.
            int userId = (int) ContentUris.parseId(intent.getData());
            Contacter contact = intent.getParcelableExtra("extra_contacter");
            if (contact == null) {
                LogUtil.warn(DiscussionListActivity.TAG, "onRecevie->invalid param contacter null: %d", userId);
                return;
            }

            // The contacter itself is not passed on; the whole list is redrawn instead.
            activity.adapter.notifyDataSetChanged();
        }

    }

}
