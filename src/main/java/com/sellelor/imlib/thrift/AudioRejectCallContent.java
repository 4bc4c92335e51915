/*
 * Holds a Thrift struct with a single optional phone-number string (field id 1) and converts it to
 * and from Thrift protocols. read and write pick a codec from the static schemes map by the
 * protocol's scheme class. The standard scheme writes tagged fields ended by a stop marker and
 * skips unknown ones, while the tuple scheme writes a one-bit presence mask followed by the string
 * when present. Presence is tracked only by phoneNum being non-null, so no set-bit field is
 * needed, and Java serialization goes through the same write and read using the compact protocol.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Every presence check in this class reduces to phoneNum != null, and an unset struct is one whose
 * phoneNum is null.
 */
public class AudioRejectCallContent implements TBase<AudioRejectCallContent, AudioRejectCallContent._Fields>, Serializable, Cloneable, Comparable<AudioRejectCallContent> {
    private static final TStruct STRUCT_DESC = new TStruct("AudioRejectCallContent");
    /**
     * Type 11 is Thrift's string type and id 1 is the tag written and matched by the standard
     * scheme; here the phone number uses id 1, unlike the struct where duration holds that id.
     */
    private static final TField PHONE_NUM_FIELD_DESC = new TField("phoneNum", (byte)11, (short)1);
    /**
     * Keyed by the scheme class a protocol reports from getScheme; a protocol whose scheme is
     * neither StandardScheme nor TupleScheme finds no entry in read or write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public String phoneNum;
    private static final AudioRejectCallContent._Fields[] optionals;
    /**
     * Marks phoneNum with requirement 2, optional, and is unmodifiable once the static block has
     * run.
     */
    public static final Map<AudioRejectCallContent._Fields, FieldMetaData> metaDataMap;

    public AudioRejectCallContent() {
    }

    /**
     * The String reference can be shared by the copy because Java strings are immutable.
     */
    public AudioRejectCallContent(AudioRejectCallContent other) {
        if (other.isSetPhoneNum()) {
            this.phoneNum = other.phoneNum;
        }

    }

    public TBase deepCopy() {
        return this.deepCopyTyped();
    }

    public AudioRejectCallContent deepCopyTyped() {
        return new AudioRejectCallContent(this);
    }

