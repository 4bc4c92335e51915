/*
 * Holds a delete request: a session type byte, a required list of 64-bit sequence numbers and an
 * optional JID user, all exposed as public fields and as getters and setters. Reading and writing
 * go through a scheme picked by the protocol's scheme class. The standard scheme writes tagged
 * fields and skips fields it doesn't know. The tuple scheme writes the values in a fixed order
 * with a bit set for the optional user. Presence of sessionType is kept in a bit field because a
 * byte cannot be null, while seqList and user count as present when non-null.
 */
package com.sellelor.imlib.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class MessageDeleteContent implements TBase<MessageDeleteContent, MessageDeleteContent._Fields>, java.io.Serializable, Cloneable, Comparable<MessageDeleteContent> {
    /**
     * Bit index 0 in __isset_bitfield records whether sessionType was assigned; a primitive byte
     * has no null to mark absence.
     */
    private static final int __SESSIONTYPE_ISSET_ID = 0;

    private static final TStruct STRUCT_DESC = new TStruct("MessageDeleteContent");

    /**
     * Type code 3 is Thrift BYTE and id 1 is the wire tag; both must match the checks in the
     * standard reader.
     */
    private static final TField SESSION_TYPE_FIELD_DESC = new TField("sessionType", (byte)3, (short)1);

    /**
     * Type code 15 is Thrift LIST, read back under field id 2.
     */
    private static final TField SEQ_LIST_FIELD_DESC = new TField("seqList", (byte)15, (short)2);

    /**
     * Type code 12 is Thrift STRUCT, holding a nested JID under field id 3.
     */
    private static final TField USER_FIELD_DESC = new TField("user", (byte)12, (short)3);

    /**
     * read and write look up their scheme here by the protocol's getScheme(), so only
     * StandardScheme and TupleScheme protocols are handled.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    /**
     * Only bit 0 is used; the copy constructor copies the whole byte.
     */
    private byte __isset_bitfield = 0;

    private static final _Fields[] optionals = new _Fields[]{_Fields.USER};

    /**
     * Assigning this field directly does not set the isset bit, unlike setSessionType.
     */
    public byte sessionType;

    public List<Long> seqList;

    public JID user;

    static {

        schemes.put(StandardScheme.class, new MessageDeleteContentStandardSchemeFactory());

        schemes.put(TupleScheme.class, new MessageDeleteContentTupleSchemeFactory());

    }

    /**
     * Maps each field to its Thrift id and name, for lookups by id from the wire or by name.
     */
    public enum _Fields implements TFieldIdEnum {
        SESSION_TYPE((short)1, "sessionType"),
        SEQ_LIST((short)2, "seqList"),
        USER((short)3, "user");

        private static final Map<String, _Fields> byName = new HashMap<>();

        private final short _thriftId;
        private final String _fieldName;

        static {
            // Filled once at class load, so findByName is a plain map lookup that returns null for
            // an unknown name.
            for (_Fields field : EnumSet.allOf(_Fields.class))
                byName.put(field.getFieldName(), field);
        }

        public static _Fields findByName(String name) { return byName.get(name); }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Returns null for an unknown id instead of throwing; findByThriftIdOrThrow wraps this for
         * callers that need an error.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return SESSION_TYPE;
                case 2:
                    return SEQ_LIST;
                case 3:
                    return USER;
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

        public short getThriftFieldId() { return this._thriftId; }

        public String getFieldName() { return this._fieldName; }
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);

        // Requirement code 1 is Thrift REQUIRED; USER below uses 2, OPTIONAL.
        tmpMap.put(_Fields.SESSION_TYPE, new FieldMetaData("sessionType", (byte)1, new FieldValueMetaData((byte)3)));

        tmpMap.put(_Fields.SEQ_LIST, new FieldMetaData("seqList", (byte)1, new ListMetaData((byte)15, new FieldValueMetaData((byte)10))));

        tmpMap.put(_Fields.USER, new FieldMetaData("user", (byte)2, new StructMetaData((byte)12, JID.class)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);

        // Registers the metadata in FieldMetaData's global registry under this class so generic
        // Thrift code can find it.
        FieldMetaData.addStructMetaDataMap(MessageDeleteContent.class, metaDataMap);
    }

    public MessageDeleteContent() {}

    /**
     * Marks sessionType as set; the given list is stored by reference, so later changes to it show
     * through this object.
     */
    public MessageDeleteContent(byte sessionType, List<Long> seqList) {
        this();
        this.sessionType = sessionType;
        setSessionTypeIsSet(true);
        this.seqList = seqList;
    }

    public MessageDeleteContent(MessageDeleteContent other) {

        // Copying the whole bit field carries the sessionType presence over along with its value.
        this.__isset_bitfield = other.__isset_bitfield;
        this.sessionType = other.sessionType;

        if (other.isSetSeqList()) {

            // A new list keeps the copy's list separate from the source; Long elements are
            // immutable, so sharing them is harmless.
            List<Long> __this__seqList = new ArrayList<>(other.seqList);

            this.seqList = __this__seqList;
        }

        // user is copied through JID's copy constructor rather than shared.
        if (other.isSetUser()) this.user = new JID(other.user);
    }

    public MessageDeleteContent deepCopy() { return new MessageDeleteContent(this); }

    /**
     * Resets sessionType to 0 with its bit cleared; seqList and user become absent by being null.
     */
    public void clear() {
        setSessionTypeIsSet(false);
        this.sessionType = (byte)0;

        this.seqList = null;

        this.user = null;
    }

    public byte getSessionType() { return this.sessionType; }

    public MessageDeleteContent setSessionType(byte sessionType) {
        this.sessionType = sessionType;
        setSessionTypeIsSet(true);
        return this;
    }

    /**
     * Only clears the bit; the stored byte keeps its old value.
     */
    public void unsetSessionType() { this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __SESSIONTYPE_ISSET_ID); }

    public boolean isSetSessionType() { return EncodingUtils.testBit(this.__isset_bitfield, __SESSIONTYPE_ISSET_ID); }

    public void setSessionTypeIsSet(boolean value) { this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __SESSIONTYPE_ISSET_ID, value); }

    public int getSeqListSize() { return this.seqList == null ? 0 : this.seqList.size(); }

    /**
     * Gives null, not an empty iterator, when seqList is absent, while getSeqListSize gives 0 in
     * that case.
     */
    public Iterator<Long> getSeqListIterator() {
        return (this.seqList == null) ? null : this.seqList.iterator();
    }

    /**
     * Creates the list on first use, so adding to a fresh object marks seqList as present.
     */
    public void addToSeqList(long elem) {
        if (this.seqList == null) this.seqList = new ArrayList<>();
        this.seqList.add(Long.valueOf(elem));
    }

    public List<Long> getSeqList() { return this.seqList; }

    public MessageDeleteContent setSeqList(List<Long> seqList) {
        this.seqList = seqList;
        return this;
    }

    public void unsetSeqList() { this.seqList = null; }

    public boolean isSetSeqList() { return (this.seqList != null); }

    /**
     * Passing true does nothing, since presence follows from a non-null list; only false has an
     * effect.
     */
    public void setSeqListIsSet(boolean value) {
        if (!value) this.seqList = null;
    }

    public JID getUser() { return this.user; }

    public MessageDeleteContent setUser(JID user) {
        this.user = user;
        return this;
    }

    public void unsetUser() { this.user = null; }

    public boolean isSetUser() { return (this.user != null); }

    public void setUserIsSet(boolean value) {
        if (!value) this.user = null;
    }

    /**
     * The byte is boxed; absent list or user come back as null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case SESSION_TYPE:
                return Byte.valueOf(getSessionType());
            case SEQ_LIST:
                return getSeqList();
            case USER:
                return getUser();
        }
        throw new IllegalStateException();
    }

    /**
     * A null value unsets the field; a value of the wrong type fails the cast with
     * ClassCastException, and list elements are not checked.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case SESSION_TYPE:
                if (value == null) {
                    unsetSessionType();
                } else {
                    setSessionType(((Byte)value).byteValue());
                }
                return;

            case SEQ_LIST:
                if (value == null) {
                    unsetSeqList();
                } else {
                    setSeqList((List<Long>)value);
                }
                return;

            case USER:
                if (value == null) {
                    unsetUser();
                } else {
                    setUser((JID)value);
                }
                return;
        }
    }

    /**
     * A null field is rejected here rather than falling through the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case SESSION_TYPE:
                return isSetSessionType();
            case SEQ_LIST:
                return isSetSeqList();
            case USER:
                return isSetUser();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MessageDeleteContent)
            return equals((MessageDeleteContent)that);
        return false;
    }

    public boolean equals(MessageDeleteContent that) {
        if (that == null)
            return false;

        // Both presence flags are fixed to true, so sessionType values are compared whatever the
        // isset bit says; a cleared object and one set to 0 compare equal here.
        boolean this_present_sessionType = true;
        boolean that_present_sessionType = true;

        if (this_present_sessionType || that_present_sessionType) {

            if (!this_present_sessionType || !that_present_sessionType)
                return false;

            if (this.sessionType != that.sessionType)
                return false;
        }

        boolean this_present_seqList = isSetSeqList();
        boolean that_present_seqList = that.isSetSeqList();

        // Absent on both sides counts as equal; absent on only one side makes the objects differ.
        if (this_present_seqList || that_present_seqList) {

            if (!this_present_seqList || !that_present_seqList)
                return false;

            if (!this.seqList.equals(that.seqList))
                return false;
        }

        boolean this_present_user = isSetUser();
        boolean that_present_user = that.isSetUser();

        if (this_present_user || that_present_user) {

            if (!this_present_user || !that_present_user)
                return false;

            if (!this.user.equals(that.user)) return false;
        }
        return true;
    }

    /**
     * Mirrors equals: a presence flag followed by the value for each field, with sessionType
     * always counted as present, so equal objects hash alike.
     */
    public int hashCode() {

        List<Object> list = new ArrayList();

        boolean present_sessionType = true;
        list.add(Boolean.valueOf(present_sessionType));

        if (present_sessionType) list.add(Byte.valueOf(this.sessionType));

        boolean present_seqList = isSetSeqList();
        list.add(Boolean.valueOf(present_seqList));

        if (present_seqList) list.add(this.seqList);

        boolean present_user = isSetUser();
        list.add(Boolean.valueOf(present_user));

        if (present_user) list.add(this.user);

        return list.hashCode();
    }

    /**
     * Unlike equals, this looks at the sessionType isset bit first: an object with the bit clear
     * sorts before one with it set, because false orders before true.
     */
    public int compareTo(MessageDeleteContent other) {
        int lastComparison;
        // Objects of another class are ordered by comparing class names.
        if (!MessageDeleteContent.class.equals(other.getClass()))
            return MessageDeleteContent.class.getName().compareTo(other.getClass().getName());
        lastComparison = Boolean.valueOf(isSetSessionType()).compareTo(Boolean.valueOf(other.isSetSessionType()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetSessionType()) {

            lastComparison = TBaseHelper.compareTo(this.sessionType, other.sessionType);
            if (lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetSeqList()).compareTo(Boolean.valueOf(other.isSetSeqList()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetSeqList()) {

            // TBaseHelper compares the lists by size first and then element by element.
            lastComparison = TBaseHelper.compareTo(this.seqList, other.seqList);
            if (lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetUser()).compareTo(Boolean.valueOf(other.isSetUser()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetUser()) {

            lastComparison = TBaseHelper.compareTo(this.user, other.user);
            if (lastComparison != 0) return lastComparison;
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) { return _Fields.findByThriftId(fieldId); }

    /**
     * The scheme factory hands out a new scheme instance on each call, so nothing is kept between
     * reads.
     */
    public void read(TProtocol iprot) throws TException { schemes.get(iprot.getScheme()).getScheme().read(iprot, this); }

    public void write(TProtocol oprot) throws TException { schemes.get(oprot.getScheme()).getScheme().write(oprot, this); }

    /**
     * sessionType and seqList are always printed, the latter as "null" when absent; user only
     * appears when set.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("MessageDeleteContent(");
        boolean first = true;
        sb.append("sessionType:");
        sb.append(this.sessionType);
        first = false;
        // first is always false at this point, so the separator is always written.
        if (!first)
            sb.append(", ");
        sb.append("seqList:");
        if (this.seqList == null) {
            sb.append("null");
        } else {
            sb.append(this.seqList);
        }
        first = false;
        if (isSetUser()) {
            if (!first) sb.append(", ");
            sb.append("user:");
            if (this.user == null) {
                sb.append("null");
            } else {
                sb.append(this.user);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java deserialization goes through Thrift compact encoding; the bit field is cleared first so
     * sessionType counts as set only if the stream carries it.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            // TCompactProtocol uses the standard scheme, so the required-field checks in its read
            // run here too.
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Only seqList is checked here; sessionType presence is checked in the standard reader, and a
     * present user is validated recursively.
     */
    public void validate() throws TException {
        if (this.seqList == null)
            throw new TProtocolException("Required field 'seqList' was not present! Struct: " + toString());
        if (this.user != null) this.user.validate();
    }

    private static class MessageDeleteContentStandardSchemeFactory implements SchemeFactory {
        public MessageDeleteContent.MessageDeleteContentStandardScheme getScheme() {
            return new MessageDeleteContent.MessageDeleteContentStandardScheme();
        }
    }

    private static class MessageDeleteContentStandardScheme
            extends StandardScheme<MessageDeleteContent> {
        /**
         * Reads tagged fields until a field of type 0, the Thrift STOP marker, then checks
         * required fields.
         */
        public void read(TProtocol iprot, MessageDeleteContent struct)
                throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0)
                    break;
                switch (schemeField.id) {
                    case 1:
                        // A field whose id matches but whose wire type differs is skipped, leaving
                        // sessionType unset, which the check after the loop then rejects.
                        if (schemeField.type == 3) {

                            struct.sessionType = iprot.readByte();
                            struct.setSessionTypeIsSet(true);
                        } else {

                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;

                    case 2:
                        if (schemeField.type == 15) {
                            // Each read replaces seqList, so a repeated field id 2 keeps only the
                            // last list.
                            TList list = iprot.readListBegin();

                            // Sized from the count declared in the list header before any element
                            // is read.
                            struct.seqList = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                long elem;
                                elem = iprot.readI64();
                                struct.seqList.add(Long.valueOf(elem));
                            }
                            iprot.readListEnd();
                            struct.setSeqListIsSet(true);
                        } else {

                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;

                    case 3:
                        if (schemeField.type == 12) {

                            struct.user = new JID();
                            struct.user.read(iprot);
                            struct.setUserIsSet(true);
                        } else {

                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;

                    // Ids other than 1 to 3 are skipped, so data carrying extra fields still
                    // parses.
                    default:

                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Checked here because validate cannot see whether the primitive was set; a missing
            // sessionType fails after the whole struct has been consumed.
            if (!struct.isSetSessionType())
                throw new TProtocolException("Required field 'sessionType' was not found in serialized data! Struct: " + struct.toString());
            struct.validate();
        }

        public void write(TProtocol oprot, MessageDeleteContent struct) throws TException {
            // Validating first means a null seqList throws before anything is written.
            struct.validate();

            oprot.writeStructBegin(MessageDeleteContent.STRUCT_DESC);

            oprot.writeFieldBegin(MessageDeleteContent.SESSION_TYPE_FIELD_DESC);
            // Written whatever the isset bit says; an unset sessionType goes out as its stored
            // value, 0 after clear.
            oprot.writeByte(struct.sessionType);
            oprot.writeFieldEnd();

            if (struct.seqList != null) {

                oprot.writeFieldBegin(MessageDeleteContent.SEQ_LIST_FIELD_DESC);

                // Element type 10 is Thrift I64, matching readI64 in the reader.
                oprot.writeListBegin(new TList((byte)10, struct.seqList.size()));
                for (long elem : struct.seqList) {

                    oprot.writeI64(elem);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            // user is written only when non-null, so an absent user leaves no field 3 in the
            // output.
            if (struct.user != null && struct.isSetUser()) {

                oprot.writeFieldBegin(MessageDeleteContent.USER_FIELD_DESC);
                struct.user.write(oprot);
                oprot.writeFieldEnd();
            }

            // The STOP marker ends the field loop in the standard reader.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class MessageDeleteContentTupleSchemeFactory implements SchemeFactory {
        public MessageDeleteContent.MessageDeleteContentTupleScheme getScheme() { return new MessageDeleteContent.MessageDeleteContentTupleScheme(); }
    }

    /**
     * Has no field ids or types on the wire, so reader and writer depend on the same order:
     * sessionType, list size, elements, a one-bit set, then user if flagged.
     */
    private static class MessageDeleteContentTupleScheme extends TupleScheme<MessageDeleteContent> {
        public void write(TProtocol prot, MessageDeleteContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // sessionType is written whatever its isset bit says, and the reader always marks it
            // set.
            oprot.writeByte(struct.sessionType);

            // No validate call precedes this, so a null seqList fails here with
            // NullPointerException.
            oprot.writeI32(struct.seqList.size());
            for (long elem : struct.seqList) {

                oprot.writeI64(elem);
            }
            // Bit 0 stands for user, the only optional field; the width of 1 must match
            // readBitSet(1) in the reader.
            BitSet optionals = new BitSet();
            if (struct.isSetUser())
                optionals.set(0);
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetUser()) struct.user.write(oprot);
        }

        public void read(TProtocol prot, MessageDeleteContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.sessionType = iprot.readByte();
            struct.setSessionTypeIsSet(true);

            // The TList only carries the count read from the stream; the element type is fixed to
            // I64 and not sent.
            TList list = new TList((byte)10, iprot.readI32());

            struct.seqList = new ArrayList<>(list.size);
            for (int i = 0; i < list.size; i++) {
                long elem;
                elem = iprot.readI64();
                struct.seqList.add(Long.valueOf(elem));
            }
            struct.setSeqListIsSet(true);
            // For example, a bit set with bit 0 on means a JID struct follows; with it off, user
            // stays null.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {

                struct.user = new JID();
                struct.user.read(iprot);
                struct.setUserIsSet(true);
            }
        }
    }
}
