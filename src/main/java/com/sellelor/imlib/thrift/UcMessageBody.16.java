package com.sellelor.imlib.thrift;
import java.io.Serializable;
import java.util.BitSet;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Message body made of optional nested structs, one member per kind of content. The tuple reader
 * accepts any combination of them, driven only by the presence flags at the start of the stream.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable,
        Comparable<UcMessageBody>
{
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
	}

    /**
     * Members are null until assigned. Declaration order here does not follow the tuple bit
     * numbers; the read scheme, not this list, defines the wire order.
     */
    public MessagePresence presence;
    public MessagePing ping;
    public AckSent ackSent;
    public AckReceived ackReceived;
    public AckRead ackRead;
    /**
     * batchAckRead and convAckRead use bits 8 and 9, after ackPlay (7), sleep (5) and
     * wakeupConfirm (6).
     */
    public BatchAckRead batchAckRead;
    public ConvBatchAckRead convAckRead;
    public AckPlay ackPlay;
    public SleepSet sleep;
    public WakeupResult wakeupConfirm;


	/*
     * 文字消息
	 */
    public TextContent text;
    /*
     * 多媒体消息
     */
    public MediaContent media;


    
	/*
	 * 邀请人加入了群组
	 */
    public GroupMemberAddContent groupAdd;
    /*
	 * 群成员被踢出或离开群组
	 */
    public GroupMemberDelContent groupDel;
    /*
     * 踢出群成员
     */
    public GroupMemberKickContent groupKick;
    /*
	 * 群名称更名
	 */
    public GroupNameUpdateContent groupUpdate;
    /**
     * 头像更新
     */
    public GroupAvatarUpdateContent groupAvatarUpdate;
    /**
     * alertRule is bit 19 on the wire, not adjacent to the group fields listed around it.
     */
    public AlertRuleContent alertRule;
    public GroupCreateContent groupCreate;
    public GroupTopContent groupTop;
    public DiscussionClose groupClose;
    /*
     * 群角色变更
     */
    public MemberRoleUpdateContent memberRole;
    public GroupStateUpdateContent groupState;
    public CloudFileContent cloudFile;
    public GroupScopeContent groupScope;
    /*
     * 转让群主
     */
    public GroupOwnerTransferContent ownerTransfer;
    /*
     * 消息撤回
     */
    public RevocationContent revocation;
    public ReportContent report;
    public RoomApplyContent roomApply;
    public RoomAdminContent roomAdmin;
    public RoomApprovalContent roomApproval;
    public TeamCreateContent teamCreate;
    public TeamUpdateContent teamUpdate;
    public TeamMemChangeContent teamMemChange;
    public TeamMemSettingContent teamMemSetting;

    public CodeCreateContent codeCreate;
    public CodeDelContent codeDel;
    /*
     * 文档删除内容
     */
    public DocumentDelContent docDel;
    public SummaryCreateContent summaryCreate;
    public DocumentContent docSend;
    /*
     * 评论创建内容
     */
    public CommentCreateContent commentCreate;
    /*
     * 评论删除内容
     */
    public CommentDelContent commentDel;

    
    /**
     * 消息提醒
     */
    public MsgNotifyContent msgNotify;
    public EmojiContent emoji;
    public LinkShareContent linkShare;
    public CustomContent customContent;


    
    /**
     * 收到转发消息
     */
    public MessageForwardContent messageForward;
    /**
     * 删除单条消息
     */
    public MessageDeleteContent messageDelete;

    /**
     * reserve occupies bit 48 like any other member; the tuple reader gives it no special
     * handling.
     */
    public ReservedContent reserve;
    
    /*
     * 正在输入消息
     */
    public ComposingContent composing;


    /**
     * welcome through pwdExpire use bits 50 to 54 in the order welcome, clientUpdate,
     * completeInfo, pwdComplexUpdate, pwdExpire, which differs from the order declared here.
     */
    public SystemWelcomeContent welcome;
    /*
     * 密码过期通知
     */
    public PwdExpireContent pwdExpire;
    public ClientUpdateContent clientUpdate;
    public PCClientGuide pcGuide;
    public MobileClientGuide mobileGuide;
    /**
     * 完善个人信息通知
     */
    public CompleteInfoContent completeInfo;
    public PwdComplexUpdateContent pwdComplexUpdate;
    /*
     * 密码修改成功
     */
    public PasswordModifyContent pwdModify;

    /**
     * 标签删除
     */
    public TagDelContent tagDel;
    public GroupRemindContent remind;

    /**
     * From deptUpdate through atMessageReaded the declarations follow bits 60 to 112 in the same
     * order.
     */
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
    /**
     * msgPin is bit 127. The members carried by bits 113 to 126 are not declared between it and
     * atMessageReaded (bit 112).
     */
    public PinMessageContent msgPin;

}
