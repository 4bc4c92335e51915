/*
 * Holds one record of nine values (two integer ids, a name, a state byte, a conference id and
 * name, two integer times and a long event id) and converts it to and from Thrift protocols. Each
 * of the seven primitive values has a presence bit in __isset_bitfield, while each of the two
 * strings counts as present when it is non-null. The setters, equals, hashCode, compareTo,
 * toString and both encoding schemes consult these presence flags. read and write look up the
 * protocol's scheme class in the static schemes map. The standard scheme writes tagged fields and
 * checks the required ones after reading; the tuple scheme writes the five required values by
 * position, then a four-bit mask and the optional values it marks. Java serialization reuses read
 * and write over a binary protocol.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TBinaryProtocol;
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
 * Five fields are marked required in the metadata: operatorid, summary_id, summary_name, state and
 * confId. The other four are optional. Presence is tracked per field so that encoders can leave
 * out unset optional fields and decoders can check that required fields arrived.
 */
public class ConfSummaryContent implements TBase<ConfSummaryContent, ConfSummaryContent._Fields>, Serializable, Cloneable, Comparable<ConfSummaryContent> {
    /**
     * Struct descriptor that the standard scheme writes when it opens each encoded struct.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ConfSummaryContent");

    /**
     * Each descriptor pairs a wire name with a Thrift type code and a field id. Each type code
     * matches the read and write calls used for that field: 8 with I32, 11 with string, 3 with
     * byte and 10 with I64. The ids 1 to 9 must stay in step with _Fields and findByThriftId.
     */
    private static final TField OPERATORID_FIELD_DESC = new TField("operatorid", (byte)8, (short)1);
    private static final TField SUMMARY_ID_FIELD_DESC = new TField("summary_id", (byte)8, (short)2);
    private static final TField SUMMARY_NAME_FIELD_DESC = new TField("summary_name", (byte)11, (short)3);
    private static final TField STATE_FIELD_DESC = new TField("state", (byte)3, (short)4);
    private static final TField CONF_ID_FIELD_DESC = new TField("confId", (byte)8, (short)5);
    private static final TField CONF_NAME_FIELD_DESC = new TField("confName", (byte)11, (short)6);
    private static final TField START_TIME_FIELD_DESC = new TField("startTime", (byte)8, (short)7);
    private static final TField UPDATE_TIME_FIELD_DESC = new TField("updateTime", (byte)8, (short)8);
    private static final TField EVENT_ID_FIELD_DESC = new TField("eventId", (byte)10, (short)9);

    /**
     * Maps a protocol's scheme class to the factory that read and write use. The static block
     * fills it once with exactly two entries, StandardScheme and TupleScheme. A protocol reporting
     * any other scheme class gets null from the lookup.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * The four fields that the metadata below marks with requirement 2 instead of 1. They are the
     * same four that the tuple scheme encodes behind its presence mask, in the same order.
     */
    private static final _Fields[] optionals;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions inside __isset_bitfield. The accessors pass these positions as the literals 0
     * to 6 rather than through these constants, so renumbering here must be repeated there.
     */
    private static final int __OPERATORID_ISSET_ID = 0;
    private static final int __SUMMARY_ID_ISSET_ID = 1;
    private static final int __STATE_ISSET_ID = 2;
    private static final int __CONFID_ISSET_ID = 3;
    private static final int __STARTTIME_ISSET_ID = 4;
    private static final int __UPDATETIME_ISSET_ID = 5;
    private static final int __EVENTID_ISSET_ID = 6;
    /**
     * Presence bits for the seven primitive fields, with bit 0 for operatorid up to bit 6 for
     * eventId; the top bit of the byte is never touched. For example, after setOperatorid and
     * setConfId on a fresh object, bits 0 and 3 are set, which gives 1 + 8 = 9.
     */
    private byte __isset_bitfield;
    /**
     * The fields are public and can be assigned directly, but direct assignment leaves the
     * presence bits as they were. Use the setters whenever the isSet state has to follow the
     * value.
     */
    public int operatorid;
    public int summary_id;
    public String summary_name;
    public byte state;
    public int confId;
    public String confName;
    public int startTime;
    public int updateTime;
    public long eventId;

