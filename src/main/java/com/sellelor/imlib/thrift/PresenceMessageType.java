package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum PresenceMessageType.
 */
public enum PresenceMessageType implements TEnum {
  DefaultType(1);

  private final int value;

  private PresenceMessageType(int value) {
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
  public static PresenceMessageType findByValue(int value) { 
    switch (value) {
      case 1:
        return DefaultType;
      default:
        return null;
    }
  }
}
