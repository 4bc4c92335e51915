package com.sellelor.imlib.thrift;

import java.io.Serializable;

import org.apache.thrift.TBase;

/**
 * Message body with one public, optional reference field per kind of content. A field counts as
 * present exactly when it is non-null; no separate flag has to be kept in step with it. Setting
 * one field never clears another, so several kinds may be non-null on the same body.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable, Comparable<UcMessageBody> {

  /**
   * Fields are public and may be assigned directly. That has the same effect as calling the
   * matching setter, since the setters here only store the reference.
   */
  public MessagePresence presence;
  public MessagePing ping;
  public SleepSet sleep;
  public WakeupResult wakeupConfirm;
  public SummaryCreateContent summaryCreate;
  public ReportContent report;
  public RevocationContent revocation;
  public GroupOwnerTransferContent ownerTransfer;
  public RoomApplyContent roomApply;
  public RoomAdminContent roomAdmin;
  public RoomApprovalContent roomApproval;
  public TeamCreateContent teamCreate;
  public TeamUpdateContent teamUpdate;
  public TeamMemChangeContent teamMemChange;
  public TeamMemSettingContent teamMemSetting;
  public ReservedContent reserve;
  public SystemWelcomeContent welcome;
  public PwdComplexUpdateContent pwdComplexUpdate;
  public PwdExpireContent pwdExpire;
  public PCClientGuide pcGuide;
  public PasswordModifyContent pwdModify;
  public TagDelContent tagDel;
  public GroupRemindContent remind;
  public PositionUpdateContent positionUpdate;
  public FileTransmissionInviteContent transInvite;
  public FileTransmissionReceiveContent transReceive;
  public FileTransmissionRejectContent transReject;
  public FileTransmissionStopContent transStop;
  public WBMessageContent wbContent;
  public TextContent text;
  public RemoteAssistanceInviteContent remoteAssistanceInvite;
  public RemoteAssistanceAcceptContent remoteAssistanceAccept;
  public RemoteAssistanceRejectContent remoteAssistanceReject;
  public RemoteAssistanceEndContent remoteAssistanceEnd;
  public RemoteAssistanceCancelContent remoteAssistanceCancel;
  public WikiContent wikiContent;
  public TodoContent todo;
  public SessionTopContent sessionTop;
  public TripRemindContent tripRemindNotify;
  public TomatoRemindContent tomatoRemindNotify;
  public PCStatusNotifyContent pcStatusNotify;
  public PhoneContactNotifyContent phoneContactNotify;
  public SharedMediaNotifyContent sharedMediaNotify;
  public StarMessageContent msgStar;
  public PraiseMessageContent msgPraise;
  public ThreadUseGuideContent threadUseGuide;
  public ThreadEndContent threadEnd;

  /**
   * Passing false drops msgPraise to null. Passing true changes nothing: presence is the reference
   * itself, so there is no value to fill in. Every IsSet method in this class follows the same
   * rule.
   */
  public void setMsgPraiseIsSet(boolean value) {
    if (!value) {
      this.msgPraise = null;
    }
  }

  /**
   * Stores the reference as given and returns this so calls can be chained, e.g.
   * body.setMsgStar(s).setText(t) leaves both fields non-null. Passing null unsets the field, the
   * same as setMsgStarIsSet(false).
   */
  public UcMessageBody setMsgStar(StarMessageContent msgStar) {
    this.msgStar = msgStar;
    return this;
  }

  /**
   * Only a false argument has an effect. Calling this with true on an unset field leaves it null.
   */
  public void setMsgStarIsSet(boolean value) {
    if (!value) {
      this.msgStar = null;
    }
  }

  /**
   * A later call on the same field replaces the earlier reference. In
   * setOwnerTransfer(a).setOwnerTransfer(b) only b remains.
   */
  public UcMessageBody setOwnerTransfer(GroupOwnerTransferContent ownerTransfer) {
    this.ownerTransfer = ownerTransfer;
    return this;
  }

  public void setOwnerTransferIsSet(boolean value) {
    if (!value) {
      this.ownerTransfer = null;
    }
  }

  /**
   * The argument is kept by reference, so later changes made to that PCClientGuide object through
   * another reference are also seen through this body.
   */
  public UcMessageBody setPcGuide(PCClientGuide pcGuide) {
    this.pcGuide = pcGuide;
    return this;
  }

  public void setPcGuideIsSet(boolean value) {
    if (!value) {
      this.pcGuide = null;
    }
  }

  public UcMessageBody setPcStatusNotify(PCStatusNotifyContent pcStatusNotify) {
    this.pcStatusNotify = pcStatusNotify;
    return this;
  }

  public void setPcStatusNotifyIsSet(boolean value) {
    if (!value) {
      this.pcStatusNotify = null;
    }
  }

  public UcMessageBody setPhoneContactNotify(PhoneContactNotifyContent phoneContactNotify) {
    this.phoneContactNotify = phoneContactNotify;
    return this;
  }

  public void setPhoneContactNotifyIsSet(boolean value) {
    if (!value) {
      this.phoneContactNotify = null;
    }
  }

  /**
   * Null is accepted and unsets ping; no check is made on the argument.
   */
  public UcMessageBody setPing(MessagePing ping) {
    this.ping = ping;
    return this;
  }

  /**
   * Equivalent to setPing(null) when value is false; a no-op when value is true.
   */
  public void setPingIsSet(boolean value) {
    if (!value) {
      this.ping = null;
    }
  }

  public UcMessageBody setPositionUpdate(PositionUpdateContent positionUpdate) {
    this.positionUpdate = positionUpdate;
    return this;
  }

  public void setPositionUpdateIsSet(boolean value) {
    if (!value) {
      this.positionUpdate = null;
    }
  }

  /**
   * Chaining order matters only within one field: setting presence never touches ping, sleep or
   * any other field.
   */
  public UcMessageBody setPresence(MessagePresence presence) {
    this.presence = presence;
    return this;
  }

  public void setPresenceIsSet(boolean value) {
    if (!value) {
      this.presence = null;
    }
  }

  public UcMessageBody setPwdComplexUpdate(PwdComplexUpdateContent pwdComplexUpdate) {
    this.pwdComplexUpdate = pwdComplexUpdate;
    return this;
  }

  public void setPwdComplexUpdateIsSet(boolean value) {
    if (!value) {
      this.pwdComplexUpdate = null;
    }
  }

  public UcMessageBody setPwdExpire(PwdExpireContent pwdExpire) {
    this.pwdExpire = pwdExpire;
    return this;
  }

  public void setPwdExpireIsSet(boolean value) {
    if (!value) {
      this.pwdExpire = null;
    }
  }

  public UcMessageBody setPwdModify(PasswordModifyContent pwdModify) {
    this.pwdModify = pwdModify;
    return this;
  }

  public void setPwdModifyIsSet(boolean value) {
    if (!value) {
      this.pwdModify = null;
    }
  }

  public UcMessageBody setRemind(GroupRemindContent remind) {
    this.remind = remind;
    return this;
  }

  public void setRemindIsSet(boolean value) {
    if (!value) {
      this.remind = null;
    }
  }

  public UcMessageBody setRemoteAssistanceAccept(RemoteAssistanceAcceptContent remoteAssistanceAccept) {
    this.remoteAssistanceAccept = remoteAssistanceAccept;
    return this;
  }

  public void setRemoteAssistanceAcceptIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceAccept = null;
    }
  }

  public UcMessageBody setRemoteAssistanceCancel(RemoteAssistanceCancelContent remoteAssistanceCancel) {
    this.remoteAssistanceCancel = remoteAssistanceCancel;
    return this;
  }

  public void setRemoteAssistanceCancelIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceCancel = null;
    }
  }

  public UcMessageBody setRemoteAssistanceEnd(RemoteAssistanceEndContent remoteAssistanceEnd) {
    this.remoteAssistanceEnd = remoteAssistanceEnd;
    return this;
  }

  public void setRemoteAssistanceEndIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceEnd = null;
    }
  }

  public UcMessageBody setRemoteAssistanceInvite(RemoteAssistanceInviteContent remoteAssistanceInvite) {
    this.remoteAssistanceInvite = remoteAssistanceInvite;
    return this;
  }

  public void setRemoteAssistanceInviteIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceInvite = null;
    }
  }

  public UcMessageBody setRemoteAssistanceReject(RemoteAssistanceRejectContent remoteAssistanceReject) {
    this.remoteAssistanceReject = remoteAssistanceReject;
    return this;
  }

  public void setRemoteAssistanceRejectIsSet(boolean value) {
    if (!value) {
      this.remoteAssistanceReject = null;
    }
  }

  public UcMessageBody setReport(ReportContent report) {
    this.report = report;
    return this;
  }

  public void setReportIsSet(boolean value) {
    if (!value) {
      this.report = null;
    }
  }

  /**
   * Same pattern as the other setters. reserve is unset by passing null here or by calling
   * setReserveIsSet(false).
   */
  public UcMessageBody setReserve(ReservedContent reserve) {
    this.reserve = reserve;
    return this;
  }

  public void setReserveIsSet(boolean value) {
    if (!value) {
      this.reserve = null;
    }
  }

  public UcMessageBody setRevocation(RevocationContent revocation) {
    this.revocation = revocation;
    return this;
  }

  public void setRevocationIsSet(boolean value) {
    if (!value) {
      this.revocation = null;
    }
  }

  public UcMessageBody setRoomAdmin(RoomAdminContent roomAdmin) {
    this.roomAdmin = roomAdmin;
    return this;
  }

  public void setRoomAdminIsSet(boolean value) {
    if (!value) {
      this.roomAdmin = null;
    }
  }

  public UcMessageBody setRoomApply(RoomApplyContent roomApply) {
    this.roomApply = roomApply;
    return this;
  }

  public void setRoomApplyIsSet(boolean value) {
    if (!value) {
      this.roomApply = null;
    }
  }

  public UcMessageBody setRoomApproval(RoomApprovalContent roomApproval) {
    this.roomApproval = roomApproval;
    return this;
  }

  public void setRoomApprovalIsSet(boolean value) {
    if (!value) {
      this.roomApproval = null;
    }
  }

  public UcMessageBody setSessionTop(SessionTopContent sessionTop) {
    this.sessionTop = sessionTop;
    return this;
  }

  public void setSessionTopIsSet(boolean value) {
    if (!value) {
      this.sessionTop = null;
    }
  }

  public UcMessageBody setSharedMediaNotify(SharedMediaNotifyContent sharedMediaNotify) {
    this.sharedMediaNotify = sharedMediaNotify;
    return this;
  }

  public void setSharedMediaNotifyIsSet(boolean value) {
    if (!value) {
      this.sharedMediaNotify = null;
    }
  }

  public UcMessageBody setSleep(SleepSet sleep) {
    this.sleep = sleep;
    return this;
  }

  public void setSleepIsSet(boolean value) {
    if (!value) {
      this.sleep = null;
    }
  }

  public UcMessageBody setSummaryCreate(SummaryCreateContent summaryCreate) {
    this.summaryCreate = summaryCreate;
    return this;
  }

  public void setSummaryCreateIsSet(boolean value) {
    if (!value) {
      this.summaryCreate = null;
    }
  }

  public UcMessageBody setTagDel(TagDelContent tagDel) {
    this.tagDel = tagDel;
    return this;
  }

  public void setTagDelIsSet(boolean value) {
    if (!value) {
      this.tagDel = null;
    }
  }

  public UcMessageBody setTeamCreate(TeamCreateContent teamCreate) {
    this.teamCreate = teamCreate;
    return this;
  }

  public void setTeamCreateIsSet(boolean value) {
    if (!value) {
      this.teamCreate = null;
    }
  }

  public UcMessageBody setTeamMemChange(TeamMemChangeContent teamMemChange) {
    this.teamMemChange = teamMemChange;
    return this;
  }

  public void setTeamMemChangeIsSet(boolean value) {
    if (!value) {
      this.teamMemChange = null;
    }
  }

  public UcMessageBody setTeamMemSetting(TeamMemSettingContent teamMemSetting) {
    this.teamMemSetting = teamMemSetting;
    return this;
  }

  public void setTeamMemSettingIsSet(boolean value) {
    if (!value) {
      this.teamMemSetting = null;
    }
  }

  public UcMessageBody setTeamUpdate(TeamUpdateContent teamUpdate) {
    this.teamUpdate = teamUpdate;
    return this;
  }

  public void setTeamUpdateIsSet(boolean value) {
    if (!value) {
      this.teamUpdate = null;
    }
  }

  /**
   * Setting text does not reset any other content field. To send a body with only text, the other
   * fields must be left null or cleared first.
   */
  public UcMessageBody setText(TextContent text) {
    this.text = text;
    return this;
  }

  /**
   * Clearing text leaves the rest of the body as it was. Clearing every field leaves a body where
   * all references are null.
   */
  public void setTextIsSet(boolean value) {
    if (!value) {
      this.text = null;
    }
  }

  public UcMessageBody setThreadEnd(ThreadEndContent threadEnd) {
    this.threadEnd = threadEnd;
    return this;
  }

  public void setThreadEndIsSet(boolean value) {
    if (!value) {
      this.threadEnd = null;
    }
  }

  public UcMessageBody setThreadUseGuide(ThreadUseGuideContent threadUseGuide) {
    this.threadUseGuide = threadUseGuide;
    return this;
  }

  public void setThreadUseGuideIsSet(boolean value) {
    if (!value) {
      this.threadUseGuide = null;
    }
  }

  public UcMessageBody setTodo(TodoContent todo) {
    this.todo = todo;
    return this;
  }

  public void setTodoIsSet(boolean value) {
    if (!value) {
      this.todo = null;
    }
  }

  public UcMessageBody setTomatoRemindNotify(TomatoRemindContent tomatoRemindNotify) {
    this.tomatoRemindNotify = tomatoRemindNotify;
    return this;
  }

  public void setTomatoRemindNotifyIsSet(boolean value) {
    if (!value) {
      this.tomatoRemindNotify = null;
    }
  }

  public UcMessageBody setTransInvite(FileTransmissionInviteContent transInvite) {
    this.transInvite = transInvite;
    return this;
  }

  public void setTransInviteIsSet(boolean value) {
    if (!value) {
      this.transInvite = null;
    }
  }

  public UcMessageBody setTransReceive(FileTransmissionReceiveContent transReceive) {
    this.transReceive = transReceive;
    return this;
  }

  public void setTransReceiveIsSet(boolean value) {
    if (!value) {
      this.transReceive = null;
    }
  }

  public UcMessageBody setTransReject(FileTransmissionRejectContent transReject) {
    this.transReject = transReject;
    return this;
  }

  public void setTransRejectIsSet(boolean value) {
    if (!value) {
      this.transReject = null;
    }
  }

  public UcMessageBody setTransStop(FileTransmissionStopContent transStop) {
    this.transStop = transStop;
    return this;
  }

  public void setTransStopIsSet(boolean value) {
    if (!value) {
      this.transStop = null;
    }
  }

  public UcMessageBody setTripRemindNotify(TripRemindContent tripRemindNotify) {
    this.tripRemindNotify = tripRemindNotify;
    return this;
  }

  public void setTripRemindNotifyIsSet(boolean value) {
    if (!value) {
      this.tripRemindNotify = null;
    }
  }

  public UcMessageBody setWakeupConfirm(WakeupResult wakeupConfirm) {
    this.wakeupConfirm = wakeupConfirm;
    return this;
  }

  public void setWakeupConfirmIsSet(boolean value) {
    if (!value) {
      this.wakeupConfirm = null;
    }
  }

  /**
   * Stores wbContent as given, null included, and returns this for chaining.
   */
  public UcMessageBody setWbContent(WBMessageContent wbContent) {
    this.wbContent = wbContent;
    return this;
  }

  public void setWbContentIsSet(boolean value) {
    if (!value) {
      this.wbContent = null;
    }
  }

  public UcMessageBody setWelcome(SystemWelcomeContent welcome) {
    this.welcome = welcome;
    return this;
  }

  public void setWelcomeIsSet(boolean value) {
    if (!value) {
      this.welcome = null;
    }
  }

  /**
   * Stores wikiContent as given, null included, and returns this for chaining.
   */
  public UcMessageBody setWikiContent(WikiContent wikiContent) {
    this.wikiContent = wikiContent;
    return this;
  }

  public void setWikiContentIsSet(boolean value) {
    if (!value) {
      this.wikiContent = null;
    }
  }
}
