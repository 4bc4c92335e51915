/*
 * Holds a Thrift struct with a 16-bit event, a 64-bit app id and an optional string, and converts
 * it to and from any Thrift protocol. read and write pick a serializer from the static schemes
 * map, keyed by the scheme class the protocol reports. The standard scheme writes tagged fields
 * and rejects input that lacks event or appId. The tuple scheme writes both numbers by position,
 * then a one-bit presence mask for externalData. A bitfield records whether event and appId were
 * set, while externalData counts as set whenever it is non-null; Java serialization reuses the
 * same path through the compact protocol.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Equality and hashing compare event and appId by value alone, but compareTo also orders by their
 * set bits. Two objects can therefore be equal yet compare as nonzero when their bits differ.
 */
public class APIAppChangeNotifyContent implements TBase<APIAppChangeNotifyContent, APIAppChangeNotifyContent._Fields>, Serializable, Cloneable, Comparable<APIAppChangeNotifyContent> {
    private static final TStruct STRUCT_DESC = new TStruct("APIAppChangeNotifyContent");
    /**
     * The type bytes 6, 10 and 11 are the Thrift codes for i16, i64 and string, the same values
     * the standard scheme checks before readI16, readI64 and readString. The short ids 1 to 3 are
     * the wire tags.
     */
    private static final TField EVENT_FIELD_DESC = new TField("event", (byte)6, (short)1);
    private static final TField APP_ID_FIELD_DESC = new TField("appId", (byte)10, (short)2);
    private static final TField EXTERNAL_DATA_FIELD_DESC = new TField("externalData", (byte)11, (short)3);
    /**
     * Shared by every instance and filled once in the static block. A lookup with any key other
     * than the two registered scheme classes returns null.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public short event;
    public long appId;
    public String externalData;
    /**
     * Bit positions in __isset_bitfield: bit 0 is event and bit 1 is appId. The accessors below
     * use the literals 0 and 1, which match these constants.
     */
    private static final int __EVENT_ISSET_ID = 0;
    private static final int __APPID_ISSET_ID = 1;
    private byte __isset_bitfield = 0;
    private static final _Fields[] optionals = {_Fields.EXTERNAL_DATA};
    /**
     * Filled in the static block, wrapped as unmodifiable and registered globally with
     * FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * The bits are cleared before reading so that only fields found in the stream count as set.
     * TException is wrapped in IOException to fit the serialization hook's signature.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * The object stream carries compact-protocol Thrift bytes instead of default Java field data,
     * so readObject must decode with the same protocol.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public APIAppChangeNotifyContent() {
    }

    /**
     * Restores default values and clears both bits. The standard scheme's write still emits event
     * 0 and appId 0 afterwards, because it does not consult the bits.
     */
    public void clear() {
        this.setEventIsSet(false);
        this.event = 0;
        this.setAppIdIsSet(false);
        this.appId = 0L;
        this.externalData = null;
    }

    /**
     * Delegates to the typed overload. Null or any other type gives false.
     */
    public boolean equals(Object that1) {
        return that1 == null ? false : (that1 instanceof APIAppChangeNotifyContent ? this.equals((APIAppChangeNotifyContent)that1) : false);
    }

    public long getAppId() {
        return this.appId;
    }

    public short getEvent() {
        return this.event;
    }

    public String getExternalData() {
        return this.externalData;
    }

    /**
     * Builds a list of presence flags and values, then hashes the list. Event and appId are always
     * included regardless of their bits, which matches equals; externalData is included only when
     * non-null. For example, event 3, appId 7 and no externalData give [true, 3, true, 7, false].
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_event = true;
        list.add(present_event);
        if(present_event) {
            list.add(this.event);
        }

        boolean present_appId = true;
        list.add(present_appId);
        if(present_appId) {
            list.add(this.appId);
        }

        boolean present_externalData = this.isSetExternalData();
        list.add(present_externalData);
        if(present_externalData) {
            list.add(this.externalData);
        }

        return list.hashCode();
    }

    /**
     * Reads bit 1 of the bitfield.
     */
    public boolean isSetAppId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    /**
     * Reads bit 0 of the bitfield.
     */
    public boolean isSetEvent() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Presence here is defined purely by a non-null value; no bit is kept for this field.
     */
    public boolean isSetExternalData() {
        return this.externalData != null;
    }

    /**
     * The scheme is looked up by whatever iprot.getScheme() returns. Only StandardScheme and TupleScheme
     * are registered, so any other key gives null and a NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Stores the value and marks it set, then returns this so calls can be chained.
     */
    public APIAppChangeNotifyContent setAppId(long appId) {
        this.appId = appId;
        this.setAppIdIsSet(true);
        return this;
    }

