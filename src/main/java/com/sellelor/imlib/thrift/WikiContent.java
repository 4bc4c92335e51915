/*
 * Holds a record of two strings, a required content and an optional extra, and converts it to and
 * from Thrift protocols. read and write look up the protocol's scheme class in a static map that
 * the static block fills once. The standard scheme writes tagged fields, while the tuple scheme
 * writes content, then a one-bit presence mask, then extra only when that bit is set. A field
 * counts as set exactly when it is non-null, and this drives equals, hashCode, compareTo and
 * toString. Java serialization goes through the same read and write using the compact protocol.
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

public class WikiContent implements TBase<WikiContent, WikiContent._Fields>, Serializable, Cloneable, Comparable<WikiContent> {
    /**
     * These descriptors are used by the standard scheme. Type 11 is Thrift's string type, and 1
     * and 2 are the field ids that readers match on.
     */
    private static final TStruct STRUCT_DESC = new TStruct("WikiContent");
    private static final TField CONTENT_FIELD_DESC = new TField("content", (byte)11, (short)1);
    private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte)11, (short)2);
    /**
     * Keyed by the scheme class that TProtocol.getScheme() returns. A protocol whose scheme is not
     * registered here makes read and write fail with a NullPointerException, because get returns
     * null.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public String content;
    public String extra;
    /**
     * Lists the fields marked optional, which here is only EXTRA.
     */
    private static final _Fields[] optionals;
    /**
     * Read-only metadata for each field, which the static block also registers with FieldMetaData
     * under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Null is also the unset state, so after this validate fails until content is given again.
     */
    public void clear() {
        this.content = null;
        this.extra = null;
    }

    @Override
    public TBase deepCopy() {
        return deepCopyWikiContent();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof WikiContent) {
            return equals((WikiContent)that);
        }
        return false;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return fieldForIdField(fieldId);
    }

    public String getContent() {
        return this.content;
    }

    public String getExtra() {
        return this.extra;
    }

    @Override
    public int hashCode() {
        // Each value is preceded by its presence flag, so an unset field and a set one hash
        // differently. For example, content "a" with no extra hashes the list [true, "a", false].
        List<Object> list = new ArrayList<Object>();
        boolean present_content = this.isSetContent();
        list.add(present_content);
        if (present_content) {
            list.add(this.content);
        }
        boolean present_extra = this.isSetExtra();
        list.add(present_extra);
        if (present_extra) {
            list.add(this.extra);
        }
        return list.hashCode();
    }

    public boolean isSetContent() {
        return this.content != null;
    }

    public boolean isSetExtra() {
        return this.extra != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches to the scheme registered for this protocol, and the factory builds a new
        // scheme object on each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public WikiContent setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Presence is only the non-null check, so true leaves the field as it is and false clears it.
     */
    public void setContentIsSet(boolean value) {
        if (!(value)) {
            this.content = null;
        }
    }

    public WikiContent setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public void setExtraIsSet(boolean value) {
        if (!(value)) {
            this.extra = null;
        }
    }

    @Override
    public String toString() {
        // content is always printed, shown as null when missing, while extra appears only when
        // set. For example, content "x" alone gives WikiContent(content:x).
        StringBuilder sb = new StringBuilder("WikiContent(");
        sb.append("content:");
        if (this.content == null) {
            sb.append("null");
        } else {
            sb.append(this.content);
        }
        if (this.isSetExtra()) {
            sb.append(", ");
            sb.append("extra:");
            if (this.extra == null) {
                sb.append("null");
            } else {
                sb.append(this.extra);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public void unsetContent() {
        this.content = null;
    }

    public void unsetExtra() {
        this.extra = null;
    }

    /**
     * Only content is required, and extra may be null. The standard scheme calls this before
     * writing and after reading, but the tuple scheme does not.
     */
    public void validate() throws TException {
        if (this.content == null) {
            throw new TProtocolException("Required field 'content' was not present! Struct: " + this.toString());
        }
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public WikiContent() {
    }

    /**
     * Sets the one required field, so validate passes whenever content is non-null.
     */
    public WikiContent(String content) {
        this();
        this.content = content;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization stores the compact Thrift encoding, and a TException is wrapped
            // so callers see an IOException.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Must use the same protocol as writeObject, or the stored bytes will not decode.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    @Override
    public int compareTo(WikiContent other) {
        // When other is of a different runtime class, the two are ordered by class name. other
        // must not be null, because getClass is called on it.
        if (!(WikiContent.class.equals(other.getClass()))) {
            return WikiContent.class.getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        // An unset field sorts before a set one, since false compares below true. For example,
        // null content against "a" gives a negative result.
        lastComparison = Boolean.valueOf(isSetContent()).compareTo(other.isSetContent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContent()) {
            // Both are set here, so the strings are compared by their natural order.
            lastComparison = TBaseHelper.compareTo(this.content, other.content);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExtra()).compareTo(other.isSetExtra());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtra()) {
            lastComparison = TBaseHelper.compareTo(this.extra, other.extra);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Goes through the copy constructor, which shares the String references; Strings are
     * immutable.
     */
    public WikiContent deepCopyWikiContent() {
        return new WikiContent(this);
    }

    public _Fields fieldForIdField(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Generic accessor keyed by the field enum. A null field throws a NullPointerException when
     * the switch evaluates it.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CONTENT:
                return getContent();
            case EXTRA:
                return getExtra();
        }
        // Reached only if _Fields gains a constant that the cases above do not handle.
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case CONTENT:
                return isSetContent();
            case EXTRA:
                return isSetExtra();
        }
        throw new IllegalStateException();
    }

    /**
     * A null value unsets the field, and a value that is not a String fails with a
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CONTENT:
                if (value == null) {
                    unsetContent();
                } else {
                    setContent((String)value);
                }
                break;
            case EXTRA:
                if (value == null) {
                    unsetExtra();
                } else {
                    setExtra((String)value);
                }
                break;
        }
    }

    /**
     * Each field matches when both sides are unset or both are set to equal strings. A set field
     * against an unset one makes the structs unequal.
     */
    public boolean equals(WikiContent that) {
        if (that == null) {
            return false;
        }
        boolean this_present_content = this.isSetContent();
        boolean that_present_content = that.isSetContent();
        if (this_present_content || that_present_content) {
            if (!(this_present_content && that_present_content))
            return false;
            if (!(this.content.equals(that.content)))
            return false;
        }
        boolean this_present_extra = this.isSetExtra();
        boolean that_present_extra = that.isSetExtra();
        if (this_present_extra || that_present_extra) {
            if (!(this_present_extra && that_present_extra))
            return false;
            if (!(this.extra.equals(that.extra)))
            return false;
        }
        return true;
    }

    /**
     * Copies only the set fields, so null fields stay null. other must not be null.
     */
    public WikiContent(WikiContent other) {
        if (other.isSetContent()) {
            this.content = other.content;
        }
        if (other.isSetExtra()) {
            this.extra = other.extra;
        }
    }

    static {
        // These two registrations let read and write serve both standard and tuple protocols.
        WikiContent.schemes.put(StandardScheme.class, new WikiContentStandardSchemeFactory());
        WikiContent.schemes.put(TupleScheme.class, new WikiContentTupleSchemeFactory());
        optionals = new _Fields[]{ _Fields.EXTRA };
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement byte 1 marks content as required and 2 marks extra as optional, and 11 is
        // the string value type.
        tmpMap.put(_Fields.CONTENT, new FieldMetaData("content", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(WikiContent.class, WikiContent.metaDataMap);
    }

    /**
     * Maps each field to its Thrift id and name, for use in lookups by id or by name.
     */
    public enum _Fields implements TFieldIdEnum {

        CONTENT((short)1, "content"),
        EXTRA((short)2, "extra");

        /**
         * Filled in the enum's static block, after all constants exist. findByName returns null
         * for a name that is not present.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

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
         * Returns null for an unknown id, and findByThriftIdOrThrow turns that null into an
         * IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CONTENT;
                case 2:
                    return EXTRA;
            }
            return null;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        static {
            // Keys are the wire names, so findByName("extra") returns EXTRA.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    /**
     * Tagged encoding, where every field carries its id and type, so fields may arrive in any
     * order.
     */
    private static class WikiContentStandardScheme extends StandardScheme<WikiContent> {
        @Override
        public void read(TProtocol iprot, WikiContent struct) throws TException {
            iprot.readStructBegin();
            // Loops until the stop marker, type 0. An unknown id, or a known id with a type other
            // than string, is skipped so the rest of the struct still decodes.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.content = iprot.readString();
                            struct.setContentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.extra = iprot.readString();
                            struct.setExtraIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Checked only after every field is read, so a missing content fails the whole read
            // even if extra arrived.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, WikiContent struct) throws TException {
            // Validating first means a struct without content throws before anything reaches the
            // output.
            struct.validate();
            oprot.writeStructBegin(WikiContent.STRUCT_DESC);
            if (struct.content != null) {
                oprot.writeFieldBegin(WikiContent.CONTENT_FIELD_DESC);
                oprot.writeString(struct.content);
                oprot.writeFieldEnd();
            }
            if (struct.extra != null) {
                if (struct.isSetExtra()) {
                    oprot.writeFieldBegin(WikiContent.EXTRA_FIELD_DESC);
                    oprot.writeString(struct.extra);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker ends the field list and is what the reader's loop waits for.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class WikiContentStandardSchemeFactory implements SchemeFactory {
        @Override
        public WikiContentStandardScheme getScheme() {
            return new WikiContentStandardScheme();
        }
    }

    /**
     * Compact encoding without field ids or types, so both sides must agree on the exact order:
     * content, presence bits, then extra.
     */
    private static class WikiContentTupleScheme extends TupleScheme<WikiContent> {
        @Override
        public void write(TProtocol prot, WikiContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // content is written first and without a presence bit, because it is required.
            oprot.writeString(struct.content);
            java.util.BitSet optionals = new java.util.BitSet();
            if (struct.isSetExtra()) {
                optionals.set(0);
            }
            // Writes a single bit, where bit 0 tells the reader whether extra follows.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetExtra()) {
                oprot.writeString(struct.extra);
            }
        }

        @Override
        public void read(TProtocol prot, WikiContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads in exactly the order that write used; reading the bit set before content would
            // misalign the stream.
            struct.content = iprot.readString();
            struct.setContentIsSet(true);
            java.util.BitSet incoming = iprot.readBitSet(1);
            // extra is read only when bit 0 is set; otherwise it stays unset.
            if (incoming.get(0)) {
                struct.extra = iprot.readString();
                struct.setExtraIsSet(true);
            }
        }
    }

    private static class WikiContentTupleSchemeFactory implements SchemeFactory {
        @Override
        public WikiContentTupleScheme getScheme() {
            return new WikiContentTupleScheme();
        }
    }
}
