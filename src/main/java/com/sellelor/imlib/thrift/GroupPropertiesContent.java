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
 * Thrift struct GroupPropertiesContent.
 */
public class GroupPropertiesContent implements TBase<GroupPropertiesContent, GroupPropertiesContent._Fields>, Serializable, Cloneable, Comparable<GroupPropertiesContent> {
  private static final TStruct STRUCT_DESC = new TStruct("GroupPropertiesContent");
  private static final TField GROUPID_FIELD_DESC = new TField("groupid", TType.I32, (short)1);
  private static final TField ONLY_ADMININVITE_FIELD_DESC = new TField("onlyAdmininvite", TType.I32, (short)2);
  private static final TField REACH_COUNT_LIMIT_FIELD_DESC = new TField("reachCountLimit", TType.I32, (short)3);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GroupPropertiesContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GroupPropertiesContentTupleSchemeFactory());
  }
  public int groupid;
  public int onlyAdmininvite;
  public int reachCountLimit;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    GROUPID((short)1, "groupid"),
    ONLY_ADMININVITE((short)2, "onlyAdmininvite"),
    REACH_COUNT_LIMIT((short)3, "reachCountLimit");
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
        case 2: // ONLY_ADMININVITE
          return ONLY_ADMININVITE;
        case 3: // REACH_COUNT_LIMIT
          return REACH_COUNT_LIMIT;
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
  private static final int __ONLYADMININVITE_ISSET_ID = 1;
  private static final int __REACHCOUNTLIMIT_ISSET_ID = 2;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.GROUPID, _Fields.ONLY_ADMININVITE, _Fields.REACH_COUNT_LIMIT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.GROUPID, new FieldMetaData("groupid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ONLY_ADMININVITE, new FieldMetaData("onlyAdmininvite", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.REACH_COUNT_LIMIT, new FieldMetaData("reachCountLimit", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GroupPropertiesContent.class, metaDataMap);
  }
  public GroupPropertiesContent() {
  }
  public GroupPropertiesContent(int groupid, int onlyAdmininvite, int reachCountLimit) {
    this();
    this.groupid = groupid;
    setGroupidIsSet(true);
    this.onlyAdmininvite = onlyAdmininvite;
    setOnlyAdmininviteIsSet(true);
    this.reachCountLimit = reachCountLimit;
    setReachCountLimitIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public GroupPropertiesContent(GroupPropertiesContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.groupid = other.groupid;
    this.onlyAdmininvite = other.onlyAdmininvite;
    this.reachCountLimit = other.reachCountLimit;
  }
  public GroupPropertiesContent deepCopy() {
    return new GroupPropertiesContent(this);
  }
  @Override
  public void clear() {
    setGroupidIsSet(false);
    this.groupid = 0;
    setOnlyAdmininviteIsSet(false);
    this.onlyAdmininvite = 0;
    setReachCountLimitIsSet(false);
    this.reachCountLimit = 0;
  }
  public int getGroupid() {
    return this.groupid;
  }
  public GroupPropertiesContent setGroupid(int groupid) {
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
  public int getOnlyAdmininvite() {
    return this.onlyAdmininvite;
  }
  public GroupPropertiesContent setOnlyAdmininvite(int onlyAdmininvite) {
    this.onlyAdmininvite = onlyAdmininvite;
    setOnlyAdmininviteIsSet(true);
    return this;
  }
  public void unsetOnlyAdmininvite() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ONLYADMININVITE_ISSET_ID);
  }
  /** Returns true if field onlyAdmininvite is set (has been assigned a value) and false otherwise */
  public boolean isSetOnlyAdmininvite() {
    return EncodingUtils.testBit(__isset_bitfield, __ONLYADMININVITE_ISSET_ID);
  }
  public void setOnlyAdmininviteIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ONLYADMININVITE_ISSET_ID, value);
  }
  public int getReachCountLimit() {
    return this.reachCountLimit;
  }
  public GroupPropertiesContent setReachCountLimit(int reachCountLimit) {
    this.reachCountLimit = reachCountLimit;
    setReachCountLimitIsSet(true);
    return this;
  }
  public void unsetReachCountLimit() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REACHCOUNTLIMIT_ISSET_ID);
  }
  /** Returns true if field reachCountLimit is set (has been assigned a value) and false otherwise */
  public boolean isSetReachCountLimit() {
    return EncodingUtils.testBit(__isset_bitfield, __REACHCOUNTLIMIT_ISSET_ID);
  }
  public void setReachCountLimitIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REACHCOUNTLIMIT_ISSET_ID, value);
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
    case ONLY_ADMININVITE:
      if (value == null) {
        unsetOnlyAdmininvite();
      } else {
        setOnlyAdmininvite((Integer)value);
      }
      break;
    case REACH_COUNT_LIMIT:
      if (value == null) {
        unsetReachCountLimit();
      } else {
        setReachCountLimit((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case GROUPID:
      return getGroupid();
    case ONLY_ADMININVITE:
      return getOnlyAdmininvite();
    case REACH_COUNT_LIMIT:
      return getReachCountLimit();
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
    case ONLY_ADMININVITE:
      return isSetOnlyAdmininvite();
    case REACH_COUNT_LIMIT:
      return isSetReachCountLimit();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GroupPropertiesContent)
      return this.equals((GroupPropertiesContent)that);
    return false;
  }
  public boolean equals(GroupPropertiesContent that) {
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
    boolean this_present_onlyAdmininvite = true;
    boolean that_present_onlyAdmininvite = true;
    if (this_present_onlyAdmininvite || that_present_onlyAdmininvite) {
      if (!(this_present_onlyAdmininvite && that_present_onlyAdmininvite))
        return false;
      if (this.onlyAdmininvite != that.onlyAdmininvite)
        return false;
    }
    boolean this_present_reachCountLimit = true;
    boolean that_present_reachCountLimit = true;
    if (this_present_reachCountLimit || that_present_reachCountLimit) {
      if (!(this_present_reachCountLimit && that_present_reachCountLimit))
        return false;
      if (this.reachCountLimit != that.reachCountLimit)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + groupid;
    hashCode = hashCode * 8191 + onlyAdmininvite;
    hashCode = hashCode * 8191 + reachCountLimit;
    return hashCode;
  }
  @Override
  public int compareTo(GroupPropertiesContent other) {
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
    lastComparison = Boolean.valueOf(isSetOnlyAdmininvite()).compareTo(other.isSetOnlyAdmininvite());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOnlyAdmininvite()) {
      lastComparison = TBaseHelper.compareTo(this.onlyAdmininvite, other.onlyAdmininvite);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReachCountLimit()).compareTo(other.isSetReachCountLimit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReachCountLimit()) {
      lastComparison = TBaseHelper.compareTo(this.reachCountLimit, other.reachCountLimit);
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
    StringBuilder sb = new StringBuilder("GroupPropertiesContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("groupid:");
    sb.append(this.groupid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("onlyAdmininvite:");
    sb.append(this.onlyAdmininvite);
    first = false;
    if (!first) sb.append(", ");
    sb.append("reachCountLimit:");
    sb.append(this.reachCountLimit);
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
  private static class GroupPropertiesContentStandardSchemeFactory implements SchemeFactory {
    public GroupPropertiesContentStandardScheme getScheme() {
      return new GroupPropertiesContentStandardScheme();
    }
  }
  private static class GroupPropertiesContentStandardScheme extends StandardScheme<GroupPropertiesContent> {
    public void read(TProtocol iprot, GroupPropertiesContent struct) throws TException {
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
          case 2: // ONLY_ADMININVITE
            if (schemeField.type == TType.I32) {
              struct.onlyAdmininvite = iprot.readI32();
              struct.setOnlyAdmininviteIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // REACH_COUNT_LIMIT
            if (schemeField.type == TType.I32) {
              struct.reachCountLimit = iprot.readI32();
              struct.setReachCountLimitIsSet(true);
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
    public void write(TProtocol oprot, GroupPropertiesContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(GROUPID_FIELD_DESC);
      oprot.writeI32(struct.groupid);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ONLY_ADMININVITE_FIELD_DESC);
      oprot.writeI32(struct.onlyAdmininvite);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(REACH_COUNT_LIMIT_FIELD_DESC);
      oprot.writeI32(struct.reachCountLimit);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class GroupPropertiesContentTupleSchemeFactory implements SchemeFactory {
    public GroupPropertiesContentTupleScheme getScheme() {
      return new GroupPropertiesContentTupleScheme();
    }
  }
  private static class GroupPropertiesContentTupleScheme extends TupleScheme<GroupPropertiesContent> {
    @Override
    public void write(TProtocol prot, GroupPropertiesContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetGroupid()) {
        optionals.set(0);
      }
      if (struct.isSetOnlyAdmininvite()) {
        optionals.set(1);
      }
      if (struct.isSetReachCountLimit()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetGroupid()) {
        oprot.writeI32(struct.groupid);
      }
      if (struct.isSetOnlyAdmininvite()) {
        oprot.writeI32(struct.onlyAdmininvite);
      }
      if (struct.isSetReachCountLimit()) {
        oprot.writeI32(struct.reachCountLimit);
      }
    }
    @Override
    public void read(TProtocol prot, GroupPropertiesContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.groupid = iprot.readI32();
        struct.setGroupidIsSet(true);
      }
      if (incoming.get(1)) {
        struct.onlyAdmininvite = iprot.readI32();
        struct.setOnlyAdmininviteIsSet(true);
      }
      if (incoming.get(2)) {
        struct.reachCountLimit = iprot.readI32();
        struct.setReachCountLimitIsSet(true);
      }
    }
  }
}