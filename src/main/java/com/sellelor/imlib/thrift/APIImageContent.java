/*
 * Carries three values as a Thrift struct: a required string id, a required byte type and an
 * optional thumbnail string. read and write look up a scheme factory in the static schemes map by
 * the protocol's scheme class. The chosen scheme then either parses tagged fields (standard) or a
 * fixed positional layout (tuple). Presence of the strings is tracked by null, while the primitive
 * detailType uses a bit in __isset_bitfield that setters, clear, the copy constructor and both
 * readers keep in step. Java serialization routes through the same write and read using the
 * compact protocol.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements TBase so Thrift protocols can read and write it, Comparable to order by field
 * presence and then value, and Serializable by delegating to the Thrift writer and reader.
 */
@SuppressWarnings("all")
public class APIImageContent implements TBase<APIImageContent, APIImageContent._Fields>, Serializable, Cloneable, Comparable<APIImageContent> {
  /**
   * Name passed to writeStructBegin by the standard scheme; the tuple scheme writes no struct
   * header.
   */
  private static final TStruct STRUCT_DESC = new TStruct("APIImageContent");

  // field types: 11 = string, 3 = byte
  private static final TField MEDIA_ID_FIELD_DESC = new TField("mediaId", (byte)11, (short)1);
  /**
   * Each descriptor pairs a wire id with a type code; the standard writer emits these headers, and
   * the standard reader matches incoming ids 1 to 3 and their type codes against the same values.
   */
  private static final TField DETAIL_TYPE_FIELD_DESC = new TField("detailType", (byte)3, (short)2);
  private static final TField MEDIA_THUMB_FIELD_DESC = new TField("mediaThumb", (byte)11, (short)3);

  /**
   * Keyed by the class a protocol returns from getScheme(); only StandardScheme and TupleScheme
   * are registered, in the static block below.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  public String mediaId; // required
  /**
   * A byte cannot be null, so its presence lives in __isset_bitfield; assigning this public field
   * directly leaves that bit unchanged, whereas setDetailType sets it.
   */
  public byte detailType; // required
  public String mediaThumb; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs the numeric wire id with the name that findByName looks up.
     */
    MEDIA_ID((short)1, "mediaId"),
    DETAIL_TYPE((short)2, "detailType"),
    MEDIA_THUMB((short)3, "mediaThumb");

    /**
     * Filled once from every constant, so findByName is an exact, case-sensitive match on the wire
     * name.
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
      // Any id other than 1, 2 or 3 returns null rather than throwing.
      switch (fieldId) {
        case 1: // MEDIA_ID
          return MEDIA_ID;
        case 2: // DETAIL_TYPE
          return DETAIL_TYPE;
        case 3: // MEDIA_THUMB
          return MEDIA_THUMB;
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
      // For example, findByThriftIdOrThrow(7) throws with the message "Field 7 doesn't exist!".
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

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __DETAILTYPE_ISSET_ID = 0;
  /**
   * Bit 0 records whether detailType has been assigned; the two strings use null for this instead
   * and need no bit.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.MEDIA_THUMB};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement types: 1 = required, 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement code 1 marks mediaId and detailType as required, 2 marks mediaThumb as optional;
    // the inner byte is the value's wire type.
    tmpMap.put(_Fields.MEDIA_ID, new FieldMetaData("mediaId", (byte)1, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.DETAIL_TYPE, new FieldMetaData("detailType", (byte)1, 
        new FieldValueMetaData((byte)3)));
    tmpMap.put(_Fields.MEDIA_THUMB, new FieldMetaData("mediaThumb", (byte)2, 
        new FieldValueMetaData((byte)11)));
    // The map is read-only after this block and is also registered with FieldMetaData under this
    // class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(APIImageContent.class, metaDataMap);
  }

  static {
    // Both schemes are registered, and read and write pick one per call from the protocol in use.
    schemes.put(StandardScheme.class, new APIImageContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new APIImageContentTupleSchemeFactory());
  }

  /**
   * Leaves mediaId and mediaThumb null and detailType 0 with its bit clear, so validate fails
   * until mediaId is assigned.
   */
  public APIImageContent() {
  }

  public APIImageContent(
    String mediaId,
    byte detailType)
  {
    // Sets both required fields and marks detailType present; mediaThumb stays null.
    this();
    this.mediaId = mediaId;
    this.detailType = detailType;
    setDetailTypeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public APIImageContent(APIImageContent other) {
    // Copying the bitfield first carries over whether detailType was set. Strings are immutable,
    // so sharing their references is enough for a full copy.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetMediaId()) {
      this.mediaId = other.mediaId;
    }
    // Copied unconditionally; whether it counts as set comes from the bitfield copied above.
    this.detailType = other.detailType;
    if (other.isSetMediaThumb()) {
      this.mediaThumb = other.mediaThumb;
    }
  }

  @Override
  public APIImageContent deepCopy() {
    return new APIImageContent(this);
  }

  @Override
  public void clear() {
    this.mediaId = null;
    // Clears the presence bit as well as zeroing the value, so isSetDetailType reports false
    // afterwards.
    setDetailTypeIsSet(false);
    this.detailType = 0;
    this.mediaThumb = null;
  }

