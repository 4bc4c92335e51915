/*
 * Decodes and encodes wbContent bodies. Parsing accepts only the default type and always marks the
 * result invalid, while packing casts msg.content into a new body for any type.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.TimeNewsMessageType;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.WBMessageContent;

public class WbMessageHandler implements MessageCodec {
    private static final String TAG = "F";

    public static WbMessageHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private WbMessageHandler() {}

    @Override
    public void parseContent(IMMessage msg, UcMessageBody body, byte[] bytes) {
        if (msg.protocolType == TimeNewsMessageType.DefaultType.getValue()) {
            fillWbMessage(msg, body);
        } else {
            // Unknown types leave content unset and only clear valid.
            LogUtil.w(TAG, "parseContent->Unknown msg type %s", msg);
            msg.valid = false;
        }
    }

    @Override
    public UcMessageBody packContent(IMMessage msg) {
        UcMessageBody body = new UcMessageBody();
        // Throws ClassCastException when msg.content is not a WBMessageContent; protocolType is
        // not checked here.
        body.setWbContent((WBMessageContent)msg.content);
        return body;
    }

    /**
     * 填充消息内容
     */
    public void fillWbMessage(IMMessage msg, UcMessageBody body) {
        msg.content = body.wbContent; //填充消息内容
        msg.valid = false;
        msg.contentFieldId = UcMessageBody._Fields.WB_CONTENT.getThriftFieldId();
        // Needs non-null msg.from and msg.to; fieldIds holds the sender and receiver user ids in
        // that order.
        msg.fieldIds = new int[]{msg.from.userID, msg.to.userID};
    }

    private static class SingletonHolder {
        public static final WbMessageHandler INSTANCE = new WbMessageHandler();
    }
}
