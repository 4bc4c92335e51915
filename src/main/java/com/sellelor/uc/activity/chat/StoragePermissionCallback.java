/*
 * Handles the storage permission result for the chat room. A grant does nothing. A denial shows a
 * permission toast and closes the room, but only when a fresh check also finds storage access
 * missing.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

class StoragePermissionCallback implements Consumer<Boolean> {
  final ChatRoomActivity activity;

  StoragePermissionCallback(ChatRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Boolean aBoolean) throws Exception {
    if (!aBoolean) {
      if (!PermissionUtil2.hasStoragePermission()) {
        LogUtil.warn("ChatRoomActivity", "onCreate -> showDeniedToast(UCPermission.REQ_CODE.STORAGE)");
        PermissionUtil2.showPermissionToast(7);
        activity.finish();
      }
    }
  }
}