    /**
     * All presence bits start cleared, primitives start at their Java defaults and both strings
     * start null. In this state the standard writer rejects the object because summary_name is
     * null.
     */
    public ConfSummaryContent() {
        this.__isset_bitfield = 0;
    }

    /**
     * Fills the five required fields and raises the presence bits of the four primitives among
     * them. summary_name has no bit, so it counts as present only if the argument is non-null.
     */
    public ConfSummaryContent(int operatorid, int summary_id, String summary_name, byte state, int confId) {
        this();
        this.operatorid = operatorid;
        this.setOperatoridIsSet(true);
        this.summary_id = summary_id;
        this.setSummary_idIsSet(true);
        this.summary_name = summary_name;
        this.state = state;
        this.setStateIsSet(true);
        this.confId = confId;
        this.setConfIdIsSet(true);
    }

    /**
     * Copies the whole presence byte, so each primitive keeps exactly the set or unset state it
     * has in other. The strings are copied by reference only when set; an unset string stays null.
     */
    public ConfSummaryContent(ConfSummaryContent other) {
        this.__isset_bitfield = 0;
        this.__isset_bitfield = other.__isset_bitfield;
        this.operatorid = other.operatorid;
        this.summary_id = other.summary_id;
        if (other.isSetSummary_name()) {
            this.summary_name = other.summary_name;
        }

        this.state = other.state;
        this.confId = other.confId;
        if (other.isSetConfName()) {
            this.confName = other.confName;
        }

        this.startTime = other.startTime;
        this.updateTime = other.updateTime;
        this.eventId = other.eventId;
    }

    /**
     * Java deserialization does not run the constructors, so the presence byte is reset explicitly
     * before the fields are read back through a binary protocol. A TException is wrapped in
     * IOException because readObject may only throw IOException or ClassNotFoundException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            this.read(new TBinaryProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * A binary protocol reports the standard scheme, so validate runs first: a null summary_name
     * makes serialization fail with an IOException that wraps the TProtocolException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TBinaryProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public ConfSummaryContent deepCopy() {
        return new ConfSummaryContent(this);
    }

    /**
     * Returns the object to the no-arg-constructor state: every presence bit cleared, every
     * primitive zeroed and both strings null.
     */
    public void clear() {
        this.setOperatoridIsSet(false);
        this.operatorid = 0;
        this.setSummary_idIsSet(false);
        this.summary_id = 0;
        this.summary_name = null;
        this.setStateIsSet(false);
        this.state = 0;
        this.setConfIdIsSet(false);
        this.confId = 0;
        this.confName = null;
        this.setStartTimeIsSet(false);
        this.startTime = 0;
        this.setUpdateTimeIsSet(false);
        this.updateTime = 0;
        this.setEventIdIsSet(false);
        this.eventId = 0L;
    }

    /**
     * Returns the stored value even when unset, so a 0 here cannot be told from an unset field
     * without isSetOperatorid.
     */
    public int getOperatorid() {
        return this.operatorid;
    }

    /**
     * Each primitive setter stores the value, raises that field's presence bit and returns this,
     * so calls can be chained.
     */
    public ConfSummaryContent setOperatorid(int operatorid) {
        this.operatorid = operatorid;
        this.setOperatoridIsSet(true);
        return this;
    }

    /**
     * Clears only presence bit 0. The stored number is kept, so getOperatorid still returns it.
     */
    public void unsetOperatorid() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetOperatorid() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * With true, this sets bit 0; with false, it clears bit 0. The other six bits are left
     * untouched.
     */
    public void setOperatoridIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public int getSummary_id() {
        return this.summary_id;
    }

    public ConfSummaryContent setSummary_id(int summary_id) {
        this.summary_id = summary_id;
        this.setSummary_idIsSet(true);
        return this;
    }

    public void unsetSummary_id() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetSummary_id() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setSummary_idIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public String getSummary_name() {
        return this.summary_name;
    }

    public ConfSummaryContent setSummary_name(String summary_name) {
        this.summary_name = summary_name;
        return this;
    }

    public void unsetSummary_name() {
        this.summary_name = null;
    }

    /**
     * A string field has no presence bit; it counts as present exactly when it is non-null.
     */
    public boolean isSetSummary_name() {
        return this.summary_name != null;
    }

