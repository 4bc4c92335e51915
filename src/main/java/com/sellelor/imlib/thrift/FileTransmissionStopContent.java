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
 * Thrift struct FileTransmissionStopContent.
 */
public class FileTransmissionStopContent implements TBase<FileTransmissionStopContent, FileTransmissionStopContent._Fields>, Serializable, Cloneable, Comparable<FileTransmissionStopContent> {
  private static final TStruct STRUCT_DESC = new TStruct("FileTransmissionStopContent");
  private static final TField SEND_TASK_ID_FIELD_DESC = new TField("sendTaskId", TType.I64, (short)1);
  private static final TField FLAG_FIELD_DESC = new TField("flag", TType.I32, (short)2);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FileTransmissionStopContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FileTransmissionStopContentTupleSchemeFactory());
  }
  public long sendTaskId;
  public int flag;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SEND_TASK_ID((short)1, "sendTaskId"),
    FLAG((short)2, "flag");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // SEND_TASK_ID
          return SEND_TASK_ID;
        case 2: // FLAG
          return FLAG;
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
  private static final int __SENDTASKID_ISSET_ID = 0;
  private static final int __FLAG_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SEND_TASK_ID, _Fields.FLAG};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SEND_TASK_ID, new FieldMetaData("sendTaskId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.FLAG, new FieldMetaData("flag", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FileTransmissionStopContent.class, metaDataMap);
  }
  public FileTransmissionStopContent() {
  }
  public FileTransmissionStopContent(long sendTaskId, int flag) {
    this();
    this.sendTaskId = sendTaskId;
    setSendTaskIdIsSet(true);
    this.flag = flag;
    setFlagIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public FileTransmissionStopContent(FileTransmissionStopContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.sendTaskId = other.sendTaskId;
    this.flag = other.flag;
  }
  public FileTransmissionStopContent deepCopy() {
    return new FileTransmissionStopContent(this);
  }
  @Override
  public void clear() {
    setSendTaskIdIsSet(false);
    this.sendTaskId = 0;
    setFlagIsSet(false);
    this.flag = 0;
  }
  public long getSendTaskId() {
    return this.sendTaskId;
  }
  public FileTransmissionStopContent setSendTaskId(long sendTaskId) {
    this.sendTaskId = sendTaskId;
    setSendTaskIdIsSet(true);
    return this;
  }
  public void unsetSendTaskId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SENDTASKID_ISSET_ID);
  }
  /** Returns true if field sendTaskId is set (has been assigned a value) and false otherwise */
  public boolean isSetSendTaskId() {
    return EncodingUtils.testBit(__isset_bitfield, __SENDTASKID_ISSET_ID);
  }
  public void setSendTaskIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SENDTASKID_ISSET_ID, value);
  }
  public int getFlag() {
    return this.flag;
  }
  public FileTransmissionStopContent setFlag(int flag) {
    this.flag = flag;
    setFlagIsSet(true);
    return this;
  }
  public void unsetFlag() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FLAG_ISSET_ID);
  }
  /** Returns true if field flag is set (has been assigned a value) and false otherwise */
  public boolean isSetFlag() {
    return EncodingUtils.testBit(__isset_bitfield, __FLAG_ISSET_ID);
  }
  public void setFlagIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FLAG_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SEND_TASK_ID:
      if (value == null) {
        unsetSendTaskId();
      } else {
        setSendTaskId((Long)value);
      }
      break;
    case FLAG:
      if (value == null) {
        unsetFlag();
      } else {
        setFlag((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SEND_TASK_ID:
      return getSendTaskId();
    case FLAG:
      return getFlag();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case SEND_TASK_ID:
      return isSetSendTaskId();
    case FLAG:
      return isSetFlag();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FileTransmissionStopContent)
      return this.equals((FileTransmissionStopContent)that);
    return false;
  }
  public boolean equals(FileTransmissionStopContent that) {
    if (that == null)
      return false;
    boolean this_present_sendTaskId = true;
    boolean that_present_sendTaskId = true;
    if (this_present_sendTaskId || that_present_sendTaskId) {
      if (!(this_present_sendTaskId && that_present_sendTaskId))
        return false;
      if (this.sendTaskId != that.sendTaskId)
        return false;
    }
    boolean this_present_flag = true;
    boolean that_present_flag = true;
    if (this_present_flag || that_present_flag) {
      if (!(this_present_flag && that_present_flag))
        return false;
      if (this.flag != that.flag)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (sendTaskId ^ (sendTaskId >>> 32));
    hashCode = hashCode * 8191 + flag;
    return hashCode;
  }
  @Override
  public int compareTo(FileTransmissionStopContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetSendTaskId()).compareTo(other.isSetSendTaskId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSendTaskId()) {
      lastComparison = TBaseHelper.compareTo(this.sendTaskId, other.sendTaskId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFlag()).compareTo(other.isSetFlag());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFlag()) {
      lastComparison = TBaseHelper.compareTo(this.flag, other.flag);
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
    StringBuilder sb = new StringBuilder("FileTransmissionStopContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("sendTaskId:");
    sb.append(this.sendTaskId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("flag:");
    sb.append(this.flag);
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
  private static class FileTransmissionStopContentStandardSchemeFactory implements SchemeFactory {
    public FileTransmissionStopContentStandardScheme getScheme() {
      return new FileTransmissionStopContentStandardScheme();
    }
  }
  private static class FileTransmissionStopContentStandardScheme extends StandardScheme<FileTransmissionStopContent> {
    public void read(TProtocol iprot, FileTransmissionStopContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SEND_TASK_ID
            if (schemeField.type == TType.I64) {
              struct.sendTaskId = iprot.readI64();
              struct.setSendTaskIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FLAG
            if (schemeField.type == TType.I32) {
              struct.flag = iprot.readI32();
              struct.setFlagIsSet(true);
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
    public void write(TProtocol oprot, FileTransmissionStopContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(SEND_TASK_ID_FIELD_DESC);
      oprot.writeI64(struct.sendTaskId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(FLAG_FIELD_DESC);
      oprot.writeI32(struct.flag);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class FileTransmissionStopContentTupleSchemeFactory implements SchemeFactory {
    public FileTransmissionStopContentTupleScheme getScheme() {
      return new FileTransmissionStopContentTupleScheme();
    }
  }
  private static class FileTransmissionStopContentTupleScheme extends TupleScheme<FileTransmissionStopContent> {
    @Override
    public void write(TProtocol prot, FileTransmissionStopContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSendTaskId()) {
        optionals.set(0);
      }
      if (struct.isSetFlag()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSendTaskId()) {
        oprot.writeI64(struct.sendTaskId);
      }
      if (struct.isSetFlag()) {
        oprot.writeI32(struct.flag);
      }
    }
    @Override
    public void read(TProtocol prot, FileTransmissionStopContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.sendTaskId = iprot.readI64();
        struct.setSendTaskIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.flag = iprot.readI32();
        struct.setFlagIsSet(true);
      }
    }
  }
}