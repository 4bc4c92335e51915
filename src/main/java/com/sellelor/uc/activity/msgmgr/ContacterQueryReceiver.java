/*
 * When a contact-query result is broadcast, this receiver reads the serialized Contacter and loads
 * that contact's avatar into the single-chat options screen.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.biz.contact.Contacter;

class ContacterQueryReceiver extends BroadcastReceiver {
    final SingleChatOptionsActivity activity;

    ContacterQueryReceiver(SingleChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info(this.activity.TAG, "onReceive->receive broadcast, action = %s", intent.getAction());
        if ("com.sellelor.uc.action.querycontacter".equals(intent.getAction())) {
            // Only the query-contacter action is handled. The contacter extra must be present,
            // because its avatarUrl is read without a check.
            Contacter contacter = (Contacter) intent.getSerializableExtra("extra_contacter");
            // The avatar URL is taken from the contact's avatarUrl field, with no local path.
            AvatarUtil.setAvatarByUrl(this.activity.avatarView, (String) null, contacter.avatarUrl);
        }
    }
}
