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
 * Thrift struct APICustomizedContent.
 */
public class APICustomizedContent implements TBase<APICustomizedContent, APICustomizedContent._Fields>, Serializable, Cloneable, Comparable<APICustomizedContent> {
  private static final TStruct STRUCT_DESC = new TStruct("APICustomizedContent");
  private static final TField DATA1_FIELD_DESC = new TField("data1", TType.STRING, (short)1);
  private static final TField DATA2_FIELD_DESC = new TField("data2", TType.STRING, (short)2);
  private static final TField DATA3_FIELD_DESC = new TField("data3", TType.STRING, (short)3);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new APICustomizedContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new APICustomizedContentTupleSchemeFactory());
  }
  public String data1; // optional
  public String data2; // optional
  public String data3; // optional
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    DATA1((short)1, "data1"),
    DATA2((short)2, "data2"),
    DATA3((short)3, "data3");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // DATA1
          return DATA1;
        case 2: // DATA2
          return DATA2;
        case 3: // DATA3
          return DATA3;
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
  private static final _Fields optionals[] = {_Fields.DATA1, _Fields.DATA2, _Fields.DATA3};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DATA1, new FieldMetaData("data1", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DATA2, new FieldMetaData("data2", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DATA3, new FieldMetaData("data3", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(APICustomizedContent.class, metaDataMap);
  }
  public APICustomizedContent() {
  }
  /** Performs a deep copy on <i>other</i>. */
  public APICustomizedContent(APICustomizedContent other) {
    if (other.isSetData1()) {
      this.data1 = other.data1;
    }
    if (other.isSetData2()) {
      this.data2 = other.data2;
    }
    if (other.isSetData3()) {
      this.data3 = other.data3;
    }
  }
  public APICustomizedContent deepCopy() {
    return new APICustomizedContent(this);
  }
  @Override
  public void clear() {
    this.data1 = null;
    this.data2 = null;
    this.data3 = null;
  }
  public String getData1() {
    return this.data1;
  }
  public APICustomizedContent setData1(String data1) {
    this.data1 = data1;
    return this;
  }
  public void unsetData1() {
    this.data1 = null;
  }
  /** Returns true if field data1 is set (has been assigned a value) and false otherwise */
  public boolean isSetData1() {
    return this.data1 != null;
  }
  public void setData1IsSet(boolean value) {
    if (!value) {
      this.data1 = null;
    }
  }
  public String getData2() {
    return this.data2;
  }
  public APICustomizedContent setData2(String data2) {
    this.data2 = data2;
    return this;
  }
  public void unsetData2() {
    this.data2 = null;
  }
  /** Returns true if field data2 is set (has been assigned a value) and false otherwise */
  public boolean isSetData2() {
    return this.data2 != null;
  }
  public void setData2IsSet(boolean value) {
    if (!value) {
      this.data2 = null;
    }
  }
  public String getData3() {
    return this.data3;
  }
  public APICustomizedContent setData3(String data3) {
    this.data3 = data3;
    return this;
  }
  public void unsetData3() {
    this.data3 = null;
  }
  /** Returns true if field data3 is set (has been assigned a value) and false otherwise */
  public boolean isSetData3() {
    return this.data3 != null;
  }
  public void setData3IsSet(boolean value) {
    if (!value) {
      this.data3 = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DATA1:
      if (value == null) {
        unsetData1();
      } else {
        setData1((String)value);
      }
      break;
    case DATA2:
      if (value == null) {
        unsetData2();
      } else {
        setData2((String)value);
      }
      break;
    case DATA3:
      if (value == null) {
        unsetData3();
      } else {
        setData3((String)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DATA1:
      return getData1();
    case DATA2:
      return getData2();
    case DATA3:
      return getData3();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case DATA1:
      return isSetData1();
    case DATA2:
      return isSetData2();
    case DATA3:
      return isSetData3();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof APICustomizedContent)
      return this.equals((APICustomizedContent)that);
    return false;
  }
  public boolean equals(APICustomizedContent that) {
    if (that == null)
      return false;
    boolean this_present_data1 = this.isSetData1();
    boolean that_present_data1 = that.isSetData1();
    if (this_present_data1 || that_present_data1) {
      if (!(this_present_data1 && that_present_data1))
        return false;
      if (!this.data1.equals(that.data1))
        return false;
    }
    boolean this_present_data2 = this.isSetData2();
    boolean that_present_data2 = that.isSetData2();
    if (this_present_data2 || that_present_data2) {
      if (!(this_present_data2 && that_present_data2))
        return false;
      if (!this.data2.equals(that.data2))
        return false;
    }
    boolean this_present_data3 = this.isSetData3();
    boolean that_present_data3 = that.isSetData3();
    if (this_present_data3 || that_present_data3) {
      if (!(this_present_data3 && that_present_data3))
        return false;
      if (!this.data3.equals(that.data3))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isSetData1()) ? 131071 : 524287);
    if (isSetData1())
      hashCode = hashCode * 8191 + data1.hashCode();
    hashCode = hashCode * 8191 + ((isSetData2()) ? 131071 : 524287);
    if (isSetData2())
      hashCode = hashCode * 8191 + data2.hashCode();
    hashCode = hashCode * 8191 + ((isSetData3()) ? 131071 : 524287);
    if (isSetData3())
      hashCode = hashCode * 8191 + data3.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(APICustomizedContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetData1()).compareTo(other.isSetData1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetData1()) {
      lastComparison = TBaseHelper.compareTo(this.data1, other.data1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetData2()).compareTo(other.isSetData2());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetData2()) {
      lastComparison = TBaseHelper.compareTo(this.data2, other.data2);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetData3()).compareTo(other.isSetData3());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetData3()) {
      lastComparison = TBaseHelper.compareTo(this.data3, other.data3);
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
    StringBuilder sb = new StringBuilder("APICustomizedContent(");
    boolean first = true;
    if (isSetData1()) {
      if (!first) sb.append(", ");
      sb.append("data1:");
      if (this.data1 == null) {
        sb.append("null");
      } else {
        sb.append(this.data1);
      }
      first = false;
    }
    if (isSetData2()) {
      if (!first) sb.append(", ");
      sb.append("data2:");
      if (this.data2 == null) {
        sb.append("null");
      } else {
        sb.append(this.data2);
      }
      first = false;
    }
    if (isSetData3()) {
      if (!first) sb.append(", ");
      sb.append("data3:");
      if (this.data3 == null) {
        sb.append("null");
      } else {
        sb.append(this.data3);
      }
      first = false;
    }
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }
  private static class APICustomizedContentStandardSchemeFactory implements SchemeFactory {
    public APICustomizedContentStandardScheme getScheme() {
      return new APICustomizedContentStandardScheme();
    }
  }
  private static class APICustomizedContentStandardScheme extends StandardScheme<APICustomizedContent> {
    public void read(TProtocol iprot, APICustomizedContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DATA1
            if (schemeField.type == TType.STRING) {
              struct.data1 = iprot.readString();
              struct.setData1IsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DATA2
            if (schemeField.type == TType.STRING) {
              struct.data2 = iprot.readString();
              struct.setData2IsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DATA3
            if (schemeField.type == TType.STRING) {
              struct.data3 = iprot.readString();
              struct.setData3IsSet(true);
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
    public void write(TProtocol oprot, APICustomizedContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.data1 != null) {
        if (struct.isSetData1()) {
          oprot.writeFieldBegin(DATA1_FIELD_DESC);
          oprot.writeString(struct.data1);
          oprot.writeFieldEnd();
        }
      }
      if (struct.data2 != null) {
        if (struct.isSetData2()) {
          oprot.writeFieldBegin(DATA2_FIELD_DESC);
          oprot.writeString(struct.data2);
          oprot.writeFieldEnd();
        }
      }
      if (struct.data3 != null) {
        if (struct.isSetData3()) {
          oprot.writeFieldBegin(DATA3_FIELD_DESC);
          oprot.writeString(struct.data3);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class APICustomizedContentTupleSchemeFactory implements SchemeFactory {
    public APICustomizedContentTupleScheme getScheme() {
      return new APICustomizedContentTupleScheme();
    }
  }
  private static class APICustomizedContentTupleScheme extends TupleScheme<APICustomizedContent> {
    @Override
    public void write(TProtocol prot, APICustomizedContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetData1()) {
        optionals.set(0);
      }
      if (struct.isSetData2()) {
        optionals.set(1);
      }
      if (struct.isSetData3()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetData1()) {
        oprot.writeString(struct.data1);
      }
      if (struct.isSetData2()) {
        oprot.writeString(struct.data2);
      }
      if (struct.isSetData3()) {
        oprot.writeString(struct.data3);
      }
    }
    @Override
    public void read(TProtocol prot, APICustomizedContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.data1 = iprot.readString();
        struct.setData1IsSet(true);
      }
      if (incoming.get(1)) {
        struct.data2 = iprot.readString();
        struct.setData2IsSet(true);
      }
      if (incoming.get(2)) {
        struct.data3 = iprot.readString();
        struct.setData3IsSet(true);
      }
    }
  }
}