/*
 * Long-press handler for the content area of a wiki alert row: it asks the callback, when one is
 * set, to delete the message, and always consumes the long press.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

class MessageLongClickListener3 implements View.OnLongClickListener {
  final WikiAlertHolder holder;
  final MessageActionCallback listener;
  final Message message;

  MessageLongClickListener3(WikiAlertHolder holder, MessageActionCallback listener, Message message) {
    this.holder = holder;
    this.listener = listener;
    this.message = message;
  }

  @Override
  public boolean onLongClick(View v) {
    if (listener != null) {
      listener.onDelete(message);
    }

    return true;
  }
}
