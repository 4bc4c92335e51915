/*
 * Holds one client update record (version code, force-upgrade flag, SDK version bounds, version
 * name, description and URL) as a Thrift struct that the Thrift runtime can read, write, copy and
 * compare. The four numeric fields record whether they are present in bits of one byte,
 * `__isset_bitfield`. The three strings count as present when they are non-null. `read` and
 * `write` pick a scheme by the class the protocol reports: the standard scheme writes tagged
 * fields and checks required ones, and the tuple scheme writes values by position plus a one-bit
 * flag for the optional `max_sdk_version`. Java serialization goes through the same `write`/`read`
 * path over a `TCompactProtocol`, so it gets the same checks as a standard Thrift read or write.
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

/**
 * Implements `TBase` so generic Thrift code can serialize and inspect it by `_Fields`. Equality,
 * hashing and ordering all walk the fields in id order, 1 through 7.
 */
public class ClientUpdateContent implements TBase<ClientUpdateContent, ClientUpdateContent._Fields>, Serializable, Cloneable, Comparable<ClientUpdateContent> {
    /**
     * Field id 1, presence bit 0. It is public, so assigning it directly leaves its presence bit
     * unchanged; only the setter, the constructors and the schemes set the bit.
     */
    public int version_code;

    /**
     * Field id 2, presence bit 1, carried on the wire as a single byte.
     */
    public byte is_force_upgrade;

    /**
     * Field id 4 but presence bit 3: bit indexes follow field ids, not declaration order.
     */
    public short min_sdk_version;

    /**
     * Required string, field id 5. `validate` rejects the struct while this is null.
     */
    public String version_name;

    public String desc;

    public String url;

    /**
     * The only optional field: field id 3, presence bit 2. Both schemes emit it only when bit 2 is
     * set.
     */
    public short max_sdk_version;
    /**
     * Descriptors used only by the standard scheme's write. Each pairs a wire name with a type
     * code and a field id, and those ids must match `_Fields` and the cases in the standard read
     * switch.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ClientUpdateContent");
    private static final TField VERSION_CODE_FIELD_DESC = new TField("version_code", (byte) 8, (short) 1);
    private static final TField IS_FORCE_UPGRADE_FIELD_DESC = new TField("is_force_upgrade", (byte) 3, (short) 2);
    private static final TField MAX_SDK_VERSION_FIELD_DESC = new TField("max_sdk_version", (byte) 6, (short) 3);
    private static final TField MIN_SDK_VERSION_FIELD_DESC = new TField("min_sdk_version", (byte) 6, (short) 4);
    private static final TField VERSION_NAME_FIELD_DESC = new TField("version_name", (byte) 11, (short) 5);
    private static final TField DESC_FIELD_DESC = new TField("desc", (byte) 11, (short) 6);
    private static final TField URL_FIELD_DESC = new TField("url", (byte) 11, (short) 7);
    /**
     * Maps the scheme class a protocol reports to the factory that builds the matching scheme.
     * Only the two entries added in the static block exist.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Bit positions for the four primitive fields. The accessors below use the literals 0–3
     * directly, so these constants and those literals must stay in step.
     */
    private static final int __VERSION_CODE_ISSET_ID = 0;
    private static final int __IS_FORCE_UPGRADE_ISSET_ID = 1;
    private static final int __MAX_SDK_VERSION_ISSET_ID = 2;
    private static final int __MIN_SDK_VERSION_ISSET_ID = 3;
    /**
     * Presence bits for the primitive fields; only the low four bits are used. The copy
     * constructor copies it whole, and `readObject` resets it before reading.
     */
    private byte __isset_bitfield = 0;
    /**
     * Names the one field that may be left out, matching the requirement level recorded for it in
     * `metaDataMap`.
     */
    private static final _Fields[] optionals = new _Fields[]{_Fields.MAX_SDK_VERSION};
    /**
     * Filled once in the static block, wrapped as unmodifiable and registered with
     * `FieldMetaData`.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves every presence bit clear and every string null, so `validate` throws until
     * `version_name`, `desc` and `url` are all assigned.
     */
    public ClientUpdateContent() {
    }

