package com.sellelor.imlib.thrift;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * Message body with one public field per payload kind. Fields are public and mutable, and hashCode
 * reads them all. Changing any field after an instance has been put into a HashSet or used as a
 * HashMap key leaves it filed under its old hash, so lookups no longer find it.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable, Comparable<UcMessageBody> {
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

}
