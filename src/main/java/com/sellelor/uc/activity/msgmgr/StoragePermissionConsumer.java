/*
 * Receives the result of the storage permission request for the session list activity and closes
 * the activity when storage access was refused.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

/**
 * 存储权限等待消息对象
 */
class StoragePermissionConsumer implements Consumer<Boolean> {
    final SessionListActivity activity;

    StoragePermissionConsumer(SessionListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // A denial counts only if PermissionUtil2 still reports no storage permission, and then a
        // toast with code 7 is shown before the activity finishes; a grant does nothing.
        if (!granted) {
            if (!PermissionUtil2.hasStoragePermission()) {
                LogUtil.warn("SessionListActivity", "onCreate -> showDeniedToast(UCPermission.REQ_CODE.STORAGE)");
                PermissionUtil2.showPermissionToast(7);
                activity.finish();
            }
        }
    }
}
