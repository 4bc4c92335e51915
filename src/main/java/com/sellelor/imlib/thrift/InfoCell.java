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
 * Thrift struct InfoCell.
 */
public class InfoCell implements TBase<InfoCell, InfoCell._Fields>, Serializable, Cloneable, Comparable<InfoCell> {
  private static final TStruct STRUCT_DESC = new TStruct("InfoCell");
  private static final TField TAG_ID_FIELD_DESC = new TField("tagId", TType.I32, (short)1);
  private static final TField LABEL_FIELD_DESC = new TField("label", TType.STRING, (short)2);
  private static final TField INPUT_TYPE_FIELD_DESC = new TField("inputType", TType.I32, (short)3);
  private static final TField SCOPE_FIELD_DESC = new TField("scope", TType.I32, (short)4);
  private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)5);
  private static final TField STATE_FIELD_DESC = new TField("state", TType.I32, (short)6);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new InfoCellStandardSchemeFactory());
    schemes.put(TupleScheme.class, new InfoCellTupleSchemeFactory());
  }
  public int tagId;
  public String label;
  public int inputType;
  public int scope;
  public int type;
  public int state;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    TAG_ID((short)1, "tagId"),
    LABEL((short)2, "label"),
    INPUT_TYPE((short)3, "inputType"),
    SCOPE((short)4, "scope"),
    TYPE((short)5, "type"),
    STATE((short)6, "state");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // TAG_ID
          return TAG_ID;
        case 2: // LABEL
          return LABEL;
        case 3: // INPUT_TYPE
          return INPUT_TYPE;
        case 4: // SCOPE
          return SCOPE;
        case 5: // TYPE
          return TYPE;
        case 6: // STATE
          return STATE;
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
  private static final int __TAGID_ISSET_ID = 0;
  private static final int __INPUTTYPE_ISSET_ID = 1;
  private static final int __SCOPE_ISSET_ID = 2;
  private static final int __TYPE_ISSET_ID = 3;
  private static final int __STATE_ISSET_ID = 4;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.TAG_ID, _Fields.LABEL, _Fields.INPUT_TYPE, _Fields.SCOPE, _Fields.TYPE, _Fields.STATE};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TAG_ID, new FieldMetaData("tagId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.LABEL, new FieldMetaData("label", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.INPUT_TYPE, new FieldMetaData("inputType", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.SCOPE, new FieldMetaData("scope", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.STATE, new FieldMetaData("state", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(InfoCell.class, metaDataMap);
  }
  public InfoCell() {
  }
  public InfoCell(int tagId, String label, int inputType, int scope, int type, int state) {
    this();
    this.tagId = tagId;
    setTagIdIsSet(true);
    this.label = label;
    this.inputType = inputType;
    setInputTypeIsSet(true);
    this.scope = scope;
    setScopeIsSet(true);
    this.type = type;
    setTypeIsSet(true);
    this.state = state;
    setStateIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public InfoCell(InfoCell other) {
    __isset_bitfield = other.__isset_bitfield;
    this.tagId = other.tagId;
    if (other.isSetLabel()) {
      this.label = other.label;
    }
    this.inputType = other.inputType;
    this.scope = other.scope;
    this.type = other.type;
    this.state = other.state;
  }
  public InfoCell deepCopy() {
    return new InfoCell(this);
  }
  @Override
  public void clear() {
    setTagIdIsSet(false);
    this.tagId = 0;
    this.label = null;
    setInputTypeIsSet(false);
    this.inputType = 0;
    setScopeIsSet(false);
    this.scope = 0;
    setTypeIsSet(false);
    this.type = 0;
    setStateIsSet(false);
    this.state = 0;
  }
  public int getTagId() {
    return this.tagId;
  }
  public InfoCell setTagId(int tagId) {
    this.tagId = tagId;
    setTagIdIsSet(true);
    return this;
  }
  public void unsetTagId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __TAGID_ISSET_ID);
  }
  /** Returns true if field tagId is set (has been assigned a value) and false otherwise */
  public boolean isSetTagId() {
    return EncodingUtils.testBit(__isset_bitfield, __TAGID_ISSET_ID);
  }
  public void setTagIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TAGID_ISSET_ID, value);
  }
  public String getLabel() {
    return this.label;
  }
  public InfoCell setLabel(String label) {
    this.label = label;
    return this;
  }
  public void unsetLabel() {
    this.label = null;
  }
  /** Returns true if field label is set (has been assigned a value) and false otherwise */
  public boolean isSetLabel() {
    return this.label != null;
  }
  public void setLabelIsSet(boolean value) {
    if (!value) {
      this.label = null;
    }
  }
  public int getInputType() {
    return this.inputType;
  }
  public InfoCell setInputType(int inputType) {
    this.inputType = inputType;
    setInputTypeIsSet(true);
    return this;
  }
  public void unsetInputType() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __INPUTTYPE_ISSET_ID);
  }
  /** Returns true if field inputType is set (has been assigned a value) and false otherwise */
  public boolean isSetInputType() {
    return EncodingUtils.testBit(__isset_bitfield, __INPUTTYPE_ISSET_ID);
  }
  public void setInputTypeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __INPUTTYPE_ISSET_ID, value);
  }
  public int getScope() {
    return this.scope;
  }
  public InfoCell setScope(int scope) {
    this.scope = scope;
    setScopeIsSet(true);
    return this;
  }
  public void unsetScope() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCOPE_ISSET_ID);
  }
  /** Returns true if field scope is set (has been assigned a value) and false otherwise */
  public boolean isSetScope() {
    return EncodingUtils.testBit(__isset_bitfield, __SCOPE_ISSET_ID);
  }
  public void setScopeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCOPE_ISSET_ID, value);
  }
  public int getType() {
    return this.type;
  }
  public InfoCell setType(int type) {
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
  public int getState() {
    return this.state;
  }
  public InfoCell setState(int state) {
    this.state = state;
    setStateIsSet(true);
    return this;
  }
  public void unsetState() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STATE_ISSET_ID);
  }
  /** Returns true if field state is set (has been assigned a value) and false otherwise */
  public boolean isSetState() {
    return EncodingUtils.testBit(__isset_bitfield, __STATE_ISSET_ID);
  }
  public void setStateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STATE_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TAG_ID:
      if (value == null) {
        unsetTagId();
      } else {
        setTagId((Integer)value);
      }
      break;
    case LABEL:
      if (value == null) {
        unsetLabel();
      } else {
        setLabel((String)value);
      }
      break;
    case INPUT_TYPE:
      if (value == null) {
        unsetInputType();
      } else {
        setInputType((Integer)value);
      }
      break;
    case SCOPE:
      if (value == null) {
        unsetScope();
      } else {
        setScope((Integer)value);
      }
      break;
    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((Integer)value);
      }
      break;
    case STATE:
      if (value == null) {
        unsetState();
      } else {
        setState((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TAG_ID:
      return getTagId();
    case LABEL:
      return getLabel();
    case INPUT_TYPE:
      return getInputType();
    case SCOPE:
      return getScope();
    case TYPE:
      return getType();
    case STATE:
      return getState();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case TAG_ID:
      return isSetTagId();
    case LABEL:
      return isSetLabel();
    case INPUT_TYPE:
      return isSetInputType();
    case SCOPE:
      return isSetScope();
    case TYPE:
      return isSetType();
    case STATE:
      return isSetState();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof InfoCell)
      return this.equals((InfoCell)that);
    return false;
  }
  public boolean equals(InfoCell that) {
    if (that == null)
      return false;
    boolean this_present_tagId = true;
    boolean that_present_tagId = true;
    if (this_present_tagId || that_present_tagId) {
      if (!(this_present_tagId && that_present_tagId))
        return false;
      if (this.tagId != that.tagId)
        return false;
    }
    boolean this_present_label = this.isSetLabel();
    boolean that_present_label = that.isSetLabel();
    if (this_present_label || that_present_label) {
      if (!(this_present_label && that_present_label))
        return false;
      if (!this.label.equals(that.label))
        return false;
    }
    boolean this_present_inputType = true;
    boolean that_present_inputType = true;
    if (this_present_inputType || that_present_inputType) {
      if (!(this_present_inputType && that_present_inputType))
        return false;
      if (this.inputType != that.inputType)
        return false;
    }
    boolean this_present_scope = true;
    boolean that_present_scope = true;
    if (this_present_scope || that_present_scope) {
      if (!(this_present_scope && that_present_scope))
        return false;
      if (this.scope != that.scope)
        return false;
    }
    boolean this_present_type = true;
    boolean that_present_type = true;
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (this.type != that.type)
        return false;
    }
    boolean this_present_state = true;
    boolean that_present_state = true;
    if (this_present_state || that_present_state) {
      if (!(this_present_state && that_present_state))
        return false;
      if (this.state != that.state)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + tagId;
    hashCode = hashCode * 8191 + ((isSetLabel()) ? 131071 : 524287);
    if (isSetLabel())
      hashCode = hashCode * 8191 + label.hashCode();
    hashCode = hashCode * 8191 + inputType;
    hashCode = hashCode * 8191 + scope;
    hashCode = hashCode * 8191 + type;
    hashCode = hashCode * 8191 + state;
    return hashCode;
  }
  @Override
  public int compareTo(InfoCell other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetTagId()).compareTo(other.isSetTagId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTagId()) {
      lastComparison = TBaseHelper.compareTo(this.tagId, other.tagId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLabel()).compareTo(other.isSetLabel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLabel()) {
      lastComparison = TBaseHelper.compareTo(this.label, other.label);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInputType()).compareTo(other.isSetInputType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInputType()) {
      lastComparison = TBaseHelper.compareTo(this.inputType, other.inputType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScope()).compareTo(other.isSetScope());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScope()) {
      lastComparison = TBaseHelper.compareTo(this.scope, other.scope);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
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
    lastComparison = Boolean.valueOf(isSetState()).compareTo(other.isSetState());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetState()) {
      lastComparison = TBaseHelper.compareTo(this.state, other.state);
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
    StringBuilder sb = new StringBuilder("InfoCell(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("tagId:");
    sb.append(this.tagId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("label:");
    if (this.label == null) {
      sb.append("null");
    } else {
      sb.append(this.label);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("inputType:");
    sb.append(this.inputType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("scope:");
    sb.append(this.scope);
    first = false;
    if (!first) sb.append(", ");
    sb.append("type:");
    sb.append(this.type);
    first = false;
    if (!first) sb.append(", ");
    sb.append("state:");
    sb.append(this.state);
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
  private static class InfoCellStandardSchemeFactory implements SchemeFactory {
    public InfoCellStandardScheme getScheme() {
      return new InfoCellStandardScheme();
    }
  }
  private static class InfoCellStandardScheme extends StandardScheme<InfoCell> {
    public void read(TProtocol iprot, InfoCell struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TAG_ID
            if (schemeField.type == TType.I32) {
              struct.tagId = iprot.readI32();
              struct.setTagIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LABEL
            if (schemeField.type == TType.STRING) {
              struct.label = iprot.readString();
              struct.setLabelIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // INPUT_TYPE
            if (schemeField.type == TType.I32) {
              struct.inputType = iprot.readI32();
              struct.setInputTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SCOPE
            if (schemeField.type == TType.I32) {
              struct.scope = iprot.readI32();
              struct.setScopeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TYPE
            if (schemeField.type == TType.I32) {
              struct.type = iprot.readI32();
              struct.setTypeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // STATE
            if (schemeField.type == TType.I32) {
              struct.state = iprot.readI32();
              struct.setStateIsSet(true);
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
    public void write(TProtocol oprot, InfoCell struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(TAG_ID_FIELD_DESC);
      oprot.writeI32(struct.tagId);
      oprot.writeFieldEnd();
      if (struct.label != null) {
        oprot.writeFieldBegin(LABEL_FIELD_DESC);
        oprot.writeString(struct.label);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(INPUT_TYPE_FIELD_DESC);
      oprot.writeI32(struct.inputType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SCOPE_FIELD_DESC);
      oprot.writeI32(struct.scope);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STATE_FIELD_DESC);
      oprot.writeI32(struct.state);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class InfoCellTupleSchemeFactory implements SchemeFactory {
    public InfoCellTupleScheme getScheme() {
      return new InfoCellTupleScheme();
    }
  }
  private static class InfoCellTupleScheme extends TupleScheme<InfoCell> {
    @Override
    public void write(TProtocol prot, InfoCell struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetTagId()) {
        optionals.set(0);
      }
      if (struct.isSetLabel()) {
        optionals.set(1);
      }
      if (struct.isSetInputType()) {
        optionals.set(2);
      }
      if (struct.isSetScope()) {
        optionals.set(3);
      }
      if (struct.isSetType()) {
        optionals.set(4);
      }
      if (struct.isSetState()) {
        optionals.set(5);
      }
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetTagId()) {
        oprot.writeI32(struct.tagId);
      }
      if (struct.isSetLabel()) {
        oprot.writeString(struct.label);
      }
      if (struct.isSetInputType()) {
        oprot.writeI32(struct.inputType);
      }
      if (struct.isSetScope()) {
        oprot.writeI32(struct.scope);
      }
      if (struct.isSetType()) {
        oprot.writeI32(struct.type);
      }
      if (struct.isSetState()) {
        oprot.writeI32(struct.state);
      }
    }
    @Override
    public void read(TProtocol prot, InfoCell struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.tagId = iprot.readI32();
        struct.setTagIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.label = iprot.readString();
        struct.setLabelIsSet(true);
      }
      if (incoming.get(2)) {
        struct.inputType = iprot.readI32();
        struct.setInputTypeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.scope = iprot.readI32();
        struct.setScopeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.type = iprot.readI32();
        struct.setTypeIsSet(true);
      }
      if (incoming.get(5)) {
        struct.state = iprot.readI32();
        struct.setStateIsSet(true);
      }
    }
  }
}