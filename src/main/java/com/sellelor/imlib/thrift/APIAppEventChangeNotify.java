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
 * Thrift struct APIAppEventChangeNotify.
 */
public class APIAppEventChangeNotify implements TBase<APIAppEventChangeNotify, APIAppEventChangeNotify._Fields>, Serializable, Cloneable, Comparable<APIAppEventChangeNotify> {
  private static final TStruct STRUCT_DESC = new TStruct("APIAppEventChangeNotify");
  private static final TField APP_ID_FIELD_DESC = new TField("appId", TType.I64, (short)1);
  private static final TField EVENT_COUNT_FIELD_DESC = new TField("eventCount", TType.I32, (short)2);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new APIAppEventChangeNotifyStandardSchemeFactory());
    schemes.put(TupleScheme.class, new APIAppEventChangeNotifyTupleSchemeFactory());
  }
  public long appId;
  public int eventCount;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    APP_ID((short)1, "appId"),
    EVENT_COUNT((short)2, "eventCount");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // APP_ID
          return APP_ID;
        case 2: // EVENT_COUNT
          return EVENT_COUNT;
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
  private static final int __APPID_ISSET_ID = 0;
  private static final int __EVENTCOUNT_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.APP_ID, _Fields.EVENT_COUNT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.APP_ID, new FieldMetaData("appId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.EVENT_COUNT, new FieldMetaData("eventCount", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(APIAppEventChangeNotify.class, metaDataMap);
  }
  public APIAppEventChangeNotify() {
  }
  public APIAppEventChangeNotify(long appId, int eventCount) {
    this();
    this.appId = appId;
    setAppIdIsSet(true);
    this.eventCount = eventCount;
    setEventCountIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public APIAppEventChangeNotify(APIAppEventChangeNotify other) {
    __isset_bitfield = other.__isset_bitfield;
    this.appId = other.appId;
    this.eventCount = other.eventCount;
  }
  public APIAppEventChangeNotify deepCopy() {
    return new APIAppEventChangeNotify(this);
  }
  @Override
  public void clear() {
    setAppIdIsSet(false);
    this.appId = 0;
    setEventCountIsSet(false);
    this.eventCount = 0;
  }
  public long getAppId() {
    return this.appId;
  }
  public APIAppEventChangeNotify setAppId(long appId) {
    this.appId = appId;
    setAppIdIsSet(true);
    return this;
  }
  public void unsetAppId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __APPID_ISSET_ID);
  }
  /** Returns true if field appId is set (has been assigned a value) and false otherwise */
  public boolean isSetAppId() {
    return EncodingUtils.testBit(__isset_bitfield, __APPID_ISSET_ID);
  }
  public void setAppIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __APPID_ISSET_ID, value);
  }
  public int getEventCount() {
    return this.eventCount;
  }
  public APIAppEventChangeNotify setEventCount(int eventCount) {
    this.eventCount = eventCount;
    setEventCountIsSet(true);
    return this;
  }
  public void unsetEventCount() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVENTCOUNT_ISSET_ID);
  }
  /** Returns true if field eventCount is set (has been assigned a value) and false otherwise */
  public boolean isSetEventCount() {
    return EncodingUtils.testBit(__isset_bitfield, __EVENTCOUNT_ISSET_ID);
  }
  public void setEventCountIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVENTCOUNT_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case APP_ID:
      if (value == null) {
        unsetAppId();
      } else {
        setAppId((Long)value);
      }
      break;
    case EVENT_COUNT:
      if (value == null) {
        unsetEventCount();
      } else {
        setEventCount((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case APP_ID:
      return getAppId();
    case EVENT_COUNT:
      return getEventCount();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case APP_ID:
      return isSetAppId();
    case EVENT_COUNT:
      return isSetEventCount();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof APIAppEventChangeNotify)
      return this.equals((APIAppEventChangeNotify)that);
    return false;
  }
  public boolean equals(APIAppEventChangeNotify that) {
    if (that == null)
      return false;
    boolean this_present_appId = true;
    boolean that_present_appId = true;
    if (this_present_appId || that_present_appId) {
      if (!(this_present_appId && that_present_appId))
        return false;
      if (this.appId != that.appId)
        return false;
    }
    boolean this_present_eventCount = true;
    boolean that_present_eventCount = true;
    if (this_present_eventCount || that_present_eventCount) {
      if (!(this_present_eventCount && that_present_eventCount))
        return false;
      if (this.eventCount != that.eventCount)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (appId ^ (appId >>> 32));
    hashCode = hashCode * 8191 + eventCount;
    return hashCode;
  }
  @Override
  public int compareTo(APIAppEventChangeNotify other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetAppId()).compareTo(other.isSetAppId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppId()) {
      lastComparison = TBaseHelper.compareTo(this.appId, other.appId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventCount()).compareTo(other.isSetEventCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventCount()) {
      lastComparison = TBaseHelper.compareTo(this.eventCount, other.eventCount);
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
    StringBuilder sb = new StringBuilder("APIAppEventChangeNotify(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("appId:");
    sb.append(this.appId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("eventCount:");
    sb.append(this.eventCount);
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
  private static class APIAppEventChangeNotifyStandardSchemeFactory implements SchemeFactory {
    public APIAppEventChangeNotifyStandardScheme getScheme() {
      return new APIAppEventChangeNotifyStandardScheme();
    }
  }
  private static class APIAppEventChangeNotifyStandardScheme extends StandardScheme<APIAppEventChangeNotify> {
    public void read(TProtocol iprot, APIAppEventChangeNotify struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // APP_ID
            if (schemeField.type == TType.I64) {
              struct.appId = iprot.readI64();
              struct.setAppIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // EVENT_COUNT
            if (schemeField.type == TType.I32) {
              struct.eventCount = iprot.readI32();
              struct.setEventCountIsSet(true);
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
    public void write(TProtocol oprot, APIAppEventChangeNotify struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(APP_ID_FIELD_DESC);
      oprot.writeI64(struct.appId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(EVENT_COUNT_FIELD_DESC);
      oprot.writeI32(struct.eventCount);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class APIAppEventChangeNotifyTupleSchemeFactory implements SchemeFactory {
    public APIAppEventChangeNotifyTupleScheme getScheme() {
      return new APIAppEventChangeNotifyTupleScheme();
    }
  }
  private static class APIAppEventChangeNotifyTupleScheme extends TupleScheme<APIAppEventChangeNotify> {
    @Override
    public void write(TProtocol prot, APIAppEventChangeNotify struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetAppId()) {
        optionals.set(0);
      }
      if (struct.isSetEventCount()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetAppId()) {
        oprot.writeI64(struct.appId);
      }
      if (struct.isSetEventCount()) {
        oprot.writeI32(struct.eventCount);
      }
    }
    @Override
    public void read(TProtocol prot, APIAppEventChangeNotify struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.appId = iprot.readI64();
        struct.setAppIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.eventCount = iprot.readI32();
        struct.setEventCountIsSet(true);
      }
    }
  }
}