package com.sellelor.imlib.thrift;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;
/**
 * Thrift struct ConfChatContent.
 */
public class ConfChatContent implements TBase<ConfChatContent, ConfChatContent._Fields>, Serializable, Cloneable, Comparable<ConfChatContent> {
  private static final TStruct STRUCT_DESC = new TStruct("ConfChatContent");
  private static final TField CONF_ID_FIELD_DESC = new TField("confId", TType.I32, (short)1);
  private static final TField EVENT_ID_FIELD_DESC = new TField("eventId", TType.I32, (short)2);
  private static final TField START_TIME_FIELD_DESC = new TField("startTime", TType.I32, (short)3);
  private static final TField TEXT_FIELD_DESC = new TField("text", TType.STRUCT, (short)4);
  private static final TField MEDIA_FIELD_DESC = new TField("media", TType.STRUCT, (short)5);
  private static final TField REVOCATION_FIELD_DESC = new TField("revocation", TType.STRUCT, (short)6);
  private static final TField EMOJI_FIELD_DESC = new TField("emoji", TType.STRUCT, (short)7);
  private static final TField CLOUD_FILE_CONTENT_FIELD_DESC = new TField("cloudFileContent", TType.STRUCT, (short)8);
  private static final TField LINK_SHARE_FIELD_DESC = new TField("linkShare", TType.STRUCT, (short)9);
  private static final TField SYSTEM_NOTIFY_FIELD_DESC = new TField("systemNotify", TType.STRUCT, (short)10);
  private static final TField MESSAGE_FORWARD_FIELD_DESC = new TField("messageForward", TType.STRUCT, (short)11);
  private static final TField ROOM_APPROVAL_FIELD_DESC = new TField("roomApproval", TType.STRUCT, (short)12);
  private static final TField SHARED_MEDIA_NOTIFY_FIELD_DESC = new TField("sharedMediaNotify", TType.STRUCT, (short)13);
  private static final TField WIKI_SHARE_FIELD_DESC = new TField("wikiShare", TType.STRUCT, (short)14);
  private static final TField WIKI_ALERT_FIELD_DESC = new TField("wikiAlert", TType.STRUCT, (short)15);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ConfChatContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ConfChatContentTupleSchemeFactory());
  }
  public int confId;
  public int eventId; // optional
  public int startTime; // optional
  public TextContent text; // optional
  public MediaContent media; // optional
  public RevocationContent revocation; // optional
  public EmojiContent emoji; // optional
  public CloudFileContent cloudFileContent; // optional
  public LinkShareContent linkShare; // optional
  public ConfSystemNotifyContent systemNotify; // optional
  public MessageForwardContent messageForward; // optional
  public RoomApprovalContent roomApproval; // optional
  public SharedMediaNotifyContent sharedMediaNotify; // optional
  public WikiContent wikiShare; // optional
  public WikiAlertContent wikiAlert; // optional
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    CONF_ID((short)1, "confId"),
    EVENT_ID((short)2, "eventId"),
    START_TIME((short)3, "startTime"),
    TEXT((short)4, "text"),
    MEDIA((short)5, "media"),
    REVOCATION((short)6, "revocation"),
    EMOJI((short)7, "emoji"),
    CLOUD_FILE_CONTENT((short)8, "cloudFileContent"),
    LINK_SHARE((short)9, "linkShare"),
    SYSTEM_NOTIFY((short)10, "systemNotify"),
    MESSAGE_FORWARD((short)11, "messageForward"),
    ROOM_APPROVAL((short)12, "roomApproval"),
    SHARED_MEDIA_NOTIFY((short)13, "sharedMediaNotify"),
    WIKI_SHARE((short)14, "wikiShare"),
    WIKI_ALERT((short)15, "wikiAlert");
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // CONF_ID
          return CONF_ID;
        case 2: // EVENT_ID
          return EVENT_ID;
        case 3: // START_TIME
          return START_TIME;
        case 4: // TEXT
          return TEXT;
        case 5: // MEDIA
          return MEDIA;
        case 6: // REVOCATION
          return REVOCATION;
        case 7: // EMOJI
          return EMOJI;
        case 8: // CLOUD_FILE_CONTENT
          return CLOUD_FILE_CONTENT;
        case 9: // LINK_SHARE
          return LINK_SHARE;
        case 10: // SYSTEM_NOTIFY
          return SYSTEM_NOTIFY;
        case 11: // MESSAGE_FORWARD
          return MESSAGE_FORWARD;
        case 12: // ROOM_APPROVAL
          return ROOM_APPROVAL;
        case 13: // SHARED_MEDIA_NOTIFY
          return SHARED_MEDIA_NOTIFY;
        case 14: // WIKI_SHARE
          return WIKI_SHARE;
        case 15: // WIKI_ALERT
          return WIKI_ALERT;
        default:
          return null;
      }
    }
    /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }
    /** Find the _Fields constant that matches name, or null if its not found. */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }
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
  private static final int __CONFID_ISSET_ID = 0;
  private static final int __EVENTID_ISSET_ID = 1;
  private static final int __STARTTIME_ISSET_ID = 2;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.CONF_ID, _Fields.EVENT_ID, _Fields.START_TIME, _Fields.TEXT, _Fields.MEDIA, _Fields.REVOCATION, _Fields.EMOJI, _Fields.CLOUD_FILE_CONTENT, _Fields.LINK_SHARE, _Fields.SYSTEM_NOTIFY, _Fields.MESSAGE_FORWARD, _Fields.ROOM_APPROVAL, _Fields.SHARED_MEDIA_NOTIFY, _Fields.WIKI_SHARE, _Fields.WIKI_ALERT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CONF_ID, new FieldMetaData("confId", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.EVENT_ID, new FieldMetaData("eventId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.START_TIME, new FieldMetaData("startTime", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.TEXT, new FieldMetaData("text", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, TextContent.class)));
    tmpMap.put(_Fields.MEDIA, new FieldMetaData("media", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, MediaContent.class)));
    tmpMap.put(_Fields.REVOCATION, new FieldMetaData("revocation", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, RevocationContent.class)));
    tmpMap.put(_Fields.EMOJI, new FieldMetaData("emoji", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, EmojiContent.class)));
    tmpMap.put(_Fields.CLOUD_FILE_CONTENT, new FieldMetaData("cloudFileContent", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, CloudFileContent.class)));
    tmpMap.put(_Fields.LINK_SHARE, new FieldMetaData("linkShare", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, LinkShareContent.class)));
    tmpMap.put(_Fields.SYSTEM_NOTIFY, new FieldMetaData("systemNotify", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, ConfSystemNotifyContent.class)));
    tmpMap.put(_Fields.MESSAGE_FORWARD, new FieldMetaData("messageForward", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, MessageForwardContent.class)));
    tmpMap.put(_Fields.ROOM_APPROVAL, new FieldMetaData("roomApproval", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, RoomApprovalContent.class)));
    tmpMap.put(_Fields.SHARED_MEDIA_NOTIFY, new FieldMetaData("sharedMediaNotify", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, SharedMediaNotifyContent.class)));
    tmpMap.put(_Fields.WIKI_SHARE, new FieldMetaData("wikiShare", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, WikiContent.class)));
    tmpMap.put(_Fields.WIKI_ALERT, new FieldMetaData("wikiAlert", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, WikiAlertContent.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ConfChatContent.class, metaDataMap);
  }
  public ConfChatContent() {
  }
  public ConfChatContent(int confId) {
    this();
    this.confId = confId;
    setConfIdIsSet(true);
  }
  /** Performs a deep copy on <i>other</i>. */
  public ConfChatContent(ConfChatContent other) {
    __isset_bitfield = other.__isset_bitfield;
    this.confId = other.confId;
    this.eventId = other.eventId;
    this.startTime = other.startTime;
    if (other.isSetText()) {
      this.text = new TextContent(other.text);
    }
    if (other.isSetMedia()) {
      this.media = new MediaContent(other.media);
    }
    if (other.isSetRevocation()) {
      this.revocation = new RevocationContent(other.revocation);
    }
    if (other.isSetEmoji()) {
      this.emoji = new EmojiContent(other.emoji);
    }
    if (other.isSetCloudFileContent()) {
      this.cloudFileContent = new CloudFileContent(other.cloudFileContent);
    }
    if (other.isSetLinkShare()) {
      this.linkShare = new LinkShareContent(other.linkShare);
    }
    if (other.isSetSystemNotify()) {
      this.systemNotify = new ConfSystemNotifyContent(other.systemNotify);
    }
    if (other.isSetMessageForward()) {
      this.messageForward = new MessageForwardContent(other.messageForward);
    }
    if (other.isSetRoomApproval()) {
      this.roomApproval = new RoomApprovalContent(other.roomApproval);
    }
    if (other.isSetSharedMediaNotify()) {
      this.sharedMediaNotify = new SharedMediaNotifyContent(other.sharedMediaNotify);
    }
    if (other.isSetWikiShare()) {
      this.wikiShare = new WikiContent(other.wikiShare);
    }
    if (other.isSetWikiAlert()) {
      this.wikiAlert = new WikiAlertContent(other.wikiAlert);
    }
  }
  public ConfChatContent deepCopy() {
    return new ConfChatContent(this);
  }
  @Override
  public void clear() {
    setConfIdIsSet(false);
    this.confId = 0;
    setEventIdIsSet(false);
    this.eventId = 0;
    setStartTimeIsSet(false);
    this.startTime = 0;
    this.text = null;
    this.media = null;
    this.revocation = null;
    this.emoji = null;
    this.cloudFileContent = null;
    this.linkShare = null;
    this.systemNotify = null;
    this.messageForward = null;
    this.roomApproval = null;
    this.sharedMediaNotify = null;
    this.wikiShare = null;
    this.wikiAlert = null;
  }
  public int getConfId() {
    return this.confId;
  }
  public ConfChatContent setConfId(int confId) {
    this.confId = confId;
    setConfIdIsSet(true);
    return this;
  }
  public void unsetConfId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CONFID_ISSET_ID);
  }
  /** Returns true if field confId is set (has been assigned a value) and false otherwise */
  public boolean isSetConfId() {
    return EncodingUtils.testBit(__isset_bitfield, __CONFID_ISSET_ID);
  }
  public void setConfIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONFID_ISSET_ID, value);
  }
  public int getEventId() {
    return this.eventId;
  }
  public ConfChatContent setEventId(int eventId) {
    this.eventId = eventId;
    setEventIdIsSet(true);
    return this;
  }
  public void unsetEventId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }
  /** Returns true if field eventId is set (has been assigned a value) and false otherwise */
  public boolean isSetEventId() {
    return EncodingUtils.testBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }
  public void setEventIdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVENTID_ISSET_ID, value);
  }
  public int getStartTime() {
    return this.startTime;
  }
  public ConfChatContent setStartTime(int startTime) {
    this.startTime = startTime;
    setStartTimeIsSet(true);
    return this;
  }
  public void unsetStartTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STARTTIME_ISSET_ID);
  }
  /** Returns true if field startTime is set (has been assigned a value) and false otherwise */
  public boolean isSetStartTime() {
    return EncodingUtils.testBit(__isset_bitfield, __STARTTIME_ISSET_ID);
  }
  public void setStartTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STARTTIME_ISSET_ID, value);
  }
  public TextContent getText() {
    return this.text;
  }
  public ConfChatContent setText(TextContent text) {
    this.text = text;
    return this;
  }
  public void unsetText() {
    this.text = null;
  }
  /** Returns true if field text is set (has been assigned a value) and false otherwise */
  public boolean isSetText() {
    return this.text != null;
  }
  public void setTextIsSet(boolean value) {
    if (!value) {
      this.text = null;
    }
  }
  public MediaContent getMedia() {
    return this.media;
  }
  public ConfChatContent setMedia(MediaContent media) {
    this.media = media;
    return this;
  }
  public void unsetMedia() {
    this.media = null;
  }
  /** Returns true if field media is set (has been assigned a value) and false otherwise */
  public boolean isSetMedia() {
    return this.media != null;
  }
  public void setMediaIsSet(boolean value) {
    if (!value) {
      this.media = null;
    }
  }
  public RevocationContent getRevocation() {
    return this.revocation;
  }
  public ConfChatContent setRevocation(RevocationContent revocation) {
    this.revocation = revocation;
    return this;
  }
  public void unsetRevocation() {
    this.revocation = null;
  }
  /** Returns true if field revocation is set (has been assigned a value) and false otherwise */
  public boolean isSetRevocation() {
    return this.revocation != null;
  }
  public void setRevocationIsSet(boolean value) {
    if (!value) {
      this.revocation = null;
    }
  }
  public EmojiContent getEmoji() {
    return this.emoji;
  }
  public ConfChatContent setEmoji(EmojiContent emoji) {
    this.emoji = emoji;
    return this;
  }
  public void unsetEmoji() {
    this.emoji = null;
  }
  /** Returns true if field emoji is set (has been assigned a value) and false otherwise */
  public boolean isSetEmoji() {
    return this.emoji != null;
  }
  public void setEmojiIsSet(boolean value) {
    if (!value) {
      this.emoji = null;
    }
  }
  public CloudFileContent getCloudFileContent() {
    return this.cloudFileContent;
  }
  public ConfChatContent setCloudFileContent(CloudFileContent cloudFileContent) {
    this.cloudFileContent = cloudFileContent;
    return this;
  }
  public void unsetCloudFileContent() {
    this.cloudFileContent = null;
  }
  /** Returns true if field cloudFileContent is set (has been assigned a value) and false otherwise */
  public boolean isSetCloudFileContent() {
    return this.cloudFileContent != null;
  }
  public void setCloudFileContentIsSet(boolean value) {
    if (!value) {
      this.cloudFileContent = null;
    }
  }
  public LinkShareContent getLinkShare() {
    return this.linkShare;
  }
  public ConfChatContent setLinkShare(LinkShareContent linkShare) {
    this.linkShare = linkShare;
    return this;
  }
  public void unsetLinkShare() {
    this.linkShare = null;
  }
  /** Returns true if field linkShare is set (has been assigned a value) and false otherwise */
  public boolean isSetLinkShare() {
    return this.linkShare != null;
  }
  public void setLinkShareIsSet(boolean value) {
    if (!value) {
      this.linkShare = null;
    }
  }
  public ConfSystemNotifyContent getSystemNotify() {
    return this.systemNotify;
  }
  public ConfChatContent setSystemNotify(ConfSystemNotifyContent systemNotify) {
    this.systemNotify = systemNotify;
    return this;
  }
  public void unsetSystemNotify() {
    this.systemNotify = null;
  }
  /** Returns true if field systemNotify is set (has been assigned a value) and false otherwise */
  public boolean isSetSystemNotify() {
    return this.systemNotify != null;
  }
  public void setSystemNotifyIsSet(boolean value) {
    if (!value) {
      this.systemNotify = null;
    }
  }
  public MessageForwardContent getMessageForward() {
    return this.messageForward;
  }
  public ConfChatContent setMessageForward(MessageForwardContent messageForward) {
    this.messageForward = messageForward;
    return this;
  }
  public void unsetMessageForward() {
    this.messageForward = null;
  }
  /** Returns true if field messageForward is set (has been assigned a value) and false otherwise */
  public boolean isSetMessageForward() {
    return this.messageForward != null;
  }
  public void setMessageForwardIsSet(boolean value) {
    if (!value) {
      this.messageForward = null;
    }
  }
  public RoomApprovalContent getRoomApproval() {
    return this.roomApproval;
  }
  public ConfChatContent setRoomApproval(RoomApprovalContent roomApproval) {
    this.roomApproval = roomApproval;
    return this;
  }
  public void unsetRoomApproval() {
    this.roomApproval = null;
  }
  /** Returns true if field roomApproval is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomApproval() {
    return this.roomApproval != null;
  }
  public void setRoomApprovalIsSet(boolean value) {
    if (!value) {
      this.roomApproval = null;
    }
  }
  public SharedMediaNotifyContent getSharedMediaNotify() {
    return this.sharedMediaNotify;
  }
  public ConfChatContent setSharedMediaNotify(SharedMediaNotifyContent sharedMediaNotify) {
    this.sharedMediaNotify = sharedMediaNotify;
    return this;
  }
  public void unsetSharedMediaNotify() {
    this.sharedMediaNotify = null;
  }
  /** Returns true if field sharedMediaNotify is set (has been assigned a value) and false otherwise */
  public boolean isSetSharedMediaNotify() {
    return this.sharedMediaNotify != null;
  }
  public void setSharedMediaNotifyIsSet(boolean value) {
    if (!value) {
      this.sharedMediaNotify = null;
    }
  }
  public WikiContent getWikiShare() {
    return this.wikiShare;
  }
  public ConfChatContent setWikiShare(WikiContent wikiShare) {
    this.wikiShare = wikiShare;
    return this;
  }
  public void unsetWikiShare() {
    this.wikiShare = null;
  }
  /** Returns true if field wikiShare is set (has been assigned a value) and false otherwise */
  public boolean isSetWikiShare() {
    return this.wikiShare != null;
  }
  public void setWikiShareIsSet(boolean value) {
    if (!value) {
      this.wikiShare = null;
    }
  }
  public WikiAlertContent getWikiAlert() {
    return this.wikiAlert;
  }
  public ConfChatContent setWikiAlert(WikiAlertContent wikiAlert) {
    this.wikiAlert = wikiAlert;
    return this;
  }
  public void unsetWikiAlert() {
    this.wikiAlert = null;
  }
  /** Returns true if field wikiAlert is set (has been assigned a value) and false otherwise */
  public boolean isSetWikiAlert() {
    return this.wikiAlert != null;
  }
  public void setWikiAlertIsSet(boolean value) {
    if (!value) {
      this.wikiAlert = null;
    }
  }
  @SuppressWarnings("unchecked")
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CONF_ID:
      if (value == null) {
        unsetConfId();
      } else {
        setConfId((Integer)value);
      }
      break;
    case EVENT_ID:
      if (value == null) {
        unsetEventId();
      } else {
        setEventId((Integer)value);
      }
      break;
    case START_TIME:
      if (value == null) {
        unsetStartTime();
      } else {
        setStartTime((Integer)value);
      }
      break;
    case TEXT:
      if (value == null) {
        unsetText();
      } else {
        setText((TextContent)value);
      }
      break;
    case MEDIA:
      if (value == null) {
        unsetMedia();
      } else {
        setMedia((MediaContent)value);
      }
      break;
    case REVOCATION:
      if (value == null) {
        unsetRevocation();
      } else {
        setRevocation((RevocationContent)value);
      }
      break;
    case EMOJI:
      if (value == null) {
        unsetEmoji();
      } else {
        setEmoji((EmojiContent)value);
      }
      break;
    case CLOUD_FILE_CONTENT:
      if (value == null) {
        unsetCloudFileContent();
      } else {
        setCloudFileContent((CloudFileContent)value);
      }
      break;
    case LINK_SHARE:
      if (value == null) {
        unsetLinkShare();
      } else {
        setLinkShare((LinkShareContent)value);
      }
      break;
    case SYSTEM_NOTIFY:
      if (value == null) {
        unsetSystemNotify();
      } else {
        setSystemNotify((ConfSystemNotifyContent)value);
      }
      break;
    case MESSAGE_FORWARD:
      if (value == null) {
        unsetMessageForward();
      } else {
        setMessageForward((MessageForwardContent)value);
      }
      break;
    case ROOM_APPROVAL:
      if (value == null) {
        unsetRoomApproval();
      } else {
        setRoomApproval((RoomApprovalContent)value);
      }
      break;
    case SHARED_MEDIA_NOTIFY:
      if (value == null) {
        unsetSharedMediaNotify();
      } else {
        setSharedMediaNotify((SharedMediaNotifyContent)value);
      }
      break;
    case WIKI_SHARE:
      if (value == null) {
        unsetWikiShare();
      } else {
        setWikiShare((WikiContent)value);
      }
      break;
    case WIKI_ALERT:
      if (value == null) {
        unsetWikiAlert();
      } else {
        setWikiAlert((WikiAlertContent)value);
      }
      break;
    }
  }
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CONF_ID:
      return getConfId();
    case EVENT_ID:
      return getEventId();
    case START_TIME:
      return getStartTime();
    case TEXT:
      return getText();
    case MEDIA:
      return getMedia();
    case REVOCATION:
      return getRevocation();
    case EMOJI:
      return getEmoji();
    case CLOUD_FILE_CONTENT:
      return getCloudFileContent();
    case LINK_SHARE:
      return getLinkShare();
    case SYSTEM_NOTIFY:
      return getSystemNotify();
    case MESSAGE_FORWARD:
      return getMessageForward();
    case ROOM_APPROVAL:
      return getRoomApproval();
    case SHARED_MEDIA_NOTIFY:
      return getSharedMediaNotify();
    case WIKI_SHARE:
      return getWikiShare();
    case WIKI_ALERT:
      return getWikiAlert();
    }
    throw new IllegalStateException();
  }
  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case CONF_ID:
      return isSetConfId();
    case EVENT_ID:
      return isSetEventId();
    case START_TIME:
      return isSetStartTime();
    case TEXT:
      return isSetText();
    case MEDIA:
      return isSetMedia();
    case REVOCATION:
      return isSetRevocation();
    case EMOJI:
      return isSetEmoji();
    case CLOUD_FILE_CONTENT:
      return isSetCloudFileContent();
    case LINK_SHARE:
      return isSetLinkShare();
    case SYSTEM_NOTIFY:
      return isSetSystemNotify();
    case MESSAGE_FORWARD:
      return isSetMessageForward();
    case ROOM_APPROVAL:
      return isSetRoomApproval();
    case SHARED_MEDIA_NOTIFY:
      return isSetSharedMediaNotify();
    case WIKI_SHARE:
      return isSetWikiShare();
    case WIKI_ALERT:
      return isSetWikiAlert();
    }
    throw new IllegalStateException();
  }
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConfChatContent)
      return this.equals((ConfChatContent)that);
    return false;
  }
  public boolean equals(ConfChatContent that) {
    if (that == null)
      return false;
    boolean this_present_confId = true;
    boolean that_present_confId = true;
    if (this_present_confId || that_present_confId) {
      if (!(this_present_confId && that_present_confId))
        return false;
      if (this.confId != that.confId)
        return false;
    }
    boolean this_present_eventId = this.isSetEventId();
    boolean that_present_eventId = that.isSetEventId();
    if (this_present_eventId || that_present_eventId) {
      if (!(this_present_eventId && that_present_eventId))
        return false;
      if (this.eventId != that.eventId)
        return false;
    }
    boolean this_present_startTime = this.isSetStartTime();
    boolean that_present_startTime = that.isSetStartTime();
    if (this_present_startTime || that_present_startTime) {
      if (!(this_present_startTime && that_present_startTime))
        return false;
      if (this.startTime != that.startTime)
        return false;
    }
    boolean this_present_text = this.isSetText();
    boolean that_present_text = that.isSetText();
    if (this_present_text || that_present_text) {
      if (!(this_present_text && that_present_text))
        return false;
      if (!this.text.equals(that.text))
        return false;
    }
    boolean this_present_media = this.isSetMedia();
    boolean that_present_media = that.isSetMedia();
    if (this_present_media || that_present_media) {
      if (!(this_present_media && that_present_media))
        return false;
      if (!this.media.equals(that.media))
        return false;
    }
    boolean this_present_revocation = this.isSetRevocation();
    boolean that_present_revocation = that.isSetRevocation();
    if (this_present_revocation || that_present_revocation) {
      if (!(this_present_revocation && that_present_revocation))
        return false;
      if (!this.revocation.equals(that.revocation))
        return false;
    }
    boolean this_present_emoji = this.isSetEmoji();
    boolean that_present_emoji = that.isSetEmoji();
    if (this_present_emoji || that_present_emoji) {
      if (!(this_present_emoji && that_present_emoji))
        return false;
      if (!this.emoji.equals(that.emoji))
        return false;
    }
    boolean this_present_cloudFileContent = this.isSetCloudFileContent();
    boolean that_present_cloudFileContent = that.isSetCloudFileContent();
    if (this_present_cloudFileContent || that_present_cloudFileContent) {
      if (!(this_present_cloudFileContent && that_present_cloudFileContent))
        return false;
      if (!this.cloudFileContent.equals(that.cloudFileContent))
        return false;
    }
    boolean this_present_linkShare = this.isSetLinkShare();
    boolean that_present_linkShare = that.isSetLinkShare();
    if (this_present_linkShare || that_present_linkShare) {
      if (!(this_present_linkShare && that_present_linkShare))
        return false;
      if (!this.linkShare.equals(that.linkShare))
        return false;
    }
    boolean this_present_systemNotify = this.isSetSystemNotify();
    boolean that_present_systemNotify = that.isSetSystemNotify();
    if (this_present_systemNotify || that_present_systemNotify) {
      if (!(this_present_systemNotify && that_present_systemNotify))
        return false;
      if (!this.systemNotify.equals(that.systemNotify))
        return false;
    }
    boolean this_present_messageForward = this.isSetMessageForward();
    boolean that_present_messageForward = that.isSetMessageForward();
    if (this_present_messageForward || that_present_messageForward) {
      if (!(this_present_messageForward && that_present_messageForward))
        return false;
      if (!this.messageForward.equals(that.messageForward))
        return false;
    }
    boolean this_present_roomApproval = this.isSetRoomApproval();
    boolean that_present_roomApproval = that.isSetRoomApproval();
    if (this_present_roomApproval || that_present_roomApproval) {
      if (!(this_present_roomApproval && that_present_roomApproval))
        return false;
      if (!this.roomApproval.equals(that.roomApproval))
        return false;
    }
    boolean this_present_sharedMediaNotify = this.isSetSharedMediaNotify();
    boolean that_present_sharedMediaNotify = that.isSetSharedMediaNotify();
    if (this_present_sharedMediaNotify || that_present_sharedMediaNotify) {
      if (!(this_present_sharedMediaNotify && that_present_sharedMediaNotify))
        return false;
      if (!this.sharedMediaNotify.equals(that.sharedMediaNotify))
        return false;
    }
    boolean this_present_wikiShare = this.isSetWikiShare();
    boolean that_present_wikiShare = that.isSetWikiShare();
    if (this_present_wikiShare || that_present_wikiShare) {
      if (!(this_present_wikiShare && that_present_wikiShare))
        return false;
      if (!this.wikiShare.equals(that.wikiShare))
        return false;
    }
    boolean this_present_wikiAlert = this.isSetWikiAlert();
    boolean that_present_wikiAlert = that.isSetWikiAlert();
    if (this_present_wikiAlert || that_present_wikiAlert) {
      if (!(this_present_wikiAlert && that_present_wikiAlert))
        return false;
      if (!this.wikiAlert.equals(that.wikiAlert))
        return false;
    }
    return true;
  }
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + confId;
    hashCode = hashCode * 8191 + ((isSetEventId()) ? 131071 : 524287);
    if (isSetEventId())
      hashCode = hashCode * 8191 + eventId;
    hashCode = hashCode * 8191 + ((isSetStartTime()) ? 131071 : 524287);
    if (isSetStartTime())
      hashCode = hashCode * 8191 + startTime;
    hashCode = hashCode * 8191 + ((isSetText()) ? 131071 : 524287);
    if (isSetText())
      hashCode = hashCode * 8191 + text.hashCode();
    hashCode = hashCode * 8191 + ((isSetMedia()) ? 131071 : 524287);
    if (isSetMedia())
      hashCode = hashCode * 8191 + media.hashCode();
    hashCode = hashCode * 8191 + ((isSetRevocation()) ? 131071 : 524287);
    if (isSetRevocation())
      hashCode = hashCode * 8191 + revocation.hashCode();
    hashCode = hashCode * 8191 + ((isSetEmoji()) ? 131071 : 524287);
    if (isSetEmoji())
      hashCode = hashCode * 8191 + emoji.hashCode();
    hashCode = hashCode * 8191 + ((isSetCloudFileContent()) ? 131071 : 524287);
    if (isSetCloudFileContent())
      hashCode = hashCode * 8191 + cloudFileContent.hashCode();
    hashCode = hashCode * 8191 + ((isSetLinkShare()) ? 131071 : 524287);
    if (isSetLinkShare())
      hashCode = hashCode * 8191 + linkShare.hashCode();
    hashCode = hashCode * 8191 + ((isSetSystemNotify()) ? 131071 : 524287);
    if (isSetSystemNotify())
      hashCode = hashCode * 8191 + systemNotify.hashCode();
    hashCode = hashCode * 8191 + ((isSetMessageForward()) ? 131071 : 524287);
    if (isSetMessageForward())
      hashCode = hashCode * 8191 + messageForward.hashCode();
    hashCode = hashCode * 8191 + ((isSetRoomApproval()) ? 131071 : 524287);
    if (isSetRoomApproval())
      hashCode = hashCode * 8191 + roomApproval.hashCode();
    hashCode = hashCode * 8191 + ((isSetSharedMediaNotify()) ? 131071 : 524287);
    if (isSetSharedMediaNotify())
      hashCode = hashCode * 8191 + sharedMediaNotify.hashCode();
    hashCode = hashCode * 8191 + ((isSetWikiShare()) ? 131071 : 524287);
    if (isSetWikiShare())
      hashCode = hashCode * 8191 + wikiShare.hashCode();
    hashCode = hashCode * 8191 + ((isSetWikiAlert()) ? 131071 : 524287);
    if (isSetWikiAlert())
      hashCode = hashCode * 8191 + wikiAlert.hashCode();
    return hashCode;
  }
  @Override
  public int compareTo(ConfChatContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isSetConfId()).compareTo(other.isSetConfId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConfId()) {
      lastComparison = TBaseHelper.compareTo(this.confId, other.confId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventId()).compareTo(other.isSetEventId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventId()) {
      lastComparison = TBaseHelper.compareTo(this.eventId, other.eventId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStartTime()).compareTo(other.isSetStartTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStartTime()) {
      lastComparison = TBaseHelper.compareTo(this.startTime, other.startTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetText()).compareTo(other.isSetText());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetText()) {
      lastComparison = TBaseHelper.compareTo(this.text, other.text);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMedia()).compareTo(other.isSetMedia());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedia()) {
      lastComparison = TBaseHelper.compareTo(this.media, other.media);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRevocation()).compareTo(other.isSetRevocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRevocation()) {
      lastComparison = TBaseHelper.compareTo(this.revocation, other.revocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEmoji()).compareTo(other.isSetEmoji());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEmoji()) {
      lastComparison = TBaseHelper.compareTo(this.emoji, other.emoji);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCloudFileContent()).compareTo(other.isSetCloudFileContent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCloudFileContent()) {
      lastComparison = TBaseHelper.compareTo(this.cloudFileContent, other.cloudFileContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLinkShare()).compareTo(other.isSetLinkShare());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLinkShare()) {
      lastComparison = TBaseHelper.compareTo(this.linkShare, other.linkShare);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSystemNotify()).compareTo(other.isSetSystemNotify());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSystemNotify()) {
      lastComparison = TBaseHelper.compareTo(this.systemNotify, other.systemNotify);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessageForward()).compareTo(other.isSetMessageForward());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessageForward()) {
      lastComparison = TBaseHelper.compareTo(this.messageForward, other.messageForward);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomApproval()).compareTo(other.isSetRoomApproval());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomApproval()) {
      lastComparison = TBaseHelper.compareTo(this.roomApproval, other.roomApproval);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSharedMediaNotify()).compareTo(other.isSetSharedMediaNotify());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSharedMediaNotify()) {
      lastComparison = TBaseHelper.compareTo(this.sharedMediaNotify, other.sharedMediaNotify);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWikiShare()).compareTo(other.isSetWikiShare());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWikiShare()) {
      lastComparison = TBaseHelper.compareTo(this.wikiShare, other.wikiShare);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWikiAlert()).compareTo(other.isSetWikiAlert());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWikiAlert()) {
      lastComparison = TBaseHelper.compareTo(this.wikiAlert, other.wikiAlert);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ConfChatContent(");
    boolean first = true;
    if (!first) sb.append(", ");
    sb.append("confId:");
    sb.append(this.confId);
    first = false;
    if (isSetEventId()) {
      if (!first) sb.append(", ");
      sb.append("eventId:");
      sb.append(this.eventId);
      first = false;
    }
    if (isSetStartTime()) {
      if (!first) sb.append(", ");
      sb.append("startTime:");
      sb.append(this.startTime);
      first = false;
    }
    if (isSetText()) {
      if (!first) sb.append(", ");
      sb.append("text:");
      if (this.text == null) {
        sb.append("null");
      } else {
        sb.append(this.text);
      }
      first = false;
    }
    if (isSetMedia()) {
      if (!first) sb.append(", ");
      sb.append("media:");
      if (this.media == null) {
        sb.append("null");
      } else {
        sb.append(this.media);
      }
      first = false;
    }
    if (isSetRevocation()) {
      if (!first) sb.append(", ");
      sb.append("revocation:");
      if (this.revocation == null) {
        sb.append("null");
      } else {
        sb.append(this.revocation);
      }
      first = false;
    }
    if (isSetEmoji()) {
      if (!first) sb.append(", ");
      sb.append("emoji:");
      if (this.emoji == null) {
        sb.append("null");
      } else {
        sb.append(this.emoji);
      }
      first = false;
    }
    if (isSetCloudFileContent()) {
      if (!first) sb.append(", ");
      sb.append("cloudFileContent:");
      if (this.cloudFileContent == null) {
        sb.append("null");
      } else {
        sb.append(this.cloudFileContent);
      }
      first = false;
    }
    if (isSetLinkShare()) {
      if (!first) sb.append(", ");
      sb.append("linkShare:");
      if (this.linkShare == null) {
        sb.append("null");
      } else {
        sb.append(this.linkShare);
      }
      first = false;
    }
    if (isSetSystemNotify()) {
      if (!first) sb.append(", ");
      sb.append("systemNotify:");
      if (this.systemNotify == null) {
        sb.append("null");
      } else {
        sb.append(this.systemNotify);
      }
      first = false;
    }
    if (isSetMessageForward()) {
      if (!first) sb.append(", ");
      sb.append("messageForward:");
      if (this.messageForward == null) {
        sb.append("null");
      } else {
        sb.append(this.messageForward);
      }
      first = false;
    }
    if (isSetRoomApproval()) {
      if (!first) sb.append(", ");
      sb.append("roomApproval:");
      if (this.roomApproval == null) {
        sb.append("null");
      } else {
        sb.append(this.roomApproval);
      }
      first = false;
    }
    if (isSetSharedMediaNotify()) {
      if (!first) sb.append(", ");
      sb.append("sharedMediaNotify:");
      if (this.sharedMediaNotify == null) {
        sb.append("null");
      } else {
        sb.append(this.sharedMediaNotify);
      }
      first = false;
    }
    if (isSetWikiShare()) {
      if (!first) sb.append(", ");
      sb.append("wikiShare:");
      if (this.wikiShare == null) {
        sb.append("null");
      } else {
        sb.append(this.wikiShare);
      }
      first = false;
    }
    if (isSetWikiAlert()) {
      if (!first) sb.append(", ");
      sb.append("wikiAlert:");
      if (this.wikiAlert == null) {
        sb.append("null");
      } else {
        sb.append(this.wikiAlert);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }
  public void validate() throws TException {
    // check for required fields
    // check for sub-struct validity
    if (text != null) {
      text.validate();
    }
    if (media != null) {
      media.validate();
    }
    if (revocation != null) {
      revocation.validate();
    }
    if (emoji != null) {
      emoji.validate();
    }
    if (cloudFileContent != null) {
      cloudFileContent.validate();
    }
    if (linkShare != null) {
      linkShare.validate();
    }
    if (systemNotify != null) {
      systemNotify.validate();
    }
    if (messageForward != null) {
      messageForward.validate();
    }
    if (roomApproval != null) {
      roomApproval.validate();
    }
    if (sharedMediaNotify != null) {
      sharedMediaNotify.validate();
    }
    if (wikiShare != null) {
      wikiShare.validate();
    }
    if (wikiAlert != null) {
      wikiAlert.validate();
    }
  }
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }
  private static class ConfChatContentStandardSchemeFactory implements SchemeFactory {
    public ConfChatContentStandardScheme getScheme() {
      return new ConfChatContentStandardScheme();
    }
  }
  private static class ConfChatContentStandardScheme extends StandardScheme<ConfChatContent> {
    public void read(TProtocol iprot, ConfChatContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CONF_ID
            if (schemeField.type == TType.I32) {
              struct.confId = iprot.readI32();
              struct.setConfIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // EVENT_ID
            if (schemeField.type == TType.I32) {
              struct.eventId = iprot.readI32();
              struct.setEventIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // START_TIME
            if (schemeField.type == TType.I32) {
              struct.startTime = iprot.readI32();
              struct.setStartTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // TEXT
            if (schemeField.type == TType.STRUCT) {
              struct.text = new TextContent();
              struct.text.read(iprot);
              struct.setTextIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // MEDIA
            if (schemeField.type == TType.STRUCT) {
              struct.media = new MediaContent();
              struct.media.read(iprot);
              struct.setMediaIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // REVOCATION
            if (schemeField.type == TType.STRUCT) {
              struct.revocation = new RevocationContent();
              struct.revocation.read(iprot);
              struct.setRevocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // EMOJI
            if (schemeField.type == TType.STRUCT) {
              struct.emoji = new EmojiContent();
              struct.emoji.read(iprot);
              struct.setEmojiIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CLOUD_FILE_CONTENT
            if (schemeField.type == TType.STRUCT) {
              struct.cloudFileContent = new CloudFileContent();
              struct.cloudFileContent.read(iprot);
              struct.setCloudFileContentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // LINK_SHARE
            if (schemeField.type == TType.STRUCT) {
              struct.linkShare = new LinkShareContent();
              struct.linkShare.read(iprot);
              struct.setLinkShareIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // SYSTEM_NOTIFY
            if (schemeField.type == TType.STRUCT) {
              struct.systemNotify = new ConfSystemNotifyContent();
              struct.systemNotify.read(iprot);
              struct.setSystemNotifyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // MESSAGE_FORWARD
            if (schemeField.type == TType.STRUCT) {
              struct.messageForward = new MessageForwardContent();
              struct.messageForward.read(iprot);
              struct.setMessageForwardIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // ROOM_APPROVAL
            if (schemeField.type == TType.STRUCT) {
              struct.roomApproval = new RoomApprovalContent();
              struct.roomApproval.read(iprot);
              struct.setRoomApprovalIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // SHARED_MEDIA_NOTIFY
            if (schemeField.type == TType.STRUCT) {
              struct.sharedMediaNotify = new SharedMediaNotifyContent();
              struct.sharedMediaNotify.read(iprot);
              struct.setSharedMediaNotifyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // WIKI_SHARE
            if (schemeField.type == TType.STRUCT) {
              struct.wikiShare = new WikiContent();
              struct.wikiShare.read(iprot);
              struct.setWikiShareIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // WIKI_ALERT
            if (schemeField.type == TType.STRUCT) {
              struct.wikiAlert = new WikiAlertContent();
              struct.wikiAlert.read(iprot);
              struct.setWikiAlertIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }
    public void write(TProtocol oprot, ConfChatContent struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(CONF_ID_FIELD_DESC);
      oprot.writeI32(struct.confId);
      oprot.writeFieldEnd();
      if (struct.isSetEventId()) {
        oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
        oprot.writeI32(struct.eventId);
        oprot.writeFieldEnd();
      }
      if (struct.isSetStartTime()) {
        oprot.writeFieldBegin(START_TIME_FIELD_DESC);
        oprot.writeI32(struct.startTime);
        oprot.writeFieldEnd();
      }
      if (struct.text != null) {
        if (struct.isSetText()) {
          oprot.writeFieldBegin(TEXT_FIELD_DESC);
          struct.text.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.media != null) {
        if (struct.isSetMedia()) {
          oprot.writeFieldBegin(MEDIA_FIELD_DESC);
          struct.media.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.revocation != null) {
        if (struct.isSetRevocation()) {
          oprot.writeFieldBegin(REVOCATION_FIELD_DESC);
          struct.revocation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.emoji != null) {
        if (struct.isSetEmoji()) {
          oprot.writeFieldBegin(EMOJI_FIELD_DESC);
          struct.emoji.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.cloudFileContent != null) {
        if (struct.isSetCloudFileContent()) {
          oprot.writeFieldBegin(CLOUD_FILE_CONTENT_FIELD_DESC);
          struct.cloudFileContent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.linkShare != null) {
        if (struct.isSetLinkShare()) {
          oprot.writeFieldBegin(LINK_SHARE_FIELD_DESC);
          struct.linkShare.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.systemNotify != null) {
        if (struct.isSetSystemNotify()) {
          oprot.writeFieldBegin(SYSTEM_NOTIFY_FIELD_DESC);
          struct.systemNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.messageForward != null) {
        if (struct.isSetMessageForward()) {
          oprot.writeFieldBegin(MESSAGE_FORWARD_FIELD_DESC);
          struct.messageForward.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.roomApproval != null) {
        if (struct.isSetRoomApproval()) {
          oprot.writeFieldBegin(ROOM_APPROVAL_FIELD_DESC);
          struct.roomApproval.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sharedMediaNotify != null) {
        if (struct.isSetSharedMediaNotify()) {
          oprot.writeFieldBegin(SHARED_MEDIA_NOTIFY_FIELD_DESC);
          struct.sharedMediaNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.wikiShare != null) {
        if (struct.isSetWikiShare()) {
          oprot.writeFieldBegin(WIKI_SHARE_FIELD_DESC);
          struct.wikiShare.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.wikiAlert != null) {
        if (struct.isSetWikiAlert()) {
          oprot.writeFieldBegin(WIKI_ALERT_FIELD_DESC);
          struct.wikiAlert.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  private static class ConfChatContentTupleSchemeFactory implements SchemeFactory {
    public ConfChatContentTupleScheme getScheme() {
      return new ConfChatContentTupleScheme();
    }
  }
  private static class ConfChatContentTupleScheme extends TupleScheme<ConfChatContent> {
    @Override
    public void write(TProtocol prot, ConfChatContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetConfId()) {
        optionals.set(0);
      }
      if (struct.isSetEventId()) {
        optionals.set(1);
      }
      if (struct.isSetStartTime()) {
        optionals.set(2);
      }
      if (struct.isSetText()) {
        optionals.set(3);
      }
      if (struct.isSetMedia()) {
        optionals.set(4);
      }
      if (struct.isSetRevocation()) {
        optionals.set(5);
      }
      if (struct.isSetEmoji()) {
        optionals.set(6);
      }
      if (struct.isSetCloudFileContent()) {
        optionals.set(7);
      }
      if (struct.isSetLinkShare()) {
        optionals.set(8);
      }
      if (struct.isSetSystemNotify()) {
        optionals.set(9);
      }
      if (struct.isSetMessageForward()) {
        optionals.set(10);
      }
      if (struct.isSetRoomApproval()) {
        optionals.set(11);
      }
      if (struct.isSetSharedMediaNotify()) {
        optionals.set(12);
      }
      if (struct.isSetWikiShare()) {
        optionals.set(13);
      }
      if (struct.isSetWikiAlert()) {
        optionals.set(14);
      }
      oprot.writeBitSet(optionals, 15);
      if (struct.isSetConfId()) {
        oprot.writeI32(struct.confId);
      }
      if (struct.isSetEventId()) {
        oprot.writeI32(struct.eventId);
      }
      if (struct.isSetStartTime()) {
        oprot.writeI32(struct.startTime);
      }
      if (struct.isSetText()) {
        struct.text.write(oprot);
      }
      if (struct.isSetMedia()) {
        struct.media.write(oprot);
      }
      if (struct.isSetRevocation()) {
        struct.revocation.write(oprot);
      }
      if (struct.isSetEmoji()) {
        struct.emoji.write(oprot);
      }
      if (struct.isSetCloudFileContent()) {
        struct.cloudFileContent.write(oprot);
      }
      if (struct.isSetLinkShare()) {
        struct.linkShare.write(oprot);
      }
      if (struct.isSetSystemNotify()) {
        struct.systemNotify.write(oprot);
      }
      if (struct.isSetMessageForward()) {
        struct.messageForward.write(oprot);
      }
      if (struct.isSetRoomApproval()) {
        struct.roomApproval.write(oprot);
      }
      if (struct.isSetSharedMediaNotify()) {
        struct.sharedMediaNotify.write(oprot);
      }
      if (struct.isSetWikiShare()) {
        struct.wikiShare.write(oprot);
      }
      if (struct.isSetWikiAlert()) {
        struct.wikiAlert.write(oprot);
      }
    }
    @Override
    public void read(TProtocol prot, ConfChatContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(15);
      if (incoming.get(0)) {
        struct.confId = iprot.readI32();
        struct.setConfIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.eventId = iprot.readI32();
        struct.setEventIdIsSet(true);
      }
      if (incoming.get(2)) {
        struct.startTime = iprot.readI32();
        struct.setStartTimeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.text = new TextContent();
        struct.text.read(iprot);
        struct.setTextIsSet(true);
      }
      if (incoming.get(4)) {
        struct.media = new MediaContent();
        struct.media.read(iprot);
        struct.setMediaIsSet(true);
      }
      if (incoming.get(5)) {
        struct.revocation = new RevocationContent();
        struct.revocation.read(iprot);
        struct.setRevocationIsSet(true);
      }
      if (incoming.get(6)) {
        struct.emoji = new EmojiContent();
        struct.emoji.read(iprot);
        struct.setEmojiIsSet(true);
      }
      if (incoming.get(7)) {
        struct.cloudFileContent = new CloudFileContent();
        struct.cloudFileContent.read(iprot);
        struct.setCloudFileContentIsSet(true);
      }
      if (incoming.get(8)) {
        struct.linkShare = new LinkShareContent();
        struct.linkShare.read(iprot);
        struct.setLinkShareIsSet(true);
      }
      if (incoming.get(9)) {
        struct.systemNotify = new ConfSystemNotifyContent();
        struct.systemNotify.read(iprot);
        struct.setSystemNotifyIsSet(true);
      }
      if (incoming.get(10)) {
        struct.messageForward = new MessageForwardContent();
        struct.messageForward.read(iprot);
        struct.setMessageForwardIsSet(true);
      }
      if (incoming.get(11)) {
        struct.roomApproval = new RoomApprovalContent();
        struct.roomApproval.read(iprot);
        struct.setRoomApprovalIsSet(true);
      }
      if (incoming.get(12)) {
        struct.sharedMediaNotify = new SharedMediaNotifyContent();
        struct.sharedMediaNotify.read(iprot);
        struct.setSharedMediaNotifyIsSet(true);
      }
      if (incoming.get(13)) {
        struct.wikiShare = new WikiContent();
        struct.wikiShare.read(iprot);
        struct.setWikiShareIsSet(true);
      }
      if (incoming.get(14)) {
        struct.wikiAlert = new WikiAlertContent();
        struct.wikiAlert.read(iprot);
        struct.setWikiAlertIsSet(true);
      }
    }
  }
}