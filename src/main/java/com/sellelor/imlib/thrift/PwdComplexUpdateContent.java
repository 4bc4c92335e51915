/*
 * Holds one required enum field, type, and moves it to and from Thrift protocols. read and write
 * look up the protocol's scheme class in the schemes map and hand off to a nested encoder. The
 * standard scheme writes tagged fields and checks the field with validate; the tuple scheme writes
 * just the enum's integer. The field counts as set exactly when it is non-null, so there is no
 * separate set flag. Java serialization reuses the same path through a compact protocol, and the
 * static metadata map describes the field to Thrift's reflective helpers.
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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class PwdComplexUpdateContent implements TBase<PwdComplexUpdateContent, PwdComplexUpdateContent._Fields>, Serializable, Cloneable, Comparable<PwdComplexUpdateContent> {
    /**
     * Read-only map from each field to its requirement and type description; it is filled in the
     * last static block and also registered globally with FieldMetaData.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final TStruct STRUCT_DESC = new TStruct("PwdComplexUpdateContent");
    /**
     * Wire descriptor for the field: type byte 8 is Thrift's I32, since the enum travels as its
     * integer value, and id 1 is the tag the standard reader matches on.
     */
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 1);
    /**
     * Keyed by the scheme class a protocol reports; read and write pick their encoder from here,
     * and only StandardScheme and TupleScheme are registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    static {
        schemes.put(StandardScheme.class, new PwdComplexUpdateContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PwdComplexUpdateContentTupleSchemeFactory());
    }

    /**
     * 
     * @see PwdComplexType
     */
    public PwdComplexType type;

    /**
     * Maps the struct's single field between its numeric id 1 and its name "type", for lookups by
     * protocol code and by reflective callers.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * 
         * @see PwdComplexType
         */
        TYPE((short) 1, "type");
        

        /**
         * Built once from every constant so findByName costs one hash lookup; an unknown name
         * yields null.
         */
        private static final Map<String, _Fields> byName = new HashMap();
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

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        /**
         * Like findByThriftId, but turns an unknown id into IllegalArgumentException, e.g. id 2
         * gives "Field 2 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int field) {
            _Fields fields = findByThriftId(field);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + field + " doesn't exist!");
        }

        /**
         * Returns null rather than throwing for any id other than 1, which lets callers skip
         * fields they do not know.
         */
        public static _Fields findByThriftId(int field) {
            switch (field) {
                case 1:
                    return TYPE;
                default:
                    return null;
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }
    }

    public PwdComplexUpdateContent() {
    }

    public PwdComplexUpdateContent(PwdComplexType type) {
        this();
        this.type = type;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PwdComplexUpdateContent(PwdComplexUpdateContent other) {
        // Enum constants are shared singletons, so copying the reference is enough for an
        // independent copy; an unset source leaves this copy unset too.
        if (other.isSetType()) {
            this.type = other.type;
        }
    }

    public PwdComplexUpdateContent deepCopy() {
        return new PwdComplexUpdateContent(this);
    }

    public void clear() {
        this.type = null;
    }

    /**
     * 
     * @see PwdComplexType
     */
    public PwdComplexType getType() {
        return this.type;
    }

    /**
     * 
     * @see PwdComplexType
     */
    public PwdComplexUpdateContent setType(PwdComplexType type) {
        this.type = type;
        return this;
    }

    public void unsetType() {
        this.type = null;
    }

    /** Returns true if field type is set (has been assigned a value) and false otherwise */
    public boolean isSetType() {
        return this.type != null;
    }

    /**
     * Has no effect when value is true, because set-ness is derived from type being non-null; only
     * false changes state, by nulling the field.
     */
    public void setTypeIsSet(boolean value) {
        if (!value) {
            this.type = null;
        }
    }

    /**
     * Generic setter for reflective callers: null unsets the field, and any other value is cast to
     * PwdComplexType, throwing ClassCastException if it is not one.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TYPE:
                if (value == null) {
                    unsetType();
                } else {
                    setType((PwdComplexType) value);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the enum itself, or null when unset; the default branch cannot be reached while TYPE
     * is the only field.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TYPE:
                return getType();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field up front, before the switch would dereference it.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case TYPE:
                return isSetType();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PwdComplexUpdateContent) {
            return equals((PwdComplexUpdateContent) that);
        }
        return false;
    }

    /**
     * Two instances are equal when both lack type or both hold the same constant; one set and one
     * unset compare unequal.
     */
    public boolean equals(PwdComplexUpdateContent that) {
        if (that == null) {
            return false;
        }
        boolean this_present_type = isSetType();
        boolean that_present_type = that.isSetType();
        if ((!this_present_type && !that_present_type) || (this_present_type && that_present_type && this.type.equals(that.type))) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the presence flag and, when present, the enum's integer value, so equal objects
        // hash alike; e.g. an unset type gives the list [false], whose hash is 31*1+1237 = 1268.
        List<Object> list = new ArrayList<>();
        boolean present_type = isSetType();
        list.add(Boolean.valueOf(present_type));
        if (present_type) {
            list.add(Integer.valueOf(this.type.getValue()));
        }
        return list.hashCode();
    }

    public int compareTo(PwdComplexUpdateContent other) {
        // Objects of another runtime class are ordered by class name, so mixed classes still get a
        // consistent order.
        if (!PwdComplexUpdateContent.class.equals(other.getClass())) {
            return PwdComplexUpdateContent.class.getName().compareTo(other.getClass().getName());
        }
        // Boolean false sorts before true, so an instance without type orders before one with it.
        int lastComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            // Both sides are set here; TBaseHelper uses the enums' own compareTo, which follows
            // their declaration order in PwdComplexType.
            int lastComparison2 = TBaseHelper.compareTo(this.type, other.type);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the encoder matching the protocol's scheme, so the same struct reads from both tagged
     * and tuple protocols.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PwdComplexUpdateContent(");
        sb.append("type:");
        // Writes "null" explicitly so an unset field is visible, e.g.
        // PwdComplexUpdateContent(type:null).
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Enforces that type is required; the standard scheme calls this after reading and before
     * writing, so a struct without type can neither be sent nor accepted through it.
     */
    public void validate() throws TException {
        if (this.type == null) {
            throw new TProtocolException("Required field 'type' was not present! Struct: " + toString());
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization is routed through Thrift's compact protocol over the object
            // stream, and protocol errors are wrapped in IOException because that is all
            // writeObject may throw.
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class PwdComplexUpdateContentStandardSchemeFactory implements SchemeFactory {
        private PwdComplexUpdateContentStandardSchemeFactory() {
        }

        public PwdComplexUpdateContentStandardScheme getScheme() {
            return new PwdComplexUpdateContentStandardScheme();
        }
    }

    private static class PwdComplexUpdateContentStandardScheme extends StandardScheme<PwdComplexUpdateContent> {
        private PwdComplexUpdateContentStandardScheme() {
        }

        /**
         * Reads tagged fields until the stop marker (type 0), then validates; fields with other
         * ids, or id 1 with a type other than I32, are skipped so extra or mismatched data does
         * not break decoding.
         */
        public void read(TProtocol iprot, PwdComplexUpdateContent struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, b);
                } else if (b == 8) {
                    // The integer is mapped back to a constant; if the lookup gives null, type
                    // stays unset and validate at the stop marker throws.
                    struct.type = PwdComplexType.findByValue(iprot.readI32());
                    struct.setTypeIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, b);
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot, PwdComplexUpdateContent struct) throws TException {
            // Validating first means a missing type fails before any bytes are written.
            struct.validate();
            oprot.writeStructBegin(PwdComplexUpdateContent.STRUCT_DESC);
            if (struct.type != null) {
                oprot.writeFieldBegin(PwdComplexUpdateContent.TYPE_FIELD_DESC);
                oprot.writeI32(struct.type.getValue());
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's field loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class PwdComplexUpdateContentTupleSchemeFactory implements SchemeFactory {
        private PwdComplexUpdateContentTupleSchemeFactory() {
        }

        public PwdComplexUpdateContentTupleScheme getScheme() {
            return new PwdComplexUpdateContentTupleScheme();
        }
    }

    private static class PwdComplexUpdateContentTupleScheme extends TupleScheme<PwdComplexUpdateContent> {
        private PwdComplexUpdateContentTupleScheme() {
        }

        /**
         * Writes only the bare integer with no field header, stop marker or validation, so the
         * reader must use the same tuple layout and type must be non-null here.
         */
        public void write(TProtocol prot, PwdComplexUpdateContent struct) throws TException {
            ((TTupleProtocol) prot).writeI32(struct.type.getValue());
        }

        /**
         * Reads the single integer back with no presence bits, since the field is required; unlike
         * the standard reader it does not call validate.
         */
        public void read(TProtocol prot, PwdComplexUpdateContent struct) throws TException {
            struct.type = PwdComplexType.findByValue(((TTupleProtocol) prot).readI32());
            struct.setTypeIsSet(true);
        }
    }

    static {
        // EnumMap keeps entries in field order; the map is then wrapped read-only.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement byte 1 marks the field required, and EnumMetaData with type 16 describes it
        // as a Thrift enum of PwdComplexType.
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 1, new EnumMetaData((byte) 16, PwdComplexType.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PwdComplexUpdateContent.class, metaDataMap);
    }
}
