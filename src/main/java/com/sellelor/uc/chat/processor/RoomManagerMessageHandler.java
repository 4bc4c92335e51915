/*
 * Handles room-management messages. Room applications and admin appoint or cancel ids are
 * broadcast locally, with the protocol id as extra data, and then returned. Before broadcasting,
 * an admin appoint sets the logged-in user's meetingManager.managerType to 0 and an admin cancel
 * sets it to -1. All other messages return null.
 */
package com.sellelor.uc.chat.processor;

import android.content.Intent;

import com.sellelor.imlib.thrift.RoomAdminMessageId;
import com.sellelor.imlib.thrift.RoomApplyContent;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.settings.UserInfo;

public class RoomManagerMessageHandler extends BaseMessageHandler {

    private static RoomManagerMessageHandler instance;

    private RoomManagerMessageHandler() {
    }


    public static RoomManagerMessageHandler getInstance() {
        if (null == instance) {
            instance = new RoomManagerMessageHandler();
        }
        return instance;
    }


    /**
     * The local broadcast carries only protocolId under "extra_data", so receivers must tell the
     * message kinds apart by that id.
     */
    private void broadcastRoomMessage(Message message) {
        Intent intent = new Intent("com.sellelor.uc.action.roommanager.msg");
        intent.putExtra("extra_data", message.protocolId);
        BroadcastHelper.sendLocalBroadcast(intent);
    }

    @Override
    protected Message processMessage(Message message) {

        // The content-type check runs first, so a RoomApplyContent message is handled here even if
        // its protocol id also matches an admin id.
        if (message.content instanceof RoomApplyContent) {
            broadcastRoomMessage(message);
            return message;

        } else if (message.protocolId == RoomAdminMessageId.AdminAppoint.getValue()) {
            UserInfo userInfo = SessionManager3.getLoginManager().getUserInfo();
            // managerType changes only when the user info and its meetingManager both exist; the
            // broadcast is sent either way.
            if (null != userInfo && null != userInfo.meetingManager) {
                userInfo.meetingManager.managerType = 0;
            }

            broadcastRoomMessage(message);
            return message;

        } else if (message.protocolId == RoomAdminMessageId.AdminCancel.getValue()) {
            UserInfo userInfo = SessionManager3.getLoginManager().getUserInfo();
            if (null != userInfo && null != userInfo.meetingManager) {
                userInfo.meetingManager.managerType = -1;
            }

            broadcastRoomMessage(message);
            return message;

        } else {
            return null;
        }
    }
}
