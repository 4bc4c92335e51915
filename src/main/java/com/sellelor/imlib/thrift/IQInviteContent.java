/*
 * A Thrift struct for a meeting invite with ten fields: four required numbers (confId, hostId,
 * groupID and the byte isRecurrent), a required string icalendar, and five optional numbers. Each
 * of the nine primitive fields has one bit in a short mask that records whether it is set, and the
 * string counts as set when it is non-null. Callers fill it through chaining setters, or through
 * the generic setFieldValue and getFieldValue keyed by the nested _Fields enum, which also maps
 * wire ids and names to fields. read and write pick one of two codecs from the protocol's scheme.
 * The standard codec tags each value with its id and type and checks required fields after
 * reading. The tuple codec writes the required values in a fixed order, then a five-bit presence
 * mask, then the optional values that are set. equals, hashCode and compareTo all take the
 * presence of optional fields into account, and Java serialization goes through write and read
 * over a compact protocol.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.EncodingUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * 会议邀请
 */
@SuppressWarnings("rawtypes")
public class IQInviteContent implements org.apache.thrift.TBase<IQInviteContent, IQInviteContent._Fields>, java.io.Serializable, Cloneable, Comparable<IQInviteContent> {
  /**
   * Struct header that the standard codec passes to writeStructBegin; the tuple codec writes no
   * header.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("IQInviteContent");

  /**
   * Headers the standard codec writes before each value: name, wire type code and field id. The
   * type code must match the one the read loop tests for the same id, or a reader skips the value
   * as a mismatch. Ids run 1 to 7 and 9 to 11, with no field 8.
   */
  private static final org.apache.thrift.protocol.TField CONF_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("confId", (byte) 8, (short)1);
  private static final org.apache.thrift.protocol.TField SHARE_USER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("shareUserID", (byte) 8, (short)2);
  private static final org.apache.thrift.protocol.TField HOST_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("hostId", (byte) 8, (short)3);
  private static final org.apache.thrift.protocol.TField GROUP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("groupID", (byte) 8, (short)4);
  /**
   * isRecurrent travels as a single byte (type code 3, paired with writeByte and readByte), not as
   * a boolean.
   */
  private static final org.apache.thrift.protocol.TField IS_RECURRENT_FIELD_DESC = new org.apache.thrift.protocol.TField("isRecurrent", (byte) 3, (short)6);
  private static final org.apache.thrift.protocol.TField START_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("startTime", (byte) 8, (short)7);
  /**
   * eventId and parentEventId are 64-bit values (type code 10, paired with writeI64 and readI64 in
   * both codecs).
   */
  private static final org.apache.thrift.protocol.TField EVENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("eventId", (byte) 10, (short)9);
  private static final org.apache.thrift.protocol.TField PARENT_EVENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("parentEventId", (byte) 10, (short)10);
  private static final org.apache.thrift.protocol.TField ORI_START_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("oriStartTime", (byte) 8, (short)11);
  /**
   * icalendar carries id 5 although it is declared last; the standard codec writes fields by id,
   * so it goes out between groupID and isRecurrent.
   */
  private static final org.apache.thrift.protocol.TField ICALENDAR_FIELD_DESC = new org.apache.thrift.protocol.TField("icalendar", (byte) 11, (short)5);

  /**
   * Codec lookup used by read and write, keyed by the class returned from a protocol's
   * getScheme(). A protocol that reports any class other than the two registered below finds no
   * entry, so the chained getScheme() call throws NullPointerException.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new IQInviteContentStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new IQInviteContentTupleSchemeFactory());
  }

  /**
   * Assigning a public field directly leaves its isset bit untouched. For example, shareUserID = 7
   * without setShareUserID keeps the bit clear, so both codecs omit the value and equals ignores
   * it. Use the setters to keep value and bit together.
   */
  public int confId; // required
  public int shareUserID; // optional
  public int hostId; // required
  public int groupID; // required
  public byte isRecurrent; // required
  public int startTime; // optional
  public long eventId; // optional
  public long parentEventId; // optional
  public int oriStartTime; // optional
  /**
   * Has no isset bit: null means unset. validate rejects a struct whose icalendar is null.
   */
  public String icalendar; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Constants are in declaration order, not id order (ICALENDAR, id 5, comes last). compareTo
     * follows this declaration order, while the standard codec writes in id order.
     */
    CONF_ID((short)1, "confId"),
    SHARE_USER_ID((short)2, "shareUserID"),
    HOST_ID((short)3, "hostId"),
    GROUP_ID((short)4, "groupID"),
    IS_RECURRENT((short)6, "isRecurrent"),
    START_TIME((short)7, "startTime"),
    EVENT_ID((short)9, "eventId"),
    PARENT_EVENT_ID((short)10, "parentEventId"),
    ORI_START_TIME((short)11, "oriStartTime"),
    ICALENDAR((short)5, "icalendar");

