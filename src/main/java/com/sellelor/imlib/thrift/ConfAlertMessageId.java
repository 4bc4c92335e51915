package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum ConfAlertMessageId.
 */
public enum ConfAlertMessageId implements TEnum {
  ConfEndAlert(1),
  ConfStartAlert(2),
  FifteenMinutesAlert(3),
  ZeroMinutesAlert(4);

  private final int value;

  private ConfAlertMessageId(int value) {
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
  public static ConfAlertMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return ConfEndAlert;
      case 2:
        return ConfStartAlert;
      case 3:
        return FifteenMinutesAlert;
      case 4:
        return ZeroMinutesAlert;
      default:
        return null;
    }
  }
}
