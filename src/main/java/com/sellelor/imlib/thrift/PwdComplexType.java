package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum PwdComplexType.
 */
public enum PwdComplexType implements TEnum {
  Low(1),
  Middle(2),
  High(3);

  private final int value;

  private PwdComplexType(int value) {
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
  public static PwdComplexType findByValue(int value) { 
    switch (value) {
      case 1:
        return Low;
      case 2:
        return Middle;
      case 3:
        return High;
      default:
        return null;
    }
  }
}