    /**
     * Name-to-constant index, filled once in the static block from each constant's field name.
     * findByName therefore matches the exact wire names, case-sensitively, and gives null for an
     * unknown name.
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
      // Id 8 and anything outside 1 to 11 fall to default and give null, which fieldForId passes
      // on unchanged.
      switch(fieldId) {
        case 1: // CONF_ID
          return CONF_ID;
        case 2: // SHARE_USER_ID
          return SHARE_USER_ID;
        case 3: // HOST_ID
          return HOST_ID;
        case 4: // GROUP_ID
          return GROUP_ID;
        case 6: // IS_RECURRENT
          return IS_RECURRENT;
        case 7: // START_TIME
          return START_TIME;
        case 9: // EVENT_ID
          return EVENT_ID;
        case 10: // PARENT_EVENT_ID
          return PARENT_EVENT_ID;
        case 11: // ORI_START_TIME
          return ORI_START_TIME;
        case 5: // ICALENDAR
          return ICALENDAR;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, id 8 gets null from the lookup and so throws with the message naming field 8.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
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
  private static final int __CONFID_ISSET_ID = 0;
  private static final int __SHAREUSERID_ISSET_ID = 1;
  private static final int __HOSTID_ISSET_ID = 2;
  private static final int __GROUPID_ISSET_ID = 3;
  private static final int __ISRECURRENT_ISSET_ID = 4;
  private static final int __STARTTIME_ISSET_ID = 5;
  private static final int __EVENTID_ISSET_ID = 6;
  private static final int __PARENTEVENTID_ISSET_ID = 7;
  private static final int __ORISTARTTIME_ISSET_ID = 8;
  /**
   * Bits 0 to 8 of this short hold the isset flags numbered by the constants above, one per
   * primitive field. It starts at 0, so a new object reports every primitive field as unset.
   */
  private short __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SHARE_USER_ID,_Fields.START_TIME,_Fields.EVENT_ID,_Fields.PARENT_EVENT_ID,_Fields.ORI_START_TIME};
  /**
   * Per-field requirement and wire type, indexed by _Fields. The entries with requirement byte 2
   * are exactly the five fields whose presence is checked before writing; the rest carry 1. When
   * the class loads, the map is wrapped unmodifiable and registered with FieldMetaData under this
   * class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONF_ID, new FieldMetaData("confId", (byte) 1, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.SHARE_USER_ID, new FieldMetaData("shareUserID", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.HOST_ID, new FieldMetaData("hostId", (byte) 1, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.GROUP_ID, new FieldMetaData("groupID", (byte) 1, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.IS_RECURRENT, new FieldMetaData("isRecurrent", (byte) 1, 
        new FieldValueMetaData((byte) 3)));
    tmpMap.put(_Fields.START_TIME, new FieldMetaData("startTime", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", (byte) 2, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.PARENT_EVENT_ID, new FieldMetaData("parentEventId", (byte) 2, 
        new FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.ORI_START_TIME, new FieldMetaData("oriStartTime", (byte) 2, 
        new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.ICALENDAR, new FieldMetaData("icalendar", (byte) 1, 
        new FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(IQInviteContent.class, metaDataMap);
  }

  /**
   * Leaves all nine isset bits clear and icalendar null. A standard write of this object throws
   * from validate until icalendar is given a non-null value.
   */
  public IQInviteContent() {
  }

  /**
   * Sets the four required primitives and marks them set; optional fields stay unset. A null
   * icalendar is accepted here but leaves that field unset, so a standard write later fails in
   * validate.
   */
  public IQInviteContent(
    int confId,
    int hostId,
    int groupID,
    byte isRecurrent,
    String icalendar)
  {
    this();
    this.confId = confId;
    setConfIdIsSet(true);
    this.hostId = hostId;
    setHostIdIsSet(true);
    this.groupID = groupID;
    setGroupIDIsSet(true);
    this.isRecurrent = isRecurrent;
    setIsRecurrentIsSet(true);
    this.icalendar = icalendar;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public IQInviteContent(IQInviteContent other) {
    // Copying the whole mask keeps set and unset state identical, including primitive values that
    // are stored but marked unset.
    __isset_bitfield = other.__isset_bitfield;
    this.confId = other.confId;
    this.shareUserID = other.shareUserID;
    this.hostId = other.hostId;
    this.groupID = other.groupID;
    this.isRecurrent = other.isRecurrent;
    this.startTime = other.startTime;
    this.eventId = other.eventId;
    this.parentEventId = other.parentEventId;
    this.oriStartTime = other.oriStartTime;
    // The string is shared by reference; Java Strings are immutable, so the copy still cannot be
    // changed through the original.
    if (other.isSetIcalendar()) {
      this.icalendar = other.icalendar;
    }
  }

  @Override
  public IQInviteContent deepCopy() {
    return new IQInviteContent(this);
  }

  /**
   * Resets every field to its default and marks it unset, leaving the object as it is after the
   * no-argument constructor.
   */
  public void clear() {
    setConfIdIsSet(false);
    this.confId = 0;
    setShareUserIDIsSet(false);
    this.shareUserID = 0;
    setHostIdIsSet(false);
    this.hostId = 0;
    setGroupIDIsSet(false);
    this.groupID = 0;
    setIsRecurrentIsSet(false);
    this.isRecurrent = 0;
    setStartTimeIsSet(false);
    this.startTime = 0;
    setEventIdIsSet(false);
    this.eventId = 0;
    setParentEventIdIsSet(false);
    this.parentEventId = 0;
    setOriStartTimeIsSet(false);
    this.oriStartTime = 0;
    this.icalendar = null;
  }

  public int getConfId() {
    return this.confId;
  }

  public IQInviteContent setConfId(int confId) {
    this.confId = confId;
    setConfIdIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. confId keeps its value, so getConfId still returns it afterwards. The
   * other primitive unset methods below behave the same way.
   */
  public void unsetConfId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONFID_ISSET_ID);
  }

  /** Returns true if field confId is set (has been assigned a value) and false otherwise */
  public boolean isSetConfId() {
    // Reads bit 0 of the mask. The getter cannot tell an unset field from an explicit zero, so
    // check this first when the difference matters.
    return EncodingUtils.testBit(__isset_bitfield, __CONFID_ISSET_ID);
  }

  public void setConfIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONFID_ISSET_ID, value);
  }

  /**
   * Returns 0 on a fresh object, the same as after setShareUserID(0); only isSetShareUserID tells
   * the two apart.
   */
  public int getShareUserID() {
    return this.shareUserID;
  }

  /**
   * Setters return this so they chain, for example new
   * IQInviteContent().setConfId(1).setHostId(2), and each one marks its field set.
   */
  public IQInviteContent setShareUserID(int shareUserID) {
    this.shareUserID = shareUserID;
    setShareUserIDIsSet(true);
    return this;
  }

  public void unsetShareUserID() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SHAREUSERID_ISSET_ID);
  }

  /** Returns true if field shareUserID is set (has been assigned a value) and false otherwise */
  public boolean isSetShareUserID() {
    return EncodingUtils.testBit(__isset_bitfield, __SHAREUSERID_ISSET_ID);
  }

  public void setShareUserIDIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SHAREUSERID_ISSET_ID, value);
  }

  public int getHostId() {
    return this.hostId;
  }

  public IQInviteContent setHostId(int hostId) {
    this.hostId = hostId;
    setHostIdIsSet(true);
    return this;
  }

  public void unsetHostId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOSTID_ISSET_ID);
  }

  /** Returns true if field hostId is set (has been assigned a value) and false otherwise */
  public boolean isSetHostId() {
    return EncodingUtils.testBit(__isset_bitfield, __HOSTID_ISSET_ID);
  }

  public void setHostIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOSTID_ISSET_ID, value);
  }

  public int getGroupID() {
    return this.groupID;
  }

  public IQInviteContent setGroupID(int groupID) {
    this.groupID = groupID;
    setGroupIDIsSet(true);
    return this;
  }

  public void unsetGroupID() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __GROUPID_ISSET_ID);
  }

  /** Returns true if field groupID is set (has been assigned a value) and false otherwise */
  public boolean isSetGroupID() {
    return EncodingUtils.testBit(__isset_bitfield, __GROUPID_ISSET_ID);
  }

  public void setGroupIDIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GROUPID_ISSET_ID, value);
  }

  /**
   * Any byte value from -128 to 127 is stored and sent unchanged; nothing limits it to 0 or 1.
   */
  public byte getIsRecurrent() {
    return this.isRecurrent;
  }

  public IQInviteContent setIsRecurrent(byte isRecurrent) {
    this.isRecurrent = isRecurrent;
    setIsRecurrentIsSet(true);
    return this;
  }

  public void unsetIsRecurrent() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISRECURRENT_ISSET_ID);
  }

  /** Returns true if field isRecurrent is set (has been assigned a value) and false otherwise */
  public boolean isSetIsRecurrent() {
    return EncodingUtils.testBit(__isset_bitfield, __ISRECURRENT_ISSET_ID);
  }

  public void setIsRecurrentIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISRECURRENT_ISSET_ID, value);
  }

  public int getStartTime() {
    return this.startTime;
  }

  public IQInviteContent setStartTime(int startTime) {
    this.startTime = startTime;
    setStartTimeIsSet(true);
    return this;
  }

  public void unsetStartTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STARTTIME_ISSET_ID);
  }

  /** Returns true if field startTime is set (has been assigned a value) and false otherwise */
  public boolean isSetStartTime() {
    return EncodingUtils.testBit(__isset_bitfield, __STARTTIME_ISSET_ID);
  }

  public void setStartTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STARTTIME_ISSET_ID, value);
  }

  public long getEventId() {
    return this.eventId;
  }

  public IQInviteContent setEventId(long eventId) {
    this.eventId = eventId;
    setEventIdIsSet(true);
    return this;
  }

  public void unsetEventId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }

  /** Returns true if field eventId is set (has been assigned a value) and false otherwise */
  public boolean isSetEventId() {
    return EncodingUtils.testBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }

  public void setEventIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVENTID_ISSET_ID, value);
  }

  public long getParentEventId() {
    return this.parentEventId;
  }

  public IQInviteContent setParentEventId(long parentEventId) {
    this.parentEventId = parentEventId;
    setParentEventIdIsSet(true);
    return this;
  }

  public void unsetParentEventId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PARENTEVENTID_ISSET_ID);
  }

  /** Returns true if field parentEventId is set (has been assigned a value) and false otherwise */
  public boolean isSetParentEventId() {
    return EncodingUtils.testBit(__isset_bitfield, __PARENTEVENTID_ISSET_ID);
  }

  public void setParentEventIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PARENTEVENTID_ISSET_ID, value);
  }

  public int getOriStartTime() {
    return this.oriStartTime;
  }

  public IQInviteContent setOriStartTime(int oriStartTime) {
    this.oriStartTime = oriStartTime;
    setOriStartTimeIsSet(true);
    return this;
  }

  public void unsetOriStartTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ORISTARTTIME_ISSET_ID);
  }

  /** Returns true if field oriStartTime is set (has been assigned a value) and false otherwise */
  public boolean isSetOriStartTime() {
    return EncodingUtils.testBit(__isset_bitfield, __ORISTARTTIME_ISSET_ID);
  }

  public void setOriStartTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ORISTARTTIME_ISSET_ID, value);
  }

  public String getIcalendar() {
    return this.icalendar;
  }

  public IQInviteContent setIcalendar(String icalendar) {
    this.icalendar = icalendar;
    return this;
  }

  /**
   * Unlike the primitive unset methods, this discards the value, because null is the unset marker
   * for the string.
   */
  public void unsetIcalendar() {
    this.icalendar = null;
  }

  /** Returns true if field icalendar is set (has been assigned a value) and false otherwise */
  public boolean isSetIcalendar() {
    return this.icalendar != null;
  }

  /**
   * Passing true does nothing, because the string counts as set only when it is non-null.
   * setIcalendar with a non-null value is the way to make it set.
   */
  public void setIcalendarIsSet(boolean value) {
    if (!value) {
      this.icalendar = null;
    }
  }

  /**
   * Generic setter keyed by field: null unsets the field, and any other value is cast to the
   * field's boxed type. An Integer passed for IS_RECURRENT or EVENT_ID therefore throws
   * ClassCastException instead of converting, and a null field makes the switch throw
   * NullPointerException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONF_ID:
      if (value == null) {
        unsetConfId();
      } else {
        setConfId((Integer)value);
      }
      break;

    case SHARE_USER_ID:
      if (value == null) {
        unsetShareUserID();
      } else {
        setShareUserID((Integer)value);
      }
      break;

    case HOST_ID:
      if (value == null) {
        unsetHostId();
      } else {
        setHostId((Integer)value);
      }
      break;

    case GROUP_ID:
      if (value == null) {
        unsetGroupID();
      } else {
        setGroupID((Integer)value);
      }
      break;

    case IS_RECURRENT:
      if (value == null) {
        unsetIsRecurrent();
      } else {
        setIsRecurrent((Byte)value);
      }
      break;

    case START_TIME:
      if (value == null) {
        unsetStartTime();
      } else {
        setStartTime((Integer)value);
      }
      break;

    case EVENT_ID:
      if (value == null) {
        unsetEventId();
      } else {
        setEventId((Long)value);
      }
      break;

    case PARENT_EVENT_ID:
      if (value == null) {
        unsetParentEventId();
      } else {
        setParentEventId((Long)value);
      }
      break;

    case ORI_START_TIME:
      if (value == null) {
        unsetOriStartTime();
      } else {
        setOriStartTime((Integer)value);
      }
      break;

    case ICALENDAR:
      if (value == null) {
        unsetIcalendar();
      } else {
        setIcalendar((String)value);
      }
      break;

    }
  }

  /**
   * Returns the boxed value whether or not the field is set, for example 0 for an unset
   * shareUserID; icalendar gives null when unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONF_ID:
      return getConfId();

    case SHARE_USER_ID:
      return getShareUserID();

    case HOST_ID:
      return getHostId();

    case GROUP_ID:
      return getGroupID();

    case IS_RECURRENT:
      return getIsRecurrent();

    case START_TIME:
      return getStartTime();

    case EVENT_ID:
      return getEventId();

    case PARENT_EVENT_ID:
      return getParentEventId();

    case ORI_START_TIME:
      return getOriStartTime();

    case ICALENDAR:
      return getIcalendar();

    }
    // Every _Fields constant returns above, so no existing value reaches here; a null field fails
    // earlier, at the switch, with NullPointerException.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is turned into IllegalArgumentException before the
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CONF_ID:
      return isSetConfId();
    case SHARE_USER_ID:
      return isSetShareUserID();
    case HOST_ID:
      return isSetHostId();
    case GROUP_ID:
      return isSetGroupID();
    case IS_RECURRENT:
      return isSetIsRecurrent();
    case START_TIME:
      return isSetStartTime();
    case EVENT_ID:
      return isSetEventId();
    case PARENT_EVENT_ID:
      return isSetParentEventId();
    case ORI_START_TIME:
      return isSetOriStartTime();
    case ICALENDAR:
      return isSetIcalendar();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof IQInviteContent)
      return this.equals((IQInviteContent)that);
    return false;
  }

  /**
   * Required primitives are compared by value without looking at their isset bits. Each optional
   * field and icalendar must first agree on presence, and only then are values compared. For
   * example, two structs that differ only in that one has startTime set to 0 and the other has it
   * unset are not equal.
   */
  public boolean equals(IQInviteContent that) {
    if (that == null)
      return false;

    if (this.confId != that.confId)
      return false;

    boolean this_present_shareUserID = this.isSetShareUserID();
    boolean that_present_shareUserID = that.isSetShareUserID();
    // The presence test comes first so that the leftover 0 in an unset field never counts as a
    // match against an explicit 0.
    if (this_present_shareUserID || that_present_shareUserID) {
      if (!(this_present_shareUserID && that_present_shareUserID))
        return false;
      if (this.shareUserID != that.shareUserID)
        return false;
    }

    if (this.hostId != that.hostId)
      return false;

    if (this.groupID != that.groupID)
      return false;

    if (this.isRecurrent != that.isRecurrent)
      return false;

    boolean this_present_startTime = this.isSetStartTime();
    boolean that_present_startTime = that.isSetStartTime();
    if (this_present_startTime || that_present_startTime) {
      if (!(this_present_startTime && that_present_startTime))
        return false;
      if (this.startTime != that.startTime)
        return false;
    }

    boolean this_present_eventId = this.isSetEventId();
    boolean that_present_eventId = that.isSetEventId();
    if (this_present_eventId || that_present_eventId) {
      if (!(this_present_eventId && that_present_eventId))
        return false;
      if (this.eventId != that.eventId)
        return false;
    }

    boolean this_present_parentEventId = this.isSetParentEventId();
    boolean that_present_parentEventId = that.isSetParentEventId();
    if (this_present_parentEventId || that_present_parentEventId) {
      if (!(this_present_parentEventId && that_present_parentEventId))
        return false;
      if (this.parentEventId != that.parentEventId)
        return false;
    }

    boolean this_present_oriStartTime = this.isSetOriStartTime();
    boolean that_present_oriStartTime = that.isSetOriStartTime();
    if (this_present_oriStartTime || that_present_oriStartTime) {
      if (!(this_present_oriStartTime && that_present_oriStartTime))
        return false;
      if (this.oriStartTime != that.oriStartTime)
        return false;
    }

    boolean this_present_icalendar = this.isSetIcalendar();
    boolean that_present_icalendar = that.isSetIcalendar();
    if (this_present_icalendar || that_present_icalendar) {
      if (!(this_present_icalendar && that_present_icalendar))
        return false;
      // Both strings are non-null here, because for icalendar being present means being non-null.
      if (!this.icalendar.equals(that.icalendar))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list that mirrors equals and then hashes it. Each required primitive adds a
    // constant true and its value. Each optional field and icalendar adds a presence flag, plus
    // its value only when present. With no optional field set and icalendar null, the list holds
    // 14 entries and ends in five false flags.
    List<Object> list = new ArrayList<Object>();

    list.add(true);
    list.add(confId);

    boolean present_shareUserID = isSetShareUserID();
    list.add(present_shareUserID);
    if (present_shareUserID)
      list.add(shareUserID);

    list.add(true);
    list.add(hostId);

    list.add(true);
    list.add(groupID);

    list.add(true);
    list.add(isRecurrent);

    boolean present_startTime = isSetStartTime();
    list.add(present_startTime);
    if (present_startTime)
      list.add(startTime);

    boolean present_eventId = isSetEventId();
    list.add(present_eventId);
    if (present_eventId)
      list.add(eventId);

    boolean present_parentEventId = isSetParentEventId();
    list.add(present_parentEventId);
    if (present_parentEventId)
      list.add(parentEventId);

    boolean present_oriStartTime = isSetOriStartTime();
    list.add(present_oriStartTime);
    if (present_oriStartTime)
      list.add(oriStartTime);

    boolean present_icalendar = isSetIcalendar();
    list.add(present_icalendar);
    if (present_icalendar)
      list.add(icalendar);

    return list.hashCode();
  }

  @Override
  public int compareTo(IQInviteContent other) {
    // An instance of another class, such as a subclass, is ordered by class name instead of by
    // fields; a null other throws NullPointerException here.
    if (!IQInviteContent.class.equals(other.getClass())) {
      return IQInviteContent.class.getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are checked in _Fields declaration order. For each one, an unset field sorts before a
    // set one (Boolean false before true), and values are compared only when both are set. For
    // example, with equal confId, a struct lacking shareUserID sorts first whatever the hostId
    // values. Unlike equals, the isset bits of the required primitives count here too.
    lastComparison = Boolean.valueOf(isSetConfId()).compareTo(other.isSetConfId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConfId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.confId, other.confId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShareUserID()).compareTo(other.isSetShareUserID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShareUserID()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.shareUserID, other.shareUserID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHostId()).compareTo(other.isSetHostId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHostId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hostId, other.hostId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGroupID()).compareTo(other.isSetGroupID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGroupID()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.groupID, other.groupID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsRecurrent()).compareTo(other.isSetIsRecurrent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsRecurrent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isRecurrent, other.isRecurrent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStartTime()).compareTo(other.isSetStartTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStartTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.startTime, other.startTime);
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
    lastComparison = Boolean.valueOf(isSetParentEventId()).compareTo(other.isSetParentEventId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParentEventId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.parentEventId, other.parentEventId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOriStartTime()).compareTo(other.isSetOriStartTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOriStartTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.oriStartTime, other.oriStartTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIcalendar()).compareTo(other.isSetIcalendar());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIcalendar()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.icalendar, other.icalendar);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Gives null for unknown ids, including 8, so callers must handle a missing field.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Dispatch by protocol: a TTupleProtocol reports TupleScheme and gets the tuple codec, and
    // other protocols get the standard codec. The factory builds a new scheme object on every
    // call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Data must be read with a protocol of the same scheme it was written with, because the two
    // codecs lay out bytes differently.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Required fields and icalendar are printed whether or not set; optional fields appear only
    // when set. For example, the five-argument constructor with 1, 2, 3, 0 and null gives
    // IQInviteContent(confId:1, hostId:2, groupID:3, isRecurrent:0, icalendar:null).
    StringBuilder sb = new StringBuilder("IQInviteContent(");

    sb.append("confId:");
    sb.append(this.confId);
    if (isSetShareUserID()) {
      sb.append(", ");
      sb.append("shareUserID:");
      sb.append(this.shareUserID);
    }
    sb.append(", ");
    sb.append("hostId:");
    sb.append(this.hostId);
    sb.append(", ");
    sb.append("groupID:");
    sb.append(this.groupID);
    sb.append(", ");
    sb.append("isRecurrent:");
    sb.append(this.isRecurrent);
    if (isSetStartTime()) {
      sb.append(", ");
      sb.append("startTime:");
      sb.append(this.startTime);
    }
    if (isSetEventId()) {
      sb.append(", ");
      sb.append("eventId:");
      sb.append(this.eventId);
    }
    if (isSetParentEventId()) {
      sb.append(", ");
      sb.append("parentEventId:");
      sb.append(this.parentEventId);
    }
    if (isSetOriStartTime()) {
      sb.append(", ");
      sb.append("oriStartTime:");
      sb.append(this.oriStartTime);
    }
    sb.append(", ");
    sb.append("icalendar:");
    if (this.icalendar == null) {
      sb.append("null");
    } else {
      sb.append(this.icalendar);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks icalendar alone. The standard write calls this before emitting anything, so a null
   * icalendar aborts the write with no bytes written; the tuple codec does not call it.
   */
  public void validate() throws TException {
    // check for required fields
    if (icalendar == null) {
      throw new TProtocolException("Required field 'icalendar' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization stores the struct as compact-protocol bytes through write, and so through
   * the standard codec. A TException, for example from validate on a null icalendar, is rethrown
   * as an IOException with the TException as its cause.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Mirrors writeObject: a stream missing a required field surfaces as an IOException that wraps
   * the TProtocolException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // deserialization skips the constructor, so the isset flags are reset here
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Builds a new standard codec each time read or write looks it up.
   */
  private static class IQInviteContentStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public IQInviteContentStandardScheme getScheme() {
      return new IQInviteContentStandardScheme();
    }
  }

  private static class IQInviteContentStandardScheme extends org.apache.thrift.scheme.StandardScheme<IQInviteContent> {

    /**
     * Reads id-tagged fields in whatever order they arrive until the stop marker (type 0), then
     * checks required fields. It assigns into struct without clearing it first. On a reused
     * object, a field absent from the input keeps its earlier value and isset bit, and that can
     * satisfy the required checks.
     */
    public void read(TProtocol iprot, IQInviteContent struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        // The switch is keyed by wire id, so the order in which fields arrive makes no difference
        // to the result; a repeated id simply overwrites the earlier value.
        switch (schemeField.id) {
          case 1: // CONF_ID
            // A known id whose type code differs from the expected one goes to TProtocolUtil.a instead of
            // being stored, leaving the field unset. The same holds for every case below.
            if (schemeField.type == 8) {
              struct.confId = iprot.readI32();
              struct.setConfIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SHARE_USER_ID
            if (schemeField.type == 8) {
              struct.shareUserID = iprot.readI32();
              struct.setShareUserIDIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HOST_ID
            if (schemeField.type == 8) {
              struct.hostId = iprot.readI32();
              struct.setHostIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // GROUP_ID
            if (schemeField.type == 8) {
              struct.groupID = iprot.readI32();
              struct.setGroupIDIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ICALENDAR
            if (schemeField.type == 11) {
              struct.icalendar = iprot.readString();
              // This call changes nothing; the field counts as set as long as the value just
              // stored is non-null.
              struct.setIcalendarIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IS_RECURRENT
            if (schemeField.type == 3) {
              struct.isRecurrent = iprot.readByte();
              struct.setIsRecurrentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // START_TIME
            if (schemeField.type == 8) {
              struct.startTime = iprot.readI32();
              struct.setStartTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // EVENT_ID
            if (schemeField.type == 10) {
              struct.eventId = iprot.readI64();
              struct.setEventIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // PARENT_EVENT_ID
            if (schemeField.type == 10) {
              struct.parentEventId = iprot.readI64();
              struct.setParentEventIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // ORI_START_TIME
            if (schemeField.type == 8) {
              struct.oriStartTime = iprot.readI32();
              struct.setOriStartTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids not listed here, 8 included, go to TProtocolUtil.a and do not touch the struct.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetConfId()) {
        // The isset bits of confId, hostId, groupID and isRecurrent are checked in that order, so
        // the first missing one names the exception; icalendar is left to validate below.
        throw new TProtocolException("Required field 'confId' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetHostId()) {
        throw new TProtocolException("Required field 'hostId' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetGroupID()) {
        throw new TProtocolException("Required field 'groupID' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetIsRecurrent()) {
        throw new TProtocolException("Required field 'isRecurrent' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the primitive checks, so a struct that lacks both confId and icalendar reports
      // confId.
      struct.validate();
    }

    /**
     * Writes fields in ascending id order (1, 2, 3, 4, 5, 6, 7, 9, 10, 11) and ends with a stop
     * marker. Required primitives go out even when their isset bit is clear; optional fields go
     * out only when their bit is set.
     */
    public void write(TProtocol oprot, IQInviteContent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(CONF_ID_FIELD_DESC);
      oprot.writeI32(struct.confId);
      oprot.writeFieldEnd();
      if (struct.isSetShareUserID()) {
        oprot.writeFieldBegin(SHARE_USER_ID_FIELD_DESC);
        oprot.writeI32(struct.shareUserID);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(HOST_ID_FIELD_DESC);
      oprot.writeI32(struct.hostId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(GROUP_ID_FIELD_DESC);
      oprot.writeI32(struct.groupID);
      oprot.writeFieldEnd();
      if (struct.icalendar != null) {
        oprot.writeFieldBegin(ICALENDAR_FIELD_DESC);
        oprot.writeString(struct.icalendar);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(IS_RECURRENT_FIELD_DESC);
      oprot.writeByte(struct.isRecurrent);
      oprot.writeFieldEnd();
      if (struct.isSetStartTime()) {
        oprot.writeFieldBegin(START_TIME_FIELD_DESC);
        oprot.writeI32(struct.startTime);
        oprot.writeFieldEnd();
      }
      if (struct.isSetEventId()) {
        oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
        oprot.writeI64(struct.eventId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetParentEventId()) {
        oprot.writeFieldBegin(PARENT_EVENT_ID_FIELD_DESC);
        oprot.writeI64(struct.parentEventId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOriStartTime()) {
        oprot.writeFieldBegin(ORI_START_TIME_FIELD_DESC);
        oprot.writeI32(struct.oriStartTime);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; without it, the reader would keep reading
      // past the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class IQInviteContentTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public IQInviteContentTupleScheme getScheme() {
      return new IQInviteContentTupleScheme();
    }
  }

  private static class IQInviteContentTupleScheme extends org.apache.thrift.scheme.TupleScheme<IQInviteContent> {

    @Override
    public void write(TProtocol prot, IQInviteContent struct) throws TException {
      // The cast limits this codec to a TTupleProtocol. No field ids or types are written, so
      // reader and writer must agree on this exact order: the four required primitives, icalendar,
      // a five-bit presence mask, then the optional values that are present, in mask order.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      oprot.writeI32(struct.confId);
      oprot.writeI32(struct.hostId);
      oprot.writeI32(struct.groupID);
      oprot.writeByte(struct.isRecurrent);
      oprot.writeString(struct.icalendar);
      // Bit positions follow the order shareUserID 0, startTime 1, eventId 2, parentEventId 3,
      // oriStartTime 4. For example, with shareUserID and eventId set, the mask holds bits 0 and 2
      // and is followed by one i32 and one i64.
      BitSet optionals = new BitSet();
      if (struct.isSetShareUserID()) {
        optionals.set(0);
      }
      if (struct.isSetStartTime()) {
        optionals.set(1);
      }
      if (struct.isSetEventId()) {
        optionals.set(2);
      }
      if (struct.isSetParentEventId()) {
        optionals.set(3);
      }
      if (struct.isSetOriStartTime()) {
        optionals.set(4);
      }
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetShareUserID()) {
        oprot.writeI32(struct.shareUserID);
      }
      if (struct.isSetStartTime()) {
        oprot.writeI32(struct.startTime);
      }
      if (struct.isSetEventId()) {
        oprot.writeI64(struct.eventId);
      }
      if (struct.isSetParentEventId()) {
        oprot.writeI64(struct.parentEventId);
      }
      if (struct.isSetOriStartTime()) {
        oprot.writeI32(struct.oriStartTime);
      }
    }

    @Override
    public void read(TProtocol prot, IQInviteContent struct) throws TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads back in the writer's exact order. The required fields are marked set
      // unconditionally, since this encoding carries no presence for them, and validate is not
      // called.
      struct.confId = iprot.readI32();
      struct.setConfIdIsSet(true);
      struct.hostId = iprot.readI32();
      struct.setHostIdIsSet(true);
      struct.groupID = iprot.readI32();
      struct.setGroupIDIsSet(true);
      struct.isRecurrent = iprot.readByte();
      struct.setIsRecurrentIsSet(true);
      struct.icalendar = iprot.readString();
      struct.setIcalendarIsSet(true);
      // The width 5 must equal the width passed to writeBitSet, and each set bit then consumes one
      // value in bit order. Adding an optional field therefore means changing both the width and
      // the order on both sides.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.shareUserID = iprot.readI32();
        struct.setShareUserIDIsSet(true);
      }
      if (incoming.get(1)) {
        struct.startTime = iprot.readI32();
        struct.setStartTimeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.eventId = iprot.readI64();
        struct.setEventIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.parentEventId = iprot.readI64();
        struct.setParentEventIdIsSet(true);
      }
      if (incoming.get(4)) {
        struct.oriStartTime = iprot.readI32();
        struct.setOriStartTimeIsSet(true);
      }
    }
  }

}
