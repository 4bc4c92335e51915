/*
 * Callbacks a chat message view uses to report clicks and long clicks on a Message, status changes
 * and menu choices, and the forward, delete, resend and collect actions.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.biz.msgmgr.Message;

public interface MessageActionCallback {
    public void onMessageClick(View v, Message msg);

    public void onMessageLongClick(Message msg);

    public void onStatusChanged(int status);

    public void onForward(Message msg);

    public void onDelete(Message msg);

    public void onResend(Message msg);

    public void onCollect(Message msg);
    
    public void onMenuSelected(int position);

}
