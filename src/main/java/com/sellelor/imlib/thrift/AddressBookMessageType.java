package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum AddressBookMessageType.
 */
public enum AddressBookMessageType implements TEnum {
  CardUpdateMsg(1),
  ContacterRelationUpdateMsg(2);

  private final int value;

  private AddressBookMessageType(int value) {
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
  public static AddressBookMessageType findByValue(int value) { 
    switch (value) {
      case 1:
        return CardUpdateMsg;
      case 2:
        return ContacterRelationUpdateMsg;
      default:
        return null;
    }
  }
}
