package com.sellelor.imlib.thrift;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;

/**
 * A Thrift struct that holds message bodies: one optional field per message kind, each of which is
 * itself a nested struct. It serializes through either the standard or the tuple scheme registered
 * below. Field descriptions are published in metaDataMap, which is built once in the static block
 * and never changed after.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, java.io.Serializable, Cloneable, Comparable<UcMessageBody> {
  /**
   * Thrift looks up the encoder here by the scheme class of the protocol in use, so exactly one
   * factory is needed per supported scheme class. This initializer runs before the static block,
   * so the map already exists when the block fills it.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * Lists the fields that carry the optional requirement. It is assigned exactly once, in the
   * static block. Every field registered in metaDataMap appears here in the same order, because
   * every one of them is declared optional.
   */
  private static final _Fields optionals[];
  /**
   * A read-only, enum-keyed view of each field's name, requirement and type. Lookups for an
   * _Fields constant with no entry return null rather than failing. Any new field therefore needs
   * its own put in the static block.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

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

}
