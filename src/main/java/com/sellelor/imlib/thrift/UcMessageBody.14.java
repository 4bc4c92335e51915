package com.sellelor.imlib.thrift;
import java.io.Serializable;

import org.apache.thrift.TBase;

/**
 * Message body type exposed through the Thrift TBase interface, whose fields are addressed by the
 * nested _Fields enum. Each field holds one kind of message content. This setter uses one case per
 * field to turn an untyped value into the matching typed setter or unset call.
 */
public class UcMessageBody implements TBase<UcMessageBody, UcMessageBody._Fields>, Serializable, Cloneable, Comparable<UcMessageBody> {

  /**
   * Generic write path keyed by field id. A null value unsets the field and a non-null value is
   * cast to the field's content type. The value must be exactly that content type or a subtype,
   * because the cast is unchecked until run time.
   */
  public void setFieldValue(_Fields field, Object value) {
    // A null field makes this switch throw NullPointerException before any case runs, so a caller
    // cannot use null as a field id.
    switch (field) {
    case PRESENCE:
      // Null is never stored through this path. It always goes to the matching unset method, so
      // callers clear a field by passing null rather than by calling a separate method.
      if (value == null) {
        unsetPresence();
      } else {
        // The cast runs before the setter is called. A value of the wrong type throws
        // ClassCastException and leaves this field exactly as it was.
        setPresence((MessagePresence)value);
      }
      // Every case must end in break. Without it, control would fall into the next case, which
      // would set or unset the next field with the same value and most likely fail on its cast.
      break;

    case PING:
      if (value == null) {
        unsetPing();
      } else {
        setPing((MessagePing)value);
      }
      break;

    case ACK_SENT:
      if (value == null) {
        unsetAckSent();
      } else {
        setAckSent((AckSent)value);
      }
      break;

    case ACK_RECEIVED:
      if (value == null) {
        unsetAckReceived();
      } else {
        setAckReceived((AckReceived)value);
      }
      break;

    case ACK_READ:
      if (value == null) {
        unsetAckRead();
      } else {
        setAckRead((AckRead)value);
      }
      break;

    // The content type does not always follow the constant's name. SLEEP takes a SleepSet, and the
    // casts below are the authority on which class each field expects.
    case SLEEP:
      if (value == null) {
        unsetSleep();
      } else {
        setSleep((SleepSet)value);
      }
      break;

    // WAKEUP_CONFIRM takes a WakeupResult, not a class named after the constant.
    case WAKEUP_CONFIRM:
      if (value == null) {
        unsetWakeupConfirm();
      } else {
        setWakeupConfirm((WakeupResult)value);
      }
      break;

    case ACK_PLAY:
      if (value == null) {
        unsetAckPlay();
      } else {
        setAckPlay((AckPlay)value);
      }
      break;

    case BATCH_ACK_READ:
      if (value == null) {
        unsetBatchAckRead();
      } else {
        setBatchAckRead((BatchAckRead)value);
      }
      break;

    // CONV_ACK_READ takes a ConvBatchAckRead. BATCH_ACK_READ above takes a BatchAckRead, and the
    // two types are not interchangeable.
    case CONV_ACK_READ:
      if (value == null) {
        unsetConvAckRead();
      } else {
        setConvAckRead((ConvBatchAckRead)value);
      }
      break;

    case TEXT:
      if (value == null) {
        unsetText();
      } else {
        setText((TextContent)value);
      }
      break;

    case MEDIA:
      if (value == null) {
        unsetMedia();
      } else {
        setMedia((MediaContent)value);
      }
      break;

    case GROUP_ADD:
      if (value == null) {
        unsetGroupAdd();
      } else {
        setGroupAdd((GroupMemberAddContent)value);
      }
      break;

    case GROUP_DEL:
      if (value == null) {
        unsetGroupDel();
      } else {
        setGroupDel((GroupMemberDelContent)value);
      }
      break;

    case GROUP_UPDATE:
      if (value == null) {
        unsetGroupUpdate();
      } else {
        setGroupUpdate((GroupNameUpdateContent)value);
      }
      break;

    case GROUP_CREATE:
      if (value == null) {
        unsetGroupCreate();
      } else {
        setGroupCreate((GroupCreateContent)value);
      }
      break;

    case GROUP_TOP:
      if (value == null) {
        unsetGroupTop();
      } else {
        setGroupTop((GroupTopContent)value);
      }
      break;

    case SUMMARY_CREATE:
      if (value == null) {
        unsetSummaryCreate();
      } else {
        setSummaryCreate((SummaryCreateContent)value);
      }
      break;

    case DOC_SEND:
      if (value == null) {
        unsetDocSend();
      } else {
        setDocSend((DocumentContent)value);
      }
      break;

    case ALERT_RULE:
      if (value == null) {
        unsetAlertRule();
      } else {
        setAlertRule((AlertRuleContent)value);
      }
      break;

    // GROUP_CLOSE takes a DiscussionClose. Passing a group content type here fails the cast.
    case GROUP_CLOSE:
      if (value == null) {
        unsetGroupClose();
      } else {
        setGroupClose((DiscussionClose)value);
      }
      break;

    case MSG_NOTIFY:
      if (value == null) {
        unsetMsgNotify();
      } else {
        setMsgNotify((MsgNotifyContent)value);
      }
      break;

    case GROUP_KICK:
      if (value == null) {
        unsetGroupKick();
      } else {
        setGroupKick((GroupMemberKickContent)value);
      }
      break;

    case CODE_CREATE:
      if (value == null) {
        unsetCodeCreate();
      } else {
        setCodeCreate((CodeCreateContent)value);
      }
      break;

    case CODE_DEL:
      if (value == null) {
        unsetCodeDel();
      } else {
        setCodeDel((CodeDelContent)value);
      }
      break;

    case DOC_DEL:
      if (value == null) {
        unsetDocDel();
      } else {
        setDocDel((DocumentDelContent)value);
      }
      break;

    case COMMENT_CREATE:
      if (value == null) {
        unsetCommentCreate();
      } else {
        setCommentCreate((CommentCreateContent)value);
      }
      break;

    case COMMENT_DEL:
      if (value == null) {
        unsetCommentDel();
      } else {
        setCommentDel((CommentDelContent)value);
      }
      break;

    case GROUP_AVATAR_UPDATE:
      if (value == null) {
        unsetGroupAvatarUpdate();
      } else {
        setGroupAvatarUpdate((GroupAvatarUpdateContent)value);
      }
      break;

    case GROUP_STATE:
      if (value == null) {
        unsetGroupState();
      } else {
        setGroupState((GroupStateUpdateContent)value);
      }
      break;

    case CLOUD_FILE:
      if (value == null) {
        unsetCloudFile();
      } else {
        setCloudFile((CloudFileContent)value);
      }
      break;

    case MEMBER_ROLE:
      if (value == null) {
        unsetMemberRole();
      } else {
        setMemberRole((MemberRoleUpdateContent)value);
      }
      break;

    case REPORT:
      if (value == null) {
        unsetReport();
      } else {
        setReport((ReportContent)value);
      }
      break;

    case REVOCATION:
      if (value == null) {
        unsetRevocation();
      } else {
        setRevocation((RevocationContent)value);
      }
      break;

    case GROUP_SCOPE:
      if (value == null) {
        unsetGroupScope();
      } else {
        setGroupScope((GroupScopeContent)value);
      }
      break;

    case OWNER_TRANSFER:
      if (value == null) {
        unsetOwnerTransfer();
      } else {
        setOwnerTransfer((GroupOwnerTransferContent)value);
      }
      break;

    case EMOJI:
      if (value == null) {
        unsetEmoji();
      } else {
        setEmoji((EmojiContent)value);
      }
      break;

    case LINK_SHARE:
      if (value == null) {
        unsetLinkShare();
      } else {
        setLinkShare((LinkShareContent)value);
      }
      break;

    case CUSTOM_CONTENT:
      if (value == null) {
        unsetCustomContent();
      } else {
        setCustomContent((CustomContent)value);
      }
      break;

    case MESSAGE_FORWARD:
      if (value == null) {
        unsetMessageForward();
      } else {
        setMessageForward((MessageForwardContent)value);
      }
      break;

    case MESSAGE_DELETE:
      if (value == null) {
        unsetMessageDelete();
      } else {
        setMessageDelete((MessageDeleteContent)value);
      }
      break;

    case ROOM_APPLY:
      if (value == null) {
        unsetRoomApply();
      } else {
        setRoomApply((RoomApplyContent)value);
      }
      break;

    case ROOM_ADMIN:
      if (value == null) {
        unsetRoomAdmin();
      } else {
        setRoomAdmin((RoomAdminContent)value);
      }
      break;

    case ROOM_APPROVAL:
      if (value == null) {
        unsetRoomApproval();
      } else {
        setRoomApproval((RoomApprovalContent)value);
      }
      break;

    case TEAM_CREATE:
      if (value == null) {
        unsetTeamCreate();
      } else {
        setTeamCreate((TeamCreateContent)value);
      }
      break;

    case TEAM_UPDATE:
      if (value == null) {
        unsetTeamUpdate();
      } else {
        setTeamUpdate((TeamUpdateContent)value);
      }
      break;

    case TEAM_MEM_CHANGE:
      if (value == null) {
        unsetTeamMemChange();
      } else {
        setTeamMemChange((TeamMemChangeContent)value);
      }
      break;

    case TEAM_MEM_SETTING:
      if (value == null) {
        unsetTeamMemSetting();
      } else {
        setTeamMemSetting((TeamMemSettingContent)value);
      }
      break;

    case RESERVE:
      if (value == null) {
        unsetReserve();
      } else {
        setReserve((ReservedContent)value);
      }
      break;

    case COMPOSING:
      if (value == null) {
        unsetComposing();
      } else {
        setComposing((ComposingContent)value);
      }
      break;

    case WELCOME:
      if (value == null) {
        unsetWelcome();
      } else {
        setWelcome((SystemWelcomeContent)value);
      }
      break;

    case CLIENT_UPDATE:
      if (value == null) {
        unsetClientUpdate();
      } else {
        setClientUpdate((ClientUpdateContent)value);
      }
      break;

    case COMPLETE_INFO:
      if (value == null) {
        unsetCompleteInfo();
      } else {
        setCompleteInfo((CompleteInfoContent)value);
      }
      break;

    case PWD_COMPLEX_UPDATE:
      if (value == null) {
        unsetPwdComplexUpdate();
      } else {
        setPwdComplexUpdate((PwdComplexUpdateContent)value);
      }
      break;

    case PWD_EXPIRE:
      if (value == null) {
        unsetPwdExpire();
      } else {
        setPwdExpire((PwdExpireContent)value);
      }
      break;

    // PC_GUIDE and MOBILE_GUIDE take PCClientGuide and MobileClientGuide, neither of which has the
    // Content suffix.
    case PC_GUIDE:
      if (value == null) {
        unsetPcGuide();
      } else {
        setPcGuide((PCClientGuide)value);
      }
      break;

    case MOBILE_GUIDE:
      if (value == null) {
        unsetMobileGuide();
      } else {
        setMobileGuide((MobileClientGuide)value);
      }
      break;

    case PWD_MODIFY:
      if (value == null) {
        unsetPwdModify();
      } else {
        setPwdModify((PasswordModifyContent)value);
      }
      break;

    case TAG_DEL:
      if (value == null) {
        unsetTagDel();
      } else {
        setTagDel((TagDelContent)value);
      }
      break;

    case REMIND:
      if (value == null) {
        unsetRemind();
      } else {
        setRemind((GroupRemindContent)value);
      }
      break;

    case DEPT_UPDATE:
      if (value == null) {
        unsetDeptUpdate();
      } else {
        setDeptUpdate((DeptUpdateContent)value);
      }
      break;

    case DEPT_TRANSFER:
      if (value == null) {
        unsetDeptTransfer();
      } else {
        setDeptTransfer((DeptTransferContent)value);
      }
      break;

    case POSITION_UPDATE:
      if (value == null) {
        unsetPositionUpdate();
      } else {
        setPositionUpdate((PositionUpdateContent)value);
      }
      break;

    case EMPLOYEE_ENTRY:
      if (value == null) {
        unsetEmployeeEntry();
      } else {
        setEmployeeEntry((EmployeeEntryContent)value);
      }
      break;

    case EMPLOYEE_LEAVE:
      if (value == null) {
        unsetEmployeeLeave();
      } else {
        setEmployeeLeave((EmployeeLeaveContent)value);
      }
      break;

    case EMPLOYEE_RIGHTS:
      if (value == null) {
        unsetEmployeeRights();
      } else {
        setEmployeeRights((EmployeeRightsChangeContent)value);
      }
      break;

    // DEPRT_PARENT_CHANGE is spelled as the enum constant is, and it takes a
    // DeptParentChangeContent.
    case DEPRT_PARENT_CHANGE:
      if (value == null) {
        unsetDeprtParentChange();
      } else {
        setDeprtParentChange((DeptParentChangeContent)value);
      }
      break;

    case COMPANY_JOIN:
      if (value == null) {
        unsetCompanyJoin();
      } else {
        setCompanyJoin((CompanyJoinContent)value);
      }
      break;

    case DEPT_DELETE:
      if (value == null) {
        unsetDeptDelete();
      } else {
        setDeptDelete((DeptDeleteContent)value);
      }
      break;

    case ENTRY_CONFIRM:
      if (value == null) {
        unsetEntryConfirm();
      } else {
        setEntryConfirm((EmployeeEntryConfirmContent)value);
      }
      break;

    case LEAVE_CONFIRM:
      if (value == null) {
        unsetLeaveConfirm();
      } else {
        setLeaveConfirm((EmployeeLeaveConfirmContent)value);
      }
      break;

    case DEPT_CONFIRM:
      if (value == null) {
        unsetDeptConfirm();
      } else {
        setDeptConfirm((DeptTransferConfirmContent)value);
      }
      break;

    // INSTANT_INVITE takes InstantIQInviteContent, while CONF_INVITE below takes IQInviteContent.
    // Swapping the two throws ClassCastException.
    case INSTANT_INVITE:
      if (value == null) {
        unsetInstantInvite();
      } else {
        setInstantInvite((InstantIQInviteContent)value);
      }
      break;

    // The conference invite, receive and reject cases use the IQ content types, and their instant
    // counterparts use the InstantIQ ones.
    case CONF_INVITE:
      if (value == null) {
        unsetConfInvite();
      } else {
        setConfInvite((IQInviteContent)value);
      }
      break;

    case CONF_RECEIVE:
      if (value == null) {
        unsetConfReceive();
      } else {
        setConfReceive((IQReceiveContent)value);
      }
      break;

    case CONF_REJECT:
      if (value == null) {
        unsetConfReject();
      } else {
        setConfReject((IQRejectContent)value);
      }
      break;

    case CONF_CANCEL:
      if (value == null) {
        unsetConfCancel();
      } else {
        setConfCancel((ConfCancelContent)value);
      }
      break;

    case CONF_ALERT:
      if (value == null) {
        unsetConfAlert();
      } else {
        setConfAlert((ConfAlertContent)value);
      }
      break;

    case INSTANT_RECEIVE:
      if (value == null) {
        unsetInstantReceive();
      } else {
        setInstantReceive((InstantIQReceiveContent)value);
      }
      break;

    case INSTANT_REJECT:
      if (value == null) {
        unsetInstantReject();
      } else {
        setInstantReject((InstantIQRejectContent)value);
      }
      break;

    case CONF_CHAT:
      if (value == null) {
        unsetConfChat();
      } else {
        setConfChat((ConfChatContent)value);
      }
      break;

    case CONF_SUMMARY:
      if (value == null) {
        unsetConfSummary();
      } else {
        setConfSummary((ConfSummaryContent)value);
      }
      break;

    case CALL_STATE:
      if (value == null) {
        unsetCallState();
      } else {
        setCallState((CallStateContent)value);
      }
      break;

    case CONF_UPLOAD:
      if (value == null) {
        unsetConfUpload();
      } else {
        setConfUpload((ConfUploadContent)value);
      }
      break;

    case CONF_DOC_DEL:
      if (value == null) {
        unsetConfDocDel();
      } else {
        setConfDocDel((ConfDelDocContent)value);
      }
      break;

    case CARD_UPDATE:
      if (value == null) {
        unsetCardUpdate();
      } else {
        setCardUpdate((CardUpdateContent)value);
      }
      break;

    case CONTACTER_ADD:
      if (value == null) {
        unsetContacterAdd();
      } else {
        setContacterAdd((ContacterAddContent)value);
      }
      break;

    case CONTACTER_DEL:
      if (value == null) {
        unsetContacterDel();
      } else {
        setContacterDel((ContacterDelContent)value);
      }
      break;

    case ATTENTION_CREATE:
      if (value == null) {
        unsetAttentionCreate();
      } else {
        setAttentionCreate((AttentionCreateContent)value);
      }
      break;

    case ATTENTION_CANCEL:
      if (value == null) {
        unsetAttentionCancel();
      } else {
        setAttentionCancel((AttentionCancelContent)value);
      }
      break;

    case TRANS_INVITE:
      if (value == null) {
        unsetTransInvite();
      } else {
        setTransInvite((FileTransmissionInviteContent)value);
      }
      break;

    case TRANS_RECEIVE:
      if (value == null) {
        unsetTransReceive();
      } else {
        setTransReceive((FileTransmissionReceiveContent)value);
      }
      break;

    case TRANS_REJECT:
      if (value == null) {
        unsetTransReject();
      } else {
        setTransReject((FileTransmissionRejectContent)value);
      }
      break;

    case TRANS_STOP:
      if (value == null) {
        unsetTransStop();
      } else {
        setTransStop((FileTransmissionStopContent)value);
      }
      break;

    case AUDIO_INVITE:
      if (value == null) {
        unsetAudioInvite();
      } else {
        setAudioInvite((AudioInviteContent)value);
      }
      break;

    case AUDIO_RECEIVE:
      if (value == null) {
        unsetAudioReceive();
      } else {
        setAudioReceive((AudioReceiveContent)value);
      }
      break;

    case AUDIO_REJECT:
      if (value == null) {
        unsetAudioReject();
      } else {
        setAudioReject((AudioRejectContent)value);
      }
      break;

    case AUDIO_STOP:
      if (value == null) {
        unsetAudioStop();
      } else {
        setAudioStop((AudioStopContent)value);
      }
      break;

    // The CALL_ cases take the Audio…CallContent types, such as AudioRecentCallContent, rather
    // than types named after the constant.
    case CALL_RECENT:
      if (value == null) {
        unsetCallRecent();
      } else {
        setCallRecent((AudioRecentCallContent)value);
      }
      break;

    case CALL_BLOCK:
      if (value == null) {
        unsetCallBlock();
      } else {
        setCallBlock((AudioBlockCallContent)value);
      }
      break;

    case CALL_REJECT:
      if (value == null) {
        unsetCallReject();
      } else {
        setCallReject((AudioRejectCallContent)value);
      }
      break;

    case CALL_CANCEL:
      if (value == null) {
        unsetCallCancel();
      } else {
        setCallCancel((AudioCancelCallContent)value);
      }
      break;

    case CONF_SHARE:
      if (value == null) {
        unsetConfShare();
      } else {
        setConfShare((ConfShareContent)value);
      }
      break;

    case WB_CONTENT:
      if (value == null) {
        unsetWbContent();
      } else {
        setWbContent((WBMessageContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_INVITE:
      if (value == null) {
        unsetRemoteAssistanceInvite();
      } else {
        setRemoteAssistanceInvite((RemoteAssistanceInviteContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_ACCEPT:
      if (value == null) {
        unsetRemoteAssistanceAccept();
      } else {
        setRemoteAssistanceAccept((RemoteAssistanceAcceptContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_REJECT:
      if (value == null) {
        unsetRemoteAssistanceReject();
      } else {
        setRemoteAssistanceReject((RemoteAssistanceRejectContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_END:
      if (value == null) {
        unsetRemoteAssistanceEnd();
      } else {
        setRemoteAssistanceEnd((RemoteAssistanceEndContent)value);
      }
      break;

    case REMOTE_ASSISTANCE_CANCEL:
      if (value == null) {
        unsetRemoteAssistanceCancel();
      } else {
        setRemoteAssistanceCancel((RemoteAssistanceCancelContent)value);
      }
      break;

    case WIKI_CONTENT:
      if (value == null) {
        unsetWikiContent();
      } else {
        setWikiContent((WikiContent)value);
      }
      break;

    case TODO:
      if (value == null) {
        unsetTodo();
      } else {
        setTodo((TodoContent)value);
      }
      break;

    case SESSION_TOP:
      if (value == null) {
        unsetSessionTop();
      } else {
        setSessionTop((SessionTopContent)value);
      }
      break;

    case AT_MESSAGE_READED:
      if (value == null) {
        unsetAtMessageReaded();
      } else {
        setAtMessageReaded((AtMessageReadedContent)value);
      }
      break;

    case LOGIN_NOTIFY:
      if (value == null) {
        unsetLoginNotify();
      } else {
        setLoginNotify((UserLoginNotifyContent)value);
      }
      break;

    case GROUP_SCOPE_NOTIFY:
      if (value == null) {
        unsetGroupScopeNotify();
      } else {
        setGroupScopeNotify((GroupScopeNotifyContent)value);
      }
      break;

    case CONTACTS_RELATION_NOTIFY:
      if (value == null) {
        unsetContactsRelationNotify();
      } else {
        setContactsRelationNotify((ContactsRelationNotifyContent)value);
      }
      break;

    case MEETING_ALERT_NOTIFY:
      if (value == null) {
        unsetMeetingAlertNotify();
      } else {
        setMeetingAlertNotify((MeetingAlertSettingNotifyContent)value);
      }
      break;

    case TRIP_REMIND_NOTIFY:
      if (value == null) {
        unsetTripRemindNotify();
      } else {
        setTripRemindNotify((TripRemindContent)value);
      }
      break;

    case GROUP_TAG_INFO_UPDATE_NOTIFY:
      if (value == null) {
        unsetGroupTagInfoUpdateNotify();
      } else {
        setGroupTagInfoUpdateNotify((GroupTagInfoUpdateContent)value);
      }
      break;

    case BROADCAST_INFO_NOTIFY:
      if (value == null) {
        unsetBroadcastInfoNotify();
      } else {
        setBroadcastInfoNotify((BroadcastInfoContent)value);
      }
      break;

    case TOMATO_REMIND_NOTIFY:
      if (value == null) {
        unsetTomatoRemindNotify();
      } else {
        setTomatoRemindNotify((TomatoRemindContent)value);
      }
      break;

    case GROUP_PROPERTIES_NOTIFY:
      if (value == null) {
        unsetGroupPropertiesNotify();
      } else {
        setGroupPropertiesNotify((GroupPropertiesContent)value);
      }
      break;

    case DN_PUSH_NOTIFY:
      if (value == null) {
        unsetDnPushNotify();
      } else {
        setDnPushNotify((DnPushPCOnlineSettingNotifyContent)value);
      }
      break;

    case PC_STATUS_NOTIFY:
      if (value == null) {
        unsetPcStatusNotify();
      } else {
        setPcStatusNotify((PCStatusNotifyContent)value);
      }
      break;

    case PHONE_CONTACT_NOTIFY:
      if (value == null) {
        unsetPhoneContactNotify();
      } else {
        setPhoneContactNotify((PhoneContactNotifyContent)value);
      }
      break;

    case GROUP_WATERMARK_NOTIFY:
      if (value == null) {
        unsetGroupWatermarkNotify();
      } else {
        setGroupWatermarkNotify((GroupWatermarkNotifyContent)value);
      }
      break;

    case SHARED_MEDIA_NOTIFY:
      if (value == null) {
        unsetSharedMediaNotify();
      } else {
        setSharedMediaNotify((SharedMediaNotifyContent)value);
      }
      break;

    case MSG_PIN:
      if (value == null) {
        unsetMsgPin();
      } else {
        setMsgPin((PinMessageContent)value);
      }
      break;

    case MSG_STAR:
      if (value == null) {
        unsetMsgStar();
      } else {
        setMsgStar((StarMessageContent)value);
      }
      break;

    case MSG_PRAISE:
      if (value == null) {
        unsetMsgPraise();
      } else {
        setMsgPraise((PraiseMessageContent)value);
      }
      break;

    case MSG_FOLLOW:
      if (value == null) {
        unsetMsgFollow();
      } else {
        setMsgFollow((FollowMessageContent)value);
      }
      break;

    case ALL_THREAD_READ:
      if (value == null) {
        unsetAllThreadRead();
      } else {
        setAllThreadRead((AllThreadReadContent)value);
      }
      break;

    case THREAD_USE_GUIDE:
      if (value == null) {
        unsetThreadUseGuide();
      } else {
        setThreadUseGuide((ThreadUseGuideContent)value);
      }
      break;

    case AUTO_UPLOAD_LOG:
      if (value == null) {
        unsetAutoUploadLog();
      } else {
        setAutoUploadLog((AutoUploadLogContent)value);
      }
      break;

    case THREAD_END:
      if (value == null) {
        unsetThreadEnd();
      } else {
        setThreadEnd((ThreadEndContent)value);
      }
      break;

    case API_TEXT:
      if (value == null) {
        unsetApiText();
      } else {
        setApiText((APITextContent)value);
      }
      break;

    case API_IMAGE:
      if (value == null) {
        unsetApiImage();
      } else {
        setApiImage((APIImageContent)value);
      }
      break;

    case API_FILE:
      if (value == null) {
        unsetApiFile();
      } else {
        setApiFile((APIFileContent)value);
      }
      break;

    case API_ACK_SENT:
      if (value == null) {
        unsetApiAckSent();
      } else {
        setApiAckSent((APIAckSentContent)value);
      }
      break;

    case API_OA:
      if (value == null) {
        unsetApiOA();
      } else {
        setApiOA((APIOAContent)value);
      }
      break;

    case API_OASTATUS_CHANGE:
      if (value == null) {
        unsetApiOAStatusChange();
      } else {
        setApiOAStatusChange((APIOAStatusChangeContent)value);
      }
      break;

    case API_CHANGE_NOTIFY:
      if (value == null) {
        unsetApiChangeNotify();
      } else {
        setApiChangeNotify((APIAppChangeNotifyContent)value);
      }
      break;

    // API_EVENT_NOTIFY takes APIAppEventChangeNotify, which has no Content suffix, unlike the
    // other API_ cases.
    case API_EVENT_NOTIFY:
      if (value == null) {
        unsetApiEventNotify();
      } else {
        setApiEventNotify((APIAppEventChangeNotify)value);
      }
      break;

    case API_CUSTOMIZED:
      if (value == null) {
        unsetApiCustomized();
      } else {
        setApiCustomized((APICustomizedContent)value);
      }
      break;

    // Any _Fields constant without a case here is ignored: no exception is thrown and nothing is
    // set or unset. A new field added to _Fields needs its own case, or writes through this method
    // are silently dropped.
    default:
      break;
    }
  }
}
