/*
 * Routes conference broadcasts to the conference message activity. New messages may be
 * acknowledged as read and marked in their session, and change actions reload the conference
 * detail. Recurring-exclusion and share-exclusion actions point the activity at a new event id
 * before reloading. It reads and writes the activity's eventId, startTime, lastQueryState,
 * conference and shareConference fields. Most reloads pass 24 (the same value as 0x18), and a
 * reconnect passes 0x25.
 */
package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.message.builder.MessageSender;

import org.apache.commons.lang.ArrayUtils;

/**
 * 订阅相关的广播事件
 */
class ConferenceMsgReceiver extends BroadcastReceiver
{
    final ConferenceMsgActivity activity;

    ConferenceMsgReceiver(ConferenceMsgActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        LogUtil.info(ConferenceMsgActivity.TAG, "onReceive -> receive conf broadcast msg.action=%s", action);

        if ("com.sellelor.uc.action.newmsg".equals(action))
        {
            Message msg = (Message) intent.getSerializableExtra("extra_message");
            // A missing message extra ends handling with no ack.
            if (msg == null)
            {
                return;
            }

            // chat, summary and upload messages get no read ack here
            boolean isSendAckMessage = false;
            int msgType = msg.getMsgType();
            if (!ArrayUtils.contains(Constants2.confChatCodes, msgType) &&
                    !ArrayUtils.contains(Constants2.confSummaryCodes, msgType))
            {
                // Invite messages show a tip and reload the detail, while invite-action messages
                // only show the tip. Both kinds are acknowledged.
                if (ArrayUtils.contains(Constants2.confInviteCodes, msgType))
                {
                    this.activity.showLastMsgTip(msg);
                    this.activity.loadConfDetail(24);
                    isSendAckMessage = true;
                }
                else if (ArrayUtils.contains(Constants2.confInviteActionCodes, msgType))
                {
                    this.activity.showLastMsgTip(msg);
                    isSendAckMessage = true;
                }
                else if (msgType != (ConfMessageType.ConfUploadMsg.getValue() << 16 | 1))
                {
                    // Every remaining type except that one upload value is acknowledged with no UI
                    // change. For example, with an enum value of 5 the skipped type would be 5 <<
                    // 16 | 1 = 327681.
                    isSendAckMessage = true;
                }
            }

            if (isSendAckMessage)
            {
                // The read ack is sent and the chat session is updated with code 4 only for the
                // types flagged above.
                MessageSender.sendAckMessage(msg, AckMessageID.AckRead);
                SessionManager2.getInstance().updateSession(msg.getChatSessionId(), null, 4);
            }
        } else if ("com.sellelor.uc.action.confAccept".equals(intent.getAction()) ||
                "com.sellelor.uc.action.confReject".equals(intent.getAction()) ||
                "com.sellelor.uc.action.confCancel".equals(intent.getAction()) ||
                "com.sellelor.uc.action.confInvite".equals(intent.getAction()) ||
                "com.sellelor.uc.action.confUpdate".equals(intent.getAction()) ||
                "com.sellelor.uc.action.confForward".equals(intent.getAction()))
        {
            // While lastQueryState is 1, these change broadcasts are skipped instead of starting
            // another detail load.
            if (this.activity.lastQueryState == 1) {
                return;
            }
            this.activity.loadConfDetail(0x18);
        } else if ("com.sellelor.uc.action.ucasReconnect".equalsIgnoreCase(intent.getAction())) {
            // The reconnect action is compared ignoring case, unlike the other actions, and always
            // reloads with 0x25.
            this.activity.loadConfDetail(0x25);
        } else if ("com.sellelor.uc.action.recConfExclude".equals(intent.getAction()))
        {
            long outerEid = intent.getLongExtra("extra_parent_event_id", 0);
            long _st = intent.getLongExtra("extra_ori_start_time", 0);
            long newEid = intent.getLongExtra("extra_event_id", 0);

            // The activity switches only when the broadcast's parent event id and original start
            // time are positive and equal its own, and the new id is positive. For example, parent
            // 100 and start 500 matching the activity with new id 101 give eventId 101.
            if (outerEid > 0 && outerEid == this.activity.eventId &&
                    _st > 0 && _st == this.activity.startTime &&
                    newEid > 0)
            {
                this.activity.eventId = newEid;
                // Clearing startTime means a repeat of this broadcast for the old occurrence no
                // longer matches, since the check needs a positive start equal to startTime.
                this.activity.startTime = 0L;
                this.activity.loadConfDetail(0x18);
            }
        } else if ("com.sellelor.uc.action.tripRemindChanged".equals(intent.getAction()))
        {
            this.activity.refreshAddressInfo();
        } else if ("com.sellelor.uc.action.shareRecConfExclude".equals(intent.getAction()))
        {
            // Both objects must be present, because the check below compares them.
            if (this.activity.shareConference == null || this.activity.conference == null)
            {
                return;
            }

            long orignEid = this.activity.conference.eventId;
            // The switch happens only when the shared conference's parent is the event now shown.
            // Unlike the exclusion case above, startTime is left unchanged here.
            if (orignEid > 0 && this.activity.shareConference.parentEventId == orignEid && this.activity.shareConference.eventId > 0)
            {
                this.activity.eventId = this.activity.shareConference.eventId;
                this.activity.loadConfDetail(0x18);
            }
        }
    }
}
