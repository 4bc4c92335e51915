/*
 * Routes the user from a stored session, a discussion or a picked list of contacts to the matching
 * screen. startSession branches on the app part of a session id. The typed start methods build a
 * session id with Message.makeSessionId plus a JID and all end in sendChatIntent, which packs the
 * extras the chat screen reads by name. Meeting sessions go through LoadConfInfoTask, which starts
 * ConfChatTask, which ends in startChatRoom. When the conversation type is unknown, sendChatIntent
 * and startCommonMsgList look it up in SessionMgr's local cache and fall back to 0.
 */
package com.sellelor.uc.biz.msgmgr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.ChatRoomActivity;
import com.sellelor.uc.activity.chat.RoomManagerActivity;
import com.sellelor.uc.activity.msgmgr.CommonMsgListActivity;
import com.sellelor.uc.activity.msgmgr.GroupChatStartTask;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ConfUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用的聊天会话入口封装
 * 
 */
public class ChatSessionHelper
{
    /**
     * 启动已有会话session<br>
     * 
     * @param context Context
     * @param sessionInfo SessionInfo
     */
    public static void startSession(Context context, SessionInfo sessionInfo)
    {
        // Shifting the 64-bit id right by 48 keeps its top 16 bits, which are compared with the
        // single-chat app id. The later branches compare getChatSessionIdHigh with the Constants2
        // types instead, and any value none of them matches falls through to the system message
        // list at the end.
        if ((sessionInfo.getChatSessionId() >> 48) == AppId.AppChat.getValue()) // 单聊
        {
            // Opens the chat with no extra content. topSession is true only when the session
            // carries a chat id, and the unread count travels as extra_chat_new_msg_count.
            ChatSessionHelper.sendChatIntent(context,
                                             sessionInfo.getChatSessionId(),
                                             sessionInfo.getConversation(),
                                             sessionInfo.getSessionTitle(),
                                             sessionInfo.getChatJID(),
                                             null,
                                             !TextUtils.isEmpty(sessionInfo.getChatId()),
                                             false,
                                             sessionInfo.newMsgNum,
                                             null);
        }
        else if (sessionInfo.getChatSessionIdHigh() == Constants2.meetingAppType)// 会议消息
        {
            // Meeting sessions need conference data before a screen can open, so
            // openSessionMessage loads it in the background.
            ChatSessionHelper.openSessionMessage(context, sessionInfo);
        }
        else if (sessionInfo.getChatSessionIdHigh() == Constants2.audioUnfamiliarType)// 电话消息
        {
            // The session title is handed to the dialer as the number, and the session is then
            // refreshed in the background.
            DeviceInfoUtil.dialPhone(context, sessionInfo.getSessionTitle());
            final SessionMgr sm = SessionMgr.getInstance();
            sm.refreshSessionAsync(sessionInfo.getChatSessionId());
        }
        else if (sessionInfo.getChatSessionIdHigh() == Constants2.notifyAppType) // 通知消息
        {
            // Notification sessions show a fixed localized title rather than the session's own
            // title.
            ChatSessionHelper.startCommonMsgList(context,
                                                 sessionInfo.getChatSessionId(),
                                                 context.getString(R.string.msg_systemtype_title),
                                                 sessionInfo.getConversation());
        }
        else if (sessionInfo.getChatSessionIdHigh() == Constants2.apiAppType) // API消息
        {
            // API消息不做处理
        }
        else if (sessionInfo.getChatSessionIdHigh() == Constants2.todoAppType) // 待办消息
        {
            // Starts as true, so a missing current user or a missing config shows no error. Only
            // an explicit false from the user config shows the auth error dialog, and this branch
            // opens no screen in either case.
            boolean liveEnalbed = true;
            UserInfo ui = SessionManager3.getInstance().getCurrentUser();
            if (ui != null)
            {
                UserConfig uc = ui.config;
                if (uc != null)
                {
                    liveEnalbed = uc.isLiveEnabled();
                }
            }
            
            if (!liveEnalbed)
            {
                DialogUtil2.showMessage(context.getString(R.string.todo_task__auth_error), false);
            }
        }
        else if (sessionInfo.getChatSessionIdHigh() == Constants2.roomAppType) // 视频会议室消息
        {
            // The meeting room manager receives only the session id, under the same extra key the
            // chat screens use.
            Intent intent = new Intent(context, RoomManagerActivity.class);
            intent.putExtra("extra_session_id", sessionInfo.getChatSessionId());
            context.startActivity(intent);
        }
        else // 单聊系统消息
        {
            // Any unmatched app part is treated as a single-chat system message list and uses the
            // session's own title.
            ChatSessionHelper.startCommonMsgList(context,
                                                 sessionInfo.getChatSessionId(),
                                                 sessionInfo.getSessionTitle(),
                                                 sessionInfo.getConversation());
        }
    }
    
