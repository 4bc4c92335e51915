package com.sellelor.imlib.thrift;

import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TProtocol;

/**
 * Thrift message body holding one public, nullable reference per message kind. A field counts as
 * set exactly when it is non-null; no separate flags are kept. Instances can be read from a
 * TProtocol, serialized, cloned and compared.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable, Comparable<UcMessageBody> {
  /**
   * Fields are public, so callers may assign them directly. Assigning null has the same effect as
   * calling the matching setXxxIsSet(false).
   */
  public MessagePresence presence;
  public MessagePing ping;
  public AckSent ackSent;
  public AckReceived ackReceived;
  public AckRead ackRead;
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
  public GroupScopeContent groupScope;
  public GroupOwnerTransferContent ownerTransfer;
  public EmojiContent emoji;
  public LinkShareContent linkShare;
  public CustomContent customContent;
  public MessageForwardContent messageForward;
  public MessageDeleteContent messageDelete;
  public ComposingContent composing;
  public ClientUpdateContent clientUpdate;
  public CompleteInfoContent completeInfo;
  public PwdComplexUpdateContent pwdComplexUpdate;
  public PwdExpireContent pwdExpire;
  public PCClientGuide pcGuide;
  public MobileClientGuide mobileGuide;
  public PasswordModifyContent pwdModify;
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
  public AudioInviteContent audioInvite;
  public AudioReceiveContent audioReceive;
  public AudioRejectContent audioReject;
  public AudioStopContent audioStop;
  public AudioRecentCallContent callRecent;
  public AudioBlockCallContent callBlock;
  public AudioRejectCallContent callReject;
  public AudioCancelCallContent callCancel;
  public ConfShareContent confShare;
  public AtMessageReadedContent atMessageReaded;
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
  public PinMessageContent msgPin;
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
  public boolean isSet(TFieldIdEnum field) {
    return isSet((_Fields) field);
  }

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
}
