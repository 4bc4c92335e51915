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
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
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
 * Thrift struct RoomApprovalContent.
 */
public class RoomApprovalContent implements TBase<RoomApprovalContent, RoomApprovalContent._Fields>, Serializable, Cloneable, Comparable<RoomApprovalContent> {
  private static final TStruct STRUCT_DESC = new TStruct("RoomApprovalContent");
  private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)1);
  private static final TField ROOM_INFO_LIST_FIELD_DESC = new TField("roomInfoList", TType.LIST, (short)2);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RoomApprovalContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RoomApprovalContentTupleSchemeFactory());
  }
  public RoomApprovalType type;
  public List<RoomInfo> roomInfoList;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    TYPE((short)1, "type"),
    ROOM_INFO_LIST((short)2, "roomInfoList");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // TYPE
          return TYPE;
        case 2: // ROOM_INFO_LIST
          return ROOM_INFO_LIST;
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
  private static final _Fields optionals[] = {_Fields.TYPE, _Fields.ROOM_INFO_LIST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT, 
        new EnumMetaData(TType.ENUM, RoomApprovalType.class)));
    tmpMap.put(_Fields.ROOM_INFO_LIST, new FieldMetaData("roomInfoList", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, RoomInfo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RoomApprovalContent.class, metaDataMap);
  }
  public RoomApprovalContent() {
  }
  public RoomApprovalContent(RoomApprovalType type, List<RoomInfo> roomInfoList) {
    this();
    this.type = type;
    this.roomInfoList = roomInfoList;
  }
  /** Performs a deep copy on <i>other</i>. */
  public RoomApprovalContent(RoomApprovalContent other) {
    if (other.isSetType()) {
      this.type = other.type;
    }
    if (other.isSetRoomInfoList()) {
      List<RoomInfo> __this__roomInfoList = new ArrayList<RoomInfo>(other.roomInfoList.size());
      for (RoomInfo other_element : other.roomInfoList) {
        __this__roomInfoList.add(new RoomInfo(other_element));
      }
      this.roomInfoList = __this__roomInfoList;
    }
  }
  public RoomApprovalContent deepCopy() {
    return new RoomApprovalContent(this);
  }
  @Override
  public void clear() {
    this.type = null;
    this.roomInfoList = null;
  }
  public RoomApprovalType getType() {
    return this.type;
  }
  public RoomApprovalContent setType(RoomApprovalType type) {
    this.type = type;
    return this;
  }
  public void unsetType() {
    this.type = null;
  }
  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    return this.type != null;
  }
  public void setTypeIsSet(boolean value) {
    if (!value) {
      this.type = null;
    }
  }
  public int getRoomInfoListSize() {
    return (this.roomInfoList == null) ? 0 : this.roomInfoList.size();
  }
  public Iterator<RoomInfo> getRoomInfoListIterator() {
    return (this.roomInfoList == null) ? null : this.roomInfoList.iterator();
  }
  public void addToRoomInfoList(RoomInfo elem) {
    if (this.roomInfoList == null) {
      this.roomInfoList = new ArrayList<RoomInfo>();
    }
    this.roomInfoList.add(elem);
  }
  public List<RoomInfo> getRoomInfoList() {
    return this.roomInfoList;
  }
  public RoomApprovalContent setRoomInfoList(List<RoomInfo> roomInfoList) {
    this.roomInfoList = roomInfoList;
    return this;
  }
  public void unsetRoomInfoList() {
    this.roomInfoList = null;
  }
  /** Returns true if field roomInfoList is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomInfoList() {
    return this.roomInfoList != null;
  }
  public void setRoomInfoListIsSet(boolean value) {
    if (!value) {
      this.roomInfoList = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((RoomApprovalType)value);
      }
      break;
    case ROOM_INFO_LIST:
      if (value == null) {
        unsetRoomInfoList();
      } else {
        setRoomInfoList((List<RoomInfo>)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TYPE:
      return getType();
    case ROOM_INFO_LIST:
      return getRoomInfoList();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case TYPE:
      return isSetType();
    case ROOM_INFO_LIST:
      return isSetRoomInfoList();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RoomApprovalContent)
      return this.equals((RoomApprovalContent)that);
    return false;
  }
  public boolean equals(RoomApprovalContent that) {
    if (that == null)
      return false;
    boolean this_present_type = this.isSetType();
    boolean that_present_type = that.isSetType();
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (!this.type.equals(that.type))
        return false;
    }
    boolean this_present_roomInfoList = this.isSetRoomInfoList();
    boolean that_present_roomInfoList = that.isSetRoomInfoList();
    if (this_present_roomInfoList || that_present_roomInfoList) {
      if (!(this_present_roomInfoList && that_present_roomInfoList))
        return false;
      if (!this.roomInfoList.equals(that.roomInfoList))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isSetType()) ? 131071 : 524287);
    if (isSetType())
      hashCode = hashCode * 8191 + type.getValue();
    hashCode = hashCode * 8191 + ((isSetRoomInfoList()) ? 131071 : 524287);
    if (isSetRoomInfoList())
      hashCode = hashCode * 8191 + roomInfoList.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(RoomApprovalContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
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
    lastComparison = Boolean.valueOf(isSetRoomInfoList()).compareTo(other.isSetRoomInfoList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomInfoList()) {
      lastComparison = TBaseHelper.compareTo(this.roomInfoList, other.roomInfoList);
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
    StringBuilder sb = new StringBuilder("RoomApprovalContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("type:");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("roomInfoList:");
    if (this.roomInfoList == null) {
      sb.append("null");
    } else {
      sb.append(this.roomInfoList);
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }
  private static class RoomApprovalContentStandardSchemeFactory implements SchemeFactory {
    public RoomApprovalContentStandardScheme getScheme() {
      return new RoomApprovalContentStandardScheme();
    }
  }
  private static class RoomApprovalContentStandardScheme extends StandardScheme<RoomApprovalContent> {
    public void read(TProtocol iprot, RoomApprovalContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TYPE
            if (schemeField.type == TType.I32) {
              struct.type = RoomApprovalType.findByValue(iprot.readI32());
              struct.setTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ROOM_INFO_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                struct.roomInfoList = new ArrayList<RoomInfo>(_list0.size);
                for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
                  RoomInfo _elem0;
                  _elem0 = new RoomInfo();
                  _elem0.read(iprot);
                  struct.roomInfoList.add(_elem0);
                }
                iprot.readListEnd();
              }
              struct.setRoomInfoListIsSet(true);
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
    public void write(TProtocol oprot, RoomApprovalContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.type != null) {
        oprot.writeFieldBegin(TYPE_FIELD_DESC);
        oprot.writeI32(struct.type.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.roomInfoList != null) {
        oprot.writeFieldBegin(ROOM_INFO_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.roomInfoList.size()));
          for (RoomInfo _iter0 : struct.roomInfoList) {
            _iter0.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class RoomApprovalContentTupleSchemeFactory implements SchemeFactory {
    public RoomApprovalContentTupleScheme getScheme() {
      return new RoomApprovalContentTupleScheme();
    }
  }
  private static class RoomApprovalContentTupleScheme extends TupleScheme<RoomApprovalContent> {
    @Override
    public void write(TProtocol prot, RoomApprovalContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetType()) {
        optionals.set(0);
      }
      if (struct.isSetRoomInfoList()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetType()) {
        oprot.writeI32(struct.type.getValue());
      }
      if (struct.isSetRoomInfoList()) {
        {
          oprot.writeI32(struct.roomInfoList.size());
          for (RoomInfo _iter0 : struct.roomInfoList) {
            _iter0.write(oprot);
          }
        }
      }
    }
    @Override
    public void read(TProtocol prot, RoomApprovalContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.type = RoomApprovalType.findByValue(iprot.readI32());
        struct.setTypeIsSet(true);
      }
      if (incoming.get(1)) {
        {
          TList _list0 = new TList(TType.STRUCT, iprot.readI32());
          struct.roomInfoList = new ArrayList<RoomInfo>(_list0.size);
          for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
            RoomInfo _elem0;
            _elem0 = new RoomInfo();
            _elem0.read(iprot);
            struct.roomInfoList.add(_elem0);
          }
        }
        struct.setRoomInfoListIsSet(true);
      }
    }
  }
}