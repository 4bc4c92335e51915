/*
 * Long-press handler for the alert text of a wiki alert row: it asks the message action callback
 * to delete the row's message when a callback is set.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

class AlertTextLongClickListener implements View.OnLongClickListener {
  final WikiAlertHolder holder;
  final MessageActionCallback listener;
  final Message message;

  AlertTextLongClickListener(WikiAlertHolder holder, MessageActionCallback listener, Message message) {
    this.holder = holder;
    this.listener = listener;
    this.message = message;
  }

  @Override
  public boolean onLongClick(View v) {
    if (listener != null) {
      listener.onDelete(message);
    }

    // Returns true even without a callback, so the long press is always consumed.
    return true;
  }
}
