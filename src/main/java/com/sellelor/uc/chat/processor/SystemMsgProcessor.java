/*
 * Handles server-pushed system messages by protocolType and, within some types, by protocolId.
 * Client-guide, client-update and password-rule messages come back unchanged only when their id
 * matches, otherwise null; welcome messages always come back. Complete-info and password-modify
 * messages are handled here through side effects and always yield null. One shared instance is
 * created in a holder class.
 */
package com.sellelor.uc.chat.processor;

import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.thrift.ClientGuideMessageId;
import com.sellelor.imlib.thrift.ClientUpdateProtoMessageId;
import com.sellelor.imlib.thrift.CompleteInfoContent;
import com.sellelor.imlib.thrift.InfoCell;
import com.sellelor.imlib.thrift.InputType;
import com.sellelor.imlib.thrift.PasswordModifyContent;
import com.sellelor.imlib.thrift.PwdRuleUpdateMessageId;
import com.sellelor.imlib.thrift.SystemProtoMessageType;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.login.CompleteUserInfoActivity;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.settings.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * [后台主动下发信息处理]
 */

public class SystemMsgProcessor extends BaseMessageHandler {
    
    /**
     * Log tag used by every log call in this class.
     */
    private static final String tag = "t";
    
    public static SystemMsgProcessor getInstance() {
        return InstanceHolder.instance;
    }
    
    /**
     * Returns the message only for the PC client-guide id; any other id yields null.
     */
    private Message handleClientGuide(Message msg) {
        if (msg.protocolId == ClientGuideMessageId.PCClientGuide.getValue()) {
            return msg;
        }
        return null;
    }
    
    /**
     * Only the Android client-update id passes the message on.
     */
    private Message handleClientUpdate(Message msg) {
        if (msg.protocolId == ClientUpdateProtoMessageId.AndroidType.getValue()) {
            return msg;
        }
        return null;
    }
    
    /**
     * Turns each InfoCell into a CustomTag, keeps cells with a positive tagId, and merges them
     * into the current user's pending tag list. If the user still needs to complete info, it opens
     * CompleteUserInfoActivity from the top context.
     */
    private Message handleCompleteInfo(Message msg) {
        CompleteInfoContent content = (CompleteInfoContent) msg.content;
        if (content == null || content.info_cell_list == null) {
            LogUtil.warn(tag, "processCompleteInfoMsg->completeInfo content is null", msg);
            return null;
        }
        
        List<InfoCell> infoCellList = content.info_cell_list;
        List<CustomTag> tagList = new ArrayList<CustomTag>(infoCellList.size());
        for (InfoCell infoCell : infoCellList) {
            CustomTag customTag = new CustomTag();
            customTag.tagId = infoCell.tagId;
            customTag.name = infoCell.label;
            customTag.inputType = InputType.findByValue(infoCell.inputType);
            customTag.scope = infoCell.scope;
            customTag.type = infoCell.type;
            customTag.state = infoCell.state;
            // For example, cells with tagIds 5, 0 and 7 keep tags 5 and 7, and the cell with 0 is
            // only logged.
            if (customTag.tagId > 0) {
                tagList.add(customTag);
            }
            else {
                LogUtil.warn(tag, "processCompleteInfoMsg->not invalid cell:%s", infoCell);
            }
        }
        if (tagList.size() > 0) {
            UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
            // An existing list gets only tags it does not already contain, as judged by contains.
            // A null list is replaced by the new list itself.
            if (userInfo.toCompleteTagList != null) {
                for (CustomTag tag : tagList) {
                    if (!userInfo.toCompleteTagList.contains(tag)) {
                        userInfo.toCompleteTagList.add(tag);
                    }
                }
            }
            else {
                userInfo.toCompleteTagList = tagList;
            }
            
            // The screen opens only when needCompleteInfo says so, using the context at the top of
            // the activity stack.
            if (userInfo.needCompleteInfo()) {
                Context ctx = ActivityStack.getInstance().getTopContext();
                Intent intent = new Intent(ctx, CompleteUserInfoActivity.class);
                ctx.startActivity(intent);
            }
        }
        else {
            LogUtil.warn(tag, "processCompleteInfoMsg->tagList is empty");
        }
        
        return null;
    }
    
    /**
     * 处理修改用户密码下发信息，如果是本地修改密码成功发起的下发信息则不处理
     */
    private Message handlePwdModify(Message msg) {
        LogUtil.info(tag, "processPwdModifyMsg->content = %s", msg.content);
        try {
            // Blocks the calling thread for 2000 ms before reading the content. An interrupt is
            // swallowed and processing continues.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
        }
        PasswordModifyContent content = (PasswordModifyContent) msg.content;
        if (content == null) {
            LogUtil.warn(tag, "processPwdModifyMsg->invalid msg content null %s", msg.toString());
            return null;
        }
        
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        // A matching resource id means this client sent the change, so nothing more is done.
        if (userInfo.resourceId == msg.to.resID) {
            LogUtil.info(tag, "processPwdModifyMsg->current user has modified password, method return");
            return null;
        }
        
        // Hashes the stored password with md5 and compares it to the pushed value ignoring case; a
        // match means the password did not change.
        String currentPwd = String.valueOf(DigestUtil.md5(userInfo.password));
        if (currentPwd.equalsIgnoreCase(content.password)) {
            LogUtil.info(tag, "processPwdModifyMsg->pwd in msg same as current user pwd, content = %s", content);
            return null;
        }
        
        Context context = MyApplication.getAppContext();
        // Auto login is turned off before the dialog is shown, so the next start needs a manual
        // login.
        ConfigManager.getInstance().setBoolean("auto_login_app", false);
        
        String message =
                context.getString(R.string.password_updated_afterlogin_msg);
        DialogUtil2.showMessage(message);
        
        return null;
    }
    
    private Message handlePwdRuleUpdate(Message msg) {
        // Only the out-of-date id passes the message on.
        if (msg.protocolId == PwdRuleUpdateMessageId.OutOfDateType.getValue()) {
            return msg;
        }
        return null;
    }
    
    @Override
    protected Message processMessage(Message msg) {
        
        // A null message is logged and dropped. Any protocolType matched by no branch also yields
        // null.
        if (msg == null) {
            LogUtil.error(tag, "msg is null");
            return null;
        }
        if (msg.protocolType == SystemProtoMessageType.CompleteInfoType.getValue()) {
            return handleCompleteInfo(msg);
        }
        else if (msg.protocolType == SystemProtoMessageType.PasswordModify.getValue()) {
            return handlePwdModify(msg);
        }
        else if (msg.protocolType == SystemProtoMessageType.PwdRuleUpdate.getValue()) {
            return handlePwdRuleUpdate(msg);
        }
        else if (msg.protocolType == SystemProtoMessageType.ClientUpdate.getValue()) {
            return handleClientUpdate(msg);
        }
        else if (msg.protocolType == SystemProtoMessageType.clientInstallGuide.getValue()) {
            return handleClientGuide(msg);
        }
        else if (msg.protocolType == SystemProtoMessageType.SystemWelcome.getValue()) {
            return handleSystemWelcome(msg);
        }
        return null;
    }
    
    /**
     * The JVM initialises this holder once, on the first getInstance call, which creates the
     * single instance.
     */
    private static class InstanceHolder {
        private final static SystemMsgProcessor instance = new SystemMsgProcessor();
    }
    
    private SystemMsgProcessor() {
        
    }
    
    /**
     * Welcome messages are returned unchanged with no check on protocolId.
     */
    private Message handleSystemWelcome(Message msg) {
        return msg;
    }
}
