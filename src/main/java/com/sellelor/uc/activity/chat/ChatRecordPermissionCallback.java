/*
 * Receives the record-audio permission result for a ChatRecordPanel. When the permission is denied
 * it logs under the panel's tag and shows a permission toast; when it is granted it does nothing.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

class ChatRecordPermissionCallback implements Consumer<Boolean> {
    final ChatRecordPanel panel;

    ChatRecordPermissionCallback(ChatRecordPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) return;
        LogUtil.warn(panel.TAG, "onCreate -> showDeniedToast(UCPermission.REQ_CODE.RECORD_AUDIO)");
        PermissionUtil2.showPermissionToast(3);
    }
}
