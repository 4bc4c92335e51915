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
 * Thrift struct ReportContent.
 */
public class ReportContent implements TBase<ReportContent, ReportContent._Fields>, Serializable, Cloneable, Comparable<ReportContent> {
  private static final TStruct STRUCT_DESC = new TStruct("ReportContent");
  private static final TField EVENT_ID_FIELD_DESC = new TField("eventId", TType.I64, (short)1);
  private static final TField REPORT_TITLE_FIELD_DESC = new TField("reportTitle", TType.STRING, (short)2);
  private static final TField REPORT_URL_FIELD_DESC = new TField("reportUrl", TType.STRING, (short)3);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReportContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReportContentTupleSchemeFactory());
  }
  public long eventId;
  public String reportTitle;
  public String reportUrl;
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    EVENT_ID((short)1, "eventId"),
    REPORT_TITLE((short)2, "reportTitle"),
    REPORT_URL((short)3, "reportUrl");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // EVENT_ID
          return EVENT_ID;
        case 2: // REPORT_TITLE
          return REPORT_TITLE;
        case 3: // REPORT_URL
          return REPORT_URL;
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
  private static final int __EVENTID_ISSET_ID = 0;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.EVENT_ID, _Fields.REPORT_TITLE, _Fields.REPORT_URL};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.REPORT_TITLE, new FieldMetaData("reportTitle", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.REPORT_URL, new FieldMetaData("reportUrl", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ReportContent.class, metaDataMap);
  }
  public ReportContent() {
  }
  public ReportContent(long eventId, String reportTitle, String reportUrl) {
    this();
    this.eventId = eventId;
    setEventIdIsSet(true);
    this.reportTitle = reportTitle;
    this.reportUrl = reportUrl;
  }
  /** Performs a deep copy on <i>other</i>. */
  public ReportContent(ReportContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.eventId = other.eventId;
    if (other.isSetReportTitle()) {
      this.reportTitle = other.reportTitle;
    }
    if (other.isSetReportUrl()) {
      this.reportUrl = other.reportUrl;
    }
  }
  public ReportContent deepCopy() {
    return new ReportContent(this);
  }
  @Override
  public void clear() {
    setEventIdIsSet(false);
    this.eventId = 0;
    this.reportTitle = null;
    this.reportUrl = null;
  }
  public long getEventId() {
    return this.eventId;
  }
  public ReportContent setEventId(long eventId) {
    this.eventId = eventId;
    setEventIdIsSet(true);
    return this;
  }
  public void unsetEventId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }
  /** Returns true if field eventId is set (has been assigned a value) and false otherwise */
  public boolean isSetEventId() {
    return EncodingUtils.testBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }
  public void setEventIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVENTID_ISSET_ID, value);
  }
  public String getReportTitle() {
    return this.reportTitle;
  }
  public ReportContent setReportTitle(String reportTitle) {
    this.reportTitle = reportTitle;
    return this;
  }
  public void unsetReportTitle() {
    this.reportTitle = null;
  }
  /** Returns true if field reportTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetReportTitle() {
    return this.reportTitle != null;
  }
  public void setReportTitleIsSet(boolean value) {
    if (!value) {
      this.reportTitle = null;
    }
  }
  public String getReportUrl() {
    return this.reportUrl;
  }
  public ReportContent setReportUrl(String reportUrl) {
    this.reportUrl = reportUrl;
    return this;
  }
  public void unsetReportUrl() {
    this.reportUrl = null;
  }
  /** Returns true if field reportUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetReportUrl() {
    return this.reportUrl != null;
  }
  public void setReportUrlIsSet(boolean value) {
    if (!value) {
      this.reportUrl = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case EVENT_ID:
      if (value == null) {
        unsetEventId();
      } else {
        setEventId((Long)value);
      }
      break;
    case REPORT_TITLE:
      if (value == null) {
        unsetReportTitle();
      } else {
        setReportTitle((String)value);
      }
      break;
    case REPORT_URL:
      if (value == null) {
        unsetReportUrl();
      } else {
        setReportUrl((String)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case EVENT_ID:
      return getEventId();
    case REPORT_TITLE:
      return getReportTitle();
    case REPORT_URL:
      return getReportUrl();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case EVENT_ID:
      return isSetEventId();
    case REPORT_TITLE:
      return isSetReportTitle();
    case REPORT_URL:
      return isSetReportUrl();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ReportContent)
      return this.equals((ReportContent)that);
    return false;
  }
  public boolean equals(ReportContent that) {
    if (that == null)
      return false;
    boolean this_present_eventId = true;
    boolean that_present_eventId = true;
    if (this_present_eventId || that_present_eventId) {
      if (!(this_present_eventId && that_present_eventId))
        return false;
      if (this.eventId != that.eventId)
        return false;
    }
    boolean this_present_reportTitle = this.isSetReportTitle();
    boolean that_present_reportTitle = that.isSetReportTitle();
    if (this_present_reportTitle || that_present_reportTitle) {
      if (!(this_present_reportTitle && that_present_reportTitle))
        return false;
      if (!this.reportTitle.equals(that.reportTitle))
        return false;
    }
    boolean this_present_reportUrl = this.isSetReportUrl();
    boolean that_present_reportUrl = that.isSetReportUrl();
    if (this_present_reportUrl || that_present_reportUrl) {
      if (!(this_present_reportUrl && that_present_reportUrl))
        return false;
      if (!this.reportUrl.equals(that.reportUrl))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (int) (eventId ^ (eventId >>> 32));
    hashCode = hashCode * 8191 + ((isSetReportTitle()) ? 131071 : 524287);
    if (isSetReportTitle())
      hashCode = hashCode * 8191 + reportTitle.hashCode();
    hashCode = hashCode * 8191 + ((isSetReportUrl()) ? 131071 : 524287);
    if (isSetReportUrl())
      hashCode = hashCode * 8191 + reportUrl.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(ReportContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetEventId()).compareTo(other.isSetEventId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventId()) {
      lastComparison = TBaseHelper.compareTo(this.eventId, other.eventId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReportTitle()).compareTo(other.isSetReportTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReportTitle()) {
      lastComparison = TBaseHelper.compareTo(this.reportTitle, other.reportTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReportUrl()).compareTo(other.isSetReportUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReportUrl()) {
      lastComparison = TBaseHelper.compareTo(this.reportUrl, other.reportUrl);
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
    StringBuilder sb = new StringBuilder("ReportContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("eventId:");
    sb.append(this.eventId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("reportTitle:");
    if (this.reportTitle == null) {
      sb.append("null");
    } else {
      sb.append(this.reportTitle);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("reportUrl:");
    if (this.reportUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.reportUrl);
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
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }
  private static class ReportContentStandardSchemeFactory implements SchemeFactory {
    public ReportContentStandardScheme getScheme() {
      return new ReportContentStandardScheme();
    }
  }
  private static class ReportContentStandardScheme extends StandardScheme<ReportContent> {
    public void read(TProtocol iprot, ReportContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // EVENT_ID
            if (schemeField.type == TType.I64) {
              struct.eventId = iprot.readI64();
              struct.setEventIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // REPORT_TITLE
            if (schemeField.type == TType.STRING) {
              struct.reportTitle = iprot.readString();
              struct.setReportTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // REPORT_URL
            if (schemeField.type == TType.STRING) {
              struct.reportUrl = iprot.readString();
              struct.setReportUrlIsSet(true);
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
    public void write(TProtocol oprot, ReportContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
      oprot.writeI64(struct.eventId);
      oprot.writeFieldEnd();
      if (struct.reportTitle != null) {
        oprot.writeFieldBegin(REPORT_TITLE_FIELD_DESC);
        oprot.writeString(struct.reportTitle);
        oprot.writeFieldEnd();
      }
      if (struct.reportUrl != null) {
        oprot.writeFieldBegin(REPORT_URL_FIELD_DESC);
        oprot.writeString(struct.reportUrl);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class ReportContentTupleSchemeFactory implements SchemeFactory {
    public ReportContentTupleScheme getScheme() {
      return new ReportContentTupleScheme();
    }
  }
  private static class ReportContentTupleScheme extends TupleScheme<ReportContent> {
    @Override
    public void write(TProtocol prot, ReportContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetEventId()) {
        optionals.set(0);
      }
      if (struct.isSetReportTitle()) {
        optionals.set(1);
      }
      if (struct.isSetReportUrl()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetEventId()) {
        oprot.writeI64(struct.eventId);
      }
      if (struct.isSetReportTitle()) {
        oprot.writeString(struct.reportTitle);
      }
      if (struct.isSetReportUrl()) {
        oprot.writeString(struct.reportUrl);
      }
    }
    @Override
    public void read(TProtocol prot, ReportContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.eventId = iprot.readI64();
        struct.setEventIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.reportTitle = iprot.readString();
        struct.setReportTitleIsSet(true);
      }
      if (incoming.get(2)) {
        struct.reportUrl = iprot.readString();
        struct.setReportUrlIsSet(true);
      }
    }
  }
}