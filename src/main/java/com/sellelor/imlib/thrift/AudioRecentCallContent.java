/*
 * Holds a Thrift struct with a required 32-bit duration (field id 1) and an optional phone-number
 * string (field id 2), and converts it to and from Thrift protocols. read and write look up the
 * protocol's scheme class in the static schemes map and hand the work to one of two codecs. The
 * standard scheme writes tagged fields ended by a stop marker and skips unknown ones. The tuple
 * scheme writes duration, then a one-bit presence mask, then the string. Duration's presence lives
 * in bit 0 of __isset_bitfield, while phoneNum counts as present whenever it is non-null, and Java
 * serialization reuses the same write and read through the compact protocol.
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

/**
 * Each accessor keeps the two presence rules in step: duration's set state is bit 0 of
 * __isset_bitfield, phoneNum's is simply phoneNum != null.
 */
public class AudioRecentCallContent implements TBase<AudioRecentCallContent, AudioRecentCallContent._Fields>, Serializable, Cloneable, Comparable<AudioRecentCallContent> {
    private static final TStruct STRUCT_DESC = new TStruct("AudioRecentCallContent");
    /**
     * Type 8 is Thrift's i32 and id 1 is the tag the standard scheme writes and matches on read,
     * so changing either breaks compatibility with data already written.
     */
    private static final TField DURATION_FIELD_DESC = new TField("duration", (byte)8, (short)1);
    /**
     * Type 11 is Thrift's string type; id 2 must match the case label in the standard scheme's
     * read switch.
     */
    private static final TField PHONE_NUM_FIELD_DESC = new TField("phoneNum", (byte)11, (short)2);
    /**
     * Keyed by the scheme class a protocol reports from getScheme and filled in the static block;
     * a protocol whose scheme class is neither StandardScheme nor TupleScheme gets null from the
     * lookup in read and write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * A primitive cannot show absence, so whether duration was assigned is kept separately in bit
     * 0 of __isset_bitfield.
     */
    public int duration;
    public String phoneNum;
    /**
     * Only bit 0 is used, for duration; phoneNum needs no bit because null already marks it
     * absent.
     */
    private byte __isset_bitfield;
    private static final AudioRecentCallContent._Fields[] optionals;
    /**
     * Built once in the static block and unmodifiable afterwards; requirement 1 marks duration as
     * required and 2 marks phoneNum as optional.
     */
    public static final Map<AudioRecentCallContent._Fields, FieldMetaData> metaDataMap;

    public AudioRecentCallContent() {
        this.__isset_bitfield = 0;
    }

    /**
     * Marks duration as set even when the value is 0, so isSetDuration can tell an explicit 0 from
     * a never-assigned field.
     */
    public AudioRecentCallContent(int duration) {
        this();
        this.duration = duration;
        this.setDurationIsSet(true);
    }

    /**
     * Copying the bitfield carries duration's set state across; the String reference can be shared
     * because Java strings are immutable.
     */
    public AudioRecentCallContent(AudioRecentCallContent other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.duration = other.duration;
        if (other.isSetPhoneNum()) {
            this.phoneNum = other.phoneNum;
        }

    }

    public TBase deepCopy() {
        return this.deepCopyTyped();
    }

    public AudioRecentCallContent deepCopyTyped() {
        return new AudioRecentCallContent(this);
    }

