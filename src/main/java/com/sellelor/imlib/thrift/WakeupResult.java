/*
 * Represents a Thrift struct with no fields, so instances carry no data and every instance of the
 * class is interchangeable. read and write dispatch through the schemes map either to a standard
 * codec, which writes only an empty struct and skips any fields it reads, or to a tuple codec,
 * which reads and writes nothing. Java serialization goes through the same read and write using
 * the compact protocol. Equality, hashing and ordering treat any two instances of this class as
 * the same.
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

public class WakeupResult implements TBase<WakeupResult, WakeupResult._Fields>, Serializable, Cloneable, Comparable<WakeupResult> {
    /**
     * Maps scheme class to codec factory, filled in the static block; read and write pick the
     * entry with protocol.getScheme() and get a new codec each call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    private static final TStruct STRUCT_DESC = new TStruct("WakeupResult");
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Declares no constants, so byName stays empty, findByName and findByThriftId return null for
     * every input, and findByThriftIdOrThrow always throws IllegalArgumentException.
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
        hashMap.put(StandardScheme.class, new WakeupResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new WakeupResultTupleSchemeFactory());
        // An empty metadata map is still registered so FieldMetaData.getStructMetaDataMap can find
        // an entry for this class.
        metaDataMap = Collections.unmodifiableMap(new EnumMap(_Fields.class));
        FieldMetaData.addStructMetaDataMap(WakeupResult.class, metaDataMap);
    }

    public WakeupResult() {
    }

    /**
     * Decodes whatever writeObject emitted through the compact protocol; a TException becomes an
     * IOException to fit the serialization hook.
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
    public int compareTo(WakeupResult wakeupResult) {
        // An object of another class, such as a subclass, is ordered by class name; any two
        // instances of this class compare as 0.
        if (!WakeupResult.class.equals(wakeupResult.getClass())) {
            return WakeupResult.class.getName().compareTo(wakeupResult.getClass().getName());
        }
        return 0;
    }

    public WakeupResult deepCopy() {
        return new WakeupResult(this);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof WakeupResult) {
            return equals((WakeupResult) obj);
        }
        return false;
    }

    /**
     * With no fields to compare, any non-null instance is equal, which matches the constant hash
     * below.
     */
    public boolean equals(WakeupResult wakeupResult) {
        return wakeupResult != null;
    }

    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    /**
     * No _Fields constant exists, so the only possible argument is null, which the enum switch
     * rejects with NullPointerException; the method never returns a value.
     */
    @Override // org.apache.thrift.TBase
    public Object getFieldValue(_Fields _fields) {
        switch (_fields) {
        }
        throw new IllegalStateException();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // An empty list hashes to 1 for every instance, keeping hashCode consistent with equals.
        return new ArrayList().hashCode();
    }

    /**
     * A null argument throws IllegalArgumentException before the switch, and there is no non-null
     * value to pass, so the method never returns.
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
        // The only possible argument is null, which the enum switch rejects with
        // NullPointerException; nothing is ever stored.
        switch (_fields) {
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("WakeupResult(");
        sb.append(")");
        return sb.toString();
    }

    /**
     * Nothing is required, so the standard codec never fails validation.
     */
    public void validate() throws TException {
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol messageProtocol) throws TException {
        schemes.get(messageProtocol.getScheme()).getScheme().write(messageProtocol, this);
    }

    /**
     * There is no state to copy, so deepCopy yields a fresh empty instance.
     */
    public WakeupResult(WakeupResult wakeupResult) {
    }

    private static class WakeupResultStandardSchemeFactory implements SchemeFactory {
        private WakeupResultStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public WakeupResultStandardScheme getScheme() {
            return new WakeupResultStandardScheme();
        }
    }

    private static class WakeupResultStandardScheme extends StandardScheme<WakeupResult> {
        private WakeupResultStandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol messageProtocol, WakeupResult wakeupResult) throws TException {
            messageProtocol.readStructBegin();
            // Skips every incoming field by its declared type until the stop marker, so input that
            // carries fields is consumed and ignored instead of failing.
            while (true) {
                TField readFieldBegin = messageProtocol.readFieldBegin();
                if (readFieldBegin.type == 0) {
                    messageProtocol.readStructEnd();
                    wakeupResult.validate();
                    return;
                }
                short s = readFieldBegin.id;
                TProtocolUtil.skip(messageProtocol, readFieldBegin.type);
                messageProtocol.readFieldEnd();
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol messageProtocol, WakeupResult wakeupResult) throws TException {
            // Emits only the struct frame and the stop marker; validate cannot fail here.
            wakeupResult.validate();
            messageProtocol.writeStructBegin(WakeupResult.STRUCT_DESC);
            messageProtocol.writeFieldStop();
            messageProtocol.writeStructEnd();
        }
    }

    private static class WakeupResultTupleSchemeFactory implements SchemeFactory {
        private WakeupResultTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public WakeupResultTupleScheme getScheme() {
            return new WakeupResultTupleScheme();
        }
    }

    private static class WakeupResultTupleScheme extends TupleScheme<WakeupResult> {
        private WakeupResultTupleScheme() {
        }

        /**
         * The tuple encoding of a fieldless struct is empty, so this read and the write below
         * touch no bytes; the cast only checks that the protocol is a TTupleProtocol.
         */
        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol messageProtocol, WakeupResult wakeupResult) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) messageProtocol;
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol messageProtocol, WakeupResult wakeupResult) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) messageProtocol;
        }
    }
}
