/*
 * Broadcast receiver for the card update action. It takes the user id from the numeric last
 * segment of the intent's data URI and the updated Contacter from the extra_contacter extra. When
 * that extra is absent, it logs a warning and stops.
 */
package com.sellelor.uc.activity.settings;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;

class CardUpdateReceiver extends BroadcastReceiver {
    final SettingsActivity activity;
    final int index;

    CardUpdateReceiver(SettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if ("com.sellelor.uc.action.cardUpdate".equals(intent.getAction())) {
            LogUtil.info(SettingsActivity.TAG, "onReceive->receive cardUpdate broadcast, action = %s", intent.getAction());
            // parseId reads the trailing path segment as a long and the cast keeps an int; for
            // example, a data URI ending in /42 gives 42.
            int userId = (int) ContentUris.parseId(intent.getData());
            Contacter updatedContacter = (Contacter) intent.getParcelableExtra("extra_contacter");
            if (updatedContacter == null) {
                LogUtil.warn(SettingsActivity.TAG, "onRecevie->invalid param contacter null: %d", userId);
                return;
            }
            int cardIndex = index;
        }
    }
}