    /**
     * Returns the struct to the state of the no-argument constructor: duration unset and 0,
     * phoneNum null.
     */
    public void clear() {
        this.setDurationIsSet(false);
        this.duration = 0;
        this.phoneNum = null;
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * Returns this so setters can be chained.
     */
    public AudioRecentCallContent setDuration(int duration) {
        this.duration = duration;
        this.setDurationIsSet(true);
        return this;
    }

    /**
     * Only clears the set bit; the stored number stays, so getDuration still returns the old value
     * afterwards.
     */
    public void unsetDuration() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetDuration() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setDurationIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    /**
     * Passing null leaves phoneNum unset, since presence is judged by non-null.
     */
    public AudioRecentCallContent setPhoneNum(String phoneNum) {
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
     * true has no effect here because presence follows the value itself; only false changes
     * anything, by dropping the string.
     */
    public void setPhoneNumIsSet(boolean value) {
        if (!value) {
            this.phoneNum = null;
        }

    }

    /**
     * Duration is returned boxed as an Integer even when its set bit is clear.
     */
    public Object getFieldValue(AudioRecentCallContent._Fields field) {
        switch(field) {
            case DURATION:
                return this.getDuration();
            case PHONE_NUM:
                return this.getPhoneNum();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null value unsets the field; a non-null value must be an Integer for DURATION or a String
     * for PHONE_NUM, or the cast throws ClassCastException.
     */
    public void setFieldValue(AudioRecentCallContent._Fields field, Object value) {
        switch(field) {
            case DURATION:
                if (value == null) {
                    this.unsetDuration();
                } else {
                    this.setDuration((Integer)value);
                }
                break;
            case PHONE_NUM:
                if (value == null) {
                    this.unsetPhoneNum();
                } else {
                    this.setPhoneNum((String)value);
                }
        }

    }

    /**
     * A null field throws IllegalArgumentException rather than reporting false.
     */
    public boolean isSet(AudioRecentCallContent._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case DURATION:
                    return this.isSetDuration();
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
            return that instanceof AudioRecentCallContent ? this.equals((AudioRecentCallContent)that) : false;
        }
    }

    /**
     * Duration is compared by value alone, whatever its set bit; phoneNum must be absent on both
     * sides, or present on both and equal by String.equals.
     */
    public boolean equals(AudioRecentCallContent that) {
        if (that == null) {
            return false;
        } else if (this.duration != that.duration) {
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
     * Orders first by duration's set state (unset sorts before set, since false < true), then by
     * duration, then by phoneNum's presence and value. For example, both durations set to 5 and 9
     * gives a negative result before phoneNum is looked at.
     */
    public int compareTo(AudioRecentCallContent other) {
        if (!AudioRecentCallContent.class.equals(other.getClass())) {
            return AudioRecentCallContent.class.getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetDuration()).compareTo(other.isSetDuration());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetDuration()) {
                    lastComparison = TBaseHelper.compareTo(this.duration, other.duration);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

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
    }

    public AudioRecentCallContent._Fields fieldForIdTyped(int fieldId) {
        return AudioRecentCallContent._Fields.findByThriftId(fieldId);
    }

    public AudioRecentCallContent._Fields fieldForId(int fieldId) {
        return this.fieldForIdTyped(fieldId);
    }

    /**
     * The duration flag is fixed at true, so duration always feeds the hash, in line with equals
     * ignoring its set bit; for duration 30 and no phone the list hashed is [true, 30, false].
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_duration = true;
        list.add(present_duration);
        if (present_duration) {
            list.add(this.duration);
        }

        boolean present_phoneNum = this.isSetPhoneNum();
        list.add(present_phoneNum);
        if (present_phoneNum) {
            list.add(this.phoneNum);
        }

        return list.hashCode();
    }

    /**
     * Chooses the codec by the protocol's scheme class; a fresh scheme object is made on each call
     * by the factory.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Duration is always printed, even when unset; phoneNum appears only when non-null, giving for
     * example AudioRecentCallContent(duration:30).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AudioRecentCallContent(");
        sb.append("duration:");
        sb.append(this.duration);
        if (this.isSetPhoneNum()) {
            sb.append(", ");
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
     * Does nothing; the required-duration check happens instead inside the standard scheme's read.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the struct as compact-protocol bytes, and any TException is
     * rethrown as IOException as writeObject's signature requires.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the set bits before reading, so duration counts as set only if the stream
            // supplies it.
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both factories must be registered here before any read or write, because those methods
        // look the scheme up in this map.
        schemes.put(StandardScheme.class, new AudioRecentCallContent.AudioRecentCallContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AudioRecentCallContent.AudioRecentCallContentTupleSchemeFactory());
        optionals = new AudioRecentCallContent._Fields[]{AudioRecentCallContent._Fields.PHONE_NUM};
        Map<AudioRecentCallContent._Fields, FieldMetaData> tmpMap = new EnumMap(AudioRecentCallContent._Fields.class);
        tmpMap.put(AudioRecentCallContent._Fields.DURATION, new FieldMetaData("duration", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(AudioRecentCallContent._Fields.PHONE_NUM, new FieldMetaData("phoneNum", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the field metadata globally under this class so Thrift's metadata lookups can
        // find it.
        FieldMetaData.addStructMetaDataMap(AudioRecentCallContent.class, metaDataMap);
    }

    /**
     * Maps each field to its Thrift id and its name as used in the schema.
     */
    public static enum _Fields implements TFieldIdEnum {
        DURATION((short)1, "duration"),
        PHONE_NUM((short)2, "phoneNum");

        /**
         * Filled from every constant in the enum's static block.
         */
        private static final Map<String, AudioRecentCallContent._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids give null rather than an exception.
         */
        public static AudioRecentCallContent._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return DURATION;
                case 2:
                    return PHONE_NUM;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 3 throws
         * IllegalArgumentException with the id in the message.
         */
        public static AudioRecentCallContent._Fields findByThriftIdOrThrow(int fieldId) {
            AudioRecentCallContent._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Matches the exact, case-sensitive names "duration" and "phoneNum"; anything else gives
         * null.
         */
        public static AudioRecentCallContent._Fields findByName(String name) {
            return (AudioRecentCallContent._Fields)byName.get(name);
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
            // Runs after the constants exist, so every field is entered into byName under its
            // schema name.
            Iterator iterator = EnumSet.allOf(AudioRecentCallContent._Fields.class).iterator();

            while(iterator.hasNext()) {
                AudioRecentCallContent._Fields field = (AudioRecentCallContent._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class AudioRecentCallContentTupleSchemeFactory implements SchemeFactory {
        private AudioRecentCallContentTupleSchemeFactory() {
        }

        public AudioRecentCallContent.AudioRecentCallContentTupleScheme getScheme() {
            return new AudioRecentCallContent.AudioRecentCallContentTupleScheme();
        }
    }

    private static class AudioRecentCallContentTupleScheme extends TupleScheme<AudioRecentCallContent> {
        private AudioRecentCallContentTupleScheme() {
        }

        /**
         * Tuple layout carries no field ids or types: duration always goes first as the required
         * field, then a one-bit mask, then the string only when bit 0 is set, so the reader must
         * follow the same order exactly.
         */
        public void write(TProtocol prot, AudioRecentCallContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeI32(struct.duration);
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
         * Mirrors the write order; duration is marked set unconditionally because the tuple layout
         * always contains it.
         */
        public void read(TProtocol prot, AudioRecentCallContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.duration = iprot.readI32();
            struct.setDurationIsSet(true);
            // The width of 1 must match the one bit the writer emits.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.phoneNum = iprot.readString();
                struct.setPhoneNumIsSet(true);
            }

        }
    }

    private static class AudioRecentCallContentStandardSchemeFactory implements SchemeFactory {
        private AudioRecentCallContentStandardSchemeFactory() {
        }

        public AudioRecentCallContent.AudioRecentCallContentStandardScheme getScheme() {
            return new AudioRecentCallContent.AudioRecentCallContentStandardScheme();
        }
    }

    private static class AudioRecentCallContentStandardScheme extends StandardScheme<AudioRecentCallContent> {
        private AudioRecentCallContentStandardScheme() {
        }

        public void read(TProtocol iprot, AudioRecentCallContent struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker, the end of the struct's fields.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // duration is required, so a stream that ended without field 1 is rejected
                    // here after the whole struct has been consumed.
                    if (!struct.isSetDuration()) {
                        throw new TProtocolException("Required field 'duration' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // A field with the right id but the wrong type is skipped, leaving the
                        // current value and set state untouched.
                        if (schemeField.type == 8) {
                            struct.duration = iprot.readI32();
                            struct.setDurationIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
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

        public void write(TProtocol oprot, AudioRecentCallContent struct) throws TException {
            // validate runs first, before anything is written to the protocol.
            struct.validate();
            oprot.writeStructBegin(AudioRecentCallContent.STRUCT_DESC);
            // Duration is always written because it is required, even when its set bit is clear.
            oprot.writeFieldBegin(AudioRecentCallContent.DURATION_FIELD_DESC);
            oprot.writeI32(struct.duration);
            oprot.writeFieldEnd();
            // An absent phoneNum is left out entirely, so the reader simply never sees field 2.
            if (struct.phoneNum != null && struct.isSetPhoneNum()) {
                oprot.writeFieldBegin(AudioRecentCallContent.PHONE_NUM_FIELD_DESC);
                oprot.writeString(struct.phoneNum);
                oprot.writeFieldEnd();
            }

            // The stop marker is what ends the reader's loop at its type-0 check.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
