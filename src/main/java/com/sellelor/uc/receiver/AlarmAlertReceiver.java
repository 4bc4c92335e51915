/*
 * Handles the remind alarm broadcast. The intent's data URI carries the logged-in user id followed
 * by a remind id as its last segment. The receiver checks that the user belongs to the group with
 * that id and that the user id in the URI matches the current login. A remind message for that id
 * is then built and sent on a background thread.
 */
package com.sellelor.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.common.AppFactory;
import com.sellelor.uc.base.common.CacheManager;
import com.sellelor.uc.base.common.IntentKeys;
import com.sellelor.uc.base.common.OperationResult;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AsyncExecutor;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageBuilder;
import com.sellelor.uc.biz.msgmgr.MessageManager;

import java.util.ArrayList;
import java.util.List;

public class AlarmAlertReceiver extends BroadcastReceiver
{
    private void postRemindMessage(final int remindId)
    {
        // Looks up the existing remind message to reuse its session id; if the lookup fails,
        // sessionId stays 0.
        long msgId = Message.getMessageIdOf(IntentKeys.remindType, remindId);
        OperationResult opResult = AppFactory.getMessageFactory().getMessageById(msgId);
        int sessionId = 0;
        if (opResult.isSuccess())
        {
            Message msg = (Message)opResult.data;
            sessionId = msg.sessionId;
        }

        List<Integer> remindIdList = new ArrayList<Integer>(1);
        remindIdList.add(remindId);
        Message remindMessage = MessageBuilder.createRemindMessage(sessionId, remindIdList);
        MessageManager.getInstance().sendMessage(remindMessage);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogUtil.i("AlarmAlertReceiver", "onReceive->action = %s", intent.getAction());
        if ("com.sellelor.uc.action.remind".equalsIgnoreCase(intent.getAction()))
        {
            // Despite its name, this holds the logged-in user id, compared below with the id taken
            // from the URI.
            int sessionId = CacheManager.getInstance().getUserId();
            // parseId reads the numeric last path segment of the data URI.
            final int remindId = (int)ContentUris.parseId(intent.getData());

            if (!AppFactory.getDefault().isGroupMember(remindId))
            {
                LogUtil.warn("AlarmAlertReceiver", "current login user not in the group(id = %s) ! ", remindId);
                return;
            }

            String uriStr = intent.getDataString();
            // For a URI ending in ".../remind/1234/56", the user id is "1234" and the remind id is
            // 56.
            int pos = uriStr.lastIndexOf("/");
            // the user id sits between the remind uri prefix (30 chars) and the last '/'
            String userIdStr =
                uriStr.substring(uriStr.lastIndexOf("gnet://com.sellelor.uc/remind/") + 30,
                    pos);
            if (sessionId != Integer.valueOf(userIdStr))
            {
                LogUtil.warn("AlarmAlertReceiver", "the notify from (%s) isn't belong to current login user", userIdStr);
                return;
            }

            // The message lookup and send run off the receiving thread.
            AsyncExecutor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    postRemindMessage(remindId);
                }
            });
        }
    }
}
