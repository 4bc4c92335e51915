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
 * Thrift struct UcMessageHead.
 */
public class UcMessageHead implements TBase<UcMessageHead, UcMessageHead._Fields>, Serializable, Cloneable, Comparable<UcMessageHead> {
  private static final TStruct STRUCT_DESC = new TStruct("UcMessageHead");
  private static final TField VERSION_FIELD_DESC = new TField("version", TType.I16, (short)1);
  private static final TField ID_FIELD_DESC = new TField("id", TType.I32, (short)2);
  private static final TField SEQ_FIELD_DESC = new TField("seq", TType.I64, (short)3);
  private static final TField APPID_FIELD_DESC = new TField("appid", TType.I16, (short)4);
  private static final TField PROTOCOLID_FIELD_DESC = new TField("protocolid", TType.I16, (short)5);
  private static final TField PROTOCOLTYPE_FIELD_DESC = new TField("protocoltype", TType.BYTE, (short)6);
  private static final TField PRI_FIELD_DESC = new TField("pri", TType.BYTE, (short)7);
  private static final TField FROM_FIELD_DESC = new TField("from", TType.STRUCT, (short)8);
  private static final TField TO_FIELD_DESC = new TField("to", TType.STRUCT, (short)9);
  private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", TType.I64, (short)10);
  private static final TField LENGTH_FIELD_DESC = new TField("length", TType.I32, (short)11);
  private static final TField CONVERSATION_FIELD_DESC = new TField("conversation", TType.I32, (short)12);
  private static final TField TO_PRIVATE_FIELD_DESC = new TField("toPrivate", TType.STRUCT, (short)13);
  private static final TField CONTROL_PRI_FIELD_DESC = new TField("controlPri", TType.BYTE, (short)14);
  private static final TField CHANNEL_PRI_FIELD_DESC = new TField("channelPri", TType.I16, (short)15);
  private static final TField GROUP_AT_USERS_FIELD_DESC = new TField("groupAtUsers", TType.LIST, (short)16);
  private static final TField SERVICEID_FIELD_DESC = new TField("serviceid", TType.I64, (short)17);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UcMessageHeadStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UcMessageHeadTupleSchemeFactory());
  }
  public short version;
  public int id; // optional
  public long seq;
  public short appid;
  public short protocolid;
  public byte protocoltype;
  public byte pri;
  public JID from;
  public JID to;
  public long timestamp;
  public int length;
  public int conversation; // optional
  public JID toPrivate; // optional
  public byte controlPri; // optional
  public short channelPri; // optional
  public List<JID> groupAtUsers; // optional
  public long serviceid; // optional
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    VERSION((short)1, "version"),
    ID((short)2, "id"),
    SEQ((short)3, "seq"),
    APPID((short)4, "appid"),
    PROTOCOLID((short)5, "protocolid"),
    PROTOCOLTYPE((short)6, "protocoltype"),
    PRI((short)7, "pri"),
    FROM((short)8, "from"),
    TO((short)9, "to"),
    TIMESTAMP((short)10, "timestamp"),
    LENGTH((short)11, "length"),
    CONVERSATION((short)12, "conversation"),
    TO_PRIVATE((short)13, "toPrivate"),
    CONTROL_PRI((short)14, "controlPri"),
    CHANNEL_PRI((short)15, "channelPri"),
    GROUP_AT_USERS((short)16, "groupAtUsers"),
    SERVICEID((short)17, "serviceid");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // VERSION
          return VERSION;
        case 2: // ID
          return ID;
        case 3: // SEQ
          return SEQ;
        case 4: // APPID
          return APPID;
        case 5: // PROTOCOLID
          return PROTOCOLID;
        case 6: // PROTOCOLTYPE
          return PROTOCOLTYPE;
        case 7: // PRI
          return PRI;
        case 8: // FROM
          return FROM;
        case 9: // TO
          return TO;
        case 10: // TIMESTAMP
          return TIMESTAMP;
        case 11: // LENGTH
          return LENGTH;
        case 12: // CONVERSATION
          return CONVERSATION;
        case 13: // TO_PRIVATE
          return TO_PRIVATE;
        case 14: // CONTROL_PRI
          return CONTROL_PRI;
        case 15: // CHANNEL_PRI
          return CHANNEL_PRI;
        case 16: // GROUP_AT_USERS
          return GROUP_AT_USERS;
        case 17: // SERVICEID
          return SERVICEID;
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
  private static final int __VERSION_ISSET_ID = 0;
  private static final int __ID_ISSET_ID = 1;
  private static final int __SEQ_ISSET_ID = 2;
  private static final int __APPID_ISSET_ID = 3;
  private static final int __PROTOCOLID_ISSET_ID = 4;
  private static final int __PROTOCOLTYPE_ISSET_ID = 5;
  private static final int __PRI_ISSET_ID = 6;
  private static final int __TIMESTAMP_ISSET_ID = 7;
  private static final int __LENGTH_ISSET_ID = 8;
  private static final int __CONVERSATION_ISSET_ID = 9;
  private static final int __CONTROLPRI_ISSET_ID = 10;
  private static final int __CHANNELPRI_ISSET_ID = 11;
  private static final int __SERVICEID_ISSET_ID = 12;
  private short __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.VERSION, _Fields.ID, _Fields.SEQ, _Fields.APPID, _Fields.PROTOCOLID, _Fields.PROTOCOLTYPE, _Fields.PRI, _Fields.FROM, _Fields.TO, _Fields.TIMESTAMP, _Fields.LENGTH, _Fields.CONVERSATION, _Fields.TO_PRIVATE, _Fields.CONTROL_PRI, _Fields.CHANNEL_PRI, _Fields.GROUP_AT_USERS, _Fields.SERVICEID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.VERSION, new FieldMetaData("version", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I16)));
    tmpMap.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SEQ, new FieldMetaData("seq", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.APPID, new FieldMetaData("appid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I16)));
    tmpMap.put(_Fields.PROTOCOLID, new FieldMetaData("protocolid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I16)));
    tmpMap.put(_Fields.PROTOCOLTYPE, new FieldMetaData("protocoltype", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.PRI, new FieldMetaData("pri", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.FROM, new FieldMetaData("from", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, JID.class)));
    tmpMap.put(_Fields.TO, new FieldMetaData("to", TFieldRequirementType.DEFAULT, 
        new StructMetaData(TType.STRUCT, JID.class)));
    tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.LENGTH, new FieldMetaData("length", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CONVERSATION, new FieldMetaData("conversation", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TO_PRIVATE, new FieldMetaData("toPrivate", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, JID.class)));
    tmpMap.put(_Fields.CONTROL_PRI, new FieldMetaData("controlPri", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.CHANNEL_PRI, new FieldMetaData("channelPri", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I16)));
    tmpMap.put(_Fields.GROUP_AT_USERS, new FieldMetaData("groupAtUsers", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, JID.class))));
    tmpMap.put(_Fields.SERVICEID, new FieldMetaData("serviceid", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UcMessageHead.class, metaDataMap);
  }
  public UcMessageHead() {
  }
  public UcMessageHead(short version, long seq, short appid, short protocolid, byte protocoltype, byte pri, JID from, JID to, long timestamp, int length) {
    this();
    this.version = version;
    setVersionIsSet(true);
    this.seq = seq;
    setSeqIsSet(true);
    this.appid = appid;
    setAppidIsSet(true);
    this.protocolid = protocolid;
    setProtocolidIsSet(true);
    this.protocoltype = protocoltype;
    setProtocoltypeIsSet(true);
    this.pri = pri;
    setPriIsSet(true);
    this.from = from;
    this.to = to;
    this.timestamp = timestamp;
    setTimestampIsSet(true);
    this.length = length;
    setLengthIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public UcMessageHead(UcMessageHead other) {
    __isset_bitfield = other.__isset_bitfield;
    this.version = other.version;
    this.id = other.id;
    this.seq = other.seq;
    this.appid = other.appid;
    this.protocolid = other.protocolid;
    this.protocoltype = other.protocoltype;
    this.pri = other.pri;
    if (other.isSetFrom()) {
      this.from = new JID(other.from);
    }
    if (other.isSetTo()) {
      this.to = new JID(other.to);
    }
    this.timestamp = other.timestamp;
    this.length = other.length;
    this.conversation = other.conversation;
    if (other.isSetToPrivate()) {
      this.toPrivate = new JID(other.toPrivate);
    }
    this.controlPri = other.controlPri;
    this.channelPri = other.channelPri;
    if (other.isSetGroupAtUsers()) {
      List<JID> __this__groupAtUsers = new ArrayList<JID>(other.groupAtUsers.size());
      for (JID other_element : other.groupAtUsers) {
        __this__groupAtUsers.add(new JID(other_element));
      }
      this.groupAtUsers = __this__groupAtUsers;
    }
    this.serviceid = other.serviceid;
  }
  public UcMessageHead deepCopy() {
    return new UcMessageHead(this);
  }
  @Override
  public void clear() {
    setVersionIsSet(false);
    this.version = (short) 0;
    setIdIsSet(false);
    this.id = 0;
    setSeqIsSet(false);
    this.seq = 0;
    setAppidIsSet(false);
    this.appid = (short) 0;
    setProtocolidIsSet(false);
    this.protocolid = (short) 0;
    setProtocoltypeIsSet(false);
    this.protocoltype = (byte) 0;
    setPriIsSet(false);
    this.pri = (byte) 0;
    this.from = null;
    this.to = null;
    setTimestampIsSet(false);
    this.timestamp = 0;
    setLengthIsSet(false);
    this.length = 0;
    setConversationIsSet(false);
    this.conversation = 0;
    this.toPrivate = null;
    setControlPriIsSet(false);
    this.controlPri = (byte) 0;
    setChannelPriIsSet(false);
    this.channelPri = (short) 0;
    this.groupAtUsers = null;
    setServiceidIsSet(false);
    this.serviceid = 0;
  }
  public short getVersion() {
    return this.version;
  }
  public UcMessageHead setVersion(short version) {
    this.version = version;
    setVersionIsSet(true);
    return this;
  }
  public void unsetVersion() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __VERSION_ISSET_ID);
  }
  /** Returns true if field version is set (has been assigned a value) and false otherwise */
  public boolean isSetVersion() {
    return EncodingUtils.testBit(__isset_bitfield, __VERSION_ISSET_ID);
  }
  public void setVersionIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __VERSION_ISSET_ID, value);
  }
  public int getId() {
    return this.id;
  }
  public UcMessageHead setId(int id) {
    this.id = id;
    setIdIsSet(true);
    return this;
  }
  public void unsetId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ID_ISSET_ID);
  }
  /** Returns true if field id is set (has been assigned a value) and false otherwise */
  public boolean isSetId() {
    return EncodingUtils.testBit(__isset_bitfield, __ID_ISSET_ID);
  }
  public void setIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ID_ISSET_ID, value);
  }
  public long getSeq() {
    return this.seq;
  }
  public UcMessageHead setSeq(long seq) {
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
  public short getAppid() {
    return this.appid;
  }
  public UcMessageHead setAppid(short appid) {
    this.appid = appid;
    setAppidIsSet(true);
    return this;
  }
  public void unsetAppid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __APPID_ISSET_ID);
  }
  /** Returns true if field appid is set (has been assigned a value) and false otherwise */
  public boolean isSetAppid() {
    return EncodingUtils.testBit(__isset_bitfield, __APPID_ISSET_ID);
  }
  public void setAppidIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __APPID_ISSET_ID, value);
  }
  public short getProtocolid() {
    return this.protocolid;
  }
  public UcMessageHead setProtocolid(short protocolid) {
    this.protocolid = protocolid;
    setProtocolidIsSet(true);
    return this;
  }
  public void unsetProtocolid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PROTOCOLID_ISSET_ID);
  }
  /** Returns true if field protocolid is set (has been assigned a value) and false otherwise */
  public boolean isSetProtocolid() {
    return EncodingUtils.testBit(__isset_bitfield, __PROTOCOLID_ISSET_ID);
  }
  public void setProtocolidIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PROTOCOLID_ISSET_ID, value);
  }
  public byte getProtocoltype() {
    return this.protocoltype;
  }
  public UcMessageHead setProtocoltype(byte protocoltype) {
    this.protocoltype = protocoltype;
    setProtocoltypeIsSet(true);
    return this;
  }
  public void unsetProtocoltype() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PROTOCOLTYPE_ISSET_ID);
  }
  /** Returns true if field protocoltype is set (has been assigned a value) and false otherwise */
  public boolean isSetProtocoltype() {
    return EncodingUtils.testBit(__isset_bitfield, __PROTOCOLTYPE_ISSET_ID);
  }
  public void setProtocoltypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PROTOCOLTYPE_ISSET_ID, value);
  }
  public byte getPri() {
    return this.pri;
  }
  public UcMessageHead setPri(byte pri) {
    this.pri = pri;
    setPriIsSet(true);
    return this;
  }
  public void unsetPri() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PRI_ISSET_ID);
  }
  /** Returns true if field pri is set (has been assigned a value) and false otherwise */
  public boolean isSetPri() {
    return EncodingUtils.testBit(__isset_bitfield, __PRI_ISSET_ID);
  }
  public void setPriIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PRI_ISSET_ID, value);
  }
  public JID getFrom() {
    return this.from;
  }
  public UcMessageHead setFrom(JID from) {
    this.from = from;
    return this;
  }
  public void unsetFrom() {
    this.from = null;
  }
  /** Returns true if field from is set (has been assigned a value) and false otherwise */
  public boolean isSetFrom() {
    return this.from != null;
  }
  public void setFromIsSet(boolean value) {
    if (!value) {
      this.from = null;
    }
  }
  public JID getTo() {
    return this.to;
  }
  public UcMessageHead setTo(JID to) {
    this.to = to;
    return this;
  }
  public void unsetTo() {
    this.to = null;
  }
  /** Returns true if field to is set (has been assigned a value) and false otherwise */
  public boolean isSetTo() {
    return this.to != null;
  }
  public void setToIsSet(boolean value) {
    if (!value) {
      this.to = null;
    }
  }
  public long getTimestamp() {
    return this.timestamp;
  }
  public UcMessageHead setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    setTimestampIsSet(true);
    return this;
  }
  public void unsetTimestamp() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TIMESTAMP_ISSET_ID);
  }
  /** Returns true if field timestamp is set (has been assigned a value) and false otherwise */
  public boolean isSetTimestamp() {
    return EncodingUtils.testBit(__isset_bitfield, __TIMESTAMP_ISSET_ID);
  }
  public void setTimestampIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TIMESTAMP_ISSET_ID, value);
  }
  public int getLength() {
    return this.length;
  }
  public UcMessageHead setLength(int length) {
    this.length = length;
    setLengthIsSet(true);
    return this;
  }
  public void unsetLength() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __LENGTH_ISSET_ID);
  }
  /** Returns true if field length is set (has been assigned a value) and false otherwise */
  public boolean isSetLength() {
    return EncodingUtils.testBit(__isset_bitfield, __LENGTH_ISSET_ID);
  }
  public void setLengthIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LENGTH_ISSET_ID, value);
  }
  public int getConversation() {
    return this.conversation;
  }
  public UcMessageHead setConversation(int conversation) {
    this.conversation = conversation;
    setConversationIsSet(true);
    return this;
  }
  public void unsetConversation() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONVERSATION_ISSET_ID);
  }
  /** Returns true if field conversation is set (has been assigned a value) and false otherwise */
  public boolean isSetConversation() {
    return EncodingUtils.testBit(__isset_bitfield, __CONVERSATION_ISSET_ID);
  }
  public void setConversationIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONVERSATION_ISSET_ID, value);
  }
  public JID getToPrivate() {
    return this.toPrivate;
  }
  public UcMessageHead setToPrivate(JID toPrivate) {
    this.toPrivate = toPrivate;
    return this;
  }
  public void unsetToPrivate() {
    this.toPrivate = null;
  }
  /** Returns true if field toPrivate is set (has been assigned a value) and false otherwise */
  public boolean isSetToPrivate() {
    return this.toPrivate != null;
  }
  public void setToPrivateIsSet(boolean value) {
    if (!value) {
      this.toPrivate = null;
    }
  }
  public byte getControlPri() {
    return this.controlPri;
  }
  public UcMessageHead setControlPri(byte controlPri) {
    this.controlPri = controlPri;
    setControlPriIsSet(true);
    return this;
  }
  public void unsetControlPri() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTROLPRI_ISSET_ID);
  }
  /** Returns true if field controlPri is set (has been assigned a value) and false otherwise */
  public boolean isSetControlPri() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTROLPRI_ISSET_ID);
  }
  public void setControlPriIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTROLPRI_ISSET_ID, value);
  }
  public short getChannelPri() {
    return this.channelPri;
  }
  public UcMessageHead setChannelPri(short channelPri) {
    this.channelPri = channelPri;
    setChannelPriIsSet(true);
    return this;
  }
  public void unsetChannelPri() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CHANNELPRI_ISSET_ID);
  }
  /** Returns true if field channelPri is set (has been assigned a value) and false otherwise */
  public boolean isSetChannelPri() {
    return EncodingUtils.testBit(__isset_bitfield, __CHANNELPRI_ISSET_ID);
  }
  public void setChannelPriIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CHANNELPRI_ISSET_ID, value);
  }
  public int getGroupAtUsersSize() {
    return (this.groupAtUsers == null) ? 0 : this.groupAtUsers.size();
  }
  public Iterator<JID> getGroupAtUsersIterator() {
    return (this.groupAtUsers == null) ? null : this.groupAtUsers.iterator();
  }
  public void addToGroupAtUsers(JID elem) {
    if (this.groupAtUsers == null) {
      this.groupAtUsers = new ArrayList<JID>();
    }
    this.groupAtUsers.add(elem);
  }
  public List<JID> getGroupAtUsers() {
    return this.groupAtUsers;
  }
  public UcMessageHead setGroupAtUsers(List<JID> groupAtUsers) {
    this.groupAtUsers = groupAtUsers;
    return this;
  }
  public void unsetGroupAtUsers() {
    this.groupAtUsers = null;
  }
  /** Returns true if field groupAtUsers is set (has been assigned a value) and false otherwise */
  public boolean isSetGroupAtUsers() {
    return this.groupAtUsers != null;
  }
  public void setGroupAtUsersIsSet(boolean value) {
    if (!value) {
      this.groupAtUsers = null;
    }
  }
  public long getServiceid() {
    return this.serviceid;
  }
  public UcMessageHead setServiceid(long serviceid) {
    this.serviceid = serviceid;
    setServiceidIsSet(true);
    return this;
  }
  public void unsetServiceid() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SERVICEID_ISSET_ID);
  }
  /** Returns true if field serviceid is set (has been assigned a value) and false otherwise */
  public boolean isSetServiceid() {
    return EncodingUtils.testBit(__isset_bitfield, __SERVICEID_ISSET_ID);
  }
  public void setServiceidIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SERVICEID_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case VERSION:
      if (value == null) {
        unsetVersion();
      } else {
        setVersion((Short)value);
      }
      break;
    case ID:
      if (value == null) {
        unsetId();
      } else {
        setId((Integer)value);
      }
      break;
    case SEQ:
      if (value == null) {
        unsetSeq();
      } else {
        setSeq((Long)value);
      }
      break;
    case APPID:
      if (value == null) {
        unsetAppid();
      } else {
        setAppid((Short)value);
      }
      break;
    case PROTOCOLID:
      if (value == null) {
        unsetProtocolid();
      } else {
        setProtocolid((Short)value);
      }
      break;
    case PROTOCOLTYPE:
      if (value == null) {
        unsetProtocoltype();
      } else {
        setProtocoltype((Byte)value);
      }
      break;
    case PRI:
      if (value == null) {
        unsetPri();
      } else {
        setPri((Byte)value);
      }
      break;
    case FROM:
      if (value == null) {
        unsetFrom();
      } else {
        setFrom((JID)value);
      }
      break;
    case TO:
      if (value == null) {
        unsetTo();
      } else {
        setTo((JID)value);
      }
      break;
    case TIMESTAMP:
      if (value == null) {
        unsetTimestamp();
      } else {
        setTimestamp((Long)value);
      }
      break;
    case LENGTH:
      if (value == null) {
        unsetLength();
      } else {
        setLength((Integer)value);
      }
      break;
    case CONVERSATION:
      if (value == null) {
        unsetConversation();
      } else {
        setConversation((Integer)value);
      }
      break;
    case TO_PRIVATE:
      if (value == null) {
        unsetToPrivate();
      } else {
        setToPrivate((JID)value);
      }
      break;
    case CONTROL_PRI:
      if (value == null) {
        unsetControlPri();
      } else {
        setControlPri((Byte)value);
      }
      break;
    case CHANNEL_PRI:
      if (value == null) {
        unsetChannelPri();
      } else {
        setChannelPri((Short)value);
      }
      break;
    case GROUP_AT_USERS:
      if (value == null) {
        unsetGroupAtUsers();
      } else {
        setGroupAtUsers((List<JID>)value);
      }
      break;
    case SERVICEID:
      if (value == null) {
        unsetServiceid();
      } else {
        setServiceid((Long)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case VERSION:
      return getVersion();
    case ID:
      return getId();
    case SEQ:
      return getSeq();
    case APPID:
      return getAppid();
    case PROTOCOLID:
      return getProtocolid();
    case PROTOCOLTYPE:
      return getProtocoltype();
    case PRI:
      return getPri();
    case FROM:
      return getFrom();
    case TO:
      return getTo();
    case TIMESTAMP:
      return getTimestamp();
    case LENGTH:
      return getLength();
    case CONVERSATION:
      return getConversation();
    case TO_PRIVATE:
      return getToPrivate();
    case CONTROL_PRI:
      return getControlPri();
    case CHANNEL_PRI:
      return getChannelPri();
    case GROUP_AT_USERS:
      return getGroupAtUsers();
    case SERVICEID:
      return getServiceid();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case VERSION:
      return isSetVersion();
    case ID:
      return isSetId();
    case SEQ:
      return isSetSeq();
    case APPID:
      return isSetAppid();
    case PROTOCOLID:
      return isSetProtocolid();
    case PROTOCOLTYPE:
      return isSetProtocoltype();
    case PRI:
      return isSetPri();
    case FROM:
      return isSetFrom();
    case TO:
      return isSetTo();
    case TIMESTAMP:
      return isSetTimestamp();
    case LENGTH:
      return isSetLength();
    case CONVERSATION:
      return isSetConversation();
    case TO_PRIVATE:
      return isSetToPrivate();
    case CONTROL_PRI:
      return isSetControlPri();
    case CHANNEL_PRI:
      return isSetChannelPri();
    case GROUP_AT_USERS:
      return isSetGroupAtUsers();
    case SERVICEID:
      return isSetServiceid();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UcMessageHead)
      return this.equals((UcMessageHead)that);
    return false;
  }
  public boolean equals(UcMessageHead that) {
    if (that == null)
      return false;
    boolean this_present_version = true;
    boolean that_present_version = true;
    if (this_present_version || that_present_version) {
      if (!(this_present_version && that_present_version))
        return false;
      if (this.version != that.version)
        return false;
    }
    boolean this_present_id = this.isSetId();
    boolean that_present_id = that.isSetId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (this.id != that.id)
        return false;
    }
    boolean this_present_seq = true;
    boolean that_present_seq = true;
    if (this_present_seq || that_present_seq) {
      if (!(this_present_seq && that_present_seq))
        return false;
      if (this.seq != that.seq)
        return false;
    }
    boolean this_present_appid = true;
    boolean that_present_appid = true;
    if (this_present_appid || that_present_appid) {
      if (!(this_present_appid && that_present_appid))
        return false;
      if (this.appid != that.appid)
        return false;
    }
    boolean this_present_protocolid = true;
    boolean that_present_protocolid = true;
    if (this_present_protocolid || that_present_protocolid) {
      if (!(this_present_protocolid && that_present_protocolid))
        return false;
      if (this.protocolid != that.protocolid)
        return false;
    }
    boolean this_present_protocoltype = true;
    boolean that_present_protocoltype = true;
    if (this_present_protocoltype || that_present_protocoltype) {
      if (!(this_present_protocoltype && that_present_protocoltype))
        return false;
      if (this.protocoltype != that.protocoltype)
        return false;
    }
    boolean this_present_pri = true;
    boolean that_present_pri = true;
    if (this_present_pri || that_present_pri) {
      if (!(this_present_pri && that_present_pri))
        return false;
      if (this.pri != that.pri)
        return false;
    }
    boolean this_present_from = this.isSetFrom();
    boolean that_present_from = that.isSetFrom();
    if (this_present_from || that_present_from) {
      if (!(this_present_from && that_present_from))
        return false;
      if (!this.from.equals(that.from))
        return false;
    }
    boolean this_present_to = this.isSetTo();
    boolean that_present_to = that.isSetTo();
    if (this_present_to || that_present_to) {
      if (!(this_present_to && that_present_to))
        return false;
      if (!this.to.equals(that.to))
        return false;
    }
    boolean this_present_timestamp = true;
    boolean that_present_timestamp = true;
    if (this_present_timestamp || that_present_timestamp) {
      if (!(this_present_timestamp && that_present_timestamp))
        return false;
      if (this.timestamp != that.timestamp)
        return false;
    }
    boolean this_present_length = true;
    boolean that_present_length = true;
    if (this_present_length || that_present_length) {
      if (!(this_present_length && that_present_length))
        return false;
      if (this.length != that.length)
        return false;
    }
    boolean this_present_conversation = this.isSetConversation();
    boolean that_present_conversation = that.isSetConversation();
    if (this_present_conversation || that_present_conversation) {
      if (!(this_present_conversation && that_present_conversation))
        return false;
      if (this.conversation != that.conversation)
        return false;
    }
    boolean this_present_toPrivate = this.isSetToPrivate();
    boolean that_present_toPrivate = that.isSetToPrivate();
    if (this_present_toPrivate || that_present_toPrivate) {
      if (!(this_present_toPrivate && that_present_toPrivate))
        return false;
      if (!this.toPrivate.equals(that.toPrivate))
        return false;
    }
    boolean this_present_controlPri = this.isSetControlPri();
    boolean that_present_controlPri = that.isSetControlPri();
    if (this_present_controlPri || that_present_controlPri) {
      if (!(this_present_controlPri && that_present_controlPri))
        return false;
      if (this.controlPri != that.controlPri)
        return false;
    }
    boolean this_present_channelPri = this.isSetChannelPri();
    boolean that_present_channelPri = that.isSetChannelPri();
    if (this_present_channelPri || that_present_channelPri) {
      if (!(this_present_channelPri && that_present_channelPri))
        return false;
      if (this.channelPri != that.channelPri)
        return false;
    }
    boolean this_present_groupAtUsers = this.isSetGroupAtUsers();
    boolean that_present_groupAtUsers = that.isSetGroupAtUsers();
    if (this_present_groupAtUsers || that_present_groupAtUsers) {
      if (!(this_present_groupAtUsers && that_present_groupAtUsers))
        return false;
      if (!this.groupAtUsers.equals(that.groupAtUsers))
        return false;
    }
    boolean this_present_serviceid = this.isSetServiceid();
    boolean that_present_serviceid = that.isSetServiceid();
    if (this_present_serviceid || that_present_serviceid) {
      if (!(this_present_serviceid && that_present_serviceid))
        return false;
      if (this.serviceid != that.serviceid)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (version);
    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + id;
    hashCode = hashCode * 8191 + (int) (seq ^ (seq >>> 32));
    hashCode = hashCode * 8191 + (int) (appid);
    hashCode = hashCode * 8191 + (int) (protocolid);
    hashCode = hashCode * 8191 + (int) (protocoltype);
    hashCode = hashCode * 8191 + (int) (pri);
    hashCode = hashCode * 8191 + ((isSetFrom()) ? 131071 : 524287);
    if (isSetFrom())
      hashCode = hashCode * 8191 + from.hashCode();
    hashCode = hashCode * 8191 + ((isSetTo()) ? 131071 : 524287);
    if (isSetTo())
      hashCode = hashCode * 8191 + to.hashCode();
    hashCode = hashCode * 8191 + (int) (timestamp ^ (timestamp >>> 32));
    hashCode = hashCode * 8191 + length;
    hashCode = hashCode * 8191 + ((isSetConversation()) ? 131071 : 524287);
    if (isSetConversation())
      hashCode = hashCode * 8191 + conversation;
    hashCode = hashCode * 8191 + ((isSetToPrivate()) ? 131071 : 524287);
    if (isSetToPrivate())
      hashCode = hashCode * 8191 + toPrivate.hashCode();
    hashCode = hashCode * 8191 + ((isSetControlPri()) ? 131071 : 524287);
    if (isSetControlPri())
      hashCode = hashCode * 8191 + (int) (controlPri);
    hashCode = hashCode * 8191 + ((isSetChannelPri()) ? 131071 : 524287);
    if (isSetChannelPri())
      hashCode = hashCode * 8191 + (int) (channelPri);
    hashCode = hashCode * 8191 + ((isSetGroupAtUsers()) ? 131071 : 524287);
    if (isSetGroupAtUsers())
      hashCode = hashCode * 8191 + groupAtUsers.hashCode();
    hashCode = hashCode * 8191 + ((isSetServiceid()) ? 131071 : 524287);
    if (isSetServiceid())
      hashCode = hashCode * 8191 + (int) (serviceid ^ (serviceid >>> 32));
    return hashCode;
  }
  @Override
  public int compareTo(UcMessageHead other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetVersion()).compareTo(other.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion()) {
      lastComparison = TBaseHelper.compareTo(this.version, other.version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId()) {
      lastComparison = TBaseHelper.compareTo(this.id, other.id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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
    lastComparison = Boolean.valueOf(isSetAppid()).compareTo(other.isSetAppid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppid()) {
      lastComparison = TBaseHelper.compareTo(this.appid, other.appid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProtocolid()).compareTo(other.isSetProtocolid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProtocolid()) {
      lastComparison = TBaseHelper.compareTo(this.protocolid, other.protocolid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProtocoltype()).compareTo(other.isSetProtocoltype());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProtocoltype()) {
      lastComparison = TBaseHelper.compareTo(this.protocoltype, other.protocoltype);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPri()).compareTo(other.isSetPri());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPri()) {
      lastComparison = TBaseHelper.compareTo(this.pri, other.pri);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFrom()).compareTo(other.isSetFrom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFrom()) {
      lastComparison = TBaseHelper.compareTo(this.from, other.from);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTo()).compareTo(other.isSetTo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTo()) {
      lastComparison = TBaseHelper.compareTo(this.to, other.to);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimestamp()) {
      lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLength()).compareTo(other.isSetLength());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLength()) {
      lastComparison = TBaseHelper.compareTo(this.length, other.length);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConversation()).compareTo(other.isSetConversation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConversation()) {
      lastComparison = TBaseHelper.compareTo(this.conversation, other.conversation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetToPrivate()).compareTo(other.isSetToPrivate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetToPrivate()) {
      lastComparison = TBaseHelper.compareTo(this.toPrivate, other.toPrivate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetControlPri()).compareTo(other.isSetControlPri());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetControlPri()) {
      lastComparison = TBaseHelper.compareTo(this.controlPri, other.controlPri);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChannelPri()).compareTo(other.isSetChannelPri());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChannelPri()) {
      lastComparison = TBaseHelper.compareTo(this.channelPri, other.channelPri);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGroupAtUsers()).compareTo(other.isSetGroupAtUsers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGroupAtUsers()) {
      lastComparison = TBaseHelper.compareTo(this.groupAtUsers, other.groupAtUsers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServiceid()).compareTo(other.isSetServiceid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServiceid()) {
      lastComparison = TBaseHelper.compareTo(this.serviceid, other.serviceid);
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
    StringBuilder sb = new StringBuilder("UcMessageHead(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("version:");
    sb.append(this.version);
    first = false;
    if (isSetId()) {
      if (!first) sb.append(", ");
      sb.append("id:");
      sb.append(this.id);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("seq:");
    sb.append(this.seq);
    first = false;
    if (!first) sb.append(", ");
    sb.append("appid:");
    sb.append(this.appid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("protocolid:");
    sb.append(this.protocolid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("protocoltype:");
    sb.append(this.protocoltype);
    first = false;
    if (!first) sb.append(", ");
    sb.append("pri:");
    sb.append(this.pri);
    first = false;
    if (!first) sb.append(", ");
    sb.append("from:");
    if (this.from == null) {
      sb.append("null");
    } else {
      sb.append(this.from);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("to:");
    if (this.to == null) {
      sb.append("null");
    } else {
      sb.append(this.to);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("timestamp:");
    sb.append(this.timestamp);
    first = false;
    if (!first) sb.append(", ");
    sb.append("length:");
    sb.append(this.length);
    first = false;
    if (isSetConversation()) {
      if (!first) sb.append(", ");
      sb.append("conversation:");
      sb.append(this.conversation);
      first = false;
    }
    if (isSetToPrivate()) {
      if (!first) sb.append(", ");
      sb.append("toPrivate:");
      if (this.toPrivate == null) {
        sb.append("null");
      } else {
        sb.append(this.toPrivate);
      }
      first = false;
    }
    if (isSetControlPri()) {
      if (!first) sb.append(", ");
      sb.append("controlPri:");
      sb.append(this.controlPri);
      first = false;
    }
    if (isSetChannelPri()) {
      if (!first) sb.append(", ");
      sb.append("channelPri:");
      sb.append(this.channelPri);
      first = false;
    }
    if (isSetGroupAtUsers()) {
      if (!first) sb.append(", ");
      sb.append("groupAtUsers:");
      if (this.groupAtUsers == null) {
        sb.append("null");
      } else {
        sb.append(this.groupAtUsers);
      }
      first = false;
    }
    if (isSetServiceid()) {
      if (!first) sb.append(", ");
      sb.append("serviceid:");
      sb.append(this.serviceid);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (from != null) {
      from.validate();
    }
    if (to != null) {
      to.validate();
    }
    if (toPrivate != null) {
      toPrivate.validate();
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
  private static class UcMessageHeadStandardSchemeFactory implements SchemeFactory {
    public UcMessageHeadStandardScheme getScheme() {
      return new UcMessageHeadStandardScheme();
    }
  }
  private static class UcMessageHeadStandardScheme extends StandardScheme<UcMessageHead> {
    public void read(TProtocol iprot, UcMessageHead struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VERSION
            if (schemeField.type == TType.I16) {
              struct.version = iprot.readI16();
              struct.setVersionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ID
            if (schemeField.type == TType.I32) {
              struct.id = iprot.readI32();
              struct.setIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SEQ
            if (schemeField.type == TType.I64) {
              struct.seq = iprot.readI64();
              struct.setSeqIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // APPID
            if (schemeField.type == TType.I16) {
              struct.appid = iprot.readI16();
              struct.setAppidIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PROTOCOLID
            if (schemeField.type == TType.I16) {
              struct.protocolid = iprot.readI16();
              struct.setProtocolidIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PROTOCOLTYPE
            if (schemeField.type == TType.BYTE) {
              struct.protocoltype = iprot.readByte();
              struct.setProtocoltypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PRI
            if (schemeField.type == TType.BYTE) {
              struct.pri = iprot.readByte();
              struct.setPriIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FROM
            if (schemeField.type == TType.STRUCT) {
              struct.from = new JID();
              struct.from.read(iprot);
              struct.setFromIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // TO
            if (schemeField.type == TType.STRUCT) {
              struct.to = new JID();
              struct.to.read(iprot);
              struct.setToIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // TIMESTAMP
            if (schemeField.type == TType.I64) {
              struct.timestamp = iprot.readI64();
              struct.setTimestampIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // LENGTH
            if (schemeField.type == TType.I32) {
              struct.length = iprot.readI32();
              struct.setLengthIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // CONVERSATION
            if (schemeField.type == TType.I32) {
              struct.conversation = iprot.readI32();
              struct.setConversationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // TO_PRIVATE
            if (schemeField.type == TType.STRUCT) {
              struct.toPrivate = new JID();
              struct.toPrivate.read(iprot);
              struct.setToPrivateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // CONTROL_PRI
            if (schemeField.type == TType.BYTE) {
              struct.controlPri = iprot.readByte();
              struct.setControlPriIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // CHANNEL_PRI
            if (schemeField.type == TType.I16) {
              struct.channelPri = iprot.readI16();
              struct.setChannelPriIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // GROUP_AT_USERS
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                struct.groupAtUsers = new ArrayList<JID>(_list0.size);
                for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
                  JID _elem0;
                  _elem0 = new JID();
                  _elem0.read(iprot);
                  struct.groupAtUsers.add(_elem0);
                }
                iprot.readListEnd();
              }
              struct.setGroupAtUsersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // SERVICEID
            if (schemeField.type == TType.I64) {
              struct.serviceid = iprot.readI64();
              struct.setServiceidIsSet(true);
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
    public void write(TProtocol oprot, UcMessageHead struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(VERSION_FIELD_DESC);
      oprot.writeI16(struct.version);
      oprot.writeFieldEnd();
      if (struct.isSetId()) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeI32(struct.id);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SEQ_FIELD_DESC);
      oprot.writeI64(struct.seq);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(APPID_FIELD_DESC);
      oprot.writeI16(struct.appid);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PROTOCOLID_FIELD_DESC);
      oprot.writeI16(struct.protocolid);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PROTOCOLTYPE_FIELD_DESC);
      oprot.writeByte(struct.protocoltype);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PRI_FIELD_DESC);
      oprot.writeByte(struct.pri);
      oprot.writeFieldEnd();
      if (struct.from != null) {
        oprot.writeFieldBegin(FROM_FIELD_DESC);
        struct.from.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.to != null) {
        oprot.writeFieldBegin(TO_FIELD_DESC);
        struct.to.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(TIMESTAMP_FIELD_DESC);
      oprot.writeI64(struct.timestamp);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(LENGTH_FIELD_DESC);
      oprot.writeI32(struct.length);
      oprot.writeFieldEnd();
      if (struct.isSetConversation()) {
        oprot.writeFieldBegin(CONVERSATION_FIELD_DESC);
        oprot.writeI32(struct.conversation);
        oprot.writeFieldEnd();
      }
      if (struct.toPrivate != null) {
        if (struct.isSetToPrivate()) {
          oprot.writeFieldBegin(TO_PRIVATE_FIELD_DESC);
          struct.toPrivate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetControlPri()) {
        oprot.writeFieldBegin(CONTROL_PRI_FIELD_DESC);
        oprot.writeByte(struct.controlPri);
        oprot.writeFieldEnd();
      }
      if (struct.isSetChannelPri()) {
        oprot.writeFieldBegin(CHANNEL_PRI_FIELD_DESC);
        oprot.writeI16(struct.channelPri);
        oprot.writeFieldEnd();
      }
      if (struct.groupAtUsers != null) {
        if (struct.isSetGroupAtUsers()) {
          oprot.writeFieldBegin(GROUP_AT_USERS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.groupAtUsers.size()));
            for (JID _iter0 : struct.groupAtUsers) {
              _iter0.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetServiceid()) {
        oprot.writeFieldBegin(SERVICEID_FIELD_DESC);
        oprot.writeI64(struct.serviceid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class UcMessageHeadTupleSchemeFactory implements SchemeFactory {
    public UcMessageHeadTupleScheme getScheme() {
      return new UcMessageHeadTupleScheme();
    }
  }
  private static class UcMessageHeadTupleScheme extends TupleScheme<UcMessageHead> {
    @Override
    public void write(TProtocol prot, UcMessageHead struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetVersion()) {
        optionals.set(0);
      }
      if (struct.isSetId()) {
        optionals.set(1);
      }
      if (struct.isSetSeq()) {
        optionals.set(2);
      }
      if (struct.isSetAppid()) {
        optionals.set(3);
      }
      if (struct.isSetProtocolid()) {
        optionals.set(4);
      }
      if (struct.isSetProtocoltype()) {
        optionals.set(5);
      }
      if (struct.isSetPri()) {
        optionals.set(6);
      }
      if (struct.isSetFrom()) {
        optionals.set(7);
      }
      if (struct.isSetTo()) {
        optionals.set(8);
      }
      if (struct.isSetTimestamp()) {
        optionals.set(9);
      }
      if (struct.isSetLength()) {
        optionals.set(10);
      }
      if (struct.isSetConversation()) {
        optionals.set(11);
      }
      if (struct.isSetToPrivate()) {
        optionals.set(12);
      }
      if (struct.isSetControlPri()) {
        optionals.set(13);
      }
      if (struct.isSetChannelPri()) {
        optionals.set(14);
      }
      if (struct.isSetGroupAtUsers()) {
        optionals.set(15);
      }
      if (struct.isSetServiceid()) {
        optionals.set(16);
      }
      oprot.writeBitSet(optionals, 17);
      if (struct.isSetVersion()) {
        oprot.writeI16(struct.version);
      }
      if (struct.isSetId()) {
        oprot.writeI32(struct.id);
      }
      if (struct.isSetSeq()) {
        oprot.writeI64(struct.seq);
      }
      if (struct.isSetAppid()) {
        oprot.writeI16(struct.appid);
      }
      if (struct.isSetProtocolid()) {
        oprot.writeI16(struct.protocolid);
      }
      if (struct.isSetProtocoltype()) {
        oprot.writeByte(struct.protocoltype);
      }
      if (struct.isSetPri()) {
        oprot.writeByte(struct.pri);
      }
      if (struct.isSetFrom()) {
        struct.from.write(oprot);
      }
      if (struct.isSetTo()) {
        struct.to.write(oprot);
      }
      if (struct.isSetTimestamp()) {
        oprot.writeI64(struct.timestamp);
      }
      if (struct.isSetLength()) {
        oprot.writeI32(struct.length);
      }
      if (struct.isSetConversation()) {
        oprot.writeI32(struct.conversation);
      }
      if (struct.isSetToPrivate()) {
        struct.toPrivate.write(oprot);
      }
      if (struct.isSetControlPri()) {
        oprot.writeByte(struct.controlPri);
      }
      if (struct.isSetChannelPri()) {
        oprot.writeI16(struct.channelPri);
      }
      if (struct.isSetGroupAtUsers()) {
        {
          oprot.writeI32(struct.groupAtUsers.size());
          for (JID _iter0 : struct.groupAtUsers) {
            _iter0.write(oprot);
          }
        }
      }
      if (struct.isSetServiceid()) {
        oprot.writeI64(struct.serviceid);
      }
    }
    @Override
    public void read(TProtocol prot, UcMessageHead struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(17);
      if (incoming.get(0)) {
        struct.version = iprot.readI16();
        struct.setVersionIsSet(true);
      }
      if (incoming.get(1)) {
        struct.id = iprot.readI32();
        struct.setIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.seq = iprot.readI64();
        struct.setSeqIsSet(true);
      }
      if (incoming.get(3)) {
        struct.appid = iprot.readI16();
        struct.setAppidIsSet(true);
      }
      if (incoming.get(4)) {
        struct.protocolid = iprot.readI16();
        struct.setProtocolidIsSet(true);
      }
      if (incoming.get(5)) {
        struct.protocoltype = iprot.readByte();
        struct.setProtocoltypeIsSet(true);
      }
      if (incoming.get(6)) {
        struct.pri = iprot.readByte();
        struct.setPriIsSet(true);
      }
      if (incoming.get(7)) {
        struct.from = new JID();
        struct.from.read(iprot);
        struct.setFromIsSet(true);
      }
      if (incoming.get(8)) {
        struct.to = new JID();
        struct.to.read(iprot);
        struct.setToIsSet(true);
      }
      if (incoming.get(9)) {
        struct.timestamp = iprot.readI64();
        struct.setTimestampIsSet(true);
      }
      if (incoming.get(10)) {
        struct.length = iprot.readI32();
        struct.setLengthIsSet(true);
      }
      if (incoming.get(11)) {
        struct.conversation = iprot.readI32();
        struct.setConversationIsSet(true);
      }
      if (incoming.get(12)) {
        struct.toPrivate = new JID();
        struct.toPrivate.read(iprot);
        struct.setToPrivateIsSet(true);
      }
      if (incoming.get(13)) {
        struct.controlPri = iprot.readByte();
        struct.setControlPriIsSet(true);
      }
      if (incoming.get(14)) {
        struct.channelPri = iprot.readI16();
        struct.setChannelPriIsSet(true);
      }
      if (incoming.get(15)) {
        {
          TList _list0 = new TList(TType.STRUCT, iprot.readI32());
          struct.groupAtUsers = new ArrayList<JID>(_list0.size);
          for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
            JID _elem0;
            _elem0 = new JID();
            _elem0.read(iprot);
            struct.groupAtUsers.add(_elem0);
          }
        }
        struct.setGroupAtUsersIsSet(true);
      }
      if (incoming.get(16)) {
        struct.serviceid = iprot.readI64();
        struct.setServiceidIsSet(true);
      }
    }
  }
}