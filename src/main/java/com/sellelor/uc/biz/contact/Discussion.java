/*
 * Models one chat group record, whose type field (0 to 3) selects single chat, group, discussion
 * or project handling. getChatSessionId turns the type and an id into a session id through
 * Message.makeSessionId, and the flags bit field answers whether the session is pinned or muted.
 * Sorting follows sortKey: a localized follow-up key comes first, and empty keys and "#" come
 * last. Equality rests on discussionId with an exact class match.
 */
package com.sellelor.uc.biz.contact;

import android.text.TextUtils;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;

import java.io.Serializable;
import java.util.List;

public class Discussion implements Serializable, Comparable<Discussion> {

    private static final long serialVersionUID = -8298886757844542358L;
    /**
     * 讨论组ID
     */
    public int discussionId;

    /**
     * 类型
     * 0: 一对一单聊, 1: 群聊, 2: 讨论组, 3: 项目群
     */
    public int type;

    /**
     * 状态
     */
    public int state;
    /**
     * 讨论组等级
     */
    public int level;

    /**
     * 讨论组创建者
     */
    public int creatorId;

    /**
     * 讨论组名称
     */
    public String name;

    /**
     * 讨论组公告
     */
    public String notice;

    /**
     * 讨论组头像
     */
    public String avatarUrl;

    /**
     * 讨论组成员数
     */
    public int memberCount;

    /**
     * 讨论组最大成员数
     */
    public int maxMembers;

    /**
     * 最近的聊天消息时间
     */
    public int lastMsgTime;

    /**
     * 讨论组排序值
     */
    public int order;

    /**
     * 讨论组名拼音
     */
    public String namePinyin;

    /**
     * 讨论组sortkey
     */
    public String sortKey;

    /**
     * 单聊状态
     */
    public int sessionFlag;

    /**
     * 会话用户数组
     */
    public List<MemberInfo> members;

    /**
     * 会话用户id数组
     */
    public int[] memberIds;

    /**
     * 是否已加入了群
     */
    public boolean joined;

    /**
     * 讨论组未读消息数
     */
    public int unreadMessages;

    /**
     * 讨论组消息数上限（reachCountLimit）
     */
    public int totalMessages;

    /**
     * 当前用户在讨论组的提醒规则
     */
    public int ruleId;

    /**
     * 讨论组更新序号（update_version）
     */
    public int seq;

    /**
     * 群主不在成员列表中
     */
    public boolean ownerNotMember;

    /**
     * 讨论组描述
     */
    public String description;

    /**
     * 讨论组站点ID
     */
    public int siteId;

    public boolean muted;

    /**
    * 讨论组创建时间
    */
    public long createTime;

    /**
    * 历史版本号
    */
    public int version;

    /**
     * 是否已归档
     */
    public int archived;

    /**
     * 群组归属类型
     */
    public byte ownerType;

    public int mode;

    public int category;

    public int attribute;

    public int isDisplay;
    public byte nameFlag;
    public int onlyAdminInvite;
    public int reachCountLimit;
    public int externalType;
    /** 群标签（JSON数组） */
    public String tagInfo;
    /** 当前用户的提醒规则 */
    public int rule;
    public int remindTime;
    public int isDisturb;
    public int remind;
    public int isTop;
    public int currentUserId;
    public boolean currentUserExited;
    /** 云库挂载ID */
    public int mountId;

    /**
     * 获取讨论组类型的会话ID
     */
    public long getChatSessionId() {
        // Type 2 maps to chatGroupType, type 1 to chatDiscussionType and type 3 to
        // chatCloudFileType, each combined with discussionId. Type 0 instead uses meetingAppType
        // with referenceId, the peer in a single chat.
        int chatType;
        if (isDiscussionType()) {
            chatType = Constants2.chatGroupType;
        } else if (isGroupType()) {
            chatType = Constants2.chatDiscussionType;
        } else if (isProjectType()) {
            chatType = Constants2.chatCloudFileType;
        } else if (isPrivateType()) {
            return Message.makeSessionId(Constants2.meetingAppType, referenceId);
        } else {
            // Any other type, such as 4, is logged and yields 0, so callers get 0 instead of a
            // session id.
            LogUtil.e("Discussion", "getChatSessionID->Invalid type [%d] of gId[%d]", type, discussionId);
            return 0;
        }

        return Message.makeSessionId(chatType, discussionId);
    }

