package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum ConfChatMessageId.
 */
public enum ConfChatMessageId implements TEnum {
  CloudFileCreate(1),
  EmojiMsg(2),
  LinkShareMsg(3),
  MediaType(4),
  MessageForward(5),
  RevocationMsg(6),
  RoomApproval(7),
  SharedMedia(8),
  SystemNotify(9),
  TextType(10),
  WikiAlert(11),
  WikiShare(12);

  private final int value;

  private ConfChatMessageId(int value) {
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
  public static ConfChatMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return CloudFileCreate;
      case 2:
        return EmojiMsg;
      case 3:
        return LinkShareMsg;
      case 4:
        return MediaType;
      case 5:
        return MessageForward;
      case 6:
        return RevocationMsg;
      case 7:
        return RoomApproval;
      case 8:
        return SharedMedia;
      case 9:
        return SystemNotify;
      case 10:
        return TextType;
      case 11:
        return WikiAlert;
      case 12:
        return WikiShare;
      default:
        return null;
    }
  }
}
