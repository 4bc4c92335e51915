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
 * Thrift struct ContactsRelationNotifyContent.
 */
public class ContactsRelationNotifyContent implements TBase<ContactsRelationNotifyContent, ContactsRelationNotifyContent._Fields>, Serializable, Cloneable, Comparable<ContactsRelationNotifyContent> {
  private static final TStruct STRUCT_DESC = new TStruct("ContactsRelationNotifyContent");
  private static final TField CONTACTS_FIELD_DESC = new TField("contacts", TType.I32, (short)1);
  private static final TField OPERATION_FIELD_DESC = new TField("operation", TType.I32, (short)2);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ContactsRelationNotifyContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ContactsRelationNotifyContentTupleSchemeFactory());
  }
  public int contacts;
  public int operation;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    CONTACTS((short)1, "contacts"),
    OPERATION((short)2, "operation");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // CONTACTS
          return CONTACTS;
        case 2: // OPERATION
          return OPERATION;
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
  private static final int __CONTACTS_ISSET_ID = 0;
  private static final int __OPERATION_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.CONTACTS, _Fields.OPERATION};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONTACTS, new FieldMetaData("contacts", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.OPERATION, new FieldMetaData("operation", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ContactsRelationNotifyContent.class, metaDataMap);
  }
  public ContactsRelationNotifyContent() {
  }
  public ContactsRelationNotifyContent(int contacts, int operation) {
    this();
    this.contacts = contacts;
    setContactsIsSet(true);
    this.operation = operation;
    setOperationIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public ContactsRelationNotifyContent(ContactsRelationNotifyContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.contacts = other.contacts;
    this.operation = other.operation;
  }
  public ContactsRelationNotifyContent deepCopy() {
    return new ContactsRelationNotifyContent(this);
  }
  @Override
  public void clear() {
    setContactsIsSet(false);
    this.contacts = 0;
    setOperationIsSet(false);
    this.operation = 0;
  }
  public int getContacts() {
    return this.contacts;
  }
  public ContactsRelationNotifyContent setContacts(int contacts) {
    this.contacts = contacts;
    setContactsIsSet(true);
    return this;
  }
  public void unsetContacts() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONTACTS_ISSET_ID);
  }
  /** Returns true if field contacts is set (has been assigned a value) and false otherwise */
  public boolean isSetContacts() {
    return EncodingUtils.testBit(__isset_bitfield, __CONTACTS_ISSET_ID);
  }
  public void setContactsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTACTS_ISSET_ID, value);
  }
  public int getOperation() {
    return this.operation;
  }
  public ContactsRelationNotifyContent setOperation(int operation) {
    this.operation = operation;
    setOperationIsSet(true);
    return this;
  }
  public void unsetOperation() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __OPERATION_ISSET_ID);
  }
  /** Returns true if field operation is set (has been assigned a value) and false otherwise */
  public boolean isSetOperation() {
    return EncodingUtils.testBit(__isset_bitfield, __OPERATION_ISSET_ID);
  }
  public void setOperationIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __OPERATION_ISSET_ID, value);
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONTACTS:
      if (value == null) {
        unsetContacts();
      } else {
        setContacts((Integer)value);
      }
      break;
    case OPERATION:
      if (value == null) {
        unsetOperation();
      } else {
        setOperation((Integer)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONTACTS:
      return getContacts();
    case OPERATION:
      return getOperation();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case CONTACTS:
      return isSetContacts();
    case OPERATION:
      return isSetOperation();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ContactsRelationNotifyContent)
      return this.equals((ContactsRelationNotifyContent)that);
    return false;
  }
  public boolean equals(ContactsRelationNotifyContent that) {
    if (that == null)
      return false;
    boolean this_present_contacts = true;
    boolean that_present_contacts = true;
    if (this_present_contacts || that_present_contacts) {
      if (!(this_present_contacts && that_present_contacts))
        return false;
      if (this.contacts != that.contacts)
        return false;
    }
    boolean this_present_operation = true;
    boolean that_present_operation = true;
    if (this_present_operation || that_present_operation) {
      if (!(this_present_operation && that_present_operation))
        return false;
      if (this.operation != that.operation)
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + contacts;
    hashCode = hashCode * 8191 + operation;
    return hashCode;
  }
  @Override
  public int compareTo(ContactsRelationNotifyContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetContacts()).compareTo(other.isSetContacts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContacts()) {
      lastComparison = TBaseHelper.compareTo(this.contacts, other.contacts);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOperation()).compareTo(other.isSetOperation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOperation()) {
      lastComparison = TBaseHelper.compareTo(this.operation, other.operation);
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
    StringBuilder sb = new StringBuilder("ContactsRelationNotifyContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("contacts:");
    sb.append(this.contacts);
    first = false;
    if (!first) sb.append(", ");
    sb.append("operation:");
    sb.append(this.operation);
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
  private static class ContactsRelationNotifyContentStandardSchemeFactory implements SchemeFactory {
    public ContactsRelationNotifyContentStandardScheme getScheme() {
      return new ContactsRelationNotifyContentStandardScheme();
    }
  }
  private static class ContactsRelationNotifyContentStandardScheme extends StandardScheme<ContactsRelationNotifyContent> {
    public void read(TProtocol iprot, ContactsRelationNotifyContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CONTACTS
            if (schemeField.type == TType.I32) {
              struct.contacts = iprot.readI32();
              struct.setContactsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // OPERATION
            if (schemeField.type == TType.I32) {
              struct.operation = iprot.readI32();
              struct.setOperationIsSet(true);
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
    public void write(TProtocol oprot, ContactsRelationNotifyContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(CONTACTS_FIELD_DESC);
      oprot.writeI32(struct.contacts);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(OPERATION_FIELD_DESC);
      oprot.writeI32(struct.operation);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class ContactsRelationNotifyContentTupleSchemeFactory implements SchemeFactory {
    public ContactsRelationNotifyContentTupleScheme getScheme() {
      return new ContactsRelationNotifyContentTupleScheme();
    }
  }
  private static class ContactsRelationNotifyContentTupleScheme extends TupleScheme<ContactsRelationNotifyContent> {
    @Override
    public void write(TProtocol prot, ContactsRelationNotifyContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetContacts()) {
        optionals.set(0);
      }
      if (struct.isSetOperation()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetContacts()) {
        oprot.writeI32(struct.contacts);
      }
      if (struct.isSetOperation()) {
        oprot.writeI32(struct.operation);
      }
    }
    @Override
    public void read(TProtocol prot, ContactsRelationNotifyContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.contacts = iprot.readI32();
        struct.setContactsIsSet(true);
      }
      if (incoming.get(1)) {
        struct.operation = iprot.readI32();
        struct.setOperationIsSet(true);
      }
    }
  }
}