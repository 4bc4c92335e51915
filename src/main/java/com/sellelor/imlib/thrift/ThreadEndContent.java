/*
 * Holds a Thrift record with a 64-bit seq, operation and sessionType bytes, and an optional
 * noticeType byte, and converts it to and from Thrift protocols and Java serialization. Presence
 * of each field is kept in one byte bitfield, which the setters, the two wire schemes, equals,
 * hashCode, compareTo and toString all consult. read and write look up a scheme factory in a
 * static map by the protocol's scheme class. The standard scheme writes tagged fields and skips
 * unknown ones, while the tuple scheme writes the three required values by position, then a
 * one-bit mask for the optional one. Reading through the standard scheme fails unless seq,
 * operation and sessionType all arrived.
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
import org.apache.thrift.protocol.TBinaryProtocol;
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

@SuppressWarnings({"unchecked", "rawtypes"})
public class ThreadEndContent implements TBase<ThreadEndContent, ThreadEndContent._Fields>, Serializable, Cloneable, Comparable<ThreadEndContent> {
    // Struct name passed to writeStructBegin by the standard writer; the readers never check it.
    private static final TStruct STRUCT_DESC = new TStruct("ThreadEndContent");

    // Each descriptor pairs a name with its Thrift wire type code and field id: 10 is the Thrift
    // i64 type and 3 the byte type. The ids 1 to 4 must match _Fields and the case labels in the
    // standard reader.
    private static final TField SEQ_FIELD_DESC = new TField("seq", (byte) 10, (short) 1);
    private static final TField OPERATION_FIELD_DESC = new TField("operation", (byte) 3, (short) 2);
    private static final TField SESSION_TYPE_FIELD_DESC = new TField("sessionType", (byte) 3, (short) 3);
    private static final TField NOTICE_TYPE_FIELD_DESC = new TField("noticeType", (byte) 3, (short) 4);

    // Maps a scheme class (StandardScheme or TupleScheme) to the factory that builds this struct's
    // scheme for it; filled in the static block below and consulted by read and write.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    // Bit positions inside __isset_bitfield; only bits 0 to 3 are used, e.g. seq and sessionType
    // set gives 0b0101, i.e. 5.
    private static final int __SEQ_ISSET_ID = 0;
    private static final int __OPERATION_ISSET_ID = 1;
    private static final int __SESSIONTYPE_ISSET_ID = 2;
    private static final int __NOTICETYPE_ISSET_ID = 3;

    // Required fields are public and hold 0 until assigned; assigning them directly skips the
    // presence bit, so isSetSeq and compareTo only see values set through the setters,
    // constructors or readers.
    public long seq; // required
    public byte operation; // required
    public byte sessionType; // required
    // Optional; written on the wire and shown by toString only when its presence bit is set.
    public byte noticeType; // optional
    // Presence flags for all four fields, one bit each at the __*_ISSET_ID positions.
    private byte __isset_bitfield;

    // Java deserialization bypasses the constructors, so the flags are cleared explicitly before
    // decoding the stream as Thrift binary; TException is wrapped in IOException because
    // readObject may only throw I/O or class errors.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    // Serializes through TBinaryProtocol, so the Java-serialized form is the standard scheme's
    // tagged binary layout rather than default field serialization.
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public ThreadEndContent() {
        this.__isset_bitfield = 0;
    }

    // Field-tagged encoding used by protocols such as TBinaryProtocol: each value is preceded by
    // its type and id, so a reader can skip fields it does not know.
    private static class ThreadEndContentStandardScheme extends StandardScheme<ThreadEndContent> {

        ThreadEndContentStandardScheme() {
        }

        /**
         * Loops over fields until the stop field; any id outside 1 to 4, or a known id with an
         * unexpected type, is skipped rather than rejected, and each accepted value sets its
         * presence bit. Fields may arrive in any order, and a repeated id overwrites the earlier
         * value.
         */
        public void read(TProtocol iprot, ThreadEndContent struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type != 0) {
                    // Dispatch is by field id, not name, so renaming a field leaves the wire
                    // format unchanged but changing an id does not.
                    switch (schemeField.id) {
                        case 1:
                            if (schemeField.type != 10) {
                                TProtocolUtil.skip(iprot, schemeField.type);
                                break;
                            } else {
                                struct.seq = iprot.readI64();
                                struct.setSeqIsSet(true);
                                break;
                            }
                        case 2:
                            if (schemeField.type != 3) {
                                TProtocolUtil.skip(iprot, schemeField.type);
                                break;
                            } else {
                                struct.operation = iprot.readByte();
                                struct.setOperationIsSet(true);
                                break;
                            }
                        case 3:
                            if (schemeField.type != 3) {
                                TProtocolUtil.skip(iprot, schemeField.type);
                                break;
                            } else {
                                struct.sessionType = iprot.readByte();
                                struct.setSessionTypeIsSet(true);
                                break;
                            }
                        case 4:
                            if (schemeField.type != 3) {
                                TProtocolUtil.skip(iprot, schemeField.type);
                                break;
                            } else {
                                struct.noticeType = iprot.readByte();
                                struct.setNoticeTypeIsSet(true);
                                break;
                            }
                        default:
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    // Required fields are checked only after the whole struct is consumed, in id
                    // order, so a record missing both seq and operation reports seq.
                    iprot.readStructEnd();
                    if (!struct.isSetSeq()) {
                        throw new TProtocolException("Required field 'seq' was not found in serialized data! Struct: " + toString());
                    } else if (!struct.isSetOperation()) {
                        throw new TProtocolException("Required field 'operation' was not found in serialized data! Struct: " + toString());
                    } else if (!struct.isSetSessionType()) {
                        throw new TProtocolException("Required field 'sessionType' was not found in serialized data! Struct: " + toString());
                    } else {
                        struct.validate();
                        return;
                    }
                }
            }
        }

        /**
         * The three required fields are written unconditionally, even when unset, in which case
         * their current value (0 after construction or clear) goes out. noticeType is written only
         * when its bit is set, so an unset optional leaves no bytes at all.
         */
        public void write(TProtocol oprot, ThreadEndContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(ThreadEndContent.STRUCT_DESC);
            oprot.writeFieldBegin(ThreadEndContent.SEQ_FIELD_DESC);
            oprot.writeI64(struct.seq);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ThreadEndContent.OPERATION_FIELD_DESC);
            oprot.writeByte(struct.operation);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ThreadEndContent.SESSION_TYPE_FIELD_DESC);
            oprot.writeByte(struct.sessionType);
            oprot.writeFieldEnd();
            if (struct.isSetNoticeType()) {
                oprot.writeFieldBegin(ThreadEndContent.NOTICE_TYPE_FIELD_DESC);
                oprot.writeByte(struct.noticeType);
                oprot.writeFieldEnd();
            }
            // The stop field is what ends the reader's loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class ThreadEndContentStandardSchemeFactory implements SchemeFactory {
        private ThreadEndContentStandardSchemeFactory() {
        }

        public ThreadEndContentStandardScheme getScheme() {
            return new ThreadEndContentStandardScheme();
        }
    }

    // Compact encoding for TTupleProtocol with no names, ids or types, so writer and reader must
    // agree exactly on field order and count.
    private static class ThreadEndContentTupleScheme extends TupleScheme<ThreadEndContent> {
        private ThreadEndContentTupleScheme() {
        }

        /**
         * Layout is i64 seq, byte operation, byte sessionType, a one-bit mask, then noticeType
         * only if bit 0 of the mask is set; e.g. with noticeType set the mask is 1 and one extra
         * byte follows.
         */
        public void write(TProtocol prot, ThreadEndContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI64(struct.seq);
            oprot.writeByte(struct.operation);
            oprot.writeByte(struct.sessionType);
            BitSet optionals = new BitSet();

            if (struct.isSetNoticeType()) {
                optionals.set(0);
            }
            // Mask width is 1 because there is exactly one optional field; adding another optional
            // field needs a wider mask on both sides.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetNoticeType()) {
                oprot.writeByte(struct.noticeType);
            }
        }

        /**
         * Mirrors write step by step: required values are taken without any check, and the mask
         * alone decides whether a trailing noticeType byte is read. Nothing in the data marks
         * field boundaries, so this order must stay identical to write.
         */
        @Override
        public void read(TProtocol prot, ThreadEndContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.seq = iprot.readI64();
            struct.setSeqIsSet(true);
            struct.operation = iprot.readByte();
            struct.setOperationIsSet(true);
            struct.sessionType = iprot.readByte();
            struct.setSessionTypeIsSet(true);
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.noticeType = iprot.readByte();
                struct.setNoticeTypeIsSet(true);
            }
        }
    }

    private static class ThreadEndContentTupleSchemeFactory implements SchemeFactory {
        private ThreadEndContentTupleSchemeFactory() {
        }

        public ThreadEndContentTupleScheme getScheme() {
            return new ThreadEndContentTupleScheme();
        }
    }

    static {
        // Registers both schemes so read and write can dispatch on the protocol's getScheme()
        // class.
        schemes.put(StandardScheme.class, new ThreadEndContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ThreadEndContentTupleSchemeFactory());
    }

    // Field identifiers pairing Thrift ids with names, used by the generic accessors, fieldForId
    // and the metadata map.
    public enum _Fields implements TFieldIdEnum {
        SEQ((short) 1, "seq"),
        OPERATION((short) 2, "operation"),
        SESSION_TYPE((short) 3, "sessionType"),
        NOTICE_TYPE((short) 4, "noticeType");

        /**
         * Name index filled once in the static block below from every enum constant.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Returns null for any name that is not one of the four field names.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        /**
         * Maps ids 1 to 4 to constants; any other id yields null, which fieldForId passes on to
         * callers.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return SEQ;
                case 2:
                    return OPERATION;
                case 3:
                    return SESSION_TYPE;
                case 4:
                    return NOTICE_TYPE;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id, e.g. 9, raises IllegalArgumentException instead of
         * returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }
    }

    // Lists the fields whose requirement is optional; here only NOTICE_TYPE.
    private static final ThreadEndContent._Fields[] optionals;

    static {
        Map<ThreadEndContent._Fields, FieldMetaData> tmpMap;
        optionals = new ThreadEndContent._Fields[]{ThreadEndContent._Fields.NOTICE_TYPE};
        tmpMap = new EnumMap<>(ThreadEndContent._Fields.class);
        // Requirement code 1 marks a required field and 2 an optional one, matching the notes on
        // the public fields; the value types repeat the wire codes 10 (i64) and 3 (byte).
        tmpMap.put(ThreadEndContent._Fields.SEQ, new FieldMetaData("seq", (byte) 1, new FieldValueMetaData((byte) 10)));
        tmpMap.put(ThreadEndContent._Fields.OPERATION, new FieldMetaData("operation", (byte) 1, new FieldValueMetaData((byte) 3)));
        tmpMap.put(ThreadEndContent._Fields.SESSION_TYPE, new FieldMetaData("sessionType", (byte) 1, new FieldValueMetaData((byte) 3)));
        tmpMap.put(ThreadEndContent._Fields.NOTICE_TYPE, new FieldMetaData("noticeType", (byte) 2, new FieldValueMetaData((byte) 3)));

        // The map is made read-only and registered globally so Thrift utilities can look up this
        // struct's field metadata by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ThreadEndContent.class, ThreadEndContent.metaDataMap);
    }

    public static final Map<ThreadEndContent._Fields, FieldMetaData> metaDataMap;

    // Sets the three required fields and their presence bits; noticeType stays unset, so the
    // standard scheme writes no noticeType field for this object.
    public ThreadEndContent(long seq, byte operation, byte sessionType) {
        this();
        this.seq = seq;
        setSeqIsSet(true);
        this.operation = operation;
        setOperationIsSet(true);
        this.sessionType = sessionType;
        setSessionTypeIsSet(true);
    }

    // Copies the presence flags along with the values, so unset fields stay unset in the copy;
    // every field is primitive, so the copy shares no state with other.
    public ThreadEndContent(ThreadEndContent other) {
        this.__isset_bitfield = 0;
        this.__isset_bitfield = other.__isset_bitfield;
        this.seq = other.seq;
        this.operation = other.operation;
        this.sessionType = other.sessionType;
        this.noticeType = other.noticeType;
    }

    // Same as the copy constructor; the result is independent because every field is primitive.
    public ThreadEndContent deepCopy() {
        return new ThreadEndContent(this);
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // Returns the object to its freshly constructed state, with every presence bit cleared and
    // every value 0.
    public void clear() {
        setSeqIsSet(false);
        this.seq = 0;

        setOperationIsSet(false);
        this.operation = 0;
        setSessionTypeIsSet(false);
        this.sessionType = 0;

        setNoticeTypeIsSet(false);
        this.noticeType = 0;

    }

    public long getSeq() {
        return this.seq;
    }

    // Returns this so setters can be chained, e.g. new
    // ThreadEndContent().setSeq(5).setOperation((byte) 1).
    public ThreadEndContent setSeq(long seq) {
        this.seq = seq;
        setSeqIsSet(true);
        return this;
    }

    // Clears only the presence bit; the stored value is left as it was and still appears in
    // getSeq, toString and the standard write.
    public void unsetSeq() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __SEQ_ISSET_ID);
    }

    public boolean isSetSeq() {
        return EncodingUtils.testBit(this.__isset_bitfield, __SEQ_ISSET_ID);
    }

    // Every flag accessor goes through the EncodingUtils bit helpers on the shared byte, so the
    // flags of the other fields are untouched.
    public void setSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __SEQ_ISSET_ID, value);
    }

    public byte getOperation() {
        return this.operation;
    }

    public ThreadEndContent setOperation(byte operation) {
        this.operation = operation;
        setOperationIsSet(true);
        return this;
    }

    public void unsetOperation() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __OPERATION_ISSET_ID);
    }

    public boolean isSetOperation() {
        return EncodingUtils.testBit(this.__isset_bitfield, __OPERATION_ISSET_ID);
    }

    public void setOperationIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __OPERATION_ISSET_ID, value);
    }

    public byte getSessionType() {
        return this.sessionType;
    }

    public ThreadEndContent setSessionType(byte sessionType) {
        this.sessionType = sessionType;
        setSessionTypeIsSet(true);
        return this;
    }

    public void unsetSessionType() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __SESSIONTYPE_ISSET_ID);
    }

    public boolean isSetSessionType() {
        return EncodingUtils.testBit(this.__isset_bitfield, __SESSIONTYPE_ISSET_ID);
    }

    public void setSessionTypeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __SESSIONTYPE_ISSET_ID, value);
    }

    // Returns the stored value whether or not the bit is set; check isSetNoticeType to tell an
    // absent value from 0.
    public byte getNoticeType() {
        return noticeType;
    }

    public ThreadEndContent setNoticeType(byte noticeType) {
        this.noticeType = noticeType;
        setNoticeTypeIsSet(true);
        return this;
    }

    public void unsetNoticeType() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __NOTICETYPE_ISSET_ID);
    }

    public boolean isSetNoticeType() {
        return EncodingUtils.testBit(this.__isset_bitfield, __NOTICETYPE_ISSET_ID);
    }

    public void setNoticeTypeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __NOTICETYPE_ISSET_ID, value);
    }

    // Generic setter: null unsets the field; any other value is cast to the field's boxed type, so
    // passing e.g. an Integer for OPERATION throws ClassCastException.
    public void setFieldValue(ThreadEndContent._Fields field, Object value) {
        switch (field) {
            case SEQ:
                if (value == null) {
                    unsetSeq();
                } else {
                    setSeq((Long) value);
                }
                break;
            case OPERATION:
                if (value == null) {
                    unsetOperation();
                } else {
                    setOperation((Byte) value);
                }
                break;
            case SESSION_TYPE:
                if (value == null) {
                    unsetSessionType();
                } else {
                    setSessionType((Byte) value);
                }
                break;
            case NOTICE_TYPE:
                if (value == null) {
                    unsetNoticeType();
                } else {
                    setNoticeType((Byte) value);
                }
                break;
        }
    }


    // Returns boxed current values regardless of presence bits; the trailing throw is reached only
    // for a constant with no case here.
    public Object getFieldValue(ThreadEndContent._Fields field) {
        switch (field) {
            case SEQ:
                return Long.valueOf(getSeq());

            case OPERATION:
                return Byte.valueOf(getOperation());

            case SESSION_TYPE:
                return getSessionType();
            case NOTICE_TYPE:
                return getNoticeType();

        }
        throw new IllegalStateException();
    }

    // A null field is rejected with IllegalArgumentException before the switch is reached.
    public boolean isSet(ThreadEndContent._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }


        switch (field) {
            case SEQ:
                return isSetSeq();

            case OPERATION:
                return isSetOperation();

            case SESSION_TYPE:
                return isSetSessionType();
            case NOTICE_TYPE:
                return isSetNoticeType();

        }
        throw new IllegalStateException();
    }


    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ThreadEndContent)
            return equals((ThreadEndContent) that);
        return false;
    }


    // Required fields are always treated as present, so they are compared by value even when
    // unset. For noticeType, two objects differ if just one has it set, and the values are
    // compared only when both do.
    public boolean equals(ThreadEndContent that) {
        if (that == null) {
            return false;
        }
        boolean this_present_seq = true;
        boolean that_present_seq = true;
        if (this_present_seq || that_present_seq) {
            if (this_present_seq && that_present_seq) {
                if (this.seq != that.seq) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_operation = true;
        boolean that_present_operation = true;
        if (this_present_operation || that_present_operation) {
            if (this_present_operation && that_present_operation) {
                if (this.operation != that.operation) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_sessionType = true;
        boolean that_present_sessionType = true;
        if (this_present_sessionType || that_present_sessionType) {
            if (this_present_sessionType && that_present_sessionType) {
                if (this.sessionType != that.sessionType) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_noticeType = this.isSetNoticeType();
        boolean that_present_noticeType = that.isSetNoticeType();
        if (this_present_noticeType || that_present_noticeType) {
            if (this_present_noticeType && that_present_noticeType) {
                if (this.noticeType != that.noticeType)
                    return false;
            } else {
                return false;
            }
        }
        return true;
    }


    // Hashes a list of presence-flag and value pairs in field order, matching equals: an unset
    // noticeType contributes only false, so objects that are equal under equals hash alike.
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_seq = true;
        list.add(Boolean.valueOf(present_seq));
        if (present_seq) {
            list.add(Long.valueOf(this.seq));
        }

        boolean present_operation = true;
        list.add(Boolean.valueOf(present_operation));
        if (present_operation) {
            list.add(Byte.valueOf(this.operation));
        }

        boolean present_sessionType = true;
        list.add(Boolean.valueOf(present_sessionType));
        if (present_sessionType) {
            list.add(Byte.valueOf(this.sessionType));
        }

        boolean present_noticeType = this.isSetNoticeType();
        list.add(Boolean.valueOf(present_noticeType));
        if (present_noticeType) {
            list.add(noticeType);
        }
        return list.hashCode();
    }


    // Orders field by field in id order, first by presence then by value; unset sorts before set,
    // since false < true. E.g. seq 3 against seq 7 returns a negative result without looking
    // further. An instance of a different runtime class is ordered by class name instead.
    public int compareTo(ThreadEndContent other) {
        if (!ThreadEndContent.class.equals(other.getClass())) {
            return ThreadEndContent.class.getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetSeq()).compareTo(Boolean.valueOf(other.isSetSeq()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSeq()) {
            lastComparison = TBaseHelper.compareTo(this.seq, other.seq);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperation()).compareTo(Boolean.valueOf(other.isSetOperation()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperation()) {
            lastComparison = TBaseHelper.compareTo(this.operation, other.operation);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSessionType()).compareTo(Boolean.valueOf(other.isSetSessionType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSessionType()) {
            lastComparison = TBaseHelper.compareTo(this.sessionType, other.sessionType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNoticeType()).compareTo(other.isSetNoticeType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNoticeType()) {
            lastComparison = TBaseHelper.compareTo(this.noticeType, other.noticeType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }


    // Dispatches to the scheme matching the protocol, e.g. TTupleProtocol picks the tuple scheme
    // and TBinaryProtocol the standard one.
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }


    // Same dispatch as read, so a value must be read with the same kind of protocol it was written
    // with.
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }


    // Required fields are always printed and noticeType only when set, e.g.
    // ThreadEndContent(seq:7, operation:1, sessionType:2).
    public String toString() {
        StringBuilder sb = new StringBuilder("ThreadEndContent(");
        boolean first = true;

        sb.append("seq:");
        sb.append(this.seq);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("operation:");
        sb.append(this.operation);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("sessionType:");
        sb.append(this.sessionType);
        first = false;
        if (isSetNoticeType()) {
            if (!first) sb.append(", ");
            sb.append("noticeType:");
            sb.append(this.noticeType);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    // Called before every standard write and after every standard read; its body adds no checks
    // beyond the reader's own required-field tests.
    public void validate() throws TException {

    }
}
