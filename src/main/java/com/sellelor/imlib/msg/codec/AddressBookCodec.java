/*
 * Converts address-book messages (contact add, contact delete and card update) between an
 * IMMessage and a UcMessageBody. protocolType picks relation update or card update, and for
 * relation updates protocolId picks add or delete. parseContent fills content and contentFieldId
 * and hides the message. packContent builds a new body through its setters.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.AddressBookMessageType;
import com.sellelor.imlib.thrift.CardUpdateContent;
import com.sellelor.imlib.thrift.ContacterAddContent;
import com.sellelor.imlib.thrift.ContacterDelContent;
import com.sellelor.imlib.thrift.ContacterRelationUpdateMessageId;
import com.sellelor.imlib.thrift.UcMessageBody;

public class AddressBookCodec implements MessageCodec {
    private final static String logTag = "d";
    private static class AddressBookCodecHolder {
        public static final AddressBookCodec instance = new AddressBookCodec();
    }
    public static AddressBookCodec getInstance() {
        return AddressBookCodecHolder.instance;
    }
    private AddressBookCodec(){

    }
    @Override
    public void parseContent(IMMessage message, UcMessageBody body, byte[] userFlag) {

        // Every branch, including both unknown paths, sets visible to false, so none of these
        // messages is shown. An unknown type or id leaves content and contentFieldId untouched.
        if (message.protocolType == AddressBookMessageType.ContacterRelationUpdateMsg.getValue()) {
            if (message.protocolId == ContacterRelationUpdateMessageId.ContacterAdd.getValue()) {
                message.content = body.contacterAdd;
                message.contentFieldId = UcMessageBody._Fields.CONTACTER_ADD.getThriftFieldId();
                message.visible =false;
            } else if (message.protocolId == ContacterRelationUpdateMessageId.ContacterDel.getValue()) {
                message.content = body.contacterDel;
                message.contentFieldId = UcMessageBody._Fields.CONTACTER_DEL.getThriftFieldId();
                message.visible =false;
            } else {
                LogUtil.w(logTag, "parseContent->Unknown msg type %s", message);
                message.visible =false;
            }
        } else if (message.protocolType == AddressBookMessageType.CardUpdateMsg.getValue()) {
            // Card updates have no protocolId check: any id under CardUpdateMsg reads
            // body.cardUpdate.
            message.content = body.cardUpdate;
            message.contentFieldId = UcMessageBody._Fields.CARD_UPDATE.getThriftFieldId();
            message.visible =false;
        } else {
            LogUtil.w(logTag, "parseContent->Unknown msg type %s", message);
            message.visible =false;
        }
    }

    /**
     * The body is created before the type checks and is dropped when an unknown type or id returns
     * null. Each cast throws ClassCastException if the content does not match its id, for example
     * protocolId ContacterAdd carrying a ContacterDelContent.
     */
    @Override
    public UcMessageBody packContent(IMMessage message) {
        UcMessageBody body = new UcMessageBody();

        if (message.protocolType == AddressBookMessageType.ContacterRelationUpdateMsg.getValue()) {
            if (message.protocolId == ContacterRelationUpdateMessageId.ContacterAdd.getValue()) {
                body.setContacterAdd((ContacterAddContent) message.content);
            } else if (message.protocolId == ContacterRelationUpdateMessageId.ContacterDel.getValue()) {
                body.setContacterDel((ContacterDelContent) message.content);
            } else {
                LogUtil.w(logTag, "parseContent->Unknown msg type %s", message);
                return null;
            }
        } else if (message.protocolType == AddressBookMessageType.CardUpdateMsg.getValue()) {
            body.setCardUpdate((CardUpdateContent) message.content);
        } else {
            LogUtil.w(logTag, "parseContent->Unknown msg type %s", message);
            return null;
        }
        return body;
    }
}
