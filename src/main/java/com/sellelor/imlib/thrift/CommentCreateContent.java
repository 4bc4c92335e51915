/*
 * Holds one record of nine fields and converts it to and from Thrift protocols. The six primitive
 * fields record presence in one shared bit mask, __isset_bitfield, while the three string fields
 * count as present whenever they are non-null. read and write look up a scheme in the static
 * schemes map by the protocol's scheme class. The standard scheme writes tagged fields and checks
 * required fields after reading; the tuple scheme writes the seven required values in fixed order,
 * then a two-bit mask and the optional values. equals, hashCode, compareTo and toString walk the
 * fields in id order, and Java serialization goes through the compact protocol.
 */
package com.sellelor.imlib.thrift;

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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class CommentCreateContent implements TBase<CommentCreateContent, CommentCreateContent._Fields>, java.io.Serializable, Cloneable, Comparable<CommentCreateContent> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
     * struct header and does not use it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CommentCreateContent");

    /**
     * Each descriptor pairs a field name with its wire type and numeric id. The standard scheme
     * writes these ahead of each value, and its read switch matches on the same id and type, so an
     * id or type changed here must also change in that switch or the field will be skipped when
     * read.
     */
    private static final TField OPERATORID_FIELD_DESC = new TField("operatorid", TType.I32, (short)1);
    private static final TField OPERATOR_NAME_FIELD_DESC = new TField("operatorName", TType.STRING, (short)2);
    private static final TField COMMENT_ID_FIELD_DESC = new TField("commentId", TType.I64, (short)3);
    private static final TField COMMENT_DESC_FIELD_DESC = new TField("commentDesc", TType.STRING, (short)4);
    private static final TField CONTENT_ID_FIELD_DESC = new TField("contentId", TType.I64, (short)5);
    private static final TField CONTENT_NAME_FIELD_DESC = new TField("contentName", TType.STRING, (short)6);
    private static final TField CONTENT_TYPE_FIELD_DESC = new TField("contentType", TType.BYTE, (short)7);
    private static final TField CREATE_TIME_FIELD_DESC = new TField("createTime", TType.I64, (short)8);
    private static final TField CLOUD_TYPE_FIELD_DESC = new TField("cloudType", TType.I16, (short)9);

    /**
     * Keyed by scheme class; read and write call iprot.getScheme() and use the result as the key.
     * A protocol whose scheme class is not one of the two entries gets null here, and the chained
     * getScheme() call then throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new CommentCreateContentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CommentCreateContentTupleSchemeFactory());
    }

    /**
     * Primitive fields are public, but assigning one directly leaves its presence bit clear.
     * isSetX, compareTo and the tuple and standard checks go by that bit, so use the setter when
     * presence matters.
     */
    public int operatorid; // required
    /**
     * Optional; absence is represented by null, with no bit in __isset_bitfield.
     */
    public String operatorName; // optional
    public long commentId; // required
    /**
     * Required, yet its presence is only its being non-null; validate rejects null.
     */
    public String commentDesc; // required
    public long contentId; // required
    public String contentName; // required
    public byte contentType; // required
    public long createTime; // required
    /**
     * Optional but primitive, so presence lives in bit 5 of __isset_bitfield; a stored value whose
     * bit is clear is neither written nor shown by toString.
     */
    public short cloudType; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The short ids here must equal the ids in the field descriptors and in findByThriftId,
         * since lookups by id and by name both go through these constants.
         */
        OPERATORID((short)1, "operatorid"),
        OPERATOR_NAME((short)2, "operatorName"),
        COMMENT_ID((short)3, "commentId"),
        COMMENT_DESC((short)4, "commentDesc"),
        CONTENT_ID((short)5, "contentId"),
        CONTENT_NAME((short)6, "contentName"),
        CONTENT_TYPE((short)7, "contentType"),
        CREATE_TIME((short)8, "createTime"),
        CLOUD_TYPE((short)9, "cloudType");

        /**
         * Filled once from getFieldName in the static block below; lookups are exact and
         * case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps wire ids 1 to 9 to constants; any other id, for example 0 or 10, gives null,
            // which fieldForId passes straight to its caller.
            switch (fieldId) {
                case 1: // OPERATORID
                    return OPERATORID;
                case 2: // OPERATOR_NAME
                    return OPERATOR_NAME;
                case 3: // COMMENT_ID
                    return COMMENT_ID;
                case 4: // COMMENT_DESC
                    return COMMENT_DESC;
                case 5: // CONTENT_ID
                    return CONTENT_ID;
                case 6: // CONTENT_NAME
                    return CONTENT_NAME;
                case 7: // CONTENT_TYPE
                    return CONTENT_TYPE;
                case 8: // CREATE_TIME
                    return CREATE_TIME;
                case 9: // CLOUD_TYPE
                    return CLOUD_TYPE;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps findByThriftId; an unknown id such as 12 ends in IllegalArgumentException with
            // message "Field 12 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Wire id and field name, fixed per constant and returned by the two getters below.
         */
        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __OPERATORID_ISSET_ID = 0;
    /**
     * Bit positions in __isset_bitfield, one per primitive field; the six flags occupy bits 0 to
     * 5, and a byte holds at most eight.
     */
    private static final int __COMMENTID_ISSET_ID = 1;
    private static final int __CONTENTID_ISSET_ID = 2;
    private static final int __CONTENTTYPE_ISSET_ID = 3;
    private static final int __CREATETIME_ISSET_ID = 4;
    private static final int __CLOUDTYPE_ISSET_ID = 5;
    /**
     * Shared presence mask for the primitive fields; the copy constructor copies it whole, clear
     * and the unset methods clear bits in it, and readObject resets it to zero.
     */
    private byte __isset_bitfield = 0;
    /**
     * Lists the two fields marked OPTIONAL in metaDataMap below.
     */
    private static final _Fields optionals[] = {_Fields.OPERATOR_NAME,_Fields.CLOUD_TYPE};
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Built in an EnumMap keyed by _Fields, then wrapped read-only and registered with
        // FieldMetaData under this class so library code can find each field's name, requirement
        // and type by class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.OPERATORID, new FieldMetaData("operatorid", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.OPERATOR_NAME, new FieldMetaData("operatorName", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.COMMENT_ID, new FieldMetaData("commentId", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.COMMENT_DESC, new FieldMetaData("commentDesc", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CONTENT_ID, new FieldMetaData("contentId", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.CONTENT_NAME, new FieldMetaData("contentName", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CONTENT_TYPE, new FieldMetaData("contentType", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.BYTE)));
        tmpMap.put(_Fields.CREATE_TIME, new FieldMetaData("createTime", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.CLOUD_TYPE, new FieldMetaData("cloudType", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I16)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CommentCreateContent.class, metaDataMap);
    }

    /**
     * Leaves every number zero, every string null and every presence bit clear; such an object
     * fails validate, so the standard write throws until commentDesc and contentName are assigned.
     */
    public CommentCreateContent() {
    }

    /**
     * Takes the seven required values and sets the presence bits of the five required primitives.
     * The two strings are stored as given, so passing null for either still makes validate fail;
     * both optional fields stay unset.
     */
    public CommentCreateContent(
            int operatorid,
            long commentId,
            String commentDesc,
            long contentId,
            String contentName,
            byte contentType,
            long createTime)
    {
        this();
        this.operatorid = operatorid;
        setOperatoridIsSet(true);
        this.commentId = commentId;
        setCommentIdIsSet(true);
        this.commentDesc = commentDesc;
        this.contentId = contentId;
        setContentIdIsSet(true);
        this.contentName = contentName;
        this.contentType = contentType;
        setContentTypeIsSet(true);
        this.createTime = createTime;
        setCreateTimeIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public CommentCreateContent(CommentCreateContent other) {
        // Copying the whole mask carries all six primitive presence flags at once, which is why
        // the primitive assignments below call no setters.
        __isset_bitfield = other.__isset_bitfield;
        this.operatorid = other.operatorid;
        if (other.isSetOperatorName()) {
            // Strings are copied by reference; java.lang.String is immutable, so sharing the
            // instance is enough for a deep copy.
            this.operatorName = other.operatorName;
        }
        this.commentId = other.commentId;
        if (other.isSetCommentDesc()) {
            this.commentDesc = other.commentDesc;
        }
        this.contentId = other.contentId;
        if (other.isSetContentName()) {
            this.contentName = other.contentName;
        }
        this.contentType = other.contentType;
        this.createTime = other.createTime;
        // The stored value is copied whether or not cloudType is set; the bit copied above decides
        // whether it counts.
        this.cloudType = other.cloudType;
    }

    public CommentCreateContent deepCopy() {
        // Returns an independent instance through the copy constructor.
        return new CommentCreateContent(this);
    }

    @Override
    public void clear() {
        // Returns the object to the no-arg state: each primitive has its bit cleared and its value
        // zeroed, each string is nulled.
        setOperatoridIsSet(false);
        this.operatorid = 0;
        this.operatorName = null;
        setCommentIdIsSet(false);
        this.commentId = 0;
        this.commentDesc = null;
        setContentIdIsSet(false);
        this.contentId = 0;
        this.contentName = null;
        setContentTypeIsSet(false);
        this.contentType = 0;
        setCreateTimeIsSet(false);
        this.createTime = 0;
        setCloudTypeIsSet(false);
        this.cloudType = 0;
    }

    public int getOperatorid() {
        return this.operatorid;
    }

    public CommentCreateContent setOperatorid(int operatorid) {
        this.operatorid = operatorid;
        setOperatoridIsSet(true);
        return this;
    }

    public void unsetOperatorid() {
        // Clears only the presence bit; the value stays. After setOperatorid(7) and
        // unsetOperatorid(), getOperatorid() still returns 7 while isSetOperatorid() is false.
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __OPERATORID_ISSET_ID);
    }

    /** Returns true if field operatorid is set (has been assigned a value) and false otherwise */
    public boolean isSetOperatorid() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __OPERATORID_ISSET_ID);
    }

    public void setOperatoridIsSet(boolean value) {
        // EncodingUtils.setBit returns a copy of the mask with the given bit set when value is
        // true and cleared when false.
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __OPERATORID_ISSET_ID, value);
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public CommentCreateContent setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    public void unsetOperatorName() {
        // For string fields unsetting means nulling; there is no separate flag.
        this.operatorName = null;
    }

    /** Returns true if field operatorName is set (has been assigned a value) and false otherwise */
    public boolean isSetOperatorName() {
        return this.operatorName != null;
    }

    /**
     * Passing true does nothing, because presence follows from a non-null value; the read schemes
     * call it after assigning the string.
     */
    public void setOperatorNameIsSet(boolean value) {
        if (!value) {
            this.operatorName = null;
        }
    }

    public long getCommentId() {
        return this.commentId;
    }

    public CommentCreateContent setCommentId(long commentId) {
        this.commentId = commentId;
        // Marks presence so compareTo and the read checks treat the value as assigned, even when
        // it is 0.
        setCommentIdIsSet(true);
        return this;
    }

    public void unsetCommentId() {
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __COMMENTID_ISSET_ID);
    }

    /** Returns true if field commentId is set (has been assigned a value) and false otherwise */
    public boolean isSetCommentId() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __COMMENTID_ISSET_ID);
    }

    public void setCommentIdIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __COMMENTID_ISSET_ID, value);
    }

    public String getCommentDesc() {
        return this.commentDesc;
    }

    public CommentCreateContent setCommentDesc(String commentDesc) {
        this.commentDesc = commentDesc;
        return this;
    }

    public void unsetCommentDesc() {
        // Nulling makes isSetCommentDesc false, and validate will then reject the struct on write.
        this.commentDesc = null;
    }

    /** Returns true if field commentDesc is set (has been assigned a value) and false otherwise */
    public boolean isSetCommentDesc() {
        return this.commentDesc != null;
    }

    public void setCommentDescIsSet(boolean value) {
        if (!value) {
            this.commentDesc = null;
        }
    }

    public long getContentId() {
        return this.contentId;
    }

    public CommentCreateContent setContentId(long contentId) {
        this.contentId = contentId;
        setContentIdIsSet(true);
        return this;
    }

    public void unsetContentId() {
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CONTENTID_ISSET_ID);
    }

    /** Returns true if field contentId is set (has been assigned a value) and false otherwise */
    public boolean isSetContentId() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CONTENTID_ISSET_ID);
    }

    public void setContentIdIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CONTENTID_ISSET_ID, value);
    }

    public String getContentName() {
        return this.contentName;
    }

    public CommentCreateContent setContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public void unsetContentName() {
        // Same as the other string fields: null means unset, and validate rejects a null
        // contentName.
        this.contentName = null;
    }

    /** Returns true if field contentName is set (has been assigned a value) and false otherwise */
    public boolean isSetContentName() {
        return this.contentName != null;
    }

    public void setContentNameIsSet(boolean value) {
        if (!value) {
            this.contentName = null;
        }
    }

    public byte getContentType() {
        return this.contentType;
    }

    public CommentCreateContent setContentType(byte contentType) {
        this.contentType = contentType;
        // Sets bit 3; contentType is required, so a struct read by the standard scheme without
        // this bit fails.
        setContentTypeIsSet(true);
        return this;
    }

    public void unsetContentType() {
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CONTENTTYPE_ISSET_ID);
    }

    /** Returns true if field contentType is set (has been assigned a value) and false otherwise */
    public boolean isSetContentType() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CONTENTTYPE_ISSET_ID);
    }

    public void setContentTypeIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CONTENTTYPE_ISSET_ID, value);
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public CommentCreateContent setCreateTime(long createTime) {
        this.createTime = createTime;
        // Sets bit 4 in the shared mask.
        setCreateTimeIsSet(true);
        return this;
    }

    public void unsetCreateTime() {
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CREATETIME_ISSET_ID);
    }

    /** Returns true if field createTime is set (has been assigned a value) and false otherwise */
    public boolean isSetCreateTime() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CREATETIME_ISSET_ID);
    }

    public void setCreateTimeIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CREATETIME_ISSET_ID, value);
    }

    public short getCloudType() {
        return this.cloudType;
    }

    public CommentCreateContent setCloudType(short cloudType) {
        this.cloudType = cloudType;
        // Sets bit 5; only with this bit does either scheme write cloudType.
        setCloudTypeIsSet(true);
        return this;
    }

    public void unsetCloudType() {
        // Clears bit 5, so both schemes stop writing cloudType and equals and hashCode ignore its
        // stored value.
        __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CLOUDTYPE_ISSET_ID);
    }

    /** Returns true if field cloudType is set (has been assigned a value) and false otherwise */
    public boolean isSetCloudType() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CLOUDTYPE_ISSET_ID);
    }

    public void setCloudTypeIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CLOUDTYPE_ISSET_ID, value);
    }

    /**
     * Generic setter used through _Fields. A null value unsets the field; otherwise the value must
     * be the boxed type of the field, for example Integer for OPERATORID, Byte for CONTENT_TYPE
     * and Short for CLOUD_TYPE, or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case OPERATORID:
                if (value == null) {
                    unsetOperatorid();
                } else {
                    setOperatorid((Integer)value);
                }
                break;

            case OPERATOR_NAME:
                if (value == null) {
                    unsetOperatorName();
                } else {
                    setOperatorName((String)value);
                }
                break;

            case COMMENT_ID:
                if (value == null) {
                    unsetCommentId();
                } else {
                    setCommentId((Long)value);
                }
                break;

            case COMMENT_DESC:
                if (value == null) {
                    unsetCommentDesc();
                } else {
                    setCommentDesc((String)value);
                }
                break;

            case CONTENT_ID:
                if (value == null) {
                    unsetContentId();
                } else {
                    setContentId((Long)value);
                }
                break;

            case CONTENT_NAME:
                if (value == null) {
                    unsetContentName();
                } else {
                    setContentName((String)value);
                }
                break;

            case CONTENT_TYPE:
                if (value == null) {
                    unsetContentType();
                } else {
                    setContentType((Byte)value);
                }
                break;

            case CREATE_TIME:
                if (value == null) {
                    unsetCreateTime();
                } else {
                    setCreateTime((Long)value);
                }
                break;

            case CLOUD_TYPE:
                if (value == null) {
                    unsetCloudType();
                } else {
                    setCloudType((Short)value);
                }
                break;

        }
    }

    /**
     * Returns the stored value boxed, without checking presence: an unset primitive yields
     * whatever is stored (0 on a fresh object), an unset string yields null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case OPERATORID:
                return getOperatorid();

            case OPERATOR_NAME:
                return getOperatorName();

            case COMMENT_ID:
                return getCommentId();

            case COMMENT_DESC:
                return getCommentDesc();

            case CONTENT_ID:
                return getContentId();

            case CONTENT_NAME:
                return getContentName();

            case CONTENT_TYPE:
                return getContentType();

            case CREATE_TIME:
                return getCreateTime();

            case CLOUD_TYPE:
                return getCloudType();

        }
        // The switch has a case for each of the nine constants, so this line is reached only if a
        // constant is added without a case.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Gives IllegalArgumentException for null rather than letting the switch throw
        // NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case OPERATORID:
                return isSetOperatorid();
            case OPERATOR_NAME:
                return isSetOperatorName();
            case COMMENT_ID:
                return isSetCommentId();
            case COMMENT_DESC:
                return isSetCommentDesc();
            case CONTENT_ID:
                return isSetContentId();
            case CONTENT_NAME:
                return isSetContentName();
            case CONTENT_TYPE:
                return isSetContentType();
            case CREATE_TIME:
                return isSetCreateTime();
            case CLOUD_TYPE:
                return isSetCloudType();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof CommentCreateContent) {
            return this.equals((CommentCreateContent)that);
        }
        return false;
    }

    /**
     * Compares field by field in id order. Required primitives are treated as always present, so
     * only their values are compared and their presence bits are ignored. Strings and cloudType
     * must be present on both sides or absent on both, and only then are their values compared.
     */
    public boolean equals(CommentCreateContent that) {
        if (that == null) {
            return false;
        }

        // Both flags are the constant true, so this block reduces to comparing the two values.
        boolean this_present_operatorid = true;
        boolean that_present_operatorid = true;
        if (this_present_operatorid || that_present_operatorid) {
            if (!(this_present_operatorid && that_present_operatorid)) {
                return false;
            }
            if (this.operatorid != that.operatorid) {
                return false;
            }
        }

        // Present means non-null; one null and one non-null makes the structs unequal, two nulls
        // pass.
        boolean this_present_operatorName = true && this.isSetOperatorName();
        boolean that_present_operatorName = true && that.isSetOperatorName();
        if (this_present_operatorName || that_present_operatorName) {
            if (!(this_present_operatorName && that_present_operatorName)) {
                return false;
            }
            if (!this.operatorName.equals(that.operatorName)) {
                return false;
            }
        }

        boolean this_present_commentId = true;
        boolean that_present_commentId = true;
        if (this_present_commentId || that_present_commentId) {
            if (!(this_present_commentId && that_present_commentId)) {
                return false;
            }
            if (this.commentId != that.commentId) {
                return false;
            }
        }

        boolean this_present_commentDesc = true && this.isSetCommentDesc();
        boolean that_present_commentDesc = true && that.isSetCommentDesc();
        if (this_present_commentDesc || that_present_commentDesc) {
            if (!(this_present_commentDesc && that_present_commentDesc)) {
                return false;
            }
            if (!this.commentDesc.equals(that.commentDesc)) {
                return false;
            }
        }

        boolean this_present_contentId = true;
        boolean that_present_contentId = true;
        if (this_present_contentId || that_present_contentId) {
            if (!(this_present_contentId && that_present_contentId)) {
                return false;
            }
            if (this.contentId != that.contentId) {
                return false;
            }
        }

        boolean this_present_contentName = true && this.isSetContentName();
        boolean that_present_contentName = true && that.isSetContentName();
        if (this_present_contentName || that_present_contentName) {
            if (!(this_present_contentName && that_present_contentName)) {
                return false;
            }
            if (!this.contentName.equals(that.contentName)) {
                return false;
            }
        }

        boolean this_present_contentType = true;
        boolean that_present_contentType = true;
        if (this_present_contentType || that_present_contentType) {
            if (!(this_present_contentType && that_present_contentType)) {
                return false;
            }
            if (this.contentType != that.contentType) {
                return false;
            }
        }

        boolean this_present_createTime = true;
        boolean that_present_createTime = true;
        if (this_present_createTime || that_present_createTime) {
            if (!(this_present_createTime && that_present_createTime)) {
                return false;
            }
            if (this.createTime != that.createTime) {
                return false;
            }
        }

        // Uses presence bits: set on one side only gives false, and unset on both sides gives
        // equal whatever values are stored.
        boolean this_present_cloudType = true && this.isSetCloudType();
        boolean that_present_cloudType = true && that.isSetCloudType();
        if (this_present_cloudType || that_present_cloudType) {
            if (!(this_present_cloudType && that_present_cloudType)) {
                return false;
            }
            if (this.cloudType != that.cloudType) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Adds a presence flag and then, when present, the value for each field in id order, then
        // hashes the list with List.hashCode. Fields that equals treats as absent contribute only
        // a false flag, so equal structs get equal hashes.
        List<Object> list = new ArrayList<Object>();

        boolean present_operatorid = true;
        list.add(present_operatorid);
        if (present_operatorid) {
            // Primitives are autoboxed to Integer, Long, Byte or Short, and the list hash uses
            // those types' hashCode.
            list.add(operatorid);
        }

        boolean present_operatorName = true && (isSetOperatorName());
        list.add(present_operatorName);
        if (present_operatorName) {
            list.add(operatorName);
        }

        boolean present_commentId = true;
        list.add(present_commentId);
        if (present_commentId) {
            list.add(commentId);
        }

        boolean present_commentDesc = true && (isSetCommentDesc());
        list.add(present_commentDesc);
        if (present_commentDesc) {
            list.add(commentDesc);
        }

        boolean present_contentId = true;
        list.add(present_contentId);
        if (present_contentId) {
            list.add(contentId);
        }

        boolean present_contentName = true && (isSetContentName());
        list.add(present_contentName);
        if (present_contentName) {
            list.add(contentName);
        }

        boolean present_contentType = true;
        list.add(present_contentType);
        if (present_contentType) {
            list.add(contentType);
        }

        boolean present_createTime = true;
        list.add(present_createTime);
        if (present_createTime) {
            list.add(createTime);
        }

        boolean present_cloudType = true && (isSetCloudType());
        list.add(present_cloudType);
        if (present_cloudType) {
            list.add(cloudType);
        }

        return list.hashCode();
    }

    @Override
    public int compareTo(CommentCreateContent other) {
        // Instances of a different class, such as a subclass, are ordered by class name; a null
        // argument throws NullPointerException at getClass.
        if (!CommentCreateContent.class.equals(other.getClass())) {
            return CommentCreateContent.class.getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Each field compares presence first and then value. Boolean orders false before true, so
        // a struct with the field unset sorts first. Here, unlike equals, the presence bits of
        // primitive fields take part.
        lastComparison = Boolean.valueOf(isSetOperatorid()).compareTo(other.isSetOperatorid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperatorid()) {
            // Numeric comparison, so operatorid 3 against 5 returns a negative result and ends the
            // comparison.
            lastComparison = TBaseHelper.compareTo(this.operatorid, other.operatorid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(other.isSetOperatorName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperatorName()) {
            // Strings compare by String.compareTo, lexicographically by UTF-16 code units.
            lastComparison = TBaseHelper.compareTo(this.operatorName, other.operatorName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCommentId()).compareTo(other.isSetCommentId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCommentId()) {
            lastComparison = TBaseHelper.compareTo(this.commentId, other.commentId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCommentDesc()).compareTo(other.isSetCommentDesc());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCommentDesc()) {
            lastComparison = TBaseHelper.compareTo(this.commentDesc, other.commentDesc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContentId()).compareTo(other.isSetContentId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContentId()) {
            lastComparison = TBaseHelper.compareTo(this.contentId, other.contentId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContentName()).compareTo(other.isSetContentName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContentName()) {
            lastComparison = TBaseHelper.compareTo(this.contentName, other.contentName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContentType()).compareTo(other.isSetContentType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContentType()) {
            lastComparison = TBaseHelper.compareTo(this.contentType, other.contentType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreateTime()).compareTo(other.isSetCreateTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreateTime()) {
            lastComparison = TBaseHelper.compareTo(this.createTime, other.createTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCloudType()).compareTo(other.isSetCloudType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCloudType()) {
            lastComparison = TBaseHelper.compareTo(this.cloudType, other.cloudType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        // Same as _Fields.findByThriftId: unknown ids give null, not an exception.
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // Fills this object in place from the protocol through the scheme chosen by protocol type.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        // Serializes through the scheme chosen by protocol type; the standard scheme runs validate
        // first.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Required fields are always printed and optional ones only when set. For example, new
        // CommentCreateContent(1, 2L, "d", 3L, "n", (byte)4, 5L) prints
        // CommentCreateContent(operatorid:1, commentId:2, commentDesc:d, contentId:3,
        // contentName:n, contentType:4, createTime:5).
        StringBuilder sb = new StringBuilder("CommentCreateContent(");
        boolean first = true;

        sb.append("operatorid:");
        sb.append(this.operatorid);
        // operatorid is always printed first, so from here on first is false and every later part
        // gets a ", " prefix.
        first = false;
        if (isSetOperatorName()) {
            if (!first) sb.append(", ");
            sb.append("operatorName:");
            if (this.operatorName == null) {
                sb.append("null");
            } else {
                sb.append(this.operatorName);
            }
            first = false;
        }
        if (!first) sb.append(", ");
        sb.append("commentId:");
        sb.append(this.commentId);
        first = false;
        if (!first) sb.append(", ");
        sb.append("commentDesc:");
        // A null required string is printed as null rather than skipped.
        if (this.commentDesc == null) {
            sb.append("null");
        } else {
            sb.append(this.commentDesc);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("contentId:");
        sb.append(this.contentId);
        first = false;
        if (!first) sb.append(", ");
        sb.append("contentName:");
        if (this.contentName == null) {
            sb.append("null");
        } else {
            sb.append(this.contentName);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("contentType:");
        sb.append(this.contentType);
        first = false;
        if (!first) sb.append(", ");
        sb.append("createTime:");
        sb.append(this.createTime);
        first = false;
        // cloudType appears only when its bit is set, regardless of its stored value.
        if (isSetCloudType()) {
            if (!first) sb.append(", ");
            sb.append("cloudType:");
            sb.append(this.cloudType);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Rejects only a null commentDesc or contentName; any non-null string passes. The exception
     * message includes this struct's toString output.
     */
    public void validate() throws TException {
        if (commentDesc == null) {
            throw new TProtocolException("Required field 'commentDesc' was not present! Struct: " + toString());
        }
        if (contentName == null) {
            throw new TProtocolException("Required field 'contentName' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization writes the struct as compact-protocol bytes. TCompactProtocol uses the
     * standard scheme, so validate runs and a struct with a null required string fails with an
     * IOException wrapping the TProtocolException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Starts with every presence bit clear, so only fields found in the stream are marked
            // set and the required-field checks in read can detect missing ones.
            __isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Each getScheme call returns a new scheme object, so read and write create one per call.
     */
    private static class CommentCreateContentStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public CommentCreateContentStandardScheme getScheme() {
            return new CommentCreateContentStandardScheme();
        }
    }

    private static class CommentCreateContentStandardScheme extends StandardScheme<CommentCreateContent> {

        /**
         * Reads field headers until STOP. Each known id whose wire type matches fills its field
         * and marks it set; a known id with a different type, or an unknown id, is skipped, so
         * data carrying extra fields still parses. If an id appears twice, the later value wins.
         */
        public void read(TProtocol iprot, CommentCreateContent struct) throws TException {
            TField schemeField;
            // The object is not cleared first, so reading into a reused instance keeps any
            // optional field that the new data leaves out.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // OPERATORID
                        if (schemeField.type == TType.I32) {
                            struct.operatorid = iprot.readI32();
                            struct.setOperatoridIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // OPERATOR_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.operatorName = iprot.readString();
                            // No effect for a string; presence already follows from the non-null
                            // value just read.
                            struct.setOperatorNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // COMMENT_ID
                        if (schemeField.type == TType.I64) {
                            struct.commentId = iprot.readI64();
                            struct.setCommentIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // COMMENT_DESC
                        if (schemeField.type == TType.STRING) {
                            struct.commentDesc = iprot.readString();
                            struct.setCommentDescIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // CONTENT_ID
                        if (schemeField.type == TType.I64) {
                            struct.contentId = iprot.readI64();
                            struct.setContentIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // CONTENT_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.contentName = iprot.readString();
                            struct.setContentNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // CONTENT_TYPE
                        if (schemeField.type == TType.BYTE) {
                            struct.contentType = iprot.readByte();
                            struct.setContentTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // CREATE_TIME
                        if (schemeField.type == TType.I64) {
                            struct.createTime = iprot.readI64();
                            struct.setCreateTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // CLOUD_TYPE
                        if (schemeField.type == TType.I16) {
                            struct.cloudType = iprot.readI16();
                            struct.setCloudTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are consumed and dropped.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes each field before the loop reads the next header.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // check for required fields of primitive type, which can't be checked in the validate method
            if (!struct.isSetOperatorid()) {
                throw new TProtocolException("Required field 'operatorid' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetCommentId()) {
                throw new TProtocolException("Required field 'commentId' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetContentId()) {
                throw new TProtocolException("Required field 'contentId' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetContentType()) {
                throw new TProtocolException("Required field 'contentType' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetCreateTime()) {
                throw new TProtocolException("Required field 'createTime' was not found in serialized data! Struct: " + toString());
            }
            // After the primitive checks, validate rejects data that lacked commentDesc or
            // contentName, so a read either ends with every required field present or throws.
            struct.validate();
        }

        public void write(TProtocol oprot, CommentCreateContent struct) throws TException {
            // Validates before writing anything, so an invalid struct produces no partial output.
            struct.validate();

            // Writes fields in id order 1 to 9 and ends with a STOP marker. Required primitives
            // are written whatever their presence bits say; the optional fields are written only
            // when present.
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(OPERATORID_FIELD_DESC);
            oprot.writeI32(struct.operatorid);
            oprot.writeFieldEnd();
            // operatorName is written only when non-null; when it is absent the reader leaves its
            // own value unchanged.
            if (struct.operatorName != null) {
                if (struct.isSetOperatorName()) {
                    oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
                    oprot.writeString(struct.operatorName);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldBegin(COMMENT_ID_FIELD_DESC);
            oprot.writeI64(struct.commentId);
            oprot.writeFieldEnd();
            if (struct.commentDesc != null) {
                oprot.writeFieldBegin(COMMENT_DESC_FIELD_DESC);
                oprot.writeString(struct.commentDesc);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(CONTENT_ID_FIELD_DESC);
            oprot.writeI64(struct.contentId);
            oprot.writeFieldEnd();
            if (struct.contentName != null) {
                oprot.writeFieldBegin(CONTENT_NAME_FIELD_DESC);
                oprot.writeString(struct.contentName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(CONTENT_TYPE_FIELD_DESC);
            oprot.writeByte(struct.contentType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CREATE_TIME_FIELD_DESC);
            oprot.writeI64(struct.createTime);
            oprot.writeFieldEnd();
            // cloudType goes by its bit, so a set value of 0 is written and an unset value of 7 is
            // not.
            if (struct.isSetCloudType()) {
                oprot.writeFieldBegin(CLOUD_TYPE_FIELD_DESC);
                oprot.writeI16(struct.cloudType);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class CommentCreateContentTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public CommentCreateContentTupleScheme getScheme() {
            return new CommentCreateContentTupleScheme();
        }
    }

    /**
     * Writes no field headers or ids, so both sides must use this same order and field set; unlike
     * the standard scheme it calls no validate.
     */
    private static class CommentCreateContentTupleScheme extends TupleScheme<CommentCreateContent> {

        @Override
        public void write(TProtocol prot, CommentCreateContent struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The seven required values in id order, each written without a tag.
            oprot.writeI32(struct.operatorid);
            oprot.writeI64(struct.commentId);
            oprot.writeString(struct.commentDesc);
            oprot.writeI64(struct.contentId);
            oprot.writeString(struct.contentName);
            oprot.writeByte(struct.contentType);
            oprot.writeI64(struct.createTime);
            // Bit 0 marks operatorName and bit 1 marks cloudType. With only cloudType set the mask
            // is {1}, and only the i16 follows it.
            BitSet optionals = new BitSet();
            if (struct.isSetOperatorName()) {
                optionals.set(0);
            }
            if (struct.isSetCloudType()) {
                optionals.set(1);
            }
            // Writes exactly two bits, which read must request with the same width.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetOperatorName()) {
                oprot.writeString(struct.operatorName);
            }
            if (struct.isSetCloudType()) {
                oprot.writeI16(struct.cloudType);
            }
        }

        @Override
        public void read(TProtocol prot, CommentCreateContent struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Mirrors write exactly; every required field is marked set, since the tuple form
            // always carries them.
            struct.operatorid = iprot.readI32();
            struct.setOperatoridIsSet(true);
            struct.commentId = iprot.readI64();
            struct.setCommentIdIsSet(true);
            struct.commentDesc = iprot.readString();
            struct.setCommentDescIsSet(true);
            struct.contentId = iprot.readI64();
            struct.setContentIdIsSet(true);
            struct.contentName = iprot.readString();
            struct.setContentNameIsSet(true);
            struct.contentType = iprot.readByte();
            struct.setContentTypeIsSet(true);
            struct.createTime = iprot.readI64();
            struct.setCreateTimeIsSet(true);
            // The two-bit mask says which optional values follow, in bit order: operatorName, then
            // cloudType.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.operatorName = iprot.readString();
                struct.setOperatorNameIsSet(true);
            }
            if (incoming.get(1)) {
                struct.cloudType = iprot.readI16();
                struct.setCloudTypeIsSet(true);
            }
        }
    }

}
