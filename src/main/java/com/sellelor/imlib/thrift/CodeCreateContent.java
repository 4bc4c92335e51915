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
 * Thrift struct CodeCreateContent.
 */
public class CodeCreateContent implements TBase<CodeCreateContent, CodeCreateContent._Fields>, Serializable, Cloneable, Comparable<CodeCreateContent> {
  private static final TStruct STRUCT_DESC = new TStruct("CodeCreateContent");
  private static final TField CONTENT_ID_FIELD_DESC = new TField("contentId", TType.I64, (short)1);
  private static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short)2);
  private static final TField SIZE_FIELD_DESC = new TField("size", TType.I32, (short)3);
  private static final TField DOWN_URL_FIELD_DESC = new TField("downUrl", TType.STRING, (short)4);
  private static final TField DESC_FIELD_DESC = new TField("desc", TType.STRING, (short)5);
  private static final TField CONTENT_HEAD_FIELD_DESC = new TField("contentHead", TType.STRING, (short)6);
  private static final TField CREATE_TIME_FIELD_DESC = new TField("createTime", TType.I64, (short)7);
  private static final TField LANG_TYPE_FIELD_DESC = new TField("langType", TType.STRING, (short)8);
  private static final TField OPERATORID_FIELD_DESC = new TField("operatorid", TType.I32, (short)9);
  private static final TField OPERATOR_NAME_FIELD_DESC = new TField("operatorName", TType.STRING, (short)10);
  private static final TField TOTAL_LINES_FIELD_DESC = new TField("totalLines", TType.I32, (short)11);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CodeCreateContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CodeCreateContentTupleSchemeFactory());
  }
  public long contentId;
  public String title;
  public int size;
  public String downUrl;
  public String desc;
  public String contentHead;
  public long createTime;
  public String langType;
  public int operatorid;
  public String operatorName;
  public int totalLines;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    CONTENT_ID((short)1, "contentId"),
    TITLE((short)2, "title"),
    SIZE((short)3, "size"),
    DOWN_URL((short)4, "downUrl"),
    DESC((short)5, "desc"),
    CONTENT_HEAD((short)6, "contentHead"),
    CREATE_TIME((short)7, "createTime"),
    LANG_TYPE((short)8, "langType"),
    OPERATORID((short)9, "operatorid"),
    OPERATOR_NAME((short)10, "operatorName"),
    TOTAL_LINES((short)11, "totalLines");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // CONTENT_ID
          return CONTENT_ID;
        case 2: // TITLE
          return TITLE;
        case 3: // SIZE
          return SIZE;
        case 4: // DOWN_URL
          return DOWN_URL;
        case 5: // DESC
          return DESC;
        case 6: // CONTENT_HEAD
          return CONTENT_HEAD;
        case 7: // CREATE_TIME
          return CREATE_TIME;
        case 8: // LANG_TYPE
          return LANG_TYPE;
        case 9: // OPERATORID
          return OPERATORID;
        case 10: // OPERATOR_NAME
          return OPERATOR_NAME;
        case 11: // TOTAL_LINES
          return TOTAL_LINES;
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
  private static final int __CONTENTID_ISSET_ID = 0;
  private static final int __SIZE_ISSET_ID = 1;
  private static final int __CREATETIME_ISSET_ID = 2;
  private static final int __OPERATORID_ISSET_ID = 3;
  private static final int __TOTALLINES_ISSET_ID = 4;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.CONTENT_ID, _Fields.TITLE, _Fields.SIZE, _Fields.DOWN_URL, _Fields.DESC, _Fields.CONTENT_HEAD, _Fields.CREATE_TIME, _Fields.LANG_TYPE, _Fields.OPERATORID, _Fields.OPERATOR_NAME, _Fields.TOTAL_LINES};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONTENT_ID, new FieldMetaData("contentId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.TITLE, new FieldMetaData("title", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SIZE, new FieldMetaData("size", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DOWN_URL, new FieldMetaData("downUrl", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DESC, new FieldMetaData("desc", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CONTENT_HEAD, new FieldMetaData("contentHead", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CREATE_TIME, new FieldMetaData("createTime", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.LANG_TYPE, new FieldMetaData("langType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OPERATORID, new FieldMetaData("operatorid", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.OPERATOR_NAME, new FieldMetaData("operatorName", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TOTAL_LINES, new FieldMetaData("totalLines", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CodeCreateContent.class, metaDataMap);
  }
  public CodeCreateContent() {
  }
  public CodeCreateContent(long contentId, String title, int size, String downUrl, String desc, String contentHead, long createTime, String langType, int operatorid, String operatorName, int totalLines) {
    this();
    this.contentId = contentId;
    setContentIdIsSet(true);
    this.title = title;
    this.size = size;
    setSizeIsSet(true);
    this.downUrl = downUrl;
    this.desc = desc;
    this.contentHead = contentHead;
    this.createTime = createTime;
    setCreateTimeIsSet(true);
    this.langType = langType;
    this.operatorid = operatorid;
    setOperatoridIsSet(true);
    this.operatorName = operatorName;
    this.totalLines = totalLines;
    setTotalLinesIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public CodeCreateContent(CodeCreateContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.contentId = other.contentId;
    if (other.isSetTitle()) {
      this.title = other.title;
    }
    this.size = other.size;
    if (other.isSetDownUrl()) {
      this.downUrl = other.downUrl;
    }
    if (other.isSetDesc()) {
      this.desc = other.desc;
    }
    if (other.isSetContentHead()) {
      this.contentHead = other.contentHead;
    }
    this.createTime = other.createTime;
    if (other.isSetLangType()) {
      this.langType = other.langType;
    }
    this.operatorid = other.operatorid;
    if (other.isSetOperatorName()) {
      this.operatorName = other.operatorName;
    }
    this.totalLines = other.totalLines;
  }
  public CodeCreateContent deepCopy() {
    return new CodeCreateContent(this);
  }
  @Override
  public void clear() {
    setContentIdIsSet(false);
    this.contentId = 0;
    this.title = null;
    setSizeIsSet(false);
    this.size = 0;
    this.downUrl = null;
    this.desc = null;
    this.contentHead = null;
    setCreateTimeIsSet(false);
    this.createTime = 0;
    this.langType = null;
    setOperatoridIsSet(false);
    this.operatorid = 0;
    this.operatorName = null;
    setTotalLinesIsSet(false);
    this.totalLines = 0;
  }
  public long getContentId() {
    return this.contentId;
  }
  public CodeCreateContent setContentId(long contentId) {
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
  public String getTitle() {
    return this.title;
  }
  public CodeCreateContent setTitle(String title) {
    this.title = title;
    return this;
  }
  public void unsetTitle() {
    this.title = null;
  }
  /** Returns true if field title is set (has been assigned a value) and false otherwise */
  public boolean isSetTitle() {
    return this.title != null;
  }
  public void setTitleIsSet(boolean value) {
    if (!value) {
      this.title = null;
    }
  }
  public int getSize() {
    return this.size;
  }
  public CodeCreateContent setSize(int size) {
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
  public String getDownUrl() {
    return this.downUrl;
  }
  public CodeCreateContent setDownUrl(String downUrl) {
    this.downUrl = downUrl;
    return this;
  }
  public void unsetDownUrl() {
    this.downUrl = null;
  }
  /** Returns true if field downUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetDownUrl() {
    return this.downUrl != null;
  }
  public void setDownUrlIsSet(boolean value) {
    if (!value) {
      this.downUrl = null;
    }
  }
  public String getDesc() {
    return this.desc;
  }
  public CodeCreateContent setDesc(String desc) {
    this.desc = desc;
    return this;
  }
  public void unsetDesc() {
    this.desc = null;
  }
  /** Returns true if field desc is set (has been assigned a value) and false otherwise */
  public boolean isSetDesc() {
    return this.desc != null;
  }
  public void setDescIsSet(boolean value) {
    if (!value) {
      this.desc = null;
    }
  }
  public String getContentHead() {
    return this.contentHead;
  }
  public CodeCreateContent setContentHead(String contentHead) {
    this.contentHead = contentHead;
    return this;
  }
  public void unsetContentHead() {
    this.contentHead = null;
  }
  /** Returns true if field contentHead is set (has been assigned a value) and false otherwise */
  public boolean isSetContentHead() {
    return this.contentHead != null;
  }
  public void setContentHeadIsSet(boolean value) {
    if (!value) {
      this.contentHead = null;
    }
  }
  public long getCreateTime() {
    return this.createTime;
  }
  public CodeCreateContent setCreateTime(long createTime) {
    this.createTime = createTime;
    setCreateTimeIsSet(true);
    return this;
  }
  public void unsetCreateTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CREATETIME_ISSET_ID);
  }
  /** Returns true if field createTime is set (has been assigned a value) and false otherwise */
  public boolean isSetCreateTime() {
    return EncodingUtils.testBit(__isset_bitfield, __CREATETIME_ISSET_ID);
  }
  public void setCreateTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CREATETIME_ISSET_ID, value);
  }
  public String getLangType() {
    return this.langType;
  }
  public CodeCreateContent setLangType(String langType) {
    this.langType = langType;
    return this;
  }
  public void unsetLangType() {
    this.langType = null;
  }
  /** Returns true if field langType is set (has been assigned a value) and false otherwise */
  public boolean isSetLangType() {
    return this.langType != null;
  }
  public void setLangTypeIsSet(boolean value) {
    if (!value) {
      this.langType = null;
    }
  }
  public int getOperatorid() {
    return this.operatorid;
  }
  public CodeCreateContent setOperatorid(int operatorid) {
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
  public String getOperatorName() {
    return this.operatorName;
  }
  public CodeCreateContent setOperatorName(String operatorName) {
    this.operatorName = operatorName;
    return this;
  }
  public void unsetOperatorName() {
    this.operatorName = null;
  }
  /** Returns true if field operatorName is set (has been assigned a value) and false otherwise */
  public boolean isSetOperatorName() {
    return this.operatorName != null;
  }
  public void setOperatorNameIsSet(boolean value) {
    if (!value) {
      this.operatorName = null;
    }
  }
  public int getTotalLines() {
    return this.totalLines;
  }
  public CodeCreateContent setTotalLines(int totalLines) {
    this.totalLines = totalLines;
    setTotalLinesIsSet(true);
    return this;
  }
  public void unsetTotalLines() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TOTALLINES_ISSET_ID);
  }
  /** Returns true if field totalLines is set (has been assigned a value) and false otherwise */
  public boolean isSetTotalLines() {
    return EncodingUtils.testBit(__isset_bitfield, __TOTALLINES_ISSET_ID);
  }
  public void setTotalLinesIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TOTALLINES_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONTENT_ID:
      if (value == null) {
        unsetContentId();
      } else {
        setContentId((Long)value);
      }
      break;
    case TITLE:
      if (value == null) {
        unsetTitle();
      } else {
        setTitle((String)value);
      }
      break;
    case SIZE:
      if (value == null) {
        unsetSize();
      } else {
        setSize((Integer)value);
      }
      break;
    case DOWN_URL:
      if (value == null) {
        unsetDownUrl();
      } else {
        setDownUrl((String)value);
      }
      break;
    case DESC:
      if (value == null) {
        unsetDesc();
      } else {
        setDesc((String)value);
      }
      break;
    case CONTENT_HEAD:
      if (value == null) {
        unsetContentHead();
      } else {
        setContentHead((String)value);
      }
      break;
    case CREATE_TIME:
      if (value == null) {
        unsetCreateTime();
      } else {
        setCreateTime((Long)value);
      }
      break;
    case LANG_TYPE:
      if (value == null) {
        unsetLangType();
      } else {
        setLangType((String)value);
      }
      break;
    case OPERATORID:
      if (value == null) {
        unsetOperatorid();
      } else {
        setOperatorid((Integer)value);
      }
      break;
    case OPERATOR_NAME:
      if (value == null) {
        unsetOperatorName();
      } else {
        setOperatorName((String)value);
      }
      break;
    case TOTAL_LINES:
      if (value == null) {
        unsetTotalLines();
      } else {
        setTotalLines((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONTENT_ID:
      return getContentId();
    case TITLE:
      return getTitle();
    case SIZE:
      return getSize();
    case DOWN_URL:
      return getDownUrl();
    case DESC:
      return getDesc();
    case CONTENT_HEAD:
      return getContentHead();
    case CREATE_TIME:
      return getCreateTime();
    case LANG_TYPE:
      return getLangType();
    case OPERATORID:
      return getOperatorid();
    case OPERATOR_NAME:
      return getOperatorName();
    case TOTAL_LINES:
      return getTotalLines();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case CONTENT_ID:
      return isSetContentId();
    case TITLE:
      return isSetTitle();
    case SIZE:
      return isSetSize();
    case DOWN_URL:
      return isSetDownUrl();
    case DESC:
      return isSetDesc();
    case CONTENT_HEAD:
      return isSetContentHead();
    case CREATE_TIME:
      return isSetCreateTime();
    case LANG_TYPE:
      return isSetLangType();
    case OPERATORID:
      return isSetOperatorid();
    case OPERATOR_NAME:
      return isSetOperatorName();
    case TOTAL_LINES:
      return isSetTotalLines();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CodeCreateContent)
      return this.equals((CodeCreateContent)that);
    return false;
  }
  public boolean equals(CodeCreateContent that) {
    if (that == null)
      return false;
    boolean this_present_contentId = true;
    boolean that_present_contentId = true;
    if (this_present_contentId || that_present_contentId) {
      if (!(this_present_contentId && that_present_contentId))
        return false;
      if (this.contentId != that.contentId)
        return false;
    }
    boolean this_present_title = this.isSetTitle();
    boolean that_present_title = that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title))
        return false;
      if (!this.title.equals(that.title))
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
    boolean this_present_downUrl = this.isSetDownUrl();
    boolean that_present_downUrl = that.isSetDownUrl();
    if (this_present_downUrl || that_present_downUrl) {
      if (!(this_present_downUrl && that_present_downUrl))
        return false;
      if (!this.downUrl.equals(that.downUrl))
        return false;
    }
    boolean this_present_desc = this.isSetDesc();
    boolean that_present_desc = that.isSetDesc();
    if (this_present_desc || that_present_desc) {
      if (!(this_present_desc && that_present_desc))
        return false;
      if (!this.desc.equals(that.desc))
        return false;
    }
    boolean this_present_contentHead = this.isSetContentHead();
    boolean that_present_contentHead = that.isSetContentHead();
    if (this_present_contentHead || that_present_contentHead) {
      if (!(this_present_contentHead && that_present_contentHead))
        return false;
      if (!this.contentHead.equals(that.contentHead))
        return false;
    }
    boolean this_present_createTime = true;
    boolean that_present_createTime = true;
    if (this_present_createTime || that_present_createTime) {
      if (!(this_present_createTime && that_present_createTime))
        return false;
      if (this.createTime != that.createTime)
        return false;
    }
    boolean this_present_langType = this.isSetLangType();
    boolean that_present_langType = that.isSetLangType();
    if (this_present_langType || that_present_langType) {
      if (!(this_present_langType && that_present_langType))
        return false;
      if (!this.langType.equals(that.langType))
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
    boolean this_present_operatorName = this.isSetOperatorName();
    boolean that_present_operatorName = that.isSetOperatorName();
    if (this_present_operatorName || that_present_operatorName) {
      if (!(this_present_operatorName && that_present_operatorName))
        return false;
      if (!this.operatorName.equals(that.operatorName))
        return false;
    }
    boolean this_present_totalLines = true;
    boolean that_present_totalLines = true;
    if (this_present_totalLines || that_present_totalLines) {
      if (!(this_present_totalLines && that_present_totalLines))
        return false;
      if (this.totalLines != that.totalLines)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (contentId ^ (contentId >>> 32));
    hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
    if (isSetTitle())
      hashCode = hashCode * 8191 + title.hashCode();
    hashCode = hashCode * 8191 + size;
    hashCode = hashCode * 8191 + ((isSetDownUrl()) ? 131071 : 524287);
    if (isSetDownUrl())
      hashCode = hashCode * 8191 + downUrl.hashCode();
    hashCode = hashCode * 8191 + ((isSetDesc()) ? 131071 : 524287);
    if (isSetDesc())
      hashCode = hashCode * 8191 + desc.hashCode();
    hashCode = hashCode * 8191 + ((isSetContentHead()) ? 131071 : 524287);
    if (isSetContentHead())
      hashCode = hashCode * 8191 + contentHead.hashCode();
    hashCode = hashCode * 8191 + (int) (createTime ^ (createTime >>> 32));
    hashCode = hashCode * 8191 + ((isSetLangType()) ? 131071 : 524287);
    if (isSetLangType())
      hashCode = hashCode * 8191 + langType.hashCode();
    hashCode = hashCode * 8191 + operatorid;
    hashCode = hashCode * 8191 + ((isSetOperatorName()) ? 131071 : 524287);
    if (isSetOperatorName())
      hashCode = hashCode * 8191 + operatorName.hashCode();
    hashCode = hashCode * 8191 + totalLines;
    return hashCode;
  }
  @Override
  public int compareTo(CodeCreateContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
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
    lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitle()) {
      lastComparison = TBaseHelper.compareTo(this.title, other.title);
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
    lastComparison = Boolean.valueOf(isSetDownUrl()).compareTo(other.isSetDownUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDownUrl()) {
      lastComparison = TBaseHelper.compareTo(this.downUrl, other.downUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDesc()).compareTo(other.isSetDesc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDesc()) {
      lastComparison = TBaseHelper.compareTo(this.desc, other.desc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContentHead()).compareTo(other.isSetContentHead());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContentHead()) {
      lastComparison = TBaseHelper.compareTo(this.contentHead, other.contentHead);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCreateTime()).compareTo(other.isSetCreateTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreateTime()) {
      lastComparison = TBaseHelper.compareTo(this.createTime, other.createTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLangType()).compareTo(other.isSetLangType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLangType()) {
      lastComparison = TBaseHelper.compareTo(this.langType, other.langType);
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
    lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(other.isSetOperatorName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperatorName()) {
      lastComparison = TBaseHelper.compareTo(this.operatorName, other.operatorName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotalLines()).compareTo(other.isSetTotalLines());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotalLines()) {
      lastComparison = TBaseHelper.compareTo(this.totalLines, other.totalLines);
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
    StringBuilder sb = new StringBuilder("CodeCreateContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("contentId:");
    sb.append(this.contentId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("size:");
    sb.append(this.size);
    first = false;
    if (!first) sb.append(", ");
    sb.append("downUrl:");
    if (this.downUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.downUrl);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("desc:");
    if (this.desc == null) {
      sb.append("null");
    } else {
      sb.append(this.desc);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("contentHead:");
    if (this.contentHead == null) {
      sb.append("null");
    } else {
      sb.append(this.contentHead);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("createTime:");
    sb.append(this.createTime);
    first = false;
    if (!first) sb.append(", ");
    sb.append("langType:");
    if (this.langType == null) {
      sb.append("null");
    } else {
      sb.append(this.langType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("operatorid:");
    sb.append(this.operatorid);
    first = false;
    if (!first) sb.append(", ");
    sb.append("operatorName:");
    if (this.operatorName == null) {
      sb.append("null");
    } else {
      sb.append(this.operatorName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("totalLines:");
    sb.append(this.totalLines);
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
  private static class CodeCreateContentStandardSchemeFactory implements SchemeFactory {
    public CodeCreateContentStandardScheme getScheme() {
      return new CodeCreateContentStandardScheme();
    }
  }
  private static class CodeCreateContentStandardScheme extends StandardScheme<CodeCreateContent> {
    public void read(TProtocol iprot, CodeCreateContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CONTENT_ID
            if (schemeField.type == TType.I64) {
              struct.contentId = iprot.readI64();
              struct.setContentIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TITLE
            if (schemeField.type == TType.STRING) {
              struct.title = iprot.readString();
              struct.setTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SIZE
            if (schemeField.type == TType.I32) {
              struct.size = iprot.readI32();
              struct.setSizeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DOWN_URL
            if (schemeField.type == TType.STRING) {
              struct.downUrl = iprot.readString();
              struct.setDownUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DESC
            if (schemeField.type == TType.STRING) {
              struct.desc = iprot.readString();
              struct.setDescIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CONTENT_HEAD
            if (schemeField.type == TType.STRING) {
              struct.contentHead = iprot.readString();
              struct.setContentHeadIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // CREATE_TIME
            if (schemeField.type == TType.I64) {
              struct.createTime = iprot.readI64();
              struct.setCreateTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // LANG_TYPE
            if (schemeField.type == TType.STRING) {
              struct.langType = iprot.readString();
              struct.setLangTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // OPERATORID
            if (schemeField.type == TType.I32) {
              struct.operatorid = iprot.readI32();
              struct.setOperatoridIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // OPERATOR_NAME
            if (schemeField.type == TType.STRING) {
              struct.operatorName = iprot.readString();
              struct.setOperatorNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // TOTAL_LINES
            if (schemeField.type == TType.I32) {
              struct.totalLines = iprot.readI32();
              struct.setTotalLinesIsSet(true);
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
    public void write(TProtocol oprot, CodeCreateContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(CONTENT_ID_FIELD_DESC);
      oprot.writeI64(struct.contentId);
      oprot.writeFieldEnd();
      if (struct.title != null) {
        oprot.writeFieldBegin(TITLE_FIELD_DESC);
        oprot.writeString(struct.title);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(SIZE_FIELD_DESC);
      oprot.writeI32(struct.size);
      oprot.writeFieldEnd();
      if (struct.downUrl != null) {
        oprot.writeFieldBegin(DOWN_URL_FIELD_DESC);
        oprot.writeString(struct.downUrl);
        oprot.writeFieldEnd();
      }
      if (struct.desc != null) {
        oprot.writeFieldBegin(DESC_FIELD_DESC);
        oprot.writeString(struct.desc);
        oprot.writeFieldEnd();
      }
      if (struct.contentHead != null) {
        oprot.writeFieldBegin(CONTENT_HEAD_FIELD_DESC);
        oprot.writeString(struct.contentHead);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(CREATE_TIME_FIELD_DESC);
      oprot.writeI64(struct.createTime);
      oprot.writeFieldEnd();
      if (struct.langType != null) {
        oprot.writeFieldBegin(LANG_TYPE_FIELD_DESC);
        oprot.writeString(struct.langType);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(OPERATORID_FIELD_DESC);
      oprot.writeI32(struct.operatorid);
      oprot.writeFieldEnd();
      if (struct.operatorName != null) {
        oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
        oprot.writeString(struct.operatorName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(TOTAL_LINES_FIELD_DESC);
      oprot.writeI32(struct.totalLines);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class CodeCreateContentTupleSchemeFactory implements SchemeFactory {
    public CodeCreateContentTupleScheme getScheme() {
      return new CodeCreateContentTupleScheme();
    }
  }
  private static class CodeCreateContentTupleScheme extends TupleScheme<CodeCreateContent> {
    @Override
    public void write(TProtocol prot, CodeCreateContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetContentId()) {
        optionals.set(0);
      }
      if (struct.isSetTitle()) {
        optionals.set(1);
      }
      if (struct.isSetSize()) {
        optionals.set(2);
      }
      if (struct.isSetDownUrl()) {
        optionals.set(3);
      }
      if (struct.isSetDesc()) {
        optionals.set(4);
      }
      if (struct.isSetContentHead()) {
        optionals.set(5);
      }
      if (struct.isSetCreateTime()) {
        optionals.set(6);
      }
      if (struct.isSetLangType()) {
        optionals.set(7);
      }
      if (struct.isSetOperatorid()) {
        optionals.set(8);
      }
      if (struct.isSetOperatorName()) {
        optionals.set(9);
      }
      if (struct.isSetTotalLines()) {
        optionals.set(10);
      }
      oprot.writeBitSet(optionals, 11);
      if (struct.isSetContentId()) {
        oprot.writeI64(struct.contentId);
      }
      if (struct.isSetTitle()) {
        oprot.writeString(struct.title);
      }
      if (struct.isSetSize()) {
        oprot.writeI32(struct.size);
      }
      if (struct.isSetDownUrl()) {
        oprot.writeString(struct.downUrl);
      }
      if (struct.isSetDesc()) {
        oprot.writeString(struct.desc);
      }
      if (struct.isSetContentHead()) {
        oprot.writeString(struct.contentHead);
      }
      if (struct.isSetCreateTime()) {
        oprot.writeI64(struct.createTime);
      }
      if (struct.isSetLangType()) {
        oprot.writeString(struct.langType);
      }
      if (struct.isSetOperatorid()) {
        oprot.writeI32(struct.operatorid);
      }
      if (struct.isSetOperatorName()) {
        oprot.writeString(struct.operatorName);
      }
      if (struct.isSetTotalLines()) {
        oprot.writeI32(struct.totalLines);
      }
    }
    @Override
    public void read(TProtocol prot, CodeCreateContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(11);
      if (incoming.get(0)) {
        struct.contentId = iprot.readI64();
        struct.setContentIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.title = iprot.readString();
        struct.setTitleIsSet(true);
      }
      if (incoming.get(2)) {
        struct.size = iprot.readI32();
        struct.setSizeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.downUrl = iprot.readString();
        struct.setDownUrlIsSet(true);
      }
      if (incoming.get(4)) {
        struct.desc = iprot.readString();
        struct.setDescIsSet(true);
      }
      if (incoming.get(5)) {
        struct.contentHead = iprot.readString();
        struct.setContentHeadIsSet(true);
      }
      if (incoming.get(6)) {
        struct.createTime = iprot.readI64();
        struct.setCreateTimeIsSet(true);
      }
      if (incoming.get(7)) {
        struct.langType = iprot.readString();
        struct.setLangTypeIsSet(true);
      }
      if (incoming.get(8)) {
        struct.operatorid = iprot.readI32();
        struct.setOperatoridIsSet(true);
      }
      if (incoming.get(9)) {
        struct.operatorName = iprot.readString();
        struct.setOperatorNameIsSet(true);
      }
      if (incoming.get(10)) {
        struct.totalLines = iprot.readI32();
        struct.setTotalLinesIsSet(true);
      }
    }
  }
}