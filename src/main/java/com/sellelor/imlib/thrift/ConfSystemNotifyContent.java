/*
 * Holds four optional lists of DeviceInfo records (deleted rooms, disabled rooms, deleted
 * equipment, disabled equipment) and converts them to and from Apache Thrift wire formats. A field
 * counts as set exactly when its list reference is non-null, so isSet checks, unset, equality,
 * hashing, ordering and both serializers all test for null and keep no separate presence flags.
 * read and write pick a scheme from a static map keyed by the protocol's scheme class. The
 * standard scheme writes tagged fields with ids 1 to 4 and skips unknown or mistyped ones. The
 * tuple scheme writes a 4-bit presence mask followed by bare sizes and elements. Java
 * serialization goes through the compact protocol and so reuses the standard scheme path.
 */
package com.sellelor.imlib.thrift;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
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
 * Mutable struct with public list fields, so callers may assign or null them directly and bypass
 * the setters; the serializers and comparisons read the fields as they find them.
 */
@SuppressWarnings("all")
public class ConfSystemNotifyContent implements TBase<ConfSystemNotifyContent, ConfSystemNotifyContent._Fields>, java.io.Serializable, Cloneable, Comparable<ConfSystemNotifyContent> {
  /**
   * Name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ConfSystemNotifyContent");

  /**
   * Field ids 1 to 4 here must match the ids in _Fields and the case labels in the standard
   * reader; changing one without the others breaks round trips between peers.
   */
  private static final TField DELETED_ROOM_FIELD_DESC = new TField("deletedRoom", TType.LIST, (short)1);
  private static final TField DISABLED_ROOM_FIELD_DESC = new TField("disabledRoom", TType.LIST, (short)2);
  private static final TField DELETED_EQUIP_FIELD_DESC = new TField("deletedEquip", TType.LIST, (short)3);
  private static final TField DISABLED_EQUIP_FIELD_DESC = new TField("disabledEquip", TType.LIST, (short)4);

  /**
   * Filled once in the static block below with two factories; read and write index it with the
   * protocol's getScheme(), so only protocols that report StandardScheme or TupleScheme find an
   * entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  static {
    schemes.put(StandardScheme.class, new ConfSystemNotifyContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConfSystemNotifyContentTupleSchemeFactory());
  }

  /**
   * Null means absent; an empty list counts as present and is written as a zero-length list, which
   * equals, hashCode and compareTo all treat as different from null.
   */
  public List<DeviceInfo> deletedRoom; // optional
  public List<DeviceInfo> disabledRoom; // optional
  public List<DeviceInfo> deletedEquip; // optional
  public List<DeviceInfo> disabledEquip; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs a wire id with a field name; findByThriftId and the byName map must
     * agree with these pairs.
     */
    DELETED_ROOM((short)1, "deletedRoom"),
    DISABLED_ROOM((short)2, "disabledRoom"),
    DELETED_EQUIP((short)3, "deletedEquip"),
    DISABLED_EQUIP((short)4, "disabledEquip");

