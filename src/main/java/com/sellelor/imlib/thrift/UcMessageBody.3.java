package com.sellelor.imlib.thrift;

/**
 * Thrift struct that carries the payload of a message. Each field holds one kind of content or
 * control data, such as acks, presence, text, media, or group, conference, call and API events. A
 * field that is null counts as not set. Besides Thrift, it is Java-serializable (through the
 * Thrift encoding, see readObject and writeObject), cloneable, and ordered through Comparable.
 */
public class UcMessageBody implements org.apache.thrift.TBase<UcMessageBody, UcMessageBody._Fields>, java.io.Serializable, Cloneable, Comparable<UcMessageBody> {

  /**
   * The fields are public and hold references directly. Code may assign them without the getters,
   * and null is the only marker of an absent value, so readers must check for null before use.
   */
  public MessagePresence presence;
  public MessagePing ping;
  public AckSent ackSent;
  public AckReceived ackReceived;
  public AckRead ackRead;
  /**
   * The field name sleep and its type SleepSet differ; the getter keeps the field name (getSleep).
   */
  public SleepSet sleep;
  /**
   * The type is WakeupResult while the field and getter use wakeupConfirm; look up either name
   * when searching.
   */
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
  /**
   * The type is DiscussionClose but the field is named groupClose, and getGroupClose returns it.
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
  /**
   * The field is spelled deprtParentChange, and its getter getDeprtParentChange keeps the same
   * spelling. Renaming one without the other breaks callers.
   */
  public DeptParentChangeContent deprtParentChange;
  public CompanyJoinContent companyJoin;
  public DeptDeleteContent deptDelete;
  public EmployeeEntryConfirmContent entryConfirm;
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
      read(new org.apache.thrift.protocol.a_2(new org.apache.thrift.transport.TIOStreamTransport(in)));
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
      write(new org.apache.thrift.protocol.a_2(new org.apache.thrift.transport.TIOStreamTransport(out)));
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

}
