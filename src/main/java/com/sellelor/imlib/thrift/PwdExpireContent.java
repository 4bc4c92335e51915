/*
 * Holds one required int field, dueDays, plus a one-bit set flag kept in __isset_bitfield because
 * a primitive cannot be null. The public read and write pick a nested encoder from the schemes map
 * by the protocol's scheme class. The standard scheme writes a tagged field and, on reading,
 * throws unless the field was seen; the tuple scheme moves just the bare int. Setters raise the
 * flag while unset and clear lower it, and Java serialization goes through a compact protocol
 * after resetting the flag.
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

public class PwdExpireContent implements TBase<PwdExpireContent, PwdExpireContent._Fields>, Serializable, Cloneable, Comparable<PwdExpireContent> {
    /**
     * Bit position of the dueDays set flag inside __isset_bitfield.
     */
    private static final int __DUEDAYS_ISSET_ID = 0;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final TStruct STRUCT_DESC = new TStruct("PwdExpireContent");
    /**
     * Type byte 8 is Thrift's I32, and id 1 is the tag the standard reader matches.
     */
    private static final TField DUE_DAYS_FIELD_DESC = new TField("dueDays", (byte) 8, (short) 1);
    /**
     * Scheme factories keyed by the class a protocol reports; only StandardScheme and TupleScheme
     * are registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    static {
        schemes.put(StandardScheme.class, new PwdExpireContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PwdExpireContentTupleSchemeFactory());
    }

    public int dueDays;
    /**
     * Bit 0 records whether dueDays has been assigned, since a value of 0 alone cannot tell unset
     * from an explicit zero.
     */
    private byte __isset_bitfield = 0;

    /**
     * Maps the single field between id 1 and the name "dueDays"; findByThriftId returns null and
     * findByThriftIdOrThrow throws for any other id.
     */
    public enum _Fields implements TFieldIdEnum {
        DUE_DAYS((short) 1, "dueDays");

        /**
         * Filled from every constant once, so findByName is a hash lookup that yields null for
         * unknown names.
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

        public static _Fields findByThriftIdOrThrow(int field) {
            _Fields fields = findByThriftId(field);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + field + " doesn't exist!");
        }

        public static _Fields findByThriftId(int field) {
            switch (field) {
                case 1:
                    return DUE_DAYS;
                default:
                    return null;
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }
    }

    public PwdExpireContent() {
    }

    /**
     * Sets both value and flag, so even dueDays 0 counts as present.
     */
    public PwdExpireContent(int dueDays) {
        this();
        this.dueDays = dueDays;
        setDueDaysIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PwdExpireContent(PwdExpireContent other) {
        // Copying the whole bitfield carries the set flag over along with the value.
        this.__isset_bitfield = other.__isset_bitfield;
        this.dueDays = other.dueDays;
    }

    public PwdExpireContent deepCopy() {
        return new PwdExpireContent(this);
    }

    /**
     * Lowers the flag and zeroes the value, returning the object to its freshly constructed state.
     */
    public void clear() {
        setDueDaysIsSet(false);
        this.dueDays = 0;
    }

    public int getDueDays() {
        return this.dueDays;
    }

    public PwdExpireContent setDueDays(int dueDays) {
        this.dueDays = dueDays;
        setDueDaysIsSet(true);
        return this;
    }

    public void unsetDueDays() {
        // Only the flag is cleared; the previous number stays in dueDays and still shows in
        // toString and equals.
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    /** Returns true if field dueDays is set (has been assigned a value) and false otherwise */
    public boolean isSetDueDays() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * EncodingUtils sets or clears bit 0 without touching the other bits of the byte.
     */
    public void setDueDaysIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * Null unsets the field; any other value must be an Integer, or the cast throws
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case DUE_DAYS:
                if (value == null) {
                    unsetDueDays();
                } else {
                    setDueDays(((Integer) value).intValue());
                }
                return;
            default:
                return;
        }
    }

    /**
     * Boxes the int even when unset, so an unset field reads back as 0, not null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case DUE_DAYS:
                return Integer.valueOf(getDueDays());
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case DUE_DAYS:
                return isSetDueDays();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PwdExpireContent) {
            return equals((PwdExpireContent) that);
        }
        return false;
    }

    /**
     * Compares values only; the set flag is not consulted, so an unset instance holding 0 equals
     * one set to 0.
     */
    public boolean equals(PwdExpireContent that) {
        if (that == null) {
            return false;
        }
        if (this.dueDays != that.dueDays) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes a constant true flag and the value, in step with equals, which also ignores the
        // flag; e.g. dueDays 5 gives list [true, 5], hash (31*1+1231)*31+5 = 39127.
        List<Object> list = new ArrayList<>();
        list.add(Boolean.valueOf(true));
        list.add(Integer.valueOf(this.dueDays));
        return list.hashCode();
    }

    public int compareTo(PwdExpireContent other) {
        if (!PwdExpireContent.class.equals(other.getClass())) {
            return PwdExpireContent.class.getName().compareTo(other.getClass().getName());
        }
        // Ordering does check the flag, and an unset instance sorts before a set one because false
        // precedes true.
        int lastComparison = Boolean.valueOf(isSetDueDays()).compareTo(Boolean.valueOf(other.isSetDueDays()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDueDays()) {
            int lastComparison2 = TBaseHelper.compareTo(this.dueDays, other.dueDays);
            if (lastComparison2 != 0) {
                return lastComparison2;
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

    public String toString() {
        StringBuilder sb = new StringBuilder("PwdExpireContent(");
        sb.append("dueDays:");
        sb.append(this.dueDays);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Nothing to check here: a primitive cannot be null, so the required-field check lives in the
     * standard reader instead.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears any flag first so only a dueDays actually decoded from the stream marks the
            // field as set.
            this.__isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class PwdExpireContentStandardSchemeFactory implements SchemeFactory {
        private PwdExpireContentStandardSchemeFactory() {
        }

        public PwdExpireContentStandardScheme getScheme() {
            return new PwdExpireContentStandardScheme();
        }
    }

    private static class PwdExpireContentStandardScheme extends StandardScheme<PwdExpireContent> {
        private PwdExpireContentStandardScheme() {
        }

        /**
         * Loops over tagged fields until the stop marker (type 0); other ids, and id 1 with a
         * non-I32 type, are skipped.
         */
        public void read(TProtocol iprot, PwdExpireContent struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == 0) {
                    break;
                }
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, b);
                } else if (b == 8) {
                    struct.dueDays = iprot.readI32();
                    struct.setDueDaysIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, b);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // After the loop the flag is the only proof dueDays was on the wire; e.g. a stream
            // holding just the stop marker leaves it unset and reaches the throw.
            if (struct.isSetDueDays()) {
                struct.validate();
                return;
            }
            throw new TProtocolException("Required field 'dueDays' was not found in serialized data! Struct: " + toString());
        }

        /**
         * The field is written unconditionally, even if its flag is down, because validate has
         * nothing to reject.
         */
        public void write(TProtocol oprot, PwdExpireContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PwdExpireContent.STRUCT_DESC);
            oprot.writeFieldBegin(PwdExpireContent.DUE_DAYS_FIELD_DESC);
            oprot.writeI32(struct.dueDays);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class PwdExpireContentTupleSchemeFactory implements SchemeFactory {
        private PwdExpireContentTupleSchemeFactory() {
        }

        public PwdExpireContentTupleScheme getScheme() {
            return new PwdExpireContentTupleScheme();
        }
    }

    private static class PwdExpireContentTupleScheme extends TupleScheme<PwdExpireContent> {
        private PwdExpireContentTupleScheme() {
        }

        /**
         * Emits only the bare int, with no header, flag or stop marker; the reader must use the
         * same tuple layout.
         */
        public void write(TProtocol prot, PwdExpireContent struct) throws TException {
            ((TTupleProtocol) prot).writeI32(struct.dueDays);
        }

        /**
         * Reads the int and raises the flag with no presence check, since the field is required.
         */
        public void read(TProtocol prot, PwdExpireContent struct) throws TException {
            struct.dueDays = ((TTupleProtocol) prot).readI32();
            struct.setDueDaysIsSet(true);
        }
    }

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement byte 1 marks dueDays required, and value type 8 is I32.
        tmpMap.put(_Fields.DUE_DAYS, new FieldMetaData("dueDays", (byte) 1, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PwdExpireContent.class, metaDataMap);
    }
}