    /**
     * 启动多人聊天
     * 
     * @param context Context
     * @param discussionId 讨论组的id
     * @param discussionName 讨论组名称
     * @param conversation 会话类型
     * @param extra 扩展字段 也可以代表文本、图片、文件内容
     */
    public static void startMultiChat(Context context, int discussionId, String discussionName, int conversation, int siteId, Serializable extra)
    {
        // A site id of zero or less is replaced by the current user's site id before the JID is
        // built.
        if(siteId <= 0){
            siteId = SessionManager3.getInstance().getSiteId();
        }
        // The session id pairs the cloud-file app type with the discussion id, and the JID carries
        // the discussion id and site id with 0 in its third field.
        final long sessionId = Message.makeSessionId(Constants2.chatCloudFileType, discussionId);
        
        ChatSessionHelper.startMessageChat(context,
                                           sessionId,
                                           conversation,
                                           discussionName,
                                           new JID(discussionId, siteId, 0),
                                           extra,
                                           false, null);
    }
    
    /**
     * Same flow as startMultiChat, but the session id is keyed with the group chat type. With
     * conversation 0, sendChatIntent resolves the type from the local cache.
     */
    public static void startGroupTypeChat(Context context, int discussionId, String discussionName, int conversation, int siteId, Serializable extra)
    {
        if(siteId <= 0){
            siteId = SessionManager3.getInstance().getSiteId();
        }
        final long sessionId = Message.makeSessionId(Constants2.chatGroupType, discussionId);

        ChatSessionHelper.startMessageChat(context,
                                           sessionId,
                                           conversation,
                                           discussionName,
                                           new JID(discussionId, siteId, 0),
                                           extra, false, null);
    }
    
    /**
     * Single-person path used for contacts. The session id comes from the normal chat type and the
     * receiver id. An empty auto reply is passed, so sendChatIntent still writes
     * extra_msg_auto_reply, as an empty string, instead of omitting it.
     */
    public static void startSystemTypeChat(Context context, int recverId, String recverName, int conversation, int siteId, Serializable extra)
    {
        if(siteId <= 0){
            siteId = SessionManager3.getInstance().getSiteId();
        }
        final long sessionId = Message.makeSessionId(Constants2.chatNormalType, recverId);

        ChatSessionHelper.startMessageChat(context,
                                           sessionId,
                                           conversation,
                                           recverName,
                                           new JID(recverId, siteId, 0),
                                           extra,
                                           false, "");
    }
    
    /**
     * Same flow as startMultiChat, but the session id is keyed with the discussion chat type.
     */
    public static void startDiscussionTypeChat(Context context, int discussionId, String discussionName, int conversation, int siteId, Serializable extra)
    {
        if(siteId <= 0){
            siteId = SessionManager3.getInstance().getSiteId();
        }
        final long sessionId = Message.makeSessionId(Constants2.chatDiscussionType, discussionId);

        ChatSessionHelper.startMessageChat(context,
                                           sessionId,
                                           conversation,
                                           discussionName,
                                           new JID(discussionId, siteId, 0),
                                           extra, false, null);
    }
    
