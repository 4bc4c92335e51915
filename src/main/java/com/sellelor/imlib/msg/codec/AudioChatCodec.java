/*
 * Maps voice-call messages between an IMMessage and a UcMessageBody. protocolType chooses one of
 * two id tables. DefaultType, DiscussionType and GroupType use the live-call ids in
 * AudioChatMessageId, while AudioCallRecord and AudioUnfamiliarCallRecord use the call-record ids
 * in AudioCallMessageId. parseContent fills content, contentFieldId and visibility, then sets
 * syncUserIds to the users whose devices receive the update. packContent casts message.content
 * into the matching field of a new body. The single shared instance holds no per-message state.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.AudioBlockCallContent;
import com.sellelor.imlib.thrift.AudioCallMessageId;
import com.sellelor.imlib.thrift.AudioCancelCallContent;
import com.sellelor.imlib.thrift.AudioChatMessageId;
import com.sellelor.imlib.thrift.AudioChatMessageType;
import com.sellelor.imlib.thrift.AudioInviteContent;
import com.sellelor.imlib.thrift.AudioReceiveContent;
import com.sellelor.imlib.thrift.AudioRecentCallContent;
import com.sellelor.imlib.thrift.AudioRejectCallContent;
import com.sellelor.imlib.thrift.AudioRejectContent;
import com.sellelor.imlib.thrift.AudioStopContent;
import com.sellelor.imlib.thrift.UcMessageBody;

public class AudioChatCodec implements MessageCodec {
    private final static String logTag = "h";
    /**
     * Holder class; the JVM creates the instance once, on the first getInstance call.
     */
    private static class AudioChatCodecHolder {
        public static final AudioChatCodec instance = new AudioChatCodec();
    }
    public static AudioChatCodec getInstance() {
        return AudioChatCodecHolder.instance;
    }


    /**
     * 封装语音通话场景所有的msg type
     */
    private UcMessageBody packAudioChatContent(IMMessage message) {
        // Eight live-call ids are recognised, each set through its setter. The block, recent and
        // reject-call ids write callBlock, callRecent and callReject, the same fields
        // packCallRecordContent fills. An unknown id logs and returns null, and content of the
        // wrong class throws ClassCastException.
        UcMessageBody body = new UcMessageBody();
        if (message.protocolId == AudioChatMessageId.AudioInvite.getValue()) {
            body.setAudioInvite((AudioInviteContent)message.content);
        } else if (message.protocolId == AudioChatMessageId.AudioReceive.getValue()) {
            body.setAudioReceive((AudioReceiveContent)message.content);
        } else if (message.protocolId == AudioChatMessageId.AudioReject.getValue()) {
            body.setAudioReject((AudioRejectContent)message.content);
        } else if (message.protocolId == AudioChatMessageId.AudioStop.getValue()) {
            body.setAudioStop((AudioStopContent) message.content);
        } else if (message.protocolId == AudioChatMessageId.AudioCancelCall.getValue()) {
            body.setCallCancel((AudioCancelCallContent)message.content);
        } else if (message.protocolId == AudioChatMessageId.AudioBlockCall.getValue()) {
            body.setCallBlock((AudioBlockCallContent)message.content);
        } else if (message.protocolId == AudioChatMessageId.AudioRecentCall.getValue()) {
            body.setCallRecent((AudioRecentCallContent)message.content);
        } else if (message.protocolId == AudioChatMessageId.AudioRejectCall.getValue()) {
            body.setCallReject((AudioRejectCallContent)message.content);
        } else {
            LogUtil.w(logTag, "packAudioChatContent->Unknown msg type %s", message);
            return null;
        }
        return body;
    }

    /**
     * 封装通话记录消息内容
     */

    private UcMessageBody packCallRecordContent(IMMessage message) {
        // Only the recent, reject and block ids from AudioCallMessageId are accepted; any other id
        // logs and returns null.
        UcMessageBody body = new UcMessageBody();

        if (message.protocolId == AudioCallMessageId.AudioRecentCall.getValue()) {
            body.setCallRecent((AudioRecentCallContent)message.content);
        } else if (message.protocolId == AudioCallMessageId.AudioRejectCall.getValue()) {
            body.setCallReject((AudioRejectCallContent)message.content);
        } else if (message.protocolId == AudioCallMessageId.AudioBlockCall.getValue()) {
            body.setCallBlock((AudioBlockCallContent)message.content);
        } else {
            LogUtil.w(logTag, "packCallRecordContent->unknown msg type %s", message);
            return null;
        }
        return body;
    }

    private AudioChatCodec(){

    }

    /**
     * 解析消息实体内容
     */
    @Override
    public void parseContent(IMMessage message, UcMessageBody body, byte[] userFlag) {
        // userFlag is not read. The discussion and group types share the live-call parser with
        // DefaultType, and the unfamiliar record type shares the record parser, so each pair
        // differs only in protocolType. An unknown type hides the message and leaves syncUserIds
        // untouched.
        if (message.protocolType == AudioChatMessageType.DefaultType.getValue()) {
            parseAudioChatContent(message,body);
        } else if (message.protocolType == AudioChatMessageType.AudioCallRecord.getValue()) {
            parseCallRecordContent(message,body);
        } else if (message.protocolType == AudioChatMessageType.AudioUnfamiliarCallRecord.getValue()) {
            parseCallRecordContent(message,body);
        } else if (message.protocolType == AudioChatMessageType.DiscussionType.getValue()) {
            parseAudioChatContent(message,body);
        } else if (message.protocolType == AudioChatMessageType.GroupType.getValue()) {
            parseAudioChatContent(message,body);
        } else {
            LogUtil.w(logTag,"parseContent->Unknown msg type %s",message);
            message.visible =false;
        }
    }

    /**
     * Routes exactly as parseContent does, so a type packs from the same id table it parses with.
     * Unknown types log and return null, and callers must handle that.
     */
    @Override
    public UcMessageBody packContent(IMMessage message) {
        if (message.protocolType == AudioChatMessageType.DefaultType.getValue()) {
            return packAudioChatContent(message);
        } else if (message.protocolType == AudioChatMessageType.AudioCallRecord.getValue()) {
            return packCallRecordContent(message);
        } else if (message.protocolType == AudioChatMessageType.AudioUnfamiliarCallRecord.getValue()) {
            return packCallRecordContent(message);
        } else if (message.protocolType == AudioChatMessageType.DiscussionType.getValue()) {
            return packAudioChatContent(message);
        } else if (message.protocolType == AudioChatMessageType.GroupType.getValue()) {
            return packAudioChatContent(message);
        } else {
            LogUtil.w(logTag,"packContent->Unknown msg type %s",message);
            return null;
        }
    }

    /**
     * All three recognised record messages are visible. An unknown id hides the message and
     * returns before the sync step, so syncUserIds keeps its earlier value.
     */
    private void parseCallRecordContent(IMMessage message, UcMessageBody body) {

        if (message.protocolId == AudioCallMessageId.AudioBlockCall.getValue()) {
            message.content = body.callBlock;
            message.contentFieldId = UcMessageBody._Fields.CALL_BLOCK.getThriftFieldId();
            message.visible =true;
        } else if (message.protocolId == AudioCallMessageId.AudioRecentCall.getValue()) {
            message.content = body.callRecent;
            message.contentFieldId = UcMessageBody._Fields.CALL_RECENT.getThriftFieldId();
            message.visible =true;
        } else if (message.protocolId == AudioCallMessageId.AudioRejectCall.getValue()) {
            message.content = body.callReject;
            message.contentFieldId = UcMessageBody._Fields.CALL_REJECT.getThriftFieldId();
            message.visible =true;
        } else {
            LogUtil.w(logTag, "parseCallRecordContent->Unknown msg type %s", message);
            message.visible =false;
            return;
        }

        // isGroupMessage, not protocolType, decides the sync list. A one-to-one record from user 5
        // to user 9 yields syncUserIds {5, 9}. Here message.to must be non-null, or reading its
        // userID throws NullPointerException.
        if (message.isGroupMessage()) {
            message.syncUserIds = new int[]{message.from.userID};// 群呼通知消息仅需要对自己的其它设备更新记录
        } else {
            message.syncUserIds = new int[]{message.from.userID, message.to.userID};
        }
    }

    /**
     * Live-call signalling stays hidden, except AudioRecentCall, the only id here that sets
     * visible to true. Block and reject calls decode into the same fields as in the record path
     * but are hidden in this one.
     */
    private void parseAudioChatContent(IMMessage message, UcMessageBody body) {

        if (message.protocolId == AudioChatMessageId.AudioInvite.getValue()) {
            message.content = body.audioInvite;
            message.contentFieldId = UcMessageBody._Fields.AUDIO_INVITE.getThriftFieldId();
            message.visible =false;
        } else if (message.protocolId == AudioChatMessageId.AudioReceive.getValue()) {
            message.content = body.audioReceive;
            message.contentFieldId = UcMessageBody._Fields.AUDIO_RECEIVE.getThriftFieldId();
            message.visible =false;
        } else if (message.protocolId == AudioChatMessageId.AudioReject.getValue()) {
            message.content = body.audioReject;
            message.contentFieldId = UcMessageBody._Fields.AUDIO_REJECT.getThriftFieldId();
            message.visible =false;
        } else if (message.protocolId == AudioChatMessageId.AudioStop.getValue()) {
            message.content = body.audioStop;
            message.contentFieldId = UcMessageBody._Fields.AUDIO_STOP.getThriftFieldId();
            message.visible =false;
        } else if (message.protocolId == AudioChatMessageId.AudioCancelCall.getValue()) {
            message.content = body.callCancel;
            message.contentFieldId = UcMessageBody._Fields.CALL_CANCEL.getThriftFieldId();
            message.visible =false;
        } else if (message.protocolId == AudioChatMessageId.AudioBlockCall.getValue()) {
            message.content = body.callBlock;  // xxx(对方)在忙
            message.contentFieldId = UcMessageBody._Fields.CALL_BLOCK.getThriftFieldId();
            message.visible =false;
        } else if (message.protocolId == AudioChatMessageId.AudioRecentCall.getValue()) {
            message.content = body.callRecent;
            message.contentFieldId = UcMessageBody._Fields.CALL_RECENT.getThriftFieldId();
            message.visible =true;
        } else if (message.protocolId == AudioChatMessageId.AudioRejectCall.getValue()) {
            message.content = body.callReject;// xxx(对方)拒绝了语音通话
            message.contentFieldId = UcMessageBody._Fields.CALL_REJECT.getThriftFieldId();
            message.visible =false;
        } else {
            // Returning here skips the sync step, so an unrecognised id never changes syncUserIds.
            LogUtil.w(logTag, "parseAudioChatContent->Unknown msg type %s", message);
            message.visible =false;
            return;
        }

        // Same rule as the record path. A group message from user 5 syncs only to {5}, while a
        // direct message from 5 to 9 syncs to {5, 9}.
        if (message.isGroupMessage()) {
            message.syncUserIds = new int[]{message.from.userID};// 群呼通知消息仅需要对自己的其它设备更新记录
        } else {
            message.syncUserIds = new int[]{message.from.userID, message.to.userID};
        }
    }
}
