package com.sellelor.imlib.thrift;
import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;

/**
 * Message body holding one optional part per kind of content, each in its own public field.
 * Instances can be cloned, serialized and sorted, and compareTo defines the sort order.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable, Comparable<UcMessageBody> {
	/**
	 * Every part is a public reference, so callers can assign or null it directly. compareTo reads
	 * these fields without copying them, so a part changed during a comparison or while the body
	 * sits in a sorted collection changes the result.
	 */
	public MessagePresence presence;
	public MessagePing ping;
	public AckSent ackSent;
	public AckReceived ackReceived;
	public AckRead ackRead;
	public SleepSet sleep;
	public WakeupResult wakeupConfirm;
	public AckPlay ackPlay;
	public BatchAckRead batchAckRead;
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
	public ReservedContent reserve;
	public ComposingContent composing;
	public SystemWelcomeContent welcome;
	public ClientUpdateContent clientUpdate;
	public CompleteInfoContent completeInfo;
	public PwdComplexUpdateContent pwdComplexUpdate;
	public PwdExpireContent pwdExpire;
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
	public DeptParentChangeContent deprtParentChange;
	public CompanyJoinContent companyJoin;
	public DeptDeleteContent deptDelete;
	public EmployeeEntryConfirmContent entryConfirm;
	public EmployeeLeaveConfirmContent leaveConfirm;
	public DeptTransferConfirmContent deptConfirm;
	public InstantIQInviteContent instantInvite;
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
}
