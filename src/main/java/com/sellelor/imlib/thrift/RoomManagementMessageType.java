package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum RoomManagementMessageType.
 */
public enum RoomManagementMessageType implements TEnum {
  AdminType(1),
  RoomType(2);

  private final int value;

  private RoomManagementMessageType(int value) {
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
  public static RoomManagementMessageType findByValue(int value) { 
    switch (value) {
      case 1:
        return AdminType;
      case 2:
        return RoomType;
      default:
        return null;
    }
  }
}
