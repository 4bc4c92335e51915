package com.sellelor.imlib.thrift;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;
/**
 * Thrift struct ConfCancelContent.
 */
public class ConfCancelContent implements TBase<ConfCancelContent, ConfCancelContent._Fields>, Serializable, Cloneable, Comparable<ConfCancelContent> {
  private static final TStruct STRUCT_DESC = new TStruct("ConfCancelContent");
  private static final TField EVENT_ID_FIELD_DESC = new TField("eventId", TType.I64, (short)1);
  private static final TField SHARE_USER_ID_FIELD_DESC = new TField("shareUserID", TType.I32, (short)2);
  private static final TField START_TIME_FIELD_DESC = new TField("startTime", TType.I32, (short)3);
  private static final TField ORI_START_TIME_FIELD_DESC = new TField("oriStartTime", TType.I64, (short)4);
  private static final TField ICALENDAR_FIELD_DESC = new TField("icalendar", TType.STRING, (short)5);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConfCancelContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConfCancelContentTupleSchemeFactory());
  }
  public long eventId;
  public int shareUserID;
  public int startTime;
  public long oriStartTime;
  public String icalendar;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    EVENT_ID((short)1, "eventId"),
    SHARE_USER_ID((short)2, "shareUserID"),
    START_TIME((short)3, "startTime"),
    ORI_START_TIME((short)4, "oriStartTime"),
    ICALENDAR((short)5, "icalendar");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // EVENT_ID
          return EVENT_ID;
        case 2: // SHARE_USER_ID
          return SHARE_USER_ID;
        case 3: // START_TIME
          return START_TIME;
        case 4: // ORI_START_TIME
          return ORI_START_TIME;
        case 5: // ICALENDAR
          return ICALENDAR;
        default:
          return null;
      }
    }
    /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }
    /** Find the _Fields constant that matches name, or null if its not found. */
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
  private static final int __EVENTID_ISSET_ID = 0;
  private static final int __SHAREUSERID_ISSET_ID = 1;
  private static final int __STARTTIME_ISSET_ID = 2;
  private static final int __ORISTARTTIME_ISSET_ID = 3;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.EVENT_ID, _Fields.SHARE_USER_ID, _Fields.START_TIME, _Fields.ORI_START_TIME, _Fields.ICALENDAR};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SHARE_USER_ID, new FieldMetaData("shareUserID", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.START_TIME, new FieldMetaData("startTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ORI_START_TIME, new FieldMetaData("oriStartTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.ICALENDAR, new FieldMetaData("icalendar", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ConfCancelContent.class, metaDataMap);
  }
  public ConfCancelContent() {
  }
  public ConfCancelContent(long eventId, int shareUserID, int startTime, long oriStartTime, String icalendar) {
    this();
    this.eventId = eventId;
    setEventIdIsSet(true);
    this.shareUserID = shareUserID;
    setShareUserIDIsSet(true);
    this.startTime = startTime;
    setStartTimeIsSet(true);
    this.oriStartTime = oriStartTime;
    setOriStartTimeIsSet(true);
    this.icalendar = icalendar;
  }
  /** Performs a deep copy on <i>other</i>. */
  public ConfCancelContent(ConfCancelContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.eventId = other.eventId;
    this.shareUserID = other.shareUserID;
    this.startTime = other.startTime;
    this.oriStartTime = other.oriStartTime;
    if (other.isSetIcalendar()) {
      this.icalendar = other.icalendar;
    }
  }
  public ConfCancelContent deepCopy() {
    return new ConfCancelContent(this);
  }
  @Override
  public void clear() {
    setEventIdIsSet(false);
    this.eventId = 0;
    setShareUserIDIsSet(false);
    this.shareUserID = 0;
    setStartTimeIsSet(false);
    this.startTime = 0;
    setOriStartTimeIsSet(false);
    this.oriStartTime = 0;
    this.icalendar = null;
  }
  public long getEventId() {
    return this.eventId;
  }
  public ConfCancelContent setEventId(long eventId) {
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
  public int getShareUserID() {
    return this.shareUserID;
  }
  public ConfCancelContent setShareUserID(int shareUserID) {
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
  public int getStartTime() {
    return this.startTime;
  }
  public ConfCancelContent setStartTime(int startTime) {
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
  public long getOriStartTime() {
    return this.oriStartTime;
  }
  public ConfCancelContent setOriStartTime(long oriStartTime) {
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
  public ConfCancelContent setIcalendar(String icalendar) {
    this.icalendar = icalendar;
    return this;
  }
  public void unsetIcalendar() {
    this.icalendar = null;
  }
  /** Returns true if field icalendar is set (has been assigned a value) and false otherwise */
  public boolean isSetIcalendar() {
    return this.icalendar != null;
  }
  public void setIcalendarIsSet(boolean value) {
    if (!value) {
      this.icalendar = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case EVENT_ID:
      if (value == null) {
        unsetEventId();
      } else {
        setEventId((Long)value);
      }
      break;
    case SHARE_USER_ID:
      if (value == null) {
        unsetShareUserID();
      } else {
        setShareUserID((Integer)value);
      }
      break;
    case START_TIME:
      if (value == null) {
        unsetStartTime();
      } else {
        setStartTime((Integer)value);
      }
      break;
    case ORI_START_TIME:
      if (value == null) {
        unsetOriStartTime();
      } else {
        setOriStartTime((Long)value);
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
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case EVENT_ID:
      return getEventId();
    case SHARE_USER_ID:
      return getShareUserID();
    case START_TIME:
      return getStartTime();
    case ORI_START_TIME:
      return getOriStartTime();
    case ICALENDAR:
      return getIcalendar();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case EVENT_ID:
      return isSetEventId();
    case SHARE_USER_ID:
      return isSetShareUserID();
    case START_TIME:
      return isSetStartTime();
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
    if (that instanceof ConfCancelContent)
      return this.equals((ConfCancelContent)that);
    return false;
  }
  public boolean equals(ConfCancelContent that) {
    if (that == null)
      return false;
    boolean this_present_eventId = true;
    boolean that_present_eventId = true;
    if (this_present_eventId || that_present_eventId) {
      if (!(this_present_eventId && that_present_eventId))
        return false;
      if (this.eventId != that.eventId)
        return false;
    }
    boolean this_present_shareUserID = true;
    boolean that_present_shareUserID = true;
    if (this_present_shareUserID || that_present_shareUserID) {
      if (!(this_present_shareUserID && that_present_shareUserID))
        return false;
      if (this.shareUserID != that.shareUserID)
        return false;
    }
    boolean this_present_startTime = true;
    boolean that_present_startTime = true;
    if (this_present_startTime || that_present_startTime) {
      if (!(this_present_startTime && that_present_startTime))
        return false;
      if (this.startTime != that.startTime)
        return false;
    }
    boolean this_present_oriStartTime = true;
    boolean that_present_oriStartTime = true;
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
      if (!this.icalendar.equals(that.icalendar))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (eventId ^ (eventId >>> 32));
    hashCode = hashCode * 8191 + shareUserID;
    hashCode = hashCode * 8191 + startTime;
    hashCode = hashCode * 8191 + (int) (oriStartTime ^ (oriStartTime >>> 32));
    hashCode = hashCode * 8191 + ((isSetIcalendar()) ? 131071 : 524287);
    if (isSetIcalendar())
      hashCode = hashCode * 8191 + icalendar.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(ConfCancelContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetEventId()).compareTo(other.isSetEventId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventId()) {
      lastComparison = TBaseHelper.compareTo(this.eventId, other.eventId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShareUserID()).compareTo(other.isSetShareUserID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShareUserID()) {
      lastComparison = TBaseHelper.compareTo(this.shareUserID, other.shareUserID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStartTime()).compareTo(other.isSetStartTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStartTime()) {
      lastComparison = TBaseHelper.compareTo(this.startTime, other.startTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOriStartTime()).compareTo(other.isSetOriStartTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOriStartTime()) {
      lastComparison = TBaseHelper.compareTo(this.oriStartTime, other.oriStartTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIcalendar()).compareTo(other.isSetIcalendar());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIcalendar()) {
      lastComparison = TBaseHelper.compareTo(this.icalendar, other.icalendar);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ConfCancelContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("eventId:");
    sb.append(this.eventId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("shareUserID:");
    sb.append(this.shareUserID);
    first = false;
    if (!first) sb.append(", ");
    sb.append("startTime:");
    sb.append(this.startTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("oriStartTime:");
    sb.append(this.oriStartTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("icalendar:");
    if (this.icalendar == null) {
      sb.append("null");
    } else {
      sb.append(this.icalendar);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
  }
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }
  private static class ConfCancelContentStandardSchemeFactory implements SchemeFactory {
    public ConfCancelContentStandardScheme getScheme() {
      return new ConfCancelContentStandardScheme();
    }
  }
  private static class ConfCancelContentStandardScheme extends StandardScheme<ConfCancelContent> {
    public void read(TProtocol iprot, ConfCancelContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // EVENT_ID
            if (schemeField.type == TType.I64) {
              struct.eventId = iprot.readI64();
              struct.setEventIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SHARE_USER_ID
            if (schemeField.type == TType.I32) {
              struct.shareUserID = iprot.readI32();
              struct.setShareUserIDIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // START_TIME
            if (schemeField.type == TType.I32) {
              struct.startTime = iprot.readI32();
              struct.setStartTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // ORI_START_TIME
            if (schemeField.type == TType.I64) {
              struct.oriStartTime = iprot.readI64();
              struct.setOriStartTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ICALENDAR
            if (schemeField.type == TType.STRING) {
              struct.icalendar = iprot.readString();
              struct.setIcalendarIsSet(true);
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
      struct.validate();
    }
    public void write(TProtocol oprot, ConfCancelContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
      oprot.writeI64(struct.eventId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SHARE_USER_ID_FIELD_DESC);
      oprot.writeI32(struct.shareUserID);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(START_TIME_FIELD_DESC);
      oprot.writeI32(struct.startTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ORI_START_TIME_FIELD_DESC);
      oprot.writeI64(struct.oriStartTime);
      oprot.writeFieldEnd();
      if (struct.icalendar != null) {
        oprot.writeFieldBegin(ICALENDAR_FIELD_DESC);
        oprot.writeString(struct.icalendar);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class ConfCancelContentTupleSchemeFactory implements SchemeFactory {
    public ConfCancelContentTupleScheme getScheme() {
      return new ConfCancelContentTupleScheme();
    }
  }
  private static class ConfCancelContentTupleScheme extends TupleScheme<ConfCancelContent> {
    @Override
    public void write(TProtocol prot, ConfCancelContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetEventId()) {
        optionals.set(0);
      }
      if (struct.isSetShareUserID()) {
        optionals.set(1);
      }
      if (struct.isSetStartTime()) {
        optionals.set(2);
      }
      if (struct.isSetOriStartTime()) {
        optionals.set(3);
      }
      if (struct.isSetIcalendar()) {
        optionals.set(4);
      }
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetEventId()) {
        oprot.writeI64(struct.eventId);
      }
      if (struct.isSetShareUserID()) {
        oprot.writeI32(struct.shareUserID);
      }
      if (struct.isSetStartTime()) {
        oprot.writeI32(struct.startTime);
      }
      if (struct.isSetOriStartTime()) {
        oprot.writeI64(struct.oriStartTime);
      }
      if (struct.isSetIcalendar()) {
        oprot.writeString(struct.icalendar);
      }
    }
    @Override
    public void read(TProtocol prot, ConfCancelContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.eventId = iprot.readI64();
        struct.setEventIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.shareUserID = iprot.readI32();
        struct.setShareUserIDIsSet(true);
      }
      if (incoming.get(2)) {
        struct.startTime = iprot.readI32();
        struct.setStartTimeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.oriStartTime = iprot.readI64();
        struct.setOriStartTimeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.icalendar = iprot.readString();
        struct.setIcalendarIsSet(true);
      }
    }
  }
}