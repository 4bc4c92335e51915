package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum AlertRuleType.
 */
public enum AlertRuleType implements TEnum {
  NoDay(0),
  Monday(1),
  Tuesday(2),
  Wednesday(3),
  Thursday(4),
  Friday(5),
  Saturday(6),
  Sunday(7);

  private final int value;

  private AlertRuleType(int value) {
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
  public static AlertRuleType findByValue(int value) { 
    switch (value) {
      case 0:
        return NoDay;
      case 1:
        return Monday;
      case 2:
        return Tuesday;
      case 3:
        return Wednesday;
      case 4:
        return Thursday;
      case 5:
        return Friday;
      case 6:
        return Saturday;
      case 7:
        return Sunday;
      default:
        return null;
    }
  }
}
