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
 * Thrift struct APIOAStatusChangeContent.
 */
public class APIOAStatusChangeContent implements TBase<APIOAStatusChangeContent, APIOAStatusChangeContent._Fields>, Serializable, Cloneable, Comparable<APIOAStatusChangeContent> {
  private static final TStruct STRUCT_DESC = new TStruct("APIOAStatusChangeContent");
  private static final TField SEQ_FIELD_DESC = new TField("seq", TType.I64, (short)1);
  private static final TField NEW_STATUS_FIELD_DESC = new TField("newStatus", TType.I16, (short)2);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new APIOAStatusChangeContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new APIOAStatusChangeContentTupleSchemeFactory());
  }
  public long seq;
  public short newStatus;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SEQ((short)1, "seq"),
    NEW_STATUS((short)2, "newStatus");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // SEQ
          return SEQ;
        case 2: // NEW_STATUS
          return NEW_STATUS;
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
  private static final int __SEQ_ISSET_ID = 0;
  private static final int __NEWSTATUS_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SEQ, _Fields.NEW_STATUS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SEQ, new FieldMetaData("seq", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.NEW_STATUS, new FieldMetaData("newStatus", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I16)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(APIOAStatusChangeContent.class, metaDataMap);
  }
  public APIOAStatusChangeContent() {
  }
  public APIOAStatusChangeContent(long seq, short newStatus) {
    this();
    this.seq = seq;
    setSeqIsSet(true);
    this.newStatus = newStatus;
    setNewStatusIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public APIOAStatusChangeContent(APIOAStatusChangeContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.seq = other.seq;
    this.newStatus = other.newStatus;
  }
  public APIOAStatusChangeContent deepCopy() {
    return new APIOAStatusChangeContent(this);
  }
  @Override
  public void clear() {
    setSeqIsSet(false);
    this.seq = 0;
    setNewStatusIsSet(false);
    this.newStatus = (short) 0;
  }
  public long getSeq() {
    return this.seq;
  }
  public APIOAStatusChangeContent setSeq(long seq) {
    this.seq = seq;
    setSeqIsSet(true);
    return this;
  }
  public void unsetSeq() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SEQ_ISSET_ID);
  }
  /** Returns true if field seq is set (has been assigned a value) and false otherwise */
  public boolean isSetSeq() {
    return EncodingUtils.testBit(__isset_bitfield, __SEQ_ISSET_ID);
  }
  public void setSeqIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SEQ_ISSET_ID, value);
  }
  public short getNewStatus() {
    return this.newStatus;
  }
  public APIOAStatusChangeContent setNewStatus(short newStatus) {
    this.newStatus = newStatus;
    setNewStatusIsSet(true);
    return this;
  }
  public void unsetNewStatus() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NEWSTATUS_ISSET_ID);
  }
  /** Returns true if field newStatus is set (has been assigned a value) and false otherwise */
  public boolean isSetNewStatus() {
    return EncodingUtils.testBit(__isset_bitfield, __NEWSTATUS_ISSET_ID);
  }
  public void setNewStatusIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NEWSTATUS_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SEQ:
      if (value == null) {
        unsetSeq();
      } else {
        setSeq((Long)value);
      }
      break;
    case NEW_STATUS:
      if (value == null) {
        unsetNewStatus();
      } else {
        setNewStatus((Short)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SEQ:
      return getSeq();
    case NEW_STATUS:
      return getNewStatus();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case SEQ:
      return isSetSeq();
    case NEW_STATUS:
      return isSetNewStatus();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof APIOAStatusChangeContent)
      return this.equals((APIOAStatusChangeContent)that);
    return false;
  }
  public boolean equals(APIOAStatusChangeContent that) {
    if (that == null)
      return false;
    boolean this_present_seq = true;
    boolean that_present_seq = true;
    if (this_present_seq || that_present_seq) {
      if (!(this_present_seq && that_present_seq))
        return false;
      if (this.seq != that.seq)
        return false;
    }
    boolean this_present_newStatus = true;
    boolean that_present_newStatus = true;
    if (this_present_newStatus || that_present_newStatus) {
      if (!(this_present_newStatus && that_present_newStatus))
        return false;
      if (this.newStatus != that.newStatus)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (seq ^ (seq >>> 32));
    hashCode = hashCode * 8191 + (int) (newStatus);
    return hashCode;
  }
  @Override
  public int compareTo(APIOAStatusChangeContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetSeq()).compareTo(other.isSetSeq());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSeq()) {
      lastComparison = TBaseHelper.compareTo(this.seq, other.seq);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNewStatus()).compareTo(other.isSetNewStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNewStatus()) {
      lastComparison = TBaseHelper.compareTo(this.newStatus, other.newStatus);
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
    StringBuilder sb = new StringBuilder("APIOAStatusChangeContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("seq:");
    sb.append(this.seq);
    first = false;
    if (!first) sb.append(", ");
    sb.append("newStatus:");
    sb.append(this.newStatus);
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
  private static class APIOAStatusChangeContentStandardSchemeFactory implements SchemeFactory {
    public APIOAStatusChangeContentStandardScheme getScheme() {
      return new APIOAStatusChangeContentStandardScheme();
    }
  }
  private static class APIOAStatusChangeContentStandardScheme extends StandardScheme<APIOAStatusChangeContent> {
    public void read(TProtocol iprot, APIOAStatusChangeContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SEQ
            if (schemeField.type == TType.I64) {
              struct.seq = iprot.readI64();
              struct.setSeqIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NEW_STATUS
            if (schemeField.type == TType.I16) {
              struct.newStatus = iprot.readI16();
              struct.setNewStatusIsSet(true);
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
    public void write(TProtocol oprot, APIOAStatusChangeContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(SEQ_FIELD_DESC);
      oprot.writeI64(struct.seq);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(NEW_STATUS_FIELD_DESC);
      oprot.writeI16(struct.newStatus);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class APIOAStatusChangeContentTupleSchemeFactory implements SchemeFactory {
    public APIOAStatusChangeContentTupleScheme getScheme() {
      return new APIOAStatusChangeContentTupleScheme();
    }
  }
  private static class APIOAStatusChangeContentTupleScheme extends TupleScheme<APIOAStatusChangeContent> {
    @Override
    public void write(TProtocol prot, APIOAStatusChangeContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSeq()) {
        optionals.set(0);
      }
      if (struct.isSetNewStatus()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSeq()) {
        oprot.writeI64(struct.seq);
      }
      if (struct.isSetNewStatus()) {
        oprot.writeI16(struct.newStatus);
      }
    }
    @Override
    public void read(TProtocol prot, APIOAStatusChangeContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.seq = iprot.readI64();
        struct.setSeqIsSet(true);
      }
      if (incoming.get(1)) {
        struct.newStatus = iprot.readI16();
        struct.setNewStatusIsSet(true);
      }
    }
  }
}