    /**
     * true has no effect, because a string becomes present only when a non-null value is assigned.
     * false clears the string to null.
     */
    public void setSummary_nameIsSet(boolean value) {
        if (!value) {
            this.summary_name = null;
        }

    }

    public byte getState() {
        return this.state;
    }

    public ConfSummaryContent setState(byte state) {
        this.state = state;
        this.setStateIsSet(true);
        return this;
    }

    public void unsetState() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetState() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setStateIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }

    public int getConfId() {
        return this.confId;
    }

    public ConfSummaryContent setConfId(int confId) {
        this.confId = confId;
        this.setConfIdIsSet(true);
        return this;
    }

    public void unsetConfId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
    }

    public boolean isSetConfId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }

    public void setConfIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
    }

    public String getConfName() {
        return this.confName;
    }

    public ConfSummaryContent setConfName(String confName) {
        this.confName = confName;
        return this;
    }

    public void unsetConfName() {
        this.confName = null;
    }

    public boolean isSetConfName() {
        return this.confName != null;
    }

    public void setConfNameIsSet(boolean value) {
        if (!value) {
            this.confName = null;
        }

    }

    public int getStartTime() {
        return this.startTime;
    }

    public ConfSummaryContent setStartTime(int startTime) {
        this.startTime = startTime;
        this.setStartTimeIsSet(true);
        return this;
    }

    public void unsetStartTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 4);
    }

    public boolean isSetStartTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 4);
    }

    public void setStartTimeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 4, value);
    }

    public int getUpdateTime() {
        return this.updateTime;
    }

    public ConfSummaryContent setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
        this.setUpdateTimeIsSet(true);
        return this;
    }

    public void unsetUpdateTime() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 5);
    }

    public boolean isSetUpdateTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 5);
    }

    public void setUpdateTimeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 5, value);
    }

    public long getEventId() {
        return this.eventId;
    }

    public ConfSummaryContent setEventId(long eventId) {
        this.eventId = eventId;
        this.setEventIdIsSet(true);
        return this;
    }

    public void unsetEventId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 6);
    }

    public boolean isSetEventId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 6);
    }

    public void setEventIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 6, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field; any other value is unboxed
     * through a cast. For example, passing a Long for OPERATORID throws ClassCastException, and a
     * null field throws NullPointerException at the enum switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case OPERATORID:
                if (value == null) {
                    this.unsetOperatorid();
                } else {
                    this.setOperatorid((Integer)value);
                }
                break;
            case SUMMARY_ID:
                if (value == null) {
                    this.unsetSummary_id();
                } else {
                    this.setSummary_id((Integer)value);
                }
                break;
            case SUMMARY_NAME:
                if (value == null) {
                    this.unsetSummary_name();
                } else {
                    this.setSummary_name((String)value);
                }
                break;
            case STATE:
                if (value == null) {
                    this.unsetState();
                } else {
                    this.setState((Byte)value);
                }
                break;
            case CONF_ID:
                if (value == null) {
                    this.unsetConfId();
                } else {
                    this.setConfId((Integer)value);
                }
                break;
            case CONF_NAME:
                if (value == null) {
                    this.unsetConfName();
                } else {
                    this.setConfName((String)value);
                }
                break;
            case START_TIME:
                if (value == null) {
                    this.unsetStartTime();
                } else {
                    this.setStartTime((Integer)value);
                }
                break;
            case UPDATE_TIME:
                if (value == null) {
                    this.unsetUpdateTime();
                } else {
                    this.setUpdateTime((Integer)value);
                }
                break;
            case EVENT_ID:
                if (value == null) {
                    this.unsetEventId();
                } else {
                    this.setEventId((Long)value);
                }
        }

    }

    /**
     * Primitives are returned boxed. An unset primitive yields its stored value, 0 after
     * construction or clear, not null.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case OPERATORID:
                return this.getOperatorid();
            case SUMMARY_ID:
                return this.getSummary_id();
            case SUMMARY_NAME:
                return this.getSummary_name();
            case STATE:
                return this.getState();
            case CONF_ID:
                return this.getConfId();
            case CONF_NAME:
                return this.getConfName();
            case START_TIME:
                return this.getStartTime();
            case UPDATE_TIME:
                return this.getUpdateTime();
            case EVENT_ID:
                return this.getEventId();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected up front. The default branch cannot be reached with the current
     * nine constants.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case OPERATORID:
                    return this.isSetOperatorid();
                case SUMMARY_ID:
                    return this.isSetSummary_id();
                case SUMMARY_NAME:
                    return this.isSetSummary_name();
                case STATE:
                    return this.isSetState();
                case CONF_ID:
                    return this.isSetConfId();
                case CONF_NAME:
                    return this.isSetConfName();
                case START_TIME:
                    return this.isSetStartTime();
                case UPDATE_TIME:
                    return this.isSetUpdateTime();
                case EVENT_ID:
                    return this.isSetEventId();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Accepts only ConfSummaryContent instances, including subclasses, and delegates to the typed
     * overload.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof ConfSummaryContent ? this.equals((ConfSummaryContent)that) : false;
        }
    }

    /**
     * Compares field by field in id order and stops at the first difference. The required
     * primitives are treated as always present, so only their values decide, whatever their bits
     * say. The strings and the optional primitives must agree on presence and, when both are
     * present, on value. For example, equal objects except that one has startTime set to 0 and the
     * other leaves it unset are not equal.
     */
    public boolean equals(ConfSummaryContent that) {
        if (that == null) {
            return false;
        } else {
            // Both flags are fixed at true, so the outer branch always runs and the inner presence
            // check never fires; only the value comparison matters.
            boolean this_present_operatorid = true;
            boolean that_present_operatorid = true;
            if (this_present_operatorid || that_present_operatorid) {
                if (!this_present_operatorid || !that_present_operatorid) {
                    return false;
                }

                if (this.operatorid != that.operatorid) {
                    return false;
                }
            }

            boolean this_present_summary_id = true;
            boolean that_present_summary_id = true;
            if (this_present_summary_id || that_present_summary_id) {
                if (!this_present_summary_id || !that_present_summary_id) {
                    return false;
                }

                if (this.summary_id != that.summary_id) {
                    return false;
                }
            }

            // summary_name is required, but its presence comes from null checks, so two objects
            // that both hold a null name agree on this field.
            boolean this_present_summary_name = this.isSetSummary_name();
            boolean that_present_summary_name = that.isSetSummary_name();
            if (this_present_summary_name || that_present_summary_name) {
                if (!this_present_summary_name || !that_present_summary_name) {
                    return false;
                }

                // Reached only when both names are non-null, so the equals call cannot meet a null
                // receiver.
                if (!this.summary_name.equals(that.summary_name)) {
                    return false;
                }
            }

            boolean this_present_state = true;
            boolean that_present_state = true;
            if (this_present_state || that_present_state) {
                if (!this_present_state || !that_present_state) {
                    return false;
                }

                if (this.state != that.state) {
                    return false;
                }
            }

            boolean this_present_confId = true;
            boolean that_present_confId = true;
            if (this_present_confId || that_present_confId) {
                if (!this_present_confId || !that_present_confId) {
                    return false;
                }

                if (this.confId != that.confId) {
                    return false;
                }
            }

            boolean this_present_confName = this.isSetConfName();
            boolean that_present_confName = that.isSetConfName();
            if (this_present_confName || that_present_confName) {
                if (!this_present_confName || !that_present_confName) {
                    return false;
                }

                if (!this.confName.equals(that.confName)) {
                    return false;
                }
            }

            // From here on, presence comes from the bits, so an optional field's stored value
            // counts only when its bit is set on both sides.
            boolean this_present_startTime = this.isSetStartTime();
            boolean that_present_startTime = that.isSetStartTime();
            if (this_present_startTime || that_present_startTime) {
                if (!this_present_startTime || !that_present_startTime) {
                    return false;
                }

                if (this.startTime != that.startTime) {
                    return false;
                }
            }

            boolean this_present_updateTime = this.isSetUpdateTime();
            boolean that_present_updateTime = that.isSetUpdateTime();
            if (this_present_updateTime || that_present_updateTime) {
                if (!this_present_updateTime || !that_present_updateTime) {
                    return false;
                }

                if (this.updateTime != that.updateTime) {
                    return false;
                }
            }

            boolean this_present_eventId = this.isSetEventId();
            boolean that_present_eventId = that.isSetEventId();
            if (this_present_eventId || that_present_eventId) {
                if (!this_present_eventId || !that_present_eventId) {
                    return false;
                }

                if (this.eventId != that.eventId) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Builds a list that holds each field's presence flag followed by its value when present, then
     * hashes the list. This mirrors equals, so equal objects hash equal. Required primitives
     * always add true plus their value; an unset optional field adds only false.
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_operatorid = true;
        list.add(present_operatorid);
        if (present_operatorid) {
            list.add(this.operatorid);
        }

        boolean present_summary_id = true;
        list.add(present_summary_id);
        if (present_summary_id) {
            list.add(this.summary_id);
        }

        boolean present_summary_name = this.isSetSummary_name();
        list.add(present_summary_name);
        if (present_summary_name) {
            list.add(this.summary_name);
        }

        boolean present_state = true;
        list.add(present_state);
        if (present_state) {
            list.add(this.state);
        }

        boolean present_confId = true;
        list.add(present_confId);
        if (present_confId) {
            list.add(this.confId);
        }

        boolean present_confName = this.isSetConfName();
        list.add(present_confName);
        if (present_confName) {
            list.add(this.confName);
        }

        boolean present_startTime = this.isSetStartTime();
        list.add(present_startTime);
        if (present_startTime) {
            list.add(this.startTime);
        }

        boolean present_updateTime = this.isSetUpdateTime();
        list.add(present_updateTime);
        if (present_updateTime) {
            list.add(this.updateTime);
        }

        boolean present_eventId = this.isSetEventId();
        list.add(present_eventId);
        if (present_eventId) {
            list.add(this.eventId);
        }

        return list.hashCode();
    }

    /**
     * Orders by class name first when other has a different runtime class, then field by field in
     * id order. For each field an unset value sorts before a set one, since Boolean false sorts
     * below true, and values are compared only when both are set. Unlike equals, this also
     * consults the presence bits of the required primitives. A null other throws
     * NullPointerException at getClass.
     */
    public int compareTo(ConfSummaryContent other) {
        if (!ConfSummaryContent.class.equals(other.getClass())) {
            return ConfSummaryContent.class.getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // A nonzero result here means exactly one side has operatorid set, and that decides
            // the order before any value is looked at.
            lastComparison = Boolean.valueOf(this.isSetOperatorid()).compareTo(other.isSetOperatorid());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // Both sides agree on presence at this point, so testing this side alone is enough
                // before comparing values.
                if (this.isSetOperatorid()) {
                    lastComparison = TBaseHelper.compareTo(this.operatorid, other.operatorid);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetSummary_id()).compareTo(other.isSetSummary_id());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetSummary_id()) {
                        lastComparison = TBaseHelper.compareTo(this.summary_id, other.summary_id);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetSummary_name()).compareTo(other.isSetSummary_name());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetSummary_name()) {
                            lastComparison = TBaseHelper.compareTo(this.summary_name, other.summary_name);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetState()).compareTo(other.isSetState());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetState()) {
                                lastComparison = TBaseHelper.compareTo(this.state, other.state);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetConfId()).compareTo(other.isSetConfId());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetConfId()) {
                                    lastComparison = TBaseHelper.compareTo(this.confId, other.confId);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetConfName()).compareTo(other.isSetConfName());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetConfName()) {
                                        lastComparison = TBaseHelper.compareTo(this.confName, other.confName);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetStartTime()).compareTo(other.isSetStartTime());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetStartTime()) {
                                            lastComparison = TBaseHelper.compareTo(this.startTime, other.startTime);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetUpdateTime()).compareTo(other.isSetUpdateTime());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetUpdateTime()) {
                                                lastComparison = TBaseHelper.compareTo(this.updateTime, other.updateTime);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetEventId()).compareTo(other.isSetEventId());
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if (this.isSetEventId()) {
                                                    lastComparison = TBaseHelper.compareTo(this.eventId, other.eventId);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                // Every field agreed on presence and on each value
                                                // that was set.
                                                return 0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for an id outside 1 to 9 instead of throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Chooses the standard or tuple scheme from the protocol's scheme class and decodes into this
     * object. The factory creates a new scheme object on every call.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Encodes through the scheme that matches the protocol; the standard scheme validates before
     * it writes anything.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Always prints the five required fields, with unset primitives shown as their stored values
     * and a null summary_name shown as "null". Optional fields appear only when set. Example:
     * ConfSummaryContent(operatorid:1, summary_id:2, summary_name:null, state:0, confId:3,
     * startTime:5).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ConfSummaryContent(");
        boolean first = true;
        sb.append("operatorid:");
        sb.append(this.operatorid);
        // Once operatorid has been written, first is false and stays false, so each later field,
        // required or optional, gets a leading comma.
        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("summary_id:");
        sb.append(this.summary_id);
        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("summary_name:");
        if (this.summary_name == null) {
            sb.append("null");
        } else {
            sb.append(this.summary_name);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("state:");
        sb.append(this.state);
        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("confId:");
        sb.append(this.confId);
        first = false;
        // Only set optional fields print. Inside this branch confName is non-null, so the "null"
        // arm never runs here.
        if (this.isSetConfName()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("confName:");
            if (this.confName == null) {
                sb.append("null");
            } else {
                sb.append(this.confName);
            }

            first = false;
        }

        if (this.isSetStartTime()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("startTime:");
            sb.append(this.startTime);
            first = false;
        }

        if (this.isSetUpdateTime()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("updateTime:");
            sb.append(this.updateTime);
            first = false;
        }

        if (this.isSetEventId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("eventId:");
            sb.append(this.eventId);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only that summary_name is non-null. The presence bits of the required primitives are
     * not consulted here; the standard reader checks them separately after reading.
     */
    public void validate() throws TException {
        if (this.summary_name == null) {
            throw new TProtocolException("Required field 'summary_name' was not present! Struct: " + this.toString());
        }
    }

    static {
        // Registers the only two schemes that read and write can dispatch to. The static
        // initializer runs before any instance is used, so the map is complete before the first
        // lookup.
        schemes.put(StandardScheme.class, new ConfSummaryContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ConfSummaryContentTupleSchemeFactory());
        optionals = new _Fields[]{ConfSummaryContent._Fields.CONF_NAME, ConfSummaryContent._Fields.START_TIME, ConfSummaryContent._Fields.UPDATE_TIME, ConfSummaryContent._Fields.EVENT_ID};
        // Requirement byte 1 marks the five required fields and 2 marks the four listed in
        // optionals. Each value metadata carries the same type code as the field's descriptor. The
        // map is made unmodifiable and also registered with FieldMetaData under this class, so
        // lookups by class can find it.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.OPERATORID, new FieldMetaData("operatorid", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.SUMMARY_ID, new FieldMetaData("summary_id", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.SUMMARY_NAME, new FieldMetaData("summary_name", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.STATE, new FieldMetaData("state", (byte)1, new FieldValueMetaData((byte)3)));
        tmpMap.put(_Fields.CONF_ID, new FieldMetaData("confId", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.CONF_NAME, new FieldMetaData("confName", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.START_TIME, new FieldMetaData("startTime", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.UPDATE_TIME, new FieldMetaData("updateTime", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", (byte)2, new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ConfSummaryContent.class, metaDataMap);
    }

    /**
     * One constant per field. Each constant holds the id used on the wire by the standard scheme
     * and the wire name used by findByName.
     */
    public static enum _Fields implements TFieldIdEnum {
        OPERATORID((short)1, "operatorid"),
        SUMMARY_ID((short)2, "summary_id"),
        SUMMARY_NAME((short)3, "summary_name"),
        STATE((short)4, "state"),
        CONF_ID((short)5, "confId"),
        CONF_NAME((short)6, "confName"),
        START_TIME((short)7, "startTime"),
        UPDATE_TIME((short)8, "updateTime"),
        EVENT_ID((short)9, "eventId");

        /**
         * Name index filled by the static block below once all constants exist. Keys are wire
         * names such as "summary_id" and "confId", not the Java constant names.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps a wire id to its constant and returns null for an unknown id. The standard reader
         * matches ids in its own switch rather than through this method.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return OPERATORID;
                case 2:
                    return SUMMARY_ID;
                case 3:
                    return SUMMARY_NAME;
                case 4:
                    return STATE;
                case 5:
                    return CONF_ID;
                case 6:
                    return CONF_NAME;
                case 7:
                    return START_TIME;
                case 8:
                    return UPDATE_TIME;
                case 9:
                    return EVENT_ID;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id throws IllegalArgumentException with
         * the id in the message instead of returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive match on the wire name; returns null when nothing matches.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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

        static {
            // Runs after all nine constants have been built, so each constant's name is present
            // when the first lookup happens.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Hands out a new tuple scheme on each getScheme call; the scheme keeps no state between
     * calls.
     */
    private static class ConfSummaryContentTupleSchemeFactory implements SchemeFactory {
        private ConfSummaryContentTupleSchemeFactory() {
        }

        public ConfSummaryContentTupleScheme getScheme() {
            return new ConfSummaryContentTupleScheme();
        }
    }

    /**
     * The tuple format carries no field ids or type codes, so the reader must mirror the writer
     * exactly. The writer emits the five required values in a fixed order, then a four-bit mask,
     * then each optional value whose bit is set, in bit order.
     */
    private static class ConfSummaryContentTupleScheme extends TupleScheme<ConfSummaryContent> {
        private ConfSummaryContentTupleScheme() {
        }

        public void write(TProtocol prot, ConfSummaryContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Required values are written by position whatever their presence bits say; the reader
            // marks them present unconditionally.
            oprot.writeI32(struct.operatorid);
            oprot.writeI32(struct.summary_id);
            oprot.writeString(struct.summary_name);
            oprot.writeByte(struct.state);
            oprot.writeI32(struct.confId);
            // Bit i means the i-th optional field follows: 0 is confName, 1 is startTime, 2 is
            // updateTime and 3 is eventId. For example, with only confName and eventId set, bits 0
            // and 3 are set, and the string is followed by the I64.
            BitSet optionals = new BitSet();
            if (struct.isSetConfName()) {
                optionals.set(0);
            }

            if (struct.isSetStartTime()) {
                optionals.set(1);
            }

            if (struct.isSetUpdateTime()) {
                optionals.set(2);
            }

            if (struct.isSetEventId()) {
                optionals.set(3);
            }

            // The width of 4 must equal the width passed to readBitSet on the reading side.
            oprot.writeBitSet(optionals, 4);
            // Values follow in the same order as the bits, which is the order the reader consumes
            // them.
            if (struct.isSetConfName()) {
                oprot.writeString(struct.confName);
            }

            if (struct.isSetStartTime()) {
                oprot.writeI32(struct.startTime);
            }

            if (struct.isSetUpdateTime()) {
                oprot.writeI32(struct.updateTime);
            }

            if (struct.isSetEventId()) {
                oprot.writeI64(struct.eventId);
            }

        }

        /**
         * Takes the required values by position and flags them present without checking, because
         * this format always carries them. Optional fields are read only where the mask says so.
         * Optional fields missing from the mask keep whatever values and flags the struct already
         * had.
         */
        public void read(TProtocol prot, ConfSummaryContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.operatorid = iprot.readI32();
            struct.setOperatoridIsSet(true);
            struct.summary_id = iprot.readI32();
            struct.setSummary_idIsSet(true);
            struct.summary_name = iprot.readString();
            // This call has no effect; the name is present because readString returned a value.
            struct.setSummary_nameIsSet(true);
            struct.state = iprot.readByte();
            struct.setStateIsSet(true);
            struct.confId = iprot.readI32();
            struct.setConfIdIsSet(true);
            // Must read the same four bits the writer wrote, in order 0 to 3, or later values are
            // misaligned.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.confName = iprot.readString();
                struct.setConfNameIsSet(true);
            }

            if (incoming.get(1)) {
                struct.startTime = iprot.readI32();
                struct.setStartTimeIsSet(true);
            }

            if (incoming.get(2)) {
                struct.updateTime = iprot.readI32();
                struct.setUpdateTimeIsSet(true);
            }

            if (incoming.get(3)) {
                struct.eventId = iprot.readI64();
                struct.setEventIdIsSet(true);
            }

        }
    }

    /**
     * Hands out a new standard scheme on each getScheme call.
     */
    private static class ConfSummaryContentStandardSchemeFactory implements SchemeFactory {
        private ConfSummaryContentStandardSchemeFactory() {
        }

        public ConfSummaryContentStandardScheme getScheme() {
            return new ConfSummaryContentStandardScheme();
        }
    }

    /**
     * Tagged encoding: each field is written with its id and type code, so the reader can accept
     * fields in any order and skip ones it does not know.
     */
    private static class ConfSummaryContentStandardScheme extends StandardScheme<ConfSummaryContent> {
        private ConfSummaryContentStandardScheme() {
        }

        /**
         * Reads tagged fields until the stop marker, type code 0. A field is stored only if both
         * its id and its type code match; a wrong type or an unknown id is skipped instead of
         * rejected. After the stop marker, the four required primitives must have been seen and
         * validate checks summary_name; otherwise a TProtocolException is thrown.
         */
        public void read(TProtocol iprot, ConfSummaryContent struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Presence bits are not cleared when reading starts, so a bit raised before
                    // read also satisfies this check even if the field is absent from the stream.
                    if (!struct.isSetOperatorid()) {
                        throw new TProtocolException("Required field 'operatorid' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetSummary_id()) {
                        throw new TProtocolException("Required field 'summary_id' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetState()) {
                        throw new TProtocolException("Required field 'state' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetConfId()) {
                        throw new TProtocolException("Required field 'confId' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                // A repeated id overwrites the earlier value, so the last occurrence in the stream
                // wins.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.operatorid = iprot.readI32();
                            struct.setOperatoridIsSet(true);
                        } else {
                            // skip uses the announced type to consume the field's bytes, which
                            // keeps the reader aligned on the next field header.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.summary_id = iprot.readI32();
                            struct.setSummary_idIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.summary_name = iprot.readString();
                            struct.setSummary_nameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 3) {
                            struct.state = iprot.readByte();
                            struct.setStateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 8) {
                            struct.confId = iprot.readI32();
                            struct.setConfIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 11) {
                            struct.confName = iprot.readString();
                            struct.setConfNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 8) {
                            struct.startTime = iprot.readI32();
                            struct.setStartTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == 8) {
                            struct.updateTime = iprot.readI32();
                            struct.setUpdateTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9:
                        if (schemeField.type == 10) {
                            struct.eventId = iprot.readI64();
                            struct.setEventIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Closes each field before the next header is read, whether the field was stored
                // or skipped.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates first, so a null summary_name throws TProtocolException before any byte is
         * written. Required primitives are written whatever their presence bits say; optional
         * primitives only when set, and strings only when non-null.
         */
        public void write(TProtocol oprot, ConfSummaryContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(ConfSummaryContent.STRUCT_DESC);
            oprot.writeFieldBegin(ConfSummaryContent.OPERATORID_FIELD_DESC);
            oprot.writeI32(struct.operatorid);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ConfSummaryContent.SUMMARY_ID_FIELD_DESC);
            oprot.writeI32(struct.summary_id);
            oprot.writeFieldEnd();
            // Always true once validate has passed, so the required name is always emitted.
            if (struct.summary_name != null) {
                oprot.writeFieldBegin(ConfSummaryContent.SUMMARY_NAME_FIELD_DESC);
                oprot.writeString(struct.summary_name);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(ConfSummaryContent.STATE_FIELD_DESC);
            oprot.writeByte(struct.state);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ConfSummaryContent.CONF_ID_FIELD_DESC);
            oprot.writeI32(struct.confId);
            oprot.writeFieldEnd();
            // Both conditions are the same null test, since isSetConfName checks confName against
            // null.
            if (struct.confName != null && struct.isSetConfName()) {
                oprot.writeFieldBegin(ConfSummaryContent.CONF_NAME_FIELD_DESC);
                oprot.writeString(struct.confName);
                oprot.writeFieldEnd();
            }

            if (struct.isSetStartTime()) {
                oprot.writeFieldBegin(ConfSummaryContent.START_TIME_FIELD_DESC);
                oprot.writeI32(struct.startTime);
                oprot.writeFieldEnd();
            }

            if (struct.isSetUpdateTime()) {
                oprot.writeFieldBegin(ConfSummaryContent.UPDATE_TIME_FIELD_DESC);
                oprot.writeI32(struct.updateTime);
                oprot.writeFieldEnd();
            }

            if (struct.isSetEventId()) {
                oprot.writeFieldBegin(ConfSummaryContent.EVENT_ID_FIELD_DESC);
                oprot.writeI64(struct.eventId);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the field list; the reader's loop returns only when it sees
            // this type 0 header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
