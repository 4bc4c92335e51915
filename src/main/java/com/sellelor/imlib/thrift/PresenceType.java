package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum PresenceType.
 */
public enum PresenceType implements TEnum {
  Online(1),
  Offline(2),
  Busy(3),
  Meeting(4),
  Call(5),
  Meeting_Ctrl(6),
  Meeting_Phone(7);

  private final int value;

  private PresenceType(int value) {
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
  public static PresenceType findByValue(int value) { 
    switch (value) {
      case 1:
        return Online;
      case 2:
        return Offline;
      case 3:
        return Busy;
      case 4:
        return Meeting;
      case 5:
        return Call;
      case 6:
        return Meeting_Ctrl;
      case 7:
        return Meeting_Phone;
      default:
        return null;
    }
  }
}
