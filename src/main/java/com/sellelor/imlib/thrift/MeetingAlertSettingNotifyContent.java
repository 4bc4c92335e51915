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
 * Thrift struct MeetingAlertSettingNotifyContent.
 */
public class MeetingAlertSettingNotifyContent implements TBase<MeetingAlertSettingNotifyContent, MeetingAlertSettingNotifyContent._Fields>, Serializable, Cloneable, Comparable<MeetingAlertSettingNotifyContent> {
  private static final TStruct STRUCT_DESC = new TStruct("MeetingAlertSettingNotifyContent");
  private static final TField ALERT_TIME_FIELD_DESC = new TField("alertTime", TType.I32, (short)1);
  private static final TField MEETING_DURATION_FIELD_DESC = new TField("meetingDuration", TType.I32, (short)2);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MeetingAlertSettingNotifyContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MeetingAlertSettingNotifyContentTupleSchemeFactory());
  }
  public int alertTime;
  public int meetingDuration;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    ALERT_TIME((short)1, "alertTime"),
    MEETING_DURATION((short)2, "meetingDuration");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // ALERT_TIME
          return ALERT_TIME;
        case 2: // MEETING_DURATION
          return MEETING_DURATION;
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
  private static final int __ALERTTIME_ISSET_ID = 0;
  private static final int __MEETINGDURATION_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.ALERT_TIME, _Fields.MEETING_DURATION};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ALERT_TIME, new FieldMetaData("alertTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MEETING_DURATION, new FieldMetaData("meetingDuration", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MeetingAlertSettingNotifyContent.class, metaDataMap);
  }
  public MeetingAlertSettingNotifyContent() {
  }
  public MeetingAlertSettingNotifyContent(int alertTime, int meetingDuration) {
    this();
    this.alertTime = alertTime;
    setAlertTimeIsSet(true);
    this.meetingDuration = meetingDuration;
    setMeetingDurationIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public MeetingAlertSettingNotifyContent(MeetingAlertSettingNotifyContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.alertTime = other.alertTime;
    this.meetingDuration = other.meetingDuration;
  }
  public MeetingAlertSettingNotifyContent deepCopy() {
    return new MeetingAlertSettingNotifyContent(this);
  }
  @Override
  public void clear() {
    setAlertTimeIsSet(false);
    this.alertTime = 0;
    setMeetingDurationIsSet(false);
    this.meetingDuration = 0;
  }
  public int getAlertTime() {
    return this.alertTime;
  }
  public MeetingAlertSettingNotifyContent setAlertTime(int alertTime) {
    this.alertTime = alertTime;
    setAlertTimeIsSet(true);
    return this;
  }
  public void unsetAlertTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ALERTTIME_ISSET_ID);
  }
  /** Returns true if field alertTime is set (has been assigned a value) and false otherwise */
  public boolean isSetAlertTime() {
    return EncodingUtils.testBit(__isset_bitfield, __ALERTTIME_ISSET_ID);
  }
  public void setAlertTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ALERTTIME_ISSET_ID, value);
  }
  public int getMeetingDuration() {
    return this.meetingDuration;
  }
  public MeetingAlertSettingNotifyContent setMeetingDuration(int meetingDuration) {
    this.meetingDuration = meetingDuration;
    setMeetingDurationIsSet(true);
    return this;
  }
  public void unsetMeetingDuration() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MEETINGDURATION_ISSET_ID);
  }
  /** Returns true if field meetingDuration is set (has been assigned a value) and false otherwise */
  public boolean isSetMeetingDuration() {
    return EncodingUtils.testBit(__isset_bitfield, __MEETINGDURATION_ISSET_ID);
  }
  public void setMeetingDurationIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MEETINGDURATION_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ALERT_TIME:
      if (value == null) {
        unsetAlertTime();
      } else {
        setAlertTime((Integer)value);
      }
      break;
    case MEETING_DURATION:
      if (value == null) {
        unsetMeetingDuration();
      } else {
        setMeetingDuration((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ALERT_TIME:
      return getAlertTime();
    case MEETING_DURATION:
      return getMeetingDuration();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case ALERT_TIME:
      return isSetAlertTime();
    case MEETING_DURATION:
      return isSetMeetingDuration();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MeetingAlertSettingNotifyContent)
      return this.equals((MeetingAlertSettingNotifyContent)that);
    return false;
  }
  public boolean equals(MeetingAlertSettingNotifyContent that) {
    if (that == null)
      return false;
    boolean this_present_alertTime = true;
    boolean that_present_alertTime = true;
    if (this_present_alertTime || that_present_alertTime) {
      if (!(this_present_alertTime && that_present_alertTime))
        return false;
      if (this.alertTime != that.alertTime)
        return false;
    }
    boolean this_present_meetingDuration = true;
    boolean that_present_meetingDuration = true;
    if (this_present_meetingDuration || that_present_meetingDuration) {
      if (!(this_present_meetingDuration && that_present_meetingDuration))
        return false;
      if (this.meetingDuration != that.meetingDuration)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + alertTime;
    hashCode = hashCode * 8191 + meetingDuration;
    return hashCode;
  }
  @Override
  public int compareTo(MeetingAlertSettingNotifyContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetAlertTime()).compareTo(other.isSetAlertTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlertTime()) {
      lastComparison = TBaseHelper.compareTo(this.alertTime, other.alertTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeetingDuration()).compareTo(other.isSetMeetingDuration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeetingDuration()) {
      lastComparison = TBaseHelper.compareTo(this.meetingDuration, other.meetingDuration);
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
    StringBuilder sb = new StringBuilder("MeetingAlertSettingNotifyContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("alertTime:");
    sb.append(this.alertTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("meetingDuration:");
    sb.append(this.meetingDuration);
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
  private static class MeetingAlertSettingNotifyContentStandardSchemeFactory implements SchemeFactory {
    public MeetingAlertSettingNotifyContentStandardScheme getScheme() {
      return new MeetingAlertSettingNotifyContentStandardScheme();
    }
  }
  private static class MeetingAlertSettingNotifyContentStandardScheme extends StandardScheme<MeetingAlertSettingNotifyContent> {
    public void read(TProtocol iprot, MeetingAlertSettingNotifyContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ALERT_TIME
            if (schemeField.type == TType.I32) {
              struct.alertTime = iprot.readI32();
              struct.setAlertTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MEETING_DURATION
            if (schemeField.type == TType.I32) {
              struct.meetingDuration = iprot.readI32();
              struct.setMeetingDurationIsSet(true);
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
    public void write(TProtocol oprot, MeetingAlertSettingNotifyContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ALERT_TIME_FIELD_DESC);
      oprot.writeI32(struct.alertTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MEETING_DURATION_FIELD_DESC);
      oprot.writeI32(struct.meetingDuration);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class MeetingAlertSettingNotifyContentTupleSchemeFactory implements SchemeFactory {
    public MeetingAlertSettingNotifyContentTupleScheme getScheme() {
      return new MeetingAlertSettingNotifyContentTupleScheme();
    }
  }
  private static class MeetingAlertSettingNotifyContentTupleScheme extends TupleScheme<MeetingAlertSettingNotifyContent> {
    @Override
    public void write(TProtocol prot, MeetingAlertSettingNotifyContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetAlertTime()) {
        optionals.set(0);
      }
      if (struct.isSetMeetingDuration()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetAlertTime()) {
        oprot.writeI32(struct.alertTime);
      }
      if (struct.isSetMeetingDuration()) {
        oprot.writeI32(struct.meetingDuration);
      }
    }
    @Override
    public void read(TProtocol prot, MeetingAlertSettingNotifyContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.alertTime = iprot.readI32();
        struct.setAlertTimeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.meetingDuration = iprot.readI32();
        struct.setMeetingDurationIsSet(true);
      }
    }
  }
}