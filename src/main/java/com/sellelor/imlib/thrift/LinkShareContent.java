/*
 * Defines a Thrift struct for a shared link, with one required string (linkUrl) and three optional
 * strings, and converts it to and from Thrift protocols. A field counts as present only when its
 * value is non-null, and isSet, equals, hashCode, compareTo, toString and both serializers all
 * rely on that null test. read and write look up a scheme in the static schemes map by the
 * protocol's scheme class. The standard scheme writes tagged fields and validates on both read and
 * write; the tuple scheme writes linkUrl, then a 3-bit presence mask, then the present optional
 * strings. Java serialization is routed through the compact protocol.
 */
package com.sellelor.imlib.thrift;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Thrift struct holding a shared link's URL, title, thumbnail and description.
 */
public class LinkShareContent implements TBase<LinkShareContent,LinkShareContent._Fields>, java.io.Serializable, Cloneable, Comparable<LinkShareContent> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme when writing.
   */
  private static final TStruct STRUCT_DESC = new TStruct("LinkShareContent");

  // (byte) 11 is the Thrift string type
  private static final TField LINK_URL_FIELD_DESC = new TField("linkUrl", (byte) 11, (short)1);
  /**
   * Each descriptor pairs a wire name, type and field id; ids 1 to 4 must match the _Fields ids
   * and the case labels in the standard scheme's read switch, or fields would be misread or
   * skipped.
   */
  private static final TField LINK_TITLE_FIELD_DESC = new TField("linkTitle", (byte) 11, (short)2);
  private static final TField LINK_THUMB_FIELD_DESC = new TField("linkThumb", (byte) 11, (short)3);
  private static final TField LINK_DESCRIPTION_FIELD_DESC = new TField("linkDescription", (byte) 11, (short)4);

  /**
   * Keyed by scheme class and filled in the static block below; read and write use the protocol's
   * getScheme() as the key, so a scheme class with no entry here makes get return null and the
   * call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * Lists the three optional fields in the same order as bit indexes 0, 1 and 2 of the tuple
   * scheme's presence mask.
   */
  private static final _Fields optionals[] = {_Fields.LINK_TITLE,_Fields.LINK_THUMB,_Fields.LINK_DESCRIPTION};
  /**
   * Built and made unmodifiable in the second static block, after the _Fields enum is initialized.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Each factory builds a new, stateless scheme object on every getScheme call.
    schemes.put(StandardScheme.class, new LinkShareContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new LinkShareContentTupleSchemeFactory());
  }

  /**
   * validate rejects a null linkUrl, so it must be set before the standard scheme writes;
   * assigning null here is the same as unsetting it.
   */
  public String linkUrl; // required
  /**
   * The optional fields have no separate presence flags; null means absent, and a non-null value
   * means present.
   */
  public String linkTitle; // optional
  public String linkThumb; // optional
  public String linkDescription; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The short is the field id used on the wire, and the string is the name used by findByName
     * and the metadata.
     */
    LINK_URL((short)1, "linkUrl"),
    LINK_TITLE((short)2, "linkTitle"),
    LINK_THUMB((short)3, "linkThumb"),
    LINK_DESCRIPTION((short)4, "linkDescription");

    /**
     * Filled once by the static block below from every constant, keyed on getFieldName.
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
      // Fixed mapping from wire id to constant; any id outside 1 to 4, such as 5, gives null.
      switch(fieldId) {
        case 1: // LINK_URL
          return LINK_URL;
        case 2: // LINK_TITLE
          return LINK_TITLE;
        case 3: // LINK_THUMB
          return LINK_THUMB;
        case 4: // LINK_DESCRIPTION
          return LINK_DESCRIPTION;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, fieldId 7 throws IllegalArgumentException with the message "Field 7 doesn't
      // exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches the Thrift names exactly and case-sensitively, for example "linkUrl" and not
      // "LINK_URL"; unknown names give null.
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

  static {
    // requirement type: 1 = required, 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Only linkUrl is marked required (1); the other three are optional (2), which matches the
    // single check in validate.
    tmpMap.put(_Fields.LINK_URL, new FieldMetaData("linkUrl", (byte) 1,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.LINK_TITLE, new FieldMetaData("linkTitle", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.LINK_THUMB, new FieldMetaData("linkThumb", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.LINK_DESCRIPTION, new FieldMetaData("linkDescription", (byte) 2,
        new FieldValueMetaData((byte) 11)));
    // The map is wrapped as unmodifiable and then registered in Thrift's per-class metadata
    // registry for FieldMetaData lookups.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(LinkShareContent.class, metaDataMap);
  }

  /**
   * Leaves all four fields null, i.e. unset; such an instance fails validate until linkUrl is set.
   */
  public LinkShareContent() {
  }

  /**
   * Sets only the required field; the optional fields stay unset.
   */
  public LinkShareContent(
    String linkUrl)
  {
    this();
    this.linkUrl = linkUrl;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public LinkShareContent(LinkShareContent other) {
    // Only set fields are copied, but unset ones are null on both sides anyway. The String
    // references are shared, which gives an independent copy because Java strings are immutable.
    if (other.isSetLinkUrl()) {
      this.linkUrl = other.linkUrl;
    }
    if (other.isSetLinkTitle()) {
      this.linkTitle = other.linkTitle;
    }
    if (other.isSetLinkThumb()) {
      this.linkThumb = other.linkThumb;
    }
    if (other.isSetLinkDescription()) {
      this.linkDescription = other.linkDescription;
    }
  }

  public LinkShareContent deepCopy() {
    return new LinkShareContent(this);
  }

  /**
   * Nulls every field, including the required linkUrl, so a cleared instance fails validate until
   * linkUrl is set again.
   */
  @Override
  public void clear() {
    this.linkUrl = null;
    this.linkTitle = null;
    this.linkThumb = null;
    this.linkDescription = null;
  }

  public String getLinkUrl() {
    return this.linkUrl;
  }

  public LinkShareContent setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
    return this;
  }

  public void unsetLinkUrl() {
    this.linkUrl = null;
  }

  /** Returns true if field linkUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetLinkUrl() {
    // Presence comes only from the value: any non-null string counts as set.
    return this.linkUrl != null;
  }

  /**
   * Passing true does nothing, since presence follows the value; the scheme readers call this with
   * true right after assigning, and only false changes state by clearing the field.
   */
  public void setLinkUrlIsSet(boolean value) {
    if (!value) {
      this.linkUrl = null;
    }
  }

  public String getLinkTitle() {
    return this.linkTitle;
  }

  public LinkShareContent setLinkTitle(String linkTitle) {
    this.linkTitle = linkTitle;
    return this;
  }

  public void unsetLinkTitle() {
    this.linkTitle = null;
  }

  /** Returns true if field linkTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetLinkTitle() {
    return this.linkTitle != null;
  }

  public void setLinkTitleIsSet(boolean value) {
    if (!value) {
      this.linkTitle = null;
    }
  }

  public String getLinkThumb() {
    return this.linkThumb;
  }

  public LinkShareContent setLinkThumb(String linkThumb) {
    this.linkThumb = linkThumb;
    return this;
  }

  public void unsetLinkThumb() {
    this.linkThumb = null;
  }

  /** Returns true if field linkThumb is set (has been assigned a value) and false otherwise */
  public boolean isSetLinkThumb() {
    return this.linkThumb != null;
  }

  public void setLinkThumbIsSet(boolean value) {
    if (!value) {
      this.linkThumb = null;
    }
  }

  public String getLinkDescription() {
    return this.linkDescription;
  }

  public LinkShareContent setLinkDescription(String linkDescription) {
    this.linkDescription = linkDescription;
    return this;
  }

  public void unsetLinkDescription() {
    this.linkDescription = null;
  }

  /** Returns true if field linkDescription is set (has been assigned a value) and false otherwise */
  public boolean isSetLinkDescription() {
    return this.linkDescription != null;
  }

  public void setLinkDescriptionIsSet(boolean value) {
    if (!value) {
      this.linkDescription = null;
    }
  }

  /**
   * Returns null for an unset field. A null field argument throws NullPointerException from the
   * enum switch, not IllegalStateException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case LINK_URL:
      return getLinkUrl();

    case LINK_TITLE:
      return getLinkTitle();

    case LINK_THUMB:
      return getLinkThumb();

    case LINK_DESCRIPTION:
      return getLinkDescription();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // The explicit check turns a null argument into IllegalArgumentException, where switching on
    // null would throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case LINK_URL:
      return isSetLinkUrl();
    case LINK_TITLE:
      return isSetLinkTitle();
    case LINK_THUMB:
      return isSetLinkThumb();
    case LINK_DESCRIPTION:
      return isSetLinkDescription();
    }
    throw new IllegalStateException();
  }

  /**
   * A null value unsets the field; a non-String value throws ClassCastException at the cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case LINK_URL:
      if (value == null) {
        unsetLinkUrl();
      } else {
        setLinkUrl((String)value);
      }
      break;

    case LINK_TITLE:
      if (value == null) {
        unsetLinkTitle();
      } else {
        setLinkTitle((String)value);
      }
      break;

    case LINK_THUMB:
      if (value == null) {
        unsetLinkThumb();
      } else {
        setLinkThumb((String)value);
      }
      break;

    case LINK_DESCRIPTION:
      if (value == null) {
        unsetLinkDescription();
      } else {
        setLinkDescription((String)value);
      }
      break;

    }
  }

  @Override
  public boolean equals(Object that) {
    // Accepts only LinkShareContent instances, including subclasses, and hands off to the typed
    // overload.
    if (that == null) {
      return false;
    }
    if (that instanceof LinkShareContent) {
      return this.equals((LinkShareContent)that);
    }
    return false;
  }

  public boolean equals(LinkShareContent that) {
    if (that == null) {
      return false;
    }

    // The leading true has no effect. Presence is compared first, so equals on the values runs
    // only when both sides are set and never dereferences null. For example, if this has linkTitle
    // "A" and that has none, the method returns false at the title check.
    boolean this_present_linkUrl = true && this.isSetLinkUrl();
    boolean that_present_linkUrl = true && that.isSetLinkUrl();
    if (this_present_linkUrl || that_present_linkUrl) {
      if (!(this_present_linkUrl && that_present_linkUrl)) {
        return false;
      }
      if (!this.linkUrl.equals(that.linkUrl)) {
        return false;
      }
    }

    boolean this_present_linkTitle = true && this.isSetLinkTitle();
    boolean that_present_linkTitle = true && that.isSetLinkTitle();
    if (this_present_linkTitle || that_present_linkTitle) {
      if (!(this_present_linkTitle && that_present_linkTitle)) {
        return false;
      }
      if (!this.linkTitle.equals(that.linkTitle)) {
        return false;
      }
    }

    boolean this_present_linkThumb = true && this.isSetLinkThumb();
    boolean that_present_linkThumb = true && that.isSetLinkThumb();
    if (this_present_linkThumb || that_present_linkThumb) {
      if (!(this_present_linkThumb && that_present_linkThumb)) {
        return false;
      }
      if (!this.linkThumb.equals(that.linkThumb)) {
        return false;
      }
    }

    boolean this_present_linkDescription = true && this.isSetLinkDescription();
    boolean that_present_linkDescription = true && that.isSetLinkDescription();
    if (this_present_linkDescription || that_present_linkDescription) {
      if (!(this_present_linkDescription && that_present_linkDescription)) {
        return false;
      }
      if (!this.linkDescription.equals(that.linkDescription)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag for each field, each followed by its value when present,
    // and returns the list's hash, so objects that are equal by equals get equal hashes. For
    // example, with only linkUrl "u" set, the list is [true, "u", false, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_linkUrl = true && (isSetLinkUrl());
    list.add(present_linkUrl);
    if (present_linkUrl)
      list.add(linkUrl);

    boolean present_linkTitle = true && (isSetLinkTitle());
    list.add(present_linkTitle);
    if (present_linkTitle)
      list.add(linkTitle);

    boolean present_linkThumb = true && (isSetLinkThumb());
    list.add(present_linkThumb);
    if (present_linkThumb)
      list.add(linkThumb);

    boolean present_linkDescription = true && (isSetLinkDescription());
    list.add(present_linkDescription);
    if (present_linkDescription)
      list.add(linkDescription);

    return list.hashCode();
  }

  @Override
  public int compareTo(LinkShareContent other) {
    // Different runtime classes, such as a subclass, are ordered by class name before any field is
    // compared.
    if (!LinkShareContent.class.equals(other.getClass())) {
      return LinkShareContent.class.getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order and the first difference decides. Within a field, Boolean
    // ordering puts unset (false) before set (true), so an instance without linkUrl sorts before
    // one with it.
    lastComparison = Boolean.valueOf(isSetLinkUrl()).compareTo(other.isSetLinkUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLinkUrl()) {
      // Both sides are set here, so the two strings are compared lexicographically.
      lastComparison = TBaseHelper.compareTo(this.linkUrl, other.linkUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLinkTitle()).compareTo(other.isSetLinkTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLinkTitle()) {
      lastComparison = TBaseHelper.compareTo(this.linkTitle, other.linkTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLinkThumb()).compareTo(other.isSetLinkThumb());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLinkThumb()) {
      lastComparison = TBaseHelper.compareTo(this.linkThumb, other.linkThumb);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLinkDescription()).compareTo(other.isSetLinkDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLinkDescription()) {
      lastComparison = TBaseHelper.compareTo(this.linkDescription, other.linkDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for unknown ids, the same as findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme class selects the standard or tuple implementation. read does not
    // clear existing values first, so fields absent from the input keep whatever this instance
    // already held.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // linkUrl is always printed, even as "null", while optional fields appear only when set. first
    // becomes false after linkUrl, so every optional entry gets a ", " prefix. Example: url "u"
    // and thumb "t" give "LinkShareContent(linkUrl:u, linkThumb:t)".
    StringBuilder sb = new StringBuilder("LinkShareContent(");
    boolean first = true;

    sb.append("linkUrl:");
    if (this.linkUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.linkUrl);
    }
    first = false;
    if (isSetLinkTitle()) {
      if (!first) sb.append(", ");
      sb.append("linkTitle:");
      if (this.linkTitle == null) {
        sb.append("null");
      } else {
        sb.append(this.linkTitle);
      }
      first = false;
    }
    if (isSetLinkThumb()) {
      if (!first) sb.append(", ");
      sb.append("linkThumb:");
      if (this.linkThumb == null) {
        sb.append("null");
      } else {
        sb.append(this.linkThumb);
      }
      first = false;
    }
    if (isSetLinkDescription()) {
      if (!first) sb.append(", ");
      sb.append("linkDescription:");
      if (this.linkDescription == null) {
        sb.append("null");
      } else {
        sb.append(this.linkDescription);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only linkUrl; the optional fields are never checked. The standard scheme calls this at
   * the end of read and at the start of write, and the exception message includes the toString
   * output.
   */
  public void validate() throws TException {
    // check for required fields
    if (linkUrl == null) {
      throw new TProtocolException("Required field 'linkUrl' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization writes the Thrift compact encoding into the object stream, which is then
   * read back by readObject; a TException is wrapped in IOException because writeObject may only
   * throw IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Fills the fields by decoding the compact encoding written by writeObject; a TException, such
   * as a missing linkUrl, becomes an IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Registered under StandardScheme.class and used for the field-tagged protocols.
   */
  private static class LinkShareContentStandardSchemeFactory implements SchemeFactory {
    public LinkShareContentStandardScheme getScheme() {
      return new LinkShareContentStandardScheme();
    }
  }

  private static class LinkShareContentStandardScheme extends StandardScheme<LinkShareContent> {

    /**
     * Reads field headers until the stop marker. A known id with string type is stored; a wrong
     * type or an unknown id is skipped, so extra fields from other writers are tolerated. For
     * example, field 5 is skipped, and field 1 sent as another type is skipped, leaving linkUrl
     * unchanged.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, LinkShareContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LINK_URL
            if (schemeField.type == 11) {
              struct.linkUrl = iprot.readString();
              struct.setLinkUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LINK_TITLE
            if (schemeField.type == 11) {
              struct.linkTitle = iprot.readString();
              struct.setLinkTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // LINK_THUMB
            if (schemeField.type == 11) {
              struct.linkThumb = iprot.readString();
              struct.setLinkThumbIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // LINK_DESCRIPTION
            if (schemeField.type == 11) {
              struct.linkDescription = iprot.readString();
              struct.setLinkDescriptionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed, so a missing linkUrl throws TProtocolException
      // only once the input has been fully read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, LinkShareContent struct) throws TException {
      // Validating first means nothing is written when linkUrl is null.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null fields are written, each with its header, in ascending id order.
      if (struct.linkUrl != null) {
        oprot.writeFieldBegin(LINK_URL_FIELD_DESC);
        oprot.writeString(struct.linkUrl);
        oprot.writeFieldEnd();
      }
      if (struct.linkTitle != null) {
        if (struct.isSetLinkTitle()) {
          oprot.writeFieldBegin(LINK_TITLE_FIELD_DESC);
          oprot.writeString(struct.linkTitle);
          oprot.writeFieldEnd();
        }
      }
      if (struct.linkThumb != null) {
        if (struct.isSetLinkThumb()) {
          oprot.writeFieldBegin(LINK_THUMB_FIELD_DESC);
          oprot.writeString(struct.linkThumb);
          oprot.writeFieldEnd();
        }
      }
      if (struct.linkDescription != null) {
        if (struct.isSetLinkDescription()) {
          oprot.writeFieldBegin(LINK_DESCRIPTION_FIELD_DESC);
          oprot.writeString(struct.linkDescription);
          oprot.writeFieldEnd();
        }
      }
      // Emits the stop marker that read's type-0 check uses to end its loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Registered under TupleScheme.class for tuple protocols.
   */
  private static class LinkShareContentTupleSchemeFactory implements SchemeFactory {
    public LinkShareContentTupleScheme getScheme() {
      return new LinkShareContentTupleScheme();
    }
  }

  private static class LinkShareContentTupleScheme extends TupleScheme<LinkShareContent> {

    @Override
    public void write(TProtocol prot, LinkShareContent struct) throws TException {
      // The cast requires a TTupleProtocol; any other protocol throws ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // No field headers or ids are written, so both sides must follow the same order: linkUrl,
      // then the mask, then the present optionals.
      oprot.writeString(struct.linkUrl);
      BitSet optionals = new BitSet();
      if (struct.isSetLinkTitle()) {
        optionals.set(0);
      }
      if (struct.isSetLinkThumb()) {
        optionals.set(1);
      }
      if (struct.isSetLinkDescription()) {
        optionals.set(2);
      }
      // The mask is 3 bits wide, with bit 0 for title, 1 for thumb and 2 for description. For
      // example, title and description set give bits 0 and 2.
      oprot.writeBitSet(optionals, 3);
      // Only present values follow the mask, in bit order, matching the checks in read.
      if (struct.isSetLinkTitle()) {
        oprot.writeString(struct.linkTitle);
      }
      if (struct.isSetLinkThumb()) {
        oprot.writeString(struct.linkThumb);
      }
      if (struct.isSetLinkDescription()) {
        oprot.writeString(struct.linkDescription);
      }
    }

    @Override
    public void read(TProtocol prot, LinkShareContent struct) throws TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // linkUrl is read unconditionally, matching the writer, and this read does not call
      // validate.
      struct.linkUrl = iprot.readString();
      struct.setLinkUrlIsSet(true);
      // Width 3 must equal the writer's width; a clear bit leaves that field's current value in
      // place.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.linkTitle = iprot.readString();
        struct.setLinkTitleIsSet(true);
      }
      if (incoming.get(1)) {
        struct.linkThumb = iprot.readString();
        struct.setLinkThumbIsSet(true);
      }
      if (incoming.get(2)) {
        struct.linkDescription = iprot.readString();
        struct.setLinkDescriptionIsSet(true);
      }
    }
  }

}
