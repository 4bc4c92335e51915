/*
 * Holds two strings, androidMarketUrl and iphoneMarketUrl, as a Thrift struct that reads and
 * writes through either the field-tagged standard encoding or the positional tuple encoding. read
 * and write choose the encoder by looking up the protocol's scheme class in the static schemes
 * map, which the static block fills. Whether a field is set depends only on whether it is
 * non-null, and equals, hashCode, compareTo, the copy constructor and toString all branch on that.
 * validate requires both strings: the standard scheme calls it after reading and before writing,
 * and Java serialization goes through the same read and write with the compact protocol.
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

public class MobileClientGuide implements TBase<MobileClientGuide, MobileClientGuide._Fields>, Serializable, Cloneable, Comparable<MobileClientGuide> {
    /**
     * Descriptors used by the standard scheme. Type byte 11 is Thrift's string type, and the short
     * is the field id written to the wire, which must match the _Fields ids and the case labels in
     * the standard reader.
     */
    private static final TStruct STRUCT_DESC = new TStruct("MobileClientGuide");
    private static final TField ANDROID_MARKET_URL_FIELD_DESC = new TField("androidMarketUrl", (byte) 11, (short) 1);
    private static final TField IPHONE_MARKET_URL_FIELD_DESC = new TField("iphoneMarketUrl", (byte) 11, (short) 2);
    /**
     * Keyed by scheme class so that read and write can dispatch on tProtocol.getScheme(). It is
     * filled once in the static initializer.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Read-only per-field metadata. It is also registered with FieldMetaData, so generic Thrift
     * code can find it by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public String androidMarketUrl;
    public String iphoneMarketUrl;

    static {
        schemes.put(StandardScheme.class, new MobileClientGuideStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MobileClientGuideTupleSchemeFactory());
        // Requirement byte 1 in the entries below is Thrift's REQUIRED marker, which matches the
        // checks in validate.
        Map unmodifiableMap = new EnumMap(_Fields.class);
        unmodifiableMap.put(_Fields.ANDROID_MARKET_URL, new FieldMetaData("androidMarketUrl", (byte) 1, new FieldValueMetaData((byte) 11)));
        unmodifiableMap.put(_Fields.IPHONE_MARKET_URL, new FieldMetaData("iphoneMarketUrl", (byte) 1, new FieldValueMetaData((byte) 11)));
        Map unmodifiableMap2 = Collections.unmodifiableMap(unmodifiableMap);
        metaDataMap = unmodifiableMap2;
        FieldMetaData.addStructMetaDataMap(MobileClientGuide.class, unmodifiableMap2);
    }

    public MobileClientGuide() {
    }

    /**
     * Both strings are stored as given. A null argument leaves that field unset.
     */
    public MobileClientGuide(String str, String str2) {
        this();
        this.androidMarketUrl = str;
        this.iphoneMarketUrl = str2;
    }

    /**
     * Copies only the fields that are set. String is immutable, so sharing the reference still
     * gives an independent copy, and deepCopy relies on this constructor.
     */
    public MobileClientGuide(MobileClientGuide mobileClientGuide) {
        if (mobileClientGuide.isSetAndroidMarketUrl()) {
            this.androidMarketUrl = mobileClientGuide.androidMarketUrl;
        }
        if (mobileClientGuide.isSetIphoneMarketUrl()) {
            this.iphoneMarketUrl = mobileClientGuide.iphoneMarketUrl;
        }
    }

    /**
     * Java deserialization path: the bytes are decoded with the compact protocol. Any TException,
     * including a validate failure from the standard scheme, surfaces as an IOException wrapping
     * it.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirrors readObject. Because the standard writer validates first, serializing an instance
     * with either string null fails with an IOException.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public void clear() {
        this.androidMarketUrl = null;
        this.iphoneMarketUrl = null;
    }

    /**
     * For a different runtime class, orders by class name. Otherwise compares field by field: an
     * unset field sorts before a set one (false compares below true), and the strings are compared
     * only when both are set. Example: a guide with androidMarketUrl null against one holding "a"
     * returns a negative value without looking at the iPhone field.
     */
    public int compareTo(MobileClientGuide mobileClientGuide) {
        if (!MobileClientGuide.class.equals(mobileClientGuide.getClass())) {
            return MobileClientGuide.class.getName().compareTo(mobileClientGuide.getClass().getName());
        }
        int compareTo = Boolean.valueOf(isSetAndroidMarketUrl()).compareTo(Boolean.valueOf(mobileClientGuide.isSetAndroidMarketUrl()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetAndroidMarketUrl()) {
            compareTo = TBaseHelper.compareTo(this.androidMarketUrl, mobileClientGuide.androidMarketUrl);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = Boolean.valueOf(isSetIphoneMarketUrl()).compareTo(Boolean.valueOf(mobileClientGuide.isSetIphoneMarketUrl()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetIphoneMarketUrl()) {
            compareTo = TBaseHelper.compareTo(this.iphoneMarketUrl, mobileClientGuide.iphoneMarketUrl);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    public MobileClientGuide deepCopy() {
        return new MobileClientGuide(this);
    }

    public boolean equals(Object obj) {
        return obj != null && (obj instanceof MobileClientGuide) && equals((MobileClientGuide) obj);
    }

    /**
     * Two unset fields count as equal, and a set field against an unset one is unequal. When both
     * are set they are compared with String.equals. These rules mirror hashCode, so equal objects
     * hash alike.
     */
    public boolean equals(MobileClientGuide mobileClientGuide) {
        if (mobileClientGuide == null) {
            return false;
        }
        boolean thisSetAndroidMarketUrl = isSetAndroidMarketUrl();
        boolean thatSetAndroidMarketUrl = mobileClientGuide.isSetAndroidMarketUrl();
        if (thisSetAndroidMarketUrl || thatSetAndroidMarketUrl) {
            if (!thisSetAndroidMarketUrl || !thatSetAndroidMarketUrl || !this.androidMarketUrl.equals(mobileClientGuide.androidMarketUrl)) {
                return false;
            }
        }
        boolean thisSetIphoneMarketUrl = isSetIphoneMarketUrl();
        boolean thatSetIphoneMarketUrl = mobileClientGuide.isSetIphoneMarketUrl();
        if (thisSetIphoneMarketUrl || thatSetIphoneMarketUrl) {
            if (!thisSetIphoneMarketUrl || !thatSetIphoneMarketUrl || !this.iphoneMarketUrl.equals(mobileClientGuide.iphoneMarketUrl)) {
                return false;
            }
        }
        return true;
    }

    public _Fields fieldForId(int i) {
        return _Fields.findByThriftId(i);
    }

    public String getAndroidMarketUrl() {
        return this.androidMarketUrl;
    }

    public Object getFieldValue(_Fields _fields) {
        switch (_fields) {
            case ANDROID_MARKET_URL:
                return getAndroidMarketUrl();
            case IPHONE_MARKET_URL:
                return getIphoneMarketUrl();
            default:
                throw new IllegalStateException();
        }
    }

    public String getIphoneMarketUrl() {
        return this.iphoneMarketUrl;
    }

    /**
     * Builds a list of the set flag, plus the value when set, for each field and hashes that list,
     * so the hash follows the same rules as equals. Example: both fields null hashes the list
     * [false, false].
     */
    public int hashCode() {
        List arrayList = new ArrayList();
        boolean isSetAndroidMarketUrl = isSetAndroidMarketUrl();
        arrayList.add(Boolean.valueOf(isSetAndroidMarketUrl));
        if (isSetAndroidMarketUrl) {
            arrayList.add(this.androidMarketUrl);
        }
        // The flag variable is reused here, so despite its name it now holds
        // isSetIphoneMarketUrl().
        isSetAndroidMarketUrl = isSetIphoneMarketUrl();
        arrayList.add(Boolean.valueOf(isSetAndroidMarketUrl));
        if (isSetAndroidMarketUrl) {
            arrayList.add(this.iphoneMarketUrl);
        }
        return arrayList.hashCode();
    }

    /**
     * A null selector throws IllegalArgumentException. With two constants in _Fields the default
     * branch is not reached, but it throws IllegalStateException if a field is added without a
     * case here.
     */
    public boolean isSet(_Fields _fields) {
        if (_fields != null) {
            switch (_fields) {
                case ANDROID_MARKET_URL:
                    return isSetAndroidMarketUrl();
                case IPHONE_MARKET_URL:
                    return isSetIphoneMarketUrl();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * There is no separate set flag: a field is set exactly when it is non-null.
     */
    public boolean isSetAndroidMarketUrl() {
        return this.androidMarketUrl != null;
    }

    public boolean isSetIphoneMarketUrl() {
        return this.iphoneMarketUrl != null;
    }

    /**
     * Dispatches to the standard or tuple scheme according to the protocol's scheme class. The
     * factory builds a new scheme object on each call.
     */
    public void read(TProtocol tProtocol) throws TException {
        schemes.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }

    public MobileClientGuide setAndroidMarketUrl(String str) {
        this.androidMarketUrl = str;
        return this;
    }

    /**
     * Passing true does nothing, because set-ness comes from the value. Only false changes state,
     * by nulling the field.
     */
    public void setAndroidMarketUrlIsSet(boolean z) {
        if (!z) {
            this.androidMarketUrl = null;
        }
    }

    /**
     * A null value goes through unset rather than the setter, though either way the field ends up
     * null. A value that is not a String fails the cast with a ClassCastException.
     */
    public void setFieldValue(_Fields _fields, Object obj) {
        switch (_fields) {
            case ANDROID_MARKET_URL:
                if (obj == null) {
                    unsetAndroidMarketUrl();
                    return;
                } else {
                    setAndroidMarketUrl((String) obj);
                    return;
                }
            case IPHONE_MARKET_URL:
                if (obj == null) {
                    unsetIphoneMarketUrl();
                    return;
                } else {
                    setIphoneMarketUrl((String) obj);
                    return;
                }
            default:
                return;
        }
    }

    public MobileClientGuide setIphoneMarketUrl(String str) {
        this.iphoneMarketUrl = str;
        return this;
    }

    public void setIphoneMarketUrlIsSet(boolean z) {
        if (!z) {
            this.iphoneMarketUrl = null;
        }
    }

    /**
     * Prints a literal null for unset fields, so a partly filled struct still renders. validate
     * embeds this text in its error messages.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("MobileClientGuide(");
        stringBuilder.append("androidMarketUrl:");
        if (this.androidMarketUrl == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.androidMarketUrl);
        }
        stringBuilder.append(", ");
        stringBuilder.append("iphoneMarketUrl:");
        if (this.iphoneMarketUrl == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.iphoneMarketUrl);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public void unsetAndroidMarketUrl() {
        this.androidMarketUrl = null;
    }

    public void unsetIphoneMarketUrl() {
        this.iphoneMarketUrl = null;
    }

    /**
     * Checks androidMarketUrl first, so when both are missing only that field is named in the
     * exception.
     */
    public void validate() throws TException {
        if (this.androidMarketUrl == null) {
            throw new TProtocolException("Required field 'androidMarketUrl' was not present! Struct: " + toString());
        } else if (this.iphoneMarketUrl == null) {
            throw new TProtocolException("Required field 'iphoneMarketUrl' was not present! Struct: " + toString());
        }
    }

    /**
     * Uses the same dispatch as read. With the standard scheme, validate runs before anything is
     * emitted, so a failing struct writes nothing to the protocol.
     */
    public void write(TProtocol tProtocol) throws TException {
        schemes.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }

    /**
     * The tuple encoding carries no field ids or types, only the two strings in a fixed order. The
     * reader and writer must keep androidMarketUrl first and iphoneMarketUrl second.
     */
    private static class MobileClientGuideTupleScheme extends TupleScheme<MobileClientGuide> {
        @Override
        public void read(TProtocol protocol, MobileClientGuide guide) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            guide.androidMarketUrl = tupleProtocol.readString();
            guide.setAndroidMarketUrlIsSet(true);
            guide.iphoneMarketUrl = tupleProtocol.readString();
            guide.setIphoneMarketUrlIsSet(true);
        }

        @Override
        public void write(TProtocol protocol, MobileClientGuide guide) throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            tupleProtocol.writeString(guide.androidMarketUrl);
            tupleProtocol.writeString(guide.iphoneMarketUrl);
        }
    }

    private static class MobileClientGuideTupleSchemeFactory implements SchemeFactory {
        @Override
        public MobileClientGuideTupleScheme getScheme() {
            return new MobileClientGuideTupleScheme();
        }
    }

    private static class MobileClientGuideStandardScheme extends StandardScheme<MobileClientGuide> {
        @Override
        public void read(TProtocol protocol, MobileClientGuide guide) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // type 0 marks the end of the struct
                if (type == 0) {
                    protocol.readStructEnd();
                    // Validation runs only after every field is consumed, so a struct missing
                    // either string is read in full and then rejected with a TProtocolException.
                    guide.validate();
                    return;
                }
                // type 11 is a string field
                switch (field.id) {
                    case 1:
                        if (type == 11) {
                            guide.androidMarketUrl = protocol.readString();
                            guide.setAndroidMarketUrlIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, type);
                        }
                        break;
                    case 2:
                        if (type == 11) {
                            guide.iphoneMarketUrl = protocol.readString();
                            guide.setIphoneMarketUrlIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(protocol, type);
                        break;
                }
                // readFieldEnd runs after every field, skipped ones included, which keeps the
                // protocol's field framing balanced.
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, MobileClientGuide guide) throws TException {
            guide.validate();
            protocol.writeStructBegin(MobileClientGuide.STRUCT_DESC);
            if (guide.androidMarketUrl != null) {
                protocol.writeFieldBegin(MobileClientGuide.ANDROID_MARKET_URL_FIELD_DESC);
                protocol.writeString(guide.androidMarketUrl);
                protocol.writeFieldEnd();
            }
            if (guide.iphoneMarketUrl != null) {
                protocol.writeFieldBegin(MobileClientGuide.IPHONE_MARKET_URL_FIELD_DESC);
                protocol.writeString(guide.iphoneMarketUrl);
                protocol.writeFieldEnd();
            }
            // The stop field is the type-0 terminator that the standard reader loops until it
            // sees.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    private static class MobileClientGuideStandardSchemeFactory implements SchemeFactory {
        @Override
        public MobileClientGuideStandardScheme getScheme() {
            return new MobileClientGuideStandardScheme();
        }
    }

    /**
     * Maps each struct field to its wire id and name. These ids must match the field descriptors
     * and the switch cases in the standard reader.
     */
    public enum _Fields implements TFieldIdEnum {
        ANDROID_MARKET_URL((short) 1, "androidMarketUrl"),
        IPHONE_MARKET_URL((short) 2, "iphoneMarketUrl");

        /**
         * Filled by the static block below, which runs after the enum constants exist. An enum
         * constructor cannot use the class's static fields, so the map cannot be filled from the
         * constructor.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Returns null for an unknown name.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Returns null for an unknown id such as 3, and fieldForId passes that null on unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ANDROID_MARKET_URL;
                case 2:
                    return IPHONE_MARKET_URL;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws. For example, findByThriftIdOrThrow(3) throws
         * "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return field;
        }

        public String getFieldName() {
            return _fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }
    }
}
