/*
 * Logs an error when removing a message reports failure; a null result or a success is ignored.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;

final class RemoveMsgCallback implements ItemCallback<ReturnMessage> {
  @Override
  public void onItem(ReturnMessage item) {
    if (item != null && !item.isSuccess()) {
      LogUtil.error("ChatRoomActivity", "remove at msg fail");
    }
  }
}
