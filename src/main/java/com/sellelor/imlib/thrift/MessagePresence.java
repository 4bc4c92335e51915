/*
 * Holds one presence record with a priority, a show text, a status, a device type and an optional
 * previous status, and moves it to and from Thrift protocols. read and write look up a scheme
 * factory by the protocol's scheme class. The standard scheme writes tagged fields ended by a stop
 * marker, while the tuple scheme writes a five-bit presence mask followed by the set values in
 * field order. Whether pri is set lives in one bit of a private byte, whereas each object field
 * counts as set exactly when it is non-null. Java serialization reuses the same path through a
 * compact protocol, and equals, hashCode and compareTo walk the fields in id order.
 */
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MessagePresence implements TBase<MessagePresence, MessagePresence._Fields>, Serializable, Cloneable, Comparable<MessagePresence> {
    /**
     * Bit index in __isset_bitfield that records whether pri has been assigned; pri is the only
     * primitive field, so it needs a flag, while the others use null as their unset state.
     */
    private static final int __PRI_ISSET_ID = 0;
    private static final TStruct STRUCT_DESC = new TStruct("MessagePresence");
    /**
     * Each descriptor gives name, wire type and field id; type 8 is a Thrift i32 and 11 a string,
     * and the enum fields travel as i32 values. The ids 1 to 5 must match the standard reader's
     * switch and _Fields.findByThriftId.
     */
    private static final TField PRI_FIELD_DESC = new TField("pri", (byte) 8, (short) 1);
    private static final TField SHOW_FIELD_DESC = new TField("show", (byte) 11, (short) 2);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 3);
    private static final TField DEVICE_TYPE_FIELD_DESC = new TField("deviceType", (byte) 8, (short) 4);
    private static final TField OLD_STATUS_FIELD_DESC = new TField("oldStatus", (byte) 8, (short) 5);
    // Scheme factories keyed by the scheme type a protocol asks for
    private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<>();
    /**
     * Only oldStatus is listed, matching the metadata below, which marks it with requirement 2
     * while the other four fields use the default requirement 3.
     */
    private static final _Fields[] optionals = {_Fields.OLD_STATUS};
    /**
     * Read-only field metadata keyed by _Fields, also registered with FieldMetaData so generic
     * Thrift code can look it up by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Both schemes must be registered before any read or write, since read and write fetch the
        // factory from this map by scheme class.
        schemes.put(StandardScheme.class, new MessagePresenceStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MessagePresenceTupleSchemeFactory());
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.PRI, new FieldMetaData("pri", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.SHOW, new FieldMetaData("show", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Enum-typed fields are described with type 16 and their enum class, even though the wire
        // carries them as i32 numbers.
        enumMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 3, new EnumMetaData((byte) 16, PresenceType.class)));
        enumMap.put(_Fields.DEVICE_TYPE, new FieldMetaData("deviceType", (byte) 3, new EnumMetaData((byte) 16, DeviceType.class)));
        enumMap.put(_Fields.OLD_STATUS, new FieldMetaData("oldStatus", (byte) 2, new EnumMetaData((byte) 16, PresenceType.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(MessagePresence.class, metaDataMap);
    }
    /**
     * Fields are public and may be assigned directly; assigning pri that way leaves its set bit
     * untouched, while the object fields become set or unset purely by being non-null or null.
     */
    public int pri;
    public String show;
    public PresenceType status;
    public DeviceType deviceType;
    public PresenceType oldStatus;
    private byte __isset_bitfield;

    /**
     * Starts with pri unset and every object field null.
     */
    public MessagePresence() {
        this.__isset_bitfield = (byte) 0;
    }

    /**
     * Flags pri as set; oldStatus stays null and therefore unset, and a null passed for show,
     * status or deviceType leaves that field unset too.
     */
    public MessagePresence(int i, String str, PresenceType presenceType, DeviceType deviceType) {
        this();
        this.pri = i;
        setPriIsSet(true);
        this.show = str;
        this.status = presenceType;
        this.deviceType = deviceType;
    }

    /**
     * Copies the set flags wholesale, then copies each object field only when set; strings and
     * enum constants are shared by reference, which is harmless since both are immutable.
     */
    public MessagePresence(MessagePresence messagePresence) {
        this.__isset_bitfield = (byte) 0;
        this.__isset_bitfield = messagePresence.__isset_bitfield;
        this.pri = messagePresence.pri;
        if (messagePresence.isSetShow()) {
            this.show = messagePresence.show;
        }
        if (messagePresence.isSetStatus()) {
            this.status = messagePresence.status;
        }
        if (messagePresence.isSetDeviceType()) {
            this.deviceType = messagePresence.deviceType;
        }
        if (messagePresence.isSetOldStatus()) {
            this.oldStatus = messagePresence.oldStatus;
        }
    }

    /**
     * Java deserialization bypasses the constructors, so the set flags are zeroed before the
     * compact-protocol read fills the fields; TException is wrapped in IOException to fit the
     * serialization contract.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = (byte) 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Writes through the compact protocol instead of default field serialization, so the stream
     * layout is exactly what readObject expects to parse.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns the object to the state the no-argument constructor produces.
     */
    public void clear() {
        setPriIsSet(false);
        this.pri = 0;
        this.show = null;
        this.status = null;
        this.deviceType = null;
        this.oldStatus = null;
    }

    /**
     * Orders field by field in id order: for each field an unset value sorts before a set one, and
     * two set values are compared directly; the first difference decides. Example: both have pri
     * 3, only the other has show set, so the result is negative.
     */
    @Override
    public int compareTo(MessagePresence messagePresence) {
        // Objects of another runtime class are ordered by class name instead; a null argument
        // throws from getClass.
        if (MessagePresence.class.equals(messagePresence.getClass())) {
            int compareTo = Boolean.valueOf(isSetPri()).compareTo(Boolean.valueOf(messagePresence.isSetPri()));
            if (compareTo != 0) {
                return compareTo;
            }
            // Unlike equals, pri takes part only when set, so its set bit affects ordering.
            if (isSetPri()) {
                compareTo = TBaseHelper.compareTo(this.pri, messagePresence.pri);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetShow()).compareTo(Boolean.valueOf(messagePresence.isSetShow()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetShow()) {
                compareTo = TBaseHelper.compareTo(this.show, messagePresence.show);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(messagePresence.isSetStatus()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetStatus()) {
                // Enums compare by declaration order through their Comparable implementation.
                compareTo = TBaseHelper.compareTo(this.status, messagePresence.status);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetDeviceType()).compareTo(Boolean.valueOf(messagePresence.isSetDeviceType()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetDeviceType()) {
                compareTo = TBaseHelper.compareTo(this.deviceType, messagePresence.deviceType);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetOldStatus()).compareTo(Boolean.valueOf(messagePresence.isSetOldStatus()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetOldStatus()) {
                compareTo = TBaseHelper.compareTo(this.oldStatus, messagePresence.oldStatus);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            return 0;
        }
        return MessagePresence.class.getName().compareTo(messagePresence.getClass().getName());
    }

    /**
     * Returns a separate struct built by the copy constructor.
     */
    public MessagePresence deepCopy() {
        return new MessagePresence(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof MessagePresence) {
            return equals((MessagePresence) obj);
        }
        return false;
    }

    /**
     * pri is compared by value alone, ignoring its set bit, which matches hashCode; each object
     * field must be unset on both sides, or set on both with equal values.
     */
    public boolean equals(MessagePresence messagePresence) {
        if (messagePresence == null) {
            return false;
        }
        if (this.pri != messagePresence.pri) {
            return false;
        }
        boolean isSetShow = isSetShow();
        boolean isSetShow2 = messagePresence.isSetShow();
        if (isSetShow || isSetShow2) {
            if (!isSetShow || !isSetShow2 || !this.show.equals(messagePresence.show)) {
                return false;
            }
        }
        isSetShow = isSetStatus();
        isSetShow2 = messagePresence.isSetStatus();
        if (isSetShow || isSetShow2) {
            if (!isSetShow || !isSetShow2 || !this.status.equals(messagePresence.status)) {
                return false;
            }
        }
        isSetShow = isSetDeviceType();
        isSetShow2 = messagePresence.isSetDeviceType();
        if (isSetShow || isSetShow2) {
            if (!isSetShow || !isSetShow2 || !this.deviceType.equals(messagePresence.deviceType)) {
                return false;
            }
        }
        // The last field returns directly: true when neither side has oldStatus, otherwise both
        // must have it and hold the same value.
        isSetShow2 = isSetOldStatus();
        isSetShow = messagePresence.isSetOldStatus();
        return (isSetShow2 || isSetShow) ? isSetShow2 && isSetShow && this.oldStatus.equals(messagePresence.oldStatus) : true;
    }

    /**
     * Returns null for any id outside 1 to 5.
     */
    public _Fields fieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    /**
     * pri is boxed whether or not its set bit is on; a null field throws NullPointerException from
     * the switch.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case PRI:
                return Integer.valueOf(getPri());
            case SHOW:
                return getShow();
            case STATUS:
                return getStatus();
            case DEVICE_TYPE:
                return getDeviceType();
            case OLD_STATUS:
                return getOldStatus();
            default:
                throw new IllegalStateException();
        }
    }

    public PresenceType getOldStatus() {
        return this.oldStatus;
    }

    public int getPri() {
        return this.pri;
    }

    public String getShow() {
        return this.show;
    }

    public PresenceType getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        // Hashes a list of flags and values in field order; a constant true stands in for pri's
        // flag, so the hash, like equals, ignores whether pri is set. Enums contribute their
        // numeric value rather than their identity hash, keeping the result stable between runs.
        List arrayList = new ArrayList();
        arrayList.add(Boolean.valueOf(true));
        arrayList.add(Integer.valueOf(this.pri));
        boolean isSetShow = isSetShow();
        arrayList.add(Boolean.valueOf(isSetShow));
        if (isSetShow) {
            arrayList.add(this.show);
        }
        boolean isSetStatus = isSetStatus();
        arrayList.add(Boolean.valueOf(isSetStatus));
        if (isSetStatus) {
            arrayList.add(Integer.valueOf(this.status.getValue()));
        }
        boolean isSetDeviceType = isSetDeviceType();
        arrayList.add(Boolean.valueOf(isSetDeviceType));
        if (isSetDeviceType) {
            arrayList.add(Integer.valueOf(this.deviceType.getValue()));
        }
        boolean isSetOldStatus = isSetOldStatus();
        arrayList.add(Boolean.valueOf(isSetOldStatus));
        if (isSetOldStatus) {
            arrayList.add(Integer.valueOf(this.oldStatus.getValue()));
        }
        return arrayList.hashCode();
    }

    /**
     * A null field is rejected up front with IllegalArgumentException, unlike in getFieldValue.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case PRI:
                return isSetPri();
            case SHOW:
                return isSetShow();
            case STATUS:
                return isSetStatus();
            case DEVICE_TYPE:
                return isSetDeviceType();
            case OLD_STATUS:
                return isSetOldStatus();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSetDeviceType() {
        return this.deviceType != null;
    }

    public boolean isSetOldStatus() {
        return this.oldStatus != null;
    }

    /**
     * pri is the one field whose set state can differ from its value: unsetPri clears the bit but
     * keeps the number.
     */
    public boolean isSetPri() {
        return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public boolean isSetShow() {
        return this.show != null;
    }

    public boolean isSetStatus() {
        return this.status != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // The factory builds a new scheme object on each call, so no scheme state carries over
        // between reads.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    public MessagePresence setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    /**
     * Passing true does nothing, since the field is set exactly when non-null; only false clears
     * it. The readers call it with true right after assigning the value.
     */
    public void setDeviceTypeIsSet(boolean z) {
        if (!z) {
            this.deviceType = null;
        }
    }

    /**
     * A null value unsets the field; a value of the wrong type throws ClassCastException from the
     * cast.
     */
    public void setFieldValue(_Fields field, Object obj) {
        switch (field) {
            case PRI:
                if (obj == null) {
                    unsetPri();
                    return;
                } else {
                    setPri(((Integer) obj).intValue());
                    return;
                }
            case SHOW:
                if (obj == null) {
                    unsetShow();
                    return;
                } else {
                    setShow((String) obj);
                    return;
                }
            case STATUS:
                if (obj == null) {
                    unsetStatus();
                    return;
                } else {
                    setStatus((PresenceType) obj);
                    return;
                }
            case DEVICE_TYPE:
                if (obj == null) {
                    unsetDeviceType();
                    return;
                } else {
                    setDeviceType((DeviceType) obj);
                    return;
                }
            case OLD_STATUS:
                if (obj == null) {
                    unsetOldStatus();
                    return;
                } else {
                    setOldStatus((PresenceType) obj);
                    return;
                }
            default:
                return;
        }
    }

    public MessagePresence setOldStatus(PresenceType presenceType) {
        this.oldStatus = presenceType;
        return this;
    }

    public void setOldStatusIsSet(boolean z) {
        if (!z) {
            this.oldStatus = null;
        }
    }

    /**
     * Assigns pri and turns its bit on; returns this so calls can be chained.
     */
    public MessagePresence setPri(int i) {
        this.pri = i;
        setPriIsSet(true);
        return this;
    }

    /**
     * Changes only bit 0 of the flag byte.
     */
    public void setPriIsSet(boolean z) {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, (int) __PRI_ISSET_ID, z);
    }

    public MessagePresence setShow(String str) {
        this.show = str;
        return this;
    }

    public void setShowIsSet(boolean z) {
        if (!z) {
            this.show = null;
        }
    }

    public MessagePresence setStatus(PresenceType presenceType) {
        this.status = presenceType;
        return this;
    }

    public void setStatusIsSet(boolean z) {
        if (!z) {
            this.status = null;
        }
    }

    /**
     * Prints pri, show, status and deviceType every time, with null for a missing object, but
     * prints oldStatus only when it is set.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("MessagePresence(");
        stringBuilder.append("pri:");
        stringBuilder.append(this.pri);
        stringBuilder.append(", ");
        stringBuilder.append("show:");
        if (this.show == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.show);
        }
        stringBuilder.append(", ");
        stringBuilder.append("status:");
        if (this.status == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.status);
        }
        stringBuilder.append(", ");
        stringBuilder.append("deviceType:");
        if (this.deviceType == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.deviceType);
        }
        if (isSetOldStatus()) {
            stringBuilder.append(", ");
            stringBuilder.append("oldStatus:");
            if (this.oldStatus == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.oldStatus);
            }
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public void unsetDeviceType() {
        this.deviceType = null;
    }

    public void unsetOldStatus() {
        this.oldStatus = null;
    }

    /**
     * Clears the flag but keeps the stored number, so getPri still returns the old value.
     */
    public void unsetPri() {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(this.__isset_bitfield, (int) __PRI_ISSET_ID);
    }

    public void unsetShow() {
        this.show = null;
    }

    public void unsetStatus() {
        this.status = null;
    }

    /**
     * Performs no checks, so no field is enforced as present on read or write.
     */
    public void validate() throws TException {
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Same lookup as read, so a given protocol writes and reads with the same layout.
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Maps each field to its Thrift id and wire name; findByName and findByThriftId give the
     * reverse lookups.
     */
    public enum _Fields implements TFieldIdEnum {
        PRI((short) 1, "pri"),
        SHOW((short) 2, "show"),
        STATUS((short) 3, "status"),
        DEVICE_TYPE((short) 4, "deviceType"),
        OLD_STATUS((short) 5, "oldStatus");

        /**
         * Filled once by the static block below from every constant, keyed by wire name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = (_Fields) it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        /**
         * Returns null for an unknown name.
         */
        public static _Fields findByName(String str) {
            return byName.get(str);
        }

        public static _Fields findByThriftId(int i) {
            switch (i) {
                case 1:
                    return PRI;
                case 2:
                    return SHOW;
                case 3:
                    return STATUS;
                case 4:
                    return DEVICE_TYPE;
                case 5:
                    return OLD_STATUS;
                default:
                    return null;
            }
        }

        /**
         * Example: id 6 throws IllegalArgumentException with the message Field 6 doesn't exist!
         */
        public static _Fields findByThriftIdOrThrow(int i) {
            _Fields findByThriftId = findByThriftId(i);
            if (findByThriftId != null) {
                return findByThriftId;
            }
            throw new IllegalArgumentException("Field " + i + " doesn't exist!");
        }

        public String getFieldName() {
            return this._fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    /**
     * Reads and writes tagged fields, each carrying its id and type, so a reader can skip fields
     * it does not recognise.
     */
    private static class MessagePresenceStandardScheme extends StandardScheme<MessagePresence> {
        @Override
        public void read(TProtocol protocol, MessagePresence messagePresence) throws TException {
            protocol.readStructBegin();
            // Loops until the stop field, whose type is 0.
            while (true) {
                TField field = protocol.readFieldBegin();
                if (field.type == (byte) 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        // A known id with an unexpected wire type is skipped rather than failing,
                        // which keeps the stream aligned for the next field.
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        }
                        messagePresence.pri = protocol.readI32();
                        messagePresence.setPriIsSet(true);
                        break;
                    case 2:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        }
                        messagePresence.show = protocol.readString();
                        messagePresence.setShowIsSet(true);
                        break;
                    case 3:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        }
                        // If findByValue yields null for an unknown number, status simply stays
                        // unset, because setStatusIsSet(true) does not change it.
                        messagePresence.status = PresenceType.findByValue(protocol.readI32());
                        messagePresence.setStatusIsSet(true);
                        break;
                    case 4:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        }
                        messagePresence.deviceType = DeviceType.findByValue(protocol.readI32());
                        messagePresence.setDeviceTypeIsSet(true);
                        break;
                    case 5:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        }
                        messagePresence.oldStatus = PresenceType.findByValue(protocol.readI32());
                        messagePresence.setOldStatusIsSet(true);
                        break;
                    // Unknown ids are skipped, so structs carrying extra fields still read.
                    default:
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            messagePresence.validate();
        }

        @Override
        public void write(TProtocol protocol, MessagePresence messagePresence) throws TException {
            // pri is written every time, even when its set bit is off, while the object fields are
            // written only when non-null.
            messagePresence.validate();
            protocol.writeStructBegin(MessagePresence.STRUCT_DESC);
            protocol.writeFieldBegin(MessagePresence.PRI_FIELD_DESC);
            protocol.writeI32(messagePresence.pri);
            protocol.writeFieldEnd();
            if (messagePresence.show != null) {
                protocol.writeFieldBegin(MessagePresence.SHOW_FIELD_DESC);
                protocol.writeString(messagePresence.show);
                protocol.writeFieldEnd();
            }
            if (messagePresence.status != null) {
                protocol.writeFieldBegin(MessagePresence.STATUS_FIELD_DESC);
                protocol.writeI32(messagePresence.status.getValue());
                protocol.writeFieldEnd();
            }
            if (messagePresence.deviceType != null) {
                protocol.writeFieldBegin(MessagePresence.DEVICE_TYPE_FIELD_DESC);
                protocol.writeI32(messagePresence.deviceType.getValue());
                protocol.writeFieldEnd();
            }
            // The double test reduces to oldStatus being non-null, since that is all
            // isSetOldStatus checks.
            if (!(messagePresence.oldStatus == null || !messagePresence.isSetOldStatus())) {
                protocol.writeFieldBegin(MessagePresence.OLD_STATUS_FIELD_DESC);
                protocol.writeI32(messagePresence.oldStatus.getValue());
                protocol.writeFieldEnd();
            }
            // The stop marker ends the struct and is what the read loop waits for.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Hands out a new standard scheme on each request.
     */
    private static class MessagePresenceStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public MessagePresenceStandardScheme getScheme() {
            return new MessagePresenceStandardScheme();
        }
    }

    /**
     * Writes no field ids or types: a five-bit mask says which fields follow and values come in
     * fixed id order, so both sides must agree on the exact field list.
     */
    private static class MessagePresenceTupleScheme extends TupleScheme<MessagePresence> {
        @Override
        public void read(TProtocol protocol, MessagePresence messagePresence) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // One bit per field tells which values follow
            BitSet incoming = tupleProtocol.readBitSet(5);
            // Fields whose bit is clear are left untouched, so reading into a used object keeps
            // its old values for those fields.
            if (incoming.get(0)) {
                messagePresence.pri = tupleProtocol.readI32();
                messagePresence.setPriIsSet(true);
            }
            if (incoming.get(1)) {
                messagePresence.show = tupleProtocol.readString();
                messagePresence.setShowIsSet(true);
            }
            if (incoming.get(2)) {
                messagePresence.status = PresenceType.findByValue(tupleProtocol.readI32());
                messagePresence.setStatusIsSet(true);
            }
            if (incoming.get(3)) {
                messagePresence.deviceType = DeviceType.findByValue(tupleProtocol.readI32());
                messagePresence.setDeviceTypeIsSet(true);
            }
            if (incoming.get(4)) {
                messagePresence.oldStatus = PresenceType.findByValue(tupleProtocol.readI32());
                messagePresence.setOldStatusIsSet(true);
            }
        }

        @Override
        public void write(TProtocol protocol, MessagePresence messagePresence) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit i stands for the field with id i+1. Example: with pri and status set, bits 0 and
            // 2 are on, and only pri and the status number follow, in that order.
            BitSet bitSet = new BitSet();
            if (messagePresence.isSetPri()) {
                bitSet.set(0);
            }
            if (messagePresence.isSetShow()) {
                bitSet.set(1);
            }
            if (messagePresence.isSetStatus()) {
                bitSet.set(2);
            }
            if (messagePresence.isSetDeviceType()) {
                bitSet.set(3);
            }
            if (messagePresence.isSetOldStatus()) {
                bitSet.set(4);
            }
            // The width of five must match readBitSet(5) on the reading side.
            tupleProtocol.writeBitSet(bitSet, 5);
            // Values follow in the same order as the bits so the reader consumes them in step.
            if (messagePresence.isSetPri()) {
                tupleProtocol.writeI32(messagePresence.pri);
            }
            if (messagePresence.isSetShow()) {
                tupleProtocol.writeString(messagePresence.show);
            }
            if (messagePresence.isSetStatus()) {
                tupleProtocol.writeI32(messagePresence.status.getValue());
            }
            if (messagePresence.isSetDeviceType()) {
                tupleProtocol.writeI32(messagePresence.deviceType.getValue());
            }
            if (messagePresence.isSetOldStatus()) {
                tupleProtocol.writeI32(messagePresence.oldStatus.getValue());
            }
        }
    }

    /**
     * Hands out a new tuple scheme on each request.
     */
    private static class MessagePresenceTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public MessagePresenceTupleScheme getScheme() {
            return new MessagePresenceTupleScheme();
        }
    }
}
