/*
 * Filters real-time audio chat messages. Default, group and discussion audio messages go to
 * processAudioMessage, which returns null, so they are not delivered. Unfamiliar-caller call
 * records pass through unchanged to the base class for delivery, and any other type is dropped.
 */
package com.sellelor.uc.chat.processor;

import com.sellelor.imlib.thrift.AudioChatMessageType;
import com.sellelor.uc.biz.call.CallRecord;
import com.sellelor.uc.biz.msgmgr.Message;

/**
 * 语音实时消息处理者
 */
public class AudioChatMessageHandler extends BaseMessageHandler {

    /**
     * Returns the single instance, created lazily when the holder class is first loaded.
     */
    public static AudioChatMessageHandler getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * InstanceHolder
     */
    private static class InstanceHolder{
        private static final AudioChatMessageHandler INSTANCE=new AudioChatMessageHandler();
        private static final CallRecord callRecord = new CallRecord();

    }

    @Override
    protected Message processMessage(Message message) {
        if (message.protocolType == AudioChatMessageType.DefaultType.getValue() ||
                message.protocolType == AudioChatMessageType.GroupType.getValue() ||
                message.protocolType == AudioChatMessageType.DiscussionType.getValue()) {
            return processAudioMessage(message);
        } else if (message.protocolType == AudioChatMessageType.AudioUnfamiliarCallRecord.getValue()) { ///不认识的来电记录
            return message;
        }
        return null;
    }

    /**
     * 实时语音消息处理，不向后分发
     *
     * @param message
     */
    private Message processAudioMessage(Message message) {
        return null;
    }
}
