/*
 * Decodes room administration and room application messages into an IMMessage, choosing the body
 * member by protocolType; packing is not supported and returns null.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.RoomManagementMessageType;
import com.sellelor.imlib.thrift.UcMessageBody;

public class RoomManagementContentCodec implements MessageCodec {

    private static RoomManagementContentCodec instance;
    private RoomManagementContentCodec() {
        // prevent instantiation
    }
    /**
     * Creates the instance when the field is still null and returns the stored one on later calls.
     */
    public static RoomManagementContentCodec getInstance() {
        if (instance == null) {
            instance = new RoomManagementContentCodec();
        }
        return instance;
    }

    /**
     * A matching type sets content, field id and valid true. Any other protocolType returns
     * without touching msg, so its validity and content stay as the caller left them; protocolId
     * is not consulted.
     */
    @Override
    public void parseContent(IMMessage msg, UcMessageBody body, byte[] byteBody) {
        if (msg.protocolType == RoomManagementMessageType.AdminType.getValue()) {
            msg.content = body.getRoomAdmin();
            msg.contentFieldId = UcMessageBody._Fields.ROOM_ADMIN.getThriftFieldId();
            msg.valid = true;
        } else if (msg.protocolType == RoomManagementMessageType.RoomType.getValue()) {
            msg.content = body.getRoomApply();
            msg.contentFieldId = UcMessageBody._Fields.ROOM_APPLY.getThriftFieldId();
            msg.valid = true;
        }
    }

    @Override
    public UcMessageBody packContent(IMMessage msg) {
        return null;
    }

}