    /**
     * Leaves the struct equal to a newly constructed one.
     */
    public void clear() {
        this.phoneNum = null;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    /**
     * Returns this for chaining; passing null leaves the field unset.
     */
    public AudioRejectCallContent setPhoneNum(String phoneNum) {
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
     * true has no effect because presence follows the value; only false changes anything, by
     * dropping the string.
     */
    public void setPhoneNumIsSet(boolean value) {
        if (!value) {
            this.phoneNum = null;
        }

    }

    public Object getFieldValue(AudioRejectCallContent._Fields field) {
        switch(field) {
            case PHONE_NUM:
                return this.getPhoneNum();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null value unsets phoneNum; a non-null value must be a String or the cast throws
     * ClassCastException.
     */
    public void setFieldValue(AudioRejectCallContent._Fields field, Object value) {
        switch(field) {
            case PHONE_NUM:
                if (value == null) {
                    this.unsetPhoneNum();
                } else {
                    this.setPhoneNum((String)value);
                }
            default:
        }
    }

    /**
     * A null field throws IllegalArgumentException rather than reporting false.
     */
    public boolean isSet(AudioRejectCallContent._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case PHONE_NUM:
                    return this.isSetPhoneNum();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof AudioRejectCallContent ? this.equals((AudioRejectCallContent)that) : false;
        }
    }

    /**
     * Two structs are equal when both lack a phone number, or both have one and the strings are
     * equal; one present and one absent gives false.
     */
    public boolean equals(AudioRejectCallContent that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_phoneNum = this.isSetPhoneNum();
            boolean that_present_phoneNum = that.isSetPhoneNum();
            if (!this_present_phoneNum && !that_present_phoneNum) {
                return true;
            } else if (this_present_phoneNum && that_present_phoneNum) {
                return this.phoneNum.equals(that.phoneNum);
            } else {
                return false;
            }
        }
    }

    /**
     * A struct without a phone number sorts before one with a phone number, since false < true;
     * when both have one, the strings decide, so "123" sorts before "456".
     */
    public int compareTo(AudioRejectCallContent other) {
        if (!AudioRejectCallContent.class.equals(other.getClass())) {
            return AudioRejectCallContent.class.getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetPhoneNum()).compareTo(other.isSetPhoneNum());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPhoneNum()) {
                    lastComparison = TBaseHelper.compareTo(this.phoneNum, other.phoneNum);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    public AudioRejectCallContent._Fields fieldForIdTyped(int fieldId) {
        return AudioRejectCallContent._Fields.findByThriftId(fieldId);
    }

    public AudioRejectCallContent._Fields fieldForId(int fieldId) {
        return this.fieldForIdTyped(fieldId);
    }

    /**
     * Hashes the list [present, value] when a phone number is set and [false] otherwise, keeping
     * the result consistent with equals.
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_phoneNum = this.isSetPhoneNum();
        list.add(present_phoneNum);
        if (present_phoneNum) {
            list.add(this.phoneNum);
        }

        return list.hashCode();
    }

    /**
     * Chooses the codec by the protocol's scheme class; the factory makes a fresh scheme object on
     * each call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * An absent phone number prints as AudioRejectCallContent() with nothing between the
     * parentheses.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AudioRejectCallContent(");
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
     * Does nothing; the struct has no required field to check.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the struct as compact-protocol bytes, and any TException is
     * rethrown as IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * The compact-protocol read fills phoneNum only if the stream contains field 1.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both factories must be registered before any read or write, because those methods look
        // the scheme up in this map.
        schemes.put(StandardScheme.class, new AudioRejectCallContent.AudioRejectCallContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AudioRejectCallContent.AudioRejectCallContentTupleSchemeFactory());
        optionals = new AudioRejectCallContent._Fields[]{AudioRejectCallContent._Fields.PHONE_NUM};
        Map<AudioRejectCallContent._Fields, FieldMetaData> tmpMap = new EnumMap(AudioRejectCallContent._Fields.class);
        tmpMap.put(AudioRejectCallContent._Fields.PHONE_NUM, new FieldMetaData("phoneNum", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the field metadata globally under this class so Thrift's metadata lookups can
        // find it.
        FieldMetaData.addStructMetaDataMap(AudioRejectCallContent.class, metaDataMap);
    }

    /**
     * Maps the one field to its Thrift id and schema name.
     */
    public static enum _Fields implements TFieldIdEnum {
        PHONE_NUM((short)1, "phoneNum");

        private static final Map<String, AudioRejectCallContent._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Any id other than 1 gives null.
         */
        public static AudioRejectCallContent._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return PHONE_NUM;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id such as 2 throws IllegalArgumentException naming the id.
         */
        public static AudioRejectCallContent._Fields findByThriftIdOrThrow(int fieldId) {
            AudioRejectCallContent._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Only the exact, case-sensitive name "phoneNum" matches; anything else gives null.
         */
        public static AudioRejectCallContent._Fields findByName(String name) {
            return (AudioRejectCallContent._Fields)byName.get(name);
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
            // Runs after the constant exists, so byName holds every field under its schema name.
            Iterator iterator = EnumSet.allOf(AudioRejectCallContent._Fields.class).iterator();

            while(iterator.hasNext()) {
                AudioRejectCallContent._Fields field = (AudioRejectCallContent._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class AudioRejectCallContentTupleSchemeFactory implements SchemeFactory {
        private AudioRejectCallContentTupleSchemeFactory() {
        }

        public AudioRejectCallContent.AudioRejectCallContentTupleScheme getScheme() {
            return new AudioRejectCallContent.AudioRejectCallContentTupleScheme();
        }
    }

    private static class AudioRejectCallContentTupleScheme extends TupleScheme<AudioRejectCallContent> {
        private AudioRejectCallContentTupleScheme() {
        }

        /**
         * Tuple layout has no ids or types: a one-bit presence mask comes first, then the string
         * only when bit 0 is set, and the reader depends on that order.
         */
        public void write(TProtocol prot, AudioRejectCallContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetPhoneNum()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if (struct.isSetPhoneNum()) {
                oprot.writeString(struct.phoneNum);
            }

        }

        /**
         * Mirrors the write order; without bit 0 in the mask the field stays as it was.
         */
        public void read(TProtocol prot, AudioRejectCallContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The width of 1 must match the one bit the writer emits.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.phoneNum = iprot.readString();
                struct.setPhoneNumIsSet(true);
            }

        }
    }

    private static class AudioRejectCallContentStandardSchemeFactory implements SchemeFactory {
        private AudioRejectCallContentStandardSchemeFactory() {
        }

        public AudioRejectCallContent.AudioRejectCallContentStandardScheme getScheme() {
            return new AudioRejectCallContent.AudioRejectCallContentStandardScheme();
        }
    }

    private static class AudioRejectCallContentStandardScheme extends StandardScheme<AudioRejectCallContent> {
        private AudioRejectCallContentStandardScheme() {
        }

        public void read(TProtocol iprot, AudioRejectCallContent struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker; with no required field, a struct holding no
                // fields at all is accepted.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // A field 1 carrying any type other than string is skipped, leaving
                        // phoneNum as it was.
                        if (schemeField.type == 11) {
                            struct.phoneNum = iprot.readString();
                            struct.setPhoneNumIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped rather than rejected, so data written with extra
                    // fields can still be read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot, AudioRejectCallContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(AudioRejectCallContent.STRUCT_DESC);
            // An absent phone number is left out entirely, so the written struct may hold only the
            // stop marker.
            if (struct.phoneNum != null && struct.isSetPhoneNum()) {
                oprot.writeFieldBegin(AudioRejectCallContent.PHONE_NUM_FIELD_DESC);
                oprot.writeString(struct.phoneNum);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the reader's loop at its type-0 check.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
