/*
 * Sends and receives chat messages for one room session and keeps the chat list adapter in step.
 * Outgoing content from the callbacks, intent extras or direct calls is built into a Message and
 * passed to sendMsg, which hands it to SendMsgTask to be saved and then uploaded or delivered.
 * Incoming messages are shown through the adapter and acknowledged as read by AckReadTask. Ack
 * messages update the matching list items. Status changes are posted to uiHandler, which the
 * constructor registers with JobHandlerManager under the session id and clear() unregisters.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.APITextContent;
import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.FileTransmissionMessageId;
import com.sellelor.imlib.thrift.FileTransmissionReceiveContent;
import com.sellelor.imlib.thrift.FileTransmissionRejectContent;
import com.sellelor.imlib.thrift.FileTransmissionStopContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.adapter.ChatRoomAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.DefaultFSUploadCallBack;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.msgmgr.JobHandlerManager;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageHandler;
import com.sellelor.uc.message.builder.EmojiMessageBuilder;
import com.sellelor.uc.message.builder.MediaMessageBuilder;
import com.sellelor.uc.message.builder.MessageHelper;
import com.sellelor.uc.message.builder.TextMessageBuilder;

import java.io.Serializable;
import java.util.List;

public class ChatTransceiver implements ChatContentCallback {
    static final String TAG = "ChatTransceiver";
    /**
     * These are the what codes posted to uiHandler. The obj is the message's local key, or, for
     * the sent case, the combined user and message key.
     */
    static final int UI_UPDATE_SENDING = 0;
    private static final int UI_UPDATE_SENT = 2;
    private static final int UI_UPDATE_UPLOAD_FAILED = 4;
    /**
     * Result codes that SendMsgTask carries from its background save to its UI step in
     * ReturnMessage.errorCode.
     */
    static final int FAIL_DB = 1;
    static final int SUCCESS_DB = 2;
    /**
     * Unread count stamped onto outgoing messages. The constructor sets -1, which leaves each
     * message's unReadCount as the builder made it.
     */
    private int msgFlag;
    MessageHandler uiHandler;
    ChatRoomAdapter adapter;
    Context context;
    ListView listView;
    ChatRoomSession session;
    private MessageSendListener listener;
    /**
     * When true, AckReadTask skips sending read acks but still updates the session read state.
     * ChatRoomUnreadTask sets it for big groups.
     */
    boolean noAck;

    public ChatTransceiver(ChatRoomSession session, ListView listView, ChatRoomAdapter adapter) {
        this.msgFlag = -1;
        this.session = session;
        this.listView = listView;
        context = listView.getContext();
        this.adapter = adapter;

        // The handler is built on the adapter and registered under the session id. It stays in
        // JobHandlerManager until clear() is called.
        uiHandler = new MessageHandler(adapter);
        JobHandlerManager.getInstance().putJobHandler(session.sessionId, uiHandler);
    }

    private void markAckRead(Message msg) {
        ExecutorUtil.execute(new AckReadTask(this, msg));
    }

    private void onNewMsg(Message msg) {
        // The message is shown before it is acknowledged. The ack step itself skips messages sent
        // by this user.
        adapter.updateMessage(msg);
        markAckRead(msg);
    }

    public void setNoAck(boolean noAck) {
        this.noAck = noAck;
    }

    public void sendText(TextContent textContent, List<JID> jids) {
        sendMsg(TextMessageBuilder.getInstance().build(session, textContent, jids));
    }

    @Override
    public void onMediaSelected(MediaContent mediaContent) {
        sendMediaContent(mediaContent);
    }

    public void sendMediaContent(MediaContent mediaContent) {
        sendMsg(MediaMessageBuilder.getInstance().build(session, mediaContent));
    }

    /**
     * Uploads the media file of a saved outgoing message. Each failure posts
     * UI_UPDATE_UPLOAD_FAILED with the local key to uiHandler, and a successful start leaves the
     * outcome to the upload callback.
     */
    public void uploadMedia(Message msg) {
        MediaContent mediaContent = (MediaContent) msg.getContent();
        long localKey = msg.getLocalKey();

        if (!NetworkUtil2.isNetworkConnected(MyApplication.getAppContext())) {
            DialogUtil2.showMessageDialog((context.getString(R.string.common_nonetwork_msg2)), MyApplication.getAppContext(), false);
            uiHandler.obtainMessage(UI_UPDATE_UPLOAD_FAILED, Long.valueOf(localKey)).sendToTarget();
            return;
        }

        // A blank url fails, and so does a url starting with '/' whose file is missing. A url not
        // starting with '/' goes to the upload without any file check.
        if (TextHelper.isNullOrBlank(mediaContent.media_down_url) ||
                (mediaContent.media_down_url.startsWith("/") && !FileUtil.fileExists(mediaContent.media_down_url))) {
            uiHandler.obtainMessage(UI_UPDATE_UPLOAD_FAILED, Long.valueOf(localKey)).sendToTarget();
            return;
        }
        DefaultFSUploadCallBack callback = new DefaultFSUploadCallBack(msg);
        ReturnMessage message2 = FileTransportManager.instance().fsUpload(mediaContent.media_down_url, localKey, 8, callback);
        if (message2.isSuccess()) {
            // A successful start returns the upload task id in body, which is stored on the
            // callback.
            callback.setTaskId((Long) message2.body);
        } else {
            uiHandler.obtainMessage(UI_UPDATE_UPLOAD_FAILED, Long.valueOf(localKey)).sendToTarget();
        }
    }

    public void setMsgFlag(int flag) {
        msgFlag = flag;
    }

    public void onNewMsgReceive(Message msg) {
        if (msg == null) {
            LogUtil.warn(TAG, "onNewMsgReceive->msg is null", msg);
            return;
        }

        onNewMsg(msg);
    }

    public void handleIntent(Intent intent) {
        // Extras are checked in the order shown, and only the first one present is handled.
        // Removing it afterwards keeps a later call with the same intent from sending it again.
        if (intent.hasExtra("extra_msg_content")) {
            Serializable content = intent.getSerializableExtra("extra_msg_content");
            Message message = MessageHelper.buildChatMessage(session, content);
            if (message != null) {
                sendMsg(message);
            } else {
                LogUtil.info(TAG, "handleMessageToSend->build failure");
            }
            intent.removeExtra("extra_msg_content");

        } else if (intent.hasExtra("extra_media_content")) {
            MediaContent mediaContent = (MediaContent) intent.getSerializableExtra("extra_media_content");
            sendMediaContent(mediaContent);
            intent.removeExtra("extra_media_content");

        } else if (intent.hasExtra("extra_media_content_list")) {
            List<MediaContent> mediaContentList = (List<MediaContent>) intent.getSerializableExtra("extra_media_content_list");
            for (MediaContent content : mediaContentList) {
                sendMediaContent(content);
                LogUtil.debug(TAG, "onNewIntent->media = %s", content.toString());
            }
            intent.removeExtra("extra_media_content_list");

        } else if (intent.hasExtra("extra_msg_content_list")) {
            List<Parcelable> list = intent.getParcelableArrayListExtra("extra_msg_content_list");
            // An empty or missing list sends nothing. Otherwise each entry is built into its own
            // media message, in list order.
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            for (Object o : list) {
                sendMsg(MediaMessageBuilder.getInstance().build(session, o));
            }
        }
    }

    public void sendEmoji(EmojiContent content) {
        sendMsg(EmojiMessageBuilder.getInstance().build(session, content));
    }

    /**
     * The send methods here all pass through this method. A null message, such as one from a
     * failed build, is logged and ignored.
     */
    public void sendMsg(Message msg) {
        if (msg == null) {
            LogUtil.error(TAG, "sendMsg->Invalid msg null");
            return;
        }

        // A non-negative msgFlag overrides the message's unread count. For example, after
        // setMsgFlag(0), every sent message gets unReadCount 0.
        if (msgFlag >= 0) {
            msg.unReadCount = msgFlag;
        }

        // The database save runs on the default executor, so the listener below hears of the
        // message before it has been saved or sent.
        new SendMsgTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor, msg);

        if (listener != null) {
            listener.onMessageSend(msg);
        }
    }

    @Override
    public void onMediaDownload(MediaContent mediaContent) {
        sendMediaContent(mediaContent);
    }

    @Override
    public void onApiTextSelected(APITextContent apiTextContent) {
    }

    public void onFTStateMsgReceive(Message msg) {
        LogUtil.debug(TAG, "onFTStateMsgReceive->ft:%s", msg);

        // Each file-transfer state message is read for a user id and a task id. For a stop message
        // with flag 1 the recipient's id is taken; otherwise the sender's id is taken.
        if (msg.protocolId == FileTransmissionMessageId.TransReceive.getValue()) {
            FileTransmissionReceiveContent contentx = (FileTransmissionReceiveContent) msg.content;
            int userId = msg.to.userID;
            long seq = contentx.sendTaskId;

        } else if (msg.protocolId == FileTransmissionMessageId.TransReject.getValue()) {
            FileTransmissionRejectContent contentx = (FileTransmissionRejectContent) msg.content;
            int userId = msg.to.userID;
            long seq = contentx.taskId;

        } else if (msg.protocolId == FileTransmissionMessageId.TransStop.getValue()) {
            FileTransmissionStopContent contentx = (FileTransmissionStopContent) msg.content;
            JID jid = (contentx.flag == 1) ? msg.to : msg.from;
            int userId = jid.userID;

            long seq = contentx.sendTaskId;
        }
    }

    public MessageHandler getUiHandler() {
        return uiHandler;
    }

    @Override
    public void onMediaSave(MediaContent mediaContent) {
        sendMediaContent(mediaContent);
    }

    @Override
    public void onTextShared(TextContent text, List<JID> atList) {
        sendText(text, atList);
    }

    @Override
    public void onEmojiSelected(EmojiContent emoji) {
        sendEmoji(emoji);
    }

    /**
     * Dispatches on the ack's protocolId. AckSent, AckRead and AckPlay update the matching list
     * item, and AckReceived changes nothing.
     */
    public void onAckMsgReceive(Message msg) {
        LogUtil.debug(TAG, "onAckMsgReceive->ack: %s", msg);

        long key;
        if (msg.protocolId == AckMessageID.AckSent.getValue()) {
            // The session takes the ack's conversation id only if the session has none yet and the
            // ack carries a positive one.
            if (msg.conversation > 0 && session.conversation <= 0) {
                session.conversation = msg.conversation;
            }

            int userId = SessionManager3.getInstance().getUserId();
            // user id in the high 32 bits, message id in the low 32 bits
            key = (((long) userId) << 32) | msg.id;

            // A sent ack refers to one of our own messages, so the message is looked up by its id
            // together with the current user's id.
            IMMessage msgx = adapter.findMessage(msg.id, userId);
            if (msgx != null) {
                // State 2 is set, and the ack's seq and timestamp replace the local ones. The
                // conversation is filled in only when it is missing.
                msgx.state = 2;
                if (msgx.conversation <= 0) {
                    msgx.conversation = msg.conversation;
                }
                msgx.seq = msg.seq;
                msgx.timestamp = msg.timestamp;
            } else {
                // Casting key to int keeps only the low 32 bits, so the log shows msg.id. For user
                // 7 and id 5 the key is 30064771077, and 5 is logged.
                LogUtil.error(TAG, "onAckMsgReceive->msg not found, msgId = %d", (int) key);
            }

            // The sent update is posted with the combined key even when no item was found, and
            // then the whole list is refreshed.
            uiHandler.obtainMessage(UI_UPDATE_SENT, key).sendToTarget();
            adapter.notifyDataSetChanged();

        } else if (msg.protocolId == AckMessageID.AckReceived.getValue()) {

        } else if (msg.protocolId == AckMessageID.AckRead.getValue()) {
            // Read acks look up the item by the ack's seq, while the log line prints msg.id.
            Message msgx = adapter.findMessageById(msg.seq);
            if (msgx == null) {
                LogUtil.info(TAG, "onAckMsgReceive->not found msg by msgId = %d", msg.id);
                return;
            }

            // Audio items move to state 5, and the play icon of their view holder is hidden; the
            // holder key is built from the stored message's sender id. Other items move to state
            // 4.
            if (msgx.isAudioMedia()) {
                msgx.state = 5;
                key = (((long) msgx.from.userID) << 32) | msg.id;
                MsgItemUtil.MsgViewHolderBase viewHolder = adapter.createItem(key);
                if (viewHolder instanceof VoiceMsgHolder) {
                    ((VoiceMsgHolder) viewHolder).playIcon.setVisibility(View.GONE);
                    LogUtil.info(TAG, "onAckReadReceive->update voice state to read, seq = %d", msgx.seq);
                } else {
                    LogUtil.error(TAG, "onAckReadReceive->unknown viewHolder type:%s", viewHolder);
                }
            } else {
                msgx.state = 4;
            }

        } else if (msg.protocolId == AckMessageID.AckPlay.getValue()) {
            Message msgx = adapter.findMessageById(msg.seq);
            if (msgx == null) {
                LogUtil.info(TAG, "onAckMsgReceive->not found msg by msgId = %d", msg.id);
                return;
            }

            // A play ack affects only audio items, in the same way as a read ack. Other items keep
            // their state.
            if (msgx.isAudioMedia()) {
                msgx.state = 5;
                key = (((long) msgx.from.userID) << 32) | msg.id;
                MsgItemUtil.MsgViewHolderBase viewHolder = adapter.createItem(key);
                if (viewHolder instanceof VoiceMsgHolder) {
                    ((VoiceMsgHolder) viewHolder).playIcon.setVisibility(View.GONE);
                    LogUtil.info(TAG, "onAckReadReceive->update voice state to read, seq = %d", msgx.seq);
                } else {
                    LogUtil.error(TAG, "onAckReadReceive->unknown viewHolder type:%s", viewHolder);
                }
            }
        }
    }

    /**
     * Call this when done with the session. Otherwise the handler stays registered in
     * JobHandlerManager under the session id.
     */
    public void clear() {
        LogUtil.debug(TAG, "clear");
        if (uiHandler != null) {
            JobHandlerManager.getInstance().removeJobHandler(session.sessionId);
            uiHandler.clear();
        }
    }

    public void setListener(MessageSendListener listener) {
        // Only one listener is held. A later call replaces it, and null turns notification off.
        this.listener = listener;
    }

    public interface MessageSendListener {
        void onMessageSend(Message msg);
    }
}
