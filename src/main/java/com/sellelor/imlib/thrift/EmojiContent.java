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
 * Thrift struct EmojiContent.
 */
public class EmojiContent implements TBase<EmojiContent, EmojiContent._Fields>, Serializable, Cloneable, Comparable<EmojiContent> {
  private static final TStruct STRUCT_DESC = new TStruct("EmojiContent");
  private static final TField TYPE_FIELD_DESC = new TField("type", TType.BYTE, (short)1);
  private static final TField PACKAGE_ID_FIELD_DESC = new TField("packageId", TType.I32, (short)2);
  private static final TField EM_INDEX_FIELD_DESC = new TField("emIndex", TType.I32, (short)3);
  private static final TField DOWNLOAD_URL_FIELD_DESC = new TField("downloadUrl", TType.STRING, (short)4);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new EmojiContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new EmojiContentTupleSchemeFactory());
  }
  public byte type;
  public int packageId; // optional
  public int emIndex; // optional
  public String downloadUrl; // optional
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    TYPE((short)1, "type"),
    PACKAGE_ID((short)2, "packageId"),
    EM_INDEX((short)3, "emIndex"),
    DOWNLOAD_URL((short)4, "downloadUrl");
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
        case 2: // PACKAGE_ID
          return PACKAGE_ID;
        case 3: // EM_INDEX
          return EM_INDEX;
        case 4: // DOWNLOAD_URL
          return DOWNLOAD_URL;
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
  private static final int __TYPE_ISSET_ID = 0;
  private static final int __PACKAGEID_ISSET_ID = 1;
  private static final int __EMINDEX_ISSET_ID = 2;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.TYPE, _Fields.PACKAGE_ID, _Fields.EM_INDEX, _Fields.DOWNLOAD_URL};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.PACKAGE_ID, new FieldMetaData("packageId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.EM_INDEX, new FieldMetaData("emIndex", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DOWNLOAD_URL, new FieldMetaData("downloadUrl", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(EmojiContent.class, metaDataMap);
  }
  public EmojiContent() {
  }
  public EmojiContent(byte type) {
    this();
    this.type = type;
    setTypeIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public EmojiContent(EmojiContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.type = other.type;
    this.packageId = other.packageId;
    this.emIndex = other.emIndex;
    if (other.isSetDownloadUrl()) {
      this.downloadUrl = other.downloadUrl;
    }
  }
  public EmojiContent deepCopy() {
    return new EmojiContent(this);
  }
  @Override
  public void clear() {
    setTypeIsSet(false);
    this.type = (byte) 0;
    setPackageIdIsSet(false);
    this.packageId = 0;
    setEmIndexIsSet(false);
    this.emIndex = 0;
    this.downloadUrl = null;
  }
  public byte getType() {
    return this.type;
  }
  public EmojiContent setType(byte type) {
    this.type = type;
    setTypeIsSet(true);
    return this;
  }
  public void unsetType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TYPE_ISSET_ID);
  }
  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    return EncodingUtils.testBit(__isset_bitfield, __TYPE_ISSET_ID);
  }
  public void setTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TYPE_ISSET_ID, value);
  }
  public int getPackageId() {
    return this.packageId;
  }
  public EmojiContent setPackageId(int packageId) {
    this.packageId = packageId;
    setPackageIdIsSet(true);
    return this;
  }
  public void unsetPackageId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PACKAGEID_ISSET_ID);
  }
  /** Returns true if field packageId is set (has been assigned a value) and false otherwise */
  public boolean isSetPackageId() {
    return EncodingUtils.testBit(__isset_bitfield, __PACKAGEID_ISSET_ID);
  }
  public void setPackageIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PACKAGEID_ISSET_ID, value);
  }
  public int getEmIndex() {
    return this.emIndex;
  }
  public EmojiContent setEmIndex(int emIndex) {
    this.emIndex = emIndex;
    setEmIndexIsSet(true);
    return this;
  }
  public void unsetEmIndex() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EMINDEX_ISSET_ID);
  }
  /** Returns true if field emIndex is set (has been assigned a value) and false otherwise */
  public boolean isSetEmIndex() {
    return EncodingUtils.testBit(__isset_bitfield, __EMINDEX_ISSET_ID);
  }
  public void setEmIndexIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EMINDEX_ISSET_ID, value);
  }
  public String getDownloadUrl() {
    return this.downloadUrl;
  }
  public EmojiContent setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
    return this;
  }
  public void unsetDownloadUrl() {
    this.downloadUrl = null;
  }
  /** Returns true if field downloadUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetDownloadUrl() {
    return this.downloadUrl != null;
  }
  public void setDownloadUrlIsSet(boolean value) {
    if (!value) {
      this.downloadUrl = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((Byte)value);
      }
      break;
    case PACKAGE_ID:
      if (value == null) {
        unsetPackageId();
      } else {
        setPackageId((Integer)value);
      }
      break;
    case EM_INDEX:
      if (value == null) {
        unsetEmIndex();
      } else {
        setEmIndex((Integer)value);
      }
      break;
    case DOWNLOAD_URL:
      if (value == null) {
        unsetDownloadUrl();
      } else {
        setDownloadUrl((String)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TYPE:
      return getType();
    case PACKAGE_ID:
      return getPackageId();
    case EM_INDEX:
      return getEmIndex();
    case DOWNLOAD_URL:
      return getDownloadUrl();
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
    case PACKAGE_ID:
      return isSetPackageId();
    case EM_INDEX:
      return isSetEmIndex();
    case DOWNLOAD_URL:
      return isSetDownloadUrl();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof EmojiContent)
      return this.equals((EmojiContent)that);
    return false;
  }
  public boolean equals(EmojiContent that) {
    if (that == null)
      return false;
    boolean this_present_type = true;
    boolean that_present_type = true;
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (this.type != that.type)
        return false;
    }
    boolean this_present_packageId = this.isSetPackageId();
    boolean that_present_packageId = that.isSetPackageId();
    if (this_present_packageId || that_present_packageId) {
      if (!(this_present_packageId && that_present_packageId))
        return false;
      if (this.packageId != that.packageId)
        return false;
    }
    boolean this_present_emIndex = this.isSetEmIndex();
    boolean that_present_emIndex = that.isSetEmIndex();
    if (this_present_emIndex || that_present_emIndex) {
      if (!(this_present_emIndex && that_present_emIndex))
        return false;
      if (this.emIndex != that.emIndex)
        return false;
    }
    boolean this_present_downloadUrl = this.isSetDownloadUrl();
    boolean that_present_downloadUrl = that.isSetDownloadUrl();
    if (this_present_downloadUrl || that_present_downloadUrl) {
      if (!(this_present_downloadUrl && that_present_downloadUrl))
        return false;
      if (!this.downloadUrl.equals(that.downloadUrl))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (type);
    hashCode = hashCode * 8191 + (isSetPackageId() ? packageId : 0);
    hashCode = hashCode * 8191 + (isSetEmIndex() ? emIndex : 0);
    hashCode = hashCode * 8191 + (isSetDownloadUrl() ? downloadUrl.hashCode() : 0);
    return hashCode;
  }
  @Override
  public int compareTo(EmojiContent other) {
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
    lastComparison = Boolean.valueOf(isSetPackageId()).compareTo(other.isSetPackageId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackageId()) {
      lastComparison = TBaseHelper.compareTo(this.packageId, other.packageId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEmIndex()).compareTo(other.isSetEmIndex());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEmIndex()) {
      lastComparison = TBaseHelper.compareTo(this.emIndex, other.emIndex);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDownloadUrl()).compareTo(other.isSetDownloadUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDownloadUrl()) {
      lastComparison = TBaseHelper.compareTo(this.downloadUrl, other.downloadUrl);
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
    StringBuilder sb = new StringBuilder("EmojiContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("type:");
    sb.append(this.type);
    first = false;
    if (isSetPackageId()) {
      if (!first) sb.append(", ");
      sb.append("packageId:");
      sb.append(this.packageId);
      first = false;
    }
    if (isSetEmIndex()) {
      if (!first) sb.append(", ");
      sb.append("emIndex:");
      sb.append(this.emIndex);
      first = false;
    }
    if (isSetDownloadUrl()) {
      if (!first) sb.append(", ");
      sb.append("downloadUrl:");
      sb.append(this.downloadUrl);
      first = false;
    }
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
  private static class EmojiContentStandardSchemeFactory implements SchemeFactory {
    public EmojiContentStandardScheme getScheme() {
      return new EmojiContentStandardScheme();
    }
  }
  private static class EmojiContentStandardScheme extends StandardScheme<EmojiContent> {
    public void read(TProtocol iprot, EmojiContent struct) throws TException {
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
            if (schemeField.type == TType.BYTE) {
              struct.type = iprot.readByte();
              struct.setTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PACKAGE_ID
            if (schemeField.type == TType.I32) {
              struct.packageId = iprot.readI32();
              struct.setPackageIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // EM_INDEX
            if (schemeField.type == TType.I32) {
              struct.emIndex = iprot.readI32();
              struct.setEmIndexIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DOWNLOAD_URL
            if (schemeField.type == TType.STRING) {
              struct.downloadUrl = iprot.readString();
              struct.setDownloadUrlIsSet(true);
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
    public void write(TProtocol oprot, EmojiContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeByte(struct.type);
      oprot.writeFieldEnd();
      if (struct.isSetPackageId()) {
        oprot.writeFieldBegin(PACKAGE_ID_FIELD_DESC);
        oprot.writeI32(struct.packageId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetEmIndex()) {
        oprot.writeFieldBegin(EM_INDEX_FIELD_DESC);
        oprot.writeI32(struct.emIndex);
        oprot.writeFieldEnd();
      }
      if (struct.downloadUrl != null) {
        if (struct.isSetDownloadUrl()) {
          oprot.writeFieldBegin(DOWNLOAD_URL_FIELD_DESC);
          oprot.writeString(struct.downloadUrl);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class EmojiContentTupleSchemeFactory implements SchemeFactory {
    public EmojiContentTupleScheme getScheme() {
      return new EmojiContentTupleScheme();
    }
  }
  private static class EmojiContentTupleScheme extends TupleScheme<EmojiContent> {
    @Override
    public void write(TProtocol prot, EmojiContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetType()) {
        optionals.set(0);
      }
      if (struct.isSetPackageId()) {
        optionals.set(1);
      }
      if (struct.isSetEmIndex()) {
        optionals.set(2);
      }
      if (struct.isSetDownloadUrl()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetType()) {
        oprot.writeByte(struct.type);
      }
      if (struct.isSetPackageId()) {
        oprot.writeI32(struct.packageId);
      }
      if (struct.isSetEmIndex()) {
        oprot.writeI32(struct.emIndex);
      }
      if (struct.isSetDownloadUrl()) {
        oprot.writeString(struct.downloadUrl);
      }
    }
    @Override
    public void read(TProtocol prot, EmojiContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.type = iprot.readByte();
        struct.setTypeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.packageId = iprot.readI32();
        struct.setPackageIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.emIndex = iprot.readI32();
        struct.setEmIndexIsSet(true);
      }
      if (incoming.get(3)) {
        struct.downloadUrl = iprot.readString();
        struct.setDownloadUrlIsSet(true);
      }
    }
  }
}