    /**
     * 打开会议会话消息
     * 
     * @param context Context
     * @param sessionInfo SessionInfo
     */
    private static void openSessionMessage(Context context, SessionInfo sessionInfo)
    {
        // A null session returns at once, before the last message is read.
        if (sessionInfo == null)
        {
            return;
        }
        
        // The iCalendar identifier taken from the last message is passed both to the conference
        // query and to the conference detail screen.
        String identify = MessageHelper.getIcalendar(sessionInfo.lastMsg);
        // With unread messages, the conference is always loaded and the session refreshed. With
        // none, only a last message from the meeting app or a calendar share triggers the load.
        // Everything else opens conference detail directly.
        if (sessionInfo.newMsgNum > 0)
        {
            // The argument order is fixed: LoadConfInfoTask.doInBackground casts them as context,
            // identifier string and SessionInfo.
            new LoadConfInfoTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, context, identify, sessionInfo);
            SessionMgr.getInstance().refreshSessionAsync(sessionInfo.getChatSessionId());
        }
        else
        {
            Message lastMsg = sessionInfo.lastMsg;
            if (lastMsg != null && (lastMsg.isMeetingApp() || lastMsg.isCalendarShare()))
            {
                new LoadConfInfoTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, context, identify, sessionInfo);
            }
            else
            {
                // Passes the low part of the session id, the same value LoadConfInfoTask uses as
                // the conference key when it queries.
                ConfUtil.openConfDetail(context, sessionInfo.getChatSessionIdLow(), 0L, 0, identify, null);
            }
        }
    }
    
    /**
     * 启动普通聊天<br>
     * 普通单人聊天
     * 
     * @param context 上下文 Context
     * @param recverId 接收者id
     * @param recverName 接收者名称
     * @param conversation 会话类型
     * @param extra 内容可以是文件(DocContent)、图片(ImageContent)、或没有
     * @param topSession 是否启动到最近打开的会话界面
     * @param autoReply 自动回复消息内容
     */
    public static void startTypedChat(Context context, int recverId, String recverName, int conversation, int siteId, Serializable extra, boolean topSession, String autoReply)
    {
        if(siteId <= 0){
            siteId = SessionManager3.getInstance().getSiteId();
        }
        // Uses the same id scheme as startSystemTypeChat, but the caller chooses topSession and
        // autoReply. A null autoReply leaves that extra out entirely.
        final long sessionId = Message.makeSessionId(Constants2.chatNormalType, recverId);
        
        startMessageChat(context, sessionId,
                                  conversation,
                                  recverName,
                                  new JID(recverId, siteId, 0),
                                  extra,
                                  topSession,
                                  autoReply);
    }
    
    /**
     * 启动单聊<br>
     * 
     * @param context Context
     * @param sessionId 单聊sessionId (应用标识 + 接收者id)
     * @param content 内容 可以是一个文本、或图片、或文件
     * @param topSession 是否启动到最近打开的会话界面
     */
    public static void startMessageChat(Context context, long sessionId, int conversation, String sessionName, JID recipient, Serializable content, boolean topSession, String autoReply)
    {
        // Fills in the remaining arguments with defaults: no back-return flag and zero new
        // messages.
        ChatSessionHelper.sendChatIntent(context, sessionId, conversation, sessionName, recipient, content, topSession, false, 0, autoReply);
    }
    
    /**
     * Builds an implicit intent resolved by the Constants2.actionChat action, not by class. Every
     * start path above ends here. The extras are read by key, so the key strings must match the
     * chat screen's.
     */
    public static void sendChatIntent(Context context, long sessionId, int conversation, String sessionName, JID recipient, Serializable content, boolean topSession, boolean needBackReturn, int newMsgCnt, String autoReply)
    {
        Intent intent = new Intent(Constants2.actionChat);
        intent.putExtra("extra_session_id", sessionId);
        intent.putExtra("extra_session_title", sessionName);
        intent.putExtra("extra_chat_tojid", recipient);
        intent.putExtra("extra_session_top", topSession);
        intent.putExtra("extra_chat_need_back_return", needBackReturn);
        intent.putExtra("extra_chat_new_msg_count", newMsgCnt);
        
        if (content != null)
        {
            // A list is sent as a parcelable list, so its elements must be Parcelable. Any other
            // Serializable is sent as a single serializable extra.
            if (content instanceof ArrayList<?>)
            {
                intent.putParcelableArrayListExtra("extra_msg_content_list", (ArrayList<? extends Parcelable>)content);
            }
            else
            {
                intent.putExtra("extra_msg_content", content);
            }
        }
        
        // Zero or less means the caller does not know the conversation type, so the locally cached
        // session supplies it, otherwise it stays 0. startCommonMsgList does this lookup only for
        // negative values.
        if (conversation <= 0)
        {
            SessionInfo sessionInfo = SessionMgr.getInstance().getSessionInfoLocal(sessionId);
            if (sessionInfo != null)
            {
                conversation = sessionInfo.getConversation();
            }
            else
            {
                conversation = 0;
            }
        }
        
        intent.putExtra("extra_conversation", conversation);
        
        if (autoReply != null)
        {
            intent.putExtra("extra_msg_auto_reply", autoReply);
        }
        
        // CLEAR_TOP brings an existing chat screen back to the top instead of stacking another
        // one. NEW_TASK is required by Android when starting an activity from a non-Activity
        // context such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    /**
     * Dispatches on the discussion kind, always with conversation 0 so the type is resolved from
     * the local cache. The typed start methods differ only in the app type used for the session
     * id. Unknown kinds are only logged.
     */
    public static void startGroupChat(Context context, Discussion discussion, Serializable extra)
    {
        if (discussion == null)
        {
            LogUtil.warn("ChatSessionHelper", "startGroupChat->Invalid param of discussion null", discussion);
            return;
        }
        
        if (discussion.isGroupType())
        {
            startDiscussionTypeChat(context, discussion.discussionId, discussion.name, 0, discussion.siteId, extra);
        }
        else if (discussion.isDiscussionType())
        {
            startGroupTypeChat(context, discussion.discussionId, discussion.name, 0, discussion.siteId, extra);
        }
        else if (discussion.isProjectType())
        {
            startMultiChat(context, discussion.discussionId, discussion.name, 0, discussion.siteId, extra);
        }
        else
        {
            LogUtil.info("ChatSessionHelper", "startGroupChat->unknown group type: %d", discussion.type);
        }
    }
    
    /**
     * 启动视频会议室聊天界面
     * 
     * @param context 上下文 Context
     * @param sessionId 会话sessionId
     * @param sessionName 会话名称
     * @param conversation 会话type
     * @param jid 接收者jid
     * @param noSend 视频会议室禁止发送消息为true
     * @param confId 会议confId
     */
    public static void startChatRoom(Context context, long sessionId, String sessionName, int conversation,
            JID jid, boolean noSend, int confId, boolean wikiComment)
    {
        // Opens the chat room screen by class. When wikiComment is true, the input box is
        // prefilled with the wiki comment prompt. ConfChatTask passes its isConfListShown flag as
        // wikiComment. setFlags replaces any flags the intent already had.
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("extra_session_id", sessionId);
        intent.putExtra("extra_session_title", sessionName);
        intent.putExtra("extra_conversation", conversation);
        intent.putExtra("extra_chat_tojid", jid);
        intent.putExtra("no_send_msg", noSend);
        if(wikiComment){
            intent.putExtra("extra_default_et_text", context.getString(R.string.uc_is_wiki_comment));
        }
        intent.putExtra("extra_conf_id", confId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    
    /**
     * 发起人聊天
     * 
     * @param context Context
     * @param contacterList 人员列表
     * @param content 传递到聊天界面的内容
     * @param gType 群的类型
     * @param needSort 人员列表是否需要排序
     * @param discussionId discussionId
     */
    public static void startContacterChat(Context context, List<Contacter> contacterList, Serializable content, 
            int gType, boolean needSort, String discussionId)
    {
        // A null or empty list does nothing.
        if (contacterList == null || contacterList.size() <= 0)
        {
            return;
        }
        
        // 与单人聊天
        if (contacterList.size() == 1 && discussionId == null)
        {
            // One contact with no existing discussion means a direct chat. A calling Activity is
            // finished afterwards.
            Contacter contacter = contacterList.get(0);
            if (contacter != null)
            {
                ChatSessionHelper.startSystemTypeChat(context,
                                                      contacter.userID,
                                                      contacter.realName,
                                                      0,
                                                      contacter.siteId,
                                                      content);
                if (context instanceof Activity)
                {
                    ((Activity)context).finish();
                }
            }
            
            return;
        }
        
        // 讨论组
        UserInfo user = SessionManager3.getInstance().getCurrentUser();
        // The contains check relies on Contacter equality with the current user. When the list
        // already holds the user and exactly one other entry, a one-to-one chat opens with the
        // entry at index 1.
        if (!contacterList.contains(user))
        {
            // This inserts into the caller's own list, so the list must be modifiable and the
            // caller sees the added user at its head.
            contacterList.add(0, user);
        }
        else if (contacterList.size() == 2 && discussionId == null)
        {// 人员列表包含自己，并且列表为单人，就做单人处理
            Contacter contacter = contacterList.get(1);
            if (contacter != null)
            {
                ChatSessionHelper.startSystemTypeChat(context,
                                                      contacter.userID,
                                                      contacter.realName,
                                                      0,
                                                      contacter.siteId,
                                                      content);
                if (context instanceof Activity)
                {
                    ((Activity)context).finish();
                }
                
                return;
            }
            
        }
        // Every remaining case, meaning more than one other person or any discussionId given, goes
        // to GroupChatStartTask. The contact list is passed as its execute argument and the
        // discussion id through the setter.
        final GroupChatStartTask startTask = new GroupChatStartTask(context, 0, gType, needSort, content);
        startTask.setDiscussionId(discussionId);
        startTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, contacterList);
    }
    
    /**
     * 进入会话信息页面,小助手信息展示<br>
     * 
     * @param context Context
     * @param sessionId 会话sessionId
     * @param sessionName 会话名称
     * @param conversation 会话类型
     */
    public static void startCommonMsgList(Context context, long sessionId, String sessionName, int conversation)
    {
        // Opens the plain message list used for notifications and system messages.
        Intent intent = new Intent(context, CommonMsgListActivity.class);
        intent.putExtra("extra_session_id", sessionId);
        intent.putExtra("extra_session_title", sessionName);
        // 会话类型未知时，从本地会话信息中获取，取不到则为0
        if (conversation < 0)
        {
            SessionInfo sessionInfo = SessionMgr.getInstance().getSessionInfoLocal(sessionId);
            if (sessionInfo != null)
            {
                conversation = sessionInfo.getConversation();
            }
            else
            {
                conversation = 0;
            }
        }
        intent.putExtra("extra_conversation", conversation);
        // Unlike sendChatIntent, no NEW_TASK flag is added, so the context is expected to be an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
