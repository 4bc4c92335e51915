package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum APIMessageId.
 */
public enum APIMessageId implements TEnum {
  Customized(1),
  File(2),
  Image(3),
  OA(4),
  Text(5);

  private final int value;

  private APIMessageId(int value) {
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
  public static APIMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return Customized;
      case 2:
        return File;
      case 3:
        return Image;
      case 4:
        return OA;
      case 5:
        return Text;
      default:
        return null;
    }
  }
}
