package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum APIFileDetailType.
 */
public enum APIFileDetailType implements TEnum {
  FSType(1),
  URLType(2);

  private final int value;

  private APIFileDetailType(int value) {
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
  public static APIFileDetailType findByValue(int value) { 
    switch (value) {
      case 1:
        return FSType;
      case 2:
        return URLType;
      default:
        return null;
    }
  }
}
