package com.sellelor.imlib.thrift;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import java.util.Collections;
import java.util.EnumMap;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.StructMetaData;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.TBaseHelper;
import java.util.BitSet;
import org.apache.thrift.protocol.TTupleProtocol;
import java.util.EnumSet;



/**
 * Thrift struct for one IM message body. Each message kind is a separate struct-valued field, and
 * a null field counts as unset. Because the class is Serializable, any non-null nested value must
 * be Serializable too, or Java serialization throws NotSerializableException.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable,
        Comparable<UcMessageBody> {
    /**
     * Protocols that write struct names emit this string. The binary and compact encodings
     * identify the struct by position, not by this name.
     */
    private static final TStruct STRUCT_DESC = new TStruct("UcMessageBody");
    /**
     * Every descriptor uses type byte 12, which is TType.STRUCT, so each field is read and written
     * as a nested struct. The short is the wire field id. Peers decode by id, so changing an
     * existing id breaks old readers and writers even if the Java name stays the same.
     */
    private static final TField PRESENCE_FIELD_DESC = new TField("presence", (byte) 12, (short) 15);
    private static final TField PING_FIELD_DESC = new TField("ping", (byte) 12, (short) 16);
    private static final TField ACK_SENT_FIELD_DESC = new TField("ackSent", (byte) 12, (short) 20);
    private static final TField ACK_RECEIVED_FIELD_DESC = new TField("ackReceived", (byte) 12, (short) 21);
    private static final TField ACK_READ_FIELD_DESC = new TField("ackRead", (byte) 12, (short) 22);
    private static final TField SLEEP_FIELD_DESC = new TField("sleep", (byte) 12, (short) 23);
    private static final TField WAKEUP_CONFIRM_FIELD_DESC = new TField("wakeupConfirm", (byte) 12, (short) 24);
    private static final TField ACK_PLAY_FIELD_DESC = new TField("ackPlay", (byte) 12, (short) 25);
    private static final TField BATCH_ACK_READ_FIELD_DESC = new TField("batchAckRead", (byte) 12, (short) 26);
    private static final TField CONV_ACK_READ_FIELD_DESC = new TField("convAckRead", (byte) 12, (short) 27);
    /**
     * Ids are grouped by message family in separate numeric bands: 15 to 27, 50 to 89, 100 to 109,
     * 150 to 161, 200 to 213, 250 to 254, 300 to 303, 350 to 357, 400, 450, 601 to 605, 621, 651,
     * 800 to 823, and 10000 to 10008. Add new kinds with unused ids rather than shifting existing
     * ones.
     */
    private static final TField TEXT_FIELD_DESC = new TField("text", (byte) 12, (short) 50);
    private static final TField MEDIA_FIELD_DESC = new TField("media", (byte) 12, (short) 51);
    private static final TField GROUP_ADD_FIELD_DESC = new TField("groupAdd", (byte) 12, (short) 52);
    private static final TField GROUP_DEL_FIELD_DESC = new TField("groupDel", (byte) 12, (short) 53);
    private static final TField GROUP_UPDATE_FIELD_DESC = new TField("groupUpdate", (byte) 12, (short) 54);
    private static final TField GROUP_CREATE_FIELD_DESC = new TField("groupCreate", (byte) 12, (short) 55);
    private static final TField GROUP_TOP_FIELD_DESC = new TField("groupTop", (byte) 12, (short) 56);
    private static final TField SUMMARY_CREATE_FIELD_DESC = new TField("summaryCreate", (byte) 12, (short) 57);
    private static final TField DOC_SEND_FIELD_DESC = new TField("docSend", (byte) 12, (short) 58);
    private static final TField ALERT_RULE_FIELD_DESC = new TField("alertRule", (byte) 12, (short) 59);
    private static final TField GROUP_CLOSE_FIELD_DESC = new TField("groupClose", (byte) 12, (short) 60);
    private static final TField MSG_NOTIFY_FIELD_DESC = new TField("msgNotify", (byte) 12, (short) 61);
    private static final TField GROUP_KICK_FIELD_DESC = new TField("groupKick", (byte) 12, (short) 62);
    private static final TField CODE_CREATE_FIELD_DESC = new TField("codeCreate", (byte) 12, (short) 63);
    private static final TField CODE_DEL_FIELD_DESC = new TField("codeDel", (byte) 12, (short) 64);
    private static final TField DOC_DEL_FIELD_DESC = new TField("docDel", (byte) 12, (short) 65);
    private static final TField COMMENT_CREATE_FIELD_DESC = new TField("commentCreate", (byte) 12, (short) 66);
    private static final TField COMMENT_DEL_FIELD_DESC = new TField("commentDel", (byte) 12, (short) 67);
    private static final TField GROUP_AVATAR_UPDATE_FIELD_DESC = new TField("groupAvatarUpdate", (byte) 12, (short) 68);
    private static final TField GROUP_STATE_FIELD_DESC = new TField("groupState", (byte) 12, (short) 69);
    private static final TField CLOUD_FILE_FIELD_DESC = new TField("cloudFile", (byte) 12, (short) 70);
    private static final TField MEMBER_ROLE_FIELD_DESC = new TField("memberRole", (byte) 12, (short) 71);
    private static final TField REPORT_FIELD_DESC = new TField("report", (byte) 12, (short) 72);
    private static final TField REVOCATION_FIELD_DESC = new TField("revocation", (byte) 12, (short) 73);
    private static final TField GROUP_SCOPE_FIELD_DESC = new TField("groupScope", (byte) 12, (short) 74);
    private static final TField OWNER_TRANSFER_FIELD_DESC = new TField("ownerTransfer", (byte) 12, (short) 75);
    private static final TField EMOJI_FIELD_DESC = new TField("emoji", (byte) 12, (short) 76);
    private static final TField LINK_SHARE_FIELD_DESC = new TField("linkShare", (byte) 12, (short) 77);
    private static final TField CUSTOM_CONTENT_FIELD_DESC = new TField("customContent", (byte) 12, (short) 78);
    private static final TField MESSAGE_FORWARD_FIELD_DESC = new TField("messageForward", (byte) 12, (short) 79);
    private static final TField MESSAGE_DELETE_FIELD_DESC = new TField("messageDelete", (byte) 12, (short) 80);
    private static final TField ROOM_APPLY_FIELD_DESC = new TField("roomApply", (byte) 12, (short) 81);
    private static final TField ROOM_ADMIN_FIELD_DESC = new TField("roomAdmin", (byte) 12, (short) 82);
    private static final TField ROOM_APPROVAL_FIELD_DESC = new TField("roomApproval", (byte) 12, (short) 83);
    private static final TField TEAM_CREATE_FIELD_DESC = new TField("teamCreate", (byte) 12, (short) 84);
    private static final TField TEAM_UPDATE_FIELD_DESC = new TField("teamUpdate", (byte) 12, (short) 85);
    private static final TField TEAM_MEM_CHANGE_FIELD_DESC = new TField("teamMemChange", (byte) 12, (short) 86);
    private static final TField TEAM_MEM_SETTING_FIELD_DESC = new TField("teamMemSetting", (byte) 12, (short) 87);
    private static final TField RESERVE_FIELD_DESC = new TField("reserve", (byte) 12, (short) 88);
    private static final TField COMPOSING_FIELD_DESC = new TField("composing", (byte) 12, (short) 89);
    private static final TField WELCOME_FIELD_DESC = new TField("welcome", (byte) 12, (short) 100);
    private static final TField CLIENT_UPDATE_FIELD_DESC = new TField("clientUpdate", (byte) 12, (short) 101);
    private static final TField COMPLETE_INFO_FIELD_DESC = new TField("completeInfo", (byte) 12, (short) 102);
    private static final TField PWD_COMPLEX_UPDATE_FIELD_DESC = new TField("pwdComplexUpdate", (byte) 12, (short) 103);
    private static final TField PWD_EXPIRE_FIELD_DESC = new TField("pwdExpire", (byte) 12, (short) 104);
    private static final TField PC_GUIDE_FIELD_DESC = new TField("pcGuide", (byte) 12, (short) 105);
    private static final TField MOBILE_GUIDE_FIELD_DESC = new TField("mobileGuide", (byte) 12, (short) 106);
    private static final TField PWD_MODIFY_FIELD_DESC = new TField("pwdModify", (byte) 12, (short) 107);
    private static final TField TAG_DEL_FIELD_DESC = new TField("tagDel", (byte) 12, (short) 108);
    private static final TField REMIND_FIELD_DESC = new TField("remind", (byte) 12, (short) 109);
    private static final TField DEPT_UPDATE_FIELD_DESC = new TField("deptUpdate", (byte) 12, (short) 150);
    private static final TField DEPT_TRANSFER_FIELD_DESC = new TField("deptTransfer", (byte) 12, (short) 151);
    private static final TField POSITION_UPDATE_FIELD_DESC = new TField("positionUpdate", (byte) 12, (short) 152);
    private static final TField EMPLOYEE_ENTRY_FIELD_DESC = new TField("employeeEntry", (byte) 12, (short) 153);
    private static final TField EMPLOYEE_LEAVE_FIELD_DESC = new TField("employeeLeave", (byte) 12, (short) 154);
    private static final TField EMPLOYEE_RIGHTS_FIELD_DESC = new TField("employeeRights", (byte) 12, (short) 155);
    /**
     * The spelling "deprtParentChange" is part of the field name written by name-based protocols.
     * It must match what peers expect, so correcting it changes the serialized output.
     */
    private static final TField DEPRT_PARENT_CHANGE_FIELD_DESC = new TField("deprtParentChange", (byte) 12, (short) 156);
    private static final TField COMPANY_JOIN_FIELD_DESC = new TField("companyJoin", (byte) 12, (short) 157);
    private static final TField DEPT_DELETE_FIELD_DESC = new TField("deptDelete", (byte) 12, (short) 158);
    private static final TField ENTRY_CONFIRM_FIELD_DESC = new TField("entryConfirm", (byte) 12, (short) 159);
    private static final TField LEAVE_CONFIRM_FIELD_DESC = new TField("leaveConfirm", (byte) 12, (short) 160);
    private static final TField DEPT_CONFIRM_FIELD_DESC = new TField("deptConfirm", (byte) 12, (short) 161);
    private static final TField INSTANT_INVITE_FIELD_DESC = new TField("instantInvite", (byte) 12, (short) 200);
    private static final TField CONF_INVITE_FIELD_DESC = new TField("confInvite", (byte) 12, (short) 201);
    private static final TField CONF_RECEIVE_FIELD_DESC = new TField("confReceive", (byte) 12, (short) 202);
    private static final TField CONF_REJECT_FIELD_DESC = new TField("confReject", (byte) 12, (short) 203);
    private static final TField CONF_CANCEL_FIELD_DESC = new TField("confCancel", (byte) 12, (short) 204);
    private static final TField CONF_ALERT_FIELD_DESC = new TField("confAlert", (byte) 12, (short) 205);
    private static final TField INSTANT_RECEIVE_FIELD_DESC = new TField("instantReceive", (byte) 12, (short) 207);
    private static final TField INSTANT_REJECT_FIELD_DESC = new TField("instantReject", (byte) 12, (short) 208);
    private static final TField CONF_CHAT_FIELD_DESC = new TField("confChat", (byte) 12, (short) 209);
    private static final TField CONF_SUMMARY_FIELD_DESC = new TField("confSummary", (byte) 12, (short) 210);
    private static final TField CALL_STATE_FIELD_DESC = new TField("callState", (byte) 12, (short) 211);
    private static final TField CONF_UPLOAD_FIELD_DESC = new TField("confUpload", (byte) 12, (short) 212);
    private static final TField CONF_DOC_DEL_FIELD_DESC = new TField("confDocDel", (byte) 12, (short) 213);
    private static final TField CARD_UPDATE_FIELD_DESC = new TField("cardUpdate", (byte) 12, (short) 250);
    private static final TField CONTACTER_ADD_FIELD_DESC = new TField("contacterAdd", (byte) 12, (short) 251);
    private static final TField CONTACTER_DEL_FIELD_DESC = new TField("contacterDel", (byte) 12, (short) 252);
    private static final TField ATTENTION_CREATE_FIELD_DESC = new TField("attentionCreate", (byte) 12, (short) 253);
    private static final TField ATTENTION_CANCEL_FIELD_DESC = new TField("attentionCancel", (byte) 12, (short) 254);
    private static final TField TRANS_INVITE_FIELD_DESC = new TField("transInvite", (byte) 12, (short) 300);
    private static final TField TRANS_RECEIVE_FIELD_DESC = new TField("transReceive", (byte) 12, (short) 301);
    private static final TField TRANS_REJECT_FIELD_DESC = new TField("transReject", (byte) 12, (short) 302);
    private static final TField TRANS_STOP_FIELD_DESC = new TField("transStop", (byte) 12, (short) 303);
    private static final TField AUDIO_INVITE_FIELD_DESC = new TField("audioInvite", (byte) 12, (short) 350);
    private static final TField AUDIO_RECEIVE_FIELD_DESC = new TField("audioReceive", (byte) 12, (short) 351);
    private static final TField AUDIO_REJECT_FIELD_DESC = new TField("audioReject", (byte) 12, (short) 352);
    private static final TField AUDIO_STOP_FIELD_DESC = new TField("audioStop", (byte) 12, (short) 353);
    private static final TField CALL_RECENT_FIELD_DESC = new TField("callRecent", (byte) 12, (short) 354);
    private static final TField CALL_BLOCK_FIELD_DESC = new TField("callBlock", (byte) 12, (short) 355);
    private static final TField CALL_REJECT_FIELD_DESC = new TField("callReject", (byte) 12, (short) 356);
    private static final TField CALL_CANCEL_FIELD_DESC = new TField("callCancel", (byte) 12, (short) 357);
    private static final TField CONF_SHARE_FIELD_DESC = new TField("confShare", (byte) 12, (short) 400);
    /**
     * Id 450 sits alone in its band, like 400 above it.
     */
    private static final TField WB_CONTENT_FIELD_DESC = new TField("wbContent", (byte) 12, (short) 450);
    /**
     * The remote-assistance ids run from 601 to 605, in call-flow order: invite, accept, reject,
     * end, cancel.
     */
    private static final TField REMOTE_ASSISTANCE_INVITE_FIELD_DESC = new TField("remoteAssistanceInvite", (byte) 12,
            (short) 601);
    private static final TField REMOTE_ASSISTANCE_ACCEPT_FIELD_DESC = new TField("remoteAssistanceAccept", (byte) 12,
            (short) 602);
    private static final TField REMOTE_ASSISTANCE_REJECT_FIELD_DESC = new TField("remoteAssistanceReject", (byte) 12,
            (short) 603);
    private static final TField REMOTE_ASSISTANCE_END_FIELD_DESC = new TField("remoteAssistanceEnd", (byte) 12, (short) 604);
    private static final TField REMOTE_ASSISTANCE_CANCEL_FIELD_DESC = new TField("remoteAssistanceCancel", (byte) 12,
            (short) 605);
    private static final TField WIKI_CONTENT_FIELD_DESC = new TField("wikiContent", (byte) 12, (short) 621);
    private static final TField TODO_FIELD_DESC = new TField("todo", (byte) 12, (short) 651);
    private static final TField SESSION_TOP_FIELD_DESC = new TField("sessionTop", (byte) 12, (short) 800);
    private static final TField AT_MESSAGE_READED_FIELD_DESC = new TField("atMessageReaded", (byte) 12, (short) 801);
    private static final TField LOGIN_NOTIFY_FIELD_DESC = new TField("loginNotify", (byte) 12, (short) 802);
    private static final TField GROUP_SCOPE_NOTIFY_FIELD_DESC = new TField("groupScopeNotify", (byte) 12, (short) 803);
    private static final TField CONTACTS_RELATION_NOTIFY_FIELD_DESC = new TField("contactsRelationNotify", (byte) 12,
            (short) 804);
    private static final TField MEETING_ALERT_NOTIFY_FIELD_DESC = new TField("meetingAlertNotify", (byte) 12, (short) 805);
    private static final TField TRIP_REMIND_NOTIFY_FIELD_DESC = new TField("tripRemindNotify", (byte) 12, (short) 806);
    private static final TField GROUP_TAG_INFO_UPDATE_NOTIFY_FIELD_DESC = new TField("groupTagInfoUpdateNotify", (byte) 12,
            (short) 807);
    private static final TField BROADCAST_INFO_NOTIFY_FIELD_DESC = new TField("broadcastInfoNotify", (byte) 12, (short) 808);
    private static final TField TOMATO_REMIND_NOTIFY_FIELD_DESC = new TField("tomatoRemindNotify", (byte) 12, (short) 809);
    private static final TField GROUP_PROPERTIES_NOTIFY_FIELD_DESC = new TField("groupPropertiesNotify", (byte) 12,
            (short) 810);
    private static final TField DN_PUSH_NOTIFY_FIELD_DESC = new TField("dnPushNotify", (byte) 12, (short) 811);
    private static final TField PC_STATUS_NOTIFY_FIELD_DESC = new TField("pcStatusNotify", (byte) 12, (short) 812);
    private static final TField PHONE_CONTACT_NOTIFY_FIELD_DESC = new TField("phoneContactNotify", (byte) 12, (short) 813);
    private static final TField GROUP_WATERMARK_NOTIFY_FIELD_DESC = new TField("groupWatermarkNotify", (byte) 12, (short) 814);
    private static final TField SHARED_MEDIA_NOTIFY_FIELD_DESC = new TField("sharedMediaNotify", (byte) 12, (short) 815);
    /**
     * Ids 816 to 823 extend the 800 notify band. They keep the same id spacing as the notify
     * entries above even though their names drop the "Notify" suffix.
     */
    private static final TField MSG_PIN_FIELD_DESC = new TField("msgPin", (byte) 12, (short) 816);
    private static final TField MSG_STAR_FIELD_DESC = new TField("msgStar", (byte) 12, (short) 817);
    private static final TField MSG_PRAISE_FIELD_DESC = new TField("msgPraise", (byte) 12, (short) 818);
    private static final TField MSG_FOLLOW_FIELD_DESC = new TField("msgFollow", (byte) 12, (short) 819);
    private static final TField ALL_THREAD_READ_FIELD_DESC = new TField("allThreadRead", (byte) 12, (short) 820);
    private static final TField THREAD_USE_GUIDE_FIELD_DESC = new TField("threadUseGuide", (byte) 12, (short) 821);
    private static final TField AUTO_UPLOAD_LOG_FIELD_DESC = new TField("autoUploadLog", (byte) 12, (short) 822);
    private static final TField THREAD_END_FIELD_DESC = new TField("threadEnd", (byte) 12, (short) 823);
    /**
     * Field ids are Java shorts, so the (short) cast holds values up to 32767 unchanged. 10008
     * fits. Anything above 32767 would wrap to a negative id and no longer match what peers send.
     */
    private static final TField API_TEXT_FIELD_DESC = new TField("apiText", (byte) 12, (short) 10000);
    private static final TField API_IMAGE_FIELD_DESC = new TField("apiImage", (byte) 12, (short) 10001);
    private static final TField API_FILE_FIELD_DESC = new TField("apiFile", (byte) 12, (short) 10002);
    private static final TField API_ACK_SENT_FIELD_DESC = new TField("apiAckSent", (byte) 12, (short) 10003);
    private static final TField API_OA_FIELD_DESC = new TField("apiOA", (byte) 12, (short) 10004);
    private static final TField API_OASTATUS_CHANGE_FIELD_DESC = new TField("apiOAStatusChange", (byte) 12, (short) 10005);
    private static final TField API_CHANGE_NOTIFY_FIELD_DESC = new TField("apiChangeNotify", (byte) 12, (short) 10006);
    private static final TField API_EVENT_NOTIFY_FIELD_DESC = new TField("apiEventNotify", (byte) 12, (short) 10007);
    private static final TField API_CUSTOMIZED_FIELD_DESC = new TField("apiCustomized", (byte) 12, (short) 10008);
    /**
     * Maps an IScheme class to its factory, so read and write can pick the encoding strategy by
     * the scheme the protocol asks for. It is static, so one map serves every instance.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Final, so it is assigned once for the class. It holds the _Fields entries treated as
     * optional when deciding what to encode.
     */
    private static final _Fields[] optionals;
    /**
     * Public and shared by all instances. Mutating its contents changes the field metadata seen by
     * every user of this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Each public field pairs with the descriptor of the same name above, so the descriptor
     * decides its id and wire type. Callers can assign these fields directly, which bypasses any
     * setter bookkeeping.
     */
    public MessagePresence presence;
    public MessagePing ping;
    public AckSent ackSent;
    public AckReceived ackReceived;
    public AckRead ackRead;
    public SleepSet sleep;
    /**
     * The Java type here is WakeupResult, not a type named after "wakeupConfirm". Match on the
     * field and descriptor name, not the type name.
     */
    public WakeupResult wakeupConfirm;
    public AckPlay ackPlay;
    public BatchAckRead batchAckRead;
    /**
     * Field "convAckRead" is typed ConvBatchAckRead. It is distinct from batchAckRead (id 26) even
     * though both carry batch read acknowledgements.
     */
    public ConvBatchAckRead convAckRead;
    public TextContent text;
    public MediaContent media;
    public GroupMemberAddContent groupAdd;
    public GroupMemberDelContent groupDel;
    public GroupNameUpdateContent groupUpdate;
    public GroupCreateContent groupCreate;
    public GroupTopContent groupTop;
    public SummaryCreateContent summaryCreate;
    public DocumentContent docSend;
    public AlertRuleContent alertRule;
    /**
     * "groupClose" holds a DiscussionClose. The descriptor name and the Java type name differ on
     * purpose here, so keep them paired as they are.
     */
    public DiscussionClose groupClose;
    public MsgNotifyContent msgNotify;
    public GroupMemberKickContent groupKick;
    public CodeCreateContent codeCreate;
    public CodeDelContent codeDel;
    public DocumentDelContent docDel;
    public CommentCreateContent commentCreate;
    public CommentDelContent commentDel;
    public GroupAvatarUpdateContent groupAvatarUpdate;
    public GroupStateUpdateContent groupState;
    public CloudFileContent cloudFile;
    public MemberRoleUpdateContent memberRole;
    public ReportContent report;
    public RevocationContent revocation;
    public GroupScopeContent groupScope;
    public GroupOwnerTransferContent ownerTransfer;
    public EmojiContent emoji;
    public LinkShareContent linkShare;
    public CustomContent customContent;
    public MessageForwardContent messageForward;
    public MessageDeleteContent messageDelete;
    public RoomApplyContent roomApply;
    public RoomAdminContent roomAdmin;
    public RoomApprovalContent roomApproval;
    public TeamCreateContent teamCreate;
    public TeamUpdateContent teamUpdate;
    public TeamMemChangeContent teamMemChange;
    public TeamMemSettingContent teamMemSetting;
    /**
     * Field "reserve" (id 88) carries a ReservedContent struct. It is a real field on the wire, so
     * it needs to be read and written like any other.
     */
    public ReservedContent reserve;
    public ComposingContent composing;
    public SystemWelcomeContent welcome;
    public ClientUpdateContent clientUpdate;
    public CompleteInfoContent completeInfo;
    public PwdComplexUpdateContent pwdComplexUpdate;
    public PwdExpireContent pwdExpire;
    /**
     * The client guide fields use PCClientGuide and MobileClientGuide with ids 105 and 106. Keep
     * each type with its own id so the two platforms are not swapped.
     */
    public PCClientGuide pcGuide;
    public MobileClientGuide mobileGuide;
    public PasswordModifyContent pwdModify;
    public TagDelContent tagDel;
    public GroupRemindContent remind;
    public DeptUpdateContent deptUpdate;
    public DeptTransferContent deptTransfer;
    public PositionUpdateContent positionUpdate;
    public EmployeeEntryContent employeeEntry;
    public EmployeeLeaveContent employeeLeave;
    public EmployeeRightsChangeContent employeeRights;
    /**
     * The Java field name keeps the same "deprt" spelling as its descriptor, while the type is
     * DeptParentChangeContent. Renaming only one of the three leaves the struct inconsistent with
     * its descriptor.
     */
    public DeptParentChangeContent deprtParentChange;
    public CompanyJoinContent companyJoin;
    public DeptDeleteContent deptDelete;
    public EmployeeEntryConfirmContent entryConfirm;

  /**
   * Produces the tuple-scheme encoder. Each call returns a fresh scheme object rather than a
   * shared one.
   */
  private static class UcMessageBodyTupleSchemeFactory implements SchemeFactory {
    @Override
    public UcMessageBodyTupleScheme getScheme() {
      return new UcMessageBodyTupleScheme();
    }
  }

  /**
   * Produces the standard-scheme encoder, which writes each set field with its own header. Each
   * call returns a fresh scheme object.
   */
  private static class UcMessageBodyStandardSchemeFactory implements SchemeFactory {
    @Override
    public UcMessageBodyStandardScheme getScheme() {
      return new UcMessageBodyStandardScheme();
    }
  }

  static {
    // Keyed by StandardScheme.class so that protocols whose scheme is the standard one resolve to
    // this factory. Removing it leaves such protocols with no encoder for this struct.
    schemes.put(StandardScheme.class, new UcMessageBodyStandardSchemeFactory());
    // Keyed by TupleScheme.class so that tuple protocols resolve to this factory instead of the
    // standard one.
    schemes.put(TupleScheme.class, new UcMessageBodyTupleSchemeFactory());
    // The order here follows the order of the metadata entries below. Keep the two lists aligned
    // when adding or removing a field, so that a field marked optional in the metadata is also
    // listed here.
    optionals = new _Fields[] {_Fields.PRESENCE,_Fields.PING,_Fields.ACK_SENT,_Fields.ACK_RECEIVED,_Fields.ACK_READ,_Fields.SLEEP,_Fields.WAKEUP_CONFIRM,_Fields.ACK_PLAY,_Fields.BATCH_ACK_READ,_Fields.CONV_ACK_READ,_Fields.TEXT,_Fields.MEDIA,_Fields.GROUP_ADD,_Fields.GROUP_DEL,_Fields.GROUP_UPDATE,_Fields.GROUP_CREATE,_Fields.GROUP_TOP,_Fields.SUMMARY_CREATE,_Fields.DOC_SEND,_Fields.ALERT_RULE,_Fields.GROUP_CLOSE,_Fields.MSG_NOTIFY,_Fields.GROUP_KICK,_Fields.CODE_CREATE,_Fields.CODE_DEL,_Fields.DOC_DEL,_Fields.COMMENT_CREATE,_Fields.COMMENT_DEL,_Fields.GROUP_AVATAR_UPDATE,_Fields.GROUP_STATE,_Fields.CLOUD_FILE,_Fields.MEMBER_ROLE,_Fields.REPORT,_Fields.REVOCATION,_Fields.GROUP_SCOPE,_Fields.OWNER_TRANSFER,_Fields.EMOJI,_Fields.LINK_SHARE,_Fields.CUSTOM_CONTENT,_Fields.MESSAGE_FORWARD,_Fields.MESSAGE_DELETE,_Fields.ROOM_APPLY,_Fields.ROOM_ADMIN,_Fields.ROOM_APPROVAL,_Fields.TEAM_CREATE,_Fields.TEAM_UPDATE,_Fields.TEAM_MEM_CHANGE,_Fields.TEAM_MEM_SETTING,_Fields.RESERVE,_Fields.COMPOSING,_Fields.WELCOME,_Fields.CLIENT_UPDATE,_Fields.COMPLETE_INFO,_Fields.PWD_COMPLEX_UPDATE,_Fields.PWD_EXPIRE,_Fields.PC_GUIDE,_Fields.MOBILE_GUIDE,_Fields.PWD_MODIFY,_Fields.TAG_DEL,_Fields.REMIND,_Fields.DEPT_UPDATE,_Fields.DEPT_TRANSFER,_Fields.POSITION_UPDATE,_Fields.EMPLOYEE_ENTRY,_Fields.EMPLOYEE_LEAVE,_Fields.EMPLOYEE_RIGHTS,_Fields.DEPRT_PARENT_CHANGE,_Fields.COMPANY_JOIN,_Fields.DEPT_DELETE,_Fields.ENTRY_CONFIRM,_Fields.LEAVE_CONFIRM,_Fields.DEPT_CONFIRM,_Fields.INSTANT_INVITE,_Fields.CONF_INVITE,_Fields.CONF_RECEIVE,_Fields.CONF_REJECT,_Fields.CONF_CANCEL,_Fields.CONF_ALERT,_Fields.INSTANT_RECEIVE,_Fields.INSTANT_REJECT,_Fields.CONF_CHAT,_Fields.CONF_SUMMARY,_Fields.CALL_STATE,_Fields.CONF_UPLOAD,_Fields.CONF_DOC_DEL,_Fields.CARD_UPDATE,_Fields.CONTACTER_ADD,_Fields.CONTACTER_DEL,_Fields.ATTENTION_CREATE,_Fields.ATTENTION_CANCEL,_Fields.TRANS_INVITE,_Fields.TRANS_RECEIVE,_Fields.TRANS_REJECT,_Fields.TRANS_STOP,_Fields.AUDIO_INVITE,_Fields.AUDIO_RECEIVE,_Fields.AUDIO_REJECT,_Fields.AUDIO_STOP,_Fields.CALL_RECENT,_Fields.CALL_BLOCK,_Fields.CALL_REJECT,_Fields.CALL_CANCEL,_Fields.CONF_SHARE,_Fields.WB_CONTENT,_Fields.REMOTE_ASSISTANCE_INVITE,_Fields.REMOTE_ASSISTANCE_ACCEPT,_Fields.REMOTE_ASSISTANCE_REJECT,_Fields.REMOTE_ASSISTANCE_END,_Fields.REMOTE_ASSISTANCE_CANCEL,_Fields.WIKI_CONTENT,_Fields.TODO,_Fields.SESSION_TOP,_Fields.AT_MESSAGE_READED,_Fields.LOGIN_NOTIFY,_Fields.GROUP_SCOPE_NOTIFY,_Fields.CONTACTS_RELATION_NOTIFY,_Fields.MEETING_ALERT_NOTIFY,_Fields.TRIP_REMIND_NOTIFY,_Fields.GROUP_TAG_INFO_UPDATE_NOTIFY,_Fields.BROADCAST_INFO_NOTIFY,_Fields.TOMATO_REMIND_NOTIFY,_Fields.GROUP_PROPERTIES_NOTIFY,_Fields.DN_PUSH_NOTIFY,_Fields.PC_STATUS_NOTIFY,_Fields.PHONE_CONTACT_NOTIFY,_Fields.GROUP_WATERMARK_NOTIFY,_Fields.SHARED_MEDIA_NOTIFY,_Fields.MSG_PIN,_Fields.MSG_STAR,_Fields.MSG_PRAISE,_Fields.MSG_FOLLOW,_Fields.ALL_THREAD_READ,_Fields.THREAD_USE_GUIDE,_Fields.AUTO_UPLOAD_LOG,_Fields.THREAD_END,_Fields.API_TEXT,_Fields.API_IMAGE,_Fields.API_FILE,_Fields.API_ACK_SENT,_Fields.API_OA,_Fields.API_OASTATUS_CHANGE,_Fields.API_CHANGE_NOTIFY,_Fields.API_EVENT_NOTIFY,_Fields.API_CUSTOMIZED };
    // EnumMap iterates in the declaration order of _Fields, not insertion order. Anything walking
    // metaDataMap therefore sees fields in enum order, whatever order the puts below use.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // (byte) 2 is Thrift's optional requirement type and (byte) 12 is its struct type code. So
    // every entry below describes an optional field holding a nested struct of the named class.
    // The quoted string is the field name the metadata reports. It is separate from the enum
    // constant, so renaming one does not rename the other.
    tmpMap.put(_Fields.PRESENCE, new FieldMetaData("presence", (byte) 2, 
        new StructMetaData((byte) 12, MessagePresence.class)));
    tmpMap.put(_Fields.PING, new FieldMetaData("ping", (byte) 2, 
        new StructMetaData((byte) 12, MessagePing.class)));
    tmpMap.put(_Fields.ACK_SENT, new FieldMetaData("ackSent", (byte) 2, 
        new StructMetaData((byte) 12, AckSent.class)));
    tmpMap.put(_Fields.ACK_RECEIVED, new FieldMetaData("ackReceived", (byte) 2, 
        new StructMetaData((byte) 12, AckReceived.class)));
    tmpMap.put(_Fields.ACK_READ, new FieldMetaData("ackRead", (byte) 2, 
        new StructMetaData((byte) 12, AckRead.class)));
    tmpMap.put(_Fields.SLEEP, new FieldMetaData("sleep", (byte) 2, 
        new StructMetaData((byte) 12, SleepSet.class)));
    tmpMap.put(_Fields.WAKEUP_CONFIRM, new FieldMetaData("wakeupConfirm", (byte) 2, 
        new StructMetaData((byte) 12, WakeupResult.class)));
    tmpMap.put(_Fields.ACK_PLAY, new FieldMetaData("ackPlay", (byte) 2, 
        new StructMetaData((byte) 12, AckPlay.class)));
    tmpMap.put(_Fields.BATCH_ACK_READ, new FieldMetaData("batchAckRead", (byte) 2, 
        new StructMetaData((byte) 12, BatchAckRead.class)));
    tmpMap.put(_Fields.CONV_ACK_READ, new FieldMetaData("convAckRead", (byte) 2, 
        new StructMetaData((byte) 12, ConvBatchAckRead.class)));
    tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte) 2, 
        new StructMetaData((byte) 12, TextContent.class)));
    tmpMap.put(_Fields.MEDIA, new FieldMetaData("media", (byte) 2, 
        new StructMetaData((byte) 12, MediaContent.class)));
    tmpMap.put(_Fields.GROUP_ADD, new FieldMetaData("groupAdd", (byte) 2, 
        new StructMetaData((byte) 12, GroupMemberAddContent.class)));
    tmpMap.put(_Fields.GROUP_DEL, new FieldMetaData("groupDel", (byte) 2, 
        new StructMetaData((byte) 12, GroupMemberDelContent.class)));
    // The field is called groupUpdate, but it carries GroupNameUpdateContent. The metadata is the
    // only place here tying the field to its struct class.
    tmpMap.put(_Fields.GROUP_UPDATE, new FieldMetaData("groupUpdate", (byte) 2, 
        new StructMetaData((byte) 12, GroupNameUpdateContent.class)));
    tmpMap.put(_Fields.GROUP_CREATE, new FieldMetaData("groupCreate", (byte) 2, 
        new StructMetaData((byte) 12, GroupCreateContent.class)));
    tmpMap.put(_Fields.GROUP_TOP, new FieldMetaData("groupTop", (byte) 2, 
        new StructMetaData((byte) 12, GroupTopContent.class)));
    tmpMap.put(_Fields.SUMMARY_CREATE, new FieldMetaData("summaryCreate", (byte) 2, 
        new StructMetaData((byte) 12, SummaryCreateContent.class)));
    tmpMap.put(_Fields.DOC_SEND, new FieldMetaData("docSend", (byte) 2, 
        new StructMetaData((byte) 12, DocumentContent.class)));
    tmpMap.put(_Fields.ALERT_RULE, new FieldMetaData("alertRule", (byte) 2, 
        new StructMetaData((byte) 12, AlertRuleContent.class)));
    // groupClose carries DiscussionClose, a class name that does not follow the field name. Check
    // this pairing before renaming either side.
    tmpMap.put(_Fields.GROUP_CLOSE, new FieldMetaData("groupClose", (byte) 2, 
        new StructMetaData((byte) 12, DiscussionClose.class)));
    tmpMap.put(_Fields.MSG_NOTIFY, new FieldMetaData("msgNotify", (byte) 2, 
        new StructMetaData((byte) 12, MsgNotifyContent.class)));
    tmpMap.put(_Fields.GROUP_KICK, new FieldMetaData("groupKick", (byte) 2, 
        new StructMetaData((byte) 12, GroupMemberKickContent.class)));
    tmpMap.put(_Fields.CODE_CREATE, new FieldMetaData("codeCreate", (byte) 2, 
        new StructMetaData((byte) 12, CodeCreateContent.class)));
    tmpMap.put(_Fields.CODE_DEL, new FieldMetaData("codeDel", (byte) 2, 
        new StructMetaData((byte) 12, CodeDelContent.class)));
    tmpMap.put(_Fields.DOC_DEL, new FieldMetaData("docDel", (byte) 2, 
        new StructMetaData((byte) 12, DocumentDelContent.class)));
    tmpMap.put(_Fields.COMMENT_CREATE, new FieldMetaData("commentCreate", (byte) 2, 
        new StructMetaData((byte) 12, CommentCreateContent.class)));
    tmpMap.put(_Fields.COMMENT_DEL, new FieldMetaData("commentDel", (byte) 2, 
        new StructMetaData((byte) 12, CommentDelContent.class)));
    tmpMap.put(_Fields.GROUP_AVATAR_UPDATE, new FieldMetaData("groupAvatarUpdate", (byte) 2, 
        new StructMetaData((byte) 12, GroupAvatarUpdateContent.class)));
    tmpMap.put(_Fields.GROUP_STATE, new FieldMetaData("groupState", (byte) 2, 
        new StructMetaData((byte) 12, GroupStateUpdateContent.class)));
    tmpMap.put(_Fields.CLOUD_FILE, new FieldMetaData("cloudFile", (byte) 2, 
        new StructMetaData((byte) 12, CloudFileContent.class)));
    tmpMap.put(_Fields.MEMBER_ROLE, new FieldMetaData("memberRole", (byte) 2, 
        new StructMetaData((byte) 12, MemberRoleUpdateContent.class)));
    tmpMap.put(_Fields.REPORT, new FieldMetaData("report", (byte) 2, 
        new StructMetaData((byte) 12, ReportContent.class)));
    tmpMap.put(_Fields.REVOCATION, new FieldMetaData("revocation", (byte) 2, 
        new StructMetaData((byte) 12, RevocationContent.class)));
    tmpMap.put(_Fields.GROUP_SCOPE, new FieldMetaData("groupScope", (byte) 2, 
        new StructMetaData((byte) 12, GroupScopeContent.class)));
    tmpMap.put(_Fields.OWNER_TRANSFER, new FieldMetaData("ownerTransfer", (byte) 2, 
        new StructMetaData((byte) 12, GroupOwnerTransferContent.class)));
    tmpMap.put(_Fields.EMOJI, new FieldMetaData("emoji", (byte) 2, 
        new StructMetaData((byte) 12, EmojiContent.class)));
    tmpMap.put(_Fields.LINK_SHARE, new FieldMetaData("linkShare", (byte) 2, 
        new StructMetaData((byte) 12, LinkShareContent.class)));
    tmpMap.put(_Fields.CUSTOM_CONTENT, new FieldMetaData("customContent", (byte) 2, 
        new StructMetaData((byte) 12, CustomContent.class)));
    tmpMap.put(_Fields.MESSAGE_FORWARD, new FieldMetaData("messageForward", (byte) 2, 
        new StructMetaData((byte) 12, MessageForwardContent.class)));
    tmpMap.put(_Fields.MESSAGE_DELETE, new FieldMetaData("messageDelete", (byte) 2, 
        new StructMetaData((byte) 12, MessageDeleteContent.class)));
    tmpMap.put(_Fields.ROOM_APPLY, new FieldMetaData("roomApply", (byte) 2, 
        new StructMetaData((byte) 12, RoomApplyContent.class)));
    tmpMap.put(_Fields.ROOM_ADMIN, new FieldMetaData("roomAdmin", (byte) 2, 
        new StructMetaData((byte) 12, RoomAdminContent.class)));
    tmpMap.put(_Fields.ROOM_APPROVAL, new FieldMetaData("roomApproval", (byte) 2, 
        new StructMetaData((byte) 12, RoomApprovalContent.class)));
    tmpMap.put(_Fields.TEAM_CREATE, new FieldMetaData("teamCreate", (byte) 2, 
        new StructMetaData((byte) 12, TeamCreateContent.class)));
    tmpMap.put(_Fields.TEAM_UPDATE, new FieldMetaData("teamUpdate", (byte) 2, 
        new StructMetaData((byte) 12, TeamUpdateContent.class)));
    tmpMap.put(_Fields.TEAM_MEM_CHANGE, new FieldMetaData("teamMemChange", (byte) 2, 
        new StructMetaData((byte) 12, TeamMemChangeContent.class)));
    tmpMap.put(_Fields.TEAM_MEM_SETTING, new FieldMetaData("teamMemSetting", (byte) 2, 
        new StructMetaData((byte) 12, TeamMemSettingContent.class)));
    tmpMap.put(_Fields.RESERVE, new FieldMetaData("reserve", (byte) 2, 
        new StructMetaData((byte) 12, ReservedContent.class)));
    tmpMap.put(_Fields.COMPOSING, new FieldMetaData("composing", (byte) 2, 
        new StructMetaData((byte) 12, ComposingContent.class)));
    tmpMap.put(_Fields.WELCOME, new FieldMetaData("welcome", (byte) 2, 
        new StructMetaData((byte) 12, SystemWelcomeContent.class)));
    tmpMap.put(_Fields.CLIENT_UPDATE, new FieldMetaData("clientUpdate", (byte) 2, 
        new StructMetaData((byte) 12, ClientUpdateContent.class)));
    tmpMap.put(_Fields.COMPLETE_INFO, new FieldMetaData("completeInfo", (byte) 2, 
        new StructMetaData((byte) 12, CompleteInfoContent.class)));
    tmpMap.put(_Fields.PWD_COMPLEX_UPDATE, new FieldMetaData("pwdComplexUpdate", (byte) 2, 
        new StructMetaData((byte) 12, PwdComplexUpdateContent.class)));
    tmpMap.put(_Fields.PWD_EXPIRE, new FieldMetaData("pwdExpire", (byte) 2, 
        new StructMetaData((byte) 12, PwdExpireContent.class)));
    tmpMap.put(_Fields.PC_GUIDE, new FieldMetaData("pcGuide", (byte) 2, 
        new StructMetaData((byte) 12, PCClientGuide.class)));
    tmpMap.put(_Fields.MOBILE_GUIDE, new FieldMetaData("mobileGuide", (byte) 2, 
        new StructMetaData((byte) 12, MobileClientGuide.class)));
    tmpMap.put(_Fields.PWD_MODIFY, new FieldMetaData("pwdModify", (byte) 2, 
        new StructMetaData((byte) 12, PasswordModifyContent.class)));
    tmpMap.put(_Fields.TAG_DEL, new FieldMetaData("tagDel", (byte) 2, 
        new StructMetaData((byte) 12, TagDelContent.class)));
    tmpMap.put(_Fields.REMIND, new FieldMetaData("remind", (byte) 2, 
        new StructMetaData((byte) 12, GroupRemindContent.class)));
    tmpMap.put(_Fields.DEPT_UPDATE, new FieldMetaData("deptUpdate", (byte) 2, 
        new StructMetaData((byte) 12, DeptUpdateContent.class)));
    tmpMap.put(_Fields.DEPT_TRANSFER, new FieldMetaData("deptTransfer", (byte) 2, 
        new StructMetaData((byte) 12, DeptTransferContent.class)));
    tmpMap.put(_Fields.POSITION_UPDATE, new FieldMetaData("positionUpdate", (byte) 2, 
        new StructMetaData((byte) 12, PositionUpdateContent.class)));
    tmpMap.put(_Fields.EMPLOYEE_ENTRY, new FieldMetaData("employeeEntry", (byte) 2, 
        new StructMetaData((byte) 12, EmployeeEntryContent.class)));
    tmpMap.put(_Fields.EMPLOYEE_LEAVE, new FieldMetaData("employeeLeave", (byte) 2, 
        new StructMetaData((byte) 12, EmployeeLeaveContent.class)));
    tmpMap.put(_Fields.EMPLOYEE_RIGHTS, new FieldMetaData("employeeRights", (byte) 2, 
        new StructMetaData((byte) 12, EmployeeRightsChangeContent.class)));
    // The metadata name deprtParentChange matches the enum constant spelling, while the struct
    // class is DeptParentChangeContent. Changing the string alters the name the metadata reports
    // for this field.
    tmpMap.put(_Fields.DEPRT_PARENT_CHANGE, new FieldMetaData("deprtParentChange", (byte) 2, 
        new StructMetaData((byte) 12, DeptParentChangeContent.class)));
    tmpMap.put(_Fields.COMPANY_JOIN, new FieldMetaData("companyJoin", (byte) 2, 
        new StructMetaData((byte) 12, CompanyJoinContent.class)));
    tmpMap.put(_Fields.DEPT_DELETE, new FieldMetaData("deptDelete", (byte) 2, 
        new StructMetaData((byte) 12, DeptDeleteContent.class)));
    tmpMap.put(_Fields.ENTRY_CONFIRM, new FieldMetaData("entryConfirm", (byte) 2, 
        new StructMetaData((byte) 12, EmployeeEntryConfirmContent.class)));
    tmpMap.put(_Fields.LEAVE_CONFIRM, new FieldMetaData("leaveConfirm", (byte) 2, 
        new StructMetaData((byte) 12, EmployeeLeaveConfirmContent.class)));
    tmpMap.put(_Fields.DEPT_CONFIRM, new FieldMetaData("deptConfirm", (byte) 2, 
        new StructMetaData((byte) 12, DeptTransferConfirmContent.class)));
    tmpMap.put(_Fields.INSTANT_INVITE, new FieldMetaData("instantInvite", (byte) 2, 
        new StructMetaData((byte) 12, InstantIQInviteContent.class)));
    tmpMap.put(_Fields.CONF_INVITE, new FieldMetaData("confInvite", (byte) 2, 
        new StructMetaData((byte) 12, IQInviteContent.class)));
    tmpMap.put(_Fields.CONF_RECEIVE, new FieldMetaData("confReceive", (byte) 2, 
        new StructMetaData((byte) 12, IQReceiveContent.class)));
    tmpMap.put(_Fields.CONF_REJECT, new FieldMetaData("confReject", (byte) 2, 
        new StructMetaData((byte) 12, IQRejectContent.class)));
    tmpMap.put(_Fields.CONF_CANCEL, new FieldMetaData("confCancel", (byte) 2, 
        new StructMetaData((byte) 12, ConfCancelContent.class)));
    tmpMap.put(_Fields.CONF_ALERT, new FieldMetaData("confAlert", (byte) 2, 
        new StructMetaData((byte) 12, ConfAlertContent.class)));
    tmpMap.put(_Fields.INSTANT_RECEIVE, new FieldMetaData("instantReceive", (byte) 2, 
        new StructMetaData((byte) 12, InstantIQReceiveContent.class)));
    tmpMap.put(_Fields.INSTANT_REJECT, new FieldMetaData("instantReject", (byte) 2, 
        new StructMetaData((byte) 12, InstantIQRejectContent.class)));
    tmpMap.put(_Fields.CONF_CHAT, new FieldMetaData("confChat", (byte) 2, 
        new StructMetaData((byte) 12, ConfChatContent.class)));
    tmpMap.put(_Fields.CONF_SUMMARY, new FieldMetaData("confSummary", (byte) 2, 
        new StructMetaData((byte) 12, ConfSummaryContent.class)));
    tmpMap.put(_Fields.CALL_STATE, new FieldMetaData("callState", (byte) 2, 
        new StructMetaData((byte) 12, CallStateContent.class)));
    tmpMap.put(_Fields.CONF_UPLOAD, new FieldMetaData("confUpload", (byte) 2, 
        new StructMetaData((byte) 12, ConfUploadContent.class)));
    tmpMap.put(_Fields.CONF_DOC_DEL, new FieldMetaData("confDocDel", (byte) 2, 
        new StructMetaData((byte) 12, ConfDelDocContent.class)));
    tmpMap.put(_Fields.CARD_UPDATE, new FieldMetaData("cardUpdate", (byte) 2, 
        new StructMetaData((byte) 12, CardUpdateContent.class)));
    tmpMap.put(_Fields.CONTACTER_ADD, new FieldMetaData("contacterAdd", (byte) 2, 
        new StructMetaData((byte) 12, ContacterAddContent.class)));
    tmpMap.put(_Fields.CONTACTER_DEL, new FieldMetaData("contacterDel", (byte) 2, 
        new StructMetaData((byte) 12, ContacterDelContent.class)));
    tmpMap.put(_Fields.ATTENTION_CREATE, new FieldMetaData("attentionCreate", (byte) 2, 
        new StructMetaData((byte) 12, AttentionCreateContent.class)));
    tmpMap.put(_Fields.ATTENTION_CANCEL, new FieldMetaData("attentionCancel", (byte) 2, 
        new StructMetaData((byte) 12, AttentionCancelContent.class)));
    tmpMap.put(_Fields.TRANS_INVITE, new FieldMetaData("transInvite", (byte) 2, 
        new StructMetaData((byte) 12, FileTransmissionInviteContent.class)));
    tmpMap.put(_Fields.TRANS_RECEIVE, new FieldMetaData("transReceive", (byte) 2, 
        new StructMetaData((byte) 12, FileTransmissionReceiveContent.class)));
    tmpMap.put(_Fields.TRANS_REJECT, new FieldMetaData("transReject", (byte) 2, 
        new StructMetaData((byte) 12, FileTransmissionRejectContent.class)));
    tmpMap.put(_Fields.TRANS_STOP, new FieldMetaData("transStop", (byte) 2, 
        new StructMetaData((byte) 12, FileTransmissionStopContent.class)));
    tmpMap.put(_Fields.AUDIO_INVITE, new FieldMetaData("audioInvite", (byte) 2, 
        new StructMetaData((byte) 12, AudioInviteContent.class)));
    tmpMap.put(_Fields.AUDIO_RECEIVE, new FieldMetaData("audioReceive", (byte) 2, 
        new StructMetaData((byte) 12, AudioReceiveContent.class)));
    tmpMap.put(_Fields.AUDIO_REJECT, new FieldMetaData("audioReject", (byte) 2, 
        new StructMetaData((byte) 12, AudioRejectContent.class)));
    tmpMap.put(_Fields.AUDIO_STOP, new FieldMetaData("audioStop", (byte) 2, 
        new StructMetaData((byte) 12, AudioStopContent.class)));
    tmpMap.put(_Fields.CALL_RECENT, new FieldMetaData("callRecent", (byte) 2, 
        new StructMetaData((byte) 12, AudioRecentCallContent.class)));
    tmpMap.put(_Fields.CALL_BLOCK, new FieldMetaData("callBlock", (byte) 2, 
        new StructMetaData((byte) 12, AudioBlockCallContent.class)));
    tmpMap.put(_Fields.CALL_REJECT, new FieldMetaData("callReject", (byte) 2, 
        new StructMetaData((byte) 12, AudioRejectCallContent.class)));
    tmpMap.put(_Fields.CALL_CANCEL, new FieldMetaData("callCancel", (byte) 2, 
        new StructMetaData((byte) 12, AudioCancelCallContent.class)));
    tmpMap.put(_Fields.CONF_SHARE, new FieldMetaData("confShare", (byte) 2, 
        new StructMetaData((byte) 12, ConfShareContent.class)));
    tmpMap.put(_Fields.WB_CONTENT, new FieldMetaData("wbContent", (byte) 2, 
        new StructMetaData((byte) 12, WBMessageContent.class)));
    tmpMap.put(_Fields.REMOTE_ASSISTANCE_INVITE, new FieldMetaData("remoteAssistanceInvite", (byte) 2, 
        new StructMetaData((byte) 12, RemoteAssistanceInviteContent.class)));
    tmpMap.put(_Fields.REMOTE_ASSISTANCE_ACCEPT, new FieldMetaData("remoteAssistanceAccept", (byte) 2, 
        new StructMetaData((byte) 12, RemoteAssistanceAcceptContent.class)));
    tmpMap.put(_Fields.REMOTE_ASSISTANCE_REJECT, new FieldMetaData("remoteAssistanceReject", (byte) 2, 
        new StructMetaData((byte) 12, RemoteAssistanceRejectContent.class)));
    tmpMap.put(_Fields.REMOTE_ASSISTANCE_END, new FieldMetaData("remoteAssistanceEnd", (byte) 2, 
        new StructMetaData((byte) 12, RemoteAssistanceEndContent.class)));
    tmpMap.put(_Fields.REMOTE_ASSISTANCE_CANCEL, new FieldMetaData("remoteAssistanceCancel", (byte) 2, 
        new StructMetaData((byte) 12, RemoteAssistanceCancelContent.class)));
    tmpMap.put(_Fields.WIKI_CONTENT, new FieldMetaData("wikiContent", (byte) 2, 
        new StructMetaData((byte) 12, WikiContent.class)));
    tmpMap.put(_Fields.TODO, new FieldMetaData("todo", (byte) 2, 
        new StructMetaData((byte) 12, TodoContent.class)));
    tmpMap.put(_Fields.SESSION_TOP, new FieldMetaData("sessionTop", (byte) 2, 
        new StructMetaData((byte) 12, SessionTopContent.class)));
    tmpMap.put(_Fields.AT_MESSAGE_READED, new FieldMetaData("atMessageReaded", (byte) 2, 
        new StructMetaData((byte) 12, AtMessageReadedContent.class)));
    tmpMap.put(_Fields.LOGIN_NOTIFY, new FieldMetaData("loginNotify", (byte) 2, 
        new StructMetaData((byte) 12, UserLoginNotifyContent.class)));
    tmpMap.put(_Fields.GROUP_SCOPE_NOTIFY, new FieldMetaData("groupScopeNotify", (byte) 2, 
        new StructMetaData((byte) 12, GroupScopeNotifyContent.class)));
    tmpMap.put(_Fields.CONTACTS_RELATION_NOTIFY, new FieldMetaData("contactsRelationNotify", (byte) 2, 
        new StructMetaData((byte) 12, ContactsRelationNotifyContent.class)));
    tmpMap.put(_Fields.MEETING_ALERT_NOTIFY, new FieldMetaData("meetingAlertNotify", (byte) 2, 
        new StructMetaData((byte) 12, MeetingAlertSettingNotifyContent.class)));
    tmpMap.put(_Fields.TRIP_REMIND_NOTIFY, new FieldMetaData("tripRemindNotify", (byte) 2, 
        new StructMetaData((byte) 12, TripRemindContent.class)));
    tmpMap.put(_Fields.GROUP_TAG_INFO_UPDATE_NOTIFY, new FieldMetaData("groupTagInfoUpdateNotify", (byte) 2, 
        new StructMetaData((byte) 12, GroupTagInfoUpdateContent.class)));
    tmpMap.put(_Fields.BROADCAST_INFO_NOTIFY, new FieldMetaData("broadcastInfoNotify", (byte) 2, 
        new StructMetaData((byte) 12, BroadcastInfoContent.class)));
    tmpMap.put(_Fields.TOMATO_REMIND_NOTIFY, new FieldMetaData("tomatoRemindNotify", (byte) 2, 
        new StructMetaData((byte) 12, TomatoRemindContent.class)));
    tmpMap.put(_Fields.GROUP_PROPERTIES_NOTIFY, new FieldMetaData("groupPropertiesNotify", (byte) 2, 
        new StructMetaData((byte) 12, GroupPropertiesContent.class)));
    tmpMap.put(_Fields.DN_PUSH_NOTIFY, new FieldMetaData("dnPushNotify", (byte) 2, 
        new StructMetaData((byte) 12, DnPushPCOnlineSettingNotifyContent.class)));
    tmpMap.put(_Fields.PC_STATUS_NOTIFY, new FieldMetaData("pcStatusNotify", (byte) 2, 
        new StructMetaData((byte) 12, PCStatusNotifyContent.class)));
    tmpMap.put(_Fields.PHONE_CONTACT_NOTIFY, new FieldMetaData("phoneContactNotify", (byte) 2, 
        new StructMetaData((byte) 12, PhoneContactNotifyContent.class)));
    tmpMap.put(_Fields.GROUP_WATERMARK_NOTIFY, new FieldMetaData("groupWatermarkNotify", (byte) 2, 
        new StructMetaData((byte) 12, GroupWatermarkNotifyContent.class)));
    tmpMap.put(_Fields.SHARED_MEDIA_NOTIFY, new FieldMetaData("sharedMediaNotify", (byte) 2, 
        new StructMetaData((byte) 12, SharedMediaNotifyContent.class)));
    tmpMap.put(_Fields.MSG_PIN, new FieldMetaData("msgPin", (byte) 2, 
        new StructMetaData((byte) 12, PinMessageContent.class)));
    tmpMap.put(_Fields.MSG_STAR, new FieldMetaData("msgStar", (byte) 2, 
        new StructMetaData((byte) 12, StarMessageContent.class)));
    tmpMap.put(_Fields.MSG_PRAISE, new FieldMetaData("msgPraise", (byte) 2, 
        new StructMetaData((byte) 12, PraiseMessageContent.class)));
    tmpMap.put(_Fields.MSG_FOLLOW, new FieldMetaData("msgFollow", (byte) 2, 
        new StructMetaData((byte) 12, FollowMessageContent.class)));
    tmpMap.put(_Fields.ALL_THREAD_READ, new FieldMetaData("allThreadRead", (byte) 2, 
        new StructMetaData((byte) 12, AllThreadReadContent.class)));
    tmpMap.put(_Fields.THREAD_USE_GUIDE, new FieldMetaData("threadUseGuide", (byte) 2, 
        new StructMetaData((byte) 12, ThreadUseGuideContent.class)));
    tmpMap.put(_Fields.AUTO_UPLOAD_LOG, new FieldMetaData("autoUploadLog", (byte) 2, 
        new StructMetaData((byte) 12, AutoUploadLogContent.class)));
    tmpMap.put(_Fields.THREAD_END, new FieldMetaData("threadEnd", (byte) 2, 
        new StructMetaData((byte) 12, ThreadEndContent.class)));
    tmpMap.put(_Fields.API_TEXT, new FieldMetaData("apiText", (byte) 2, 
        new StructMetaData((byte) 12, APITextContent.class)));
    tmpMap.put(_Fields.API_IMAGE, new FieldMetaData("apiImage", (byte) 2, 
        new StructMetaData((byte) 12, APIImageContent.class)));
    tmpMap.put(_Fields.API_FILE, new FieldMetaData("apiFile", (byte) 2, 
        new StructMetaData((byte) 12, APIFileContent.class)));
    tmpMap.put(_Fields.API_ACK_SENT, new FieldMetaData("apiAckSent", (byte) 2, 
        new StructMetaData((byte) 12, APIAckSentContent.class)));
    tmpMap.put(_Fields.API_OA, new FieldMetaData("apiOA", (byte) 2, 
        new StructMetaData((byte) 12, APIOAContent.class)));
    tmpMap.put(_Fields.API_OASTATUS_CHANGE, new FieldMetaData("apiOAStatusChange", (byte) 2, 
        new StructMetaData((byte) 12, APIOAStatusChangeContent.class)));
    tmpMap.put(_Fields.API_CHANGE_NOTIFY, new FieldMetaData("apiChangeNotify", (byte) 2, 
        new StructMetaData((byte) 12, APIAppChangeNotifyContent.class)));
    // The struct class here, APIAppEventChangeNotify, has no Content suffix, unlike its
    // neighbours. Copying the pattern from a nearby entry would name a different class.
    tmpMap.put(_Fields.API_EVENT_NOTIFY, new FieldMetaData("apiEventNotify", (byte) 2, 
        new StructMetaData((byte) 12, APIAppEventChangeNotify.class)));
    tmpMap.put(_Fields.API_CUSTOMIZED, new FieldMetaData("apiCustomized", (byte) 2, 
        new StructMetaData((byte) 12, APICustomizedContent.class)));
    // Wrapping happens only after every put, so callers receive a map they cannot modify. Any
    // later put on metaDataMap throws UnsupportedOperationException. tmpMap itself is not
    // reachable outside this block.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the finished map with Thrift's global metadata registry under this class, so
    // library code can fetch it by class. It must come after metaDataMap is assigned; otherwise
    // the registry would hold null for this class.
    FieldMetaData.addStructMetaDataMap(UcMessageBody.class, metaDataMap);
  }
  public EmployeeLeaveConfirmContent leaveConfirm;
  public DeptTransferConfirmContent deptConfirm;
  public InstantIQInviteContent instantInvite;
  /**
   * The confInvite, confReceive and confReject fields use the IQ content types, while the instant
   * variants use the InstantIQ types.
   */
  public IQInviteContent confInvite;
  public IQReceiveContent confReceive;
  public IQRejectContent confReject;
  public ConfCancelContent confCancel;
  public ConfAlertContent confAlert;
  public InstantIQReceiveContent instantReceive;
  public InstantIQRejectContent instantReject;
  public ConfChatContent confChat;
  public ConfSummaryContent confSummary;
  public CallStateContent callState;
  public ConfUploadContent confUpload;
  public ConfDelDocContent confDocDel;
  public CardUpdateContent cardUpdate;
  public ContacterAddContent contacterAdd;
  public ContacterDelContent contacterDel;
  public AttentionCreateContent attentionCreate;
  public AttentionCancelContent attentionCancel;
  public FileTransmissionInviteContent transInvite;
  public FileTransmissionReceiveContent transReceive;
  public FileTransmissionRejectContent transReject;
  public FileTransmissionStopContent transStop;
  public AudioInviteContent audioInvite;
  public AudioReceiveContent audioReceive;
  public AudioRejectContent audioReject;
  public AudioStopContent audioStop;
  /**
   * The call* fields (callRecent, callBlock, callReject, callCancel) hold the Audio*CallContent
   * types. They are separate from audioInvite through audioStop.
   */
  public AudioRecentCallContent callRecent;
  public AudioBlockCallContent callBlock;
  public AudioRejectCallContent callReject;
  public AudioCancelCallContent callCancel;
  public ConfShareContent confShare;
  public WBMessageContent wbContent;
  public RemoteAssistanceInviteContent remoteAssistanceInvite;
  public RemoteAssistanceAcceptContent remoteAssistanceAccept;
  public RemoteAssistanceRejectContent remoteAssistanceReject;
  public RemoteAssistanceEndContent remoteAssistanceEnd;
  public RemoteAssistanceCancelContent remoteAssistanceCancel;
  public WikiContent wikiContent;
  public TodoContent todo;
  public SessionTopContent sessionTop;
  public AtMessageReadedContent atMessageReaded;
  public PinMessageContent msgPin;

  /**
   * Leaves every field null, so a new body carries no content until a field is assigned or read()
   * fills it.
   */
  public UcMessageBody() {
  }

  /**
   * Getters return the stored reference itself: a caller that mutates the returned object changes
   * this body. Each getter returns null when its field is not set.
   */
  public MessagePresence getPresence() {
    return presence;
  }

  public MessagePing getPing() {
    return ping;
  }

  public AckSent getAckSent() {
    return ackSent;
  }

  public AckReceived getAckReceived() {
    return ackReceived;
  }

  public AckRead getAckRead() {
    return ackRead;
  }

  public SleepSet getSleep() {
    return sleep;
  }

  public WakeupResult getWakeupConfirm() {
    return wakeupConfirm;
  }

  public AckPlay getAckPlay() {
    return ackPlay;
  }

  public BatchAckRead getBatchAckRead() {
    return batchAckRead;
  }

  public ConvBatchAckRead getConvAckRead() {
    return convAckRead;
  }

  public TextContent getText() {
    return text;
  }

  public MediaContent getMedia() {
    return media;
  }

  public GroupMemberAddContent getGroupAdd() {
    return groupAdd;
  }

  public GroupMemberDelContent getGroupDel() {
    return groupDel;
  }

  public GroupNameUpdateContent getGroupUpdate() {
    return groupUpdate;
  }

  public GroupCreateContent getGroupCreate() {
    return groupCreate;
  }

  public GroupTopContent getGroupTop() {
    return groupTop;
  }

  public SummaryCreateContent getSummaryCreate() {
    return summaryCreate;
  }

  public DocumentContent getDocSend() {
    return docSend;
  }

  public AlertRuleContent getAlertRule() {
    return alertRule;
  }

  public DiscussionClose getGroupClose() {
    return groupClose;
  }

  public MsgNotifyContent getMsgNotify() {
    return msgNotify;
  }

  public GroupMemberKickContent getGroupKick() {
    return groupKick;
  }

  public CodeCreateContent getCodeCreate() {
    return codeCreate;
  }

  public CodeDelContent getCodeDel() {
    return codeDel;
  }

  public DocumentDelContent getDocDel() {
    return docDel;
  }

  public CommentCreateContent getCommentCreate() {
    return commentCreate;
  }

  public CommentDelContent getCommentDel() {
    return commentDel;
  }

  public GroupAvatarUpdateContent getGroupAvatarUpdate() {
    return groupAvatarUpdate;
  }

  public GroupStateUpdateContent getGroupState() {
    return groupState;
  }

  public CloudFileContent getCloudFile() {
    return cloudFile;
  }

  public MemberRoleUpdateContent getMemberRole() {
    return memberRole;
  }

  public ReportContent getReport() {
    return report;
  }

  public RevocationContent getRevocation() {
    return revocation;
  }

  public GroupScopeContent getGroupScope() {
    return groupScope;
  }

  public GroupOwnerTransferContent getOwnerTransfer() {
    return ownerTransfer;
  }

  public EmojiContent getEmoji() {
    return emoji;
  }

  public LinkShareContent getLinkShare() {
    return linkShare;
  }

  public CustomContent getCustomContent() {
    return customContent;
  }

  public MessageForwardContent getMessageForward() {
    return messageForward;
  }

  public MessageDeleteContent getMessageDelete() {
    return messageDelete;
  }

  public RoomApplyContent getRoomApply() {
    return roomApply;
  }

  public RoomAdminContent getRoomAdmin() {
    return roomAdmin;
  }

  public RoomApprovalContent getRoomApproval() {
    return roomApproval;
  }

  public TeamCreateContent getTeamCreate() {
    return teamCreate;
  }

  public TeamUpdateContent getTeamUpdate() {
    return teamUpdate;
  }

  public TeamMemChangeContent getTeamMemChange() {
    return teamMemChange;
  }

  public TeamMemSettingContent getTeamMemSetting() {
    return teamMemSetting;
  }

  public ReservedContent getReserve() {
    return reserve;
  }

  public ComposingContent getComposing() {
    return composing;
  }

  public SystemWelcomeContent getWelcome() {
    return welcome;
  }

  public ClientUpdateContent getClientUpdate() {
    return clientUpdate;
  }

  public CompleteInfoContent getCompleteInfo() {
    return completeInfo;
  }

  public PwdComplexUpdateContent getPwdComplexUpdate() {
    return pwdComplexUpdate;
  }

  public PwdExpireContent getPwdExpire() {
    return pwdExpire;
  }

  public PCClientGuide getPcGuide() {
    return pcGuide;
  }

  public MobileClientGuide getMobileGuide() {
    return mobileGuide;
  }

  public PasswordModifyContent getPwdModify() {
    return pwdModify;
  }

  public TagDelContent getTagDel() {
    return tagDel;
  }

  public GroupRemindContent getRemind() {
    return remind;
  }

  public DeptUpdateContent getDeptUpdate() {
    return deptUpdate;
  }

  public DeptTransferContent getDeptTransfer() {
    return deptTransfer;
  }

  public PositionUpdateContent getPositionUpdate() {
    return positionUpdate;
  }

  public EmployeeEntryContent getEmployeeEntry() {
    return employeeEntry;
  }

  public EmployeeLeaveContent getEmployeeLeave() {
    return employeeLeave;
  }

  public EmployeeRightsChangeContent getEmployeeRights() {
    return employeeRights;
  }

  public DeptParentChangeContent getDeprtParentChange() {
    return deprtParentChange;
  }

  public CompanyJoinContent getCompanyJoin() {
    return companyJoin;
  }

  public DeptDeleteContent getDeptDelete() {
    return deptDelete;
  }

  public EmployeeEntryConfirmContent getEntryConfirm() {
    return entryConfirm;
  }

  public EmployeeLeaveConfirmContent getLeaveConfirm() {
    return leaveConfirm;
  }

  public DeptTransferConfirmContent getDeptConfirm() {
    return deptConfirm;
  }

  public InstantIQInviteContent getInstantInvite() {
    return instantInvite;
  }

  public IQInviteContent getConfInvite() {
    return confInvite;
  }

  public IQReceiveContent getConfReceive() {
    return confReceive;
  }

  public IQRejectContent getConfReject() {
    return confReject;
  }

  public ConfCancelContent getConfCancel() {
    return confCancel;
  }

  public ConfAlertContent getConfAlert() {
    return confAlert;
  }

  public InstantIQReceiveContent getInstantReceive() {
    return instantReceive;
  }

  public InstantIQRejectContent getInstantReject() {
    return instantReject;
  }

  public ConfChatContent getConfChat() {
    return confChat;
  }

  public ConfSummaryContent getConfSummary() {
    return confSummary;
  }

  public CallStateContent getCallState() {
    return callState;
  }

  public ConfUploadContent getConfUpload() {
    return confUpload;
  }

  public ConfDelDocContent getConfDocDel() {
    return confDocDel;
  }

  public CardUpdateContent getCardUpdate() {
    return cardUpdate;
  }

  public ContacterAddContent getContacterAdd() {
    return contacterAdd;
  }

  public ContacterDelContent getContacterDel() {
    return contacterDel;
  }

  public AttentionCreateContent getAttentionCreate() {
    return attentionCreate;
  }

  public AttentionCancelContent getAttentionCancel() {
    return attentionCancel;
  }

  public FileTransmissionInviteContent getTransInvite() {
    return transInvite;
  }

  public FileTransmissionReceiveContent getTransReceive() {
    return transReceive;
  }

  public FileTransmissionRejectContent getTransReject() {
    return transReject;
  }

  public FileTransmissionStopContent getTransStop() {
    return transStop;
  }

  public AudioInviteContent getAudioInvite() {
    return audioInvite;
  }

  public AudioReceiveContent getAudioReceive() {
    return audioReceive;
  }

  public AudioRejectContent getAudioReject() {
    return audioReject;
  }

  public AudioStopContent getAudioStop() {
    return audioStop;
  }

  public AudioRecentCallContent getCallRecent() {
    return callRecent;
  }

  public AudioBlockCallContent getCallBlock() {
    return callBlock;
  }

  public AudioRejectCallContent getCallReject() {
    return callReject;
  }

  public AudioCancelCallContent getCallCancel() {
    return callCancel;
  }

  public ConfShareContent getConfShare() {
    return confShare;
  }

  public WBMessageContent getWbContent() {
    return wbContent;
  }

  public RemoteAssistanceInviteContent getRemoteAssistanceInvite() {
    return remoteAssistanceInvite;
  }

  public RemoteAssistanceAcceptContent getRemoteAssistanceAccept() {
    return remoteAssistanceAccept;
  }

  public RemoteAssistanceRejectContent getRemoteAssistanceReject() {
    return remoteAssistanceReject;
  }

  public RemoteAssistanceEndContent getRemoteAssistanceEnd() {
    return remoteAssistanceEnd;
  }

  public RemoteAssistanceCancelContent getRemoteAssistanceCancel() {
    return remoteAssistanceCancel;
  }

  public WikiContent getWikiContent() {
    return wikiContent;
  }

  public TodoContent getTodo() {
    return todo;
  }

  public SessionTopContent getSessionTop() {
    return sessionTop;
  }

  public AtMessageReadedContent getAtMessageReaded() {
    return atMessageReaded;
  }

  public UserLoginNotifyContent getLoginNotify() {
    return loginNotify;
  }

  public GroupScopeNotifyContent getGroupScopeNotify() {
    return groupScopeNotify;
  }

  public ContactsRelationNotifyContent getContactsRelationNotify() {
    return contactsRelationNotify;
  }

  public MeetingAlertSettingNotifyContent getMeetingAlertNotify() {
    return meetingAlertNotify;
  }

  public TripRemindContent getTripRemindNotify() {
    return tripRemindNotify;
  }

  public GroupTagInfoUpdateContent getGroupTagInfoUpdateNotify() {
    return groupTagInfoUpdateNotify;
  }

  public BroadcastInfoContent getBroadcastInfoNotify() {
    return broadcastInfoNotify;
  }

  public TomatoRemindContent getTomatoRemindNotify() {
    return tomatoRemindNotify;
  }

  public GroupPropertiesContent getGroupPropertiesNotify() {
    return groupPropertiesNotify;
  }

  public DnPushPCOnlineSettingNotifyContent getDnPushNotify() {
    return dnPushNotify;
  }

  public PCStatusNotifyContent getPcStatusNotify() {
    return pcStatusNotify;
  }

  public PhoneContactNotifyContent getPhoneContactNotify() {
    return phoneContactNotify;
  }

  public GroupWatermarkNotifyContent getGroupWatermarkNotify() {
    return groupWatermarkNotify;
  }

  public SharedMediaNotifyContent getSharedMediaNotify() {
    return sharedMediaNotify;
  }

  public PinMessageContent getMsgPin() {
    return msgPin;
  }

  public StarMessageContent getMsgStar() {
    return msgStar;
  }

  public PraiseMessageContent getMsgPraise() {
    return msgPraise;
  }

  public FollowMessageContent getMsgFollow() {
    return msgFollow;
  }

  public AllThreadReadContent getAllThreadRead() {
    return allThreadRead;
  }

  public ThreadUseGuideContent getThreadUseGuide() {
    return threadUseGuide;
  }

  public AutoUploadLogContent getAutoUploadLog() {
    return autoUploadLog;
  }

  public ThreadEndContent getThreadEnd() {
    return threadEnd;
  }

  public APITextContent getApiText() {
    return apiText;
  }

  public APIImageContent getApiImage() {
    return apiImage;
  }

  public APIFileContent getApiFile() {
    return apiFile;
  }

  public APIAckSentContent getApiAckSent() {
    return apiAckSent;
  }

  public APIOAContent getApiOA() {
    return apiOA;
  }

  public APIOAStatusChangeContent getApiOAStatusChange() {
    return apiOAStatusChange;
  }

  public APIAppChangeNotifyContent getApiChangeNotify() {
    return apiChangeNotify;
  }

  public APIAppEventChangeNotify getApiEventNotify() {
    return apiEventNotify;
  }

  public APICustomizedContent getApiCustomized() {
    return apiCustomized;
  }

  /**
   * Called by ObjectInputStream instead of restoring fields reflectively. Because it delegates to
   * read(), a change to the Thrift field layout also changes what Java-serialized copies of this
   * class can decode.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    try {
      // Java serialization of this class goes through Thrift instead of the default field-by-field
      // form. The stream is wrapped in a TIOStreamTransport and handed to read(), which fills the
      // fields of this instance from the bytes that writeObject produced.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      // readObject may only throw IOException or ClassNotFoundException, so the Thrift failure is
      // wrapped with its original cause attached. A truncated or malformed stream surfaces to the
      // caller as an IOException.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Called by ObjectOutputStream in place of default serialization, so only what write() emits is
   * stored.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // This must use the same protocol class as readObject. If the two differ, a body written by
      // one cannot be read back by the other, and previously serialized streams stop
      // round-tripping.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // writeObject's signature allows only IOException, so any TException from write() is wrapped
      // the same way as in readObject.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Resets this body to the state of a freshly constructed one by setting every content reference
   * to null. After this call every getter returns null. Any field added to the class needs its own
   * line here, or clear() will leave that value set.
   */
  public void clear() {
    presence = null;
    ping = null;
    ackSent = null;
    ackReceived = null;
    ackRead = null;
    sleep = null;
    wakeupConfirm = null;
    ackPlay = null;
    batchAckRead = null;
    convAckRead = null;
    text = null;
    media = null;
    groupAdd = null;
    groupDel = null;
    groupUpdate = null;
    groupCreate = null;
    groupTop = null;
    summaryCreate = null;
    docSend = null;
    alertRule = null;
    groupClose = null;
    msgNotify = null;
    groupKick = null;
    codeCreate = null;
    codeDel = null;
    docDel = null;
    commentCreate = null;
    commentDel = null;
    groupAvatarUpdate = null;
    groupState = null;
    cloudFile = null;
    memberRole = null;
    report = null;
    revocation = null;
    groupScope = null;
    ownerTransfer = null;
    emoji = null;
    linkShare = null;
    customContent = null;
    messageForward = null;
    messageDelete = null;
    roomApply = null;
    roomAdmin = null;
    roomApproval = null;
    teamCreate = null;
    teamUpdate = null;
    teamMemChange = null;
    teamMemSetting = null;
    reserve = null;
    composing = null;
    welcome = null;
    clientUpdate = null;
    completeInfo = null;
    pwdComplexUpdate = null;
    pwdExpire = null;
    pcGuide = null;
    mobileGuide = null;
    pwdModify = null;
    tagDel = null;
    remind = null;
    deptUpdate = null;
    deptTransfer = null;
    positionUpdate = null;
    employeeEntry = null;
    employeeLeave = null;
    employeeRights = null;
    deprtParentChange = null;
    companyJoin = null;
    deptDelete = null;
    entryConfirm = null;
    leaveConfirm = null;
    deptConfirm = null;
    instantInvite = null;
    confInvite = null;
    confReceive = null;
    confReject = null;
    confCancel = null;
    confAlert = null;
    instantReceive = null;
    instantReject = null;
    confChat = null;
    confSummary = null;
    callState = null;
    confUpload = null;
    confDocDel = null;
    cardUpdate = null;
    contacterAdd = null;
    contacterDel = null;
    attentionCreate = null;
    attentionCancel = null;
    transInvite = null;
    transReceive = null;
    transReject = null;
    transStop = null;
    audioInvite = null;
    audioReceive = null;
    audioReject = null;
    audioStop = null;
    callRecent = null;
    callBlock = null;
    callReject = null;
    callCancel = null;
    confShare = null;
    wbContent = null;
    remoteAssistanceInvite = null;
    remoteAssistanceAccept = null;
    remoteAssistanceReject = null;
    remoteAssistanceEnd = null;
    remoteAssistanceCancel = null;
    wikiContent = null;
    todo = null;
    sessionTop = null;
    atMessageReaded = null;
    loginNotify = null;
    groupScopeNotify = null;
    contactsRelationNotify = null;
    meetingAlertNotify = null;
    tripRemindNotify = null;
    groupTagInfoUpdateNotify = null;
    broadcastInfoNotify = null;
    tomatoRemindNotify = null;
    groupPropertiesNotify = null;
    dnPushNotify = null;
    pcStatusNotify = null;
    phoneContactNotify = null;
    groupWatermarkNotify = null;
    sharedMediaNotify = null;
    msgPin = null;
    msgStar = null;
    msgPraise = null;
    msgFollow = null;
    allThreadRead = null;
    threadUseGuide = null;
    autoUploadLog = null;
    threadEnd = null;
    apiText = null;
    apiImage = null;
    apiFile = null;
    apiAckSent = null;
    apiOA = null;
    apiOAStatusChange = null;
    apiChangeNotify = null;
    apiEventNotify = null;
    apiCustomized = null;
  }

  /**
   * Takes Object so collections and other generic code match instances; the real field comparison
   * is done by the typed equals(UcMessageBody) overload.
   */
  @Override
  public boolean equals(Object that) {
    // A null argument is never equal. This check comes first so no field is touched for null.
    if (that == null)
      return false;
    if (that instanceof UcMessageBody)
      return this.equals((UcMessageBody)that);
    // Any object that is not a UcMessageBody, including subclasses of unrelated types, compares
    // unequal.
    return false;
  }

  // Folds each field's presence flag, and its value when set, into the hash.
  @Override
  public int hashCode() {
    // Everything is gathered into one list and the hash is taken from that list, so the result
    // depends on both the values and their positions. The list is rebuilt on every call and the
    // hash is never cached. Its size grows with the number of fields that are set: one element for
    // each unset field, two for each set one.
    List<Object> list = new ArrayList<Object>();

    // The "true &&" has no effect, so the flag is exactly isSetPresence(). Every block after this
    // one follows the same shape.
    boolean presence_present = true && (isSetPresence());
    // The flag goes in whether or not the field is set, so every field always takes at least one
    // slot. Without it, a body with only presence set and a body with only ping set could lay out
    // identical lists whenever the two payloads hash alike. With the flag, the first list starts
    // [true, presence, false, ...] and the second starts [false, true, ping, ...].
    list.add(presence_present);
    // The value is added only when isSetPresence() reports it set. An unset field therefore
    // contributes just its false flag, and its payload's hashCode is never called.
    if (presence_present)
      list.add(presence);

    // From here on, each block repeats the pattern for the next field: a flag first, then the
    // value if set. Moving a block, or swapping two of them, changes the hash of every body in
    // which either field differs.
    boolean ping_present = true && (isSetPing());
    list.add(ping_present);
    if (ping_present)
      list.add(ping);

    boolean ackSent_present = true && (isSetAckSent());
    list.add(ackSent_present);
    if (ackSent_present)
      list.add(ackSent);

    boolean ackReceived_present = true && (isSetAckReceived());
    list.add(ackReceived_present);
    if (ackReceived_present)
      list.add(ackReceived);

    boolean ackRead_present = true && (isSetAckRead());
    list.add(ackRead_present);
    if (ackRead_present)
      list.add(ackRead);

    boolean sleep_present = true && (isSetSleep());
    list.add(sleep_present);
    if (sleep_present)
      list.add(sleep);

    boolean wakeupConfirm_present = true && (isSetWakeupConfirm());
    list.add(wakeupConfirm_present);
    if (wakeupConfirm_present)
      list.add(wakeupConfirm);

    boolean ackPlay_present = true && (isSetAckPlay());
    list.add(ackPlay_present);
    if (ackPlay_present)
      list.add(ackPlay);

    boolean batchAckRead_present = true && (isSetBatchAckRead());
    list.add(batchAckRead_present);
    if (batchAckRead_present)
      list.add(batchAckRead);

    boolean convAckRead_present = true && (isSetConvAckRead());
    list.add(convAckRead_present);
    if (convAckRead_present)
      list.add(convAckRead);

    // Payload fields such as text contribute through their own hashCode. Two bodies therefore hash
    // alike here only if their payload classes hash alike for equal content.
    boolean text_present = true && (isSetText());
    list.add(text_present);
    if (text_present)
      list.add(text);

    boolean media_present = true && (isSetMedia());
    list.add(media_present);
    if (media_present)
      list.add(media);

    boolean groupAdd_present = true && (isSetGroupAdd());
    list.add(groupAdd_present);
    if (groupAdd_present)
      list.add(groupAdd);

    boolean groupDel_present = true && (isSetGroupDel());
    list.add(groupDel_present);
    if (groupDel_present)
      list.add(groupDel);

    boolean groupUpdate_present = true && (isSetGroupUpdate());
    list.add(groupUpdate_present);
    if (groupUpdate_present)
      list.add(groupUpdate);

    boolean groupCreate_present = true && (isSetGroupCreate());
    list.add(groupCreate_present);
    if (groupCreate_present)
      list.add(groupCreate);

    boolean groupTop_present = true && (isSetGroupTop());
    list.add(groupTop_present);
    if (groupTop_present)
      list.add(groupTop);

    boolean summaryCreate_present = true && (isSetSummaryCreate());
    list.add(summaryCreate_present);
    if (summaryCreate_present)
      list.add(summaryCreate);

    boolean docSend_present = true && (isSetDocSend());
    list.add(docSend_present);
    if (docSend_present)
      list.add(docSend);

    boolean alertRule_present = true && (isSetAlertRule());
    list.add(alertRule_present);
    if (alertRule_present)
      list.add(alertRule);

    boolean groupClose_present = true && (isSetGroupClose());
    list.add(groupClose_present);
    if (groupClose_present)
      list.add(groupClose);

    boolean msgNotify_present = true && (isSetMsgNotify());
    list.add(msgNotify_present);
    if (msgNotify_present)
      list.add(msgNotify);

    boolean groupKick_present = true && (isSetGroupKick());
    list.add(groupKick_present);
    if (groupKick_present)
      list.add(groupKick);

    boolean codeCreate_present = true && (isSetCodeCreate());
    list.add(codeCreate_present);
    if (codeCreate_present)
      list.add(codeCreate);

    boolean codeDel_present = true && (isSetCodeDel());
    list.add(codeDel_present);
    if (codeDel_present)
      list.add(codeDel);

    boolean docDel_present = true && (isSetDocDel());
    list.add(docDel_present);
    if (docDel_present)
      list.add(docDel);

    boolean commentCreate_present = true && (isSetCommentCreate());
    list.add(commentCreate_present);
    if (commentCreate_present)
      list.add(commentCreate);

    boolean commentDel_present = true && (isSetCommentDel());
    list.add(commentDel_present);
    if (commentDel_present)
      list.add(commentDel);

    boolean groupAvatarUpdate_present = true && (isSetGroupAvatarUpdate());
    list.add(groupAvatarUpdate_present);
    if (groupAvatarUpdate_present)
      list.add(groupAvatarUpdate);

    boolean groupState_present = true && (isSetGroupState());
    list.add(groupState_present);
    if (groupState_present)
      list.add(groupState);

    boolean cloudFile_present = true && (isSetCloudFile());
    list.add(cloudFile_present);
    if (cloudFile_present)
      list.add(cloudFile);

    boolean memberRole_present = true && (isSetMemberRole());
    list.add(memberRole_present);
    if (memberRole_present)
      list.add(memberRole);

    boolean report_present = true && (isSetReport());
    list.add(report_present);
    if (report_present)
      list.add(report);

    boolean revocation_present = true && (isSetRevocation());
    list.add(revocation_present);
    if (revocation_present)
      list.add(revocation);

    boolean groupScope_present = true && (isSetGroupScope());
    list.add(groupScope_present);
    if (groupScope_present)
      list.add(groupScope);

    boolean ownerTransfer_present = true && (isSetOwnerTransfer());
    list.add(ownerTransfer_present);
    if (ownerTransfer_present)
      list.add(ownerTransfer);

    boolean emoji_present = true && (isSetEmoji());
    list.add(emoji_present);
    if (emoji_present)
      list.add(emoji);

    boolean linkShare_present = true && (isSetLinkShare());
    list.add(linkShare_present);
    if (linkShare_present)
      list.add(linkShare);

    boolean customContent_present = true && (isSetCustomContent());
    list.add(customContent_present);
    if (customContent_present)
      list.add(customContent);

    boolean messageForward_present = true && (isSetMessageForward());
    list.add(messageForward_present);
    if (messageForward_present)
      list.add(messageForward);

    boolean messageDelete_present = true && (isSetMessageDelete());
    list.add(messageDelete_present);
    if (messageDelete_present)
      list.add(messageDelete);

    boolean roomApply_present = true && (isSetRoomApply());
    list.add(roomApply_present);
    if (roomApply_present)
      list.add(roomApply);

    boolean roomAdmin_present = true && (isSetRoomAdmin());
    list.add(roomAdmin_present);
    if (roomAdmin_present)
      list.add(roomAdmin);

    boolean roomApproval_present = true && (isSetRoomApproval());
    list.add(roomApproval_present);
    if (roomApproval_present)
      list.add(roomApproval);

    boolean teamCreate_present = true && (isSetTeamCreate());
    list.add(teamCreate_present);
    if (teamCreate_present)
      list.add(teamCreate);

    boolean teamUpdate_present = true && (isSetTeamUpdate());
    list.add(teamUpdate_present);
    if (teamUpdate_present)
      list.add(teamUpdate);

    boolean teamMemChange_present = true && (isSetTeamMemChange());
    list.add(teamMemChange_present);
    if (teamMemChange_present)
      list.add(teamMemChange);

    boolean teamMemSetting_present = true && (isSetTeamMemSetting());
    list.add(teamMemSetting_present);
    if (teamMemSetting_present)
      list.add(teamMemSetting);

    // Each block is self-contained, so a field can be hashed without reference to its neighbours.
    // A newly added field still needs a block of its own, or changes to it will not affect the
    // hash at all. Leaving a field out keeps equal bodies hashing equally but makes collisions
    // more likely.
    boolean reserve_present = true && (isSetReserve());
    list.add(reserve_present);
    if (reserve_present)
      list.add(reserve);

    boolean composing_present = true && (isSetComposing());
    list.add(composing_present);
    if (composing_present)
      list.add(composing);

    boolean welcome_present = true && (isSetWelcome());
    list.add(welcome_present);
    if (welcome_present)
      list.add(welcome);

    boolean clientUpdate_present = true && (isSetClientUpdate());
    list.add(clientUpdate_present);
    if (clientUpdate_present)
      list.add(clientUpdate);

    boolean completeInfo_present = true && (isSetCompleteInfo());
    list.add(completeInfo_present);
    if (completeInfo_present)
      list.add(completeInfo);

    boolean pwdComplexUpdate_present = true && (isSetPwdComplexUpdate());
    list.add(pwdComplexUpdate_present);
    if (pwdComplexUpdate_present)
      list.add(pwdComplexUpdate);

    boolean pwdExpire_present = true && (isSetPwdExpire());
    list.add(pwdExpire_present);
    if (pwdExpire_present)
      list.add(pwdExpire);

    boolean pcGuide_present = true && (isSetPcGuide());
    list.add(pcGuide_present);
    if (pcGuide_present)
      list.add(pcGuide);

    boolean mobileGuide_present = true && (isSetMobileGuide());
    list.add(mobileGuide_present);
    if (mobileGuide_present)
      list.add(mobileGuide);

    boolean pwdModify_present = true && (isSetPwdModify());
    list.add(pwdModify_present);
    if (pwdModify_present)
      list.add(pwdModify);

    boolean tagDel_present = true && (isSetTagDel());
    list.add(tagDel_present);
    if (tagDel_present)
      list.add(tagDel);

    boolean remind_present = true && (isSetRemind());
    list.add(remind_present);
    if (remind_present)
      list.add(remind);

    boolean deptUpdate_present = true && (isSetDeptUpdate());
    list.add(deptUpdate_present);
    if (deptUpdate_present)
      list.add(deptUpdate);

    boolean deptTransfer_present = true && (isSetDeptTransfer());
    list.add(deptTransfer_present);
    if (deptTransfer_present)
      list.add(deptTransfer);

    boolean positionUpdate_present = true && (isSetPositionUpdate());
    list.add(positionUpdate_present);
    if (positionUpdate_present)
      list.add(positionUpdate);

    boolean employeeEntry_present = true && (isSetEmployeeEntry());
    list.add(employeeEntry_present);
    if (employeeEntry_present)
      list.add(employeeEntry);

    boolean employeeLeave_present = true && (isSetEmployeeLeave());
    list.add(employeeLeave_present);
    if (employeeLeave_present)
      list.add(employeeLeave);

    boolean employeeRights_present = true && (isSetEmployeeRights());
    list.add(employeeRights_present);
    if (employeeRights_present)
      list.add(employeeRights);

    boolean deprtParentChange_present = true && (isSetDeprtParentChange());
    list.add(deprtParentChange_present);
    if (deprtParentChange_present)
      list.add(deprtParentChange);

    boolean companyJoin_present = true && (isSetCompanyJoin());
    list.add(companyJoin_present);
    if (companyJoin_present)
      list.add(companyJoin);

    boolean deptDelete_present = true && (isSetDeptDelete());
    list.add(deptDelete_present);
    if (deptDelete_present)
      list.add(deptDelete);

    boolean entryConfirm_present = true && (isSetEntryConfirm());
    list.add(entryConfirm_present);
    if (entryConfirm_present)
      list.add(entryConfirm);

    boolean leaveConfirm_present = true && (isSetLeaveConfirm());
    list.add(leaveConfirm_present);
    if (leaveConfirm_present)
      list.add(leaveConfirm);

    boolean deptConfirm_present = true && (isSetDeptConfirm());
    list.add(deptConfirm_present);
    if (deptConfirm_present)
      list.add(deptConfirm);

    boolean instantInvite_present = true && (isSetInstantInvite());
    list.add(instantInvite_present);
    if (instantInvite_present)
      list.add(instantInvite);

    boolean confInvite_present = true && (isSetConfInvite());
    list.add(confInvite_present);
    if (confInvite_present)
      list.add(confInvite);

    boolean confReceive_present = true && (isSetConfReceive());
    list.add(confReceive_present);
    if (confReceive_present)
      list.add(confReceive);

    boolean confReject_present = true && (isSetConfReject());
    list.add(confReject_present);
    if (confReject_present)
      list.add(confReject);

    boolean confCancel_present = true && (isSetConfCancel());
    list.add(confCancel_present);
    if (confCancel_present)
      list.add(confCancel);

    boolean confAlert_present = true && (isSetConfAlert());
    list.add(confAlert_present);
    if (confAlert_present)
      list.add(confAlert);

    boolean instantReceive_present = true && (isSetInstantReceive());
    list.add(instantReceive_present);
    if (instantReceive_present)
      list.add(instantReceive);

    boolean instantReject_present = true && (isSetInstantReject());
    list.add(instantReject_present);
    if (instantReject_present)
      list.add(instantReject);

    boolean confChat_present = true && (isSetConfChat());
    list.add(confChat_present);
    if (confChat_present)
      list.add(confChat);

    boolean confSummary_present = true && (isSetConfSummary());
    list.add(confSummary_present);
    if (confSummary_present)
      list.add(confSummary);

    boolean callState_present = true && (isSetCallState());
    list.add(callState_present);
    if (callState_present)
      list.add(callState);

    boolean confUpload_present = true && (isSetConfUpload());
    list.add(confUpload_present);
    if (confUpload_present)
      list.add(confUpload);

    boolean confDocDel_present = true && (isSetConfDocDel());
    list.add(confDocDel_present);
    if (confDocDel_present)
      list.add(confDocDel);

    boolean cardUpdate_present = true && (isSetCardUpdate());
    list.add(cardUpdate_present);
    if (cardUpdate_present)
      list.add(cardUpdate);

    boolean contacterAdd_present = true && (isSetContacterAdd());
    list.add(contacterAdd_present);
    if (contacterAdd_present)
      list.add(contacterAdd);

    boolean contacterDel_present = true && (isSetContacterDel());
    list.add(contacterDel_present);
    if (contacterDel_present)
      list.add(contacterDel);

    boolean attentionCreate_present = true && (isSetAttentionCreate());
    list.add(attentionCreate_present);
    if (attentionCreate_present)
      list.add(attentionCreate);

    boolean attentionCancel_present = true && (isSetAttentionCancel());
    list.add(attentionCancel_present);
    if (attentionCancel_present)
      list.add(attentionCancel);

    boolean transInvite_present = true && (isSetTransInvite());
    list.add(transInvite_present);
    if (transInvite_present)
      list.add(transInvite);

    boolean transReceive_present = true && (isSetTransReceive());
    list.add(transReceive_present);
    if (transReceive_present)
      list.add(transReceive);

    boolean transReject_present = true && (isSetTransReject());
    list.add(transReject_present);
    if (transReject_present)
      list.add(transReject);

    boolean transStop_present = true && (isSetTransStop());
    list.add(transStop_present);
    if (transStop_present)
      list.add(transStop);

    boolean audioInvite_present = true && (isSetAudioInvite());
    list.add(audioInvite_present);
    if (audioInvite_present)
      list.add(audioInvite);

    boolean audioReceive_present = true && (isSetAudioReceive());
    list.add(audioReceive_present);
    if (audioReceive_present)
      list.add(audioReceive);

    boolean audioReject_present = true && (isSetAudioReject());
    list.add(audioReject_present);
    if (audioReject_present)
      list.add(audioReject);

    boolean audioStop_present = true && (isSetAudioStop());
    list.add(audioStop_present);
    if (audioStop_present)
      list.add(audioStop);

    boolean callRecent_present = true && (isSetCallRecent());
    list.add(callRecent_present);
    if (callRecent_present)
      list.add(callRecent);

    boolean callBlock_present = true && (isSetCallBlock());
    list.add(callBlock_present);
    if (callBlock_present)
      list.add(callBlock);

    boolean callReject_present = true && (isSetCallReject());
    list.add(callReject_present);
    if (callReject_present)
      list.add(callReject);

    boolean callCancel_present = true && (isSetCallCancel());
    list.add(callCancel_present);
    if (callCancel_present)
      list.add(callCancel);

    boolean confShare_present = true && (isSetConfShare());
    list.add(confShare_present);
    if (confShare_present)
      list.add(confShare);

    boolean wbContent_present = true && (isSetWbContent());
    list.add(wbContent_present);
    if (wbContent_present)
      list.add(wbContent);

    boolean remoteAssistanceInvite_present = true && (isSetRemoteAssistanceInvite());
    list.add(remoteAssistanceInvite_present);
    if (remoteAssistanceInvite_present)
      list.add(remoteAssistanceInvite);

    boolean remoteAssistanceAccept_present = true && (isSetRemoteAssistanceAccept());
    list.add(remoteAssistanceAccept_present);
    if (remoteAssistanceAccept_present)
      list.add(remoteAssistanceAccept);

    boolean remoteAssistanceReject_present = true && (isSetRemoteAssistanceReject());
    list.add(remoteAssistanceReject_present);
    if (remoteAssistanceReject_present)
      list.add(remoteAssistanceReject);

    boolean remoteAssistanceEnd_present = true && (isSetRemoteAssistanceEnd());
    list.add(remoteAssistanceEnd_present);
    if (remoteAssistanceEnd_present)
      list.add(remoteAssistanceEnd);

    boolean remoteAssistanceCancel_present = true && (isSetRemoteAssistanceCancel());
    list.add(remoteAssistanceCancel_present);
    if (remoteAssistanceCancel_present)
      list.add(remoteAssistanceCancel);

    boolean wikiContent_present = true && (isSetWikiContent());
    list.add(wikiContent_present);
    if (wikiContent_present)
      list.add(wikiContent);

    boolean todo_present = true && (isSetTodo());
    list.add(todo_present);
    if (todo_present)
      list.add(todo);
      
 // This block follows the same flag-then-value rule as the others. Its position in the sequence,
 // not its indentation, is what affects the result.
 boolean sessionTop_present = true && (isSetSessionTop());
    list.add(sessionTop_present);
    if (sessionTop_present)
      list.add(sessionTop);

    boolean atMessageReaded_present = true && (isSetAtMessageReaded());
    list.add(atMessageReaded_present);
    if (atMessageReaded_present)
      list.add(atMessageReaded);
      
      // The blocks from here to the end follow the same pattern. Their order within the method is
      // the only order the hash depends on, whatever order the fields are declared in.
      boolean loginNotify_present = true && (isSetLoginNotify());
    list.add(loginNotify_present);
    if (loginNotify_present)
      list.add(loginNotify);
      
      boolean groupScopeNotify_present = true && (isSetGroupScopeNotify());
    list.add(groupScopeNotify_present);
    if (groupScopeNotify_present)
      list.add(groupScopeNotify);
      
      boolean contactsRelationNotify_present = true && (isSetContactsRelationNotify());
    list.add(contactsRelationNotify_present);
    if (contactsRelationNotify_present)
      list.add(contactsRelationNotify);
      
      boolean meetingAlertNotify_present = true && (isSetMeetingAlertNotify());
    list.add(meetingAlertNotify_present);
    if (meetingAlertNotify_present)
      list.add(meetingAlertNotify);
      
      boolean tripRemindNotify_present = true && (isSetTripRemindNotify());
    list.add(tripRemindNotify_present);
    if (tripRemindNotify_present)
      list.add(tripRemindNotify);
      
      boolean groupTagInfoUpdateNotify_present = true && (isSetGroupTagInfoUpdateNotify());
    list.add(groupTagInfoUpdateNotify_present);
    if (groupTagInfoUpdateNotify_present)
      list.add(groupTagInfoUpdateNotify);
      
      boolean broadcastInfoNotify_present = true && (isSetBroadcastInfoNotify());
    list.add(broadcastInfoNotify_present);
    if (broadcastInfoNotify_present)
      list.add(broadcastInfoNotify);
      
      boolean tomatoRemindNotify_present = true && (isSetTomatoRemindNotify());
    list.add(tomatoRemindNotify_present);
    if (tomatoRemindNotify_present)
      list.add(tomatoRemindNotify);
      
      boolean groupPropertiesNotify_present = true && (isSetGroupPropertiesNotify());
    list.add(groupPropertiesNotify_present);
    if (groupPropertiesNotify_present)
      list.add(groupPropertiesNotify);
      
      boolean dnPushNotify_present = true && (isSetDnPushNotify());
    list.add(dnPushNotify_present);
    if (dnPushNotify_present)
      list.add(dnPushNotify);
      
      boolean pcStatusNotify_present = true && (isSetPcStatusNotify());
    list.add(pcStatusNotify_present);
    if (pcStatusNotify_present)
      list.add(pcStatusNotify);
      
      boolean phoneContactNotify_present = true && (isSetPhoneContactNotify());
    list.add(phoneContactNotify_present);
    if (phoneContactNotify_present)
      list.add(phoneContactNotify);
      
      boolean groupWatermarkNotify_present = true && (isSetGroupWatermarkNotify());
    list.add(groupWatermarkNotify_present);
    if (groupWatermarkNotify_present)
      list.add(groupWatermarkNotify);
      
      boolean sharedMediaNotify_present = true && (isSetSharedMediaNotify());
    list.add(sharedMediaNotify_present);
    if (sharedMediaNotify_present)
      list.add(sharedMediaNotify);

		// msgPin is hashed here, after sharedMediaNotify. The position within this method is what
		// counts, so moving this block changes the hash of any body where msgPin is set.
		boolean msgPin_present = true && (isSetMsgPin());
    list.add(msgPin_present);
    if (msgPin_present)
      list.add(msgPin);
      
      boolean msgStar_present = true && (isSetMsgStar());
    list.add(msgStar_present);
    if (msgStar_present)
      list.add(msgStar);
      
      boolean msgPraise_present = true && (isSetMsgPraise());
    list.add(msgPraise_present);
    if (msgPraise_present)
      list.add(msgPraise);
      
      boolean msgFollow_present = true && (isSetMsgFollow());
    list.add(msgFollow_present);
    if (msgFollow_present)
      list.add(msgFollow);
      
      boolean allThreadRead_present = true && (isSetAllThreadRead());
    list.add(allThreadRead_present);
    if (allThreadRead_present)
      list.add(allThreadRead);
      
      boolean threadUseGuide_present = true && (isSetThreadUseGuide());
    list.add(threadUseGuide_present);
    if (threadUseGuide_present)
      list.add(threadUseGuide);

      boolean autoUploadLog_present = true && (isSetAutoUploadLog());
    list.add(autoUploadLog_present);
    if (autoUploadLog_present)
      list.add(autoUploadLog);

      boolean threadEnd_present = true && (isSetThreadEnd());
    list.add(threadEnd_present);
    if (threadEnd_present)
      list.add(threadEnd);
    // The api* fields come last in the sequence. A body with only apiText set still gets one false
    // element for each earlier field before its true flag and value.
    boolean apiText_present = true && (isSetApiText());
    list.add(apiText_present);
    if (apiText_present)
      list.add(apiText);

    boolean apiImage_present = true && (isSetApiImage());
    list.add(apiImage_present);
    if (apiImage_present)
      list.add(apiImage);

    boolean apiFile_present = true && (isSetApiFile());
    list.add(apiFile_present);
    if (apiFile_present)
      list.add(apiFile);

    boolean apiAckSent_present = true && (isSetApiAckSent());
    list.add(apiAckSent_present);
    if (apiAckSent_present)
      list.add(apiAckSent);

    boolean apiOA_present = true && (isSetApiOA());
    list.add(apiOA_present);
    if (apiOA_present)
      list.add(apiOA);
    boolean apiOAStatusChange_present = true && (isSetApiOAStatusChange());
    list.add(apiOAStatusChange_present);
    if (apiOAStatusChange_present)
      list.add(apiOAStatusChange);
    boolean apiChangeNotify_present = true && (isSetApiChangeNotify());
    list.add(apiChangeNotify_present);
    if (apiChangeNotify_present)
      list.add(apiChangeNotify);
    boolean apiEventNotify_present = true && (isSetApiEventNotify());
    list.add(apiEventNotify_present);
    if (apiEventNotify_present)
      list.add(apiEventNotify);
    boolean apiCustomized_present = true && (isSetApiCustomized());
    list.add(apiCustomized_present);
    if (apiCustomized_present)
      list.add(apiCustomized);

    // List.hashCode starts at 1 and, for each element in turn, multiplies the running value by 31
    // and adds the element's hash, wrapping on int overflow. Boolean true hashes to 1231 and false
    // to 1237. For example, [false, false] gives 31 * (31 * 1 + 1237) + 1237 = 31 * 1268 + 1237 =
    // 40545. A list that begins [true, presence] starts from 31 * 1 + 1231 = 1262, and the next
    // step is 31 * 1262 + presence.hashCode(). Bodies with the same fields set to values whose
    // hashes match therefore always produce the same result. Collisions between unequal bodies
    // remain possible, as with any int hash.
    return list.hashCode();
  }
  public UserLoginNotifyContent loginNotify;
  public GroupScopeNotifyContent groupScopeNotify;
  public ContactsRelationNotifyContent contactsRelationNotify;
  public MeetingAlertSettingNotifyContent meetingAlertNotify;
  public GroupTagInfoUpdateContent groupTagInfoUpdateNotify;
  public BroadcastInfoContent broadcastInfoNotify;
  public GroupPropertiesContent groupPropertiesNotify;
  public DnPushPCOnlineSettingNotifyContent dnPushNotify;
  public PCStatusNotifyContent pcStatusNotify;
  public PhoneContactNotifyContent phoneContactNotify;
  public GroupWatermarkNotifyContent groupWatermarkNotify;
  public StarMessageContent msgStar;
  public PraiseMessageContent msgPraise;
  public FollowMessageContent msgFollow;
  public AllThreadReadContent allThreadRead;
  public AutoUploadLogContent autoUploadLog;
  public APITextContent apiText;
  public APIImageContent apiImage;
  public APIFileContent apiFile;
  public APIAckSentContent apiAckSent;
  public APIOAContent apiOA;
  public APIOAStatusChangeContent apiOAStatusChange;
  public APIAppChangeNotifyContent apiChangeNotify;
  public APIAppEventChangeNotify apiEventNotify;
  public APICustomizedContent apiCustomized;

  /**
   * Generic TBase entry point. The cast means the argument must be one of this class's _Fields
   * constants; any other TFieldIdEnum throws ClassCastException before the typed overload runs.
   */

  /** Returns true if field ackPlay is set (has been assigned a value) and false otherwise */
  public boolean isSetAckPlay() {
    // Presence is only a null test. A non-null but empty AckPlay still reports as set, and
    // assigning null reports as unset.
    return this.ackPlay != null;
  }

  /** Returns true if field ackRead is set (has been assigned a value) and false otherwise */
  public boolean isSetAckRead() {
    return this.ackRead != null;
  }

  /** Returns true if field ackReceived is set (has been assigned a value) and false otherwise */
  public boolean isSetAckReceived() {
    return this.ackReceived != null;
  }

  /** Returns true if field ackSent is set (has been assigned a value) and false otherwise */
  public boolean isSetAckSent() {
    return this.ackSent != null;
  }

  /**
   * From here on the isSetXxx checks carry no Javadoc, but each follows the same rule: true if and
   * only if the named field is non-null.
   */
  public boolean isSetAlertRule() {
    return this.alertRule != null;
  }

  public boolean isSetAllThreadRead() {
    return this.allThreadRead != null;
  }

  public boolean isSetApiAckSent() {
    return this.apiAckSent != null;
  }

  public boolean isSetApiChangeNotify() {
    return this.apiChangeNotify != null;
  }

  public boolean isSetApiCustomized() {
    return this.apiCustomized != null;
  }

  public boolean isSetApiEventNotify() {
    return this.apiEventNotify != null;
  }

  public boolean isSetApiFile() {
    return this.apiFile != null;
  }

  public boolean isSetApiImage() {
    return this.apiImage != null;
  }

  public boolean isSetApiOA() {
    return this.apiOA != null;
  }

  public boolean isSetApiOAStatusChange() {
    return this.apiOAStatusChange != null;
  }

  public boolean isSetApiText() {
    return this.apiText != null;
  }

  public boolean isSetAtMessageReaded() {
    return this.atMessageReaded != null;
  }

  public boolean isSetAttentionCancel() {
    return this.attentionCancel != null;
  }

  public boolean isSetAttentionCreate() {
    return this.attentionCreate != null;
  }

  public boolean isSetAudioInvite() {
    return this.audioInvite != null;
  }

  public boolean isSetAudioReceive() {
    return this.audioReceive != null;
  }

  public boolean isSetAudioReject() {
    return this.audioReject != null;
  }

  public boolean isSetAudioStop() {
    return this.audioStop != null;
  }

  public boolean isSetAutoUploadLog() {
    return this.autoUploadLog != null;
  }

  /** Returns true if field batchAckRead is set (has been assigned a value) and false otherwise */
  public boolean isSetBatchAckRead() {
    return this.batchAckRead != null;
  }

  public boolean isSetBroadcastInfoNotify() {
    return this.broadcastInfoNotify != null;
  }

  public boolean isSetCallBlock() {
    return this.callBlock != null;
  }

  public boolean isSetCallCancel() {
    return this.callCancel != null;
  }

  public boolean isSetCallRecent() {
    return this.callRecent != null;
  }

  public boolean isSetCallReject() {
    return this.callReject != null;
  }

  public boolean isSetCallState() {
    return this.callState != null;
  }

  public boolean isSetCardUpdate() {
    return this.cardUpdate != null;
  }

  public boolean isSetClientUpdate() {
    return this.clientUpdate != null;
  }

  public boolean isSetCloudFile() {
    return this.cloudFile != null;
  }

  public boolean isSetCodeCreate() {
    return this.codeCreate != null;
  }

  public boolean isSetCodeDel() {
    return this.codeDel != null;
  }

  public boolean isSetCommentCreate() {
    return this.commentCreate != null;
  }

  public boolean isSetCommentDel() {
    return this.commentDel != null;
  }

  public boolean isSetCompanyJoin() {
    return this.companyJoin != null;
  }

  public boolean isSetCompleteInfo() {
    return this.completeInfo != null;
  }

  public boolean isSetComposing() {
    return this.composing != null;
  }

  public boolean isSetConfAlert() {
    return this.confAlert != null;
  }

  public boolean isSetConfCancel() {
    return this.confCancel != null;
  }

  public boolean isSetConfChat() {
    return this.confChat != null;
  }

  public boolean isSetConfDocDel() {
    return this.confDocDel != null;
  }

  public boolean isSetConfInvite() {
    return this.confInvite != null;
  }

  public boolean isSetConfReceive() {
    return this.confReceive != null;
  }

  public boolean isSetConfReject() {
    return this.confReject != null;
  }

  public boolean isSetConfShare() {
    return this.confShare != null;
  }

  public boolean isSetConfSummary() {
    return this.confSummary != null;
  }

  public boolean isSetConfUpload() {
    return this.confUpload != null;
  }

  public boolean isSetContacterAdd() {
    return this.contacterAdd != null;
  }

  public boolean isSetContacterDel() {
    return this.contacterDel != null;
  }

  public boolean isSetContactsRelationNotify() {
    return this.contactsRelationNotify != null;
  }

  /** Returns true if field convAckRead is set (has been assigned a value) and false otherwise */
  public boolean isSetConvAckRead() {
    return this.convAckRead != null;
  }

  public boolean isSetCustomContent() {
    return this.customContent != null;
  }

  public boolean isSetDeprtParentChange() {
    return this.deprtParentChange != null;
  }

  public boolean isSetDeptConfirm() {
    return this.deptConfirm != null;
  }

  public boolean isSetDeptDelete() {
    return this.deptDelete != null;
  }

  public boolean isSetDeptTransfer() {
    return this.deptTransfer != null;
  }

  public boolean isSetDeptUpdate() {
    return this.deptUpdate != null;
  }

  public boolean isSetDnPushNotify() {
    return this.dnPushNotify != null;
  }

  public boolean isSetDocDel() {
    return this.docDel != null;
  }

  public boolean isSetDocSend() {
    return this.docSend != null;
  }

  public boolean isSetEmoji() {
    return this.emoji != null;
  }

  public boolean isSetEmployeeEntry() {
    return this.employeeEntry != null;
  }

  public boolean isSetEmployeeLeave() {
    return this.employeeLeave != null;
  }

  public boolean isSetEmployeeRights() {
    return this.employeeRights != null;
  }

  public boolean isSetEntryConfirm() {
    return this.entryConfirm != null;
  }

  public boolean isSetGroupAdd() {
    return this.groupAdd != null;
  }

  public boolean isSetGroupAvatarUpdate() {
    return this.groupAvatarUpdate != null;
  }

  public boolean isSetGroupClose() {
    return this.groupClose != null;
  }

  public boolean isSetGroupCreate() {
    return this.groupCreate != null;
  }

  public boolean isSetGroupDel() {
    return this.groupDel != null;
  }

  public boolean isSetGroupKick() {
    return this.groupKick != null;
  }

  public boolean isSetGroupPropertiesNotify() {
    return this.groupPropertiesNotify != null;
  }

  public boolean isSetGroupScope() {
    return this.groupScope != null;
  }

  public boolean isSetGroupScopeNotify() {
    return this.groupScopeNotify != null;
  }

  public boolean isSetGroupState() {
    return this.groupState != null;
  }

  public boolean isSetGroupTagInfoUpdateNotify() {
    return this.groupTagInfoUpdateNotify != null;
  }

  public boolean isSetGroupTop() {
    return this.groupTop != null;
  }

  public boolean isSetGroupUpdate() {
    return this.groupUpdate != null;
  }

  public boolean isSetGroupWatermarkNotify() {
    return this.groupWatermarkNotify != null;
  }

  public boolean isSetInstantInvite() {
    return this.instantInvite != null;
  }

  public boolean isSetInstantReceive() {
    return this.instantReceive != null;
  }

  public boolean isSetInstantReject() {
    return this.instantReject != null;
  }

  public boolean isSetLeaveConfirm() {
    return this.leaveConfirm != null;
  }

  public boolean isSetLinkShare() {
    return this.linkShare != null;
  }

  public boolean isSetLoginNotify() {
    return this.loginNotify != null;
  }

  public boolean isSetMedia() {
    return this.media != null;
  }

  public boolean isSetMeetingAlertNotify() {
    return this.meetingAlertNotify != null;
  }

  public boolean isSetMemberRole() {
    return this.memberRole != null;
  }

  public boolean isSetMessageDelete() {
    return this.messageDelete != null;
  }

  public boolean isSetMessageForward() {
    return this.messageForward != null;
  }

  public boolean isSetMobileGuide() {
    return this.mobileGuide != null;
  }

  public boolean isSetMsgFollow() {
    return this.msgFollow != null;
  }

  public boolean isSetMsgNotify() {
    return this.msgNotify != null;
  }

  public boolean isSetMsgPin() {
    return this.msgPin != null;
  }

  public boolean isSetMsgPraise() {
    return this.msgPraise != null;
  }

  public boolean isSetMsgStar() {
    return this.msgStar != null;
  }

  public boolean isSetOwnerTransfer() {
    return this.ownerTransfer != null;
  }

  public boolean isSetPcGuide() {
    return this.pcGuide != null;
  }

  public boolean isSetPcStatusNotify() {
    return this.pcStatusNotify != null;
  }

  public boolean isSetPhoneContactNotify() {
    return this.phoneContactNotify != null;
  }

  /** Returns true if field ping is set (has been assigned a value) and false otherwise */
  public boolean isSetPing() {
    return this.ping != null;
  }

  public boolean isSetPositionUpdate() {
    return this.positionUpdate != null;
  }

  /** Returns true if field presence is set (has been assigned a value) and false otherwise */
  public boolean isSetPresence() {
    return this.presence != null;
  }

  public boolean isSetPwdComplexUpdate() {
    return this.pwdComplexUpdate != null;
  }

  public boolean isSetPwdExpire() {
    return this.pwdExpire != null;
  }

  public boolean isSetPwdModify() {
    return this.pwdModify != null;
  }

  public boolean isSetRemind() {
    return this.remind != null;
  }

  public boolean isSetRemoteAssistanceAccept() {
    return this.remoteAssistanceAccept != null;
  }

  public boolean isSetRemoteAssistanceCancel() {
    return this.remoteAssistanceCancel != null;
  }

  public boolean isSetRemoteAssistanceEnd() {
    return this.remoteAssistanceEnd != null;
  }

  public boolean isSetRemoteAssistanceInvite() {
    return this.remoteAssistanceInvite != null;
  }

  public boolean isSetRemoteAssistanceReject() {
    return this.remoteAssistanceReject != null;
  }

  public boolean isSetReport() {
    return this.report != null;
  }

  public boolean isSetReserve() {
    return this.reserve != null;
  }

  public boolean isSetRevocation() {
    return this.revocation != null;
  }

  public boolean isSetRoomAdmin() {
    return this.roomAdmin != null;
  }

  public boolean isSetRoomApply() {
    return this.roomApply != null;
  }

  public boolean isSetRoomApproval() {
    return this.roomApproval != null;
  }

  public boolean isSetSessionTop() {
    return this.sessionTop != null;
  }

  public boolean isSetSharedMediaNotify() {
    return this.sharedMediaNotify != null;
  }

  public boolean isSetSleep() {
    return this.sleep != null;
  }

  public boolean isSetSummaryCreate() {
    return this.summaryCreate != null;
  }

  public boolean isSetTagDel() {
    return this.tagDel != null;
  }

  public boolean isSetTeamCreate() {
    return this.teamCreate != null;
  }

  public boolean isSetTeamMemChange() {
    return this.teamMemChange != null;
  }

  public boolean isSetTeamMemSetting() {
    return this.teamMemSetting != null;
  }

  public boolean isSetTeamUpdate() {
    return this.teamUpdate != null;
  }

  /** Returns true if field text is set (has been assigned a value) and false otherwise */
  public boolean isSetText() {
    return this.text != null;
  }

  public boolean isSetThreadEnd() {
    return this.threadEnd != null;
  }

  public boolean isSetThreadUseGuide() {
    return this.threadUseGuide != null;
  }

  public boolean isSetTodo() {
    return this.todo != null;
  }

  public boolean isSetTomatoRemindNotify() {
    return this.tomatoRemindNotify != null;
  }

  public boolean isSetTransInvite() {
    return this.transInvite != null;
  }

  public boolean isSetTransReceive() {
    return this.transReceive != null;
  }

  public boolean isSetTransReject() {
    return this.transReject != null;
  }

  public boolean isSetTransStop() {
    return this.transStop != null;
  }

  public boolean isSetTripRemindNotify() {
    return this.tripRemindNotify != null;
  }

  public boolean isSetWakeupConfirm() {
    return this.wakeupConfirm != null;
  }

  public boolean isSetWbContent() {
    return this.wbContent != null;
  }

  public boolean isSetWelcome() {
    return this.welcome != null;
  }

  public boolean isSetWikiContent() {
    return this.wikiContent != null;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The reader is chosen by the protocol's scheme class, so the same object can be filled from
    // any protocol whose scheme is registered in schemes. The scheme writes into this instance in
    // place rather than building a new one. A TException from the protocol propagates and can
    // leave the object partly filled.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Stores the caller's reference as is, with no copy, so later changes to the argument show
   * through this body. Passing null clears the field. Returns this so calls can be chained.
   */
  public UcMessageBody setAckPlay(AckPlay ackPlay) {
    this.ackPlay = ackPlay;
    return this;
  }

  /**
   * Only false has an effect, and it clears the field. Passing true does nothing, because a field
   * counts as set only when it holds an object, and this method has none to store; assign one with
   * setAckPlay.
   */
  public void setAckPlayIsSet(boolean value) {
    if (!value) {
      this.ackPlay = null;
    }
  }

  /**
   * Same contract as setAckPlay: the reference is kept without copying, null clears, and this is
   * returned for chaining.
   */
  public UcMessageBody setAckRead(AckRead ackRead) {
    this.ackRead = ackRead;
    return this;
  }

  /**
   * As with setAckPlayIsSet, true is a no-op and false drops the current value.
   */
  public void setAckReadIsSet(boolean value) {
    if (!value) {
      this.ackRead = null;
    }
  }

  public UcMessageBody setAckReceived(AckReceived ackReceived) {
    this.ackReceived = ackReceived;
    return this;
  }

  public void setAckReceivedIsSet(boolean value) {
    if (!value) {
      this.ackReceived = null;
    }
  }

  public UcMessageBody setAckSent(AckSent ackSent) {
    this.ackSent = ackSent;
    return this;
  }

  public void setAckSentIsSet(boolean value) {
    if (!value) {
      this.ackSent = null;
    }
  }

  /**
   * The setters from here on follow the same pattern. Each stores the argument as given, treats
   * null as clearing the field, and returns this.
   */
  public UcMessageBody setAlertRule(AlertRuleContent alertRule) {
    this.alertRule = alertRule;
    return this;
  }

  /**
   * The setXxxIsSet(boolean) methods from here on share one rule: false nulls the field and true
   * leaves it unchanged. None of them can mark an absent field as present.
   */
  public void setAlertRuleIsSet(boolean value) {
    if (!value) {
      this.alertRule = null;
    }
  }

  public UcMessageBody setAllThreadRead(AllThreadReadContent allThreadRead) {
    this.allThreadRead = allThreadRead;
    return this;
  }

  public void setAllThreadReadIsSet(boolean value) {
    if (!value) {
      this.allThreadRead = null;
    }
  }

  public UcMessageBody setApiAckSent(APIAckSentContent apiAckSent) {
    this.apiAckSent = apiAckSent;
    return this;
  }

  public void setApiAckSentIsSet(boolean value) {
    if (!value) {
      this.apiAckSent = null;
    }
  }

  public UcMessageBody setApiChangeNotify(APIAppChangeNotifyContent apiChangeNotify) {
    this.apiChangeNotify = apiChangeNotify;
    return this;
  }

  public void setApiChangeNotifyIsSet(boolean value) {
    if (!value) {
      this.apiChangeNotify = null;
    }
  }

  public UcMessageBody setApiCustomized(APICustomizedContent apiCustomized) {
    this.apiCustomized = apiCustomized;
    return this;
  }

  public void setApiCustomizedIsSet(boolean value) {
    if (!value) {
      this.apiCustomized = null;
    }
  }

  public UcMessageBody setApiEventNotify(APIAppEventChangeNotify apiEventNotify) {
    this.apiEventNotify = apiEventNotify;
    return this;
  }

  public void setApiEventNotifyIsSet(boolean value) {
    if (!value) {
      this.apiEventNotify = null;
    }
  }

  public UcMessageBody setApiFile(APIFileContent apiFile) {
    this.apiFile = apiFile;
    return this;
  }

  public void setApiFileIsSet(boolean value) {
    if (!value) {
      this.apiFile = null;
    }
  }

  public UcMessageBody setApiImage(APIImageContent apiImage) {
    this.apiImage = apiImage;
    return this;
  }

  public void setApiImageIsSet(boolean value) {
    if (!value) {
      this.apiImage = null;
    }
  }

  public UcMessageBody setApiOA(APIOAContent apiOA) {
    this.apiOA = apiOA;
    return this;
  }

  public void setApiOAIsSet(boolean value) {
    if (!value) {
      this.apiOA = null;
    }
  }

  public UcMessageBody setApiOAStatusChange(APIOAStatusChangeContent apiOAStatusChange) {
    this.apiOAStatusChange = apiOAStatusChange;
    return this;
  }

  public void setApiOAStatusChangeIsSet(boolean value) {
    if (!value) {
      this.apiOAStatusChange = null;
    }
  }

  public UcMessageBody setApiText(APITextContent apiText) {
    this.apiText = apiText;
    return this;
  }

  public void setApiTextIsSet(boolean value) {
    if (!value) {
      this.apiText = null;
    }
  }

  public UcMessageBody setAtMessageReaded(AtMessageReadedContent atMessageReaded) {
    this.atMessageReaded = atMessageReaded;
    return this;
  }

  public void setAtMessageReadedIsSet(boolean value) {
    if (!value) {
      this.atMessageReaded = null;
    }
  }

  public UcMessageBody setAttentionCancel(AttentionCancelContent attentionCancel) {
    this.attentionCancel = attentionCancel;
    return this;
  }

  public void setAttentionCancelIsSet(boolean value) {
    if (!value) {
      this.attentionCancel = null;
    }
  }

  public UcMessageBody setAttentionCreate(AttentionCreateContent attentionCreate) {
    this.attentionCreate = attentionCreate;
    return this;
  }

  public void setAttentionCreateIsSet(boolean value) {
    if (!value) {
      this.attentionCreate = null;
    }
  }

  public UcMessageBody setAudioInvite(AudioInviteContent audioInvite) {
    this.audioInvite = audioInvite;
    return this;
  }

  public void setAudioInviteIsSet(boolean value) {
    if (!value) {
      this.audioInvite = null;
    }
  }

  public UcMessageBody setAudioReceive(AudioReceiveContent audioReceive) {
    this.audioReceive = audioReceive;
    return this;
  }

  public void setAudioReceiveIsSet(boolean value) {
    if (!value) {
      this.audioReceive = null;
    }
  }

  public UcMessageBody setAudioReject(AudioRejectContent audioReject) {
    this.audioReject = audioReject;
    return this;
  }

  public void setAudioRejectIsSet(boolean value) {
    if (!value) {
      this.audioReject = null;
    }
  }

  public UcMessageBody setAudioStop(AudioStopContent audioStop) {
    this.audioStop = audioStop;
    return this;
  }

  public void setAudioStopIsSet(boolean value) {
    if (!value) {
      this.audioStop = null;
    }
  }

  public UcMessageBody setAutoUploadLog(AutoUploadLogContent autoUploadLog) {
    this.autoUploadLog = autoUploadLog;
    return this;
  }

  public void setAutoUploadLogIsSet(boolean value) {
    if (!value) {
      this.autoUploadLog = null;
    }
  }

  /**
   * BatchAckRead is stored like the single-ack fields. Setting it leaves ackRead and the other ack
   * fields unchanged, so several can be non-null on the same body at once.
   */
  public UcMessageBody setBatchAckRead(BatchAckRead batchAckRead) {
    this.batchAckRead = batchAckRead;
    return this;
  }

  /**
   * Clearing batchAckRead touches no other field. Callers that want only one ack kind present must
   * clear the others themselves.
   */
  public void setBatchAckReadIsSet(boolean value) {
    if (!value) {
      this.batchAckRead = null;
    }
  }

    /**
     * Stores the reference as given, without a copy, so later changes to the argument object show
     * through this body. Passing null has the same effect as setBroadcastInfoNotifyIsSet(false).
     * Returns this so setters can be chained.
     */
    public UcMessageBody setBroadcastInfoNotify(BroadcastInfoContent broadcastInfoNotify) {
    this.broadcastInfoNotify = broadcastInfoNotify;
    return this;
  }

    /**
     * Only false has an effect: it drops the reference so the field reads as absent. Passing true
     * never sets anything, because "set" here means nothing more than a non-null reference. A
     * field that is null stays null after setBroadcastInfoNotifyIsSet(true); to mark it set, store
     * a value with setBroadcastInfoNotify. Every other ...IsSet method in this class follows the
     * same rule.
     */
    public void setBroadcastInfoNotifyIsSet(boolean value) {
        if (!value) {
            this.broadcastInfoNotify = null;
        }
    }

    public UcMessageBody setCallBlock(AudioBlockCallContent callBlock) {
    this.callBlock = callBlock;
    return this;
  }

    /**
     * As with every IsSet method here, true leaves the field unchanged, including when it is null.
     */
    public void setCallBlockIsSet(boolean value) {
        if (!value) {
            this.callBlock = null;
        }
    }

    public UcMessageBody setCallCancel(AudioCancelCallContent callCancel) {
    this.callCancel = callCancel;
    return this;
  }

    public void setCallCancelIsSet(boolean value) {
        if (!value) {
            this.callCancel = null;
        }
    }

    public UcMessageBody setCallRecent(AudioRecentCallContent callRecent) {
    this.callRecent = callRecent;
    return this;
  }

    public void setCallRecentIsSet(boolean value) {
        if (!value) {
            this.callRecent = null;
        }
    }

    public UcMessageBody setCallReject(AudioRejectCallContent callReject) {
    this.callReject = callReject;
    return this;
  }

    public void setCallRejectIsSet(boolean value) {
        if (!value) {
            this.callReject = null;
        }
    }

    public UcMessageBody setCallState(CallStateContent callState) {
    this.callState = callState;
    return this;
  }

    public void setCallStateIsSet(boolean value) {
        if (!value) {
            this.callState = null;
        }
    }

    public UcMessageBody setCardUpdate(CardUpdateContent cardUpdate) {
    this.cardUpdate = cardUpdate;
    return this;
  }

    public void setCardUpdateIsSet(boolean value) {
        if (!value) {
            this.cardUpdate = null;
        }
    }

    public UcMessageBody setClientUpdate(ClientUpdateContent clientUpdate) {
    this.clientUpdate = clientUpdate;
    return this;
  }

    public void setClientUpdateIsSet(boolean value) {
        if (!value) {
            this.clientUpdate = null;
        }
    }

    public UcMessageBody setCloudFile(CloudFileContent cloudFile) {
    this.cloudFile = cloudFile;
    return this;
  }

    public void setCloudFileIsSet(boolean value) {
        if (!value) {
            this.cloudFile = null;
        }
    }

    public UcMessageBody setCodeCreate(CodeCreateContent codeCreate) {
    this.codeCreate = codeCreate;
    return this;
  }

    public void setCodeCreateIsSet(boolean value) {
        if (!value) {
            this.codeCreate = null;
        }
    }

    public UcMessageBody setCodeDel(CodeDelContent codeDel) {
    this.codeDel = codeDel;
    return this;
  }

    public void setCodeDelIsSet(boolean value) {
        if (!value) {
            this.codeDel = null;
        }
    }

    public UcMessageBody setCommentCreate(CommentCreateContent commentCreate) {
    this.commentCreate = commentCreate;
    return this;
  }

    public void setCommentCreateIsSet(boolean value) {
        if (!value) {
            this.commentCreate = null;
        }
    }

    public UcMessageBody setCommentDel(CommentDelContent commentDel) {
    this.commentDel = commentDel;
    return this;
  }

    public void setCommentDelIsSet(boolean value) {
        if (!value) {
            this.commentDel = null;
        }
    }

    public UcMessageBody setCompanyJoin(CompanyJoinContent companyJoin) {
    this.companyJoin = companyJoin;
    return this;
  }

    public void setCompanyJoinIsSet(boolean value) {
        if (!value) {
            this.companyJoin = null;
        }
    }

    public UcMessageBody setCompleteInfo(CompleteInfoContent completeInfo) {
    this.completeInfo = completeInfo;
    return this;
  }

    public void setCompleteInfoIsSet(boolean value) {
        if (!value) {
            this.completeInfo = null;
        }
    }

    public UcMessageBody setComposing(ComposingContent composing) {
    this.composing = composing;
    return this;
  }

    public void setComposingIsSet(boolean value) {
        if (!value) {
            this.composing = null;
        }
    }

    public UcMessageBody setConfAlert(ConfAlertContent confAlert) {
    this.confAlert = confAlert;
    return this;
  }

    public void setConfAlertIsSet(boolean value) {
        if (!value) {
            this.confAlert = null;
        }
    }

    public UcMessageBody setConfCancel(ConfCancelContent confCancel) {
    this.confCancel = confCancel;
    return this;
  }

    public void setConfCancelIsSet(boolean value) {
        if (!value) {
            this.confCancel = null;
        }
    }

    public UcMessageBody setConfChat(ConfChatContent confChat) {
    this.confChat = confChat;
    return this;
  }

    public void setConfChatIsSet(boolean value) {
        if (!value) {
            this.confChat = null;
        }
    }

    public UcMessageBody setConfDocDel(ConfDelDocContent confDocDel) {
    this.confDocDel = confDocDel;
    return this;
  }

    public void setConfDocDelIsSet(boolean value) {
        if (!value) {
            this.confDocDel = null;
        }
    }

    public UcMessageBody setConfInvite(IQInviteContent confInvite) {
    this.confInvite = confInvite;
    return this;
  }

    public void setConfInviteIsSet(boolean value) {
        if (!value) {
            this.confInvite = null;
        }
    }

    public UcMessageBody setConfReceive(IQReceiveContent confReceive) {
    this.confReceive = confReceive;
    return this;
  }

    public void setConfReceiveIsSet(boolean value) {
        if (!value) {
            this.confReceive = null;
        }
    }

    public UcMessageBody setConfReject(IQRejectContent confReject) {
    this.confReject = confReject;
    return this;
  }

    public void setConfRejectIsSet(boolean value) {
        if (!value) {
            this.confReject = null;
        }
    }

    public UcMessageBody setConfShare(ConfShareContent confShare) {
    this.confShare = confShare;
    return this;
  }

    public void setConfShareIsSet(boolean value) {
        if (!value) {
            this.confShare = null;
        }
    }

    public UcMessageBody setConfSummary(ConfSummaryContent confSummary) {
    this.confSummary = confSummary;
    return this;
  }

    public void setConfSummaryIsSet(boolean value) {
        if (!value) {
            this.confSummary = null;
        }
    }

    public UcMessageBody setConfUpload(ConfUploadContent confUpload) {
    this.confUpload = confUpload;
    return this;
  }

    public void setConfUploadIsSet(boolean value) {
        if (!value) {
            this.confUpload = null;
        }
    }

    public UcMessageBody setContacterAdd(ContacterAddContent contacterAdd) {
    this.contacterAdd = contacterAdd;
    return this;
  }

    public void setContacterAddIsSet(boolean value) {
        if (!value) {
            this.contacterAdd = null;
        }
    }

    public UcMessageBody setContacterDel(ContacterDelContent contacterDel) {
    this.contacterDel = contacterDel;
    return this;
  }

    public void setContacterDelIsSet(boolean value) {
        if (!value) {
            this.contacterDel = null;
        }
    }

    public UcMessageBody setContactsRelationNotify(ContactsRelationNotifyContent contactsRelationNotify) {
    this.contactsRelationNotify = contactsRelationNotify;
    return this;
  }

    public void setContactsRelationNotifyIsSet(boolean value) {
        if (!value) {
            this.contactsRelationNotify = null;
        }
    }

    /**
     * Takes a ConvBatchAckRead. Like DiscussionClose and MobileClientGuide, this type has no
     * Content suffix, so a search for a ...Content type will not find it.
     */
    public UcMessageBody setConvAckRead(ConvBatchAckRead convAckRead) {
    this.convAckRead = convAckRead;
    return this;
  }

    public void setConvAckReadIsSet(boolean value) {
        if (!value) {
            this.convAckRead = null;
        }
    }

    /**
     * The field and its type share the name CustomContent. The setter stores the reference
     * unchanged and returns this for chaining.
     */
    public UcMessageBody setCustomContent(CustomContent customContent) {
    this.customContent = customContent;
    return this;
  }

    public void setCustomContentIsSet(boolean value) {
        if (!value) {
            this.customContent = null;
        }
    }

    public UcMessageBody setDeprtParentChange(DeptParentChangeContent deprtParentChange) {
    this.deprtParentChange = deprtParentChange;
    return this;
  }

    public void setDeprtParentChangeIsSet(boolean value) {
        if (!value) {
            this.deprtParentChange = null;
        }
    }

    public UcMessageBody setDeptConfirm(DeptTransferConfirmContent deptConfirm) {
    this.deptConfirm = deptConfirm;
    return this;
  }

    public void setDeptConfirmIsSet(boolean value) {
        if (!value) {
            this.deptConfirm = null;
        }
    }

    public UcMessageBody setDeptDelete(DeptDeleteContent deptDelete) {
    this.deptDelete = deptDelete;
    return this;
  }

    public void setDeptDeleteIsSet(boolean value) {
        if (!value) {
            this.deptDelete = null;
        }
    }

    public UcMessageBody setDeptTransfer(DeptTransferContent deptTransfer) {
    this.deptTransfer = deptTransfer;
    return this;
  }

    public void setDeptTransferIsSet(boolean value) {
        if (!value) {
            this.deptTransfer = null;
        }
    }

    public UcMessageBody setDeptUpdate(DeptUpdateContent deptUpdate) {
    this.deptUpdate = deptUpdate;
    return this;
  }

    public void setDeptUpdateIsSet(boolean value) {
        if (!value) {
            this.deptUpdate = null;
        }
    }

    public UcMessageBody setDnPushNotify(DnPushPCOnlineSettingNotifyContent dnPushNotify) {
    this.dnPushNotify = dnPushNotify;
    return this;
  }

    public void setDnPushNotifyIsSet(boolean value) {
        if (!value) {
            this.dnPushNotify = null;
        }
    }

    public UcMessageBody setDocDel(DocumentDelContent docDel) {
    this.docDel = docDel;
    return this;
  }

    public void setDocDelIsSet(boolean value) {
        if (!value) {
            this.docDel = null;
        }
    }

    public UcMessageBody setDocSend(DocumentContent docSend) {
    this.docSend = docSend;
    return this;
  }

    public void setDocSendIsSet(boolean value) {
        if (!value) {
            this.docSend = null;
        }
    }

    public UcMessageBody setEmoji(EmojiContent emoji) {
    this.emoji = emoji;
    return this;
  }

    public void setEmojiIsSet(boolean value) {
        if (!value) {
            this.emoji = null;
        }
    }

    public UcMessageBody setEmployeeEntry(EmployeeEntryContent employeeEntry) {
    this.employeeEntry = employeeEntry;
    return this;
  }

    public void setEmployeeEntryIsSet(boolean value) {
        if (!value) {
            this.employeeEntry = null;
        }
    }

    public UcMessageBody setEmployeeLeave(EmployeeLeaveContent employeeLeave) {
    this.employeeLeave = employeeLeave;
    return this;
  }

    public void setEmployeeLeaveIsSet(boolean value) {
        if (!value) {
            this.employeeLeave = null;
        }
    }

    public UcMessageBody setEmployeeRights(EmployeeRightsChangeContent employeeRights) {
    this.employeeRights = employeeRights;
    return this;
  }

    public void setEmployeeRightsIsSet(boolean value) {
        if (!value) {
            this.employeeRights = null;
        }
    }

    public UcMessageBody setEntryConfirm(EmployeeEntryConfirmContent entryConfirm) {
    this.entryConfirm = entryConfirm;
    return this;
  }

    public void setEntryConfirmIsSet(boolean value) {
        if (!value) {
            this.entryConfirm = null;
        }
    }

    public UcMessageBody setGroupAdd(GroupMemberAddContent groupAdd) {
    this.groupAdd = groupAdd;
    return this;
  }

    public void setGroupAddIsSet(boolean value) {
        if (!value) {
            this.groupAdd = null;
        }
    }

    public UcMessageBody setGroupAvatarUpdate(GroupAvatarUpdateContent groupAvatarUpdate) {
    this.groupAvatarUpdate = groupAvatarUpdate;
    return this;
  }

    public void setGroupAvatarUpdateIsSet(boolean value) {
        if (!value) {
            this.groupAvatarUpdate = null;
        }
    }

    public UcMessageBody setGroupClose(DiscussionClose groupClose) {
    this.groupClose = groupClose;
    return this;
  }

    public void setGroupCloseIsSet(boolean value) {
        if (!value) {
            this.groupClose = null;
        }
    }

    public UcMessageBody setGroupCreate(GroupCreateContent groupCreate) {
    this.groupCreate = groupCreate;
    return this;
  }

    public void setGroupCreateIsSet(boolean value) {
        if (!value) {
            this.groupCreate = null;
        }
    }

    public UcMessageBody setGroupDel(GroupMemberDelContent groupDel) {
    this.groupDel = groupDel;
    return this;
  }

    public void setGroupDelIsSet(boolean value) {
        if (!value) {
            this.groupDel = null;
        }
    }

    public UcMessageBody setGroupKick(GroupMemberKickContent groupKick) {
    this.groupKick = groupKick;
    return this;
  }

    public void setGroupKickIsSet(boolean value) {
        if (!value) {
            this.groupKick = null;
        }
    }

    public UcMessageBody setGroupPropertiesNotify(GroupPropertiesContent groupPropertiesNotify) {
    this.groupPropertiesNotify = groupPropertiesNotify;
    return this;
  }

    public void setGroupPropertiesNotifyIsSet(boolean value) {
        if (!value) {
            this.groupPropertiesNotify = null;
        }
    }

    public UcMessageBody setGroupScope(GroupScopeContent groupScope) {
    this.groupScope = groupScope;
    return this;
  }

    public void setGroupScopeIsSet(boolean value) {
        if (!value) {
            this.groupScope = null;
        }
    }

    public UcMessageBody setGroupScopeNotify(GroupScopeNotifyContent groupScopeNotify) {
    this.groupScopeNotify = groupScopeNotify;
    return this;
  }

    public void setGroupScopeNotifyIsSet(boolean value) {
        if (!value) {
            this.groupScopeNotify = null;
        }
    }

    public UcMessageBody setGroupState(GroupStateUpdateContent groupState) {
    this.groupState = groupState;
    return this;
  }

    public void setGroupStateIsSet(boolean value) {
        if (!value) {
            this.groupState = null;
        }
    }

    public UcMessageBody setGroupTagInfoUpdateNotify(GroupTagInfoUpdateContent groupTagInfoUpdateNotify) {
    this.groupTagInfoUpdateNotify = groupTagInfoUpdateNotify;
    return this;
  }

    public void setGroupTagInfoUpdateNotifyIsSet(boolean value) {
        if (!value) {
            this.groupTagInfoUpdateNotify = null;
        }
    }

    public UcMessageBody setGroupTop(GroupTopContent groupTop) {
    this.groupTop = groupTop;
    return this;
  }

    public void setGroupTopIsSet(boolean value) {
        if (!value) {
            this.groupTop = null;
        }
    }

    public UcMessageBody setGroupUpdate(GroupNameUpdateContent groupUpdate) {
    this.groupUpdate = groupUpdate;
    return this;
  }

    public void setGroupUpdateIsSet(boolean value) {
        if (!value) {
            this.groupUpdate = null;
        }
    }

    public UcMessageBody setGroupWatermarkNotify(GroupWatermarkNotifyContent groupWatermarkNotify) {
    this.groupWatermarkNotify = groupWatermarkNotify;
    return this;
  }

    public void setGroupWatermarkNotifyIsSet(boolean value) {
        if (!value) {
            this.groupWatermarkNotify = null;
        }
    }

    public UcMessageBody setInstantInvite(InstantIQInviteContent instantInvite) {
    this.instantInvite = instantInvite;
    return this;
  }

    public void setInstantInviteIsSet(boolean value) {
        if (!value) {
            this.instantInvite = null;
        }
    }

    public UcMessageBody setInstantReceive(InstantIQReceiveContent instantReceive) {
    this.instantReceive = instantReceive;
    return this;
  }

    public void setInstantReceiveIsSet(boolean value) {
        if (!value) {
            this.instantReceive = null;
        }
    }

    public UcMessageBody setInstantReject(InstantIQRejectContent instantReject) {
    this.instantReject = instantReject;
    return this;
  }

    public void setInstantRejectIsSet(boolean value) {
        if (!value) {
            this.instantReject = null;
        }
    }

    public UcMessageBody setLeaveConfirm(EmployeeLeaveConfirmContent leaveConfirm) {
    this.leaveConfirm = leaveConfirm;
    return this;
  }

    public void setLeaveConfirmIsSet(boolean value) {
        if (!value) {
            this.leaveConfirm = null;
        }
    }

    public UcMessageBody setLinkShare(LinkShareContent linkShare) {
    this.linkShare = linkShare;
    return this;
  }

    public void setLinkShareIsSet(boolean value) {
        if (!value) {
            this.linkShare = null;
        }
    }

    public UcMessageBody setLoginNotify(UserLoginNotifyContent loginNotify) {
    this.loginNotify = loginNotify;
    return this;
  }

    public void setLoginNotifyIsSet(boolean value) {
        if (!value) {
            this.loginNotify = null;
        }
    }

    public UcMessageBody setMedia(MediaContent media) {
    this.media = media;
    return this;
  }

    public void setMediaIsSet(boolean value) {
        if (!value) {
            this.media = null;
        }
    }

    public UcMessageBody setMeetingAlertNotify(MeetingAlertSettingNotifyContent meetingAlertNotify) {
    this.meetingAlertNotify = meetingAlertNotify;
    return this;
  }

    public void setMeetingAlertNotifyIsSet(boolean value) {
        if (!value) {
            this.meetingAlertNotify = null;
        }
    }

    public UcMessageBody setMemberRole(MemberRoleUpdateContent memberRole) {
    this.memberRole = memberRole;
    return this;
  }

    public void setMemberRoleIsSet(boolean value) {
        if (!value) {
            this.memberRole = null;
        }
    }

    public UcMessageBody setMessageDelete(MessageDeleteContent messageDelete) {
    this.messageDelete = messageDelete;
    return this;
  }

    public void setMessageDeleteIsSet(boolean value) {
        if (!value) {
            this.messageDelete = null;
        }
    }

    public UcMessageBody setMessageForward(MessageForwardContent messageForward) {
    this.messageForward = messageForward;
    return this;
  }

    public void setMessageForwardIsSet(boolean value) {
        if (!value) {
            this.messageForward = null;
        }
    }

    public UcMessageBody setMobileGuide(MobileClientGuide mobileGuide) {
    this.mobileGuide = mobileGuide;
    return this;
  }

    public void setMobileGuideIsSet(boolean value) {
        if (!value) {
            this.mobileGuide = null;
        }
    }

    public UcMessageBody setMsgFollow(FollowMessageContent msgFollow) {
    this.msgFollow = msgFollow;
    return this;
  }

    public void setMsgFollowIsSet(boolean value) {
        if (!value) {
            this.msgFollow = null;
        }
    }

    public UcMessageBody setMsgNotify(MsgNotifyContent msgNotify) {
    this.msgNotify = msgNotify;
    return this;
  }

    public void setMsgNotifyIsSet(boolean value) {
        if (!value) {
            this.msgNotify = null;
        }
    }

    public UcMessageBody setMsgPin(PinMessageContent msgPin) {
    this.msgPin = msgPin;
    return this;
  }

    public void setMsgPinIsSet(boolean value) {
        if (!value) {
            this.msgPin = null;
        }
    }

    /**
     * Stores the reference as given and returns this, like the other fluent setters. A null
     * argument leaves msgPraise absent.
     */
    public UcMessageBody setMsgPraise(PraiseMessageContent msgPraise) {
    this.msgPraise = msgPraise;
    return this;
  }
  public TripRemindContent tripRemindNotify;
  public TomatoRemindContent tomatoRemindNotify;
  public SharedMediaNotifyContent sharedMediaNotify;
  public ThreadUseGuideContent threadUseGuide;
  public ThreadEndContent threadEnd;

  /**
   * Passing false drops msgPraise to null. Passing true changes nothing: presence is the reference
   * itself, so there is no value to fill in. Every IsSet method in this class follows the same
   * rule.
   */
  public void setMsgPraiseIsSet(boolean value) {
    if (!value) {
      this.msgPraise = null;
    }
  }

  /**
   * Stores the reference as given and returns this so calls can be chained, e.g.
   * body.setMsgStar(s).setText(t) leaves both fields non-null. Passing null unsets the field, the
   * same as setMsgStarIsSet(false).
   */
  public UcMessageBody setMsgStar(StarMessageContent msgStar) {
    this.msgStar = msgStar;
    return this;
  }

  /**
   * Only a false argument has an effect. Calling this with true on an unset field leaves it null.
   */
  public void setMsgStarIsSet(boolean value) {
    if (!value) {
      this.msgStar = null;
    }
  }

  /**
   * A later call on the same field replaces the earlier reference. In
   * setOwnerTransfer(a).setOwnerTransfer(b) only b remains.
   */
  public UcMessageBody setOwnerTransfer(GroupOwnerTransferContent ownerTransfer) {
    this.ownerTransfer = ownerTransfer;
    return this;
  }

  public void setOwnerTransferIsSet(boolean value) {
    if (!value) {
      this.ownerTransfer = null;
    }
  }

  /**
   * The argument is kept by reference, so later changes made to that PCClientGuide object through
   * another reference are also seen through this body.
   */
  public UcMessageBody setPcGuide(PCClientGuide pcGuide) {
    this.pcGuide = pcGuide;
    return this;
  }

  public void setPcGuideIsSet(boolean value) {
    if (!value) {
      this.pcGuide = null;
    }
  }

  public UcMessageBody setPcStatusNotify(PCStatusNotifyContent pcStatusNotify) {
    this.pcStatusNotify = pcStatusNotify;
    return this;
  }

  public void setPcStatusNotifyIsSet(boolean value) {
    if (!value) {
      this.pcStatusNotify = null;
    }
  }

  public UcMessageBody setPhoneContactNotify(PhoneContactNotifyContent phoneContactNotify) {
    this.phoneContactNotify = phoneContactNotify;
    return this;
  }

  public void setPhoneContactNotifyIsSet(boolean value) {
    if (!value) {
      this.phoneContactNotify = null;
    }
  }

  /**
   * Null is accepted and unsets ping; no check is made on the argument.
   */
  public UcMessageBody setPing(MessagePing ping) {
    this.ping = ping;
    return this;
  }

  /**
   * Equivalent to setPing(null) when value is false; a no-op when value is true.
   */
  public void setPingIsSet(boolean value) {
    if (!value) {
      this.ping = null;
    }
  }

  public UcMessageBody setPositionUpdate(PositionUpdateContent positionUpdate) {
    this.positionUpdate = positionUpdate;
    return this;
  }

  public void setPositionUpdateIsSet(boolean value) {
    if (!value) {
      this.positionUpdate = null;
    }
  }

  /**
   * Chaining order matters only within one field: setting presence never touches ping, sleep or
   * any other field.
   */
  public UcMessageBody setPresence(MessagePresence presence) {
    this.presence = presence;
    return this;
  }

  public void setPresenceIsSet(boolean value) {
    if (!value) {
      this.presence = null;
    }
  }

  public UcMessageBody setPwdComplexUpdate(PwdComplexUpdateContent pwdComplexUpdate) {
    this.pwdComplexUpdate = pwdComplexUpdate;
    return this;
  }

  public void setPwdComplexUpdateIsSet(boolean value) {
    if (!value) {
      this.pwdComplexUpdate = null;
    }
  }

  public UcMessageBody setPwdExpire(PwdExpireContent pwdExpire) {
    this.pwdExpire = pwdExpire;
    return this;
  }

  public void setPwdExpireIsSet(boolean value) {
    if (!value) {
      this.pwdExpire = null;
    }
  }

  public UcMessageBody setPwdModify(PasswordModifyContent pwdModify) {
    this.pwdModify = pwdModify;
    return this;
  }

  public void setPwdModifyIsSet(boolean value) {
    if (!value) {
      this.pwdModify = null;
    }
  }

  public UcMessageBody setRemind(GroupRemindContent remind) {
    this.remind = remind;
    return this;
  }

  public void setRemindIsSet(boolean value) {
    if (!value) {
      this.remind = null;
    }
  }

  public UcMessageBody setRemoteAssistanceAccept(RemoteAssistanceAcceptContent remoteAssistanceAccept) {
    this.remoteAssistanceAccept = remoteAssistanceAccept;
    return this;
  }

  public void setRemoteAssistanceAcceptIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceAccept = null;
    }
  }

  public UcMessageBody setRemoteAssistanceCancel(RemoteAssistanceCancelContent remoteAssistanceCancel) {
    this.remoteAssistanceCancel = remoteAssistanceCancel;
    return this;
  }

  public void setRemoteAssistanceCancelIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceCancel = null;
    }
  }

  public UcMessageBody setRemoteAssistanceEnd(RemoteAssistanceEndContent remoteAssistanceEnd) {
    this.remoteAssistanceEnd = remoteAssistanceEnd;
    return this;
  }

  public void setRemoteAssistanceEndIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceEnd = null;
    }
  }

  public UcMessageBody setRemoteAssistanceInvite(RemoteAssistanceInviteContent remoteAssistanceInvite) {
    this.remoteAssistanceInvite = remoteAssistanceInvite;
    return this;
  }

  public void setRemoteAssistanceInviteIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceInvite = null;
    }
  }

  public UcMessageBody setRemoteAssistanceReject(RemoteAssistanceRejectContent remoteAssistanceReject) {
    this.remoteAssistanceReject = remoteAssistanceReject;
    return this;
  }

  public void setRemoteAssistanceRejectIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceReject = null;
    }
  }

  public UcMessageBody setReport(ReportContent report) {
    this.report = report;
    return this;
  }

  public void setReportIsSet(boolean value) {
    if (!value) {
      this.report = null;
    }
  }

  /**
   * Same pattern as the other setters. reserve is unset by passing null here or by calling
   * setReserveIsSet(false).
   */
  public UcMessageBody setReserve(ReservedContent reserve) {
    this.reserve = reserve;
    return this;
  }

  public void setReserveIsSet(boolean value) {
    if (!value) {
      this.reserve = null;
    }
  }

  public UcMessageBody setRevocation(RevocationContent revocation) {
    this.revocation = revocation;
    return this;
  }

  public void setRevocationIsSet(boolean value) {
    if (!value) {
      this.revocation = null;
    }
  }

  public UcMessageBody setRoomAdmin(RoomAdminContent roomAdmin) {
    this.roomAdmin = roomAdmin;
    return this;
  }

  public void setRoomAdminIsSet(boolean value) {
    if (!value) {
      this.roomAdmin = null;
    }
  }

  public UcMessageBody setRoomApply(RoomApplyContent roomApply) {
    this.roomApply = roomApply;
    return this;
  }

  public void setRoomApplyIsSet(boolean value) {
    if (!value) {
      this.roomApply = null;
    }
  }

  public UcMessageBody setRoomApproval(RoomApprovalContent roomApproval) {
    this.roomApproval = roomApproval;
    return this;
  }

  public void setRoomApprovalIsSet(boolean value) {
    if (!value) {
      this.roomApproval = null;
    }
  }

  public UcMessageBody setSessionTop(SessionTopContent sessionTop) {
    this.sessionTop = sessionTop;
    return this;
  }

  public void setSessionTopIsSet(boolean value) {
    if (!value) {
      this.sessionTop = null;
    }
  }

  public UcMessageBody setSharedMediaNotify(SharedMediaNotifyContent sharedMediaNotify) {
    this.sharedMediaNotify = sharedMediaNotify;
    return this;
  }

  public void setSharedMediaNotifyIsSet(boolean value) {
    if (!value) {
      this.sharedMediaNotify = null;
    }
  }

  public UcMessageBody setSleep(SleepSet sleep) {
    this.sleep = sleep;
    return this;
  }

  public void setSleepIsSet(boolean value) {
    if (!value) {
      this.sleep = null;
    }
  }

  public UcMessageBody setSummaryCreate(SummaryCreateContent summaryCreate) {
    this.summaryCreate = summaryCreate;
    return this;
  }

  public void setSummaryCreateIsSet(boolean value) {
    if (!value) {
      this.summaryCreate = null;
    }
  }

  public UcMessageBody setTagDel(TagDelContent tagDel) {
    this.tagDel = tagDel;
    return this;
  }

  public void setTagDelIsSet(boolean value) {
    if (!value) {
      this.tagDel = null;
    }
  }

  public UcMessageBody setTeamCreate(TeamCreateContent teamCreate) {
    this.teamCreate = teamCreate;
    return this;
  }

  public void setTeamCreateIsSet(boolean value) {
    if (!value) {
      this.teamCreate = null;
    }
  }

  public UcMessageBody setTeamMemChange(TeamMemChangeContent teamMemChange) {
    this.teamMemChange = teamMemChange;
    return this;
  }

  public void setTeamMemChangeIsSet(boolean value) {
    if (!value) {
      this.teamMemChange = null;
    }
  }

  public UcMessageBody setTeamMemSetting(TeamMemSettingContent teamMemSetting) {
    this.teamMemSetting = teamMemSetting;
    return this;
  }

  public void setTeamMemSettingIsSet(boolean value) {
    if (!value) {
      this.teamMemSetting = null;
    }
  }

  public UcMessageBody setTeamUpdate(TeamUpdateContent teamUpdate) {
    this.teamUpdate = teamUpdate;
    return this;
  }

  public void setTeamUpdateIsSet(boolean value) {
    if (!value) {
      this.teamUpdate = null;
    }
  }

  /**
   * Setting text does not reset any other content field. To send a body with only text, the other
   * fields must be left null or cleared first.
   */
  public UcMessageBody setText(TextContent text) {
    this.text = text;
    return this;
  }

  /**
   * Clearing text leaves the rest of the body as it was. Clearing every field leaves a body where
   * all references are null.
   */
  public void setTextIsSet(boolean value) {
    if (!value) {
      this.text = null;
    }
  }

  public UcMessageBody setThreadEnd(ThreadEndContent threadEnd) {
    this.threadEnd = threadEnd;
    return this;
  }

  public void setThreadEndIsSet(boolean value) {
    if (!value) {
      this.threadEnd = null;
    }
  }

  public UcMessageBody setThreadUseGuide(ThreadUseGuideContent threadUseGuide) {
    this.threadUseGuide = threadUseGuide;
    return this;
  }

  public void setThreadUseGuideIsSet(boolean value) {
    if (!value) {
      this.threadUseGuide = null;
    }
  }

  public UcMessageBody setTodo(TodoContent todo) {
    this.todo = todo;
    return this;
  }

  public void setTodoIsSet(boolean value) {
    if (!value) {
      this.todo = null;
    }
  }

  public UcMessageBody setTomatoRemindNotify(TomatoRemindContent tomatoRemindNotify) {
    this.tomatoRemindNotify = tomatoRemindNotify;
    return this;
  }

  public void setTomatoRemindNotifyIsSet(boolean value) {
    if (!value) {
      this.tomatoRemindNotify = null;
    }
  }

  public UcMessageBody setTransInvite(FileTransmissionInviteContent transInvite) {
    this.transInvite = transInvite;
    return this;
  }

  public void setTransInviteIsSet(boolean value) {
    if (!value) {
      this.transInvite = null;
    }
  }

  public UcMessageBody setTransReceive(FileTransmissionReceiveContent transReceive) {
    this.transReceive = transReceive;
    return this;
  }

  public void setTransReceiveIsSet(boolean value) {
    if (!value) {
      this.transReceive = null;
    }
  }

  public UcMessageBody setTransReject(FileTransmissionRejectContent transReject) {
    this.transReject = transReject;
    return this;
  }

  public void setTransRejectIsSet(boolean value) {
    if (!value) {
      this.transReject = null;
    }
  }

  public UcMessageBody setTransStop(FileTransmissionStopContent transStop) {
    this.transStop = transStop;
    return this;
  }

  public void setTransStopIsSet(boolean value) {
    if (!value) {
      this.transStop = null;
    }
  }

  public UcMessageBody setTripRemindNotify(TripRemindContent tripRemindNotify) {
    this.tripRemindNotify = tripRemindNotify;
    return this;
  }

  public void setTripRemindNotifyIsSet(boolean value) {
    if (!value) {
      this.tripRemindNotify = null;
    }
  }

  public UcMessageBody setWakeupConfirm(WakeupResult wakeupConfirm) {
    this.wakeupConfirm = wakeupConfirm;
    return this;
  }

  public void setWakeupConfirmIsSet(boolean value) {
    if (!value) {
      this.wakeupConfirm = null;
    }
  }

  /**
   * Stores wbContent as given, null included, and returns this for chaining.
   */
  public UcMessageBody setWbContent(WBMessageContent wbContent) {
    this.wbContent = wbContent;
    return this;
  }

  public void setWbContentIsSet(boolean value) {
    if (!value) {
      this.wbContent = null;
    }
  }

  public UcMessageBody setWelcome(SystemWelcomeContent welcome) {
    this.welcome = welcome;
    return this;
  }

  public void setWelcomeIsSet(boolean value) {
    if (!value) {
      this.welcome = null;
    }
  }

  /**
   * Stores wikiContent as given, null included, and returns this for chaining.
   */
  public UcMessageBody setWikiContent(WikiContent wikiContent) {
    this.wikiContent = wikiContent;
    return this;
  }

  public void setWikiContentIsSet(boolean value) {
    if (!value) {
      this.wikiContent = null;
    }
  }

    /**
     * Builds "UcMessageBody(" + name:value pairs + ")" for the set slots, in the fixed order of
     * the blocks below. For example, with only text and media set, the result is
     * "UcMessageBody(text:<text.toString()>, media:<media.toString()>)". With nothing set, the
     * result is "UcMessageBody()".
     */
    @Override
    public String toString() {
        // The prefix is written before any slot is checked, so even an empty body yields the class
        // name followed by the parentheses.
        StringBuilder sb = new StringBuilder("UcMessageBody(");
        // Tracks whether a pair has been written yet, so ", " goes only between pairs and never
        // after "(" or before ")".
        boolean first = true;
        // This block omits the separator check because first is always true when it runs. If a
        // block is moved in front of it, that block needs no separator check, and this one then
        // needs one.
        if (isSetPresence()) {
            sb.append("presence:");
            // A set slot that holds null is printed as "name:null" rather than being skipped.
            if (this.presence == null) {
                sb.append("null");
            } else {
                // Appending a payload calls its own toString. Its full contents appear in the
                // result, so the string's size grows with the payload, for example with the length
                // of a text or document body.
                sb.append(this.presence);
            }
            // Every block that may be followed by another must clear first. Otherwise the next set
            // slot would be written without its ", ".
            first = false;
        }
        if (isSetPing()) {
            // Each later block writes the separator before its name only when something was
            // already written. If only ping and ackRead are set, the output is
            // "UcMessageBody(ping:..., ackRead:...)" with exactly one ", ".
            if (!first) sb.append(", ");
            sb.append("ping:");
            if (this.ping == null) {
                sb.append("null");
            } else {
                sb.append(this.ping);
            }
            first = false;
        }
        if (isSetAckSent()) {
            if (!first) sb.append(", ");
            sb.append("ackSent:");
            if (this.ackSent == null) {
                sb.append("null");
            } else {
                sb.append(this.ackSent);
            }
            first = false;
        }
        if (isSetAckReceived()) {
            if (!first) sb.append(", ");
            sb.append("ackReceived:");
            if (this.ackReceived == null) {
                sb.append("null");
            } else {
                sb.append(this.ackReceived);
            }
            first = false;
        }
        if (isSetAckRead()) {
            if (!first) sb.append(", ");
            sb.append("ackRead:");
            if (this.ackRead == null) {
                sb.append("null");
            } else {
                sb.append(this.ackRead);
            }
            first = false;
        }
        if (isSetSleep()) {
            if (!first) sb.append(", ");
            sb.append("sleep:");
            if (this.sleep == null) {
                sb.append("null");
            } else {
                sb.append(this.sleep);
            }
            first = false;
        }
        if (isSetWakeupConfirm()) {
            if (!first) sb.append(", ");
            sb.append("wakeupConfirm:");
            if (this.wakeupConfirm == null) {
                sb.append("null");
            } else {
                sb.append(this.wakeupConfirm);
            }
            first = false;
        }
        if (isSetAckPlay()) {
            if (!first) sb.append(", ");
            sb.append("ackPlay:");
            if (this.ackPlay == null) {
                sb.append("null");
            } else {
                sb.append(this.ackPlay);
            }
            first = false;
        }
        if (isSetBatchAckRead()) {
            if (!first) sb.append(", ");
            sb.append("batchAckRead:");
            if (this.batchAckRead == null) {
                sb.append("null");
            } else {
                sb.append(this.batchAckRead);
            }
            first = false;
        }
        if (isSetConvAckRead()) {
            if (!first) sb.append(", ");
            sb.append("convAckRead:");
            if (this.convAckRead == null) {
                sb.append("null");
            } else {
                sb.append(this.convAckRead);
            }
            first = false;
        }
        // Output order follows the block order, not assignment order. Two bodies with the same set
        // slots and equal payload strings therefore print identically.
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
        if (isSetGroupAdd()) {
            if (!first) sb.append(", ");
            sb.append("groupAdd:");
            if (this.groupAdd == null) {
                sb.append("null");
            } else {
                sb.append(this.groupAdd);
            }
            first = false;
        }
        if (isSetGroupDel()) {
            if (!first) sb.append(", ");
            sb.append("groupDel:");
            if (this.groupDel == null) {
                sb.append("null");
            } else {
                sb.append(this.groupDel);
            }
            first = false;
        }
        if (isSetGroupUpdate()) {
            if (!first) sb.append(", ");
            sb.append("groupUpdate:");
            if (this.groupUpdate == null) {
                sb.append("null");
            } else {
                sb.append(this.groupUpdate);
            }
            first = false;
        }
        if (isSetGroupCreate()) {
            if (!first) sb.append(", ");
            sb.append("groupCreate:");
            if (this.groupCreate == null) {
                sb.append("null");
            } else {
                sb.append(this.groupCreate);
            }
            first = false;
        }
        if (isSetGroupTop()) {
            if (!first) sb.append(", ");
            sb.append("groupTop:");
            if (this.groupTop == null) {
                sb.append("null");
            } else {
                sb.append(this.groupTop);
            }
            first = false;
        }
        if (isSetSummaryCreate()) {
            if (!first) sb.append(", ");
            sb.append("summaryCreate:");
            if (this.summaryCreate == null) {
                sb.append("null");
            } else {
                sb.append(this.summaryCreate);
            }
            first = false;
        }
        if (isSetDocSend()) {
            if (!first) sb.append(", ");
            sb.append("docSend:");
            if (this.docSend == null) {
                sb.append("null");
            } else {
                sb.append(this.docSend);
            }
            first = false;
        }
        if (isSetAlertRule()) {
            if (!first) sb.append(", ");
            sb.append("alertRule:");
            if (this.alertRule == null) {
                sb.append("null");
            } else {
                sb.append(this.alertRule);
            }
            first = false;
        }
        if (isSetGroupClose()) {
            if (!first) sb.append(", ");
            sb.append("groupClose:");
            if (this.groupClose == null) {
                sb.append("null");
            } else {
                sb.append(this.groupClose);
            }
            first = false;
        }
        if (isSetMsgNotify()) {
            if (!first) sb.append(", ");
            sb.append("msgNotify:");
            if (this.msgNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.msgNotify);
            }
            first = false;
        }
        if (isSetGroupKick()) {
            if (!first) sb.append(", ");
            sb.append("groupKick:");
            if (this.groupKick == null) {
                sb.append("null");
            } else {
                sb.append(this.groupKick);
            }
            first = false;
        }
        if (isSetCodeCreate()) {
            if (!first) sb.append(", ");
            sb.append("codeCreate:");
            if (this.codeCreate == null) {
                sb.append("null");
            } else {
                sb.append(this.codeCreate);
            }
            first = false;
        }
        if (isSetCodeDel()) {
            if (!first) sb.append(", ");
            sb.append("codeDel:");
            if (this.codeDel == null) {
                sb.append("null");
            } else {
                sb.append(this.codeDel);
            }
            first = false;
        }
        if (isSetDocDel()) {
            if (!first) sb.append(", ");
            sb.append("docDel:");
            if (this.docDel == null) {
                sb.append("null");
            } else {
                sb.append(this.docDel);
            }
            first = false;
        }
        if (isSetCommentCreate()) {
            if (!first) sb.append(", ");
            sb.append("commentCreate:");
            if (this.commentCreate == null) {
                sb.append("null");
            } else {
                sb.append(this.commentCreate);
            }
            first = false;
        }
        if (isSetCommentDel()) {
            if (!first) sb.append(", ");
            sb.append("commentDel:");
            if (this.commentDel == null) {
                sb.append("null");
            } else {
                sb.append(this.commentDel);
            }
            first = false;
        }
        if (isSetGroupAvatarUpdate()) {
            if (!first) sb.append(", ");
            sb.append("groupAvatarUpdate:");
            if (this.groupAvatarUpdate == null) {
                sb.append("null");
            } else {
                sb.append(this.groupAvatarUpdate);
            }
            first = false;
        }
        if (isSetGroupState()) {
            if (!first) sb.append(", ");
            sb.append("groupState:");
            if (this.groupState == null) {
                sb.append("null");
            } else {
                sb.append(this.groupState);
            }
            first = false;
        }
        if (isSetCloudFile()) {
            if (!first) sb.append(", ");
            sb.append("cloudFile:");
            if (this.cloudFile == null) {
                sb.append("null");
            } else {
                sb.append(this.cloudFile);
            }
            first = false;
        }
        if (isSetMemberRole()) {
            if (!first) sb.append(", ");
            sb.append("memberRole:");
            if (this.memberRole == null) {
                sb.append("null");
            } else {
                sb.append(this.memberRole);
            }
            first = false;
        }
        if (isSetReport()) {
            if (!first) sb.append(", ");
            sb.append("report:");
            if (this.report == null) {
                sb.append("null");
            } else {
                sb.append(this.report);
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
        if (isSetGroupScope()) {
            if (!first) sb.append(", ");
            sb.append("groupScope:");
            if (this.groupScope == null) {
                sb.append("null");
            } else {
                sb.append(this.groupScope);
            }
            first = false;
        }
        if (isSetOwnerTransfer()) {
            if (!first) sb.append(", ");
            sb.append("ownerTransfer:");
            if (this.ownerTransfer == null) {
                sb.append("null");
            } else {
                sb.append(this.ownerTransfer);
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
        if (isSetCustomContent()) {
            if (!first) sb.append(", ");
            sb.append("customContent:");
            if (this.customContent == null) {
                sb.append("null");
            } else {
                sb.append(this.customContent);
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
        if (isSetMessageDelete()) {
            if (!first) sb.append(", ");
            sb.append("messageDelete:");
            if (this.messageDelete == null) {
                sb.append("null");
            } else {
                sb.append(this.messageDelete);
            }
            first = false;
        }
        if (isSetRoomApply()) {
            if (!first) sb.append(", ");
            sb.append("roomApply:");
            if (this.roomApply == null) {
                sb.append("null");
            } else {
                sb.append(this.roomApply);
            }
            first = false;
        }
        if (isSetRoomAdmin()) {
            if (!first) sb.append(", ");
            sb.append("roomAdmin:");
            if (this.roomAdmin == null) {
                sb.append("null");
            } else {
                sb.append(this.roomAdmin);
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
        if (isSetTeamCreate()) {
            if (!first) sb.append(", ");
            sb.append("teamCreate:");
            if (this.teamCreate == null) {
                sb.append("null");
            } else {
                sb.append(this.teamCreate);
            }
            first = false;
        }
        if (isSetTeamUpdate()) {
            if (!first) sb.append(", ");
            sb.append("teamUpdate:");
            if (this.teamUpdate == null) {
                sb.append("null");
            } else {
                sb.append(this.teamUpdate);
            }
            first = false;
        }
        if (isSetTeamMemChange()) {
            if (!first) sb.append(", ");
            sb.append("teamMemChange:");
            if (this.teamMemChange == null) {
                sb.append("null");
            } else {
                sb.append(this.teamMemChange);
            }
            first = false;
        }
        if (isSetTeamMemSetting()) {
            if (!first) sb.append(", ");
            sb.append("teamMemSetting:");
            if (this.teamMemSetting == null) {
                sb.append("null");
            } else {
                sb.append(this.teamMemSetting);
            }
            first = false;
        }
        if (isSetReserve()) {
            if (!first) sb.append(", ");
            sb.append("reserve:");
            if (this.reserve == null) {
                sb.append("null");
            } else {
                sb.append(this.reserve);
            }
            first = false;
        }
        if (isSetComposing()) {
            if (!first) sb.append(", ");
            sb.append("composing:");
            if (this.composing == null) {
                sb.append("null");
            } else {
                sb.append(this.composing);
            }
            first = false;
        }
        if (isSetWelcome()) {
            if (!first) sb.append(", ");
            sb.append("welcome:");
            if (this.welcome == null) {
                sb.append("null");
            } else {
                sb.append(this.welcome);
            }
            first = false;
        }
        if (isSetClientUpdate()) {
            if (!first) sb.append(", ");
            sb.append("clientUpdate:");
            if (this.clientUpdate == null) {
                sb.append("null");
            } else {
                sb.append(this.clientUpdate);
            }
            first = false;
        }
        if (isSetCompleteInfo()) {
            if (!first) sb.append(", ");
            sb.append("completeInfo:");
            if (this.completeInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.completeInfo);
            }
            first = false;
        }
        if (isSetPwdComplexUpdate()) {
            if (!first) sb.append(", ");
            sb.append("pwdComplexUpdate:");
            if (this.pwdComplexUpdate == null) {
                sb.append("null");
            } else {
                sb.append(this.pwdComplexUpdate);
            }
            first = false;
        }
        if (isSetPwdExpire()) {
            if (!first) sb.append(", ");
            sb.append("pwdExpire:");
            if (this.pwdExpire == null) {
                sb.append("null");
            } else {
                sb.append(this.pwdExpire);
            }
            first = false;
        }
        if (isSetPcGuide()) {
            if (!first) sb.append(", ");
            sb.append("pcGuide:");
            if (this.pcGuide == null) {
                sb.append("null");
            } else {
                sb.append(this.pcGuide);
            }
            first = false;
        }
        if (isSetMobileGuide()) {
            if (!first) sb.append(", ");
            sb.append("mobileGuide:");
            if (this.mobileGuide == null) {
                sb.append("null");
            } else {
                sb.append(this.mobileGuide);
            }
            first = false;
        }
        if (isSetPwdModify()) {
            if (!first) sb.append(", ");
            sb.append("pwdModify:");
            if (this.pwdModify == null) {
                sb.append("null");
            } else {
                sb.append(this.pwdModify);
            }
            first = false;
        }
        if (isSetTagDel()) {
            if (!first) sb.append(", ");
            sb.append("tagDel:");
            if (this.tagDel == null) {
                sb.append("null");
            } else {
                sb.append(this.tagDel);
            }
            first = false;
        }
        if (isSetRemind()) {
            if (!first) sb.append(", ");
            sb.append("remind:");
            if (this.remind == null) {
                sb.append("null");
            } else {
                sb.append(this.remind);
            }
            first = false;
        }
        if (isSetDeptUpdate()) {
            if (!first) sb.append(", ");
            sb.append("deptUpdate:");
            if (this.deptUpdate == null) {
                sb.append("null");
            } else {
                sb.append(this.deptUpdate);
            }
            first = false;
        }
        if (isSetDeptTransfer()) {
            if (!first) sb.append(", ");
            sb.append("deptTransfer:");
            if (this.deptTransfer == null) {
                sb.append("null");
            } else {
                sb.append(this.deptTransfer);
            }
            first = false;
        }
        if (isSetPositionUpdate()) {
            if (!first) sb.append(", ");
            sb.append("positionUpdate:");
            if (this.positionUpdate == null) {
                sb.append("null");
            } else {
                sb.append(this.positionUpdate);
            }
            first = false;
        }
        if (isSetEmployeeEntry()) {
            if (!first) sb.append(", ");
            sb.append("employeeEntry:");
            if (this.employeeEntry == null) {
                sb.append("null");
            } else {
                sb.append(this.employeeEntry);
            }
            first = false;
        }
        if (isSetEmployeeLeave()) {
            if (!first) sb.append(", ");
            sb.append("employeeLeave:");
            if (this.employeeLeave == null) {
                sb.append("null");
            } else {
                sb.append(this.employeeLeave);
            }
            first = false;
        }
        if (isSetEmployeeRights()) {
            if (!first) sb.append(", ");
            sb.append("employeeRights:");
            if (this.employeeRights == null) {
                sb.append("null");
            } else {
                sb.append(this.employeeRights);
            }
            first = false;
        }
        if (isSetDeprtParentChange()) {
            if (!first) sb.append(", ");
            sb.append("deprtParentChange:");
            if (this.deprtParentChange == null) {
                sb.append("null");
            } else {
                sb.append(this.deprtParentChange);
            }
            first = false;
        }
        if (isSetCompanyJoin()) {
            if (!first) sb.append(", ");
            sb.append("companyJoin:");
            if (this.companyJoin == null) {
                sb.append("null");
            } else {
                sb.append(this.companyJoin);
            }
            first = false;
        }
        if (isSetDeptDelete()) {
            if (!first) sb.append(", ");
            sb.append("deptDelete:");
            if (this.deptDelete == null) {
                sb.append("null");
            } else {
                sb.append(this.deptDelete);
            }
            first = false;
        }
        if (isSetEntryConfirm()) {
            if (!first) sb.append(", ");
            sb.append("entryConfirm:");
            if (this.entryConfirm == null) {
                sb.append("null");
            } else {
                sb.append(this.entryConfirm);
            }
            first = false;
        }
        if (isSetLeaveConfirm()) {
            if (!first) sb.append(", ");
            sb.append("leaveConfirm:");
            if (this.leaveConfirm == null) {
                sb.append("null");
            } else {
                sb.append(this.leaveConfirm);
            }
            first = false;
        }
        if (isSetDeptConfirm()) {
            if (!first) sb.append(", ");
            sb.append("deptConfirm:");
            if (this.deptConfirm == null) {
                sb.append("null");
            } else {
                sb.append(this.deptConfirm);
            }
            first = false;
        }
        if (isSetInstantInvite()) {
            if (!first) sb.append(", ");
            sb.append("instantInvite:");
            if (this.instantInvite == null) {
                sb.append("null");
            } else {
                sb.append(this.instantInvite);
            }
            first = false;
        }
        if (isSetConfInvite()) {
            if (!first) sb.append(", ");
            sb.append("confInvite:");
            if (this.confInvite == null) {
                sb.append("null");
            } else {
                sb.append(this.confInvite);
            }
            first = false;
        }
        if (isSetConfReceive()) {
            if (!first) sb.append(", ");
            sb.append("confReceive:");
            if (this.confReceive == null) {
                sb.append("null");
            } else {
                sb.append(this.confReceive);
            }
            first = false;
        }
        if (isSetConfReject()) {
            if (!first) sb.append(", ");
            sb.append("confReject:");
            if (this.confReject == null) {
                sb.append("null");
            } else {
                sb.append(this.confReject);
            }
            first = false;
        }
        if (isSetConfCancel()) {
            if (!first) sb.append(", ");
            sb.append("confCancel:");
            if (this.confCancel == null) {
                sb.append("null");
            } else {
                sb.append(this.confCancel);
            }
            first = false;
        }
        if (isSetConfAlert()) {
            if (!first) sb.append(", ");
            sb.append("confAlert:");
            if (this.confAlert == null) {
                sb.append("null");
            } else {
                sb.append(this.confAlert);
            }
            first = false;
        }
        if (isSetInstantReceive()) {
            if (!first) sb.append(", ");
            sb.append("instantReceive:");
            if (this.instantReceive == null) {
                sb.append("null");
            } else {
                sb.append(this.instantReceive);
            }
            first = false;
        }
        if (isSetInstantReject()) {
            if (!first) sb.append(", ");
            sb.append("instantReject:");
            if (this.instantReject == null) {
                sb.append("null");
            } else {
                sb.append(this.instantReject);
            }
            first = false;
        }
        if (isSetConfChat()) {
            if (!first) sb.append(", ");
            sb.append("confChat:");
            if (this.confChat == null) {
                sb.append("null");
            } else {
                sb.append(this.confChat);
            }
            first = false;
        }
        if (isSetConfSummary()) {
            if (!first) sb.append(", ");
            sb.append("confSummary:");
            if (this.confSummary == null) {
                sb.append("null");
            } else {
                sb.append(this.confSummary);
            }
            first = false;
        }
        if (isSetCallState()) {
            if (!first) sb.append(", ");
            sb.append("callState:");
            if (this.callState == null) {
                sb.append("null");
            } else {
                sb.append(this.callState);
            }
            first = false;
        }
        if (isSetConfUpload()) {
            if (!first) sb.append(", ");
            sb.append("confUpload:");
            if (this.confUpload == null) {
                sb.append("null");
            } else {
                sb.append(this.confUpload);
            }
            first = false;
        }
        if (isSetConfDocDel()) {
            if (!first) sb.append(", ");
            sb.append("confDocDel:");
            if (this.confDocDel == null) {
                sb.append("null");
            } else {
                sb.append(this.confDocDel);
            }
            first = false;
        }
        if (isSetCardUpdate()) {
            if (!first) sb.append(", ");
            sb.append("cardUpdate:");
            if (this.cardUpdate == null) {
                sb.append("null");
            } else {
                sb.append(this.cardUpdate);
            }
            first = false;
        }
        if (isSetContacterAdd()) {
            if (!first) sb.append(", ");
            sb.append("contacterAdd:");
            if (this.contacterAdd == null) {
                sb.append("null");
            } else {
                sb.append(this.contacterAdd);
            }
            first = false;
        }
        if (isSetContacterDel()) {
            if (!first) sb.append(", ");
            sb.append("contacterDel:");
            if (this.contacterDel == null) {
                sb.append("null");
            } else {
                sb.append(this.contacterDel);
            }
            first = false;
        }
        if (isSetAttentionCreate()) {
            if (!first) sb.append(", ");
            sb.append("attentionCreate:");
            if (this.attentionCreate == null) {
                sb.append("null");
            } else {
                sb.append(this.attentionCreate);
            }
            first = false;
        }
        if (isSetAttentionCancel()) {
            if (!first) sb.append(", ");
            sb.append("attentionCancel:");
            if (this.attentionCancel == null) {
                sb.append("null");
            } else {
                sb.append(this.attentionCancel);
            }
            first = false;
        }
        if (isSetTransInvite()) {
            if (!first) sb.append(", ");
            sb.append("transInvite:");
            if (this.transInvite == null) {
                sb.append("null");
            } else {
                sb.append(this.transInvite);
            }
            first = false;
        }
        if (isSetTransReceive()) {
            if (!first) sb.append(", ");
            sb.append("transReceive:");
            if (this.transReceive == null) {
                sb.append("null");
            } else {
                sb.append(this.transReceive);
            }
            first = false;
        }
        if (isSetTransReject()) {
            if (!first) sb.append(", ");
            sb.append("transReject:");
            if (this.transReject == null) {
                sb.append("null");
            } else {
                sb.append(this.transReject);
            }
            first = false;
        }
        if (isSetTransStop()) {
            if (!first) sb.append(", ");
            sb.append("transStop:");
            if (this.transStop == null) {
                sb.append("null");
            } else {
                sb.append(this.transStop);
            }
            first = false;
        }
        if (isSetAudioInvite()) {
            if (!first) sb.append(", ");
            sb.append("audioInvite:");
            if (this.audioInvite == null) {
                sb.append("null");
            } else {
                sb.append(this.audioInvite);
            }
            first = false;
        }
        if (isSetAudioReceive()) {
            if (!first) sb.append(", ");
            sb.append("audioReceive:");
            if (this.audioReceive == null) {
                sb.append("null");
            } else {
                sb.append(this.audioReceive);
            }
            first = false;
        }
        if (isSetAudioReject()) {
            if (!first) sb.append(", ");
            sb.append("audioReject:");
            if (this.audioReject == null) {
                sb.append("null");
            } else {
                sb.append(this.audioReject);
            }
            first = false;
        }
        if (isSetAudioStop()) {
            if (!first) sb.append(", ");
            sb.append("audioStop:");
            if (this.audioStop == null) {
                sb.append("null");
            } else {
                sb.append(this.audioStop);
            }
            first = false;
        }
        if (isSetCallRecent()) {
            if (!first) sb.append(", ");
            sb.append("callRecent:");
            if (this.callRecent == null) {
                sb.append("null");
            } else {
                sb.append(this.callRecent);
            }
            first = false;
        }
        if (isSetCallBlock()) {
            if (!first) sb.append(", ");
            sb.append("callBlock:");
            if (this.callBlock == null) {
                sb.append("null");
            } else {
                sb.append(this.callBlock);
            }
            first = false;
        }
        if (isSetCallReject()) {
            if (!first) sb.append(", ");
            sb.append("callReject:");
            if (this.callReject == null) {
                sb.append("null");
            } else {
                sb.append(this.callReject);
            }
            first = false;
        }
        if (isSetCallCancel()) {
            if (!first) sb.append(", ");
            sb.append("callCancel:");
            if (this.callCancel == null) {
                sb.append("null");
            } else {
                sb.append(this.callCancel);
            }
            first = false;
        }
        if (isSetConfShare()) {
            if (!first) sb.append(", ");
            sb.append("confShare:");
            if (this.confShare == null) {
                sb.append("null");
            } else {
                sb.append(this.confShare);
            }
            first = false;
        }
        if (isSetWbContent()) {
            if (!first) sb.append(", ");
            sb.append("wbContent:");
            if (this.wbContent == null) {
                sb.append("null");
            } else {
                sb.append(this.wbContent);
            }
            first = false;
        }
        if (isSetRemoteAssistanceInvite()) {
            if (!first) sb.append(", ");
            sb.append("remoteAssistanceInvite:");
            if (this.remoteAssistanceInvite == null) {
                sb.append("null");
            } else {
                sb.append(this.remoteAssistanceInvite);
            }
            first = false;
        }
        if (isSetRemoteAssistanceAccept()) {
            if (!first) sb.append(", ");
            sb.append("remoteAssistanceAccept:");
            if (this.remoteAssistanceAccept == null) {
                sb.append("null");
            } else {
                sb.append(this.remoteAssistanceAccept);
            }
            first = false;
        }
        if (isSetRemoteAssistanceReject()) {
            if (!first) sb.append(", ");
            sb.append("remoteAssistanceReject:");
            if (this.remoteAssistanceReject == null) {
                sb.append("null");
            } else {
                sb.append(this.remoteAssistanceReject);
            }
            first = false;
        }
        if (isSetRemoteAssistanceEnd()) {
            if (!first) sb.append(", ");
            sb.append("remoteAssistanceEnd:");
            if (this.remoteAssistanceEnd == null) {
                sb.append("null");
            } else {
                sb.append(this.remoteAssistanceEnd);
            }
            first = false;
        }
        if (isSetRemoteAssistanceCancel()) {
            if (!first) sb.append(", ");
            sb.append("remoteAssistanceCancel:");
            if (this.remoteAssistanceCancel == null) {
                sb.append("null");
            } else {
                sb.append(this.remoteAssistanceCancel);
            }
            first = false;
        }
        if (isSetWikiContent()) {
            if (!first) sb.append(", ");
            sb.append("wikiContent:");
            if (this.wikiContent == null) {
                sb.append("null");
            } else {
                sb.append(this.wikiContent);
            }
            first = false;
        }
        if (isSetTodo()) {
            if (!first) sb.append(", ");
            sb.append("todo:");
            if (this.todo == null) {
                sb.append("null");
            } else {
                sb.append(this.todo);
            }
            first = false;
        }
        if (isSetSessionTop()) {
            if (!first) sb.append(", ");
            sb.append("sessionTop:");
            if (this.sessionTop == null) {
                sb.append("null");
            } else {
                sb.append(this.sessionTop);
            }
            first = false;
        }
        if (isSetAtMessageReaded()) {
            if (!first) sb.append(", ");
            sb.append("atMessageReaded:");
            if (this.atMessageReaded == null) {
                sb.append("null");
            } else {
                sb.append(this.atMessageReaded);
            }
            first = false;
        }
        // The same pattern continues for the notify, thread and api slots: an isSet check, a
        // separator when first is false, then name and value, and finally clearing first.
        if (isSetLoginNotify()) {
            if (!first) sb.append(", ");
            sb.append("loginNotify:");
            if (this.loginNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.loginNotify);
            }
            first = false;
        }
        if (isSetGroupScopeNotify()) {
            if (!first) sb.append(", ");
            sb.append("groupScopeNotify:");
            if (this.groupScopeNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.groupScopeNotify);
            }
            first = false;
        }
        if (isSetContactsRelationNotify()) {
            if (!first) sb.append(", ");
            sb.append("contactsRelationNotify:");
            if (this.contactsRelationNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.contactsRelationNotify);
            }
            first = false;
        }
        if (isSetMeetingAlertNotify()) {
            if (!first) sb.append(", ");
            sb.append("meetingAlertNotify:");
            if (this.meetingAlertNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.meetingAlertNotify);
            }
            first = false;
        }
        if (isSetTripRemindNotify()) {
            if (!first) sb.append(", ");
            sb.append("tripRemindNotify:");
            if (this.tripRemindNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.tripRemindNotify);
            }
            first = false;
        }
        if (isSetGroupTagInfoUpdateNotify()) {
            if (!first) sb.append(", ");
            sb.append("groupTagInfoUpdateNotify:");
            if (this.groupTagInfoUpdateNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.groupTagInfoUpdateNotify);
            }
            first = false;
        }
        if (isSetBroadcastInfoNotify()) {
            if (!first) sb.append(", ");
            sb.append("broadcastInfoNotify:");
            if (this.broadcastInfoNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.broadcastInfoNotify);
            }
            first = false;
        }
        if (isSetTomatoRemindNotify()) {
            if (!first) sb.append(", ");
            sb.append("tomatoRemindNotify:");
            if (this.tomatoRemindNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.tomatoRemindNotify);
            }
            first = false;
        }
        if (isSetGroupPropertiesNotify()) {
            if (!first) sb.append(", ");
            sb.append("groupPropertiesNotify:");
            if (this.groupPropertiesNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.groupPropertiesNotify);
            }
            first = false;
        }
        if (isSetDnPushNotify()) {
            if (!first) sb.append(", ");
            sb.append("dnPushNotify:");
            if (this.dnPushNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.dnPushNotify);
            }
            first = false;
        }
        if (isSetPcStatusNotify()) {
            if (!first) sb.append(", ");
            sb.append("pcStatusNotify:");
            if (this.pcStatusNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.pcStatusNotify);
            }
            first = false;
        }
        if (isSetPhoneContactNotify()) {
            if (!first) sb.append(", ");
            sb.append("phoneContactNotify:");
            if (this.phoneContactNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.phoneContactNotify);
            }
            first = false;
        }
        if (isSetGroupWatermarkNotify()) {
            if (!first) sb.append(", ");
            sb.append("groupWatermarkNotify:");
            if (this.groupWatermarkNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.groupWatermarkNotify);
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
        // The label printed for each slot is the literal in its block. Renaming a field without
        // updating this string leaves the old name in the output.
        if (isSetMsgPin()) {
            if (!first) sb.append(", ");
            sb.append("msgPin:");
            if (this.msgPin == null) {
                sb.append("null");
            } else {
                sb.append(this.msgPin);
            }
            first = false;
        }
        if (isSetMsgStar()) {
            if (!first) sb.append(", ");
            sb.append("msgStar:");
            if (this.msgStar == null) {
                sb.append("null");
            } else {
                sb.append(this.msgStar);
            }
            first = false;
        }
        if (isSetMsgPraise()) {
            if (!first) sb.append(", ");
            sb.append("msgPraise:");
            if (this.msgPraise == null) {
                sb.append("null");
            } else {
                sb.append(this.msgPraise);
            }
            first = false;
        }
        if (isSetMsgFollow()) {
            if (!first) sb.append(", ");
            sb.append("msgFollow:");
            if (this.msgFollow == null) {
                sb.append("null");
            } else {
                sb.append(this.msgFollow);
            }
            first = false;
        }
        if (isSetAllThreadRead()) {
            if (!first) sb.append(", ");
            sb.append("allThreadRead:");
            if (this.allThreadRead == null) {
                sb.append("null");
            } else {
                sb.append(this.allThreadRead);
            }
            first = false;
        }
        if (isSetThreadUseGuide()) {
            if (!first) sb.append(", ");
            sb.append("threadUseGuide:");
            if (this.threadUseGuide == null) {
                sb.append("null");
            } else {
                sb.append(this.threadUseGuide);
            }
            first = false;
        }
        if (isSetAutoUploadLog()) {
            if (!first) sb.append(", ");
            sb.append("autoUploadLog:");
            if (this.autoUploadLog == null) {
                sb.append("null");
            } else {
                sb.append(this.autoUploadLog);
            }
            first = false;
        }
        if (isSetThreadEnd()) {
            if (!first) sb.append(", ");
            sb.append("threadEnd:");
            if (this.threadEnd == null) {
                sb.append("null");
            } else {
                sb.append(this.threadEnd);
            }
            first = false;
        }
        if (isSetApiText()) {
            if (!first) sb.append(", ");
            sb.append("apiText:");
            if (this.apiText == null) {
                sb.append("null");
            } else {
                sb.append(this.apiText);
            }
            first = false;
        }
        if (isSetApiImage()) {
            if (!first) sb.append(", ");
            sb.append("apiImage:");
            if (this.apiImage == null) {
                sb.append("null");
            } else {
                sb.append(this.apiImage);
            }
            first = false;
        }
        if (isSetApiFile()) {
            if (!first) sb.append(", ");
            sb.append("apiFile:");
            if (this.apiFile == null) {
                sb.append("null");
            } else {
                sb.append(this.apiFile);
            }
            first = false;
        }
        if (isSetApiAckSent()) {
            if (!first) sb.append(", ");
            sb.append("apiAckSent:");
            if (this.apiAckSent == null) {
                sb.append("null");
            } else {
                sb.append(this.apiAckSent);
            }
            first = false;
        }
        if (isSetApiOA()) {
            if (!first) sb.append(", ");
            sb.append("apiOA:");
            if (this.apiOA == null) {
                sb.append("null");
            } else {
                sb.append(this.apiOA);
            }
            first = false;
        }
        if (isSetApiOAStatusChange()) {
            if (!first) sb.append(", ");
            sb.append("apiOAStatusChange:");
            if (this.apiOAStatusChange == null) {
                sb.append("null");
            } else {
                sb.append(this.apiOAStatusChange);
            }
            first = false;
        }
        if (isSetApiChangeNotify()) {
            if (!first) sb.append(", ");
            sb.append("apiChangeNotify:");
            if (this.apiChangeNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.apiChangeNotify);
            }
            first = false;
        }
        if (isSetApiEventNotify()) {
            if (!first) sb.append(", ");
            sb.append("apiEventNotify:");
            if (this.apiEventNotify == null) {
                sb.append("null");
            } else {
                sb.append(this.apiEventNotify);
            }
            first = false;
        }
        // The last block does not clear first because nothing follows it. A block added after this
        // one must put "first = false;" back here, or its separator will be missing.
        if (isSetApiCustomized()) {
            if (!first) sb.append(", ");
            sb.append("apiCustomized:");
            if (this.apiCustomized == null) {
                sb.append("null");
            } else {
                sb.append(this.apiCustomized);
            }
        }
        // The closing parenthesis is always written, so the result is balanced whether zero or
        // many slots were listed.
        sb.append(")");
        return sb.toString();
    }

  /**
   * Each unset method only sets its one field to null. It leaves every other field as it is and
   * does not touch the objects those fields refer to. Calling it on a field that is already null
   * changes nothing.
   */
  public void unsetAckPlay() {
    this.ackPlay = null;
  }

  public void unsetAckRead() {
    this.ackRead = null;
  }

  public void unsetAckReceived() {
    this.ackReceived = null;
  }

  public void unsetAckSent() {
    this.ackSent = null;
  }

  public void unsetAlertRule() {
    this.alertRule = null;
  }

  public void unsetAllThreadRead() {
    this.allThreadRead = null;
  }

  public void unsetApiAckSent() {
    this.apiAckSent = null;
  }

  public void unsetApiChangeNotify() {
    this.apiChangeNotify = null;
  }

  public void unsetApiCustomized() {
    this.apiCustomized = null;
  }

  public void unsetApiEventNotify() {
    this.apiEventNotify = null;
  }

  public void unsetApiFile() {
    this.apiFile = null;
  }

  public void unsetApiImage() {
    this.apiImage = null;
  }

  public void unsetApiOA() {
    this.apiOA = null;
  }

  public void unsetApiOAStatusChange() {
    this.apiOAStatusChange = null;
  }

  public void unsetApiText() {
    this.apiText = null;
  }

  public void unsetAtMessageReaded() {
    this.atMessageReaded = null;
  }

  public void unsetAttentionCancel() {
    this.attentionCancel = null;
  }

  public void unsetAttentionCreate() {
    this.attentionCreate = null;
  }

  public void unsetAudioInvite() {
    this.audioInvite = null;
  }

  public void unsetAudioReceive() {
    this.audioReceive = null;
  }

  public void unsetAudioReject() {
    this.audioReject = null;
  }

  public void unsetAudioStop() {
    this.audioStop = null;
  }

  public void unsetAutoUploadLog() {
    this.autoUploadLog = null;
  }

  /**
   * This clears only batchAckRead. The separately declared convAckRead, of type ConvBatchAckRead,
   * is cleared by unsetConvAckRead.
   */
  public void unsetBatchAckRead() {
    this.batchAckRead = null;
  }

  public void unsetBroadcastInfoNotify() {
    this.broadcastInfoNotify = null;
  }

  public void unsetCallBlock() {
    this.callBlock = null;
  }

  public void unsetCallCancel() {
    this.callCancel = null;
  }

  public void unsetCallRecent() {
    this.callRecent = null;
  }

  public void unsetCallReject() {
    this.callReject = null;
  }

  public void unsetCallState() {
    this.callState = null;
  }

  public void unsetCardUpdate() {
    this.cardUpdate = null;
  }

  public void unsetClientUpdate() {
    this.clientUpdate = null;
  }

  public void unsetCloudFile() {
    this.cloudFile = null;
  }

  public void unsetCodeCreate() {
    this.codeCreate = null;
  }

  public void unsetCodeDel() {
    this.codeDel = null;
  }

  public void unsetCommentCreate() {
    this.commentCreate = null;
  }

  public void unsetCommentDel() {
    this.commentDel = null;
  }

  public void unsetCompanyJoin() {
    this.companyJoin = null;
  }

  public void unsetCompleteInfo() {
    this.completeInfo = null;
  }

  public void unsetComposing() {
    this.composing = null;
  }

  public void unsetConfAlert() {
    this.confAlert = null;
  }

  public void unsetConfCancel() {
    this.confCancel = null;
  }

  public void unsetConfChat() {
    this.confChat = null;
  }

  public void unsetConfDocDel() {
    this.confDocDel = null;
  }

  public void unsetConfInvite() {
    this.confInvite = null;
  }

  public void unsetConfReceive() {
    this.confReceive = null;
  }

  public void unsetConfReject() {
    this.confReject = null;
  }

  public void unsetConfShare() {
    this.confShare = null;
  }

  public void unsetConfSummary() {
    this.confSummary = null;
  }

  public void unsetConfUpload() {
    this.confUpload = null;
  }

  public void unsetContacterAdd() {
    this.contacterAdd = null;
  }

  public void unsetContacterDel() {
    this.contacterDel = null;
  }

  public void unsetContactsRelationNotify() {
    this.contactsRelationNotify = null;
  }

  public void unsetConvAckRead() {
    this.convAckRead = null;
  }

  public void unsetCustomContent() {
    this.customContent = null;
  }

  /**
   * The method name keeps the field's spelling, deprtParentChange.
   */
  public void unsetDeprtParentChange() {
    this.deprtParentChange = null;
  }

  public void unsetDeptConfirm() {
    this.deptConfirm = null;
  }

  public void unsetDeptDelete() {
    this.deptDelete = null;
  }

  public void unsetDeptTransfer() {
    this.deptTransfer = null;
  }

  public void unsetDeptUpdate() {
    this.deptUpdate = null;
  }

  public void unsetDnPushNotify() {
    this.dnPushNotify = null;
  }

  public void unsetDocDel() {
    this.docDel = null;
  }

  public void unsetDocSend() {
    this.docSend = null;
  }

  public void unsetEmoji() {
    this.emoji = null;
  }

  public void unsetEmployeeEntry() {
    this.employeeEntry = null;
  }

  public void unsetEmployeeLeave() {
    this.employeeLeave = null;
  }

  public void unsetEmployeeRights() {
    this.employeeRights = null;
  }

  public void unsetEntryConfirm() {
    this.entryConfirm = null;
  }

  public void unsetGroupAdd() {
    this.groupAdd = null;
  }

  public void unsetGroupAvatarUpdate() {
    this.groupAvatarUpdate = null;
  }

  /**
   * This clears groupClose, the field of type DiscussionClose.
   */
  public void unsetGroupClose() {
    this.groupClose = null;
  }

  public void unsetGroupCreate() {
    this.groupCreate = null;
  }

  public void unsetGroupDel() {
    this.groupDel = null;
  }

  public void unsetGroupKick() {
    this.groupKick = null;
  }

  public void unsetGroupPropertiesNotify() {
    this.groupPropertiesNotify = null;
  }

  public void unsetGroupScope() {
    this.groupScope = null;
  }

  public void unsetGroupScopeNotify() {
    this.groupScopeNotify = null;
  }

  public void unsetGroupState() {
    this.groupState = null;
  }

  public void unsetGroupTagInfoUpdateNotify() {
    this.groupTagInfoUpdateNotify = null;
  }

  public void unsetGroupTop() {
    this.groupTop = null;
  }

  public void unsetGroupUpdate() {
    this.groupUpdate = null;
  }

  public void unsetGroupWatermarkNotify() {
    this.groupWatermarkNotify = null;
  }

  public void unsetInstantInvite() {
    this.instantInvite = null;
  }

  public void unsetInstantReceive() {
    this.instantReceive = null;
  }

  public void unsetInstantReject() {
    this.instantReject = null;
  }

  public void unsetLeaveConfirm() {
    this.leaveConfirm = null;
  }

  public void unsetLinkShare() {
    this.linkShare = null;
  }

  public void unsetLoginNotify() {
    this.loginNotify = null;
  }

  public void unsetMedia() {
    this.media = null;
  }

  public void unsetMeetingAlertNotify() {
    this.meetingAlertNotify = null;
  }

  public void unsetMemberRole() {
    this.memberRole = null;
  }

  public void unsetMessageDelete() {
    this.messageDelete = null;
  }

  public void unsetMessageForward() {
    this.messageForward = null;
  }

  public void unsetMobileGuide() {
    this.mobileGuide = null;
  }

  public void unsetMsgFollow() {
    this.msgFollow = null;
  }

  public void unsetMsgNotify() {
    this.msgNotify = null;
  }

  public void unsetMsgPin() {
    this.msgPin = null;
  }

  public void unsetMsgPraise() {
    this.msgPraise = null;
  }

  public void unsetMsgStar() {
    this.msgStar = null;
  }

  public void unsetOwnerTransfer() {
    this.ownerTransfer = null;
  }

  public void unsetPcGuide() {
    this.pcGuide = null;
  }

  public void unsetPcStatusNotify() {
    this.pcStatusNotify = null;
  }

  public void unsetPhoneContactNotify() {
    this.phoneContactNotify = null;
  }

  public void unsetPing() {
    this.ping = null;
  }

  public void unsetPositionUpdate() {
    this.positionUpdate = null;
  }

  public void unsetPresence() {
    this.presence = null;
  }

  public void unsetPwdComplexUpdate() {
    this.pwdComplexUpdate = null;
  }

  public void unsetPwdExpire() {
    this.pwdExpire = null;
  }

  public void unsetPwdModify() {
    this.pwdModify = null;
  }

  public void unsetRemind() {
    this.remind = null;
  }

  public void unsetRemoteAssistanceAccept() {
    this.remoteAssistanceAccept = null;
  }

  public void unsetRemoteAssistanceCancel() {
    this.remoteAssistanceCancel = null;
  }

  public void unsetRemoteAssistanceEnd() {
    this.remoteAssistanceEnd = null;
  }

  public void unsetRemoteAssistanceInvite() {
    this.remoteAssistanceInvite = null;
  }

  public void unsetRemoteAssistanceReject() {
    this.remoteAssistanceReject = null;
  }

  public void unsetReport() {
    this.report = null;
  }

  public void unsetReserve() {
    this.reserve = null;
  }

  public void unsetRevocation() {
    this.revocation = null;
  }

  public void unsetRoomAdmin() {
    this.roomAdmin = null;
  }

  public void unsetRoomApply() {
    this.roomApply = null;
  }

  public void unsetRoomApproval() {
    this.roomApproval = null;
  }

  public void unsetSessionTop() {
    this.sessionTop = null;
  }

  public void unsetSharedMediaNotify() {
    this.sharedMediaNotify = null;
  }

  public void unsetSleep() {
    this.sleep = null;
  }

  public void unsetSummaryCreate() {
    this.summaryCreate = null;
  }

  public void unsetTagDel() {
    this.tagDel = null;
  }

  public void unsetTeamCreate() {
    this.teamCreate = null;
  }

  public void unsetTeamMemChange() {
    this.teamMemChange = null;
  }

  public void unsetTeamMemSetting() {
    this.teamMemSetting = null;
  }

  public void unsetTeamUpdate() {
    this.teamUpdate = null;
  }

  public void unsetText() {
    this.text = null;
  }

  public void unsetThreadEnd() {
    this.threadEnd = null;
  }

  public void unsetThreadUseGuide() {
    this.threadUseGuide = null;
  }

  public void unsetTodo() {
    this.todo = null;
  }

  public void unsetTomatoRemindNotify() {
    this.tomatoRemindNotify = null;
  }

  public void unsetTransInvite() {
    this.transInvite = null;
  }

  public void unsetTransReceive() {
    this.transReceive = null;
  }

  public void unsetTransReject() {
    this.transReject = null;
  }

  public void unsetTransStop() {
    this.transStop = null;
  }

  public void unsetTripRemindNotify() {
    this.tripRemindNotify = null;
  }

  public void unsetWakeupConfirm() {
    this.wakeupConfirm = null;
  }

  public void unsetWbContent() {
    this.wbContent = null;
  }

  public void unsetWelcome() {
    this.welcome = null;
  }

  public void unsetWikiContent() {
    this.wikiContent = null;
  }

    /**
     * Checks only the nested structs that are set, and each set one checks itself in turn. This
     * level has no required field, so a body with every field null passes. So does a body with
     * several fields set, since nothing here enforces that exactly one is present. Each check
     * reads only its own field, so an unset field never causes a failure here. When a set
     * sub-struct is invalid, its TException propagates straight out, and the checks after it do
     * not run.
     */
    public void validate() throws TException {
        // check for sub-struct validity
        if (presence != null) {
            // The order of these checks only decides which sub-struct's error a caller sees when
            // more than one is invalid. Reordering them changes nothing else. A newly added field
            // needs its own null check and validate call in this method, or it is never validated.
            presence.validate();
        }
        if (ping != null) {
            ping.validate();
        }
        if (ackSent != null) {
            ackSent.validate();
        }
        if (ackReceived != null) {
            ackReceived.validate();
        }
        if (ackRead != null) {
            ackRead.validate();
        }
        if (sleep != null) {
            sleep.validate();
        }
        if (wakeupConfirm != null) {
            wakeupConfirm.validate();
        }
        if (ackPlay != null) {
            ackPlay.validate();
        }
        if (batchAckRead != null) {
            batchAckRead.validate();
        }
        if (convAckRead != null) {
            convAckRead.validate();
        }
        if (text != null) {
            text.validate();
        }
        if (media != null) {
            media.validate();
        }
        if (groupAdd != null) {
            groupAdd.validate();
        }
        if (groupDel != null) {
            groupDel.validate();
        }
        if (groupUpdate != null) {
            groupUpdate.validate();
        }
        if (groupCreate != null) {
            groupCreate.validate();
        }
        if (groupTop != null) {
            groupTop.validate();
        }
        if (summaryCreate != null) {
            summaryCreate.validate();
        }
        if (docSend != null) {
            docSend.validate();
        }
        if (alertRule != null) {
            alertRule.validate();
        }
        if (groupClose != null) {
            groupClose.validate();
        }
        if (msgNotify != null) {
            msgNotify.validate();
        }
        if (groupKick != null) {
            groupKick.validate();
        }
        if (codeCreate != null) {
            codeCreate.validate();
        }
        if (codeDel != null) {
            codeDel.validate();
        }
        if (docDel != null) {
            docDel.validate();
        }
        if (commentCreate != null) {
            commentCreate.validate();
        }
        if (commentDel != null) {
            commentDel.validate();
        }
        if (groupAvatarUpdate != null) {
            groupAvatarUpdate.validate();
        }
        if (groupState != null) {
            groupState.validate();
        }
        if (cloudFile != null) {
            cloudFile.validate();
        }
        if (memberRole != null) {
            memberRole.validate();
        }
        if (report != null) {
            report.validate();
        }
        if (revocation != null) {
            revocation.validate();
        }
        if (groupScope != null) {
            groupScope.validate();
        }
        if (ownerTransfer != null) {
            ownerTransfer.validate();
        }
        if (emoji != null) {
            emoji.validate();
        }
        if (linkShare != null) {
            linkShare.validate();
        }
        if (customContent != null) {
            customContent.validate();
        }
        if (messageForward != null) {
            messageForward.validate();
        }
        if (messageDelete != null) {
            messageDelete.validate();
        }
        if (roomApply != null) {
            roomApply.validate();
        }
        if (roomAdmin != null) {
            roomAdmin.validate();
        }
        if (roomApproval != null) {
            roomApproval.validate();
        }
        if (teamCreate != null) {
            teamCreate.validate();
        }
        if (teamUpdate != null) {
            teamUpdate.validate();
        }
        if (teamMemChange != null) {
            teamMemChange.validate();
        }
        if (teamMemSetting != null) {
            teamMemSetting.validate();
        }
        if (reserve != null) {
            reserve.validate();
        }
        if (composing != null) {
            composing.validate();
        }
        if (welcome != null) {
            welcome.validate();
        }
        if (clientUpdate != null) {
            clientUpdate.validate();
        }
        if (completeInfo != null) {
            completeInfo.validate();
        }
        if (pwdComplexUpdate != null) {
            pwdComplexUpdate.validate();
        }
        if (pwdExpire != null) {
            pwdExpire.validate();
        }
        if (pcGuide != null) {
            pcGuide.validate();
        }
        if (mobileGuide != null) {
            mobileGuide.validate();
        }
        if (pwdModify != null) {
            pwdModify.validate();
        }
        if (tagDel != null) {
            tagDel.validate();
        }
        if (remind != null) {
            remind.validate();
        }
        if (deptUpdate != null) {
            deptUpdate.validate();
        }
        if (deptTransfer != null) {
            deptTransfer.validate();
        }
        if (positionUpdate != null) {
            positionUpdate.validate();
        }
        if (employeeEntry != null) {
            employeeEntry.validate();
        }
        if (employeeLeave != null) {
            employeeLeave.validate();
        }
        if (employeeRights != null) {
            employeeRights.validate();
        }
        if (deprtParentChange != null) {
            deprtParentChange.validate();
        }
        if (companyJoin != null) {
            companyJoin.validate();
        }
        if (deptDelete != null) {
            deptDelete.validate();
        }
        if (entryConfirm != null) {
            entryConfirm.validate();
        }
        if (leaveConfirm != null) {
            leaveConfirm.validate();
        }
        if (deptConfirm != null) {
            deptConfirm.validate();
        }
        if (instantInvite != null) {
            instantInvite.validate();
        }
        if (confInvite != null) {
            confInvite.validate();
        }
        if (confReceive != null) {
            confReceive.validate();
        }
        if (confReject != null) {
            confReject.validate();
        }
        if (confCancel != null) {
            confCancel.validate();
        }
        if (confAlert != null) {
            confAlert.validate();
        }
        if (instantReceive != null) {
            instantReceive.validate();
        }
        if (instantReject != null) {
            instantReject.validate();
        }
        if (confChat != null) {
            confChat.validate();
        }
        if (confSummary != null) {
            confSummary.validate();
        }
        if (callState != null) {
            callState.validate();
        }
        if (confUpload != null) {
            confUpload.validate();
        }
        if (confDocDel != null) {
            confDocDel.validate();
        }
        if (cardUpdate != null) {
            cardUpdate.validate();
        }
        if (contacterAdd != null) {
            contacterAdd.validate();
        }
        if (contacterDel != null) {
            contacterDel.validate();
        }
        if (attentionCreate != null) {
            attentionCreate.validate();
        }
        if (attentionCancel != null) {
            attentionCancel.validate();
        }
        if (transInvite != null) {
            transInvite.validate();
        }
        if (transReceive != null) {
            transReceive.validate();
        }
        if (transReject != null) {
            transReject.validate();
        }
        if (transStop != null) {
            transStop.validate();
        }
        if (audioInvite != null) {
            audioInvite.validate();
        }
        if (audioReceive != null) {
            audioReceive.validate();
        }
        if (audioReject != null) {
            audioReject.validate();
        }
        if (audioStop != null) {
            audioStop.validate();
        }
        if (callRecent != null) {
            callRecent.validate();
        }
        if (callBlock != null) {
            callBlock.validate();
        }
        if (callReject != null) {
            callReject.validate();
        }
        if (callCancel != null) {
            callCancel.validate();
        }
        if (confShare != null) {
            confShare.validate();
        }
        if (wbContent != null) {
            wbContent.validate();
        }
        if (remoteAssistanceInvite != null) {
            remoteAssistanceInvite.validate();
        }
        if (remoteAssistanceAccept != null) {
            remoteAssistanceAccept.validate();
        }
        if (remoteAssistanceReject != null) {
            remoteAssistanceReject.validate();
        }
        if (remoteAssistanceEnd != null) {
            remoteAssistanceEnd.validate();
        }
        if (remoteAssistanceCancel != null) {
            remoteAssistanceCancel.validate();
        }
        if (wikiContent != null) {
            wikiContent.validate();
        }
        if (todo != null) {
            todo.validate();
        }
        if (sessionTop != null) {
            sessionTop.validate();
        }
        if (atMessageReaded != null) {
            atMessageReaded.validate();
        }
        if (loginNotify != null) {
            loginNotify.validate();
        }
        if (groupScopeNotify != null) {
            groupScopeNotify.validate();
        }
        if (contactsRelationNotify != null) {
            contactsRelationNotify.validate();
        }
        if (meetingAlertNotify != null) {
            meetingAlertNotify.validate();
        }
        if (tripRemindNotify != null) {
            tripRemindNotify.validate();
        }
        if (groupTagInfoUpdateNotify != null) {
            groupTagInfoUpdateNotify.validate();
        }
        if (broadcastInfoNotify != null) {
            broadcastInfoNotify.validate();
        }
        if (tomatoRemindNotify != null) {
            tomatoRemindNotify.validate();
        }
        if (groupPropertiesNotify != null) {
            groupPropertiesNotify.validate();
        }
        if (dnPushNotify != null) {
            dnPushNotify.validate();
        }
        if (pcStatusNotify != null) {
            pcStatusNotify.validate();
        }
        if (phoneContactNotify != null) {
            phoneContactNotify.validate();
        }
        if (groupWatermarkNotify != null) {
            groupWatermarkNotify.validate();
        }
        if (sharedMediaNotify != null) {
            sharedMediaNotify.validate();
        }
        // msgPin is declared alongside the other payload fields, and its check follows the same
        // rule: validated only when non-null.
        if (msgPin != null) {
            msgPin.validate();
        }
        if (msgStar != null) {
            msgStar.validate();
        }
        if (msgPraise != null) {
            msgPraise.validate();
        }
        if (msgFollow != null) {
            msgFollow.validate();
        }
        if (allThreadRead != null) {
            allThreadRead.validate();
        }
        if (threadUseGuide != null) {
            threadUseGuide.validate();
        }
        if (autoUploadLog != null) {
            autoUploadLog.validate();
        }
        if (threadEnd != null) {
            threadEnd.validate();
        }
        if (apiText != null) {
            apiText.validate();
        }
        if (apiImage != null) {
            apiImage.validate();
        }
        if (apiFile != null) {
            apiFile.validate();
        }
        if (apiAckSent != null) {
            apiAckSent.validate();
        }
        if (apiOA != null) {
            apiOA.validate();
        }
        if (apiOAStatusChange != null) {
            apiOAStatusChange.validate();
        }
        if (apiChangeNotify != null) {
            apiChangeNotify.validate();
        }
        if (apiEventNotify != null) {
            apiEventNotify.validate();
        }
        // Last check in the chain. If it and every earlier set field pass, validate() returns
        // normally and the body counts as valid at this level. No cross-field rule is applied
        // afterwards.
        if (apiCustomized != null) {
            apiCustomized.validate();
        }
    }

  /**
   * All encoding is handed to the scheme chosen at run time. This method writes nothing itself, so
   * the wire output depends only on which scheme class the given protocol reports.
   */
  @Override
  public void write(TProtocol iprot) throws TException {
    // The protocol reports which scheme class it uses, and that class picks the factory from the
    // shared map. A factory must already be registered under that exact class, because a missing
    // key makes get return null and the chained getScheme() call then throws NullPointerException
    // before anything is written.
    schemes.get(iprot.getScheme()).getScheme().write(iprot, this);
  }


  /**
   * Builds a new body from other. Each field that is set gets a fresh instance made by its own
   * type's copy constructor, so at the top level the two bodies never share a field object. Fields
   * that are not set are never assigned and stay null. A null other throws NullPointerException at
   * the first isSet call.
   */
  public UcMessageBody(final UcMessageBody other) {
    // Each branch is independent of the others, so their order does not matter. Every payload
    // field needs its own branch here. A field that is left out stays null in every copy, even
    // when the source has it set.
    if (other.isSetPresence()) {
      this.presence = new MessagePresence(other.presence);
    }
    if (other.isSetPing()) {
      this.ping = new MessagePing(other.ping);
    }
    if (other.isSetAckSent()) {
      this.ackSent = new AckSent(other.ackSent);
    }
    if (other.isSetAckReceived()) {
      this.ackReceived = new AckReceived(other.ackReceived);
    }
    if (other.isSetAckRead()) {
      this.ackRead = new AckRead(other.ackRead);
    }
    if (other.isSetSleep()) {
      this.sleep = new SleepSet(other.sleep);
    }
    if (other.isSetWakeupConfirm()) {
      this.wakeupConfirm = new WakeupResult(other.wakeupConfirm);
    }
    if (other.isSetAckPlay()) {
      this.ackPlay = new AckPlay(other.ackPlay);
    }
    if (other.isSetBatchAckRead()) {
      this.batchAckRead = new BatchAckRead(other.batchAckRead);
    }
    // The copy is built with ConvBatchAckRead's constructor, which matches the field's declared
    // type, not BatchAckRead's.
    if (other.isSetConvAckRead()) {
      this.convAckRead = new ConvBatchAckRead(other.convAckRead);
    }
    if (other.isSetText()) {
      this.text = new TextContent(other.text);
    }
    if (other.isSetMedia()) {
      this.media = new MediaContent(other.media);
    }
    if (other.isSetGroupAdd()) {
      this.groupAdd = new GroupMemberAddContent(other.groupAdd);
    }
    if (other.isSetGroupDel()) {
      this.groupDel = new GroupMemberDelContent(other.groupDel);
    }
    if (other.isSetGroupUpdate()) {
      this.groupUpdate = new GroupNameUpdateContent(other.groupUpdate);
    }
    if (other.isSetGroupCreate()) {
      this.groupCreate = new GroupCreateContent(other.groupCreate);
    }
    if (other.isSetGroupTop()) {
      this.groupTop = new GroupTopContent(other.groupTop);
    }
    if (other.isSetSummaryCreate()) {
      this.summaryCreate = new SummaryCreateContent(other.summaryCreate);
    }
    if (other.isSetDocSend()) {
      this.docSend = new DocumentContent(other.docSend);
    }
    if (other.isSetAlertRule()) {
      this.alertRule = new AlertRuleContent(other.alertRule);
    }
    if (other.isSetGroupClose()) {
      this.groupClose = new DiscussionClose(other.groupClose);
    }
    if (other.isSetMsgNotify()) {
      this.msgNotify = new MsgNotifyContent(other.msgNotify);
    }
    if (other.isSetGroupKick()) {
      this.groupKick = new GroupMemberKickContent(other.groupKick);
    }
    if (other.isSetCodeCreate()) {
      this.codeCreate = new CodeCreateContent(other.codeCreate);
    }
    if (other.isSetCodeDel()) {
      this.codeDel = new CodeDelContent(other.codeDel);
    }
    if (other.isSetDocDel()) {
      this.docDel = new DocumentDelContent(other.docDel);
    }
    if (other.isSetCommentCreate()) {
      this.commentCreate = new CommentCreateContent(other.commentCreate);
    }
    if (other.isSetCommentDel()) {
      this.commentDel = new CommentDelContent(other.commentDel);
    }
    if (other.isSetGroupAvatarUpdate()) {
      this.groupAvatarUpdate = new GroupAvatarUpdateContent(other.groupAvatarUpdate);
    }
    if (other.isSetGroupState()) {
      this.groupState = new GroupStateUpdateContent(other.groupState);
    }
    if (other.isSetCloudFile()) {
      this.cloudFile = new CloudFileContent(other.cloudFile);
    }
    if (other.isSetMemberRole()) {
      this.memberRole = new MemberRoleUpdateContent(other.memberRole);
    }
    if (other.isSetReport()) {
      this.report = new ReportContent(other.report);
    }
    if (other.isSetRevocation()) {
      this.revocation = new RevocationContent(other.revocation);
    }
    if (other.isSetGroupScope()) {
      this.groupScope = new GroupScopeContent(other.groupScope);
    }
    if (other.isSetOwnerTransfer()) {
      this.ownerTransfer = new GroupOwnerTransferContent(other.ownerTransfer);
    }
    if (other.isSetEmoji()) {
      this.emoji = new EmojiContent(other.emoji);
    }
    if (other.isSetLinkShare()) {
      this.linkShare = new LinkShareContent(other.linkShare);
    }
    if (other.isSetCustomContent()) {
      this.customContent = new CustomContent(other.customContent);
    }
    if (other.isSetMessageForward()) {
      this.messageForward = new MessageForwardContent(other.messageForward);
    }
    if (other.isSetMessageDelete()) {
      this.messageDelete = new MessageDeleteContent(other.messageDelete);
    }
    if (other.isSetRoomApply()) {
      this.roomApply = new RoomApplyContent(other.roomApply);
    }
    if (other.isSetRoomAdmin()) {
      this.roomAdmin = new RoomAdminContent(other.roomAdmin);
    }
    if (other.isSetRoomApproval()) {
      this.roomApproval = new RoomApprovalContent(other.roomApproval);
    }
    if (other.isSetTeamCreate()) {
      this.teamCreate = new TeamCreateContent(other.teamCreate);
    }
    if (other.isSetTeamUpdate()) {
      this.teamUpdate = new TeamUpdateContent(other.teamUpdate);
    }
    if (other.isSetTeamMemChange()) {
      this.teamMemChange = new TeamMemChangeContent(other.teamMemChange);
    }
    if (other.isSetTeamMemSetting()) {
      this.teamMemSetting = new TeamMemSettingContent(other.teamMemSetting);
    }
    // The check uses the field name reserve, not the type name.
    if (other.isSetReserve()) {
      this.reserve = new ReservedContent(other.reserve);
    }
    if (other.isSetComposing()) {
      this.composing = new ComposingContent(other.composing);
    }
    if (other.isSetWelcome()) {
      this.welcome = new SystemWelcomeContent(other.welcome);
    }
    if (other.isSetClientUpdate()) {
      this.clientUpdate = new ClientUpdateContent(other.clientUpdate);
    }
    if (other.isSetCompleteInfo()) {
      this.completeInfo = new CompleteInfoContent(other.completeInfo);
    }
    if (other.isSetPwdComplexUpdate()) {
      this.pwdComplexUpdate = new PwdComplexUpdateContent(other.pwdComplexUpdate);
    }
    if (other.isSetPwdExpire()) {
      this.pwdExpire = new PwdExpireContent(other.pwdExpire);
    }
    if (other.isSetPcGuide()) {
      this.pcGuide = new PCClientGuide(other.pcGuide);
    }
    if (other.isSetMobileGuide()) {
      this.mobileGuide = new MobileClientGuide(other.mobileGuide);
    }
    if (other.isSetPwdModify()) {
      this.pwdModify = new PasswordModifyContent(other.pwdModify);
    }
    if (other.isSetTagDel()) {
      this.tagDel = new TagDelContent(other.tagDel);
    }
    if (other.isSetRemind()) {
      this.remind = new GroupRemindContent(other.remind);
    }
    if (other.isSetDeptUpdate()) {
      this.deptUpdate = new DeptUpdateContent(other.deptUpdate);
    }
    if (other.isSetDeptTransfer()) {
      this.deptTransfer = new DeptTransferContent(other.deptTransfer);
    }
    if (other.isSetPositionUpdate()) {
      this.positionUpdate = new PositionUpdateContent(other.positionUpdate);
    }
    if (other.isSetEmployeeEntry()) {
      this.employeeEntry = new EmployeeEntryContent(other.employeeEntry);
    }
    if (other.isSetEmployeeLeave()) {
      this.employeeLeave = new EmployeeLeaveContent(other.employeeLeave);
    }
    if (other.isSetEmployeeRights()) {
      this.employeeRights = new EmployeeRightsChangeContent(other.employeeRights);
    }
    // The accessor name follows the field's spelling, deprtParentChange, so renaming the field
    // means renaming isSetDeprtParentChange and this branch together.
    if (other.isSetDeprtParentChange()) {
      this.deprtParentChange = new DeptParentChangeContent(other.deprtParentChange);
    }
    if (other.isSetCompanyJoin()) {
      this.companyJoin = new CompanyJoinContent(other.companyJoin);
    }
    if (other.isSetDeptDelete()) {
      this.deptDelete = new DeptDeleteContent(other.deptDelete);
    }
    if (other.isSetEntryConfirm()) {
      this.entryConfirm = new EmployeeEntryConfirmContent(other.entryConfirm);
    }
    if (other.isSetLeaveConfirm()) {
      this.leaveConfirm = new EmployeeLeaveConfirmContent(other.leaveConfirm);
    }
    if (other.isSetDeptConfirm()) {
      this.deptConfirm = new DeptTransferConfirmContent(other.deptConfirm);
    }
    if (other.isSetInstantInvite()) {
      this.instantInvite = new InstantIQInviteContent(other.instantInvite);
    }
    // The constructor here is IQInviteContent's, matching the field's type, even though the field
    // is named confInvite.
    if (other.isSetConfInvite()) {
      this.confInvite = new IQInviteContent(other.confInvite);
    }
    if (other.isSetConfReceive()) {
      this.confReceive = new IQReceiveContent(other.confReceive);
    }
    if (other.isSetConfReject()) {
      this.confReject = new IQRejectContent(other.confReject);
    }
    if (other.isSetConfCancel()) {
      this.confCancel = new ConfCancelContent(other.confCancel);
    }
    if (other.isSetConfAlert()) {
      this.confAlert = new ConfAlertContent(other.confAlert);
    }
    if (other.isSetInstantReceive()) {
      this.instantReceive = new InstantIQReceiveContent(other.instantReceive);
    }
    if (other.isSetInstantReject()) {
      this.instantReject = new InstantIQRejectContent(other.instantReject);
    }
    if (other.isSetConfChat()) {
      this.confChat = new ConfChatContent(other.confChat);
    }
    if (other.isSetConfSummary()) {
      this.confSummary = new ConfSummaryContent(other.confSummary);
    }
    if (other.isSetCallState()) {
      this.callState = new CallStateContent(other.callState);
    }
    if (other.isSetConfUpload()) {
      this.confUpload = new ConfUploadContent(other.confUpload);
    }
    if (other.isSetConfDocDel()) {
      this.confDocDel = new ConfDelDocContent(other.confDocDel);
    }
    if (other.isSetCardUpdate()) {
      this.cardUpdate = new CardUpdateContent(other.cardUpdate);
    }
    if (other.isSetContacterAdd()) {
      this.contacterAdd = new ContacterAddContent(other.contacterAdd);
    }
    if (other.isSetContacterDel()) {
      this.contacterDel = new ContacterDelContent(other.contacterDel);
    }
    if (other.isSetAttentionCreate()) {
      this.attentionCreate = new AttentionCreateContent(other.attentionCreate);
    }
    if (other.isSetAttentionCancel()) {
      this.attentionCancel = new AttentionCancelContent(other.attentionCancel);
    }
    if (other.isSetTransInvite()) {
      this.transInvite = new FileTransmissionInviteContent(other.transInvite);
    }
    if (other.isSetTransReceive()) {
      this.transReceive = new FileTransmissionReceiveContent(other.transReceive);
    }
    if (other.isSetTransReject()) {
      this.transReject = new FileTransmissionRejectContent(other.transReject);
    }
    if (other.isSetTransStop()) {
      this.transStop = new FileTransmissionStopContent(other.transStop);
    }
    if (other.isSetAudioInvite()) {
      this.audioInvite = new AudioInviteContent(other.audioInvite);
    }
    if (other.isSetAudioReceive()) {
      this.audioReceive = new AudioReceiveContent(other.audioReceive);
    }
    if (other.isSetAudioReject()) {
      this.audioReject = new AudioRejectContent(other.audioReject);
    }
    if (other.isSetAudioStop()) {
      this.audioStop = new AudioStopContent(other.audioStop);
    }
    if (other.isSetCallRecent()) {
      this.callRecent = new AudioRecentCallContent(other.callRecent);
    }
    if (other.isSetCallBlock()) {
      this.callBlock = new AudioBlockCallContent(other.callBlock);
    }
    if (other.isSetCallReject()) {
      this.callReject = new AudioRejectCallContent(other.callReject);
    }
    if (other.isSetCallCancel()) {
      this.callCancel = new AudioCancelCallContent(other.callCancel);
    }
    if (other.isSetConfShare()) {
      this.confShare = new ConfShareContent(other.confShare);
    }
    if (other.isSetWbContent()) {
      this.wbContent = new WBMessageContent(other.wbContent);
    }
    if (other.isSetRemoteAssistanceInvite()) {
      this.remoteAssistanceInvite = new RemoteAssistanceInviteContent(other.remoteAssistanceInvite);
    }
    if (other.isSetRemoteAssistanceAccept()) {
      this.remoteAssistanceAccept = new RemoteAssistanceAcceptContent(other.remoteAssistanceAccept);
    }
    if (other.isSetRemoteAssistanceReject()) {
      this.remoteAssistanceReject = new RemoteAssistanceRejectContent(other.remoteAssistanceReject);
    }
    if (other.isSetRemoteAssistanceEnd()) {
      this.remoteAssistanceEnd = new RemoteAssistanceEndContent(other.remoteAssistanceEnd);
    }
    if (other.isSetRemoteAssistanceCancel()) {
      this.remoteAssistanceCancel = new RemoteAssistanceCancelContent(other.remoteAssistanceCancel);
    }
    if (other.isSetWikiContent()) {
      this.wikiContent = new WikiContent(other.wikiContent);
    }
    if (other.isSetTodo()) {
      this.todo = new TodoContent(other.todo);
    }
    // The branches from here on follow the same rule as those above. The source's value is passed
    // to the matching type's constructor only when the source reports the field as set.
    if (other.isSetSessionTop()) {
      this.sessionTop = new SessionTopContent(other.sessionTop);
    }
    if (other.isSetAtMessageReaded()) {
      this.atMessageReaded = new AtMessageReadedContent(other.atMessageReaded);
    }
    if (other.isSetLoginNotify()) {
      this.loginNotify = new UserLoginNotifyContent(other.loginNotify);
    }
    if (other.isSetGroupScopeNotify()) {
      this.groupScopeNotify = new GroupScopeNotifyContent(other.groupScopeNotify);
    }
    if (other.isSetContactsRelationNotify()) {
      this.contactsRelationNotify = new ContactsRelationNotifyContent(other.contactsRelationNotify);
    }
    if (other.isSetMeetingAlertNotify()) {
      this.meetingAlertNotify = new MeetingAlertSettingNotifyContent(other.meetingAlertNotify);
    }
    if (other.isSetTripRemindNotify()) {
      this.tripRemindNotify = new TripRemindContent(other.tripRemindNotify);
    }
    if (other.isSetGroupTagInfoUpdateNotify()) {
      this.groupTagInfoUpdateNotify = new GroupTagInfoUpdateContent(other.groupTagInfoUpdateNotify);
    }
    if (other.isSetBroadcastInfoNotify()) {
      this.broadcastInfoNotify = new BroadcastInfoContent(other.broadcastInfoNotify);
    }
    if (other.isSetTomatoRemindNotify()) {
      this.tomatoRemindNotify = new TomatoRemindContent(other.tomatoRemindNotify);
    }
    if (other.isSetGroupPropertiesNotify()) {
      this.groupPropertiesNotify = new GroupPropertiesContent(other.groupPropertiesNotify);
    }
    if (other.isSetDnPushNotify()) {
      this.dnPushNotify = new DnPushPCOnlineSettingNotifyContent(other.dnPushNotify);
    }
    if (other.isSetPcStatusNotify()) {
      this.pcStatusNotify = new PCStatusNotifyContent(other.pcStatusNotify);
    }
    if (other.isSetPhoneContactNotify()) {
      this.phoneContactNotify = new PhoneContactNotifyContent(other.phoneContactNotify);
    }
    if (other.isSetGroupWatermarkNotify()) {
      this.groupWatermarkNotify = new GroupWatermarkNotifyContent(other.groupWatermarkNotify);
    }
    if (other.isSetSharedMediaNotify()) {
      this.sharedMediaNotify = new SharedMediaNotifyContent(other.sharedMediaNotify);
    }
    if (other.isSetMsgPin()) {
      this.msgPin = new PinMessageContent(other.msgPin);
    }
    if (other.isSetMsgStar()) {
      this.msgStar = new StarMessageContent(other.msgStar);
    }
    if (other.isSetMsgPraise()) {
      this.msgPraise = new PraiseMessageContent(other.msgPraise);
    }
    if (other.isSetMsgFollow()) {
      this.msgFollow = new FollowMessageContent(other.msgFollow);
    }
    if (other.isSetAllThreadRead()) {
      this.allThreadRead = new AllThreadReadContent(other.allThreadRead);
    }
    if (other.isSetThreadUseGuide()) {
      this.threadUseGuide = new ThreadUseGuideContent(other.threadUseGuide);
    }
    if (other.isSetAutoUploadLog()) {
      this.autoUploadLog = new AutoUploadLogContent(other.autoUploadLog);
    }
    if (other.isSetThreadEnd()) {
      this.threadEnd = new ThreadEndContent(other.threadEnd);
    }
    if (other.isSetApiText()) {
      this.apiText = new APITextContent(other.apiText);
    }
    if (other.isSetApiImage()) {
      this.apiImage = new APIImageContent(other.apiImage);
    }
    if (other.isSetApiFile()) {
      this.apiFile = new APIFileContent(other.apiFile);
    }
    if (other.isSetApiAckSent()) {
      this.apiAckSent = new APIAckSentContent(other.apiAckSent);
    }
    if (other.isSetApiOA()) {
      this.apiOA = new APIOAContent(other.apiOA);
    }
    if (other.isSetApiOAStatusChange()) {
      this.apiOAStatusChange = new APIOAStatusChangeContent(other.apiOAStatusChange);
    }
    if (other.isSetApiChangeNotify()) {
      this.apiChangeNotify = new APIAppChangeNotifyContent(other.apiChangeNotify);
    }
    if (other.isSetApiEventNotify()) {
      // apiEventNotify is built with APIAppEventChangeNotify. That type name has no Content
      // suffix, unlike its neighbours, so a search by suffix will not find it.
      this.apiEventNotify = new APIAppEventChangeNotify(other.apiEventNotify);
    }
    // This is the last branch. A body with no fields set comes out as a copy with every field
    // null.
    if (other.isSetApiCustomized()) {
      this.apiCustomized = new APICustomizedContent(other.apiCustomized);
    }
  }

	// Orders two bodies field by field: first by whether the field is set, then by its value.
	@Override
	public int compareTo(UcMessageBody other) {
		// Only the class of the argument is checked, against UcMessageBody itself rather than
		// this.getClass(). A subclass instance passed in stops here, while a subclass used as the
		// receiver goes on to compare fields. A null argument throws NullPointerException at
		// other.getClass(), as the Comparable contract allows.
		if (!UcMessageBody.class.equals(other.getClass())) {
			// When the classes differ, ordering falls back to the class names as strings. Two
			// distinct class names never compare equal, so such a pair never returns 0 and no part
			// is ever examined.
			return UcMessageBody.class.getName().compareTo(other.getClass().getName());
		}

		// The result of every check below overwrites this value, so the initial 0 only matters if
		// no check ran.
		int lastComparison = 0;
		// Boolean ordering puts false before true, so a body lacking a part sorts before one that
		// has it. Example: this has no presence and other has one, so false.compareTo(true) gives
		// -1 and this sorts first. Reversed, the result is 1.
		lastComparison = Boolean.valueOf(isSetPresence()).compareTo(other.isSetPresence());
		// The first part whose presence or value differs decides the whole comparison, and no
		// later part is examined. Example: two bodies both carrying text with different values
		// return at the text check, and media is never looked at.
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Reaching this point means both sides agree on whether presence is set, so testing only
		// this side is enough. When neither side has the part, the value comparison is skipped and
		// an absent part is never handed to TBaseHelper.
		if (isSetPresence()) {
			// TBaseHelper.compareTo hands the pair to the part's own Comparable ordering, so the
			// order among equal-presence bodies depends on each content type's compareTo. A change
			// there changes how these bodies sort.
			lastComparison = TBaseHelper.compareTo(this.presence, other.presence);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Parts are compared strictly in the sequence written here, and an earlier part outranks
		// every later one. Moving a block or inserting a new one in the middle reorders existing
		// sorted data and any structure keyed on this ordering.
		lastComparison = Boolean.valueOf(isSetPing()).compareTo(other.isSetPing());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPing()) {
			lastComparison = TBaseHelper.compareTo(this.ping, other.ping);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAckSent()).compareTo(other.isSetAckSent());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAckSent()) {
			lastComparison = TBaseHelper.compareTo(this.ackSent, other.ackSent);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAckReceived()).compareTo(other.isSetAckReceived());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAckReceived()) {
			lastComparison = TBaseHelper.compareTo(this.ackReceived, other.ackReceived);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAckRead()).compareTo(other.isSetAckRead());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAckRead()) {
			lastComparison = TBaseHelper.compareTo(this.ackRead, other.ackRead);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSleep()).compareTo(other.isSetSleep());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSleep()) {
			lastComparison = TBaseHelper.compareTo(this.sleep, other.sleep);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetWakeupConfirm()).compareTo(other.isSetWakeupConfirm());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetWakeupConfirm()) {
			lastComparison = TBaseHelper.compareTo(this.wakeupConfirm, other.wakeupConfirm);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAckPlay()).compareTo(other.isSetAckPlay());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAckPlay()) {
			lastComparison = TBaseHelper.compareTo(this.ackPlay, other.ackPlay);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetBatchAckRead()).compareTo(other.isSetBatchAckRead());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetBatchAckRead()) {
			lastComparison = TBaseHelper.compareTo(this.batchAckRead, other.batchAckRead);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConvAckRead()).compareTo(other.isSetConvAckRead());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConvAckRead()) {
			lastComparison = TBaseHelper.compareTo(this.convAckRead, other.convAckRead);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// text is consulted only after all ten earlier parts, from presence to convAckRead, match
		// in presence and value. Two bodies that differ in both ackSent and text are therefore
		// ordered by ackSent alone.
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
		lastComparison = Boolean.valueOf(isSetGroupAdd()).compareTo(other.isSetGroupAdd());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupAdd()) {
			lastComparison = TBaseHelper.compareTo(this.groupAdd, other.groupAdd);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupDel()).compareTo(other.isSetGroupDel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupDel()) {
			lastComparison = TBaseHelper.compareTo(this.groupDel, other.groupDel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupUpdate()).compareTo(other.isSetGroupUpdate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupUpdate()) {
			lastComparison = TBaseHelper.compareTo(this.groupUpdate, other.groupUpdate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupCreate()).compareTo(other.isSetGroupCreate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupCreate()) {
			lastComparison = TBaseHelper.compareTo(this.groupCreate, other.groupCreate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupTop()).compareTo(other.isSetGroupTop());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupTop()) {
			lastComparison = TBaseHelper.compareTo(this.groupTop, other.groupTop);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSummaryCreate()).compareTo(other.isSetSummaryCreate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSummaryCreate()) {
			lastComparison = TBaseHelper.compareTo(this.summaryCreate, other.summaryCreate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDocSend()).compareTo(other.isSetDocSend());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDocSend()) {
			lastComparison = TBaseHelper.compareTo(this.docSend, other.docSend);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAlertRule()).compareTo(other.isSetAlertRule());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAlertRule()) {
			lastComparison = TBaseHelper.compareTo(this.alertRule, other.alertRule);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupClose()).compareTo(other.isSetGroupClose());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupClose()) {
			lastComparison = TBaseHelper.compareTo(this.groupClose, other.groupClose);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMsgNotify()).compareTo(other.isSetMsgNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMsgNotify()) {
			lastComparison = TBaseHelper.compareTo(this.msgNotify, other.msgNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupKick()).compareTo(other.isSetGroupKick());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupKick()) {
			lastComparison = TBaseHelper.compareTo(this.groupKick, other.groupKick);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCodeCreate()).compareTo(other.isSetCodeCreate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCodeCreate()) {
			lastComparison = TBaseHelper.compareTo(this.codeCreate, other.codeCreate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCodeDel()).compareTo(other.isSetCodeDel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCodeDel()) {
			lastComparison = TBaseHelper.compareTo(this.codeDel, other.codeDel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDocDel()).compareTo(other.isSetDocDel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDocDel()) {
			lastComparison = TBaseHelper.compareTo(this.docDel, other.docDel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCommentCreate()).compareTo(other.isSetCommentCreate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCommentCreate()) {
			lastComparison = TBaseHelper.compareTo(this.commentCreate, other.commentCreate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCommentDel()).compareTo(other.isSetCommentDel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCommentDel()) {
			lastComparison = TBaseHelper.compareTo(this.commentDel, other.commentDel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupAvatarUpdate()).compareTo(other.isSetGroupAvatarUpdate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupAvatarUpdate()) {
			lastComparison = TBaseHelper.compareTo(this.groupAvatarUpdate, other.groupAvatarUpdate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupState()).compareTo(other.isSetGroupState());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupState()) {
			lastComparison = TBaseHelper.compareTo(this.groupState, other.groupState);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCloudFile()).compareTo(other.isSetCloudFile());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCloudFile()) {
			lastComparison = TBaseHelper.compareTo(this.cloudFile, other.cloudFile);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMemberRole()).compareTo(other.isSetMemberRole());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMemberRole()) {
			lastComparison = TBaseHelper.compareTo(this.memberRole, other.memberRole);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetReport()).compareTo(other.isSetReport());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetReport()) {
			lastComparison = TBaseHelper.compareTo(this.report, other.report);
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
		lastComparison = Boolean.valueOf(isSetGroupScope()).compareTo(other.isSetGroupScope());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupScope()) {
			lastComparison = TBaseHelper.compareTo(this.groupScope, other.groupScope);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOwnerTransfer()).compareTo(other.isSetOwnerTransfer());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOwnerTransfer()) {
			lastComparison = TBaseHelper.compareTo(this.ownerTransfer, other.ownerTransfer);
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
		lastComparison = Boolean.valueOf(isSetCustomContent()).compareTo(other.isSetCustomContent());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCustomContent()) {
			lastComparison = TBaseHelper.compareTo(this.customContent, other.customContent);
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
		lastComparison = Boolean.valueOf(isSetMessageDelete()).compareTo(other.isSetMessageDelete());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMessageDelete()) {
			lastComparison = TBaseHelper.compareTo(this.messageDelete, other.messageDelete);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRoomApply()).compareTo(other.isSetRoomApply());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRoomApply()) {
			lastComparison = TBaseHelper.compareTo(this.roomApply, other.roomApply);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRoomAdmin()).compareTo(other.isSetRoomAdmin());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRoomAdmin()) {
			lastComparison = TBaseHelper.compareTo(this.roomAdmin, other.roomAdmin);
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
		lastComparison = Boolean.valueOf(isSetTeamCreate()).compareTo(other.isSetTeamCreate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTeamCreate()) {
			lastComparison = TBaseHelper.compareTo(this.teamCreate, other.teamCreate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTeamUpdate()).compareTo(other.isSetTeamUpdate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTeamUpdate()) {
			lastComparison = TBaseHelper.compareTo(this.teamUpdate, other.teamUpdate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTeamMemChange()).compareTo(other.isSetTeamMemChange());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTeamMemChange()) {
			lastComparison = TBaseHelper.compareTo(this.teamMemChange, other.teamMemChange);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTeamMemSetting()).compareTo(other.isSetTeamMemSetting());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTeamMemSetting()) {
			lastComparison = TBaseHelper.compareTo(this.teamMemSetting, other.teamMemSetting);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Every block repeats the same two steps: compare presence, then compare the value only if
		// both sides have it. A new part needs both steps, or a body holding only that part would
		// compare equal to an empty body.
		lastComparison = Boolean.valueOf(isSetReserve()).compareTo(other.isSetReserve());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetReserve()) {
			lastComparison = TBaseHelper.compareTo(this.reserve, other.reserve);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetComposing()).compareTo(other.isSetComposing());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetComposing()) {
			lastComparison = TBaseHelper.compareTo(this.composing, other.composing);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetWelcome()).compareTo(other.isSetWelcome());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetWelcome()) {
			lastComparison = TBaseHelper.compareTo(this.welcome, other.welcome);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetClientUpdate()).compareTo(other.isSetClientUpdate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetClientUpdate()) {
			lastComparison = TBaseHelper.compareTo(this.clientUpdate, other.clientUpdate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCompleteInfo()).compareTo(other.isSetCompleteInfo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCompleteInfo()) {
			lastComparison = TBaseHelper.compareTo(this.completeInfo, other.completeInfo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPwdComplexUpdate()).compareTo(other.isSetPwdComplexUpdate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPwdComplexUpdate()) {
			lastComparison = TBaseHelper.compareTo(this.pwdComplexUpdate, other.pwdComplexUpdate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPwdExpire()).compareTo(other.isSetPwdExpire());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPwdExpire()) {
			lastComparison = TBaseHelper.compareTo(this.pwdExpire, other.pwdExpire);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPcGuide()).compareTo(other.isSetPcGuide());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPcGuide()) {
			lastComparison = TBaseHelper.compareTo(this.pcGuide, other.pcGuide);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMobileGuide()).compareTo(other.isSetMobileGuide());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMobileGuide()) {
			lastComparison = TBaseHelper.compareTo(this.mobileGuide, other.mobileGuide);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPwdModify()).compareTo(other.isSetPwdModify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPwdModify()) {
			lastComparison = TBaseHelper.compareTo(this.pwdModify, other.pwdModify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTagDel()).compareTo(other.isSetTagDel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTagDel()) {
			lastComparison = TBaseHelper.compareTo(this.tagDel, other.tagDel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRemind()).compareTo(other.isSetRemind());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRemind()) {
			lastComparison = TBaseHelper.compareTo(this.remind, other.remind);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDeptUpdate()).compareTo(other.isSetDeptUpdate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeptUpdate()) {
			lastComparison = TBaseHelper.compareTo(this.deptUpdate, other.deptUpdate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDeptTransfer()).compareTo(other.isSetDeptTransfer());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeptTransfer()) {
			lastComparison = TBaseHelper.compareTo(this.deptTransfer, other.deptTransfer);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPositionUpdate()).compareTo(other.isSetPositionUpdate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPositionUpdate()) {
			lastComparison = TBaseHelper.compareTo(this.positionUpdate, other.positionUpdate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetEmployeeEntry()).compareTo(other.isSetEmployeeEntry());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetEmployeeEntry()) {
			lastComparison = TBaseHelper.compareTo(this.employeeEntry, other.employeeEntry);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetEmployeeLeave()).compareTo(other.isSetEmployeeLeave());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetEmployeeLeave()) {
			lastComparison = TBaseHelper.compareTo(this.employeeLeave, other.employeeLeave);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetEmployeeRights()).compareTo(other.isSetEmployeeRights());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetEmployeeRights()) {
			lastComparison = TBaseHelper.compareTo(this.employeeRights, other.employeeRights);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDeprtParentChange()).compareTo(other.isSetDeprtParentChange());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeprtParentChange()) {
			lastComparison = TBaseHelper.compareTo(this.deprtParentChange, other.deprtParentChange);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCompanyJoin()).compareTo(other.isSetCompanyJoin());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCompanyJoin()) {
			lastComparison = TBaseHelper.compareTo(this.companyJoin, other.companyJoin);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDeptDelete()).compareTo(other.isSetDeptDelete());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeptDelete()) {
			lastComparison = TBaseHelper.compareTo(this.deptDelete, other.deptDelete);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetEntryConfirm()).compareTo(other.isSetEntryConfirm());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetEntryConfirm()) {
			lastComparison = TBaseHelper.compareTo(this.entryConfirm, other.entryConfirm);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetLeaveConfirm()).compareTo(other.isSetLeaveConfirm());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLeaveConfirm()) {
			lastComparison = TBaseHelper.compareTo(this.leaveConfirm, other.leaveConfirm);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDeptConfirm()).compareTo(other.isSetDeptConfirm());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeptConfirm()) {
			lastComparison = TBaseHelper.compareTo(this.deptConfirm, other.deptConfirm);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetInstantInvite()).compareTo(other.isSetInstantInvite());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetInstantInvite()) {
			lastComparison = TBaseHelper.compareTo(this.instantInvite, other.instantInvite);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfInvite()).compareTo(other.isSetConfInvite());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfInvite()) {
			lastComparison = TBaseHelper.compareTo(this.confInvite, other.confInvite);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfReceive()).compareTo(other.isSetConfReceive());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfReceive()) {
			lastComparison = TBaseHelper.compareTo(this.confReceive, other.confReceive);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfReject()).compareTo(other.isSetConfReject());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfReject()) {
			lastComparison = TBaseHelper.compareTo(this.confReject, other.confReject);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfCancel()).compareTo(other.isSetConfCancel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfCancel()) {
			lastComparison = TBaseHelper.compareTo(this.confCancel, other.confCancel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfAlert()).compareTo(other.isSetConfAlert());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfAlert()) {
			lastComparison = TBaseHelper.compareTo(this.confAlert, other.confAlert);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetInstantReceive()).compareTo(other.isSetInstantReceive());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetInstantReceive()) {
			lastComparison = TBaseHelper.compareTo(this.instantReceive, other.instantReceive);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetInstantReject()).compareTo(other.isSetInstantReject());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetInstantReject()) {
			lastComparison = TBaseHelper.compareTo(this.instantReject, other.instantReject);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfChat()).compareTo(other.isSetConfChat());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfChat()) {
			lastComparison = TBaseHelper.compareTo(this.confChat, other.confChat);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfSummary()).compareTo(other.isSetConfSummary());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfSummary()) {
			lastComparison = TBaseHelper.compareTo(this.confSummary, other.confSummary);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCallState()).compareTo(other.isSetCallState());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCallState()) {
			lastComparison = TBaseHelper.compareTo(this.callState, other.callState);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfUpload()).compareTo(other.isSetConfUpload());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfUpload()) {
			lastComparison = TBaseHelper.compareTo(this.confUpload, other.confUpload);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfDocDel()).compareTo(other.isSetConfDocDel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfDocDel()) {
			lastComparison = TBaseHelper.compareTo(this.confDocDel, other.confDocDel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCardUpdate()).compareTo(other.isSetCardUpdate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCardUpdate()) {
			lastComparison = TBaseHelper.compareTo(this.cardUpdate, other.cardUpdate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetContacterAdd()).compareTo(other.isSetContacterAdd());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetContacterAdd()) {
			lastComparison = TBaseHelper.compareTo(this.contacterAdd, other.contacterAdd);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetContacterDel()).compareTo(other.isSetContacterDel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetContacterDel()) {
			lastComparison = TBaseHelper.compareTo(this.contacterDel, other.contacterDel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAttentionCreate()).compareTo(other.isSetAttentionCreate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAttentionCreate()) {
			lastComparison = TBaseHelper.compareTo(this.attentionCreate, other.attentionCreate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAttentionCancel()).compareTo(other.isSetAttentionCancel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAttentionCancel()) {
			lastComparison = TBaseHelper.compareTo(this.attentionCancel, other.attentionCancel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTransInvite()).compareTo(other.isSetTransInvite());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTransInvite()) {
			lastComparison = TBaseHelper.compareTo(this.transInvite, other.transInvite);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTransReceive()).compareTo(other.isSetTransReceive());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTransReceive()) {
			lastComparison = TBaseHelper.compareTo(this.transReceive, other.transReceive);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTransReject()).compareTo(other.isSetTransReject());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTransReject()) {
			lastComparison = TBaseHelper.compareTo(this.transReject, other.transReject);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTransStop()).compareTo(other.isSetTransStop());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTransStop()) {
			lastComparison = TBaseHelper.compareTo(this.transStop, other.transStop);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAudioInvite()).compareTo(other.isSetAudioInvite());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAudioInvite()) {
			lastComparison = TBaseHelper.compareTo(this.audioInvite, other.audioInvite);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAudioReceive()).compareTo(other.isSetAudioReceive());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAudioReceive()) {
			lastComparison = TBaseHelper.compareTo(this.audioReceive, other.audioReceive);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAudioReject()).compareTo(other.isSetAudioReject());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAudioReject()) {
			lastComparison = TBaseHelper.compareTo(this.audioReject, other.audioReject);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAudioStop()).compareTo(other.isSetAudioStop());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAudioStop()) {
			lastComparison = TBaseHelper.compareTo(this.audioStop, other.audioStop);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCallRecent()).compareTo(other.isSetCallRecent());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCallRecent()) {
			lastComparison = TBaseHelper.compareTo(this.callRecent, other.callRecent);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCallBlock()).compareTo(other.isSetCallBlock());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCallBlock()) {
			lastComparison = TBaseHelper.compareTo(this.callBlock, other.callBlock);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCallReject()).compareTo(other.isSetCallReject());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCallReject()) {
			lastComparison = TBaseHelper.compareTo(this.callReject, other.callReject);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCallCancel()).compareTo(other.isSetCallCancel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCallCancel()) {
			lastComparison = TBaseHelper.compareTo(this.callCancel, other.callCancel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetConfShare()).compareTo(other.isSetConfShare());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetConfShare()) {
			lastComparison = TBaseHelper.compareTo(this.confShare, other.confShare);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetWbContent()).compareTo(other.isSetWbContent());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetWbContent()) {
			lastComparison = TBaseHelper.compareTo(this.wbContent, other.wbContent);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRemoteAssistanceInvite()).compareTo(other.isSetRemoteAssistanceInvite());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRemoteAssistanceInvite()) {
			lastComparison = TBaseHelper.compareTo(this.remoteAssistanceInvite, other.remoteAssistanceInvite);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRemoteAssistanceAccept()).compareTo(other.isSetRemoteAssistanceAccept());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRemoteAssistanceAccept()) {
			lastComparison = TBaseHelper.compareTo(this.remoteAssistanceAccept, other.remoteAssistanceAccept);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRemoteAssistanceReject()).compareTo(other.isSetRemoteAssistanceReject());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRemoteAssistanceReject()) {
			lastComparison = TBaseHelper.compareTo(this.remoteAssistanceReject, other.remoteAssistanceReject);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRemoteAssistanceEnd()).compareTo(other.isSetRemoteAssistanceEnd());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRemoteAssistanceEnd()) {
			lastComparison = TBaseHelper.compareTo(this.remoteAssistanceEnd, other.remoteAssistanceEnd);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRemoteAssistanceCancel()).compareTo(other.isSetRemoteAssistanceCancel());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRemoteAssistanceCancel()) {
			lastComparison = TBaseHelper.compareTo(this.remoteAssistanceCancel, other.remoteAssistanceCancel);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetWikiContent()).compareTo(other.isSetWikiContent());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetWikiContent()) {
			lastComparison = TBaseHelper.compareTo(this.wikiContent, other.wikiContent);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTodo()).compareTo(other.isSetTodo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTodo()) {
			lastComparison = TBaseHelper.compareTo(this.todo, other.todo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSessionTop()).compareTo(other.isSetSessionTop());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSessionTop()) {
			lastComparison = TBaseHelper.compareTo(this.sessionTop, other.sessionTop);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAtMessageReaded()).compareTo(other.isSetAtMessageReaded());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAtMessageReaded()) {
			lastComparison = TBaseHelper.compareTo(this.atMessageReaded, other.atMessageReaded);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// The blocks from loginNotify through sharedMediaNotify sit between atMessageReaded and
		// msgPin. Their rank comes from this position, not from where any field is declared.
		lastComparison = Boolean.valueOf(isSetLoginNotify()).compareTo(other.isSetLoginNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLoginNotify()) {
			lastComparison = TBaseHelper.compareTo(this.loginNotify, other.loginNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupScopeNotify()).compareTo(other.isSetGroupScopeNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupScopeNotify()) {
			lastComparison = TBaseHelper.compareTo(this.groupScopeNotify, other.groupScopeNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetContactsRelationNotify()).compareTo(other.isSetContactsRelationNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetContactsRelationNotify()) {
			lastComparison = TBaseHelper.compareTo(this.contactsRelationNotify, other.contactsRelationNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMeetingAlertNotify()).compareTo(other.isSetMeetingAlertNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMeetingAlertNotify()) {
			lastComparison = TBaseHelper.compareTo(this.meetingAlertNotify, other.meetingAlertNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTripRemindNotify()).compareTo(other.isSetTripRemindNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTripRemindNotify()) {
			lastComparison = TBaseHelper.compareTo(this.tripRemindNotify, other.tripRemindNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupTagInfoUpdateNotify()).compareTo(other.isSetGroupTagInfoUpdateNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupTagInfoUpdateNotify()) {
			lastComparison = TBaseHelper.compareTo(this.groupTagInfoUpdateNotify, other.groupTagInfoUpdateNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetBroadcastInfoNotify()).compareTo(other.isSetBroadcastInfoNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetBroadcastInfoNotify()) {
			lastComparison = TBaseHelper.compareTo(this.broadcastInfoNotify, other.broadcastInfoNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTomatoRemindNotify()).compareTo(other.isSetTomatoRemindNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTomatoRemindNotify()) {
			lastComparison = TBaseHelper.compareTo(this.tomatoRemindNotify, other.tomatoRemindNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupPropertiesNotify()).compareTo(other.isSetGroupPropertiesNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupPropertiesNotify()) {
			lastComparison = TBaseHelper.compareTo(this.groupPropertiesNotify, other.groupPropertiesNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDnPushNotify()).compareTo(other.isSetDnPushNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDnPushNotify()) {
			lastComparison = TBaseHelper.compareTo(this.dnPushNotify, other.dnPushNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPcStatusNotify()).compareTo(other.isSetPcStatusNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPcStatusNotify()) {
			lastComparison = TBaseHelper.compareTo(this.pcStatusNotify, other.pcStatusNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPhoneContactNotify()).compareTo(other.isSetPhoneContactNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPhoneContactNotify()) {
			lastComparison = TBaseHelper.compareTo(this.phoneContactNotify, other.phoneContactNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetGroupWatermarkNotify()).compareTo(other.isSetGroupWatermarkNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetGroupWatermarkNotify()) {
			lastComparison = TBaseHelper.compareTo(this.groupWatermarkNotify, other.groupWatermarkNotify);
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
		// msgPin is declared right after atMessageReaded, yet it is compared only after the
		// thirteen notify blocks before it. Its priority follows this sequence, and reordering the
		// declarations has no effect on sorting.
		lastComparison = Boolean.valueOf(isSetMsgPin()).compareTo(other.isSetMsgPin());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMsgPin()) {
			lastComparison = TBaseHelper.compareTo(this.msgPin, other.msgPin);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMsgStar()).compareTo(other.isSetMsgStar());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMsgStar()) {
			lastComparison = TBaseHelper.compareTo(this.msgStar, other.msgStar);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMsgPraise()).compareTo(other.isSetMsgPraise());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMsgPraise()) {
			lastComparison = TBaseHelper.compareTo(this.msgPraise, other.msgPraise);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMsgFollow()).compareTo(other.isSetMsgFollow());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMsgFollow()) {
			lastComparison = TBaseHelper.compareTo(this.msgFollow, other.msgFollow);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAllThreadRead()).compareTo(other.isSetAllThreadRead());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAllThreadRead()) {
			lastComparison = TBaseHelper.compareTo(this.allThreadRead, other.allThreadRead);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetThreadUseGuide()).compareTo(other.isSetThreadUseGuide());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetThreadUseGuide()) {
			lastComparison = TBaseHelper.compareTo(this.threadUseGuide, other.threadUseGuide);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAutoUploadLog()).compareTo(other.isSetAutoUploadLog());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAutoUploadLog()) {
			lastComparison = TBaseHelper.compareTo(this.autoUploadLog, other.autoUploadLog);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetThreadEnd()).compareTo(other.isSetThreadEnd());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetThreadEnd()) {
			lastComparison = TBaseHelper.compareTo(this.threadEnd, other.threadEnd);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// The api parts come last, so they only break ties between bodies that already agree on
		// every earlier part.
		lastComparison = Boolean.valueOf(isSetApiText()).compareTo(other.isSetApiText());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApiText()) {
			lastComparison = TBaseHelper.compareTo(this.apiText, other.apiText);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetApiImage()).compareTo(other.isSetApiImage());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApiImage()) {
			lastComparison = TBaseHelper.compareTo(this.apiImage, other.apiImage);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetApiFile()).compareTo(other.isSetApiFile());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApiFile()) {
			lastComparison = TBaseHelper.compareTo(this.apiFile, other.apiFile);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetApiAckSent()).compareTo(other.isSetApiAckSent());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApiAckSent()) {
			lastComparison = TBaseHelper.compareTo(this.apiAckSent, other.apiAckSent);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetApiOA()).compareTo(other.isSetApiOA());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApiOA()) {
			lastComparison = TBaseHelper.compareTo(this.apiOA, other.apiOA);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetApiOAStatusChange()).compareTo(other.isSetApiOAStatusChange());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApiOAStatusChange()) {
			lastComparison = TBaseHelper.compareTo(this.apiOAStatusChange, other.apiOAStatusChange);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetApiChangeNotify()).compareTo(other.isSetApiChangeNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApiChangeNotify()) {
			lastComparison = TBaseHelper.compareTo(this.apiChangeNotify, other.apiChangeNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetApiEventNotify()).compareTo(other.isSetApiEventNotify());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApiEventNotify()) {
			lastComparison = TBaseHelper.compareTo(this.apiEventNotify, other.apiEventNotify);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// apiCustomized has the lowest priority of all. It decides the result only when the other
		// 143 parts match in both presence and value.
		lastComparison = Boolean.valueOf(isSetApiCustomized()).compareTo(other.isSetApiCustomized());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetApiCustomized()) {
			lastComparison = TBaseHelper.compareTo(this.apiCustomized, other.apiCustomized);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Zero is reached only after all 144 parts match. Two bodies with no parts set at all also
		// land here, as do two with identical sets of equal parts. Comparing two equal bodies
		// therefore always walks every block, so the cost grows with the number of parts, not the
		// number that are set.
		return 0;
	}

  /**
   * Builds the copy with the copy constructor, so the result is a separate UcMessageBody object.
   * How deep nested values are copied is decided by that constructor, not here.
   */
  public UcMessageBody deepCopy() {
    return new UcMessageBody(this);
  }

  /**
   * Maps a numeric Thrift field id to its _Fields constant by delegating to
   * _Fields.findByThriftId. Ids that this type does not define are left to that lookup, so callers
   * should be ready for no match when they handle ids read from the wire.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Reads one field through the _Fields key so that generic Thrift code can go over all fields
   * without calling each named getter. The value comes back as a plain Object, exactly as the
   * matching getter returns it; nothing is copied or converted here. Callers that need to know
   * whether a field was assigned should ask isSet, because the returned value alone is not checked
   * for that here.
   */
  public Object getFieldValue(_Fields field) {
    // There is no null check before this switch, so a null field throws NullPointerException from
    // the switch itself. isSet checks null explicitly and throws IllegalArgumentException instead,
    // so callers that catch one of these will not catch the other.
    switch (field) {
    // Each case forwards to the getter of the same name, in the same order as the cases in isSet.
    // When a field is added or renamed, keep the two switches matching case for case so that a
    // field can be both read and tested.
    case PRESENCE:
      return getPresence();

    case PING:
      return getPing();

    case ACK_SENT:
      return getAckSent();

    case ACK_RECEIVED:
      return getAckReceived();

    case ACK_READ:
      return getAckRead();

    case SLEEP:
      return getSleep();

    case WAKEUP_CONFIRM:
      return getWakeupConfirm();

    case ACK_PLAY:
      return getAckPlay();

    case BATCH_ACK_READ:
      return getBatchAckRead();

    case CONV_ACK_READ:
      return getConvAckRead();

    case TEXT:
      return getText();

    case MEDIA:
      return getMedia();

    case GROUP_ADD:
      return getGroupAdd();

    case GROUP_DEL:
      return getGroupDel();

    case GROUP_UPDATE:
      return getGroupUpdate();

    case GROUP_CREATE:
      return getGroupCreate();

    case GROUP_TOP:
      return getGroupTop();

    case SUMMARY_CREATE:
      return getSummaryCreate();

    case DOC_SEND:
      return getDocSend();

    case ALERT_RULE:
      return getAlertRule();

    case GROUP_CLOSE:
      return getGroupClose();

    case MSG_NOTIFY:
      return getMsgNotify();

    case GROUP_KICK:
      return getGroupKick();

    case CODE_CREATE:
      return getCodeCreate();

    case CODE_DEL:
      return getCodeDel();

    case DOC_DEL:
      return getDocDel();

    case COMMENT_CREATE:
      return getCommentCreate();

    case COMMENT_DEL:
      return getCommentDel();

    case GROUP_AVATAR_UPDATE:
      return getGroupAvatarUpdate();

    case GROUP_STATE:
      return getGroupState();

    case CLOUD_FILE:
      return getCloudFile();

    case MEMBER_ROLE:
      return getMemberRole();

    case REPORT:
      return getReport();

    case REVOCATION:
      return getRevocation();

    case GROUP_SCOPE:
      return getGroupScope();

    case OWNER_TRANSFER:
      return getOwnerTransfer();

    case EMOJI:
      return getEmoji();

    case LINK_SHARE:
      return getLinkShare();

    case CUSTOM_CONTENT:
      return getCustomContent();

    case MESSAGE_FORWARD:
      return getMessageForward();

    case MESSAGE_DELETE:
      return getMessageDelete();

    case ROOM_APPLY:
      return getRoomApply();

    case ROOM_ADMIN:
      return getRoomAdmin();

    case ROOM_APPROVAL:
      return getRoomApproval();

    case TEAM_CREATE:
      return getTeamCreate();

    case TEAM_UPDATE:
      return getTeamUpdate();

    case TEAM_MEM_CHANGE:
      return getTeamMemChange();

    case TEAM_MEM_SETTING:
      return getTeamMemSetting();

    case RESERVE:
      return getReserve();

    case COMPOSING:
      return getComposing();

    case WELCOME:
      return getWelcome();

    case CLIENT_UPDATE:
      return getClientUpdate();

    case COMPLETE_INFO:
      return getCompleteInfo();

    case PWD_COMPLEX_UPDATE:
      return getPwdComplexUpdate();

    case PWD_EXPIRE:
      return getPwdExpire();

    case PC_GUIDE:
      return getPcGuide();

    case MOBILE_GUIDE:
      return getMobileGuide();

    case PWD_MODIFY:
      return getPwdModify();

    case TAG_DEL:
      return getTagDel();

    case REMIND:
      return getRemind();

    case DEPT_UPDATE:
      return getDeptUpdate();

    case DEPT_TRANSFER:
      return getDeptTransfer();

    case POSITION_UPDATE:
      return getPositionUpdate();

    case EMPLOYEE_ENTRY:
      return getEmployeeEntry();

    case EMPLOYEE_LEAVE:
      return getEmployeeLeave();

    case EMPLOYEE_RIGHTS:
      return getEmployeeRights();

    case DEPRT_PARENT_CHANGE:
      return getDeprtParentChange();

    case COMPANY_JOIN:
      return getCompanyJoin();

    case DEPT_DELETE:
      return getDeptDelete();

    case ENTRY_CONFIRM:
      return getEntryConfirm();

    case LEAVE_CONFIRM:
      return getLeaveConfirm();

    case DEPT_CONFIRM:
      return getDeptConfirm();

    case INSTANT_INVITE:
      return getInstantInvite();

    case CONF_INVITE:
      return getConfInvite();

    case CONF_RECEIVE:
      return getConfReceive();

    case CONF_REJECT:
      return getConfReject();

    case CONF_CANCEL:
      return getConfCancel();

    case CONF_ALERT:
      return getConfAlert();

    case INSTANT_RECEIVE:
      return getInstantReceive();

    case INSTANT_REJECT:
      return getInstantReject();

    case CONF_CHAT:
      return getConfChat();

    case CONF_SUMMARY:
      return getConfSummary();

    case CALL_STATE:
      return getCallState();

    case CONF_UPLOAD:
      return getConfUpload();

    case CONF_DOC_DEL:
      return getConfDocDel();

    case CARD_UPDATE:
      return getCardUpdate();

    case CONTACTER_ADD:
      return getContacterAdd();

    case CONTACTER_DEL:
      return getContacterDel();

    case ATTENTION_CREATE:
      return getAttentionCreate();

    case ATTENTION_CANCEL:
      return getAttentionCancel();

    case TRANS_INVITE:
      return getTransInvite();

    case TRANS_RECEIVE:
      return getTransReceive();

    case TRANS_REJECT:
      return getTransReject();

    case TRANS_STOP:
      return getTransStop();

    case AUDIO_INVITE:
      return getAudioInvite();

    case AUDIO_RECEIVE:
      return getAudioReceive();

    case AUDIO_REJECT:
      return getAudioReject();

    case AUDIO_STOP:
      return getAudioStop();

    case CALL_RECENT:
      return getCallRecent();

    case CALL_BLOCK:
      return getCallBlock();

    case CALL_REJECT:
      return getCallReject();

    case CALL_CANCEL:
      return getCallCancel();

    case CONF_SHARE:
      return getConfShare();

    case WB_CONTENT:
      return getWbContent();

    case REMOTE_ASSISTANCE_INVITE:
      return getRemoteAssistanceInvite();

    case REMOTE_ASSISTANCE_ACCEPT:
      return getRemoteAssistanceAccept();

    case REMOTE_ASSISTANCE_REJECT:
      return getRemoteAssistanceReject();

    case REMOTE_ASSISTANCE_END:
      return getRemoteAssistanceEnd();

    case REMOTE_ASSISTANCE_CANCEL:
      return getRemoteAssistanceCancel();

    case WIKI_CONTENT:
      return getWikiContent();

    case TODO:
      return getTodo();

    case SESSION_TOP:
      return getSessionTop();

    case AT_MESSAGE_READED:
      return getAtMessageReaded();

    case LOGIN_NOTIFY:
      return getLoginNotify();

    case GROUP_SCOPE_NOTIFY:
      return getGroupScopeNotify();

    case CONTACTS_RELATION_NOTIFY:
      return getContactsRelationNotify();

    case MEETING_ALERT_NOTIFY:
      return getMeetingAlertNotify();

    case TRIP_REMIND_NOTIFY:
      return getTripRemindNotify();

    case GROUP_TAG_INFO_UPDATE_NOTIFY:
      return getGroupTagInfoUpdateNotify();

    case BROADCAST_INFO_NOTIFY:
      return getBroadcastInfoNotify();

    case TOMATO_REMIND_NOTIFY:
      return getTomatoRemindNotify();

    case GROUP_PROPERTIES_NOTIFY:
      return getGroupPropertiesNotify();

    case DN_PUSH_NOTIFY:
      return getDnPushNotify();

    case PC_STATUS_NOTIFY:
      return getPcStatusNotify();

    case PHONE_CONTACT_NOTIFY:
      return getPhoneContactNotify();

    case GROUP_WATERMARK_NOTIFY:
      return getGroupWatermarkNotify();

    case SHARED_MEDIA_NOTIFY:
      return getSharedMediaNotify();

    case MSG_PIN:
      return getMsgPin();

    case MSG_STAR:
      return getMsgStar();

    case MSG_PRAISE:
      return getMsgPraise();

    case MSG_FOLLOW:
      return getMsgFollow();

    case ALL_THREAD_READ:
      return getAllThreadRead();

    case THREAD_USE_GUIDE:
      return getThreadUseGuide();

    case AUTO_UPLOAD_LOG:
      return getAutoUploadLog();

    case THREAD_END:
      return getThreadEnd();

    case API_TEXT:
      return getApiText();

    case API_IMAGE:
      return getApiImage();

    case API_FILE:
      return getApiFile();

    case API_ACK_SENT:
      return getApiAckSent();

    case API_OA:
      return getApiOA();

    case API_OASTATUS_CHANGE:
      return getApiOAStatusChange();

    case API_CHANGE_NOTIFY:
      return getApiChangeNotify();

    case API_EVENT_NOTIFY:
      return getApiEventNotify();

    case API_CUSTOMIZED:
      return getApiCustomized();

    }
    // This line is reached only when a _Fields constant has no case above. A new constant added to
    // _Fields needs a case here and in isSet, or reading it fails at run time with this exception.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front. Without this check the switch below would throw NullPointerException
    // when it reads the enum.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // One case per _Fields constant, each forwarding to the matching isSetX method. The result
    // depends only on that method, and no two fields are combined.
    switch (field) {
    case PRESENCE:
      return isSetPresence();
    case PING:
      return isSetPing();
    case ACK_SENT:
      return isSetAckSent();
    case ACK_RECEIVED:
      return isSetAckReceived();
    case ACK_READ:
      return isSetAckRead();
    case SLEEP:
      return isSetSleep();
    case WAKEUP_CONFIRM:
      return isSetWakeupConfirm();
    case ACK_PLAY:
      return isSetAckPlay();
    case BATCH_ACK_READ:
      return isSetBatchAckRead();
    case CONV_ACK_READ:
      return isSetConvAckRead();
    case TEXT:
      return isSetText();
    case MEDIA:
      return isSetMedia();
    case GROUP_ADD:
      return isSetGroupAdd();
    case GROUP_DEL:
      return isSetGroupDel();
    case GROUP_UPDATE:
      return isSetGroupUpdate();
    case GROUP_CREATE:
      return isSetGroupCreate();
    case GROUP_TOP:
      return isSetGroupTop();
    case SUMMARY_CREATE:
      return isSetSummaryCreate();
    case DOC_SEND:
      return isSetDocSend();
    case ALERT_RULE:
      return isSetAlertRule();
    case GROUP_CLOSE:
      return isSetGroupClose();
    case MSG_NOTIFY:
      return isSetMsgNotify();
    case GROUP_KICK:
      return isSetGroupKick();
    case CODE_CREATE:
      return isSetCodeCreate();
    case CODE_DEL:
      return isSetCodeDel();
    case DOC_DEL:
      return isSetDocDel();
    case COMMENT_CREATE:
      return isSetCommentCreate();
    case COMMENT_DEL:
      return isSetCommentDel();
    case GROUP_AVATAR_UPDATE:
      return isSetGroupAvatarUpdate();
    case GROUP_STATE:
      return isSetGroupState();
    case CLOUD_FILE:
      return isSetCloudFile();
    case MEMBER_ROLE:
      return isSetMemberRole();
    case REPORT:
      return isSetReport();
    case REVOCATION:
      return isSetRevocation();
    case GROUP_SCOPE:
      return isSetGroupScope();
    case OWNER_TRANSFER:
      return isSetOwnerTransfer();
    case EMOJI:
      return isSetEmoji();
    case LINK_SHARE:
      return isSetLinkShare();
    case CUSTOM_CONTENT:
      return isSetCustomContent();
    case MESSAGE_FORWARD:
      return isSetMessageForward();
    case MESSAGE_DELETE:
      return isSetMessageDelete();
    case ROOM_APPLY:
      return isSetRoomApply();
    case ROOM_ADMIN:
      return isSetRoomAdmin();
    case ROOM_APPROVAL:
      return isSetRoomApproval();
    case TEAM_CREATE:
      return isSetTeamCreate();
    case TEAM_UPDATE:
      return isSetTeamUpdate();
    case TEAM_MEM_CHANGE:
      return isSetTeamMemChange();
    case TEAM_MEM_SETTING:
      return isSetTeamMemSetting();
    case RESERVE:
      return isSetReserve();
    case COMPOSING:
      return isSetComposing();
    case WELCOME:
      return isSetWelcome();
    case CLIENT_UPDATE:
      return isSetClientUpdate();
    case COMPLETE_INFO:
      return isSetCompleteInfo();
    case PWD_COMPLEX_UPDATE:
      return isSetPwdComplexUpdate();
    case PWD_EXPIRE:
      return isSetPwdExpire();
    case PC_GUIDE:
      return isSetPcGuide();
    case MOBILE_GUIDE:
      return isSetMobileGuide();
    case PWD_MODIFY:
      return isSetPwdModify();
    case TAG_DEL:
      return isSetTagDel();
    case REMIND:
      return isSetRemind();
    case DEPT_UPDATE:
      return isSetDeptUpdate();
    case DEPT_TRANSFER:
      return isSetDeptTransfer();
    case POSITION_UPDATE:
      return isSetPositionUpdate();
    case EMPLOYEE_ENTRY:
      return isSetEmployeeEntry();
    case EMPLOYEE_LEAVE:
      return isSetEmployeeLeave();
    case EMPLOYEE_RIGHTS:
      return isSetEmployeeRights();
    case DEPRT_PARENT_CHANGE:
      return isSetDeprtParentChange();
    case COMPANY_JOIN:
      return isSetCompanyJoin();
    case DEPT_DELETE:
      return isSetDeptDelete();
    case ENTRY_CONFIRM:
      return isSetEntryConfirm();
    case LEAVE_CONFIRM:
      return isSetLeaveConfirm();
    case DEPT_CONFIRM:
      return isSetDeptConfirm();
    case INSTANT_INVITE:
      return isSetInstantInvite();
    case CONF_INVITE:
      return isSetConfInvite();
    case CONF_RECEIVE:
      return isSetConfReceive();
    case CONF_REJECT:
      return isSetConfReject();
    case CONF_CANCEL:
      return isSetConfCancel();
    case CONF_ALERT:
      return isSetConfAlert();
    case INSTANT_RECEIVE:
      return isSetInstantReceive();
    case INSTANT_REJECT:
      return isSetInstantReject();
    case CONF_CHAT:
      return isSetConfChat();
    case CONF_SUMMARY:
      return isSetConfSummary();
    case CALL_STATE:
      return isSetCallState();
    case CONF_UPLOAD:
      return isSetConfUpload();
    case CONF_DOC_DEL:
      return isSetConfDocDel();
    case CARD_UPDATE:
      return isSetCardUpdate();
    case CONTACTER_ADD:
      return isSetContacterAdd();
    case CONTACTER_DEL:
      return isSetContacterDel();
    case ATTENTION_CREATE:
      return isSetAttentionCreate();
    case ATTENTION_CANCEL:
      return isSetAttentionCancel();
    case TRANS_INVITE:
      return isSetTransInvite();
    case TRANS_RECEIVE:
      return isSetTransReceive();
    case TRANS_REJECT:
      return isSetTransReject();
    case TRANS_STOP:
      return isSetTransStop();
    case AUDIO_INVITE:
      return isSetAudioInvite();
    case AUDIO_RECEIVE:
      return isSetAudioReceive();
    case AUDIO_REJECT:
      return isSetAudioReject();
    case AUDIO_STOP:
      return isSetAudioStop();
    case CALL_RECENT:
      return isSetCallRecent();
    case CALL_BLOCK:
      return isSetCallBlock();
    case CALL_REJECT:
      return isSetCallReject();
    case CALL_CANCEL:
      return isSetCallCancel();
    case CONF_SHARE:
      return isSetConfShare();
    case WB_CONTENT:
      return isSetWbContent();
    case REMOTE_ASSISTANCE_INVITE:
      return isSetRemoteAssistanceInvite();
    case REMOTE_ASSISTANCE_ACCEPT:
      return isSetRemoteAssistanceAccept();
    case REMOTE_ASSISTANCE_REJECT:
      return isSetRemoteAssistanceReject();
    case REMOTE_ASSISTANCE_END:
      return isSetRemoteAssistanceEnd();
    case REMOTE_ASSISTANCE_CANCEL:
      return isSetRemoteAssistanceCancel();
    case WIKI_CONTENT:
      return isSetWikiContent();
    case TODO:
      return isSetTodo();
    case SESSION_TOP:
      return isSetSessionTop();
    case AT_MESSAGE_READED:
      return isSetAtMessageReaded();
    case LOGIN_NOTIFY:
      return isSetLoginNotify();
    case GROUP_SCOPE_NOTIFY:
      return isSetGroupScopeNotify();
    case CONTACTS_RELATION_NOTIFY:
      return isSetContactsRelationNotify();
    case MEETING_ALERT_NOTIFY:
      return isSetMeetingAlertNotify();
    case TRIP_REMIND_NOTIFY:
      return isSetTripRemindNotify();
    case GROUP_TAG_INFO_UPDATE_NOTIFY:
      return isSetGroupTagInfoUpdateNotify();
    case BROADCAST_INFO_NOTIFY:
      return isSetBroadcastInfoNotify();
    case TOMATO_REMIND_NOTIFY:
      return isSetTomatoRemindNotify();
    case GROUP_PROPERTIES_NOTIFY:
      return isSetGroupPropertiesNotify();
    case DN_PUSH_NOTIFY:
      return isSetDnPushNotify();
    case PC_STATUS_NOTIFY:
      return isSetPcStatusNotify();
    case PHONE_CONTACT_NOTIFY:
      return isSetPhoneContactNotify();
    case GROUP_WATERMARK_NOTIFY:
      return isSetGroupWatermarkNotify();
    case SHARED_MEDIA_NOTIFY:
      return isSetSharedMediaNotify();
    case MSG_PIN:
      return isSetMsgPin();
    case MSG_STAR:
      return isSetMsgStar();
    case MSG_PRAISE:
      return isSetMsgPraise();
    case MSG_FOLLOW:
      return isSetMsgFollow();
    case ALL_THREAD_READ:
      return isSetAllThreadRead();
    case THREAD_USE_GUIDE:
      return isSetThreadUseGuide();
    case AUTO_UPLOAD_LOG:
      return isSetAutoUploadLog();
    case THREAD_END:
      return isSetThreadEnd();
    case API_TEXT:
      return isSetApiText();
    case API_IMAGE:
      return isSetApiImage();
    case API_FILE:
      return isSetApiFile();
    case API_ACK_SENT:
      return isSetApiAckSent();
    case API_OA:
      return isSetApiOA();
    case API_OASTATUS_CHANGE:
      return isSetApiOAStatusChange();
    case API_CHANGE_NOTIFY:
      return isSetApiChangeNotify();
    case API_EVENT_NOTIFY:
      return isSetApiEventNotify();
    case API_CUSTOMIZED:
      return isSetApiCustomized();
    }
    // Same rule as in getFieldValue: every _Fields constant needs a case in this switch. A missing
    // one shows up here as an IllegalStateException, not as false.
    throw new IllegalStateException();
  }

  /**
   * Generic write path keyed by field id. A null value unsets the field and a non-null value is
   * cast to the field's content type. The value must be exactly that content type or a subtype,
   * because the cast is unchecked until run time.
   */
  public void setFieldValue(_Fields field, Object value) {
    // A null field makes this switch throw NullPointerException before any case runs, so a caller
    // cannot use null as a field id.
    switch (field) {
    case PRESENCE:
      // Null is never stored through this path. It always goes to the matching unset method, so
      // callers clear a field by passing null rather than by calling a separate method.
      if (value == null) {
        unsetPresence();
      } else {
        // The cast runs before the setter is called. A value of the wrong type throws
        // ClassCastException and leaves this field exactly as it was.
        setPresence((MessagePresence)value);
      }
      // Every case must end in break. Without it, control would fall into the next case, which
      // would set or unset the next field with the same value and most likely fail on its cast.
      break;

    case PING:
      if (value == null) {
        unsetPing();
      } else {
        setPing((MessagePing)value);
      }
      break;

    case ACK_SENT:
      if (value == null) {
        unsetAckSent();
      } else {
        setAckSent((AckSent)value);
      }
      break;

    case ACK_RECEIVED:
      if (value == null) {
        unsetAckReceived();
      } else {
        setAckReceived((AckReceived)value);
      }
      break;

    case ACK_READ:
      if (value == null) {
        unsetAckRead();
      } else {
        setAckRead((AckRead)value);
      }
      break;

    // The content type does not always follow the constant's name. SLEEP takes a SleepSet, and the
    // casts below are the authority on which class each field expects.
    case SLEEP:
      if (value == null) {
        unsetSleep();
      } else {
        setSleep((SleepSet)value);
      }
      break;

    // WAKEUP_CONFIRM takes a WakeupResult, not a class named after the constant.
    case WAKEUP_CONFIRM:
      if (value == null) {
        unsetWakeupConfirm();
      } else {
        setWakeupConfirm((WakeupResult)value);
      }
      break;

    case ACK_PLAY:
      if (value == null) {
        unsetAckPlay();
      } else {
        setAckPlay((AckPlay)value);
      }
      break;

    case BATCH_ACK_READ:
      if (value == null) {
        unsetBatchAckRead();
      } else {
        setBatchAckRead((BatchAckRead)value);
      }
      break;

    // CONV_ACK_READ takes a ConvBatchAckRead. BATCH_ACK_READ above takes a BatchAckRead, and the
    // two types are not interchangeable.
    case CONV_ACK_READ:
      if (value == null) {
        unsetConvAckRead();
      } else {
        setConvAckRead((ConvBatchAckRead)value);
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

    case GROUP_ADD:
      if (value == null) {
        unsetGroupAdd();
      } else {
        setGroupAdd((GroupMemberAddContent)value);
      }
      break;

    case GROUP_DEL:
      if (value == null) {
        unsetGroupDel();
      } else {
        setGroupDel((GroupMemberDelContent)value);
      }
      break;

    case GROUP_UPDATE:
      if (value == null) {
        unsetGroupUpdate();
      } else {
        setGroupUpdate((GroupNameUpdateContent)value);
      }
      break;

    case GROUP_CREATE:
      if (value == null) {
        unsetGroupCreate();
      } else {
        setGroupCreate((GroupCreateContent)value);
      }
      break;

    case GROUP_TOP:
      if (value == null) {
        unsetGroupTop();
      } else {
        setGroupTop((GroupTopContent)value);
      }
      break;

    case SUMMARY_CREATE:
      if (value == null) {
        unsetSummaryCreate();
      } else {
        setSummaryCreate((SummaryCreateContent)value);
      }
      break;

    case DOC_SEND:
      if (value == null) {
        unsetDocSend();
      } else {
        setDocSend((DocumentContent)value);
      }
      break;

    case ALERT_RULE:
      if (value == null) {
        unsetAlertRule();
      } else {
        setAlertRule((AlertRuleContent)value);
      }
      break;

    // GROUP_CLOSE takes a DiscussionClose. Passing a group content type here fails the cast.
    case GROUP_CLOSE:
      if (value == null) {
        unsetGroupClose();
      } else {
        setGroupClose((DiscussionClose)value);
      }
      break;

    case MSG_NOTIFY:
      if (value == null) {
        unsetMsgNotify();
      } else {
        setMsgNotify((MsgNotifyContent)value);
      }
      break;

    case GROUP_KICK:
      if (value == null) {
        unsetGroupKick();
      } else {
        setGroupKick((GroupMemberKickContent)value);
      }
      break;

    case CODE_CREATE:
      if (value == null) {
        unsetCodeCreate();
      } else {
        setCodeCreate((CodeCreateContent)value);
      }
      break;

    case CODE_DEL:
      if (value == null) {
        unsetCodeDel();
      } else {
        setCodeDel((CodeDelContent)value);
      }
      break;

    case DOC_DEL:
      if (value == null) {
        unsetDocDel();
      } else {
        setDocDel((DocumentDelContent)value);
      }
      break;

    case COMMENT_CREATE:
      if (value == null) {
        unsetCommentCreate();
      } else {
        setCommentCreate((CommentCreateContent)value);
      }
      break;

    case COMMENT_DEL:
      if (value == null) {
        unsetCommentDel();
      } else {
        setCommentDel((CommentDelContent)value);
      }
      break;

    case GROUP_AVATAR_UPDATE:
      if (value == null) {
        unsetGroupAvatarUpdate();
      } else {
        setGroupAvatarUpdate((GroupAvatarUpdateContent)value);
      }
      break;

    case GROUP_STATE:
      if (value == null) {
        unsetGroupState();
      } else {
        setGroupState((GroupStateUpdateContent)value);
      }
      break;

    case CLOUD_FILE:
      if (value == null) {
        unsetCloudFile();
      } else {
        setCloudFile((CloudFileContent)value);
      }
      break;

    case MEMBER_ROLE:
      if (value == null) {
        unsetMemberRole();
      } else {
        setMemberRole((MemberRoleUpdateContent)value);
      }
      break;

    case REPORT:
      if (value == null) {
        unsetReport();
      } else {
        setReport((ReportContent)value);
      }
      break;

    case REVOCATION:
      if (value == null) {
        unsetRevocation();
      } else {
        setRevocation((RevocationContent)value);
      }
      break;

    case GROUP_SCOPE:
      if (value == null) {
        unsetGroupScope();
      } else {
        setGroupScope((GroupScopeContent)value);
      }
      break;

    case OWNER_TRANSFER:
      if (value == null) {
        unsetOwnerTransfer();
      } else {
        setOwnerTransfer((GroupOwnerTransferContent)value);
      }
      break;

    case EMOJI:
      if (value == null) {
        unsetEmoji();
      } else {
        setEmoji((EmojiContent)value);
      }
      break;

    case LINK_SHARE:
      if (value == null) {
        unsetLinkShare();
      } else {
        setLinkShare((LinkShareContent)value);
      }
      break;

    case CUSTOM_CONTENT:
      if (value == null) {
        unsetCustomContent();
      } else {
        setCustomContent((CustomContent)value);
      }
      break;

    case MESSAGE_FORWARD:
      if (value == null) {
        unsetMessageForward();
      } else {
        setMessageForward((MessageForwardContent)value);
      }
      break;

    case MESSAGE_DELETE:
      if (value == null) {
        unsetMessageDelete();
      } else {
        setMessageDelete((MessageDeleteContent)value);
      }
      break;

    case ROOM_APPLY:
      if (value == null) {
        unsetRoomApply();
      } else {
        setRoomApply((RoomApplyContent)value);
      }
      break;

    case ROOM_ADMIN:
      if (value == null) {
        unsetRoomAdmin();
      } else {
        setRoomAdmin((RoomAdminContent)value);
      }
      break;

    case ROOM_APPROVAL:
      if (value == null) {
        unsetRoomApproval();
      } else {
        setRoomApproval((RoomApprovalContent)value);
      }
      break;

    case TEAM_CREATE:
      if (value == null) {
        unsetTeamCreate();
      } else {
        setTeamCreate((TeamCreateContent)value);
      }
      break;

    case TEAM_UPDATE:
      if (value == null) {
        unsetTeamUpdate();
      } else {
        setTeamUpdate((TeamUpdateContent)value);
      }
      break;

    case TEAM_MEM_CHANGE:
      if (value == null) {
        unsetTeamMemChange();
      } else {
        setTeamMemChange((TeamMemChangeContent)value);
      }
      break;

    case TEAM_MEM_SETTING:
      if (value == null) {
        unsetTeamMemSetting();
      } else {
        setTeamMemSetting((TeamMemSettingContent)value);
      }
      break;

    case RESERVE:
      if (value == null) {
        unsetReserve();
      } else {
        setReserve((ReservedContent)value);
      }
      break;

    case COMPOSING:
      if (value == null) {
        unsetComposing();
      } else {
        setComposing((ComposingContent)value);
      }
      break;

    case WELCOME:
      if (value == null) {
        unsetWelcome();
      } else {
        setWelcome((SystemWelcomeContent)value);
      }
      break;

    case CLIENT_UPDATE:
      if (value == null) {
        unsetClientUpdate();
      } else {
        setClientUpdate((ClientUpdateContent)value);
      }
      break;

    case COMPLETE_INFO:
      if (value == null) {
        unsetCompleteInfo();
      } else {
        setCompleteInfo((CompleteInfoContent)value);
      }
      break;

    case PWD_COMPLEX_UPDATE:
      if (value == null) {
        unsetPwdComplexUpdate();
      } else {
        setPwdComplexUpdate((PwdComplexUpdateContent)value);
      }
      break;

    case PWD_EXPIRE:
      if (value == null) {
        unsetPwdExpire();
      } else {
        setPwdExpire((PwdExpireContent)value);
      }
      break;

    // PC_GUIDE and MOBILE_GUIDE take PCClientGuide and MobileClientGuide, neither of which has the
    // Content suffix.
    case PC_GUIDE:
      if (value == null) {
        unsetPcGuide();
      } else {
        setPcGuide((PCClientGuide)value);
      }
      break;

    case MOBILE_GUIDE:
      if (value == null) {
        unsetMobileGuide();
      } else {
        setMobileGuide((MobileClientGuide)value);
      }
      break;

    case PWD_MODIFY:
      if (value == null) {
        unsetPwdModify();
      } else {
        setPwdModify((PasswordModifyContent)value);
      }
      break;

    case TAG_DEL:
      if (value == null) {
        unsetTagDel();
      } else {
        setTagDel((TagDelContent)value);
      }
      break;

    case REMIND:
      if (value == null) {
        unsetRemind();
      } else {
        setRemind((GroupRemindContent)value);
      }
      break;

    case DEPT_UPDATE:
      if (value == null) {
        unsetDeptUpdate();
      } else {
        setDeptUpdate((DeptUpdateContent)value);
      }
      break;

    case DEPT_TRANSFER:
      if (value == null) {
        unsetDeptTransfer();
      } else {
        setDeptTransfer((DeptTransferContent)value);
      }
      break;

    case POSITION_UPDATE:
      if (value == null) {
        unsetPositionUpdate();
      } else {
        setPositionUpdate((PositionUpdateContent)value);
      }
      break;

    case EMPLOYEE_ENTRY:
      if (value == null) {
        unsetEmployeeEntry();
      } else {
        setEmployeeEntry((EmployeeEntryContent)value);
      }
      break;

    case EMPLOYEE_LEAVE:
      if (value == null) {
        unsetEmployeeLeave();
      } else {
        setEmployeeLeave((EmployeeLeaveContent)value);
      }
      break;

    case EMPLOYEE_RIGHTS:
      if (value == null) {
        unsetEmployeeRights();
      } else {
        setEmployeeRights((EmployeeRightsChangeContent)value);
      }
      break;

    // DEPRT_PARENT_CHANGE is spelled as the enum constant is, and it takes a
    // DeptParentChangeContent.
    case DEPRT_PARENT_CHANGE:
      if (value == null) {
        unsetDeprtParentChange();
      } else {
        setDeprtParentChange((DeptParentChangeContent)value);
      }
      break;

    case COMPANY_JOIN:
      if (value == null) {
        unsetCompanyJoin();
      } else {
        setCompanyJoin((CompanyJoinContent)value);
      }
      break;

    case DEPT_DELETE:
      if (value == null) {
        unsetDeptDelete();
      } else {
        setDeptDelete((DeptDeleteContent)value);
      }
      break;

    case ENTRY_CONFIRM:
      if (value == null) {
        unsetEntryConfirm();
      } else {
        setEntryConfirm((EmployeeEntryConfirmContent)value);
      }
      break;

    case LEAVE_CONFIRM:
      if (value == null) {
        unsetLeaveConfirm();
      } else {
        setLeaveConfirm((EmployeeLeaveConfirmContent)value);
      }
      break;

    case DEPT_CONFIRM:
      if (value == null) {
        unsetDeptConfirm();
      } else {
        setDeptConfirm((DeptTransferConfirmContent)value);
      }
      break;

    // INSTANT_INVITE takes InstantIQInviteContent, while CONF_INVITE below takes IQInviteContent.
    // Swapping the two throws ClassCastException.
    case INSTANT_INVITE:
      if (value == null) {
        unsetInstantInvite();
      } else {
        setInstantInvite((InstantIQInviteContent)value);
      }
      break;

    // The conference invite, receive and reject cases use the IQ content types, and their instant
    // counterparts use the InstantIQ ones.
    case CONF_INVITE:
      if (value == null) {
        unsetConfInvite();
      } else {
        setConfInvite((IQInviteContent)value);
      }
      break;

    case CONF_RECEIVE:
      if (value == null) {
        unsetConfReceive();
      } else {
        setConfReceive((IQReceiveContent)value);
      }
      break;

    case CONF_REJECT:
      if (value == null) {
        unsetConfReject();
      } else {
        setConfReject((IQRejectContent)value);
      }
      break;

    case CONF_CANCEL:
      if (value == null) {
        unsetConfCancel();
      } else {
        setConfCancel((ConfCancelContent)value);
      }
      break;

    case CONF_ALERT:
      if (value == null) {
        unsetConfAlert();
      } else {
        setConfAlert((ConfAlertContent)value);
      }
      break;

    case INSTANT_RECEIVE:
      if (value == null) {
        unsetInstantReceive();
      } else {
        setInstantReceive((InstantIQReceiveContent)value);
      }
      break;

    case INSTANT_REJECT:
      if (value == null) {
        unsetInstantReject();
      } else {
        setInstantReject((InstantIQRejectContent)value);
      }
      break;

    case CONF_CHAT:
      if (value == null) {
        unsetConfChat();
      } else {
        setConfChat((ConfChatContent)value);
      }
      break;

    case CONF_SUMMARY:
      if (value == null) {
        unsetConfSummary();
      } else {
        setConfSummary((ConfSummaryContent)value);
      }
      break;

    case CALL_STATE:
      if (value == null) {
        unsetCallState();
      } else {
        setCallState((CallStateContent)value);
      }
      break;

    case CONF_UPLOAD:
      if (value == null) {
        unsetConfUpload();
      } else {
        setConfUpload((ConfUploadContent)value);
      }
      break;

    case CONF_DOC_DEL:
      if (value == null) {
        unsetConfDocDel();
      } else {
        setConfDocDel((ConfDelDocContent)value);
      }
      break;

    case CARD_UPDATE:
      if (value == null) {
        unsetCardUpdate();
      } else {
        setCardUpdate((CardUpdateContent)value);
      }
      break;

    case CONTACTER_ADD:
      if (value == null) {
        unsetContacterAdd();
      } else {
        setContacterAdd((ContacterAddContent)value);
      }
      break;

    case CONTACTER_DEL:
      if (value == null) {
        unsetContacterDel();
      } else {
        setContacterDel((ContacterDelContent)value);
      }
      break;

    case ATTENTION_CREATE:
      if (value == null) {
        unsetAttentionCreate();
      } else {
        setAttentionCreate((AttentionCreateContent)value);
      }
      break;

    case ATTENTION_CANCEL:
      if (value == null) {
        unsetAttentionCancel();
      } else {
        setAttentionCancel((AttentionCancelContent)value);
      }
      break;

    case TRANS_INVITE:
      if (value == null) {
        unsetTransInvite();
      } else {
        setTransInvite((FileTransmissionInviteContent)value);
      }
      break;

    case TRANS_RECEIVE:
      if (value == null) {
        unsetTransReceive();
      } else {
        setTransReceive((FileTransmissionReceiveContent)value);
      }
      break;

    case TRANS_REJECT:
      if (value == null) {
        unsetTransReject();
      } else {
        setTransReject((FileTransmissionRejectContent)value);
      }
      break;

    case TRANS_STOP:
      if (value == null) {
        unsetTransStop();
      } else {
        setTransStop((FileTransmissionStopContent)value);
      }
      break;

    case AUDIO_INVITE:
      if (value == null) {
        unsetAudioInvite();
      } else {
        setAudioInvite((AudioInviteContent)value);
      }
      break;

    case AUDIO_RECEIVE:
      if (value == null) {
        unsetAudioReceive();
      } else {
        setAudioReceive((AudioReceiveContent)value);
      }
      break;

    case AUDIO_REJECT:
      if (value == null) {
        unsetAudioReject();
      } else {
        setAudioReject((AudioRejectContent)value);
      }
      break;

    case AUDIO_STOP:
      if (value == null) {
        unsetAudioStop();
      } else {
        setAudioStop((AudioStopContent)value);
      }
      break;

    // The CALL_ cases take the Audio…CallContent types, such as AudioRecentCallContent, rather
    // than types named after the constant.
    case CALL_RECENT:
      if (value == null) {
        unsetCallRecent();
      } else {
        setCallRecent((AudioRecentCallContent)value);
      }
      break;

    case CALL_BLOCK:
      if (value == null) {
        unsetCallBlock();
      } else {
        setCallBlock((AudioBlockCallContent)value);
      }
      break;

    case CALL_REJECT:
      if (value == null) {
        unsetCallReject();
      } else {
        setCallReject((AudioRejectCallContent)value);
      }
      break;

    case CALL_CANCEL:
      if (value == null) {
        unsetCallCancel();
      } else {
        setCallCancel((AudioCancelCallContent)value);
      }
      break;

    case CONF_SHARE:
      if (value == null) {
        unsetConfShare();
      } else {
        setConfShare((ConfShareContent)value);
      }
      break;

    case WB_CONTENT:
      if (value == null) {
        unsetWbContent();
      } else {
        setWbContent((WBMessageContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_INVITE:
      if (value == null) {
        unsetRemoteAssistanceInvite();
      } else {
        setRemoteAssistanceInvite((RemoteAssistanceInviteContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_ACCEPT:
      if (value == null) {
        unsetRemoteAssistanceAccept();
      } else {
        setRemoteAssistanceAccept((RemoteAssistanceAcceptContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_REJECT:
      if (value == null) {
        unsetRemoteAssistanceReject();
      } else {
        setRemoteAssistanceReject((RemoteAssistanceRejectContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_END:
      if (value == null) {
        unsetRemoteAssistanceEnd();
      } else {
        setRemoteAssistanceEnd((RemoteAssistanceEndContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_CANCEL:
      if (value == null) {
        unsetRemoteAssistanceCancel();
      } else {
        setRemoteAssistanceCancel((RemoteAssistanceCancelContent)value);
      }
      break;

    case WIKI_CONTENT:
      if (value == null) {
        unsetWikiContent();
      } else {
        setWikiContent((WikiContent)value);
      }
      break;

    case TODO:
      if (value == null) {
        unsetTodo();
      } else {
        setTodo((TodoContent)value);
      }
      break;

    case SESSION_TOP:
      if (value == null) {
        unsetSessionTop();
      } else {
        setSessionTop((SessionTopContent)value);
      }
      break;

    case AT_MESSAGE_READED:
      if (value == null) {
        unsetAtMessageReaded();
      } else {
        setAtMessageReaded((AtMessageReadedContent)value);
      }
      break;

    case LOGIN_NOTIFY:
      if (value == null) {
        unsetLoginNotify();
      } else {
        setLoginNotify((UserLoginNotifyContent)value);
      }
      break;

    case GROUP_SCOPE_NOTIFY:
      if (value == null) {
        unsetGroupScopeNotify();
      } else {
        setGroupScopeNotify((GroupScopeNotifyContent)value);
      }
      break;

    case CONTACTS_RELATION_NOTIFY:
      if (value == null) {
        unsetContactsRelationNotify();
      } else {
        setContactsRelationNotify((ContactsRelationNotifyContent)value);
      }
      break;

    case MEETING_ALERT_NOTIFY:
      if (value == null) {
        unsetMeetingAlertNotify();
      } else {
        setMeetingAlertNotify((MeetingAlertSettingNotifyContent)value);
      }
      break;

    case TRIP_REMIND_NOTIFY:
      if (value == null) {
        unsetTripRemindNotify();
      } else {
        setTripRemindNotify((TripRemindContent)value);
      }
      break;

    case GROUP_TAG_INFO_UPDATE_NOTIFY:
      if (value == null) {
        unsetGroupTagInfoUpdateNotify();
      } else {
        setGroupTagInfoUpdateNotify((GroupTagInfoUpdateContent)value);
      }
      break;

    case BROADCAST_INFO_NOTIFY:
      if (value == null) {
        unsetBroadcastInfoNotify();
      } else {
        setBroadcastInfoNotify((BroadcastInfoContent)value);
      }
      break;

    case TOMATO_REMIND_NOTIFY:
      if (value == null) {
        unsetTomatoRemindNotify();
      } else {
        setTomatoRemindNotify((TomatoRemindContent)value);
      }
      break;

    case GROUP_PROPERTIES_NOTIFY:
      if (value == null) {
        unsetGroupPropertiesNotify();
      } else {
        setGroupPropertiesNotify((GroupPropertiesContent)value);
      }
      break;

    case DN_PUSH_NOTIFY:
      if (value == null) {
        unsetDnPushNotify();
      } else {
        setDnPushNotify((DnPushPCOnlineSettingNotifyContent)value);
      }
      break;

    case PC_STATUS_NOTIFY:
      if (value == null) {
        unsetPcStatusNotify();
      } else {
        setPcStatusNotify((PCStatusNotifyContent)value);
      }
      break;

    case PHONE_CONTACT_NOTIFY:
      if (value == null) {
        unsetPhoneContactNotify();
      } else {
        setPhoneContactNotify((PhoneContactNotifyContent)value);
      }
      break;

    case GROUP_WATERMARK_NOTIFY:
      if (value == null) {
        unsetGroupWatermarkNotify();
      } else {
        setGroupWatermarkNotify((GroupWatermarkNotifyContent)value);
      }
      break;

    case SHARED_MEDIA_NOTIFY:
      if (value == null) {
        unsetSharedMediaNotify();
      } else {
        setSharedMediaNotify((SharedMediaNotifyContent)value);
      }
      break;

    case MSG_PIN:
      if (value == null) {
        unsetMsgPin();
      } else {
        setMsgPin((PinMessageContent)value);
      }
      break;

    case MSG_STAR:
      if (value == null) {
        unsetMsgStar();
      } else {
        setMsgStar((StarMessageContent)value);
      }
      break;

    case MSG_PRAISE:
      if (value == null) {
        unsetMsgPraise();
      } else {
        setMsgPraise((PraiseMessageContent)value);
      }
      break;

    case MSG_FOLLOW:
      if (value == null) {
        unsetMsgFollow();
      } else {
        setMsgFollow((FollowMessageContent)value);
      }
      break;

    case ALL_THREAD_READ:
      if (value == null) {
        unsetAllThreadRead();
      } else {
        setAllThreadRead((AllThreadReadContent)value);
      }
      break;

    case THREAD_USE_GUIDE:
      if (value == null) {
        unsetThreadUseGuide();
      } else {
        setThreadUseGuide((ThreadUseGuideContent)value);
      }
      break;

    case AUTO_UPLOAD_LOG:
      if (value == null) {
        unsetAutoUploadLog();
      } else {
        setAutoUploadLog((AutoUploadLogContent)value);
      }
      break;

    case THREAD_END:
      if (value == null) {
        unsetThreadEnd();
      } else {
        setThreadEnd((ThreadEndContent)value);
      }
      break;

    case API_TEXT:
      if (value == null) {
        unsetApiText();
      } else {
        setApiText((APITextContent)value);
      }
      break;

    case API_IMAGE:
      if (value == null) {
        unsetApiImage();
      } else {
        setApiImage((APIImageContent)value);
      }
      break;

    case API_FILE:
      if (value == null) {
        unsetApiFile();
      } else {
        setApiFile((APIFileContent)value);
      }
      break;

    case API_ACK_SENT:
      if (value == null) {
        unsetApiAckSent();
      } else {
        setApiAckSent((APIAckSentContent)value);
      }
      break;

    case API_OA:
      if (value == null) {
        unsetApiOA();
      } else {
        setApiOA((APIOAContent)value);
      }
      break;

    case API_OASTATUS_CHANGE:
      if (value == null) {
        unsetApiOAStatusChange();
      } else {
        setApiOAStatusChange((APIOAStatusChangeContent)value);
      }
      break;

    case API_CHANGE_NOTIFY:
      if (value == null) {
        unsetApiChangeNotify();
      } else {
        setApiChangeNotify((APIAppChangeNotifyContent)value);
      }
      break;

    // API_EVENT_NOTIFY takes APIAppEventChangeNotify, which has no Content suffix, unlike the
    // other API_ cases.
    case API_EVENT_NOTIFY:
      if (value == null) {
        unsetApiEventNotify();
      } else {
        setApiEventNotify((APIAppEventChangeNotify)value);
      }
      break;

    case API_CUSTOMIZED:
      if (value == null) {
        unsetApiCustomized();
      } else {
        setApiCustomized((APICustomizedContent)value);
      }
      break;

    // Any _Fields constant without a case here is ignored: no exception is thrown and nothing is
    // set or unset. A new field added to _Fields needs its own case, or writes through this method
    // are silently dropped.
    default:
      break;
    }
  }

  /**
   * Compares two bodies slot by slot and returns false at the first slot that differs. Because it
   * takes a UcMessageBody rather than an Object, it overloads Object.equals and is picked only
   * when the argument's static type is UcMessageBody. There is no identity shortcut, so comparing
   * a body with itself still walks every slot.
   */
  public boolean equals(UcMessageBody that) {
    // A null argument gives false rather than an exception. This keeps the method usable on values
    // that may not have been filled in.
    if (that == null)
      return false;

    // Presence is decided only by the isSet methods, never by reading the field directly. The
    // leading true && does not change the value; every slot uses the same shape.
    boolean this_present_presence = true && this.isSetPresence();
    boolean that_present_presence = true && that.isSetPresence();
    // When neither body has this slot set, the slot is skipped and counts as matching.
    if (this_present_presence || that_present_presence) {
      // Set on one side only means the bodies differ, whatever the other slots hold. This check is
      // symmetric, so swapping this and that gives the same answer here.
      if (!(this_present_presence && that_present_presence))
        return false;
      // Reached only when both sides report the slot set. The call therefore relies on
      // isSetPresence being false whenever presence is null; otherwise it would throw a
      // NullPointerException here.
      if (!this.presence.equals(that.presence))
        return false;
    }

    // The order of the blocks affects only how soon a mismatch is found, not the result. Each
    // block reads both bodies and writes nothing, so any order gives the same answer for
    // comparisons that finish normally.
    boolean this_present_ping = true && this.isSetPing();
    boolean that_present_ping = true && that.isSetPing();
    if (this_present_ping || that_present_ping) {
      if (!(this_present_ping && that_present_ping))
        return false;
      if (!this.ping.equals(that.ping))
        return false;
    }

    boolean this_present_ackSent = true && this.isSetAckSent();
    boolean that_present_ackSent = true && that.isSetAckSent();
    if (this_present_ackSent || that_present_ackSent) {
      if (!(this_present_ackSent && that_present_ackSent))
        return false;
      if (!this.ackSent.equals(that.ackSent))
        return false;
    }

    boolean this_present_ackReceived = true && this.isSetAckReceived();
    boolean that_present_ackReceived = true && that.isSetAckReceived();
    if (this_present_ackReceived || that_present_ackReceived) {
      if (!(this_present_ackReceived && that_present_ackReceived))
        return false;
      if (!this.ackReceived.equals(that.ackReceived))
        return false;
    }

    boolean this_present_ackRead = true && this.isSetAckRead();
    boolean that_present_ackRead = true && that.isSetAckRead();
    if (this_present_ackRead || that_present_ackRead) {
      if (!(this_present_ackRead && that_present_ackRead))
        return false;
      if (!this.ackRead.equals(that.ackRead))
        return false;
    }

    boolean this_present_sleep = true && this.isSetSleep();
    boolean that_present_sleep = true && that.isSetSleep();
    if (this_present_sleep || that_present_sleep) {
      if (!(this_present_sleep && that_present_sleep))
        return false;
      if (!this.sleep.equals(that.sleep))
        return false;
    }

    boolean this_present_wakeupConfirm = true && this.isSetWakeupConfirm();
    boolean that_present_wakeupConfirm = true && that.isSetWakeupConfirm();
    if (this_present_wakeupConfirm || that_present_wakeupConfirm) {
      if (!(this_present_wakeupConfirm && that_present_wakeupConfirm))
        return false;
      if (!this.wakeupConfirm.equals(that.wakeupConfirm))
        return false;
    }

    boolean this_present_ackPlay = true && this.isSetAckPlay();
    boolean that_present_ackPlay = true && that.isSetAckPlay();
    if (this_present_ackPlay || that_present_ackPlay) {
      if (!(this_present_ackPlay && that_present_ackPlay))
        return false;
      if (!this.ackPlay.equals(that.ackPlay))
        return false;
    }

    boolean this_present_batchAckRead = true && this.isSetBatchAckRead();
    boolean that_present_batchAckRead = true && that.isSetBatchAckRead();
    if (this_present_batchAckRead || that_present_batchAckRead) {
      if (!(this_present_batchAckRead && that_present_batchAckRead))
        return false;
      if (!this.batchAckRead.equals(that.batchAckRead))
        return false;
    }

    boolean this_present_convAckRead = true && this.isSetConvAckRead();
    boolean that_present_convAckRead = true && that.isSetConvAckRead();
    if (this_present_convAckRead || that_present_convAckRead) {
      if (!(this_present_convAckRead && that_present_convAckRead))
        return false;
      if (!this.convAckRead.equals(that.convAckRead))
        return false;
    }

    // Example: body A has only text set, and body B has the same text plus media. The text block
    // passes and the media block finds media absent here but present there, so the result is
    // false.
    boolean this_present_text = true && this.isSetText();
    boolean that_present_text = true && that.isSetText();
    if (this_present_text || that_present_text) {
      if (!(this_present_text && that_present_text))
        return false;
      if (!this.text.equals(that.text))
        return false;
    }

    // Media is compared through its own equals, so how deep the comparison goes depends on
    // MediaContent, not on this method.
    boolean this_present_media = true && this.isSetMedia();
    boolean that_present_media = true && that.isSetMedia();
    if (this_present_media || that_present_media) {
      if (!(this_present_media && that_present_media))
        return false;
      if (!this.media.equals(that.media))
        return false;
    }

    boolean this_present_groupAdd = true && this.isSetGroupAdd();
    boolean that_present_groupAdd = true && that.isSetGroupAdd();
    if (this_present_groupAdd || that_present_groupAdd) {
      if (!(this_present_groupAdd && that_present_groupAdd))
        return false;
      if (!this.groupAdd.equals(that.groupAdd))
        return false;
    }

    boolean this_present_groupDel = true && this.isSetGroupDel();
    boolean that_present_groupDel = true && that.isSetGroupDel();
    if (this_present_groupDel || that_present_groupDel) {
      if (!(this_present_groupDel && that_present_groupDel))
        return false;
      if (!this.groupDel.equals(that.groupDel))
        return false;
    }

    boolean this_present_groupUpdate = true && this.isSetGroupUpdate();
    boolean that_present_groupUpdate = true && that.isSetGroupUpdate();
    if (this_present_groupUpdate || that_present_groupUpdate) {
      if (!(this_present_groupUpdate && that_present_groupUpdate))
        return false;
      if (!this.groupUpdate.equals(that.groupUpdate))
        return false;
    }

    boolean this_present_groupCreate = true && this.isSetGroupCreate();
    boolean that_present_groupCreate = true && that.isSetGroupCreate();
    if (this_present_groupCreate || that_present_groupCreate) {
      if (!(this_present_groupCreate && that_present_groupCreate))
        return false;
      if (!this.groupCreate.equals(that.groupCreate))
        return false;
    }

    boolean this_present_groupTop = true && this.isSetGroupTop();
    boolean that_present_groupTop = true && that.isSetGroupTop();
    if (this_present_groupTop || that_present_groupTop) {
      if (!(this_present_groupTop && that_present_groupTop))
        return false;
      if (!this.groupTop.equals(that.groupTop))
        return false;
    }

    boolean this_present_summaryCreate = true && this.isSetSummaryCreate();
    boolean that_present_summaryCreate = true && that.isSetSummaryCreate();
    if (this_present_summaryCreate || that_present_summaryCreate) {
      if (!(this_present_summaryCreate && that_present_summaryCreate))
        return false;
      if (!this.summaryCreate.equals(that.summaryCreate))
        return false;
    }

    boolean this_present_docSend = true && this.isSetDocSend();
    boolean that_present_docSend = true && that.isSetDocSend();
    if (this_present_docSend || that_present_docSend) {
      if (!(this_present_docSend && that_present_docSend))
        return false;
      if (!this.docSend.equals(that.docSend))
        return false;
    }

    boolean this_present_alertRule = true && this.isSetAlertRule();
    boolean that_present_alertRule = true && that.isSetAlertRule();
    if (this_present_alertRule || that_present_alertRule) {
      if (!(this_present_alertRule && that_present_alertRule))
        return false;
      if (!this.alertRule.equals(that.alertRule))
        return false;
    }

    boolean this_present_groupClose = true && this.isSetGroupClose();
    boolean that_present_groupClose = true && that.isSetGroupClose();
    if (this_present_groupClose || that_present_groupClose) {
      if (!(this_present_groupClose && that_present_groupClose))
        return false;
      if (!this.groupClose.equals(that.groupClose))
        return false;
    }

    boolean this_present_msgNotify = true && this.isSetMsgNotify();
    boolean that_present_msgNotify = true && that.isSetMsgNotify();
    if (this_present_msgNotify || that_present_msgNotify) {
      if (!(this_present_msgNotify && that_present_msgNotify))
        return false;
      if (!this.msgNotify.equals(that.msgNotify))
        return false;
    }

    boolean this_present_groupKick = true && this.isSetGroupKick();
    boolean that_present_groupKick = true && that.isSetGroupKick();
    if (this_present_groupKick || that_present_groupKick) {
      if (!(this_present_groupKick && that_present_groupKick))
        return false;
      if (!this.groupKick.equals(that.groupKick))
        return false;
    }

    boolean this_present_codeCreate = true && this.isSetCodeCreate();
    boolean that_present_codeCreate = true && that.isSetCodeCreate();
    if (this_present_codeCreate || that_present_codeCreate) {
      if (!(this_present_codeCreate && that_present_codeCreate))
        return false;
      if (!this.codeCreate.equals(that.codeCreate))
        return false;
    }

    boolean this_present_codeDel = true && this.isSetCodeDel();
    boolean that_present_codeDel = true && that.isSetCodeDel();
    if (this_present_codeDel || that_present_codeDel) {
      if (!(this_present_codeDel && that_present_codeDel))
        return false;
      if (!this.codeDel.equals(that.codeDel))
        return false;
    }

    boolean this_present_docDel = true && this.isSetDocDel();
    boolean that_present_docDel = true && that.isSetDocDel();
    if (this_present_docDel || that_present_docDel) {
      if (!(this_present_docDel && that_present_docDel))
        return false;
      if (!this.docDel.equals(that.docDel))
        return false;
    }

    boolean this_present_commentCreate = true && this.isSetCommentCreate();
    boolean that_present_commentCreate = true && that.isSetCommentCreate();
    if (this_present_commentCreate || that_present_commentCreate) {
      if (!(this_present_commentCreate && that_present_commentCreate))
        return false;
      if (!this.commentCreate.equals(that.commentCreate))
        return false;
    }

    boolean this_present_commentDel = true && this.isSetCommentDel();
    boolean that_present_commentDel = true && that.isSetCommentDel();
    if (this_present_commentDel || that_present_commentDel) {
      if (!(this_present_commentDel && that_present_commentDel))
        return false;
      if (!this.commentDel.equals(that.commentDel))
        return false;
    }

    boolean this_present_groupAvatarUpdate = true && this.isSetGroupAvatarUpdate();
    boolean that_present_groupAvatarUpdate = true && that.isSetGroupAvatarUpdate();
    if (this_present_groupAvatarUpdate || that_present_groupAvatarUpdate) {
      if (!(this_present_groupAvatarUpdate && that_present_groupAvatarUpdate))
        return false;
      if (!this.groupAvatarUpdate.equals(that.groupAvatarUpdate))
        return false;
    }

    boolean this_present_groupState = true && this.isSetGroupState();
    boolean that_present_groupState = true && that.isSetGroupState();
    if (this_present_groupState || that_present_groupState) {
      if (!(this_present_groupState && that_present_groupState))
        return false;
      if (!this.groupState.equals(that.groupState))
        return false;
    }

    boolean this_present_cloudFile = true && this.isSetCloudFile();
    boolean that_present_cloudFile = true && that.isSetCloudFile();
    if (this_present_cloudFile || that_present_cloudFile) {
      if (!(this_present_cloudFile && that_present_cloudFile))
        return false;
      if (!this.cloudFile.equals(that.cloudFile))
        return false;
    }

    boolean this_present_memberRole = true && this.isSetMemberRole();
    boolean that_present_memberRole = true && that.isSetMemberRole();
    if (this_present_memberRole || that_present_memberRole) {
      if (!(this_present_memberRole && that_present_memberRole))
        return false;
      if (!this.memberRole.equals(that.memberRole))
        return false;
    }

    boolean this_present_report = true && this.isSetReport();
    boolean that_present_report = true && that.isSetReport();
    if (this_present_report || that_present_report) {
      if (!(this_present_report && that_present_report))
        return false;
      if (!this.report.equals(that.report))
        return false;
    }

    boolean this_present_revocation = true && this.isSetRevocation();
    boolean that_present_revocation = true && that.isSetRevocation();
    if (this_present_revocation || that_present_revocation) {
      if (!(this_present_revocation && that_present_revocation))
        return false;
      if (!this.revocation.equals(that.revocation))
        return false;
    }

    boolean this_present_groupScope = true && this.isSetGroupScope();
    boolean that_present_groupScope = true && that.isSetGroupScope();
    if (this_present_groupScope || that_present_groupScope) {
      if (!(this_present_groupScope && that_present_groupScope))
        return false;
      if (!this.groupScope.equals(that.groupScope))
        return false;
    }

    boolean this_present_ownerTransfer = true && this.isSetOwnerTransfer();
    boolean that_present_ownerTransfer = true && that.isSetOwnerTransfer();
    if (this_present_ownerTransfer || that_present_ownerTransfer) {
      if (!(this_present_ownerTransfer && that_present_ownerTransfer))
        return false;
      if (!this.ownerTransfer.equals(that.ownerTransfer))
        return false;
    }

    boolean this_present_emoji = true && this.isSetEmoji();
    boolean that_present_emoji = true && that.isSetEmoji();
    if (this_present_emoji || that_present_emoji) {
      if (!(this_present_emoji && that_present_emoji))
        return false;
      if (!this.emoji.equals(that.emoji))
        return false;
    }

    boolean this_present_linkShare = true && this.isSetLinkShare();
    boolean that_present_linkShare = true && that.isSetLinkShare();
    if (this_present_linkShare || that_present_linkShare) {
      if (!(this_present_linkShare && that_present_linkShare))
        return false;
      if (!this.linkShare.equals(that.linkShare))
        return false;
    }

    boolean this_present_customContent = true && this.isSetCustomContent();
    boolean that_present_customContent = true && that.isSetCustomContent();
    if (this_present_customContent || that_present_customContent) {
      if (!(this_present_customContent && that_present_customContent))
        return false;
      if (!this.customContent.equals(that.customContent))
        return false;
    }

    boolean this_present_messageForward = true && this.isSetMessageForward();
    boolean that_present_messageForward = true && that.isSetMessageForward();
    if (this_present_messageForward || that_present_messageForward) {
      if (!(this_present_messageForward && that_present_messageForward))
        return false;
      if (!this.messageForward.equals(that.messageForward))
        return false;
    }

    boolean this_present_messageDelete = true && this.isSetMessageDelete();
    boolean that_present_messageDelete = true && that.isSetMessageDelete();
    if (this_present_messageDelete || that_present_messageDelete) {
      if (!(this_present_messageDelete && that_present_messageDelete))
        return false;
      if (!this.messageDelete.equals(that.messageDelete))
        return false;
    }

    boolean this_present_roomApply = true && this.isSetRoomApply();
    boolean that_present_roomApply = true && that.isSetRoomApply();
    if (this_present_roomApply || that_present_roomApply) {
      if (!(this_present_roomApply && that_present_roomApply))
        return false;
      if (!this.roomApply.equals(that.roomApply))
        return false;
    }

    boolean this_present_roomAdmin = true && this.isSetRoomAdmin();
    boolean that_present_roomAdmin = true && that.isSetRoomAdmin();
    if (this_present_roomAdmin || that_present_roomAdmin) {
      if (!(this_present_roomAdmin && that_present_roomAdmin))
        return false;
      if (!this.roomAdmin.equals(that.roomAdmin))
        return false;
    }

    boolean this_present_roomApproval = true && this.isSetRoomApproval();
    boolean that_present_roomApproval = true && that.isSetRoomApproval();
    if (this_present_roomApproval || that_present_roomApproval) {
      if (!(this_present_roomApproval && that_present_roomApproval))
        return false;
      if (!this.roomApproval.equals(that.roomApproval))
        return false;
    }

    boolean this_present_teamCreate = true && this.isSetTeamCreate();
    boolean that_present_teamCreate = true && that.isSetTeamCreate();
    if (this_present_teamCreate || that_present_teamCreate) {
      if (!(this_present_teamCreate && that_present_teamCreate))
        return false;
      if (!this.teamCreate.equals(that.teamCreate))
        return false;
    }

    boolean this_present_teamUpdate = true && this.isSetTeamUpdate();
    boolean that_present_teamUpdate = true && that.isSetTeamUpdate();
    if (this_present_teamUpdate || that_present_teamUpdate) {
      if (!(this_present_teamUpdate && that_present_teamUpdate))
        return false;
      if (!this.teamUpdate.equals(that.teamUpdate))
        return false;
    }

    boolean this_present_teamMemChange = true && this.isSetTeamMemChange();
    boolean that_present_teamMemChange = true && that.isSetTeamMemChange();
    if (this_present_teamMemChange || that_present_teamMemChange) {
      if (!(this_present_teamMemChange && that_present_teamMemChange))
        return false;
      if (!this.teamMemChange.equals(that.teamMemChange))
        return false;
    }

    boolean this_present_teamMemSetting = true && this.isSetTeamMemSetting();
    boolean that_present_teamMemSetting = true && that.isSetTeamMemSetting();
    if (this_present_teamMemSetting || that_present_teamMemSetting) {
      if (!(this_present_teamMemSetting && that_present_teamMemSetting))
        return false;
      if (!this.teamMemSetting.equals(that.teamMemSetting))
        return false;
    }

    boolean this_present_reserve = true && this.isSetReserve();
    boolean that_present_reserve = true && that.isSetReserve();
    if (this_present_reserve || that_present_reserve) {
      if (!(this_present_reserve && that_present_reserve))
        return false;
      if (!this.reserve.equals(that.reserve))
        return false;
    }

    boolean this_present_composing = true && this.isSetComposing();
    boolean that_present_composing = true && that.isSetComposing();
    if (this_present_composing || that_present_composing) {
      if (!(this_present_composing && that_present_composing))
        return false;
      if (!this.composing.equals(that.composing))
        return false;
    }

    boolean this_present_welcome = true && this.isSetWelcome();
    boolean that_present_welcome = true && that.isSetWelcome();
    if (this_present_welcome || that_present_welcome) {
      if (!(this_present_welcome && that_present_welcome))
        return false;
      if (!this.welcome.equals(that.welcome))
        return false;
    }

    boolean this_present_clientUpdate = true && this.isSetClientUpdate();
    boolean that_present_clientUpdate = true && that.isSetClientUpdate();
    if (this_present_clientUpdate || that_present_clientUpdate) {
      if (!(this_present_clientUpdate && that_present_clientUpdate))
        return false;
      if (!this.clientUpdate.equals(that.clientUpdate))
        return false;
    }

    boolean this_present_completeInfo = true && this.isSetCompleteInfo();
    boolean that_present_completeInfo = true && that.isSetCompleteInfo();
    if (this_present_completeInfo || that_present_completeInfo) {
      if (!(this_present_completeInfo && that_present_completeInfo))
        return false;
      if (!this.completeInfo.equals(that.completeInfo))
        return false;
    }

    boolean this_present_pwdComplexUpdate = true && this.isSetPwdComplexUpdate();
    boolean that_present_pwdComplexUpdate = true && that.isSetPwdComplexUpdate();
    if (this_present_pwdComplexUpdate || that_present_pwdComplexUpdate) {
      if (!(this_present_pwdComplexUpdate && that_present_pwdComplexUpdate))
        return false;
      if (!this.pwdComplexUpdate.equals(that.pwdComplexUpdate))
        return false;
    }

    boolean this_present_pwdExpire = true && this.isSetPwdExpire();
    boolean that_present_pwdExpire = true && that.isSetPwdExpire();
    if (this_present_pwdExpire || that_present_pwdExpire) {
      if (!(this_present_pwdExpire && that_present_pwdExpire))
        return false;
      if (!this.pwdExpire.equals(that.pwdExpire))
        return false;
    }

    boolean this_present_pcGuide = true && this.isSetPcGuide();
    boolean that_present_pcGuide = true && that.isSetPcGuide();
    if (this_present_pcGuide || that_present_pcGuide) {
      if (!(this_present_pcGuide && that_present_pcGuide))
        return false;
      if (!this.pcGuide.equals(that.pcGuide))
        return false;
    }

    boolean this_present_mobileGuide = true && this.isSetMobileGuide();
    boolean that_present_mobileGuide = true && that.isSetMobileGuide();
    if (this_present_mobileGuide || that_present_mobileGuide) {
      if (!(this_present_mobileGuide && that_present_mobileGuide))
        return false;
      if (!this.mobileGuide.equals(that.mobileGuide))
        return false;
    }

    boolean this_present_pwdModify = true && this.isSetPwdModify();
    boolean that_present_pwdModify = true && that.isSetPwdModify();
    if (this_present_pwdModify || that_present_pwdModify) {
      if (!(this_present_pwdModify && that_present_pwdModify))
        return false;
      if (!this.pwdModify.equals(that.pwdModify))
        return false;
    }

    boolean this_present_tagDel = true && this.isSetTagDel();
    boolean that_present_tagDel = true && that.isSetTagDel();
    if (this_present_tagDel || that_present_tagDel) {
      if (!(this_present_tagDel && that_present_tagDel))
        return false;
      if (!this.tagDel.equals(that.tagDel))
        return false;
    }

    boolean this_present_remind = true && this.isSetRemind();
    boolean that_present_remind = true && that.isSetRemind();
    if (this_present_remind || that_present_remind) {
      if (!(this_present_remind && that_present_remind))
        return false;
      if (!this.remind.equals(that.remind))
        return false;
    }

    boolean this_present_deptUpdate = true && this.isSetDeptUpdate();
    boolean that_present_deptUpdate = true && that.isSetDeptUpdate();
    if (this_present_deptUpdate || that_present_deptUpdate) {
      if (!(this_present_deptUpdate && that_present_deptUpdate))
        return false;
      if (!this.deptUpdate.equals(that.deptUpdate))
        return false;
    }

    boolean this_present_deptTransfer = true && this.isSetDeptTransfer();
    boolean that_present_deptTransfer = true && that.isSetDeptTransfer();
    if (this_present_deptTransfer || that_present_deptTransfer) {
      if (!(this_present_deptTransfer && that_present_deptTransfer))
        return false;
      if (!this.deptTransfer.equals(that.deptTransfer))
        return false;
    }

    boolean this_present_positionUpdate = true && this.isSetPositionUpdate();
    boolean that_present_positionUpdate = true && that.isSetPositionUpdate();
    if (this_present_positionUpdate || that_present_positionUpdate) {
      if (!(this_present_positionUpdate && that_present_positionUpdate))
        return false;
      if (!this.positionUpdate.equals(that.positionUpdate))
        return false;
    }

    boolean this_present_employeeEntry = true && this.isSetEmployeeEntry();
    boolean that_present_employeeEntry = true && that.isSetEmployeeEntry();
    if (this_present_employeeEntry || that_present_employeeEntry) {
      if (!(this_present_employeeEntry && that_present_employeeEntry))
        return false;
      if (!this.employeeEntry.equals(that.employeeEntry))
        return false;
    }

    boolean this_present_employeeLeave = true && this.isSetEmployeeLeave();
    boolean that_present_employeeLeave = true && that.isSetEmployeeLeave();
    if (this_present_employeeLeave || that_present_employeeLeave) {
      if (!(this_present_employeeLeave && that_present_employeeLeave))
        return false;
      if (!this.employeeLeave.equals(that.employeeLeave))
        return false;
    }

    boolean this_present_employeeRights = true && this.isSetEmployeeRights();
    boolean that_present_employeeRights = true && that.isSetEmployeeRights();
    if (this_present_employeeRights || that_present_employeeRights) {
      if (!(this_present_employeeRights && that_present_employeeRights))
        return false;
      if (!this.employeeRights.equals(that.employeeRights))
        return false;
    }

    boolean this_present_deprtParentChange = true && this.isSetDeprtParentChange();
    boolean that_present_deprtParentChange = true && that.isSetDeprtParentChange();
    if (this_present_deprtParentChange || that_present_deprtParentChange) {
      if (!(this_present_deprtParentChange && that_present_deprtParentChange))
        return false;
      if (!this.deprtParentChange.equals(that.deprtParentChange))
        return false;
    }

    boolean this_present_companyJoin = true && this.isSetCompanyJoin();
    boolean that_present_companyJoin = true && that.isSetCompanyJoin();
    if (this_present_companyJoin || that_present_companyJoin) {
      if (!(this_present_companyJoin && that_present_companyJoin))
        return false;
      if (!this.companyJoin.equals(that.companyJoin))
        return false;
    }

    boolean this_present_deptDelete = true && this.isSetDeptDelete();
    boolean that_present_deptDelete = true && that.isSetDeptDelete();
    if (this_present_deptDelete || that_present_deptDelete) {
      if (!(this_present_deptDelete && that_present_deptDelete))
        return false;
      if (!this.deptDelete.equals(that.deptDelete))
        return false;
    }

    boolean this_present_entryConfirm = true && this.isSetEntryConfirm();
    boolean that_present_entryConfirm = true && that.isSetEntryConfirm();
    if (this_present_entryConfirm || that_present_entryConfirm) {
      if (!(this_present_entryConfirm && that_present_entryConfirm))
        return false;
      if (!this.entryConfirm.equals(that.entryConfirm))
        return false;
    }

    boolean this_present_leaveConfirm = true && this.isSetLeaveConfirm();
    boolean that_present_leaveConfirm = true && that.isSetLeaveConfirm();
    if (this_present_leaveConfirm || that_present_leaveConfirm) {
      if (!(this_present_leaveConfirm && that_present_leaveConfirm))
        return false;
      if (!this.leaveConfirm.equals(that.leaveConfirm))
        return false;
    }

    boolean this_present_deptConfirm = true && this.isSetDeptConfirm();
    boolean that_present_deptConfirm = true && that.isSetDeptConfirm();
    if (this_present_deptConfirm || that_present_deptConfirm) {
      if (!(this_present_deptConfirm && that_present_deptConfirm))
        return false;
      if (!this.deptConfirm.equals(that.deptConfirm))
        return false;
    }

    boolean this_present_instantInvite = true && this.isSetInstantInvite();
    boolean that_present_instantInvite = true && that.isSetInstantInvite();
    if (this_present_instantInvite || that_present_instantInvite) {
      if (!(this_present_instantInvite && that_present_instantInvite))
        return false;
      if (!this.instantInvite.equals(that.instantInvite))
        return false;
    }

    boolean this_present_confInvite = true && this.isSetConfInvite();
    boolean that_present_confInvite = true && that.isSetConfInvite();
    if (this_present_confInvite || that_present_confInvite) {
      if (!(this_present_confInvite && that_present_confInvite))
        return false;
      if (!this.confInvite.equals(that.confInvite))
        return false;
    }

    boolean this_present_confReceive = true && this.isSetConfReceive();
    boolean that_present_confReceive = true && that.isSetConfReceive();
    if (this_present_confReceive || that_present_confReceive) {
      if (!(this_present_confReceive && that_present_confReceive))
        return false;
      if (!this.confReceive.equals(that.confReceive))
        return false;
    }

    boolean this_present_confReject = true && this.isSetConfReject();
    boolean that_present_confReject = true && that.isSetConfReject();
    if (this_present_confReject || that_present_confReject) {
      if (!(this_present_confReject && that_present_confReject))
        return false;
      if (!this.confReject.equals(that.confReject))
        return false;
    }

    boolean this_present_confCancel = true && this.isSetConfCancel();
    boolean that_present_confCancel = true && that.isSetConfCancel();
    if (this_present_confCancel || that_present_confCancel) {
      if (!(this_present_confCancel && that_present_confCancel))
        return false;
      if (!this.confCancel.equals(that.confCancel))
        return false;
    }

    boolean this_present_confAlert = true && this.isSetConfAlert();
    boolean that_present_confAlert = true && that.isSetConfAlert();
    if (this_present_confAlert || that_present_confAlert) {
      if (!(this_present_confAlert && that_present_confAlert))
        return false;
      if (!this.confAlert.equals(that.confAlert))
        return false;
    }

    boolean this_present_instantReceive = true && this.isSetInstantReceive();
    boolean that_present_instantReceive = true && that.isSetInstantReceive();
    if (this_present_instantReceive || that_present_instantReceive) {
      if (!(this_present_instantReceive && that_present_instantReceive))
        return false;
      if (!this.instantReceive.equals(that.instantReceive))
        return false;
    }

    boolean this_present_instantReject = true && this.isSetInstantReject();
    boolean that_present_instantReject = true && that.isSetInstantReject();
    if (this_present_instantReject || that_present_instantReject) {
      if (!(this_present_instantReject && that_present_instantReject))
        return false;
      if (!this.instantReject.equals(that.instantReject))
        return false;
    }

    boolean this_present_confChat = true && this.isSetConfChat();
    boolean that_present_confChat = true && that.isSetConfChat();
    if (this_present_confChat || that_present_confChat) {
      if (!(this_present_confChat && that_present_confChat))
        return false;
      if (!this.confChat.equals(that.confChat))
        return false;
    }

    boolean this_present_confSummary = true && this.isSetConfSummary();
    boolean that_present_confSummary = true && that.isSetConfSummary();
    if (this_present_confSummary || that_present_confSummary) {
      if (!(this_present_confSummary && that_present_confSummary))
        return false;
      if (!this.confSummary.equals(that.confSummary))
        return false;
    }

    boolean this_present_callState = true && this.isSetCallState();
    boolean that_present_callState = true && that.isSetCallState();
    if (this_present_callState || that_present_callState) {
      if (!(this_present_callState && that_present_callState))
        return false;
      if (!this.callState.equals(that.callState))
        return false;
    }

    boolean this_present_confUpload = true && this.isSetConfUpload();
    boolean that_present_confUpload = true && that.isSetConfUpload();
    if (this_present_confUpload || that_present_confUpload) {
      if (!(this_present_confUpload && that_present_confUpload))
        return false;
      if (!this.confUpload.equals(that.confUpload))
        return false;
    }

    boolean this_present_confDocDel = true && this.isSetConfDocDel();
    boolean that_present_confDocDel = true && that.isSetConfDocDel();
    if (this_present_confDocDel || that_present_confDocDel) {
      if (!(this_present_confDocDel && that_present_confDocDel))
        return false;
      if (!this.confDocDel.equals(that.confDocDel))
        return false;
    }

    boolean this_present_cardUpdate = true && this.isSetCardUpdate();
    boolean that_present_cardUpdate = true && that.isSetCardUpdate();
    if (this_present_cardUpdate || that_present_cardUpdate) {
      if (!(this_present_cardUpdate && that_present_cardUpdate))
        return false;
      if (!this.cardUpdate.equals(that.cardUpdate))
        return false;
    }

    boolean this_present_contacterAdd = true && this.isSetContacterAdd();
    boolean that_present_contacterAdd = true && that.isSetContacterAdd();
    if (this_present_contacterAdd || that_present_contacterAdd) {
      if (!(this_present_contacterAdd && that_present_contacterAdd))
        return false;
      if (!this.contacterAdd.equals(that.contacterAdd))
        return false;
    }

    boolean this_present_contacterDel = true && this.isSetContacterDel();
    boolean that_present_contacterDel = true && that.isSetContacterDel();
    if (this_present_contacterDel || that_present_contacterDel) {
      if (!(this_present_contacterDel && that_present_contacterDel))
        return false;
      if (!this.contacterDel.equals(that.contacterDel))
        return false;
    }

    boolean this_present_attentionCreate = true && this.isSetAttentionCreate();
    boolean that_present_attentionCreate = true && that.isSetAttentionCreate();
    if (this_present_attentionCreate || that_present_attentionCreate) {
      if (!(this_present_attentionCreate && that_present_attentionCreate))
        return false;
      if (!this.attentionCreate.equals(that.attentionCreate))
        return false;
    }

    boolean this_present_attentionCancel = true && this.isSetAttentionCancel();
    boolean that_present_attentionCancel = true && that.isSetAttentionCancel();
    if (this_present_attentionCancel || that_present_attentionCancel) {
      if (!(this_present_attentionCancel && that_present_attentionCancel))
        return false;
      if (!this.attentionCancel.equals(that.attentionCancel))
        return false;
    }

    boolean this_present_transInvite = true && this.isSetTransInvite();
    boolean that_present_transInvite = true && that.isSetTransInvite();
    if (this_present_transInvite || that_present_transInvite) {
      if (!(this_present_transInvite && that_present_transInvite))
        return false;
      if (!this.transInvite.equals(that.transInvite))
        return false;
    }

    boolean this_present_transReceive = true && this.isSetTransReceive();
    boolean that_present_transReceive = true && that.isSetTransReceive();
    if (this_present_transReceive || that_present_transReceive) {
      if (!(this_present_transReceive && that_present_transReceive))
        return false;
      if (!this.transReceive.equals(that.transReceive))
        return false;
    }

    boolean this_present_transReject = true && this.isSetTransReject();
    boolean that_present_transReject = true && that.isSetTransReject();
    if (this_present_transReject || that_present_transReject) {
      if (!(this_present_transReject && that_present_transReject))
        return false;
      if (!this.transReject.equals(that.transReject))
        return false;
    }

    boolean this_present_transStop = true && this.isSetTransStop();
    boolean that_present_transStop = true && that.isSetTransStop();
    if (this_present_transStop || that_present_transStop) {
      if (!(this_present_transStop && that_present_transStop))
        return false;
      if (!this.transStop.equals(that.transStop))
        return false;
    }

    boolean this_present_audioInvite = true && this.isSetAudioInvite();
    boolean that_present_audioInvite = true && that.isSetAudioInvite();
    if (this_present_audioInvite || that_present_audioInvite) {
      if (!(this_present_audioInvite && that_present_audioInvite))
        return false;
      if (!this.audioInvite.equals(that.audioInvite))
        return false;
    }

    boolean this_present_audioReceive = true && this.isSetAudioReceive();
    boolean that_present_audioReceive = true && that.isSetAudioReceive();
    if (this_present_audioReceive || that_present_audioReceive) {
      if (!(this_present_audioReceive && that_present_audioReceive))
        return false;
      if (!this.audioReceive.equals(that.audioReceive))
        return false;
    }

    boolean this_present_audioReject = true && this.isSetAudioReject();
    boolean that_present_audioReject = true && that.isSetAudioReject();
    if (this_present_audioReject || that_present_audioReject) {
      if (!(this_present_audioReject && that_present_audioReject))
        return false;
      if (!this.audioReject.equals(that.audioReject))
        return false;
    }

    boolean this_present_audioStop = true && this.isSetAudioStop();
    boolean that_present_audioStop = true && that.isSetAudioStop();
    if (this_present_audioStop || that_present_audioStop) {
      if (!(this_present_audioStop && that_present_audioStop))
        return false;
      if (!this.audioStop.equals(that.audioStop))
        return false;
    }

    boolean this_present_callRecent = true && this.isSetCallRecent();
    boolean that_present_callRecent = true && that.isSetCallRecent();
    if (this_present_callRecent || that_present_callRecent) {
      if (!(this_present_callRecent && that_present_callRecent))
        return false;
      if (!this.callRecent.equals(that.callRecent))
        return false;
    }

    boolean this_present_callBlock = true && this.isSetCallBlock();
    boolean that_present_callBlock = true && that.isSetCallBlock();
    if (this_present_callBlock || that_present_callBlock) {
      if (!(this_present_callBlock && that_present_callBlock))
        return false;
      if (!this.callBlock.equals(that.callBlock))
        return false;
    }

    boolean this_present_callReject = true && this.isSetCallReject();
    boolean that_present_callReject = true && that.isSetCallReject();
    if (this_present_callReject || that_present_callReject) {
      if (!(this_present_callReject && that_present_callReject))
        return false;
      if (!this.callReject.equals(that.callReject))
        return false;
    }

    boolean this_present_callCancel = true && this.isSetCallCancel();
    boolean that_present_callCancel = true && that.isSetCallCancel();
    if (this_present_callCancel || that_present_callCancel) {
      if (!(this_present_callCancel && that_present_callCancel))
        return false;
      if (!this.callCancel.equals(that.callCancel))
        return false;
    }

    boolean this_present_confShare = true && this.isSetConfShare();
    boolean that_present_confShare = true && that.isSetConfShare();
    if (this_present_confShare || that_present_confShare) {
      if (!(this_present_confShare && that_present_confShare))
        return false;
      if (!this.confShare.equals(that.confShare))
        return false;
    }

    boolean this_present_wbContent = true && this.isSetWbContent();
    boolean that_present_wbContent = true && that.isSetWbContent();
    if (this_present_wbContent || that_present_wbContent) {
      if (!(this_present_wbContent && that_present_wbContent))
        return false;
      if (!this.wbContent.equals(that.wbContent))
        return false;
    }

    boolean this_present_remoteAssistanceInvite = true && this.isSetRemoteAssistanceInvite();
    boolean that_present_remoteAssistanceInvite = true && that.isSetRemoteAssistanceInvite();
    if (this_present_remoteAssistanceInvite || that_present_remoteAssistanceInvite) {
      if (!(this_present_remoteAssistanceInvite && that_present_remoteAssistanceInvite))
        return false;
      if (!this.remoteAssistanceInvite.equals(that.remoteAssistanceInvite))
        return false;
    }

    boolean this_present_remoteAssistanceAccept = true && this.isSetRemoteAssistanceAccept();
    boolean that_present_remoteAssistanceAccept = true && that.isSetRemoteAssistanceAccept();
    if (this_present_remoteAssistanceAccept || that_present_remoteAssistanceAccept) {
      if (!(this_present_remoteAssistanceAccept && that_present_remoteAssistanceAccept))
        return false;
      if (!this.remoteAssistanceAccept.equals(that.remoteAssistanceAccept))
        return false;
    }

    boolean this_present_remoteAssistanceReject = true && this.isSetRemoteAssistanceReject();
    boolean that_present_remoteAssistanceReject = true && that.isSetRemoteAssistanceReject();
    if (this_present_remoteAssistanceReject || that_present_remoteAssistanceReject) {
      if (!(this_present_remoteAssistanceReject && that_present_remoteAssistanceReject))
        return false;
      if (!this.remoteAssistanceReject.equals(that.remoteAssistanceReject))
        return false;
    }

    boolean this_present_remoteAssistanceEnd = true && this.isSetRemoteAssistanceEnd();
    boolean that_present_remoteAssistanceEnd = true && that.isSetRemoteAssistanceEnd();
    if (this_present_remoteAssistanceEnd || that_present_remoteAssistanceEnd) {
      if (!(this_present_remoteAssistanceEnd && that_present_remoteAssistanceEnd))
        return false;
      if (!this.remoteAssistanceEnd.equals(that.remoteAssistanceEnd))
        return false;
    }

    boolean this_present_remoteAssistanceCancel = true && this.isSetRemoteAssistanceCancel();
    boolean that_present_remoteAssistanceCancel = true && that.isSetRemoteAssistanceCancel();
    if (this_present_remoteAssistanceCancel || that_present_remoteAssistanceCancel) {
      if (!(this_present_remoteAssistanceCancel && that_present_remoteAssistanceCancel))
        return false;
      if (!this.remoteAssistanceCancel.equals(that.remoteAssistanceCancel))
        return false;
    }

    boolean this_present_wikiContent = true && this.isSetWikiContent();
    boolean that_present_wikiContent = true && that.isSetWikiContent();
    if (this_present_wikiContent || that_present_wikiContent) {
      if (!(this_present_wikiContent && that_present_wikiContent))
        return false;
      if (!this.wikiContent.equals(that.wikiContent))
        return false;
    }

    boolean this_present_todo = true && this.isSetTodo();
    boolean that_present_todo = true && that.isSetTodo();
    if (this_present_todo || that_present_todo) {
      if (!(this_present_todo && that_present_todo))
        return false;
      if (!this.todo.equals(that.todo))
        return false;
    }

    boolean this_present_sessionTop = true && this.isSetSessionTop();
    boolean that_present_sessionTop = true && that.isSetSessionTop();
    if (this_present_sessionTop || that_present_sessionTop) {
      if (!(this_present_sessionTop && that_present_sessionTop))
        return false;
      if (!this.sessionTop.equals(that.sessionTop))
        return false;
    }

    boolean this_present_atMessageReaded = true && this.isSetAtMessageReaded();
    boolean that_present_atMessageReaded = true && that.isSetAtMessageReaded();
    if (this_present_atMessageReaded || that_present_atMessageReaded) {
      if (!(this_present_atMessageReaded && that_present_atMessageReaded))
        return false;
      if (!this.atMessageReaded.equals(that.atMessageReaded))
        return false;
    }

    boolean this_present_loginNotify = true && this.isSetLoginNotify();
    boolean that_present_loginNotify = true && that.isSetLoginNotify();
    if (this_present_loginNotify || that_present_loginNotify) {
      if (!(this_present_loginNotify && that_present_loginNotify))
        return false;
      if (!this.loginNotify.equals(that.loginNotify))
        return false;
    }

    boolean this_present_groupScopeNotify = true && this.isSetGroupScopeNotify();
    boolean that_present_groupScopeNotify = true && that.isSetGroupScopeNotify();
    if (this_present_groupScopeNotify || that_present_groupScopeNotify) {
      if (!(this_present_groupScopeNotify && that_present_groupScopeNotify))
        return false;
      if (!this.groupScopeNotify.equals(that.groupScopeNotify))
        return false;
    }

    boolean this_present_contactsRelationNotify = true && this.isSetContactsRelationNotify();
    boolean that_present_contactsRelationNotify = true && that.isSetContactsRelationNotify();
    if (this_present_contactsRelationNotify || that_present_contactsRelationNotify) {
      if (!(this_present_contactsRelationNotify && that_present_contactsRelationNotify))
        return false;
      if (!this.contactsRelationNotify.equals(that.contactsRelationNotify))
        return false;
    }

    boolean this_present_meetingAlertNotify = true && this.isSetMeetingAlertNotify();
    boolean that_present_meetingAlertNotify = true && that.isSetMeetingAlertNotify();
    if (this_present_meetingAlertNotify || that_present_meetingAlertNotify) {
      if (!(this_present_meetingAlertNotify && that_present_meetingAlertNotify))
        return false;
      if (!this.meetingAlertNotify.equals(that.meetingAlertNotify))
        return false;
    }

    boolean this_present_tripRemindNotify = true && this.isSetTripRemindNotify();
    boolean that_present_tripRemindNotify = true && that.isSetTripRemindNotify();
    if (this_present_tripRemindNotify || that_present_tripRemindNotify) {
      if (!(this_present_tripRemindNotify && that_present_tripRemindNotify))
        return false;
      if (!this.tripRemindNotify.equals(that.tripRemindNotify))
        return false;
    }

    boolean this_present_groupTagInfoUpdateNotify = true && this.isSetGroupTagInfoUpdateNotify();
    boolean that_present_groupTagInfoUpdateNotify = true && that.isSetGroupTagInfoUpdateNotify();
    if (this_present_groupTagInfoUpdateNotify || that_present_groupTagInfoUpdateNotify) {
      if (!(this_present_groupTagInfoUpdateNotify && that_present_groupTagInfoUpdateNotify))
        return false;
      if (!this.groupTagInfoUpdateNotify.equals(that.groupTagInfoUpdateNotify))
        return false;
    }

    boolean this_present_broadcastInfoNotify = true && this.isSetBroadcastInfoNotify();
    boolean that_present_broadcastInfoNotify = true && that.isSetBroadcastInfoNotify();
    if (this_present_broadcastInfoNotify || that_present_broadcastInfoNotify) {
      if (!(this_present_broadcastInfoNotify && that_present_broadcastInfoNotify))
        return false;
      if (!this.broadcastInfoNotify.equals(that.broadcastInfoNotify))
        return false;
    }

    boolean this_present_tomatoRemindNotify = true && this.isSetTomatoRemindNotify();
    boolean that_present_tomatoRemindNotify = true && that.isSetTomatoRemindNotify();
    if (this_present_tomatoRemindNotify || that_present_tomatoRemindNotify) {
      if (!(this_present_tomatoRemindNotify && that_present_tomatoRemindNotify))
        return false;
      if (!this.tomatoRemindNotify.equals(that.tomatoRemindNotify))
        return false;
    }

    boolean this_present_groupPropertiesNotify = true && this.isSetGroupPropertiesNotify();
    boolean that_present_groupPropertiesNotify = true && that.isSetGroupPropertiesNotify();
    if (this_present_groupPropertiesNotify || that_present_groupPropertiesNotify) {
      if (!(this_present_groupPropertiesNotify && that_present_groupPropertiesNotify))
        return false;
      if (!this.groupPropertiesNotify.equals(that.groupPropertiesNotify))
        return false;
    }

    boolean this_present_dnPushNotify = true && this.isSetDnPushNotify();
    boolean that_present_dnPushNotify = true && that.isSetDnPushNotify();
    if (this_present_dnPushNotify || that_present_dnPushNotify) {
      if (!(this_present_dnPushNotify && that_present_dnPushNotify))
        return false;
      if (!this.dnPushNotify.equals(that.dnPushNotify))
        return false;
    }

    boolean this_present_pcStatusNotify = true && this.isSetPcStatusNotify();
    boolean that_present_pcStatusNotify = true && that.isSetPcStatusNotify();
    if (this_present_pcStatusNotify || that_present_pcStatusNotify) {
      if (!(this_present_pcStatusNotify && that_present_pcStatusNotify))
        return false;
      if (!this.pcStatusNotify.equals(that.pcStatusNotify))
        return false;
    }

    boolean this_present_phoneContactNotify = true && this.isSetPhoneContactNotify();
    boolean that_present_phoneContactNotify = true && that.isSetPhoneContactNotify();
    if (this_present_phoneContactNotify || that_present_phoneContactNotify) {
      if (!(this_present_phoneContactNotify && that_present_phoneContactNotify))
        return false;
      if (!this.phoneContactNotify.equals(that.phoneContactNotify))
        return false;
    }

    boolean this_present_groupWatermarkNotify = true && this.isSetGroupWatermarkNotify();
    boolean that_present_groupWatermarkNotify = true && that.isSetGroupWatermarkNotify();
    if (this_present_groupWatermarkNotify || that_present_groupWatermarkNotify) {
      if (!(this_present_groupWatermarkNotify && that_present_groupWatermarkNotify))
        return false;
      if (!this.groupWatermarkNotify.equals(that.groupWatermarkNotify))
        return false;
    }

    boolean this_present_sharedMediaNotify = true && this.isSetSharedMediaNotify();
    boolean that_present_sharedMediaNotify = true && that.isSetSharedMediaNotify();
    if (this_present_sharedMediaNotify || that_present_sharedMediaNotify) {
      if (!(this_present_sharedMediaNotify && that_present_sharedMediaNotify))
        return false;
      if (!this.sharedMediaNotify.equals(that.sharedMediaNotify))
        return false;
    }

    boolean this_present_msgPin = true && this.isSetMsgPin();
    boolean that_present_msgPin = true && that.isSetMsgPin();
    if (this_present_msgPin || that_present_msgPin) {
      if (!(this_present_msgPin && that_present_msgPin))
        return false;
      if (!this.msgPin.equals(that.msgPin))
        return false;
    }

    boolean this_present_msgStar = true && this.isSetMsgStar();
    boolean that_present_msgStar = true && that.isSetMsgStar();
    if (this_present_msgStar || that_present_msgStar) {
      if (!(this_present_msgStar && that_present_msgStar))
        return false;
      if (!this.msgStar.equals(that.msgStar))
        return false;
    }

    boolean this_present_msgPraise = true && this.isSetMsgPraise();
    boolean that_present_msgPraise = true && that.isSetMsgPraise();
    if (this_present_msgPraise || that_present_msgPraise) {
      if (!(this_present_msgPraise && that_present_msgPraise))
        return false;
      if (!this.msgPraise.equals(that.msgPraise))
        return false;
    }

    boolean this_present_msgFollow = true && this.isSetMsgFollow();
    boolean that_present_msgFollow = true && that.isSetMsgFollow();
    if (this_present_msgFollow || that_present_msgFollow) {
      if (!(this_present_msgFollow && that_present_msgFollow))
        return false;
      if (!this.msgFollow.equals(that.msgFollow))
        return false;
    }

    boolean this_present_allThreadRead = true && this.isSetAllThreadRead();
    boolean that_present_allThreadRead = true && that.isSetAllThreadRead();
    if (this_present_allThreadRead || that_present_allThreadRead) {
      if (!(this_present_allThreadRead && that_present_allThreadRead))
        return false;
      if (!this.allThreadRead.equals(that.allThreadRead))
        return false;
    }

    boolean this_present_threadUseGuide = true && this.isSetThreadUseGuide();
    boolean that_present_threadUseGuide = true && that.isSetThreadUseGuide();
    if (this_present_threadUseGuide || that_present_threadUseGuide) {
      if (!(this_present_threadUseGuide && that_present_threadUseGuide))
        return false;
      if (!this.threadUseGuide.equals(that.threadUseGuide))
        return false;
    }

    boolean this_present_autoUploadLog = true && this.isSetAutoUploadLog();
    boolean that_present_autoUploadLog = true && that.isSetAutoUploadLog();
    if (this_present_autoUploadLog || that_present_autoUploadLog) {
      if (!(this_present_autoUploadLog && that_present_autoUploadLog))
        return false;
      if (!this.autoUploadLog.equals(that.autoUploadLog))
        return false;
    }

    boolean this_present_threadEnd = true && this.isSetThreadEnd();
    boolean that_present_threadEnd = true && that.isSetThreadEnd();
    if (this_present_threadEnd || that_present_threadEnd) {
      if (!(this_present_threadEnd && that_present_threadEnd))
        return false;
      if (!this.threadEnd.equals(that.threadEnd))
        return false;
    }

    boolean this_present_apiText = true && this.isSetApiText();
    boolean that_present_apiText = true && that.isSetApiText();
    if (this_present_apiText || that_present_apiText) {
      if (!(this_present_apiText && that_present_apiText))
        return false;
      if (!this.apiText.equals(that.apiText))
        return false;
    }

    boolean this_present_apiImage = true && this.isSetApiImage();
    boolean that_present_apiImage = true && that.isSetApiImage();
    if (this_present_apiImage || that_present_apiImage) {
      if (!(this_present_apiImage && that_present_apiImage))
        return false;
      if (!this.apiImage.equals(that.apiImage))
        return false;
    }

    boolean this_present_apiFile = true && this.isSetApiFile();
    boolean that_present_apiFile = true && that.isSetApiFile();
    if (this_present_apiFile || that_present_apiFile) {
      if (!(this_present_apiFile && that_present_apiFile))
        return false;
      if (!this.apiFile.equals(that.apiFile))
        return false;
    }

    boolean this_present_apiAckSent = true && this.isSetApiAckSent();
    boolean that_present_apiAckSent = true && that.isSetApiAckSent();
    if (this_present_apiAckSent || that_present_apiAckSent) {
      if (!(this_present_apiAckSent && that_present_apiAckSent))
        return false;
      if (!this.apiAckSent.equals(that.apiAckSent))
        return false;
    }

    boolean this_present_apiOA = true && this.isSetApiOA();
    boolean that_present_apiOA = true && that.isSetApiOA();
    if (this_present_apiOA || that_present_apiOA) {
      if (!(this_present_apiOA && that_present_apiOA))
        return false;
      if (!this.apiOA.equals(that.apiOA))
        return false;
    }

    boolean this_present_apiOAStatusChange = true && this.isSetApiOAStatusChange();
    boolean that_present_apiOAStatusChange = true && that.isSetApiOAStatusChange();
    if (this_present_apiOAStatusChange || that_present_apiOAStatusChange) {
      if (!(this_present_apiOAStatusChange && that_present_apiOAStatusChange))
        return false;
      if (!this.apiOAStatusChange.equals(that.apiOAStatusChange))
        return false;
    }

    boolean this_present_apiChangeNotify = true && this.isSetApiChangeNotify();
    boolean that_present_apiChangeNotify = true && that.isSetApiChangeNotify();
    if (this_present_apiChangeNotify || that_present_apiChangeNotify) {
      if (!(this_present_apiChangeNotify && that_present_apiChangeNotify))
        return false;
      if (!this.apiChangeNotify.equals(that.apiChangeNotify))
        return false;
    }

    boolean this_present_apiEventNotify = true && this.isSetApiEventNotify();
    boolean that_present_apiEventNotify = true && that.isSetApiEventNotify();
    if (this_present_apiEventNotify || that_present_apiEventNotify) {
      if (!(this_present_apiEventNotify && that_present_apiEventNotify))
        return false;
      if (!this.apiEventNotify.equals(that.apiEventNotify))
        return false;
    }

    boolean this_present_apiCustomized = true && this.isSetApiCustomized();
    boolean that_present_apiCustomized = true && that.isSetApiCustomized();
    if (this_present_apiCustomized || that_present_apiCustomized) {
      if (!(this_present_apiCustomized && that_present_apiCustomized))
        return false;
      if (!this.apiCustomized.equals(that.apiCustomized))
        return false;
    }

    // Reached only when every block has passed: each slot is either absent on both sides or
    // present on both and equal by its own equals. Two bodies with no slot set at all are
    // therefore equal.
    return true;
  }
	/**
	 * Decodes the compact tuple form, which writes no field ids or types. A flag per member says
	 * which nested structs follow, and they follow in flag order.
	 */
	private static class UcMessageBodyTupleScheme extends TupleScheme<UcMessageBody> {

		// Only the members flagged in the leading 144-bit set are present in the stream.
		@Override
	    public void read(TProtocol prot, UcMessageBody struct) throws TException {
	      // The cast throws ClassCastException for any protocol that is not a tuple protocol. This
	      // scheme works only with the tuple encoding.
	      TTupleProtocol iprot = (TTupleProtocol) prot;
	      // The width must match the writer's. TTupleProtocol packs 144 flags into 18 bytes (144 /
	      // 8). A writer using a different count shifts every struct that follows, and the reads
	      // below then parse the wrong bytes.
	      BitSet incoming = iprot.readBitSet(144);
	      // The bit index, not the field declaration order, fixes each member's wire position.
	      // Keep these blocks in ascending bit order: each nested read consumes the next bytes of
	      // the stream, so moving one block misaligns every struct after it.
	      if (incoming.get(0)) {
	        // A new instance is built for each present member, so whatever object the field held
	        // before is replaced, not filled in. When the bit is clear the field is left alone, so
	        // decoding into a reused struct keeps that field's earlier value.
	        struct.presence = new MessagePresence();
	        // If this nested read throws, the exception leaves the method with the new object
	        // already assigned and its flag not yet set. Members decoded before it stay filled.
	        struct.presence.read(iprot);
	        struct.setPresenceIsSet(true);
	      }
	      if (incoming.get(1)) {
	        struct.ping = new MessagePing();
	        struct.ping.read(iprot);
	        struct.setPingIsSet(true);
	      }
	      if (incoming.get(2)) {
	        struct.ackSent = new AckSent();
	        struct.ackSent.read(iprot);
	        struct.setAckSentIsSet(true);
	      }
	      if (incoming.get(3)) {
	        struct.ackReceived = new AckReceived();
	        struct.ackReceived.read(iprot);
	        struct.setAckReceivedIsSet(true);
	      }
	      if (incoming.get(4)) {
	        struct.ackRead = new AckRead();
	        struct.ackRead.read(iprot);
	        struct.setAckReadIsSet(true);
	      }
	      if (incoming.get(5)) {
	        struct.sleep = new SleepSet();
	        struct.sleep.read(iprot);
	        struct.setSleepIsSet(true);
	      }
	      // Bits 5 and 6 carry sleep and wakeupConfirm, ahead of ackPlay and the batch acks, even
	      // though the field list declares those two later.
	      if (incoming.get(6)) {
	        struct.wakeupConfirm = new WakeupResult();
	        struct.wakeupConfirm.read(iprot);
	        struct.setWakeupConfirmIsSet(true);
	      }
	      if (incoming.get(7)) {
	        struct.ackPlay = new AckPlay();
	        struct.ackPlay.read(iprot);
	        struct.setAckPlayIsSet(true);
	      }
	      if (incoming.get(8)) {
	        struct.batchAckRead = new BatchAckRead();
	        struct.batchAckRead.read(iprot);
	        struct.setBatchAckReadIsSet(true);
	      }
	      if (incoming.get(9)) {
	        struct.convAckRead = new ConvBatchAckRead();
	        struct.convAckRead.read(iprot);
	        struct.setConvAckReadIsSet(true);
	      }
	      if (incoming.get(10)) {
	        struct.text = new TextContent();
	        struct.text.read(iprot);
	        struct.setTextIsSet(true);
	      }
	      if (incoming.get(11)) {
	        struct.media = new MediaContent();
	        struct.media.read(iprot);
	        struct.setMediaIsSet(true);
	      }
	      if (incoming.get(12)) {
	        struct.groupAdd = new GroupMemberAddContent();
	        struct.groupAdd.read(iprot);
	        struct.setGroupAddIsSet(true);
	      }
	      if (incoming.get(13)) {
	        struct.groupDel = new GroupMemberDelContent();
	        struct.groupDel.read(iprot);
	        struct.setGroupDelIsSet(true);
	      }
	      if (incoming.get(14)) {
	        struct.groupUpdate = new GroupNameUpdateContent();
	        struct.groupUpdate.read(iprot);
	        struct.setGroupUpdateIsSet(true);
	      }
	      if (incoming.get(15)) {
	        struct.groupCreate = new GroupCreateContent();
	        struct.groupCreate.read(iprot);
	        struct.setGroupCreateIsSet(true);
	      }
	      if (incoming.get(16)) {
	        struct.groupTop = new GroupTopContent();
	        struct.groupTop.read(iprot);
	        struct.setGroupTopIsSet(true);
	      }
	      if (incoming.get(17)) {
	        struct.summaryCreate = new SummaryCreateContent();
	        struct.summaryCreate.read(iprot);
	        struct.setSummaryCreateIsSet(true);
	      }
	      if (incoming.get(18)) {
	        struct.docSend = new DocumentContent();
	        struct.docSend.read(iprot);
	        struct.setDocSendIsSet(true);
	      }
	      if (incoming.get(19)) {
	        // alertRule travels as bit 19, between docSend and groupClose, not beside the group
	        // fields it is declared with.
	        struct.alertRule = new AlertRuleContent();
	        struct.alertRule.read(iprot);
	        struct.setAlertRuleIsSet(true);
	      }
	      if (incoming.get(20)) {
	        struct.groupClose = new DiscussionClose();
	        struct.groupClose.read(iprot);
	        struct.setGroupCloseIsSet(true);
	      }
	      if (incoming.get(21)) {
	        struct.msgNotify = new MsgNotifyContent();
	        struct.msgNotify.read(iprot);
	        struct.setMsgNotifyIsSet(true);
	      }
	      // groupKick is bit 22 although it is declared next to groupDel (bit 13). Reordering
	      // these blocks to match the declarations would shift everything from bit 14 on.
	      if (incoming.get(22)) {
	        struct.groupKick = new GroupMemberKickContent();
	        struct.groupKick.read(iprot);
	        struct.setGroupKickIsSet(true);
	      }
	      if (incoming.get(23)) {
	        struct.codeCreate = new CodeCreateContent();
	        struct.codeCreate.read(iprot);
	        struct.setCodeCreateIsSet(true);
	      }
	      if (incoming.get(24)) {
	        struct.codeDel = new CodeDelContent();
	        struct.codeDel.read(iprot);
	        struct.setCodeDelIsSet(true);
	      }
	      if (incoming.get(25)) {
	        struct.docDel = new DocumentDelContent();
	        struct.docDel.read(iprot);
	        struct.setDocDelIsSet(true);
	      }
	      if (incoming.get(26)) {
	        struct.commentCreate = new CommentCreateContent();
	        struct.commentCreate.read(iprot);
	        struct.setCommentCreateIsSet(true);
	      }
	      if (incoming.get(27)) {
	        struct.commentDel = new CommentDelContent();
	        struct.commentDel.read(iprot);
	        struct.setCommentDelIsSet(true);
	      }
	      if (incoming.get(28)) {
	        struct.groupAvatarUpdate = new GroupAvatarUpdateContent();
	        struct.groupAvatarUpdate.read(iprot);
	        struct.setGroupAvatarUpdateIsSet(true);
	      }
	      if (incoming.get(29)) {
	        struct.groupState = new GroupStateUpdateContent();
	        struct.groupState.read(iprot);
	        struct.setGroupStateIsSet(true);
	      }
	      if (incoming.get(30)) {
	        struct.cloudFile = new CloudFileContent();
	        struct.cloudFile.read(iprot);
	        struct.setCloudFileIsSet(true);
	      }
	      if (incoming.get(31)) {
	        struct.memberRole = new MemberRoleUpdateContent();
	        struct.memberRole.read(iprot);
	        struct.setMemberRoleIsSet(true);
	      }
	      if (incoming.get(32)) {
	        struct.report = new ReportContent();
	        struct.report.read(iprot);
	        struct.setReportIsSet(true);
	      }
	      if (incoming.get(33)) {
	        struct.revocation = new RevocationContent();
	        struct.revocation.read(iprot);
	        struct.setRevocationIsSet(true);
	      }
	      if (incoming.get(34)) {
	        struct.groupScope = new GroupScopeContent();
	        struct.groupScope.read(iprot);
	        struct.setGroupScopeIsSet(true);
	      }
	      if (incoming.get(35)) {
	        struct.ownerTransfer = new GroupOwnerTransferContent();
	        struct.ownerTransfer.read(iprot);
	        struct.setOwnerTransferIsSet(true);
	      }
	      if (incoming.get(36)) {
	        struct.emoji = new EmojiContent();
	        struct.emoji.read(iprot);
	        struct.setEmojiIsSet(true);
	      }
	      if (incoming.get(37)) {
	        struct.linkShare = new LinkShareContent();
	        struct.linkShare.read(iprot);
	        struct.setLinkShareIsSet(true);
	      }
	      if (incoming.get(38)) {
	        struct.customContent = new CustomContent();
	        struct.customContent.read(iprot);
	        struct.setCustomContentIsSet(true);
	      }
	      if (incoming.get(39)) {
	        struct.messageForward = new MessageForwardContent();
	        struct.messageForward.read(iprot);
	        struct.setMessageForwardIsSet(true);
	      }
	      if (incoming.get(40)) {
	        struct.messageDelete = new MessageDeleteContent();
	        struct.messageDelete.read(iprot);
	        struct.setMessageDeleteIsSet(true);
	      }
	      if (incoming.get(41)) {
	        struct.roomApply = new RoomApplyContent();
	        struct.roomApply.read(iprot);
	        struct.setRoomApplyIsSet(true);
	      }
	      if (incoming.get(42)) {
	        struct.roomAdmin = new RoomAdminContent();
	        struct.roomAdmin.read(iprot);
	        struct.setRoomAdminIsSet(true);
	      }
	      if (incoming.get(43)) {
	        struct.roomApproval = new RoomApprovalContent();
	        struct.roomApproval.read(iprot);
	        struct.setRoomApprovalIsSet(true);
	      }
	      if (incoming.get(44)) {
	        struct.teamCreate = new TeamCreateContent();
	        struct.teamCreate.read(iprot);
	        struct.setTeamCreateIsSet(true);
	      }
	      if (incoming.get(45)) {
	        struct.teamUpdate = new TeamUpdateContent();
	        struct.teamUpdate.read(iprot);
	        struct.setTeamUpdateIsSet(true);
	      }
	      if (incoming.get(46)) {
	        struct.teamMemChange = new TeamMemChangeContent();
	        struct.teamMemChange.read(iprot);
	        struct.setTeamMemChangeIsSet(true);
	      }
	      if (incoming.get(47)) {
	        struct.teamMemSetting = new TeamMemSettingContent();
	        struct.teamMemSetting.read(iprot);
	        struct.setTeamMemSettingIsSet(true);
	      }
	      if (incoming.get(48)) {
	        struct.reserve = new ReservedContent();
	        struct.reserve.read(iprot);
	        struct.setReserveIsSet(true);
	      }
	      if (incoming.get(49)) {
	        struct.composing = new ComposingContent();
	        struct.composing.read(iprot);
	        struct.setComposingIsSet(true);
	      }
	      if (incoming.get(50)) {
	        struct.welcome = new SystemWelcomeContent();
	        struct.welcome.read(iprot);
	        struct.setWelcomeIsSet(true);
	      }
	      if (incoming.get(51)) {
	        struct.clientUpdate = new ClientUpdateContent();
	        struct.clientUpdate.read(iprot);
	        struct.setClientUpdateIsSet(true);
	      }
	      if (incoming.get(52)) {
	        struct.completeInfo = new CompleteInfoContent();
	        struct.completeInfo.read(iprot);
	        struct.setCompleteInfoIsSet(true);
	      }
	      if (incoming.get(53)) {
	        struct.pwdComplexUpdate = new PwdComplexUpdateContent();
	        struct.pwdComplexUpdate.read(iprot);
	        struct.setPwdComplexUpdateIsSet(true);
	      }
	      if (incoming.get(54)) {
	        struct.pwdExpire = new PwdExpireContent();
	        struct.pwdExpire.read(iprot);
	        struct.setPwdExpireIsSet(true);
	      }
	      if (incoming.get(55)) {
	        struct.pcGuide = new PCClientGuide();
	        struct.pcGuide.read(iprot);
	        struct.setPcGuideIsSet(true);
	      }
	      if (incoming.get(56)) {
	        struct.mobileGuide = new MobileClientGuide();
	        struct.mobileGuide.read(iprot);
	        struct.setMobileGuideIsSet(true);
	      }
	      if (incoming.get(57)) {
	        struct.pwdModify = new PasswordModifyContent();
	        struct.pwdModify.read(iprot);
	        struct.setPwdModifyIsSet(true);
	      }
	      if (incoming.get(58)) {
	        struct.tagDel = new TagDelContent();
	        struct.tagDel.read(iprot);
	        struct.setTagDelIsSet(true);
	      }
	      if (incoming.get(59)) {
	        struct.remind = new GroupRemindContent();
	        struct.remind.read(iprot);
	        struct.setRemindIsSet(true);
	      }
	      if (incoming.get(60)) {
	        struct.deptUpdate = new DeptUpdateContent();
	        struct.deptUpdate.read(iprot);
	        struct.setDeptUpdateIsSet(true);
	      }
	      if (incoming.get(61)) {
	        struct.deptTransfer = new DeptTransferContent();
	        struct.deptTransfer.read(iprot);
	        struct.setDeptTransferIsSet(true);
	      }
	      if (incoming.get(62)) {
	        struct.positionUpdate = new PositionUpdateContent();
	        struct.positionUpdate.read(iprot);
	        struct.setPositionUpdateIsSet(true);
	      }
	      if (incoming.get(63)) {
	        struct.employeeEntry = new EmployeeEntryContent();
	        struct.employeeEntry.read(iprot);
	        struct.setEmployeeEntryIsSet(true);
	      }
	      if (incoming.get(64)) {
	        struct.employeeLeave = new EmployeeLeaveContent();
	        struct.employeeLeave.read(iprot);
	        struct.setEmployeeLeaveIsSet(true);
	      }
	      if (incoming.get(65)) {
	        struct.employeeRights = new EmployeeRightsChangeContent();
	        struct.employeeRights.read(iprot);
	        struct.setEmployeeRightsIsSet(true);
	      }
	      if (incoming.get(66)) {
	        struct.deprtParentChange = new DeptParentChangeContent();
	        struct.deprtParentChange.read(iprot);
	        struct.setDeprtParentChangeIsSet(true);
	      }
	      if (incoming.get(67)) {
	        struct.companyJoin = new CompanyJoinContent();
	        struct.companyJoin.read(iprot);
	        struct.setCompanyJoinIsSet(true);
	      }
	      if (incoming.get(68)) {
	        struct.deptDelete = new DeptDeleteContent();
	        struct.deptDelete.read(iprot);
	        struct.setDeptDeleteIsSet(true);
	      }
	      if (incoming.get(69)) {
	        struct.entryConfirm = new EmployeeEntryConfirmContent();
	        struct.entryConfirm.read(iprot);
	        struct.setEntryConfirmIsSet(true);
	      }
	      if (incoming.get(70)) {
	        struct.leaveConfirm = new EmployeeLeaveConfirmContent();
	        struct.leaveConfirm.read(iprot);
	        struct.setLeaveConfirmIsSet(true);
	      }
	      if (incoming.get(71)) {
	        struct.deptConfirm = new DeptTransferConfirmContent();
	        struct.deptConfirm.read(iprot);
	        struct.setDeptConfirmIsSet(true);
	      }
	      if (incoming.get(72)) {
	        struct.instantInvite = new InstantIQInviteContent();
	        struct.instantInvite.read(iprot);
	        struct.setInstantInviteIsSet(true);
	      }
	      if (incoming.get(73)) {
	        struct.confInvite = new IQInviteContent();
	        struct.confInvite.read(iprot);
	        struct.setConfInviteIsSet(true);
	      }
	      if (incoming.get(74)) {
	        struct.confReceive = new IQReceiveContent();
	        struct.confReceive.read(iprot);
	        struct.setConfReceiveIsSet(true);
	      }
	      if (incoming.get(75)) {
	        struct.confReject = new IQRejectContent();
	        struct.confReject.read(iprot);
	        struct.setConfRejectIsSet(true);
	      }
	      if (incoming.get(76)) {
	        struct.confCancel = new ConfCancelContent();
	        struct.confCancel.read(iprot);
	        struct.setConfCancelIsSet(true);
	      }
	      if (incoming.get(77)) {
	        struct.confAlert = new ConfAlertContent();
	        struct.confAlert.read(iprot);
	        struct.setConfAlertIsSet(true);
	      }
	      if (incoming.get(78)) {
	        struct.instantReceive = new InstantIQReceiveContent();
	        struct.instantReceive.read(iprot);
	        struct.setInstantReceiveIsSet(true);
	      }
	      if (incoming.get(79)) {
	        struct.instantReject = new InstantIQRejectContent();
	        struct.instantReject.read(iprot);
	        struct.setInstantRejectIsSet(true);
	      }
	      if (incoming.get(80)) {
	        struct.confChat = new ConfChatContent();
	        struct.confChat.read(iprot);
	        struct.setConfChatIsSet(true);
	      }
	      if (incoming.get(81)) {
	        struct.confSummary = new ConfSummaryContent();
	        struct.confSummary.read(iprot);
	        struct.setConfSummaryIsSet(true);
	      }
	      if (incoming.get(82)) {
	        struct.callState = new CallStateContent();
	        struct.callState.read(iprot);
	        struct.setCallStateIsSet(true);
	      }
	      if (incoming.get(83)) {
	        struct.confUpload = new ConfUploadContent();
	        struct.confUpload.read(iprot);
	        struct.setConfUploadIsSet(true);
	      }
	      if (incoming.get(84)) {
	        struct.confDocDel = new ConfDelDocContent();
	        struct.confDocDel.read(iprot);
	        struct.setConfDocDelIsSet(true);
	      }
	      if (incoming.get(85)) {
	        struct.cardUpdate = new CardUpdateContent();
	        struct.cardUpdate.read(iprot);
	        struct.setCardUpdateIsSet(true);
	      }
	      if (incoming.get(86)) {
	        struct.contacterAdd = new ContacterAddContent();
	        struct.contacterAdd.read(iprot);
	        struct.setContacterAddIsSet(true);
	      }
	      if (incoming.get(87)) {
	        struct.contacterDel = new ContacterDelContent();
	        struct.contacterDel.read(iprot);
	        struct.setContacterDelIsSet(true);
	      }
	      if (incoming.get(88)) {
	        struct.attentionCreate = new AttentionCreateContent();
	        struct.attentionCreate.read(iprot);
	        struct.setAttentionCreateIsSet(true);
	      }
	      if (incoming.get(89)) {
	        struct.attentionCancel = new AttentionCancelContent();
	        struct.attentionCancel.read(iprot);
	        struct.setAttentionCancelIsSet(true);
	      }
	      if (incoming.get(90)) {
	        struct.transInvite = new FileTransmissionInviteContent();
	        struct.transInvite.read(iprot);
	        struct.setTransInviteIsSet(true);
	      }
	      if (incoming.get(91)) {
	        struct.transReceive = new FileTransmissionReceiveContent();
	        struct.transReceive.read(iprot);
	        struct.setTransReceiveIsSet(true);
	      }
	      if (incoming.get(92)) {
	        struct.transReject = new FileTransmissionRejectContent();
	        struct.transReject.read(iprot);
	        struct.setTransRejectIsSet(true);
	      }
	      if (incoming.get(93)) {
	        struct.transStop = new FileTransmissionStopContent();
	        struct.transStop.read(iprot);
	        struct.setTransStopIsSet(true);
	      }
	      if (incoming.get(94)) {
	        struct.audioInvite = new AudioInviteContent();
	        struct.audioInvite.read(iprot);
	        struct.setAudioInviteIsSet(true);
	      }
	      if (incoming.get(95)) {
	        struct.audioReceive = new AudioReceiveContent();
	        struct.audioReceive.read(iprot);
	        struct.setAudioReceiveIsSet(true);
	      }
	      if (incoming.get(96)) {
	        struct.audioReject = new AudioRejectContent();
	        struct.audioReject.read(iprot);
	        struct.setAudioRejectIsSet(true);
	      }
	      if (incoming.get(97)) {
	        struct.audioStop = new AudioStopContent();
	        struct.audioStop.read(iprot);
	        struct.setAudioStopIsSet(true);
	      }
	      if (incoming.get(98)) {
	        struct.callRecent = new AudioRecentCallContent();
	        struct.callRecent.read(iprot);
	        struct.setCallRecentIsSet(true);
	      }
	      if (incoming.get(99)) {
	        struct.callBlock = new AudioBlockCallContent();
	        struct.callBlock.read(iprot);
	        struct.setCallBlockIsSet(true);
	      }
	      if (incoming.get(100)) {
	        struct.callReject = new AudioRejectCallContent();
	        struct.callReject.read(iprot);
	        struct.setCallRejectIsSet(true);
	      }
	      if (incoming.get(101)) {
	        struct.callCancel = new AudioCancelCallContent();
	        struct.callCancel.read(iprot);
	        struct.setCallCancelIsSet(true);
	      }
	      if (incoming.get(102)) {
	        struct.confShare = new ConfShareContent();
	        struct.confShare.read(iprot);
	        struct.setConfShareIsSet(true);
	      }
	      if (incoming.get(103)) {
	        struct.wbContent = new WBMessageContent();
	        struct.wbContent.read(iprot);
	        struct.setWbContentIsSet(true);
	      }
	      if (incoming.get(104)) {
	        struct.remoteAssistanceInvite = new RemoteAssistanceInviteContent();
	        struct.remoteAssistanceInvite.read(iprot);
	        struct.setRemoteAssistanceInviteIsSet(true);
	      }
	      if (incoming.get(105)) {
	        struct.remoteAssistanceAccept = new RemoteAssistanceAcceptContent();
	        struct.remoteAssistanceAccept.read(iprot);
	        struct.setRemoteAssistanceAcceptIsSet(true);
	      }
	      if (incoming.get(106)) {
	        struct.remoteAssistanceReject = new RemoteAssistanceRejectContent();
	        struct.remoteAssistanceReject.read(iprot);
	        struct.setRemoteAssistanceRejectIsSet(true);
	      }
	      if (incoming.get(107)) {
	        struct.remoteAssistanceEnd = new RemoteAssistanceEndContent();
	        struct.remoteAssistanceEnd.read(iprot);
	        struct.setRemoteAssistanceEndIsSet(true);
	      }
	      if (incoming.get(108)) {
	        struct.remoteAssistanceCancel = new RemoteAssistanceCancelContent();
	        struct.remoteAssistanceCancel.read(iprot);
	        struct.setRemoteAssistanceCancelIsSet(true);
	      }
	      if (incoming.get(109)) {
	        struct.wikiContent = new WikiContent();
	        struct.wikiContent.read(iprot);
	        struct.setWikiContentIsSet(true);
	      }
	      if (incoming.get(110)) {
	        struct.todo = new TodoContent();
	        struct.todo.read(iprot);
	        struct.setTodoIsSet(true);
	      }
	      if (incoming.get(111)) {
	        struct.sessionTop = new SessionTopContent();
	        struct.sessionTop.read(iprot);
	        struct.setSessionTopIsSet(true);
	      }
	      if (incoming.get(112)) {
	        struct.atMessageReaded = new AtMessageReadedContent();
	        struct.atMessageReaded.read(iprot);
	        struct.setAtMessageReadedIsSet(true);
	      }
	      if (incoming.get(113)) {
	        struct.loginNotify = new UserLoginNotifyContent();
	        struct.loginNotify.read(iprot);
	        struct.setLoginNotifyIsSet(true);
	      }
	      if (incoming.get(114)) {
	        struct.groupScopeNotify = new GroupScopeNotifyContent();
	        struct.groupScopeNotify.read(iprot);
	        struct.setGroupScopeNotifyIsSet(true);
	      }
	      if (incoming.get(115)) {
	        struct.contactsRelationNotify = new ContactsRelationNotifyContent();
	        struct.contactsRelationNotify.read(iprot);
	        struct.setContactsRelationNotifyIsSet(true);
	      }
	      if (incoming.get(116)) {
	        struct.meetingAlertNotify = new MeetingAlertSettingNotifyContent();
	        struct.meetingAlertNotify.read(iprot);
	        struct.setMeetingAlertNotifyIsSet(true);
	      }
	      if (incoming.get(117)) {
	        struct.tripRemindNotify = new TripRemindContent();
	        struct.tripRemindNotify.read(iprot);
	        struct.setTripRemindNotifyIsSet(true);
	      }
	      if (incoming.get(118)) {
	        struct.groupTagInfoUpdateNotify = new GroupTagInfoUpdateContent();
	        struct.groupTagInfoUpdateNotify.read(iprot);
	        struct.setGroupTagInfoUpdateNotifyIsSet(true);
	      }
	      if (incoming.get(119)) {
	        struct.broadcastInfoNotify = new BroadcastInfoContent();
	        struct.broadcastInfoNotify.read(iprot);
	        struct.setBroadcastInfoNotifyIsSet(true);
	      }
	      if (incoming.get(120)) {
	        struct.tomatoRemindNotify = new TomatoRemindContent();
	        struct.tomatoRemindNotify.read(iprot);
	        struct.setTomatoRemindNotifyIsSet(true);
	      }
	      if (incoming.get(121)) {
	        struct.groupPropertiesNotify = new GroupPropertiesContent();
	        struct.groupPropertiesNotify.read(iprot);
	        struct.setGroupPropertiesNotifyIsSet(true);
	      }
	      if (incoming.get(122)) {
	        struct.dnPushNotify = new DnPushPCOnlineSettingNotifyContent();
	        struct.dnPushNotify.read(iprot);
	        struct.setDnPushNotifyIsSet(true);
	      }
	      if (incoming.get(123)) {
	        struct.pcStatusNotify = new PCStatusNotifyContent();
	        struct.pcStatusNotify.read(iprot);
	        struct.setPcStatusNotifyIsSet(true);
	      }
	      if (incoming.get(124)) {
	        struct.phoneContactNotify = new PhoneContactNotifyContent();
	        struct.phoneContactNotify.read(iprot);
	        struct.setPhoneContactNotifyIsSet(true);
	      }
	      if (incoming.get(125)) {
	        struct.groupWatermarkNotify = new GroupWatermarkNotifyContent();
	        struct.groupWatermarkNotify.read(iprot);
	        struct.setGroupWatermarkNotifyIsSet(true);
	      }
	      if (incoming.get(126)) {
	        struct.sharedMediaNotify = new SharedMediaNotifyContent();
	        struct.sharedMediaNotify.read(iprot);
	        struct.setSharedMediaNotifyIsSet(true);
	      }
	      if (incoming.get(127)) {
	        struct.msgPin = new PinMessageContent();
	        struct.msgPin.read(iprot);
	        struct.setMsgPinIsSet(true);
	      }
	      if (incoming.get(128)) {
	        struct.msgStar = new StarMessageContent();
	        struct.msgStar.read(iprot);
	        struct.setMsgStarIsSet(true);
	      }
	      if (incoming.get(129)) {
	        struct.msgPraise = new PraiseMessageContent();
	        struct.msgPraise.read(iprot);
	        struct.setMsgPraiseIsSet(true);
	      }
	      if (incoming.get(130)) {
	        struct.msgFollow = new FollowMessageContent();
	        struct.msgFollow.read(iprot);
	        struct.setMsgFollowIsSet(true);
	      }
	      if (incoming.get(131)) {
	        struct.allThreadRead = new AllThreadReadContent();
	        struct.allThreadRead.read(iprot);
	        struct.setAllThreadReadIsSet(true);
	      }
	      if (incoming.get(132)) {
	        struct.threadUseGuide = new ThreadUseGuideContent();
	        struct.threadUseGuide.read(iprot);
	        struct.setThreadUseGuideIsSet(true);
	      }
	      if (incoming.get(133)) {
	        struct.autoUploadLog = new AutoUploadLogContent();
	        struct.autoUploadLog.read(iprot);
	        struct.setAutoUploadLogIsSet(true);
	      }
	      if (incoming.get(134)) {
	        struct.threadEnd = new ThreadEndContent();
	        struct.threadEnd.read(iprot);
	        struct.setThreadEndIsSet(true);
	      }
	      if (incoming.get(135)) {
	        struct.apiText = new APITextContent();
	        struct.apiText.read(iprot);
	        struct.setApiTextIsSet(true);
	      }
	      if (incoming.get(136)) {
	        struct.apiImage = new APIImageContent();
	        struct.apiImage.read(iprot);
	        struct.setApiImageIsSet(true);
	      }
	      if (incoming.get(137)) {
	        struct.apiFile = new APIFileContent();
	        struct.apiFile.read(iprot);
	        struct.setApiFileIsSet(true);
	      }
	      if (incoming.get(138)) {
	        struct.apiAckSent = new APIAckSentContent();
	        struct.apiAckSent.read(iprot);
	        struct.setApiAckSentIsSet(true);
	      }
	      if (incoming.get(139)) {
	        struct.apiOA = new APIOAContent();
	        struct.apiOA.read(iprot);
	        struct.setApiOAIsSet(true);
	      }
	      if (incoming.get(140)) {
	        struct.apiOAStatusChange = new APIOAStatusChangeContent();
	        struct.apiOAStatusChange.read(iprot);
	        struct.setApiOAStatusChangeIsSet(true);
	      }
	      if (incoming.get(141)) {
	        struct.apiChangeNotify = new APIAppChangeNotifyContent();
	        struct.apiChangeNotify.read(iprot);
	        struct.setApiChangeNotifyIsSet(true);
	      }
	      if (incoming.get(142)) {
	        struct.apiEventNotify = new APIAppEventChangeNotify();
	        struct.apiEventNotify.read(iprot);
	        struct.setApiEventNotifyIsSet(true);
	      }
	      // Bit 143 is the last of the 144. A member added after it needs a wider bit set on both
	      // sides and a new block placed after this one.
	      if (incoming.get(143)) {
	        struct.apiCustomized = new APICustomizedContent();
	        struct.apiCustomized.read(iprot);
	        struct.setApiCustomizedIsSet(true);
	      }
	    }

    /**
     * Writes every set field, not just one. Nothing here stops several content fields from being
     * set at once; each one found is encoded in turn. With no field set, the output is only the
     * 18-byte bit vector.
     */
    @Override
    public void write(TProtocol prot, UcMessageBody struct) throws TException {
      // Only a TTupleProtocol may be passed in. Any other protocol fails this cast with a
      // ClassCastException before anything is written.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for one optional field of this struct. The numbers are wire layout, not Java
      // declaration order, so an index must never be renumbered or reused. A new field takes the
      // next free index, 144, and the width passed to writeBitSet grows with it.
      java.util.BitSet optionals = new java.util.BitSet();
      // The order of the set calls does not affect the bit vector, but keeping it in index order
      // makes it easy to check against the value loop below, which must follow index order
      // exactly.
      if (struct.isSetPresence()) {
        optionals.set(0);
      }
      if (struct.isSetPing()) {
        optionals.set(1);
      }
      if (struct.isSetAckSent()) {
        optionals.set(2);
      }
      if (struct.isSetAckReceived()) {
        optionals.set(3);
      }
      if (struct.isSetAckRead()) {
        optionals.set(4);
      }
      if (struct.isSetSleep()) {
        optionals.set(5);
      }
      if (struct.isSetWakeupConfirm()) {
        optionals.set(6);
      }
      if (struct.isSetAckPlay()) {
        optionals.set(7);
      }
      if (struct.isSetBatchAckRead()) {
        optionals.set(8);
      }
      if (struct.isSetConvAckRead()) {
        optionals.set(9);
      }
      if (struct.isSetText()) {
        optionals.set(10);
      }
      if (struct.isSetMedia()) {
        optionals.set(11);
      }
      if (struct.isSetGroupAdd()) {
        optionals.set(12);
      }
      if (struct.isSetGroupDel()) {
        optionals.set(13);
      }
      if (struct.isSetGroupUpdate()) {
        optionals.set(14);
      }
      if (struct.isSetGroupCreate()) {
        optionals.set(15);
      }
      if (struct.isSetGroupTop()) {
        optionals.set(16);
      }
      if (struct.isSetSummaryCreate()) {
        optionals.set(17);
      }
      if (struct.isSetDocSend()) {
        optionals.set(18);
      }
      if (struct.isSetAlertRule()) {
        optionals.set(19);
      }
      if (struct.isSetGroupClose()) {
        optionals.set(20);
      }
      if (struct.isSetMsgNotify()) {
        optionals.set(21);
      }
      if (struct.isSetGroupKick()) {
        optionals.set(22);
      }
      if (struct.isSetCodeCreate()) {
        optionals.set(23);
      }
      if (struct.isSetCodeDel()) {
        optionals.set(24);
      }
      if (struct.isSetDocDel()) {
        optionals.set(25);
      }
      if (struct.isSetCommentCreate()) {
        optionals.set(26);
      }
      if (struct.isSetCommentDel()) {
        optionals.set(27);
      }
      if (struct.isSetGroupAvatarUpdate()) {
        optionals.set(28);
      }
      if (struct.isSetGroupState()) {
        optionals.set(29);
      }
      if (struct.isSetCloudFile()) {
        optionals.set(30);
      }
      if (struct.isSetMemberRole()) {
        optionals.set(31);
      }
      if (struct.isSetReport()) {
        optionals.set(32);
      }
      if (struct.isSetRevocation()) {
        optionals.set(33);
      }
      if (struct.isSetGroupScope()) {
        optionals.set(34);
      }
      if (struct.isSetOwnerTransfer()) {
        optionals.set(35);
      }
      if (struct.isSetEmoji()) {
        optionals.set(36);
      }
      if (struct.isSetLinkShare()) {
        optionals.set(37);
      }
      if (struct.isSetCustomContent()) {
        optionals.set(38);
      }
      if (struct.isSetMessageForward()) {
        optionals.set(39);
      }
      if (struct.isSetMessageDelete()) {
        optionals.set(40);
      }
      if (struct.isSetRoomApply()) {
        optionals.set(41);
      }
      if (struct.isSetRoomAdmin()) {
        optionals.set(42);
      }
      if (struct.isSetRoomApproval()) {
        optionals.set(43);
      }
      if (struct.isSetTeamCreate()) {
        optionals.set(44);
      }
      if (struct.isSetTeamUpdate()) {
        optionals.set(45);
      }
      if (struct.isSetTeamMemChange()) {
        optionals.set(46);
      }
      if (struct.isSetTeamMemSetting()) {
        optionals.set(47);
      }
      if (struct.isSetReserve()) {
        optionals.set(48);
      }
      if (struct.isSetComposing()) {
        optionals.set(49);
      }
      if (struct.isSetWelcome()) {
        optionals.set(50);
      }
      if (struct.isSetClientUpdate()) {
        optionals.set(51);
      }
      if (struct.isSetCompleteInfo()) {
        optionals.set(52);
      }
      if (struct.isSetPwdComplexUpdate()) {
        optionals.set(53);
      }
      if (struct.isSetPwdExpire()) {
        optionals.set(54);
      }
      if (struct.isSetPcGuide()) {
        optionals.set(55);
      }
      if (struct.isSetMobileGuide()) {
        optionals.set(56);
      }
      if (struct.isSetPwdModify()) {
        optionals.set(57);
      }
      if (struct.isSetTagDel()) {
        optionals.set(58);
      }
      if (struct.isSetRemind()) {
        optionals.set(59);
      }
      if (struct.isSetDeptUpdate()) {
        optionals.set(60);
      }
      if (struct.isSetDeptTransfer()) {
        optionals.set(61);
      }
      if (struct.isSetPositionUpdate()) {
        optionals.set(62);
      }
      if (struct.isSetEmployeeEntry()) {
        optionals.set(63);
      }
      if (struct.isSetEmployeeLeave()) {
        optionals.set(64);
      }
      if (struct.isSetEmployeeRights()) {
        optionals.set(65);
      }
      if (struct.isSetDeprtParentChange()) {
        optionals.set(66);
      }
      if (struct.isSetCompanyJoin()) {
        optionals.set(67);
      }
      if (struct.isSetDeptDelete()) {
        optionals.set(68);
      }
      if (struct.isSetEntryConfirm()) {
        optionals.set(69);
      }
      if (struct.isSetLeaveConfirm()) {
        optionals.set(70);
      }
      if (struct.isSetDeptConfirm()) {
        optionals.set(71);
      }
      if (struct.isSetInstantInvite()) {
        optionals.set(72);
      }
      if (struct.isSetConfInvite()) {
        optionals.set(73);
      }
      if (struct.isSetConfReceive()) {
        optionals.set(74);
      }
      if (struct.isSetConfReject()) {
        optionals.set(75);
      }
      if (struct.isSetConfCancel()) {
        optionals.set(76);
      }
      if (struct.isSetConfAlert()) {
        optionals.set(77);
      }
      if (struct.isSetInstantReceive()) {
        optionals.set(78);
      }
      if (struct.isSetInstantReject()) {
        optionals.set(79);
      }
      if (struct.isSetConfChat()) {
        optionals.set(80);
      }
      if (struct.isSetConfSummary()) {
        optionals.set(81);
      }
      if (struct.isSetCallState()) {
        optionals.set(82);
      }
      if (struct.isSetConfUpload()) {
        optionals.set(83);
      }
      if (struct.isSetConfDocDel()) {
        optionals.set(84);
      }
      if (struct.isSetCardUpdate()) {
        optionals.set(85);
      }
      if (struct.isSetContacterAdd()) {
        optionals.set(86);
      }
      if (struct.isSetContacterDel()) {
        optionals.set(87);
      }
      if (struct.isSetAttentionCreate()) {
        optionals.set(88);
      }
      if (struct.isSetAttentionCancel()) {
        optionals.set(89);
      }
      if (struct.isSetTransInvite()) {
        optionals.set(90);
      }
      if (struct.isSetTransReceive()) {
        optionals.set(91);
      }
      if (struct.isSetTransReject()) {
        optionals.set(92);
      }
      if (struct.isSetTransStop()) {
        optionals.set(93);
      }
      if (struct.isSetAudioInvite()) {
        optionals.set(94);
      }
      if (struct.isSetAudioReceive()) {
        optionals.set(95);
      }
      if (struct.isSetAudioReject()) {
        optionals.set(96);
      }
      if (struct.isSetAudioStop()) {
        optionals.set(97);
      }
      if (struct.isSetCallRecent()) {
        optionals.set(98);
      }
      if (struct.isSetCallBlock()) {
        optionals.set(99);
      }
      if (struct.isSetCallReject()) {
        optionals.set(100);
      }
      if (struct.isSetCallCancel()) {
        optionals.set(101);
      }
      if (struct.isSetConfShare()) {
        optionals.set(102);
      }
      if (struct.isSetWbContent()) {
        optionals.set(103);
      }
      if (struct.isSetRemoteAssistanceInvite()) {
        optionals.set(104);
      }
      if (struct.isSetRemoteAssistanceAccept()) {
        optionals.set(105);
      }
      if (struct.isSetRemoteAssistanceReject()) {
        optionals.set(106);
      }
      if (struct.isSetRemoteAssistanceEnd()) {
        optionals.set(107);
      }
      if (struct.isSetRemoteAssistanceCancel()) {
        optionals.set(108);
      }
      if (struct.isSetWikiContent()) {
        optionals.set(109);
      }
      if (struct.isSetTodo()) {
        optionals.set(110);
      }
      if (struct.isSetSessionTop()) {
        optionals.set(111);
      }
      if (struct.isSetAtMessageReaded()) {
        optionals.set(112);
      }
      if (struct.isSetLoginNotify()) {
        optionals.set(113);
      }
      if (struct.isSetGroupScopeNotify()) {
        optionals.set(114);
      }
      if (struct.isSetContactsRelationNotify()) {
        optionals.set(115);
      }
      if (struct.isSetMeetingAlertNotify()) {
        optionals.set(116);
      }
      if (struct.isSetTripRemindNotify()) {
        optionals.set(117);
      }
      if (struct.isSetGroupTagInfoUpdateNotify()) {
        optionals.set(118);
      }
      if (struct.isSetBroadcastInfoNotify()) {
        optionals.set(119);
      }
      if (struct.isSetTomatoRemindNotify()) {
        optionals.set(120);
      }
      if (struct.isSetGroupPropertiesNotify()) {
        optionals.set(121);
      }
      if (struct.isSetDnPushNotify()) {
        optionals.set(122);
      }
      if (struct.isSetPcStatusNotify()) {
        optionals.set(123);
      }
      if (struct.isSetPhoneContactNotify()) {
        optionals.set(124);
      }
      if (struct.isSetGroupWatermarkNotify()) {
        optionals.set(125);
      }
      if (struct.isSetSharedMediaNotify()) {
        optionals.set(126);
      }
      // Bit indices follow the wire field order, not where a field is declared in this class.
      // msgPin is declared right after atMessageReaded but takes bit 127.
      if (struct.isSetMsgPin()) {
        optionals.set(127);
      }
      if (struct.isSetMsgStar()) {
        optionals.set(128);
      }
      if (struct.isSetMsgPraise()) {
        optionals.set(129);
      }
      if (struct.isSetMsgFollow()) {
        optionals.set(130);
      }
      if (struct.isSetAllThreadRead()) {
        optionals.set(131);
      }
      if (struct.isSetThreadUseGuide()) {
        optionals.set(132);
      }
      if (struct.isSetAutoUploadLog()) {
        optionals.set(133);
      }
      if (struct.isSetThreadEnd()) {
        optionals.set(134);
      }
      if (struct.isSetApiText()) {
        optionals.set(135);
      }
      if (struct.isSetApiImage()) {
        optionals.set(136);
      }
      if (struct.isSetApiFile()) {
        optionals.set(137);
      }
      if (struct.isSetApiAckSent()) {
        optionals.set(138);
      }
      if (struct.isSetApiOA()) {
        optionals.set(139);
      }
      if (struct.isSetApiOAStatusChange()) {
        optionals.set(140);
      }
      if (struct.isSetApiChangeNotify()) {
        optionals.set(141);
      }
      if (struct.isSetApiEventNotify()) {
        optionals.set(142);
      }
      // The last optional field, bit 143. It fixes the vector width of 144 used below.
      if (struct.isSetApiCustomized()) {
        optionals.set(143);
      }
      // The width must be one more than the highest bit used (143 + 1 = 144), and the reader must
      // use the same width. TTupleProtocol writes it as ceil(144 / 8) = 18 raw bytes, with bit 0
      // in the last byte. For example, a body with only text (bit 10) and media (bit 11) set
      // carries 0x04 | 0x08 = 0x0C in byte 16 and zero in every other byte. Changing the width
      // moves every byte that follows on the wire.
      oprot.writeBitSet(optionals, 144);
      // Second pass: the values go out in the same index order as the bits above, with no field
      // id, type or length in front of them. The reader finds each value only by its bit and by
      // where the previous value ended, so this order must match the bit order and the reader's
      // order. The struct must not change between the two passes. Otherwise a set bit can be left
      // without its value, or a value can appear without its bit.
      if (struct.isSetPresence()) {
        struct.presence.write(oprot);
      }
      if (struct.isSetPing()) {
        struct.ping.write(oprot);
      }
      if (struct.isSetAckSent()) {
        struct.ackSent.write(oprot);
      }
      if (struct.isSetAckReceived()) {
        struct.ackReceived.write(oprot);
      }
      if (struct.isSetAckRead()) {
        struct.ackRead.write(oprot);
      }
      if (struct.isSetSleep()) {
        struct.sleep.write(oprot);
      }
      if (struct.isSetWakeupConfirm()) {
        struct.wakeupConfirm.write(oprot);
      }
      if (struct.isSetAckPlay()) {
        struct.ackPlay.write(oprot);
      }
      if (struct.isSetBatchAckRead()) {
        struct.batchAckRead.write(oprot);
      }
      if (struct.isSetConvAckRead()) {
        struct.convAckRead.write(oprot);
      }
      if (struct.isSetText()) {
        struct.text.write(oprot);
      }
      if (struct.isSetMedia()) {
        struct.media.write(oprot);
      }
      if (struct.isSetGroupAdd()) {
        struct.groupAdd.write(oprot);
      }
      if (struct.isSetGroupDel()) {
        struct.groupDel.write(oprot);
      }
      if (struct.isSetGroupUpdate()) {
        struct.groupUpdate.write(oprot);
      }
      if (struct.isSetGroupCreate()) {
        struct.groupCreate.write(oprot);
      }
      if (struct.isSetGroupTop()) {
        struct.groupTop.write(oprot);
      }
      if (struct.isSetSummaryCreate()) {
        struct.summaryCreate.write(oprot);
      }
      if (struct.isSetDocSend()) {
        struct.docSend.write(oprot);
      }
      if (struct.isSetAlertRule()) {
        struct.alertRule.write(oprot);
      }
      if (struct.isSetGroupClose()) {
        struct.groupClose.write(oprot);
      }
      if (struct.isSetMsgNotify()) {
        struct.msgNotify.write(oprot);
      }
      if (struct.isSetGroupKick()) {
        struct.groupKick.write(oprot);
      }
      if (struct.isSetCodeCreate()) {
        struct.codeCreate.write(oprot);
      }
      if (struct.isSetCodeDel()) {
        struct.codeDel.write(oprot);
      }
      if (struct.isSetDocDel()) {
        struct.docDel.write(oprot);
      }
      if (struct.isSetCommentCreate()) {
        struct.commentCreate.write(oprot);
      }
      if (struct.isSetCommentDel()) {
        struct.commentDel.write(oprot);
      }
      if (struct.isSetGroupAvatarUpdate()) {
        struct.groupAvatarUpdate.write(oprot);
      }
      if (struct.isSetGroupState()) {
        struct.groupState.write(oprot);
      }
      if (struct.isSetCloudFile()) {
        struct.cloudFile.write(oprot);
      }
      if (struct.isSetMemberRole()) {
        struct.memberRole.write(oprot);
      }
      if (struct.isSetReport()) {
        struct.report.write(oprot);
      }
      if (struct.isSetRevocation()) {
        struct.revocation.write(oprot);
      }
      if (struct.isSetGroupScope()) {
        struct.groupScope.write(oprot);
      }
      if (struct.isSetOwnerTransfer()) {
        struct.ownerTransfer.write(oprot);
      }
      if (struct.isSetEmoji()) {
        struct.emoji.write(oprot);
      }
      if (struct.isSetLinkShare()) {
        struct.linkShare.write(oprot);
      }
      if (struct.isSetCustomContent()) {
        struct.customContent.write(oprot);
      }
      if (struct.isSetMessageForward()) {
        struct.messageForward.write(oprot);
      }
      if (struct.isSetMessageDelete()) {
        struct.messageDelete.write(oprot);
      }
      if (struct.isSetRoomApply()) {
        struct.roomApply.write(oprot);
      }
      if (struct.isSetRoomAdmin()) {
        struct.roomAdmin.write(oprot);
      }
      if (struct.isSetRoomApproval()) {
        struct.roomApproval.write(oprot);
      }
      if (struct.isSetTeamCreate()) {
        struct.teamCreate.write(oprot);
      }
      if (struct.isSetTeamUpdate()) {
        struct.teamUpdate.write(oprot);
      }
      if (struct.isSetTeamMemChange()) {
        struct.teamMemChange.write(oprot);
      }
      if (struct.isSetTeamMemSetting()) {
        struct.teamMemSetting.write(oprot);
      }
      if (struct.isSetReserve()) {
        struct.reserve.write(oprot);
      }
      if (struct.isSetComposing()) {
        struct.composing.write(oprot);
      }
      if (struct.isSetWelcome()) {
        struct.welcome.write(oprot);
      }
      if (struct.isSetClientUpdate()) {
        struct.clientUpdate.write(oprot);
      }
      if (struct.isSetCompleteInfo()) {
        struct.completeInfo.write(oprot);
      }
      if (struct.isSetPwdComplexUpdate()) {
        struct.pwdComplexUpdate.write(oprot);
      }
      if (struct.isSetPwdExpire()) {
        struct.pwdExpire.write(oprot);
      }
      if (struct.isSetPcGuide()) {
        struct.pcGuide.write(oprot);
      }
      if (struct.isSetMobileGuide()) {
        struct.mobileGuide.write(oprot);
      }
      if (struct.isSetPwdModify()) {
        struct.pwdModify.write(oprot);
      }
      if (struct.isSetTagDel()) {
        struct.tagDel.write(oprot);
      }
      if (struct.isSetRemind()) {
        struct.remind.write(oprot);
      }
      if (struct.isSetDeptUpdate()) {
        struct.deptUpdate.write(oprot);
      }
      if (struct.isSetDeptTransfer()) {
        struct.deptTransfer.write(oprot);
      }
      if (struct.isSetPositionUpdate()) {
        struct.positionUpdate.write(oprot);
      }
      if (struct.isSetEmployeeEntry()) {
        struct.employeeEntry.write(oprot);
      }
      if (struct.isSetEmployeeLeave()) {
        struct.employeeLeave.write(oprot);
      }
      if (struct.isSetEmployeeRights()) {
        struct.employeeRights.write(oprot);
      }
      if (struct.isSetDeprtParentChange()) {
        struct.deprtParentChange.write(oprot);
      }
      if (struct.isSetCompanyJoin()) {
        struct.companyJoin.write(oprot);
      }
      if (struct.isSetDeptDelete()) {
        struct.deptDelete.write(oprot);
      }
      if (struct.isSetEntryConfirm()) {
        struct.entryConfirm.write(oprot);
      }
      if (struct.isSetLeaveConfirm()) {
        struct.leaveConfirm.write(oprot);
      }
      if (struct.isSetDeptConfirm()) {
        struct.deptConfirm.write(oprot);
      }
      if (struct.isSetInstantInvite()) {
        struct.instantInvite.write(oprot);
      }
      if (struct.isSetConfInvite()) {
        struct.confInvite.write(oprot);
      }
      if (struct.isSetConfReceive()) {
        struct.confReceive.write(oprot);
      }
      if (struct.isSetConfReject()) {
        struct.confReject.write(oprot);
      }
      if (struct.isSetConfCancel()) {
        struct.confCancel.write(oprot);
      }
      if (struct.isSetConfAlert()) {
        struct.confAlert.write(oprot);
      }
      if (struct.isSetInstantReceive()) {
        struct.instantReceive.write(oprot);
      }
      if (struct.isSetInstantReject()) {
        struct.instantReject.write(oprot);
      }
      if (struct.isSetConfChat()) {
        struct.confChat.write(oprot);
      }
      if (struct.isSetConfSummary()) {
        struct.confSummary.write(oprot);
      }
      if (struct.isSetCallState()) {
        struct.callState.write(oprot);
      }
      if (struct.isSetConfUpload()) {
        struct.confUpload.write(oprot);
      }
      if (struct.isSetConfDocDel()) {
        struct.confDocDel.write(oprot);
      }
      if (struct.isSetCardUpdate()) {
        struct.cardUpdate.write(oprot);
      }
      if (struct.isSetContacterAdd()) {
        struct.contacterAdd.write(oprot);
      }
      if (struct.isSetContacterDel()) {
        struct.contacterDel.write(oprot);
      }
      if (struct.isSetAttentionCreate()) {
        struct.attentionCreate.write(oprot);
      }
      if (struct.isSetAttentionCancel()) {
        struct.attentionCancel.write(oprot);
      }
      if (struct.isSetTransInvite()) {
        struct.transInvite.write(oprot);
      }
      if (struct.isSetTransReceive()) {
        struct.transReceive.write(oprot);
      }
      if (struct.isSetTransReject()) {
        struct.transReject.write(oprot);
      }
      if (struct.isSetTransStop()) {
        struct.transStop.write(oprot);
      }
      if (struct.isSetAudioInvite()) {
        struct.audioInvite.write(oprot);
      }
      if (struct.isSetAudioReceive()) {
        struct.audioReceive.write(oprot);
      }
      if (struct.isSetAudioReject()) {
        struct.audioReject.write(oprot);
      }
      if (struct.isSetAudioStop()) {
        struct.audioStop.write(oprot);
      }
      if (struct.isSetCallRecent()) {
        struct.callRecent.write(oprot);
      }
      if (struct.isSetCallBlock()) {
        struct.callBlock.write(oprot);
      }
      if (struct.isSetCallReject()) {
        struct.callReject.write(oprot);
      }
      if (struct.isSetCallCancel()) {
        struct.callCancel.write(oprot);
      }
      if (struct.isSetConfShare()) {
        struct.confShare.write(oprot);
      }
      if (struct.isSetWbContent()) {
        struct.wbContent.write(oprot);
      }
      if (struct.isSetRemoteAssistanceInvite()) {
        struct.remoteAssistanceInvite.write(oprot);
      }
      if (struct.isSetRemoteAssistanceAccept()) {
        struct.remoteAssistanceAccept.write(oprot);
      }
      if (struct.isSetRemoteAssistanceReject()) {
        struct.remoteAssistanceReject.write(oprot);
      }
      if (struct.isSetRemoteAssistanceEnd()) {
        struct.remoteAssistanceEnd.write(oprot);
      }
      if (struct.isSetRemoteAssistanceCancel()) {
        struct.remoteAssistanceCancel.write(oprot);
      }
      if (struct.isSetWikiContent()) {
        struct.wikiContent.write(oprot);
      }
      if (struct.isSetTodo()) {
        struct.todo.write(oprot);
      }
      if (struct.isSetSessionTop()) {
        struct.sessionTop.write(oprot);
      }
      if (struct.isSetAtMessageReaded()) {
        struct.atMessageReaded.write(oprot);
      }
      if (struct.isSetLoginNotify()) {
        struct.loginNotify.write(oprot);
      }
      if (struct.isSetGroupScopeNotify()) {
        struct.groupScopeNotify.write(oprot);
      }
      if (struct.isSetContactsRelationNotify()) {
        struct.contactsRelationNotify.write(oprot);
      }
      if (struct.isSetMeetingAlertNotify()) {
        struct.meetingAlertNotify.write(oprot);
      }
      if (struct.isSetTripRemindNotify()) {
        struct.tripRemindNotify.write(oprot);
      }
      if (struct.isSetGroupTagInfoUpdateNotify()) {
        struct.groupTagInfoUpdateNotify.write(oprot);
      }
      if (struct.isSetBroadcastInfoNotify()) {
        struct.broadcastInfoNotify.write(oprot);
      }
      if (struct.isSetTomatoRemindNotify()) {
        struct.tomatoRemindNotify.write(oprot);
      }
      if (struct.isSetGroupPropertiesNotify()) {
        struct.groupPropertiesNotify.write(oprot);
      }
      if (struct.isSetDnPushNotify()) {
        struct.dnPushNotify.write(oprot);
      }
      if (struct.isSetPcStatusNotify()) {
        struct.pcStatusNotify.write(oprot);
      }
      if (struct.isSetPhoneContactNotify()) {
        struct.phoneContactNotify.write(oprot);
      }
      if (struct.isSetGroupWatermarkNotify()) {
        struct.groupWatermarkNotify.write(oprot);
      }
      if (struct.isSetSharedMediaNotify()) {
        struct.sharedMediaNotify.write(oprot);
      }
      if (struct.isSetMsgPin()) {
        struct.msgPin.write(oprot);
      }
      if (struct.isSetMsgStar()) {
        struct.msgStar.write(oprot);
      }
      if (struct.isSetMsgPraise()) {
        struct.msgPraise.write(oprot);
      }
      if (struct.isSetMsgFollow()) {
        struct.msgFollow.write(oprot);
      }
      if (struct.isSetAllThreadRead()) {
        struct.allThreadRead.write(oprot);
      }
      if (struct.isSetThreadUseGuide()) {
        struct.threadUseGuide.write(oprot);
      }
      if (struct.isSetAutoUploadLog()) {
        struct.autoUploadLog.write(oprot);
      }
      if (struct.isSetThreadEnd()) {
        struct.threadEnd.write(oprot);
      }
      if (struct.isSetApiText()) {
        struct.apiText.write(oprot);
      }
      if (struct.isSetApiImage()) {
        struct.apiImage.write(oprot);
      }
      if (struct.isSetApiFile()) {
        struct.apiFile.write(oprot);
      }
      if (struct.isSetApiAckSent()) {
        struct.apiAckSent.write(oprot);
      }
      if (struct.isSetApiOA()) {
        struct.apiOA.write(oprot);
      }
      if (struct.isSetApiOAStatusChange()) {
        struct.apiOAStatusChange.write(oprot);
      }
      if (struct.isSetApiChangeNotify()) {
        struct.apiChangeNotify.write(oprot);
      }
      if (struct.isSetApiEventNotify()) {
        struct.apiEventNotify.write(oprot);
      }
      if (struct.isSetApiCustomized()) {
        struct.apiCustomized.write(oprot);
      }
    }
	}

  /**
   * Scheme that writes the field-tagged layout: a header for each present field and a stop marker
   * at the end. It is private and static and declares no fields of its own, so one instance can
   * serve any number of writes.
   */
  private static class UcMessageBodyStandardScheme extends org.apache.thrift.scheme.StandardScheme<UcMessageBody> {

    /**
     * Reads fields by id until the stop field; a field of an unknown id or an unexpected type is skipped.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, UcMessageBody struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 15: // PRESENCE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.presence = new MessagePresence();
              struct.presence.read(iprot);
              struct.setPresenceIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // PING
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ping = new MessagePing();
              struct.ping.read(iprot);
              struct.setPingIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // ACK_SENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ackSent = new AckSent();
              struct.ackSent.read(iprot);
              struct.setAckSentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // ACK_RECEIVED
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ackReceived = new AckReceived();
              struct.ackReceived.read(iprot);
              struct.setAckReceivedIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // ACK_READ
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ackRead = new AckRead();
              struct.ackRead.read(iprot);
              struct.setAckReadIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // SLEEP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.sleep = new SleepSet();
              struct.sleep.read(iprot);
              struct.setSleepIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // WAKEUP_CONFIRM
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.wakeupConfirm = new WakeupResult();
              struct.wakeupConfirm.read(iprot);
              struct.setWakeupConfirmIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // ACK_PLAY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ackPlay = new AckPlay();
              struct.ackPlay.read(iprot);
              struct.setAckPlayIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // BATCH_ACK_READ
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.batchAckRead = new BatchAckRead();
              struct.batchAckRead.read(iprot);
              struct.setBatchAckReadIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // CONV_ACK_READ
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.convAckRead = new ConvBatchAckRead();
              struct.convAckRead.read(iprot);
              struct.setConvAckReadIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 50: // TEXT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.text = new TextContent();
              struct.text.read(iprot);
              struct.setTextIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 51: // MEDIA
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.media = new MediaContent();
              struct.media.read(iprot);
              struct.setMediaIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 52: // GROUP_ADD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupAdd = new GroupMemberAddContent();
              struct.groupAdd.read(iprot);
              struct.setGroupAddIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 53: // GROUP_DEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupDel = new GroupMemberDelContent();
              struct.groupDel.read(iprot);
              struct.setGroupDelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 54: // GROUP_UPDATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupUpdate = new GroupNameUpdateContent();
              struct.groupUpdate.read(iprot);
              struct.setGroupUpdateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 55: // GROUP_CREATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupCreate = new GroupCreateContent();
              struct.groupCreate.read(iprot);
              struct.setGroupCreateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 56: // GROUP_TOP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupTop = new GroupTopContent();
              struct.groupTop.read(iprot);
              struct.setGroupTopIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 57: // SUMMARY_CREATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.summaryCreate = new SummaryCreateContent();
              struct.summaryCreate.read(iprot);
              struct.setSummaryCreateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 58: // DOC_SEND
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.docSend = new DocumentContent();
              struct.docSend.read(iprot);
              struct.setDocSendIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 59: // ALERT_RULE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.alertRule = new AlertRuleContent();
              struct.alertRule.read(iprot);
              struct.setAlertRuleIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 60: // GROUP_CLOSE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupClose = new DiscussionClose();
              struct.groupClose.read(iprot);
              struct.setGroupCloseIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 61: // MSG_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.msgNotify = new MsgNotifyContent();
              struct.msgNotify.read(iprot);
              struct.setMsgNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 62: // GROUP_KICK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupKick = new GroupMemberKickContent();
              struct.groupKick.read(iprot);
              struct.setGroupKickIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 63: // CODE_CREATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.codeCreate = new CodeCreateContent();
              struct.codeCreate.read(iprot);
              struct.setCodeCreateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 64: // CODE_DEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.codeDel = new CodeDelContent();
              struct.codeDel.read(iprot);
              struct.setCodeDelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 65: // DOC_DEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.docDel = new DocumentDelContent();
              struct.docDel.read(iprot);
              struct.setDocDelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 66: // COMMENT_CREATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.commentCreate = new CommentCreateContent();
              struct.commentCreate.read(iprot);
              struct.setCommentCreateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 67: // COMMENT_DEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.commentDel = new CommentDelContent();
              struct.commentDel.read(iprot);
              struct.setCommentDelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 68: // GROUP_AVATAR_UPDATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupAvatarUpdate = new GroupAvatarUpdateContent();
              struct.groupAvatarUpdate.read(iprot);
              struct.setGroupAvatarUpdateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 69: // GROUP_STATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupState = new GroupStateUpdateContent();
              struct.groupState.read(iprot);
              struct.setGroupStateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 70: // CLOUD_FILE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.cloudFile = new CloudFileContent();
              struct.cloudFile.read(iprot);
              struct.setCloudFileIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 71: // MEMBER_ROLE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.memberRole = new MemberRoleUpdateContent();
              struct.memberRole.read(iprot);
              struct.setMemberRoleIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 72: // REPORT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.report = new ReportContent();
              struct.report.read(iprot);
              struct.setReportIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 73: // REVOCATION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.revocation = new RevocationContent();
              struct.revocation.read(iprot);
              struct.setRevocationIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 74: // GROUP_SCOPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupScope = new GroupScopeContent();
              struct.groupScope.read(iprot);
              struct.setGroupScopeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 75: // OWNER_TRANSFER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.ownerTransfer = new GroupOwnerTransferContent();
              struct.ownerTransfer.read(iprot);
              struct.setOwnerTransferIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 76: // EMOJI
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.emoji = new EmojiContent();
              struct.emoji.read(iprot);
              struct.setEmojiIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 77: // LINK_SHARE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.linkShare = new LinkShareContent();
              struct.linkShare.read(iprot);
              struct.setLinkShareIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 78: // CUSTOM_CONTENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.customContent = new CustomContent();
              struct.customContent.read(iprot);
              struct.setCustomContentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 79: // MESSAGE_FORWARD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.messageForward = new MessageForwardContent();
              struct.messageForward.read(iprot);
              struct.setMessageForwardIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 80: // MESSAGE_DELETE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.messageDelete = new MessageDeleteContent();
              struct.messageDelete.read(iprot);
              struct.setMessageDeleteIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 81: // ROOM_APPLY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.roomApply = new RoomApplyContent();
              struct.roomApply.read(iprot);
              struct.setRoomApplyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 82: // ROOM_ADMIN
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.roomAdmin = new RoomAdminContent();
              struct.roomAdmin.read(iprot);
              struct.setRoomAdminIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 83: // ROOM_APPROVAL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.roomApproval = new RoomApprovalContent();
              struct.roomApproval.read(iprot);
              struct.setRoomApprovalIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 84: // TEAM_CREATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.teamCreate = new TeamCreateContent();
              struct.teamCreate.read(iprot);
              struct.setTeamCreateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 85: // TEAM_UPDATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.teamUpdate = new TeamUpdateContent();
              struct.teamUpdate.read(iprot);
              struct.setTeamUpdateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 86: // TEAM_MEM_CHANGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.teamMemChange = new TeamMemChangeContent();
              struct.teamMemChange.read(iprot);
              struct.setTeamMemChangeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 87: // TEAM_MEM_SETTING
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.teamMemSetting = new TeamMemSettingContent();
              struct.teamMemSetting.read(iprot);
              struct.setTeamMemSettingIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 88: // RESERVE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.reserve = new ReservedContent();
              struct.reserve.read(iprot);
              struct.setReserveIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 89: // COMPOSING
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.composing = new ComposingContent();
              struct.composing.read(iprot);
              struct.setComposingIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 100: // WELCOME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.welcome = new SystemWelcomeContent();
              struct.welcome.read(iprot);
              struct.setWelcomeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 101: // CLIENT_UPDATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.clientUpdate = new ClientUpdateContent();
              struct.clientUpdate.read(iprot);
              struct.setClientUpdateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 102: // COMPLETE_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.completeInfo = new CompleteInfoContent();
              struct.completeInfo.read(iprot);
              struct.setCompleteInfoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 103: // PWD_COMPLEX_UPDATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.pwdComplexUpdate = new PwdComplexUpdateContent();
              struct.pwdComplexUpdate.read(iprot);
              struct.setPwdComplexUpdateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 104: // PWD_EXPIRE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.pwdExpire = new PwdExpireContent();
              struct.pwdExpire.read(iprot);
              struct.setPwdExpireIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 105: // PC_GUIDE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.pcGuide = new PCClientGuide();
              struct.pcGuide.read(iprot);
              struct.setPcGuideIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 106: // MOBILE_GUIDE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.mobileGuide = new MobileClientGuide();
              struct.mobileGuide.read(iprot);
              struct.setMobileGuideIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 107: // PWD_MODIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.pwdModify = new PasswordModifyContent();
              struct.pwdModify.read(iprot);
              struct.setPwdModifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 108: // TAG_DEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.tagDel = new TagDelContent();
              struct.tagDel.read(iprot);
              struct.setTagDelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 109: // REMIND
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.remind = new GroupRemindContent();
              struct.remind.read(iprot);
              struct.setRemindIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 150: // DEPT_UPDATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.deptUpdate = new DeptUpdateContent();
              struct.deptUpdate.read(iprot);
              struct.setDeptUpdateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 151: // DEPT_TRANSFER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.deptTransfer = new DeptTransferContent();
              struct.deptTransfer.read(iprot);
              struct.setDeptTransferIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 152: // POSITION_UPDATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.positionUpdate = new PositionUpdateContent();
              struct.positionUpdate.read(iprot);
              struct.setPositionUpdateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 153: // EMPLOYEE_ENTRY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.employeeEntry = new EmployeeEntryContent();
              struct.employeeEntry.read(iprot);
              struct.setEmployeeEntryIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 154: // EMPLOYEE_LEAVE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.employeeLeave = new EmployeeLeaveContent();
              struct.employeeLeave.read(iprot);
              struct.setEmployeeLeaveIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 155: // EMPLOYEE_RIGHTS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.employeeRights = new EmployeeRightsChangeContent();
              struct.employeeRights.read(iprot);
              struct.setEmployeeRightsIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 156: // DEPRT_PARENT_CHANGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.deprtParentChange = new DeptParentChangeContent();
              struct.deprtParentChange.read(iprot);
              struct.setDeprtParentChangeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 157: // COMPANY_JOIN
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.companyJoin = new CompanyJoinContent();
              struct.companyJoin.read(iprot);
              struct.setCompanyJoinIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 158: // DEPT_DELETE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.deptDelete = new DeptDeleteContent();
              struct.deptDelete.read(iprot);
              struct.setDeptDeleteIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 159: // ENTRY_CONFIRM
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.entryConfirm = new EmployeeEntryConfirmContent();
              struct.entryConfirm.read(iprot);
              struct.setEntryConfirmIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 160: // LEAVE_CONFIRM
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.leaveConfirm = new EmployeeLeaveConfirmContent();
              struct.leaveConfirm.read(iprot);
              struct.setLeaveConfirmIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 161: // DEPT_CONFIRM
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.deptConfirm = new DeptTransferConfirmContent();
              struct.deptConfirm.read(iprot);
              struct.setDeptConfirmIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 200: // INSTANT_INVITE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.instantInvite = new InstantIQInviteContent();
              struct.instantInvite.read(iprot);
              struct.setInstantInviteIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 201: // CONF_INVITE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confInvite = new IQInviteContent();
              struct.confInvite.read(iprot);
              struct.setConfInviteIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 202: // CONF_RECEIVE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confReceive = new IQReceiveContent();
              struct.confReceive.read(iprot);
              struct.setConfReceiveIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 203: // CONF_REJECT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confReject = new IQRejectContent();
              struct.confReject.read(iprot);
              struct.setConfRejectIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 204: // CONF_CANCEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confCancel = new ConfCancelContent();
              struct.confCancel.read(iprot);
              struct.setConfCancelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 205: // CONF_ALERT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confAlert = new ConfAlertContent();
              struct.confAlert.read(iprot);
              struct.setConfAlertIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 207: // INSTANT_RECEIVE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.instantReceive = new InstantIQReceiveContent();
              struct.instantReceive.read(iprot);
              struct.setInstantReceiveIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 208: // INSTANT_REJECT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.instantReject = new InstantIQRejectContent();
              struct.instantReject.read(iprot);
              struct.setInstantRejectIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 209: // CONF_CHAT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confChat = new ConfChatContent();
              struct.confChat.read(iprot);
              struct.setConfChatIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 210: // CONF_SUMMARY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confSummary = new ConfSummaryContent();
              struct.confSummary.read(iprot);
              struct.setConfSummaryIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 211: // CALL_STATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.callState = new CallStateContent();
              struct.callState.read(iprot);
              struct.setCallStateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 212: // CONF_UPLOAD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confUpload = new ConfUploadContent();
              struct.confUpload.read(iprot);
              struct.setConfUploadIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 213: // CONF_DOC_DEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confDocDel = new ConfDelDocContent();
              struct.confDocDel.read(iprot);
              struct.setConfDocDelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 250: // CARD_UPDATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.cardUpdate = new CardUpdateContent();
              struct.cardUpdate.read(iprot);
              struct.setCardUpdateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 251: // CONTACTER_ADD
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.contacterAdd = new ContacterAddContent();
              struct.contacterAdd.read(iprot);
              struct.setContacterAddIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 252: // CONTACTER_DEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.contacterDel = new ContacterDelContent();
              struct.contacterDel.read(iprot);
              struct.setContacterDelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 253: // ATTENTION_CREATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.attentionCreate = new AttentionCreateContent();
              struct.attentionCreate.read(iprot);
              struct.setAttentionCreateIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 254: // ATTENTION_CANCEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.attentionCancel = new AttentionCancelContent();
              struct.attentionCancel.read(iprot);
              struct.setAttentionCancelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 300: // TRANS_INVITE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.transInvite = new FileTransmissionInviteContent();
              struct.transInvite.read(iprot);
              struct.setTransInviteIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 301: // TRANS_RECEIVE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.transReceive = new FileTransmissionReceiveContent();
              struct.transReceive.read(iprot);
              struct.setTransReceiveIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 302: // TRANS_REJECT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.transReject = new FileTransmissionRejectContent();
              struct.transReject.read(iprot);
              struct.setTransRejectIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 303: // TRANS_STOP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.transStop = new FileTransmissionStopContent();
              struct.transStop.read(iprot);
              struct.setTransStopIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 350: // AUDIO_INVITE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.audioInvite = new AudioInviteContent();
              struct.audioInvite.read(iprot);
              struct.setAudioInviteIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 351: // AUDIO_RECEIVE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.audioReceive = new AudioReceiveContent();
              struct.audioReceive.read(iprot);
              struct.setAudioReceiveIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 352: // AUDIO_REJECT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.audioReject = new AudioRejectContent();
              struct.audioReject.read(iprot);
              struct.setAudioRejectIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 353: // AUDIO_STOP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.audioStop = new AudioStopContent();
              struct.audioStop.read(iprot);
              struct.setAudioStopIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 354: // CALL_RECENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.callRecent = new AudioRecentCallContent();
              struct.callRecent.read(iprot);
              struct.setCallRecentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 355: // CALL_BLOCK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.callBlock = new AudioBlockCallContent();
              struct.callBlock.read(iprot);
              struct.setCallBlockIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 356: // CALL_REJECT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.callReject = new AudioRejectCallContent();
              struct.callReject.read(iprot);
              struct.setCallRejectIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 357: // CALL_CANCEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.callCancel = new AudioCancelCallContent();
              struct.callCancel.read(iprot);
              struct.setCallCancelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 400: // CONF_SHARE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.confShare = new ConfShareContent();
              struct.confShare.read(iprot);
              struct.setConfShareIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 450: // WB_CONTENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.wbContent = new WBMessageContent();
              struct.wbContent.read(iprot);
              struct.setWbContentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 601: // REMOTE_ASSISTANCE_INVITE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.remoteAssistanceInvite = new RemoteAssistanceInviteContent();
              struct.remoteAssistanceInvite.read(iprot);
              struct.setRemoteAssistanceInviteIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 602: // REMOTE_ASSISTANCE_ACCEPT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.remoteAssistanceAccept = new RemoteAssistanceAcceptContent();
              struct.remoteAssistanceAccept.read(iprot);
              struct.setRemoteAssistanceAcceptIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 603: // REMOTE_ASSISTANCE_REJECT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.remoteAssistanceReject = new RemoteAssistanceRejectContent();
              struct.remoteAssistanceReject.read(iprot);
              struct.setRemoteAssistanceRejectIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 604: // REMOTE_ASSISTANCE_END
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.remoteAssistanceEnd = new RemoteAssistanceEndContent();
              struct.remoteAssistanceEnd.read(iprot);
              struct.setRemoteAssistanceEndIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 605: // REMOTE_ASSISTANCE_CANCEL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.remoteAssistanceCancel = new RemoteAssistanceCancelContent();
              struct.remoteAssistanceCancel.read(iprot);
              struct.setRemoteAssistanceCancelIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 621: // WIKI_CONTENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.wikiContent = new WikiContent();
              struct.wikiContent.read(iprot);
              struct.setWikiContentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 651: // TODO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.todo = new TodoContent();
              struct.todo.read(iprot);
              struct.setTodoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 800: // SESSION_TOP
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.sessionTop = new SessionTopContent();
              struct.sessionTop.read(iprot);
              struct.setSessionTopIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 801: // AT_MESSAGE_READED
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.atMessageReaded = new AtMessageReadedContent();
              struct.atMessageReaded.read(iprot);
              struct.setAtMessageReadedIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 816: // MSG_PIN
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.msgPin = new PinMessageContent();
              struct.msgPin.read(iprot);
              struct.setMsgPinIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 802: // LOGIN_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.loginNotify = new UserLoginNotifyContent();
              struct.loginNotify.read(iprot);
              struct.setLoginNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 803: // GROUP_SCOPE_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupScopeNotify = new GroupScopeNotifyContent();
              struct.groupScopeNotify.read(iprot);
              struct.setGroupScopeNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 804: // CONTACTS_RELATION_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.contactsRelationNotify = new ContactsRelationNotifyContent();
              struct.contactsRelationNotify.read(iprot);
              struct.setContactsRelationNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 805: // MEETING_ALERT_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.meetingAlertNotify = new MeetingAlertSettingNotifyContent();
              struct.meetingAlertNotify.read(iprot);
              struct.setMeetingAlertNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 807: // GROUP_TAG_INFO_UPDATE_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupTagInfoUpdateNotify = new GroupTagInfoUpdateContent();
              struct.groupTagInfoUpdateNotify.read(iprot);
              struct.setGroupTagInfoUpdateNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 808: // BROADCAST_INFO_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.broadcastInfoNotify = new BroadcastInfoContent();
              struct.broadcastInfoNotify.read(iprot);
              struct.setBroadcastInfoNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 810: // GROUP_PROPERTIES_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupPropertiesNotify = new GroupPropertiesContent();
              struct.groupPropertiesNotify.read(iprot);
              struct.setGroupPropertiesNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 811: // DN_PUSH_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.dnPushNotify = new DnPushPCOnlineSettingNotifyContent();
              struct.dnPushNotify.read(iprot);
              struct.setDnPushNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 812: // PC_STATUS_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.pcStatusNotify = new PCStatusNotifyContent();
              struct.pcStatusNotify.read(iprot);
              struct.setPcStatusNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 813: // PHONE_CONTACT_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.phoneContactNotify = new PhoneContactNotifyContent();
              struct.phoneContactNotify.read(iprot);
              struct.setPhoneContactNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 814: // GROUP_WATERMARK_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.groupWatermarkNotify = new GroupWatermarkNotifyContent();
              struct.groupWatermarkNotify.read(iprot);
              struct.setGroupWatermarkNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 817: // MSG_STAR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.msgStar = new StarMessageContent();
              struct.msgStar.read(iprot);
              struct.setMsgStarIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 818: // MSG_PRAISE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.msgPraise = new PraiseMessageContent();
              struct.msgPraise.read(iprot);
              struct.setMsgPraiseIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 819: // MSG_FOLLOW
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.msgFollow = new FollowMessageContent();
              struct.msgFollow.read(iprot);
              struct.setMsgFollowIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 820: // ALL_THREAD_READ
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.allThreadRead = new AllThreadReadContent();
              struct.allThreadRead.read(iprot);
              struct.setAllThreadReadIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 822: // AUTO_UPLOAD_LOG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.autoUploadLog = new AutoUploadLogContent();
              struct.autoUploadLog.read(iprot);
              struct.setAutoUploadLogIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10000: // API_TEXT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.apiText = new APITextContent();
              struct.apiText.read(iprot);
              struct.setApiTextIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10001: // API_IMAGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.apiImage = new APIImageContent();
              struct.apiImage.read(iprot);
              struct.setApiImageIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10002: // API_FILE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.apiFile = new APIFileContent();
              struct.apiFile.read(iprot);
              struct.setApiFileIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10003: // API_ACK_SENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.apiAckSent = new APIAckSentContent();
              struct.apiAckSent.read(iprot);
              struct.setApiAckSentIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10004: // API_OA
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.apiOA = new APIOAContent();
              struct.apiOA.read(iprot);
              struct.setApiOAIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10005: // API_OASTATUS_CHANGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.apiOAStatusChange = new APIOAStatusChangeContent();
              struct.apiOAStatusChange.read(iprot);
              struct.setApiOAStatusChangeIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10006: // API_CHANGE_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.apiChangeNotify = new APIAppChangeNotifyContent();
              struct.apiChangeNotify.read(iprot);
              struct.setApiChangeNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10007: // API_EVENT_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.apiEventNotify = new APIAppEventChangeNotify();
              struct.apiEventNotify.read(iprot);
              struct.setApiEventNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10008: // API_CUSTOMIZED
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.apiCustomized = new APICustomizedContent();
              struct.apiCustomized.read(iprot);
              struct.setApiCustomizedIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 806: // TRIP_REMIND_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.tripRemindNotify = new TripRemindContent();
              struct.tripRemindNotify.read(iprot);
              struct.setTripRemindNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 809: // TOMATO_REMIND_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.tomatoRemindNotify = new TomatoRemindContent();
              struct.tomatoRemindNotify.read(iprot);
              struct.setTomatoRemindNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 815: // SHARED_MEDIA_NOTIFY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.sharedMediaNotify = new SharedMediaNotifyContent();
              struct.sharedMediaNotify.read(iprot);
              struct.setSharedMediaNotifyIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 821: // THREAD_USE_GUIDE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.threadUseGuide = new ThreadUseGuideContent();
              struct.threadUseGuide.read(iprot);
              struct.setThreadUseGuideIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 823: // THREAD_END
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.threadEnd = new ThreadEndContent();
              struct.threadEnd.read(iprot);
              struct.setThreadEndIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * Writes every set member as a tagged field, in the order of the blocks below, followed by a
     * stop marker. Nothing here limits the body to one member; if several are set, all are
     * emitted. Readers match fields by id, not by position, so this sequence fixes only the byte
     * layout, not how the body decodes. Adding a block for a new field does not stop older readers
     * from decoding the rest, since the standard Thrift readers skip ids they do not know, by
     * type.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, UcMessageBody struct) throws org.apache.thrift.TException {
      // validate() runs before writeStructBegin, so if it throws, nothing has been written to
      // oprot yet and the caller has no half-written struct to discard. Moving it below the first
      // write would lose that guarantee.
      struct.validate();

      // Under TCompactProtocol this saves the enclosing previous-field id and resets it to 0 for
      // delta encoding. That is why the first field written, presence with id 15, still fits the
      // short one-byte header: its delta is 15, the largest the short form allows.
      oprot.writeStructBegin(STRUCT_DESC);
      // A field is written only when its reference is non-null and isSetPresence() reports it set.
      // An unset field is left out of the output entirely rather than written as an empty struct,
      // so a reader sees it as absent. The null test also keeps a null from reaching
      // presence.write(oprot). Every block below follows this same rule.
      if (struct.presence != null) {
        if (struct.isSetPresence()) {
          // writeFieldBegin, the nested write and writeFieldEnd must stay paired and in this
          // order. The nested struct writes its own begin, fields and stop between them. The
          // header carries id 15 and type STRUCT, so a reader knows which member to fill. A reader
          // that does not know the id can still skip the whole nested struct by its type.
          oprot.writeFieldBegin(PRESENCE_FIELD_DESC);
          // The nested struct writes itself through the same oprot. A TException from it, or from
          // oprot itself, propagates out of this method with no cleanup. The output is then left
          // partial: this struct's begin and the presence field header are already written, and no
          // stop marker follows. The same holds for every nested write below.
          struct.presence.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Under TCompactProtocol the header stores the id as a delta from the previously written
      // field when that delta is 1 to 15. Ping (16) after presence (15) has delta 1 and takes one
      // header byte. If presence is unset, the delta is taken from 0 and is 16, which is too
      // large, so the long header form is used instead.
      if (struct.ping != null) {
        if (struct.isSetPing()) {
          oprot.writeFieldBegin(PING_FIELD_DESC);
          struct.ping.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // AckSent, id 20, after ping, id 16, is a delta of 4. Under TCompactProtocol it keeps the
      // one-byte header when ping was also written. If ping is unset and presence was written, the
      // delta from 15 is 5, which still fits.
      if (struct.ackSent != null) {
        if (struct.isSetAckSent()) {
          oprot.writeFieldBegin(ACK_SENT_FIELD_DESC);
          struct.ackSent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ackReceived != null) {
        if (struct.isSetAckReceived()) {
          oprot.writeFieldBegin(ACK_RECEIVED_FIELD_DESC);
          struct.ackReceived.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ackRead != null) {
        if (struct.isSetAckRead()) {
          oprot.writeFieldBegin(ACK_READ_FIELD_DESC);
          struct.ackRead.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sleep != null) {
        if (struct.isSetSleep()) {
          oprot.writeFieldBegin(SLEEP_FIELD_DESC);
          struct.sleep.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.wakeupConfirm != null) {
        if (struct.isSetWakeupConfirm()) {
          oprot.writeFieldBegin(WAKEUP_CONFIRM_FIELD_DESC);
          struct.wakeupConfirm.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ackPlay != null) {
        if (struct.isSetAckPlay()) {
          oprot.writeFieldBegin(ACK_PLAY_FIELD_DESC);
          struct.ackPlay.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.batchAckRead != null) {
        if (struct.isSetBatchAckRead()) {
          oprot.writeFieldBegin(BATCH_ACK_READ_FIELD_DESC);
          struct.batchAckRead.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // ConvAckRead, id 27, is the last of the run from 20 to 27. When it is written, the next
      // field's delta is taken from 27, which is what makes text's header use the long form.
      if (struct.convAckRead != null) {
        if (struct.isSetConvAckRead()) {
          oprot.writeFieldBegin(CONV_ACK_READ_FIELD_DESC);
          struct.convAckRead.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Text has id 50, and the descriptor before it, convAckRead, has 27. Under TCompactProtocol
      // the delta of 23 exceeds 15, so this header takes the long form: one type byte, then the id
      // as a zigzag varint. 50 zigzags to 100, which fits in one varint byte, so the header is 2
      // bytes.
      if (struct.text != null) {
        if (struct.isSetText()) {
          // Under TBinaryProtocol every field header is 3 bytes: a type byte and a 2-byte id. A
          // body with only text set therefore costs 3 header bytes, plus text's own encoding, plus
          // 1 stop byte.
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
      if (struct.groupAdd != null) {
        if (struct.isSetGroupAdd()) {
          oprot.writeFieldBegin(GROUP_ADD_FIELD_DESC);
          struct.groupAdd.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupDel != null) {
        if (struct.isSetGroupDel()) {
          oprot.writeFieldBegin(GROUP_DEL_FIELD_DESC);
          struct.groupDel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupUpdate != null) {
        if (struct.isSetGroupUpdate()) {
          oprot.writeFieldBegin(GROUP_UPDATE_FIELD_DESC);
          struct.groupUpdate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupCreate != null) {
        if (struct.isSetGroupCreate()) {
          oprot.writeFieldBegin(GROUP_CREATE_FIELD_DESC);
          struct.groupCreate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupTop != null) {
        if (struct.isSetGroupTop()) {
          oprot.writeFieldBegin(GROUP_TOP_FIELD_DESC);
          struct.groupTop.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.summaryCreate != null) {
        if (struct.isSetSummaryCreate()) {
          oprot.writeFieldBegin(SUMMARY_CREATE_FIELD_DESC);
          struct.summaryCreate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.docSend != null) {
        if (struct.isSetDocSend()) {
          oprot.writeFieldBegin(DOC_SEND_FIELD_DESC);
          struct.docSend.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.alertRule != null) {
        if (struct.isSetAlertRule()) {
          oprot.writeFieldBegin(ALERT_RULE_FIELD_DESC);
          struct.alertRule.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupClose != null) {
        if (struct.isSetGroupClose()) {
          oprot.writeFieldBegin(GROUP_CLOSE_FIELD_DESC);
          struct.groupClose.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.msgNotify != null) {
        if (struct.isSetMsgNotify()) {
          oprot.writeFieldBegin(MSG_NOTIFY_FIELD_DESC);
          struct.msgNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupKick != null) {
        if (struct.isSetGroupKick()) {
          oprot.writeFieldBegin(GROUP_KICK_FIELD_DESC);
          struct.groupKick.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.codeCreate != null) {
        if (struct.isSetCodeCreate()) {
          oprot.writeFieldBegin(CODE_CREATE_FIELD_DESC);
          struct.codeCreate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.codeDel != null) {
        if (struct.isSetCodeDel()) {
          oprot.writeFieldBegin(CODE_DEL_FIELD_DESC);
          struct.codeDel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.docDel != null) {
        if (struct.isSetDocDel()) {
          oprot.writeFieldBegin(DOC_DEL_FIELD_DESC);
          struct.docDel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.commentCreate != null) {
        if (struct.isSetCommentCreate()) {
          oprot.writeFieldBegin(COMMENT_CREATE_FIELD_DESC);
          struct.commentCreate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.commentDel != null) {
        if (struct.isSetCommentDel()) {
          oprot.writeFieldBegin(COMMENT_DEL_FIELD_DESC);
          struct.commentDel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupAvatarUpdate != null) {
        if (struct.isSetGroupAvatarUpdate()) {
          oprot.writeFieldBegin(GROUP_AVATAR_UPDATE_FIELD_DESC);
          struct.groupAvatarUpdate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupState != null) {
        if (struct.isSetGroupState()) {
          oprot.writeFieldBegin(GROUP_STATE_FIELD_DESC);
          struct.groupState.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.cloudFile != null) {
        if (struct.isSetCloudFile()) {
          oprot.writeFieldBegin(CLOUD_FILE_FIELD_DESC);
          struct.cloudFile.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.memberRole != null) {
        if (struct.isSetMemberRole()) {
          oprot.writeFieldBegin(MEMBER_ROLE_FIELD_DESC);
          struct.memberRole.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.report != null) {
        if (struct.isSetReport()) {
          oprot.writeFieldBegin(REPORT_FIELD_DESC);
          struct.report.write(oprot);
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
      if (struct.groupScope != null) {
        if (struct.isSetGroupScope()) {
          oprot.writeFieldBegin(GROUP_SCOPE_FIELD_DESC);
          struct.groupScope.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.ownerTransfer != null) {
        if (struct.isSetOwnerTransfer()) {
          oprot.writeFieldBegin(OWNER_TRANSFER_FIELD_DESC);
          struct.ownerTransfer.write(oprot);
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
      if (struct.linkShare != null) {
        if (struct.isSetLinkShare()) {
          oprot.writeFieldBegin(LINK_SHARE_FIELD_DESC);
          struct.linkShare.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.customContent != null) {
        if (struct.isSetCustomContent()) {
          oprot.writeFieldBegin(CUSTOM_CONTENT_FIELD_DESC);
          struct.customContent.write(oprot);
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
      if (struct.messageDelete != null) {
        if (struct.isSetMessageDelete()) {
          oprot.writeFieldBegin(MESSAGE_DELETE_FIELD_DESC);
          struct.messageDelete.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.roomApply != null) {
        if (struct.isSetRoomApply()) {
          oprot.writeFieldBegin(ROOM_APPLY_FIELD_DESC);
          struct.roomApply.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.roomAdmin != null) {
        if (struct.isSetRoomAdmin()) {
          oprot.writeFieldBegin(ROOM_ADMIN_FIELD_DESC);
          struct.roomAdmin.write(oprot);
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
      if (struct.teamCreate != null) {
        if (struct.isSetTeamCreate()) {
          oprot.writeFieldBegin(TEAM_CREATE_FIELD_DESC);
          struct.teamCreate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.teamUpdate != null) {
        if (struct.isSetTeamUpdate()) {
          oprot.writeFieldBegin(TEAM_UPDATE_FIELD_DESC);
          struct.teamUpdate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.teamMemChange != null) {
        if (struct.isSetTeamMemChange()) {
          oprot.writeFieldBegin(TEAM_MEM_CHANGE_FIELD_DESC);
          struct.teamMemChange.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.teamMemSetting != null) {
        if (struct.isSetTeamMemSetting()) {
          oprot.writeFieldBegin(TEAM_MEM_SETTING_FIELD_DESC);
          struct.teamMemSetting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Reserve, id 88, is written here, after teamMemSetting and before composing. Readers place
      // each field by its id, so this position only affects byte layout, not decoding. Under
      // TCompactProtocol, a delta that is negative or larger than 15 from the previous id uses the
      // long header form.
      if (struct.reserve != null) {
        if (struct.isSetReserve()) {
          oprot.writeFieldBegin(RESERVE_FIELD_DESC);
          struct.reserve.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.composing != null) {
        if (struct.isSetComposing()) {
          oprot.writeFieldBegin(COMPOSING_FIELD_DESC);
          struct.composing.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.welcome != null) {
        if (struct.isSetWelcome()) {
          oprot.writeFieldBegin(WELCOME_FIELD_DESC);
          struct.welcome.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.clientUpdate != null) {
        if (struct.isSetClientUpdate()) {
          oprot.writeFieldBegin(CLIENT_UPDATE_FIELD_DESC);
          struct.clientUpdate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.completeInfo != null) {
        if (struct.isSetCompleteInfo()) {
          oprot.writeFieldBegin(COMPLETE_INFO_FIELD_DESC);
          struct.completeInfo.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.pwdComplexUpdate != null) {
        if (struct.isSetPwdComplexUpdate()) {
          oprot.writeFieldBegin(PWD_COMPLEX_UPDATE_FIELD_DESC);
          struct.pwdComplexUpdate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.pwdExpire != null) {
        if (struct.isSetPwdExpire()) {
          oprot.writeFieldBegin(PWD_EXPIRE_FIELD_DESC);
          struct.pwdExpire.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.pcGuide != null) {
        if (struct.isSetPcGuide()) {
          oprot.writeFieldBegin(PC_GUIDE_FIELD_DESC);
          struct.pcGuide.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.mobileGuide != null) {
        if (struct.isSetMobileGuide()) {
          oprot.writeFieldBegin(MOBILE_GUIDE_FIELD_DESC);
          struct.mobileGuide.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.pwdModify != null) {
        if (struct.isSetPwdModify()) {
          oprot.writeFieldBegin(PWD_MODIFY_FIELD_DESC);
          struct.pwdModify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.tagDel != null) {
        if (struct.isSetTagDel()) {
          oprot.writeFieldBegin(TAG_DEL_FIELD_DESC);
          struct.tagDel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.remind != null) {
        if (struct.isSetRemind()) {
          oprot.writeFieldBegin(REMIND_FIELD_DESC);
          struct.remind.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.deptUpdate != null) {
        if (struct.isSetDeptUpdate()) {
          oprot.writeFieldBegin(DEPT_UPDATE_FIELD_DESC);
          struct.deptUpdate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.deptTransfer != null) {
        if (struct.isSetDeptTransfer()) {
          oprot.writeFieldBegin(DEPT_TRANSFER_FIELD_DESC);
          struct.deptTransfer.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.positionUpdate != null) {
        if (struct.isSetPositionUpdate()) {
          oprot.writeFieldBegin(POSITION_UPDATE_FIELD_DESC);
          struct.positionUpdate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.employeeEntry != null) {
        if (struct.isSetEmployeeEntry()) {
          oprot.writeFieldBegin(EMPLOYEE_ENTRY_FIELD_DESC);
          struct.employeeEntry.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.employeeLeave != null) {
        if (struct.isSetEmployeeLeave()) {
          oprot.writeFieldBegin(EMPLOYEE_LEAVE_FIELD_DESC);
          struct.employeeLeave.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.employeeRights != null) {
        if (struct.isSetEmployeeRights()) {
          oprot.writeFieldBegin(EMPLOYEE_RIGHTS_FIELD_DESC);
          struct.employeeRights.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.deprtParentChange != null) {
        if (struct.isSetDeprtParentChange()) {
          oprot.writeFieldBegin(DEPRT_PARENT_CHANGE_FIELD_DESC);
          struct.deprtParentChange.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.companyJoin != null) {
        if (struct.isSetCompanyJoin()) {
          oprot.writeFieldBegin(COMPANY_JOIN_FIELD_DESC);
          struct.companyJoin.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.deptDelete != null) {
        if (struct.isSetDeptDelete()) {
          oprot.writeFieldBegin(DEPT_DELETE_FIELD_DESC);
          struct.deptDelete.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.entryConfirm != null) {
        if (struct.isSetEntryConfirm()) {
          oprot.writeFieldBegin(ENTRY_CONFIRM_FIELD_DESC);
          struct.entryConfirm.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.leaveConfirm != null) {
        if (struct.isSetLeaveConfirm()) {
          oprot.writeFieldBegin(LEAVE_CONFIRM_FIELD_DESC);
          struct.leaveConfirm.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.deptConfirm != null) {
        if (struct.isSetDeptConfirm()) {
          oprot.writeFieldBegin(DEPT_CONFIRM_FIELD_DESC);
          struct.deptConfirm.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.instantInvite != null) {
        if (struct.isSetInstantInvite()) {
          oprot.writeFieldBegin(INSTANT_INVITE_FIELD_DESC);
          struct.instantInvite.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confInvite != null) {
        if (struct.isSetConfInvite()) {
          oprot.writeFieldBegin(CONF_INVITE_FIELD_DESC);
          struct.confInvite.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confReceive != null) {
        if (struct.isSetConfReceive()) {
          oprot.writeFieldBegin(CONF_RECEIVE_FIELD_DESC);
          struct.confReceive.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confReject != null) {
        if (struct.isSetConfReject()) {
          oprot.writeFieldBegin(CONF_REJECT_FIELD_DESC);
          struct.confReject.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confCancel != null) {
        if (struct.isSetConfCancel()) {
          oprot.writeFieldBegin(CONF_CANCEL_FIELD_DESC);
          struct.confCancel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confAlert != null) {
        if (struct.isSetConfAlert()) {
          oprot.writeFieldBegin(CONF_ALERT_FIELD_DESC);
          struct.confAlert.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.instantReceive != null) {
        if (struct.isSetInstantReceive()) {
          oprot.writeFieldBegin(INSTANT_RECEIVE_FIELD_DESC);
          struct.instantReceive.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.instantReject != null) {
        if (struct.isSetInstantReject()) {
          oprot.writeFieldBegin(INSTANT_REJECT_FIELD_DESC);
          struct.instantReject.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confChat != null) {
        if (struct.isSetConfChat()) {
          oprot.writeFieldBegin(CONF_CHAT_FIELD_DESC);
          struct.confChat.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confSummary != null) {
        if (struct.isSetConfSummary()) {
          oprot.writeFieldBegin(CONF_SUMMARY_FIELD_DESC);
          struct.confSummary.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.callState != null) {
        if (struct.isSetCallState()) {
          oprot.writeFieldBegin(CALL_STATE_FIELD_DESC);
          struct.callState.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confUpload != null) {
        if (struct.isSetConfUpload()) {
          oprot.writeFieldBegin(CONF_UPLOAD_FIELD_DESC);
          struct.confUpload.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confDocDel != null) {
        if (struct.isSetConfDocDel()) {
          oprot.writeFieldBegin(CONF_DOC_DEL_FIELD_DESC);
          struct.confDocDel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.cardUpdate != null) {
        if (struct.isSetCardUpdate()) {
          oprot.writeFieldBegin(CARD_UPDATE_FIELD_DESC);
          struct.cardUpdate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.contacterAdd != null) {
        if (struct.isSetContacterAdd()) {
          oprot.writeFieldBegin(CONTACTER_ADD_FIELD_DESC);
          struct.contacterAdd.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.contacterDel != null) {
        if (struct.isSetContacterDel()) {
          oprot.writeFieldBegin(CONTACTER_DEL_FIELD_DESC);
          struct.contacterDel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.attentionCreate != null) {
        if (struct.isSetAttentionCreate()) {
          oprot.writeFieldBegin(ATTENTION_CREATE_FIELD_DESC);
          struct.attentionCreate.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.attentionCancel != null) {
        if (struct.isSetAttentionCancel()) {
          oprot.writeFieldBegin(ATTENTION_CANCEL_FIELD_DESC);
          struct.attentionCancel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.transInvite != null) {
        if (struct.isSetTransInvite()) {
          oprot.writeFieldBegin(TRANS_INVITE_FIELD_DESC);
          struct.transInvite.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.transReceive != null) {
        if (struct.isSetTransReceive()) {
          oprot.writeFieldBegin(TRANS_RECEIVE_FIELD_DESC);
          struct.transReceive.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.transReject != null) {
        if (struct.isSetTransReject()) {
          oprot.writeFieldBegin(TRANS_REJECT_FIELD_DESC);
          struct.transReject.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.transStop != null) {
        if (struct.isSetTransStop()) {
          oprot.writeFieldBegin(TRANS_STOP_FIELD_DESC);
          struct.transStop.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.audioInvite != null) {
        if (struct.isSetAudioInvite()) {
          oprot.writeFieldBegin(AUDIO_INVITE_FIELD_DESC);
          struct.audioInvite.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.audioReceive != null) {
        if (struct.isSetAudioReceive()) {
          oprot.writeFieldBegin(AUDIO_RECEIVE_FIELD_DESC);
          struct.audioReceive.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.audioReject != null) {
        if (struct.isSetAudioReject()) {
          oprot.writeFieldBegin(AUDIO_REJECT_FIELD_DESC);
          struct.audioReject.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.audioStop != null) {
        if (struct.isSetAudioStop()) {
          oprot.writeFieldBegin(AUDIO_STOP_FIELD_DESC);
          struct.audioStop.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.callRecent != null) {
        if (struct.isSetCallRecent()) {
          oprot.writeFieldBegin(CALL_RECENT_FIELD_DESC);
          struct.callRecent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.callBlock != null) {
        if (struct.isSetCallBlock()) {
          oprot.writeFieldBegin(CALL_BLOCK_FIELD_DESC);
          struct.callBlock.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.callReject != null) {
        if (struct.isSetCallReject()) {
          oprot.writeFieldBegin(CALL_REJECT_FIELD_DESC);
          struct.callReject.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.callCancel != null) {
        if (struct.isSetCallCancel()) {
          oprot.writeFieldBegin(CALL_CANCEL_FIELD_DESC);
          struct.callCancel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.confShare != null) {
        if (struct.isSetConfShare()) {
          oprot.writeFieldBegin(CONF_SHARE_FIELD_DESC);
          struct.confShare.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.wbContent != null) {
        if (struct.isSetWbContent()) {
          oprot.writeFieldBegin(WB_CONTENT_FIELD_DESC);
          struct.wbContent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.remoteAssistanceInvite != null) {
        if (struct.isSetRemoteAssistanceInvite()) {
          oprot.writeFieldBegin(REMOTE_ASSISTANCE_INVITE_FIELD_DESC);
          struct.remoteAssistanceInvite.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.remoteAssistanceAccept != null) {
        if (struct.isSetRemoteAssistanceAccept()) {
          oprot.writeFieldBegin(REMOTE_ASSISTANCE_ACCEPT_FIELD_DESC);
          struct.remoteAssistanceAccept.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.remoteAssistanceReject != null) {
        if (struct.isSetRemoteAssistanceReject()) {
          oprot.writeFieldBegin(REMOTE_ASSISTANCE_REJECT_FIELD_DESC);
          struct.remoteAssistanceReject.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.remoteAssistanceEnd != null) {
        if (struct.isSetRemoteAssistanceEnd()) {
          oprot.writeFieldBegin(REMOTE_ASSISTANCE_END_FIELD_DESC);
          struct.remoteAssistanceEnd.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.remoteAssistanceCancel != null) {
        if (struct.isSetRemoteAssistanceCancel()) {
          oprot.writeFieldBegin(REMOTE_ASSISTANCE_CANCEL_FIELD_DESC);
          struct.remoteAssistanceCancel.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.wikiContent != null) {
        if (struct.isSetWikiContent()) {
          oprot.writeFieldBegin(WIKI_CONTENT_FIELD_DESC);
          struct.wikiContent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.todo != null) {
        if (struct.isSetTodo()) {
          oprot.writeFieldBegin(TODO_FIELD_DESC);
          struct.todo.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sessionTop != null) {
        if (struct.isSetSessionTop()) {
          oprot.writeFieldBegin(SESSION_TOP_FIELD_DESC);
          struct.sessionTop.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.atMessageReaded != null) {
        if (struct.isSetAtMessageReaded()) {
          oprot.writeFieldBegin(AT_MESSAGE_READED_FIELD_DESC);
          struct.atMessageReaded.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.loginNotify != null) {
        if (struct.isSetLoginNotify()) {
          oprot.writeFieldBegin(LOGIN_NOTIFY_FIELD_DESC);
          struct.loginNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupScopeNotify != null) {
        if (struct.isSetGroupScopeNotify()) {
          oprot.writeFieldBegin(GROUP_SCOPE_NOTIFY_FIELD_DESC);
          struct.groupScopeNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.contactsRelationNotify != null) {
        if (struct.isSetContactsRelationNotify()) {
          oprot.writeFieldBegin(CONTACTS_RELATION_NOTIFY_FIELD_DESC);
          struct.contactsRelationNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.meetingAlertNotify != null) {
        if (struct.isSetMeetingAlertNotify()) {
          oprot.writeFieldBegin(MEETING_ALERT_NOTIFY_FIELD_DESC);
          struct.meetingAlertNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.tripRemindNotify != null) {
        if (struct.isSetTripRemindNotify()) {
          oprot.writeFieldBegin(TRIP_REMIND_NOTIFY_FIELD_DESC);
          struct.tripRemindNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupTagInfoUpdateNotify != null) {
        if (struct.isSetGroupTagInfoUpdateNotify()) {
          oprot.writeFieldBegin(GROUP_TAG_INFO_UPDATE_NOTIFY_FIELD_DESC);
          struct.groupTagInfoUpdateNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.broadcastInfoNotify != null) {
        if (struct.isSetBroadcastInfoNotify()) {
          oprot.writeFieldBegin(BROADCAST_INFO_NOTIFY_FIELD_DESC);
          struct.broadcastInfoNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.tomatoRemindNotify != null) {
        if (struct.isSetTomatoRemindNotify()) {
          oprot.writeFieldBegin(TOMATO_REMIND_NOTIFY_FIELD_DESC);
          struct.tomatoRemindNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupPropertiesNotify != null) {
        if (struct.isSetGroupPropertiesNotify()) {
          oprot.writeFieldBegin(GROUP_PROPERTIES_NOTIFY_FIELD_DESC);
          struct.groupPropertiesNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.dnPushNotify != null) {
        if (struct.isSetDnPushNotify()) {
          oprot.writeFieldBegin(DN_PUSH_NOTIFY_FIELD_DESC);
          struct.dnPushNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.pcStatusNotify != null) {
        if (struct.isSetPcStatusNotify()) {
          oprot.writeFieldBegin(PC_STATUS_NOTIFY_FIELD_DESC);
          struct.pcStatusNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.phoneContactNotify != null) {
        if (struct.isSetPhoneContactNotify()) {
          oprot.writeFieldBegin(PHONE_CONTACT_NOTIFY_FIELD_DESC);
          struct.phoneContactNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.groupWatermarkNotify != null) {
        if (struct.isSetGroupWatermarkNotify()) {
          oprot.writeFieldBegin(GROUP_WATERMARK_NOTIFY_FIELD_DESC);
          struct.groupWatermarkNotify.write(oprot);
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
      if (struct.msgPin != null) {
        if (struct.isSetMsgPin()) {
          oprot.writeFieldBegin(MSG_PIN_FIELD_DESC);
          struct.msgPin.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.msgStar != null) {
        if (struct.isSetMsgStar()) {
          oprot.writeFieldBegin(MSG_STAR_FIELD_DESC);
          struct.msgStar.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.msgPraise != null) {
        if (struct.isSetMsgPraise()) {
          oprot.writeFieldBegin(MSG_PRAISE_FIELD_DESC);
          struct.msgPraise.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.msgFollow != null) {
        if (struct.isSetMsgFollow()) {
          oprot.writeFieldBegin(MSG_FOLLOW_FIELD_DESC);
          struct.msgFollow.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.allThreadRead != null) {
        if (struct.isSetAllThreadRead()) {
          oprot.writeFieldBegin(ALL_THREAD_READ_FIELD_DESC);
          struct.allThreadRead.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.threadUseGuide != null) {
        if (struct.isSetThreadUseGuide()) {
          oprot.writeFieldBegin(THREAD_USE_GUIDE_FIELD_DESC);
          struct.threadUseGuide.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.autoUploadLog != null) {
        if (struct.isSetAutoUploadLog()) {
          oprot.writeFieldBegin(AUTO_UPLOAD_LOG_FIELD_DESC);
          struct.autoUploadLog.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.threadEnd != null) {
        if (struct.isSetThreadEnd()) {
          oprot.writeFieldBegin(THREAD_END_FIELD_DESC);
          struct.threadEnd.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.apiText != null) {
        if (struct.isSetApiText()) {
          oprot.writeFieldBegin(API_TEXT_FIELD_DESC);
          struct.apiText.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.apiImage != null) {
        if (struct.isSetApiImage()) {
          oprot.writeFieldBegin(API_IMAGE_FIELD_DESC);
          struct.apiImage.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.apiFile != null) {
        if (struct.isSetApiFile()) {
          oprot.writeFieldBegin(API_FILE_FIELD_DESC);
          struct.apiFile.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.apiAckSent != null) {
        if (struct.isSetApiAckSent()) {
          oprot.writeFieldBegin(API_ACK_SENT_FIELD_DESC);
          struct.apiAckSent.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.apiOA != null) {
        if (struct.isSetApiOA()) {
          oprot.writeFieldBegin(API_OA_FIELD_DESC);
          struct.apiOA.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.apiOAStatusChange != null) {
        if (struct.isSetApiOAStatusChange()) {
          oprot.writeFieldBegin(API_OASTATUS_CHANGE_FIELD_DESC);
          struct.apiOAStatusChange.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.apiChangeNotify != null) {
        if (struct.isSetApiChangeNotify()) {
          oprot.writeFieldBegin(API_CHANGE_NOTIFY_FIELD_DESC);
          struct.apiChangeNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.apiEventNotify != null) {
        if (struct.isSetApiEventNotify()) {
          oprot.writeFieldBegin(API_EVENT_NOTIFY_FIELD_DESC);
          struct.apiEventNotify.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.apiCustomized != null) {
        if (struct.isSetApiCustomized()) {
          oprot.writeFieldBegin(API_CUSTOMIZED_FIELD_DESC);
          struct.apiCustomized.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker tells a reader that the field list is over. Without it, a reader keeps
      // decoding field headers from whatever bytes follow this struct. It must come after the last
      // field and before writeStructEnd. Under TBinaryProtocol it is a single type byte of zero.
      oprot.writeFieldStop();
      // Under TCompactProtocol this restores the previous-field id of the enclosing struct. It
      // must therefore always pair with the writeStructBegin above, even though the binary
      // protocol writes nothing for it.
      oprot.writeStructEnd();
    }

  }
	
	/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
	public enum _Fields implements TFieldIdEnum {
		/**
		 * IM控制消息
		 */
		PRESENCE((short)15, "presence"),
		
		/**
		 * The numeric id, not the ordinal or declaration order, identifies a field on the wire. An
		 * existing id must never be changed or reused for a different field. The ids are sparse:
		 * 16 is followed by 20, and 205 by 207.
		 */
		PING((short)16, "ping"),
		
		/**
		 * IM消息
		 */
		ACK_SENT((short)20, "ackSent"),
		
		ACK_RECEIVED((short)21, "ackReceived"),
		
		ACK_READ((short)22, "ackRead"),
		
		SLEEP((short)23, "sleep"),
		
		WAKEUP_CONFIRM((short)24, "wakeupConfirm"),
		
		ACK_PLAY((short)25, "ackPlay"),
		
		/**
		 * 合并消息
		 */
		BATCH_ACK_READ((short)26, "batchAckRead"),
		
		/**
		 * 消息已读数据同步消息
		 */
		CONV_ACK_READ((short)27, "convAckRead"),
		
		/**
		 * IM即时消息
		 */
		TEXT((short)50, "text"),
		
		MEDIA((short)51, "media"),
		
		GROUP_ADD((short)52, "groupAdd"),
		
		GROUP_DEL((short)53, "groupDel"),
		
		GROUP_UPDATE((short)54, "groupUpdate"),
		
		GROUP_CREATE((short)55, "groupCreate"),
		
		GROUP_TOP((short)56, "groupTop"),
		
		SUMMARY_CREATE((short)57, "summaryCreate"),
		
		DOC_SEND((short)58, "docSend"),
		
		ALERT_RULE((short)59, "alertRule"),
		
		GROUP_CLOSE((short)60, "groupClose"),
		
		MSG_NOTIFY((short)61, "msgNotify"),
		
		GROUP_KICK((short)62, "groupKick"),
		
		CODE_CREATE((short)63, "codeCreate"),
		
		CODE_DEL((short)64, "codeDel"),
		
		DOC_DEL((short)65, "docDel"),
		
		COMMENT_CREATE((short)66, "commentCreate"),
		
		COMMENT_DEL((short)67, "commentDel"),
		
		GROUP_AVATAR_UPDATE((short)68, "groupAvatarUpdate"),
		
		GROUP_STATE((short)69, "groupState"),
		
		CLOUD_FILE((short)70, "cloudFile"),
		
		MEMBER_ROLE((short)71, "memberRole"),
		
		REPORT((short)72, "report"),
		
		REVOCATION((short)73, "revocation"),
		
		GROUP_SCOPE((short)74, "groupScope"),
		
		OWNER_TRANSFER((short)75, "ownerTransfer"),
		
		EMOJI((short)76, "emoji"),
		
		LINK_SHARE((short)77, "linkShare"),
		
		CUSTOM_CONTENT((short)78, "customContent"),
		
		MESSAGE_FORWARD((short)79, "messageForward"),
		
		MESSAGE_DELETE((short)80, "messageDelete"),
		
		ROOM_APPLY((short)81, "roomApply"),
		
		ROOM_ADMIN((short)82, "roomAdmin"),
		
		ROOM_APPROVAL((short)83, "roomApproval"),
		
		TEAM_CREATE((short)84, "teamCreate"),
		
		TEAM_UPDATE((short)85, "teamUpdate"),
		
		TEAM_MEM_CHANGE((short)86, "teamMemChange"),
		
		TEAM_MEM_SETTING((short)87, "teamMemSetting"),
		
		RESERVE((short)88, "reserve"),
		
		COMPOSING((short)89, "composing"),
		
		WELCOME((short)100, "welcome"),
		
		/**
		 * 客户端更新消息
		 */
		CLIENT_UPDATE((short)101, "clientUpdate"),
		
		/**
		 * 完善信息
		 */
		COMPLETE_INFO((short)102, "completeInfo"),
		
		PWD_COMPLEX_UPDATE((short)103, "pwdComplexUpdate"),
		
		/**
		 * 密码过期
		 */
		PWD_EXPIRE((short)104, "pwdExpire"),
		
		/**
		 * 电脑端引导页
		 */
		PC_GUIDE((short)105, "pcGuide"),
		
		/**
		 * 手机端引导页
		 */
		MOBILE_GUIDE((short)106, "mobileGuide"),
		
		/**
		 * 密码更改
		 */
		PWD_MODIFY((short)107, "pwdModify"),
		
		/**
		 * 标签被删除
		 */
		TAG_DEL((short)108, "tagDel"),
		
		/**
		 * 提醒
		 */
		REMIND((short)109, "remind"),
		
		/**
		 * 部门更新
		 */
		DEPT_UPDATE((short)150, "deptUpdate"),
		
		/**
		 * 部门转移
		 */
		DEPT_TRANSFER((short)151, "deptTransfer"),
		
		/**
		 * 职位更新
		 */
		POSITION_UPDATE((short)152, "positionUpdate"),
		
		/**
		 * 新员工入职
		 */
		EMPLOYEE_ENTRY((short)153, "employeeEntry"),
		
		/**
		 * 员工离职
		 */
		EMPLOYEE_LEAVE((short)154, "employeeLeave"),
		
		/**
		 * 员工权限变更
		 */
		EMPLOYEE_RIGHTS((short)155, "employeeRights"),
		
		/**
		 * 部门移动
		 */
		DEPRT_PARENT_CHANGE((short)156, "deprtParentChange"),
		
		/**
		 * 入驻企业
		 */
		COMPANY_JOIN((short)157, "companyJoin"),
		
		/**
		 * 部门删除
		 */
		DEPT_DELETE((short)158, "deptDelete"),
		
		/**
		 * 入职确认
		 */
		ENTRY_CONFIRM((short)159, "entryConfirm"),
		
		/**
		 * 离职确认
		 */
		LEAVE_CONFIRM((short)160, "leaveConfirm"),
		
		/**
		 * 部门确认
		 */
		DEPT_CONFIRM((short)161, "deptConfirm"),
		
		/**
		 * 实时邀请
		 */
		INSTANT_INVITE((short)200, "instantInvite"),
		
		/**
		 * 预约邀请
		 */
		CONF_INVITE((short)201, "confInvite"),
		
		/**
		 * 预约接收
		 */
		CONF_RECEIVE((short)202, "confReceive"),
		
		/**
		 * 预约拒绝
		 */
		CONF_REJECT((short)203, "confReject"),
		
		/**
		 * 预约取消
		 */
		CONF_CANCEL((short)204, "confCancel"),
		
		/**
		 * 会议提醒
		 */
		CONF_ALERT((short)205, "confAlert"),
		
		/**
		 * 实时接收
		 */
		INSTANT_RECEIVE((short)207, "instantReceive"),
		
		/**
		 * 实时拒绝
		 */
		INSTANT_REJECT((short)208, "instantReject"),
		
		/**
		 * 会议聊天
		 */
		CONF_CHAT((short)209, "confChat"),
		
		/**
		 * 总结发布
		 */
		CONF_SUMMARY((short)210, "confSummary"),
		
		/**
		 * 呼叫状态更新
		 */
		CALL_STATE((short)211, "callState"),
		
		/**
		 * 会中文档上传
		 */
		CONF_UPLOAD((short)212, "confUpload"),
		
		/**
		 * 会中文档删除
		 */
		CONF_DOC_DEL((short)213, "confDocDel"),
		
		/**
		 * 名片更新
		 */
		CARD_UPDATE((short)250, "cardUpdate"),
		
		/**
		 * 添加联系人
		 */
		CONTACTER_ADD((short)251, "contacterAdd"),
		
		/**
		 * 删除联系人
		 */
		CONTACTER_DEL((short)252, "contacterDel"),
		
		/**
		 * 关注创建
		 */
		ATTENTION_CREATE((short)253, "attentionCreate"),
		
		/**
		 * 关注取消
		 */
		ATTENTION_CANCEL((short)254, "attentionCancel"),
		
		/**
		 * 即时转移邀请
		 */
		TRANS_INVITE((short)300, "transInvite"),
		
		/**
		 * 即时转移确认
		 */
		TRANS_RECEIVE((short)301, "transReceive"),
		
		/**
		 * 即时转移拒绝
		 */
		TRANS_REJECT((short)302, "transReject"),
		
		/**
		 * 即时转移停止
		 */
		TRANS_STOP((short)303, "transStop"),
		
		/**
		 * 语音通话邀请
		 */
		AUDIO_INVITE((short)350, "audioInvite"),
		
		/**
		 * 语音通话确认
		 */
		AUDIO_RECEIVE((short)351, "audioReceive"),
		
		/**
		 * 语音通话拒绝
		 */
		AUDIO_REJECT((short)352, "audioReject"),
		
		/**
		 * 语音通话停止
		 */
		AUDIO_STOP((short)353, "audioStop"),
		
		/**
		 * 最近通话
		 */
		CALL_RECENT((short)354, "callRecent"),
		
		/**
		 * 拉黑电话号码
		 */
		CALL_BLOCK((short)355, "callBlock"),
		
		/**
		 * 拒绝来电
		 */
		CALL_REJECT((short)356, "callReject"),
		
		/**
		 * 取消呼叫
		 */
		CALL_CANCEL((short)357, "callCancel"),
		
		/**
		 * 会议共享
		 */
		CONF_SHARE((short)400, "confShare"),
		
		/**
		 * 白板内容相关
		 */
		WB_CONTENT((short)450, "wbContent"),
		
		/**
		 * 远程协助
		 */
		REMOTE_ASSISTANCE_INVITE((short)601, "remoteAssistanceInvite"),
		
		REMOTE_ASSISTANCE_ACCEPT((short)602, "remoteAssistanceAccept"),
		
		REMOTE_ASSISTANCE_REJECT((short)603, "remoteAssistanceReject"),
		
		REMOTE_ASSISTANCE_END((short)604, "remoteAssistanceEnd"),
		
		REMOTE_ASSISTANCE_CANCEL((short)605, "remoteAssistanceCancel"),
		
		/**
		 * 云文档相关消息
		 */
		WIKI_CONTENT((short)621, "wikiContent"),
		
		/**
		 * 待办相关
		 */
		TODO((short)651, "todo"),
		
		/**
		 * 会话置顶
		 */
		SESSION_TOP((short)800, "sessionTop"),
		
		/**
		 * 推送被@的消息已读
		 */
		AT_MESSAGE_READED((short)801, "atMessageReaded"),
		
		/**
		 * 登录通知消息
		 */
		LOGIN_NOTIFY((short)802, "loginNotify"),
		
		/**
		 * 群范围变化通知消息
		 */
		GROUP_SCOPE_NOTIFY((short)803, "groupScopeNotify"),
		
		/**
		 * 联系人关系通知消息
		 */
		CONTACTS_RELATION_NOTIFY((short)804, "contactsRelationNotify"),
		
		/**
		 * 会议提醒通知消息
		 */
		MEETING_ALERT_NOTIFY((short)805, "meetingAlertNotify"),
		
		/**
		 * 行程提醒通知消息
		 */
		TRIP_REMIND_NOTIFY((short)806, "tripRemindNotify"),
		
		/**
		 * 群组标签信息变化通知消息
		 */
		GROUP_TAG_INFO_UPDATE_NOTIFY((short)807, "groupTagInfoUpdateNotify"),
		
		/**
		 * 广播信息通知消息
		 */
		BROADCAST_INFO_NOTIFY((short)808, "broadcastInfoNotify"),
		
		/**
		 * 番茄钟提醒通知消息
		 */
		TOMATO_REMIND_NOTIFY((short)809, "tomatoRemindNotify"),
		
		/**
		 * 群组属性变化通知消息
		 */
		GROUP_PROPERTIES_NOTIFY((short)810, "groupPropertiesNotify"),
		
		/**
		 * DN推送通知
		 */
		DN_PUSH_NOTIFY((short)811, "dnPushNotify"),
		
		/**
		 * PC端状态通知消息
		 */
		PC_STATUS_NOTIFY((short)812, "pcStatusNotify"),
		
		/**
		 * 手机通讯录变更通知
		 */
		PHONE_CONTACT_NOTIFY((short)813, "phoneContactNotify"),
		
		/**
		 * 群组水印通知
		 */
		GROUP_WATERMARK_NOTIFY((short)814, "groupWatermarkNotify"),
		
		/**
		 * 群共享文件状态变化通知消息
		 */
		SHARED_MEDIA_NOTIFY((short)815, "sharedMediaNotify"),
		
		/**
		 * 置顶
		 */
		MSG_PIN((short)816, "msgPin"),
		
		/**
		 * 消息星标
		 */
		MSG_STAR((short)817, "msgStar"),
		
		/**
		 * 消息点赞
		 */
		MSG_PRAISE((short)818, "msgPraise"),
		
		/**
		 * 消息关注
		 */
		MSG_FOLLOW((short)819, "msgFollow"),
		
		/**
		 * 消息已读
		 */
		ALL_THREAD_READ((short)820, "allThreadRead"),
		
		/**
		 * 话题使用引导
		 */
		THREAD_USE_GUIDE((short)821, "threadUseGuide"),
		
		/**
		 * 自动上传日志
		 */
		AUTO_UPLOAD_LOG((short)822, "autoUploadLog"),
		
		/**
		 * 话题关闭
		 */
		THREAD_END((short)823, "threadEnd"),
		
		/**
		 * OpenApi 消息
		 */
		API_TEXT((short)10000, "apiText"),
		
		API_IMAGE((short)10001, "apiImage"),
		
		API_FILE((short)10002, "apiFile"),
		
		API_ACK_SENT((short)10003, "apiAckSent"),
		
		/**
		 * OA消息
		 */
		API_OA((short)10004, "apiOA"),
		
		/**
		 * OA消息状态变更消息
		 */
		API_OASTATUS_CHANGE((short)10005, "apiOAStatusChange"),
		
		/**
		 * apiChangeNotify
		 */
		API_CHANGE_NOTIFY((short)10006, "apiChangeNotify"),
		
		/**
		 * apiEventNotify
		 */
		API_EVENT_NOTIFY((short)10007, "apiEventNotify"),
		
		/**
		 * Ids are cast to short, so a new id must stay at or below 32767, and 10008 is the highest
		 * in use. A larger literal would wrap silently; for example (short)40000 is -25536.
		 */
		API_CUSTOMIZED((short)10008, "apiCustomized");
	
		/**
		 * Keys are the camelCase field names, such as "ackSent", not constant names like
		 * "ACK_SENT", and lookup is case-sensitive. The map is filled once during class
		 * initialisation and not modified afterwards.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
	
		static {
			// Enum constants are initialised before any other static initialiser, so every
			// constant exists when this loop runs. All field names are distinct, so no entry
			// overwrites another. With a duplicate name, only the constant declared later would be
			// reachable by name.
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}
	
		/**
		 * Find the _Fields constant that matches fieldId, or null if its not found.
		 */
		public static _Fields findByThriftId(int fieldId) {
			// Each constant also needs a case here. A constant added to the enum without one is
			// still found by findByName but never by its id. Ids not listed, such as 17, 206 or
			// any negative value, fall to the default and yield null.
			switch(fieldId) {
				case 15: // PRESENCE
				return PRESENCE;
				case 16: // PING
				return PING;
				case 20: // ACK_SENT
				return ACK_SENT;
				case 21: // ACK_RECEIVED
				return ACK_RECEIVED;
				case 22: // ACK_READ
				return ACK_READ;
				case 23: // SLEEP
				return SLEEP;
				case 24: // WAKEUP_CONFIRM
				return WAKEUP_CONFIRM;
				case 25: // ACK_PLAY
				return ACK_PLAY;
				case 26: // BATCH_ACK_READ
				return BATCH_ACK_READ;
				case 27: // CONV_ACK_READ
				return CONV_ACK_READ;
				case 50: // TEXT
				return TEXT;
				case 51: // MEDIA
				return MEDIA;
				case 52: // GROUP_ADD
				return GROUP_ADD;
				case 53: // GROUP_DEL
				return GROUP_DEL;
				case 54: // GROUP_UPDATE
				return GROUP_UPDATE;
				case 55: // GROUP_CREATE
				return GROUP_CREATE;
				case 56: // GROUP_TOP
				return GROUP_TOP;
				case 57: // SUMMARY_CREATE
				return SUMMARY_CREATE;
				case 58: // DOC_SEND
				return DOC_SEND;
				case 59: // ALERT_RULE
				return ALERT_RULE;
				case 60: // GROUP_CLOSE
				return GROUP_CLOSE;
				case 61: // MSG_NOTIFY
				return MSG_NOTIFY;
				case 62: // GROUP_KICK
				return GROUP_KICK;
				case 63: // CODE_CREATE
				return CODE_CREATE;
				case 64: // CODE_DEL
				return CODE_DEL;
				case 65: // DOC_DEL
				return DOC_DEL;
				case 66: // COMMENT_CREATE
				return COMMENT_CREATE;
				case 67: // COMMENT_DEL
				return COMMENT_DEL;
				case 68: // GROUP_AVATAR_UPDATE
				return GROUP_AVATAR_UPDATE;
				case 69: // GROUP_STATE
				return GROUP_STATE;
				case 70: // CLOUD_FILE
				return CLOUD_FILE;
				case 71: // MEMBER_ROLE
				return MEMBER_ROLE;
				case 72: // REPORT
				return REPORT;
				case 73: // REVOCATION
				return REVOCATION;
				case 74: // GROUP_SCOPE
				return GROUP_SCOPE;
				case 75: // OWNER_TRANSFER
				return OWNER_TRANSFER;
				case 76: // EMOJI
				return EMOJI;
				case 77: // LINK_SHARE
				return LINK_SHARE;
				case 78: // CUSTOM_CONTENT
				return CUSTOM_CONTENT;
				case 79: // MESSAGE_FORWARD
				return MESSAGE_FORWARD;
				case 80: // MESSAGE_DELETE
				return MESSAGE_DELETE;
				case 81: // ROOM_APPLY
				return ROOM_APPLY;
				case 82: // ROOM_ADMIN
				return ROOM_ADMIN;
				case 83: // ROOM_APPROVAL
				return ROOM_APPROVAL;
				case 84: // TEAM_CREATE
				return TEAM_CREATE;
				case 85: // TEAM_UPDATE
				return TEAM_UPDATE;
				case 86: // TEAM_MEM_CHANGE
				return TEAM_MEM_CHANGE;
				case 87: // TEAM_MEM_SETTING
				return TEAM_MEM_SETTING;
				case 88: // RESERVE
				return RESERVE;
				case 89: // COMPOSING
				return COMPOSING;
				case 100: // WELCOME
				return WELCOME;
				case 101: // CLIENT_UPDATE
				return CLIENT_UPDATE;
				case 102: // COMPLETE_INFO
				return COMPLETE_INFO;
				case 103: // PWD_COMPLEX_UPDATE
				return PWD_COMPLEX_UPDATE;
				case 104: // PWD_EXPIRE
				return PWD_EXPIRE;
				case 105: // PC_GUIDE
				return PC_GUIDE;
				case 106: // MOBILE_GUIDE
				return MOBILE_GUIDE;
				case 107: // PWD_MODIFY
				return PWD_MODIFY;
				case 108: // TAG_DEL
				return TAG_DEL;
				case 109: // REMIND
				return REMIND;
				case 150: // DEPT_UPDATE
				return DEPT_UPDATE;
				case 151: // DEPT_TRANSFER
				return DEPT_TRANSFER;
				case 152: // POSITION_UPDATE
				return POSITION_UPDATE;
				case 153: // EMPLOYEE_ENTRY
				return EMPLOYEE_ENTRY;
				case 154: // EMPLOYEE_LEAVE
				return EMPLOYEE_LEAVE;
				case 155: // EMPLOYEE_RIGHTS
				return EMPLOYEE_RIGHTS;
				case 156: // DEPRT_PARENT_CHANGE
				return DEPRT_PARENT_CHANGE;
				case 157: // COMPANY_JOIN
				return COMPANY_JOIN;
				case 158: // DEPT_DELETE
				return DEPT_DELETE;
				case 159: // ENTRY_CONFIRM
				return ENTRY_CONFIRM;
				case 160: // LEAVE_CONFIRM
				return LEAVE_CONFIRM;
				case 161: // DEPT_CONFIRM
				return DEPT_CONFIRM;
				case 200: // INSTANT_INVITE
				return INSTANT_INVITE;
				case 201: // CONF_INVITE
				return CONF_INVITE;
				case 202: // CONF_RECEIVE
				return CONF_RECEIVE;
				case 203: // CONF_REJECT
				return CONF_REJECT;
				case 204: // CONF_CANCEL
				return CONF_CANCEL;
				case 205: // CONF_ALERT
				return CONF_ALERT;
				case 207: // INSTANT_RECEIVE
				return INSTANT_RECEIVE;
				case 208: // INSTANT_REJECT
				return INSTANT_REJECT;
				case 209: // CONF_CHAT
				return CONF_CHAT;
				case 210: // CONF_SUMMARY
				return CONF_SUMMARY;
				case 211: // CALL_STATE
				return CALL_STATE;
				case 212: // CONF_UPLOAD
				return CONF_UPLOAD;
				case 213: // CONF_DOC_DEL
				return CONF_DOC_DEL;
				case 250: // CARD_UPDATE
				return CARD_UPDATE;
				case 251: // CONTACTER_ADD
				return CONTACTER_ADD;
				case 252: // CONTACTER_DEL
				return CONTACTER_DEL;
				case 253: // ATTENTION_CREATE
				return ATTENTION_CREATE;
				case 254: // ATTENTION_CANCEL
				return ATTENTION_CANCEL;
				case 300: // TRANS_INVITE
				return TRANS_INVITE;
				case 301: // TRANS_RECEIVE
				return TRANS_RECEIVE;
				case 302: // TRANS_REJECT
				return TRANS_REJECT;
				case 303: // TRANS_STOP
				return TRANS_STOP;
				case 350: // AUDIO_INVITE
				return AUDIO_INVITE;
				case 351: // AUDIO_RECEIVE
				return AUDIO_RECEIVE;
				case 352: // AUDIO_REJECT
				return AUDIO_REJECT;
				case 353: // AUDIO_STOP
				return AUDIO_STOP;
				case 354: // CALL_RECENT
				return CALL_RECENT;
				case 355: // CALL_BLOCK
				return CALL_BLOCK;
				case 356: // CALL_REJECT
				return CALL_REJECT;
				case 357: // CALL_CANCEL
				return CALL_CANCEL;
				case 400: // CONF_SHARE
				return CONF_SHARE;
				case 450: // WB_CONTENT
				return WB_CONTENT;
				case 601: // REMOTE_ASSISTANCE_INVITE
				return REMOTE_ASSISTANCE_INVITE;
				case 602: // REMOTE_ASSISTANCE_ACCEPT
				return REMOTE_ASSISTANCE_ACCEPT;
				case 603: // REMOTE_ASSISTANCE_REJECT
				return REMOTE_ASSISTANCE_REJECT;
				case 604: // REMOTE_ASSISTANCE_END
				return REMOTE_ASSISTANCE_END;
				case 605: // REMOTE_ASSISTANCE_CANCEL
				return REMOTE_ASSISTANCE_CANCEL;
				case 621: // WIKI_CONTENT
				return WIKI_CONTENT;
				case 651: // TODO
				return TODO;
				case 800: // SESSION_TOP
				return SESSION_TOP;
				case 801: // AT_MESSAGE_READED
				return AT_MESSAGE_READED;
				case 802: // LOGIN_NOTIFY
				return LOGIN_NOTIFY;
				case 803: // GROUP_SCOPE_NOTIFY
				return GROUP_SCOPE_NOTIFY;
				case 804: // CONTACTS_RELATION_NOTIFY
				return CONTACTS_RELATION_NOTIFY;
				case 805: // MEETING_ALERT_NOTIFY
				return MEETING_ALERT_NOTIFY;
				case 806: // TRIP_REMIND_NOTIFY
				return TRIP_REMIND_NOTIFY;
				case 807: // GROUP_TAG_INFO_UPDATE_NOTIFY
				return GROUP_TAG_INFO_UPDATE_NOTIFY;
				case 808: // BROADCAST_INFO_NOTIFY
				return BROADCAST_INFO_NOTIFY;
				case 809: // TOMATO_REMIND_NOTIFY
				return TOMATO_REMIND_NOTIFY;
				case 810: // GROUP_PROPERTIES_NOTIFY
				return GROUP_PROPERTIES_NOTIFY;
				case 811: // DN_PUSH_NOTIFY
				return DN_PUSH_NOTIFY;
				case 812: // PC_STATUS_NOTIFY
				return PC_STATUS_NOTIFY;
				case 813: // PHONE_CONTACT_NOTIFY
				return PHONE_CONTACT_NOTIFY;
				case 814: // GROUP_WATERMARK_NOTIFY
				return GROUP_WATERMARK_NOTIFY;
				case 815: // SHARED_MEDIA_NOTIFY
				return SHARED_MEDIA_NOTIFY;
				case 816: // MSG_PIN
				return MSG_PIN;
				case 817: // MSG_STAR
				return MSG_STAR;
				case 818: // MSG_PRAISE
				return MSG_PRAISE;
				case 819: // MSG_FOLLOW
				return MSG_FOLLOW;
				case 820: // ALL_THREAD_READ
				return ALL_THREAD_READ;
				case 821: // THREAD_USE_GUIDE
				return THREAD_USE_GUIDE;
				case 822: // AUTO_UPLOAD_LOG
				return AUTO_UPLOAD_LOG;
				case 823: // THREAD_END
				return THREAD_END;
				case 10000: // API_TEXT
				return API_TEXT;
				case 10001: // API_IMAGE
				return API_IMAGE;
				case 10002: // API_FILE
				return API_FILE;
				case 10003: // API_ACK_SENT
				return API_ACK_SENT;
				case 10004: // API_OA
				return API_OA;
				case 10005: // API_OASTATUS_CHANGE
				return API_OASTATUS_CHANGE;
				case 10006: // API_CHANGE_NOTIFY
				return API_CHANGE_NOTIFY;
				case 10007: // API_EVENT_NOTIFY
				return API_EVENT_NOTIFY;
				case 10008: // API_CUSTOMIZED
				return API_CUSTOMIZED;
				default:
				return null;
			}
		}
	
		/**
		 * Find the _Fields constant that matches fieldId, throwing an exception
		 * if it is not found.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			// Use this for callers that treat an unknown id as an error instead of checking for
			// null. For id 206 the message reads "Field 206 doesn't exist!".
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}
	
		/**
		 * Find the _Fields constant that matches name, or null if its not found.
		 */
		public static _Fields findByName(String name) {
			// Returns null for an unknown name and also for a null name, because the map holds no
			// null key.
			return byName.get(name);
		}
	
		/**
		 * Stored as short, while findByThriftId takes an int, so an int above 32767 never matches
		 * any constant.
		 */
		private final short _thriftId;
		private final String _fieldName;
	
		/**
		 * Each constant pairs its wire id with the name used by findByName, and both are fixed
		 * when the class loads.
		 */
		_Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}
	
		/**
		 * Returns the wire id, not the ordinal; for ACK_READ this is 22, while its ordinal is 4.
		 */
		public short getThriftFieldId() {
			return _thriftId;
		}
	
		public String getFieldName() {
			return _fieldName;
		}
	}
}