    /**
     * Filled once from every constant at class initialization; findByName needs an exact,
     * case-sensitive match of the field name.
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
      // Example: id 3 yields DELETED_EQUIP, while 0 or 5 falls to default and yields null, which
      // fieldForId passes on unchanged.
      switch(fieldId) {
        case 1: // DELETED_ROOM
          return DELETED_ROOM;
        case 2: // DISABLED_ROOM
          return DISABLED_ROOM;
        case 3: // DELETED_EQUIP
          return DELETED_EQUIP;
        case 4: // DISABLED_EQUIP
          return DISABLED_EQUIP;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Same lookup as findByThriftId, but an unknown id such as 7 raises IllegalArgumentException
      // instead of returning null.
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

  private static final _Fields optionals[] = {_Fields.DELETED_ROOM,_Fields.DISABLED_ROOM,_Fields.DELETED_EQUIP,_Fields.DISABLED_EQUIP};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps the entries in field-id order; the map is then made read-only and registered
    // with FieldMetaData so generic Thrift code can find this struct's metadata by class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DELETED_ROOM, new FieldMetaData("deletedRoom", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, DeviceInfo.class))));
    tmpMap.put(_Fields.DISABLED_ROOM, new FieldMetaData("disabledRoom", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, DeviceInfo.class))));
    tmpMap.put(_Fields.DELETED_EQUIP, new FieldMetaData("deletedEquip", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, DeviceInfo.class))));
    tmpMap.put(_Fields.DISABLED_EQUIP, new FieldMetaData("disabledEquip", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, DeviceInfo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ConfSystemNotifyContent.class, metaDataMap);
  }

  /**
   * Leaves all four lists null, so a new instance has no field set and serializes as an empty
   * struct.
   */
  public ConfSystemNotifyContent() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ConfSystemNotifyContent(ConfSystemNotifyContent other) {
    // Each set list is rebuilt as a new ArrayList presized to the source size and every element is
    // copied through the DeviceInfo copy constructor, so changing the copy's lists leaves other's
    // lists untouched; unset fields stay null.
    if (other.isSetDeletedRoom()) {
      List<DeviceInfo> __this__deletedRoom = new ArrayList<DeviceInfo>(other.deletedRoom.size());
      for (DeviceInfo other_element : other.deletedRoom) {
        __this__deletedRoom.add(new DeviceInfo(other_element));
      }
      this.deletedRoom = __this__deletedRoom;
    }
    if (other.isSetDisabledRoom()) {
      List<DeviceInfo> __this__disabledRoom = new ArrayList<DeviceInfo>(other.disabledRoom.size());
      for (DeviceInfo other_element : other.disabledRoom) {
        __this__disabledRoom.add(new DeviceInfo(other_element));
      }
      this.disabledRoom = __this__disabledRoom;
    }
    if (other.isSetDeletedEquip()) {
      List<DeviceInfo> __this__deletedEquip = new ArrayList<DeviceInfo>(other.deletedEquip.size());
      for (DeviceInfo other_element : other.deletedEquip) {
        __this__deletedEquip.add(new DeviceInfo(other_element));
      }
      this.deletedEquip = __this__deletedEquip;
    }
    if (other.isSetDisabledEquip()) {
      List<DeviceInfo> __this__disabledEquip = new ArrayList<DeviceInfo>(other.disabledEquip.size());
      for (DeviceInfo other_element : other.disabledEquip) {
        __this__disabledEquip.add(new DeviceInfo(other_element));
      }
      this.disabledEquip = __this__disabledEquip;
    }
  }

  /**
   * Delegates to the copy constructor, so the result has the same set fields with separately
   * allocated lists.
   */
  public ConfSystemNotifyContent deepCopy() {
    return new ConfSystemNotifyContent(this);
  }

  @Override
  public void clear() {
    // Nulling every list returns the struct to the unset state of a new instance.
    this.deletedRoom = null;
    this.disabledRoom = null;
    this.deletedEquip = null;
    this.disabledEquip = null;
  }

  public int getDeletedRoomSize() {
    // Returns 0 for both an unset and an empty list; use isSetDeletedRoom to tell them apart.
    return (this.deletedRoom == null) ? 0 : this.deletedRoom.size();
  }

  public java.util.Iterator<DeviceInfo> getDeletedRoomIterator() {
    // Returns null, not an empty iterator, when the field is unset, so callers must check before
    // iterating.
    return (this.deletedRoom == null) ? null : this.deletedRoom.iterator();
  }

  public void addToDeletedRoom(DeviceInfo elem) {
    // The list is created on the first add, so adding one element also marks the field as set.
    if (this.deletedRoom == null) {
      this.deletedRoom = new ArrayList<DeviceInfo>();
    }
    this.deletedRoom.add(elem);
  }

  public List<DeviceInfo> getDeletedRoom() {
    // Returns the live list, so changes made through it change this struct.
    return this.deletedRoom;
  }

  public ConfSystemNotifyContent setDeletedRoom(List<DeviceInfo> deletedRoom) {
    // Stores the given reference as is; passing null unsets the field, and returning this allows
    // chained setters.
    this.deletedRoom = deletedRoom;
    return this;
  }

