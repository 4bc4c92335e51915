/*
 * Holds the integer code of each one-to-one chat message kind as a Thrift enum. Each constant
 * stores its code, getValue returns it for serialization, and findByValue maps a received code
 * back, covering exactly 1 through 16.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * 单聊消息类型ID
 */
public enum ChatMessageId implements TEnum {
    /**
     * 1.文本消息
     */
    TextContent(1),
    /**
     * 2.媒体消息
     */
    MediaContent(2),
    /**
     * 3.创建云文档
     */
    DocumentSend(3),
    /**
     * 4.分享云文档
     */
    DocumentForward(4),
    /**
     * 5.删除云文档
     */
    DocumentDel(5),
    /**
     * 6.创建共享云笔记
     */
    CodeCreate(6),
    /**
     * 7.分享共享云笔记
     */
    CodeForward(7),
    /**
     * 8.删除共享云笔记
     */
    CodeDel(8),
    /**
     * 9.发送文件
     */
    CloudFileCreate(9),
    /**
     * 10.上报消息
     */
    ReportContent(10),
    /**
     * 11.消息撤回
     */
    RevocationMsg(11),
    /**
     * 12.表情消息
     */
    EmojiContent(12),
    /**
     * 13.链接分享消息
     */
    LinkShareContent(13),
    /**
     * 14.自定义消息
     */
    CustomContent(14),
    /**
     * 15.消息转发
     */
    MessageForward(15),
    /**
     * 16.输入状态消息
     */
    Composing(16);

    /**
     * Set once by the constructor; changing a constant's argument changes the number written for
     * it, and the matching case in findByValue must change with it.
     */
    private final int value;

    private ChatMessageId(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     */
    public static ChatMessageId findByValue(int value) {
        // The switch is written by hand rather than built from values(), so a new constant needs
        // its own case here or looking up its code returns null.
        switch (value) {
            case 1: return TextContent; 
            case 2: return MediaContent; 
            case 3: return DocumentSend; 
            case 4: return DocumentForward; 
            case 5: return DocumentDel; 
            case 6: return CodeCreate; 
            case 7: return CodeForward; 
            case 8: return CodeDel; 
            case 9: return CloudFileCreate; 
            case 10: return ReportContent; 
            case 11: return RevocationMsg;
            case 12: return EmojiContent;
            case 13: return LinkShareContent;
            case 14: return CustomContent;
            case 15: return MessageForward;
            case 16: return Composing;
            // For example 0 or 17 lands here; a null result passed to a switch statement throws
            // NullPointerException, so check for null first.
            default: return null;
        }
    }

    public int getValue() {
        return value;
    }
}
