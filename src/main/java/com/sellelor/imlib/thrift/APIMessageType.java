package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

@SuppressWarnings("all")
public enum APIMessageType implements TEnum {

  /**
   * These numbers are the wire values; changing them breaks peers that decode by number.
   */
  AppMsg(1),

  AppAck(2),

  AppControl(3);

  private final int value;

  private APIMessageType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  @Override
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static APIMessageType findByValue(int value) { 
    // Unknown values yield null rather than an exception, so callers must handle null.
    switch (value) {
      case 1:
        return AppMsg;
      case 2:
        return AppAck;
      case 3:
        return AppControl;
      default:
        return null;
    }
  }
}
