/*
 * Holds a forwarded-message payload (a session-type byte, two JID structs, a list of long sequence
 * numbers, and optional title and describe strings) and moves it to and from Thrift protocols.
 * read and write look up a scheme by the protocol's scheme class. The standard scheme writes
 * tagged fields and skips unknown ones. The tuple scheme writes the fields by position, with a bit
 * set for the optional strings. Presence of the primitive srcSessionType is kept in a bit field,
 * while every object field counts as present when non-null. Java serialization goes through the
 * compact protocol and so through the standard scheme and its validation.
 */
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class MessageForwardContent implements TBase<MessageForwardContent, MessageForwardContent._Fields>, Serializable, Cloneable, Comparable<MessageForwardContent> {
  /**
   * Each field descriptor pairs the wire name with a Thrift type code (3 byte, 12 struct, 15 list,
   * 11 string) and the field id that the standard scheme writes as the tag.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MessageForwardContent");
  private static final TField SRC_SESSION_TYPE_FIELD_DESC = new TField("srcSessionType", (byte)3, (short)1);
  private static final TField SRC_FROM_FIELD_DESC = new TField("srcFrom", (byte)12, (short)2);
  private static final TField SRC_TO_FIELD_DESC = new TField("srcTo", (byte)12, (short)3);
  private static final TField SEQ_LIST_FIELD_DESC = new TField("seqList", (byte)15, (short)4);
  private static final TField TITLE_FIELD_DESC = new TField("title", (byte)11, (short)5);
  private static final TField DESCRIBE_FIELD_DESC = new TField("describe", (byte)11, (short)6);

  /**
   * Only the standard and tuple scheme classes are registered, so read and write only work with
   * protocols that report one of these two.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MessageForwardContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MessageForwardContentTupleSchemeFactory());
  }

  /**
   * A primitive cannot be null, so its presence is tracked by bit 0 of __isset_bitfield rather
   * than by a null check.
   */
  public byte srcSessionType; // required
  public JID srcFrom; // required
  public JID srcTo; // required
  /**
   * Null means unset; on the wire each element is an I64.
   */
  public List<Long> seqList; // required
  /**
   * The optional strings are left out of both encodings while null.
   */
  public String title; // optional
  public String describe; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SRC_SESSION_TYPE((short)1, "srcSessionType"),
    SRC_FROM((short)2, "srcFrom"),
    SRC_TO((short)3, "srcTo"),
    SEQ_LIST((short)4, "seqList"),
    TITLE((short)5, "title"),
    DESCRIBE((short)6, "describe");

    /**
     * Filled once in the static block from every constant, keyed by its field name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Returns null for ids outside 1 to 6. The standard scheme does not use this and switches on
      // the id directly.
      switch(fieldId) {
        case 1: // SRC_SESSION_TYPE
          return SRC_SESSION_TYPE;
        case 2: // SRC_FROM
          return SRC_FROM;
        case 3: // SRC_TO
          return SRC_TO;
        case 4: // SEQ_LIST
          return SEQ_LIST;
        case 5: // TITLE
          return TITLE;
        case 6: // DESCRIBE
          return DESCRIBE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, id 7 gives an IllegalArgumentException instead of a null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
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

  // isset id assignments
  private static final int __SRCSESSIONTYPE_ISSET_ID = 0;
  /**
   * Only bit 0 (srcSessionType) is used; the other fields are tracked by nullness.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.TITLE,_Fields.DESCRIBE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // The requirement byte is 1 for the four required fields and 2 for the two optional strings;
    // the value metadata repeats the wire type codes, and a list entry also carries its element
    // type, 10 for I64.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SRC_SESSION_TYPE, new FieldMetaData("srcSessionType", (byte)1, 
        new FieldValueMetaData((byte)3)));
    tmpMap.put(_Fields.SRC_FROM, new FieldMetaData("srcFrom", (byte)1, 
        new StructMetaData((byte)12, JID.class)));
    tmpMap.put(_Fields.SRC_TO, new FieldMetaData("srcTo", (byte)1, 
        new StructMetaData((byte)12, JID.class)));
    tmpMap.put(_Fields.SEQ_LIST, new FieldMetaData("seqList", (byte)1, 
        new ListMetaData((byte)15, 
            new FieldValueMetaData((byte)10))));
    tmpMap.put(_Fields.TITLE, new FieldMetaData("title", (byte)2, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DESCRIBE, new FieldMetaData("describe", (byte)2, 
        new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally with FieldMetaData when the class is initialized, so the metadata
    // can be looked up by struct class.
    FieldMetaData.addStructMetaDataMap(MessageForwardContent.class, metaDataMap);
  }

  /**
   * Leaves every field unset; both schemes fill an instance built this way.
   */
  public MessageForwardContent() {
  }

  /**
   * Marks the byte present, but stores the JIDs and the list by reference without copying them.
   */
  public MessageForwardContent(
    byte srcSessionType,
    JID srcFrom,
    JID srcTo,
    List<Long> seqList)
  {
    this();
    this.srcSessionType = srcSessionType;
    setSrcSessionTypeIsSet(true);
    this.srcFrom = srcFrom;
    this.srcTo = srcTo;
    this.seqList = seqList;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MessageForwardContent(MessageForwardContent other) {
    // Copying the bit field carries over the presence of srcSessionType. The JIDs are copied
    // through the JID copy constructor and the list into a new ArrayList, while the strings are
    // shared because they are immutable.
    __isset_bitfield = other.__isset_bitfield;
    this.srcSessionType = other.srcSessionType;
    if (other.isSetSrcFrom()) {
      this.srcFrom = new JID(other.srcFrom);
    }
    if (other.isSetSrcTo()) {
      this.srcTo = new JID(other.srcTo);
    }
    if (other.isSetSeqList()) {
      List<Long> seqListCopy = new ArrayList<Long>(other.seqList);
      this.seqList = seqListCopy;
    }
    if (other.isSetTitle()) {
      this.title = other.title;
    }
    if (other.isSetDescribe()) {
      this.describe = other.describe;
    }
  }

  @Override
  public MessageForwardContent deepCopy() {
    return new MessageForwardContent(this);
  }

  @Override
  public void clear() {
    // Clears the presence bit and zeroes the byte. Afterwards validate fails, because the required
    // object fields are null.
    setSrcSessionTypeIsSet(false);
    this.srcSessionType = 0;
    this.srcFrom = null;
    this.srcTo = null;
    this.seqList = null;
    this.title = null;
    this.describe = null;
  }

  public byte getSrcSessionType() {
    return this.srcSessionType;
  }

  /**
   * Returns this so that setters can be chained.
   */
  public MessageForwardContent setSrcSessionType(byte srcSessionType) {
    this.srcSessionType = srcSessionType;
    setSrcSessionTypeIsSet(true);
    return this;
  }

  public void unsetSrcSessionType() {
    // Only the flag is cleared; srcSessionType keeps its old value, and the getter still returns
    // it.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SRCSESSIONTYPE_ISSET_ID);
  }

  /** Returns true if field srcSessionType is set (has been assigned a value) and false otherwise */
  public boolean isSetSrcSessionType() {
    return EncodingUtils.testBit(__isset_bitfield, __SRCSESSIONTYPE_ISSET_ID);
  }

  public void setSrcSessionTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SRCSESSIONTYPE_ISSET_ID, value);
  }

  public JID getSrcFrom() {
    return this.srcFrom;
  }

  public MessageForwardContent setSrcFrom(JID srcFrom) {
    this.srcFrom = srcFrom;
    return this;
  }

  public void unsetSrcFrom() {
    this.srcFrom = null;
  }

  /** Returns true if field srcFrom is set (has been assigned a value) and false otherwise */
  public boolean isSetSrcFrom() {
    return this.srcFrom != null;
  }

  /**
   * Passing true does nothing here, because presence follows from assigning a non-null value; the
   * same holds for the other object fields.
   */
  public void setSrcFromIsSet(boolean value) {
    if (!value) {
      this.srcFrom = null;
    }
  }

  public JID getSrcTo() {
    return this.srcTo;
  }

  public MessageForwardContent setSrcTo(JID srcTo) {
    this.srcTo = srcTo;
    return this;
  }

  public void unsetSrcTo() {
    this.srcTo = null;
  }

  /** Returns true if field srcTo is set (has been assigned a value) and false otherwise */
  public boolean isSetSrcTo() {
    return this.srcTo != null;
  }

  public void setSrcToIsSet(boolean value) {
    if (!value) {
      this.srcTo = null;
    }
  }

  public int getSeqListSize() {
    // Reports 0 both for an unset list and for an empty one.
    return (this.seqList == null) ? 0 : this.seqList.size();
  }

  public Iterator<Long> getSeqListIterator() {
    // Returns null, not an empty iterator, when the list is unset.
    return (this.seqList == null) ? null : this.seqList.iterator();
  }

  public void addToSeqList(long elem) {
    // Creates the list on first use, so adding to an unset struct makes seqList present.
    if (this.seqList == null) {
      this.seqList = new ArrayList<Long>();
    }
    this.seqList.add(elem);
  }

  public List<Long> getSeqList() {
    return this.seqList;
  }

  public MessageForwardContent setSeqList(List<Long> seqList) {
    // Stores the caller's list itself, so later changes to it show up in this struct.
    this.seqList = seqList;
    return this;
  }

  public void unsetSeqList() {
    this.seqList = null;
  }

  /** Returns true if field seqList is set (has been assigned a value) and false otherwise */
  public boolean isSetSeqList() {
    return this.seqList != null;
  }

  public void setSeqListIsSet(boolean value) {
    if (!value) {
      this.seqList = null;
    }
  }

  public String getTitle() {
    return this.title;
  }

  public MessageForwardContent setTitle(String title) {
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

  public String getDescribe() {
    return this.describe;
  }

  public MessageForwardContent setDescribe(String describe) {
    this.describe = describe;
    return this;
  }

  public void unsetDescribe() {
    this.describe = null;
  }

  /** Returns true if field describe is set (has been assigned a value) and false otherwise */
  public boolean isSetDescribe() {
    return this.describe != null;
  }

  public void setDescribeIsSet(boolean value) {
    if (!value) {
      this.describe = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field. Otherwise the value is cast to the field's type, so a wrong
    // type throws ClassCastException; for SRC_SESSION_TYPE it must be a Byte.
    switch (field) {
    case SRC_SESSION_TYPE:
      if (value == null) {
        unsetSrcSessionType();
      } else {
        setSrcSessionType((Byte)value);
      }
      break;

    case SRC_FROM:
      if (value == null) {
        unsetSrcFrom();
      } else {
        setSrcFrom((JID)value);
      }
      break;

    case SRC_TO:
      if (value == null) {
        unsetSrcTo();
      } else {
        setSrcTo((JID)value);
      }
      break;

    case SEQ_LIST:
      if (value == null) {
        unsetSeqList();
      } else {
        setSeqList((List<Long>)value);
      }
      break;

    case TITLE:
      if (value == null) {
        unsetTitle();
      } else {
        setTitle((String)value);
      }
      break;

    case DESCRIBE:
      if (value == null) {
        unsetDescribe();
      } else {
        setDescribe((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    // The byte comes back boxed as a Byte. A null field makes the switch itself throw
    // NullPointerException before the trailing IllegalStateException.
    switch (field) {
    case SRC_SESSION_TYPE:
      return getSrcSessionType();

    case SRC_FROM:
      return getSrcFrom();

    case SRC_TO:
      return getSrcTo();

    case SEQ_LIST:
      return getSeqList();

    case TITLE:
      return getTitle();

    case DESCRIBE:
      return getDescribe();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected explicitly here, before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SRC_SESSION_TYPE:
      return isSetSrcSessionType();
    case SRC_FROM:
      return isSetSrcFrom();
    case SRC_TO:
      return isSetSrcTo();
    case SEQ_LIST:
      return isSetSeqList();
    case TITLE:
      return isSetTitle();
    case DESCRIBE:
      return isSetDescribe();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MessageForwardContent)
      return this.equals((MessageForwardContent)that);
    return false;
  }

  public boolean equals(MessageForwardContent that) {
    if (that == null)
      return false;

    // srcSessionType is always compared by value; its presence bit is ignored here.
    boolean this_present_srcSessionType = true;
    boolean that_present_srcSessionType = true;
    if (this_present_srcSessionType || that_present_srcSessionType) {
      if (!(this_present_srcSessionType && that_present_srcSessionType))
        return false;
      if (this.srcSessionType != that.srcSessionType)
        return false;
    }

    // For each object field, two absent values are equal and one absent value is unequal. For
    // example, a null title against an empty title returns false.
    boolean this_present_srcFrom = true && this.isSetSrcFrom();
    boolean that_present_srcFrom = true && that.isSetSrcFrom();
    if (this_present_srcFrom || that_present_srcFrom) {
      if (!(this_present_srcFrom && that_present_srcFrom))
        return false;
      if (!this.srcFrom.equals(that.srcFrom))
        return false;
    }

    boolean this_present_srcTo = true && this.isSetSrcTo();
    boolean that_present_srcTo = true && that.isSetSrcTo();
    if (this_present_srcTo || that_present_srcTo) {
      if (!(this_present_srcTo && that_present_srcTo))
        return false;
      if (!this.srcTo.equals(that.srcTo))
        return false;
    }

    boolean this_present_seqList = true && this.isSetSeqList();
    boolean that_present_seqList = true && that.isSetSeqList();
    if (this_present_seqList || that_present_seqList) {
      if (!(this_present_seqList && that_present_seqList))
        return false;
      if (!this.seqList.equals(that.seqList))
        return false;
    }

    boolean this_present_title = true && this.isSetTitle();
    boolean that_present_title = true && that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title))
        return false;
      if (!this.title.equals(that.title))
        return false;
    }

    boolean this_present_describe = true && this.isSetDescribe();
    boolean that_present_describe = true && that.isSetDescribe();
    if (this_present_describe || that_present_describe) {
      if (!(this_present_describe && that_present_describe))
        return false;
      if (!this.describe.equals(that.describe))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag and then, if present, the value for each field in declaration order, so
    // two structs that equals accepts give the same list and the same hash.
    List<Object> list = new ArrayList<Object>();

    boolean present_srcSessionType = true;
    list.add(present_srcSessionType);
    if (present_srcSessionType)
      list.add(srcSessionType);

    boolean present_srcFrom = true && (isSetSrcFrom());
    list.add(present_srcFrom);
    if (present_srcFrom)
      list.add(srcFrom);

    boolean present_srcTo = true && (isSetSrcTo());
    list.add(present_srcTo);
    if (present_srcTo)
      list.add(srcTo);

    boolean present_seqList = true && (isSetSeqList());
    list.add(present_seqList);
    if (present_seqList)
      list.add(seqList);

    boolean present_title = true && (isSetTitle());
    list.add(present_title);
    if (present_title)
      list.add(title);

    boolean present_describe = true && (isSetDescribe());
    list.add(present_describe);
    if (present_describe)
      list.add(describe);

    return list.hashCode();
  }

  @Override
  public int compareTo(MessageForwardContent other) {
    // An instance of another runtime class is ordered by class name before any field is compared.
    if (!MessageForwardContent.class.equals(other.getClass())) {
      return MessageForwardContent.class.getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, unset sorts before set, because Boolean false is less than true, and only
    // then are the values compared. Unlike equals, this looks at the presence bit of
    // srcSessionType.
    lastComparison = Boolean.valueOf(isSetSrcSessionType()).compareTo(other.isSetSrcSessionType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSrcSessionType()) {
      lastComparison = TBaseHelper.compareTo(this.srcSessionType, other.srcSessionType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSrcFrom()).compareTo(other.isSetSrcFrom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSrcFrom()) {
      lastComparison = TBaseHelper.compareTo(this.srcFrom, other.srcFrom);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSrcTo()).compareTo(other.isSetSrcTo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSrcTo()) {
      lastComparison = TBaseHelper.compareTo(this.srcTo, other.srcTo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSeqList()).compareTo(other.isSetSeqList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSeqList()) {
      lastComparison = TBaseHelper.compareTo(this.seqList, other.seqList);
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
    lastComparison = Boolean.valueOf(isSetDescribe()).compareTo(other.isSetDescribe());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDescribe()) {
      lastComparison = TBaseHelper.compareTo(this.describe, other.describe);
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
    // A TTupleProtocol gets the positional scheme; binary, compact and other standard protocols
    // get the tagged scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The four required fields are always printed, with null shown as "null"; title and describe
    // appear only when set.
    StringBuilder sb = new StringBuilder("MessageForwardContent(");
    boolean first = true;

    sb.append("srcSessionType:");
    sb.append(this.srcSessionType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("srcFrom:");
    if (this.srcFrom == null) {
      sb.append("null");
    } else {
      sb.append(this.srcFrom);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("srcTo:");
    if (this.srcTo == null) {
      sb.append("null");
    } else {
      sb.append(this.srcTo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("seqList:");
    if (this.seqList == null) {
      sb.append("null");
    } else {
      sb.append(this.seqList);
    }
    first = false;
    if (isSetTitle()) {
      if (!first) sb.append(", ");
      sb.append("title:");
      if (this.title == null) {
        sb.append("null");
      } else {
        sb.append(this.title);
      }
      first = false;
    }
    if (isSetDescribe()) {
      if (!first) sb.append(", ");
      sb.append("describe:");
      if (this.describe == null) {
        sb.append("null");
      } else {
        sb.append(this.describe);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // Checks that the three required object fields are non-null, then validates the JIDs
    // recursively. srcSessionType cannot be checked here, so the standard read tests its bit
    // separately. Only the standard scheme calls this.
    if (srcFrom == null) {
      throw new TProtocolException("Required field 'srcFrom' was not present! Struct: " + toString());
    }
    if (srcTo == null) {
      throw new TProtocolException("Required field 'srcTo' was not present! Struct: " + toString());
    }
    if (seqList == null) {
      throw new TProtocolException("Required field 'seqList' was not present! Struct: " + toString());
    }
    if (srcFrom != null) {
      srcFrom.validate();
    }
    if (srcTo != null) {
      srcTo.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // The compact protocol uses the standard scheme, so an incomplete struct fails validation,
      // and its TException reaches the serialization caller as an IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Validation failures found while reading are also wrapped as IOException.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on each call; the schemes keep no state of their own.
   */
  private static class MessageForwardContentStandardSchemeFactory implements SchemeFactory {
    public MessageForwardContentStandardScheme getScheme() {
      return new MessageForwardContentStandardScheme();
    }
  }

  private static class MessageForwardContentStandardScheme extends StandardScheme<MessageForwardContent> {

    /**
     * Reads field headers until a STOP header (type 0). A known id whose wire type does not match,
     * or any unknown id, is skipped, so extra fields from a different schema do not break the
     * read.
     */
    public void read(TProtocol iprot, MessageForwardContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SRC_SESSION_TYPE
            if (schemeField.type == 3) {
              struct.srcSessionType = iprot.readByte();
              struct.setSrcSessionTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SRC_FROM
            if (schemeField.type == 12) {
              // The nested struct reads itself from the same protocol. The IsSet call that follows
              // changes nothing, because the field is already non-null.
              struct.srcFrom = new JID();
              struct.srcFrom.read(iprot);
              struct.setSrcFromIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SRC_TO
            if (schemeField.type == 12) {
              struct.srcTo = new JID();
              struct.srcTo.read(iprot);
              struct.setSrcToIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SEQ_LIST
            if (schemeField.type == 15) {
              {
                // The list is sized from the header's count, and each element is read as an I64;
                // the element type in the header is not checked.
                TList list = iprot.readListBegin();
                struct.seqList = new ArrayList<Long>(list.size);
                long elem;
                for (int i = 0; i < list.size; ++i)
                {
                  elem = iprot.readI64();
                  struct.seqList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setSeqListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TITLE
            if (schemeField.type == 11) {
              struct.title = iprot.readString();
              struct.setTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DESCRIBE
            if (schemeField.type == 11) {
              struct.describe = iprot.readString();
              struct.setDescribeIsSet(true);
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
      // A missing byte field cannot be seen through nullness, so its presence bit is checked here,
      // after the whole struct has been consumed.
      if (!struct.isSetSrcSessionType()) {
        throw new TProtocolException("Required field 'srcSessionType' was not found in serialized data! Struct: " + toString());
      }
      // Enforces the remaining required fields and the nested JIDs.
      struct.validate();
    }

    public void write(TProtocol oprot, MessageForwardContent struct) throws TException {
      // Validating first means an incomplete struct throws before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(SRC_SESSION_TYPE_FIELD_DESC);
      // The byte is always written, even when its presence bit is clear.
      oprot.writeByte(struct.srcSessionType);
      oprot.writeFieldEnd();
      if (struct.srcFrom != null) {
        oprot.writeFieldBegin(SRC_FROM_FIELD_DESC);
        struct.srcFrom.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.srcTo != null) {
        oprot.writeFieldBegin(SRC_TO_FIELD_DESC);
        struct.srcTo.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.seqList != null) {
        oprot.writeFieldBegin(SEQ_LIST_FIELD_DESC);
        {
          // The header declares the element type (10, I64) and the element count.
          oprot.writeListBegin(new TList((byte)10, struct.seqList.size()));
          for (long seq : struct.seqList)
          {
            oprot.writeI64(seq);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.title != null) {
        // This repeats the null check just above it, because for a string field presence is the
        // same as non-null.
        if (struct.isSetTitle()) {
          oprot.writeFieldBegin(TITLE_FIELD_DESC);
          oprot.writeString(struct.title);
          oprot.writeFieldEnd();
        }
      }
      if (struct.describe != null) {
        if (struct.isSetDescribe()) {
          oprot.writeFieldBegin(DESCRIBE_FIELD_DESC);
          oprot.writeString(struct.describe);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MessageForwardContentTupleSchemeFactory implements SchemeFactory {
    public MessageForwardContentTupleScheme getScheme() {
      return new MessageForwardContentTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, only values in a fixed order, so both sides must agree exactly
   * on the field layout. The required fields come first, then a two-bit presence mask, then the
   * optional strings that are set.
   */
  private static class MessageForwardContentTupleScheme extends TupleScheme<MessageForwardContent> {

    @Override
    public void write(TProtocol prot, MessageForwardContent struct) throws TException {
      // This cast fails unless the protocol really is a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeByte(struct.srcSessionType);
      // No validate call happens on this path, so a null srcFrom, srcTo or seqList throws
      // NullPointerException instead of TProtocolException.
      struct.srcFrom.write(oprot);
      struct.srcTo.write(oprot);
      {
        // Only the count goes out as an I32 before the I64 elements, with no element-type header;
        // for example, [5, 9] becomes 2, 5, 9.
        oprot.writeI32(struct.seqList.size());
        for (long seq : struct.seqList)
        {
          oprot.writeI64(seq);
        }
      }
      // Bit 0 stands for title and bit 1 for describe. With only describe set the mask is {1}, and
      // just the describe string follows.
      BitSet optionals = new BitSet();
      if (struct.isSetTitle()) {
        optionals.set(0);
      }
      if (struct.isSetDescribe()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetTitle()) {
        oprot.writeString(struct.title);
      }
      if (struct.isSetDescribe()) {
        oprot.writeString(struct.describe);
      }
    }

    @Override
    public void read(TProtocol prot, MessageForwardContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in exactly the order of write and marks every required field present without
      // checking anything.
      struct.srcSessionType = iprot.readByte();
      struct.setSrcSessionTypeIsSet(true);
      struct.srcFrom = new JID();
      struct.srcFrom.read(iprot);
      struct.setSrcFromIsSet(true);
      struct.srcTo = new JID();
      struct.srcTo.read(iprot);
      struct.setSrcToIsSet(true);
      {
        // The TList here only carries the count read from the stream; its element type is not
        // taken from the data.
        TList list = new TList((byte)10, iprot.readI32()); 
        struct.seqList = new ArrayList<Long>(list.size);
        long elem;
        for (int i = 0; i < list.size; ++i)
        {
          elem = iprot.readI64();
          struct.seqList.add(elem);
        }
      }
      struct.setSeqListIsSet(true);
      // The two presence bits decide whether each optional string follows in the stream.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.title = iprot.readString();
        struct.setTitleIsSet(true);
      }
      if (incoming.get(1)) {
        struct.describe = iprot.readString();
        struct.setDescribeIsSet(true);
      }
    }
  }

}
