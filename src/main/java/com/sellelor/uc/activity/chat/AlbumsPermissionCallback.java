/*
 * Reacts to the storage permission result for the albums screen. When permission is granted, the
 * launch intent is handled first, and data is initialised from the saved bundle only if that
 * intent was not dispatched. When it is denied, a toast is shown and the screen closes if storage
 * access is still missing.
 */
package com.sellelor.uc.activity.chat;

import android.os.Bundle;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

class AlbumsPermissionCallback implements Consumer<Boolean> {
  final AlbumsActivity activity;
  final Bundle bundle;

  AlbumsPermissionCallback(AlbumsActivity activity, Bundle bundle) {
    this.activity = activity;
    this.bundle = bundle;
  }

  @Override
  public void accept(Boolean aBoolean) throws Exception {
    if (aBoolean) {
      boolean isDispatched = activity.handleLaunchIntent(activity.getIntent());
      // launch intent already handled, skip init
      if (isDispatched) {
        return;
      }
      activity.initData(bundle);
    } else {
      LogUtil.warn(AlbumsActivity.TAG, "onCreate -> showDeniedToast(UCPermission.REQ_CODE.STORAGE)");
      PermissionUtil2.showPermissionToast(7);
      // Finishing depends on a fresh permission check, so the screen stays open if storage access
      // is held despite the denied result.
      if (!aBoolean && !PermissionUtil2.hasStoragePermission()) {
        activity.finish();
      }
    }
  }
}
