package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum APIControlMessageId.
 */
public enum APIControlMessageId implements TEnum {
  AppChangeNotify(1),
  AppEventChangeNotify(2),
  OAStatusChange(3);

  private final int value;

  private APIControlMessageId(int value) {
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
  public static APIControlMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return AppChangeNotify;
      case 2:
        return AppEventChangeNotify;
      case 3:
        return OAStatusChange;
      default:
        return null;
    }
  }
}
