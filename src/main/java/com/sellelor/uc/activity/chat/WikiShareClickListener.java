/*
 * Click handler for a wiki share row that passes the clicked view and its message to the action
 * callback. The callback must not be null, because it is used without a check.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

class WikiShareClickListener implements View.OnClickListener {
  final WikiShareHolder holder;
  final MessageActionCallback listener;
  final Message message;

  WikiShareClickListener(WikiShareHolder holder, MessageActionCallback listener, Message message) {
    this.holder = holder;
    this.listener = listener;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    listener.onMessageClick(v, message);
  }
}
