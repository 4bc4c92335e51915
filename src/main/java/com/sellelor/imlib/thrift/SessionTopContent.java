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
 * Thrift struct SessionTopContent.
 */
public class SessionTopContent implements TBase<SessionTopContent, SessionTopContent._Fields>, Serializable, Cloneable, Comparable<SessionTopContent> {
  private static final TStruct STRUCT_DESC = new TStruct("SessionTopContent");
  private static final TField SESSION_TYPE_FIELD_DESC = new TField("sessionType", TType.BYTE, (short)1);
  private static final TField TO_FIELD_DESC = new TField("to", TType.STRUCT, (short)2);
  private static final TField TOPINDEX_FIELD_DESC = new TField("topindex", TType.I64, (short)3);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SessionTopContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SessionTopContentTupleSchemeFactory());
  }
  public byte sessionType;
  public JID to;
  public long topindex;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SESSION_TYPE((short)1, "sessionType"),
    TO((short)2, "to"),
    TOPINDEX((short)3, "topindex");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // SESSION_TYPE
          return SESSION_TYPE;
        case 2: // TO
          return TO;
        case 3: // TOPINDEX
          return TOPINDEX;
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
  private static final int __SESSIONTYPE_ISSET_ID = 0;
  private static final int __TOPINDEX_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SESSION_TYPE, _Fields.TO, _Fields.TOPINDEX};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SESSION_TYPE, new FieldMetaData("sessionType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.TO, new FieldMetaData("to", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, JID.class)));
    tmpMap.put(_Fields.TOPINDEX, new FieldMetaData("topindex", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SessionTopContent.class, metaDataMap);
  }
  public SessionTopContent() {
  }
  public SessionTopContent(byte sessionType, JID to, long topindex) {
    this();
    this.sessionType = sessionType;
    setSessionTypeIsSet(true);
    this.to = to;
    this.topindex = topindex;
    setTopindexIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public SessionTopContent(SessionTopContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.sessionType = other.sessionType;
    if (other.isSetTo()) {
      this.to = new JID(other.to);
    }
    this.topindex = other.topindex;
  }
  public SessionTopContent deepCopy() {
    return new SessionTopContent(this);
  }
  @Override
  public void clear() {
    setSessionTypeIsSet(false);
    this.sessionType = (byte) 0;
    this.to = null;
    setTopindexIsSet(false);
    this.topindex = 0;
  }
  public byte getSessionType() {
    return this.sessionType;
  }
  public SessionTopContent setSessionType(byte sessionType) {
    this.sessionType = sessionType;
    setSessionTypeIsSet(true);
    return this;
  }
  public void unsetSessionType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SESSIONTYPE_ISSET_ID);
  }
  /** Returns true if field sessionType is set (has been assigned a value) and false otherwise */
  public boolean isSetSessionType() {
    return EncodingUtils.testBit(__isset_bitfield, __SESSIONTYPE_ISSET_ID);
  }
  public void setSessionTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SESSIONTYPE_ISSET_ID, value);
  }
  public JID getTo() {
    return this.to;
  }
  public SessionTopContent setTo(JID to) {
    this.to = to;
    return this;
  }
  public void unsetTo() {
    this.to = null;
  }
  /** Returns true if field to is set (has been assigned a value) and false otherwise */
  public boolean isSetTo() {
    return this.to != null;
  }
  public void setToIsSet(boolean value) {
    if (!value) {
      this.to = null;
    }
  }
  public long getTopindex() {
    return this.topindex;
  }
  public SessionTopContent setTopindex(long topindex) {
    this.topindex = topindex;
    setTopindexIsSet(true);
    return this;
  }
  public void unsetTopindex() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TOPINDEX_ISSET_ID);
  }
  /** Returns true if field topindex is set (has been assigned a value) and false otherwise */
  public boolean isSetTopindex() {
    return EncodingUtils.testBit(__isset_bitfield, __TOPINDEX_ISSET_ID);
  }
  public void setTopindexIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TOPINDEX_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SESSION_TYPE:
      if (value == null) {
        unsetSessionType();
      } else {
        setSessionType((Byte)value);
      }
      break;
    case TO:
      if (value == null) {
        unsetTo();
      } else {
        setTo((JID)value);
      }
      break;
    case TOPINDEX:
      if (value == null) {
        unsetTopindex();
      } else {
        setTopindex((Long)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SESSION_TYPE:
      return getSessionType();
    case TO:
      return getTo();
    case TOPINDEX:
      return getTopindex();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case SESSION_TYPE:
      return isSetSessionType();
    case TO:
      return isSetTo();
    case TOPINDEX:
      return isSetTopindex();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SessionTopContent)
      return this.equals((SessionTopContent)that);
    return false;
  }
  public boolean equals(SessionTopContent that) {
    if (that == null)
      return false;
    boolean this_present_sessionType = true;
    boolean that_present_sessionType = true;
    if (this_present_sessionType || that_present_sessionType) {
      if (!(this_present_sessionType && that_present_sessionType))
        return false;
      if (this.sessionType != that.sessionType)
        return false;
    }
    boolean this_present_to = this.isSetTo();
    boolean that_present_to = that.isSetTo();
    if (this_present_to || that_present_to) {
      if (!(this_present_to && that_present_to))
        return false;
      if (!this.to.equals(that.to))
        return false;
    }
    boolean this_present_topindex = true;
    boolean that_present_topindex = true;
    if (this_present_topindex || that_present_topindex) {
      if (!(this_present_topindex && that_present_topindex))
        return false;
      if (this.topindex != that.topindex)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (sessionType);
    hashCode = hashCode * 8191 + ((isSetTo()) ? 131071 : 524287);
    if (isSetTo())
      hashCode = hashCode * 8191 + to.hashCode();
    hashCode = hashCode * 8191 + (int) (topindex ^ (topindex >>> 32));
    return hashCode;
  }
  @Override
  public int compareTo(SessionTopContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetSessionType()).compareTo(other.isSetSessionType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionType()) {
      lastComparison = TBaseHelper.compareTo(this.sessionType, other.sessionType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTo()).compareTo(other.isSetTo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTo()) {
      lastComparison = TBaseHelper.compareTo(this.to, other.to);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTopindex()).compareTo(other.isSetTopindex());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTopindex()) {
      lastComparison = TBaseHelper.compareTo(this.topindex, other.topindex);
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
    StringBuilder sb = new StringBuilder("SessionTopContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("sessionType:");
    sb.append(this.sessionType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("to:");
    if (this.to == null) {
      sb.append("null");
    } else {
      sb.append(this.to);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("topindex:");
    sb.append(this.topindex);
    first = false;
    sb.append(")");
    return sb.toString();
  }
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (to != null) {
      to.validate();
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
  private static class SessionTopContentStandardSchemeFactory implements SchemeFactory {
    public SessionTopContentStandardScheme getScheme() {
      return new SessionTopContentStandardScheme();
    }
  }
  private static class SessionTopContentStandardScheme extends StandardScheme<SessionTopContent> {
    public void read(TProtocol iprot, SessionTopContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SESSION_TYPE
            if (schemeField.type == TType.BYTE) {
              struct.sessionType = iprot.readByte();
              struct.setSessionTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TO
            if (schemeField.type == TType.STRUCT) {
              struct.to = new JID();
              struct.to.read(iprot);
              struct.setToIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TOPINDEX
            if (schemeField.type == TType.I64) {
              struct.topindex = iprot.readI64();
              struct.setTopindexIsSet(true);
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
    public void write(TProtocol oprot, SessionTopContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(SESSION_TYPE_FIELD_DESC);
      oprot.writeByte(struct.sessionType);
      oprot.writeFieldEnd();
      if (struct.to != null) {
        oprot.writeFieldBegin(TO_FIELD_DESC);
        struct.to.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(TOPINDEX_FIELD_DESC);
      oprot.writeI64(struct.topindex);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class SessionTopContentTupleSchemeFactory implements SchemeFactory {
    public SessionTopContentTupleScheme getScheme() {
      return new SessionTopContentTupleScheme();
    }
  }
  private static class SessionTopContentTupleScheme extends TupleScheme<SessionTopContent> {
    @Override
    public void write(TProtocol prot, SessionTopContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSessionType()) {
        optionals.set(0);
      }
      if (struct.isSetTo()) {
        optionals.set(1);
      }
      if (struct.isSetTopindex()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetSessionType()) {
        oprot.writeByte(struct.sessionType);
      }
      if (struct.isSetTo()) {
        struct.to.write(oprot);
      }
      if (struct.isSetTopindex()) {
        oprot.writeI64(struct.topindex);
      }
    }
    @Override
    public void read(TProtocol prot, SessionTopContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.sessionType = iprot.readByte();
        struct.setSessionTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.to = new JID();
        struct.to.read(iprot);
        struct.setToIsSet(true);
      }
      if (incoming.get(2)) {
        struct.topindex = iprot.readI64();
        struct.setTopindexIsSet(true);
      }
    }
  }
}