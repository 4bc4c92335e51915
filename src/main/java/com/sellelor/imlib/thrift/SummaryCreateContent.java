/*
 * Defines a Thrift struct with five numbered fields: a required i32 operatorid, a required string
 * summary_name, and an optional string, i32 and i64. It carries them through the Thrift runtime in
 * two wire layouts, a tagged field-by-field standard scheme and a compact positional tuple scheme.
 * The `read` and `write` methods look up the layout in a static map using the class the protocol
 * reports from getScheme(). Presence of the three primitive fields is tracked as bits in one byte,
 * while the two strings count as present when non-null. Equality, hashing, ordering and both
 * encoders all consult that presence state. Java serialization is routed through the same Thrift
 * encoding.
 */
package com.sellelor.imlib.thrift;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Instances are mutable and not synchronized, because every field is public and each setter
 * changes it in place. Java serialization does not write the fields directly; it goes through the
 * private writeObject and readObject hooks near the end.
 */
public class SummaryCreateContent implements TBase<SummaryCreateContent, SummaryCreateContent._Fields>, java.io.Serializable, Cloneable, Comparable<SummaryCreateContent> {
  /**
   * The struct name passed to writeStructBegin by the standard scheme, so only the name is carried
   * here.
   */
  private static final TStruct STRUCT_DESC = new TStruct("SummaryCreateContent");

  // field type codes: 8 = i32, 10 = i64, 11 = string
  private static final TField OPERATORID_FIELD_DESC = new TField("operatorid", (byte)8, (short)1);
  private static final TField SUMMARY_NAME_FIELD_DESC = new TField("summary_name", (byte)11, (short)2);
  private static final TField DOWN_URL_FIELD_DESC = new TField("down_url", (byte)11, (short)3);
  private static final TField SIZE_FIELD_DESC = new TField("size", (byte)8, (short)4);
  private static final TField CONTENT_ID_FIELD_DESC = new TField("contentId", (byte)10, (short)5);

  /**
   * Holds one factory per scheme class. Both entries are filled by the static block below. read
   * and write fetch a new scheme object from the matching factory on each call.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();

  /**
   * Because operatorid and the other primitives cannot be null, whether they were assigned is
   * recorded in __isset_bitfield. A value of 0 alone cannot tell "unset" from "set to zero".
   */
  public int operatorid; // required
  public String summary_name; // required
  /**
   * For both string fields, set means non-null, so assigning null is the same as unsetting.
   */
  public String down_url; // optional
  /**
   * Only written or compared when bit 1 of __isset_bitfield is on. Otherwise the stored int is
   * ignored by the encoders and by equals.
   */
  public int size; // optional
  public long contentId; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * These ids must agree with the case labels in findByThriftId and in the standard scheme's
     * read switch. A mismatch would make a field decode as unknown and be skipped.
     */
    OPERATORID((short)1, "operatorid"),
    SUMMARY_NAME((short)2, "summary_name"),
    DOWN_URL((short)3, "down_url"),
    SIZE((short)4, "size"),
    CONTENT_ID((short)5, "contentId");

    /**
     * Maps the wire name, not the Java constant name, to the constant. For example, "contentId"
     * finds CONTENT_ID but "CONTENT_ID" finds nothing.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Runs once when the enum class initializes, after all five constants exist, so every name
      // is registered before findByName can be called.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Returns null for any id outside 1..5. Callers such as fieldForId therefore have to handle
      // null when they meet an unknown id.
      switch(fieldId) {
        case 1: // OPERATORID
          return OPERATORID;
        case 2: // SUMMARY_NAME
          return SUMMARY_NAME;
        case 3: // DOWN_URL
          return DOWN_URL;
        case 4: // SIZE
          return SIZE;
        case 5: // CONTENT_ID
          return CONTENT_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the null case of findByThriftId into an exception. For example, id 9 gives
      // IllegalArgumentException "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // The lookup is an exact, case-sensitive string match, and a null name simply returns null
      // from the HashMap.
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

  // isset id assignments
  private static final int __OPERATORID_ISSET_ID = 0;
  /**
   * The bit indexes are positions inside __isset_bitfield: 0 for operatorid, 1 for size and 2 for
   * contentId. The strings need no bits.
   */
  private static final int __SIZE_ISSET_ID = 1;
  private static final int __CONTENTID_ISSET_ID = 2;

