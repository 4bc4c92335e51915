package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum SessionType.
 */
public enum SessionType implements TEnum {
  APIType(1),
  CloudFileChat(2),
  ConferenceType(3),
  DiscussionChat(4),
  GroupChat(5),
  OrganizationType(6),
  RoomManagementType(7),
  SingleChat(8),
  SystemType(9),
  ThirdpartyType(10),
  TodoTaskType(11),
  WikiType(12);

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
        return APIType;
      case 2:
        return CloudFileChat;
      case 3:
        return ConferenceType;
      case 4:
        return DiscussionChat;
      case 5:
        return GroupChat;
      case 6:
        return OrganizationType;
      case 7:
        return RoomManagementType;
      case 8:
        return SingleChat;
      case 9:
        return SystemType;
      case 10:
        return ThirdpartyType;
      case 11:
        return TodoTaskType;
      case 12:
        return WikiType;
      default:
        return null;
    }
  }
}
