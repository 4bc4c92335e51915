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
}