  /**
   * If operatorid and contentId are set but size is not, the byte holds binary 101, which is 5.
   * The copy constructor copies this byte whole, so presence travels with the values.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields[] optionals = {_Fields.DOWN_URL,_Fields.SIZE,_Fields.CONTENT_ID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // Registering under StandardScheme.class and TupleScheme.class lets read and write find a
    // factory for protocols that report either class. Any other reported class would give a null
    // factory.
    schemes.put(StandardScheme.class, new SummaryCreateContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SummaryCreateContentTupleSchemeFactory());

    // requirement codes: 1 = required, 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OPERATORID, new FieldMetaData("operatorid", (byte)1, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.SUMMARY_NAME, new FieldMetaData("summary_name", (byte)1, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DOWN_URL, new FieldMetaData("down_url", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.SIZE, new FieldMetaData("size", (byte)2, 
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.CONTENT_ID, new FieldMetaData("contentId", (byte)2, 
        new FieldValueMetaData((byte)10)));
    // The map is wrapped read-only before it is published. It is then registered with
    // FieldMetaData, so that generic Thrift code can look up this struct's field names,
    // requirements and types by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SummaryCreateContent.class, metaDataMap);
  }

  public SummaryCreateContent() {
  }

  /**
   * Sets the operatorid presence bit explicitly. summary_name becomes present only if the argument
   * is non-null, so passing null here still fails validate later.
   */
  public SummaryCreateContent(
    int operatorid,
    String summary_name) {
    this();
    this.operatorid = operatorid;
    setOperatoridIsSet(true);
    this.summary_name = summary_name;
  }

  /**
   * Performs a deep copy on <TStruct>other</TStruct>.
   */
  public SummaryCreateContent(SummaryCreateContent other) {
    // Copying the bitfield first carries over presence for all three primitives at once. The
    // primitive values are then copied unconditionally, since their presence is already decided by
    // that byte.
    __isset_bitfield = other.__isset_bitfield;
    this.operatorid = other.operatorid;
    if (other.isSetSummary_name()) {
      this.summary_name = other.summary_name;
    }
    if (other.isSetDown_url()) {
      this.down_url = other.down_url;
    }
    // size and contentId are copied even when their bits are off; the copied bits keep them
    // treated as absent.
    this.size = other.size;
    this.contentId = other.contentId;
  }

  public SummaryCreateContent deepCopy() {
    return new SummaryCreateContent(this);
  }

  /**
   * Returns every field to its unset state: bits cleared, primitives zeroed and strings nulled.
   * After this, validate throws until summary_name is assigned again.
   */
  public void clear() {
    setOperatoridIsSet(false);
    this.operatorid = 0;
    this.summary_name = null;
    this.down_url = null;
    setSizeIsSet(false);
    this.size = 0;
    setContentIdIsSet(false);
    this.contentId = 0;
  }

  public int getOperatorid() {
    return this.operatorid;
  }

  public SummaryCreateContent setOperatorid(int operatorid) {
    this.operatorid = operatorid;
    setOperatoridIsSet(true);
    return this;
  }

  public void unsetOperatorid() {
    // Only the flag is cleared; the old int stays in operatorid. It is still written by the
    // standard scheme, which writes operatorid without checking the flag.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __OPERATORID_ISSET_ID);
  }

  /** Returns true if field operatorid is set (has been assigned a value) and false otherwise */
  public boolean isSetOperatorid() {
    return EncodingUtils.testBit(__isset_bitfield, __OPERATORID_ISSET_ID);
  }

  public void setOperatoridIsSet(boolean value) {
    // EncodingUtils.setBit sets or clears one bit depending on value and returns the new byte,
    // which must be stored back because bytes are passed by value.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __OPERATORID_ISSET_ID, value);
  }

  public String getSummary_name() {
    return this.summary_name;
  }

  public SummaryCreateContent setSummary_name(String summary_name) {
    this.summary_name = summary_name;
    return this;
  }

  public void unsetSummary_name() {
    this.summary_name = null;
  }

  /** Returns true if field summary_name is set (has been assigned a value) and false otherwise */
  public boolean isSetSummary_name() {
    // Presence is derived from nullness rather than a bit, so isSetSummary_name and
    // getSummary_name can never disagree.
    return this.summary_name != null;
  }

  /**
   * Passing true does nothing here, because a string can only be marked present by giving it a
   * non-null value.
   */
  public void setSummary_nameIsSet(boolean value) {
    if (!value) {
      this.summary_name = null;
    }
  }