  public void unsetDeletedRoom() {
    this.deletedRoom = null;
  }

  /** Returns true if field deletedRoom is set (has been assigned a value) and false otherwise */
  public boolean isSetDeletedRoom() {
    return this.deletedRoom != null;
  }

  public void setDeletedRoomIsSet(boolean value) {
    // Only false has an effect; true changes nothing because presence follows from the list being
    // non-null, which is why the readers can call this with true after assigning the list.
    if (!value) {
      this.deletedRoom = null;
    }
  }

  /**
   * The disabledRoom accessors follow the same rules as deletedRoom: size 0 when null, a null
   * iterator when unset, lazy creation on the first add and a live reference from the getter.
   */
  public int getDisabledRoomSize() {
    return (this.disabledRoom == null) ? 0 : this.disabledRoom.size();
  }

  public java.util.Iterator<DeviceInfo> getDisabledRoomIterator() {
    return (this.disabledRoom == null) ? null : this.disabledRoom.iterator();
  }

  public void addToDisabledRoom(DeviceInfo elem) {
    if (this.disabledRoom == null) {
      this.disabledRoom = new ArrayList<DeviceInfo>();
    }
    this.disabledRoom.add(elem);
  }

  public List<DeviceInfo> getDisabledRoom() {
    return this.disabledRoom;
  }

  public ConfSystemNotifyContent setDisabledRoom(List<DeviceInfo> disabledRoom) {
    this.disabledRoom = disabledRoom;
    return this;
  }

  public void unsetDisabledRoom() {
    this.disabledRoom = null;
  }

  /** Returns true if field disabledRoom is set (has been assigned a value) and false otherwise */
  public boolean isSetDisabledRoom() {
    return this.disabledRoom != null;
  }

  public void setDisabledRoomIsSet(boolean value) {
    if (!value) {
      this.disabledRoom = null;
    }
  }

  /**
   * The deletedEquip accessors follow the same null-means-unset rules as deletedRoom.
   */
  public int getDeletedEquipSize() {
    return (this.deletedEquip == null) ? 0 : this.deletedEquip.size();
  }

  public java.util.Iterator<DeviceInfo> getDeletedEquipIterator() {
    return (this.deletedEquip == null) ? null : this.deletedEquip.iterator();
  }

  public void addToDeletedEquip(DeviceInfo elem) {
    if (this.deletedEquip == null) {
      this.deletedEquip = new ArrayList<DeviceInfo>();
    }
    this.deletedEquip.add(elem);
  }

  public List<DeviceInfo> getDeletedEquip() {
    return this.deletedEquip;
  }

  public ConfSystemNotifyContent setDeletedEquip(List<DeviceInfo> deletedEquip) {
    this.deletedEquip = deletedEquip;
    return this;
  }

  public void unsetDeletedEquip() {
    this.deletedEquip = null;
  }

  /** Returns true if field deletedEquip is set (has been assigned a value) and false otherwise */
  public boolean isSetDeletedEquip() {
    return this.deletedEquip != null;
  }

  public void setDeletedEquipIsSet(boolean value) {
    if (!value) {
      this.deletedEquip = null;
    }
  }

  /**
   * The disabledEquip accessors follow the same null-means-unset rules as deletedRoom.
   */
  public int getDisabledEquipSize() {
    return (this.disabledEquip == null) ? 0 : this.disabledEquip.size();
  }

  public java.util.Iterator<DeviceInfo> getDisabledEquipIterator() {
    return (this.disabledEquip == null) ? null : this.disabledEquip.iterator();
  }

  public void addToDisabledEquip(DeviceInfo elem) {
    if (this.disabledEquip == null) {
      this.disabledEquip = new ArrayList<DeviceInfo>();
    }
    this.disabledEquip.add(elem);
  }

  public List<DeviceInfo> getDisabledEquip() {
    return this.disabledEquip;
  }

  public ConfSystemNotifyContent setDisabledEquip(List<DeviceInfo> disabledEquip) {
    this.disabledEquip = disabledEquip;
    return this;
  }

  public void unsetDisabledEquip() {
    this.disabledEquip = null;
  }

