package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum ChatMessageType.
 */
public enum ChatMessageType implements TEnum {
  NormalChat(1),
  DiscussionChat(2),
  GroupChat(3),
  CloudFileChat(4),
  TeamChat(5);

  private final int value;

  private ChatMessageType(int value) {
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
  public static ChatMessageType findByValue(int value) { 
    switch (value) {
      case 1:
        return NormalChat;
      case 2:
        return DiscussionChat;
      case 3:
        return GroupChat;
      case 4:
        return CloudFileChat;
      case 5:
        return TeamChat;
      default:
        return null;
    }
  }
}
