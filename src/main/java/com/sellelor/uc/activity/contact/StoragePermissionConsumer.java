/*
 * Acts on a Boolean permission result. True opens the photo album. False logs a warning, shows the
 * denied toast for code 7, and closes the activity unless PermissionUtil2 reports the denial as
 * ignored.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

class StoragePermissionConsumer implements Consumer<Boolean> {
    final ContacterCardActivity activity;

    StoragePermissionConsumer(ContacterCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            BitmapUtil.openAlbum(activity);
        } else {
            LogUtil.warn(ContacterCardActivity.TAG, "onCreate -> showDeniedToast(UCPermission.REQ_CODE.STORAGE)");
            PermissionUtil2.showDeniedToast(7);
            // Inside this branch !aBoolean always holds, so isIgnored alone decides whether the
            // activity finishes.
            if (!aBoolean && !PermissionUtil2.isIgnored()) {
                activity.finish();
            }
        }
    }
}