  /** Returns true if field disabledEquip is set (has been assigned a value) and false otherwise */
  public boolean isSetDisabledEquip() {
    return this.disabledEquip != null;
  }

  public void setDisabledEquipIsSet(boolean value) {
    if (!value) {
      this.disabledEquip = null;
    }
  }

  /**
   * A null value unsets the field and any other value is cast to List; a non-List value fails with
   * ClassCastException, while element types go unchecked by the cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    // Switching on a null field throws NullPointerException before any case runs.
    switch (field) {
    case DELETED_ROOM:
      if (value == null) {
        unsetDeletedRoom();
      } else {
        setDeletedRoom((List<DeviceInfo>)value);
      }
      break;

    case DISABLED_ROOM:
      if (value == null) {
        unsetDisabledRoom();
      } else {
        setDisabledRoom((List<DeviceInfo>)value);
      }
      break;

    case DELETED_EQUIP:
      if (value == null) {
        unsetDeletedEquip();
      } else {
        setDeletedEquip((List<DeviceInfo>)value);
      }
      break;

    case DISABLED_EQUIP:
      if (value == null) {
        unsetDisabledEquip();
      } else {
        setDisabledEquip((List<DeviceInfo>)value);
      }
      break;

    }
  }

  /**
   * Returns the live list or null when unset; the exception after the switch is reached only if
   * the field matches none of the four cases.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DELETED_ROOM:
      return getDeletedRoom();

    case DISABLED_ROOM:
      return getDisabledRoom();

    case DELETED_EQUIP:
      return getDeletedEquip();

    case DISABLED_EQUIP:
      return getDisabledEquip();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException, whereas getFieldValue and
    // setFieldValue throw NullPointerException from their switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DELETED_ROOM:
      return isSetDeletedRoom();
    case DISABLED_ROOM:
      return isSetDisabledRoom();
    case DELETED_EQUIP:
      return isSetDeletedEquip();
    case DISABLED_EQUIP:
      return isSetDisabledEquip();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any instance of this class or a subclass is compared field by field through the typed
    // overload; all other types are unequal.
    if (that instanceof ConfSystemNotifyContent)
      return this.equals((ConfSystemNotifyContent)that);
    return false;
  }

  public boolean equals(ConfSystemNotifyContent that) {
    if (that == null)
      return false;

    // For each field, both absent counts as equal, exactly one present returns false, and both
    // present compares the lists with List.equals, which checks elements in order. Example: an
    // empty deletedRoom against a null one returns false because the empty list counts as set.
    boolean this_present_deletedRoom = true && this.isSetDeletedRoom();
    boolean that_present_deletedRoom = true && that.isSetDeletedRoom();
    if (this_present_deletedRoom || that_present_deletedRoom) {
      if (!(this_present_deletedRoom && that_present_deletedRoom))
        return false;
      if (!this.deletedRoom.equals(that.deletedRoom))
        return false;
    }

    boolean this_present_disabledRoom = true && this.isSetDisabledRoom();
    boolean that_present_disabledRoom = true && that.isSetDisabledRoom();
    if (this_present_disabledRoom || that_present_disabledRoom) {
      if (!(this_present_disabledRoom && that_present_disabledRoom))
        return false;
      if (!this.disabledRoom.equals(that.disabledRoom))
        return false;
    }

    boolean this_present_deletedEquip = true && this.isSetDeletedEquip();
    boolean that_present_deletedEquip = true && that.isSetDeletedEquip();
    if (this_present_deletedEquip || that_present_deletedEquip) {
      if (!(this_present_deletedEquip && that_present_deletedEquip))
        return false;
      if (!this.deletedEquip.equals(that.deletedEquip))
        return false;
    }

    boolean this_present_disabledEquip = true && this.isSetDisabledEquip();
    boolean that_present_disabledEquip = true && that.isSetDisabledEquip();
    if (this_present_disabledEquip || that_present_disabledEquip) {
      if (!(this_present_disabledEquip && that_present_disabledEquip))
        return false;
      if (!this.disabledEquip.equals(that.disabledEquip))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash is taken over a list holding each field's presence flag followed by its value when
    // present, so unset and empty fields hash differently, in step with equals. Example: with all
    // fields unset the hashed list is [false, false, false, false].
    List<Object> list = new ArrayList<Object>();

    boolean present_deletedRoom = true && (isSetDeletedRoom());
    list.add(present_deletedRoom);
    if (present_deletedRoom)
      list.add(deletedRoom);

    boolean present_disabledRoom = true && (isSetDisabledRoom());
    list.add(present_disabledRoom);
    if (present_disabledRoom)
      list.add(disabledRoom);

    boolean present_deletedEquip = true && (isSetDeletedEquip());
    list.add(present_deletedEquip);
    if (present_deletedEquip)
      list.add(deletedEquip);

    boolean present_disabledEquip = true && (isSetDisabledEquip());
    list.add(present_disabledEquip);
    if (present_disabledEquip)
      list.add(disabledEquip);

    return list.hashCode();
  }

  @Override
  public int compareTo(ConfSystemNotifyContent other) {
    // Objects of different runtime classes are ordered by class name; a null other throws
    // NullPointerException here.
    if (!ConfSystemNotifyContent.class.equals(other.getClass())) {
      return ConfSystemNotifyContent.class.getName().compareTo(other.getClass().getName());
    }

    // Fields are compared in id order and the first nonzero result wins; for each field an unset
    // one sorts before a set one (Boolean false below true), then two set lists are compared with
    // TBaseHelper.compareTo. Example: if only this has deletedRoom set, the result is positive
    // before any list is examined.
    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetDeletedRoom()).compareTo(other.isSetDeletedRoom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeletedRoom()) {
      lastComparison = TBaseHelper.compareTo(this.deletedRoom, other.deletedRoom);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDisabledRoom()).compareTo(other.isSetDisabledRoom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDisabledRoom()) {
      lastComparison = TBaseHelper.compareTo(this.disabledRoom, other.disabledRoom);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeletedEquip()).compareTo(other.isSetDeletedEquip());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeletedEquip()) {
      lastComparison = TBaseHelper.compareTo(this.deletedEquip, other.deletedEquip);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDisabledEquip()).compareTo(other.isSetDisabledEquip());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDisabledEquip()) {
      lastComparison = TBaseHelper.compareTo(this.disabledEquip, other.disabledEquip);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 4.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The factory creates a new scheme object on every call, and the protocol's reported scheme
    // class decides between tagged and tuple decoding.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Uses the same lookup as read, so a protocol must report the same scheme on both ends for the
    // bytes to decode.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only the set fields, in id order. Example: with only disabledEquip set to an empty
    // ArrayList the result is "ConfSystemNotifyContent(disabledEquip:[])", and with nothing set it
    // is "ConfSystemNotifyContent()".
    StringBuilder sb = new StringBuilder("ConfSystemNotifyContent(");
    // Tracks whether anything has been appended yet, so ", " goes only between entries and never
    // before the first.
    boolean first = true;

    if (isSetDeletedRoom()) {
      sb.append("deletedRoom:");
      if (this.deletedRoom == null) {
        sb.append("null");
      } else {
        sb.append(this.deletedRoom);
      }
      first = false;
    }
    if (isSetDisabledRoom()) {
      if (!first) sb.append(", ");
      sb.append("disabledRoom:");
      if (this.disabledRoom == null) {
        sb.append("null");
      } else {
        sb.append(this.disabledRoom);
      }
      first = false;
    }
    if (isSetDeletedEquip()) {
      if (!first) sb.append(", ");
      sb.append("deletedEquip:");
      if (this.deletedEquip == null) {
        sb.append("null");
      } else {
        sb.append(this.deletedEquip);
      }
      first = false;
    }
    if (isSetDisabledEquip()) {
      if (!first) sb.append(", ");
      sb.append("disabledEquip:");
      if (this.disabledEquip == null) {
        sb.append("null");
      } else {
        sb.append(this.disabledEquip);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing, since every field is optional; any combination of set and unset lists passes
   * both after read and before write.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct with TCompactProtocol over the object stream, which
   * reports the standard scheme, instead of default field serialization; a TException is wrapped
   * in an IOException to fit the signature.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject: the compact protocol reads the tagged fields back into this instance and
   * any TException becomes an IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a fresh stateless standard scheme on each request from the schemes map.
   */
  private static class ConfSystemNotifyContentStandardSchemeFactory implements SchemeFactory {
    public ConfSystemNotifyContentStandardScheme getScheme() {
      return new ConfSystemNotifyContentStandardScheme();
    }
  }

