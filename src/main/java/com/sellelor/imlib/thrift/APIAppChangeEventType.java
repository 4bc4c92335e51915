package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum APIAppChangeEventType.
 */
public enum APIAppChangeEventType implements TEnum {
  AppChangeEventAdd(1),
  AppChangeEventDisable(2),
  AppChangeEventModify(3);

  private final int value;

  private APIAppChangeEventType(int value) {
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
  public static APIAppChangeEventType findByValue(int value) { 
    switch (value) {
      case 1:
        return AppChangeEventAdd;
      case 2:
        return AppChangeEventDisable;
      case 3:
        return AppChangeEventModify;
      default:
        return null;
    }
  }
}
