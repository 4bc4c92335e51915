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
 * Thrift struct GroupMemberAddContent.
 */
public class GroupMemberAddContent implements TBase<GroupMemberAddContent, GroupMemberAddContent._Fields>, Serializable, Cloneable, Comparable<GroupMemberAddContent> {
  private static final TStruct STRUCT_DESC = new TStruct("GroupMemberAddContent");
  private static final TField GROUPID_FIELD_DESC = new TField("groupid", TType.I32, (short)1);
  private static final TField GROUP_NAME_FIELD_DESC = new TField("group_name", TType.STRING, (short)2);
  private static final TField AVATAR_FIELD_DESC = new TField("avatar", TType.STRING, (short)3);
  private static final TField GROUP_CHAT_LOGO_FIELD_DESC = new TField("group_chat_logo", TType.STRING, (short)4);
  private static final TField NAME_PINYIN_FIELD_DESC = new TField("name_pinyin", TType.STRING, (short)5);
  private static final TField OPERATORID_FIELD_DESC = new TField("operatorid", TType.I32, (short)6);
  private static final TField IS_SYSTEM_ALERT_FIELD_DESC = new TField("is_system_alert", TType.BYTE, (short)7);
  private static final TField MEMBER_LIST_FIELD_DESC = new TField("memberList", TType.LIST, (short)8);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GroupMemberAddContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GroupMemberAddContentTupleSchemeFactory());
  }
  public int groupid;
  public String group_name;
  public String avatar;
  public String group_chat_logo;
  public String name_pinyin;
  public int operatorid;
  public byte is_system_alert;
  public List<GroupMemberInfo> memberList;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    GROUPID((short)1, "groupid"),
    GROUP_NAME((short)2, "group_name"),
    AVATAR((short)3, "avatar"),
    GROUP_CHAT_LOGO((short)4, "group_chat_logo"),
    NAME_PINYIN((short)5, "name_pinyin"),
    OPERATORID((short)6, "operatorid"),
    IS_SYSTEM_ALERT((short)7, "is_system_alert"),
    MEMBER_LIST((short)8, "memberList");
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
        case 3: // AVATAR
          return AVATAR;
        case 4: // GROUP_CHAT_LOGO
          return GROUP_CHAT_LOGO;
        case 5: // NAME_PINYIN
          return NAME_PINYIN;
        case 6: // OPERATORID
          return OPERATORID;
        case 7: // IS_SYSTEM_ALERT
          return IS_SYSTEM_ALERT;
        case 8: // MEMBER_LIST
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
  private static final int __IS_SYSTEM_ALERT_ISSET_ID = 2;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.GROUPID, _Fields.GROUP_NAME, _Fields.AVATAR, _Fields.GROUP_CHAT_LOGO, _Fields.NAME_PINYIN, _Fields.OPERATORID, _Fields.IS_SYSTEM_ALERT, _Fields.MEMBER_LIST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.GROUPID, new FieldMetaData("groupid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.GROUP_NAME, new FieldMetaData("group_name", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.AVATAR, new FieldMetaData("avatar", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.GROUP_CHAT_LOGO, new FieldMetaData("group_chat_logo", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.NAME_PINYIN, new FieldMetaData("name_pinyin", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OPERATORID, new FieldMetaData("operatorid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.IS_SYSTEM_ALERT, new FieldMetaData("is_system_alert", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.MEMBER_LIST, new FieldMetaData("memberList", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, GroupMemberInfo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GroupMemberAddContent.class, metaDataMap);
  }
  public GroupMemberAddContent() {
  }
  public GroupMemberAddContent(int groupid, String group_name, String avatar, String group_chat_logo, String name_pinyin, int operatorid, byte is_system_alert, List<GroupMemberInfo> memberList) {
    this();
    this.groupid = groupid;
    setGroupidIsSet(true);
    this.group_name = group_name;
    this.avatar = avatar;
    this.group_chat_logo = group_chat_logo;
    this.name_pinyin = name_pinyin;
    this.operatorid = operatorid;
    setOperatoridIsSet(true);
    this.is_system_alert = is_system_alert;
    setIs_system_alertIsSet(true);
    this.memberList = memberList;
  }
  /** Performs a deep copy on <i>other</i>. */
  public GroupMemberAddContent(GroupMemberAddContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.groupid = other.groupid;
    if (other.isSetGroup_name()) {
      this.group_name = other.group_name;
    }
    if (other.isSetAvatar()) {
      this.avatar = other.avatar;
    }
    if (other.isSetGroup_chat_logo()) {
      this.group_chat_logo = other.group_chat_logo;
    }
    if (other.isSetName_pinyin()) {
      this.name_pinyin = other.name_pinyin;
    }
    this.operatorid = other.operatorid;
    this.is_system_alert = other.is_system_alert;
    if (other.isSetMemberList()) {
      List<GroupMemberInfo> __this__memberList = new ArrayList<GroupMemberInfo>(other.memberList.size());
      for (GroupMemberInfo other_element : other.memberList) {
        __this__memberList.add(new GroupMemberInfo(other_element));
      }
      this.memberList = __this__memberList;
    }
  }
  public GroupMemberAddContent deepCopy() {
    return new GroupMemberAddContent(this);
  }
  @Override
  public void clear() {
    setGroupidIsSet(false);
    this.groupid = 0;
    this.group_name = null;
    this.avatar = null;
    this.group_chat_logo = null;
    this.name_pinyin = null;
    setOperatoridIsSet(false);
    this.operatorid = 0;
    setIs_system_alertIsSet(false);
    this.is_system_alert = (byte) 0;
    this.memberList = null;
  }
  public int getGroupid() {
    return this.groupid;
  }
  public GroupMemberAddContent setGroupid(int groupid) {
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
  public GroupMemberAddContent setGroup_name(String group_name) {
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
  public String getAvatar() {
    return this.avatar;
  }
  public GroupMemberAddContent setAvatar(String avatar) {
    this.avatar = avatar;
    return this;
  }
  public void unsetAvatar() {
    this.avatar = null;
  }
  /** Returns true if field avatar is set (has been assigned a value) and false otherwise */
  public boolean isSetAvatar() {
    return this.avatar != null;
  }
  public void setAvatarIsSet(boolean value) {
    if (!value) {
      this.avatar = null;
    }
  }
  public String getGroup_chat_logo() {
    return this.group_chat_logo;
  }
  public GroupMemberAddContent setGroup_chat_logo(String group_chat_logo) {
    this.group_chat_logo = group_chat_logo;
    return this;
  }
  public void unsetGroup_chat_logo() {
    this.group_chat_logo = null;
  }
  /** Returns true if field group_chat_logo is set (has been assigned a value) and false otherwise */
  public boolean isSetGroup_chat_logo() {
    return this.group_chat_logo != null;
  }
  public void setGroup_chat_logoIsSet(boolean value) {
    if (!value) {
      this.group_chat_logo = null;
    }
  }
  public String getName_pinyin() {
    return this.name_pinyin;
  }
  public GroupMemberAddContent setName_pinyin(String name_pinyin) {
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
  public GroupMemberAddContent setOperatorid(int operatorid) {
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
  public byte getIs_system_alert() {
    return this.is_system_alert;
  }
  public GroupMemberAddContent setIs_system_alert(byte is_system_alert) {
    this.is_system_alert = is_system_alert;
    setIs_system_alertIsSet(true);
    return this;
  }
  public void unsetIs_system_alert() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __IS_SYSTEM_ALERT_ISSET_ID);
  }
  /** Returns true if field is_system_alert is set (has been assigned a value) and false otherwise */
  public boolean isSetIs_system_alert() {
    return EncodingUtils.testBit(__isset_bitfield, __IS_SYSTEM_ALERT_ISSET_ID);
  }
  public void setIs_system_alertIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __IS_SYSTEM_ALERT_ISSET_ID, value);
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
  public GroupMemberAddContent setMemberList(List<GroupMemberInfo> memberList) {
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
    case AVATAR:
      if (value == null) {
        unsetAvatar();
      } else {
        setAvatar((String)value);
      }
      break;
    case GROUP_CHAT_LOGO:
      if (value == null) {
        unsetGroup_chat_logo();
      } else {
        setGroup_chat_logo((String)value);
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
    case IS_SYSTEM_ALERT:
      if (value == null) {
        unsetIs_system_alert();
      } else {
        setIs_system_alert((Byte)value);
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
    case AVATAR:
      return getAvatar();
    case GROUP_CHAT_LOGO:
      return getGroup_chat_logo();
    case NAME_PINYIN:
      return getName_pinyin();
    case OPERATORID:
      return getOperatorid();
    case IS_SYSTEM_ALERT:
      return getIs_system_alert();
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
    case AVATAR:
      return isSetAvatar();
    case GROUP_CHAT_LOGO:
      return isSetGroup_chat_logo();
    case NAME_PINYIN:
      return isSetName_pinyin();
    case OPERATORID:
      return isSetOperatorid();
    case IS_SYSTEM_ALERT:
      return isSetIs_system_alert();
    case MEMBER_LIST:
      return isSetMemberList();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GroupMemberAddContent)
      return this.equals((GroupMemberAddContent)that);
    return false;
  }
  public boolean equals(GroupMemberAddContent that) {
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
    boolean this_present_avatar = this.isSetAvatar();
    boolean that_present_avatar = that.isSetAvatar();
    if (this_present_avatar || that_present_avatar) {
      if (!(this_present_avatar && that_present_avatar))
        return false;
      if (!this.avatar.equals(that.avatar))
        return false;
    }
    boolean this_present_group_chat_logo = this.isSetGroup_chat_logo();
    boolean that_present_group_chat_logo = that.isSetGroup_chat_logo();
    if (this_present_group_chat_logo || that_present_group_chat_logo) {
      if (!(this_present_group_chat_logo && that_present_group_chat_logo))
        return false;
      if (!this.group_chat_logo.equals(that.group_chat_logo))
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
    boolean this_present_is_system_alert = true;
    boolean that_present_is_system_alert = true;
    if (this_present_is_system_alert || that_present_is_system_alert) {
      if (!(this_present_is_system_alert && that_present_is_system_alert))
        return false;
      if (this.is_system_alert != that.is_system_alert)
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
    hashCode = hashCode * 8191 + ((isSetAvatar()) ? 131071 : 524287);
    if (isSetAvatar())
      hashCode = hashCode * 8191 + avatar.hashCode();
    hashCode = hashCode * 8191 + ((isSetGroup_chat_logo()) ? 131071 : 524287);
    if (isSetGroup_chat_logo())
      hashCode = hashCode * 8191 + group_chat_logo.hashCode();
    hashCode = hashCode * 8191 + ((isSetName_pinyin()) ? 131071 : 524287);
    if (isSetName_pinyin())
      hashCode = hashCode * 8191 + name_pinyin.hashCode();
    hashCode = hashCode * 8191 + operatorid;
    hashCode = hashCode * 8191 + (int) (is_system_alert);
    hashCode = hashCode * 8191 + ((isSetMemberList()) ? 131071 : 524287);
    if (isSetMemberList())
      hashCode = hashCode * 8191 + memberList.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(GroupMemberAddContent other) {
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
    lastComparison = Boolean.valueOf(isSetAvatar()).compareTo(other.isSetAvatar());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAvatar()) {
      lastComparison = TBaseHelper.compareTo(this.avatar, other.avatar);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGroup_chat_logo()).compareTo(other.isSetGroup_chat_logo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGroup_chat_logo()) {
      lastComparison = TBaseHelper.compareTo(this.group_chat_logo, other.group_chat_logo);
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
    lastComparison = Boolean.valueOf(isSetIs_system_alert()).compareTo(other.isSetIs_system_alert());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIs_system_alert()) {
      lastComparison = TBaseHelper.compareTo(this.is_system_alert, other.is_system_alert);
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
    StringBuilder sb = new StringBuilder("GroupMemberAddContent(");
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
    sb.append("avatar:");
    if (this.avatar == null) {
      sb.append("null");
    } else {
      sb.append(this.avatar);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("group_chat_logo:");
    if (this.group_chat_logo == null) {
      sb.append("null");
    } else {
      sb.append(this.group_chat_logo);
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
    if (!first) sb.append(", ");
    sb.append("is_system_alert:");
    sb.append(this.is_system_alert);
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
  private static class GroupMemberAddContentStandardSchemeFactory implements SchemeFactory {
    public GroupMemberAddContentStandardScheme getScheme() {
      return new GroupMemberAddContentStandardScheme();
    }
  }
  private static class GroupMemberAddContentStandardScheme extends StandardScheme<GroupMemberAddContent> {
    public void read(TProtocol iprot, GroupMemberAddContent struct) throws TException {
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
          case 3: // AVATAR
            if (schemeField.type == TType.STRING) {
              struct.avatar = iprot.readString();
              struct.setAvatarIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // GROUP_CHAT_LOGO
            if (schemeField.type == TType.STRING) {
              struct.group_chat_logo = iprot.readString();
              struct.setGroup_chat_logoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // NAME_PINYIN
            if (schemeField.type == TType.STRING) {
              struct.name_pinyin = iprot.readString();
              struct.setName_pinyinIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // OPERATORID
            if (schemeField.type == TType.I32) {
              struct.operatorid = iprot.readI32();
              struct.setOperatoridIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // IS_SYSTEM_ALERT
            if (schemeField.type == TType.BYTE) {
              struct.is_system_alert = iprot.readByte();
              struct.setIs_system_alertIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // MEMBER_LIST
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
    public void write(TProtocol oprot, GroupMemberAddContent struct) throws TException {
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
      if (struct.avatar != null) {
        oprot.writeFieldBegin(AVATAR_FIELD_DESC);
        oprot.writeString(struct.avatar);
        oprot.writeFieldEnd();
      }
      if (struct.group_chat_logo != null) {
        oprot.writeFieldBegin(GROUP_CHAT_LOGO_FIELD_DESC);
        oprot.writeString(struct.group_chat_logo);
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
      oprot.writeFieldBegin(IS_SYSTEM_ALERT_FIELD_DESC);
      oprot.writeByte(struct.is_system_alert);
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
  private static class GroupMemberAddContentTupleSchemeFactory implements SchemeFactory {
    public GroupMemberAddContentTupleScheme getScheme() {
      return new GroupMemberAddContentTupleScheme();
    }
  }
  private static class GroupMemberAddContentTupleScheme extends TupleScheme<GroupMemberAddContent> {
    @Override
    public void write(TProtocol prot, GroupMemberAddContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetGroupid()) {
        optionals.set(0);
      }
      if (struct.isSetGroup_name()) {
        optionals.set(1);
      }
      if (struct.isSetAvatar()) {
        optionals.set(2);
      }
      if (struct.isSetGroup_chat_logo()) {
        optionals.set(3);
      }
      if (struct.isSetName_pinyin()) {
        optionals.set(4);
      }
      if (struct.isSetOperatorid()) {
        optionals.set(5);
      }
      if (struct.isSetIs_system_alert()) {
        optionals.set(6);
      }
      if (struct.isSetMemberList()) {
        optionals.set(7);
      }
      oprot.writeBitSet(optionals, 8);
      if (struct.isSetGroupid()) {
        oprot.writeI32(struct.groupid);
      }
      if (struct.isSetGroup_name()) {
        oprot.writeString(struct.group_name);
      }
      if (struct.isSetAvatar()) {
        oprot.writeString(struct.avatar);
      }
      if (struct.isSetGroup_chat_logo()) {
        oprot.writeString(struct.group_chat_logo);
      }
      if (struct.isSetName_pinyin()) {
        oprot.writeString(struct.name_pinyin);
      }
      if (struct.isSetOperatorid()) {
        oprot.writeI32(struct.operatorid);
      }
      if (struct.isSetIs_system_alert()) {
        oprot.writeByte(struct.is_system_alert);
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
    public void read(TProtocol prot, GroupMemberAddContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(8);
      if (incoming.get(0)) {
        struct.groupid = iprot.readI32();
        struct.setGroupidIsSet(true);
      }
      if (incoming.get(1)) {
        struct.group_name = iprot.readString();
        struct.setGroup_nameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.avatar = iprot.readString();
        struct.setAvatarIsSet(true);
      }
      if (incoming.get(3)) {
        struct.group_chat_logo = iprot.readString();
        struct.setGroup_chat_logoIsSet(true);
      }
      if (incoming.get(4)) {
        struct.name_pinyin = iprot.readString();
        struct.setName_pinyinIsSet(true);
      }
      if (incoming.get(5)) {
        struct.operatorid = iprot.readI32();
        struct.setOperatoridIsSet(true);
      }
      if (incoming.get(6)) {
        struct.is_system_alert = iprot.readByte();
        struct.setIs_system_alertIsSet(true);
      }
      if (incoming.get(7)) {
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