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
 * Thrift struct ConfUploadContent.
 */
public class ConfUploadContent implements TBase<ConfUploadContent, ConfUploadContent._Fields>, Serializable, Cloneable, Comparable<ConfUploadContent> {
  private static final TStruct STRUCT_DESC = new TStruct("ConfUploadContent");
  private static final TField EVENT_ID_FIELD_DESC = new TField("eventId", TType.I64, (short)1);
  private static final TField CONTENT_ID_FIELD_DESC = new TField("contentId", TType.I64, (short)2);
  private static final TField DOC_NAME_FIELD_DESC = new TField("doc_name", TType.STRING, (short)3);
  private static final TField DOWN_URL_FIELD_DESC = new TField("down_url", TType.STRING, (short)4);
  private static final TField SIZE_FIELD_DESC = new TField("size", TType.I64, (short)5);
  private static final TField OPERATORID_FIELD_DESC = new TField("operatorid", TType.I64, (short)6);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConfUploadContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConfUploadContentTupleSchemeFactory());
  }
  public long eventId;
  public long contentId;
  public String doc_name;
  public String down_url;
  public long size;
  public long operatorid;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    EVENT_ID((short)1, "eventId"),
    CONTENT_ID((short)2, "contentId"),
    DOC_NAME((short)3, "doc_name"),
    DOWN_URL((short)4, "down_url"),
    SIZE((short)5, "size"),
    OPERATORID((short)6, "operatorid");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // EVENT_ID
          return EVENT_ID;
        case 2: // CONTENT_ID
          return CONTENT_ID;
        case 3: // DOC_NAME
          return DOC_NAME;
        case 4: // DOWN_URL
          return DOWN_URL;
        case 5: // SIZE
          return SIZE;
        case 6: // OPERATORID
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
  private static final int __EVENTID_ISSET_ID = 0;
  private static final int __CONTENTID_ISSET_ID = 1;
  private static final int __SIZE_ISSET_ID = 2;
  private static final int __OPERATORID_ISSET_ID = 3;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.EVENT_ID, _Fields.CONTENT_ID, _Fields.DOC_NAME, _Fields.DOWN_URL, _Fields.SIZE, _Fields.OPERATORID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.CONTENT_ID, new FieldMetaData("contentId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.DOC_NAME, new FieldMetaData("doc_name", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DOWN_URL, new FieldMetaData("down_url", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SIZE, new FieldMetaData("size", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.OPERATORID, new FieldMetaData("operatorid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ConfUploadContent.class, metaDataMap);
  }
  public ConfUploadContent() {
  }
  public ConfUploadContent(long eventId, long contentId, String doc_name, String down_url, long size, long operatorid) {
    this();
    this.eventId = eventId;
    setEventIdIsSet(true);
    this.contentId = contentId;
    setContentIdIsSet(true);
    this.doc_name = doc_name;
    this.down_url = down_url;
    this.size = size;
    setSizeIsSet(true);
    this.operatorid = operatorid;
    setOperatoridIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public ConfUploadContent(ConfUploadContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.eventId = other.eventId;
    this.contentId = other.contentId;
    if (other.isSetDoc_name()) {
      this.doc_name = other.doc_name;
    }
    if (other.isSetDown_url()) {
      this.down_url = other.down_url;
    }
    this.size = other.size;
    this.operatorid = other.operatorid;
  }
  public ConfUploadContent deepCopy() {
    return new ConfUploadContent(this);
  }
  @Override
  public void clear() {
    setEventIdIsSet(false);
    this.eventId = 0;
    setContentIdIsSet(false);
    this.contentId = 0;
    this.doc_name = null;
    this.down_url = null;
    setSizeIsSet(false);
    this.size = 0;
    setOperatoridIsSet(false);
    this.operatorid = 0;
  }
  public long getEventId() {
    return this.eventId;
  }
  public ConfUploadContent setEventId(long eventId) {
    this.eventId = eventId;
    setEventIdIsSet(true);
    return this;
  }
  public void unsetEventId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }
  /** Returns true if field eventId is set (has been assigned a value) and false otherwise */
  public boolean isSetEventId() {
    return EncodingUtils.testBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }
  public void setEventIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVENTID_ISSET_ID, value);
  }
  public long getContentId() {
    return this.contentId;
  }
  public ConfUploadContent setContentId(long contentId) {
    this.contentId = contentId;
    setContentIdIsSet(true);
    return this;
  }
  public void unsetContentId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTENTID_ISSET_ID);
  }
  /** Returns true if field contentId is set (has been assigned a value) and false otherwise */
  public boolean isSetContentId() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTENTID_ISSET_ID);
  }
  public void setContentIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTENTID_ISSET_ID, value);
  }
  public String getDoc_name() {
    return this.doc_name;
  }
  public ConfUploadContent setDoc_name(String doc_name) {
    this.doc_name = doc_name;
    return this;
  }
  public void unsetDoc_name() {
    this.doc_name = null;
  }
  /** Returns true if field doc_name is set (has been assigned a value) and false otherwise */
  public boolean isSetDoc_name() {
    return this.doc_name != null;
  }
  public void setDoc_nameIsSet(boolean value) {
    if (!value) {
      this.doc_name = null;
    }
  }
  public String getDown_url() {
    return this.down_url;
  }
  public ConfUploadContent setDown_url(String down_url) {
    this.down_url = down_url;
    return this;
  }
  public void unsetDown_url() {
    this.down_url = null;
  }
  /** Returns true if field down_url is set (has been assigned a value) and false otherwise */
  public boolean isSetDown_url() {
    return this.down_url != null;
  }
  public void setDown_urlIsSet(boolean value) {
    if (!value) {
      this.down_url = null;
    }
  }
  public long getSize() {
    return this.size;
  }
  public ConfUploadContent setSize(long size) {
    this.size = size;
    setSizeIsSet(true);
    return this;
  }
  public void unsetSize() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SIZE_ISSET_ID);
  }
  /** Returns true if field size is set (has been assigned a value) and false otherwise */
  public boolean isSetSize() {
    return EncodingUtils.testBit(__isset_bitfield, __SIZE_ISSET_ID);
  }
  public void setSizeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SIZE_ISSET_ID, value);
  }
  public long getOperatorid() {
    return this.operatorid;
  }
  public ConfUploadContent setOperatorid(long operatorid) {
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
    case EVENT_ID:
      if (value == null) {
        unsetEventId();
      } else {
        setEventId((Long)value);
      }
      break;
    case CONTENT_ID:
      if (value == null) {
        unsetContentId();
      } else {
        setContentId((Long)value);
      }
      break;
    case DOC_NAME:
      if (value == null) {
        unsetDoc_name();
      } else {
        setDoc_name((String)value);
      }
      break;
    case DOWN_URL:
      if (value == null) {
        unsetDown_url();
      } else {
        setDown_url((String)value);
      }
      break;
    case SIZE:
      if (value == null) {
        unsetSize();
      } else {
        setSize((Long)value);
      }
      break;
    case OPERATORID:
      if (value == null) {
        unsetOperatorid();
      } else {
        setOperatorid((Long)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case EVENT_ID:
      return getEventId();
    case CONTENT_ID:
      return getContentId();
    case DOC_NAME:
      return getDoc_name();
    case DOWN_URL:
      return getDown_url();
    case SIZE:
      return getSize();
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
    case EVENT_ID:
      return isSetEventId();
    case CONTENT_ID:
      return isSetContentId();
    case DOC_NAME:
      return isSetDoc_name();
    case DOWN_URL:
      return isSetDown_url();
    case SIZE:
      return isSetSize();
    case OPERATORID:
      return isSetOperatorid();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConfUploadContent)
      return this.equals((ConfUploadContent)that);
    return false;
  }
  public boolean equals(ConfUploadContent that) {
    if (that == null)
      return false;
    boolean this_present_eventId = true;
    boolean that_present_eventId = true;
    if (this_present_eventId || that_present_eventId) {
      if (!(this_present_eventId && that_present_eventId))
        return false;
      if (this.eventId != that.eventId)
        return false;
    }
    boolean this_present_contentId = true;
    boolean that_present_contentId = true;
    if (this_present_contentId || that_present_contentId) {
      if (!(this_present_contentId && that_present_contentId))
        return false;
      if (this.contentId != that.contentId)
        return false;
    }
    boolean this_present_doc_name = this.isSetDoc_name();
    boolean that_present_doc_name = that.isSetDoc_name();
    if (this_present_doc_name || that_present_doc_name) {
      if (!(this_present_doc_name && that_present_doc_name))
        return false;
      if (!this.doc_name.equals(that.doc_name))
        return false;
    }
    boolean this_present_down_url = this.isSetDown_url();
    boolean that_present_down_url = that.isSetDown_url();
    if (this_present_down_url || that_present_down_url) {
      if (!(this_present_down_url && that_present_down_url))
        return false;
      if (!this.down_url.equals(that.down_url))
        return false;
    }
    boolean this_present_size = true;
    boolean that_present_size = true;
    if (this_present_size || that_present_size) {
      if (!(this_present_size && that_present_size))
        return false;
      if (this.size != that.size)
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
    hashCode = hashCode * 8191 + (int) (eventId ^ (eventId >>> 32));
    hashCode = hashCode * 8191 + (int) (contentId ^ (contentId >>> 32));
    hashCode = hashCode * 8191 + ((isSetDoc_name()) ? 131071 : 524287);
    if (isSetDoc_name())
      hashCode = hashCode * 8191 + doc_name.hashCode();
    hashCode = hashCode * 8191 + ((isSetDown_url()) ? 131071 : 524287);
    if (isSetDown_url())
      hashCode = hashCode * 8191 + down_url.hashCode();
    hashCode = hashCode * 8191 + (int) (size ^ (size >>> 32));
    hashCode = hashCode * 8191 + (int) (operatorid ^ (operatorid >>> 32));
    return hashCode;
  }
  @Override
  public int compareTo(ConfUploadContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetEventId()).compareTo(other.isSetEventId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventId()) {
      lastComparison = TBaseHelper.compareTo(this.eventId, other.eventId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContentId()).compareTo(other.isSetContentId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentId()) {
      lastComparison = TBaseHelper.compareTo(this.contentId, other.contentId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoc_name()).compareTo(other.isSetDoc_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoc_name()) {
      lastComparison = TBaseHelper.compareTo(this.doc_name, other.doc_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDown_url()).compareTo(other.isSetDown_url());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDown_url()) {
      lastComparison = TBaseHelper.compareTo(this.down_url, other.down_url);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSize()).compareTo(other.isSetSize());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSize()) {
      lastComparison = TBaseHelper.compareTo(this.size, other.size);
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
    StringBuilder sb = new StringBuilder("ConfUploadContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("eventId:");
    sb.append(this.eventId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("contentId:");
    sb.append(this.contentId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("doc_name:");
    if (this.doc_name == null) {
      sb.append("null");
    } else {
      sb.append(this.doc_name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("down_url:");
    if (this.down_url == null) {
      sb.append("null");
    } else {
      sb.append(this.down_url);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("size:");
    sb.append(this.size);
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
  private static class ConfUploadContentStandardSchemeFactory implements SchemeFactory {
    public ConfUploadContentStandardScheme getScheme() {
      return new ConfUploadContentStandardScheme();
    }
  }
  private static class ConfUploadContentStandardScheme extends StandardScheme<ConfUploadContent> {
    public void read(TProtocol iprot, ConfUploadContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // EVENT_ID
            if (schemeField.type == TType.I64) {
              struct.eventId = iprot.readI64();
              struct.setEventIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CONTENT_ID
            if (schemeField.type == TType.I64) {
              struct.contentId = iprot.readI64();
              struct.setContentIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DOC_NAME
            if (schemeField.type == TType.STRING) {
              struct.doc_name = iprot.readString();
              struct.setDoc_nameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DOWN_URL
            if (schemeField.type == TType.STRING) {
              struct.down_url = iprot.readString();
              struct.setDown_urlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SIZE
            if (schemeField.type == TType.I64) {
              struct.size = iprot.readI64();
              struct.setSizeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // OPERATORID
            if (schemeField.type == TType.I64) {
              struct.operatorid = iprot.readI64();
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
    public void write(TProtocol oprot, ConfUploadContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
      oprot.writeI64(struct.eventId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CONTENT_ID_FIELD_DESC);
      oprot.writeI64(struct.contentId);
      oprot.writeFieldEnd();
      if (struct.doc_name != null) {
        oprot.writeFieldBegin(DOC_NAME_FIELD_DESC);
        oprot.writeString(struct.doc_name);
        oprot.writeFieldEnd();
      }
      if (struct.down_url != null) {
        oprot.writeFieldBegin(DOWN_URL_FIELD_DESC);
        oprot.writeString(struct.down_url);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SIZE_FIELD_DESC);
      oprot.writeI64(struct.size);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(OPERATORID_FIELD_DESC);
      oprot.writeI64(struct.operatorid);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class ConfUploadContentTupleSchemeFactory implements SchemeFactory {
    public ConfUploadContentTupleScheme getScheme() {
      return new ConfUploadContentTupleScheme();
    }
  }
  private static class ConfUploadContentTupleScheme extends TupleScheme<ConfUploadContent> {
    @Override
    public void write(TProtocol prot, ConfUploadContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetEventId()) {
        optionals.set(0);
      }
      if (struct.isSetContentId()) {
        optionals.set(1);
      }
      if (struct.isSetDoc_name()) {
        optionals.set(2);
      }
      if (struct.isSetDown_url()) {
        optionals.set(3);
      }
      if (struct.isSetSize()) {
        optionals.set(4);
      }
      if (struct.isSetOperatorid()) {
        optionals.set(5);
      }
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetEventId()) {
        oprot.writeI64(struct.eventId);
      }
      if (struct.isSetContentId()) {
        oprot.writeI64(struct.contentId);
      }
      if (struct.isSetDoc_name()) {
        oprot.writeString(struct.doc_name);
      }
      if (struct.isSetDown_url()) {
        oprot.writeString(struct.down_url);
      }
      if (struct.isSetSize()) {
        oprot.writeI64(struct.size);
      }
      if (struct.isSetOperatorid()) {
        oprot.writeI64(struct.operatorid);
      }
    }
    @Override
    public void read(TProtocol prot, ConfUploadContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.eventId = iprot.readI64();
        struct.setEventIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.contentId = iprot.readI64();
        struct.setContentIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.doc_name = iprot.readString();
        struct.setDoc_nameIsSet(true);
      }
      if (incoming.get(3)) {
        struct.down_url = iprot.readString();
        struct.setDown_urlIsSet(true);
      }
      if (incoming.get(4)) {
        struct.size = iprot.readI64();
        struct.setSizeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.operatorid = iprot.readI64();
        struct.setOperatoridIsSet(true);
      }
    }
  }
}