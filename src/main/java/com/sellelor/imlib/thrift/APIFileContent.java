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
 * Thrift struct APIFileContent.
 */
public class APIFileContent implements TBase<APIFileContent, APIFileContent._Fields>, Serializable, Cloneable, Comparable<APIFileContent> {
  private static final TStruct STRUCT_DESC = new TStruct("APIFileContent");
  private static final TField FILE_NAME_FIELD_DESC = new TField("fileName", TType.STRING, (short)1);
  private static final TField FILE_SIZE_FIELD_DESC = new TField("fileSize", TType.I64, (short)2);
  private static final TField MEDIA_ID_FIELD_DESC = new TField("mediaId", TType.STRING, (short)3);
  private static final TField DETAIL_TYPE_FIELD_DESC = new TField("detailType", TType.BYTE, (short)4);
  private static final TField DETAIL_CONTENT_FIELD_DESC = new TField("detailContent", TType.STRING, (short)5);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new APIFileContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new APIFileContentTupleSchemeFactory());
  }
  public String fileName;
  public long fileSize;
  public String mediaId;
  public byte detailType; // optional
  public String detailContent; // optional
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    FILE_NAME((short)1, "fileName"),
    FILE_SIZE((short)2, "fileSize"),
    MEDIA_ID((short)3, "mediaId"),
    DETAIL_TYPE((short)4, "detailType"),
    DETAIL_CONTENT((short)5, "detailContent");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // FILE_NAME
          return FILE_NAME;
        case 2: // FILE_SIZE
          return FILE_SIZE;
        case 3: // MEDIA_ID
          return MEDIA_ID;
        case 4: // DETAIL_TYPE
          return DETAIL_TYPE;
        case 5: // DETAIL_CONTENT
          return DETAIL_CONTENT;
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
  private static final int __FILESIZE_ISSET_ID = 0;
  private static final int __DETAILTYPE_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FILE_NAME, _Fields.FILE_SIZE, _Fields.MEDIA_ID, _Fields.DETAIL_TYPE, _Fields.DETAIL_CONTENT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FILE_NAME, new FieldMetaData("fileName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FILE_SIZE, new FieldMetaData("fileSize", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.MEDIA_ID, new FieldMetaData("mediaId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DETAIL_TYPE, new FieldMetaData("detailType", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BYTE)));
    tmpMap.put(_Fields.DETAIL_CONTENT, new FieldMetaData("detailContent", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(APIFileContent.class, metaDataMap);
  }
  public APIFileContent() {
  }
  public APIFileContent(String fileName, long fileSize, String mediaId) {
    this();
    this.fileName = fileName;
    this.fileSize = fileSize;
    setFileSizeIsSet(true);
    this.mediaId = mediaId;
  }
  /** Performs a deep copy on <i>other</i>. */
  public APIFileContent(APIFileContent other) {
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetFileName()) {
      this.fileName = other.fileName;
    }
    this.fileSize = other.fileSize;
    if (other.isSetMediaId()) {
      this.mediaId = other.mediaId;
    }
    this.detailType = other.detailType;
    if (other.isSetDetailContent()) {
      this.detailContent = other.detailContent;
    }
  }
  public APIFileContent deepCopy() {
    return new APIFileContent(this);
  }
  @Override
  public void clear() {
    this.fileName = null;
    setFileSizeIsSet(false);
    this.fileSize = 0;
    this.mediaId = null;
    setDetailTypeIsSet(false);
    this.detailType = (byte) 0;
    this.detailContent = null;
  }
  public String getFileName() {
    return this.fileName;
  }
  public APIFileContent setFileName(String fileName) {
    this.fileName = fileName;
    return this;
  }
  public void unsetFileName() {
    this.fileName = null;
  }
  /** Returns true if field fileName is set (has been assigned a value) and false otherwise */
  public boolean isSetFileName() {
    return this.fileName != null;
  }
  public void setFileNameIsSet(boolean value) {
    if (!value) {
      this.fileName = null;
    }
  }
  public long getFileSize() {
    return this.fileSize;
  }
  public APIFileContent setFileSize(long fileSize) {
    this.fileSize = fileSize;
    setFileSizeIsSet(true);
    return this;
  }
  public void unsetFileSize() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FILESIZE_ISSET_ID);
  }
  /** Returns true if field fileSize is set (has been assigned a value) and false otherwise */
  public boolean isSetFileSize() {
    return EncodingUtils.testBit(__isset_bitfield, __FILESIZE_ISSET_ID);
  }
  public void setFileSizeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FILESIZE_ISSET_ID, value);
  }
  public String getMediaId() {
    return this.mediaId;
  }
  public APIFileContent setMediaId(String mediaId) {
    this.mediaId = mediaId;
    return this;
  }
  public void unsetMediaId() {
    this.mediaId = null;
  }
  /** Returns true if field mediaId is set (has been assigned a value) and false otherwise */
  public boolean isSetMediaId() {
    return this.mediaId != null;
  }
  public void setMediaIdIsSet(boolean value) {
    if (!value) {
      this.mediaId = null;
    }
  }
  public byte getDetailType() {
    return this.detailType;
  }
  public APIFileContent setDetailType(byte detailType) {
    this.detailType = detailType;
    setDetailTypeIsSet(true);
    return this;
  }
  public void unsetDetailType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DETAILTYPE_ISSET_ID);
  }
  /** Returns true if field detailType is set (has been assigned a value) and false otherwise */
  public boolean isSetDetailType() {
    return EncodingUtils.testBit(__isset_bitfield, __DETAILTYPE_ISSET_ID);
  }
  public void setDetailTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DETAILTYPE_ISSET_ID, value);
  }
  public String getDetailContent() {
    return this.detailContent;
  }
  public APIFileContent setDetailContent(String detailContent) {
    this.detailContent = detailContent;
    return this;
  }
  public void unsetDetailContent() {
    this.detailContent = null;
  }
  /** Returns true if field detailContent is set (has been assigned a value) and false otherwise */
  public boolean isSetDetailContent() {
    return this.detailContent != null;
  }
  public void setDetailContentIsSet(boolean value) {
    if (!value) {
      this.detailContent = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FILE_NAME:
      if (value == null) {
        unsetFileName();
      } else {
        setFileName((String)value);
      }
      break;
    case FILE_SIZE:
      if (value == null) {
        unsetFileSize();
      } else {
        setFileSize((Long)value);
      }
      break;
    case MEDIA_ID:
      if (value == null) {
        unsetMediaId();
      } else {
        setMediaId((String)value);
      }
      break;
    case DETAIL_TYPE:
      if (value == null) {
        unsetDetailType();
      } else {
        setDetailType((Byte)value);
      }
      break;
    case DETAIL_CONTENT:
      if (value == null) {
        unsetDetailContent();
      } else {
        setDetailContent((String)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FILE_NAME:
      return getFileName();
    case FILE_SIZE:
      return getFileSize();
    case MEDIA_ID:
      return getMediaId();
    case DETAIL_TYPE:
      return getDetailType();
    case DETAIL_CONTENT:
      return getDetailContent();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case FILE_NAME:
      return isSetFileName();
    case FILE_SIZE:
      return isSetFileSize();
    case MEDIA_ID:
      return isSetMediaId();
    case DETAIL_TYPE:
      return isSetDetailType();
    case DETAIL_CONTENT:
      return isSetDetailContent();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof APIFileContent)
      return this.equals((APIFileContent)that);
    return false;
  }
  public boolean equals(APIFileContent that) {
    if (that == null)
      return false;
    boolean this_present_fileName = this.isSetFileName();
    boolean that_present_fileName = that.isSetFileName();
    if (this_present_fileName || that_present_fileName) {
      if (!(this_present_fileName && that_present_fileName))
        return false;
      if (!this.fileName.equals(that.fileName))
        return false;
    }
    boolean this_present_fileSize = true;
    boolean that_present_fileSize = true;
    if (this_present_fileSize || that_present_fileSize) {
      if (!(this_present_fileSize && that_present_fileSize))
        return false;
      if (this.fileSize != that.fileSize)
        return false;
    }
    boolean this_present_mediaId = this.isSetMediaId();
    boolean that_present_mediaId = that.isSetMediaId();
    if (this_present_mediaId || that_present_mediaId) {
      if (!(this_present_mediaId && that_present_mediaId))
        return false;
      if (!this.mediaId.equals(that.mediaId))
        return false;
    }
    boolean this_present_detailType = this.isSetDetailType();
    boolean that_present_detailType = that.isSetDetailType();
    if (this_present_detailType || that_present_detailType) {
      if (!(this_present_detailType && that_present_detailType))
        return false;
      if (this.detailType != that.detailType)
        return false;
    }
    boolean this_present_detailContent = this.isSetDetailContent();
    boolean that_present_detailContent = that.isSetDetailContent();
    if (this_present_detailContent || that_present_detailContent) {
      if (!(this_present_detailContent && that_present_detailContent))
        return false;
      if (!this.detailContent.equals(that.detailContent))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isSetFileName()) ? 131071 : 524287);
    if (isSetFileName())
      hashCode = hashCode * 8191 + fileName.hashCode();
    hashCode = hashCode * 8191 + (int) (fileSize ^ (fileSize >>> 32));
    hashCode = hashCode * 8191 + ((isSetMediaId()) ? 131071 : 524287);
    if (isSetMediaId())
      hashCode = hashCode * 8191 + mediaId.hashCode();
    hashCode = hashCode * 8191 + ((isSetDetailType()) ? 131071 : 524287);
    if (isSetDetailType())
      hashCode = hashCode * 8191 + (int) (detailType);
    hashCode = hashCode * 8191 + ((isSetDetailContent()) ? 131071 : 524287);
    if (isSetDetailContent())
      hashCode = hashCode * 8191 + detailContent.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(APIFileContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetFileName()).compareTo(other.isSetFileName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFileName()) {
      lastComparison = TBaseHelper.compareTo(this.fileName, other.fileName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFileSize()).compareTo(other.isSetFileSize());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFileSize()) {
      lastComparison = TBaseHelper.compareTo(this.fileSize, other.fileSize);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMediaId()).compareTo(other.isSetMediaId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMediaId()) {
      lastComparison = TBaseHelper.compareTo(this.mediaId, other.mediaId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDetailType()).compareTo(other.isSetDetailType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDetailType()) {
      lastComparison = TBaseHelper.compareTo(this.detailType, other.detailType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDetailContent()).compareTo(other.isSetDetailContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDetailContent()) {
      lastComparison = TBaseHelper.compareTo(this.detailContent, other.detailContent);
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
    StringBuilder sb = new StringBuilder("APIFileContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("fileName:");
    if (this.fileName == null) {
      sb.append("null");
    } else {
      sb.append(this.fileName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("fileSize:");
    sb.append(this.fileSize);
    first = false;
    if (!first) sb.append(", ");
    sb.append("mediaId:");
    if (this.mediaId == null) {
      sb.append("null");
    } else {
      sb.append(this.mediaId);
    }
    first = false;
    if (isSetDetailType()) {
      if (!first) sb.append(", ");
      sb.append("detailType:");
      sb.append(this.detailType);
      first = false;
    }
    if (isSetDetailContent()) {
      if (!first) sb.append(", ");
      sb.append("detailContent:");
      if (this.detailContent == null) {
        sb.append("null");
      } else {
        sb.append(this.detailContent);
      }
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
  private static class APIFileContentStandardSchemeFactory implements SchemeFactory {
    public APIFileContentStandardScheme getScheme() {
      return new APIFileContentStandardScheme();
    }
  }
  private static class APIFileContentStandardScheme extends StandardScheme<APIFileContent> {
    public void read(TProtocol iprot, APIFileContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FILE_NAME
            if (schemeField.type == TType.STRING) {
              struct.fileName = iprot.readString();
              struct.setFileNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FILE_SIZE
            if (schemeField.type == TType.I64) {
              struct.fileSize = iprot.readI64();
              struct.setFileSizeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MEDIA_ID
            if (schemeField.type == TType.STRING) {
              struct.mediaId = iprot.readString();
              struct.setMediaIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DETAIL_TYPE
            if (schemeField.type == TType.BYTE) {
              struct.detailType = iprot.readByte();
              struct.setDetailTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DETAIL_CONTENT
            if (schemeField.type == TType.STRING) {
              struct.detailContent = iprot.readString();
              struct.setDetailContentIsSet(true);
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
    public void write(TProtocol oprot, APIFileContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.fileName != null) {
        oprot.writeFieldBegin(FILE_NAME_FIELD_DESC);
        oprot.writeString(struct.fileName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(FILE_SIZE_FIELD_DESC);
      oprot.writeI64(struct.fileSize);
      oprot.writeFieldEnd();
      if (struct.mediaId != null) {
        oprot.writeFieldBegin(MEDIA_ID_FIELD_DESC);
        oprot.writeString(struct.mediaId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetDetailType()) {
        oprot.writeFieldBegin(DETAIL_TYPE_FIELD_DESC);
        oprot.writeByte(struct.detailType);
        oprot.writeFieldEnd();
      }
      if (struct.detailContent != null) {
        if (struct.isSetDetailContent()) {
          oprot.writeFieldBegin(DETAIL_CONTENT_FIELD_DESC);
          oprot.writeString(struct.detailContent);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class APIFileContentTupleSchemeFactory implements SchemeFactory {
    public APIFileContentTupleScheme getScheme() {
      return new APIFileContentTupleScheme();
    }
  }
  private static class APIFileContentTupleScheme extends TupleScheme<APIFileContent> {
    @Override
    public void write(TProtocol prot, APIFileContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFileName()) {
        optionals.set(0);
      }
      if (struct.isSetFileSize()) {
        optionals.set(1);
      }
      if (struct.isSetMediaId()) {
        optionals.set(2);
      }
      if (struct.isSetDetailType()) {
        optionals.set(3);
      }
      if (struct.isSetDetailContent()) {
        optionals.set(4);
      }
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetFileName()) {
        oprot.writeString(struct.fileName);
      }
      if (struct.isSetFileSize()) {
        oprot.writeI64(struct.fileSize);
      }
      if (struct.isSetMediaId()) {
        oprot.writeString(struct.mediaId);
      }
      if (struct.isSetDetailType()) {
        oprot.writeByte(struct.detailType);
      }
      if (struct.isSetDetailContent()) {
        oprot.writeString(struct.detailContent);
      }
    }
    @Override
    public void read(TProtocol prot, APIFileContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        struct.fileName = iprot.readString();
        struct.setFileNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.fileSize = iprot.readI64();
        struct.setFileSizeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.mediaId = iprot.readString();
        struct.setMediaIdIsSet(true);
      }
      if (incoming.get(3)) {
        struct.detailType = iprot.readByte();
        struct.setDetailTypeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.detailContent = iprot.readString();
        struct.setDetailContentIsSet(true);
      }
    }
  }
}