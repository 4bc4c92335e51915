/*
 * Touch handler for the chat room list. Every touch clears the at-bottom flag, and all touches are
 * swallowed while recording. A press dismisses temporary popups and resets the action bar icon,
 * and it hides the keyboard unless an avatar long-press is active.
 */
package com.sellelor.uc.activity.chat;

import android.view.MotionEvent;
import android.view.View;

/**
 * 聊天界面onTouch监听器
 */

class ChatRoomTouchListener implements View.OnTouchListener {
  final ChatRoomActivity activity;

  ChatRoomTouchListener(ChatRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    activity.atBottom = false;
    if (activity.recordPanel.recording)    //录音时拦截全部事件
      return true;
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      //dismiss临时弹窗
      activity.dismissTempPopup();
      activity.actionBar.resetDefaultIcon();

      // 未长按头像时隐藏输入法
      if (!activity.actionBar.avatarLongClick) {
        activity.hideInputMethodPanel();
      }
      v.performClick();
    }
    // Returning false lets the touched view still handle the event normally.
    return false;
  }
}