    /**
     * Sets the three required numbers and marks their bits; `max_sdk_version` stays unset. The
     * strings are stored as given, so passing null here only fails later, when `validate` runs on
     * a standard write.
     */
    public ClientUpdateContent(int version_code, byte is_force_upgrade, short min_sdk_version, String version_name, String desc, String url) {
        this();
        this.version_code = version_code;
        this.setVersion_codeIsSet(true);
        this.is_force_upgrade = is_force_upgrade;
        this.setIs_force_upgradeIsSet(true);
        this.min_sdk_version = min_sdk_version;
        this.setMin_sdk_versionIsSet(true);
        this.version_name = version_name;
        this.desc = desc;
        this.url = url;
    }

    /**
     * Copies the bitfield first so the copy reports the same presence as `other`. Primitive values
     * are copied even when unset, so stale values carry over. Sharing the `String` references is
     * enough for independence because Java strings are immutable; the null checks only skip
     * assigning a null the field already holds.
     */
    public ClientUpdateContent(ClientUpdateContent other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.version_code = other.version_code;
        this.is_force_upgrade = other.is_force_upgrade;
        this.max_sdk_version = other.max_sdk_version;
        this.min_sdk_version = other.min_sdk_version;
        if (other.isSetVersion_name()) {
            this.version_name = other.version_name;
        }

        if (other.isSetDesc()) {
            this.desc = other.desc;
        }

        if (other.isSetUrl()) {
            this.url = other.url;
        }

    }

    /**
     * Delegates to the copy constructor, so the result compares equal to this object under
     * `equals`.
     */
    public ClientUpdateContent deepCopy() {
        return new ClientUpdateContent(this);
    }

    /**
     * Returns the object to its no-arg state: every bit clear, every number 0, every string null.
     * After this, `isSet` is false for all seven fields.
     */
    public void clear() {
        this.setVersion_codeIsSet(false);
        this.version_code = 0;
        this.setIs_force_upgradeIsSet(false);
        this.is_force_upgrade = 0;
        this.setMax_sdk_versionIsSet(false);
        this.max_sdk_version = 0;
        this.setMin_sdk_versionIsSet(false);
        this.min_sdk_version = 0;
        this.version_name = null;
        this.desc = null;
        this.url = null;
    }

    public int getVersion_code() {
        return this.version_code;
    }

    /**
     * Stores the value and sets bit 0. It returns `this` so calls can chain, for example `new
     * ClientUpdateContent().setVersion_code(3).setMin_sdk_version((short) 21)`.
     */
    public ClientUpdateContent setVersion_code(int version_code) {
        this.version_code = version_code;
        this.setVersion_codeIsSet(true);
        return this;
    }

    /**
     * Clears only bit 0; the stored number stays, so `getVersion_code` still returns the old
     * value.
     */
    public void unsetVersion_code() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetVersion_code() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * `setBit` turns bit 0 on or off and leaves the other bits alone. For example, `0b0100` with
     * `true` becomes `0b0101`, and with `false` it stays `0b0100`.
     */
    public void setVersion_codeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public byte getIs_force_upgrade() {
        return this.is_force_upgrade;
    }

    /**
     * Sets bit 1 along with the value; the return value supports chaining.
     */
    public ClientUpdateContent setIs_force_upgrade(byte is_force_upgrade) {
        this.is_force_upgrade = is_force_upgrade;
        this.setIs_force_upgradeIsSet(true);
        return this;
    }

    public void unsetIs_force_upgrade() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetIs_force_upgrade() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setIs_force_upgradeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public short getMax_sdk_version() {
        return this.max_sdk_version;
    }

    /**
     * Setting the value marks bit 2, which is what makes both schemes write this optional field
     * and makes `toString` print it.
     */
    public ClientUpdateContent setMax_sdk_version(short max_sdk_version) {
        this.max_sdk_version = max_sdk_version;
        this.setMax_sdk_versionIsSet(true);
        return this;
    }