  private static class ConfSystemNotifyContentStandardScheme extends StandardScheme<ConfSystemNotifyContent> {

    /**
     * Reads field headers until a STOP header; an unknown id or a known id with a type other than
     * LIST is skipped, so input with extra or mistyped fields still parses. If the same id occurs
     * twice, the later list replaces the earlier one because a new list is assigned each time.
     */
    public void read(TProtocol iprot, ConfSystemNotifyContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DELETED_ROOM
            if (schemeField.type == TType.LIST) {
              {
                // The size from the list header presizes the ArrayList, and each element is a
                // fresh DeviceInfo that reads itself from the stream; the element type in the
                // header is not checked.
                TList list = iprot.readListBegin();
                struct.deletedRoom = new ArrayList<DeviceInfo>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  DeviceInfo elem;
                  elem = new DeviceInfo();
                  elem.read(iprot);
                  struct.deletedRoom.add(elem);
                }
                iprot.readListEnd();
              }
              // Has no effect with true; the field is already set because a non-null list was just
              // assigned.
              struct.setDeletedRoomIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Same decoding as field 1, into disabledRoom.
          case 2: // DISABLED_ROOM
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                struct.disabledRoom = new ArrayList<DeviceInfo>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  DeviceInfo elem;
                  elem = new DeviceInfo();
                  elem.read(iprot);
                  struct.disabledRoom.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setDisabledRoomIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Same decoding as field 1, into deletedEquip.
          case 3: // DELETED_EQUIP
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                struct.deletedEquip = new ArrayList<DeviceInfo>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  DeviceInfo elem;
                  elem = new DeviceInfo();
                  elem.read(iprot);
                  struct.deletedEquip.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setDeletedEquipIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Same decoding as field 1, into disabledEquip.
          case 4: // DISABLED_EQUIP
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                struct.disabledEquip = new ArrayList<DeviceInfo>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  DeviceInfo elem;
                  elem = new DeviceInfo();
                  elem.read(iprot);
                  struct.disabledEquip.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setDisabledEquipIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Skipping consumes the whole value of the unknown field so the next header is read
            // from the right position.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, skipped ones included, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct is consumed; since it checks nothing, any mix of present
      // fields is accepted.
      struct.validate();
    }

