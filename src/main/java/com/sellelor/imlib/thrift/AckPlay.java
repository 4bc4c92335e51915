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
 * Thrift struct AckPlay.
 */
public class AckPlay implements TBase<AckPlay, AckPlay._Fields>, Serializable, Cloneable, Comparable<AckPlay> {
  private static final TStruct STRUCT_DESC = new TStruct("AckPlay");
  private static final TField SEQ_FIELD_DESC = new TField("seq", TType.I64, (short)1);
  private static final TField SESSION_TYPE_FIELD_DESC = new TField("sessionType", TType.BYTE, (short)2);
  private static final TField ACKED_USER_FIELD_DESC = new TField("ackedUser", TType.STRUCT, (short)3);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AckPlayStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AckPlayTupleSchemeFactory());
  }
  public long seq;
  public byte sessionType; // optional
  public JID ackedUser; // optional
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SEQ((short)1, "seq"),
    SESSION_TYPE((short)2, "sessionType"),
    ACKED_USER((short)3, "ackedUser");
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
        case 2: // SESSION_TYPE
          return SESSION_TYPE;
        case 3: // ACKED_USER
          return ACKED_USER;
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
  private static final int __SESSIONTYPE_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SEQ, _Fields.SESSION_TYPE, _Fields.ACKED_USER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SEQ, new FieldMetaData("seq", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.SESSION_TYPE, new FieldMetaData("sessionType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.ACKED_USER, new FieldMetaData("ackedUser", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, JID.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AckPlay.class, metaDataMap);
  }
  public AckPlay() {
  }
  public AckPlay(long seq) {
    this();
    this.seq = seq;
    setSeqIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public AckPlay(AckPlay other) {
    __isset_bitfield = other.__isset_bitfield;
    this.seq = other.seq;
    this.sessionType = other.sessionType;
    if (other.isSetAckedUser()) {
      this.ackedUser = new JID(other.ackedUser);
    }
  }
  public AckPlay deepCopy() {
    return new AckPlay(this);
  }
  @Override
  public void clear() {
    setSeqIsSet(false);
    this.seq = 0;
    setSessionTypeIsSet(false);
    this.sessionType = (byte) 0;
    this.ackedUser = null;
  }
  public long getSeq() {
    return this.seq;
  }
  public AckPlay setSeq(long seq) {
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
  public byte getSessionType() {
    return this.sessionType;
  }
  public AckPlay setSessionType(byte sessionType) {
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
  public AckPlay setAckedUser(JID ackedUser) {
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
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SEQ:
      return getSeq();
    case SESSION_TYPE:
      return getSessionType();
    case ACKED_USER:
      return getAckedUser();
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
    case SESSION_TYPE:
      return isSetSessionType();
    case ACKED_USER:
      return isSetAckedUser();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AckPlay)
      return this.equals((AckPlay)that);
    return false;
  }
  public boolean equals(AckPlay that) {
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
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (seq ^ (seq >>> 32));
    hashCode = hashCode * 8191 + ((isSetSessionType()) ? 131071 : 524287);
    if (isSetSessionType())
      hashCode = hashCode * 8191 + (int) (sessionType);
    hashCode = hashCode * 8191 + ((isSetAckedUser()) ? 131071 : 524287);
    if (isSetAckedUser())
      hashCode = hashCode * 8191 + ackedUser.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(AckPlay other) {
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
    StringBuilder sb = new StringBuilder("AckPlay(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("seq:");
    sb.append(this.seq);
    first = false;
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
  private static class AckPlayStandardSchemeFactory implements SchemeFactory {
    public AckPlayStandardScheme getScheme() {
      return new AckPlayStandardScheme();
    }
  }
  private static class AckPlayStandardScheme extends StandardScheme<AckPlay> {
    public void read(TProtocol iprot, AckPlay struct) throws TException {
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
          case 2: // SESSION_TYPE
            if (schemeField.type == TType.BYTE) {
              struct.sessionType = iprot.readByte();
              struct.setSessionTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ACKED_USER
            if (schemeField.type == TType.STRUCT) {
              struct.ackedUser = new JID();
              struct.ackedUser.read(iprot);
              struct.setAckedUserIsSet(true);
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
    public void write(TProtocol oprot, AckPlay struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(SEQ_FIELD_DESC);
      oprot.writeI64(struct.seq);
      oprot.writeFieldEnd();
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
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class AckPlayTupleSchemeFactory implements SchemeFactory {
    public AckPlayTupleScheme getScheme() {
      return new AckPlayTupleScheme();
    }
  }
  private static class AckPlayTupleScheme extends TupleScheme<AckPlay> {
    @Override
    public void write(TProtocol prot, AckPlay struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSeq()) {
        optionals.set(0);
      }
      if (struct.isSetSessionType()) {
        optionals.set(1);
      }
      if (struct.isSetAckedUser()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetSeq()) {
        oprot.writeI64(struct.seq);
      }
      if (struct.isSetSessionType()) {
        oprot.writeByte(struct.sessionType);
      }
      if (struct.isSetAckedUser()) {
        struct.ackedUser.write(oprot);
      }
    }
    @Override
    public void read(TProtocol prot, AckPlay struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.seq = iprot.readI64();
        struct.setSeqIsSet(true);
      }
      if (incoming.get(1)) {
        struct.sessionType = iprot.readByte();
        struct.setSessionTypeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.ackedUser = new JID();
        struct.ackedUser.read(iprot);
        struct.setAckedUserIsSet(true);
      }
    }
  }
}