package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum ConfShareMessageId.
 */
public enum ConfShareMessageId implements TEnum {
  ConfShareCancel(1),
  ConfShareCreate(2),
  ConfShareGranteeDisable(3),
  ConfShareGranteeLeave(4),
  ConfShareGranteeTransfer(5),
  ConfShareGrantorDisable(6),
  ConfShareGrantorLeave(7);

  private final int value;

  private ConfShareMessageId(int value) {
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
  public static ConfShareMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return ConfShareCancel;
      case 2:
        return ConfShareCreate;
      case 3:
        return ConfShareGranteeDisable;
      case 4:
        return ConfShareGranteeLeave;
      case 5:
        return ConfShareGranteeTransfer;
      case 6:
        return ConfShareGrantorDisable;
      case 7:
        return ConfShareGrantorLeave;
      default:
        return null;
    }
  }
}
