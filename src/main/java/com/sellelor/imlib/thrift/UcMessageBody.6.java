package com.sellelor.imlib.thrift;

import java.io.Serializable;

import org.apache.thrift.TBase;

/*
 * Content fields of a message body, with fluent setters and "is set" clearing methods for each of them.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable, Comparable<UcMessageBody> {

    /**
     * Each field is null when its content is absent, and no separate flag records whether it was
     * set. The fields are public, so a direct assignment has exactly the same effect as the
     * matching setter, which only assigns. No setter here clears any other content field, so more
     * than one field can be non-null at the same time. Java serialization writes every non-null
     * field, so an object stored in any of these fields must itself be Serializable or writing the
     * body fails.
     */
    public ConvBatchAckRead convAckRead;
    public MediaContent media;
    /**
     * groupAdd and groupDel hold GroupMemberAddContent and GroupMemberDelContent, and groupKick
     * holds GroupMemberKickContent. Their types show that these three concern group members.
     * groupUpdate holds GroupNameUpdateContent, which is a name change only.
     */
    public GroupMemberAddContent groupAdd;
    public GroupMemberDelContent groupDel;
    public GroupNameUpdateContent groupUpdate;
    public GroupCreateContent groupCreate;
    public GroupTopContent groupTop;
    public DocumentContent docSend;
    /**
     * groupClose holds a DiscussionClose. Its type name does not follow the Group...Content
     * pattern of the fields around it.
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
    /**
     * groupState holds GroupStateUpdateContent. groupScope and groupScopeNotify hold two distinct
     * types, GroupScopeContent and GroupScopeNotifyContent, and one cannot be passed where the
     * other is expected.
     */
    public GroupStateUpdateContent groupState;
    public CloudFileContent cloudFile;
    public MemberRoleUpdateContent memberRole;
    public GroupScopeContent groupScope;
    public EmojiContent emoji;
    public LinkShareContent linkShare;
    public CustomContent customContent;
    public MessageForwardContent messageForward;
    public MessageDeleteContent messageDelete;
    public ComposingContent composing;
    public ClientUpdateContent clientUpdate;
    public CompleteInfoContent completeInfo;
    public MobileClientGuide mobileGuide;
    public DeptUpdateContent deptUpdate;
    public DeptTransferContent deptTransfer;
    public EmployeeEntryContent employeeEntry;
    public EmployeeLeaveContent employeeLeave;
    public EmployeeRightsChangeContent employeeRights;
    /**
     * The field is spelled deprtParentChange, and its setter and IsSet method use the same
     * spelling. A lookup by the type name DeptParentChangeContent will not match this name.
     */
    public DeptParentChangeContent deprtParentChange;
    public CompanyJoinContent companyJoin;
    public DeptDeleteContent deptDelete;
    /**
     * entryConfirm, leaveConfirm and deptConfirm hold the ...ConfirmContent types. Each is
     * distinct from the type in employeeEntry, employeeLeave or deptTransfer, so a confirmation
     * and the event it confirms are stored in two different fields.
     */
    public EmployeeEntryConfirmContent entryConfirm;
    public EmployeeLeaveConfirmContent leaveConfirm;
    public DeptTransferConfirmContent deptConfirm;
    public InstantIQInviteContent instantInvite;
    /**
     * confInvite, confReceive and confReject hold the IQ content types, while instantInvite,
     * instantReceive and instantReject hold the InstantIQ types. The field prefixes do not match
     * the type prefixes, so choose the setter by its parameter type when filling either group.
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
    /**
     * confDocDel holds ConfDelDocContent. The words Doc and Del come in the opposite order in the
     * field name and the type name.
     */
    public ConfDelDocContent confDocDel;
    public CardUpdateContent cardUpdate;
    public ContacterAddContent contacterAdd;
    public ContacterDelContent contacterDel;
    /**
     * callRecent, callBlock, callReject and callCancel hold the Audio...CallContent types. These
     * are separate from callState, which holds CallStateContent, and from the conference fields.
     */
    public AudioRecentCallContent callRecent;
    public AudioBlockCallContent callBlock;
    public AudioRejectCallContent callReject;
    public AudioCancelCallContent callCancel;
    public ConfShareContent confShare;
    public UserLoginNotifyContent loginNotify;
    public GroupScopeNotifyContent groupScopeNotify;
    public ContactsRelationNotifyContent contactsRelationNotify;
    public MeetingAlertSettingNotifyContent meetingAlertNotify;
    public GroupTagInfoUpdateContent groupTagInfoUpdateNotify;
    public BroadcastInfoContent broadcastInfoNotify;
    public GroupPropertiesContent groupPropertiesNotify;
    public DnPushPCOnlineSettingNotifyContent dnPushNotify;
    public GroupWatermarkNotifyContent groupWatermarkNotify;
    public PinMessageContent msgPin;
    public PraiseMessageContent msgPraise;
    public FollowMessageContent msgFollow;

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

}
