package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum ConfMessageType.
 */
public enum ConfMessageType implements TEnum {
  ConfAlertMsg(1),
  ConfCancelMsg(2),
  ConfChatMsg(3),
  ConfDelDocMsg(4),
  ConfForwardMsg(5),
  ConfInviteMsg(6),
  ConfReportMsg(7),
  ConfShareMsg(8),
  ConfStateMsg(9),
  ConfSummaryMsg(10),
  ConfUpdateMsg(11),
  ConfUploadMsg(12),
  DiscussionInstantConfInviteMsg(13),
  NormalInstantConfInviteMsg(14);

  private final int value;

  private ConfMessageType(int value) {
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
  public static ConfMessageType findByValue(int value) { 
    switch (value) {
      case 1:
        return ConfAlertMsg;
      case 2:
        return ConfCancelMsg;
      case 3:
        return ConfChatMsg;
      case 4:
        return ConfDelDocMsg;
      case 5:
        return ConfForwardMsg;
      case 6:
        return ConfInviteMsg;
      case 7:
        return ConfReportMsg;
      case 8:
        return ConfShareMsg;
      case 9:
        return ConfStateMsg;
      case 10:
        return ConfSummaryMsg;
      case 11:
        return ConfUpdateMsg;
      case 12:
        return ConfUploadMsg;
      case 13:
        return DiscussionInstantConfInviteMsg;
      case 14:
        return NormalInstantConfInviteMsg;
      default:
        return null;
    }
  }
}
