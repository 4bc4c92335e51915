/*
 * Holds one message text as a Thrift struct whose single field, id 1, is a required string.
 * Callers fill it through the constructor, setText or setFieldValue. read and write pass through
 * the schemes map, which picks the standard or the tuple codec by the protocol's scheme class.
 * Java serialization reuses that path with the compact protocol. The standard codec validates on
 * both read and write, so a null text can neither be written nor accepted from the wire, and
 * equality, hashing and ordering all treat a null text as the unset state.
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
import java.util.Iterator;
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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class WBMessageContent implements TBase<WBMessageContent, WBMessageContent._Fields>, Serializable, Cloneable, Comparable<WBMessageContent> {
    /**
     * Filled once in the static block below; read and write look up the entry with
     * protocol.getScheme() and ask its factory for a fresh codec on each call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    private static final TStruct STRUCT_DESC = new TStruct("WBMessageContent");
    /**
     * Header written before the text: type 11 is the Thrift string type, and 1 is the id the
     * standard reader matches on.
     */
    private static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short) 1);
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset; isSetText, equals, hashCode and compareTo all rely on that, and validate
     * rejects null.
     */
    public String text;

    public enum _Fields implements TFieldIdEnum {
        TEXT((short) 1, "text");
        
        /**
         * Filled from every constant in the static block below so findByName can map a wire name
         * to its constant, e.g. "text" gives TEXT, while unknown names give null.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields _fields = (_Fields) it.next();
                byName.put(_fields.getFieldName(), _fields);
            }
        }

        _Fields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        public static _Fields findByName(String str) {
            return byName.get(str);
        }

        /**
         * Only id 1 is known; any other id, e.g. 2, returns null, so findByThriftIdOrThrow throws
         * for it.
         */
        public static _Fields findByThriftId(int i) {
            if (i != 1) {
                return null;
            }
            return TEXT;
        }

        public static _Fields findByThriftIdOrThrow(int i) {
            _Fields findByThriftId = findByThriftId(i);
            if (findByThriftId != null) {
                return findByThriftId;
            }
            throw new IllegalArgumentException("Field " + i + " doesn't exist!");
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    static {
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        hashMap.put(StandardScheme.class, new WBMessageContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new WBMessageContentTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(_Fields.class);
        // Requirement byte 1 marks the field as required and value type 11 marks it as a string,
        // matching the check in validate.
        enumMap.put(_Fields.TEXT, new FieldMetaData("text", (byte) 1, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the metadata with FieldMetaData so getStructMetaDataMap can return it for this
        // class.
        FieldMetaData.addStructMetaDataMap(WBMessageContent.class, metaDataMap);
    }

    public WBMessageContent() {
    }

    /**
     * Java deserialization decodes the compact-protocol bytes that writeObject produced; a
     * TException is wrapped in IOException because the serialization hooks may only throw that.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public void clear() {
        this.text = null;
    }

    @Override // org.apache.thrift.TBase, java.lang.Comparable
    public int compareTo(WBMessageContent wBMessageContent) {
        // An object of another class, such as a subclass, is ordered by class name instead of by
        // content.
        if (!WBMessageContent.class.equals(wBMessageContent.getClass())) {
            return WBMessageContent.class.getName().compareTo(wBMessageContent.getClass().getName());
        }
        // Unset sorts first: if this text is null and the other is set, false.compareTo(true)
        // gives -1.
        int compareTo = Boolean.valueOf(isSetText()).compareTo(Boolean.valueOf(wBMessageContent.isSetText()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Reached only when both are set or both are unset; two unset values compare as 0,
        // otherwise the strings compare lexicographically.
        if (!isSetText() || (compareTo = TBaseHelper.compareTo(this.text, wBMessageContent.text)) == 0) {
            return 0;
        }
        return compareTo;
    }

    public WBMessageContent deepCopy() {
        return new WBMessageContent(this);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof WBMessageContent) {
            return equals((WBMessageContent) obj);
        }
        return false;
    }

    public boolean equals(WBMessageContent wBMessageContent) {
        if (wBMessageContent == null) {
            return false;
        }
        boolean isSetText = isSetText();
        boolean isSetText2 = wBMessageContent.isSetText();
        // If exactly one side is set they differ, and if both are set the strings decide; two
        // unset values fall through as equal.
        if (isSetText || isSetText2) {
            return isSetText && isSetText2 && this.text.equals(wBMessageContent.text);
        }
        return true;
    }

    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    public String getText() {
        return this.text;
    }

    @Override // org.apache.thrift.TBase
    public Object getFieldValue(_Fields _fields) {
        switch (_fields) {
            case TEXT:
                return getText();
            default:
                throw new IllegalStateException();
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the set flag plus the text only when it is set, so objects that
        // equals(WBMessageContent) calls equal get equal hashes.
        ArrayList arrayList = new ArrayList();
        boolean isSetText = isSetText();
        arrayList.add(Boolean.valueOf(isSetText));
        if (isSetText) {
            arrayList.add(this.text);
        }
        return arrayList.hashCode();
    }

    public boolean isSet(_Fields _fields) {
        if (_fields == null) {
            throw new IllegalArgumentException();
        }
        switch (_fields) {
            case TEXT:
                return isSetText();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSetText() {
        return this.text != null;
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol messageProtocol) throws TException {
        // Delegates to the codec for the protocol's scheme; with a tuple protocol the tuple codec
        // reads a bare string.
        schemes.get(messageProtocol.getScheme()).getScheme().read(messageProtocol, this);
    }

    public WBMessageContent setText(String str) {
        this.text = str;
        return this;
    }

    /**
     * Passing true does nothing, since being set just means text is non-null; the readers call it
     * right after assigning text.
     */
    public void setTextIsSet(boolean z) {
        if (!z) {
            this.text = null;
        }
    }

    @Override // org.apache.thrift.TBase
    public void setFieldValue(_Fields _fields, Object obj) {
        switch (_fields) {
            case TEXT:
                // A null value goes through unsetText instead of setText, though both leave text
                // null.
                if (obj == null) {
                    unsetText();
                } else {
                    setText((String) obj);
                }
                break;
            default:
                break;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("WBMessageContent(");
        sb.append("text:");
        String str = this.text;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    public void unsetText() {
        this.text = null;
    }

    /**
     * Called by the standard codec after reading and before writing, so a struct without text
     * fails with a TProtocolException that includes the toString output.
     */
    public void validate() throws TException {
        if (this.text != null) {
            return;
        }
        throw new TProtocolException("Required field 'text' was not present! Struct: " + toString());
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol messageProtocol) throws TException {
        schemes.get(messageProtocol.getScheme()).getScheme().write(messageProtocol, this);
    }

    /**
     * Strings are immutable, so sharing the reference gives an independent copy; an unset source
     * leaves text null.
     */
    public WBMessageContent(WBMessageContent wBMessageContent) {
        this();
        if (wBMessageContent.isSetText()) {
            this.text = wBMessageContent.text;
        }
    }

    public WBMessageContent(String str) {
        this();
        this.text = str;
    }

    private static class WBMessageContentStandardSchemeFactory implements SchemeFactory {
        private WBMessageContentStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public WBMessageContentStandardScheme getScheme() {
            return new WBMessageContentStandardScheme();
        }
    }

    private static class WBMessageContentStandardScheme extends StandardScheme<WBMessageContent> {
        private WBMessageContentStandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol messageProtocol, WBMessageContent wBMessageContent) throws TException {
            messageProtocol.readStructBegin();
            // Reads field headers until the stop marker of type 0; id 1 with string type fills
            // text, and any other id or a type mismatch is skipped with TProtocolUtil.skip so the
            // stream stays aligned.
            while (true) {
                TField readFieldBegin = messageProtocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b != 0) {
                    if (readFieldBegin.id != 1) {
                        TProtocolUtil.skip(messageProtocol, b);
                    } else if (b == 11) {
                        wBMessageContent.text = messageProtocol.readString();
                        wBMessageContent.setTextIsSet(true);
                    } else {
                        TProtocolUtil.skip(messageProtocol, b);
                    }
                    messageProtocol.readFieldEnd();
                } else {
                    messageProtocol.readStructEnd();
                    // Validation runs only after the whole struct is consumed, so a stream with no
                    // id 1 string field throws here.
                    wBMessageContent.validate();
                    return;
                }
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol messageProtocol, WBMessageContent wBMessageContent) throws TException {
            // Validating first means a null text throws before any bytes are written, so the null
            // check below always passes.
            wBMessageContent.validate();
            messageProtocol.writeStructBegin(WBMessageContent.STRUCT_DESC);
            if (wBMessageContent.text != null) {
                messageProtocol.writeFieldBegin(WBMessageContent.TEXT_FIELD_DESC);
                messageProtocol.writeString(wBMessageContent.text);
                messageProtocol.writeFieldEnd();
            }
            messageProtocol.writeFieldStop();
            messageProtocol.writeStructEnd();
        }
    }

    private static class WBMessageContentTupleSchemeFactory implements SchemeFactory {
        private WBMessageContentTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public WBMessageContentTupleScheme getScheme() {
            return new WBMessageContentTupleScheme();
        }
    }

    private static class WBMessageContentTupleScheme extends TupleScheme<WBMessageContent> {
        private WBMessageContentTupleScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol messageProtocol, WBMessageContent wBMessageContent) throws TException {
            // The tuple form has no field headers or stop marker; the string is read straight from
            // the stream, so it must be the first and only value the writer put there.
            wBMessageContent.text = ((TTupleProtocol) messageProtocol).readString();
            wBMessageContent.setTextIsSet(true);
        }

        /**
         * Writes the text as a bare string with no header, the exact counterpart of the tuple read
         * above.
         */
        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol messageProtocol, WBMessageContent wBMessageContent) throws TException {
            ((TTupleProtocol) messageProtocol).writeString(wBMessageContent.text);
        }
    }
}
