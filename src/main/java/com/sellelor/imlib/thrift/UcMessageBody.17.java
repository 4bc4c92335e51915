package com.sellelor.imlib.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

/**
 * ucmessage消息体定义
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, java.io.Serializable, Cloneable, Comparable<UcMessageBody> {
  /**
   * The fields are public and mutable. An instance shared across threads must not be assigned to
   * while it is being written, since write checks each field's set state once for the bit vector
   * and again for the values.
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

  /**
   * Compact encoding used with a tuple protocol: one presence bit for every field, then the values
   * of the set fields. Nothing in the stream names a field, so both ends must be built from the
   * same field list in the same order.
   */
  private static class UcMessageBodyTupleScheme extends TupleScheme<UcMessageBody> {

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
}