  public String getDown_url() {
    return this.down_url;
  }

  public SummaryCreateContent setDown_url(String down_url) {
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

  public int getSize() {
    return this.size;
  }

  public SummaryCreateContent setSize(int size) {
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

  public long getContentId() {
    return this.contentId;
  }

  public SummaryCreateContent setContentId(long contentId) {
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

  /**
   * A null value means unset for each field. Otherwise the value is cast to the field's boxed
   * type, so passing for example a Long for SIZE throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case OPERATORID:
      if (value == null) {
        unsetOperatorid();
      } else {
        setOperatorid((Integer)value);
      }
      break;

    case SUMMARY_NAME:
      if (value == null) {
        unsetSummary_name();
      } else {
        setSummary_name((String)value);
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
        setSize((Integer)value);
      }
      break;

    case CONTENT_ID:
      if (value == null) {
        unsetContentId();
      } else {
        setContentId((Long)value);
      }
      break;

    }
  }

  /**
   * Primitives are boxed and returned whatever their presence, so an unset size yields 0 rather
   * than null. Only the string fields return null when unset.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case OPERATORID:
      return getOperatorid();

    case SUMMARY_NAME:
      return getSummary_name();

    case DOWN_URL:
      return getDown_url();

    case SIZE:
      return getSize();

    case CONTENT_ID:
      return getContentId();

    }
    // Reached only if a new constant were added to _Fields without a case here; every current
    // constant returns above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly, since a switch on a null enum would otherwise fail with a less
    // descriptive NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case OPERATORID:
      return isSetOperatorid();
    case SUMMARY_NAME:
      return isSetSummary_name();
    case DOWN_URL:
      return isSetDown_url();
    case SIZE:
      return isSetSize();
    case CONTENT_ID:
      return isSetContentId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SummaryCreateContent)
      return this.equals((SummaryCreateContent)that);
    return false;
  }

  /**
   * Compares field by field. A field must be either absent on both sides or present on both with
   * equal values. operatorid is treated as always present, so its raw int is compared even when
   * its bit is off.
   */
  public boolean equals(SummaryCreateContent that) {
    if (that == null)
      return false;

    boolean this_present_operatorid = true;
    boolean that_present_operatorid = true;
    // Both flags are constant true, so this block always compares the two ints directly.
    if (this_present_operatorid || that_present_operatorid) {
      if (!(this_present_operatorid && that_present_operatorid))
        return false;
      if (this.operatorid != that.operatorid)
        return false;
    }

    boolean this_present_summary_name = true && this.isSetSummary_name();
    boolean that_present_summary_name = true && that.isSetSummary_name();
    if (this_present_summary_name || that_present_summary_name) {
      if (!(this_present_summary_name && that_present_summary_name))
        return false;
      // Safe to dereference because reaching here means both summary_name values are non-null.
      if (!this.summary_name.equals(that.summary_name))
        return false;
    }

    boolean this_present_down_url = true && this.isSetDown_url();
    boolean that_present_down_url = true && that.isSetDown_url();
    if (this_present_down_url || that_present_down_url) {
      if (!(this_present_down_url && that_present_down_url))
        return false;
      if (!this.down_url.equals(that.down_url))
        return false;
    }

    boolean this_present_size = true && this.isSetSize();
    boolean that_present_size = true && that.isSetSize();
    if (this_present_size || that_present_size) {
      if (!(this_present_size && that_present_size))
        return false;
      if (this.size != that.size)
        return false;
    }

    boolean this_present_contentId = true && this.isSetContentId();
    boolean that_present_contentId = true && that.isSetContentId();
    if (this_present_contentId || that_present_contentId) {
      if (!(this_present_contentId && that_present_contentId))
        return false;
      if (this.contentId != that.contentId)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags, each followed by the value when present, and hashes it. For
    // operatorid=7 and summary_name="a" with nothing else set, the list is [true, 7, true, "a",
    // false, false, false]. Objects that are equal under equals therefore produce the same list.
    List<Object> list = new ArrayList<Object>();

    boolean present_operatorid = true;
    list.add(present_operatorid);
    if (present_operatorid)
      list.add(operatorid);

    boolean present_summary_name = true && (isSetSummary_name());
    list.add(present_summary_name);
    if (present_summary_name)
      list.add(summary_name);

    boolean present_down_url = true && (isSetDown_url());
    list.add(present_down_url);
    if (present_down_url)
      list.add(down_url);

    boolean present_size = true && (isSetSize());
    list.add(present_size);
    if (present_size)
      list.add(size);

    boolean present_contentId = true && (isSetContentId());
    list.add(present_contentId);
    if (present_contentId)
      list.add(contentId);

    return list.hashCode();
  }

  @Override
  public int compareTo(SummaryCreateContent other) {
    // Objects of another runtime class are ordered by class name, so a subclass instance is not
    // compared field by field.
    if (!SummaryCreateContent.class.equals(other.getClass())) {
      return SummaryCreateContent.class.getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so for each field an instance without it sorts
    // before one that has it. Values are compared only when both sides hold the field, and the
    // first difference in id order decides.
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
    lastComparison = Boolean.valueOf(isSetSummary_name()).compareTo(other.isSetSummary_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSummary_name()) {
      lastComparison = TBaseHelper.compareTo(this.summary_name, other.summary_name);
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
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Dispatch depends on iprot.getScheme(); a protocol reporting a class not registered in
    // schemes would find no factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // operatorid and summary_name are always printed, the latter as "null" when absent. The three
    // optional fields appear only when present. For example, a struct with operatorid=3 and only
    // size=10 besides prints "SummaryCreateContent(operatorid:3, summary_name:null, size:10)".
    StringBuilder sb = new StringBuilder("SummaryCreateContent(");
    boolean first = true;

    sb.append("operatorid:");
    sb.append(this.operatorid);
    first = false;
    // first was just set to false, so this separator is always appended.
    if (!first) sb.append(", ");
    sb.append("summary_name:");
    if (this.summary_name == null) {
      sb.append("null");
    } else {
      sb.append(this.summary_name);
    }
    first = false;
    // Every optional field is printed with a leading ", ", because first is already false after
    // the two required fields.
    if (isSetDown_url()) {
      if (!first) sb.append(", ");
      sb.append("down_url:");
      if (this.down_url == null) {
        sb.append("null");
      } else {
        sb.append(this.down_url);
      }
      first = false;
    }
    if (isSetSize()) {
      if (!first) sb.append(", ");
      sb.append("size:");
      sb.append(this.size);
      first = false;
    }
    if (isSetContentId()) {
      if (!first) sb.append(", ");
      sb.append("contentId:");
      sb.append(this.contentId);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only summary_name can be checked here, since operatorid is a primitive with no null state. Its
   * presence is checked instead in the standard scheme's read via the isset bit.
   */
  public void validate() throws TException {
    // check for required fields
    if (summary_name == null) {
      throw new TProtocolException("Required field 'summary_name' was not present! Struct: " + toString());
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // TCompactProtocol does not override getScheme, so the Java serialization stream gets the
      // standard tagged layout through write.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so reset the isset flags here
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each getScheme call allocates a new scheme object, so schemes hold no state between reads or
   * writes.
   */
  private static class SummaryCreateContentStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public SummaryCreateContentStandardScheme getScheme() {
      return new SummaryCreateContentStandardScheme();
    }
  }

  /**
   * Uses the tagged layout, where each field carries its id and type code, so fields may arrive in
   * any order and unknown ones can be skipped.
   */
  private static class SummaryCreateContentStandardScheme extends StandardScheme<SummaryCreateContent> {

    @Override
    public void read(TProtocol iprot, SummaryCreateContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads one field header per loop pass. The stop marker written by writeFieldStop has type
        // 0 and ends the loop.
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        // A known id whose type code differs from the expected one is skipped, not rejected. For
        // example, id 4 arriving as a string leaves size unset. Fields absent from the input keep
        // whatever the struct already held, because nothing is reset before the loop.
        switch (schemeField.id) {
          case 1: // OPERATORID
            if (schemeField.type == 8) {
              struct.operatorid = iprot.readI32();
              struct.setOperatoridIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SUMMARY_NAME
            if (schemeField.type == 11) {
              struct.summary_name = iprot.readString();
              struct.setSummary_nameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DOWN_URL
            if (schemeField.type == 11) {
              struct.down_url = iprot.readString();
              struct.setDown_urlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SIZE
            if (schemeField.type == 8) {
              struct.size = iprot.readI32();
              struct.setSizeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CONTENT_ID
            if (schemeField.type == 10) {
              struct.contentId = iprot.readI64();
              struct.setContentIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by type, so input from a struct with extra fields still
            // reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetOperatorid()) {
        // Reached when no id 1 with type 8 was read into this struct, including when the id
        // arrived with the wrong type and was skipped.
        throw new TProtocolException("Required field 'operatorid' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the whole struct is consumed, so a missing summary_name is reported only once
      // the input has been fully read.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, SummaryCreateContent struct) throws TException {
      // Validating before writeStructBegin means a null summary_name throws before any bytes reach
      // the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // operatorid is written without checking its bit, so an unset operatorid goes out as its
      // current int value, 0 after clear.
      oprot.writeFieldBegin(OPERATORID_FIELD_DESC);
      oprot.writeI32(struct.operatorid);
      oprot.writeFieldEnd();
      if (struct.summary_name != null) {
        oprot.writeFieldBegin(SUMMARY_NAME_FIELD_DESC);
        oprot.writeString(struct.summary_name);
        oprot.writeFieldEnd();
      }
      if (struct.down_url != null) {
        // The inner check repeats the outer one, since isSetDown_url is itself the non-null test;
        // the field is written once when non-null.
        if (struct.isSetDown_url()) {
          oprot.writeFieldBegin(DOWN_URL_FIELD_DESC);
          oprot.writeString(struct.down_url);
          oprot.writeFieldEnd();
        }
      }
      // Primitive optionals are written only when their bit is on, so a size of 0 that was never
      // set produces no field.
      if (struct.isSetSize()) {
        oprot.writeFieldBegin(SIZE_FIELD_DESC);
        oprot.writeI32(struct.size);
        oprot.writeFieldEnd();
      }
      if (struct.isSetContentId()) {
        oprot.writeFieldBegin(CONTENT_ID_FIELD_DESC);
        oprot.writeI64(struct.contentId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SummaryCreateContentTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public SummaryCreateContentTupleScheme getScheme() {
      return new SummaryCreateContentTupleScheme();
    }
  }

  private static class SummaryCreateContentTupleScheme extends TupleScheme<SummaryCreateContent> {

    @Override
    public void write(TProtocol prot, SummaryCreateContent struct) throws TException {
      // The cast limits this scheme to TTupleProtocol; any other protocol type throws
      // ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The required fields come first in a fixed order with no headers, so reader and writer must
      // agree on this exact order.
      oprot.writeI32(struct.operatorid);
      oprot.writeString(struct.summary_name);
      // Bit 0 is down_url, bit 1 is size and bit 2 is contentId. If only size and contentId are
      // present, bits 1 and 2 are set and just those two values follow.
      BitSet optionals = new BitSet();
      if (struct.isSetDown_url()) {
        optionals.set(0);
      }
      if (struct.isSetSize()) {
        optionals.set(1);
      }
      if (struct.isSetContentId()) {
        optionals.set(2);
      }
      // Writes exactly 3 bits, matching the readBitSet(3) in read; changing one count without the
      // other would misalign every following value.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetDown_url()) {
        oprot.writeString(struct.down_url);
      }
      if (struct.isSetSize()) {
        oprot.writeI32(struct.size);
      }
      if (struct.isSetContentId()) {
        oprot.writeI64(struct.contentId);
      }
    }

    @Override
    public void read(TProtocol prot, SummaryCreateContent struct) throws TException {
      // The cast requires prot to be an org.apache.thrift.protocol.TTupleProtocol, otherwise it throws
      // ClassCastException. Both required fields are taken as present without any check, since
      // this layout always carries them.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      struct.operatorid = iprot.readI32();
      struct.setOperatoridIsSet(true);
      struct.summary_name = iprot.readString();
      // For a string, marking it set with true changes nothing; the non-null value just read is
      // what makes it present.
      struct.setSummary_nameIsSet(true);
      // Must read the same 3-bit mask before any optional value, since the mask alone tells which
      // of the following values exist.
      BitSet incoming = iprot.readBitSet(3);
      // The optional values are read in bit order 0, 1, 2, the same order write emits them,
      // because they carry no ids.
      if (incoming.get(0)) {
        struct.down_url = iprot.readString();
        struct.setDown_urlIsSet(true);
      }
      if (incoming.get(1)) {
        struct.size = iprot.readI32();
        struct.setSizeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.contentId = iprot.readI64();
        struct.setContentIdIsSet(true);
      }
    }
  }

}
