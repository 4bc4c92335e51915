package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum PresenceType.
 */
public enum PresenceType implements TEnum {
  Busy(1),
  Call(2),
  Meeting(3),
  Meeting_Ctrl(4),
  Meeting_Phone(5),
  Offline(6),
  Online(7);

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
        return Busy;
      case 2:
        return Call;
      case 3:
        return Meeting;
      case 4:
        return Meeting_Ctrl;
      case 5:
        return Meeting_Phone;
      case 6:
        return Offline;
      case 7:
        return Online;
      default:
        return null;
    }
  }
}
