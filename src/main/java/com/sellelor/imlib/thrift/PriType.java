package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum PriType.
 */
public enum PriType implements TEnum {
  direct_type(1),
  group_type(2),
  thrift_type(3);

  private final int value;

  private PriType(int value) {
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
  public static PriType findByValue(int value) { 
    switch (value) {
      case 1:
        return direct_type;
      case 2:
        return group_type;
      case 3:
        return thrift_type;
      default:
        return null;
    }
  }
}
