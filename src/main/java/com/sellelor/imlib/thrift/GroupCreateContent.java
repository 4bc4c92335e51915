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
 * Thrift struct GroupCreateContent.
 */
public class GroupCreateContent implements TBase<GroupCreateContent, GroupCreateContent._Fields>, Serializable, Cloneable, Comparable<GroupCreateContent> {
  private static final TStruct STRUCT_DESC = new TStruct("GroupCreateContent");
  private static final TField GROUPID_FIELD_DESC = new TField("groupid", TType.I32, (short)1);
  private static final TField GROUP_NAME_FIELD_DESC = new TField("group_name", TType.STRING, (short)2);
  private static final TField OPERATORID_FIELD_DESC = new TField("operatorid", TType.I32, (short)3);
  private static final TField MEMBER_LIST_FIELD_DESC = new TField("memberList", TType.LIST, (short)4);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GroupCreateContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GroupCreateContentTupleSchemeFactory());
  }
  public int groupid;
  public String group_name;
  public int operatorid;
  public List<GroupMemberInfo> memberList;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    GROUPID((short)1, "groupid"),
    GROUP_NAME((short)2, "group_name"),
    OPERATORID((short)3, "operatorid"),
    MEMBER_LIST((short)4, "memberList");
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
        case 3: // OPERATORID
          return OPERATORID;
        case 4: // MEMBER_LIST
          return MEMBER_LIST;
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
  private static final _Fields optionals[] = {_Fields.GROUPID, _Fields.GROUP_NAME, _Fields.OPERATORID, _Fields.MEMBER_LIST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.GROUPID, new FieldMetaData("groupid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.GROUP_NAME, new FieldMetaData("group_name", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OPERATORID, new FieldMetaData("operatorid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MEMBER_LIST, new FieldMetaData("memberList", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, GroupMemberInfo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GroupCreateContent.class, metaDataMap);
  }
  public GroupCreateContent() {
  }
  public GroupCreateContent(int groupid, String group_name, int operatorid, List<GroupMemberInfo> memberList) {
    this();
    this.groupid = groupid;
    setGroupidIsSet(true);
    this.group_name = group_name;
    this.operatorid = operatorid;
    setOperatoridIsSet(true);
    this.memberList = memberList;
  }
  /** Performs a deep copy on <i>other</i>. */
  public GroupCreateContent(GroupCreateContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.groupid = other.groupid;
    if (other.isSetGroup_name()) {
      this.group_name = other.group_name;
    }
    this.operatorid = other.operatorid;
    if (other.isSetMemberList()) {
      List<GroupMemberInfo> __this__memberList = new ArrayList<GroupMemberInfo>(other.memberList.size());
      for (GroupMemberInfo other_element : other.memberList) {
        __this__memberList.add(new GroupMemberInfo(other_element));
      }
      this.memberList = __this__memberList;
    }
  }
  public GroupCreateContent deepCopy() {
    return new GroupCreateContent(this);
  }
  @Override
  public void clear() {
    setGroupidIsSet(false);
    this.groupid = 0;
    this.group_name = null;
    setOperatoridIsSet(false);
    this.operatorid = 0;
    this.memberList = null;
  }
  public int getGroupid() {
    return this.groupid;
  }
  public GroupCreateContent setGroupid(int groupid) {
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
  public GroupCreateContent setGroup_name(String group_name) {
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
  public int getOperatorid() {
    return this.operatorid;
  }
  public GroupCreateContent setOperatorid(int operatorid) {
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
  public int getMemberListSize() {
    return (this.memberList == null) ? 0 : this.memberList.size();
  }
  public Iterator<GroupMemberInfo> getMemberListIterator() {
    return (this.memberList == null) ? null : this.memberList.iterator();
  }
  public void addToMemberList(GroupMemberInfo elem) {
    if (this.memberList == null) {
      this.memberList = new ArrayList<GroupMemberInfo>();
    }
    this.memberList.add(elem);
  }
  public List<GroupMemberInfo> getMemberList() {
    return this.memberList;
  }
  public GroupCreateContent setMemberList(List<GroupMemberInfo> memberList) {
    this.memberList = memberList;
    return this;
  }
  public void unsetMemberList() {
    this.memberList = null;
  }
  /** Returns true if field memberList is set (has been assigned a value) and false otherwise */
  public boolean isSetMemberList() {
    return this.memberList != null;
  }
  public void setMemberListIsSet(boolean value) {
    if (!value) {
      this.memberList = null;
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
    case GROUP_NAME:
      if (value == null) {
        unsetGroup_name();
      } else {
        setGroup_name((String)value);
      }
      break;
    case OPERATORID:
      if (value == null) {
        unsetOperatorid();
      } else {
        setOperatorid((Integer)value);
      }
      break;
    case MEMBER_LIST:
      if (value == null) {
        unsetMemberList();
      } else {
        setMemberList((List<GroupMemberInfo>)value);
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
    case OPERATORID:
      return getOperatorid();
    case MEMBER_LIST:
      return getMemberList();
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
    case OPERATORID:
      return isSetOperatorid();
    case MEMBER_LIST:
      return isSetMemberList();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GroupCreateContent)
      return this.equals((GroupCreateContent)that);
    return false;
  }
  public boolean equals(GroupCreateContent that) {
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
    boolean this_present_operatorid = true;
    boolean that_present_operatorid = true;
    if (this_present_operatorid || that_present_operatorid) {
      if (!(this_present_operatorid && that_present_operatorid))
        return false;
      if (this.operatorid != that.operatorid)
        return false;
    }
    boolean this_present_memberList = this.isSetMemberList();
    boolean that_present_memberList = that.isSetMemberList();
    if (this_present_memberList || that_present_memberList) {
      if (!(this_present_memberList && that_present_memberList))
        return false;
      if (!this.memberList.equals(that.memberList))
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
    hashCode = hashCode * 8191 + operatorid;
    hashCode = hashCode * 8191 + ((isSetMemberList()) ? 131071 : 524287);
    if (isSetMemberList())
      hashCode = hashCode * 8191 + memberList.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(GroupCreateContent other) {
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
    lastComparison = Boolean.valueOf(isSetMemberList()).compareTo(other.isSetMemberList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMemberList()) {
      lastComparison = TBaseHelper.compareTo(this.memberList, other.memberList);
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
    StringBuilder sb = new StringBuilder("GroupCreateContent(");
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
    sb.append("operatorid:");
    sb.append(this.operatorid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("memberList:");
    if (this.memberList == null) {
      sb.append("null");
    } else {
      sb.append(this.memberList);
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
  private static class GroupCreateContentStandardSchemeFactory implements SchemeFactory {
    public GroupCreateContentStandardScheme getScheme() {
      return new GroupCreateContentStandardScheme();
    }
  }
  private static class GroupCreateContentStandardScheme extends StandardScheme<GroupCreateContent> {
    public void read(TProtocol iprot, GroupCreateContent struct) throws TException {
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
          case 3: // OPERATORID
            if (schemeField.type == TType.I32) {
              struct.operatorid = iprot.readI32();
              struct.setOperatoridIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MEMBER_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                struct.memberList = new ArrayList<GroupMemberInfo>(_list0.size);
                for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
                  GroupMemberInfo _elem0;
                  _elem0 = new GroupMemberInfo();
                  _elem0.read(iprot);
                  struct.memberList.add(_elem0);
                }
                iprot.readListEnd();
              }
              struct.setMemberListIsSet(true);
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
    public void write(TProtocol oprot, GroupCreateContent struct) throws TException {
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
      oprot.writeFieldBegin(OPERATORID_FIELD_DESC);
      oprot.writeI32(struct.operatorid);
      oprot.writeFieldEnd();
      if (struct.memberList != null) {
        oprot.writeFieldBegin(MEMBER_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.memberList.size()));
          for (GroupMemberInfo _iter0 : struct.memberList) {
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
  private static class GroupCreateContentTupleSchemeFactory implements SchemeFactory {
    public GroupCreateContentTupleScheme getScheme() {
      return new GroupCreateContentTupleScheme();
    }
  }
  private static class GroupCreateContentTupleScheme extends TupleScheme<GroupCreateContent> {
    @Override
    public void write(TProtocol prot, GroupCreateContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetGroupid()) {
        optionals.set(0);
      }
      if (struct.isSetGroup_name()) {
        optionals.set(1);
      }
      if (struct.isSetOperatorid()) {
        optionals.set(2);
      }
      if (struct.isSetMemberList()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetGroupid()) {
        oprot.writeI32(struct.groupid);
      }
      if (struct.isSetGroup_name()) {
        oprot.writeString(struct.group_name);
      }
      if (struct.isSetOperatorid()) {
        oprot.writeI32(struct.operatorid);
      }
      if (struct.isSetMemberList()) {
        {
          oprot.writeI32(struct.memberList.size());
          for (GroupMemberInfo _iter0 : struct.memberList) {
            _iter0.write(oprot);
          }
        }
      }
    }
    @Override
    public void read(TProtocol prot, GroupCreateContent struct) throws TException {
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
        struct.operatorid = iprot.readI32();
        struct.setOperatoridIsSet(true);
      }
      if (incoming.get(3)) {
        {
          TList _list0 = new TList(TType.STRUCT, iprot.readI32());
          struct.memberList = new ArrayList<GroupMemberInfo>(_list0.size);
          for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
            GroupMemberInfo _elem0;
            _elem0 = new GroupMemberInfo();
            _elem0.read(iprot);
            struct.memberList.add(_elem0);
          }
        }
        struct.setMemberListIsSet(true);
      }
    }
  }
}