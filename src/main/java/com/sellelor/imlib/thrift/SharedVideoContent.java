/*
 * Holds an event id and a list of SharedVideoInfo records as a Thrift struct, and moves it to and
 * from Thrift protocols. read and write look up a scheme in the static map using the protocol's
 * scheme class. The standard scheme writes tagged fields and skips unknown ones. The tuple scheme
 * writes both fields in a fixed order with no tags. eventId's presence is tracked by bit 0 of
 * __isset_bitfield, while videoInfos counts as present whenever it is non-null. Both fields are
 * required: the standard read fails if either is missing. Java serialization goes through the
 * compact protocol.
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
import org.apache.thrift.protocol.TCompactProtocol;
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

public class SharedVideoContent implements TBase<SharedVideoContent, SharedVideoContent._Fields>, Serializable, Cloneable, Comparable<SharedVideoContent> {

    /**
     * Names the struct for protocols that record struct names. The field descriptors pair each
     * name with its Thrift type code (10 = i64, 15 = list) and field id, and the standard scheme
     * writes them ahead of each value.
     */
    private static final TStruct STRUCT_DESC = new TStruct("SharedVideoContent");

    private static final TField EVENT_ID_FIELD_DESC = new TField("eventId", (byte) 10, (short) 1);
    private static final TField VIDEO_INFOS_FIELD_DESC = new TField("videoInfos", (byte) 15, (short) 2);

    /**
     * Maps a protocol's scheme class to the factory for this struct's matching scheme. It is
     * filled in the static block below and read by read and write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Bit 0 records whether eventId has been set, because a primitive long has no null to mark
     * absence. videoInfos needs no bit.
     */
    private byte __isset_bitfield;
    public long eventId;
    
    public List<SharedVideoInfo> videoInfos;

    /**
     * Links each field's numeric Thrift id to its name, for lookups by id when reading and by name
     * from reflective callers.
     */
    public enum _Fields implements TFieldIdEnum {
        EVENT_ID((short) 1, "eventId"),
        VIDEO_INFOS((short) 2, "videoInfos");

        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Built once at class load, so findByName is a map lookup rather than a scan over the
            // constants.
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields fields = (_Fields) iterator.next();
                byName.put(fields.getFieldName(), fields);
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Returns null for ids this struct doesn't know, such as 3, so a caller can skip such
         * fields. findByThriftIdOrThrow is the strict form.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return EVENT_ID;
                case 2:
                    return VIDEO_INFOS;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Registers the two schemes and the field metadata. Requirement byte 1 marks both fields
        // as required, and videoInfos is described as a list of SharedVideoInfo structs (type 12).
        // The map is made unmodifiable and registered with FieldMetaData so reflective code can
        // find it by class.
        schemes.put(StandardScheme.class, new SharedVideoContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new SharedVideoContentTupleSchemeFactory());
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", (byte) 1, new FieldValueMetaData((byte) 10)));
        enumMap.put(_Fields.VIDEO_INFOS, new FieldMetaData("videoInfos", (byte) 1, new ListMetaData((byte) 15, new StructMetaData((byte) 12, SharedVideoInfo.class))));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(SharedVideoContent.class, metaDataMap);
    }

    
    public SharedVideoContent() {
        this.__isset_bitfield = (byte) 0;
    }

    /**
     * Marks eventId as set because the value was given explicitly. videoInfos is stored as passed,
     * so the caller's list is shared, and a null list leaves the field unset.
     */
    public SharedVideoContent(long eventId, List<SharedVideoInfo> videoInfos) {
        this();
        this.eventId = eventId;
        setEventIdIsSet(true);
        this.videoInfos = videoInfos;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public SharedVideoContent(SharedVideoContent other) {
        // The presence bits are copied along with the value, so isSetEventId on the copy matches
        // other.
        this.__isset_bitfield = (byte) 0;
        this.__isset_bitfield = other.__isset_bitfield;
        this.eventId = other.eventId;
        // If other has no list, this one stays null. Otherwise a new ArrayList is filled with a
        // copy-constructed SharedVideoInfo for each element, so neither the list nor its elements
        // are the objects held by other.
        if (other.isSetVideoInfos()) {
            List<SharedVideoInfo> videoInfosCopy = new ArrayList(other.videoInfos.size());
            for (SharedVideoInfo other_element : other.videoInfos) {
                videoInfosCopy.add(new SharedVideoInfo(other_element));
            }
            this.videoInfos = videoInfosCopy;
        }
    }

    public SharedVideoContent deepCopy() {
        return new SharedVideoContent(this);
    }

    /**
     * Returns to the no-arg state: the bit is cleared, eventId goes back to 0 and the list is
     * dropped.
     */
    public void clear() {
        setEventIdIsSet(false);
        this.eventId = 0;
        this.videoInfos = null;
    }

    public long getEventId() {
        return this.eventId;
    }

    public SharedVideoContent setEventId(long eventId) {
        this.eventId = eventId;
        setEventIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. eventId keeps its old value, which getEventId, equals and
     * toString still see.
     */
    public void unsetEventId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetEventId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setEventIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public int getVideoInfosSize() {
        return this.videoInfos == null ? 0 : this.videoInfos.size();
    }

    public Iterator<SharedVideoInfo> getVideoInfosIterator() {
        // Returns null, not an empty iterator, when the list is absent, unlike getVideoInfosSize,
        // which reports 0.
        return this.videoInfos == null ? null : this.videoInfos.iterator();
    }

    /**
     * Creates the list on first use, so adding one element to an unset struct makes videoInfos
     * present.
     */
    public void addToVideoInfos(SharedVideoInfo elem) {
        if (this.videoInfos == null) {
            this.videoInfos = new ArrayList();
        }
        this.videoInfos.add(elem);
    }

    public List<SharedVideoInfo> getVideoInfos() {
        return this.videoInfos;
    }

    public SharedVideoContent setVideoInfos(List<SharedVideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
        return this;
    }

    public void unsetVideoInfos() {
        this.videoInfos = null;
    }

    public boolean isSetVideoInfos() {
        return this.videoInfos != null;
    }

    /**
     * Only false has an effect. Presence follows from the list being non-null, so true leaves the
     * field unchanged.
     */
    public void setVideoInfosIsSet(boolean value) {
        if (!value) {
            this.videoInfos = null;
        }
    }

    /**
     * Reflective setter: null unsets the field. Otherwise the value must be a Long for EVENT_ID or
     * a List for VIDEO_INFOS, or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case EVENT_ID:
                if (value == null) {
                    unsetEventId();
                    return;
                } else {
                    setEventId(((Long) value).longValue());
                    return;
                }
            case VIDEO_INFOS:
                if (value == null) {
                    unsetVideoInfos();
                    return;
                } else {
                    setVideoInfos((List) value);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * eventId is boxed even when unset, so the returned value cannot tell 0 from absent; isSet
     * answers that.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case EVENT_ID:
                return Long.valueOf(getEventId());
            case VIDEO_INFOS:
                return getVideoInfos();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case EVENT_ID:
                return isSetEventId();
            case VIDEO_INFOS:
                return isSetVideoInfos();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SharedVideoContent) {
            return equals((SharedVideoContent) that);
        }
        return false;
    }

    /**
     * eventId is compared by value whether or not it is set. videoInfos counts only when present:
     * two absent lists match, one absent and one present don't, and two present lists are compared
     * with List.equals.
     */
    public boolean equals(SharedVideoContent that) {
        if (that == null) {
            return false;
        }
        if (this.eventId != that.eventId) {
            return false;
        }
        boolean this_present_videoInfos = isSetVideoInfos();
        boolean that_present_videoInfos = that.isSetVideoInfos();
        if (this_present_videoInfos || that_present_videoInfos) {
            if (!this_present_videoInfos || !that_present_videoInfos) {
                return false;
            }
            if (!this.videoInfos.equals(that.videoInfos)) {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Mirrors equals. The constant true stands in for eventId's presence, since equals always
     * compares eventId. The presence flag keeps an absent list distinct from a present one, so
     * equal objects build equal lists and hash alike.
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        list.add(Boolean.valueOf(true));
        list.add(Long.valueOf(this.eventId));
        boolean present_videoInfos = isSetVideoInfos();
        list.add(Boolean.valueOf(present_videoInfos));
        if (present_videoInfos) {
            list.add(this.videoInfos);
        }
        return list.hashCode();
    }

    /**
     * Compares fields in id order. For each field, a struct with it unset sorts before one with it
     * set (false before true). Then the set values decide, so eventId 5 sorts before 9. A
     * different runtime class is ordered by class name, and a null other throws
     * NullPointerException.
     */
    public int compareTo(SharedVideoContent other) {
        if (!SharedVideoContent.class.equals(other.getClass())) {
            return SharedVideoContent.class.getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetEventId()).compareTo(Boolean.valueOf(other.isSetEventId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEventId()) {
            lastComparison = TBaseHelper.compareTo(this.eventId, other.eventId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        int lastComparison2 = Boolean.valueOf(isSetVideoInfos()).compareTo(Boolean.valueOf(other.isSetVideoInfos()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetVideoInfos()) {
            lastComparison2 = TBaseHelper.compareTo(this.videoInfos, other.videoInfos);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The protocol must report StandardScheme or TupleScheme, the only two keys in schemes. A
        // fresh scheme object is obtained on each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        // Prints eventId even when its bit is clear.
        StringBuilder sb = new StringBuilder("SharedVideoContent(");
        sb.append("eventId:");
        sb.append(this.eventId);
        sb.append(", ");
        sb.append("videoInfos:");
        if (this.videoInfos == null) {
            sb.append("null");
        } else {
            sb.append(this.videoInfos);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
        // Checks only videoInfos. A missing eventId is caught in the standard read, by its bit,
        // after the struct is consumed.
        if (this.videoInfos == null) {
            throw new TProtocolException("Required field 'videoInfos' was not present! Struct: " + toString());
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization writes the struct as compact-protocol Thrift bytes instead of
            // default field serialization. Thrift errors surface as IOException.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization bypasses the constructors, so the presence bits are cleared before
            // read sets them.
            this.__isset_bitfield = (byte) 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class SharedVideoContentStandardSchemeFactory implements SchemeFactory {
        private SharedVideoContentStandardSchemeFactory() {
        }

        public SharedVideoContentStandardScheme getScheme() {
            return new SharedVideoContentStandardScheme();
        }
    }

    private static class SharedVideoContentStandardScheme extends StandardScheme<SharedVideoContent> {
        private SharedVideoContentStandardScheme() {
        }

        /**
         * Reads fields in any order until the stop marker. An unknown id, or a known id with an
         * unexpected type code, is skipped rather than failing the read.
         */
        public void read(TProtocol iprot, SharedVideoContent struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 10) {
                            struct.eventId = iprot.readI64();
                            struct.setEventIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 15) {
                            TList list = iprot.readListBegin();
                            // The list is presized from the element count in its header, and each
                            // element reads itself from the same protocol.
                            struct.videoInfos = new ArrayList(list.size);
                            for (int i = 0; i < list.size; i++) {
                                SharedVideoInfo elem = new SharedVideoInfo();
                                elem.read(iprot);
                                struct.videoInfos.add(elem);
                            }
                            iprot.readListEnd();
                            struct.setVideoInfosIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Both required fields are checked only after readStructEnd: eventId here by its bit,
            // and videoInfos through validate.
            if (!struct.isSetEventId()) {
                throw new TProtocolException("Required field 'eventId' was not found in serialized data! Struct: " + struct.toString());
            }
            struct.validate();
        }

        public void write(TProtocol oprot, SharedVideoContent struct) throws TException {
            // Validating first means a struct without videoInfos fails before any bytes are
            // written. eventId is written whatever its bit says. The list goes out with element
            // type 12 and its size, then each element writes itself.
            struct.validate();
            oprot.writeStructBegin(SharedVideoContent.STRUCT_DESC);
            oprot.writeFieldBegin(SharedVideoContent.EVENT_ID_FIELD_DESC);
            oprot.writeI64(struct.eventId);
            oprot.writeFieldEnd();
            if (struct.videoInfos != null) {
                oprot.writeFieldBegin(SharedVideoContent.VIDEO_INFOS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, struct.videoInfos.size()));
                for (SharedVideoInfo element : struct.videoInfos) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // Emits the stop marker that the reader's type-0 check looks for.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class SharedVideoContentTupleSchemeFactory implements SchemeFactory {
        private SharedVideoContentTupleSchemeFactory() {
        }

        public SharedVideoContentTupleScheme getScheme() {
            return new SharedVideoContentTupleScheme();
        }
    }

    /**
     * In tuple form there are no field ids, type codes or stop marker, only eventId followed by
     * the list count and elements. Writer and reader must agree on this order, since nothing in
     * the data names the fields.
     */
    private static class SharedVideoContentTupleScheme extends TupleScheme<SharedVideoContent> {
        private SharedVideoContentTupleScheme() {
        }

        /**
         * Expects videoInfos to be non-null. This form carries no presence bits, so the list size
         * is always written.
         */
        public void write(TProtocol prot, SharedVideoContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI64(struct.eventId);
            oprot.writeI32(struct.videoInfos.size());
            for (SharedVideoInfo element : struct.videoInfos) {
                element.write(oprot);
            }
        }

        public void read(TProtocol prot, SharedVideoContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.eventId = iprot.readI64();
            struct.setEventIdIsSet(true);
            // The element type is fixed at 12 (struct) because the tuple stream carries only the
            // count. The list is then rebuilt the same way as in the standard read.
            TList list = new TList((byte) 12, iprot.readI32());
            struct.videoInfos = new ArrayList(list.size);
            for (int i = 0; i < list.size; i++) {
                SharedVideoInfo elem = new SharedVideoInfo();
                elem.read(iprot);
                struct.videoInfos.add(elem);
            }
            struct.setVideoInfosIsSet(true);
        }
    }
}
