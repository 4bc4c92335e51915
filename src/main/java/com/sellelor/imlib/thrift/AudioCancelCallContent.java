/*
 * Wraps a single optional phone-number string as a Thrift struct with the same encoding rules as
 * the other call-content structs. Read and write look up the protocol's scheme class in the static
 * schemes map and hand the work to either the field-tagged standard scheme or the bitset-based
 * tuple scheme. A non-null phoneNum is the only presence signal, shared by the copy constructor,
 * equality, hashing, ordering, toString and both serializers. Java serialization is routed through
 * the same Thrift write and read over the compact protocol.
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

public class AudioCancelCallContent implements TBase<AudioCancelCallContent, AudioCancelCallContent._Fields>, Serializable, Cloneable, Comparable<AudioCancelCallContent> {
    /**
     * Struct header written by the standard scheme's writeStructBegin.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AudioCancelCallContent");

    /**
     * Field id 1 with Thrift type code 11 (string); written ahead of the value so readers can
     * identify or skip it.
     */
    private static final TField PHONE_NUM_FIELD_DESC = new TField("phoneNum", (byte)11, (short)1);

    /**
     * Scheme class to factory lookup, populated once at class load and only read by read and
     * write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new AudioCancelCallContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AudioCancelCallContentTupleSchemeFactory());
    }

    /**
     * Null doubles as unset; no separate isset bit exists, so a direct null assignment equals
     * unsetPhoneNum.
     */
    public String phoneNum; // optional

    /**
     * Pairs each field with its Thrift wire id and name for generic TBase access and the metadata
     * map.
     */
    public enum _Fields implements TFieldIdEnum {
        PHONE_NUM((short)1, "phoneNum");

        private static final Map<String, _Fields> byName = new HashMap<>();

        private final short _thriftId;
        private final String _fieldName;

        static {
            // Fills the name index at class load, making findByName a map lookup that returns null
            // for any name other than "phoneNum".
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Any id other than 1 returns null, which callers use to recognise fields to skip.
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
         * Turns an unknown id, such as 5, into an IllegalArgumentException instead of a null.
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
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement code 2 is Thrift's optional marker; value type 11 is its string type.
        tmpMap.put(_Fields.PHONE_NUM, new FieldMetaData("phoneNum", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the read-only map so Thrift tooling can find this struct's fields by class.
        FieldMetaData.addStructMetaDataMap(AudioCancelCallContent.class, metaDataMap);
    }

    public AudioCancelCallContent() {
    }

    /**
     * Sharing the String reference is enough for an independent copy because Strings are
     * immutable.
     */
    public AudioCancelCallContent(AudioCancelCallContent other) {
        if (other.isSetPhoneNum()) {
            this.phoneNum = other.phoneNum;
        }
    }

    /**
     * Goes through the copy constructor, so the result is equal to this instance.
     */
    public AudioCancelCallContent deepCopy() {
        return new AudioCancelCallContent(this);
    }

    @Override
    public void clear() {
        this.phoneNum = null;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    /**
     * Returns this for chaining; a null argument leaves the field unset.
     */
    public AudioCancelCallContent setPhoneNum(String phoneNum) {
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
     * false clears the value; true does nothing, since presence follows the non-null value.
     */
    public void setPhoneNumIsSet(boolean value) {
        if (!value) {
            this.phoneNum = null;
        }
    }

    /**
     * A null value unsets the field; any other value is cast to String and throws
     * ClassCastException if it is not one.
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
     * Gives the raw value or null when unset; the throw is reached only for a field the switch
     * does not handle.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case PHONE_NUM:
                return getPhoneNum();
        }
        throw new IllegalStateException();
    }

    /**
     * Rejects a null field up front, since switching on a null enum would throw
     * NullPointerException.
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
        if (other instanceof AudioCancelCallContent) {
            return this.equals((AudioCancelCallContent)other);
        } else {
            return false;
        }
    }

    /**
     * Both unset counts as equal; exactly one set is unequal; both set compares the strings.
     */
    public boolean equals(AudioCancelCallContent other) {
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
     * Builds [presence] or [presence, value] and hashes that list, consistent with equals: unset
     * hashes [false], "555" hashes [true, "555"].
     */
    public int hashCode() {
        List<Object> list = new ArrayList<>();
        boolean present_phoneNum = this.isSetPhoneNum();
        list.add(present_phoneNum);
        if (present_phoneNum) {
            list.add(this.phoneNum);
        }

        return list.hashCode();
    }

    /**
     * A different runtime class is ordered by class name before any field is compared.
     */
    public int compareTo(AudioCancelCallContent other) {
        if (!AudioCancelCallContent.class.equals(other.getClass())) {
            return AudioCancelCallContent.class.getName().compareTo(other.getClass().getName());
        } else {
            // false sorts before true, so an unset instance comes before a set one and the result
            // is negative.
            int lastComparison = Boolean.valueOf(this.isSetPhoneNum()).compareTo(other.isSetPhoneNum());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPhoneNum()) {
                    // Only runs when both are set, as presence already matched; orders the strings
                    // lexicographically.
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
     * Maps a wire id to its field for generic Thrift code; unknown ids give null.
     */
    public _Fields fieldForId(int fieldId) {
        return AudioCancelCallContent._Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the scheme from the protocol's reported scheme class, creating a new scheme object on
     * each call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * An unset value prints as AudioCancelCallContent(), a set one as
     * AudioCancelCallContent(phoneNum:555).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AudioCancelCallContent(");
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
     * No required fields, so every state passes; the standard scheme calls it after reading and
     * before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct as compact-protocol bytes into the object stream,
     * wrapping TException in IOException for this hook's signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Must decode exactly what writeObject produced, using the same compact protocol.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class AudioCancelCallContentStandardSchemeFactory implements SchemeFactory {
        private AudioCancelCallContentStandardSchemeFactory() {
        }

        @Override
        public AudioCancelCallContentStandardScheme getScheme() {
            return new AudioCancelCallContentStandardScheme();
        }
    }

    /**
     * Tagged encoding where each present field carries id and type, letting readers skip unknown
     * ones.
     */
    private static class AudioCancelCallContentStandardScheme extends StandardScheme<AudioCancelCallContent> {

        @Override
        public void read(TProtocol iprot, AudioCancelCallContent struct) throws TException {
            iprot.readStructBegin();

            // Consumes fields in arrival order until a stop marker of type 0, then validates and
            // returns.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Field 1 is accepted only as type 11; wrong-typed or unknown fields are skipped
                // so a differing schema still decodes.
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

                // Closes every field, skipped or not, before the next one is read.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, AudioCancelCallContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(AudioCancelCallContent.STRUCT_DESC);
            // When unset, no field is emitted, so the struct holds only the stop marker.
            if (struct.phoneNum != null && struct.isSetPhoneNum()) {
                oprot.writeFieldBegin(PHONE_NUM_FIELD_DESC);
                oprot.writeString(struct.phoneNum);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the standard read loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class AudioCancelCallContentTupleSchemeFactory implements SchemeFactory {
        private AudioCancelCallContentTupleSchemeFactory() {
        }

        @Override
        public AudioCancelCallContentTupleScheme getScheme() {
            return new AudioCancelCallContentTupleScheme();
        }
    }

    /**
     * Compact positional form: a presence bitset then values with no ids, so both ends need the
     * same field order.
     */
    private static class AudioCancelCallContentTupleScheme extends TupleScheme<AudioCancelCallContent> {

        @Override
        public void write(TProtocol prot, AudioCancelCallContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 marks phoneNum, the single optional field.
            BitSet optionals = new BitSet();
            if (struct.isSetPhoneNum()) {
                optionals.set(0);
            }

            // Width 1 has to match readBitSet(1) on the reading side.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetPhoneNum()) {
                oprot.writeString(struct.phoneNum);
            }

        }

        @Override
        public void read(TProtocol prot, AudioCancelCallContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The string is read only when bit 0 is on, in the same order write emitted it.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.phoneNum = iprot.readString();
                struct.setPhoneNumIsSet(true);
            }

        }
    }
}
