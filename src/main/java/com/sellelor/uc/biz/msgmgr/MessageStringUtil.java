package com.sellelor.uc.biz.msgmgr;

import android.content.Context;

import com.sellelor.imlib.thrift.MemberRoleType;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.Constants2;

/**
 * 群组/讨论组通知消息的描述文字：按会话类型（群、讨论组、云库）与操作者（自己、他人、系统）选择文案。
 * msgStrArgs 由调用者按操作者准备（自己操作时不含操作者名），会话类型的称呼接在其后。
 */
public class MessageStringUtil {

    private MessageStringUtil() {
    }

    /** 会话类型的称呼：群、云库或讨论组 */
    private static String chatKind(Context context, int convType) {
        if (convType == Constants2.chatGroupType) {
            return context.getString(R.string.msgstr_kind_group);
        } else if (convType == Constants2.chatCloudFileType) {
            return context.getString(R.string.msgstr_kind_cloud);
        }
        return context.getString(R.string.msgstr_kind_discussion);
    }

    private static String format(Context context, int resId, int convType, Object[] msgStrArgs) {
        int count = msgStrArgs == null ? 0 : msgStrArgs.length;
        Object[] args = new Object[count + 1];
        if (count > 0) {
            System.arraycopy(msgStrArgs, 0, args, 0, count);
        }
        args[count] = chatKind(context, convType);
        return context.getString(resId, args);
    }

    public static String getGroupMemberAddDesc(Context context, int convType, boolean fromSelf, byte role,
            boolean systemAlert, Object[] msgStrArgs) {
        int resId = systemAlert ? R.string.msgstr_member_add_system
                : fromSelf ? R.string.msgstr_member_add_self : R.string.msgstr_member_add_other;
        return format(context, resId, convType, msgStrArgs);
    }

    /** 建群时的成员加入描述 */
    public static String getGroupMemberAddDescDefault(Context context, int convType, boolean fromSelf, byte role,
            Object[] msgStrArgs) {
        int resId = fromSelf ? R.string.msgstr_create_self : R.string.msgstr_create_other;
        return format(context, resId, convType, msgStrArgs);
    }

    public static String getGroupMemberQuitDesc(Context context, int convType, boolean fromSelf, String memberName) {
        if (fromSelf) {
            return format(context, R.string.msgstr_member_quit_self, convType, null);
        }
        return format(context, R.string.msgstr_member_quit_other, convType, new Object[]{memberName});
    }

    public static String getGroupNameUpdateDesc(Context context, int convType, boolean fromSelf, Object[] msgStrArgs) {
        int resId = fromSelf ? R.string.msgstr_name_update_self : R.string.msgstr_name_update_other;
        return format(context, resId, convType, msgStrArgs);
    }

    public static String getGroupEndDesc(Context context, int convType, boolean bySelf, Object[] msgStrArgs) {
        int resId = bySelf ? R.string.msgstr_end_self : R.string.msgstr_end_other;
        return format(context, resId, convType, msgStrArgs);
    }

    public static String getGroupMemberKickDesc(Context context, int convType, boolean fromSelf, boolean systemAlert,
            Object[] msgStrArgs) {
        int resId = systemAlert ? R.string.msgstr_member_kick_system
                : fromSelf ? R.string.msgstr_member_kick_self : R.string.msgstr_member_kick_other;
        return format(context, resId, convType, msgStrArgs);
    }

    public static String getGroupAvatarUpdateDesc(Context context, int convType, boolean fromSelf, Object[] msgStrArgs) {
        int resId = fromSelf ? R.string.msgstr_avatar_update_self : R.string.msgstr_avatar_update_other;
        return format(context, resId, convType, msgStrArgs);
    }

    /** 成员角色变更：变为普通成员即取消管理员，否则设为管理员 */
    public static String getGroupAdminChangeDesc(Context context, byte role, Object[] msgStrArgs) {
        int resId = role == MemberRoleType.Member.getValue() ? R.string.msgstr_admin_removed : R.string.msgstr_admin_set;
        return context.getString(resId, msgStrArgs);
    }

    /** 会话已结束时的提示 */
    public static String getChatEndToastMsg(Context context, int convType) {
        if (convType == Constants2.chatGroupType) {
            return context.getString(R.string.chatoption_group_already_end);
        } else if (convType == Constants2.chatCloudFileType) {
            return context.getString(R.string.chat_yunku_already_end);
        }
        return context.getString(R.string.chat_multichat_already_end);
    }

    /** 已退出会话时的提示 */
    public static String getChatQuitToastMsg(Context context, int convType) {
        if (convType == Constants2.chatGroupType) {
            return context.getString(R.string.uc_group_has_quit);
        } else if (convType == Constants2.chatCloudFileType) {
            return context.getString(R.string.chat_yunku_quit_msg);
        }
        return context.getString(R.string.multi_chat_already_quit);
    }

    /** 用户发出的聊天内容（文字、媒体、表情、文件、链接、转发），其发送者名字显示在会话摘要前 */
    public static boolean isCountableMessage(Message msg) {
        return msg != null && (msg.isTextContent() || msg.isMediaContent() || msg.isEmojiContent()
                || msg.isDocumentContent() || msg.isLinkShareContent() || msg.isMessageForwardContent());
    }
}
