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
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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
 * Thrift struct CompleteInfoContent.
 */
public class CompleteInfoContent implements TBase<CompleteInfoContent, CompleteInfoContent._Fields>, Serializable, Cloneable, Comparable<CompleteInfoContent> {
  private static final TStruct STRUCT_DESC = new TStruct("CompleteInfoContent");
  private static final TField INFO_CELL_LIST_FIELD_DESC = new TField("info_cell_list", TType.LIST, (short)1);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CompleteInfoContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CompleteInfoContentTupleSchemeFactory());
  }
  public List<InfoCell> info_cell_list;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    INFO_CELL_LIST((short)1, "info_cell_list");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // INFO_CELL_LIST
          return INFO_CELL_LIST;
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
  private static final _Fields optionals[] = {_Fields.INFO_CELL_LIST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.INFO_CELL_LIST, new FieldMetaData("info_cell_list", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, InfoCell.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CompleteInfoContent.class, metaDataMap);
  }
  public CompleteInfoContent() {
  }
  public CompleteInfoContent(List<InfoCell> info_cell_list) {
    this();
    this.info_cell_list = info_cell_list;
  }
  /** Performs a deep copy on <i>other</i>. */
  public CompleteInfoContent(CompleteInfoContent other) {
    if (other.isSetInfo_cell_list()) {
      List<InfoCell> __this__info_cell_list = new ArrayList<InfoCell>(other.info_cell_list.size());
      for (InfoCell other_element : other.info_cell_list) {
        __this__info_cell_list.add(new InfoCell(other_element));
      }
      this.info_cell_list = __this__info_cell_list;
    }
  }
  public CompleteInfoContent deepCopy() {
    return new CompleteInfoContent(this);
  }
  @Override
  public void clear() {
    this.info_cell_list = null;
  }
  public int getInfo_cell_listSize() {
    return (this.info_cell_list == null) ? 0 : this.info_cell_list.size();
  }
  public Iterator<InfoCell> getInfo_cell_listIterator() {
    return (this.info_cell_list == null) ? null : this.info_cell_list.iterator();
  }
  public void addToInfo_cell_list(InfoCell elem) {
    if (this.info_cell_list == null) {
      this.info_cell_list = new ArrayList<InfoCell>();
    }
    this.info_cell_list.add(elem);
  }
  public List<InfoCell> getInfo_cell_list() {
    return this.info_cell_list;
  }
  public CompleteInfoContent setInfo_cell_list(List<InfoCell> info_cell_list) {
    this.info_cell_list = info_cell_list;
    return this;
  }
  public void unsetInfo_cell_list() {
    this.info_cell_list = null;
  }
  /** Returns true if field info_cell_list is set (has been assigned a value) and false otherwise */
  public boolean isSetInfo_cell_list() {
    return this.info_cell_list != null;
  }
  public void setInfo_cell_listIsSet(boolean value) {
    if (!value) {
      this.info_cell_list = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case INFO_CELL_LIST:
      if (value == null) {
        unsetInfo_cell_list();
      } else {
        setInfo_cell_list((List<InfoCell>)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case INFO_CELL_LIST:
      return getInfo_cell_list();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case INFO_CELL_LIST:
      return isSetInfo_cell_list();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CompleteInfoContent)
      return this.equals((CompleteInfoContent)that);
    return false;
  }
  public boolean equals(CompleteInfoContent that) {
    if (that == null)
      return false;
    boolean this_present_info_cell_list = this.isSetInfo_cell_list();
    boolean that_present_info_cell_list = that.isSetInfo_cell_list();
    if (this_present_info_cell_list || that_present_info_cell_list) {
      if (!(this_present_info_cell_list && that_present_info_cell_list))
        return false;
      if (!this.info_cell_list.equals(that.info_cell_list))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isSetInfo_cell_list()) ? 131071 : 524287);
    if (isSetInfo_cell_list())
      hashCode = hashCode * 8191 + info_cell_list.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(CompleteInfoContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetInfo_cell_list()).compareTo(other.isSetInfo_cell_list());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInfo_cell_list()) {
      lastComparison = TBaseHelper.compareTo(this.info_cell_list, other.info_cell_list);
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
    StringBuilder sb = new StringBuilder("CompleteInfoContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("info_cell_list:");
    if (this.info_cell_list == null) {
      sb.append("null");
    } else {
      sb.append(this.info_cell_list);
    }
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
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }
  private static class CompleteInfoContentStandardSchemeFactory implements SchemeFactory {
    public CompleteInfoContentStandardScheme getScheme() {
      return new CompleteInfoContentStandardScheme();
    }
  }
  private static class CompleteInfoContentStandardScheme extends StandardScheme<CompleteInfoContent> {
    public void read(TProtocol iprot, CompleteInfoContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // INFO_CELL_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                struct.info_cell_list = new ArrayList<InfoCell>(_list0.size);
                for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
                  InfoCell _elem0;
                  _elem0 = new InfoCell();
                  _elem0.read(iprot);
                  struct.info_cell_list.add(_elem0);
                }
                iprot.readListEnd();
              }
              struct.setInfo_cell_listIsSet(true);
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
    public void write(TProtocol oprot, CompleteInfoContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.info_cell_list != null) {
        oprot.writeFieldBegin(INFO_CELL_LIST_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.info_cell_list.size()));
          for (InfoCell _iter0 : struct.info_cell_list) {
            _iter0.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class CompleteInfoContentTupleSchemeFactory implements SchemeFactory {
    public CompleteInfoContentTupleScheme getScheme() {
      return new CompleteInfoContentTupleScheme();
    }
  }
  private static class CompleteInfoContentTupleScheme extends TupleScheme<CompleteInfoContent> {
    @Override
    public void write(TProtocol prot, CompleteInfoContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetInfo_cell_list()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetInfo_cell_list()) {
        {
          oprot.writeI32(struct.info_cell_list.size());
          for (InfoCell _iter0 : struct.info_cell_list) {
            _iter0.write(oprot);
          }
        }
      }
    }
    @Override
    public void read(TProtocol prot, CompleteInfoContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          TList _list0 = new TList(TType.STRUCT, iprot.readI32());
          struct.info_cell_list = new ArrayList<InfoCell>(_list0.size);
          for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
            InfoCell _elem0;
            _elem0 = new InfoCell();
            _elem0.read(iprot);
            struct.info_cell_list.add(_elem0);
          }
        }
        struct.setInfo_cell_listIsSet(true);
      }
    }
  }
}