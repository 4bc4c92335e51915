/*
 * Holds a Thrift struct with a string confId and an int hostId, and converts it to and from Thrift
 * protocols and Java serialization. Thrift read and write look up a scheme factory by the
 * protocol's scheme class. The standard scheme writes tagged fields and checks required fields on
 * read, while the tuple scheme writes both values in a fixed order with no tags. Presence of
 * confId is its non-null state; presence of hostId is bit 0 of a private byte, kept in step by the
 * setters, clear and both readers.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings("all")
public class AudioStopContent implements TBase<AudioStopContent, AudioStopContent._Fields>, Serializable, Cloneable, Comparable<AudioStopContent> {
    /**
     * These descriptors are what the standard scheme writes: type 11 is a Thrift string and 8 an
     * i32, and ids 1 and 2 match the _Fields enum.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AudioStopContent");
    private static final TField CONF_ID_FIELD_DESC = new TField("confId", (byte) 11, (short) 1);
    private static final TField HOST_ID_FIELD_DESC = new TField("hostId", (byte) 8, (short) 2);
    /**
     * Keyed by scheme class and filled once in the static block; read and write look up a factory
     * here on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public String confId;
    /**
     * A primitive cannot be null, so 0 cannot mean absent; bit 0 of the bitfield carries presence
     * instead.
     */
    public int hostId;
    // bit 0 records whether hostId has been set
    private byte __isset_bitfield = 0;

    public AudioStopContent() {
    }

    /**
     * The hostId bit is set because an int argument always supplies a value.
     */
    public AudioStopContent(String confId, int hostId) {
        this();
        this.confId = confId;
        this.hostId = hostId;
        setHostIdIsSet(true);
    }

    /**
     * The bitfield is copied so hostId presence carries over; the confId reference is shared,
     * which suffices because strings are immutable.
     */
    public AudioStopContent(AudioStopContent other) {
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetConfId()) {
            this.confId = other.confId;
        }
        this.hostId = other.hostId;
    }

    /**
     * The bit is cleared before reading so hostId counts as set only if the stream supplies it;
     * TException is wrapped to fit the IOException contract of readObject.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Uses the same compact encoding as readObject; because the standard write validates first, an
     * instance with a null confId fails here with an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Both fields return to their unset state: confId to null, and hostId to 0 with its bit
     * cleared.
     */
    public void clear() {
        this.confId = null;
        setHostIdIsSet(false);
        this.hostId = 0;
    }

    public AudioStopContent deepCopy() {
        return deepCopyContent();
    }

    /**
     * Anything that is not an AudioStopContent, null included, is unequal; the rest go to the
     * typed overload.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AudioStopContent) {
            return equals((AudioStopContent) obj);
        }
        return false;
    }

    /**
     * Yields null for any id other than 1 or 2.
     */
    public _Fields fieldForId(int fieldId) {
        return fieldForIdEnum(fieldId);
    }

    public String getConfId() {
        return this.confId;
    }

    public int getHostId() {
        return this.hostId;
    }

    /**
     * Builds a list of presence flags and values, then hashes the list. For example, confId "x"
     * with hostId 5 hashes [true, "x", true, 5], and a null confId gives [false, true, 5]. hostId
     * always contributes, whatever its bit says.
     */
    public int hashCode() {
        List<Object> hclist = new ArrayList<>();
        boolean present_confId = isSetConfId();
        hclist.add(present_confId);
        if (present_confId) {
            hclist.add(this.confId);
        }
        hclist.add(true);
        hclist.add(this.hostId);
        return hclist.hashCode();
    }

    public boolean isSetConfId() {
        return this.confId != null;
    }

    public boolean isSetHostId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Thrift's TTupleProtocol reports TupleScheme as its scheme and other protocols report
     * StandardScheme, so the map picks the matching factory; each call gets a fresh scheme object.
     */
    public void read(TProtocol iprot) throws TException {
        (schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public AudioStopContent setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    /**
     * Passing true changes nothing: confId counts as set only once a non-null string is assigned.
     */
    public void setConfIdIsSet(boolean value) {
        if (!value) {
            this.confId = null;
        }
    }

    public AudioStopContent setHostId(int hostId) {
        this.hostId = hostId;
        setHostIdIsSet(true);
        return this;
    }

    /**
     * Only bit 0 changes. Setting it on a bitfield of 0 gives 1, and clearing it gives 0 again.
     */
    public void setHostIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AudioStopContent(");
        sb.append("confId:");
        if (this.confId == null) {
            sb.append("null");
        } else {
            sb.append(this.confId);
        }
        sb.append(", ");
        sb.append("hostId:");
        sb.append(this.hostId);
        sb.append(")");
        return sb.toString();
    }

    public void unsetConfId() {
        this.confId = null;
    }

    public void unsetHostId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    /**
     * Checks confId alone; the requirement that hostId be present is enforced only inside the
     * standard reader.
     */
    public void validate() throws TException {
        if (this.confId == null) {
            StringBuilder sb = new StringBuilder("Required field 'confId' was not present! Struct: ");
            sb.append(toString());
            throw new TProtocolException(sb.toString());
        }
    }

    public void write(TProtocol oprot) throws TException {
        (schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * A null argument throws NullPointerException at getClass. Ordering is by class name for other
     * classes, then confId presence and value, then hostId presence and value; for example, confId
     * "a" against "b" returns a negative result before hostId is looked at.
     */
    public int compareTo(AudioStopContent other) {
        if (!AudioStopContent.class.equals(other.getClass())) {
            return AudioStopContent.class.getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetConfId()).compareTo(other.isSetConfId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConfId() && (lastComparison = TBaseHelper.compareTo(this.confId, other.confId)) != 0) {
            return lastComparison;
        }
        int compareTo = Boolean.valueOf(isSetHostId()).compareTo(other.isSetHostId());
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetHostId() && (compareTo = TBaseHelper.compareTo(this.hostId, other.hostId)) != 0) {
            return compareTo;
        }
        return 0;
    }

    public AudioStopContent deepCopyContent() {
        return new AudioStopContent(this);
    }

    public _Fields fieldForIdEnum(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * hostId is boxed and returned even when its bit is clear, so an unset field reads as 0.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CONF_ID:
                return getConfId();
            case HOST_ID:
                return Integer.valueOf(getHostId());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException instead of returning false.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case CONF_ID:
                    return isSetConfId();
                case HOST_ID:
                    return isSetHostId();
                default:
                    throw new IllegalStateException();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * confId must be absent on both sides or equal on both. hostId is compared by value alone, so
     * an unset 0 equals a set 0.
     */
    public boolean equals(AudioStopContent that) {
        if (that == null) {
            return false;
        }
        boolean this_present_confId = isSetConfId();
        boolean that_present_confId = that.isSetConfId();
        if (this_present_confId || that_present_confId) {
            if (this_present_confId && that_present_confId) {
                if (!this.confId.equals(that.confId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        if (this.hostId != that.hostId) {
            return false;
        }
        return true;
    }

    /**
     * A null value unsets the field; a value of the wrong type throws ClassCastException at the
     * cast.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CONF_ID:
                if (value == null) {
                    unsetConfId();
                } else {
                    setConfId((String) value);
                }
                return;
            case HOST_ID:
                if (value == null) {
                    unsetHostId();
                } else {
                    setHostId((Integer) value);
                }
                return;
            default:
                return;
        }
    }

    static {
        // Registers both schemes and the field metadata before any instance is read or written.
        schemes.put(StandardScheme.class, new AudioStopContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AudioStopContentTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // In Thrift's requirement types, 1 is REQUIRED; both fields are declared required.
        tmpMap.put(_Fields.CONF_ID, new FieldMetaData("confId", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.HOST_ID, new FieldMetaData("hostId", (byte) 1, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the map in FieldMetaData's global registry under this class.
        FieldMetaData.addStructMetaDataMap(AudioStopContent.class, metaDataMap);
    }

    public enum _Fields implements TFieldIdEnum {
        CONF_ID((short) 1, "confId"),
        HOST_ID((short) 2, "hostId");

        /**
         * Filled by the static block below from every constant, so findByName returns null for
         * unknown names.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Unknown ids map to null, so callers can skip fields they do not know.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CONF_ID;
                case 2:
                    return HOST_ID;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public String getFieldName() {
            return this._fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    private static class AudioStopContentStandardScheme extends StandardScheme<AudioStopContent> {
        private AudioStopContentStandardScheme() {
        }

        /**
         * Reads tagged fields until a STOP marker, then checks the required fields.
         */
        public void read(TProtocol iprot, AudioStopContent struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // A field type of 0 is the STOP marker that ends the struct.
                if (b != 0) {
                    short s = schemeField.id;
                    // An unknown id, or a known id arriving with the wrong type, is skipped, and
                    // the struct field keeps its previous value.
                    if (s != 1) {
                        if (s != 2) {
                            TProtocolUtil.skip(iprot, b);
                        } else if (b == 8) {
                            struct.hostId = iprot.readI32();
                            struct.setHostIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, b);
                        }
                    } else if (b == 11) {
                        struct.confId = iprot.readString();
                        struct.setConfIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, b);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    // hostId is checked here because validate only looks at confId; for example,
                    // input holding only confId throws, and input holding only hostId fails inside
                    // validate.
                    if (struct.isSetHostId()) {
                        struct.validate();
                        return;
                    }
                    StringBuilder sb = new StringBuilder("Required field 'hostId' was not found in serialized data! Struct: ");
                    sb.append(toString());
                    throw new TProtocolException(sb.toString());
                }
            }
        }

        /**
         * Validation runs before any bytes are written, so a null confId throws and leaves the
         * output untouched.
         */
        public void write(TProtocol oprot, AudioStopContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(AudioStopContent.STRUCT_DESC);
            if (struct.confId != null) {
                oprot.writeFieldBegin(AudioStopContent.CONF_ID_FIELD_DESC);
                oprot.writeString(struct.confId);
                oprot.writeFieldEnd();
            }
            // hostId has no presence check and is always written, even when its bit is clear.
            oprot.writeFieldBegin(AudioStopContent.HOST_ID_FIELD_DESC);
            oprot.writeI32(struct.hostId);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class AudioStopContentStandardSchemeFactory implements SchemeFactory {
        private AudioStopContentStandardSchemeFactory() {
        }

        public AudioStopContentStandardScheme getScheme() {
            return new AudioStopContentStandardScheme();
        }
    }

    private static class AudioStopContentTupleScheme extends TupleScheme<AudioStopContent> {
        private AudioStopContentTupleScheme() {
        }

        /**
         * Values carry no tags, so the read order must match the write order exactly; both fields
         * are then marked set.
         */
        public void read(TProtocol prot, AudioStopContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.confId = iprot.readString();
            struct.setConfIdIsSet(true);
            struct.hostId = iprot.readI32();
            struct.setHostIdIsSet(true);
        }

        /**
         * Writes confId then hostId with no presence bits, which is the order the tuple reader
         * expects.
         */
        public void write(TProtocol prot, AudioStopContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeString(struct.confId);
            oprot.writeI32(struct.hostId);
        }
    }

    private static class AudioStopContentTupleSchemeFactory implements SchemeFactory {
        private AudioStopContentTupleSchemeFactory() {
        }

        public AudioStopContentTupleScheme getScheme() {
            return new AudioStopContentTupleScheme();
        }
    }
}
