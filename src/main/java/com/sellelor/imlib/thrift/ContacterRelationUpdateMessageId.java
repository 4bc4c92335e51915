package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum ContacterRelationUpdateMessageId.
 */
public enum ContacterRelationUpdateMessageId implements TEnum {
  ContacterAdd(1),
  ContacterDel(2);

  private final int value;

  private ContacterRelationUpdateMessageId(int value) {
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
  public static ContacterRelationUpdateMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return ContacterAdd;
      case 2:
        return ContacterDel;
      default:
        return null;
    }
  }
}