    /**
     * Changes only the bit; the stored number is left as it is.
     */
    public void setAppIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public APIAppChangeNotifyContent setEvent(short event) {
        this.event = event;
        this.setEventIsSet(true);
        return this;
    }

    public void setEventIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * Passing null leaves the field unset, since presence is derived from nullness.
     */
    public APIAppChangeNotifyContent setExternalData(String externalData) {
        this.externalData = externalData;
        return this;
    }

    /**
     * Passing true has no effect, because presence comes from a non-null value. Passing false
     * drops the string.
     */
    public void setExternalDataIsSet(boolean value) {
        if(!value) {
            this.externalData = null;
        }

    }

    /**
     * Event and appId are printed whether or not their bits are set, and externalData appears only
     * when non-null. For example, event 3 and appId 7 with no string give
     * "APIAppChangeNotifyContent(event:3, appId:7)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("APIAppChangeNotifyContent(");
        boolean first = true;
        sb.append("event:");
        sb.append(this.event);
        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("appId:");
        sb.append(this.appId);
        first = false;
        if(this.isSetExternalData()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("externalData:");
            if(this.externalData == null) {
                sb.append("null");
            } else {
                sb.append(this.externalData);
            }

            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Clears bit 1 but keeps the stored number, which getAppId still returns.
     */
    public void unsetAppId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    /**
     * Clears bit 0 but keeps the stored number.
     */
    public void unsetEvent() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public void unsetExternalData() {
        this.externalData = null;
    }

    /**
     * Performs no checks. The required-field checks happen only in the standard scheme's read,
     * once the stop marker is reached.
     */
    public void validate() throws TException {
    }

    /**
     * Uses the same lookup as read, so the protocol must report one of the two registered scheme
     * classes.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    static {
        // Keys must equal what TProtocol.getScheme returns. Ordinary protocols such as
        // TCompactProtocol report StandardScheme, and TTupleProtocol reports TupleScheme.
        schemes.put(StandardScheme.class, new APIAppChangeNotifyContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new APIAppChangeNotifyContentTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement byte 1 marks event and appId as required, and 2 marks externalData as
        // optional, following Thrift's field requirement codes.
        tmpMap.put(APIAppChangeNotifyContent._Fields.EVENT, new FieldMetaData("event", (byte)1, new FieldValueMetaData((byte)6)));
        tmpMap.put(APIAppChangeNotifyContent._Fields.APP_ID, new FieldMetaData("appId", (byte)1, new FieldValueMetaData((byte)10)));
        tmpMap.put(APIAppChangeNotifyContent._Fields.EXTERNAL_DATA, new FieldMetaData("externalData", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(APIAppChangeNotifyContent.class, metaDataMap);
    }

    /**
     * Sets both bits, so isSet and compareTo treat the two values as present.
     */
    public APIAppChangeNotifyContent(short event, long appId) {
        this();
        this.event = event;
        this.setEventIsSet(true);
        this.appId = appId;
        this.setAppIdIsSet(true);
    }

