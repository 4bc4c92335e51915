package com.sellelor.uc.biz.msgmgr;

import android.text.TextUtils;

import com.sellelor.imlib.thrift.JID;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会话信息
 */
public class SessionInfo implements Serializable, Comparable<SessionInfo> {
    private static final long serialVersionUID = -7486602803471122095L;

    //会话类型
    public int      sessionType;

    public boolean   selectedFlag    = false;

    //会话id
    private long    chatSessionId;

    //会话草稿
    public String   lastDraft;

    //会话草稿 更新时间
    public long     draftTime;

    //会话是否被选中
    public boolean  checked          = false;

    //消息id
    public String   atMsgIds;

    private int conversation;

    public long     sortTime;
    private String  chatId;

    public boolean  pinned           = false;

    //是否禁音
    public boolean  muted;

    //是否置顶
    public boolean  top;
    private int     conversationType;

    //是否删除
    public boolean  hidden;

    /** The session's minutes were archived / deleted (the conference list's flags), and it holds an @-mention. */
    public boolean  archived;
    public boolean  deleted;
    public boolean  atFlag;

    //会话更新时间
    public long     lastUpdateMaxTime;

    public long     updateTime;

    //未读数
    public int      newMsgNum;

    //未读数
    public int      unreadCount;

    //会话标题
    public String   sessionTitle;

    //会话头像信息
    public String   avatarUri;

    //最后一条消息
    public Message lastMsg;

    public SessionInfo() {}

    /**
     * When the id is unset, it is taken lazily from lastMsg and cached. It stays 0 when neither
     * source has one.
     */
    public long getChatSessionId() {
        if(chatSessionId > 0L) {
            return chatSessionId;
        }
        else if(lastMsg != null) {
            // 如果为结果为为null 通过lastMsg 查找,初始化时使用
            chatSessionId = lastMsg.getChatSessionId();
        }

        return chatSessionId;
    }

    /**
     * 通过lastMsg 查找
     */
    public int getConversation() {
        // A value of 0 or below counts as unset. The value from lastMsg is cached on first read.
        if(conversation > 0) {
            return conversation;
        }
        else if(lastMsg != null) {
            // 如果为结果为为null 通过lastMsg 查找,初始化时使用
            conversation = lastMsg.conversation;
        }

        return conversation;
    }

    /**
     * refreshTitle treats this high half as the chat type and the low half as the contact,
     * discussion or app id.
     */
    public int getChatSessionIdHigh() {
        return (int)(getChatSessionId() >> 32);
    }

    public int getChatSessionIdLow() {
        return (int)(getChatSessionId());
    }

    public void setChatSessionId(long chatSessionId) {
        this.chatSessionId = chatSessionId;
    }

