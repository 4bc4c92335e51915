package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum RoomApprovalType.
 */
public enum RoomApprovalType implements TEnum {
  Approve(1),
  Cancel(2),
  Reject(3);

  private final int value;

  private RoomApprovalType(int value) {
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
  public static RoomApprovalType findByValue(int value) { 
    switch (value) {
      case 1:
        return Approve;
      case 2:
        return Cancel;
      case 3:
        return Reject;
      default:
        return null;
    }
  }
}
