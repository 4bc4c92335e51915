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
 * Thrift struct SharedMediaNotifyContent.
 */
public class SharedMediaNotifyContent implements TBase<SharedMediaNotifyContent, SharedMediaNotifyContent._Fields>, Serializable, Cloneable, Comparable<SharedMediaNotifyContent> {
  private static final TStruct STRUCT_DESC = new TStruct("SharedMediaNotifyContent");
  private static final TField MEDIA_INFOS_FIELD_DESC = new TField("mediaInfos", TType.LIST, (short)1);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SharedMediaNotifyContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SharedMediaNotifyContentTupleSchemeFactory());
  }
  public List<SharedMediaInfo> mediaInfos;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    MEDIA_INFOS((short)1, "mediaInfos");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // MEDIA_INFOS
          return MEDIA_INFOS;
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
  private static final _Fields optionals[] = {_Fields.MEDIA_INFOS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.MEDIA_INFOS, new FieldMetaData("mediaInfos", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, SharedMediaInfo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SharedMediaNotifyContent.class, metaDataMap);
  }
  public SharedMediaNotifyContent() {
  }
  public SharedMediaNotifyContent(List<SharedMediaInfo> mediaInfos) {
    this();
    this.mediaInfos = mediaInfos;
  }
  /** Performs a deep copy on <i>other</i>. */
  public SharedMediaNotifyContent(SharedMediaNotifyContent other) {
    if (other.isSetMediaInfos()) {
      List<SharedMediaInfo> __this__mediaInfos = new ArrayList<SharedMediaInfo>(other.mediaInfos.size());
      for (SharedMediaInfo other_element : other.mediaInfos) {
        __this__mediaInfos.add(new SharedMediaInfo(other_element));
      }
      this.mediaInfos = __this__mediaInfos;
    }
  }
  public SharedMediaNotifyContent deepCopy() {
    return new SharedMediaNotifyContent(this);
  }
  @Override
  public void clear() {
    this.mediaInfos = null;
  }
  public int getMediaInfosSize() {
    return (this.mediaInfos == null) ? 0 : this.mediaInfos.size();
  }
  public Iterator<SharedMediaInfo> getMediaInfosIterator() {
    return (this.mediaInfos == null) ? null : this.mediaInfos.iterator();
  }
  public void addToMediaInfos(SharedMediaInfo elem) {
    if (this.mediaInfos == null) {
      this.mediaInfos = new ArrayList<SharedMediaInfo>();
    }
    this.mediaInfos.add(elem);
  }
  public List<SharedMediaInfo> getMediaInfos() {
    return this.mediaInfos;
  }
  public SharedMediaNotifyContent setMediaInfos(List<SharedMediaInfo> mediaInfos) {
    this.mediaInfos = mediaInfos;
    return this;
  }
  public void unsetMediaInfos() {
    this.mediaInfos = null;
  }
  /** Returns true if field mediaInfos is set (has been assigned a value) and false otherwise */
  public boolean isSetMediaInfos() {
    return this.mediaInfos != null;
  }
  public void setMediaInfosIsSet(boolean value) {
    if (!value) {
      this.mediaInfos = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case MEDIA_INFOS:
      if (value == null) {
        unsetMediaInfos();
      } else {
        setMediaInfos((List<SharedMediaInfo>)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case MEDIA_INFOS:
      return getMediaInfos();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case MEDIA_INFOS:
      return isSetMediaInfos();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SharedMediaNotifyContent)
      return this.equals((SharedMediaNotifyContent)that);
    return false;
  }
  public boolean equals(SharedMediaNotifyContent that) {
    if (that == null)
      return false;
    boolean this_present_mediaInfos = this.isSetMediaInfos();
    boolean that_present_mediaInfos = that.isSetMediaInfos();
    if (this_present_mediaInfos || that_present_mediaInfos) {
      if (!(this_present_mediaInfos && that_present_mediaInfos))
        return false;
      if (!this.mediaInfos.equals(that.mediaInfos))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isSetMediaInfos()) ? 131071 : 524287);
    if (isSetMediaInfos())
      hashCode = hashCode * 8191 + mediaInfos.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(SharedMediaNotifyContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetMediaInfos()).compareTo(other.isSetMediaInfos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMediaInfos()) {
      lastComparison = TBaseHelper.compareTo(this.mediaInfos, other.mediaInfos);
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
    StringBuilder sb = new StringBuilder("SharedMediaNotifyContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("mediaInfos:");
    if (this.mediaInfos == null) {
      sb.append("null");
    } else {
      sb.append(this.mediaInfos);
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
  private static class SharedMediaNotifyContentStandardSchemeFactory implements SchemeFactory {
    public SharedMediaNotifyContentStandardScheme getScheme() {
      return new SharedMediaNotifyContentStandardScheme();
    }
  }
  private static class SharedMediaNotifyContentStandardScheme extends StandardScheme<SharedMediaNotifyContent> {
    public void read(TProtocol iprot, SharedMediaNotifyContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // MEDIA_INFOS
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                struct.mediaInfos = new ArrayList<SharedMediaInfo>(_list0.size);
                for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
                  SharedMediaInfo _elem0;
                  _elem0 = new SharedMediaInfo();
                  _elem0.read(iprot);
                  struct.mediaInfos.add(_elem0);
                }
                iprot.readListEnd();
              }
              struct.setMediaInfosIsSet(true);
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
    public void write(TProtocol oprot, SharedMediaNotifyContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.mediaInfos != null) {
        oprot.writeFieldBegin(MEDIA_INFOS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.mediaInfos.size()));
          for (SharedMediaInfo _iter0 : struct.mediaInfos) {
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
  private static class SharedMediaNotifyContentTupleSchemeFactory implements SchemeFactory {
    public SharedMediaNotifyContentTupleScheme getScheme() {
      return new SharedMediaNotifyContentTupleScheme();
    }
  }
  private static class SharedMediaNotifyContentTupleScheme extends TupleScheme<SharedMediaNotifyContent> {
    @Override
    public void write(TProtocol prot, SharedMediaNotifyContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetMediaInfos()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetMediaInfos()) {
        {
          oprot.writeI32(struct.mediaInfos.size());
          for (SharedMediaInfo _iter0 : struct.mediaInfos) {
            _iter0.write(oprot);
          }
        }
      }
    }
    @Override
    public void read(TProtocol prot, SharedMediaNotifyContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          TList _list0 = new TList(TType.STRUCT, iprot.readI32());
          struct.mediaInfos = new ArrayList<SharedMediaInfo>(_list0.size);
          for (int _i0 = 0; _i0 < _list0.size; ++_i0) {
            SharedMediaInfo _elem0;
            _elem0 = new SharedMediaInfo();
            _elem0.read(iprot);
            struct.mediaInfos.add(_elem0);
          }
        }
        struct.setMediaInfosIsSet(true);
      }
    }
  }
}