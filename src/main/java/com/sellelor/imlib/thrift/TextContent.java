/*
 * Holds a text message payload as a Thrift struct with a byte type, a required text string, and
 * optional text_style and auto_resp values, and converts it to and from Thrift protocols. The two
 * byte fields record presence in one shared bit field, while each string field counts as present
 * when it is non-null. read and write look up a scheme factory by the protocol's scheme class: the
 * standard scheme walks tagged fields, and the tuple scheme writes fixed fields followed by a
 * two-bit presence mask. Java serialization goes through the same path, using a compact protocol
 * over the object stream.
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

/**
 * Field ids and types appear in several places: the descriptors, _Fields, the metadata map and
 * both schemes. A change to one must be matched in all of them.
 */
public class TextContent implements TBase<TextContent, TextContent._Fields>, Serializable, Cloneable, Comparable<TextContent> {
    /**
     * Filled once in the static block below and wrapped as unmodifiable, so callers can read it
     * but not change it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final TStruct STRUCT_DESC = new TStruct("TextContent");
    /**
     * Each descriptor holds the wire name, the Thrift type code (3 is a byte, 11 is a string) and
     * the field id. The id must agree with _Fields and with the cases in the standard reader.
     */
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 3, (short) 1);
    private static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short) 2);
    private static final TField TEXT_STYLE_FIELD_DESC = new TField("text_style", (byte) 11, (short) 3);
    private static final TField AUTO_RESP_FIELD_DESC = new TField("auto_resp", (byte) 3, (short) 4);
    /**
     * Maps a scheme class to its factory. read and write index this map with the protocol's
     * getScheme() result, so only these two scheme classes can be served.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * These are the bit positions in __isset_bitfield for the two primitive fields. The accessors
     * below use the same positions, 0 and 1.
     */
    private static final int __TYPE_ISSET_ID = 0;
    private static final int __AUTO_RESP_ISSET_ID = 1;
    private static final _Fields[] optionals;

    static {
        schemes.put(StandardScheme.class, new TextContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new TextContentTupleSchemeFactory());
        // This order, text_style first and auto_resp second, matches the bit order the tuple
        // scheme uses for its optional mask.
        optionals = new _Fields[]{_Fields.TEXT_STYLE, _Fields.AUTO_RESP};
        EnumMap tmpMap = new EnumMap(_Fields.class);
        // In Thrift metadata, requirement flag 1 marks a field as required and 2 as optional. Here
        // type and text are required, and the other two are optional.
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 1, new FieldValueMetaData((byte) 3)));
        tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte) 1, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TEXT_STYLE, new FieldMetaData("text_style", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.AUTO_RESP, new FieldMetaData("auto_resp", (byte) 2, new FieldValueMetaData((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registering the map lets generic Thrift code look up field metadata from the class
        // alone.
        FieldMetaData.addStructMetaDataMap(TextContent.class, metaDataMap);
    }

    public String text;

    public String text_style;

    public byte type;

    public byte auto_resp;

    /**
     * A byte primitive cannot be null, so presence of type (bit 0) and auto_resp (bit 1) is
     * tracked here. For example, a value of 3 means both are set, and 2 means only auto_resp is
     * set.
     */
    private byte __isset_bitfield = 0;

    public TextContent() {
    }

    /**
     * Only type needs an explicit presence bit here. text counts as set once it is non-null.
     */
    public TextContent(byte type, String text) {
        this();
        this.type = type;
        setTypeIsSet(true);
        this.text = text;
    }

    /**
     * The bit field is copied first, so the two byte fields keep their presence state. Strings are
     * immutable, so sharing the references gives an independent copy.
     */
    public TextContent(TextContent __this__copy) {
        this.__isset_bitfield = __this__copy.__isset_bitfield;
        this.type = __this__copy.type;
        if (__this__copy.isSetText()) {
            this.text = __this__copy.text;
        }

        if (__this__copy.isSetText_style()) {
            this.text_style = __this__copy.text_style;
        }

        this.auto_resp = __this__copy.auto_resp;
    }

    public TextContent deepCopy() {
        return new TextContent(this);
    }

    /**
     * Clears both presence bits and nulls both strings. After this, validate and the standard
     * writer reject the object until text is set again.
     */
    public void clear() {
        this.setTypeIsSet(false);
        this.type = 0;
        this.text = null;
        this.text_style = null;
        this.setAuto_respIsSet(false);
        this.auto_resp = 0;
    }

    public byte getType() {
        return this.type;
    }

    /**
     * Sets the value and the presence bit together, then returns this so setters can be chained.
     */
    public TextContent setType(byte type) {
        this.type = type;
        this.setTypeIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared; the stored byte keeps its last value.
     */
    public void unsetType() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetType() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setTypeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public String getText() {
        return this.text;
    }

    public TextContent setText(String text) {
        this.text = text;
        return this;
    }

    public void unsetText() {
        this.text = null;
    }

    public boolean isSetText() {
        return this.text != null;
    }

    /**
     * Passing true has no effect, because presence of text follows from the field being non-null.
     */
    public void setTextIsSet(boolean value) {
        if (!value) {
            this.text = null;
        }

    }

    public String getText_style() {
        return this.text_style;
    }

    public TextContent setText_style(String text_style) {
        this.text_style = text_style;
        return this;
    }

    public void unsetText_style() {
        this.text_style = null;
    }

    public boolean isSetText_style() {
        return this.text_style != null;
    }

    public void setText_styleIsSet(boolean value) {
        if (!value) {
            this.text_style = null;
        }

    }

    public byte getAuto_resp() {
        return this.auto_resp;
    }

    public TextContent setAuto_resp(byte auto_resp) {
        this.auto_resp = auto_resp;
        this.setAuto_respIsSet(true);
        return this;
    }

    public void unsetAuto_resp() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetAuto_resp() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setAuto_respIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    /**
     * A null value maps to the matching unset call. Any other value is cast to Byte or String, so
     * a value of the wrong type throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TYPE:
                if (value == null) {
                    this.unsetType();
                } else {
                    this.setType((Byte) value);
                }
                break;
            case TEXT:
                if (value == null) {
                    this.unsetText();
                } else {
                    this.setText((String) value);
                }
                break;
            case TEXT_STYLE:
                if (value == null) {
                    this.unsetText_style();
                } else {
                    this.setText_style((String) value);
                }
                break;
            case AUTO_RESP:
                if (value == null) {
                    this.unsetAuto_resp();
                } else {
                    this.setAuto_resp((Byte) value);
                }
        }

    }

    /**
     * Byte values come back boxed and are returned even when unset. For example, after clear() the
     * TYPE lookup gives 0.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TYPE:
                return this.getType();
            case TEXT:
                return this.getText();
            case TEXT_STYLE:
                return this.getText_style();
            case AUTO_RESP:
                return this.getAuto_resp();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException instead of reaching the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case TYPE:
                    return this.isSetType();
                case TEXT:
                    return this.isSetText();
                case TEXT_STYLE:
                    return this.isSetText_style();
                case AUTO_RESP:
                    return this.isSetAuto_resp();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof TextContent ? this.equals((TextContent) that) : false;
        }
    }

    /**
     * Compares field by field, and treats a field absent on both sides as equal. type is treated
     * as always present and compared by value, while auto_resp is compared only when at least one
     * side has its bit set.
     */
    public boolean equals(TextContent that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_type = true;
            boolean that_present_type = true;
            if (this_present_type || that_present_type) {
                if (!this_present_type || !that_present_type) {
                    return false;
                }

                if (this.type != that.type) {
                    return false;
                }
            }

            boolean this_present_text = this.isSetText();
            boolean that_present_text = that.isSetText();
            if (this_present_text || that_present_text) {
                if (!this_present_text || !that_present_text) {
                    return false;
                }

                // Both sides are present at this point, so both strings are non-null and calling
                // equals on them cannot throw.
                if (!this.text.equals(that.text)) {
                    return false;
                }
            }

            boolean this_present_text_style = this.isSetText_style();
            boolean that_present_text_style = that.isSetText_style();
            if (this_present_text_style || that_present_text_style) {
                if (!this_present_text_style || !that_present_text_style) {
                    return false;
                }

                if (!this.text_style.equals(that.text_style)) {
                    return false;
                }
            }

            boolean this_present_auto_resp = this.isSetAuto_resp();
            boolean that_present_auto_resp = that.isSetAuto_resp();
            if (this_present_auto_resp || that_present_auto_resp) {
                if (!this_present_auto_resp || !that_present_auto_resp) {
                    return false;
                }

                if (this.auto_resp != that.auto_resp) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Builds a list of presence flags and values in the same order equals checks them, so equal
     * objects give equal hashes. For example, text "hi" with nothing optional set gives [true,
     * type, true, "hi", false, false].
     */
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();
        boolean present_type = true;
        list.add(present_type);
        if (present_type) {
            list.add(this.type);
        }
        boolean present_text = this.isSetText();
        list.add(present_text);
        if (present_text) {
            list.add(this.text);
        }
        boolean present_text_style = this.isSetText_style();
        list.add(present_text_style);
        if (present_text_style) {
            list.add(this.text_style);
        }
        boolean present_auto_resp = this.isSetAuto_resp();
        list.add(present_auto_resp);
        if (present_auto_resp) {
            list.add(this.auto_resp);
        }
        return list.hashCode();
    }

    /**
     * Orders by class name first, then field by field in id order. An unset field sorts before a
     * set one, because false compares below true, and set fields then compare by value. A null
     * other throws NullPointerException at getClass.
     */
    public int compareTo(TextContent other) {
        if (!TextContent.class.equals(other.getClass())) {
            return TextContent.class.getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetType()).compareTo(other.isSetType());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetType()) {
                    lastComparison = TBaseHelper.compareTo(this.type, other.type);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetText()).compareTo(other.isSetText());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetText()) {
                        lastComparison = TBaseHelper.compareTo(this.text, other.text);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetText_style()).compareTo(other.isSetText_style());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetText_style()) {
                            lastComparison = TBaseHelper.compareTo(this.text_style, other.text_style);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetAuto_resp()).compareTo(other.isSetAuto_resp());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetAuto_resp()) {
                                lastComparison = TBaseHelper.compareTo(this.auto_resp, other.auto_resp);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            return 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for an id outside 1 to 4.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's scheme class picks the factory, and a fresh scheme object is created for each
     * call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * type and text are always printed, and the optional fields only when set. For example, type 1
     * with text "hi" prints as TextContent(type:1, text:hi).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("TextContent(");
        boolean first = true;
        sb.append("type:");
        sb.append(this.type);
        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("text:");
        if (this.text == null) {
            sb.append("null");
        } else {
            sb.append(this.text);
        }

        first = false;
        if (this.isSetText_style()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("text_style:");
            if (this.text_style == null) {
                sb.append("null");
            } else {
                sb.append(this.text_style);
            }

            first = false;
        }

        if (this.isSetAuto_resp()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("auto_resp:");
            sb.append(this.auto_resp);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only text. The required type field is checked separately, at the end of the standard
     * reader.
     */
    public void validate() throws TException {
        if (this.text == null) {
            throw new TProtocolException("Required field 'text' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Java serialization writes the struct through the compact protocol. A TException is wrapped
     * in an IOException to fit the serialization contract.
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
            // Deserialization does not run field initializers, so the presence bits are reset
            // before reading sets them again.
            this.__isset_bitfield = 0;
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Links each field's Thrift id to its wire name, for lookups by id or by name.
     */
    public enum _Fields implements TFieldIdEnum {
        TYPE((short) 1, "type"),
        TEXT((short) 2, "text"),
        TEXT_STYLE((short) 3, "text_style"),
        AUTO_RESP((short) 4, "auto_resp");

        /**
         * Filled from every constant in the static block, keyed by wire name. findByName returns
         * null for an unknown name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        static {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Returns null for an unknown id, leaving the choice of whether to fail to the caller.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TYPE;
                case 2:
                    return TEXT;
                case 3:
                    return TEXT_STYLE;
                case 4:
                    return AUTO_RESP;
                default:
                    return null;
            }
        }

        /**
         * For callers that treat an unknown id as an error: it throws IllegalArgumentException
         * with the id in the message.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    private static class TextContentStandardScheme extends StandardScheme<TextContent> {
        private TextContentStandardScheme() {
        }

        /**
         * Reads field headers until the stop marker. A known id is read only when its wire type
         * matches the expected one, and anything else is skipped. This means input carrying extra
         * or mistyped fields still parses.
         */
        public void read(TProtocol iprot, TextContent struct) throws TException {
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // A header type of 0 is Thrift's stop marker. Required fields are checked only
                // here, after the whole struct has been read: type must have been seen, and
                // validate then requires text.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    if (!struct.isSetType()) {
                        throw new TProtocolException("Required field 'type' was not found in serialized data! Struct: " + struct.toString());
                    }

                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 3) {
                            struct.type = iprot.readByte();
                            struct.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.text = iprot.readString();
                            // This call is a no-op; text counts as present because readString
                            // stored a non-null value.
                            struct.setTextIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.text_style = iprot.readString();
                            struct.setText_styleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 3) {
                            struct.auto_resp = iprot.readByte();
                            struct.setAuto_respIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids 5 to 10 fall through to the default case and are skipped like any other
                    // unknown id.
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Each field, whether consumed or skipped, is closed before the loop reads the
                // next header.
                iprot.readFieldEnd();
            }
        }

        /**
         * validate runs first, so a null text throws before any bytes reach the protocol. type is
         * always written, whatever its presence bit says.
         */
        public void write(TProtocol oprot, TextContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(TextContent.STRUCT_DESC);
            oprot.writeFieldBegin(TextContent.TYPE_FIELD_DESC);
            oprot.writeByte(struct.type);
            oprot.writeFieldEnd();
            if (struct.text != null) {
                oprot.writeFieldBegin(TextContent.TEXT_FIELD_DESC);
                oprot.writeString(struct.text);
                oprot.writeFieldEnd();
            }

            // text_style is non-null exactly when it is set, so the two checks pass or fail
            // together.
            if (struct.text_style != null && struct.isSetText_style()) {
                oprot.writeFieldBegin(TextContent.TEXT_STYLE_FIELD_DESC);
                oprot.writeString(struct.text_style);
                oprot.writeFieldEnd();
            }

            if (struct.isSetAuto_resp()) {
                oprot.writeFieldBegin(TextContent.AUTO_RESP_FIELD_DESC);
                oprot.writeByte(struct.auto_resp);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the struct and is what the standard reader's loop waits for.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class TextContentStandardSchemeFactory implements SchemeFactory {
        private TextContentStandardSchemeFactory() {
        }

        public TextContentStandardScheme getScheme() {
            return new TextContentStandardScheme();
        }
    }

    /**
     * The tuple scheme writes no field headers, so the reader depends on the exact order and count
     * used by write.
     */
    private static class TextContentTupleScheme extends TupleScheme<TextContent> {
        private TextContentTupleScheme() {
        }

        /**
         * The write order is type, text, a two-bit mask, then any optional values in mask order.
         * For example, with only text_style set, the mask has bit 0 set, and text_style follows
         * directly after the mask.
         */
        public void write(TProtocol prot, TextContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeByte(struct.type);
            oprot.writeString(struct.text);
            BitSet optionals = new BitSet();
            if (struct.isSetText_style()) {
                optionals.set(0);
            }

            if (struct.isSetAuto_resp()) {
                optionals.set(1);
            }

            // The width of 2 must match readBitSet(2) in read, or every later value would be
            // misaligned.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetText_style()) {
                oprot.writeString(struct.text_style);
            }

            if (struct.isSetAuto_resp()) {
                oprot.writeByte(struct.auto_resp);
            }

        }

        /**
         * Mirrors write step for step. type and text are always read and marked present, since the
         * writer always emits them.
         */
        public void read(TProtocol prot, TextContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.type = iprot.readByte();
            struct.setTypeIsSet(true);
            struct.text = iprot.readString();
            struct.setTextIsSet(true);
            // Bit 0 signals that text_style follows, and bit 1 signals auto_resp, in the same
            // order they were written.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.text_style = iprot.readString();
                struct.setText_styleIsSet(true);
            }

            if (incoming.get(1)) {
                struct.auto_resp = iprot.readByte();
                struct.setAuto_respIsSet(true);
            }

        }
    }

    /**
     * Returns a new tuple scheme on each call, matching the standard factory.
     */
    private static class TextContentTupleSchemeFactory implements SchemeFactory {
        private TextContentTupleSchemeFactory() {
        }

        public TextContentTupleScheme getScheme() {
            return new TextContentTupleScheme();
        }
    }
}
