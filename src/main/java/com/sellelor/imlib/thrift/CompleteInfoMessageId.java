package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum CompleteInfoMessageId.
 */
public enum CompleteInfoMessageId implements TEnum {
  tagAdd(1),
  tagDel(2),
  tagUpdate(3);

  private final int value;

  private CompleteInfoMessageId(int value) {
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
  public static CompleteInfoMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return tagAdd;
      case 2:
        return tagDel;
      case 3:
        return tagUpdate;
      default:
        return null;
    }
  }
}
