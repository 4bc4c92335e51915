package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum CloudFileMessageId.
 */
public enum CloudFileMessageId implements TEnum {
  CloudFileCreate(1),
  CloudFileDel(2),
  CloudFileMove(3),
  CloudFileRename(4),
  CloudFileUpdate(5),
  CommentCreate(6),
  CommentDel(7),
  DisAvatarUpdate(8),
  DisMemberAdd(9),
  DisMemberDel(10),
  DisMemberKick(11),
  DisNameUpdate(12),
  DiscussionClose(13),
  DiscussionCreate(14),
  EmojiContent(15),
  LinkShareContent(16),
  MediaContent(17),
  MemberRoleUpdate(18),
  MessageForward(19),
  MsgNotifyUpdate(20),
  ReportContent(21),
  RevocationMsg(22),
  TextContent(23);

  private final int value;

  private CloudFileMessageId(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static CloudFileMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return CloudFileCreate;
      case 2:
        return CloudFileDel;
      case 3:
        return CloudFileMove;
      case 4:
        return CloudFileRename;
      case 5:
        return CloudFileUpdate;
      case 6:
        return CommentCreate;
      case 7:
        return CommentDel;
      case 8:
        return DisAvatarUpdate;
      case 9:
        return DisMemberAdd;
      case 10:
        return DisMemberDel;
      case 11:
        return DisMemberKick;
      case 12:
        return DisNameUpdate;
      case 13:
        return DiscussionClose;
      case 14:
        return DiscussionCreate;
      case 15:
        return EmojiContent;
      case 16:
        return LinkShareContent;
      case 17:
        return MediaContent;
      case 18:
        return MemberRoleUpdate;
      case 19:
        return MessageForward;
      case 20:
        return MsgNotifyUpdate;
      case 21:
        return ReportContent;
      case 22:
        return RevocationMsg;
      case 23:
        return TextContent;
      default:
        return null;
    }
  }
}
