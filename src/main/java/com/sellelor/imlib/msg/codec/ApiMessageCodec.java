/*
 * Maps app-API messages between an IMMessage and a UcMessageBody in three protocolType groups: app
 * messages, app acks and app control notices. parseContent stores the matching body field in
 * message.content and its thrift field id in contentFieldId. It also sets visibility, which is
 * what separates displayable app messages from background acks and control events. packContent
 * builds bodies only for outgoing text, image and file messages. A single shared instance comes
 * from getInstance.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.APIAckMessageId;
import com.sellelor.imlib.thrift.APIControlMessageId;
import com.sellelor.imlib.thrift.APIFileContent;
import com.sellelor.imlib.thrift.APIImageContent;
import com.sellelor.imlib.thrift.APIMessageId;
import com.sellelor.imlib.thrift.APIMessageType;
import com.sellelor.imlib.thrift.APITextContent;
import com.sellelor.imlib.thrift.UcMessageBody;

public class ApiMessageCodec implements MessageCodec {
    private final static String logTag = "f";

    /**
     * Holder class, so the shared instance is created once, on the first getInstance call.
     */
    private static class ApiMessageCodecHolder {
        public static final ApiMessageCodec instance = new ApiMessageCodec();
    }

    public static ApiMessageCodec getInstance() {
        return ApiMessageCodecHolder.instance;
    }

    private ApiMessageCodec() {

    }


    /**
     * userFlag is not read. Under AppMsg, the text, image, file and OA messages are visible, and
     * customized visibility depends on the session. Unknown AppMsg ids are hidden, as is
     * everything under AppAck, AppControl or an unknown type.
     */
    @Override
    public void parseContent(IMMessage message, UcMessageBody body, byte[] userFlag) {
        if (message.protocolType == APIMessageType.AppMsg.getValue()) {
            if (message.protocolId == APIMessageId.Text.getValue()) {
                message.content = body.apiText;
                message.contentFieldId = UcMessageBody._Fields.API_TEXT.getThriftFieldId();
                message.visible =true;
            } else if (message.protocolId == APIMessageId.Image.getValue()) {
                message.content = body.apiImage;
                message.contentFieldId = UcMessageBody._Fields.API_IMAGE.getThriftFieldId();
                message.visible =true;
            } else if (message.protocolId == APIMessageId.File.getValue()) {
                message.content = body.apiFile;
                message.contentFieldId = UcMessageBody._Fields.API_FILE.getThriftFieldId();
                message.visible =true;
            } else if (message.protocolId == APIMessageId.OA.getValue()) {
                message.content = body.apiOA;
                message.contentFieldId = UcMessageBody._Fields.API_OA.getThriftFieldId();
                message.visible =true;
            } else if (message.protocolId == APIMessageId.Customized.getValue()) {
                message.content = body.apiCustomized;
                // customized messages of session 10488580 are not shown
                message.visible =  !(message.getSessionId() == 10488580);
                message.contentFieldId = UcMessageBody._Fields.API_CUSTOMIZED.getThriftFieldId();
            } else {
                // An unknown AppMsg id only logs and hides the message; content and contentFieldId
                // keep their earlier values.
                LogUtil.w(logTag, "parseContent->Unknown msg type %s", message);
                message.visible =false;
            }
        } else if (message.protocolType == APIMessageType.AppAck.getValue()) {
            // AckSent is the only id recognised under AppAck; its content is decoded but never
            // shown.
            if (message.protocolId == APIAckMessageId.AckSent.getValue()) {
                message.content = body.apiAckSent;
                message.contentFieldId = UcMessageBody._Fields.API_ACK_SENT.getThriftFieldId();
                message.visible =false;
            } else {
                LogUtil.w(logTag, "parseContent->Unknown msg type %s", message);
                message.visible =false;
            }
        } else if (message.protocolType == APIMessageType.AppControl.getValue()) {
            // Control notices (OA status change, app change and app event notify) update the
            // content but always stay hidden.
            if (message.protocolId == APIControlMessageId.OAStatusChange.getValue()) {
                message.content = body.apiOAStatusChange;
                message.contentFieldId = UcMessageBody._Fields.API_OASTATUS_CHANGE.getThriftFieldId();
                message.visible =false;
            } else if (message.protocolId == APIControlMessageId.AppChangeNotify.getValue()) {
                message.content = body.apiChangeNotify;
                message.contentFieldId = UcMessageBody._Fields.API_CHANGE_NOTIFY.getThriftFieldId();
                message.visible =false;
            } else if (message.protocolId==APIControlMessageId.AppEventChangeNotify.getValue()) {
                message.content = body.apiEventNotify;
                message.contentFieldId = UcMessageBody._Fields.API_EVENT_NOTIFY.getThriftFieldId();
                message.visible =false;
            } else {
                LogUtil.w(logTag, "parseContent->Unknown msg type %s", message);
                message.visible =false;
            }
        } else {
            LogUtil.w(logTag, "parseContent->Unknown msg type %s", message);
            message.visible =false;
        }
    }

    /**
     * Only AppMsg Text, Image and File can be packed. OA and Customized, though parsed above, fall
     * through to the else branch and return null, as does every other type. A content object of
     * another class throws ClassCastException.
     */
    @Override
    public UcMessageBody packContent(IMMessage message) {
        // The body is allocated before the checks and discarded on the null paths.
        UcMessageBody body = new UcMessageBody();
        if (message.protocolType == APIMessageType.AppMsg.getValue()) {
            if (message.protocolId == APIMessageId.Text.getValue()) {
                body.setApiText((APITextContent) message.content);
                // The setter is followed by an explicit isSet call; the same pattern repeats for
                // image and file.
                body.setApiTextIsSet(true);
            } else if (message.protocolId == APIMessageId.Image.getValue()) {
                body.setApiImage((APIImageContent) message.content);
                body.setApiImageIsSet(true);
            } else if (message.protocolId == APIMessageId.File.getValue()) {
                body.setApiFile((APIFileContent) message.content);
                body.setApiFileIsSet(true);
            } else {
                LogUtil.w(logTag, "packContent->Unknown msg type %s", message);
                return null;
            }
        } else {
            LogUtil.w(logTag, "packContent->Unknown msg type %s", message);
            return null;
        }
        return body;
    }
}
