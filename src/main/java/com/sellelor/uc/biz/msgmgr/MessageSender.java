package com.sellelor.uc.biz.msgmgr;

import com.sellelor.imlib.thrift.APIImageContent;
import com.sellelor.imlib.thrift.DiscussionClose;
import com.sellelor.imlib.thrift.GroupMemberDelContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.message.builder.MessageHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The sending side of the user's outgoing chat messages: each message handed over is sent through
 * com.sellelor.uc.message.builder.MessageSender and, keyed by its local key (sender id in the high 32 bits, message
 * id in the low ones), waits for the server's send ack. A message whose ack does not come within ACK_TIMEOUT_SECONDS
 * stops waiting, so it shows as not sent. Forwarding builds the message for each chosen target first.
 */
public class MessageSender {
    private static final String TAG = "MessageSender";

    static final int ACK_TIMEOUT_SECONDS = 30;

    /** Local key -> the timeout task of the message waiting for its ack. */
    private static final Map<Long, ScheduledFuture<?>> waitingForAck = new HashMap<>();

    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "msg-ack-timeout");
        t.setDaemon(true);
        return t;
    });

    /** Sends a saved outgoing message and waits for its ack. */
    public static void deliverMessage(Message msg) {
        if (msg == null) {
            LogUtil.warn(TAG, "deliverMessage->param of msg is null");
            return;
        }
        final long localKey = msg.getLocalKey();
        synchronized (waitingForAck) {
            ScheduledFuture<?> old = waitingForAck.remove(localKey);
            if (old != null) {
                old.cancel(false);
            }
            waitingForAck.put(localKey, timer.schedule(() -> onAckTimeout(localKey), ACK_TIMEOUT_SECONDS,
                    TimeUnit.SECONDS));
        }
        com.sellelor.uc.message.builder.MessageSender.sendChatMessage(msg);
    }

    private static void onAckTimeout(long localKey) {
        synchronized (waitingForAck) {
            if (waitingForAck.remove(localKey) != null) {
                LogUtil.warn(TAG, "onAckTimeout->no send ack, localKey = %d", localKey);
            }
        }
    }

    public static boolean isWaitingForAck(long localKey) {
        synchronized (waitingForAck) {
            return waitingForAck.containsKey(localKey);
        }
    }

    /** The message no longer waits (it was acked or given up by the user). */
    public static void removeWaitingForAck(long localKey) {
        synchronized (waitingForAck) {
            ScheduledFuture<?> task = waitingForAck.remove(localKey);
            if (task != null) {
                task.cancel(false);
            }
        }
    }

    /** Stops the message's ack timeout; it keeps waiting until removed. */
    public static void cancelPendingTask(long localKey) {
        synchronized (waitingForAck) {
            ScheduledFuture<?> task = waitingForAck.get(localKey);
            if (task != null) {
                task.cancel(false);
            }
        }
    }

    /** The server refused the message: it stops waiting and so shows as not sent. */
    public static void cancelWaitingForAck(long localKey) {
        LogUtil.warn(TAG, "cancelWaitingForAck->send refused, localKey = %d", localKey);
        removeWaitingForAck(localKey);
    }

    /** An image still to upload: its media id is a path on this device. */
    public static boolean isLocalImageContent(APIImageContent content) {
        return content != null && content.mediaId != null && content.mediaId.startsWith("/");
    }

    /** Media still to upload: its address is a path on this device. */
    public static boolean isLocalMediaContent(MediaContent content) {
        return content != null && content.media_down_url != null && content.media_down_url.startsWith("/");
    }

    /** The notice that the group or discussion to was closed, as the group screens take it. */
    public static Message buildDiscussionCloseMessage(int from, int to, int convType) {
        DiscussionClose content = new DiscussionClose();
        content.groupid = to;
        content.operatorId = from;
        return buildGroupNotice(from, to, convType, GroupMessageId.DiscussionClose.getValue(), content);
    }

    /** The notice that member from is no longer in group to, as the group screens take it. */
    public static Message buildGroupMemberDelMessage(int from, int to, int convType) {
        GroupMemberDelContent content = new GroupMemberDelContent();
        content.groupid = to;
        content.memberId = from;
        return buildGroupNotice(from, to, convType, GroupMessageId.DisMemberDel.getValue(), content);
    }

    private static Message buildGroupNotice(int from, int to, int convType, int protocolId, Object content) {
        Message msg = new Message();
        msg.from = new JID(from, 0, 0);
        msg.to = new JID(to, 0, 0);
        msg.protocolId = (short) protocolId;
        msg.content = content;
        msg.timestamp = System.currentTimeMillis();
        msg.setChatSessionId(Message.makeSessionId(convType, to));
        return msg;
    }

    /**
     * Sends content (a message's content, or a message whose content is taken) to a chosen target: a contact or a
     * group. The message is stored in the target's session first; media still on this device is left to the upload
     * that sends it. False when the target or the content can't make a message.
     */
    public static boolean forwardMessage(Object target, Object content) {
        ChatSession session;
        if (target instanceof Contacter) {
            session = ChatSession.fromNormal((Contacter) target);
        } else if (target instanceof Discussion) {
            session = ChatSession.fromGroup((Discussion) target);
        } else {
            LogUtil.warn(TAG, "forwardMessage->unknown target: %s", target);
            return false;
        }
        Object body = content instanceof Message ? ((Message) content).getContent() : content;
        Message msg = MessageHelper.buildChatMessage(session, body);
        if (msg == null) {
            return false;
        }
        SessionMgr.getInstance().processMsgAsync(msg);
        if (!msg.isUploadRequired()) {
            deliverMessage(msg);
        }
        return true;
    }
}
