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
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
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
 * Thrift struct MemberRoleUpdateContent.
 */
public class MemberRoleUpdateContent implements TBase<MemberRoleUpdateContent, MemberRoleUpdateContent._Fields>, Serializable, Cloneable, Comparable<MemberRoleUpdateContent> {
  private static final TStruct STRUCT_DESC = new TStruct("MemberRoleUpdateContent");
  private static final TField GROUPID_FIELD_DESC = new TField("groupid", TType.I32, (short)1);
  private static final TField ROLE_MAP_FIELD_DESC = new TField("roleMap", TType.MAP, (short)2);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MemberRoleUpdateContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MemberRoleUpdateContentTupleSchemeFactory());
  }
  public int groupid;
  public Map<Integer,Byte> roleMap;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    GROUPID((short)1, "groupid"),
    ROLE_MAP((short)2, "roleMap");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // GROUPID
          return GROUPID;
        case 2: // ROLE_MAP
          return ROLE_MAP;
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
  private static final int __GROUPID_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.GROUPID, _Fields.ROLE_MAP};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.GROUPID, new FieldMetaData("groupid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ROLE_MAP, new FieldMetaData("roleMap", TFieldRequirementType.DEFAULT, 
        new MapMetaData(TType.MAP, new FieldValueMetaData(TType.I32), new FieldValueMetaData(TType.BYTE))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MemberRoleUpdateContent.class, metaDataMap);
  }
  public MemberRoleUpdateContent() {
  }
  public MemberRoleUpdateContent(int groupid, Map<Integer,Byte> roleMap) {
    this();
    this.groupid = groupid;
    setGroupidIsSet(true);
    this.roleMap = roleMap;
  }
  /** Performs a deep copy on <i>other</i>. */
  public MemberRoleUpdateContent(MemberRoleUpdateContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.groupid = other.groupid;
    if (other.isSetRoleMap()) {
      this.roleMap = new HashMap<Integer,Byte>(other.roleMap);
    }
  }
  public MemberRoleUpdateContent deepCopy() {
    return new MemberRoleUpdateContent(this);
  }
  @Override
  public void clear() {
    setGroupidIsSet(false);
    this.groupid = 0;
    this.roleMap = null;
  }
  public int getGroupid() {
    return this.groupid;
  }
  public MemberRoleUpdateContent setGroupid(int groupid) {
    this.groupid = groupid;
    setGroupidIsSet(true);
    return this;
  }
  public void unsetGroupid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __GROUPID_ISSET_ID);
  }
  /** Returns true if field groupid is set (has been assigned a value) and false otherwise */
  public boolean isSetGroupid() {
    return EncodingUtils.testBit(__isset_bitfield, __GROUPID_ISSET_ID);
  }
  public void setGroupidIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __GROUPID_ISSET_ID, value);
  }
  public Map<Integer,Byte> getRoleMap() {
    return this.roleMap;
  }
  public MemberRoleUpdateContent setRoleMap(Map<Integer,Byte> roleMap) {
    this.roleMap = roleMap;
    return this;
  }
  public void unsetRoleMap() {
    this.roleMap = null;
  }
  /** Returns true if field roleMap is set (has been assigned a value) and false otherwise */
  public boolean isSetRoleMap() {
    return this.roleMap != null;
  }
  public void setRoleMapIsSet(boolean value) {
    if (!value) {
      this.roleMap = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case GROUPID:
      if (value == null) {
        unsetGroupid();
      } else {
        setGroupid((Integer)value);
      }
      break;
    case ROLE_MAP:
      if (value == null) {
        unsetRoleMap();
      } else {
        setRoleMap((Map<Integer,Byte>)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case GROUPID:
      return getGroupid();
    case ROLE_MAP:
      return getRoleMap();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case GROUPID:
      return isSetGroupid();
    case ROLE_MAP:
      return isSetRoleMap();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MemberRoleUpdateContent)
      return this.equals((MemberRoleUpdateContent)that);
    return false;
  }
  public boolean equals(MemberRoleUpdateContent that) {
    if (that == null)
      return false;
    boolean this_present_groupid = true;
    boolean that_present_groupid = true;
    if (this_present_groupid || that_present_groupid) {
      if (!(this_present_groupid && that_present_groupid))
        return false;
      if (this.groupid != that.groupid)
        return false;
    }
    boolean this_present_roleMap = this.isSetRoleMap();
    boolean that_present_roleMap = that.isSetRoleMap();
    if (this_present_roleMap || that_present_roleMap) {
      if (!(this_present_roleMap && that_present_roleMap))
        return false;
      if (!this.roleMap.equals(that.roleMap))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + groupid;
    hashCode = hashCode * 8191 + ((isSetRoleMap()) ? 131071 : 524287);
    if (isSetRoleMap())
      hashCode = hashCode * 8191 + roleMap.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(MemberRoleUpdateContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetGroupid()).compareTo(other.isSetGroupid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGroupid()) {
      lastComparison = TBaseHelper.compareTo(this.groupid, other.groupid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoleMap()).compareTo(other.isSetRoleMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoleMap()) {
      lastComparison = TBaseHelper.compareTo(this.roleMap, other.roleMap);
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
    StringBuilder sb = new StringBuilder("MemberRoleUpdateContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("groupid:");
    sb.append(this.groupid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("roleMap:");
    if (this.roleMap == null) {
      sb.append("null");
    } else {
      sb.append(this.roleMap);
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
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }
  private static class MemberRoleUpdateContentStandardSchemeFactory implements SchemeFactory {
    public MemberRoleUpdateContentStandardScheme getScheme() {
      return new MemberRoleUpdateContentStandardScheme();
    }
  }
  private static class MemberRoleUpdateContentStandardScheme extends StandardScheme<MemberRoleUpdateContent> {
    public void read(TProtocol iprot, MemberRoleUpdateContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // GROUPID
            if (schemeField.type == TType.I32) {
              struct.groupid = iprot.readI32();
              struct.setGroupidIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ROLE_MAP
            if (schemeField.type == TType.MAP) {
              {
                TMap _map0 = iprot.readMapBegin();
                struct.roleMap = new HashMap<Integer,Byte>(2*_map0.size);
                for (int _i0 = 0; _i0 < _map0.size; ++_i0) {
                  int _key0;
                  byte _val0;
                  _key0 = iprot.readI32();
                  _val0 = iprot.readByte();
                  struct.roleMap.put(_key0, _val0);
                }
                iprot.readMapEnd();
              }
              struct.setRoleMapIsSet(true);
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
    public void write(TProtocol oprot, MemberRoleUpdateContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(GROUPID_FIELD_DESC);
      oprot.writeI32(struct.groupid);
      oprot.writeFieldEnd();
      if (struct.roleMap != null) {
        oprot.writeFieldBegin(ROLE_MAP_FIELD_DESC);
        {
          oprot.writeMapBegin(new TMap(TType.I32, TType.BYTE, struct.roleMap.size()));
          for (Map.Entry<Integer, Byte> _iter0 : struct.roleMap.entrySet()) {
            oprot.writeI32(_iter0.getKey());
            oprot.writeByte(_iter0.getValue());
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class MemberRoleUpdateContentTupleSchemeFactory implements SchemeFactory {
    public MemberRoleUpdateContentTupleScheme getScheme() {
      return new MemberRoleUpdateContentTupleScheme();
    }
  }
  private static class MemberRoleUpdateContentTupleScheme extends TupleScheme<MemberRoleUpdateContent> {
    @Override
    public void write(TProtocol prot, MemberRoleUpdateContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetGroupid()) {
        optionals.set(0);
      }
      if (struct.isSetRoleMap()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetGroupid()) {
        oprot.writeI32(struct.groupid);
      }
      if (struct.isSetRoleMap()) {
        {
          oprot.writeI32(struct.roleMap.size());
          for (Map.Entry<Integer, Byte> _iter0 : struct.roleMap.entrySet()) {
            oprot.writeI32(_iter0.getKey());
            oprot.writeByte(_iter0.getValue());
          }
        }
      }
    }
    @Override
    public void read(TProtocol prot, MemberRoleUpdateContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.groupid = iprot.readI32();
        struct.setGroupidIsSet(true);
      }
      if (incoming.get(1)) {
        {
          TMap _map0 = new TMap(TType.I32, TType.BYTE, iprot.readI32());
          struct.roleMap = new HashMap<Integer,Byte>(2*_map0.size);
          for (int _i0 = 0; _i0 < _map0.size; ++_i0) {
            int _key0;
            byte _val0;
            _key0 = iprot.readI32();
            _val0 = iprot.readByte();
            struct.roleMap.put(_key0, _val0);
          }
        }
        struct.setRoleMapIsSet(true);
      }
    }
  }
}