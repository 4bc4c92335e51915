package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * The numbers 1 and 2 are the wire values. findByValue returns null for any other number, so
 * callers must handle null.
 */
public enum RoomAdminMessageId implements TEnum {
  AdminAppoint(1),
  AdminCancel(2);

  private final int value;

  private RoomAdminMessageId(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum constant by its integer value.
   * @return null if the value is not found.
   */
  public static RoomAdminMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return AdminAppoint;
      case 2:
        return AdminCancel;
      default:
        return null;
    }
  }
}
