/*
 * Holds a two-field Thrift message, a string confId and an int controlType, and converts it to and
 * from Thrift protocols. read and write pick a scheme from the static schemes map by the
 * protocol's scheme class. The standard scheme reads tagged fields in any order and skips unknown
 * ones, while the tuple scheme writes and reads both values by position with no tags. confId
 * counts as present when it is non-null; controlType counts as present when bit 0 of
 * __isset_bitfield is set. Java serialization is routed through the same Thrift read and write
 * over a compact protocol.
 */
package com.sellelor.imlib.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.EncodingUtils;

public class RemoteAssistanceRejectContent
  implements TBase<RemoteAssistanceRejectContent, RemoteAssistanceRejectContent._Fields>, Serializable, Cloneable, Comparable<RemoteAssistanceRejectContent>
{

  private static final TStruct STRUCT_DESC=new TStruct("RemoteAssistanceRejectContent");
  /**
   * Descriptors written ahead of each value by the standard scheme. Type 11 is Thrift's string
   * type and 8 its 32-bit integer type, and the shorts 1 and 2 are the wire field ids that the
   * reader switches on.
   */
  private static final TField CONF_ID_FIELD_DESC=new TField("confId",(byte)11,(short)1);
  private static final TField CONTROL_TYPE_FIELD_DESC=new TField("controlType",(byte)8,(short)2);
  /**
   * Filled once in the static block at the end, with entries for StandardScheme and TupleScheme
   * only.
   */
  private static final Map<Class<? extends IScheme>,SchemeFactory> schemes=new HashMap<>();
  
  public static final Map<_Fields,FieldMetaData> metaDataMap;
  
  /**
   * controlType is a primitive whose 0 is a legal value, so its presence is tracked separately as
   * bit 0 of the byte below.
   */
  private static final int __CONTROLTYPE_ISSET_ID=0;
  private byte __isset_bitfield=0;
  public String confId;
  public int controlType;
  
  /*===========================================静态内部类=====================================*/
  
  
  public static enum _Fields implements TFieldIdEnum
  {
    /**
     * The ids here must match the wire ids in the field descriptors and in the readers' switch
     * cases.
     */
    CONF_ID((short)1,"confId"),
    CONTROL_TYPE((short)2,"controlType");
    
    /**
     * Filled by the enum's static block once all constants exist; lookups of unknown names return
     * null.
     */
    private static final Map<String,_Fields> byName=new HashMap<>();
    private final short _thriftId;
    private final String _fieldName;
    
    public static _Fields findByName(String name){
      return ((_Fields)byName.get(name));
    }
    
    /**
     * Any id other than 1 or 2 gives null, e.g. 3 returns null; the standard reader skips such ids
     * itself rather than calling this.
     */
    public static _Fields findByThriftId(int fieldId){
      switch(fieldId)
      {
        case 1:
          return CONF_ID;
        case 2:
          return CONTROL_TYPE;
      }
      return null;
    }
    
    public static _Fields findByThriftIdOrThrow(int fieldId){
      _Fields fields=findByThriftId(fieldId);
      if(fields==null)
      {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }
    
    public String getFieldName(){
      return _fieldName;
    }
    
    public short getThriftFieldId(){
      return _thriftId;
    }
    
    static
    {
      for(_Fields _fields: EnumSet.allOf(_Fields.class))
      {
        byName.put(_fields.getFieldName(),_fields);
      }
    }
    
    private _Fields(short _thriftId,String _fieldName)
    {
      this._thriftId=_thriftId;
      this._fieldName=_fieldName;
    }
  }
  
  /**
   * Each getScheme call returns a new scheme instance; this factory is registered under
   * StandardScheme.class.
   */
  private static class RemoteAssistanceRejectContentStandardSchemeFactory implements SchemeFactory
  {
    private RemoteAssistanceRejectContentStandardSchemeFactory(){
    
    }
    
    public RemoteAssistanceRejectContent.RemoteAssistanceRejectContentStandardScheme getScheme(){
      return new RemoteAssistanceRejectContent.RemoteAssistanceRejectContentStandardScheme();
    }
  }
  
  private static class RemoteAssistanceRejectContentStandardScheme extends StandardScheme<RemoteAssistanceRejectContent>
  {
    /**
     * Loops until a field of type 0 (STOP). For example, field 2 (type 8, value 5) followed by
     * field 1 (type 11, "abc") fills both values, so order on the wire does not matter. A known id
     * carrying the wrong type is skipped, and the struct's value stays unchanged.
     */
    public void read(TProtocol iprot,RemoteAssistanceRejectContent struct)
      throws TException{
      iprot.readStructBegin();
      while (true)
      {
        TField schemeField=iprot.readFieldBegin();
        if(schemeField.type==0){
          break;
        }
        switch(schemeField.id){
          case 1:
            if(schemeField.type==11){
              struct.confId=iprot.readString();
              struct.setConfIdIsSet(true);
            }else{
              TProtocolUtil.skip(iprot,schemeField.type);
            }
            break;
          case 2:
            if(schemeField.type==8){
              struct.controlType=iprot.readI32();
              struct.setControlTypeIsSet(true);
            }else{
              TProtocolUtil.skip(iprot,schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot,schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // The bit is the only evidence that controlType arrived, so it is checked here; validate
      // then rejects a missing confId after all fields have been consumed.
      if(!struct.isSetControlType())
      {
        throw new TProtocolException("Required field 'controlType' was not found in serialized data! Struct: " + struct.toString());
      }
      struct.validate();
    }
    
    public void write(TProtocol oprot,RemoteAssistanceRejectContent struct)
      throws TException{
      // Validating first rejects a null confId before any byte is written, so the null check below
      // passes whenever writing proceeds.
      struct.validate();
      
      oprot.writeStructBegin(RemoteAssistanceRejectContent.STRUCT_DESC);
      if(struct.confId != null){
        oprot.writeFieldBegin(RemoteAssistanceRejectContent.CONF_ID_FIELD_DESC);
        oprot.writeString(struct.confId);
        oprot.writeFieldEnd();
      }
      // controlType is written whether or not its bit is set, so after clear it goes out as 0.
      oprot.writeFieldBegin(RemoteAssistanceRejectContent.CONTROL_TYPE_FIELD_DESC);
      oprot.writeI32(struct.controlType);
      oprot.writeFieldEnd();
      // The STOP marker ends the struct; the reader's type-0 break relies on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  
  private static class RemoteAssistanceRejectContentTupleSchemeFactory implements SchemeFactory
  {
    private RemoteAssistanceRejectContentTupleSchemeFactory(){
    
    }
    
    public RemoteAssistanceRejectContent.RemoteAssistanceRejectContentTupleScheme getScheme(){
      return new RemoteAssistanceRejectContent.RemoteAssistanceRejectContentTupleScheme();
    }
  }
  
  
  /**
   * No field headers or presence flags are used: both values go in a fixed order, so read must
   * consume them in exactly the order write produced them, and it marks both as set
   * unconditionally.
   */
  private static class RemoteAssistanceRejectContentTupleScheme extends TupleScheme<RemoteAssistanceRejectContent>
  {
    public void write(TProtocol prot,RemoteAssistanceRejectContent struct)
      throws TException{
      // The protocol must be a TTupleProtocol, which is a subclass of TCompactProtocol.
      TCompactProtocol oprot=(TTupleProtocol)prot;
      oprot.writeString(struct.confId);
      oprot.writeI32(struct.controlType);
    }
    
    public void read(TProtocol prot,RemoteAssistanceRejectContent struct)
      throws TException{
      TCompactProtocol iprot=(TTupleProtocol)prot;
      struct.confId=iprot.readString();
      struct.setConfIdIsSet(true);
      struct.controlType=iprot.readI32();
      struct.setControlTypeIsSet(true);
    }
  }
  
  
  /*+++++++++++++++++++++++++++++++++++++++构造函数=========================================*/
  
  
  public RemoteAssistanceRejectContent(){
  
  }
  
  /**
   * Copying the bitfield carries controlType's presence over; sharing the String reference is
   * enough because strings are immutable.
   */
  public RemoteAssistanceRejectContent(RemoteAssistanceRejectContent other){
    /*
    需要检测这个字段是否有值
     */
    this.__isset_bitfield=other.__isset_bitfield;
    if(other.isSetConfId()){
      this.confId=other.confId;
    }
    this.controlType=other.controlType;
  }
  
  /*========================================成员方法===========================================*/
  
  
  /*----------------------------------------------私有方法------------------------------------------------*/
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException{
    try
    {
      // Clears presence bits so that only the bits set by the reader remain. TCompactProtocol
      // reports the standard scheme, so Java serialization uses the tagged format.
      this.__isset_bitfield=0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    }catch(TException e)
    {
      // Wrapped so that Java serialization reports Thrift failures as I/O errors.
      throw new IOException(e);
    }
  }
  
  private void writeObject(ObjectOutputStream out)
    throws IOException{
    try
    {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    }catch(TException e)
    {
      throw new IOException(e);
    }
  }
  /*----------------------------------------------公有方法------------------------------------------------*/
  
  
  @Override
  public void clear(){
    // Leaves the object as the no-argument constructor would, with both values absent.
    this.confId=null;
    setControlTypeIsSet(false);
    this.controlType=0;
  }
  
  @Override
  public boolean equals(Object that){
    if(that==null){
      return false;
    }
    if(that instanceof RemoteAssistanceRejectContent){
      return equals((RemoteAssistanceRejectContent)that);
    }
    return false;
  }
  
  public String getConfId(){
    return this.confId;
  }
  
  public int getControlType(){
    return this.controlType;
  }
  
  @Override
  public int hashCode(){
    // Hashes a presence flag plus the value for each field, matching equals: controlType is always
    // counted as present. With confId null and controlType 3, the list is [false, true, 3].
    List<Object> list=new ArrayList<>();
    boolean present_confId=isSetConfId();
    list.add(Boolean.valueOf(present_confId));
    if(present_confId){
      list.add(this.confId);
    }
    boolean present_controlType=true;
    list.add(Boolean.valueOf(present_controlType));
    if(present_controlType){
      list.add(Integer.valueOf(this.controlType));
    }
    return list.hashCode();
  }
  
  public boolean isSetConfId(){
    return this.confId != null;
  }
  
  public boolean isSetControlType(){
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }
  
  public void read(TProtocol iprot)
    throws TException{
    // Dispatches to whichever registered scheme matches the protocol, standard for tagged
    // protocols and tuple for TTupleProtocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot,this);
  }
  
  public RemoteAssistanceRejectContent setConfId(String confId){
    this.confId=confId;
    return this;
  }
  
  /**
   * Passing true changes nothing, since presence is just a non-null confId; the readers call it
   * after assigning the value.
   */
  public void setConfIdIsSet(boolean value){
    if(!value){
      this.confId=null;
    }
  }
  
  /**
   * Also sets the presence bit, unlike a direct assignment to the public field.
   */
  public RemoteAssistanceRejectContent setControlType(int controlType){
    this.controlType=controlType;
    setControlTypeIsSet(true);
    return this;
  }
  
  public void setControlTypeIsSet(boolean value){
    this.__isset_bitfield=EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }
  
  public String toString(){
    StringBuilder sb=new StringBuilder("RemoteAssistanceRejectContent(");
    sb.append("confId:");
    if(this.confId==null){
      sb.append("null");
    }else{
      sb.append(this.confId);
    }
    sb.append(", ");
    sb.append("controlType:");
    sb.append(this.controlType);
    sb.append(")");
    return sb.toString();
  }
  
  public void unsetConfId(){
    this.confId=null;
  }
  
  public void unsetControlType(){
    this.__isset_bitfield=EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }
  
  /**
   * Only confId is checked here; controlType's requirement is enforced only when reading the
   * standard scheme.
   */
  public void validate()
    throws TException{
    if(this.confId==null){
      throw new TProtocolException("Required field 'confId' was not present! Struct: " + toString());
    }
  }
  
  public void write(TProtocol oprot)
    throws TException{
    schemes.get(oprot.getScheme()).getScheme().write(oprot,this);
  }
  
  /**
   * Orders by class name if the classes differ, then field by field: unset before set (false <
   * true), then by value. For example, confId "a" against "b" gives a negative result. When
   * neither side has controlType's bit set, their controlType values are not compared.
   */
  public int compareTo(RemoteAssistanceRejectContent other){
    if(!RemoteAssistanceRejectContent.class.equals(other.getClass())){
      return RemoteAssistanceRejectContent.class.getName().compareTo(other.getClass().getName());
    }
    int lastComparison=0;
    
    lastComparison=Boolean.valueOf(isSetConfId()).compareTo(Boolean.valueOf(other.isSetConfId()));
    if(lastComparison != 0){
      return lastComparison;
    }
    if(isSetConfId()){
      lastComparison=TBaseHelper.compareTo(this.confId,other.confId);
      if(lastComparison != 0){
        return lastComparison;
      }
    }
    lastComparison=Boolean.valueOf(isSetControlType()).compareTo(Boolean.valueOf(other.isSetControlType()));
    if(lastComparison != 0){
      return lastComparison;
    }
    if(isSetControlType()){
      lastComparison=TBaseHelper.compareTo(this.controlType,other.controlType);
      if(lastComparison != 0){
        return lastComparison;
      }
    }
    return 0;
  }
  
  public RemoteAssistanceRejectContent deepCopy(){
    return new RemoteAssistanceRejectContent(this);
  }
  
  public RemoteAssistanceRejectContent._Fields fieldForId(int fieldId){
    return RemoteAssistanceRejectContent._Fields.findByThriftId(fieldId);
  }
  
  /**
   * Boxes the int so both fields can be returned as Object. A null field makes the enum switch
   * throw NullPointerException.
   */
  public Object getFieldValue(RemoteAssistanceRejectContent._Fields field){
    switch (field)
    {
      case CONF_ID:
        return getConfId();
      case CONTROL_TYPE:
        return Integer.valueOf(getControlType());
    }
    throw new IllegalStateException();
  }
  
  public boolean isSet(RemoteAssistanceRejectContent._Fields field){
    if(field==null){
      throw new IllegalArgumentException();
    }
    switch (field)
    {
      case CONF_ID:
        return isSetConfId();
      case CONTROL_TYPE:
        return isSetControlType();
    }
    throw new IllegalStateException();
  }
  
  @Override
  public void setFieldValue(RemoteAssistanceRejectContent._Fields field,Object value){
    switch (field)
    {
      case CONF_ID:
        if(value==null){
          unsetConfId();
        }else{
          setConfId((String)value);
        }
        break;
      case CONTROL_TYPE:
        if(value==null){
          unsetControlType();
        }else{
          setControlType(((Integer)value).intValue());
        }
        break;
    }
  }
  
  /**
   * Sets the controlType bit, so an object built here passes the standard reader's presence rule
   * after a round trip.
   */
  public RemoteAssistanceRejectContent(String confId,int controlType){
    this();
    this.confId=confId;
    this.controlType=controlType;
    setControlTypeIsSet(true);
  }
  
  /**
   * confId matches when both are absent or both are equal; controlType is always compared by
   * value, whatever its bit says.
   */
  public boolean equals(RemoteAssistanceRejectContent that){
    if(that == null){
      return false;
    }
    boolean this_present_confId=isSetConfId();
    boolean that_present_confId=that.isSetConfId();
    if(this_present_confId || that_present_confId){
      if(!this_present_confId || !that_present_confId){
        return false;
      }
      if(!this.confId.equals(that.confId)){
        return false;
      }
    }
    boolean this_present_controlType=true;
    boolean that_present_controlType=true;
    if(this_present_controlType || that_present_controlType){
      if(!this_present_controlType || !that_present_controlType){
        return false;
      }
      if(this.controlType != that.controlType){
        return false;
      }
    }
    return true;
  }
  
  static
  {
    // Registers the two scheme factories that read and write depend on, then builds the metadata
    // map. The requirement code 1 is Thrift's REQUIRED for both fields.
    schemes.put(StandardScheme.class,new RemoteAssistanceRejectContent.RemoteAssistanceRejectContentStandardSchemeFactory());
    schemes.put(TupleScheme.class,new RemoteAssistanceRejectContent.RemoteAssistanceRejectContentTupleSchemeFactory());
    Map<_Fields,FieldMetaData> tmpMap=new EnumMap<>(RemoteAssistanceRejectContent._Fields.class);
    tmpMap.put(RemoteAssistanceRejectContent._Fields.CONF_ID,new FieldMetaData("confId",(byte)1,new FieldValueMetaData((byte)11)));
    tmpMap.put(RemoteAssistanceRejectContent._Fields.CONTROL_TYPE,new FieldMetaData("controlType",(byte)1,new FieldValueMetaData((byte)8)));
    metaDataMap=Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RemoteAssistanceRejectContent.class,metaDataMap);
  }
}
