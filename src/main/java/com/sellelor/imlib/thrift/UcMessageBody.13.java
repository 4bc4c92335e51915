package com.sellelor.imlib.thrift;
import java.io.Serializable;

import org.apache.thrift.TBase;

/**
 * Thrift message body that carries one field for each kind of message, from presence and acks
 * through group, conference, call and API events. Each field is addressed by a _Fields constant.
 * getFieldValue and isSet must cover the same set of constants as _Fields, since generic TBase
 * code reads fields through them rather than through the named accessors.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable, Comparable<UcMessageBody> {

  /**
   * Builds the copy with the copy constructor, so the result is a separate UcMessageBody object.
   * How deep nested values are copied is decided by that constructor, not here.
   */
  public UcMessageBody deepCopy() {
    return new UcMessageBody(this);
  }

  /**
   * Maps a numeric Thrift field id to its _Fields constant by delegating to
   * _Fields.findByThriftId. Ids that this type does not define are left to that lookup, so callers
   * should be ready for no match when they handle ids read from the wire.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Reads one field through the _Fields key so that generic Thrift code can go over all fields
   * without calling each named getter. The value comes back as a plain Object, exactly as the
   * matching getter returns it; nothing is copied or converted here. Callers that need to know
   * whether a field was assigned should ask isSet, because the returned value alone is not checked
   * for that here.
   */
  public Object getFieldValue(_Fields field) {
    // There is no null check before this switch, so a null field throws NullPointerException from
    // the switch itself. isSet checks null explicitly and throws IllegalArgumentException instead,
    // so callers that catch one of these will not catch the other.
    switch (field) {
    // Each case forwards to the getter of the same name, in the same order as the cases in isSet.
    // When a field is added or renamed, keep the two switches matching case for case so that a
    // field can be both read and tested.
    case PRESENCE:
      return getPresence();

    case PING:
      return getPing();

    case ACK_SENT:
      return getAckSent();

    case ACK_RECEIVED:
      return getAckReceived();

    case ACK_READ:
      return getAckRead();

    case SLEEP:
      return getSleep();

    case WAKEUP_CONFIRM:
      return getWakeupConfirm();

    case ACK_PLAY:
      return getAckPlay();

    case BATCH_ACK_READ:
      return getBatchAckRead();

    case CONV_ACK_READ:
      return getConvAckRead();

    case TEXT:
      return getText();

    case MEDIA:
      return getMedia();

    case GROUP_ADD:
      return getGroupAdd();

    case GROUP_DEL:
      return getGroupDel();

    case GROUP_UPDATE:
      return getGroupUpdate();

    case GROUP_CREATE:
      return getGroupCreate();

    case GROUP_TOP:
      return getGroupTop();

    case SUMMARY_CREATE:
      return getSummaryCreate();

    case DOC_SEND:
      return getDocSend();

    case ALERT_RULE:
      return getAlertRule();

    case GROUP_CLOSE:
      return getGroupClose();

    case MSG_NOTIFY:
      return getMsgNotify();

    case GROUP_KICK:
      return getGroupKick();

    case CODE_CREATE:
      return getCodeCreate();

    case CODE_DEL:
      return getCodeDel();

    case DOC_DEL:
      return getDocDel();

    case COMMENT_CREATE:
      return getCommentCreate();

    case COMMENT_DEL:
      return getCommentDel();

    case GROUP_AVATAR_UPDATE:
      return getGroupAvatarUpdate();

    case GROUP_STATE:
      return getGroupState();

    case CLOUD_FILE:
      return getCloudFile();

    case MEMBER_ROLE:
      return getMemberRole();

    case REPORT:
      return getReport();

    case REVOCATION:
      return getRevocation();

    case GROUP_SCOPE:
      return getGroupScope();

    case OWNER_TRANSFER:
      return getOwnerTransfer();

    case EMOJI:
      return getEmoji();

    case LINK_SHARE:
      return getLinkShare();

    case CUSTOM_CONTENT:
      return getCustomContent();

    case MESSAGE_FORWARD:
      return getMessageForward();

    case MESSAGE_DELETE:
      return getMessageDelete();

    case ROOM_APPLY:
      return getRoomApply();

    case ROOM_ADMIN:
      return getRoomAdmin();

    case ROOM_APPROVAL:
      return getRoomApproval();

    case TEAM_CREATE:
      return getTeamCreate();

    case TEAM_UPDATE:
      return getTeamUpdate();

    case TEAM_MEM_CHANGE:
      return getTeamMemChange();

    case TEAM_MEM_SETTING:
      return getTeamMemSetting();

    case RESERVE:
      return getReserve();

    case COMPOSING:
      return getComposing();

    case WELCOME:
      return getWelcome();

    case CLIENT_UPDATE:
      return getClientUpdate();

    case COMPLETE_INFO:
      return getCompleteInfo();

    case PWD_COMPLEX_UPDATE:
      return getPwdComplexUpdate();

    case PWD_EXPIRE:
      return getPwdExpire();

    case PC_GUIDE:
      return getPcGuide();

    case MOBILE_GUIDE:
      return getMobileGuide();

    case PWD_MODIFY:
      return getPwdModify();

    case TAG_DEL:
      return getTagDel();

    case REMIND:
      return getRemind();

    case DEPT_UPDATE:
      return getDeptUpdate();

    case DEPT_TRANSFER:
      return getDeptTransfer();

    case POSITION_UPDATE:
      return getPositionUpdate();

    case EMPLOYEE_ENTRY:
      return getEmployeeEntry();

    case EMPLOYEE_LEAVE:
      return getEmployeeLeave();

    case EMPLOYEE_RIGHTS:
      return getEmployeeRights();

    case DEPRT_PARENT_CHANGE:
      return getDeprtParentChange();

    case COMPANY_JOIN:
      return getCompanyJoin();

    case DEPT_DELETE:
      return getDeptDelete();

    case ENTRY_CONFIRM:
      return getEntryConfirm();

    case LEAVE_CONFIRM:
      return getLeaveConfirm();

    case DEPT_CONFIRM:
      return getDeptConfirm();

    case INSTANT_INVITE:
      return getInstantInvite();

    case CONF_INVITE:
      return getConfInvite();

    case CONF_RECEIVE:
      return getConfReceive();

    case CONF_REJECT:
      return getConfReject();

    case CONF_CANCEL:
      return getConfCancel();

    case CONF_ALERT:
      return getConfAlert();

    case INSTANT_RECEIVE:
      return getInstantReceive();

    case INSTANT_REJECT:
      return getInstantReject();

    case CONF_CHAT:
      return getConfChat();

    case CONF_SUMMARY:
      return getConfSummary();

    case CALL_STATE:
      return getCallState();

    case CONF_UPLOAD:
      return getConfUpload();

    case CONF_DOC_DEL:
      return getConfDocDel();

    case CARD_UPDATE:
      return getCardUpdate();

    case CONTACTER_ADD:
      return getContacterAdd();

    case CONTACTER_DEL:
      return getContacterDel();

    case ATTENTION_CREATE:
      return getAttentionCreate();

    case ATTENTION_CANCEL:
      return getAttentionCancel();

    case TRANS_INVITE:
      return getTransInvite();

    case TRANS_RECEIVE:
      return getTransReceive();

    case TRANS_REJECT:
      return getTransReject();

    case TRANS_STOP:
      return getTransStop();

    case AUDIO_INVITE:
      return getAudioInvite();

    case AUDIO_RECEIVE:
      return getAudioReceive();

    case AUDIO_REJECT:
      return getAudioReject();

    case AUDIO_STOP:
      return getAudioStop();

    case CALL_RECENT:
      return getCallRecent();

    case CALL_BLOCK:
      return getCallBlock();

    case CALL_REJECT:
      return getCallReject();

    case CALL_CANCEL:
      return getCallCancel();

    case CONF_SHARE:
      return getConfShare();

    case WB_CONTENT:
      return getWbContent();

    case REMOTE_ASSISTANCE_INVITE:
      return getRemoteAssistanceInvite();

    case REMOTE_ASSISTANCE_ACCEPT:
      return getRemoteAssistanceAccept();

    case REMOTE_ASSISTANCE_REJECT:
      return getRemoteAssistanceReject();

    case REMOTE_ASSISTANCE_END:
      return getRemoteAssistanceEnd();

    case REMOTE_ASSISTANCE_CANCEL:
      return getRemoteAssistanceCancel();

    case WIKI_CONTENT:
      return getWikiContent();

    case TODO:
      return getTodo();

    case SESSION_TOP:
      return getSessionTop();

    case AT_MESSAGE_READED:
      return getAtMessageReaded();

    case LOGIN_NOTIFY:
      return getLoginNotify();

    case GROUP_SCOPE_NOTIFY:
      return getGroupScopeNotify();

    case CONTACTS_RELATION_NOTIFY:
      return getContactsRelationNotify();

    case MEETING_ALERT_NOTIFY:
      return getMeetingAlertNotify();

    case TRIP_REMIND_NOTIFY:
      return getTripRemindNotify();

    case GROUP_TAG_INFO_UPDATE_NOTIFY:
      return getGroupTagInfoUpdateNotify();

    case BROADCAST_INFO_NOTIFY:
      return getBroadcastInfoNotify();

    case TOMATO_REMIND_NOTIFY:
      return getTomatoRemindNotify();

    case GROUP_PROPERTIES_NOTIFY:
      return getGroupPropertiesNotify();

    case DN_PUSH_NOTIFY:
      return getDnPushNotify();

    case PC_STATUS_NOTIFY:
      return getPcStatusNotify();

    case PHONE_CONTACT_NOTIFY:
      return getPhoneContactNotify();

    case GROUP_WATERMARK_NOTIFY:
      return getGroupWatermarkNotify();

    case SHARED_MEDIA_NOTIFY:
      return getSharedMediaNotify();

    case MSG_PIN:
      return getMsgPin();

    case MSG_STAR:
      return getMsgStar();

    case MSG_PRAISE:
      return getMsgPraise();

    case MSG_FOLLOW:
      return getMsgFollow();

    case ALL_THREAD_READ:
      return getAllThreadRead();

    case THREAD_USE_GUIDE:
      return getThreadUseGuide();

    case AUTO_UPLOAD_LOG:
      return getAutoUploadLog();

    case THREAD_END:
      return getThreadEnd();

    case API_TEXT:
      return getApiText();

    case API_IMAGE:
      return getApiImage();

    case API_FILE:
      return getApiFile();

    case API_ACK_SENT:
      return getApiAckSent();

    case API_OA:
      return getApiOA();

    case API_OASTATUS_CHANGE:
      return getApiOAStatusChange();

    case API_CHANGE_NOTIFY:
      return getApiChangeNotify();

    case API_EVENT_NOTIFY:
      return getApiEventNotify();

    case API_CUSTOMIZED:
      return getApiCustomized();

    }
    // This line is reached only when a _Fields constant has no case above. A new constant added to
    // _Fields needs a case here and in isSet, or reading it fails at run time with this exception.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front. Without this check the switch below would throw NullPointerException
    // when it reads the enum.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    // One case per _Fields constant, each forwarding to the matching isSetX method. The result
    // depends only on that method, and no two fields are combined.
    switch (field) {
    case PRESENCE:
      return isSetPresence();
    case PING:
      return isSetPing();
    case ACK_SENT:
      return isSetAckSent();
    case ACK_RECEIVED:
      return isSetAckReceived();
    case ACK_READ:
      return isSetAckRead();
    case SLEEP:
      return isSetSleep();
    case WAKEUP_CONFIRM:
      return isSetWakeupConfirm();
    case ACK_PLAY:
      return isSetAckPlay();
    case BATCH_ACK_READ:
      return isSetBatchAckRead();
    case CONV_ACK_READ:
      return isSetConvAckRead();
    case TEXT:
      return isSetText();
    case MEDIA:
      return isSetMedia();
    case GROUP_ADD:
      return isSetGroupAdd();
    case GROUP_DEL:
      return isSetGroupDel();
    case GROUP_UPDATE:
      return isSetGroupUpdate();
    case GROUP_CREATE:
      return isSetGroupCreate();
    case GROUP_TOP:
      return isSetGroupTop();
    case SUMMARY_CREATE:
      return isSetSummaryCreate();
    case DOC_SEND:
      return isSetDocSend();
    case ALERT_RULE:
      return isSetAlertRule();
    case GROUP_CLOSE:
      return isSetGroupClose();
    case MSG_NOTIFY:
      return isSetMsgNotify();
    case GROUP_KICK:
      return isSetGroupKick();
    case CODE_CREATE:
      return isSetCodeCreate();
    case CODE_DEL:
      return isSetCodeDel();
    case DOC_DEL:
      return isSetDocDel();
    case COMMENT_CREATE:
      return isSetCommentCreate();
    case COMMENT_DEL:
      return isSetCommentDel();
    case GROUP_AVATAR_UPDATE:
      return isSetGroupAvatarUpdate();
    case GROUP_STATE:
      return isSetGroupState();
    case CLOUD_FILE:
      return isSetCloudFile();
    case MEMBER_ROLE:
      return isSetMemberRole();
    case REPORT:
      return isSetReport();
    case REVOCATION:
      return isSetRevocation();
    case GROUP_SCOPE:
      return isSetGroupScope();
    case OWNER_TRANSFER:
      return isSetOwnerTransfer();
    case EMOJI:
      return isSetEmoji();
    case LINK_SHARE:
      return isSetLinkShare();
    case CUSTOM_CONTENT:
      return isSetCustomContent();
    case MESSAGE_FORWARD:
      return isSetMessageForward();
    case MESSAGE_DELETE:
      return isSetMessageDelete();
    case ROOM_APPLY:
      return isSetRoomApply();
    case ROOM_ADMIN:
      return isSetRoomAdmin();
    case ROOM_APPROVAL:
      return isSetRoomApproval();
    case TEAM_CREATE:
      return isSetTeamCreate();
    case TEAM_UPDATE:
      return isSetTeamUpdate();
    case TEAM_MEM_CHANGE:
      return isSetTeamMemChange();
    case TEAM_MEM_SETTING:
      return isSetTeamMemSetting();
    case RESERVE:
      return isSetReserve();
    case COMPOSING:
      return isSetComposing();
    case WELCOME:
      return isSetWelcome();
    case CLIENT_UPDATE:
      return isSetClientUpdate();
    case COMPLETE_INFO:
      return isSetCompleteInfo();
    case PWD_COMPLEX_UPDATE:
      return isSetPwdComplexUpdate();
    case PWD_EXPIRE:
      return isSetPwdExpire();
    case PC_GUIDE:
      return isSetPcGuide();
    case MOBILE_GUIDE:
      return isSetMobileGuide();
    case PWD_MODIFY:
      return isSetPwdModify();
    case TAG_DEL:
      return isSetTagDel();
    case REMIND:
      return isSetRemind();
    case DEPT_UPDATE:
      return isSetDeptUpdate();
    case DEPT_TRANSFER:
      return isSetDeptTransfer();
    case POSITION_UPDATE:
      return isSetPositionUpdate();
    case EMPLOYEE_ENTRY:
      return isSetEmployeeEntry();
    case EMPLOYEE_LEAVE:
      return isSetEmployeeLeave();
    case EMPLOYEE_RIGHTS:
      return isSetEmployeeRights();
    case DEPRT_PARENT_CHANGE:
      return isSetDeprtParentChange();
    case COMPANY_JOIN:
      return isSetCompanyJoin();
    case DEPT_DELETE:
      return isSetDeptDelete();
    case ENTRY_CONFIRM:
      return isSetEntryConfirm();
    case LEAVE_CONFIRM:
      return isSetLeaveConfirm();
    case DEPT_CONFIRM:
      return isSetDeptConfirm();
    case INSTANT_INVITE:
      return isSetInstantInvite();
    case CONF_INVITE:
      return isSetConfInvite();
    case CONF_RECEIVE:
      return isSetConfReceive();
    case CONF_REJECT:
      return isSetConfReject();
    case CONF_CANCEL:
      return isSetConfCancel();
    case CONF_ALERT:
      return isSetConfAlert();
    case INSTANT_RECEIVE:
      return isSetInstantReceive();
    case INSTANT_REJECT:
      return isSetInstantReject();
    case CONF_CHAT:
      return isSetConfChat();
    case CONF_SUMMARY:
      return isSetConfSummary();
    case CALL_STATE:
      return isSetCallState();
    case CONF_UPLOAD:
      return isSetConfUpload();
    case CONF_DOC_DEL:
      return isSetConfDocDel();
    case CARD_UPDATE:
      return isSetCardUpdate();
    case CONTACTER_ADD:
      return isSetContacterAdd();
    case CONTACTER_DEL:
      return isSetContacterDel();
    case ATTENTION_CREATE:
      return isSetAttentionCreate();
    case ATTENTION_CANCEL:
      return isSetAttentionCancel();
    case TRANS_INVITE:
      return isSetTransInvite();
    case TRANS_RECEIVE:
      return isSetTransReceive();
    case TRANS_REJECT:
      return isSetTransReject();
    case TRANS_STOP:
      return isSetTransStop();
    case AUDIO_INVITE:
      return isSetAudioInvite();
    case AUDIO_RECEIVE:
      return isSetAudioReceive();
    case AUDIO_REJECT:
      return isSetAudioReject();
    case AUDIO_STOP:
      return isSetAudioStop();
    case CALL_RECENT:
      return isSetCallRecent();
    case CALL_BLOCK:
      return isSetCallBlock();
    case CALL_REJECT:
      return isSetCallReject();
    case CALL_CANCEL:
      return isSetCallCancel();
    case CONF_SHARE:
      return isSetConfShare();
    case WB_CONTENT:
      return isSetWbContent();
    case REMOTE_ASSISTANCE_INVITE:
      return isSetRemoteAssistanceInvite();
    case REMOTE_ASSISTANCE_ACCEPT:
      return isSetRemoteAssistanceAccept();
    case REMOTE_ASSISTANCE_REJECT:
      return isSetRemoteAssistanceReject();
    case REMOTE_ASSISTANCE_END:
      return isSetRemoteAssistanceEnd();
    case REMOTE_ASSISTANCE_CANCEL:
      return isSetRemoteAssistanceCancel();
    case WIKI_CONTENT:
      return isSetWikiContent();
    case TODO:
      return isSetTodo();
    case SESSION_TOP:
      return isSetSessionTop();
    case AT_MESSAGE_READED:
      return isSetAtMessageReaded();
    case LOGIN_NOTIFY:
      return isSetLoginNotify();
    case GROUP_SCOPE_NOTIFY:
      return isSetGroupScopeNotify();
    case CONTACTS_RELATION_NOTIFY:
      return isSetContactsRelationNotify();
    case MEETING_ALERT_NOTIFY:
      return isSetMeetingAlertNotify();
    case TRIP_REMIND_NOTIFY:
      return isSetTripRemindNotify();
    case GROUP_TAG_INFO_UPDATE_NOTIFY:
      return isSetGroupTagInfoUpdateNotify();
    case BROADCAST_INFO_NOTIFY:
      return isSetBroadcastInfoNotify();
    case TOMATO_REMIND_NOTIFY:
      return isSetTomatoRemindNotify();
    case GROUP_PROPERTIES_NOTIFY:
      return isSetGroupPropertiesNotify();
    case DN_PUSH_NOTIFY:
      return isSetDnPushNotify();
    case PC_STATUS_NOTIFY:
      return isSetPcStatusNotify();
    case PHONE_CONTACT_NOTIFY:
      return isSetPhoneContactNotify();
    case GROUP_WATERMARK_NOTIFY:
      return isSetGroupWatermarkNotify();
    case SHARED_MEDIA_NOTIFY:
      return isSetSharedMediaNotify();
    case MSG_PIN:
      return isSetMsgPin();
    case MSG_STAR:
      return isSetMsgStar();
    case MSG_PRAISE:
      return isSetMsgPraise();
    case MSG_FOLLOW:
      return isSetMsgFollow();
    case ALL_THREAD_READ:
      return isSetAllThreadRead();
    case THREAD_USE_GUIDE:
      return isSetThreadUseGuide();
    case AUTO_UPLOAD_LOG:
      return isSetAutoUploadLog();
    case THREAD_END:
      return isSetThreadEnd();
    case API_TEXT:
      return isSetApiText();
    case API_IMAGE:
      return isSetApiImage();
    case API_FILE:
      return isSetApiFile();
    case API_ACK_SENT:
      return isSetApiAckSent();
    case API_OA:
      return isSetApiOA();
    case API_OASTATUS_CHANGE:
      return isSetApiOAStatusChange();
    case API_CHANGE_NOTIFY:
      return isSetApiChangeNotify();
    case API_EVENT_NOTIFY:
      return isSetApiEventNotify();
    case API_CUSTOMIZED:
      return isSetApiCustomized();
    }
    // Same rule as in getFieldValue: every _Fields constant needs a case in this switch. A missing
    // one shows up here as an IllegalStateException, not as false.
    throw new IllegalStateException();
  }

}