    /**
     * 是否为讨论组类型
     */
    public boolean isDiscussionType() {
        return type == 2;
    }

    /**
     * 是否为群类型
     */
    public boolean isGroupType() {
        return type == 1;
    }

    /**
     * 是否为一对一单聊类型
     */
    public boolean isPrivateType() {
        return type == 0;
    }

    /**
     * 是否为项目类型
     */
    public boolean isProjectType() {
        return type == 3;
    }

    /**
     * 私人域群组标识
     */
    public boolean isPrivateOwned() {
        // Only type 2 with ownerType 0 counts; a group (type 1) with ownerType 0 returns false.
        return isDiscussionType() && ownerType == 0;
    }

    @Override
    public int compareTo(Discussion another) {
        // A non-null group sorts before null, and empty sort keys sort after all non-empty ones.
        if (another == null) {
            return -1;
        }
        if (TextUtils.isEmpty(sortKey)) {
            return TextUtils.isEmpty(another.sortKey) ? 0 : 1;
        }
        if (TextUtils.isEmpty(another.sortKey)) {
            return -1;
        }
        if (sortKey.equals(another.sortKey)) {
            return 0;
        }
        // "#" goes after every other non-empty key. This check runs before the follow-up check, so
        // "#" still sorts after that key.
        if (sortKey.equals("#")) {
            return 1;
        }
        if (another.sortKey.equals("#")) {
            return -1;
        }

        // A key equal to the localized project_team_need_follow string sorts before every other
        // non-empty, non-"#" key. The string is read from the application context on each
        // comparison that gets this far, so that context must be available.
        if (sortKey.equals(MyApplication.getAppContext().getString(R.string.project_team_need_follow))) {
            return -1;
        }

        if (another.sortKey.equals(MyApplication.getAppContext()
                .getString(R.string.project_team_need_follow))) {
            return 1;
        }

        // Remaining keys compare ignoring case; for example, "beta" sorts after "Alpha".
        return sortKey.compareToIgnoreCase(another.sortKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, and then only discussionId decides. hashCode uses the
        // same id; for example, id 7 gives 38.
        if (Discussion.class != o.getClass()) {
            return false;
        }
        Discussion other = (Discussion) o;
        if (discussionId != other.discussionId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 31 + discussionId;
    }

    /**
     * 标志位，标示一个会话是否置顶
     * 0x1：置顶
     */
    public boolean isTop() {
        // Reads bit 0x1 of flags, not the isTop field. For example, flags 5 makes both isTop() and
        // isNoDisturb() true, while flags 4 makes only isNoDisturb() true.
        return (flags & 1) == 1;
    }

    /**
     * 是否处于免打扰状态
     * 0x4：免打扰
     */
    public boolean isNoDisturb() {
        // Reads bit 0x4 of flags; the isDisturb field is not consulted.
        return (flags & 4) == 4;
    }

    /**
     * 私聊关联关系：私聊情况下为好友id
     */
    public int referenceId;

    /**
     * 会话标志位
     * 0x1：会话置顶
     * 0x4：免打扰
     */
    public int flags;

    @Override
    public String toString() {
        String string = "";
        string += "ID=" + discussionId;
        string += ",name =" + name;
        string += ",count =" + memberCount;
        string += ",namePinyin = " + namePinyin;
        string += ",createTime =" + createTime;
        string += ",avatarUrl = " + avatarUrl;
        string += ",joinState =" + joined;
        string += ",siteId = " + siteId;
        return string;
    }
}
