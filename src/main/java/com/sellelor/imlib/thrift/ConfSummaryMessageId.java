package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum ConfSummaryMessageId.
 */
public enum ConfSummaryMessageId implements TEnum {
  SummaryCreate(1),
  SummaryForward(2),
  SummaryUpdate(3);

  private final int value;

  private ConfSummaryMessageId(int value) {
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
  public static ConfSummaryMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return SummaryCreate;
      case 2:
        return SummaryForward;
      case 3:
        return SummaryUpdate;
      default:
        return null;
    }
  }
}
