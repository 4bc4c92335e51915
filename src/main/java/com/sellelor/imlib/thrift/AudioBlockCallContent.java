/*
 * Holds one optional phone-number string as a Thrift struct and moves it to and from Thrift
 * protocols. The static schemes map ties the standard scheme (field-tagged, skips unknown fields)
 * and the tuple scheme (a presence bitset, then bare values) to the scheme class a protocol
 * reports, and read and write dispatch through it. Presence of the field is simply phoneNum being
 * non-null, and equals, hashCode, compareTo, toString and both schemes all test it that way. Java
 * serialization reuses the same write and read paths over the compact protocol.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class AudioBlockCallContent implements TBase<AudioBlockCallContent, AudioBlockCallContent._Fields>, Serializable, Cloneable, Comparable<AudioBlockCallContent> {
    /**
     * Struct header that the standard scheme passes to writeStructBegin.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AudioBlockCallContent");

    /**
     * Descriptor for field id 1 with Thrift type code 11 (string); the standard scheme writes it
     * just before the value.
     */
    private static final TField PHONE_NUM_FIELD_DESC = new TField("phoneNum", (byte)11, (short)1);

    /**
     * Maps a protocol's scheme class to the factory for the matching serializer; filled once in
     * the static block below and only read afterwards.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new AudioBlockCallContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AudioBlockCallContentTupleSchemeFactory());
    }

    /**
     * Null means unset; there is no separate isset flag, so assigning null directly has the same
     * effect as unsetPhoneNum.
     */
    public String phoneNum; // optional

    /**
     * Links each field to its Thrift wire id and its name, for the generic TBase accessors and the
     * metadata map.
     */
    public enum _Fields implements TFieldIdEnum {
        PHONE_NUM((short)1, "phoneNum");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        private final short _thriftId;
        private final String _fieldName;

        static {
            // Builds the name index once at class load, so findByName is a plain map lookup:
            // "phoneNum" gives PHONE_NUM and any other name gives null.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Returns null for any id other than 1, which lets callers treat unknown ids as fields to
         * skip.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return PHONE_NUM;
                    default:
                        return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 2 becomes an
         * IllegalArgumentException naming that id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    private static final _Fields optionals[] = {_Fields.PHONE_NUM};
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement code 2 is Thrift's optional marker and value type 11 is its string type.
        tmpMap.put(_Fields.PHONE_NUM, new FieldMetaData("phoneNum", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only map globally so Thrift tooling can look up this struct's field
        // metadata by class.
        FieldMetaData.addStructMetaDataMap(AudioBlockCallContent.class, metaDataMap);
    }

    public AudioBlockCallContent() {
    }

    /**
     * Strings are immutable, so sharing the reference still gives an independent copy; an unset
     * source leaves this copy unset.
     */
    public AudioBlockCallContent(AudioBlockCallContent other) {
        if (other.isSetPhoneNum()) {
            this.phoneNum = other.phoneNum;
        }
    }

    /**
     * Delegates to the copy constructor, so the copy matches this instance under equals.
     */
    public AudioBlockCallContent deepCopy() {
        return new AudioBlockCallContent(this);
    }

    @Override
    public void clear() {
        this.phoneNum = null;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    /**
     * Returns this so calls can be chained; passing null leaves the field unset.
     */
    public AudioBlockCallContent setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public void unsetPhoneNum() {
        this.phoneNum = null;
    }

    public boolean isSetPhoneNum() {
        return this.phoneNum != null;
    }

    /**
     * Only false has an effect, clearing the value; true changes nothing because presence follows
     * the non-null value.
     */
    public void setPhoneNumIsSet(boolean value) {
        if (!value) {
            this.phoneNum = null;
        }
    }

    /**
     * Generic setter keyed by field: a null value unsets, anything else is cast to String, so a
     * non-String value throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case PHONE_NUM:
                if (value == null) {
                    unsetPhoneNum();
                } else {
                    setPhoneNum((String)value);
                }
                break;
        }
    }

    /**
     * Returns the raw value, which is null when unset; the throw after the switch is reached only
     * for a field the switch does not cover.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case PHONE_NUM:
                return getPhoneNum();
        }
        throw new IllegalStateException();
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch, which would
     * otherwise throw NullPointerException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case PHONE_NUM:
                    return isSetPhoneNum();
            }
            throw new IllegalStateException();
        }
    }

    public boolean equals(Object other) {
        if (other == null) return false;
        if (other instanceof AudioBlockCallContent) {
            return this.equals((AudioBlockCallContent)other);
        } else {
            return false;
        }
    }

    /**
     * Equal when both lack a phone number or both hold equal strings; one set and one unset
     * compare unequal.
     */
    public boolean equals(AudioBlockCallContent other) {
        if (other == null) {
            return false;
        } else {
            boolean this_present_phoneNum = this.isSetPhoneNum();
            boolean that_present_phoneNum = other.isSetPhoneNum();
            if (this_present_phoneNum || that_present_phoneNum) {
                if (!this_present_phoneNum || !that_present_phoneNum) {
                    return false;
                }

                if (!this.phoneNum.equals(other.phoneNum)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Hashes the presence flag and, only when set, the value, matching equals: unset hashes the
     * list [false], while "123" hashes [true, "123"].
     */
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();
        boolean present_phoneNum = this.isSetPhoneNum();
        list.add(present_phoneNum);
        if (present_phoneNum) {
            list.add(this.phoneNum);
        }

        return list.hashCode();
    }

    /**
     * Orders by class name when the other object is a different class, then by presence, then by
     * the string value.
     */
    public int compareTo(AudioBlockCallContent other) {
        if (!AudioBlockCallContent.class.equals(other.getClass())) {
            return AudioBlockCallContent.class.getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false before true, so an unset instance compared with a set
            // one returns a negative result and sorts first.
            lastComparison = Boolean.valueOf(this.isSetPhoneNum()).compareTo(other.isSetPhoneNum());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPhoneNum()) {
                    // Reached only when both are set, because presence already matched; compares
                    // the strings lexicographically.
                    lastComparison = TBaseHelper.compareTo(this.phoneNum, other.phoneNum);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Lets generic Thrift code map a wire id to a field; unknown ids give null.
     */
    public _Fields fieldForId(int fieldId) {
        return AudioBlockCallContent._Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's getScheme result picks the factory, so a tuple protocol gets the tuple scheme
     * and others the standard one; each call builds a fresh scheme instance.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Writes nothing between the parentheses when unset, e.g. AudioBlockCallContent() versus
     * AudioBlockCallContent(phoneNum:123).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AudioBlockCallContent(");
        if (this.isSetPhoneNum()) {
            sb.append("phoneNum:");
            if (this.phoneNum == null) {
                sb.append("null");
            } else {
                sb.append(this.phoneNum);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * There are no required fields, so every state passes; standard read and write still call it
     * at their ends.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the struct as compact-protocol bytes inside the object stream;
     * TException is wrapped because this hook may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirrors writeObject, so it expects exactly the compact encoding that writeObject produced.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class AudioBlockCallContentStandardSchemeFactory implements SchemeFactory {
        private AudioBlockCallContentStandardSchemeFactory() {
        }

        @Override
        public AudioBlockCallContentStandardScheme getScheme() {
            return new AudioBlockCallContentStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each present field carries its id and type, so a reader can skip
     * fields it does not know.
     */
    private static class AudioBlockCallContentStandardScheme extends StandardScheme<AudioBlockCallContent> {

        @Override
        public void read(TProtocol iprot, AudioBlockCallContent struct) throws TException {
            iprot.readStructBegin();

            // Reads fields in whatever order they arrive until the stop marker (type 0), then runs
            // validate and returns.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Field 1 is taken only with type 11; the same id with another type, or any
                // unknown id, is skipped so data from a differing schema still parses.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.phoneNum = iprot.readString();
                            struct.setPhoneNumIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Each field, skipped or not, is closed before the next readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, AudioBlockCallContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(AudioBlockCallContent.STRUCT_DESC);
            // An unset phone number writes no field at all, leaving only the stop marker inside
            // the struct.
            if (struct.phoneNum != null && struct.isSetPhoneNum()) {
                oprot.writeFieldBegin(PHONE_NUM_FIELD_DESC);
                oprot.writeString(struct.phoneNum);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field list; the standard read loop relies on it to exit.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class AudioBlockCallContentTupleSchemeFactory implements SchemeFactory {
        private AudioBlockCallContentTupleSchemeFactory() {
        }

        @Override
        public AudioBlockCallContentTupleScheme getScheme() {
            return new AudioBlockCallContentTupleScheme();
        }
    }

    /**
     * Positional encoding with no field ids: a one-bit presence set followed by the present
     * values, so both sides must share the same field layout.
     */
    private static class AudioBlockCallContentTupleScheme extends TupleScheme<AudioBlockCallContent> {

        @Override
        public void write(TProtocol prot, AudioBlockCallContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 stands for phoneNum, the only optional field.
            BitSet optionals = new BitSet();
            if (struct.isSetPhoneNum()) {
                optionals.set(0);
            }

            // The width of 1 must match the readBitSet(1) call in read.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetPhoneNum()) {
                oprot.writeString(struct.phoneNum);
            }

        }

        @Override
        public void read(TProtocol prot, AudioBlockCallContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The string follows only when bit 0 is on, so this read order must mirror write
            // exactly.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.phoneNum = iprot.readString();
                struct.setPhoneNumIsSet(true);
            }

        }
    }
}