    /**
     * Writes only the non-null lists, each as a field header, a list header with element type
     * STRUCT and its current size, then the elements; unset fields are left out of the output
     * entirely.
     */
    public void write(TProtocol oprot, ConfSystemNotifyContent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The null test and isSetDeletedRoom check the same condition, so a field is written exactly
      // when its list is non-null.
      if (struct.deletedRoom != null) {
        if (struct.isSetDeletedRoom()) {
          oprot.writeFieldBegin(DELETED_ROOM_FIELD_DESC);
          {
            // The size written in this header must match the number of elements the loop writes,
            // or the reader falls out of step with the stream.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.deletedRoom.size()));
            for (DeviceInfo elem : struct.deletedRoom)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // Field 2, written like field 1 from disabledRoom.
      if (struct.disabledRoom != null) {
        if (struct.isSetDisabledRoom()) {
          oprot.writeFieldBegin(DISABLED_ROOM_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.disabledRoom.size()));
            for (DeviceInfo elem : struct.disabledRoom)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // Field 3, written like field 1 from deletedEquip.
      if (struct.deletedEquip != null) {
        if (struct.isSetDeletedEquip()) {
          oprot.writeFieldBegin(DELETED_EQUIP_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.deletedEquip.size()));
            for (DeviceInfo elem : struct.deletedEquip)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // Field 4, written like field 1 from disabledEquip.
      if (struct.disabledEquip != null) {
        if (struct.isSetDisabledEquip()) {
          oprot.writeFieldBegin(DISABLED_EQUIP_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.disabledEquip.size()));
            for (DeviceInfo elem : struct.disabledEquip)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's field loop; without it the reader would keep
      // reading headers from whatever follows.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a fresh tuple scheme on each request from the schemes map.
   */
  private static class ConfSystemNotifyContentTupleSchemeFactory implements SchemeFactory {
    public ConfSystemNotifyContentTupleScheme getScheme() {
      return new ConfSystemNotifyContentTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, so writer and reader must agree on field count and order; the
   * cast to TTupleProtocol fails with ClassCastException for any other protocol.
   */
  private static class ConfSystemNotifyContentTupleScheme extends TupleScheme<ConfSystemNotifyContent> {

    @Override
    public void write(TProtocol prot, ConfSystemNotifyContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i records whether field id i+1 is present. Example: with only disabledRoom and
      // disabledEquip set, bits 1 and 3 are set and the two lists follow in that order.
      BitSet optionals = new BitSet();
      if (struct.isSetDeletedRoom()) {
        optionals.set(0);
      }
      if (struct.isSetDisabledRoom()) {
        optionals.set(1);
      }
      if (struct.isSetDeletedEquip()) {
        optionals.set(2);
      }
      if (struct.isSetDisabledEquip()) {
        optionals.set(3);
      }
      // Exactly 4 bits are written, matching readBitSet(4) on the reading side.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetDeletedRoom()) {
        {
          // Each present list is written as a bare i32 size followed by its elements, with no list
          // header.
          oprot.writeI32(struct.deletedRoom.size());
          for (DeviceInfo elem : struct.deletedRoom)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetDisabledRoom()) {
        {
          oprot.writeI32(struct.disabledRoom.size());
          for (DeviceInfo elem : struct.disabledRoom)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetDeletedEquip()) {
        {
          oprot.writeI32(struct.deletedEquip.size());
          for (DeviceInfo elem : struct.deletedEquip)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetDisabledEquip()) {
        {
          oprot.writeI32(struct.disabledEquip.size());
          for (DeviceInfo elem : struct.disabledEquip)
          {
            elem.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, ConfSystemNotifyContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bits are read in the same order the writer set them, and lists are decoded in field-id
      // order. A field whose bit is clear is left as it was on this instance rather than reset to
      // null.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        {
          // The TList only carries the i32 size read from the stream; the element type is fixed as
          // STRUCT because the tuple format does not send one.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.deletedRoom = new ArrayList<DeviceInfo>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            DeviceInfo elem;
            elem = new DeviceInfo();
            elem.read(iprot);
            struct.deletedRoom.add(elem);
          }
        }
        // Has no effect with true; assigning the non-null list already marked the field as set.
        struct.setDeletedRoomIsSet(true);
      }
      // Bit 1 gates disabledRoom, decoded like deletedRoom.
      if (incoming.get(1)) {
        {
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.disabledRoom = new ArrayList<DeviceInfo>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            DeviceInfo elem;
            elem = new DeviceInfo();
            elem.read(iprot);
            struct.disabledRoom.add(elem);
          }
        }
        struct.setDisabledRoomIsSet(true);
      }
      // Bit 2 gates deletedEquip, decoded like deletedRoom.
      if (incoming.get(2)) {
        {
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.deletedEquip = new ArrayList<DeviceInfo>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            DeviceInfo elem;
            elem = new DeviceInfo();
            elem.read(iprot);
            struct.deletedEquip.add(elem);
          }
        }
        struct.setDeletedEquipIsSet(true);
      }
      // Bit 3 gates disabledEquip, decoded like deletedRoom.
      if (incoming.get(3)) {
        {
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.disabledEquip = new ArrayList<DeviceInfo>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            DeviceInfo elem;
            elem = new DeviceInfo();
            elem.read(iprot);
            struct.disabledEquip.add(elem);
          }
        }
        struct.setDisabledEquipIsSet(true);
      }
    }
  }

}
