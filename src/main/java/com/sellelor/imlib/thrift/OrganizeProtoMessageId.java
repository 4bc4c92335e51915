package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum OrganizeProtoMessageId.
 */
public enum OrganizeProtoMessageId implements TEnum {
  CompanyJoin(1),
  DeptDelete(2),
  DeptParentChange(3),
  DeptTransfer(4),
  DeptTransferConfirm(5),
  DeptTransferReject(6),
  DeptUpdate(7),
  EmployeeEntry(8),
  EmployeeEntryConfirm(9),
  EmployeeEntryReject(10),
  EmployeeLeave(11),
  EmployeeLeaveConfirm(12),
  EmployeeLeaveReject(13),
  EmployeeRightsUpdate(14),
  PositionUpdate(15);

  private final int value;

  private OrganizeProtoMessageId(int value) {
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
  public static OrganizeProtoMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return CompanyJoin;
      case 2:
        return DeptDelete;
      case 3:
        return DeptParentChange;
      case 4:
        return DeptTransfer;
      case 5:
        return DeptTransferConfirm;
      case 6:
        return DeptTransferReject;
      case 7:
        return DeptUpdate;
      case 8:
        return EmployeeEntry;
      case 9:
        return EmployeeEntryConfirm;
      case 10:
        return EmployeeEntryReject;
      case 11:
        return EmployeeLeave;
      case 12:
        return EmployeeLeaveConfirm;
      case 13:
        return EmployeeLeaveReject;
      case 14:
        return EmployeeRightsUpdate;
      case 15:
        return PositionUpdate;
      default:
        return null;
    }
  }
}
