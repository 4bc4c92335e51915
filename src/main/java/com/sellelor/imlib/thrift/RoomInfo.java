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
 * Thrift struct RoomInfo.
 */
public class RoomInfo implements TBase<RoomInfo, RoomInfo._Fields>, Serializable, Cloneable, Comparable<RoomInfo> {
  private static final TStruct STRUCT_DESC = new TStruct("RoomInfo");
  private static final TField ROOM_ID_FIELD_DESC = new TField("roomId", TType.I64, (short)1);
  private static final TField ROOM_NAME_FIELD_DESC = new TField("roomName", TType.STRING, (short)2);
  private static final TField ROOM_TYPE_FIELD_DESC = new TField("roomType", TType.I32, (short)3);
  private static final TField APPLICANT_ID_FIELD_DESC = new TField("applicantId", TType.I32, (short)4);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RoomInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RoomInfoTupleSchemeFactory());
  }
  public long roomId;
  public String roomName;
  public int roomType;
  public int applicantId;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    ROOM_ID((short)1, "roomId"),
    ROOM_NAME((short)2, "roomName"),
    ROOM_TYPE((short)3, "roomType"),
    APPLICANT_ID((short)4, "applicantId");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // ROOM_ID
          return ROOM_ID;
        case 2: // ROOM_NAME
          return ROOM_NAME;
        case 3: // ROOM_TYPE
          return ROOM_TYPE;
        case 4: // APPLICANT_ID
          return APPLICANT_ID;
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
  private static final int __ROOMID_ISSET_ID = 0;
  private static final int __ROOMTYPE_ISSET_ID = 1;
  private static final int __APPLICANTID_ISSET_ID = 2;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.ROOM_ID, _Fields.ROOM_NAME, _Fields.ROOM_TYPE, _Fields.APPLICANT_ID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ROOM_ID, new FieldMetaData("roomId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.ROOM_NAME, new FieldMetaData("roomName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ROOM_TYPE, new FieldMetaData("roomType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.APPLICANT_ID, new FieldMetaData("applicantId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RoomInfo.class, metaDataMap);
  }
  public RoomInfo() {
  }
  public RoomInfo(long roomId, String roomName, int roomType, int applicantId) {
    this();
    this.roomId = roomId;
    setRoomIdIsSet(true);
    this.roomName = roomName;
    this.roomType = roomType;
    setRoomTypeIsSet(true);
    this.applicantId = applicantId;
    setApplicantIdIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public RoomInfo(RoomInfo other) {
    __isset_bitfield = other.__isset_bitfield;
    this.roomId = other.roomId;
    if (other.isSetRoomName()) {
      this.roomName = other.roomName;
    }
    this.roomType = other.roomType;
    this.applicantId = other.applicantId;
  }
  public RoomInfo deepCopy() {
    return new RoomInfo(this);
  }
  @Override
  public void clear() {
    setRoomIdIsSet(false);
    this.roomId = 0;
    this.roomName = null;
    setRoomTypeIsSet(false);
    this.roomType = 0;
    setApplicantIdIsSet(false);
    this.applicantId = 0;
  }
  public long getRoomId() {
    return this.roomId;
  }
  public RoomInfo setRoomId(long roomId) {
    this.roomId = roomId;
    setRoomIdIsSet(true);
    return this;
  }
  public void unsetRoomId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ROOMID_ISSET_ID);
  }
  /** Returns true if field roomId is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomId() {
    return EncodingUtils.testBit(__isset_bitfield, __ROOMID_ISSET_ID);
  }
  public void setRoomIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ROOMID_ISSET_ID, value);
  }
  public String getRoomName() {
    return this.roomName;
  }
  public RoomInfo setRoomName(String roomName) {
    this.roomName = roomName;
    return this;
  }
  public void unsetRoomName() {
    this.roomName = null;
  }
  /** Returns true if field roomName is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomName() {
    return this.roomName != null;
  }
  public void setRoomNameIsSet(boolean value) {
    if (!value) {
      this.roomName = null;
    }
  }
  public int getRoomType() {
    return this.roomType;
  }
  public RoomInfo setRoomType(int roomType) {
    this.roomType = roomType;
    setRoomTypeIsSet(true);
    return this;
  }
  public void unsetRoomType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ROOMTYPE_ISSET_ID);
  }
  /** Returns true if field roomType is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomType() {
    return EncodingUtils.testBit(__isset_bitfield, __ROOMTYPE_ISSET_ID);
  }
  public void setRoomTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ROOMTYPE_ISSET_ID, value);
  }
  public int getApplicantId() {
    return this.applicantId;
  }
  public RoomInfo setApplicantId(int applicantId) {
    this.applicantId = applicantId;
    setApplicantIdIsSet(true);
    return this;
  }
  public void unsetApplicantId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __APPLICANTID_ISSET_ID);
  }
  /** Returns true if field applicantId is set (has been assigned a value) and false otherwise */
  public boolean isSetApplicantId() {
    return EncodingUtils.testBit(__isset_bitfield, __APPLICANTID_ISSET_ID);
  }
  public void setApplicantIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __APPLICANTID_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ROOM_ID:
      if (value == null) {
        unsetRoomId();
      } else {
        setRoomId((Long)value);
      }
      break;
    case ROOM_NAME:
      if (value == null) {
        unsetRoomName();
      } else {
        setRoomName((String)value);
      }
      break;
    case ROOM_TYPE:
      if (value == null) {
        unsetRoomType();
      } else {
        setRoomType((Integer)value);
      }
      break;
    case APPLICANT_ID:
      if (value == null) {
        unsetApplicantId();
      } else {
        setApplicantId((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ROOM_ID:
      return getRoomId();
    case ROOM_NAME:
      return getRoomName();
    case ROOM_TYPE:
      return getRoomType();
    case APPLICANT_ID:
      return getApplicantId();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case ROOM_ID:
      return isSetRoomId();
    case ROOM_NAME:
      return isSetRoomName();
    case ROOM_TYPE:
      return isSetRoomType();
    case APPLICANT_ID:
      return isSetApplicantId();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RoomInfo)
      return this.equals((RoomInfo)that);
    return false;
  }
  public boolean equals(RoomInfo that) {
    if (that == null)
      return false;
    boolean this_present_roomId = true;
    boolean that_present_roomId = true;
    if (this_present_roomId || that_present_roomId) {
      if (!(this_present_roomId && that_present_roomId))
        return false;
      if (this.roomId != that.roomId)
        return false;
    }
    boolean this_present_roomName = this.isSetRoomName();
    boolean that_present_roomName = that.isSetRoomName();
    if (this_present_roomName || that_present_roomName) {
      if (!(this_present_roomName && that_present_roomName))
        return false;
      if (!this.roomName.equals(that.roomName))
        return false;
    }
    boolean this_present_roomType = true;
    boolean that_present_roomType = true;
    if (this_present_roomType || that_present_roomType) {
      if (!(this_present_roomType && that_present_roomType))
        return false;
      if (this.roomType != that.roomType)
        return false;
    }
    boolean this_present_applicantId = true;
    boolean that_present_applicantId = true;
    if (this_present_applicantId || that_present_applicantId) {
      if (!(this_present_applicantId && that_present_applicantId))
        return false;
      if (this.applicantId != that.applicantId)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (roomId ^ (roomId >>> 32));
    hashCode = hashCode * 8191 + ((isSetRoomName()) ? 131071 : 524287);
    if (isSetRoomName())
      hashCode = hashCode * 8191 + roomName.hashCode();
    hashCode = hashCode * 8191 + roomType;
    hashCode = hashCode * 8191 + applicantId;
    return hashCode;
  }
  @Override
  public int compareTo(RoomInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetRoomId()).compareTo(other.isSetRoomId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomId()) {
      lastComparison = TBaseHelper.compareTo(this.roomId, other.roomId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomName()).compareTo(other.isSetRoomName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomName()) {
      lastComparison = TBaseHelper.compareTo(this.roomName, other.roomName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomType()).compareTo(other.isSetRoomType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomType()) {
      lastComparison = TBaseHelper.compareTo(this.roomType, other.roomType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetApplicantId()).compareTo(other.isSetApplicantId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetApplicantId()) {
      lastComparison = TBaseHelper.compareTo(this.applicantId, other.applicantId);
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
    StringBuilder sb = new StringBuilder("RoomInfo(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("roomId:");
    sb.append(this.roomId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("roomName:");
    if (this.roomName == null) {
      sb.append("null");
    } else {
      sb.append(this.roomName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("roomType:");
    sb.append(this.roomType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("applicantId:");
    sb.append(this.applicantId);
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
  private static class RoomInfoStandardSchemeFactory implements SchemeFactory {
    public RoomInfoStandardScheme getScheme() {
      return new RoomInfoStandardScheme();
    }
  }
  private static class RoomInfoStandardScheme extends StandardScheme<RoomInfo> {
    public void read(TProtocol iprot, RoomInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ROOM_ID
            if (schemeField.type == TType.I64) {
              struct.roomId = iprot.readI64();
              struct.setRoomIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ROOM_NAME
            if (schemeField.type == TType.STRING) {
              struct.roomName = iprot.readString();
              struct.setRoomNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ROOM_TYPE
            if (schemeField.type == TType.I32) {
              struct.roomType = iprot.readI32();
              struct.setRoomTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // APPLICANT_ID
            if (schemeField.type == TType.I32) {
              struct.applicantId = iprot.readI32();
              struct.setApplicantIdIsSet(true);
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
    public void write(TProtocol oprot, RoomInfo struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ROOM_ID_FIELD_DESC);
      oprot.writeI64(struct.roomId);
      oprot.writeFieldEnd();
      if (struct.roomName != null) {
        oprot.writeFieldBegin(ROOM_NAME_FIELD_DESC);
        oprot.writeString(struct.roomName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(ROOM_TYPE_FIELD_DESC);
      oprot.writeI32(struct.roomType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(APPLICANT_ID_FIELD_DESC);
      oprot.writeI32(struct.applicantId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class RoomInfoTupleSchemeFactory implements SchemeFactory {
    public RoomInfoTupleScheme getScheme() {
      return new RoomInfoTupleScheme();
    }
  }
  private static class RoomInfoTupleScheme extends TupleScheme<RoomInfo> {
    @Override
    public void write(TProtocol prot, RoomInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRoomId()) {
        optionals.set(0);
      }
      if (struct.isSetRoomName()) {
        optionals.set(1);
      }
      if (struct.isSetRoomType()) {
        optionals.set(2);
      }
      if (struct.isSetApplicantId()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetRoomId()) {
        oprot.writeI64(struct.roomId);
      }
      if (struct.isSetRoomName()) {
        oprot.writeString(struct.roomName);
      }
      if (struct.isSetRoomType()) {
        oprot.writeI32(struct.roomType);
      }
      if (struct.isSetApplicantId()) {
        oprot.writeI32(struct.applicantId);
      }
    }
    @Override
    public void read(TProtocol prot, RoomInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.roomId = iprot.readI64();
        struct.setRoomIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.roomName = iprot.readString();
        struct.setRoomNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.roomType = iprot.readI32();
        struct.setRoomTypeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.applicantId = iprot.readI32();
        struct.setApplicantIdIsSet(true);
      }
    }
  }
}