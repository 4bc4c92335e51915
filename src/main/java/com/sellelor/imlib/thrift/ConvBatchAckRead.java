package com.sellelor.imlib.thrift;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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
 * Thrift struct ConvBatchAckRead.
 */
public class ConvBatchAckRead implements TBase<ConvBatchAckRead, ConvBatchAckRead._Fields>, Serializable, Cloneable, Comparable<ConvBatchAckRead> {
  private static final TStruct STRUCT_DESC = new TStruct("ConvBatchAckRead");
  private static final TField SESSION_TYPE_FIELD_DESC = new TField("sessionType", TType.BYTE, (short)1);
  private static final TField ACKED_USER_FIELD_DESC = new TField("ackedUser", TType.STRUCT, (short)2);
  private static final TField SEQ_LIST_FIELD_DESC = new TField("seqList", TType.LIST, (short)3);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConvBatchAckReadStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConvBatchAckReadTupleSchemeFactory());
  }
  public byte sessionType; // optional
  public JID ackedUser; // optional
  public List<Long> seqList; // optional
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SESSION_TYPE((short)1, "sessionType"),
    ACKED_USER((short)2, "ackedUser"),
    SEQ_LIST((short)3, "seqList");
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
        case 2: // ACKED_USER
          return ACKED_USER;
        case 3: // SEQ_LIST
          return SEQ_LIST;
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
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SESSION_TYPE, _Fields.ACKED_USER, _Fields.SEQ_LIST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SESSION_TYPE, new FieldMetaData("sessionType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.ACKED_USER, new FieldMetaData("ackedUser", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, JID.class)));
    tmpMap.put(_Fields.SEQ_LIST, new FieldMetaData("seqList", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, new FieldValueMetaData(TType.I64))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ConvBatchAckRead.class, metaDataMap);
  }
  public ConvBatchAckRead() {
  }
  /** Performs a deep copy on <i>other</i>. */
  public ConvBatchAckRead(ConvBatchAckRead other) {
    __isset_bitfield = other.__isset_bitfield;
    this.sessionType = other.sessionType;
    if (other.isSetAckedUser()) {
      this.ackedUser = new JID(other.ackedUser);
    }
    if (other.isSetSeqList()) {
      this.seqList = new ArrayList<Long>(other.seqList);
    }
  }
  public ConvBatchAckRead deepCopy() {
    return new ConvBatchAckRead(this);
  }
  @Override
  public void clear() {
    setSessionTypeIsSet(false);
    this.sessionType = (byte) 0;
    this.ackedUser = null;
    this.seqList = null;
  }
  public byte getSessionType() {
    return this.sessionType;
  }
  public ConvBatchAckRead setSessionType(byte sessionType) {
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
  public JID getAckedUser() {
    return this.ackedUser;
  }
  public ConvBatchAckRead setAckedUser(JID ackedUser) {
    this.ackedUser = ackedUser;
    return this;
  }
  public void unsetAckedUser() {
    this.ackedUser = null;
  }
  /** Returns true if field ackedUser is set (has been assigned a value) and false otherwise */
  public boolean isSetAckedUser() {
    return this.ackedUser != null;
  }
  public void setAckedUserIsSet(boolean value) {
    if (!value) {
      this.ackedUser = null;
    }
  }
  public int getSeqListSize() {
    return (this.seqList == null) ? 0 : this.seqList.size();
  }
  public Iterator<Long> getSeqListIterator() {
    return (this.seqList == null) ? null : this.seqList.iterator();
  }
  public void addToSeqList(long elem) {
    if (this.seqList == null) {
      this.seqList = new ArrayList<Long>();
    }
    this.seqList.add(elem);
  }
  public List<Long> getSeqList() {
    return this.seqList;
  }
  public ConvBatchAckRead setSeqList(List<Long> seqList) {
    this.seqList = seqList;
    return this;
  }
  public void unsetSeqList() {
    this.seqList = null;
  }
  /** Returns true if field seqList is set (has been assigned a value) and false otherwise */
  public boolean isSetSeqList() {
    return this.seqList != null;
  }
  public void setSeqListIsSet(boolean value) {
    if (!value) {
      this.seqList = null;
    }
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
    case ACKED_USER:
      if (value == null) {
        unsetAckedUser();
      } else {
        setAckedUser((JID)value);
      }
      break;
    case SEQ_LIST:
      if (value == null) {
        unsetSeqList();
      } else {
        setSeqList((List<Long>)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SESSION_TYPE:
      return getSessionType();
    case ACKED_USER:
      return getAckedUser();
    case SEQ_LIST:
      return getSeqList();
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
    case ACKED_USER:
      return isSetAckedUser();
    case SEQ_LIST:
      return isSetSeqList();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConvBatchAckRead)
      return this.equals((ConvBatchAckRead)that);
    return false;
  }
  public boolean equals(ConvBatchAckRead that) {
    if (that == null)
      return false;
    boolean this_present_sessionType = this.isSetSessionType();
    boolean that_present_sessionType = that.isSetSessionType();
    if (this_present_sessionType || that_present_sessionType) {
      if (!(this_present_sessionType && that_present_sessionType))
        return false;
      if (this.sessionType != that.sessionType)
        return false;
    }
    boolean this_present_ackedUser = this.isSetAckedUser();
    boolean that_present_ackedUser = that.isSetAckedUser();
    if (this_present_ackedUser || that_present_ackedUser) {
      if (!(this_present_ackedUser && that_present_ackedUser))
        return false;
      if (!this.ackedUser.equals(that.ackedUser))
        return false;
    }
    boolean this_present_seqList = this.isSetSeqList();
    boolean that_present_seqList = that.isSetSeqList();
    if (this_present_seqList || that_present_seqList) {
      if (!(this_present_seqList && that_present_seqList))
        return false;
      if (!this.seqList.equals(that.seqList))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isSetSessionType()) ? 131071 : 524287);
    if (isSetSessionType())
      hashCode = hashCode * 8191 + (int) (sessionType);
    hashCode = hashCode * 8191 + ((isSetAckedUser()) ? 131071 : 524287);
    if (isSetAckedUser())
      hashCode = hashCode * 8191 + ackedUser.hashCode();
    hashCode = hashCode * 8191 + ((isSetSeqList()) ? 131071 : 524287);
    if (isSetSeqList())
      hashCode = hashCode * 8191 + seqList.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(ConvBatchAckRead other) {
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
    lastComparison = Boolean.valueOf(isSetAckedUser()).compareTo(other.isSetAckedUser());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAckedUser()) {
      lastComparison = TBaseHelper.compareTo(this.ackedUser, other.ackedUser);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSeqList()).compareTo(other.isSetSeqList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSeqList()) {
      lastComparison = TBaseHelper.compareTo(this.seqList, other.seqList);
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
    StringBuilder sb = new StringBuilder("ConvBatchAckRead(");
    boolean first = true;
    if (isSetSessionType()) {
      if (!first) sb.append(", ");
      sb.append("sessionType:");
      sb.append(this.sessionType);
      first = false;
    }
    if (isSetAckedUser()) {
      if (!first) sb.append(", ");
      sb.append("ackedUser:");
      if (this.ackedUser == null) {
        sb.append("null");
      } else {
        sb.append(this.ackedUser);
      }
      first = false;
    }
    if (isSetSeqList()) {
      if (!first) sb.append(", ");
      sb.append("seqList:");
      if (this.seqList == null) {
        sb.append("null");
      } else {
        sb.append(this.seqList);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (ackedUser != null) {
      ackedUser.validate();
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
  private static class ConvBatchAckReadStandardSchemeFactory implements SchemeFactory {
    public ConvBatchAckReadStandardScheme getScheme() {
      return new ConvBatchAckReadStandardScheme();
    }
  }
  private static class ConvBatchAckReadStandardScheme extends StandardScheme<ConvBatchAckRead> {
    public void read(TProtocol iprot, ConvBatchAckRead struct) throws TException {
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
          case 2: // ACKED_USER
            if (schemeField.type == TType.STRUCT) {
              struct.ackedUser = new JID();
              struct.ackedUser.read(iprot);
              struct.setAckedUserIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SEQ_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                struct.seqList = new ArrayList<Long>(_list0.size);
                for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
                  long _elem0;
                  _elem0 = iprot.readI64();
                  struct.seqList.add(_elem0);
                }
                iprot.readListEnd();
              }
              struct.setSeqListIsSet(true);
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
    public void write(TProtocol oprot, ConvBatchAckRead struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSetSessionType()) {
        oprot.writeFieldBegin(SESSION_TYPE_FIELD_DESC);
        oprot.writeByte(struct.sessionType);
        oprot.writeFieldEnd();
      }
      if (struct.ackedUser != null) {
        if (struct.isSetAckedUser()) {
          oprot.writeFieldBegin(ACKED_USER_FIELD_DESC);
          struct.ackedUser.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.seqList != null) {
        if (struct.isSetSeqList()) {
          oprot.writeFieldBegin(SEQ_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.I64, struct.seqList.size()));
            for (Long _iter0 : struct.seqList) {
              oprot.writeI64(_iter0);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class ConvBatchAckReadTupleSchemeFactory implements SchemeFactory {
    public ConvBatchAckReadTupleScheme getScheme() {
      return new ConvBatchAckReadTupleScheme();
    }
  }
  private static class ConvBatchAckReadTupleScheme extends TupleScheme<ConvBatchAckRead> {
    @Override
    public void write(TProtocol prot, ConvBatchAckRead struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSessionType()) {
        optionals.set(0);
      }
      if (struct.isSetAckedUser()) {
        optionals.set(1);
      }
      if (struct.isSetSeqList()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetSessionType()) {
        oprot.writeByte(struct.sessionType);
      }
      if (struct.isSetAckedUser()) {
        struct.ackedUser.write(oprot);
      }
      if (struct.isSetSeqList()) {
        {
          oprot.writeI32(struct.seqList.size());
          for (Long _iter0 : struct.seqList) {
            oprot.writeI64(_iter0);
          }
        }
      }
    }
    @Override
    public void read(TProtocol prot, ConvBatchAckRead struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.sessionType = iprot.readByte();
        struct.setSessionTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.ackedUser = new JID();
        struct.ackedUser.read(iprot);
        struct.setAckedUserIsSet(true);
      }
      if (incoming.get(2)) {
        {
          TList _list0 = new TList(TType.I64, iprot.readI32());
          struct.seqList = new ArrayList<Long>(_list0.size);
          for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
            long _elem0;
            _elem0 = iprot.readI64();
            struct.seqList.add(_elem0);
          }
        }
        struct.setSeqListIsSet(true);
      }
    }
  }
}