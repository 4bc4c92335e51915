package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum SessionType.
 */
public enum SessionType implements TEnum {
  SingleChat(1),
  DiscussionChat(2),
  GroupChat(3),
  CloudFileChat(4),
  ConferenceType(5),
  SystemType(6),
  OrganizationType(7),
  APIType(8),
  ThirdpartyType(9),
  RoomManagementType(10),
  WikiType(11),
  TodoTaskType(12);

  private final int value;

  private SessionType(int value) {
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
  public static SessionType findByValue(int value) { 
    switch (value) {
      case 1:
        return SingleChat;
      case 2:
        return DiscussionChat;
      case 3:
        return GroupChat;
      case 4:
        return CloudFileChat;
      case 5:
        return ConferenceType;
      case 6:
        return SystemType;
      case 7:
        return OrganizationType;
      case 8:
        return APIType;
      case 9:
        return ThirdpartyType;
      case 10:
        return RoomManagementType;
      case 11:
        return WikiType;
      case 12:
        return TodoTaskType;
      default:
        return null;
    }
  }
}
