/*
 * Maps calendar share messages between an IMMessage and the confShare field of a UcMessageBody,
 * keyed only on protocolType; protocolId is never read.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.CalendarMessageType;
import com.sellelor.imlib.thrift.ConfShareContent;
import com.sellelor.imlib.thrift.UcMessageBody;

public class CalendarCodec implements MessageCodec {
    private final static String logTag = "j";
    private static class CalendarCodecHolder {
        public static final CalendarCodec instance = new CalendarCodec();
    }

    public static CalendarCodec getInstance() {
        return CalendarCodecHolder.instance;
    }

    private CalendarCodec(){

    }

    @Override
    public void parseContent(IMMessage message, UcMessageBody body, byte[] userFlag) {
        // A recognised share sets content, field id and syncUserIds for both sender and recipient.
        // It does not assign visible, so the message keeps the visibility it already had; only
        // unknown types are hidden.
        if (message.protocolType== CalendarMessageType.CalendarShareType.getValue()) {
            message.content=body.confShare;
            message.contentFieldId=UcMessageBody._Fields.CONF_SHARE.getThriftFieldId();
            message.syncUserIds = new int[]{message.from.userID, message.to.userID};
        } else {
            LogUtil.w(logTag,"parseContent->Unknown msg type: %s",message);
            message.visible=false;
        }
    }

    @Override
    public  UcMessageBody packContent(IMMessage message){
        UcMessageBody body = new UcMessageBody();

        // The field is assigned directly and its isSet flag raised; content that is not a
        // ConfShareContent throws ClassCastException.
        if (message.protocolType == CalendarMessageType.CalendarShareType.getValue()) {
            body.confShare = (ConfShareContent) message.content;
            body.setConfShareIsSet(true);
        } else {
            LogUtil.w(logTag, "packContent->Unknown msg type %s", message);
            return null;
        }
        return body;
    }
}
