/*
 * Receives the camera permission result requested when the scan entry is tapped. When permission
 * is granted, it builds the scanner intent with the app center capture action code, stores it in
 * the shared one-slot array and starts it from the owning activity. When it is denied, it logs a
 * warning and shows the permission toast.
 */
package com.sellelor.uc.activity.appcenter;

import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import external.google.zxing.CaptureActivity;
import io.reactivex.functions.Consumer;

class CameraPermissionConsumer implements Consumer<Boolean> {
    final AppListItemClickListener owner;
    final Intent[] intents;

    CameraPermissionConsumer(AppListItemClickListener owner, Intent[] intents) {
        this.owner = owner;
        this.intents = intents;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            intents[0] = new Intent(owner.activity.context, CaptureActivity.class);
            intents[0].putExtra("capture_action_str", CaptureActivity.CaptureAction.APPCENTER.getCode());
            owner.activity.startActivity(intents[0]);
        } else {
            LogUtil.warn("AppListActivity", "registerReceiver -> showDeniedToast(UCPermission.REQ_CODE.CAMERA)");
            PermissionUtil2.showPermissionToast(6);
        }
    }
}
