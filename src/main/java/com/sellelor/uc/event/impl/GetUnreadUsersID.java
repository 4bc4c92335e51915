package com.sellelor.uc.event.impl;

import android.content.Intent;
import android.net.Uri;

import com.sellelor.uc.activity.contact.UserListActivity;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.db.MessageDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.Map;

public class GetUnreadUsersID implements UserListActivity.IGetUseIdCallback {
    private Message message;

    public GetUnreadUsersID(Message message) {
        this.message = message;
    }


    @Override
    public long[] getUserIds() {
        ReturnMessage msgList = UcApi.getInstance().fetchUnreadUsers(
                Message.convTypeToKind(message.getConvType()),
                message.getToPrivateUserId(), new long[]{message.seq});

        LogUtil.debug("GetUnreadUsersID", "requestMsgUnreadUsers, msg = %s, return = %s", message.toString(), msgList.toString());
        if (null == msgList || !msgList.isSuccess()) {
            return null;
        }

        long[] unreadUsersID = ((Map<String, long[]>) msgList.body).get(Long.toString(message.seq));

        if (unreadUsersID != null) {
            if (message.unReadCount != unreadUsersID.length) {
                message.unReadCount = unreadUsersID.length;

                MessageDAO messageDao = SessionManager2.getMessageDao();
                messageDao.updateMsg(message.seq, message);

                Intent refreshChatRoom = new Intent("com.sellelor.uc.action.refreshChatRoomUnreadCount");
                refreshChatRoom.putExtra("extra_message", message);
                refreshChatRoom.setData(Uri.parse("gnet://com.sellelor.uc/message/" + message.getConvType() + "/" + message.getConvTargetId()));
                BroadcastHelper.sendLocalBroadcast(refreshChatRoom);
            }
        }

        return unreadUsersID;
    }
}
