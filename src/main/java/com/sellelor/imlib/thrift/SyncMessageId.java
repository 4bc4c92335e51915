package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum SyncMessageId.
 */
public enum SyncMessageId implements TEnum {
  AtMessageReaded(1),
  BroadcastInfoNotify(2),
  ContactsRelationNotify(3),
  DnPushPCOnlineSettingNotify(4),
  GroupPropertiesNotify(5),
  GroupScopeNotify(6),
  GroupTagInfoUpdateNotify(7),
  GroupWatermarkNotify(8),
  MeetingAlertSettingNotify(9),
  PCStatusNotify(10),
  SessionTopSet(11),
  SessionTopUnset(12),
  TripRemindNotify(13),
  UserLoginNotify(14);

  private final int value;

  private SyncMessageId(int value) {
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
  public static SyncMessageId findByValue(int value) { 
    switch (value) {
      case 1:
        return AtMessageReaded;
      case 2:
        return BroadcastInfoNotify;
      case 3:
        return ContactsRelationNotify;
      case 4:
        return DnPushPCOnlineSettingNotify;
      case 5:
        return GroupPropertiesNotify;
      case 6:
        return GroupScopeNotify;
      case 7:
        return GroupTagInfoUpdateNotify;
      case 8:
        return GroupWatermarkNotify;
      case 9:
        return MeetingAlertSettingNotify;
      case 10:
        return PCStatusNotify;
      case 11:
        return SessionTopSet;
      case 12:
        return SessionTopUnset;
      case 13:
        return TripRemindNotify;
      case 14:
        return UserLoginNotify;
      default:
        return null;
    }
  }
}
