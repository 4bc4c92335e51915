/*
 * Holds a single required 32-bit integer, dnPushFlag, as an Apache Thrift struct, with a one-bit
 * flag recording whether it has been assigned. Reads and writes go through the schemes map, which
 * picks a standard (tagged-field) or tuple (bare value) codec by the protocol's scheme class. The
 * codec then fills or emits the field and updates the isset bit through the shared setters. Java
 * serialization is routed through the same Thrift path using the compact protocol, so every
 * encoding uses one field layout.
 */
package com.sellelor.imlib.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class DnPushPCOnlineSettingNotifyContent implements org.apache.thrift.TBase<DnPushPCOnlineSettingNotifyContent, DnPushPCOnlineSettingNotifyContent._Fields>, java.io.Serializable, Cloneable, Comparable<DnPushPCOnlineSettingNotifyContent> {
    /**
     * Bit position of dnPushFlag's "has been set" flag inside __isset_bitfield.
     */
    private static final int __DNPUSHFLAG_ISSET_ID = 0;
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DnPushPCOnlineSettingNotifyContent");
    private static final org.apache.thrift.protocol.TField DN_PUSH_FLAG_FIELD_DESC = new org.apache.thrift.protocol.TField("dnPushFlag", (byte) 8, (short) 1);
    /**
     * Keyed by scheme class; read and write look up the factory with the protocol's getScheme(),
     * so both entries must be present before any I/O.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Field metadata that the static block registers with FieldMetaData, marking dnPushFlag as
     * required (level 1) with value type 8, Thrift's i32.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public int dnPushFlag;
    /**
     * Primitive ints cannot be null, so this byte tracks presence; only bit 0 is used.
     */
    private byte __isset_bitfield = 0;

    public enum _Fields implements TFieldIdEnum {
        DN_PUSH_FLAG((short) 1, "dnPushFlag");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Built once when the enum class loads, so findByName is a plain map lookup; an
            // unknown name returns null.
            byName = new HashMap();
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields fields = (_Fields) it.next();
                byName.put(fields.getFieldName(), fields);
            }
        }

        /**
         * Only id 1 is defined; any other id, including 0 or negatives, yields null so readers can
         * skip unknown fields.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId != 1) {
                return null;
            }
            return DN_PUSH_FLAG;
        }

        /**
         * Same lookup as findByThriftId, but unknown ids raise IllegalArgumentException instead of
         * returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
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
    }

    private static class DnPushPCOnlineSettingNotifyContentStandardScheme extends StandardScheme<DnPushPCOnlineSettingNotifyContent> {
        private DnPushPCOnlineSettingNotifyContentStandardScheme() {
        }

        /**
         * Loops over tagged fields until the STOP marker, so fields may arrive in any order and
         * unknown ones are tolerated.
         */
        public void read(TProtocol iprot, DnPushPCOnlineSettingNotifyContent struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP field, ending the struct.
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        // An id-1 field with a type other than i32 is skipped rather than misread,
                        // and it leaves the isset bit clear.
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.dnPushFlag = iprot.readI32();
                        struct.setDnPushFlagIsSet(true);
                        break;
                    default:
                        // Unknown field ids are consumed and discarded, so newer writers with
                        // extra fields remain readable.
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Enforces the required field after the whole struct is consumed. For example, a
            // stream holding only a field with id 2 is skipped entirely, the bit stays clear, and
            // the read fails with TProtocolException.
            if (struct.isSetDnPushFlag()) {
                struct.validate();
                return;
            }
            throw new TProtocolException("Required field 'dnPushFlag' was not found in serialized data! Struct: " + toString());
        }

        /**
         * Always emits field 1, even if unset, in which case the current value (0 after clear) is
         * written.
         */
        public void write(TProtocol oprot, DnPushPCOnlineSettingNotifyContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(DnPushPCOnlineSettingNotifyContent.STRUCT_DESC);
            oprot.writeFieldBegin(DnPushPCOnlineSettingNotifyContent.DN_PUSH_FLAG_FIELD_DESC);
            oprot.writeI32(struct.dnPushFlag);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class DnPushPCOnlineSettingNotifyContentStandardSchemeFactory implements SchemeFactory {
        private DnPushPCOnlineSettingNotifyContentStandardSchemeFactory() {
        }

        public DnPushPCOnlineSettingNotifyContentStandardScheme getScheme() {
            return new DnPushPCOnlineSettingNotifyContentStandardScheme();
        }
    }

    /**
     * Compact encoding with no field ids or stop marker; reader and writer must agree on the exact
     * layout, here one i32.
     */
    private static class DnPushPCOnlineSettingNotifyContentTupleScheme extends TupleScheme<DnPushPCOnlineSettingNotifyContent> {
        private DnPushPCOnlineSettingNotifyContentTupleScheme() {
        }

        /**
         * No presence bits are written because the field is required, so the value is sent
         * unconditionally.
         */
        public void write(TProtocol prot, DnPushPCOnlineSettingNotifyContent struct) throws TException {
            ((TTupleProtocol) prot).writeI32(struct.dnPushFlag);
        }

        /**
         * Reading the bare i32 always marks the field set, since the tuple layout has no way to
         * express absence.
         */
        public void read(TProtocol prot, DnPushPCOnlineSettingNotifyContent struct) throws TException {
            struct.dnPushFlag = ((TTupleProtocol) prot).readI32();
            struct.setDnPushFlagIsSet(true);
        }
    }

    private static class DnPushPCOnlineSettingNotifyContentTupleSchemeFactory implements SchemeFactory {
        private DnPushPCOnlineSettingNotifyContentTupleSchemeFactory() {
        }

        public DnPushPCOnlineSettingNotifyContentTupleScheme getScheme() {
            return new DnPushPCOnlineSettingNotifyContentTupleScheme();
        }
    }

    static {
        // Registers both codecs; the standard one serves tagged protocols and the tuple one serves
        // TTupleProtocol.
        schemes.put(StandardScheme.class, new DnPushPCOnlineSettingNotifyContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DnPushPCOnlineSettingNotifyContentTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.DN_PUSH_FLAG, new FieldMetaData("dnPushFlag", (byte) 1, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DnPushPCOnlineSettingNotifyContent.class, metaDataMap);
    }

    public DnPushPCOnlineSettingNotifyContent() {
    }

    /**
     * Marks the field set, so an instance built this way passes the required-field check on
     * read-back.
     */
    public DnPushPCOnlineSettingNotifyContent(int dnPushFlag) {
        this();
        this.dnPushFlag = dnPushFlag;
        setDnPushFlagIsSet(true);
    }

    /**
     * Copies the isset bits along with the value, so an unset source yields an unset copy.
     */
    public DnPushPCOnlineSettingNotifyContent(DnPushPCOnlineSettingNotifyContent other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.dnPushFlag = other.dnPushFlag;
    }

    public DnPushPCOnlineSettingNotifyContent deepCopy() {
        return new DnPushPCOnlineSettingNotifyContent(this);
    }

    /**
     * Restores the freshly constructed state: value 0 and not set.
     */
    public void clear() {
        setDnPushFlagIsSet(false);
        this.dnPushFlag = 0;
    }

    public int getDnPushFlag() {
        return this.dnPushFlag;
    }

    public DnPushPCOnlineSettingNotifyContent setDnPushFlag(int dnPushFlag) {
        this.dnPushFlag = dnPushFlag;
        setDnPushFlagIsSet(true);
        return this;
    }

    public void unsetDnPushFlag() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __DNPUSHFLAG_ISSET_ID);
    }

    public boolean isSetDnPushFlag() {
        return EncodingUtils.testBit(this.__isset_bitfield, __DNPUSHFLAG_ISSET_ID);
    }

    public void setDnPushFlagIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __DNPUSHFLAG_ISSET_ID, value);
    }

    /**
     * A null value unsets the field; any non-null value must be an Integer, otherwise the cast
     * throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case DN_PUSH_FLAG:
                if (value == null) {
                    unsetDnPushFlag();
                    return;
                } else {
                    setDnPushFlag(((Integer) value).intValue());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the boxed current value regardless of the isset bit, so an unset field reports 0
     * after clear.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case DN_PUSH_FLAG:
                return Integer.valueOf(getDnPushFlag());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field argument raises IllegalArgumentException rather than returning false.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case DN_PUSH_FLAG:
                    return isSetDnPushFlag();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof DnPushPCOnlineSettingNotifyContent) {
            return equals((DnPushPCOnlineSettingNotifyContent) that);
        }
        return false;
    }

    /**
     * Compares only the integer value, not the isset bits, so an unset instance and a set one
     * holding 0 are equal.
     */
    public boolean equals(DnPushPCOnlineSettingNotifyContent that) {
        if (that == null || this.dnPushFlag != that.dnPushFlag) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the list [true, dnPushFlag], consistent with equals ignoring isset. For dnPushFlag =
     * 5 this is 31*(31*1+1231)+5 = 39127.
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        list.add(Boolean.valueOf(true));
        list.add(Integer.valueOf(this.dnPushFlag));
        return list.hashCode();
    }

    /**
     * Orders instances of other classes by class name, then by isset state, then by value.
     */
    public int compareTo(DnPushPCOnlineSettingNotifyContent other) {
        if (!DnPushPCOnlineSettingNotifyContent.class.equals(other.getClass())) {
            return DnPushPCOnlineSettingNotifyContent.class.getName().compareTo(other.getClass().getName());
        }
        // Boolean ordering puts unset (false) before set (true); for example, an unset instance
        // compares below one set to -100.
        int lastComparison = Boolean.valueOf(isSetDnPushFlag()).compareTo(Boolean.valueOf(other.isSetDnPushFlag()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Two unset instances compare equal without looking at their stored values.
        if (!isSetDnPushFlag()) {
            return 0;
        }
        lastComparison = TBaseHelper.compareTo(this.dnPushFlag, other.dnPushFlag);
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's scheme class selects the codec; a protocol whose scheme is not registered
     * gets null from the map and fails on the getScheme() call.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DnPushPCOnlineSettingNotifyContent(");
        sb.append("dnPushFlag:");
        sb.append(this.dnPushFlag);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization stores the Thrift compact encoding instead of default field
     * serialization, wrapping TException as IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the presence bits first so that only the incoming stream decides whether
            // dnPushFlag is set.
            this.__isset_bitfield = (byte) 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
}
