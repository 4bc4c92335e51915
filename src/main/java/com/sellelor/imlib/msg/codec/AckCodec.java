/*
 * Maps acknowledgement messages between an IMMessage and a UcMessageBody, choosing the body field
 * first by protocolType and then by protocolId. parseContent copies the matching body field into
 * message.content, records its thrift field id in contentFieldId and hides the message.
 * packContent does the reverse by casting message.content into a new body. One shared instance is
 * reached through getInstance, and it keeps no per-message state, so calls need no particular
 * order.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.imlib.thrift.AckMessageType;
import com.sellelor.imlib.thrift.AckPlay;
import com.sellelor.imlib.thrift.AckRead;
import com.sellelor.imlib.thrift.AckReceived;
import com.sellelor.imlib.thrift.AckSent;
import com.sellelor.imlib.thrift.BatchAckRead;
import com.sellelor.imlib.thrift.UcMessageBody;

public class AckCodec implements MessageCodec {
    private final static String logTag = "b";
    /**
     * Holder class: the JVM creates the instance when getInstance first touches this class, and
     * class initialization runs only once, even across threads.
     */
    private static class AckCodecHolder {
        public static final AckCodec instance = new AckCodec();
    }
    public static AckCodec getInstance() {
        return AckCodecHolder.instance;
    }

    /**
     * Used only for DefaultType, where protocolId picks one of four ack fields. Each branch
     * assigns the field directly and then raises its isSet flag. A content object of the wrong
     * class throws ClassCastException. An unknown id logs and returns null, and packContent passes
     * that null back.
     */
    private UcMessageBody packAckContent(IMMessage message) {
        UcMessageBody body = new UcMessageBody();
        if (message.protocolId == AckMessageID.AckRead.getValue()) {
            body.ackRead = (AckRead) message.content;
            body.setAckReadIsSet(true);
        } else if (message.protocolId == AckMessageID.AckReceived.getValue()) {
            body.ackReceived = (AckReceived) message.content;
            body.setAckReceivedIsSet(true);
        } else if (message.protocolId == AckMessageID.AckSent.getValue()) {
            body.ackSent = (AckSent) message.content;
            body.setAckSentIsSet(true);
        } else if (message.protocolId == AckMessageID.AckPlay.getValue()) {
            body.ackPlay = (AckPlay) message.content;
            body.setAckPlayIsSet(true);
        } else {
            LogUtil.w(logTag, "parseContent->Unknown msg type %s", message);
            return null;
        }
        return body;
    }

    /**
     * There is no protocolId check: under BatchAckType the content is always cast to BatchAckRead.
     */
    private UcMessageBody packBatchAckContent(IMMessage message) {
        UcMessageBody body = new UcMessageBody();
        body.batchAckRead = (BatchAckRead) message.content;
        body.setBatchAckReadIsSet(true);
        return body;
    }

    private AckCodec(){

    }
    /**
     * userFlag is not read. Every branch ends with visible set to false, and so does an unknown
     * type, so no ack is shown through this codec.
     */
    @Override
    public void parseContent(IMMessage message, UcMessageBody body, byte[] userFlag) {
        if (message.protocolType== AckMessageType.DefaultType.getValue()) {
            parseAckContent(message, body);
        } else if (message.protocolType==AckMessageType.BatchAckType.getValue()) {
            parseBatchAckContent(message, body);
        } else if (message.protocolType==AckMessageType.ConvBatchAckType.getValue()) {
            parseConvAckContent(message,body);
        } else {
            LogUtil.w(logTag,"parseContent->Unknown msg type %s",message);
            message.visible =false;
        }
    }

    /**
     * Conversation batch acks are only decoded here; packContent has no branch for
     * ConvBatchAckType and returns null for them.
     */
    private void parseConvAckContent(IMMessage message, UcMessageBody body) {
        message.content = body.convAckRead;
        message.contentFieldId=UcMessageBody._Fields.CONV_ACK_READ.getThriftFieldId();
        message.visible =false;
    }

    /**
     * Only DefaultType and BatchAckType can be packed. Every other type logs and returns null, so
     * callers must handle a null body.
     */
    @Override
    public UcMessageBody packContent(IMMessage message) {
        if (message.protocolType== AckMessageType.DefaultType.getValue()) {
            return packAckContent(message);
        } else if (message.protocolType==AckMessageType.BatchAckType.getValue()) {
            return packBatchAckContent(message);
        } else {
            LogUtil.w(logTag,"parseContent->Unknown msg type %s",message);
            return null;
        }
    }
    /**
     * An unrecognised protocolId leaves content and contentFieldId with their earlier values. The
     * assignment after the chain runs for every id, so each outcome leaves the message hidden.
     */
    private void parseAckContent(IMMessage message, UcMessageBody body) {
        if (message.protocolId==AckMessageID.AckRead.getValue()) {
            message.content = body.ackRead;
            message.contentFieldId = UcMessageBody._Fields.ACK_READ.getThriftFieldId();
        } else if (message.protocolId==AckMessageID.AckReceived.getValue()) {
            message.content = body.ackReceived;
            message.contentFieldId =UcMessageBody._Fields.ACK_RECEIVED.getThriftFieldId();
        } else if (message.protocolId==AckMessageID.AckSent.getValue()) {
            message.content = body.ackSent;
            message.contentFieldId = UcMessageBody._Fields.ACK_SENT.getThriftFieldId();
        } else if (message.protocolId==AckMessageID.AckPlay.getValue()) {
            message.content = body.ackPlay;
            message.contentFieldId = UcMessageBody._Fields.ACK_PLAY.getThriftFieldId();
        } else {
            LogUtil.w(logTag,"parseContent->Unknown msg type %s",message);
            message.visible =false;
        }
        message.visible =false;
    }

    private void parseBatchAckContent(IMMessage message, UcMessageBody body) {
        message.content = body.batchAckRead;
        message.contentFieldId = UcMessageBody._Fields.BATCH_ACK_READ.getThriftFieldId();
        message.visible =false;
    }

}