    /**
     * Without lastMsg, the JID is built from the low 32 bits of the session id, the current site
     * id, and 0.
     */
    public JID getChatJID() {
        if(lastMsg != null) {
            return lastMsg.getChatJid();
        }
        int siteId = SessionManager3.getInstance().getSiteId();
        JID jid = new JID(getChatSessionIdLow(), siteId, 0);
        LogUtil.info("SessionInfo", "getChatJID->lastMsg null, return default chatJID: %s", jid);
        return jid;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Mixes both 32-bit halves of the session id, matching equals, which compares only that
        // id. Both go through getChatSessionId, so until chatSessionId is set their result follows
        // lastMsg.
        int result = (int) getChatSessionId() + prime;
        result = prime * result + (int) (getChatSessionId() >> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(SessionInfo.class != o.getClass()) {
            return false;
        }
        SessionInfo other = (SessionInfo)o;

        if(getChatSessionId() != other.getChatSessionId()) {
            return false;
        }

        return true;
    }

    /**
     * getChatId refills chatId from lastMsg.downloadUrl, so both are cleared together.
     */
    public void clearDraft() {
        this.chatId = null;
        if(lastMsg != null) {
            lastMsg.downloadUrl = null;
        }
    }

    /**
     * Calling getAvatarUri fills sessionTitle and avatarUri from lastMsg up front.
     */
    public SessionInfo(Message lastMsg) {
        this.lastMsg = lastMsg;
        this.getAvatarUri();
    }

    /**
     * 专门用于联系人排序：有chatId的排在前面，密聊排在明聊前面
     */
    @Override
    public int compareTo(SessionInfo another) {
        // -1 means this session sorts before another, and it is also the result for a null
        // argument.
        int rlt = -1;
        if(another == null) {
            return rlt;
        }

        // 没有chatId,没有聊天
        if(TextUtils.isEmpty(getChatId())) {
            if(!TextUtils.isEmpty(another.getChatId())) {
                // 一个有chatId,一个没有,有的排首位
                rlt = 1;
            }
            else {
                // 两个都没有聊天,按最新时间排
                rlt = compareByTime(another);
            }
            return rlt;
        }

        // 有chatId,有聊天

        if(TextUtils.isEmpty(another.getChatId())) {
            // 一个有chatId,一个没有,有的排首位
            rlt = -1;
            return rlt;
        }

        // 两个都有chatId,有聊天
        if(isSecretChat()) {
            // 1.to密聊

            if(another.isSecretChat()) {
                // a.to密聊

                if((lastMsg == null || lastMsg.content == null)) {
                    // i.msg没内容

                    if((another.lastMsg == null || another.lastMsg.content == null)) {
                        // 1.1.msg没内容
                        rlt = getChatId().hashCode() - another.getChatId().hashCode();
                    }
                    else {
                        // 2.msg有内容
                        rlt = 1;
                    }
                }
                else {
                    // ii.msg有内容

                    if((another.lastMsg == null || another.lastMsg.content == null)) {
                        // 1.msg没内容
                        rlt = -1;
                    }
                    else {
                        // 2.msg有内容
                        rlt = compareByTime(another);
                    }
                }

            }
            else {
                // b.to明聊
                rlt = -1;
            }
        }
        else {
            // 2.to明聊

            if(another.isSecretChat()) {
                // a. to密聊
                rlt = 1;
            }
            else {
                // b. to明聊
                long number1 = sortTime > 0 && sortTime > getSortTime() ? sortTime : getSortTime();
                // For two non-secret chats, the key is the larger of sortTime and getSortTime().
                // The later key sorts first. Equal keys give -1, so this branch never returns 0.
                long number2 = another.sortTime > 0 && another.sortTime > another.getSortTime() ? another.sortTime : another
                  .getSortTime();
                if(number2 - number1 > 0) {
                    rlt = 1;
                } else {
                    rlt = -1;
                }
            }
        }
        return rlt;
    }

    private int compareByTime(SessionInfo another) {
        // Descending by getSortTime, so the later session comes first.
        return getSortTime() > another.getSortTime() ? -1 : getSortTime() < another.getSortTime() ? 1 : 0;
    }

    /**
     * With a draft, the sort time is the later of draftTime and the last message time. For
     * example, a draft at 200 and a message at 150 give 200. Without a draft, it is the message
     * time, or 0 when there is no message.
     */
    public long getSortTime() {
        if(CollectionUtil.isEmpty(lastDraft)) {
            return getLastMsgTime();
        }

        // 草稿与消息比较排序时间
        // a. 草稿大于消息，则置顶草稿
        // b. 草稿小于消息，则显示草稿后面
        if(lastMsg == null) {
            return draftTime;
        }
        return draftTime > lastMsg.timestamp ? draftTime : lastMsg.timestamp;
    }

    public boolean isSecretChat() {
        // A chat is secret when its chatId starts with "s".
        return getChatId() != null && getChatId().startsWith("s");
    }

    public boolean hasChatId() {
        return !TextUtils.isEmpty(getChatId());
    }

    /**
     * When no id is set, lastMsg.downloadUrl is cached as the chat id. Returns null only when
     * lastMsg is also null.
     */
    public String getChatId() {
        if(!TextUtils.isEmpty(chatId)) {
            return chatId;
        }
        if(lastMsg != null) {
            chatId = lastMsg.downloadUrl;
            return chatId;
        }
        return null;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void loadSessionIds() {
        // Reads the stored field directly, so the lookup does not fall back to lastMsg.
        String[] rs = SessionManager2.getSessionInfoDao().querySessionTitle(chatSessionId);
        if(rs != null && rs.length >= 2) {
            setTitleAndAvatar(rs);
        }
    }

    /**
     * Element 0 is the title and element 1 the avatar. A null or shorter array leaves both fields
     * unchanged.
     */
    public void setTitleAndAvatar(String[] retStrings) {
        if(retStrings != null && retStrings.length >= 2) {
            sessionTitle = retStrings[0];
            avatarUri = retStrings[1];
        }
    }

    public String getSessionTitle() {
        if(!TextUtils.isEmpty(sessionTitle)) {
            return sessionTitle;
        }

        // The title is resolved from lastMsg on first use and cached. An empty string is returned
        // only when there is no message.
        if(lastMsg != null) {
            setTitleAndAvatar(MessageHelper.getMsgTitle(MyApplication.getAppContext(), lastMsg));
            return sessionTitle;
        }

        return "";
    }

    public String getAvatarUri() {
        if(!TextUtils.isEmpty(avatarUri)) {
            return avatarUri;
        }

        if(lastMsg != null) {
            setTitleAndAvatar(MessageHelper.getMsgTitle(MyApplication.getAppContext(), lastMsg));
        }
        return avatarUri;
    }

    public String refreshTitle() {
        int high=getChatSessionIdHigh();
        String[] info =null;
        // Group and cloud-file chats are looked up as discussions. An unmatched type passes null,
        // which leaves title and avatar as they were.
        if(high== Constants2.chatNormalType) {
            info=SessionMgr.getInstance().getContacterInfo(getChatSessionIdLow());
        } else if(high== Constants2.chatDiscussionType) {
            info = SessionMgr.getInstance().getDiscussionInfo(getChatSessionIdLow());
        }else if(high== Constants2.chatGroupType){
            info = SessionMgr.getInstance().getDiscussionInfo(getChatSessionIdLow());
        }
        else if(high== Constants2.chatCloudFileType){
            info = SessionMgr.getInstance().getDiscussionInfo(getChatSessionIdLow());
        }
        else if(high== Constants2.meetingAppType){
            info=SessionMgr.getInstance().getConferenceInfo(getChatSessionIdLow());
        }else if(high== Constants2.apiAppType){
            info=SessionMgr.getInstance().getAppInfo(getChatSessionIdLow());
        }

        setTitleAndAvatar(info);
        return sessionTitle;
    }

    @Override
    public String toString() {
        return "SessionInfo [conversation=" + conversation+", conversationType="+conversationType+", lastUpdateMaxTime="+lastUpdateMaxTime+", newMsgNum=" + newMsgNum + ", sessionTitle="
          + sessionTitle+", avatarUri=" + avatarUri + ", lastMsg=" + lastMsg + ", chatSessionID="
          + chatSessionId + ", hidden=" + hidden+", lastDraft="+lastDraft + "]";
    }

    /**
     * For group messages, the sender name is prefixed only when it is known and
     * shouldShowSenderName is true. Otherwise only the content is shown.
     */
    public String getLastMsgDesc() {
        String lastMsgDesc = "";
        if(lastMsg != null) {
            lastMsgDesc = lastMsg.formatContent(true);
            if(lastMsg.isGroupMessage()) {
                String lastMsgName = getLastMsgSenderName();
                if(TextUtils.isEmpty(lastMsgName)) {
                    LogUtil.warn("SessionInfo", "getLastMsgDesc->can't get lastmsg userName of %d", lastMsg.from.userID);
                }
                else {
                    if(shouldShowSenderName()) {
                        return lastMsgName + "：" + lastMsgDesc;
                    }
                }
            }
        }
        return lastMsgDesc;
    }

    /**
     * lastMsg must be non-null here.
     */
    public String getLastMsgSenderName() {
        return lastMsg.isFromSelf() ? MyApplication.getAppContext().getString(R.string.you) : MessageHelper.getUserName(lastMsg.from.userID);
    }

    public String getLastMsgContent() {
        String lastMsgContent = "";
        if(lastMsg != null) {
            lastMsgContent = lastMsg.formatContent(true);
        }
        return lastMsgContent;
    }

    public long getLastMsgTime() {
        return lastMsg == null ? 0 : lastMsg.timestamp;
    }

    public boolean shouldShowSenderName() {
        return MessageStringUtil.isCountableMessage(lastMsg);
    }

    public boolean hasDraft() {
        return !CollectionUtil.isEmpty(lastDraft);
    }

    public String getLastDraft() {
        return lastDraft;
    }

    public void setConversation(int conversation) {
        this.conversation = conversation;
    }

    /**
     * Copies display state only between objects with the same stored session id. chatId, the
     * draft, sort times, hidden and pinned are left unchanged.
     */
    public void copyFrom(SessionInfo sessionInfo) {
        if(sessionInfo == null|| chatSessionId !=sessionInfo.chatSessionId){
            return;
        }
        this.lastMsg = sessionInfo.lastMsg;
        this.newMsgNum = sessionInfo.newMsgNum;
        this.unreadCount = sessionInfo.unreadCount;
        this.muted = sessionInfo.muted;
        this.top = sessionInfo.top;
        this.selectedFlag = sessionInfo.selectedFlag;
        this.atMsgIds = sessionInfo.atMsgIds;
        this.sessionTitle = sessionInfo.sessionTitle;
        this.avatarUri = sessionInfo.avatarUri;
    }

    /**
     * Parses the comma-separated atMsgIds, skipping entries that are zero or not integers. For
     * example, "12,0,x,7" gives [12, 7]. Returns null, not an empty list, when the string is
     * empty.
     */
    public List<Integer> getAtMsgIds() {
        if (CollectionUtil.isEmpty(atMsgIds)) {
            return null;
        }
        String[] ids = atMsgIds.split(",");
        List<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < ids.length; i++) {
            try {
                Integer id = Integer.valueOf(ids[i]);
                if (id != 0) {
                    result.add(id);
                }
            } catch (Exception e) {}
        }
        return result;
    }
}
