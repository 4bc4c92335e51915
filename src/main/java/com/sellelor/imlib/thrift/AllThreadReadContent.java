/*
 * Thrift struct that holds one required 64-bit field, seq, and tracks whether it is present in a
 * bit of __isset_bitfield rather than with null. read and write choose a per-protocol scheme from
 * the static schemes map. The standard scheme writes a tagged field and rejects input that lacks
 * seq, while the tuple scheme writes the bare value with no tag. Java serialization goes through
 * the same write and read path using the compact protocol. Setters mark seq as set, and clear or
 * unsetSeq remove that mark.
 */
package com.sellelor.imlib.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class AllThreadReadContent implements TBase<AllThreadReadContent, AllThreadReadContent._Fields>, java.io.Serializable, Cloneable, Comparable<AllThreadReadContent> {
    /**
     * Bit index for seq's presence flag in __isset_bitfield.
     */
    private static final int __SEQ_ISSET_ID = 0;
    /**
     * Public and primitive, so assigning it directly leaves the presence bit unchanged; use setSeq
     * to keep isSetSeq accurate.
     */
    public long seq;
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("AllThreadReadContent");
    /**
     * Type 10 is Thrift's i64 and 1 is the field id; the standard scheme writes this header just
     * before the value.
     */
    private static final org.apache.thrift.protocol.TField SEQ_FIELD_DESC = new org.apache.thrift.protocol.TField("seq", (byte)10, (short)1);
    /**
     * Keyed by the scheme class a protocol reports from getScheme, filled in the static block
     * below and looked up on every read and write.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap();
    /**
     * Unmodifiable field-to-metadata map, also registered with FieldMetaData in the static block.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    // Bit 0 records whether seq has been set
    private byte __isset_bitfield = 0;

    public AllThreadReadContent() {
    }

    /**
     * Also marks seq as present, unlike the no-arg constructor, which leaves seq unset with value
     * 0.
     */
    public AllThreadReadContent(long seq) {
        this();
        this.seq = seq;
        this.setSeqIsSet(true);
    }

    /**
     * Copies the presence bits along with the value, so an unset seq stays unset in the copy.
     */
    public AllThreadReadContent(AllThreadReadContent other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.seq = other.seq;
    }

    public AllThreadReadContent deepCopy() {
        return new AllThreadReadContent(this);
    }

    /**
     * Returns the struct to the no-arg constructor state: seq is 0 and not set.
     */
    public void clear() {
        this.setSeqIsSet(false);
        this.seq = 0L;
    }

    public long getSeq() {
        return this.seq;
    }

    /**
     * Returns this so calls can be chained.
     */
    public AllThreadReadContent setSeq(long seq) {
        this.seq = seq;
        this.setSeqIsSet(true);
        return this;
    }

    /**
     * Only clears the presence bit; seq keeps its old value, which toString and write still use.
     */
    public void unsetSeq() {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetSeq() {
        return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setSeqIsSet(boolean value) {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * A null value unsets seq; any other value must be a Long, or the cast throws
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case SEQ:
                if (value == null) {
                    this.unsetSeq();
                } else {
                    this.setSeq((Long)value);
                }
            default:
        }
    }

    /**
     * Autoboxes seq to Long and returns the stored value even when seq is unset.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case SEQ:
                return this.getSeq();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects null with IllegalArgumentException; in getFieldValue, switching on a null enum would
     * throw NullPointerException instead.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case SEQ:
                    return this.isSetSeq();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof AllThreadReadContent ? this.equals((AllThreadReadContent)that) : false;
        }
    }

    /**
     * Compares only the seq values, because both presence flags are hard-coded true here. A set
     * and an unset struct with equal seq are therefore equal, although compareTo ranks them apart.
     */
    public boolean equals(AllThreadReadContent that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_seq = true;
            boolean that_present_seq = true;
            if (this_present_seq || that_present_seq) {
                if (!this_present_seq || !that_present_seq) {
                    return false;
                }

                if (this.seq != that.seq) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Hashes the list [true, seq]. For seq = 5 that gives 31*(31*1+1231)+5 = 39127, because
     * Boolean.TRUE hashes to 1231 and Long.hashCode(5) is 5. Like equals, it ignores the presence
     * bit.
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_seq = true;
        list.add(present_seq);
        if (present_seq) {
            list.add(this.seq);
        }

        return list.hashCode();
    }

    /**
     * Orders by class name when the classes differ, then by presence (an unset seq sorts before a
     * set one, since false < true), and compares seq values only when both are set.
     */
    public int compareTo(AllThreadReadContent other) {
        int lastComparison;
        if (!AllThreadReadContent.class.equals(other.getClass())) {
            lastComparison = AllThreadReadContent.class.getName().compareTo(other.getClass().getName());
            return lastComparison;
        } else {
            lastComparison = Boolean.valueOf(this.isSetSeq()).compareTo(other.isSetSeq());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetSeq()) {
                    lastComparison = TBaseHelper.compareTo(this.seq, other.seq);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    public AllThreadReadContent._Fields fieldForId(int fieldId) {
        return AllThreadReadContent._Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to the scheme registered for the protocol's scheme class: a tuple protocol selects
     * the bare tuple encoding, and a protocol reporting StandardScheme selects the tagged-field
     * encoding.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints seq even when it is unset, so a cleared struct shows seq:0.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AllThreadReadContent(");
        sb.append("seq:");
        sb.append(this.seq);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Does nothing; the required check on seq is made in the standard scheme's read instead.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding of the struct to the object stream;
     * TException is wrapped because writeObject may throw only IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run field initializers, so the presence bits are cleared
            // first and only the fields that read finds are marked set.
            this.__isset_bitfield = 0;
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        schemes.put(StandardScheme.class, new AllThreadReadContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AllThreadReadContentTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement byte 1 marks seq as required, and value type 10 is i64.
        tmpMap.put(_Fields.SEQ, new FieldMetaData("seq", (byte)1, new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally so generic Thrift code can look it up by struct class.
        FieldMetaData.addStructMetaDataMap(AllThreadReadContent.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        SEQ((short)1, "seq");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id other than 1; findByThriftIdOrThrow is the variant that fails
         * instead.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return SEQ;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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
            // Fills byName once at class initialization; findByName returns null for any name
            // other than "seq".
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    private static class AllThreadReadContentTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        private AllThreadReadContentTupleSchemeFactory() {
        }

        public AllThreadReadContentTupleScheme getScheme() {
            return new AllThreadReadContentTupleScheme();
        }
    }

    /**
     * Writes seq as a bare i64 with no field header or presence bitset, so both sides must already
     * agree on the layout.
     */
    private static class AllThreadReadContentTupleScheme extends org.apache.thrift.scheme.TupleScheme<AllThreadReadContent> {
        private AllThreadReadContentTupleScheme() {
        }

        public void write(org.apache.thrift.protocol.TProtocol prot, AllThreadReadContent struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
            oprot.writeI64(struct.seq);
        }

        public void read(org.apache.thrift.protocol.TProtocol prot, AllThreadReadContent struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
            // Reading the tuple form always marks seq set, because in that encoding the value is
            // always present.
            struct.seq = iprot.readI64();
            struct.setSeqIsSet(true);
        }
    }

    private static class AllThreadReadContentStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        private AllThreadReadContentStandardSchemeFactory() {
        }

        public AllThreadReadContentStandardScheme getScheme() {
            return new AllThreadReadContentStandardScheme();
        }
    }

    private static class AllThreadReadContentStandardScheme extends StandardScheme<AllThreadReadContent> {
        private AllThreadReadContentStandardScheme() {
        }

        /**
         * Reads tagged fields until the stop marker, so field order does not matter, and a
         * repeated id 1 leaves the last value read.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, AllThreadReadContent struct) throws org.apache.thrift.TException {
            iprot.readStructBegin();

            while(true) {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                // Field type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Enforces the required field: input that never carried seq as an i64 fails
                    // here, even when an id 1 field of another type was skipped.
                    if (!struct.isSetSeq()) {
                        throw new org.apache.thrift.protocol.TProtocolException("Required field 'seq' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                // Unknown fields and mismatched types are skipped
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 10) {
                            struct.seq = iprot.readI64();
                            struct.setSeqIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Writes seq whether or not its presence bit is set, followed by the stop marker that the
         * reader loops until.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, AllThreadReadContent struct) throws org.apache.thrift.TException {
            struct.validate();
            oprot.writeStructBegin(AllThreadReadContent.STRUCT_DESC);
            oprot.writeFieldBegin(AllThreadReadContent.SEQ_FIELD_DESC);
            oprot.writeI64(struct.seq);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
