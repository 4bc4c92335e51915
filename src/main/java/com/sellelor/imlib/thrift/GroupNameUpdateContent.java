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
 * Thrift struct GroupNameUpdateContent.
 */
public class GroupNameUpdateContent implements TBase<GroupNameUpdateContent, GroupNameUpdateContent._Fields>, Serializable, Cloneable, Comparable<GroupNameUpdateContent> {
  private static final TStruct STRUCT_DESC = new TStruct("GroupNameUpdateContent");
  private static final TField GROUPID_FIELD_DESC = new TField("groupid", TType.I32, (short)1);
  private static final TField GROUP_NAME_FIELD_DESC = new TField("group_name", TType.STRING, (short)2);
  private static final TField NAME_PINYIN_FIELD_DESC = new TField("name_pinyin", TType.STRING, (short)3);
  private static final TField OPERATORID_FIELD_DESC = new TField("operatorid", TType.I32, (short)4);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GroupNameUpdateContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GroupNameUpdateContentTupleSchemeFactory());
  }
  public int groupid;
  public String group_name;
  public String name_pinyin;
  public int operatorid;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    GROUPID((short)1, "groupid"),
    GROUP_NAME((short)2, "group_name"),
    NAME_PINYIN((short)3, "name_pinyin"),
    OPERATORID((short)4, "operatorid");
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
        case 2: // GROUP_NAME
          return GROUP_NAME;
        case 3: // NAME_PINYIN
          return NAME_PINYIN;
        case 4: // OPERATORID
          return OPERATORID;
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
  private static final int __OPERATORID_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.GROUPID, _Fields.GROUP_NAME, _Fields.NAME_PINYIN, _Fields.OPERATORID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.GROUPID, new FieldMetaData("groupid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.GROUP_NAME, new FieldMetaData("group_name", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NAME_PINYIN, new FieldMetaData("name_pinyin", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OPERATORID, new FieldMetaData("operatorid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GroupNameUpdateContent.class, metaDataMap);
  }
  public GroupNameUpdateContent() {
  }
  public GroupNameUpdateContent(int groupid, String group_name, String name_pinyin, int operatorid) {
    this();
    this.groupid = groupid;
    setGroupidIsSet(true);
    this.group_name = group_name;
    this.name_pinyin = name_pinyin;
    this.operatorid = operatorid;
    setOperatoridIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public GroupNameUpdateContent(GroupNameUpdateContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.groupid = other.groupid;
    if (other.isSetGroup_name()) {
      this.group_name = other.group_name;
    }
    if (other.isSetName_pinyin()) {
      this.name_pinyin = other.name_pinyin;
    }
    this.operatorid = other.operatorid;
  }
  public GroupNameUpdateContent deepCopy() {
    return new GroupNameUpdateContent(this);
  }
  @Override
  public void clear() {
    setGroupidIsSet(false);
    this.groupid = 0;
    this.group_name = null;
    this.name_pinyin = null;
    setOperatoridIsSet(false);
    this.operatorid = 0;
  }
  public int getGroupid() {
    return this.groupid;
  }
  public GroupNameUpdateContent setGroupid(int groupid) {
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
  public String getGroup_name() {
    return this.group_name;
  }
  public GroupNameUpdateContent setGroup_name(String group_name) {
    this.group_name = group_name;
    return this;
  }
  public void unsetGroup_name() {
    this.group_name = null;
  }
  /** Returns true if field group_name is set (has been assigned a value) and false otherwise */
  public boolean isSetGroup_name() {
    return this.group_name != null;
  }
  public void setGroup_nameIsSet(boolean value) {
    if (!value) {
      this.group_name = null;
    }
  }
  public String getName_pinyin() {
    return this.name_pinyin;
  }
  public GroupNameUpdateContent setName_pinyin(String name_pinyin) {
    this.name_pinyin = name_pinyin;
    return this;
  }
  public void unsetName_pinyin() {
    this.name_pinyin = null;
  }
  /** Returns true if field name_pinyin is set (has been assigned a value) and false otherwise */
  public boolean isSetName_pinyin() {
    return this.name_pinyin != null;
  }
  public void setName_pinyinIsSet(boolean value) {
    if (!value) {
      this.name_pinyin = null;
    }
  }
  public int getOperatorid() {
    return this.operatorid;
  }
  public GroupNameUpdateContent setOperatorid(int operatorid) {
    this.operatorid = operatorid;
    setOperatoridIsSet(true);
    return this;
  }
  public void unsetOperatorid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __OPERATORID_ISSET_ID);
  }
  /** Returns true if field operatorid is set (has been assigned a value) and false otherwise */
  public boolean isSetOperatorid() {
    return EncodingUtils.testBit(__isset_bitfield, __OPERATORID_ISSET_ID);
  }
  public void setOperatoridIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __OPERATORID_ISSET_ID, value);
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
    case GROUP_NAME:
      if (value == null) {
        unsetGroup_name();
      } else {
        setGroup_name((String)value);
      }
      break;
    case NAME_PINYIN:
      if (value == null) {
        unsetName_pinyin();
      } else {
        setName_pinyin((String)value);
      }
      break;
    case OPERATORID:
      if (value == null) {
        unsetOperatorid();
      } else {
        setOperatorid((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case GROUPID:
      return getGroupid();
    case GROUP_NAME:
      return getGroup_name();
    case NAME_PINYIN:
      return getName_pinyin();
    case OPERATORID:
      return getOperatorid();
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
    case GROUP_NAME:
      return isSetGroup_name();
    case NAME_PINYIN:
      return isSetName_pinyin();
    case OPERATORID:
      return isSetOperatorid();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GroupNameUpdateContent)
      return this.equals((GroupNameUpdateContent)that);
    return false;
  }
  public boolean equals(GroupNameUpdateContent that) {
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
    boolean this_present_group_name = this.isSetGroup_name();
    boolean that_present_group_name = that.isSetGroup_name();
    if (this_present_group_name || that_present_group_name) {
      if (!(this_present_group_name && that_present_group_name))
        return false;
      if (!this.group_name.equals(that.group_name))
        return false;
    }
    boolean this_present_name_pinyin = this.isSetName_pinyin();
    boolean that_present_name_pinyin = that.isSetName_pinyin();
    if (this_present_name_pinyin || that_present_name_pinyin) {
      if (!(this_present_name_pinyin && that_present_name_pinyin))
        return false;
      if (!this.name_pinyin.equals(that.name_pinyin))
        return false;
    }
    boolean this_present_operatorid = true;
    boolean that_present_operatorid = true;
    if (this_present_operatorid || that_present_operatorid) {
      if (!(this_present_operatorid && that_present_operatorid))
        return false;
      if (this.operatorid != that.operatorid)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + groupid;
    hashCode = hashCode * 8191 + ((isSetGroup_name()) ? 131071 : 524287);
    if (isSetGroup_name())
      hashCode = hashCode * 8191 + group_name.hashCode();
    hashCode = hashCode * 8191 + ((isSetName_pinyin()) ? 131071 : 524287);
    if (isSetName_pinyin())
      hashCode = hashCode * 8191 + name_pinyin.hashCode();
    hashCode = hashCode * 8191 + operatorid;
    return hashCode;
  }
  @Override
  public int compareTo(GroupNameUpdateContent other) {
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
    lastComparison = Boolean.valueOf(isSetGroup_name()).compareTo(other.isSetGroup_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGroup_name()) {
      lastComparison = TBaseHelper.compareTo(this.group_name, other.group_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetName_pinyin()).compareTo(other.isSetName_pinyin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName_pinyin()) {
      lastComparison = TBaseHelper.compareTo(this.name_pinyin, other.name_pinyin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperatorid()).compareTo(other.isSetOperatorid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperatorid()) {
      lastComparison = TBaseHelper.compareTo(this.operatorid, other.operatorid);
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
    StringBuilder sb = new StringBuilder("GroupNameUpdateContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("groupid:");
    sb.append(this.groupid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("group_name:");
    if (this.group_name == null) {
      sb.append("null");
    } else {
      sb.append(this.group_name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("name_pinyin:");
    if (this.name_pinyin == null) {
      sb.append("null");
    } else {
      sb.append(this.name_pinyin);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("operatorid:");
    sb.append(this.operatorid);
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
  private static class GroupNameUpdateContentStandardSchemeFactory implements SchemeFactory {
    public GroupNameUpdateContentStandardScheme getScheme() {
      return new GroupNameUpdateContentStandardScheme();
    }
  }
  private static class GroupNameUpdateContentStandardScheme extends StandardScheme<GroupNameUpdateContent> {
    public void read(TProtocol iprot, GroupNameUpdateContent struct) throws TException {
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
          case 2: // GROUP_NAME
            if (schemeField.type == TType.STRING) {
              struct.group_name = iprot.readString();
              struct.setGroup_nameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // NAME_PINYIN
            if (schemeField.type == TType.STRING) {
              struct.name_pinyin = iprot.readString();
              struct.setName_pinyinIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // OPERATORID
            if (schemeField.type == TType.I32) {
              struct.operatorid = iprot.readI32();
              struct.setOperatoridIsSet(true);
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
    public void write(TProtocol oprot, GroupNameUpdateContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(GROUPID_FIELD_DESC);
      oprot.writeI32(struct.groupid);
      oprot.writeFieldEnd();
      if (struct.group_name != null) {
        oprot.writeFieldBegin(GROUP_NAME_FIELD_DESC);
        oprot.writeString(struct.group_name);
        oprot.writeFieldEnd();
      }
      if (struct.name_pinyin != null) {
        oprot.writeFieldBegin(NAME_PINYIN_FIELD_DESC);
        oprot.writeString(struct.name_pinyin);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(OPERATORID_FIELD_DESC);
      oprot.writeI32(struct.operatorid);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class GroupNameUpdateContentTupleSchemeFactory implements SchemeFactory {
    public GroupNameUpdateContentTupleScheme getScheme() {
      return new GroupNameUpdateContentTupleScheme();
    }
  }
  private static class GroupNameUpdateContentTupleScheme extends TupleScheme<GroupNameUpdateContent> {
    @Override
    public void write(TProtocol prot, GroupNameUpdateContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetGroupid()) {
        optionals.set(0);
      }
      if (struct.isSetGroup_name()) {
        optionals.set(1);
      }
      if (struct.isSetName_pinyin()) {
        optionals.set(2);
      }
      if (struct.isSetOperatorid()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetGroupid()) {
        oprot.writeI32(struct.groupid);
      }
      if (struct.isSetGroup_name()) {
        oprot.writeString(struct.group_name);
      }
      if (struct.isSetName_pinyin()) {
        oprot.writeString(struct.name_pinyin);
      }
      if (struct.isSetOperatorid()) {
        oprot.writeI32(struct.operatorid);
      }
    }
    @Override
    public void read(TProtocol prot, GroupNameUpdateContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.groupid = iprot.readI32();
        struct.setGroupidIsSet(true);
      }
      if (incoming.get(1)) {
        struct.group_name = iprot.readString();
        struct.setGroup_nameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.name_pinyin = iprot.readString();
        struct.setName_pinyinIsSet(true);
      }
      if (incoming.get(3)) {
        struct.operatorid = iprot.readI32();
        struct.setOperatoridIsSet(true);
      }
    }
  }
}