/*
 * Translates file-transfer messages between IMMessage and UcMessageBody, for the single
 * protocolType DefaultType only. The body field is chosen by protocolId: invite, receive, reject
 * or stop. Parsing copies that field and its Thrift field id into the message and records the
 * sender and recipient as related users. It silences every message except an invite from another
 * user, which keeps the needNotify value it already had. Packing builds a body with the matching
 * field marked set, casting msg.content to its expected type. One instance is shared through a
 * lazily loaded holder class.
 */
package com.sellelor.imlib.msg.codec;

import app.im.session.ImSession;
import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.FileTransmissionInviteContent;
import com.sellelor.imlib.thrift.FileTransmissionMessageId;
import com.sellelor.imlib.thrift.FileTransmissionMessageType;
import com.sellelor.imlib.thrift.FileTransmissionReceiveContent;
import com.sellelor.imlib.thrift.FileTransmissionRejectContent;
import com.sellelor.imlib.thrift.FileTransmissionStopContent;
import com.sellelor.imlib.thrift.UcMessageBody;

/**
 * Description：文件传输消息解析器
 */
public class FileTransmissionCodec implements MessageCodec {
    /**
     * Log tag for every warning this codec writes.
     */
    private static final String TAG = "p";

    private FileTransmissionCodec() {}

    /**
     * Uses the holder idiom: the instance is created on the first call, and class initialisation
     * makes that thread-safe.
     */
    public static FileTransmissionCodec getInstance() {
        return FileTransCodecHolder.INSTANCE;
    }

    private static class FileTransCodecHolder {
        public static final FileTransmissionCodec INSTANCE = new FileTransmissionCodec();
    }

    @Override
    public void parseContent(IMMessage imMessage, UcMessageBody content, byte[] extArr) {
        // Any other protocolType is rejected before relatedUserIds is touched.
        if (imMessage.protocolType != FileTransmissionMessageType.DefaultType.getValue()) {
            LogUtil.w(TAG, "parseContent->Unknown msg type %s", imMessage);
            imMessage.needNotify = false;
            return;
        }
        // Set for every DefaultType message, including one whose protocolId turns out to be
        // unknown.
        imMessage.relatedUserIds = new int[]{imMessage.from.userID, imMessage.to.userID};

        int selfId = ImSession.instance.getUserId();

        if (imMessage.protocolId == FileTransmissionMessageId.TransInvite.getValue()) {
            imMessage.content = content.transInvite;
            imMessage.contentFieldId = UcMessageBody._Fields.TRANS_INVITE.getThriftFieldId();
            // An invite sent by the current user is silenced. One from another user keeps whatever
            // needNotify value it had.
            if (imMessage.from.userID == selfId) {
                imMessage.needNotify = false;
            }
        } else if (imMessage.protocolId == FileTransmissionMessageId.TransReceive.getValue()) {
            imMessage.content = content.transReceive;
            imMessage.contentFieldId = UcMessageBody._Fields.TRANS_RECEIVE.getThriftFieldId();
            imMessage.needNotify = false;
        } else if (imMessage.protocolId == FileTransmissionMessageId.TransReject.getValue()) {
            imMessage.content = content.transReject;
            imMessage.contentFieldId = UcMessageBody._Fields.TRANS_REJECT.getThriftFieldId();
            imMessage.needNotify = false;
        } else if (imMessage.protocolId == FileTransmissionMessageId.TransStop.getValue()) {
            imMessage.content = content.transStop;
            imMessage.contentFieldId = UcMessageBody._Fields.TRANS_STOP.getThriftFieldId();
            imMessage.needNotify = false;
        } else {
            // An unknown protocolId still carries the related users set above but gets no content.
            LogUtil.w(TAG, "parseContent->Unknown msg type %s", imMessage);
            imMessage.needNotify = false;
        }
    }

    /**
     * ucMessageBody stays null for a non-DefaultType message, so both an unknown type and an
     * unknown protocolId return null. In the first case the null is returned only after the log
     * call below.
     */
    @Override
    public UcMessageBody packContent(IMMessage imMessage) {
        UcMessageBody ucMessageBody = null;
        if (imMessage.protocolType == FileTransmissionMessageType.DefaultType.getValue()) {
            ucMessageBody = new UcMessageBody();
            if (imMessage.protocolId == FileTransmissionMessageId.TransInvite.getValue()) {
                // The casts require msg.content to hold the Thrift type that matches protocolId,
                // or they throw ClassCastException.
                ucMessageBody.transInvite = (FileTransmissionInviteContent) imMessage.content;
                ucMessageBody.setTransInviteIsSet(true);
            } else if (imMessage.protocolId == FileTransmissionMessageId.TransReceive.getValue()) {
                ucMessageBody.transReceive = (FileTransmissionReceiveContent) imMessage.content;
                ucMessageBody.setTransReceiveIsSet(true);
            } else if (imMessage.protocolId == FileTransmissionMessageId.TransReject.getValue()) {
                ucMessageBody.transReject = (FileTransmissionRejectContent) imMessage.content;
                ucMessageBody.setTransRejectIsSet(true);
            } else if (imMessage.protocolId == FileTransmissionMessageId.TransStop.getValue()) {
                ucMessageBody.transStop = (FileTransmissionStopContent) imMessage.content;
                ucMessageBody.setTransStopIsSet(true);
            } else {
                LogUtil.w(TAG, "parseContent->Unknown msg type %s", imMessage);
                return null;
            }
        } else {
            LogUtil.w(TAG, "parseContent->Unknown msg type %s", imMessage);
        }
        return ucMessageBody;
    }
}
