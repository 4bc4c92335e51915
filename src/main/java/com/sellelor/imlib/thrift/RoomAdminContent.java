/*
 * Holds one room-admin record (an int admin id, a string admin name and a long record id) and
 * converts it to and from Thrift protocols. Whether each numeric field is present is kept in a bit
 * field, while adminName counts as present when it is non-null. equals, hashCode, compareTo,
 * toString and both wire formats go by that presence rather than by the raw values. read and write
 * choose a serializer from the protocol's scheme class: the standard scheme writes tagged fields
 * ended by a stop marker, and the tuple scheme writes a fixed-order sequence. Java serialization
 * is routed through the compact protocol, so the standard scheme's validate check on adminName
 * applies there too.
 */
package com.sellelor.imlib.thrift;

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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class RoomAdminContent implements TBase<RoomAdminContent, RoomAdminContent._Fields>, Serializable, Cloneable, Comparable<RoomAdminContent> {
  private static final TStruct STRUCT_DESC = new TStruct("RoomAdminContent");

  /**
   * Each descriptor pairs a field name with its Thrift wire type (8 is I32, 11 is STRING, 10 is
   * I64) and its field id; the standard scheme writes these, and its reader matches the same ids
   * and types.
   */
  private static final TField ADMIN_ID_FIELD_DESC = new TField("adminId", (byte)8, (short)1);
  private static final TField ADMIN_NAME_FIELD_DESC = new TField("adminName", (byte)11, (short)2);
  private static final TField RECORD_ID_FIELD_DESC = new TField("recordId", (byte)10, (short)3);

  /**
   * Maps a protocol's scheme class to the factory that makes its serializer; read and write look
   * up this map on every call.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RoomAdminContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RoomAdminContentTupleSchemeFactory());
  }

  /**
   * The numeric fields are public, but assigning them directly leaves their presence bit clear, so
   * write skips them and equals ignores them; use the setters to mark them present.
   */
  public int adminId; // optional
  public String adminName; // required
  public long recordId; // optional

  /**
   * Bit positions inside __isset_bitfield: bit 0 marks adminId as present, bit 1 marks recordId.
   */
  private static final int __ADMINID_ISSET_ID = 0;
  private static final int __RECORDID_ISSET_ID = 1;
  /**
   * Holds the two presence bits for the primitive fields, which cannot use null to signal absence.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.ADMIN_ID,_Fields.RECORD_ID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement code 2 means optional and 1 means required in Thrift's field metadata; the map
    // is made unmodifiable and registered globally for reflection by field enum.
    tmpMap.put(_Fields.ADMIN_ID, new FieldMetaData("adminId", (byte)2,
        new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.ADMIN_NAME, new FieldMetaData("adminName", (byte)1,
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.RECORD_ID, new FieldMetaData("recordId", (byte)2,
        new FieldValueMetaData((byte)10)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RoomAdminContent.class, metaDataMap);
  }

  public RoomAdminContent() {
  }

  /**
   * Sets only the required field; both numeric fields start unset with value 0.
   */
  public RoomAdminContent(
    String adminName)
  {
    this();
    this.adminName = adminName;
  }

  /**
   * Copies the presence bits together with the primitives, so a field unset in other stays unset
   * here even when its stored value is nonzero; the String is shared because strings are
   * immutable.
   */
  public RoomAdminContent(RoomAdminContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.adminId = other.adminId;
    if (other.isSetAdminName()) {
      this.adminName = other.adminName;
    }
    this.recordId = other.recordId;
  }

  public RoomAdminContent deepCopy() {
    return new RoomAdminContent(this);
  }

  /**
   * Returns every field to its default and clears both presence bits, so the struct fails validate
   * until adminName is set again.
   */
  public void clear() {
    setAdminIdIsSet(false);
    this.adminId = 0;
    this.adminName = null;
    setRecordIdIsSet(false);
    this.recordId = 0;
  }

  public int getAdminId() {
    return this.adminId;
  }

  /**
   * Marks adminId present in the same step; setting it to 0 still counts as present, unlike
   * calling unsetAdminId.
   */
  public RoomAdminContent setAdminId(int adminId) {
    this.adminId = adminId;
    setAdminIdIsSet(true);
    return this;
  }

  /**
   * Only clears the presence bit; the old value stays in adminId but is no longer compared, hashed
   * or written.
   */
  public void unsetAdminId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ADMINID_ISSET_ID);
  }

  /** Returns true if field adminId is set (has been assigned a value) and false otherwise */
  public boolean isSetAdminId() {
    return EncodingUtils.testBit(__isset_bitfield, __ADMINID_ISSET_ID);
  }

  public void setAdminIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ADMINID_ISSET_ID, value);
  }

  public String getAdminName() {
    return this.adminName;
  }

  public RoomAdminContent setAdminName(String adminName) {
    this.adminName = adminName;
    return this;
  }

  public void unsetAdminName() {
    this.adminName = null;
  }

  /** Returns true if field adminName is set (has been assigned a value) and false otherwise */
  public boolean isSetAdminName() {
    return this.adminName != null;
  }

  /**
   * For adminName, presence is the null test, so passing true changes nothing and passing false
   * drops the value.
   */
  public void setAdminNameIsSet(boolean value) {
    if (!value) {
      this.adminName = null;
    }
  }

  public long getRecordId() {
    return this.recordId;
  }

  public RoomAdminContent setRecordId(long recordId) {
    this.recordId = recordId;
    setRecordIdIsSet(true);
    return this;
  }

  public void unsetRecordId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RECORDID_ISSET_ID);
  }

  /** Returns true if field recordId is set (has been assigned a value) and false otherwise */
  public boolean isSetRecordId() {
    return EncodingUtils.testBit(__isset_bitfield, __RECORDID_ISSET_ID);
  }

  public void setRecordIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RECORDID_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; any other value is cast to the field's boxed type, so a value
   * of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ADMIN_ID:
      if (value == null) {
        unsetAdminId();
      } else {
        setAdminId((Integer)value);
      }
      break;

    case ADMIN_NAME:
      if (value == null) {
        unsetAdminName();
      } else {
        setAdminName((String)value);
      }
      break;

    case RECORD_ID:
      if (value == null) {
        unsetRecordId();
      } else {
        setRecordId((Long)value);
      }
      break;

    }
  }

  /**
   * Numeric fields are returned boxed even when unset, giving 0 or the last stored value, so check
   * isSet first; a null field throws NullPointerException from the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ADMIN_ID:
      return Integer.valueOf(getAdminId());

    case ADMIN_NAME:
      return getAdminName();

    case RECORD_ID:
      return Long.valueOf(getRecordId());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ADMIN_ID:
      return isSetAdminId();
    case ADMIN_NAME:
      return isSetAdminName();
    case RECORD_ID:
      return isSetRecordId();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RoomAdminContent)
      return this.equals((RoomAdminContent)that);
    return false;
  }

  /**
   * Two structs are equal only if each field is present in both or absent in both, with values
   * compared only when present; for example, adminId unset with value 5 still equals adminId unset
   * with value 0.
   */
  public boolean equals(RoomAdminContent that) {
    if (that == null)
      return false;

    boolean this_present_adminId = true && this.isSetAdminId();
    boolean that_present_adminId = true && that.isSetAdminId();
    if (this_present_adminId || that_present_adminId) {
      if (!(this_present_adminId && that_present_adminId))
        return false;
      if (this.adminId != that.adminId)
        return false;
    }

    boolean this_present_adminName = true && this.isSetAdminName();
    boolean that_present_adminName = true && that.isSetAdminName();
    if (this_present_adminName || that_present_adminName) {
      if (!(this_present_adminName && that_present_adminName))
        return false;
      if (!this.adminName.equals(that.adminName))
        return false;
    }

    boolean this_present_recordId = true && this.isSetRecordId();
    boolean that_present_recordId = true && that.isSetRecordId();
    if (this_present_recordId || that_present_recordId) {
      if (!(this_present_recordId && that_present_recordId))
        return false;
      if (this.recordId != that.recordId)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes each presence flag plus the value only when present, which keeps the result
    // consistent with equals because unset values never enter the list.
    List<Object> list = new ArrayList<Object>();

    boolean present_adminId = true && (isSetAdminId());
    list.add(present_adminId);
    if (present_adminId)
      list.add(adminId);

    boolean present_adminName = true && (isSetAdminName());
    list.add(present_adminName);
    if (present_adminName)
      list.add(adminName);

    boolean present_recordId = true && (isSetRecordId());
    list.add(present_recordId);
    if (present_recordId)
      list.add(recordId);

    return list.hashCode();
  }

  @Override
  public int compareTo(RoomAdminContent other) {
    // An instance of a subclass is ordered by class name before any field is compared; a null
    // other throws NullPointerException here.
    if (!RoomAdminContent.class.equals(other.getClass())) {
      return RoomAdminContent.class.getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a struct missing a field sorts before one that
    // has it; values are compared only when both have it.
    lastComparison = Boolean.valueOf(isSetAdminId()).compareTo(other.isSetAdminId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdminId()) {
      lastComparison = TBaseHelper.compareTo(this.adminId, other.adminId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdminName()).compareTo(other.isSetAdminName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdminName()) {
      lastComparison = TBaseHelper.compareTo(this.adminName, other.adminName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecordId()).compareTo(other.isSetRecordId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecordId()) {
      lastComparison = TBaseHelper.compareTo(this.recordId, other.recordId);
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
    // Gets a new serializer for the protocol's scheme from schemes on each call; this struct
    // itself holds no protocol state.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // adminName is always printed, as "null" when missing, while adminId and recordId appear only
    // when their presence bits are set.
    StringBuilder sb = new StringBuilder("RoomAdminContent(");
    boolean first = true;

    if (isSetAdminId()) {
      sb.append("adminId:");
      sb.append(this.adminId);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("adminName:");
    if (this.adminName == null) {
      sb.append("null");
    } else {
      sb.append(this.adminName);
    }
    first = false;
    if (isSetRecordId()) {
      if (!first) sb.append(", ");
      sb.append("recordId:");
      sb.append(this.recordId);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only adminName; the optional numeric fields may be absent.
   */
  public void validate() throws TException {
    if (this.adminName == null) {
      throw new TProtocolException("Required field 'adminName' was not present! Struct: " + this.toString());
    }
  }

  /**
   * Java serialization writes the struct as Thrift compact bytes, and because the standard write
   * calls validate, a struct without adminName fails here with an IOException that wraps the
   * TException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run this class's constructors or field initializers, so the
      // presence bits are cleared explicitly before the fields are read back.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class RoomAdminContentStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public RoomAdminContentStandardScheme getScheme() {
      return new RoomAdminContentStandardScheme();
    }
  }

  private static class RoomAdminContentStandardScheme extends StandardScheme<RoomAdminContent> {

    /**
     * Reads fields in whatever order they arrive until the stop marker; fields may appear in any
     * order or be absent.
     */
    public void read(TProtocol iprot, RoomAdminContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        // A known id whose wire type does not match is skipped rather than failing, and unknown
        // ids are skipped too, so data written with extra or retyped fields can still be read.
        switch (schemeField.id) {
          case 1: // ADMIN_ID
            if (schemeField.type == 8) {
              struct.adminId = iprot.readI32();
              struct.setAdminIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ADMIN_NAME
            if (schemeField.type == 11) {
              struct.adminName = iprot.readString();
              struct.setAdminNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // RECORD_ID
            if (schemeField.type == 10) {
              struct.recordId = iprot.readI64();
              struct.setRecordIdIsSet(true);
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
      // The struct is filled in before it is checked, so a stream missing adminName throws
      // TProtocolException only after it has been fully consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, RoomAdminContent struct) throws TException {
      // Validation comes before any bytes are written, so a missing adminName leaves nothing
      // half-written on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Numeric fields are written only when their presence bit is set, and adminName only when it
      // is non-null.
      if (struct.isSetAdminId()) {
        oprot.writeFieldBegin(ADMIN_ID_FIELD_DESC);
        oprot.writeI32(struct.adminId);
        oprot.writeFieldEnd();
      }
      if (struct.adminName != null) {
        oprot.writeFieldBegin(ADMIN_NAME_FIELD_DESC);
        oprot.writeString(struct.adminName);
        oprot.writeFieldEnd();
      }
      if (struct.isSetRecordId()) {
        oprot.writeFieldBegin(RECORD_ID_FIELD_DESC);
        oprot.writeI64(struct.recordId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RoomAdminContentTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public RoomAdminContentTupleScheme getScheme() {
      return new RoomAdminContentTupleScheme();
    }
  }

  private static class RoomAdminContentTupleScheme extends TupleScheme<RoomAdminContent> {

    @Override
    public void write(TProtocol prot, RoomAdminContent struct) throws TException {
      // The cast requires a TTupleProtocol; the tuple scheme is selected only for protocols whose
      // scheme class is TupleScheme.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // adminName is written first with no presence marker, so both sides rely on it always being
      // there; this scheme does not call validate.
      oprot.writeString(struct.adminName);
      BitSet optionals = new BitSet();
      if (struct.isSetAdminId()) {
        optionals.set(0);
      }
      if (struct.isSetRecordId()) {
        optionals.set(1);
      }
      // Writes a two-bit presence set (bit 0 for adminId, bit 1 for recordId) followed by only the
      // present values; for example, with just recordId set, the bits are {1} and one I64 follows.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetAdminId()) {
        oprot.writeI32(struct.adminId);
      }
      if (struct.isSetRecordId()) {
        oprot.writeI64(struct.recordId);
      }
    }

    @Override
    public void read(TProtocol prot, RoomAdminContent struct) throws TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The reader has to mirror the writer's order exactly (name, then the two-bit set, then
      // adminId, then recordId), because no field ids are sent.
      struct.adminName = iprot.readString();
      struct.setAdminNameIsSet(true);
      // Only values whose bit is set are read, so absent fields keep whatever they already held in
      // this struct, along with their existing presence bits.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.adminId = iprot.readI32();
        struct.setAdminIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.recordId = iprot.readI64();
        struct.setRecordIdIsSet(true);
      }
    }
  }

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum _Fields implements TFieldIdEnum {
    ADMIN_ID((short)1, "adminId"),
    ADMIN_NAME((short)2, "adminName"),
    RECORD_ID((short)3, "recordId");

    /**
     * Built once from all constants in the static block below, so findByName is a plain map lookup
     * that returns null for names not listed.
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
      // Maps the wire ids 1 to 3 onto constants; any other id gives null, which the schemes treat
      // as a field to skip.
      switch(fieldId) {
        case 1: // ADMIN_ID
          return ADMIN_ID;
        case 2: // ADMIN_NAME
          return ADMIN_NAME;
        case 3: // RECORD_ID
          return RECORD_ID;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId for callers that treat an unknown id as a programming error rather
      // than as data to skip.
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

    _Fields(short _thriftId, String _fieldName) {
      this._thriftId = _thriftId;
      this._fieldName = _fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }
}