  public String getMediaId() {
    return this.mediaId;
  }

  /**
   * Returns this so setters chain, e.g. new
   * APIImageContent().setMediaId(id).setDetailType((byte)1).
   */
  public APIImageContent setMediaId(String mediaId) {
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

  /**
   * Passing true has no effect: presence of this field comes only from holding a non-null string.
   */
  public void setMediaIdIsSet(boolean value) {
    if (!value) {
      this.mediaId = null;
    }
  }

  public byte getDetailType() {
    return this.detailType;
  }

  public APIImageContent setDetailType(byte detailType) {
    this.detailType = detailType;
    // Setting the bit is what makes isSetDetailType and compareTo treat the value as present.
    setDetailTypeIsSet(true);
    return this;
  }

  public void unsetDetailType() {
    // Only the bit is cleared; the stored byte remains, so getDetailType still returns the old
    // value.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DETAILTYPE_ISSET_ID);
  }

  /** Returns true if field detailType is set (has been assigned a value) and false otherwise */
  public boolean isSetDetailType() {
    return EncodingUtils.testBit(__isset_bitfield, __DETAILTYPE_ISSET_ID);
  }

  public void setDetailTypeIsSet(boolean value) {
    // EncodingUtils.setBit returns a new byte with bit 0 set or cleared, so the result must be
    // stored back.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DETAILTYPE_ISSET_ID, value);
  }

  public String getMediaThumb() {
    return this.mediaThumb;
  }

  public APIImageContent setMediaThumb(String mediaThumb) {
    this.mediaThumb = mediaThumb;
    return this;
  }

  public void unsetMediaThumb() {
    this.mediaThumb = null;
  }

  /** Returns true if field mediaThumb is set (has been assigned a value) and false otherwise */
  public boolean isSetMediaThumb() {
    return this.mediaThumb != null;
  }

  /**
   * As with mediaId, true does nothing; only a non-null string marks this field present.
   */
  public void setMediaThumbIsSet(boolean value) {
    if (!value) {
      this.mediaThumb = null;
    }
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    // A null value unsets the field, and any other value is cast to the field's type.
    switch (field) {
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
        // The cast requires a Byte: an Integer holding 1 throws ClassCastException.
        setDetailType((Byte)value);
      }
      break;

    case MEDIA_THUMB:
      if (value == null) {
        unsetMediaThumb();
      } else {
        setMediaThumb((String)value);
      }
      break;

    }
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MEDIA_ID:
      return getMediaId();

    case DETAIL_TYPE:
      // The byte is boxed and returned even when its presence bit is clear.
      return getDetailType();

    case MEDIA_THUMB:
      return getMediaThumb();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException before the switch runs.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case MEDIA_ID:
      return isSetMediaId();
    case DETAIL_TYPE:
      return isSetDetailType();
    case MEDIA_THUMB:
      return isSetMediaThumb();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof APIImageContent)
      return this.equals((APIImageContent)that);
    return false;
  }

  public boolean equals(APIImageContent that) {
    if (that == null)
      return false;

    // Strings are compared only when at least one side has them; if just one side is null, the
    // objects are unequal.
    boolean this_present_mediaId = true && this.isSetMediaId();
    boolean that_present_mediaId = true && that.isSetMediaId();
    if (this_present_mediaId || that_present_mediaId) {
      if (!(this_present_mediaId && that_present_mediaId))
        return false;
      if (!this.mediaId.equals(that.mediaId))
        return false;
    }

    // detailType is treated as always present, so equality compares the raw bytes regardless of
    // the bit.
    boolean this_present_detailType = true;
    boolean that_present_detailType = true;
    if (this_present_detailType || that_present_detailType) {
      if (!(this_present_detailType && that_present_detailType))
        return false;
      if (this.detailType != that.detailType)
        return false;
    }

    boolean this_present_mediaThumb = true && this.isSetMediaThumb();
    boolean that_present_mediaThumb = true && that.isSetMediaThumb();
    if (this_present_mediaThumb || that_present_mediaThumb) {
      if (!(this_present_mediaThumb && that_present_mediaThumb))
        return false;
      if (!this.mediaThumb.equals(that.mediaThumb))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field contributes a presence flag, followed by its value when present. Absent strings
    // therefore add only false, and detailType always adds its byte, in line with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_mediaId = true && (isSetMediaId());
    list.add(present_mediaId);
    if (present_mediaId)
      list.add(mediaId);

    boolean present_detailType = true;
    list.add(present_detailType);
    if (present_detailType)
      list.add(detailType);

    boolean present_mediaThumb = true && (isSetMediaThumb());
    list.add(present_mediaThumb);
    if (present_mediaThumb)
      list.add(mediaThumb);

    return list.hashCode();
  }

  @Override
  public int compareTo(APIImageContent other) {
    // An instance of another runtime class is ordered by comparing class names.
    if (!APIImageContent.class.equals(other.getClass())) {
      return APIImageContent.class.getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance with a null mediaId sorts before one
    // with a value.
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
    // Here the detailType bit is compared, so an instance whose bit is clear sorts before one
    // whose bit is set, whatever the bytes hold.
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
    lastComparison = Boolean.valueOf(isSetMediaThumb()).compareTo(other.isSetMediaThumb());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMediaThumb()) {
      lastComparison = TBaseHelper.compareTo(this.mediaThumb, other.mediaThumb);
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
    // A new scheme is obtained on each call. Standard protocols parse tagged fields in any order,
    // while tuple protocols read a fixed sequence.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // mediaId and detailType are always printed, and mediaThumb only when set, e.g.
    // APIImageContent(mediaId:a1, detailType:2).
    StringBuilder sb = new StringBuilder("APIImageContent(");
    boolean first = true;

    sb.append("mediaId:");
    if (this.mediaId == null) {
      sb.append("null");
    } else {
      sb.append(this.mediaId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("detailType:");
    sb.append(this.detailType);
    first = false;
    if (isSetMediaThumb()) {
      if (!first) sb.append(", ");
      sb.append("mediaThumb:");
      if (this.mediaThumb == null) {
        sb.append("null");
      } else {
        sb.append(this.mediaThumb);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only mediaId is checked here; the standard reader checks detailType's bit itself, since a
   * primitive cannot be null.
   */
  public void validate() throws TException {
    // check for required fields
    if (mediaId == null) {
      throw new TProtocolException("Required field 'mediaId' was not present! Struct: " + toString());
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes the struct with Thrift's compact protocol over the object
      // stream, wrapping TException in IOException to fit writeObject's signature.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run the field initializers, so reset the isset flags.
      __isset_bitfield = 0;
      // Flags were reset just above, so detailType counts as present only if the stream supplies
      // it; the required-field checks in the scheme's read then apply.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class APIImageContentStandardSchemeFactory implements SchemeFactory {
    @Override
    public APIImageContentStandardScheme getScheme() {
      return new APIImageContentStandardScheme();
    }
  }

  private static class APIImageContentStandardScheme extends StandardScheme<APIImageContent> {

    @Override
    public void read(TProtocol iprot, APIImageContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until one has type 0 (STOP); each header gives the field id and type
      // code.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // MEDIA_ID
            // A known id arriving with an unexpected type is skipped, leaving the field as it was,
            // rather than failing the read.
            if (schemeField.type == 11) {
              struct.mediaId = iprot.readString();
              struct.setMediaIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DETAIL_TYPE
            if (schemeField.type == 3) {
              struct.detailType = iprot.readByte();
              struct.setDetailTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MEDIA_THUMB
            if (schemeField.type == 11) {
              struct.mediaThumb = iprot.readString();
              struct.setMediaThumbIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped, so extra fields from the sender do not break reading.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetDetailType()) {
        throw new TProtocolException("Required field 'detailType' was not found in serialized data! Struct: " + toString());
      }
      // Then a missing mediaId is caught by validate.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, APIImageContent struct) throws TException {
      // Validating before writing anything means a null mediaId throws before any bytes reach the
      // protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.mediaId != null) {
        oprot.writeFieldBegin(MEDIA_ID_FIELD_DESC);
        oprot.writeString(struct.mediaId);
        oprot.writeFieldEnd();
      }
      // detailType is always written, so an instance whose byte was never set sends 0.
      oprot.writeFieldBegin(DETAIL_TYPE_FIELD_DESC);
      oprot.writeByte(struct.detailType);
      oprot.writeFieldEnd();
      if (struct.mediaThumb != null) {
        if (struct.isSetMediaThumb()) {
          oprot.writeFieldBegin(MEDIA_THUMB_FIELD_DESC);
          oprot.writeString(struct.mediaThumb);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the reader's loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class APIImageContentTupleSchemeFactory implements SchemeFactory {
    @Override
    public APIImageContentTupleScheme getScheme() {
      return new APIImageContentTupleScheme();
    }
  }

  private static class APIImageContentTupleScheme extends TupleScheme<APIImageContent> {

    @Override
    public void write(TProtocol prot, APIImageContent struct) throws TException {
      // The tuple form writes no field ids or types. Both sides must agree on order: mediaId,
      // detailType, a one-bit presence set, then the optional thumbnail.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.mediaId);
      oprot.writeByte(struct.detailType);
      BitSet optionals = new BitSet();
      if (struct.isSetMediaThumb()) {
        optionals.set(0);
      }
      // With a thumbnail, bit 0 is 1 and the string follows; without one, only the one-bit set is
      // written.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetMediaThumb()) {
        oprot.writeString(struct.mediaThumb);
      }
    }

    @Override
    public void read(TProtocol prot, APIImageContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values are read in exactly the order write emits them, since there are no ids to match.
      struct.mediaId = iprot.readString();
      struct.setMediaIdIsSet(true);
      struct.detailType = iprot.readByte();
      struct.setDetailTypeIsSet(true);
      // Bit 0 decides whether a thumbnail string follows; when it is clear, mediaThumb is left
      // untouched.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.mediaThumb = iprot.readString();
        struct.setMediaThumbIsSet(true);
      }
    }
  }

}