    /**
     * The constant true flags mean event and appId are always compared by value, whatever their
     * bits. externalData must be null on both sides or equal on both. For example, two objects
     * with event 3, appId 7, and "a" versus null differ.
     */
    public boolean equals(APIAppChangeNotifyContent that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_event = true;
            boolean that_present_event = true;
            if(this_present_event || that_present_event) {
                if(!this_present_event || !that_present_event) {
                    return false;
                }

                if(this.event != that.event) {
                    return false;
                }
            }

            boolean this_present_appId = true;
            boolean that_present_appId = true;
            if(this_present_appId || that_present_appId) {
                if(!this_present_appId || !that_present_appId) {
                    return false;
                }

                if(this.appId != that.appId) {
                    return false;
                }
            }

            boolean this_present_externalData = this.isSetExternalData();
            boolean that_present_externalData = that.isSetExternalData();
            if(this_present_externalData || that_present_externalData) {
                if(!this_present_externalData || !that_present_externalData) {
                    return false;
                }

                // Both strings are non-null here, because each present flag was true.
                if(!this.externalData.equals(that.externalData)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Copies the bits and both numbers. The String reference is shared, which is sound because
     * Java strings are immutable.
     */
    public APIAppChangeNotifyContent(APIAppChangeNotifyContent other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.event = other.event;
        this.appId = other.appId;
        if(other.isSetExternalData()) {
            this.externalData = other.externalData;
        }

    }

    /**
     * Relies on the copy constructor; no field needs deeper copying.
     */
    public APIAppChangeNotifyContent deepCopy() {
        return new APIAppChangeNotifyContent(this);
    }

    /**
     * Returns null for any id other than 1, 2 or 3.
     */
    public APIAppChangeNotifyContent._Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Boxes the primitives and returns stored values even when their bits are unset. A null field
     * throws NullPointerException from the enum switch.
     */
    public Object getFieldValue(APIAppChangeNotifyContent._Fields field) {
        switch(field) {
            case EVENT:
                return Short.valueOf(this.getEvent());
            case APP_ID:
                return Long.valueOf(this.getAppId());
            case EXTERNAL_DATA:
                return this.getExternalData();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects null explicitly with IllegalArgumentException, unlike getFieldValue and
     * setFieldValue.
     */
    public boolean isSet(APIAppChangeNotifyContent._Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case EVENT:
                    return this.isSetEvent();
                case APP_ID:
                    return this.isSetAppId();
                case EXTERNAL_DATA:
                    return this.isSetExternalData();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * A null value unsets the field. A wrong boxed type fails the cast with ClassCastException;
     * for example, an Integer for EVENT fails because a Short is expected.
     */
    public void setFieldValue(APIAppChangeNotifyContent._Fields field, Object value) {
        switch(field) {
            case EVENT:
                if(value == null) {
                    this.unsetEvent();
                } else {
                    this.setEvent(((Short)value).shortValue());
                }
                break;
            case APP_ID:
                if(value == null) {
                    this.unsetAppId();
                } else {
                    this.setAppId(((Long)value).longValue());
                }
                break;
            case EXTERNAL_DATA:
                if(value == null) {
                    this.unsetExternalData();
                } else {
                    this.setExternalData((String)value);
                }
        }

    }

    /**
     * Objects of different runtime classes are ordered by class name. Otherwise, for each field in
     * id order, presence is compared first (unset sorts before set, since false < true), then
     * values. For example, unset event versus set event yields -1. A null argument throws at
     * getClass.
     */
    public int compareTo(APIAppChangeNotifyContent other) {
        if(!APIAppChangeNotifyContent.class.equals(other.getClass())) {
            return APIAppChangeNotifyContent.class.getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison_event = Boolean.valueOf(this.isSetEvent()).compareTo(Boolean.valueOf(other.isSetEvent()));
            if(lastComparison_event != 0) {
                return lastComparison_event;
            }
            if(this.isSetEvent()) {
                lastComparison_event = TBaseHelper.compareTo(this.event, other.event);
                if(lastComparison_event != 0) {
                    return lastComparison_event;
                }
            }

            int lastComparison_appId = Boolean.valueOf(this.isSetAppId()).compareTo(Boolean.valueOf(other.isSetAppId()));
            if(lastComparison_appId != 0) {
                return lastComparison_appId;
            }
            if(this.isSetAppId()) {
                lastComparison_appId = TBaseHelper.compareTo(this.appId, other.appId);
                if(lastComparison_appId != 0) {
                    return lastComparison_appId;
                }
            }

            int lastComparison_externalData = Boolean.valueOf(this.isSetExternalData()).compareTo(Boolean.valueOf(other.isSetExternalData()));
            if(lastComparison_externalData != 0) {
                return lastComparison_externalData;
            }
            if(this.isSetExternalData()) {
                lastComparison_externalData = TBaseHelper.compareTo(this.externalData, other.externalData);
                if(lastComparison_externalData != 0) {
                    return lastComparison_externalData;
                }
            }

            return 0;
        }
    }

    /**
     * Positional encoding with no field tags, so reader and writer must agree on field order.
     * Event and appId are always written, and on read they are always marked set.
     */
    private static class APIAppChangeNotifyContentTupleScheme extends TupleScheme<APIAppChangeNotifyContent> {
        private APIAppChangeNotifyContentTupleScheme() {
        }

        public void read(TProtocol prot, APIAppChangeNotifyContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.event = iprot.readI16();
            struct.setEventIsSet(true);
            struct.appId = iprot.readI64();
            struct.setAppIdIsSet(true);
            // The one-bit mask read here flags externalData; bit 0 set means a string follows.
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                struct.externalData = iprot.readString();
                struct.setExternalDataIsSet(true);
            }

        }

        /**
         * Writes event and appId regardless of their bits, then the mask, then the string only
         * when it is present.
         */
        public void write(TProtocol prot, APIAppChangeNotifyContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeI16(struct.event);
            oprot.writeI64(struct.appId);
            BitSet optionals = new BitSet();
            if(struct.isSetExternalData()) {
                optionals.set(0);
            }

            // The local named optionals hides the static field of the same name. The width of 1
            // must match the readBitSet width in read.
            oprot.writeBitSet(optionals, 1);
            if(struct.isSetExternalData()) {
                oprot.writeString(struct.externalData);
            }

        }
    }

    /**
     * Returns a new, stateless scheme object on each call.
     */
    private static class APIAppChangeNotifyContentTupleSchemeFactory implements SchemeFactory {
        private APIAppChangeNotifyContentTupleSchemeFactory() {
        }

        public APIAppChangeNotifyContentTupleScheme getScheme() {
            return new APIAppChangeNotifyContentTupleScheme();
        }
    }

    /**
     * Tagged encoding. Readers skip unknown ids and values of the wrong type, so extra or retyped
     * fields in the input do not break decoding.
     */
    private static class APIAppChangeNotifyContentStandardScheme extends StandardScheme<APIAppChangeNotifyContent> {
        private APIAppChangeNotifyContentStandardScheme() {
        }

        public void read(TProtocol iprot, APIAppChangeNotifyContent struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker that ends the struct. Only then are the required
                // fields checked, so their order in the stream does not matter.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    if(!struct.isSetEvent()) {
                        throw new TProtocolException("Required field \'event\' was not found in serialized data! Struct: " + this.toString());
                    }

                    if(!struct.isSetAppId()) {
                        throw new TProtocolException("Required field \'appId\' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                // A field whose type code does not match is skipped as a whole value, which keeps
                // the reader aligned with the next field.
                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 6) {
                            struct.event = iprot.readI16();
                            struct.setEventIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if(schemeField.type == 10) {
                            struct.appId = iprot.readI64();
                            struct.setAppIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if(schemeField.type == 11) {
                            struct.externalData = iprot.readString();
                            struct.setExternalDataIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Each field must be closed before the next readFieldBegin, for protocols that
                // track nesting.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes the fields in id order. Event and appId are always emitted and externalData only
         * when non-null. The stop marker is written last so that a reader's loop ends.
         */
        public void write(TProtocol oprot, APIAppChangeNotifyContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(APIAppChangeNotifyContent.STRUCT_DESC);
            oprot.writeFieldBegin(APIAppChangeNotifyContent.EVENT_FIELD_DESC);
            oprot.writeI16(struct.event);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(APIAppChangeNotifyContent.APP_ID_FIELD_DESC);
            oprot.writeI64(struct.appId);
            oprot.writeFieldEnd();
            if(struct.externalData != null && struct.isSetExternalData()) {
                oprot.writeFieldBegin(APIAppChangeNotifyContent.EXTERNAL_DATA_FIELD_DESC);
                oprot.writeString(struct.externalData);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Returns a new, stateless standard scheme object on each call.
     */
    private static class APIAppChangeNotifyContentStandardSchemeFactory implements SchemeFactory {
        private APIAppChangeNotifyContentStandardSchemeFactory() {
        }

        public APIAppChangeNotifyContentStandardScheme getScheme() {
            return new APIAppChangeNotifyContentStandardScheme();
        }
    }

    /**
     * Maps the wire ids and field names to constants, for generic access through getFieldValue,
     * setFieldValue and isSet.
     */
    public static enum _Fields implements TFieldIdEnum {
        EVENT((short)1, "event"),
        APP_ID((short)2, "appId"),
        EXTERNAL_DATA((short)3, "externalData");

        /**
         * Filled by the static block below when the enum class is initialised. Keys are the exact
         * field names.
         */
        private static final Map<String, APIAppChangeNotifyContent._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for unknown ids; findByThriftIdOrThrow turns that into an exception.
         */
        public static APIAppChangeNotifyContent._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return EVENT;
                case 2:
                    return APP_ID;
                case 3:
                    return EXTERNAL_DATA;
                default:
                    return null;
            }
        }

        /**
         * For example, id 4 throws IllegalArgumentException with "Field 4 doesn't exist!".
         */
        public static APIAppChangeNotifyContent._Fields findByThriftIdOrThrow(int fieldId) {
            APIAppChangeNotifyContent._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Lookup is case-sensitive: "appId" matches, but "appid" or "APP_ID" gives null.
         */
        public static APIAppChangeNotifyContent._Fields findByName(String name) {
            return (APIAppChangeNotifyContent._Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Indexes every constant by its field name once, so that findByName is a single map
            // lookup.
            APIAppChangeNotifyContent._Fields[] allFields = EnumSet.allOf(APIAppChangeNotifyContent._Fields.class).toArray(new APIAppChangeNotifyContent._Fields[0]);
            int count = allFields.length;

            for(int index = 0; index < count; ++index) {
                APIAppChangeNotifyContent._Fields field = allFields[index];
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
