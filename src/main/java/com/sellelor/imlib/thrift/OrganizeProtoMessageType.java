package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum OrganizeProtoMessageType.
 */
public enum OrganizeProtoMessageType implements TEnum {
  OrganizeType(1);

  private final int value;

  private OrganizeProtoMessageType(int value) {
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
  public static OrganizeProtoMessageType findByValue(int value) { 
    switch (value) {
      case 1:
        return OrganizeType;
      default:
        return null;
    }
  }
}
