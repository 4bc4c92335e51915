package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum InstantConfInviteMessageId.
 */
public enum InstantConfInviteMessageId implements TEnum {
  IQInvite(1),
  IQReceive(2),
  IQReject(3);

  private final int value;

  private InstantConfInviteMessageId(int value) {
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
  public static InstantConfInviteMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return IQInvite;
      case 2:
        return IQReceive;
      case 3:
        return IQReject;
      default:
        return null;
    }
  }
}
