/*
 * Models a Thrift struct that declares no fields, so an instance holds no state and all instances
 * of the class behave alike. Serialization is routed through the schemes map: the standard codec
 * frames an empty struct on write and discards any fields on read, while the tuple codec reads and
 * writes nothing at all. Java serialization hooks reuse the same path through the compact
 * protocol. Any two instances compare equal, hash alike and order as 0.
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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class WikiAlertContent implements TBase<WikiAlertContent, WikiAlertContent._Fields>, Serializable, Cloneable, Comparable<WikiAlertContent> {
    /**
     * Keyed by scheme class and filled in the static block; read and write fetch the factory for
     * protocol.getScheme() and use a new codec per call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    private static final TStruct STRUCT_DESC = new TStruct("WikiAlertContent");
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * With no constants the name table stays empty, every lookup by name or id returns null, and
     * findByThriftIdOrThrow throws IllegalArgumentException for any id.
     */
    public enum _Fields implements TFieldIdEnum {
        ;
        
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

        public static _Fields findByThriftId(int i) {
            switch (i) {
                default:
                    return null;
            }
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
        hashMap.put(StandardScheme.class, new WikiAlertContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new WikiAlertContentTupleSchemeFactory());
        // The empty map is still registered so FieldMetaData.getStructMetaDataMap can find an
        // entry for this class.
        metaDataMap = Collections.unmodifiableMap(new EnumMap(_Fields.class));
        FieldMetaData.addStructMetaDataMap(WikiAlertContent.class, metaDataMap);
    }

    public WikiAlertContent() {
    }

    /**
     * Reads back the compact-protocol bytes that writeObject wrote; a TException is rethrown as
     * IOException, the only checked type the hook allows.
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
    }

    @Override // org.apache.thrift.TBase, java.lang.Comparable
    public int compareTo(WikiAlertContent wikiAlertContent) {
        // Instances of a different class, such as a subclass, are ordered by class name; within
        // this class every pair compares as 0.
        if (!WikiAlertContent.class.equals(wikiAlertContent.getClass())) {
            return WikiAlertContent.class.getName().compareTo(wikiAlertContent.getClass().getName());
        }
        return 0;
    }

    public WikiAlertContent deepCopy() {
        return new WikiAlertContent(this);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof WikiAlertContent) {
            return equals((WikiAlertContent) obj);
        }
        return false;
    }

    /**
     * Having no fields, any non-null instance counts as equal, in line with the fixed hash below.
     */
    public boolean equals(WikiAlertContent wikiAlertContent) {
        return wikiAlertContent != null;
    }

    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    /**
     * No _Fields constant exists, so only null can be passed, and the enum switch rejects it with
     * NullPointerException; no value is ever returned.
     */
    @Override // org.apache.thrift.TBase
    public Object getFieldValue(_Fields _fields) {
        switch (_fields) {
        }
        throw new IllegalStateException();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash of an empty list is 1 for every instance, matching equals.
        return new ArrayList().hashCode();
    }

    /**
     * Null is rejected with IllegalArgumentException before the switch, and no other argument
     * value exists, so this never returns.
     */
    public boolean isSet(_Fields _fields) {
        if (_fields == null) {
            throw new IllegalArgumentException();
        }
        switch (_fields) {
        }
        throw new IllegalStateException();
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol messageProtocol) throws TException {
        schemes.get(messageProtocol.getScheme()).getScheme().read(messageProtocol, this);
    }

    @Override // org.apache.thrift.TBase
    public void setFieldValue(_Fields _fields, Object obj) {
        // Only null can be passed, and the enum switch rejects it with NullPointerException; no
        // state is changed.
        switch (_fields) {
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("WikiAlertContent(");
        sb.append(")");
        return sb.toString();
    }

    /**
     * No required fields exist, so the standard codec's read and write never fail here.
     */
    public void validate() throws TException {
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol messageProtocol) throws TException {
        schemes.get(messageProtocol.getScheme()).getScheme().write(messageProtocol, this);
    }

    /**
     * No state exists to copy, so deepCopy returns a new empty instance.
     */
    public WikiAlertContent(WikiAlertContent wikiAlertContent) {
    }

    private static class WikiAlertContentStandardSchemeFactory implements SchemeFactory {
        private WikiAlertContentStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public WikiAlertContentStandardScheme getScheme() {
            return new WikiAlertContentStandardScheme();
        }
    }

    private static class WikiAlertContentStandardScheme extends StandardScheme<WikiAlertContent> {
        private WikiAlertContentStandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol messageProtocol, WikiAlertContent wikiAlertContent) throws TException {
            messageProtocol.readStructBegin();
            // Discards every field by its declared type until the stop marker, so a stream
            // carrying fields is still consumed to the struct's end and then ignored.
            while (true) {
                TField readFieldBegin = messageProtocol.readFieldBegin();
                if (readFieldBegin.type == 0) {
                    messageProtocol.readStructEnd();
                    wikiAlertContent.validate();
                    return;
                }
                short s = readFieldBegin.id;
                TProtocolUtil.skip(messageProtocol, readFieldBegin.type);
                messageProtocol.readFieldEnd();
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol messageProtocol, WikiAlertContent wikiAlertContent) throws TException {
            // Writes only the struct frame and a stop marker; validate has nothing to reject.
            wikiAlertContent.validate();
            messageProtocol.writeStructBegin(WikiAlertContent.STRUCT_DESC);
            messageProtocol.writeFieldStop();
            messageProtocol.writeStructEnd();
        }
    }

    private static class WikiAlertContentTupleSchemeFactory implements SchemeFactory {
        private WikiAlertContentTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public WikiAlertContentTupleScheme getScheme() {
            return new WikiAlertContentTupleScheme();
        }
    }

    private static class WikiAlertContentTupleScheme extends TupleScheme<WikiAlertContent> {
        private WikiAlertContentTupleScheme() {
        }

        /**
         * The tuple form of a fieldless struct is empty, so neither this read nor the write below
         * moves any bytes; the cast merely requires a TTupleProtocol.
         */
        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol messageProtocol, WikiAlertContent wikiAlertContent) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) messageProtocol;
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol messageProtocol, WikiAlertContent wikiAlertContent) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) messageProtocol;
        }
    }
}
