/*
 * Holds one media attachment record (file name, size, type, several URLs, thumbnail, duration,
 * operator details, id, page url and pwd) as a Thrift struct that can be read from or written to
 * any Thrift protocol. Field ids and wire types are fixed in static descriptors and the nested
 * _Fields enum, and metaDataMap records which three fields are required. read and write dispatch
 * through the schemes map to either a field-tagged standard scheme or a positional tuple scheme,
 * and both fill the same public fields. String and enum fields count as set when non-null, while
 * the three int fields keep their presence in one shared bit field, so assigning those ints
 * directly rather than through setters leaves them marked unset. Java serialization is routed
 * through the Thrift compact protocol.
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

import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

@SuppressWarnings({"rawtypes", "unchecked", "serial"})
public class MediaContent
		implements org.apache.thrift.TBase<MediaContent, MediaContent._Fields>,
				java.io.Serializable, Cloneable, Comparable<MediaContent> {
	// Struct descriptor passed to writeStructBegin by the standard scheme; the tuple scheme writes
	// no struct header and never uses it.
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
			"MediaContent");

	// Each descriptor pairs a wire name, a Thrift type and a field id. The standard writer emits
	// these as field headers and the standard reader matches on the same numeric ids, so an id
	// changed here must also change in _Fields, in findByThriftId and in the read switch, or
	// senders and receivers will disagree.
	private static final org.apache.thrift.protocol.TField MEDIA_FILENAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_filename",
			org.apache.thrift.protocol.TType.STRING, (short) 1);
	// Id 2 is one of the three required fields; the standard writer emits it on every write,
	// whether or not its isset bit is on.
	private static final org.apache.thrift.protocol.TField MEDIA_FILESIZE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_filesize",
			org.apache.thrift.protocol.TType.I32, (short) 2);
	// Declared as I32 on the wire even though the metadata below says ENUM: the enum travels as
	// the integer from ChatMediaType.getValue().
	private static final org.apache.thrift.protocol.TField MEDIA_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_type",
			org.apache.thrift.protocol.TType.I32, (short) 3);
	// Id 4, required; validate rejects a struct where this string is null.
	private static final org.apache.thrift.protocol.TField MEDIA_DOWN_URL_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_down_url",
			org.apache.thrift.protocol.TType.STRING, (short) 4);
	private static final org.apache.thrift.protocol.TField MEDIA_THUMB_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_thumb",
			org.apache.thrift.protocol.TType.STRING, (short) 5);
	private static final org.apache.thrift.protocol.TField MEDIA_DURATION_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_duration",
			org.apache.thrift.protocol.TType.I32, (short) 6);
	private static final org.apache.thrift.protocol.TField OPERATOR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"operatorId",
			org.apache.thrift.protocol.TType.I32, (short) 7);
	private static final org.apache.thrift.protocol.TField OPERATOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"operatorName",
			org.apache.thrift.protocol.TType.STRING, (short) 8);
	private static final org.apache.thrift.protocol.TField OPERATOR_AVATAR_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"operatorAvatar",
			org.apache.thrift.protocol.TType.STRING, (short) 9);
	private static final org.apache.thrift.protocol.TField MEDIA_THUMB_URL_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_thumb_url",
			org.apache.thrift.protocol.TType.STRING, (short) 10);
	private static final org.apache.thrift.protocol.TField MEDIA_DOWNLOAD_URL_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_download_url",
			org.apache.thrift.protocol.TType.STRING, (short) 11);
	private static final org.apache.thrift.protocol.TField MEDIA_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_id",
			org.apache.thrift.protocol.TType.STRING, (short) 12);
	private static final org.apache.thrift.protocol.TField MEDIA_PAGE_URL_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_page_url",
			org.apache.thrift.protocol.TType.STRING, (short) 13);
	// Id 14 is the highest field id. Only the eleven optional fields, not all fourteen, get a
	// presence bit in the tuple encoding.
	private static final org.apache.thrift.protocol.TField MEDIA_PWD_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"media_pwd",
			org.apache.thrift.protocol.TType.STRING, (short) 14);

	// Maps a scheme class to the factory for that encoding. It is filled by the static block at
	// the end of the class, so read and write only work for protocols whose getScheme() returns
	// StandardScheme.class or TupleScheme.class; a lookup for any other class yields null from the
	// HashMap.
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

	// Fields are public, so callers and both schemes can assign them directly. For reference-typed
	// fields a null value is what isSet reports as absent; for int fields presence lives only in
	// __isset_bitfield.
	public String media_filename;
	// Required int; its presence is bit 0 of __isset_bitfield, because 0 is both the default and a
	// valid size and cannot signal absence by itself.
	public int media_filesize;
	// Required enum; null means absent, and the standard reader stores whatever
	// ChatMediaType.findByValue returns for the wire integer.
	public ChatMediaType media_type;
	public String media_down_url;
	public String media_thumb;
	// Optional int; presence is bit 1 of __isset_bitfield.
	public int media_duration;
	// Optional int; presence is bit 2 of __isset_bitfield.
	public int operatorId;
	public String operatorName;
	public String operatorAvatar;
	public String media_thumb_url;
	public String media_download_url;
	public String media_id;
	public String media_page_url;
	public String media_pwd;

	// Links each field's Thrift id, wire name and enum constant. The generic accessors
	// setFieldValue, getFieldValue and isSet switch on these constants, and metaDataMap is keyed
	// by them.
	public enum _Fields implements org.apache.thrift.TFieldIdEnum {
		MEDIA_FILENAME((short) 1, "media_filename"),
		MEDIA_FILESIZE((short) 2, "media_filesize"),
		MEDIA_TYPE((short) 3, "media_type"),
		MEDIA_DOWN_URL((short) 4, "media_down_url"),
		MEDIA_THUMB((short) 5, "media_thumb"),
		MEDIA_DURATION((short) 6, "media_duration"),
		OPERATOR_ID((short) 7, "operatorId"),
		OPERATOR_NAME((short) 8, "operatorName"),
		OPERATOR_AVATAR((short) 9, "operatorAvatar"),
		MEDIA_THUMB_URL((short) 10, "media_thumb_url"),
		MEDIA_DOWNLOAD_URL((short) 11, "media_download_url"),
		MEDIA_ID((short) 12, "media_id"),
		MEDIA_PAGE_URL((short) 13, "media_page_url"),
		MEDIA_PWD((short) 14, "media_pwd");

		/**
		 * Filled once from getFieldName(), so findByName takes wire names such as "operatorId" or
		 * "media_filename", not constant names such as "OPERATOR_ID".
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
		 * Maps a numeric wire id to its constant with a plain switch. For example, 7 returns
		 * OPERATOR_ID, while 0, 15 or any negative id returns null, which lets callers treat
		 * unknown ids as skippable.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
				case 1: // MEDIA_FILENAME
					return MEDIA_FILENAME;
				case 2: // MEDIA_FILESIZE
					return MEDIA_FILESIZE;
				case 3: // MEDIA_TYPE
					return MEDIA_TYPE;
				case 4: // MEDIA_DOWN_URL
					return MEDIA_DOWN_URL;
				case 5: // MEDIA_THUMB
					return MEDIA_THUMB;
				case 6: // MEDIA_DURATION
					return MEDIA_DURATION;
				case 7: // OPERATOR_ID
					return OPERATOR_ID;
				case 8: // OPERATOR_NAME
					return OPERATOR_NAME;
				case 9: // OPERATOR_AVATAR
					return OPERATOR_AVATAR;
				case 10: // MEDIA_THUMB_URL
					return MEDIA_THUMB_URL;
				case 11: // MEDIA_DOWNLOAD_URL
					return MEDIA_DOWNLOAD_URL;
				case 12: // MEDIA_ID
					return MEDIA_ID;
				case 13: // MEDIA_PAGE_URL
					return MEDIA_PAGE_URL;
				case 14: // MEDIA_PWD
					return MEDIA_PWD;
				default:
					return null;
			}
		}

		/**
		 * Same lookup, but an unknown id such as 15 raises IllegalArgumentException with the
		 * message "Field 15 doesn't exist!" instead of returning null.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null)
				throw new IllegalArgumentException("Field " + fieldId
                        + " doesn't exist!");
			return fields;
		}

		/**
		 * Exact, case-sensitive match on the wire name; an unknown name or null returns null from
		 * the map.
		 */
		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		/**
		 * Fixed per constant at enum construction; getThriftFieldId returns it as the id written
		 * in field headers.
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

	// Per-field metadata: requirement level and value type, keyed by _Fields. It is built in the
	// static block below and exposed only as an unmodifiable view.
	public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
	static {
		// EnumMap keeps entries in _Fields declaration order, so iterating the metadata follows
		// field ids 1 through 14.
		Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(
                _Fields.class);
		// Optional: a null filename is simply omitted on write and not rejected by validate.
		tmpMap.put(
				_Fields.MEDIA_FILENAME,
				new FieldMetaData("media_filename",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		// REQUIRED here marks filesize, type and down_url. These are the three fields the tuple
		// scheme writes without presence bits and the ones the standard reader checks after the
		// field loop.
		tmpMap.put(
				_Fields.MEDIA_FILESIZE,
				new FieldMetaData("media_filesize",
						org.apache.thrift.TFieldRequirementType.REQUIRED,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.I32)));
		// EnumMetaData records ChatMediaType as the value class, so metadata consumers can tell
		// this int on the wire is an enum.
		tmpMap.put(
				_Fields.MEDIA_TYPE,
				new FieldMetaData("media_type",
						org.apache.thrift.TFieldRequirementType.REQUIRED,
						new EnumMetaData(org.apache.thrift.protocol.TType.ENUM,
								ChatMediaType.class)));
		tmpMap.put(
				_Fields.MEDIA_DOWN_URL,
				new FieldMetaData("media_down_url",
						org.apache.thrift.TFieldRequirementType.REQUIRED,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		tmpMap.put(
				_Fields.MEDIA_THUMB,
				new FieldMetaData("media_thumb",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		tmpMap.put(
				_Fields.MEDIA_DURATION,
				new FieldMetaData("media_duration",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.I32)));
		tmpMap.put(
				_Fields.OPERATOR_ID,
				new FieldMetaData("operatorId",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.I32)));
		tmpMap.put(
				_Fields.OPERATOR_NAME,
				new FieldMetaData("operatorName",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		tmpMap.put(
				_Fields.OPERATOR_AVATAR,
				new FieldMetaData("operatorAvatar",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		tmpMap.put(
				_Fields.MEDIA_THUMB_URL,
				new FieldMetaData("media_thumb_url",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		tmpMap.put(
				_Fields.MEDIA_DOWNLOAD_URL,
				new FieldMetaData("media_download_url",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		tmpMap.put(
				_Fields.MEDIA_ID,
				new FieldMetaData("media_id",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		tmpMap.put(
				_Fields.MEDIA_PAGE_URL,
				new FieldMetaData("media_page_url",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		tmpMap.put(
				_Fields.MEDIA_PWD,
				new FieldMetaData("media_pwd",
						org.apache.thrift.TFieldRequirementType.OPTIONAL,
						new FieldValueMetaData(
								org.apache.thrift.protocol.TType.STRING)));
		// Wrapping in an unmodifiable view means later put calls on metaDataMap throw
		// UnsupportedOperationException.
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the map under MediaContent.class so library code can look up this struct's
		// field metadata by class.
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(
				MediaContent.class, metaDataMap);
	}

	// Picks the scheme by the protocol's getScheme() class, creates a scheme through its factory
	// and lets it fill this object. Fields absent from the input keep whatever values they already
	// held, so reuse an instance only after clear().
	@Override
    public void read(org.apache.thrift.protocol.TProtocol iprot)
            throws org.apache.thrift.TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	// Mirror of read: the chosen scheme serializes this object. The standard scheme calls validate
	// first; the tuple scheme does not.
	@Override
    public void write(org.apache.thrift.protocol.TProtocol oprot)
            throws org.apache.thrift.TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	// One byte holding presence bits for the three int fields: bit 0 filesize, bit 1 duration, bit
	// 2 operatorId. For example, after setMedia_filesize(5) and setOperatorId(7) on a fresh object
	// the byte is binary 101, which is 5.
	private byte __isset_bitfield = 0;
	private static final int __MEDIA_FILESIZE_ISSET_ID = 0;
	private static final int __MEDIA_DURATION_ISSET_ID = 1;
	private static final int __OPERATORID_ISSET_ID = 2;
	// Lists the eleven optional fields in the same order as bits 0 to 10 of the tuple scheme's
	// presence bit set.
	private static final _Fields optionals[] = {_Fields.MEDIA_FILENAME,
			_Fields.MEDIA_THUMB, _Fields.MEDIA_DURATION,
			_Fields.OPERATOR_ID, _Fields.OPERATOR_NAME,
			_Fields.OPERATOR_AVATAR, _Fields.MEDIA_THUMB_URL,
			_Fields.MEDIA_DOWNLOAD_URL, _Fields.MEDIA_ID,
			_Fields.MEDIA_PAGE_URL, _Fields.MEDIA_PWD};

	// Leaves every reference field null, every int 0 and every isset bit clear, so isSet reports
	// all fourteen fields as absent.
	public MediaContent() {
	}

	// Fills the three required fields. Only filesize needs an explicit isset call, because type
	// and down_url count as set once they are non-null; passing null for either still builds the
	// object, but validate will later reject it.
	public MediaContent(int media_filesize, ChatMediaType media_type,
                        String media_down_url) {
		this();
		this.media_filesize = media_filesize;
		setMedia_filesizeIsSet(true);
		this.media_type = media_type;
		this.media_down_url = media_down_url;
	}

	// Copies another instance field by field. Strings are immutable and enum constants are
	// singletons, so sharing references gives an independent copy.
	public MediaContent(MediaContent other) {
		// The bit field is copied first so the int fields below inherit the source's set or unset
		// state along with their values.
		__isset_bitfield = other.__isset_bitfield;
		if (other.isSetMedia_filename()) {
			this.media_filename = other.media_filename;
		}
		// Int values are copied even when unset; their presence comes from the bit field copied
		// above.
		this.media_filesize = other.media_filesize;
		if (other.isSetMedia_type()) {
			this.media_type = other.media_type;
		}
		if (other.isSetMedia_down_url()) {
			this.media_down_url = other.media_down_url;
		}
		if (other.isSetMedia_thumb()) {
			this.media_thumb = other.media_thumb;
		}
		this.media_duration = other.media_duration;
		this.operatorId = other.operatorId;
		if (other.isSetOperatorName()) {
			this.operatorName = other.operatorName;
		}
		if (other.isSetOperatorAvatar()) {
			this.operatorAvatar = other.operatorAvatar;
		}
		if (other.isSetMedia_thumb_url()) {
			this.media_thumb_url = other.media_thumb_url;
		}
		if (other.isSetMedia_download_url()) {
			this.media_download_url = other.media_download_url;
		}
		if (other.isSetMedia_id()) {
			this.media_id = other.media_id;
		}
		if (other.isSetMedia_page_url()) {
			this.media_page_url = other.media_page_url;
		}
		if (other.isSetMedia_pwd()) {
			this.media_pwd = other.media_pwd;
		}
	}

	// Returns an independent copy built by the copy constructor; changing the copy's fields leaves
	// this object as it was.
	@Override
    public MediaContent deepCopy() {
		return new MediaContent(this);
	}

	// Returns every field to the no-arg constructor's state: references null, ints 0, all three
	// isset bits cleared.
	@Override
    public void clear() {
		this.media_filename = null;
		// For int fields both steps are needed. The bit controls presence and the assignment
		// resets the stale value that getters and equals would otherwise still see.
		setMedia_filesizeIsSet(false);
		this.media_filesize = 0;
		this.media_type = null;
		this.media_down_url = null;
		this.media_thumb = null;
		setMedia_durationIsSet(false);
		this.media_duration = 0;
		setOperatorIdIsSet(false);
		this.operatorId = 0;
		this.operatorName = null;
		this.operatorAvatar = null;
		this.media_thumb_url = null;
		this.media_download_url = null;
		this.media_id = null;
		this.media_page_url = null;
		this.media_pwd = null;
	}

	public String getMedia_filename() {
		return this.media_filename;
	}

	// Returns this so setters can be chained. Passing null has the same effect as
	// unsetMedia_filename.
	public MediaContent setMedia_filename(String media_filename) {
		this.media_filename = media_filename;
		return this;
	}

	public void unsetMedia_filename() {
		this.media_filename = null;
	}

	public boolean isSetMedia_filename() {
		return this.media_filename != null;
	}

	// Passing true does nothing, because presence of a string field is the non-null value itself;
	// only false has an effect, nulling the field.
	public void setMedia_filenameIsSet(boolean value) {
		if (!value) {
			this.media_filename = null;
		}
	}

	public int getMedia_filesize() {
		return this.media_filesize;
	}

	// Stores the value and turns bit 0 on, so a size of 0 set this way still counts as present.
	public MediaContent setMedia_filesize(int media_filesize) {
		this.media_filesize = media_filesize;
		setMedia_filesizeIsSet(true);
		return this;
	}

	// Clears only the presence bit and keeps the stored value. For example, after
	// setMedia_filesize(300) then unsetMedia_filesize(), isSetMedia_filesize() is false but
	// getMedia_filesize() still returns 300.
	public void unsetMedia_filesize() {
		__isset_bitfield = org.apache.thrift.EncodingUtils
				.clearBit(__isset_bitfield, __MEDIA_FILESIZE_ISSET_ID);
	}

	public boolean isSetMedia_filesize() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
                __MEDIA_FILESIZE_ISSET_ID);
	}

	// EncodingUtils.setBit turns bit 0 on for true or off for false and leaves the duration and
	// operatorId bits as they were.
	public void setMedia_filesizeIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(
				__isset_bitfield, __MEDIA_FILESIZE_ISSET_ID, value);
	}

	public ChatMediaType getMedia_type() {
		return this.media_type;
	}

	public MediaContent setMedia_type(ChatMediaType media_type) {
		this.media_type = media_type;
		return this;
	}

	public void unsetMedia_type() {
		this.media_type = null;
	}

	public boolean isSetMedia_type() {
		return this.media_type != null;
	}

	// As with the string fields, true is a no-op and false nulls the enum.
	public void setMedia_typeIsSet(boolean value) {
		if (!value) {
			this.media_type = null;
		}
	}

	public String getMedia_down_url() {
		return this.media_down_url;
	}

	public MediaContent setMedia_down_url(String media_down_url) {
		this.media_down_url = media_down_url;
		return this;
	}

	public void unsetMedia_down_url() {
		this.media_down_url = null;
	}

	public boolean isSetMedia_down_url() {
		return this.media_down_url != null;
	}

	public void setMedia_down_urlIsSet(boolean value) {
		if (!value) {
			this.media_down_url = null;
		}
	}

	public String getMedia_thumb() {
		return this.media_thumb;
	}

	public MediaContent setMedia_thumb(String media_thumb) {
		this.media_thumb = media_thumb;
		return this;
	}

	public void unsetMedia_thumb() {
		this.media_thumb = null;
	}

	public boolean isSetMedia_thumb() {
		return this.media_thumb != null;
	}

	public void setMedia_thumbIsSet(boolean value) {
		if (!value) {
			this.media_thumb = null;
		}
	}

	public int getMedia_duration() {
		return this.media_duration;
	}

	// Stores the duration and turns bit 1 on; the standard writer emits duration only when that
	// bit is on.
	public MediaContent setMedia_duration(int media_duration) {
		this.media_duration = media_duration;
		setMedia_durationIsSet(true);
		return this;
	}

	public void unsetMedia_duration() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(
				__isset_bitfield, __MEDIA_DURATION_ISSET_ID);
	}

	public boolean isSetMedia_duration() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
                __MEDIA_DURATION_ISSET_ID);
	}

	public void setMedia_durationIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(
				__isset_bitfield, __MEDIA_DURATION_ISSET_ID, value);
	}

	public int getOperatorId() {
		return this.operatorId;
	}

	public MediaContent setOperatorId(int operatorId) {
		this.operatorId = operatorId;
		setOperatorIdIsSet(true);
		return this;
	}

	// Clears bit 2 only, so the old id stays in the field but is no longer written, compared or
	// printed.
	public void unsetOperatorId() {
		__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(
				__isset_bitfield, __OPERATORID_ISSET_ID);
	}

	public boolean isSetOperatorId() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
                __OPERATORID_ISSET_ID);
	}

	public void setOperatorIdIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(
				__isset_bitfield, __OPERATORID_ISSET_ID, value);
	}

	public String getOperatorName() {
		return this.operatorName;
	}

	public MediaContent setOperatorName(String operatorName) {
		this.operatorName = operatorName;
		return this;
	}

	public void unsetOperatorName() {
		this.operatorName = null;
	}

	public boolean isSetOperatorName() {
		return this.operatorName != null;
	}

	public void setOperatorNameIsSet(boolean value) {
		if (!value) {
			this.operatorName = null;
		}
	}

	public String getOperatorAvatar() {
		return this.operatorAvatar;
	}

	public MediaContent setOperatorAvatar(String operatorAvatar) {
		this.operatorAvatar = operatorAvatar;
		return this;
	}

	public void unsetOperatorAvatar() {
		this.operatorAvatar = null;
	}

	public boolean isSetOperatorAvatar() {
		return this.operatorAvatar != null;
	}

	public void setOperatorAvatarIsSet(boolean value) {
		if (!value) {
			this.operatorAvatar = null;
		}
	}

	public String getMedia_thumb_url() {
		return this.media_thumb_url;
	}

	public MediaContent setMedia_thumb_url(String media_thumb_url) {
		this.media_thumb_url = media_thumb_url;
		return this;
	}

	public void unsetMedia_thumb_url() {
		this.media_thumb_url = null;
	}

	public boolean isSetMedia_thumb_url() {
		return this.media_thumb_url != null;
	}

	public void setMedia_thumb_urlIsSet(boolean value) {
		if (!value) {
			this.media_thumb_url = null;
		}
	}

	public String getMedia_download_url() {
		return this.media_download_url;
	}

	public MediaContent setMedia_download_url(String media_download_url) {
		this.media_download_url = media_download_url;
		return this;
	}

	public void unsetMedia_download_url() {
		this.media_download_url = null;
	}

	public boolean isSetMedia_download_url() {
		return this.media_download_url != null;
	}

	public void setMedia_download_urlIsSet(boolean value) {
		if (!value) {
			this.media_download_url = null;
		}
	}

	public String getMedia_id() {
		return this.media_id;
	}

	public MediaContent setMedia_id(String media_id) {
		this.media_id = media_id;
		return this;
	}

	public void unsetMedia_id() {
		this.media_id = null;
	}

	public boolean isSetMedia_id() {
		return this.media_id != null;
	}

	public void setMedia_idIsSet(boolean value) {
		if (!value) {
			this.media_id = null;
		}
	}

	public String getMedia_page_url() {
		return this.media_page_url;
	}

	public MediaContent setMedia_page_url(String media_page_url) {
		this.media_page_url = media_page_url;
		return this;
	}

	public void unsetMedia_page_url() {
		this.media_page_url = null;
	}

	public boolean isSetMedia_page_url() {
		return this.media_page_url != null;
	}

	public void setMedia_page_urlIsSet(boolean value) {
		if (!value) {
			this.media_page_url = null;
		}
	}

	public String getMedia_pwd() {
		return this.media_pwd;
	}

	// Same chaining and null-means-unset behaviour as the other string setters; toString prints
	// this value whenever it is set.
	public MediaContent setMedia_pwd(String media_pwd) {
		this.media_pwd = media_pwd;
		return this;
	}

	public void unsetMedia_pwd() {
		this.media_pwd = null;
	}

	public boolean isSetMedia_pwd() {
		return this.media_pwd != null;
	}

	public void setMedia_pwdIsSet(boolean value) {
		if (!value) {
			this.media_pwd = null;
		}
	}

	// Generic setter driven by a _Fields constant. A null value unsets the field; any other value
	// is cast to the field's Java type, so a wrong type, for example a Long for MEDIA_FILESIZE,
	// throws ClassCastException.
	@Override
    public void setFieldValue(_Fields field, Object value) {
		switch (field) {
			case MEDIA_FILENAME:
				if (value == null) {
					unsetMedia_filename();
				} else {
					setMedia_filename((String) value);
				}
				break;
			// The Integer cast unboxes to int, and setMedia_filesize then turns the presence bit
			// on.
			case MEDIA_FILESIZE:
				if (value == null) {
					unsetMedia_filesize();
				} else {
					setMedia_filesize((Integer) value);
				}
				break;
			case MEDIA_TYPE:
				if (value == null) {
					unsetMedia_type();
				} else {
					setMedia_type((ChatMediaType) value);
				}
				break;
			case MEDIA_DOWN_URL:
				if (value == null) {
					unsetMedia_down_url();
				} else {
					setMedia_down_url((String) value);
				}
				break;
			case MEDIA_THUMB:
				if (value == null) {
					unsetMedia_thumb();
				} else {
					setMedia_thumb((String) value);
				}
				break;
			case MEDIA_DURATION:
				if (value == null) {
					unsetMedia_duration();
				} else {
					setMedia_duration((Integer) value);
				}
				break;
			case OPERATOR_ID:
				if (value == null) {
					unsetOperatorId();
				} else {
					setOperatorId((Integer) value);
				}
				break;
			case OPERATOR_NAME:
				if (value == null) {
					unsetOperatorName();
				} else {
					setOperatorName((String) value);
				}
				break;
			case OPERATOR_AVATAR:
				if (value == null) {
					unsetOperatorAvatar();
				} else {
					setOperatorAvatar((String) value);
				}
				break;
			case MEDIA_THUMB_URL:
				if (value == null) {
					unsetMedia_thumb_url();
				} else {
					setMedia_thumb_url((String) value);
				}
				break;
			case MEDIA_DOWNLOAD_URL:
				if (value == null) {
					unsetMedia_download_url();
				} else {
					setMedia_download_url((String) value);
				}
				break;
			case MEDIA_ID:
				if (value == null) {
					unsetMedia_id();
				} else {
					setMedia_id((String) value);
				}
				break;
			case MEDIA_PAGE_URL:
				if (value == null) {
					unsetMedia_page_url();
				} else {
					setMedia_page_url((String) value);
				}
				break;
			case MEDIA_PWD:
				if (value == null) {
					unsetMedia_pwd();
				} else {
					setMedia_pwd((String) value);
				}
				break;
		}
	}

	// Generic getter returning ints boxed as Integer. It returns the stored value even for an
	// unset int field, for example 0 on a fresh object, so check isSet to tell the two apart.
	@Override
    public Object getFieldValue(_Fields field) {
		switch (field) {
			case MEDIA_FILENAME:
				return getMedia_filename();
			case MEDIA_FILESIZE:
				return Integer.valueOf(getMedia_filesize());
			case MEDIA_TYPE:
				return getMedia_type();
			case MEDIA_DOWN_URL:
				return getMedia_down_url();
			case MEDIA_THUMB:
				return getMedia_thumb();
			case MEDIA_DURATION:
				return Integer.valueOf(getMedia_duration());
			case OPERATOR_ID:
				return Integer.valueOf(getOperatorId());
			case OPERATOR_NAME:
				return getOperatorName();
			case OPERATOR_AVATAR:
				return getOperatorAvatar();
			case MEDIA_THUMB_URL:
				return getMedia_thumb_url();
			case MEDIA_DOWNLOAD_URL:
				return getMedia_download_url();
			case MEDIA_ID:
				return getMedia_id();
			case MEDIA_PAGE_URL:
				return getMedia_page_url();
			case MEDIA_PWD:
				return getMedia_pwd();
		}
		// Reached only if _Fields gains a constant without a matching case above.
		throw new IllegalStateException();
	}

	// Generic presence check delegating to the per-field isSet methods; a null field is rejected
	// explicitly with IllegalArgumentException.
	@Override
    public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
			case MEDIA_FILENAME:
				return isSetMedia_filename();
			case MEDIA_FILESIZE:
				return isSetMedia_filesize();
			case MEDIA_TYPE:
				return isSetMedia_type();
			case MEDIA_DOWN_URL:
				return isSetMedia_down_url();
			case MEDIA_THUMB:
				return isSetMedia_thumb();
			case MEDIA_DURATION:
				return isSetMedia_duration();
			case OPERATOR_ID:
				return isSetOperatorId();
			case OPERATOR_NAME:
				return isSetOperatorName();
			case OPERATOR_AVATAR:
				return isSetOperatorAvatar();
			case MEDIA_THUMB_URL:
				return isSetMedia_thumb_url();
			case MEDIA_DOWNLOAD_URL:
				return isSetMedia_download_url();
			case MEDIA_ID:
				return isSetMedia_id();
			case MEDIA_PAGE_URL:
				return isSetMedia_page_url();
			case MEDIA_PWD:
				return isSetMedia_pwd();
		}
		throw new IllegalStateException();
	}

	// Accepts any Object and returns false for null or a non-MediaContent, otherwise defers to the
	// typed overload.
	@Override
    public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof MediaContent)
			return this.equals((MediaContent) that);
		return false;
	}

	// Compares all fourteen fields in id order. A field present on only one side makes the objects
	// unequal; a field present on both must have equal values; a field absent on both is skipped.
	public boolean equals(MediaContent that) {
		if (that == null)
			return false;

		boolean this_present_media_filename = true && this.isSetMedia_filename();
		boolean that_present_media_filename = true && that.isSetMedia_filename();
		if (this_present_media_filename || that_present_media_filename) {
			if (!(this_present_media_filename && that_present_media_filename))
				return false;
			if (!this.media_filename.equals(that.media_filename))
				return false;
		}

		// Both presence flags are constant true, so filesize is compared by value alone. Two
		// objects with filesize 0, one set and one unset, are still equal here.
		boolean this_present_media_filesize = true;
		boolean that_present_media_filesize = true;
		if (this_present_media_filesize || that_present_media_filesize) {
			if (!(this_present_media_filesize && that_present_media_filesize))
				return false;
			if (this.media_filesize != that.media_filesize)
				return false;
		}

		boolean this_present_media_type = true && this.isSetMedia_type();
		boolean that_present_media_type = true && that.isSetMedia_type();
		if (this_present_media_type || that_present_media_type) {
			if (!(this_present_media_type && that_present_media_type))
				return false;
			if (!this.media_type.equals(that.media_type))
				return false;
		}

		boolean this_present_media_down_url = true && this.isSetMedia_down_url();
		boolean that_present_media_down_url = true && that.isSetMedia_down_url();
		if (this_present_media_down_url || that_present_media_down_url) {
			if (!(this_present_media_down_url && that_present_media_down_url))
				return false;
			if (!this.media_down_url.equals(that.media_down_url))
				return false;
		}

		boolean this_present_media_thumb = true && this.isSetMedia_thumb();
		boolean that_present_media_thumb = true && that.isSetMedia_thumb();
		if (this_present_media_thumb || that_present_media_thumb) {
			if (!(this_present_media_thumb && that_present_media_thumb))
				return false;
			if (!this.media_thumb.equals(that.media_thumb))
				return false;
		}

		// Duration takes part only through its isset bit. If both sides have it unset, differing
		// stale values such as 10 and 20 do not affect equality.
		boolean this_present_media_duration = true && this.isSetMedia_duration();
		boolean that_present_media_duration = true && that.isSetMedia_duration();
		if (this_present_media_duration || that_present_media_duration) {
			if (!(this_present_media_duration && that_present_media_duration))
				return false;
			if (this.media_duration != that.media_duration)
				return false;
		}

		boolean this_present_operatorId = true && this.isSetOperatorId();
		boolean that_present_operatorId = true && that.isSetOperatorId();
		if (this_present_operatorId || that_present_operatorId) {
			if (!(this_present_operatorId && that_present_operatorId))
				return false;
			if (this.operatorId != that.operatorId)
				return false;
		}

		boolean this_present_operatorName = true && this.isSetOperatorName();
		boolean that_present_operatorName = true && that.isSetOperatorName();
		if (this_present_operatorName || that_present_operatorName) {
			if (!(this_present_operatorName && that_present_operatorName))
				return false;
			if (!this.operatorName.equals(that.operatorName))
				return false;
		}

		boolean this_present_operatorAvatar = true && this.isSetOperatorAvatar();
		boolean that_present_operatorAvatar = true && that.isSetOperatorAvatar();
		if (this_present_operatorAvatar || that_present_operatorAvatar) {
			if (!(this_present_operatorAvatar && that_present_operatorAvatar))
				return false;
			if (!this.operatorAvatar.equals(that.operatorAvatar))
				return false;
		}

		boolean this_present_media_thumb_url = true && this.isSetMedia_thumb_url();
		boolean that_present_media_thumb_url = true && that.isSetMedia_thumb_url();
		if (this_present_media_thumb_url || that_present_media_thumb_url) {
			if (!(this_present_media_thumb_url && that_present_media_thumb_url))
				return false;
			if (!this.media_thumb_url.equals(that.media_thumb_url))
				return false;
		}

		boolean this_present_media_download_url = true && this.isSetMedia_download_url();
		boolean that_present_media_download_url = true && that.isSetMedia_download_url();
		if (this_present_media_download_url || that_present_media_download_url) {
			if (!(this_present_media_download_url && that_present_media_download_url))
				return false;
			if (!this.media_download_url.equals(that.media_download_url))
				return false;
		}

		boolean this_present_media_id = true && this.isSetMedia_id();
		boolean that_present_media_id = true && that.isSetMedia_id();
		if (this_present_media_id || that_present_media_id) {
			if (!(this_present_media_id && that_present_media_id))
				return false;
			if (!this.media_id.equals(that.media_id))
				return false;
		}

		boolean this_present_media_page_url = true && this.isSetMedia_page_url();
		boolean that_present_media_page_url = true && that.isSetMedia_page_url();
		if (this_present_media_page_url || that_present_media_page_url) {
			if (!(this_present_media_page_url && that_present_media_page_url))
				return false;
			if (!this.media_page_url.equals(that.media_page_url))
				return false;
		}

		boolean this_present_media_pwd = true && this.isSetMedia_pwd();
		boolean that_present_media_pwd = true && that.isSetMedia_pwd();
		if (this_present_media_pwd || that_present_media_pwd) {
			if (!(this_present_media_pwd && that_present_media_pwd))
				return false;
			if (!this.media_pwd.equals(that.media_pwd))
				return false;
		}

		return true;
	}

	// Builds a list of presence flags, each followed by the value when present, and returns
	// List.hashCode. Because it follows the same presence rules as equals, objects equal by equals
	// get the same hash.
	@Override
    public int hashCode() {
		List<Object> list = new ArrayList<Object>();

		boolean present_media_filename = true && (isSetMedia_filename());
		list.add(present_media_filename);
		if (present_media_filename)
			list.add(media_filename);

		// Filesize is always added, with flag true, which matches equals comparing it by value
		// regardless of its bit.
		boolean present_media_filesize = true;
		list.add(present_media_filesize);
		if (present_media_filesize)
			list.add(media_filesize);

		boolean present_media_type = true && (isSetMedia_type());
		list.add(present_media_type);
		// The enum is added as its getValue() integer rather than the constant, so the hash does
		// not depend on the enum's identity-based hashCode.
		if (present_media_type)
			list.add(media_type.getValue());

		boolean present_media_down_url = true && (isSetMedia_down_url());
		list.add(present_media_down_url);
		if (present_media_down_url)
			list.add(media_down_url);

		boolean present_media_thumb = true && (isSetMedia_thumb());
		list.add(present_media_thumb);
		if (present_media_thumb)
			list.add(media_thumb);

		boolean present_media_duration = true && (isSetMedia_duration());
		list.add(present_media_duration);
		if (present_media_duration)
			list.add(media_duration);

		boolean present_operatorId = true && (isSetOperatorId());
		list.add(present_operatorId);
		if (present_operatorId)
			list.add(operatorId);

		boolean present_operatorName = true && (isSetOperatorName());
		list.add(present_operatorName);
		if (present_operatorName)
			list.add(operatorName);

		boolean present_operatorAvatar = true && (isSetOperatorAvatar());
		list.add(present_operatorAvatar);
		if (present_operatorAvatar)
			list.add(operatorAvatar);

		boolean present_media_thumb_url = true && (isSetMedia_thumb_url());
		list.add(present_media_thumb_url);
		if (present_media_thumb_url)
			list.add(media_thumb_url);

		boolean present_media_download_url = true && (isSetMedia_download_url());
		list.add(present_media_download_url);
		if (present_media_download_url)
			list.add(media_download_url);

		boolean present_media_id = true && (isSetMedia_id());
		list.add(present_media_id);
		if (present_media_id)
			list.add(media_id);

		boolean present_media_page_url = true && (isSetMedia_page_url());
		list.add(present_media_page_url);
		if (present_media_page_url)
			list.add(media_page_url);

		boolean present_media_pwd = true && (isSetMedia_pwd());
		list.add(present_media_pwd);
		if (present_media_pwd)
			list.add(media_pwd);

		return list.hashCode();
	}

	// Orders field by field in id order: first by presence, then by value, returning at the first
	// difference.
	@Override
    public int compareTo(MediaContent other) {
		// For an argument of another class, such as a subclass, the order falls back to comparing
		// the class names as strings.
		if (!MediaContent.class.equals(other.getClass())) {
			return MediaContent.class.getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// Boolean false sorts before true, so an unset field orders first. For example, a struct
		// with no filename compared with one that has a filename gives -1.
		lastComparison = Boolean.valueOf(isSetMedia_filename()).compareTo(
				other.isSetMedia_filename());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_filename()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_filename, other.media_filename);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Filesize is ordered by its isset bit first, then by value through TBaseHelper.compareTo.
		lastComparison = Boolean.valueOf(isSetMedia_filesize()).compareTo(
                other.isSetMedia_filesize());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_filesize()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_filesize, other.media_filesize);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMedia_type()).compareTo(
                other.isSetMedia_type());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_type()) {
			// TBaseHelper compares the enums through Comparable, which for Java enums is
			// declaration order rather than getValue().
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_type, other.media_type);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMedia_down_url()).compareTo(
                other.isSetMedia_down_url());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_down_url()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_down_url, other.media_down_url);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMedia_thumb()).compareTo(
                other.isSetMedia_thumb());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_thumb()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_thumb, other.media_thumb);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMedia_duration()).compareTo(
                other.isSetMedia_duration());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_duration()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_duration, other.media_duration);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOperatorId()).compareTo(
                other.isSetOperatorId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOperatorId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.operatorId, other.operatorId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(
                other.isSetOperatorName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOperatorName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.operatorName, other.operatorName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOperatorAvatar()).compareTo(
                other.isSetOperatorAvatar());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOperatorAvatar()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.operatorAvatar, other.operatorAvatar);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMedia_thumb_url()).compareTo(
                other.isSetMedia_thumb_url());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_thumb_url()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_thumb_url, other.media_thumb_url);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMedia_download_url()).compareTo(
                other.isSetMedia_download_url());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_download_url()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_download_url, other.media_download_url);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMedia_id()).compareTo(
                other.isSetMedia_id());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_id()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_id, other.media_id);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMedia_page_url()).compareTo(
                other.isSetMedia_page_url());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_page_url()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_page_url, other.media_page_url);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMedia_pwd()).compareTo(
                other.isSetMedia_pwd());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMedia_pwd()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.media_pwd, other.media_pwd);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Zero means every presence flag and every present value matched.
		return 0;
	}

	// Delegates to findByThriftId, so an unknown id returns null rather than throwing.
	@Override
    public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	// Builds a readable form such as MediaContent(media_filesize:0, media_type:null,
	// media_down_url:null). The three required fields are always printed; optional fields appear
	// only when set.
	@Override
    public String toString() {
		StringBuilder sb = new StringBuilder("MediaContent(");
		boolean first = true;

		if (isSetMedia_filename()) {
			sb.append("media_filename:");
			if (this.media_filename == null) {
				sb.append("null");
			} else {
				sb.append(this.media_filename);
			}
			first = false;
		}
		// The first flag decides whether a ", " separator is needed. It is false whenever a
		// filename was printed and is forced false after each required field, so every later field
		// gets a separator.
		if (!first)
			sb.append(", ");
		sb.append("media_filesize:");
		// Printed from the raw int, so an unset filesize shows as its stored value.
		sb.append(this.media_filesize);
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("media_type:");
		if (this.media_type == null) {
			sb.append("null");
		} else {
			sb.append(this.media_type);
		}
		first = false;
		if (!first)
			sb.append(", ");
		sb.append("media_down_url:");
		if (this.media_down_url == null) {
			sb.append("null");
		} else {
			sb.append(this.media_down_url);
		}
		first = false;
		// Each optional field follows the same pattern: skip when unset, otherwise print a
		// separator, the name and the value.
		if (isSetMedia_thumb()) {
			if (!first)
				sb.append(", ");
			sb.append("media_thumb:");
			if (this.media_thumb == null) {
				sb.append("null");
			} else {
				sb.append(this.media_thumb);
			}
			first = false;
		}
		if (isSetMedia_duration()) {
			if (!first)
				sb.append(", ");
			sb.append("media_duration:");
			sb.append(this.media_duration);
			first = false;
		}
		if (isSetOperatorId()) {
			if (!first)
				sb.append(", ");
			sb.append("operatorId:");
			sb.append(this.operatorId);
			first = false;
		}
		if (isSetOperatorName()) {
			if (!first)
				sb.append(", ");
			sb.append("operatorName:");
			if (this.operatorName == null) {
				sb.append("null");
			} else {
				sb.append(this.operatorName);
			}
			first = false;
		}
		if (isSetOperatorAvatar()) {
			if (!first)
				sb.append(", ");
			sb.append("operatorAvatar:");
			if (this.operatorAvatar == null) {
				sb.append("null");
			} else {
				sb.append(this.operatorAvatar);
			}
			first = false;
		}
		if (isSetMedia_thumb_url()) {
			if (!first)
				sb.append(", ");
			sb.append("media_thumb_url:");
			if (this.media_thumb_url == null) {
				sb.append("null");
			} else {
				sb.append(this.media_thumb_url);
			}
			first = false;
		}
		if (isSetMedia_download_url()) {
			if (!first)
				sb.append(", ");
			sb.append("media_download_url:");
			if (this.media_download_url == null) {
				sb.append("null");
			} else {
				sb.append(this.media_download_url);
			}
			first = false;
		}
		if (isSetMedia_id()) {
			if (!first)
				sb.append(", ");
			sb.append("media_id:");
			if (this.media_id == null) {
				sb.append("null");
			} else {
				sb.append(this.media_id);
			}
			first = false;
		}
		if (isSetMedia_page_url()) {
			if (!first)
				sb.append(", ");
			sb.append("media_page_url:");
			if (this.media_page_url == null) {
				sb.append("null");
			} else {
				sb.append(this.media_page_url);
			}
			first = false;
		}
		if (isSetMedia_pwd()) {
			if (!first)
				sb.append(", ");
			sb.append("media_pwd:");
			if (this.media_pwd == null) {
				sb.append("null");
			} else {
				sb.append(this.media_pwd);
			}
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	// Checks the two required reference fields and throws TProtocolException naming the missing
	// one. Filesize cannot be checked here because an int has no null, so the standard reader
	// checks its isset bit separately.
	public void validate() throws org.apache.thrift.TException {
		if (media_type == null) {
			throw new org.apache.thrift.protocol.TProtocolException(
					"Required field 'media_type' was not present! Struct: "
							+ toString());
		}
		if (media_down_url == null) {
			throw new org.apache.thrift.protocol.TProtocolException(
					"Required field 'media_down_url' was not present! Struct: "
							+ toString());
		}
	}

	// Java serialization hook: encodes the whole struct with the Thrift compact protocol onto the
	// object stream and wraps any TException in an IOException.
	private void writeObject(java.io.ObjectOutputStream out)
            throws java.io.IOException {
		try {
			write(new org.apache.thrift.protocol.TCompactProtocol(
					new org.apache.thrift.transport.TIOStreamTransport(out)));
		} catch (org.apache.thrift.TException te) {
			throw new java.io.IOException(te);
		}
	}

	// Java deserialization hook that decodes the compact protocol from the stream.
	private void readObject(java.io.ObjectInputStream in)
            throws java.io.IOException, ClassNotFoundException {
		try {
			// Starts from all three int presence bits cleared, so only fields actually present in
			// the stream are marked set.
			__isset_bitfield = 0;
			read(new org.apache.thrift.protocol.TCompactProtocol(
					new org.apache.thrift.transport.TIOStreamTransport(in)));
		} catch (org.apache.thrift.TException te) {
			throw new java.io.IOException(te);
		}
	}

	// Creates a fresh standard scheme for each read or write call; the scheme holds no state
	// between calls.
	private static class MediaContentStandardSchemeFactory
			implements
			org.apache.thrift.scheme.SchemeFactory {
		@Override
        public MediaContentStandardScheme getScheme() {
			return new MediaContentStandardScheme();
		}
	}

	// Field-tagged encoding: each value is written with its id and type, so fields can arrive in
	// any order and unknown ones can be skipped.
	private static class MediaContentStandardScheme extends
			org.apache.thrift.scheme.StandardScheme<MediaContent> {

		@Override
        public void read(org.apache.thrift.protocol.TProtocol iprot,
                         MediaContent struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TField schemeField;
			iprot.readStructBegin();
			// Reads field headers until a STOP marker; each iteration handles one field and then
			// calls readFieldEnd.
			while (true) {
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				// Dispatches on the numeric id from the field header, not on the name.
				switch (schemeField.id) {
					case 1: // MEDIA_FILENAME
						// Each case checks the wire type first; a field with a known id but an
						// unexpected type is skipped rather than misread.
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.media_filename = iprot.readString();
							struct.setMedia_filenameIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 2: // MEDIA_FILESIZE
						if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
							struct.media_filesize = iprot.readI32();
							struct.setMedia_filesizeIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 3: // MEDIA_TYPE
						if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
							// Stores whatever ChatMediaType.findByValue returns for the wire
							// integer; validate later rejects the struct if this is null.
							struct.media_type = ChatMediaType
									.findByValue(iprot.readI32());
							// A no-op, because setMedia_typeIsSet(true) does nothing; presence of
							// the enum is its non-null value.
							struct.setMedia_typeIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 4: // MEDIA_DOWN_URL
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.media_down_url = iprot.readString();
							struct.setMedia_down_urlIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 5: // MEDIA_THUMB
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.media_thumb = iprot.readString();
							struct.setMedia_thumbIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 6: // MEDIA_DURATION
						if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
							struct.media_duration = iprot.readI32();
							struct.setMedia_durationIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 7: // OPERATOR_ID
						if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
							struct.operatorId = iprot.readI32();
							struct.setOperatorIdIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 8: // OPERATOR_NAME
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.operatorName = iprot.readString();
							struct.setOperatorNameIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 9: // OPERATOR_AVATAR
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.operatorAvatar = iprot.readString();
							struct.setOperatorAvatarIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 10: // MEDIA_THUMB_URL
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.media_thumb_url = iprot.readString();
							struct.setMedia_thumb_urlIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 11: // MEDIA_DOWNLOAD_URL
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.media_download_url = iprot.readString();
							struct.setMedia_download_urlIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 12: // MEDIA_ID
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.media_id = iprot.readString();
							struct.setMedia_idIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 13: // MEDIA_PAGE_URL
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.media_page_url = iprot.readString();
							struct.setMedia_page_urlIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 14: // MEDIA_PWD
						if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
							struct.media_pwd = iprot.readString();
							struct.setMedia_pwdIsSet(true);
						} else {
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					// Unknown ids are skipped by type, so input carrying fields beyond id 14 still
					// decodes.
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			// Filesize must have been seen in the input, because its presence bit is the only sign
			// it arrived. validate then covers media_type and media_down_url.
			if (!struct.isSetMedia_filesize()) {
				throw new org.apache.thrift.protocol.TProtocolException(
						"Required field 'media_filesize' was not found in serialized data! Struct: "
								+ toString());
			}
			// check for required fields of primitive type, which can't be
			// checked in the validate method
			struct.validate();
		}

		@Override
        public void write(org.apache.thrift.protocol.TProtocol oprot,
                          MediaContent struct) throws org.apache.thrift.TException {
			// Validating first means a struct missing media_type or media_down_url throws before
			// any byte is written.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// For string fields both tests are the same condition, since isSet means non-null.
			if (struct.media_filename != null && struct.isSetMedia_filename()) {
				oprot.writeFieldBegin(MEDIA_FILENAME_FIELD_DESC);
				oprot.writeString(struct.media_filename);
				oprot.writeFieldEnd();
			}
			// Filesize is written every time, whether or not its isset bit is on.
			oprot.writeFieldBegin(MEDIA_FILESIZE_FIELD_DESC);
			oprot.writeI32(struct.media_filesize);
			oprot.writeFieldEnd();
			// The enum is written as its integer value under the I32 descriptor.
			if (struct.media_type != null) {
				oprot.writeFieldBegin(MEDIA_TYPE_FIELD_DESC);
				oprot.writeI32(struct.media_type.getValue());
				oprot.writeFieldEnd();
			}
			if (struct.media_down_url != null) {
				oprot.writeFieldBegin(MEDIA_DOWN_URL_FIELD_DESC);
				oprot.writeString(struct.media_down_url);
				oprot.writeFieldEnd();
			}
			if (struct.media_thumb != null && struct.isSetMedia_thumb()) {
				oprot.writeFieldBegin(MEDIA_THUMB_FIELD_DESC);
				oprot.writeString(struct.media_thumb);
				oprot.writeFieldEnd();
			}
			// Int optionals go by their isset bit alone, so a value assigned directly to the
			// public field without the setter is not written.
			if (struct.isSetMedia_duration()) {
				oprot.writeFieldBegin(MEDIA_DURATION_FIELD_DESC);
				oprot.writeI32(struct.media_duration);
				oprot.writeFieldEnd();
			}
			if (struct.isSetOperatorId()) {
				oprot.writeFieldBegin(OPERATOR_ID_FIELD_DESC);
				oprot.writeI32(struct.operatorId);
				oprot.writeFieldEnd();
			}
			if (struct.operatorName != null && struct.isSetOperatorName()) {
				oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
				oprot.writeString(struct.operatorName);
				oprot.writeFieldEnd();
			}
			if (struct.operatorAvatar != null && struct.isSetOperatorAvatar()) {
				oprot.writeFieldBegin(OPERATOR_AVATAR_FIELD_DESC);
				oprot.writeString(struct.operatorAvatar);
				oprot.writeFieldEnd();
			}
			if (struct.media_thumb_url != null && struct.isSetMedia_thumb_url()) {
				oprot.writeFieldBegin(MEDIA_THUMB_URL_FIELD_DESC);
				oprot.writeString(struct.media_thumb_url);
				oprot.writeFieldEnd();
			}
			if (struct.media_download_url != null && struct.isSetMedia_download_url()) {
				oprot.writeFieldBegin(MEDIA_DOWNLOAD_URL_FIELD_DESC);
				oprot.writeString(struct.media_download_url);
				oprot.writeFieldEnd();
			}
			if (struct.media_id != null && struct.isSetMedia_id()) {
				oprot.writeFieldBegin(MEDIA_ID_FIELD_DESC);
				oprot.writeString(struct.media_id);
				oprot.writeFieldEnd();
			}
			if (struct.media_page_url != null && struct.isSetMedia_page_url()) {
				oprot.writeFieldBegin(MEDIA_PAGE_URL_FIELD_DESC);
				oprot.writeString(struct.media_page_url);
				oprot.writeFieldEnd();
			}
			if (struct.media_pwd != null && struct.isSetMedia_pwd()) {
				oprot.writeFieldBegin(MEDIA_PWD_FIELD_DESC);
				oprot.writeString(struct.media_pwd);
				oprot.writeFieldEnd();
			}
			// The STOP marker ends the field list; the reader's loop stops on it.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	// Creates a fresh tuple scheme for each call; it is chosen when the protocol reports
	// TupleScheme as its scheme.
	private static class MediaContentTupleSchemeFactory
			implements
			org.apache.thrift.scheme.SchemeFactory {
		@Override
        public MediaContentTupleScheme getScheme() {
			return new MediaContentTupleScheme();
		}
	}

	// Positional encoding with no field headers: required values first, then an 11-bit presence
	// set, then the present optional values. Reader and writer must keep exactly the same order.
	private static class MediaContentTupleScheme extends
			org.apache.thrift.scheme.TupleScheme<MediaContent> {

		@Override
        public void write(org.apache.thrift.protocol.TProtocol prot,
                          MediaContent struct) throws org.apache.thrift.TException {
			// The tuple scheme needs TTupleProtocol for its bit set methods, so any other protocol
			// type fails this cast with ClassCastException.
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// The three required values go first with no presence information, in the fixed order
			// filesize, type value, down_url.
			oprot.writeI32(struct.media_filesize);
			oprot.writeI32(struct.media_type.getValue());
			oprot.writeString(struct.media_down_url);
			// One bit per optional field in the order of the optionals array. For example, a set
			// filename and operatorId turn on bits 0 and 3.
			BitSet optionals = new BitSet();
			if (struct.isSetMedia_filename()) {
				optionals.set(0);
			}
			if (struct.isSetMedia_thumb()) {
				optionals.set(1);
			}
			if (struct.isSetMedia_duration()) {
				optionals.set(2);
			}
			if (struct.isSetOperatorId()) {
				optionals.set(3);
			}
			if (struct.isSetOperatorName()) {
				optionals.set(4);
			}
			if (struct.isSetOperatorAvatar()) {
				optionals.set(5);
			}
			if (struct.isSetMedia_thumb_url()) {
				optionals.set(6);
			}
			if (struct.isSetMedia_download_url()) {
				optionals.set(7);
			}
			if (struct.isSetMedia_id()) {
				optionals.set(8);
			}
			if (struct.isSetMedia_page_url()) {
				optionals.set(9);
			}
			if (struct.isSetMedia_pwd()) {
				optionals.set(10);
			}
			// Writes exactly 11 bits, one per optional field; the reader must ask for the same
			// width.
			oprot.writeBitSet(optionals, 11);
			// Values follow in bit order, so for bits 0 and 3 the stream holds the filename string
			// and then the operatorId int.
			if (struct.isSetMedia_filename()) {
				oprot.writeString(struct.media_filename);
			}
			if (struct.isSetMedia_thumb()) {
				oprot.writeString(struct.media_thumb);
			}
			if (struct.isSetMedia_duration()) {
				oprot.writeI32(struct.media_duration);
			}
			if (struct.isSetOperatorId()) {
				oprot.writeI32(struct.operatorId);
			}
			if (struct.isSetOperatorName()) {
				oprot.writeString(struct.operatorName);
			}
			if (struct.isSetOperatorAvatar()) {
				oprot.writeString(struct.operatorAvatar);
			}
			if (struct.isSetMedia_thumb_url()) {
				oprot.writeString(struct.media_thumb_url);
			}
			if (struct.isSetMedia_download_url()) {
				oprot.writeString(struct.media_download_url);
			}
			if (struct.isSetMedia_id()) {
				oprot.writeString(struct.media_id);
			}
			if (struct.isSetMedia_page_url()) {
				oprot.writeString(struct.media_page_url);
			}
			if (struct.isSetMedia_pwd()) {
				oprot.writeString(struct.media_pwd);
			}
		}

		@Override
        public void read(org.apache.thrift.protocol.TProtocol prot,
                         MediaContent struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Required values are read in the order they were written, and filesize is marked set
			// unconditionally.
			struct.media_filesize = iprot.readI32();
			struct.setMedia_filesizeIsSet(true);
			struct.media_type = ChatMediaType
					.findByValue(iprot.readI32());
			struct.setMedia_typeIsSet(true);
			struct.media_down_url = iprot.readString();
			struct.setMedia_down_urlIsSet(true);
			// Reads the 11-bit presence set; each set bit below pulls the next value from the
			// stream in the writer's order.
			BitSet incoming = iprot.readBitSet(11);
			if (incoming.get(0)) {
				struct.media_filename = iprot.readString();
				struct.setMedia_filenameIsSet(true);
			}
			if (incoming.get(1)) {
				struct.media_thumb = iprot.readString();
				struct.setMedia_thumbIsSet(true);
			}
			if (incoming.get(2)) {
				struct.media_duration = iprot.readI32();
				struct.setMedia_durationIsSet(true);
			}
			if (incoming.get(3)) {
				struct.operatorId = iprot.readI32();
				struct.setOperatorIdIsSet(true);
			}
			if (incoming.get(4)) {
				struct.operatorName = iprot.readString();
				struct.setOperatorNameIsSet(true);
			}
			if (incoming.get(5)) {
				struct.operatorAvatar = iprot.readString();
				struct.setOperatorAvatarIsSet(true);
			}
			if (incoming.get(6)) {
				struct.media_thumb_url = iprot.readString();
				struct.setMedia_thumb_urlIsSet(true);
			}
			if (incoming.get(7)) {
				struct.media_download_url = iprot.readString();
				struct.setMedia_download_urlIsSet(true);
			}
			if (incoming.get(8)) {
				struct.media_id = iprot.readString();
				struct.setMedia_idIsSet(true);
			}
			if (incoming.get(9)) {
				struct.media_page_url = iprot.readString();
				struct.setMedia_page_urlIsSet(true);
			}
			if (incoming.get(10)) {
				struct.media_pwd = iprot.readString();
				struct.setMedia_pwdIsSet(true);
			}
		}
	}

	static {
		// Runs after the schemes field initializer earlier in the class, so the map already exists
		// when these two factories are registered.
		schemes
				.put(org.apache.thrift.scheme.StandardScheme.class,
						new MediaContentStandardSchemeFactory());
		schemes
				.put(org.apache.thrift.scheme.TupleScheme.class,
						new MediaContentTupleSchemeFactory());
	}

}
