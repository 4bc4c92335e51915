/*
 * Holds a text message body made of one required content string and four optional parts: a title,
 * a detail type byte, a detail content string and a detail auth byte. It moves this body through
 * Thrift protocols. read and write look up a scheme factory by the protocol's scheme class, which
 * sends field-tagged protocols to the standard scheme and the tuple protocol to the compact tuple
 * scheme. The standard scheme calls validate before writing and after reading, and validate
 * rejects a struct without content. String fields count as set when non-null and byte fields by
 * bits in __isset_bitfield. equals, hashCode, compareTo and toString all go by those presence
 * checks.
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

public class APITextContent implements TBase<APITextContent, APITextContent._Fields>, Serializable, Cloneable, Comparable<APITextContent> {
    /**
     * Each descriptor pairs a name with its Thrift type code (11 for string, 3 for byte) and its
     * field id. The standard scheme writes fields in id order 1 to 5, not in the order they are
     * declared here.
     */
    private static final TField CONTENT_FIELD_DESC = new TField("content", (byte) 11, (short) 2);
    private static final TField DETAIL_AUTH_FIELD_DESC = new TField("detailAuth", (byte) 3, (short) 5);
    private static final TField DETAIL_CONTENT_FIELD_DESC = new TField("detailContent", (byte) 11, (short) 4);
    private static final TField DETAIL_TYPE_FIELD_DESC = new TField("detailType", (byte) 3, (short) 3);
    /**
     * Bit positions in __isset_bitfield. The accessors below pass the literals 0 and 1, so these
     * values must stay in step with them.
     */
    private static final int __DETAILAUTH_ISSET_ID = 1;
    private static final int __DETAILTYPE_ISSET_ID = 0;
    private static final TStruct STRUCT_DESC = new TStruct("APITextContent");
    private static final TField TITLE_FIELD_DESC = new TField("title", (byte) 11, (short) 1);
    /**
     * Maps a scheme class to its factory. It is filled in the static block at the end and
     * consulted by read and write to choose the encoding.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * The four fields that may be absent; content is left out because it is required.
     */
    private static final _Fields[] optionals = new _Fields[]{_Fields.TITLE, _Fields.DETAIL_TYPE, _Fields.DETAIL_CONTENT, _Fields.DETAIL_AUTH};
    /**
     * Gives each field's name, requirement and type. It is built once in the static block and
     * exposed read-only.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    // bit 0: detailType is set, bit 1: detailAuth is set
    private byte __isset_bitfield = 0;
    /**
     * Required field; null means unset, and validate rejects a struct that holds null here.
     */
    public String content;
    /**
     * For the byte fields a value of 0 is not the same as unset; presence lives only in the
     * bitfield.
     */
    public byte detailAuth;
    public String detailContent;
    public byte detailType;
    public String title;

    /**
     * Names each field with its Thrift id, so generic code can get, set and test fields without
     * knowing this class.
     */
    public enum _Fields implements TFieldIdEnum {
        TITLE((short) 1, "title"),
        CONTENT((short) 2, "content"),
        DETAIL_TYPE((short) 3, "detailType"),
        DETAIL_CONTENT((short) 4, "detailContent"),
        DETAIL_AUTH((short) 5, "detailAuth");
        
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Indexes every constant by its wire name so findByName is a single map lookup; an
            // unknown name gives null.
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields fields = (_Fields) it.next();
                byName.put(fields.getFieldName(), fields);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        /**
         * Maps ids 1 to 5 to their constants; any other id, such as 0 or 6, gives null rather than
         * throwing.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return TITLE;
            }
            if (fieldId == 2) {
                return CONTENT;
            }
            if (fieldId == 3) {
                return DETAIL_TYPE;
            }
            if (fieldId == 4) {
                return DETAIL_CONTENT;
            }
            if (fieldId != 5) {
                return null;
            }
            return DETAIL_AUTH;
        }

        /**
         * Same lookup, but an unknown id becomes an IllegalArgumentException that names the id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields findByThriftId = findByThriftId(fieldId);
            if (findByThriftId != null) {
                return findByThriftId;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public String getFieldName() {
            return this._fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    private static class APITextContentStandardScheme extends StandardScheme<APITextContent> {
        private APITextContentStandardScheme() {
        }

        @Override
        public void read(TProtocol protocol, APITextContent struct) throws TException {
            // Reads fields until the STOP marker (type 0) and dispatches each by id. A field whose
            // id is unknown, or whose type does not match the expected one, is skipped whole, so
            // stray fields do not abort the read.
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != (byte) 0) {
                    short fieldId = field.id;
                    if (fieldId != (short) 1) {
                        if (fieldId != (short) 2) {
                            if (fieldId != (short) 3) {
                                if (fieldId != (short) 4) {
                                    if (fieldId != (short) 5) {
                                        TProtocolUtil.skip(protocol, fieldType);
                                    } else if (fieldType == (byte) 3) {
                                        struct.detailAuth = protocol.readByte();
                                        struct.setDetailAuthIsSet(true);
                                    } else {
                                        TProtocolUtil.skip(protocol, fieldType);
                                    }
                                } else if (fieldType == (byte) 11) {
                                    struct.detailContent = protocol.readString();
                                    struct.setDetailContentIsSet(true);
                                } else {
                                    TProtocolUtil.skip(protocol, fieldType);
                                }
                            } else if (fieldType == (byte) 3) {
                                struct.detailType = protocol.readByte();
                                struct.setDetailTypeIsSet(true);
                            } else {
                                TProtocolUtil.skip(protocol, fieldType);
                            }
                        } else if (fieldType == (byte) 11) {
                            struct.content = protocol.readString();
                            struct.setContentIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, fieldType);
                        }
                    } else if (fieldType == (byte) 11) {
                        struct.title = protocol.readString();
                        struct.setTitleIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    // Presence is checked only after the STOP marker, so a stream that never sent
                    // field 2 fails here with a TProtocolException.
                    struct.validate();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol protocol, APITextContent struct) throws TException {
            // Validation runs before anything is written, so a struct without content fails
            // without emitting a partial struct.
            struct.validate();
            protocol.writeStructBegin(APITextContent.STRUCT_DESC);
            // Optional strings are written only when present, so an unset title or detailContent
            // produces no field header at all. Content needs no isSet test because validate has
            // already ensured it is non-null.
            if (struct.title != null && struct.isSetTitle()) {
                protocol.writeFieldBegin(APITextContent.TITLE_FIELD_DESC);
                protocol.writeString(struct.title);
                protocol.writeFieldEnd();
            }
            if (struct.content != null) {
                protocol.writeFieldBegin(APITextContent.CONTENT_FIELD_DESC);
                protocol.writeString(struct.content);
                protocol.writeFieldEnd();
            }
            // Byte fields depend on their bit, not their value: a detailType of 0 that was set is
            // still written, and an unset one is not.
            if (struct.isSetDetailType()) {
                protocol.writeFieldBegin(APITextContent.DETAIL_TYPE_FIELD_DESC);
                protocol.writeByte(struct.detailType);
                protocol.writeFieldEnd();
            }
            if (struct.detailContent != null && struct.isSetDetailContent()) {
                protocol.writeFieldBegin(APITextContent.DETAIL_CONTENT_FIELD_DESC);
                protocol.writeString(struct.detailContent);
                protocol.writeFieldEnd();
            }
            if (struct.isSetDetailAuth()) {
                protocol.writeFieldBegin(APITextContent.DETAIL_AUTH_FIELD_DESC);
                protocol.writeByte(struct.detailAuth);
                protocol.writeFieldEnd();
            }
            // The STOP marker ends the struct; the reader's loop depends on it to know when to
            // stop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    private static class APITextContentStandardSchemeFactory implements SchemeFactory {
        private APITextContentStandardSchemeFactory() {
        }

        @Override
        public APITextContentStandardScheme getScheme() {
            // A new scheme object is made for each call.
            return new APITextContentStandardScheme();
        }
    }

    /**
     * A compact encoding without field headers: content comes first, then a 4-bit mask of which
     * optional fields follow, then those values in mask order. Nothing in the stream names the
     * fields, so reader and writer must agree on this layout exactly.
     */
    private static class APITextContentTupleScheme extends TupleScheme<APITextContent> {
        private APITextContentTupleScheme() {
        }

        @Override
        public void read(TProtocol protocol, APITextContent struct) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Content is read unconditionally because the writer always puts it first, with no
            // presence flag.
            struct.content = tupleProtocol.readString();
            struct.setContentIsSet(true);
            // Bit 0 is title, bit 1 detailType, bit 2 detailContent and bit 3 detailAuth, the same
            // order the writer uses.
            BitSet b = tupleProtocol.readBitSet(4);
            if (b.get(0)) {
                struct.title = tupleProtocol.readString();
                struct.setTitleIsSet(true);
            }
            if (b.get(1)) {
                struct.detailType = tupleProtocol.readByte();
                struct.setDetailTypeIsSet(true);
            }
            if (b.get(2)) {
                struct.detailContent = tupleProtocol.readString();
                struct.setDetailContentIsSet(true);
            }
            if (b.get(3)) {
                struct.detailAuth = tupleProtocol.readByte();
                struct.setDetailAuthIsSet(true);
            }
        }

        @Override
        public void write(TProtocol protocol, APITextContent struct) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            tupleProtocol.writeString(struct.content);
            // Example: with title and detailAuth set, bits 0 and 3 are on, and the stream carries
            // content, the mask, the title string, then the detailAuth byte.
            BitSet bitSet = new BitSet();
            if (struct.isSetTitle()) {
                bitSet.set(0);
            }
            if (struct.isSetDetailType()) {
                bitSet.set(1);
            }
            if (struct.isSetDetailContent()) {
                bitSet.set(2);
            }
            if (struct.isSetDetailAuth()) {
                bitSet.set(3);
            }
            tupleProtocol.writeBitSet(bitSet, 4);
            if (struct.isSetTitle()) {
                tupleProtocol.writeString(struct.title);
            }
            if (struct.isSetDetailType()) {
                tupleProtocol.writeByte(struct.detailType);
            }
            if (struct.isSetDetailContent()) {
                tupleProtocol.writeString(struct.detailContent);
            }
            if (struct.isSetDetailAuth()) {
                tupleProtocol.writeByte(struct.detailAuth);
            }
        }
    }

    private static class APITextContentTupleSchemeFactory implements SchemeFactory {
        private APITextContentTupleSchemeFactory() {
        }

        @Override
        public APITextContentTupleScheme getScheme() {
            return new APITextContentTupleScheme();
        }
    }

    /**
     * Every field starts unset, so validate fails until content is assigned.
     */
    public APITextContent() {
    }

    /**
     * Copies the presence bits first so the byte fields' set state matches the source. Strings are
     * shared references, which is enough because String is immutable. Byte values are copied even
     * when unset.
     */
    public APITextContent(APITextContent other) {
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetTitle()) {
            this.title = other.title;
        }
        if (other.isSetContent()) {
            this.content = other.content;
        }
        this.detailType = other.detailType;
        if (other.isSetDetailContent()) {
            this.detailContent = other.detailContent;
        }
        this.detailAuth = other.detailAuth;
    }

    /**
     * Builds a struct holding only the required field; the optional ones start unset.
     */
    public APITextContent(String content) {
        this();
        this.content = content;
    }

    /**
     * Java deserialization decodes the object from the stream with Thrift's compact protocol
     * instead of default field serialization. The presence bits are cleared first so that only
     * bits read from the stream end up set. A Thrift failure is wrapped as an IOException.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirrors readObject. Writing goes through the standard scheme, so a struct without content
     * fails with an IOException that wraps the validation error.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns every field to unset; the byte fields are also zeroed, so their getters then return
     * 0.
     */
    public void clear() {
        this.title = null;
        this.content = null;
        setDetailTypeIsSet(false);
        this.detailType = (byte) 0;
        this.detailContent = null;
        setDetailAuthIsSet(false);
        this.detailAuth = (byte) 0;
    }

    /**
     * Orders the two structs field by field in id order. For each field presence is compared
     * first, and because false sorts before true, a struct missing a field sorts before one that
     * has it. Values are compared only when both sides have the field. Example: if this has no
     * title and the other has one, the first step gives -1 and no later field is examined.
     */
    @Override
    public int compareTo(APITextContent other) {
        // An object of a different runtime class is ordered by comparing class names.
        if (!APITextContent.class.equals(other.getClass())) {
            return APITextContent.class.getName().compareTo(other.getClass().getName());
        }
        int compareTo = Boolean.valueOf(isSetTitle()).compareTo(Boolean.valueOf(other.isSetTitle()));
        if (compareTo != 0) {
            return compareTo;
        }
        int lastComparison;
        if (isSetTitle()) {
            lastComparison = TBaseHelper.compareTo(this.title, other.title);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        compareTo = Boolean.valueOf(isSetContent()).compareTo(Boolean.valueOf(other.isSetContent()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetContent()) {
            lastComparison = TBaseHelper.compareTo(this.content, other.content);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        compareTo = Boolean.valueOf(isSetDetailType()).compareTo(Boolean.valueOf(other.isSetDetailType()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetDetailType()) {
            lastComparison = TBaseHelper.compareTo(this.detailType, other.detailType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        compareTo = Boolean.valueOf(isSetDetailContent()).compareTo(Boolean.valueOf(other.isSetDetailContent()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetDetailContent()) {
            lastComparison = TBaseHelper.compareTo(this.detailContent, other.detailContent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        compareTo = Boolean.valueOf(isSetDetailAuth()).compareTo(Boolean.valueOf(other.isSetDetailAuth()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetDetailAuth()) {
            lastComparison = TBaseHelper.compareTo(this.detailAuth, other.detailAuth);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Produces the same result as the copy constructor.
     */
    public TBase deepCopy() {
        return typedDeepCopy();
    }

    public APITextContent typedDeepCopy() {
        return new APITextContent(this);
    }

    /**
     * Two structs are equal when each field is either unset in both, or set in both with equal
     * values. A field set in only one of them makes them unequal. The string equals calls run only
     * when both sides are set, which for strings means non-null, so they never see null.
     */
    public boolean equals(APITextContent other) {
        if (other == null) {
            return false;
        }
        boolean isSetTitle = isSetTitle();
        boolean isSetTitle2 = other.isSetTitle();
        if ((isSetTitle || isSetTitle2) && !(isSetTitle && isSetTitle2 && this.title.equals(other.title))) {
            return false;
        }
        isSetTitle = isSetContent();
        isSetTitle2 = other.isSetContent();
        if ((isSetTitle || isSetTitle2) && !(isSetTitle && isSetTitle2 && this.content.equals(other.content))) {
            return false;
        }
        isSetTitle = isSetDetailType();
        isSetTitle2 = other.isSetDetailType();
        if ((isSetTitle || isSetTitle2) && !(isSetTitle && isSetTitle2 && this.detailType == other.detailType)) {
            return false;
        }
        isSetTitle = isSetDetailContent();
        isSetTitle2 = other.isSetDetailContent();
        if ((isSetTitle || isSetTitle2) && !(isSetTitle && isSetTitle2 && this.detailContent.equals(other.detailContent))) {
            return false;
        }
        isSetTitle = isSetDetailAuth();
        isSetTitle2 = other.isSetDetailAuth();
        return (!isSetTitle && !isSetTitle2) || (isSetTitle && isSetTitle2 && this.detailAuth == other.detailAuth);
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates to the typed version for any APITextContent, including subclasses; null and
        // other types are unequal.
        return obj == null ? false : obj instanceof APITextContent ? equals((APITextContent) obj) : false;
    }

    /**
     * Unknown ids give null.
     */
    public _Fields typedFieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public _Fields fieldForId(int fieldId) {
        return typedFieldForId(fieldId);
    }

    /**
     * Byte values come back boxed, and string values may be null when unset. A null argument fails
     * at the switch.
     */
    public Object getFieldValue(_Fields _fields) {
        switch (_fields) {
            case TITLE:
                return getTitle();
            case CONTENT:
                return getContent();
            case DETAIL_TYPE:
                return Byte.valueOf(getDetailType());
            case DETAIL_CONTENT:
                return getDetailContent();
            case DETAIL_AUTH:
                return Byte.valueOf(getDetailAuth());
            default:
                throw new IllegalStateException();
        }
    }

    public String getContent() {
        return this.content;
    }

    public byte getDetailAuth() {
        return this.detailAuth;
    }

    public String getDetailContent() {
        return this.detailContent;
    }

    public byte getDetailType() {
        return this.detailType;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Hashes the same presence flags and values that equals compares, in the same order, so
        // equal structs get equal hashes. An unset field adds only its false flag.
        List arrayList = new ArrayList();
        boolean isSetTitle = isSetTitle();
        arrayList.add(Boolean.valueOf(isSetTitle));
        if (isSetTitle) {
            arrayList.add(this.title);
        }
        isSetTitle = isSetContent();
        arrayList.add(Boolean.valueOf(isSetTitle));
        if (isSetTitle) {
            arrayList.add(this.content);
        }
        isSetTitle = isSetDetailType();
        arrayList.add(Boolean.valueOf(isSetTitle));
        if (isSetTitle) {
            arrayList.add(Byte.valueOf(this.detailType));
        }
        isSetTitle = isSetDetailContent();
        arrayList.add(Boolean.valueOf(isSetTitle));
        if (isSetTitle) {
            arrayList.add(this.detailContent);
        }
        isSetTitle = isSetDetailAuth();
        arrayList.add(Boolean.valueOf(isSetTitle));
        if (isSetTitle) {
            arrayList.add(Byte.valueOf(this.detailAuth));
        }
        return arrayList.hashCode();
    }

    public boolean isSet(_Fields _fields) {
        // A null argument is rejected with IllegalArgumentException before the switch is reached.
        if (_fields == null) {
            throw new IllegalArgumentException();
        }
        switch (_fields) {
            case TITLE:
                return isSetTitle();
            case CONTENT:
                return isSetContent();
            case DETAIL_TYPE:
                return isSetDetailType();
            case DETAIL_CONTENT:
                return isSetDetailContent();
            case DETAIL_AUTH:
                return isSetDetailAuth();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSetContent() {
        return this.content != null;
    }

    /**
     * Byte fields track presence in __isset_bitfield: bit 1 for this one and bit 0 for detailType.
     */
    public boolean isSetDetailAuth() {
        return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public boolean isSetDetailContent() {
        return this.detailContent != null;
    }

    public boolean isSetDetailType() {
        return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public boolean isSetTitle() {
        return this.title != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Picks the factory registered for the protocol's scheme class in the static block, then
        // reads through a fresh scheme object.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Setting null here is the same as unsetting, because presence for this field is the null
     * test.
     */
    public APITextContent setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Passing true does nothing; a string field becomes set only when a value is assigned.
     */
    public void setContentIsSet(boolean value) {
        if (!value) {
            this.content = null;
        }
    }

    /**
     * This setter also marks the field present, so even a value of 0 will be written.
     */
    public APITextContent setDetailAuth(byte detailAuth) {
        this.detailAuth = detailAuth;
        setDetailAuthIsSet(true);
        return this;
    }

    public void setDetailAuthIsSet(boolean value) {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public APITextContent setDetailContent(String detailContent) {
        this.detailContent = detailContent;
        return this;
    }

    public void setDetailContentIsSet(boolean value) {
        if (!value) {
            this.detailContent = null;
        }
    }

    public APITextContent setDetailType(byte detailType) {
        this.detailType = detailType;
        setDetailTypeIsSet(true);
        return this;
    }

    public void setDetailTypeIsSet(boolean value) {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * A null value unsets the field. Otherwise the value must be a String or Byte matching the
     * field, or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields _fields, Object obj) {
        switch (_fields) {
            case TITLE:
                if (obj == null) {
                    unsetTitle();
                    return;
                } else {
                    setTitle((String) obj);
                    return;
                }
            case CONTENT:
                if (obj == null) {
                    unsetContent();
                    return;
                } else {
                    setContent((String) obj);
                    return;
                }
            case DETAIL_TYPE:
                if (obj == null) {
                    unsetDetailType();
                    return;
                } else {
                    setDetailType(((Byte) obj).byteValue());
                    return;
                }
            case DETAIL_CONTENT:
                if (obj == null) {
                    unsetDetailContent();
                    return;
                } else {
                    setDetailContent((String) obj);
                    return;
                }
            case DETAIL_AUTH:
                if (obj == null) {
                    unsetDetailAuth();
                    return;
                } else {
                    setDetailAuth(((Byte) obj).byteValue());
                    return;
                }
            default:
                return;
        }
    }

    public APITextContent setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setTitleIsSet(boolean value) {
        if (!value) {
            this.title = null;
        }
    }

    @Override
    public String toString() {
        // Lists title only if set, content always (printed as null if missing), and the other
        // optional fields only if set. Example: content "hi" with detailType 1 gives
        // APITextContent(content:hi, detailType:1).
        StringBuilder stringBuilder = new StringBuilder("APITextContent(");
        // null once a field has been written, so the next one gets a separator
        Object obj = 1;
        if (isSetTitle()) {
            stringBuilder.append("title:");
            if (this.title == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.title);
            }
            obj = null;
        }
        if (obj == null) {
            stringBuilder.append(", ");
        }
        stringBuilder.append("content:");
        if (this.content == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.content);
        }
        if (isSetDetailType()) {
            stringBuilder.append(", ");
            stringBuilder.append("detailType:");
            stringBuilder.append(this.detailType);
        }
        if (isSetDetailContent()) {
            stringBuilder.append(", ");
            stringBuilder.append("detailContent:");
            if (this.detailContent == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.detailContent);
            }
        }
        if (isSetDetailAuth()) {
            stringBuilder.append(", ");
            stringBuilder.append("detailAuth:");
            stringBuilder.append(this.detailAuth);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public void unsetContent() {
        this.content = null;
    }

    public void unsetDetailAuth() {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public void unsetDetailContent() {
        this.detailContent = null;
    }

    public void unsetDetailType() {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public void unsetTitle() {
        this.title = null;
    }

    public void validate() throws TException {
        // Content is the only required field, so this is the only check; the message includes
        // toString so the failing struct can be seen.
        if (this.content == null) {
            throw new TProtocolException("Required field 'content' was not present! Struct: " + toString());
        }
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Uses the same scheme lookup as read, keyed by the protocol's scheme class.
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    static {
        // Registers both encodings, then builds the metadata map. Requirement code 1 marks content
        // as required and 2 marks the rest optional; type codes 11 and 3 are string and byte. The
        // map is also registered with FieldMetaData so generic Thrift code can look up this
        // struct's fields.
        schemes.put(StandardScheme.class, new APITextContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new APITextContentTupleSchemeFactory());
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.TITLE, new FieldMetaData("title", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.CONTENT, new FieldMetaData("content", (byte) 1, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.DETAIL_TYPE, new FieldMetaData("detailType", (byte) 2, new FieldValueMetaData((byte) 3)));
        enumMap.put(_Fields.DETAIL_CONTENT, new FieldMetaData("detailContent", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.DETAIL_AUTH, new FieldMetaData("detailAuth", (byte) 2, new FieldValueMetaData((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(APITextContent.class, metaDataMap);
    }
}
