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
 * Thrift struct CallStateContent.
 */
public class CallStateContent implements TBase<CallStateContent, CallStateContent._Fields>, Serializable, Cloneable, Comparable<CallStateContent> {
  private static final TStruct STRUCT_DESC = new TStruct("CallStateContent");
  private static final TField PARTY_ID_FIELD_DESC = new TField("partyId", TType.STRING, (short)1);
  private static final TField OLD_CALL_STATE_FIELD_DESC = new TField("oldCallState", TType.I32, (short)2);
  private static final TField NEW_CALL_STATE_FIELD_DESC = new TField("newCallState", TType.I32, (short)3);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CallStateContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CallStateContentTupleSchemeFactory());
  }
  public String partyId;
  public int oldCallState;
  public int newCallState;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    PARTY_ID((short)1, "partyId"),
    OLD_CALL_STATE((short)2, "oldCallState"),
    NEW_CALL_STATE((short)3, "newCallState");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // PARTY_ID
          return PARTY_ID;
        case 2: // OLD_CALL_STATE
          return OLD_CALL_STATE;
        case 3: // NEW_CALL_STATE
          return NEW_CALL_STATE;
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
  private static final int __OLDCALLSTATE_ISSET_ID = 0;
  private static final int __NEWCALLSTATE_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.PARTY_ID, _Fields.OLD_CALL_STATE, _Fields.NEW_CALL_STATE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PARTY_ID, new FieldMetaData("partyId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.OLD_CALL_STATE, new FieldMetaData("oldCallState", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.NEW_CALL_STATE, new FieldMetaData("newCallState", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CallStateContent.class, metaDataMap);
  }
  public CallStateContent() {
  }
  public CallStateContent(String partyId, int oldCallState, int newCallState) {
    this();
    this.partyId = partyId;
    this.oldCallState = oldCallState;
    setOldCallStateIsSet(true);
    this.newCallState = newCallState;
    setNewCallStateIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public CallStateContent(CallStateContent other) {
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetPartyId()) {
      this.partyId = other.partyId;
    }
    this.oldCallState = other.oldCallState;
    this.newCallState = other.newCallState;
  }
  public CallStateContent deepCopy() {
    return new CallStateContent(this);
  }
  @Override
  public void clear() {
    this.partyId = null;
    setOldCallStateIsSet(false);
    this.oldCallState = 0;
    setNewCallStateIsSet(false);
    this.newCallState = 0;
  }
  public String getPartyId() {
    return this.partyId;
  }
  public CallStateContent setPartyId(String partyId) {
    this.partyId = partyId;
    return this;
  }
  public void unsetPartyId() {
    this.partyId = null;
  }
  /** Returns true if field partyId is set (has been assigned a value) and false otherwise */
  public boolean isSetPartyId() {
    return this.partyId != null;
  }
  public void setPartyIdIsSet(boolean value) {
    if (!value) {
      this.partyId = null;
    }
  }
  public int getOldCallState() {
    return this.oldCallState;
  }
  public CallStateContent setOldCallState(int oldCallState) {
    this.oldCallState = oldCallState;
    setOldCallStateIsSet(true);
    return this;
  }
  public void unsetOldCallState() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __OLDCALLSTATE_ISSET_ID);
  }
  /** Returns true if field oldCallState is set (has been assigned a value) and false otherwise */
  public boolean isSetOldCallState() {
    return EncodingUtils.testBit(__isset_bitfield, __OLDCALLSTATE_ISSET_ID);
  }
  public void setOldCallStateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __OLDCALLSTATE_ISSET_ID, value);
  }
  public int getNewCallState() {
    return this.newCallState;
  }
  public CallStateContent setNewCallState(int newCallState) {
    this.newCallState = newCallState;
    setNewCallStateIsSet(true);
    return this;
  }
  public void unsetNewCallState() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __NEWCALLSTATE_ISSET_ID);
  }
  /** Returns true if field newCallState is set (has been assigned a value) and false otherwise */
  public boolean isSetNewCallState() {
    return EncodingUtils.testBit(__isset_bitfield, __NEWCALLSTATE_ISSET_ID);
  }
  public void setNewCallStateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NEWCALLSTATE_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PARTY_ID:
      if (value == null) {
        unsetPartyId();
      } else {
        setPartyId((String)value);
      }
      break;
    case OLD_CALL_STATE:
      if (value == null) {
        unsetOldCallState();
      } else {
        setOldCallState((Integer)value);
      }
      break;
    case NEW_CALL_STATE:
      if (value == null) {
        unsetNewCallState();
      } else {
        setNewCallState((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PARTY_ID:
      return getPartyId();
    case OLD_CALL_STATE:
      return getOldCallState();
    case NEW_CALL_STATE:
      return getNewCallState();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case PARTY_ID:
      return isSetPartyId();
    case OLD_CALL_STATE:
      return isSetOldCallState();
    case NEW_CALL_STATE:
      return isSetNewCallState();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CallStateContent)
      return this.equals((CallStateContent)that);
    return false;
  }
  public boolean equals(CallStateContent that) {
    if (that == null)
      return false;
    boolean this_present_partyId = this.isSetPartyId();
    boolean that_present_partyId = that.isSetPartyId();
    if (this_present_partyId || that_present_partyId) {
      if (!(this_present_partyId && that_present_partyId))
        return false;
      if (!this.partyId.equals(that.partyId))
        return false;
    }
    boolean this_present_oldCallState = true;
    boolean that_present_oldCallState = true;
    if (this_present_oldCallState || that_present_oldCallState) {
      if (!(this_present_oldCallState && that_present_oldCallState))
        return false;
      if (this.oldCallState != that.oldCallState)
        return false;
    }
    boolean this_present_newCallState = true;
    boolean that_present_newCallState = true;
    if (this_present_newCallState || that_present_newCallState) {
      if (!(this_present_newCallState && that_present_newCallState))
        return false;
      if (this.newCallState != that.newCallState)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isSetPartyId()) ? 131071 : 524287);
    if (isSetPartyId())
      hashCode = hashCode * 8191 + partyId.hashCode();
    hashCode = hashCode * 8191 + oldCallState;
    hashCode = hashCode * 8191 + newCallState;
    return hashCode;
  }
  @Override
  public int compareTo(CallStateContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetPartyId()).compareTo(other.isSetPartyId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPartyId()) {
      lastComparison = TBaseHelper.compareTo(this.partyId, other.partyId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOldCallState()).compareTo(other.isSetOldCallState());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOldCallState()) {
      lastComparison = TBaseHelper.compareTo(this.oldCallState, other.oldCallState);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNewCallState()).compareTo(other.isSetNewCallState());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNewCallState()) {
      lastComparison = TBaseHelper.compareTo(this.newCallState, other.newCallState);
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
    StringBuilder sb = new StringBuilder("CallStateContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("partyId:");
    if (this.partyId == null) {
      sb.append("null");
    } else {
      sb.append(this.partyId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("oldCallState:");
    sb.append(this.oldCallState);
    first = false;
    if (!first) sb.append(", ");
    sb.append("newCallState:");
    sb.append(this.newCallState);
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
  private static class CallStateContentStandardSchemeFactory implements SchemeFactory {
    public CallStateContentStandardScheme getScheme() {
      return new CallStateContentStandardScheme();
    }
  }
  private static class CallStateContentStandardScheme extends StandardScheme<CallStateContent> {
    public void read(TProtocol iprot, CallStateContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PARTY_ID
            if (schemeField.type == TType.STRING) {
              struct.partyId = iprot.readString();
              struct.setPartyIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OLD_CALL_STATE
            if (schemeField.type == TType.I32) {
              struct.oldCallState = iprot.readI32();
              struct.setOldCallStateIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // NEW_CALL_STATE
            if (schemeField.type == TType.I32) {
              struct.newCallState = iprot.readI32();
              struct.setNewCallStateIsSet(true);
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
    public void write(TProtocol oprot, CallStateContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.partyId != null) {
        oprot.writeFieldBegin(PARTY_ID_FIELD_DESC);
        oprot.writeString(struct.partyId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(OLD_CALL_STATE_FIELD_DESC);
      oprot.writeI32(struct.oldCallState);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(NEW_CALL_STATE_FIELD_DESC);
      oprot.writeI32(struct.newCallState);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class CallStateContentTupleSchemeFactory implements SchemeFactory {
    public CallStateContentTupleScheme getScheme() {
      return new CallStateContentTupleScheme();
    }
  }
  private static class CallStateContentTupleScheme extends TupleScheme<CallStateContent> {
    @Override
    public void write(TProtocol prot, CallStateContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetPartyId()) {
        optionals.set(0);
      }
      if (struct.isSetOldCallState()) {
        optionals.set(1);
      }
      if (struct.isSetNewCallState()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetPartyId()) {
        oprot.writeString(struct.partyId);
      }
      if (struct.isSetOldCallState()) {
        oprot.writeI32(struct.oldCallState);
      }
      if (struct.isSetNewCallState()) {
        oprot.writeI32(struct.newCallState);
      }
    }
    @Override
    public void read(TProtocol prot, CallStateContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.partyId = iprot.readString();
        struct.setPartyIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.oldCallState = iprot.readI32();
        struct.setOldCallStateIsSet(true);
      }
      if (incoming.get(2)) {
        struct.newCallState = iprot.readI32();
        struct.setNewCallStateIsSet(true);
      }
    }
  }
}