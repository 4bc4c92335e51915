package com.sellelor.imlib.thrift;
import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

/**
 * Message body carried inside the IM protocol. It holds one field per kind of message content,
 * such as acks, text, media, group, department, conference, call and API payloads. It implements
 * Thrift's TBase keyed by its _Fields enum, so it can be written and read by a Thrift protocol.
 * Serializable allows plain Java serialization, and Comparable orders two bodies field by field
 * through TBase conventions.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable, Comparable<UcMessageBody> {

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
     * Every payload field is public and mutable, and null is the only marker of "not set".
     * validate() above and any reader deciding the message kind depend on that. Clearing a field
     * means assigning null, not an empty instance, because an empty instance still counts as set
     * and gets validated.
     */
    public MessagePresence presence;
    public MessagePing ping;
    public AckSent ackSent;
    public AckReceived ackReceived;
    public AckRead ackRead;
    public SleepSet sleep;
    public WakeupResult wakeupConfirm;
    /**
     * The ack kinds (sent, received, read, play, batch read and conversation read) are separate
     * fields, and each is validated only when present.
     */
    public AckPlay ackPlay;
    public BatchAckRead batchAckRead;
    public ConvBatchAckRead convAckRead;
    /**
     * text and media are independent slots. Setting one does not clear the other, so a body can
     * carry both, and validate() checks each on its own.
     */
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
    /**
     * reserve is validated like any other payload when non-null. No special handling is given to
     * it here.
     */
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
    /**
     * The instant and conference invite, receive and reject kinds each have their own field. A
     * body may carry any mix of them, and each is validated separately.
     */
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
    /**
     * The audio invite, receive, reject and stop payloads sit next to the call recent, block,
     * reject and cancel payloads as separate fields. Setting one does not affect the others.
     */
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
    /**
     * The remote assistance invite, accept, reject, end and cancel states are five distinct fields
     * rather than one field with a status. Each is null unless that step is being sent.
     */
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
}
