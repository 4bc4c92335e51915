/*
 * Decodes and encodes system-notification bodies, choosing the UcMessageBody field from
 * protocolType and, for several types, from protocolId. parseContent moves the chosen field into
 * msg.content, records its thrift field id in msg.contentFieldId and usually sets msg.valid.
 * packContent does the reverse, casting msg.content into a new body. A single instance is reached
 * through getInstance; it holds no per-message state, so the same object serves every caller.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.ClientGuideMessageId;
import com.sellelor.imlib.thrift.ClientUpdateContent;
import com.sellelor.imlib.thrift.ClientUpdateProtoMessageId;
import com.sellelor.imlib.thrift.CompleteInfoContent;
import com.sellelor.imlib.thrift.CompleteInfoMessageId;
import com.sellelor.imlib.thrift.GroupRemindContent;
import com.sellelor.imlib.thrift.MobileClientGuide;
import com.sellelor.imlib.thrift.PCClientGuide;
import com.sellelor.imlib.thrift.PasswordModifyContent;
import com.sellelor.imlib.thrift.PwdComplexUpdateContent;
import com.sellelor.imlib.thrift.PwdExpireContent;
import com.sellelor.imlib.thrift.PwdRuleUpdateMessageId;
import com.sellelor.imlib.thrift.SystemMessageId;
import com.sellelor.imlib.thrift.SystemProtoMessageType;
import com.sellelor.imlib.thrift.SystemWelcomeContent;
import com.sellelor.imlib.thrift.TagDelContent;
import com.sellelor.imlib.thrift.UcMessageBody;

public class SystemMessageHandler implements MessageCodec {
    private static final String TAG = "B";

    public static SystemMessageHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The private constructor keeps the holder's instance the only one.
     */
    private SystemMessageHandler() {}

    @Override
    public void parseContent(IMMessage msg, UcMessageBody body, byte[] bytes) {
        // The welcome branch accepts any protocolId and leaves msg.valid as it was.
        if (msg.protocolType == SystemProtoMessageType.SystemWelcome.getValue()) {
            msg.content = body.welcome;
            msg.contentFieldId = UcMessageBody._Fields.WELCOME.getThriftFieldId();
        } else if (msg.protocolType == SystemProtoMessageType.ClientUpdate.getValue()) {
            // Client-update content is stored for every protocolId; only the valid flag depends on
            // the id.
            msg.content = body.clientUpdate;
            msg.contentFieldId = UcMessageBody._Fields.CLIENT_UPDATE.getThriftFieldId();
            //非Android端升级消息应被忽略
            msg.valid = msg.protocolId == ClientUpdateProtoMessageId.AndroidType.getValue();
        } else if (msg.protocolType == SystemProtoMessageType.CompleteInfoType.getValue()) {
            // Tag add and tag update both map to completeInfo; any other protocolId of this type
            // changes nothing on msg.
            if(msg.protocolId == CompleteInfoMessageId.tagAdd.getValue() || msg.protocolId == CompleteInfoMessageId.tagUpdate.getValue()) {
                msg.content = body.completeInfo;
                msg.contentFieldId = UcMessageBody._Fields.COMPLETE_INFO.getThriftFieldId();
                msg.valid = false;
            }else if(msg.protocolId == CompleteInfoMessageId.tagDel.getValue()) {//标签删除消息
                msg.content = body.tagDel;
                msg.contentFieldId = UcMessageBody._Fields.TAG_DEL.getThriftFieldId();
                msg.valid = false;
            }
        } else if (msg.protocolType == SystemProtoMessageType.clientInstallGuide.getValue()) {
            // Only the PC guide is marked valid; an unknown guide id just clears valid without
            // setting content.
            if(msg.protocolId == ClientGuideMessageId.MobileClientGuide.getValue()) {//移动端引导通知
                msg.content = body.mobileGuide;
                msg.contentFieldId = UcMessageBody._Fields.MOBILE_GUIDE.getThriftFieldId();
                msg.valid = false;
            }else if (msg.protocolId == ClientGuideMessageId.PCClientGuide.getValue()) {//pc端引导通知
                msg.content = body.pcGuide;
                msg.contentFieldId = UcMessageBody._Fields.PC_GUIDE.getThriftFieldId();
                msg.valid = true;
            }else{
                msg.valid = false;
            }
        } else if (msg.protocolType == SystemProtoMessageType.PasswordModify.getValue()) {//修改安全密码
            // Password-modify content is stored for any protocolId but always marked invalid.
            msg.content = body.pwdModify;
            msg.contentFieldId = UcMessageBody._Fields.PWD_MODIFY.getThriftFieldId();
            msg.valid = false;
        } else if (msg.protocolType == SystemProtoMessageType.PwdRuleUpdate.getValue()) {//密码规则更新通知
            // Complexity updates are invalid and expiry updates are valid; other ids under this
            // type leave msg untouched.
            if(msg.protocolId == PwdRuleUpdateMessageId.ComplexType.getValue()) {//复杂度规则更新通知
                msg.content = body.pwdComplexUpdate;
                msg.contentFieldId = UcMessageBody._Fields.PWD_COMPLEX_UPDATE.getThriftFieldId();
                msg.valid = false;
            }else if(msg.protocolId == PwdRuleUpdateMessageId.OutOfDateType.getValue()) {//密码有效期规则更新通知
                msg.content = body.pwdExpire;
                msg.contentFieldId = UcMessageBody._Fields.PWD_EXPIRE.getThriftFieldId();
                msg.valid = true;
            }
        }else if(msg.protocolType == SystemProtoMessageType.SensitiveWordDelete.getValue()){//敏感词删除
            // Content is cleared, but contentFieldId keeps whatever value it had before.
            msg.content = null;
            msg.valid = false;
        }else if(msg.protocolType == SystemProtoMessageType.GroupRemind.getValue()){//群组助手
            // Group reminders are marked valid for every protocolId.
            msg.content = body.remind;
            msg.contentFieldId = UcMessageBody._Fields.REMIND.getThriftFieldId();
            msg.valid = true;
        } else {
            //未知消息类型,一律设置为不合法消息
            msg.valid = false;
        }
    }

    @Override
    public UcMessageBody packContent(IMMessage msg) {
        // The body is created first, so a known protocolType whose protocolId matches no branch
        // returns an empty body rather than null.
        UcMessageBody body = new UcMessageBody();
        if (msg.protocolType == SystemProtoMessageType.SystemWelcome.getValue()) {
            // Unlike parseContent, packing a welcome requires DefaultId; other ids leave the body
            // empty.
            if (msg.protocolId == SystemMessageId.DefaultId.getValue())
                body.setWelcome((SystemWelcomeContent) msg.content);
        } else if (msg.protocolType == SystemProtoMessageType.ClientUpdate.getValue()) {
            // This cast, like the ones below, throws ClassCastException when msg.content holds a
            // different type.
            body.setClientUpdate((ClientUpdateContent) msg.content);
        } else if(msg.protocolType == SystemProtoMessageType.CompleteInfoType.getValue()) {
            // Add and update share completeInfo and delete uses tagDel, mirroring the parse
            // mapping.
            if(msg.protocolId == CompleteInfoMessageId.tagAdd.getValue()) {//标签添加
                body.setCompleteInfo((CompleteInfoContent) msg.content);
            } else if(msg.protocolId == CompleteInfoMessageId.tagUpdate.getValue()) {//标签更新
                body.setCompleteInfo((CompleteInfoContent) msg.content);
            } else if(msg.protocolId == CompleteInfoMessageId.tagDel.getValue()) {//标签删除
                body.setTagDel((TagDelContent) msg.content);
            }
        } else if (msg.protocolType == SystemProtoMessageType.clientInstallGuide.getValue()) {
            // The PC guide id fills pcGuide. Any other protocolId fills mobileGuide, and content
            // must then be a MobileClientGuide or the cast throws ClassCastException.
            if (msg.protocolId == ClientGuideMessageId.PCClientGuide.getValue()) {//pc端引导通知
                body.pcGuide = (PCClientGuide) msg.content;
                body.setPcGuideIsSet(true);
            } else {
                body.mobileGuide = (MobileClientGuide) msg.content;
                body.setMobileGuideIsSet(true);
            }
        } else if (msg.protocolType == SystemProtoMessageType.PwdRuleUpdate.getValue()) {//密码规则更新通知
            if(msg.protocolId == PwdRuleUpdateMessageId.ComplexType.getValue()) {//复杂度规则更新通知
                // Fields are assigned directly and then flagged with the generated isSet setter;
                // an unmatched protocolId leaves the body empty.
                body.pwdComplexUpdate = (PwdComplexUpdateContent) msg.content;
                body.setPwdComplexUpdateIsSet(true);
            } else if(msg.protocolId == PwdRuleUpdateMessageId.OutOfDateType.getValue()) {//密码有效期规则更新通知
                body.pwdExpire = (PwdExpireContent) msg.content;
                body.setPwdExpireIsSet(true);
            }
        } else if (msg.protocolType == SystemProtoMessageType.PasswordModify.getValue()) {//修改安全密码
            body.pwdModify = (PasswordModifyContent) msg.content;
            body.setPwdModifyIsSet(true);
        }else if(msg.protocolType == SystemProtoMessageType.SensitiveWordDelete.getValue()){
            //nothing to do
        }else if(msg.protocolType == SystemProtoMessageType.GroupRemind.getValue()) {
            body.remind = (GroupRemindContent) msg.content;
            body.setRemindIsSet(true);
        } else{
            // Only an unknown protocolType yields null; SensitiveWordDelete above returns an empty
            // body.
            LogUtil.w(TAG, "packContent->Unknown msg type %s", msg);
            return null;
        }
        return body;
    }

    /**
     * The holder class defers creating the instance until getInstance first loads it, and JVM
     * class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        public static final SystemMessageHandler INSTANCE = new SystemMessageHandler();
    }
}
