/*
 * Acts on the Boolean result of an RxJava install-permission request: when it is granted, the
 * stored intent is started, and otherwise the user is sent to the system screen for allowing
 * unknown app sources.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;

import io.reactivex.functions.Consumer;

final class InstallPermissionConsumer implements Consumer<Boolean> {
    final Context context;
    final Intent intent;

    InstallPermissionConsumer(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            LogUtil.info(DeviceInfoUtil.logTag, "installUpgrade -> success to request install packages permission");
            this.context.startActivity(this.intent);
        } else {
            // The settings action string is joined from two literals into
            // "android.settings.MANAGE_UNKNOWN_APP_SOURCES".
            Intent settingsIntent = new Intent("android.settings."+ "MANAGE_UNKNOWN_APP_SOURCES");
            this.context.startActivity(settingsIntent);
            LogUtil.e(DeviceInfoUtil.logTag, "installUpgrade -> failed to request install packages permission!");
        }

    }
}