    /**
     * After this the value is kept but ignored: neither scheme writes it, and `equals` and
     * `hashCode` skip it.
     */
    public void unsetMax_sdk_version() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetMax_sdk_version() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setMax_sdk_versionIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }

    public short getMin_sdk_version() {
        return this.min_sdk_version;
    }

    /**
     * Sets bit 3 along with the value, which the standard read also checks as a required field.
     */
    public ClientUpdateContent setMin_sdk_version(short min_sdk_version) {
        this.min_sdk_version = min_sdk_version;
        this.setMin_sdk_versionIsSet(true);
        return this;
    }

    public void unsetMin_sdk_version() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 3);
    }

    public boolean isSetMin_sdk_version() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }

    public void setMin_sdk_versionIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
    }

    public String getVersion_name() {
        return this.version_name;
    }

    /**
     * Presence is simply non-null, so passing null here has the same effect as
     * `unsetVersion_name`.
     */
    public ClientUpdateContent setVersion_name(String version_name) {
        this.version_name = version_name;
        return this;
    }

    public void unsetVersion_name() {
        this.version_name = null;
    }

    public boolean isSetVersion_name() {
        return this.version_name != null;
    }

    /**
     * `true` does nothing, because presence cannot be turned on without a value; only `false` has
     * an effect, and it clears the string.
     */
    public void setVersion_nameIsSet(boolean value) {
        if (!value) {
            this.version_name = null;
        }

    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Like the other string setters, null here counts as unset, and `validate` will then reject
     * the struct.
     */
    public ClientUpdateContent setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public void unsetDesc() {
        this.desc = null;
    }

    public boolean isSetDesc() {
        return this.desc != null;
    }

    /**
     * Only `false` acts, setting `desc` to null; `true` leaves it as is.
     */
    public void setDescIsSet(boolean value) {
        if (!value) {
            this.desc = null;
        }

    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Stores the reference as given; there is no check that it is well formed.
     */
    public ClientUpdateContent setUrl(String url) {
        this.url = url;
        return this;
    }

    public void unsetUrl() {
        this.url = null;
    }

    public boolean isSetUrl() {
        return this.url != null;
    }

    /**
     * Only `false` acts, setting `url` to null.
     */
    public void setUrlIsSet(boolean value) {
        if (!value) {
            this.url = null;
        }

    }

    /**
     * Primitives come back boxed as `Integer`, `Byte` or `Short`, and they are returned even when
     * unset, for example `0` after `clear()`. A null `field` throws `NullPointerException` from
     * the enum switch before `default` is reached.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case VERSION_CODE:
                return this.getVersion_code();
            case IS_FORCE_UPGRADE:
                return this.getIs_force_upgrade();
            case MAX_SDK_VERSION:
                return this.getMax_sdk_version();
            case MIN_SDK_VERSION:
                return this.getMin_sdk_version();
            case VERSION_NAME:
                return this.getVersion_name();
            case DESC:
                return this.getDesc();
            case URL:
                return this.getUrl();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Null unsets the field; any other value must be exactly the matching box type. For example,
     * `setFieldValue(MIN_SDK_VERSION, (short) 21)` works, but passing an `Integer` for a short
     * field throws `ClassCastException`.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case VERSION_CODE:
                if (value == null) {
                    this.unsetVersion_code();
                } else {
                    this.setVersion_code((Integer)value);
                }
                break;
            case IS_FORCE_UPGRADE:
                if (value == null) {
                    this.unsetIs_force_upgrade();
                } else {
                    this.setIs_force_upgrade((Byte)value);
                }
                break;
            case MAX_SDK_VERSION:
                if (value == null) {
                    this.unsetMax_sdk_version();
                } else {
                    this.setMax_sdk_version((Short)value);
                }
                break;
            case MIN_SDK_VERSION:
                if (value == null) {
                    this.unsetMin_sdk_version();
                } else {
                    this.setMin_sdk_version((Short)value);
                }
                break;
            case VERSION_NAME:
                if (value == null) {
                    this.unsetVersion_name();
                } else {
                    this.setVersion_name((String)value);
                }
                break;
            case DESC:
                if (value == null) {
                    this.unsetDesc();
                } else {
                    this.setDesc((String)value);
                }
                break;
            case URL:
                if (value == null) {
                    this.unsetUrl();
                } else {
                    this.setUrl((String)value);
                }
        }

    }

    /**
     * A null field is rejected explicitly with `IllegalArgumentException`; each other case
     * forwards to the field's own presence test.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case VERSION_CODE:
                    return this.isSetVersion_code();
                case IS_FORCE_UPGRADE:
                    return this.isSetIs_force_upgrade();
                case MAX_SDK_VERSION:
                    return this.isSetMax_sdk_version();
                case MIN_SDK_VERSION:
                    return this.isSetMin_sdk_version();
                case VERSION_NAME:
                    return this.isSetVersion_name();
                case DESC:
                    return this.isSetDesc();
                case URL:
                    return this.isSetUrl();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Any non-`ClientUpdateContent` argument gives false; a matching object goes to the typed
     * overload.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof ClientUpdateContent ? this.equals((ClientUpdateContent)that) : false;
        }
    }

    /**
     * `version_code`, `is_force_upgrade` and `min_sdk_version` are compared by value whatever
     * their bits say. `max_sdk_version` and the strings must be present on both sides or absent on
     * both, and are compared only when present. For example, `max_sdk_version` 10 on one side and
     * unset on the other gives false, while both unset with different stale values still gives
     * true.
     */
    public boolean equals(ClientUpdateContent that) {
        if (that == null) {
            return false;
        } else if (this.version_code != that.version_code) {
            return false;
        } else if (this.is_force_upgrade != that.is_force_upgrade) {
            return false;
        } else {
            boolean this_present_max_sdk_version = this.isSetMax_sdk_version();
            boolean that_present_max_sdk_version = that.isSetMax_sdk_version();
            if (this_present_max_sdk_version || that_present_max_sdk_version) {
                if (!this_present_max_sdk_version || !that_present_max_sdk_version) {
                    return false;
                }

                if (this.max_sdk_version != that.max_sdk_version) {
                    return false;
                }
            }

            if (this.min_sdk_version != that.min_sdk_version) {
                return false;
            } else {
                boolean this_present_version_name = this.isSetVersion_name();
                boolean that_present_version_name = that.isSetVersion_name();
                if (this_present_version_name || that_present_version_name) {
                    if (!this_present_version_name || !that_present_version_name) {
                        return false;
                    }

                    if (!this.version_name.equals(that.version_name)) {
                        return false;
                    }
                }

                boolean this_present_desc = this.isSetDesc();
                boolean that_present_desc = that.isSetDesc();
                if (this_present_desc || that_present_desc) {
                    if (!this_present_desc || !that_present_desc) {
                        return false;
                    }

                    if (!this.desc.equals(that.desc)) {
                        return false;
                    }
                }

                boolean this_present_url = this.isSetUrl();
                boolean that_present_url = that.isSetUrl();
                if (this_present_url || that_present_url) {
                    if (!this_present_url || !that_present_url) {
                        return false;
                    }

                    if (!this.url.equals(that.url)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    /**
     * Builds a list of presence flags and values in field-id order and hashes that list. The three
     * required numbers always contribute `true` and their value, while `max_sdk_version` and the
     * strings add their value only when present, mirroring `equals` so that equal objects get
     * equal hashes.
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_version_code = true;
        list.add(present_version_code);
        if (present_version_code) {
            list.add(this.version_code);
        }

        // The flag variable is reused and set to `true` again for the next required number.
        present_version_code = true;
        list.add(present_version_code);
        if (present_version_code) {
            list.add(this.is_force_upgrade);
        }

        boolean present_max_sdk_version = this.isSetMax_sdk_version();
        list.add(present_max_sdk_version);
        if (present_max_sdk_version) {
            list.add(this.max_sdk_version);
        }

        // Same reuse for `min_sdk_version`, which `equals` also compares unconditionally.
        present_version_code = true;
        list.add(present_version_code);
        if (present_version_code) {
            list.add(this.min_sdk_version);
        }

        boolean present_version_name = this.isSetVersion_name();
        list.add(present_version_name);
        if (present_version_name) {
            list.add(this.version_name);
        }

        boolean present_desc = this.isSetDesc();
        list.add(present_desc);
        if (present_desc) {
            list.add(this.desc);
        }

        boolean present_url = this.isSetUrl();
        list.add(present_url);
        if (present_url) {
            list.add(this.url);
        }

        return list.hashCode();
    }

    /**
     * If `other`'s class differs from this class, the two class names decide the order. Otherwise,
     * for each field in id order it first compares presence, where unset sorts before set because
     * `false` is less than `true`, then compares values when set. The first difference wins; for
     * example, `version_code` 3 against 5, both set, gives a negative result.
     */
    public int compareTo(ClientUpdateContent other) {
        if (!ClientUpdateContent.class.equals(other.getClass())) {
            return ClientUpdateContent.class.getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetVersion_code()).compareTo(other.isSetVersion_code());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetVersion_code()) {
                    lastComparison = TBaseHelper.compareTo(this.version_code, other.version_code);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetIs_force_upgrade()).compareTo(other.isSetIs_force_upgrade());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetIs_force_upgrade()) {
                        lastComparison = TBaseHelper.compareTo(this.is_force_upgrade, other.is_force_upgrade);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetMax_sdk_version()).compareTo(other.isSetMax_sdk_version());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetMax_sdk_version()) {
                            lastComparison = TBaseHelper.compareTo(this.max_sdk_version, other.max_sdk_version);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetMin_sdk_version()).compareTo(other.isSetMin_sdk_version());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetMin_sdk_version()) {
                                lastComparison = TBaseHelper.compareTo(this.min_sdk_version, other.min_sdk_version);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetVersion_name()).compareTo(other.isSetVersion_name());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetVersion_name()) {
                                    lastComparison = TBaseHelper.compareTo(this.version_name, other.version_name);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetDesc()).compareTo(other.isSetDesc());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetDesc()) {
                                        lastComparison = TBaseHelper.compareTo(this.desc, other.desc);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetUrl()).compareTo(other.isSetUrl());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetUrl()) {
                                            lastComparison = TBaseHelper.compareTo(this.url, other.url);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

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

    /**
     * Returns null rather than throwing for an id outside 1–7.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A new scheme instance is made for each call. Thrift's tuple protocol reports `TupleScheme`
     * and the other protocols report `StandardScheme`, which picks the matching inner class.
     */
    public void read(TProtocol iprot) throws TException {
        (schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as `read`, so data written under one protocol must be read back under
     * the same kind of protocol.
     */
    public void write(TProtocol oprot) throws TException {
        (schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Numbers are printed even when unset, `max_sdk_version` appears only when set, and absent
     * strings print as `null`. For example, `ClientUpdateContent(version_code:3,
     * is_force_upgrade:1, min_sdk_version:21, version_name:1.2, desc:null, url:u)`.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ClientUpdateContent(");
        sb.append("version_code:");
        sb.append(this.version_code);
        sb.append(", ");
        sb.append("is_force_upgrade:");
        sb.append(this.is_force_upgrade);
        if (this.isSetMax_sdk_version()) {
            sb.append(", ");
            sb.append("max_sdk_version:");
            sb.append(this.max_sdk_version);
        }

        sb.append(", ");
        sb.append("min_sdk_version:");
        sb.append(this.min_sdk_version);
        sb.append(", ");
        sb.append("version_name:");
        if (this.version_name == null) {
            sb.append("null");
        } else {
            sb.append(this.version_name);
        }

        sb.append(", ");
        sb.append("desc:");
        if (this.desc == null) {
            sb.append("null");
        } else {
            sb.append(this.desc);
        }

        sb.append(", ");
        sb.append("url:");
        if (this.url == null) {
            sb.append("null");
        } else {
            sb.append(this.url);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the three strings, in the order `version_name`, `desc`, `url`, and throws on the
     * first one missing, with `toString` included in the message. The required numbers are checked
     * for presence by the standard read instead.
     */
    public void validate() throws TException {
        if (this.version_name == null) {
            throw new TProtocolException("Required field 'version_name' was not present! Struct: " + this.toString());
        } else if (this.desc == null) {
            throw new TProtocolException("Required field 'desc' was not present! Struct: " + this.toString());
        } else if (this.url == null) {
            throw new TProtocolException("Required field 'url' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Java serialization is routed through the TCompactProtocol protocol over the object stream, so the
     * serialized form is this struct's Thrift encoding rather than the default field layout.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // `TCompactProtocol` reports the standard scheme, so this runs the standard write,
        // including `validate`; any `TException` is rethrown as the `IOException` that Java
        // serialization expects.
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Java deserialization does not run this class's constructors or field initializers. The
     * bitfield is therefore cleared before the standard read sets the bits again, and that read
     * then enforces the required fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers one factory per scheme class; `read` and `write` depend on these two entries.
        schemes.put(StandardScheme.class, new ClientUpdateContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ClientUpdateContentTupleSchemeFactory());
        // `EnumMap` keeps entries in `_Fields` order. Requirement level 1 marks required fields
        // and 2 the single optional one, and the value type codes repeat those in the field
        // descriptors.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.VERSION_CODE, new FieldMetaData("version_code", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.IS_FORCE_UPGRADE, new FieldMetaData("is_force_upgrade", (byte)1, new FieldValueMetaData((byte)3)));
        tmpMap.put(_Fields.MAX_SDK_VERSION, new FieldMetaData("max_sdk_version", (byte)2, new FieldValueMetaData((byte)6)));
        tmpMap.put(_Fields.MIN_SDK_VERSION, new FieldMetaData("min_sdk_version", (byte)1, new FieldValueMetaData((byte)6)));
        tmpMap.put(_Fields.VERSION_NAME, new FieldMetaData("version_name", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.DESC, new FieldMetaData("desc", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.URL, new FieldMetaData("url", (byte)1, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registering the map lets generic Thrift code look up this struct's field metadata by
        // class.
        FieldMetaData.addStructMetaDataMap(ClientUpdateContent.class, metaDataMap);
    }

    /**
     * Each call to `getScheme` returns a new, stateless tuple scheme.
     */
    private static class ClientUpdateContentTupleSchemeFactory implements SchemeFactory {
        private ClientUpdateContentTupleSchemeFactory() {
        }

        public ClientUpdateContent.ClientUpdateContentTupleScheme getScheme() {
            return new ClientUpdateContent.ClientUpdateContentTupleScheme();
        }
    }

    /**
     * Each call to `getScheme` returns a new, stateless standard scheme.
     */
    private static class ClientUpdateContentStandardSchemeFactory implements SchemeFactory {
        private ClientUpdateContentStandardSchemeFactory() {
        }

        public ClientUpdateContent.ClientUpdateContentStandardScheme getScheme() {
            return new ClientUpdateContent.ClientUpdateContentStandardScheme();
        }
    }

    /**
     * Writes values by position, without field ids, types or a stop marker, so the reader must
     * consume them in exactly the order they were written. It casts to `TTupleProtocol`, so it
     * only works with that protocol.
     */
    private static class ClientUpdateContentTupleScheme extends TupleScheme<ClientUpdateContent> {
        private ClientUpdateContentTupleScheme() {
        }

        /**
         * The six required values go first, in a fixed order that does not follow field ids:
         * `version_code`, `is_force_upgrade`, `min_sdk_version`, then the three strings.
         */
        public void write(TProtocol prot, ClientUpdateContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeI32(struct.version_code);
            oprot.writeByte(struct.is_force_upgrade);
            oprot.writeI16(struct.min_sdk_version);
            oprot.writeString(struct.version_name);
            oprot.writeString(struct.desc);
            oprot.writeString(struct.url);
            // A one-bit set, with bit 0 meaning `max_sdk_version` follows. For example, with the
            // field set the output is the bit set with bit 0 on, then the `I16`; without it, only
            // the bit set.
            BitSet optionals = new BitSet();
            if (struct.isSetMax_sdk_version()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if (struct.isSetMax_sdk_version()) {
                oprot.writeI16(struct.max_sdk_version);
            }

        }

        /**
         * Reads in the same order `write` used and marks each required field present. There is no
         * `validate` call on this path.
         */
        public void read(TProtocol prot, ClientUpdateContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.version_code = iprot.readI32();
            struct.setVersion_codeIsSet(true);
            struct.is_force_upgrade = iprot.readByte();
            struct.setIs_force_upgradeIsSet(true);
            struct.min_sdk_version = iprot.readI16();
            struct.setMin_sdk_versionIsSet(true);
            struct.version_name = iprot.readString();
            struct.setVersion_nameIsSet(true);
            struct.desc = iprot.readString();
            struct.setDescIsSet(true);
            struct.url = iprot.readString();
            struct.setUrlIsSet(true);
            // When bit 0 is clear, `max_sdk_version` and its bit keep whatever values the struct
            // already had.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.max_sdk_version = iprot.readI16();
                struct.setMax_sdk_versionIsSet(true);
            }

        }
    }

    /**
     * Writes and reads tagged fields, so field order on the wire can vary and unknown fields are
     * tolerated.
     */
    private static class ClientUpdateContentStandardScheme extends StandardScheme<ClientUpdateContent> {
        private ClientUpdateContentStandardScheme() {
        }

        /**
         * Loops one field at a time until the stop marker, matching each field by id and expected
         * type. An unknown id or a mismatched type is skipped with `TProtocolUtil.skip`, which
         * leaves that field as it was.
         */
        public void read(TProtocol iprot, ClientUpdateContent struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker. After it, the three required numbers must have
                // their bits set, and `validate` then checks the strings; only `max_sdk_version`
                // may be missing.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Numbers cannot be null, so presence here comes from their bits. For example,
                    // input with no field 1 throws unless bit 0 was already set on `struct` before
                    // the read.
                    if (!struct.isSetVersion_code()) {
                        throw new TProtocolException("Required field 'version_code' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetIs_force_upgrade()) {
                        throw new TProtocolException("Required field 'is_force_upgrade' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetMin_sdk_version()) {
                        throw new TProtocolException("Required field 'min_sdk_version' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // Id 1 is taken only with type 8, the same code as in
                        // `VERSION_CODE_FIELD_DESC`; any other type is skipped, bit 0 stays clear,
                        // and the required check above then throws.
                        if (schemeField.type == 8) {
                            struct.version_code = iprot.readI32();
                            struct.setVersion_codeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 3) {
                            struct.is_force_upgrade = iprot.readByte();
                            struct.setIs_force_upgradeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        // The optional field; it is read only with type 6, the type its descriptor
                        // declares.
                        if (schemeField.type == 6) {
                            struct.max_sdk_version = iprot.readI16();
                            struct.setMax_sdk_versionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        // Shares type 6 with `max_sdk_version`; only the id, 4 rather than 3,
                        // tells them apart.
                        if (schemeField.type == 6) {
                            struct.min_sdk_version = iprot.readI16();
                            struct.setMin_sdk_versionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        // Strings use type 11, matching the descriptors for ids 5 to 7.
                        if (schemeField.type == 11) {
                            struct.version_name = iprot.readString();
                            struct.setVersion_nameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 11) {
                            struct.desc = iprot.readString();
                            struct.setDescIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 11) {
                            struct.url = iprot.readString();
                            struct.setUrlIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this struct does not define are skipped, so input carrying extra fields
                    // still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, including skipped ones, to close it before the next
                // `readFieldBegin`.
                iprot.readFieldEnd();
            }
        }

        /**
         * `validate` runs before anything is written, so a missing string throws with nothing
         * emitted. Fields then go out in id order, each framed by begin and end calls.
         */
        public void write(TProtocol oprot, ClientUpdateContent struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(ClientUpdateContent.STRUCT_DESC);
            oprot.writeFieldBegin(ClientUpdateContent.VERSION_CODE_FIELD_DESC);
            oprot.writeI32(struct.version_code);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ClientUpdateContent.IS_FORCE_UPGRADE_FIELD_DESC);
            oprot.writeByte(struct.is_force_upgrade);
            oprot.writeFieldEnd();
            // Omitted when bit 2 is clear, so a reader never sets its bit and `equals` treats it
            // as absent.
            if (struct.isSetMax_sdk_version()) {
                oprot.writeFieldBegin(ClientUpdateContent.MAX_SDK_VERSION_FIELD_DESC);
                oprot.writeI16(struct.max_sdk_version);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(ClientUpdateContent.MIN_SDK_VERSION_FIELD_DESC);
            oprot.writeI16(struct.min_sdk_version);
            oprot.writeFieldEnd();
            // Once `validate` has passed, these string checks are always true; each string is
            // written under its own descriptor.
            if (struct.version_name != null) {
                oprot.writeFieldBegin(ClientUpdateContent.VERSION_NAME_FIELD_DESC);
                oprot.writeString(struct.version_name);
                oprot.writeFieldEnd();
            }

            if (struct.desc != null) {
                oprot.writeFieldBegin(ClientUpdateContent.DESC_FIELD_DESC);
                oprot.writeString(struct.desc);
                oprot.writeFieldEnd();
            }

            if (struct.url != null) {
                oprot.writeFieldBegin(ClientUpdateContent.URL_FIELD_DESC);
                oprot.writeString(struct.url);
                oprot.writeFieldEnd();
            }

            // The stop marker is what ends the read loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Links each field's Thrift id to its wire name; generic code uses it with `getFieldValue`,
     * `setFieldValue`, `isSet` and `metaDataMap`.
     */
    public static enum _Fields implements TFieldIdEnum {
        VERSION_CODE((short)1, "version_code"),
        IS_FORCE_UPGRADE((short)2, "is_force_upgrade"),
        MAX_SDK_VERSION((short)3, "max_sdk_version"),
        MIN_SDK_VERSION((short)4, "min_sdk_version"),
        VERSION_NAME((short)5, "version_name"),
        DESC((short)6, "desc"),
        URL((short)7, "url");

        /**
         * Name lookup table, filled in the static block below.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Fixed id-to-constant mapping; any id outside 1–7 gives null.
         */
        public static ClientUpdateContent._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return VERSION_CODE;
                case 2:
                    return IS_FORCE_UPGRADE;
                case 3:
                    return MAX_SDK_VERSION;
                case 4:
                    return MIN_SDK_VERSION;
                case 5:
                    return VERSION_NAME;
                case 6:
                    return DESC;
                case 7:
                    return URL;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws instead, for example with the message `Field 9
         * doesn't exist!`.
         */
        public static ClientUpdateContent._Fields findByThriftIdOrThrow(int fieldId) {
            ClientUpdateContent._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive match on the wire name, for example `"max_sdk_version"`; an
         * unknown name gives null.
         */
        public static ClientUpdateContent._Fields findByName(String name) {
            return (ClientUpdateContent._Fields)byName.get(name);
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Runs after all seven constants exist, so every one is indexed by its field name.
            for (ClientUpdateContent._Fields field : EnumSet.allOf(ClientUpdateContent._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
