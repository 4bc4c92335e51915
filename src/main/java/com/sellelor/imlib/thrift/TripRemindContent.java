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
import org.apache.thrift.meta_data.StructMetaData;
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
 * Thrift struct TripRemindContent.
 */
public class TripRemindContent implements TBase<TripRemindContent, TripRemindContent._Fields>, Serializable, Cloneable, Comparable<TripRemindContent> {
  private static final TStruct STRUCT_DESC = new TStruct("TripRemindContent");
  private static final TField EVENT_ID_FIELD_DESC = new TField("eventId", TType.I64, (short)1);
  private static final TField EVENT_NAME_FIELD_DESC = new TField("eventName", TType.STRING, (short)2);
  private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)3);
  private static final TField CURRENT_TIME_FIELD_DESC = new TField("currentTime", TType.I64, (short)4);
  private static final TField DURATION_FIELD_DESC = new TField("duration", TType.I64, (short)5);
  private static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)6);
  private static final TField DEST_FIELD_DESC = new TField("dest", TType.STRUCT, (short)7);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TripRemindContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TripRemindContentTupleSchemeFactory());
  }
  public long eventId;
  public String eventName;
  public int type;
  public long currentTime;
  public long duration;
  public TripLocation origin;
  public TripLocation dest;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    EVENT_ID((short)1, "eventId"),
    EVENT_NAME((short)2, "eventName"),
    TYPE((short)3, "type"),
    CURRENT_TIME((short)4, "currentTime"),
    DURATION((short)5, "duration"),
    ORIGIN((short)6, "origin"),
    DEST((short)7, "dest");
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
        case 2: // EVENT_NAME
          return EVENT_NAME;
        case 3: // TYPE
          return TYPE;
        case 4: // CURRENT_TIME
          return CURRENT_TIME;
        case 5: // DURATION
          return DURATION;
        case 6: // ORIGIN
          return ORIGIN;
        case 7: // DEST
          return DEST;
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
  private static final int __TYPE_ISSET_ID = 1;
  private static final int __CURRENTTIME_ISSET_ID = 2;
  private static final int __DURATION_ISSET_ID = 3;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.EVENT_ID, _Fields.EVENT_NAME, _Fields.TYPE, _Fields.CURRENT_TIME, _Fields.DURATION, _Fields.ORIGIN, _Fields.DEST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.EVENT_NAME, new FieldMetaData("eventName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CURRENT_TIME, new FieldMetaData("currentTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.DURATION, new FieldMetaData("duration", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.ORIGIN, new FieldMetaData("origin", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, TripLocation.class)));
    tmpMap.put(_Fields.DEST, new FieldMetaData("dest", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, TripLocation.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(TripRemindContent.class, metaDataMap);
  }
  public TripRemindContent() {
  }
  public TripRemindContent(long eventId, String eventName, int type, long currentTime, long duration, TripLocation origin, TripLocation dest) {
    this();
    this.eventId = eventId;
    setEventIdIsSet(true);
    this.eventName = eventName;
    this.type = type;
    setTypeIsSet(true);
    this.currentTime = currentTime;
    setCurrentTimeIsSet(true);
    this.duration = duration;
    setDurationIsSet(true);
    this.origin = origin;
    this.dest = dest;
  }
  /** Performs a deep copy on <i>other</i>. */
  public TripRemindContent(TripRemindContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.eventId = other.eventId;
    if (other.isSetEventName()) {
      this.eventName = other.eventName;
    }
    this.type = other.type;
    this.currentTime = other.currentTime;
    this.duration = other.duration;
    if (other.isSetOrigin()) {
      this.origin = new TripLocation(other.origin);
    }
    if (other.isSetDest()) {
      this.dest = new TripLocation(other.dest);
    }
  }
  public TripRemindContent deepCopy() {
    return new TripRemindContent(this);
  }
  @Override
  public void clear() {
    setEventIdIsSet(false);
    this.eventId = 0;
    this.eventName = null;
    setTypeIsSet(false);
    this.type = 0;
    setCurrentTimeIsSet(false);
    this.currentTime = 0;
    setDurationIsSet(false);
    this.duration = 0;
    this.origin = null;
    this.dest = null;
  }
  public long getEventId() {
    return this.eventId;
  }
  public TripRemindContent setEventId(long eventId) {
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
  public String getEventName() {
    return this.eventName;
  }
  public TripRemindContent setEventName(String eventName) {
    this.eventName = eventName;
    return this;
  }
  public void unsetEventName() {
    this.eventName = null;
  }
  /** Returns true if field eventName is set (has been assigned a value) and false otherwise */
  public boolean isSetEventName() {
    return this.eventName != null;
  }
  public void setEventNameIsSet(boolean value) {
    if (!value) {
      this.eventName = null;
    }
  }
  public int getType() {
    return this.type;
  }
  public TripRemindContent setType(int type) {
    this.type = type;
    setTypeIsSet(true);
    return this;
  }
  public void unsetType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TYPE_ISSET_ID);
  }
  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    return EncodingUtils.testBit(__isset_bitfield, __TYPE_ISSET_ID);
  }
  public void setTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TYPE_ISSET_ID, value);
  }
  public long getCurrentTime() {
    return this.currentTime;
  }
  public TripRemindContent setCurrentTime(long currentTime) {
    this.currentTime = currentTime;
    setCurrentTimeIsSet(true);
    return this;
  }
  public void unsetCurrentTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CURRENTTIME_ISSET_ID);
  }
  /** Returns true if field currentTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCurrentTime() {
    return EncodingUtils.testBit(__isset_bitfield, __CURRENTTIME_ISSET_ID);
  }
  public void setCurrentTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CURRENTTIME_ISSET_ID, value);
  }
  public long getDuration() {
    return this.duration;
  }
  public TripRemindContent setDuration(long duration) {
    this.duration = duration;
    setDurationIsSet(true);
    return this;
  }
  public void unsetDuration() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DURATION_ISSET_ID);
  }
  /** Returns true if field duration is set (has been assigned a value) and false otherwise */
  public boolean isSetDuration() {
    return EncodingUtils.testBit(__isset_bitfield, __DURATION_ISSET_ID);
  }
  public void setDurationIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DURATION_ISSET_ID, value);
  }
  public TripLocation getOrigin() {
    return this.origin;
  }
  public TripRemindContent setOrigin(TripLocation origin) {
    this.origin = origin;
    return this;
  }
  public void unsetOrigin() {
    this.origin = null;
  }
  /** Returns true if field origin is set (has been assigned a value) and false otherwise */
  public boolean isSetOrigin() {
    return this.origin != null;
  }
  public void setOriginIsSet(boolean value) {
    if (!value) {
      this.origin = null;
    }
  }
  public TripLocation getDest() {
    return this.dest;
  }
  public TripRemindContent setDest(TripLocation dest) {
    this.dest = dest;
    return this;
  }
  public void unsetDest() {
    this.dest = null;
  }
  /** Returns true if field dest is set (has been assigned a value) and false otherwise */
  public boolean isSetDest() {
    return this.dest != null;
  }
  public void setDestIsSet(boolean value) {
    if (!value) {
      this.dest = null;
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
    case EVENT_NAME:
      if (value == null) {
        unsetEventName();
      } else {
        setEventName((String)value);
      }
      break;
    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((Integer)value);
      }
      break;
    case CURRENT_TIME:
      if (value == null) {
        unsetCurrentTime();
      } else {
        setCurrentTime((Long)value);
      }
      break;
    case DURATION:
      if (value == null) {
        unsetDuration();
      } else {
        setDuration((Long)value);
      }
      break;
    case ORIGIN:
      if (value == null) {
        unsetOrigin();
      } else {
        setOrigin((TripLocation)value);
      }
      break;
    case DEST:
      if (value == null) {
        unsetDest();
      } else {
        setDest((TripLocation)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case EVENT_ID:
      return getEventId();
    case EVENT_NAME:
      return getEventName();
    case TYPE:
      return getType();
    case CURRENT_TIME:
      return getCurrentTime();
    case DURATION:
      return getDuration();
    case ORIGIN:
      return getOrigin();
    case DEST:
      return getDest();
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
    case EVENT_NAME:
      return isSetEventName();
    case TYPE:
      return isSetType();
    case CURRENT_TIME:
      return isSetCurrentTime();
    case DURATION:
      return isSetDuration();
    case ORIGIN:
      return isSetOrigin();
    case DEST:
      return isSetDest();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TripRemindContent)
      return this.equals((TripRemindContent)that);
    return false;
  }
  public boolean equals(TripRemindContent that) {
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
    boolean this_present_eventName = this.isSetEventName();
    boolean that_present_eventName = that.isSetEventName();
    if (this_present_eventName || that_present_eventName) {
      if (!(this_present_eventName && that_present_eventName))
        return false;
      if (!this.eventName.equals(that.eventName))
        return false;
    }
    boolean this_present_type = true;
    boolean that_present_type = true;
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (this.type != that.type)
        return false;
    }
    boolean this_present_currentTime = true;
    boolean that_present_currentTime = true;
    if (this_present_currentTime || that_present_currentTime) {
      if (!(this_present_currentTime && that_present_currentTime))
        return false;
      if (this.currentTime != that.currentTime)
        return false;
    }
    boolean this_present_duration = true;
    boolean that_present_duration = true;
    if (this_present_duration || that_present_duration) {
      if (!(this_present_duration && that_present_duration))
        return false;
      if (this.duration != that.duration)
        return false;
    }
    boolean this_present_origin = this.isSetOrigin();
    boolean that_present_origin = that.isSetOrigin();
    if (this_present_origin || that_present_origin) {
      if (!(this_present_origin && that_present_origin))
        return false;
      if (!this.origin.equals(that.origin))
        return false;
    }
    boolean this_present_dest = this.isSetDest();
    boolean that_present_dest = that.isSetDest();
    if (this_present_dest || that_present_dest) {
      if (!(this_present_dest && that_present_dest))
        return false;
      if (!this.dest.equals(that.dest))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (eventId ^ (eventId >>> 32));
    hashCode = hashCode * 8191 + ((isSetEventName()) ? 131071 : 524287);
    if (isSetEventName())
      hashCode = hashCode * 8191 + eventName.hashCode();
    hashCode = hashCode * 8191 + type;
    hashCode = hashCode * 8191 + (int) (currentTime ^ (currentTime >>> 32));
    hashCode = hashCode * 8191 + (int) (duration ^ (duration >>> 32));
    hashCode = hashCode * 8191 + ((isSetOrigin()) ? 131071 : 524287);
    if (isSetOrigin())
      hashCode = hashCode * 8191 + origin.hashCode();
    hashCode = hashCode * 8191 + ((isSetDest()) ? 131071 : 524287);
    if (isSetDest())
      hashCode = hashCode * 8191 + dest.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(TripRemindContent other) {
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
    lastComparison = Boolean.valueOf(isSetEventName()).compareTo(other.isSetEventName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventName()) {
      lastComparison = TBaseHelper.compareTo(this.eventName, other.eventName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      lastComparison = TBaseHelper.compareTo(this.type, other.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCurrentTime()).compareTo(other.isSetCurrentTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrentTime()) {
      lastComparison = TBaseHelper.compareTo(this.currentTime, other.currentTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDuration()).compareTo(other.isSetDuration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDuration()) {
      lastComparison = TBaseHelper.compareTo(this.duration, other.duration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrigin()).compareTo(other.isSetOrigin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrigin()) {
      lastComparison = TBaseHelper.compareTo(this.origin, other.origin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDest()).compareTo(other.isSetDest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDest()) {
      lastComparison = TBaseHelper.compareTo(this.dest, other.dest);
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
    StringBuilder sb = new StringBuilder("TripRemindContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("eventId:");
    sb.append(this.eventId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("eventName:");
    if (this.eventName == null) {
      sb.append("null");
    } else {
      sb.append(this.eventName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("type:");
    sb.append(this.type);
    first = false;
    if (!first) sb.append(", ");
    sb.append("currentTime:");
    sb.append(this.currentTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("duration:");
    sb.append(this.duration);
    first = false;
    if (!first) sb.append(", ");
    sb.append("origin:");
    if (this.origin == null) {
      sb.append("null");
    } else {
      sb.append(this.origin);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dest:");
    if (this.dest == null) {
      sb.append("null");
    } else {
      sb.append(this.dest);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (origin != null) {
      origin.validate();
    }
    if (dest != null) {
      dest.validate();
    }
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
  private static class TripRemindContentStandardSchemeFactory implements SchemeFactory {
    public TripRemindContentStandardScheme getScheme() {
      return new TripRemindContentStandardScheme();
    }
  }
  private static class TripRemindContentStandardScheme extends StandardScheme<TripRemindContent> {
    public void read(TProtocol iprot, TripRemindContent struct) throws TException {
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
          case 2: // EVENT_NAME
            if (schemeField.type == TType.STRING) {
              struct.eventName = iprot.readString();
              struct.setEventNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TYPE
            if (schemeField.type == TType.I32) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CURRENT_TIME
            if (schemeField.type == TType.I64) {
              struct.currentTime = iprot.readI64();
              struct.setCurrentTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DURATION
            if (schemeField.type == TType.I64) {
              struct.duration = iprot.readI64();
              struct.setDurationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ORIGIN
            if (schemeField.type == TType.STRUCT) {
              struct.origin = new TripLocation();
              struct.origin.read(iprot);
              struct.setOriginIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DEST
            if (schemeField.type == TType.STRUCT) {
              struct.dest = new TripLocation();
              struct.dest.read(iprot);
              struct.setDestIsSet(true);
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
    public void write(TProtocol oprot, TripRemindContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
      oprot.writeI64(struct.eventId);
      oprot.writeFieldEnd();
      if (struct.eventName != null) {
        oprot.writeFieldBegin(EVENT_NAME_FIELD_DESC);
        oprot.writeString(struct.eventName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CURRENT_TIME_FIELD_DESC);
      oprot.writeI64(struct.currentTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DURATION_FIELD_DESC);
      oprot.writeI64(struct.duration);
      oprot.writeFieldEnd();
      if (struct.origin != null) {
        oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
        struct.origin.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.dest != null) {
        oprot.writeFieldBegin(DEST_FIELD_DESC);
        struct.dest.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class TripRemindContentTupleSchemeFactory implements SchemeFactory {
    public TripRemindContentTupleScheme getScheme() {
      return new TripRemindContentTupleScheme();
    }
  }
  private static class TripRemindContentTupleScheme extends TupleScheme<TripRemindContent> {
    @Override
    public void write(TProtocol prot, TripRemindContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetEventId()) {
        optionals.set(0);
      }
      if (struct.isSetEventName()) {
        optionals.set(1);
      }
      if (struct.isSetType()) {
        optionals.set(2);
      }
      if (struct.isSetCurrentTime()) {
        optionals.set(3);
      }
      if (struct.isSetDuration()) {
        optionals.set(4);
      }
      if (struct.isSetOrigin()) {
        optionals.set(5);
      }
      if (struct.isSetDest()) {
        optionals.set(6);
      }
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetEventId()) {
        oprot.writeI64(struct.eventId);
      }
      if (struct.isSetEventName()) {
        oprot.writeString(struct.eventName);
      }
      if (struct.isSetType()) {
        oprot.writeI32(struct.type);
      }
      if (struct.isSetCurrentTime()) {
        oprot.writeI64(struct.currentTime);
      }
      if (struct.isSetDuration()) {
        oprot.writeI64(struct.duration);
      }
      if (struct.isSetOrigin()) {
        struct.origin.write(oprot);
      }
      if (struct.isSetDest()) {
        struct.dest.write(oprot);
      }
    }
    @Override
    public void read(TProtocol prot, TripRemindContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.eventId = iprot.readI64();
        struct.setEventIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.eventName = iprot.readString();
        struct.setEventNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.type = iprot.readI32();
        struct.setTypeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.currentTime = iprot.readI64();
        struct.setCurrentTimeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.duration = iprot.readI64();
        struct.setDurationIsSet(true);
      }
      if (incoming.get(5)) {
        struct.origin = new TripLocation();
        struct.origin.read(iprot);
        struct.setOriginIsSet(true);
      }
      if (incoming.get(6)) {
        struct.dest = new TripLocation();
        struct.dest.read(iprot);
        struct.setDestIsSet(true);
      }
    }
  }
}