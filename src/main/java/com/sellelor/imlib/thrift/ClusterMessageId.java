/*
 * Assigns the integer code of each cluster message kind, from content and forwarding to member,
 * name, document, comment and role changes. getValue supplies the code for Thrift serialization
 * and findByValue maps a code back to its constant. The codes are not contiguous: 10 and 23 to 26
 * have no constant.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum ClusterMessageId implements TEnum {
    TextContent(1),
    MediaContent(2),
    DisMemberAdd(3),
    DisMemberDel(4),
    DisNameUpdate(5),
    DiscussionCreate(6),
    DiscussionTop(7),
    SummaryCreate(8),
    /**
     * Same-named constants carry different codes than in ChatMessageId, for example
     * DocumentForward is 9 here but 4 there, so a code only has meaning together with the enum
     * that decodes it.
     */
    DocumentForward(9),
    /**
     * 11.群关闭
     */
    DiscussionClose(11),
    MsgNotifyUpdate(12),
    /**
     * 13.踢人出群
     */
    DisMemberKick(13),
    /**
     * 14.删除云文档
     */
    DocumentDel(14),
    /**
     * 15.创建共享云笔记
     */
    CodeCreate(15),
    /**
     * 16.分享共享云笔记
     */
    CodeForward(16),
    /**
     * 17.删除共享云笔记
     */
    CodeDel(17),
    CommentCreate(18),
    CommentDel(19),
    DisAvatarUpdate(20),
    DisStateUpdate(21),
    /**
     * 22.发送文件
     */
    CloudFileCreate(22),
    MemberRoleUpdate(27),
    /**
     * 28.上报消息
     */
    ReportContent(28),
    RevocationMsg(29),
    DiscussionScope(30),
    OwnerTransfer(31),
    EmojiContent(32),
    LinkShareContent(33),
    MessageForward(34),
    MessageDelete(35),
    /**
     * 36.输入状态消息
     */
    Composing(36);

    private final int value;

    private ClusterMessageId(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static ClusterMessageId findByValue(int value) {
        // Each case mirrors a constant's argument; a constant added without its case would still
        // be written by getValue but decode to null here.
        switch (value) {
            case 1: return TextContent; 
            case 2: return MediaContent; 
            case 3: return DisMemberAdd; 
            case 4: return DisMemberDel; 
            case 5: return DisNameUpdate; 
            case 6: return DiscussionCreate; 
            case 7: return DiscussionTop; 
            case 8: return SummaryCreate; 
            case 9: return DocumentForward; 
            case 11: return DiscussionClose; 
            case 12: return MsgNotifyUpdate; 
            case 13: return DisMemberKick;
            case 14: return DocumentDel; 
            case 15: return CodeCreate; 
            case 16: return CodeForward; 
            case 17: return CodeDel; 
            case 18: return CommentCreate; 
            case 19: return CommentDel; 
            case 20: return DisAvatarUpdate; 
            case 21: return DisStateUpdate; 
            case 22: return CloudFileCreate; 
            case 27: return MemberRoleUpdate; 
            case 28: return ReportContent; 
            case 29: return RevocationMsg;
            case 30: return DiscussionScope;
            case 31: return OwnerTransfer;
            case 32: return EmojiContent;
            case 33: return LinkShareContent;
            case 34: return MessageForward;
            case 35: return MessageDelete;
            case 36: return Composing;
            // Reached for the gaps 10 and 23 to 26 as well as any code below 1 or above 36, so
            // callers must handle null.
            default: return null;
        }
    }

    public int getValue() {
        return value;
    }
}
