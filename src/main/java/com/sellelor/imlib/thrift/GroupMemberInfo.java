/*
 * Holds one group-member record with two required int fields and three optional byte/int fields,
 * and converts it to and from Thrift protocols. Whether each field is present is tracked in one
 * byte, __isset_bitfield, with one bit per field at indices 0 to 4. Setters set the bit and unset
 * methods clear it. compareTo and the schemes read these bits, while equals, hashCode and toString
 * check them only for the optional fields. read and write pick a scheme factory by the protocol's
 * scheme class from a static map filled when the class loads: either the tagged field-by-field
 * standard encoding or the positional tuple encoding. Java serialization goes through the compact
 * protocol.
 */
package com.sellelor.imlib.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class GroupMemberInfo implements org.apache.thrift.TBase<GroupMemberInfo, GroupMemberInfo._Fields>, java.io.Serializable, Cloneable, Comparable<GroupMemberInfo> {
  /**
   * Struct header passed to writeStructBegin by the standard writer.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("GroupMemberInfo");

  /**
   * Field headers that carry wire ids 1 to 5 and wire types; the standard reader matches the same
   * ids and checks type code 8 (I32) or 3 (BYTE) before accepting a value.
   */
  private static final org.apache.thrift.protocol.TField MEMBER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("memberId", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField JOIN_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("join_time", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField JOIN_STATE_FIELD_DESC = new org.apache.thrift.protocol.TField("join_state", org.apache.thrift.protocol.TType.BYTE, (short)3);
  private static final org.apache.thrift.protocol.TField ROLE_FIELD_DESC = new org.apache.thrift.protocol.TField("role", org.apache.thrift.protocol.TType.BYTE, (short)4);
  private static final org.apache.thrift.protocol.TField MEMBER_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("member_status", org.apache.thrift.protocol.TType.I32, (short)5);

  /**
   * Keyed by scheme class; the static block registers StandardScheme and TupleScheme, and
   * read/write look up the key returned by the protocol's getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * Public fields can be assigned directly, but that does not set the presence bit; only the
   * setters, constructors and readers do.
   */
  public int memberId; // required
  public int join_time; // required
  /**
   * Optional fields default to 0 and are written only when their presence bit is set.
   */
  public byte join_state; // optional
  public byte role; // optional
  public int member_status; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    MEMBER_ID((short)1, "memberId"),
    JOIN_TIME((short)2, "join_time"),
    JOIN_STATE((short)3, "join_state"),
    ROLE((short)4, "role"),
    MEMBER_STATUS((short)5, "member_status");

    /**
     * Filled by the static block below from every constant, so findByName returns null for any
     * name not among the five.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    private final short _thriftId;
    private final String _fieldName;

    static {
      Iterator<_Fields> iterator = EnumSet.allOf(_Fields.class).iterator();

      while(iterator.hasNext()) {
        GroupMemberInfo._Fields field = iterator.next();
        byName.put(field.getFieldName(), field);
      }

    }

    /**
     * Maps a wire id to its constant; any id outside 1 to 5 gives null.
     */
    public static GroupMemberInfo._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return MEMBER_ID;
        case 2:
          return JOIN_TIME;
        case 3:
          return JOIN_STATE;
        case 4:
          return ROLE;
        case 5:
          return MEMBER_STATUS;
        default:
          return null;
      }
    }

    /**
     * Same lookup, but an unknown id raises IllegalArgumentException instead of returning null.
     */
    public static GroupMemberInfo._Fields findByThriftIdOrThrow(int fieldId) {
      GroupMemberInfo._Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      } else {
        return fields;
      }
    }

    public static GroupMemberInfo._Fields findByName(String name) {
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
  }

  /**
   * Bit positions inside __isset_bitfield; the accessor methods use the same literals 0 to 4.
   */
  private static final int __MEMBERID_ISSET_ID = 0;
  private static final int __JOIN_TIME_ISSET_ID = 1;
  private static final int __JOIN_STATE_ISSET_ID = 2;
  private static final int __ROLE_ISSET_ID = 3;
  private static final int __MEMBER_STATUS_ISSET_ID = 4;
  /**
   * Five of its eight bits are used; 0 means no field is marked present.
   */
  private byte __isset_bitfield = 0;
  private static final GroupMemberInfo._Fields[] optionals;
  /**
   * Unmodifiable per-field metadata, built and registered with FieldMetaData in the static block.
   */
  public static final Map<GroupMemberInfo._Fields, FieldMetaData> metaDataMap;

  /**
   * this() zeroes the presence bits first; both required values are then stored with their bits
   * set.
   */
  public GroupMemberInfo(int memberId, int join_time) {
    this();
    this.memberId = memberId;
    this.setMemberIdIsSet(true);
    this.join_time = join_time;
    this.setJoin_timeIsSet(true);
  }

  /**
   * Delegates to the scheme matching the protocol, so the same call decodes either the standard or
   * the tuple layout.
   */
  public void read(TProtocol iprot) throws TException {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  public int getMemberId() {
    return this.memberId;
  }

  /**
   * Stores the value, marks it present and returns this so calls can be chained.
   */
  public GroupMemberInfo setMemberId(int memberId) {
    this.memberId = memberId;
    this.setMemberIdIsSet(true);
    return this;
  }

  /**
   * Clears only the bit and keeps the stored int; both writers still emit memberId whatever this
   * bit holds.
   */
  public void unsetMemberId() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  public boolean isSetMemberId() {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public void setMemberIdIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public int getJoin_time() {
    return this.join_time;
  }

  public GroupMemberInfo setJoin_time(int join_time) {
    this.join_time = join_time;
    this.setJoin_timeIsSet(true);
    return this;
  }

  public void unsetJoin_time() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
  }

  public boolean isSetJoin_time() {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public void setJoin_timeIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
  }

  public byte getJoin_state() {
    return this.join_state;
  }

  public GroupMemberInfo setJoin_state(byte join_state) {
    this.join_state = join_state;
    this.setJoin_stateIsSet(true);
    return this;
  }

  /**
   * After clearing, both writers omit join_state, and equals, hashCode and toString ignore the
   * stored byte.
   */
  public void unsetJoin_state() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
  }

  public boolean isSetJoin_state() {
    return EncodingUtils.testBit(this.__isset_bitfield, 2);
  }

  public void setJoin_stateIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
  }

  public byte getRole() {
    return this.role;
  }

  public GroupMemberInfo setRole(byte role) {
    this.role = role;
    this.setRoleIsSet(true);
    return this;
  }

  public void unsetRole() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
  }

  public boolean isSetRole() {
    return EncodingUtils.testBit(this.__isset_bitfield, 3);
  }

  public void setRoleIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
  }

  public int getMember_status() {
    return this.member_status;
  }

  public GroupMemberInfo setMember_status(int member_status) {
    this.member_status = member_status;
    this.setMember_statusIsSet(true);
    return this;
  }

  public void unsetMember_status() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 4);
  }

  public boolean isSetMember_status() {
    return EncodingUtils.testBit(this.__isset_bitfield, 4);
  }

  public void setMember_statusIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 4, value);
  }

  /**
   * A null value unsets the field; otherwise the value must be the boxed type of that field, so an
   * Integer passed for ROLE or JOIN_STATE throws ClassCastException.
   */
  public void setFieldValue(GroupMemberInfo._Fields field, Object value) {
    switch(field) {
      case MEMBER_ID:
        if (value == null) {
          this.unsetMemberId();
        } else {
          this.setMemberId(((Integer)value).intValue());
        }
        break;
      case JOIN_TIME:
        if (value == null) {
          this.unsetJoin_time();
        } else {
          this.setJoin_time(((Integer)value).intValue());
        }
        break;
      case JOIN_STATE:
        if (value == null) {
          this.unsetJoin_state();
        } else {
          this.setJoin_state(((Byte)value).byteValue());
        }
        break;
      case ROLE:
        if (value == null) {
          this.unsetRole();
        } else {
          this.setRole(((Byte)value).byteValue());
        }
        break;
      case MEMBER_STATUS:
        if (value == null) {
          this.unsetMember_status();
        } else {
          this.setMember_status(((Integer)value).intValue());
        }
    }

  }

  /**
   * Returns the boxed stored value without checking presence, so an unset optional still yields
   * its stored value, 0 on a new object.
   */
  public Object getFieldValue(GroupMemberInfo._Fields field) {
    switch(field) {
      case MEMBER_ID:
        return this.getMemberId();
      case JOIN_TIME:
        return this.getJoin_time();
      case JOIN_STATE:
        return this.getJoin_state();
      case ROLE:
        return this.getRole();
      case MEMBER_STATUS:
        return this.getMember_status();
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * A null field raises IllegalArgumentException; otherwise answers from the matching presence
   * bit.
   */
  public boolean isSet(GroupMemberInfo._Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
        case MEMBER_ID:
          return this.isSetMemberId();
        case JOIN_TIME:
          return this.isSetJoin_time();
        case JOIN_STATE:
          return this.isSetJoin_state();
        case ROLE:
          return this.isSetRole();
        case MEMBER_STATUS:
          return this.isSetMember_status();
        default:
          throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    if (that == null) {
      return false;
    } else {
      return that instanceof GroupMemberInfo ? this.equals((GroupMemberInfo)that) : false;
    }
  }

  /**
   * Required fields are always compared by value; their presence flags are fixed to true. An
   * optional field matches when both sides leave it unset or both set it to the same value. For
   * example, role set to 0 on one side and unset on the other makes the objects unequal, although
   * both store 0.
   */
  public boolean equals(GroupMemberInfo that) {
    if (that == null) {
      return false;
    } else {
      boolean this_present_memberId = true;
      boolean that_present_memberId = true;
      if (this_present_memberId || that_present_memberId) {
        if (!this_present_memberId || !that_present_memberId) {
          return false;
        }

        if (this.memberId != that.memberId) {
          return false;
        }
      }

      boolean this_present_join_time = true;
      boolean that_present_join_time = true;
      if (this_present_join_time || that_present_join_time) {
        if (!this_present_join_time || !that_present_join_time) {
          return false;
        }

        if (this.join_time != that.join_time) {
          return false;
        }
      }

      boolean this_present_join_state = this.isSetJoin_state();
      boolean that_present_join_state = that.isSetJoin_state();
      if (this_present_join_state || that_present_join_state) {
        if (!this_present_join_state || !that_present_join_state) {
          return false;
        }

        if (this.join_state != that.join_state) {
          return false;
        }
      }

      boolean this_present_role = this.isSetRole();
      boolean that_present_role = that.isSetRole();
      if (this_present_role || that_present_role) {
        if (!this_present_role || !that_present_role) {
          return false;
        }

        if (this.role != that.role) {
          return false;
        }
      }

      boolean this_present_member_status = this.isSetMember_status();
      boolean that_present_member_status = that.isSetMember_status();
      if (this_present_member_status || that_present_member_status) {
        if (!this_present_member_status || !that_present_member_status) {
          return false;
        }

        if (this.member_status != that.member_status) {
          return false;
        }
      }

      return true;
    }
  }

  /**
   * Adds each field's presence flag, followed by its value when present, so objects that equals
   * accepts hash alike; an unset optional contributes only false.
   */
  public int hashCode() {
    List<Object> list = new ArrayList();
    boolean present_memberId = true;
    list.add(Boolean.valueOf(present_memberId));
    if (present_memberId) {
      list.add(Integer.valueOf(this.memberId));
    }

    boolean present_join_time = true;
    list.add(Boolean.valueOf(present_join_time));
    if (present_join_time) {
      list.add(Integer.valueOf(this.join_time));
    }

    boolean present_join_state = this.isSetJoin_state();
    list.add(Boolean.valueOf(present_join_state));
    if (present_join_state) {
      list.add(Byte.valueOf(this.join_state));
    }

    boolean present_role = this.isSetRole();
    list.add(Boolean.valueOf(present_role));
    if (present_role) {
      list.add(Byte.valueOf(this.role));
    }

    boolean present_member_status = this.isSetMember_status();
    list.add(Boolean.valueOf(present_member_status));
    if (present_member_status) {
      list.add(Integer.valueOf(this.member_status));
    }

    return list.hashCode();
  }

  /**
   * Walks fields in id order, comparing presence first and then value. Unlike equals, this also
   * gates the required fields on their bits. Because false sorts before true, an unset field
   * orders first: role unset here and set on other returns -1 at that step. Objects of another
   * class are ordered by class name.
   */
  public int compareTo(GroupMemberInfo other) {
    if (!GroupMemberInfo.class.equals(other.getClass())) {
      return GroupMemberInfo.class.getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = 0;
      lastComparison = Boolean.valueOf(this.isSetMemberId()).compareTo(Boolean.valueOf(other.isSetMemberId()));
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (this.isSetMemberId()) {
          lastComparison = TBaseHelper.compareTo(this.memberId, other.memberId);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.isSetJoin_time()).compareTo(Boolean.valueOf(other.isSetJoin_time()));
        if (lastComparison != 0) {
          return lastComparison;
        } else {
          if (this.isSetJoin_time()) {
            lastComparison = TBaseHelper.compareTo(this.join_time, other.join_time);
            if (lastComparison != 0) {
              return lastComparison;
            }
          }

          lastComparison = Boolean.valueOf(this.isSetJoin_state()).compareTo(Boolean.valueOf(other.isSetJoin_state()));
          if (lastComparison != 0) {
            return lastComparison;
          } else {
            if (this.isSetJoin_state()) {
              lastComparison = TBaseHelper.compareTo(this.join_state, other.join_state);
              if (lastComparison != 0) {
                return lastComparison;
              }
            }

            lastComparison = Boolean.valueOf(this.isSetRole()).compareTo(Boolean.valueOf(other.isSetRole()));
            if (lastComparison != 0) {
              return lastComparison;
            } else {
              if (this.isSetRole()) {
                lastComparison = TBaseHelper.compareTo(this.role, other.role);
                if (lastComparison != 0) {
                  return lastComparison;
                }
              }

              lastComparison = Boolean.valueOf(this.isSetMember_status()).compareTo(Boolean.valueOf(other.isSetMember_status()));
              if (lastComparison != 0) {
                return lastComparison;
              } else {
                if (this.isSetMember_status()) {
                  lastComparison = TBaseHelper.compareTo(this.member_status, other.member_status);
                  if (lastComparison != 0) {
                    return lastComparison;
                  }
                }

                return 0;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Returns null for unknown ids, as findByThriftId does.
   */
  public GroupMemberInfo._Fields fieldForId(int fieldId) {
    return GroupMemberInfo._Fields.findByThriftId(fieldId);
  }

  /**
   * Required fields always print; optional ones print only when set. For example, memberId 7,
   * join_time 100 and role 2 give GroupMemberInfo(memberId:7, join_time:100, role:2).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("GroupMemberInfo(");
    boolean first = true;
    sb.append("memberId:");
    sb.append(this.memberId);
    first = false;
    if (!first) {
      sb.append(", ");
    }

    sb.append("join_time:");
    sb.append(this.join_time);
    first = false;
    if (this.isSetJoin_state()) {
      if (!first) {
        sb.append(", ");
      }

      sb.append("join_state:");
      sb.append(this.join_state);
      first = false;
    }

    if (this.isSetRole()) {
      if (!first) {
        sb.append(", ");
      }

      sb.append("role:");
      sb.append(this.role);
      first = false;
    }

    if (this.isSetMember_status()) {
      if (!first) {
        sb.append(", ");
      }

      sb.append("member_status:");
      sb.append(this.member_status);
      first = false;
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks; required fields are enforced only at the end of the standard reader, which
   * calls this after its own checks, as does the standard writer.
   */
  public void validate() throws TException {
  }

  /**
   * Clears the presence bits so that only fields found in the stream end up marked, then decodes
   * the compact encoding; a TException is rethrown wrapped in an IOException.
   */
  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    try {
      this.__isset_bitfield = 0;
      this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Encodes with the compact protocol; a TException is rethrown wrapped in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  public GroupMemberInfo() {
    this.__isset_bitfield = 0;
  }

  /**
   * Copies the presence bits and all five primitive values, so the copy shares no state with
   * other; deepCopy relies on this.
   */
  public GroupMemberInfo(GroupMemberInfo other) {
    this.__isset_bitfield = 0;
    this.__isset_bitfield = other.__isset_bitfield;
    this.memberId = other.memberId;
    this.join_time = other.join_time;
    this.join_state = other.join_state;
    this.role = other.role;
    this.member_status = other.member_status;
  }

  public GroupMemberInfo deepCopy() {
    return new GroupMemberInfo(this);
  }

  /**
   * Clears every presence bit and zeroes every value; the required fields end up unset too.
   */
  public void clear() {
    this.setMemberIdIsSet(false);
    this.memberId = 0;
    this.setJoin_timeIsSet(false);
    this.join_time = 0;
    this.setJoin_stateIsSet(false);
    this.join_state = 0;
    this.setRoleIsSet(false);
    this.role = 0;
    this.setMember_statusIsSet(false);
    this.member_status = 0;
  }

  static {
    // Registers both scheme factories and builds the metadata; requirement byte 1 marks required
    // and 2 optional, with value types 8 (I32) and 3 (BYTE).
    schemes.put(StandardScheme.class, new GroupMemberInfo.GroupMemberInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GroupMemberInfo.GroupMemberInfoTupleSchemeFactory());
    optionals = new GroupMemberInfo._Fields[]{GroupMemberInfo._Fields.JOIN_STATE, GroupMemberInfo._Fields.ROLE, GroupMemberInfo._Fields.MEMBER_STATUS};
    Map<GroupMemberInfo._Fields, FieldMetaData> tmpMap = new EnumMap(GroupMemberInfo._Fields.class);
    tmpMap.put(GroupMemberInfo._Fields.MEMBER_ID, new FieldMetaData("memberId", (byte)1, new FieldValueMetaData((byte)8)));
    tmpMap.put(GroupMemberInfo._Fields.JOIN_TIME, new FieldMetaData("join_time", (byte)1, new FieldValueMetaData((byte)8)));
    tmpMap.put(GroupMemberInfo._Fields.JOIN_STATE, new FieldMetaData("join_state", (byte)2, new FieldValueMetaData((byte)3)));
    tmpMap.put(GroupMemberInfo._Fields.ROLE, new FieldMetaData("role", (byte)2, new FieldValueMetaData((byte)3)));
    tmpMap.put(GroupMemberInfo._Fields.MEMBER_STATUS, new FieldMetaData("member_status", (byte)2, new FieldValueMetaData((byte)8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GroupMemberInfo.class, metaDataMap);
  }

  /**
   * Returns a fresh tuple scheme on each call.
   */
  private static class GroupMemberInfoTupleSchemeFactory implements SchemeFactory {
    private GroupMemberInfoTupleSchemeFactory() {
    }

    public GroupMemberInfo.GroupMemberInfoTupleScheme getScheme() {
      return new GroupMemberInfo.GroupMemberInfoTupleScheme();
    }
  }

  private static class GroupMemberInfoStandardSchemeFactory implements SchemeFactory {
    private GroupMemberInfoStandardSchemeFactory() {
    }

    public GroupMemberInfo.GroupMemberInfoStandardScheme getScheme() {
      return new GroupMemberInfo.GroupMemberInfoStandardScheme();
    }
  }

  /**
   * Tuple layout: memberId and join_time, then a 3-bit set for join_state, role and member_status,
   * then the values that are present in that order. With only role and member_status set, bits 1
   * and 2 are written, followed by one byte and one i32. No field ids are written, so both sides
   * must agree on the field list and order. The protocol must be a TTupleProtocol or the cast
   * fails.
   */
  private static class GroupMemberInfoTupleScheme extends TupleScheme<GroupMemberInfo> {
    private GroupMemberInfoTupleScheme() {
    }

    public void write(TProtocol prot, GroupMemberInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      oprot.writeI32(struct.memberId);
      oprot.writeI32(struct.join_time);
      BitSet optionals = new BitSet();
      if (struct.isSetJoin_state()) {
        optionals.set(0);
      }

      if (struct.isSetRole()) {
        optionals.set(1);
      }

      if (struct.isSetMember_status()) {
        optionals.set(2);
      }

      oprot.writeBitSet(optionals, 3);
      if (struct.isSetJoin_state()) {
        oprot.writeByte(struct.join_state);
      }

      if (struct.isSetRole()) {
        oprot.writeByte(struct.role);
      }

      if (struct.isSetMember_status()) {
        oprot.writeI32(struct.member_status);
      }

    }

    /**
     * Reads the two required ints unconditionally and marks them present, then reads each optional
     * value only if its bit arrived, in the writer's order.
     */
    public void read(TProtocol prot, GroupMemberInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      struct.memberId = iprot.readI32();
      struct.setMemberIdIsSet(true);
      struct.join_time = iprot.readI32();
      struct.setJoin_timeIsSet(true);
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.join_state = iprot.readByte();
        struct.setJoin_stateIsSet(true);
      }

      if (incoming.get(1)) {
        struct.role = iprot.readByte();
        struct.setRoleIsSet(true);
      }

      if (incoming.get(2)) {
        struct.member_status = iprot.readI32();
        struct.setMember_statusIsSet(true);
      }

    }
  }

  /**
   * Tagged encoding: each field carries its id and type, so fields can arrive in any order or be
   * absent.
   */
  private static class GroupMemberInfoStandardScheme extends StandardScheme<GroupMemberInfo> {
    private GroupMemberInfoStandardScheme() {
    }

    /**
     * Loops over field headers until a STOP header (type 0). At that point it requires both
     * required bits. These are the instance's own bits, which this method does not clear first,
     * whereas readObject clears them before calling read.
     */
    public void read(TProtocol iprot, GroupMemberInfo struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          if (!struct.isSetMemberId()) {
            throw new TProtocolException("Required field 'memberId' was not found in serialized data! Struct: " + this.toString());
          }

          if (!struct.isSetJoin_time()) {
            throw new TProtocolException("Required field 'join_time' was not found in serialized data! Struct: " + this.toString());
          }

          struct.validate();
          return;
        }

        // A known id with an unexpected wire type is skipped and its field left unset rather than
        // being misread.
        switch(schemeField.id) {
          case 1:
            if (schemeField.type == 8) {
              struct.memberId = iprot.readI32();
              struct.setMemberIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if (schemeField.type == 8) {
              struct.join_time = iprot.readI32();
              struct.setJoin_timeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3:
            if (schemeField.type == 3) {
              struct.join_state = iprot.readByte();
              struct.setJoin_stateIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4:
            if (schemeField.type == 3) {
              struct.role = iprot.readByte();
              struct.setRoleIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5:
            if (schemeField.type == 8) {
              struct.member_status = iprot.readI32();
              struct.setMember_statusIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Skipping unknown ids allows data that carries extra fields to be read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
    }

    /**
     * Writes both required fields unconditionally and each optional field only when set, then the
     * STOP marker that ends the reader's loop.
     */
    public void write(TProtocol oprot, GroupMemberInfo struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(GroupMemberInfo.STRUCT_DESC);
      oprot.writeFieldBegin(GroupMemberInfo.MEMBER_ID_FIELD_DESC);
      oprot.writeI32(struct.memberId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(GroupMemberInfo.JOIN_TIME_FIELD_DESC);
      oprot.writeI32(struct.join_time);
      oprot.writeFieldEnd();
      if (struct.isSetJoin_state()) {
        oprot.writeFieldBegin(GroupMemberInfo.JOIN_STATE_FIELD_DESC);
        oprot.writeByte(struct.join_state);
        oprot.writeFieldEnd();
      }

      if (struct.isSetRole()) {
        oprot.writeFieldBegin(GroupMemberInfo.ROLE_FIELD_DESC);
        oprot.writeByte(struct.role);
        oprot.writeFieldEnd();
      }

      if (struct.isSetMember_status()) {
        oprot.writeFieldBegin(GroupMemberInfo.MEMBER_STATUS_FIELD_DESC);
        oprot.writeI32(struct.member_status);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
}
