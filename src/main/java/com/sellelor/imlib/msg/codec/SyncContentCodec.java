/*
 * Decodes several kinds of multi-device sync notification from a UcMessageBody into an IMMessage.
 * parseContent branches on protocolType and, for the user-setting and group-property types,
 * further on protocolId. Each recognised message gets its body member as content and the matching
 * thrift field id. packContent builds nothing and returns null, and one instance is created lazily
 * by getInstance and reused.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.SyncMessageId;
import com.sellelor.imlib.thrift.SyncMessageType;
import com.sellelor.imlib.thrift.UcMessageBody;

/**
 * 多端同步消息内容编解码器
 */
public class SyncContentCodec implements MessageCodec {
    /**
     * Log tag for the unknown-type warning, taken from the class's simple name.
     */
    private String tag = SyncContentCodec.class.getSimpleName();
    /**
     * 禁用构造方法
     */
    private SyncContentCodec() {
        // prevent instantiation
    }

    private static SyncContentCodec instance;

    /**
     * Creates the instance on the first call that finds it null; later calls return the stored
     * object.
     */
    public static SyncContentCodec getInstance() {
        if (instance == null) {
            instance = new SyncContentCodec();
        }
        return instance;
    }

    /**
     * Every recognised message is marked invalid, so none of these sync notifications is left
     * valid after decoding; byteBody is not read.
     */
    @Override
    public void parseContent(IMMessage msg, UcMessageBody body, byte[] byteBody) {
        if (msg.protocolType == SyncMessageType.SessionTopType.getValue()) {
            msg.content = body.getSessionTop();
            msg.contentFieldId = UcMessageBody._Fields.SESSION_TOP.getThriftFieldId();
            msg.valid = false;
        } else if (msg.protocolType == SyncMessageType.AtMessageType.getValue()) {
            msg.content = body.getAtMessageReaded();
            msg.contentFieldId = UcMessageBody._Fields.AT_MESSAGE_READED.getThriftFieldId();
            msg.valid = false;
        } else if (msg.protocolType == SyncMessageType.UserLoginType.getValue()) {
            msg.content = body.getPcStatusNotify();
            // Content comes from getPcStatusNotify and is tagged with the PC_STATUS_NOTIFY field id.
            msg.contentFieldId = UcMessageBody._Fields.PC_STATUS_NOTIFY.getThriftFieldId();
            msg.valid = false;
        } else if (msg.protocolType == SyncMessageType.GroupScopeType.getValue()) {
            msg.content = body.getGroupScopeNotify();
            msg.contentFieldId = UcMessageBody._Fields.GROUP_SCOPE_NOTIFY.getThriftFieldId();
            msg.valid = false;
        } else if (msg.protocolType == SyncMessageType.ContactsRelationType.getValue()) {
            msg.content = body.getContactsRelationNotify();
            msg.contentFieldId = UcMessageBody._Fields.CONTACTS_RELATION_NOTIFY.getThriftFieldId();
            msg.valid = false;
        } else if (msg.protocolType == SyncMessageType.UserSettingType.getValue()) {
            // Within the user-setting type only two protocolIds are handled; any other id falls
            // through without logging and leaves content, field id and valid unchanged.
            if (msg.protocolId == SyncMessageId.MeetingAlertSettingNotify.getValue()) {
                msg.content = body.getMeetingAlertNotify();
                msg.contentFieldId = UcMessageBody._Fields.MEETING_ALERT_NOTIFY.getThriftFieldId();
                msg.valid = false;
            } else if (msg.protocolId == SyncMessageId.DnPushPCOnlineSettingNotify.getValue()) {
                msg.content = body.getDnPushNotify();
                msg.contentFieldId = UcMessageBody._Fields.DN_PUSH_NOTIFY.getThriftFieldId();
                msg.valid = false;
            }
        } else if (msg.protocolType == SyncMessageType.TripRemindType.getValue()) {
            msg.content = body.getTripRemindNotify();
            msg.contentFieldId = UcMessageBody._Fields.TRIP_REMIND_NOTIFY.getThriftFieldId();
            msg.valid = false;
        } else if (msg.protocolType == SyncMessageType.GroupTagInfoUpdateType.getValue()) {
            msg.content = body.getGroupTagInfoUpdateNotify();
            msg.contentFieldId = UcMessageBody._Fields.GROUP_TAG_INFO_UPDATE_NOTIFY.getThriftFieldId();
            msg.valid = false;
        } else if (msg.protocolType == SyncMessageType.GroupPropertiesType.getValue()) {
            // Group properties follow the same two-id rule: unmatched protocolIds leave the
            // message untouched and are not logged.
            if (msg.protocolId == SyncMessageId.GroupWatermarkNotify.getValue()) {
                msg.content = body.getGroupWatermarkNotify();
                msg.contentFieldId = UcMessageBody._Fields.GROUP_WATERMARK_NOTIFY.getThriftFieldId();
                msg.valid = false;
            } else if (msg.protocolId == SyncMessageId.GroupPropertiesNotify.getValue()) {
                msg.content = body.getGroupPropertiesNotify();
                msg.contentFieldId = UcMessageBody._Fields.GROUP_PROPERTIES_NOTIFY.getThriftFieldId();
                msg.valid = false;
            }
        } else {
            // Only an unknown protocolType reaches this warning; an unlisted id under
            // UserSettingType, for example, never does.
            LogUtil.w(tag, "parseContent->Unknown msg protocoltype: %s", msg);
            msg.valid = false;
        }
    }

    /**
     * Packing sync messages is not supported; callers receive null instead of a body.
     */
    @Override
    public UcMessageBody packContent(IMMessage msg) {
        // empty implementation
        return null;
    }
}
