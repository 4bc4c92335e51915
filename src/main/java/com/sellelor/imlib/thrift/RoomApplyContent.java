/*
 * Holds a Thrift struct with two required numeric ids and five optional fields, and converts it to
 * and from Thrift protocols. Each primitive field records whether it was assigned in one shared
 * byte of bits, while the two strings count as set when non-null. The isSet methods read that
 * presence, and equals, hashCode, compareTo, toString and both wire schemes consult them for the
 * optional fields. read and write choose a serializer by the protocol's scheme class from a static
 * map that is filled when the class loads. The standard scheme writes tagged fields and checks
 * both required ids after reading, and the tuple scheme writes the required values followed by a
 * five-bit presence mask. Java serialization is routed through the Thrift compact protocol.
 */
package com.sellelor.imlib.thrift;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class RoomApplyContent implements org.apache.thrift.TBase<RoomApplyContent, RoomApplyContent._Fields>, java.io.Serializable, Cloneable, Comparable<RoomApplyContent> {
  /**
   * The standard scheme's writeStructBegin writes this struct name; each descriptor below pairs a
   * wire id from 1 to 7 with its Thrift type, and the reader matches incoming fields on both.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RoomApplyContent");

  private static final org.apache.thrift.protocol.TField ROOM_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("roomId", org.apache.thrift.protocol.TType.I64, (short)1);
  private static final org.apache.thrift.protocol.TField OPERATOR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("operatorId", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField OPERATOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("operatorName", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField ROOM_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("roomName", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField EVENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("eventId", org.apache.thrift.protocol.TType.I64, (short)5);
  private static final org.apache.thrift.protocol.TField RECORD_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("recordId", org.apache.thrift.protocol.TType.I64, (short)6);
  private static final org.apache.thrift.protocol.TField ROOM_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("roomType", org.apache.thrift.protocol.TType.I16, (short)7);

  /**
   * Maps a protocol's scheme class to the factory that builds the matching serializer; the static
   * block at the end of the class fills it with entries for StandardScheme and TupleScheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * Both schemes write roomId and operatorId whatever their isset bits say, so an id that was
   * never assigned goes on the wire as its zero default.
   */
  public long roomId; // required
  public int operatorId; // required
  /**
   * The two String fields have no isset bit, so null means unset and passing null to the setter
   * unsets them.
   */
  public String operatorName; // optional
  public String roomName; // optional
  /**
   * The three optional primitives keep their values after an unset; only their isset bits decide
   * whether they are written, compared, hashed or printed.
   */
  public long eventId; // optional
  public long recordId; // optional
  public short roomType; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ROOM_ID((short)1, "roomId"),
    OPERATOR_ID((short)2, "operatorId"),
    OPERATOR_NAME((short)3, "operatorName"),
    ROOM_NAME((short)4, "roomName"),
    EVENT_ID((short)5, "eventId"),
    RECORD_ID((short)6, "recordId"),
    ROOM_TYPE((short)7, "roomType");

    /**
     * Name lookup table, filled once from every constant's field name when the enum loads.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // An unknown id such as 8 falls to default and yields null, and fieldForId passes that null
      // on to its caller.
      switch(fieldId) {
        case 1: // ROOM_ID
          return ROOM_ID;
        case 2: // OPERATOR_ID
          return OPERATOR_ID;
        case 3: // OPERATOR_NAME
          return OPERATOR_NAME;
        case 4: // ROOM_NAME
          return ROOM_NAME;
        case 5: // EVENT_ID
          return EVENT_ID;
        case 6: // RECORD_ID
          return RECORD_ID;
        case 7: // ROOM_TYPE
          return ROOM_TYPE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Turns the null from findByThriftId into an IllegalArgumentException that names the id,
      // e.g. "Field 9 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name such as "roomName"; any other string,
      // including null, gives null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __ROOMID_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: 0 roomId, 1 operatorId, 2 eventId, 3 recordId, 4
   * roomType; all five fit in one byte.
   */
  private static final int __OPERATORID_ISSET_ID = 1;
  private static final int __EVENTID_ISSET_ID = 2;
  private static final int __RECORDID_ISSET_ID = 3;
  private static final int __ROOMTYPE_ISSET_ID = 4;
  /**
   * Presence flags for the five primitive fields; e.g. after setRoomId and setRoomType only bits 0
   * and 4 are set, so the byte holds 1 + 16 = 17.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the optional fields in id order, the same order as tuple-scheme presence bits 0 to 4.
   */
  private static final _Fields optionals[] = {_Fields.OPERATOR_NAME,_Fields.ROOM_NAME,_Fields.EVENT_ID,_Fields.RECORD_ID,_Fields.ROOM_TYPE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Per-field metadata: requirement byte 1 marks a field as required and 2 as optional,
    // following Thrift's TFieldRequirementType, alongside the wire type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ROOM_ID, new FieldMetaData("roomId", (byte) 1,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.OPERATOR_ID, new FieldMetaData("operatorId", (byte) 1,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.OPERATOR_NAME, new FieldMetaData("operatorName", (byte) 2,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ROOM_NAME, new FieldMetaData("roomName", (byte) 2,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", (byte) 2,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.RECORD_ID, new FieldMetaData("recordId", (byte) 2,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.ROOM_TYPE, new FieldMetaData("roomType", (byte) 2,
        new FieldValueMetaData(org.apache.thrift.protocol.TType.I16)));
    // The map is made read-only and then registered with FieldMetaData, so
    // FieldMetaData.getStructMetaDataMap can return it for this class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RoomApplyContent.class, metaDataMap);
  }

  /**
   * Leaves every field at zero or null with no isset bits, so a standard-scheme read into this
   * object must supply both required ids.
   */
  public RoomApplyContent() {
  }

  public RoomApplyContent(
    long roomId,
    int operatorId)
  {
    // Assigns both required ids and sets their bits; the optional fields stay unset.
    this();
    this.roomId = roomId;
    setRoomIdIsSet(true);
    this.operatorId = operatorId;
    setOperatorIdIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RoomApplyContent(RoomApplyContent other) {
    // The whole presence byte is copied first, so the primitives below can be copied
    // unconditionally and keep the same set or unset state; the strings are shared, which suffices
    // because String is immutable.
    __isset_bitfield = other.__isset_bitfield;
    this.roomId = other.roomId;
    this.operatorId = other.operatorId;
    if (other.isSetOperatorName()) {
      this.operatorName = other.operatorName;
    }
    if (other.isSetRoomName()) {
      this.roomName = other.roomName;
    }
    this.eventId = other.eventId;
    this.recordId = other.recordId;
    this.roomType = other.roomType;
  }

  /**
   * Returns a separate instance built by the copy constructor, so later setter calls on the copy
   * leave this object unchanged.
   */
  public RoomApplyContent deepCopy() {
    return new RoomApplyContent(this);
  }

  @Override
  public void clear() {
    // Zeroes each primitive and clears its bit, and nulls both strings, leaving the object in the
    // same state as one built with the no-argument constructor.
    setRoomIdIsSet(false);
    this.roomId = 0;
    setOperatorIdIsSet(false);
    this.operatorId = 0;
    this.operatorName = null;
    this.roomName = null;
    setEventIdIsSet(false);
    this.eventId = 0;
    setRecordIdIsSet(false);
    this.recordId = 0;
    setRoomTypeIsSet(false);
    this.roomType = 0;
  }

  public long getRoomId() {
    return this.roomId;
  }

  public RoomApplyContent setRoomId(long roomId) {
    this.roomId = roomId;
    setRoomIdIsSet(true);
    return this;
  }

  public void unsetRoomId() {
    // Clears only the bit; roomId keeps its value, and both writers still send that value because
    // the field is required.
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ROOMID_ISSET_ID);
  }

  /** Returns true if field roomId is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomId() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ROOMID_ISSET_ID);
  }

  public void setRoomIdIsSet(boolean value) {
    // EncodingUtils.setBit returns a new byte with bit 0 set or cleared, and the result replaces
    // the shared byte; the other four bits are unchanged.
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ROOMID_ISSET_ID, value);
  }

  public int getOperatorId() {
    return this.operatorId;
  }

  public RoomApplyContent setOperatorId(int operatorId) {
    this.operatorId = operatorId;
    setOperatorIdIsSet(true);
    return this;
  }

  public void unsetOperatorId() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __OPERATORID_ISSET_ID);
  }

  /** Returns true if field operatorId is set (has been assigned a value) and false otherwise */
  public boolean isSetOperatorId() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __OPERATORID_ISSET_ID);
  }

  public void setOperatorIdIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __OPERATORID_ISSET_ID, value);
  }

  public String getOperatorName() {
    return this.operatorName;
  }

  /**
   * Passing null leaves operatorName unset, because presence is only a null check.
   */
  public RoomApplyContent setOperatorName(String operatorName) {
    this.operatorName = operatorName;
    return this;
  }

  public void unsetOperatorName() {
    this.operatorName = null;
  }

  /** Returns true if field operatorName is set (has been assigned a value) and false otherwise */
  public boolean isSetOperatorName() {
    return this.operatorName != null;
  }

  public void setOperatorNameIsSet(boolean value) {
    // Passing true has no effect: a string becomes set only when a non-null value is assigned.
    if (!value) {
      this.operatorName = null;
    }
  }

  public String getRoomName() {
    return this.roomName;
  }

  public RoomApplyContent setRoomName(String roomName) {
    this.roomName = roomName;
    return this;
  }

  public void unsetRoomName() {
    this.roomName = null;
  }

  /** Returns true if field roomName is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomName() {
    return this.roomName != null;
  }

  public void setRoomNameIsSet(boolean value) {
    // Same rule as for operatorName: only false changes anything.
    if (!value) {
      this.roomName = null;
    }
  }

  public long getEventId() {
    return this.eventId;
  }

  public RoomApplyContent setEventId(long eventId) {
    this.eventId = eventId;
    setEventIdIsSet(true);
    return this;
  }

  /**
   * The stored eventId is kept and getEventId still returns it, but equals, hashCode, compareTo,
   * toString and both writers ignore it while the bit is clear.
   */
  public void unsetEventId() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }

  /** Returns true if field eventId is set (has been assigned a value) and false otherwise */
  public boolean isSetEventId() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }

  public void setEventIdIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __EVENTID_ISSET_ID, value);
  }

  public long getRecordId() {
    return this.recordId;
  }

  public RoomApplyContent setRecordId(long recordId) {
    this.recordId = recordId;
    setRecordIdIsSet(true);
    return this;
  }

  public void unsetRecordId() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __RECORDID_ISSET_ID);
  }

  /** Returns true if field recordId is set (has been assigned a value) and false otherwise */
  public boolean isSetRecordId() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __RECORDID_ISSET_ID);
  }

  public void setRecordIdIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __RECORDID_ISSET_ID, value);
  }

  public short getRoomType() {
    return this.roomType;
  }

  /**
   * Accepts any short from -32768 to 32767, which goes on the wire as a Thrift I16.
   */
  public RoomApplyContent setRoomType(short roomType) {
    this.roomType = roomType;
    setRoomTypeIsSet(true);
    return this;
  }

  public void unsetRoomType() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ROOMTYPE_ISSET_ID);
  }

  /** Returns true if field roomType is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomType() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ROOMTYPE_ISSET_ID);
  }

  public void setRoomTypeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ROOMTYPE_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field. Otherwise the value must be the matching boxed type (Long,
    // Integer, String or Short), or the cast throws ClassCastException; an Integer passed for
    // ROOM_ID fails because it is not a Long. A null field makes the switch throw
    // NullPointerException.
    switch (field) {
    case ROOM_ID:
      if (value == null) {
        unsetRoomId();
      } else {
        setRoomId((Long)value);
      }
      break;

    case OPERATOR_ID:
      if (value == null) {
        unsetOperatorId();
      } else {
        setOperatorId((Integer)value);
      }
      break;

    case OPERATOR_NAME:
      if (value == null) {
        unsetOperatorName();
      } else {
        setOperatorName((String)value);
      }
      break;

    case ROOM_NAME:
      if (value == null) {
        unsetRoomName();
      } else {
        setRoomName((String)value);
      }
      break;

    case EVENT_ID:
      if (value == null) {
        unsetEventId();
      } else {
        setEventId((Long)value);
      }
      break;

    case RECORD_ID:
      if (value == null) {
        unsetRecordId();
      } else {
        setRecordId((Long)value);
      }
      break;

    case ROOM_TYPE:
      if (value == null) {
        unsetRoomType();
      } else {
        setRoomType((Short)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // Boxes the primitives and returns the stored value even when the field is unset, so an unset
    // eventId reads back as 0; the throw after the switch is reached only for a constant with no
    // case here.
    switch (field) {
    case ROOM_ID:
      return Long.valueOf(getRoomId());

    case OPERATOR_ID:
      return Integer.valueOf(getOperatorId());

    case OPERATOR_NAME:
      return getOperatorName();

    case ROOM_NAME:
      return getRoomName();

    case EVENT_ID:
      return Long.valueOf(getEventId());

    case RECORD_ID:
      return Long.valueOf(getRecordId());

    case ROOM_TYPE:
      return Short.valueOf(getRoomType());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front with IllegalArgumentException; a switch on null would throw
    // NullPointerException instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ROOM_ID:
      return isSetRoomId();
    case OPERATOR_ID:
      return isSetOperatorId();
    case OPERATOR_NAME:
      return isSetOperatorName();
    case ROOM_NAME:
      return isSetRoomName();
    case EVENT_ID:
      return isSetEventId();
    case RECORD_ID:
      return isSetRecordId();
    case ROOM_TYPE:
      return isSetRoomType();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Hands RoomApplyContent instances to the typed overload; objects of any other type are
    // unequal.
    if (that instanceof RoomApplyContent)
      return this.equals((RoomApplyContent)that);
    return false;
  }

  public boolean equals(RoomApplyContent that) {
    if (that == null)
      return false;

    // Required fields are treated as always present, so they are compared by value even when their
    // bits are clear: two fresh instances that both hold roomId 0 are equal.
    boolean this_present_roomId = true;
    boolean that_present_roomId = true;
    if (this_present_roomId || that_present_roomId) {
      if (!(this_present_roomId && that_present_roomId))
        return false;
      if (this.roomId != that.roomId)
        return false;
    }

    boolean this_present_operatorId = true;
    boolean that_present_operatorId = true;
    if (this_present_operatorId || that_present_operatorId) {
      if (!(this_present_operatorId && that_present_operatorId))
        return false;
      if (this.operatorId != that.operatorId)
        return false;
    }

    // Optional fields must first agree on presence, so one set and one unset means unequal; values
    // are compared only when both sides are set.
    boolean this_present_operatorName = true && this.isSetOperatorName();
    boolean that_present_operatorName = true && that.isSetOperatorName();
    if (this_present_operatorName || that_present_operatorName) {
      if (!(this_present_operatorName && that_present_operatorName))
        return false;
      if (!this.operatorName.equals(that.operatorName))
        return false;
    }

    boolean this_present_roomName = true && this.isSetRoomName();
    boolean that_present_roomName = true && that.isSetRoomName();
    if (this_present_roomName || that_present_roomName) {
      if (!(this_present_roomName && that_present_roomName))
        return false;
      if (!this.roomName.equals(that.roomName))
        return false;
    }

    boolean this_present_eventId = true && this.isSetEventId();
    boolean that_present_eventId = true && that.isSetEventId();
    if (this_present_eventId || that_present_eventId) {
      if (!(this_present_eventId && that_present_eventId))
        return false;
      if (this.eventId != that.eventId)
        return false;
    }

    boolean this_present_recordId = true && this.isSetRecordId();
    boolean that_present_recordId = true && that.isSetRecordId();
    if (this_present_recordId || that_present_recordId) {
      if (!(this_present_recordId && that_present_recordId))
        return false;
      if (this.recordId != that.recordId)
        return false;
    }

    // Two unset roomType fields count as equal whatever values they store.
    boolean this_present_roomType = true && this.isSetRoomType();
    boolean that_present_roomType = true && that.isSetRoomType();
    if (this_present_roomType || that_present_roomType) {
      if (!(this_present_roomType && that_present_roomType))
        return false;
      if (this.roomType != that.roomType)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Appends a presence flag and then, if present, the boxed value for each field in id order,
    // and hashes the list. Unset optional fields add only false, which keeps the hash consistent
    // with equals; an object with only its required fields hashes [true, roomId, true, operatorId,
    // false, false, false, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_roomId = true;
    list.add(present_roomId);
    if (present_roomId)
      list.add(roomId);

    boolean present_operatorId = true;
    list.add(present_operatorId);
    if (present_operatorId)
      list.add(operatorId);

    boolean present_operatorName = true && (isSetOperatorName());
    list.add(present_operatorName);
    if (present_operatorName)
      list.add(operatorName);

    boolean present_roomName = true && (isSetRoomName());
    list.add(present_roomName);
    if (present_roomName)
      list.add(roomName);

    boolean present_eventId = true && (isSetEventId());
    list.add(present_eventId);
    if (present_eventId)
      list.add(eventId);

    boolean present_recordId = true && (isSetRecordId());
    list.add(present_recordId);
    if (present_recordId)
      list.add(recordId);

    boolean present_roomType = true && (isSetRoomType());
    list.add(present_roomType);
    if (present_roomType)
      list.add(roomType);

    return list.hashCode();
  }

  @Override
  public int compareTo(RoomApplyContent other) {
    // other must be non-null because getClass is called on it; an instance of a subclass is
    // ordered by class name before any field is compared.
    if (!RoomApplyContent.class.equals(other.getClass())) {
      return RoomApplyContent.class.getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, presence is compared first, and unset sorts before set because false < true;
    // the values are compared only when both are set. The first difference decides, in field id
    // order, so roomId 5 against roomId 7 gives a negative result whatever the later fields hold.
    // Unlike equals, the required fields here go through their isset bits.
    lastComparison = Boolean.valueOf(isSetRoomId()).compareTo(other.isSetRoomId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.roomId, other.roomId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperatorId()).compareTo(other.isSetOperatorId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperatorId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operatorId, other.operatorId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(other.isSetOperatorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperatorName()) {
      // TBaseHelper compares the strings with String.compareTo, so the order is lexicographic by
      // character.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.operatorName, other.operatorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomName()).compareTo(other.isSetRoomName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.roomName, other.roomName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventId()).compareTo(other.isSetEventId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventId, other.eventId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecordId()).compareTo(other.isSetRecordId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecordId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.recordId, other.recordId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomType()).compareTo(other.isSetRoomType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.roomType, other.roomType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for any id outside 1 to 7.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Chooses the serializer by the protocol's scheme class: TTupleProtocol reports TupleScheme
    // and the usual protocols report StandardScheme. The factory builds a new scheme object on
    // each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Uses the same choice of scheme, so the data must be read back with a protocol of the same
    // scheme kind, because the tuple layout carries no field ids.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Always prints roomId and operatorId, even when unset, and prints each optional field only
    // when set, all separated by commas; e.g. RoomApplyContent(roomId:5, operatorId:2,
    // roomType:1).
    StringBuilder sb = new StringBuilder("RoomApplyContent(");
    boolean first = true;

    sb.append("roomId:");
    sb.append(this.roomId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("operatorId:");
    sb.append(this.operatorId);
    first = false;
    if (isSetOperatorName()) {
      if (!first) sb.append(", ");
      sb.append("operatorName:");
      if (this.operatorName == null) {
        sb.append("null");
      } else {
        sb.append(this.operatorName);
      }
      first = false;
    }
    if (isSetRoomName()) {
      if (!first) sb.append(", ");
      sb.append("roomName:");
      if (this.roomName == null) {
        sb.append("null");
      } else {
        sb.append(this.roomName);
      }
      first = false;
    }
    if (isSetEventId()) {
      if (!first) sb.append(", ");
      sb.append("eventId:");
      sb.append(this.eventId);
      first = false;
    }
    if (isSetRecordId()) {
      if (!first) sb.append(", ");
      sb.append("recordId:");
      sb.append(this.recordId);
      first = false;
    }
    if (isSetRoomType()) {
      if (!first) sb.append(", ");
      sb.append("roomType:");
      sb.append(this.roomType);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so it accepts any state; the required-field check happens only in the standard
   * scheme's read.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization stores the struct as Thrift compact-protocol bytes, which use the standard
   * scheme, and any TException is rethrown wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Clears the presence flags first, so only the primitive fields found in the stream count as
      // set.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Builds a fresh standard scheme for each request; the scheme keeps no state between calls.
   */
  private static class RoomApplyContentStandardSchemeFactory implements SchemeFactory {
    public RoomApplyContentStandardScheme getScheme() {
      return new RoomApplyContentStandardScheme();
    }
  }

  private static class RoomApplyContentStandardScheme extends StandardScheme<RoomApplyContent> {

    /**
     * Reads field headers until STOP. A known id with an unexpected type is skipped with
     * TProtocolUtil.skip, and so is any unknown id, so input carrying extra fields still loads.
     */
    public void read(TProtocol iprot, RoomApplyContent struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Each case assigns the value and sets its presence, which the required-field check below
        // relies on for ids 1 and 2.
        switch (schemeField.id) {
          case 1: // ROOM_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.roomId = iprot.readI64();
              struct.setRoomIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OPERATOR_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.operatorId = iprot.readI32();
              struct.setOperatorIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // OPERATOR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.operatorName = iprot.readString();
              struct.setOperatorNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ROOM_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.roomName = iprot.readString();
              struct.setRoomNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // EVENT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.eventId = iprot.readI64();
              struct.setEventIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // RECORD_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.recordId = iprot.readI64();
              struct.setRecordIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ROOM_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I16) {
              struct.roomType = iprot.readI16();
              struct.setRoomTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // required fields must have been read
      if (!struct.isSetRoomId()) {
        // Presence comes from the bits set during the loop, so a stream that holds only field 2
        // ends here with this exception because roomId's bit is still clear.
        throw new TProtocolException("Required field 'roomId' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetOperatorId()) {
        throw new TProtocolException("Required field 'operatorId' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    public void write(TProtocol oprot, RoomApplyContent struct) throws TException {
      // Writes the required ids unconditionally and each optional field only when set, each behind
      // an id-and-type header, and finishes with the field stop marker that ends the reader's
      // loop.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ROOM_ID_FIELD_DESC);
      oprot.writeI64(struct.roomId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(OPERATOR_ID_FIELD_DESC);
      oprot.writeI32(struct.operatorId);
      oprot.writeFieldEnd();
      if (struct.operatorName != null) {
        if (struct.isSetOperatorName()) {
          oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
          oprot.writeString(struct.operatorName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.roomName != null) {
        if (struct.isSetRoomName()) {
          oprot.writeFieldBegin(ROOM_NAME_FIELD_DESC);
          oprot.writeString(struct.roomName);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetEventId()) {
        oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
        oprot.writeI64(struct.eventId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRecordId()) {
        oprot.writeFieldBegin(RECORD_ID_FIELD_DESC);
        oprot.writeI64(struct.recordId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRoomType()) {
        oprot.writeFieldBegin(ROOM_TYPE_FIELD_DESC);
        oprot.writeI16(struct.roomType);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RoomApplyContentTupleSchemeFactory implements SchemeFactory {
    public RoomApplyContentTupleScheme getScheme() {
      return new RoomApplyContentTupleScheme();
    }
  }

  private static class RoomApplyContentTupleScheme extends TupleScheme<RoomApplyContent> {

    @Override
    public void write(TProtocol prot, RoomApplyContent struct) throws TException {
      // The cast means any protocol that is not a TTupleProtocol raises ClassCastException. No ids
      // or types are written, so reader and writer must share exactly this field order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI64(struct.roomId);
      oprot.writeI32(struct.operatorId);
      // Bit i marks the i-th optional field in id order. If only roomName and roomType are set,
      // bits 1 and 4 are set, and the roomName string and then the roomType short follow the mask.
      BitSet optionals = new BitSet();
      if (struct.isSetOperatorName()) {
        optionals.set(0);
      }
      if (struct.isSetRoomName()) {
        optionals.set(1);
      }
      if (struct.isSetEventId()) {
        optionals.set(2);
      }
      if (struct.isSetRecordId()) {
        optionals.set(3);
      }
      if (struct.isSetRoomType()) {
        optionals.set(4);
      }
      // Exactly five bits are written, which matches readBitSet(5) on the read side.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetOperatorName()) {
        oprot.writeString(struct.operatorName);
      }
      if (struct.isSetRoomName()) {
        oprot.writeString(struct.roomName);
      }
      if (struct.isSetEventId()) {
        oprot.writeI64(struct.eventId);
      }
      if (struct.isSetRecordId()) {
        oprot.writeI64(struct.recordId);
      }
      if (struct.isSetRoomType()) {
        oprot.writeI16(struct.roomType);
      }
    }

    @Override
    public void read(TProtocol prot, RoomApplyContent struct) throws TException {
      // Reads the two required values unconditionally, then the mask, then each optional value
      // flagged in it, in the order write used; the required fields need no presence check because
      // their position alone identifies them.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.roomId = iprot.readI64();
      struct.setRoomIdIsSet(true);
      struct.operatorId = iprot.readI32();
      struct.setOperatorIdIsSet(true);
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.operatorName = iprot.readString();
        struct.setOperatorNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.roomName = iprot.readString();
        struct.setRoomNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.eventId = iprot.readI64();
        struct.setEventIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.recordId = iprot.readI64();
        struct.setRecordIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.roomType = iprot.readI16();
        struct.setRoomTypeIsSet(true);
      }
    }
  }

  static {
    // Runs when the class loads, and read and write depend on these two entries being present.
    schemes.put(StandardScheme.class, new RoomApplyContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RoomApplyContentTupleSchemeFactory());
  }

}
