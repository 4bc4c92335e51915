/*
 * Long-press handler for a wiki share row that always asks the callback to delete the message and
 * consumes the press. The callback must not be null.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

class WikiShareLongClickListener implements View.OnLongClickListener {
  final WikiShareHolder holder;
  final MessageActionCallback listener;
  final Message message;

  WikiShareLongClickListener(WikiShareHolder holder, MessageActionCallback listener, Message message) {
    this.holder = holder;
    this.listener = listener;
    this.message = message;
  }

  @Override
  public boolean onLongClick(View v) {
    listener.onDelete(message);
    return true;
  }
}
