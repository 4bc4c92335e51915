/*
 * Dispatches multi-device sync notifications to private handlers chosen by the message's protocol
 * id. Each handler casts the content to its thrift type and updates the matching store or cache:
 * contacts, groups, config or settings, the location cache or the @-message manager. It then sends
 * a local broadcast so screens can refresh. processMessage returns null on every path, so no sync
 * message is passed on as a result. The shared instance is built on the first getInstance call.
 */
package com.sellelor.uc.chat.processor;

import android.content.ContentValues;
import android.content.Intent;

import com.sellelor.imlib.thrift.AtMessageReadedContent;
import com.sellelor.imlib.thrift.ContactsRelationNotifyContent;
import com.sellelor.imlib.thrift.DnPushPCOnlineSettingNotifyContent;
import com.sellelor.imlib.thrift.GroupPropertiesContent;
import com.sellelor.imlib.thrift.GroupScopeNotifyContent;
import com.sellelor.imlib.thrift.GroupTagInfoUpdateContent;
import com.sellelor.imlib.thrift.GroupWatermarkNotifyContent;
import com.sellelor.imlib.thrift.MeetingAlertSettingNotifyContent;
import com.sellelor.imlib.thrift.PCStatusNotifyContent;
import com.sellelor.imlib.thrift.SessionTopContent;
import com.sellelor.imlib.thrift.SessionType;
import com.sellelor.imlib.thrift.SyncMessageId;
import com.sellelor.imlib.thrift.TripRemindContent;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.LocationCache;
import com.sellelor.uc.biz.conf.LocationInfo;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.msgmgr.AtMessageManager;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import java.util.List;

/**
 * [用于处理多端同步消息]
 */

public class SyncMsgProcessor extends BaseMessageHandler
{
    
    private static final String TAG = "SyncMsgProcessor";
    /**
     * Shared instance. It stays null until the first getInstance call and is reused afterwards.
     */
    private static SyncMsgProcessor instance;
    
    /**
     * Private so other classes obtain the processor only through getInstance.
     */
    private SyncMsgProcessor() {
    }
    
    public static SyncMsgProcessor getInstance() {
        if (instance == null) {
            instance = new SyncMsgProcessor();
        }
        return instance;
    }
    
    /**
     * Works out a conversation id from the session type, asks AtMessageManager to refresh the @
     * list for it, and broadcasts each read seq once the id is known.
     */
    private void handleAtMessageReaded(Message msg) {
        AtMessageReadedContent atReadedContent = (AtMessageReadedContent) msg.content;
        List<Long> seqList = atReadedContent.getSeqList();
        // A null or empty seq list ends the handler early, so no request and no broadcast happen.
        if (CollectionUtil.isEmpty(seqList)) {
            return;
        }
        
        int peerId = atReadedContent.to.userID;
        int sessionType = SessionType.findByValue(atReadedContent.getSessionType()).getValue();
        long convId = 0;
        // Conference sessions key the conversation on the conference's eventId, not on the peer
        // id; if the conference lookup fails, convId stays 0.
        if (sessionType == SessionType.ConferenceType.getValue()) {
            ReturnMessage retMsg = SessionManager2.getInstance().getConference(peerId);
            if (retMsg != null && retMsg.isSuccess() && retMsg != null) {
                Conference conference = (Conference) retMsg.body;
                convId =
                        Message.makeSessionId(Message.sessionTypeToConvType(SessionType.findByValue(atReadedContent.getSessionType())), (int) conference.eventId);
                
            }
        }
        else if (sessionType == SessionType.ThirdpartyType.getValue()) {
            // the result is not used, convId stays 0 for third-party sessions
            Message.sessionTypeToConvId(SessionType.ThirdpartyType, msg.serviceId);
        }
        else {
            // Every other session type builds the id from its converted conversation type and the
            // peer user id.
            convId = Message.makeSessionId(Message.sessionTypeToConvType(SessionType.findByValue(atReadedContent.getSessionType())), peerId);
        }
        
        // The refresh request runs for every session type, even when convId stayed 0.
        AtMessageManager.getInstance().requestAtMessageList(convId, peerId, 1);
        //刷新ui
        if (convId > 0) {
            // One broadcast per read seq; a failed conference lookup and third-party sessions
            // leave convId at 0 and send none.
            for (long seq : seqList) {
                BroadcastHelper.broadcastAtMsgReaded(convId, seq);
            }
        }
        
    }
    
    /**
     * Operation 1 adds a contact and 2 deletes one; any other operation value does nothing.
     */
    private void handleContactsRelation(Message msg) {
        ContactsRelationNotifyContent cnt = (ContactsRelationNotifyContent) msg.content;
        // The lookup runs before branching, so the delete branch still holds the local object
        // after removeContacter.
        Contacter contacter = ContacterManager.getInstance().findContacter(cnt.contacts);
        int operation = cnt.operation;
        if (operation == 1) {// 添加联系人
            if (contacter != null) {
                // On add, the found contact is flagged hidden, cached under its userID, announced,
                // and then persisted through the contacter store.
                contacter.hidden = true;
                // 缓存好友信息
                ContacterManager.getInstance().cacheContacter(contacter.userID, contacter);
                // 发出广播
                Intent intent = new Intent("com.sellelor.uc.action.newContacter");
                // The whole notify content rides in the broadcast, so receivers can read the
                // operation and contact themselves.
                intent.putExtra("extra_data", cnt);
                BroadcastHelper.sendLocalBroadcast(intent);
                SessionManager2.getContacterStore().updateContacter(contacter);
            }
            else {
                LogUtil.info(TAG, "add info is null");
            }
        }
        else if (operation == 2) {// 删除好友
            // On delete, removal and the broadcast happen whether or not a local record was found;
            // only the hidden reset and the store update need that record.
            ContacterManager.getInstance().removeContacter(cnt.contacts);
            Intent intent = new Intent("com.sellelor.uc.action.newContacter");
            intent.putExtra("extra_data", cnt);
            BroadcastHelper.sendLocalBroadcast(intent);
            if (contacter != null) {
                contacter.hidden = false;
                SessionManager2.getContacterStore().updateContacter(contacter);
            }
            else {
                LogUtil.info(TAG, "del info is null");
            }
        }
        
    }
    
    /**
     * Stores the group's reach-count limit and only-admin-invite flag, then broadcasts the
     * content.
     */
    private void handleGroupProperties(Message msg) {
        GroupPropertiesContent cnt = (GroupPropertiesContent) msg.content;
        SessionManager2.getGroupManager().setReachCountLimit(cnt.getGroupid(), cnt.reachCountLimit);
        SessionManager2.getGroupManager().setOnlyAdminInvite(cnt.getGroupid(), cnt.onlyAdmininvite);
        Intent intent = new Intent("com.sellelor.uc.action.groupproperties_notify");
        intent.putExtra("extra_data", cnt);
        BroadcastHelper.sendLocalBroadcast(intent);
    }
    
    /**
     * Replaces the group's tag info in the group manager before telling listeners.
     */
    private void handleGroupTagInfo(Message msg) {
        GroupTagInfoUpdateContent cnt = (GroupTagInfoUpdateContent) msg.content;
        SessionManager2.getGroupManager().updateGroupTagInfo(cnt.groupid, cnt.tagInfo);
        Intent intent = new Intent("com.sellelor.uc.action.groupTagUpdate");
        intent.putExtra("extra_data", cnt);
        BroadcastHelper.sendLocalBroadcast(intent);
    }
    
    /**
     * Updates the group watermark first, so receivers of the broadcast read the new value.
     */
    private void handleGroupWatermark(Message msg) {
        GroupWatermarkNotifyContent cnt = (GroupWatermarkNotifyContent) msg.content;
        SessionManager2.getGroupManager().updateGroupWatermark(cnt.groupid, cnt.watermark);
        Intent intent = new Intent("com.sellelor.uc.action.group_watermark_notify");
        intent.putExtra("extra_data", cnt);
        BroadcastHelper.sendLocalBroadcast(intent);
    }
    
    /**
     * Persists alert interval and meeting duration together through applyValues, then broadcasts
     * both as plain int extras instead of the content object.
     */
    private void handleMeetingAlertSetting(Message msg) {
        MeetingAlertSettingNotifyContent cnt = (MeetingAlertSettingNotifyContent) msg.content;
        ContentValues values = new ContentValues();
        values.put("alert_interval_time", Integer.valueOf(cnt.alertTime));
        values.put("meeting_duration", Integer.valueOf(cnt.meetingDuration));
        SessionManager2.getConfigManager().applyValues(values);
        Intent intent = new Intent("com.sellelor.uc.action.confAlertTime");
        intent.putExtra("extra_data", cnt.alertTime);
        intent.putExtra("meeting_duration", cnt.meetingDuration);
        BroadcastHelper.sendLocalBroadcast(intent);
    }
    
    /**
     * Stores the push flag under the settings key dnpush_pconline before broadcasting the content.
     */
    private void handleDnPushPCOnlineSetting(Message msg) {
        DnPushPCOnlineSettingNotifyContent cnt = (DnPushPCOnlineSettingNotifyContent) msg.content;
        SessionManager3.getInstance().getSettings().put("dnpush_pconline", Integer.valueOf(cnt.dnPushFlag));
        
        Intent intent = new Intent("com.sellelor.uc.action.dn_push_pc_online_notify");
        intent.putExtra("extra_data", cnt);
        BroadcastHelper.sendLocalBroadcast(intent);
    }
    
    /**
     * client_type is written for every notice. Only client type 3 also writes status under
     * pc_status, and type 7 under mac_status.
     */
    private void handlePCStatus(Message msg) {
        PCStatusNotifyContent cnt = (PCStatusNotifyContent) msg.content;
        SessionManager3.getInstance().getSettings().put("client_type", Integer.valueOf(cnt.clientType));
        if (cnt.clientType == 3) {
            SessionManager3.getInstance().getSettings().put("pc_status", Integer.valueOf(cnt.status));
        }
        else if (cnt.clientType == 7) {
            SessionManager3.getInstance().getSettings().put("mac_status", Integer.valueOf(cnt.status));
        }
        // The broadcast goes out for every client type, including those whose status was not
        // stored.
        Intent intent = new Intent("com.sellelor.uc.action.pc_status_notify");
        intent.putExtra("extra_data", cnt);
        BroadcastHelper.sendLocalBroadcast(intent);
    }
    
    /**
     * The sync id is rebuilt from protocolId; ids unknown to the enum map to null and the message
     * is dropped without a broadcast.
     */
    private void handleSessionTop(Message msg) {
        SyncMessageId type = SyncMessageId.findByValue(msg.protocolId);
        if(type != null) {
            SessionTopContent content = (SessionTopContent) msg.content;
            BroadcastHelper.broadcastTopSession(type, content);
        }
    }
    
    /**
     * 出行提醒消息
     */
    private void handleTripRemind(Message msg) {
        // Events with a non-positive id are ignored before the type is checked.
        TripRemindContent cnt = (TripRemindContent) msg.content;
        long eventId = cnt.getEventId();
        if (eventId <= 0) {
            return;
        }
        // Types 1 and 2 cache the route and send tripRemindChanged, 3 stores null for the event, 4
        // only sends tripRemindNotify, and any other type is ignored.
        switch (cnt.type) {
            case 1:
                // LocationInfo fields are reused: origin fills address, latitude and longitude;
                // destination description, lat and lng fill name, altitude and accuracy; duration
                // fills timestamp. Readers of the cache must undo this same mapping.
                LocationInfo info = new LocationInfo();
                info.address = cnt.origin.getDesc();
                info.latitude = cnt.origin.getLat();
                info.longitude = cnt.origin.getLng();
                
                info.name = cnt.dest.getDesc();
                info.altitude = cnt.dest.getLat();
                info.accuracy = cnt.dest.getLng();
                
                info.timestamp = cnt.getDuration();
                
                LocationCache.getInstance().put(eventId, info);
                
                Intent intent = new Intent("com.sellelor.uc.action.tripRemindChanged");
                intent.putExtra("extra_event_id", eventId);
                BroadcastHelper.sendLocalBroadcast(intent);
                
                break;
            case 2:
                // Same field mapping and broadcast as type 1.
                LocationInfo info2 = new LocationInfo();
                info2.address = cnt.origin.getDesc();
                info2.latitude = cnt.origin.getLat();
                info2.longitude = cnt.origin.getLng();
                
                info2.name = cnt.dest.getDesc();
                info2.altitude = cnt.dest.getLat();
                info2.accuracy = cnt.dest.getLng();
                
                info2.timestamp = cnt.getDuration();
                
                LocationCache.getInstance().put(eventId, info2);
                
                Intent intent2 = new Intent("com.sellelor.uc.action.tripRemindChanged");
                intent2.putExtra("extra_event_id", eventId);
                BroadcastHelper.sendLocalBroadcast(intent2);
                
                break;
            case 3:
                // Stores null under the event id, then signals the change the same way as types 1
                // and 2.
                LocationCache.getInstance().put(eventId, null);
                
                Intent intent3 = new Intent("com.sellelor.uc.action.tripRemindChanged");
                intent3.putExtra("extra_event_id", eventId);
                BroadcastHelper.sendLocalBroadcast(intent3);
                
                break;
            case 4:
                Intent intent4 = new Intent("com.sellelor.uc.action.tripRemindNotify");
                intent4.putExtra("extra_event_id", eventId);
                // Sends the current time, the duration and the event name so receivers can build
                // the reminder without reading the cache.
                intent4.putExtra("extra_current_datetime", cnt.getCurrentTime());
                intent4.putExtra("extra_datetime", cnt.getDuration());
                intent4.putExtra("extra_eventname", cnt.getEventName());
                BroadcastHelper.sendLocalBroadcast(intent4);
                
                break;
            // Unknown reminder types fall through with no cache change and no broadcast.
            default:
        }
    }
    
    /**
     * Session-top content is matched by content type before any protocol id is compared. The
     * remaining branches compare protocolId, and ids that match no branch are ignored.
     */
    @Override
    protected Message processMessage(Message msg) {
        if(msg.content instanceof SessionTopContent) {
            handleSessionTop(msg);
        } else if (msg.protocolId == SyncMessageId.AtMessageReaded.getValue()) {
            // 用户已查看@消息
            handleAtMessageReaded(msg);
        } else if (msg.protocolId == SyncMessageId.UserLoginNotify.getValue()) {
            // The login notice passes only the message seq, which the broadcast carries as its
            // data.
            handleLoginNotify(msg.seq);
        } else if (msg.protocolId == SyncMessageId.GroupScopeNotify.getValue()) {
            handleGroupScope((GroupScopeNotifyContent) msg.content);
        } else if (msg.protocolId == SyncMessageId.ContactsRelationNotify.getValue()) {
            handleContactsRelation(msg);
        } else if (msg.protocolId == SyncMessageId.MeetingAlertSettingNotify.getValue()) {
            handleMeetingAlertSetting(msg);
        } else if (msg.protocolId == SyncMessageId.TripRemindNotify.getValue()) {
            handleTripRemind(msg);
        } else if (msg.protocolId == SyncMessageId.GroupTagInfoUpdateNotify.getValue()) {
            handleGroupTagInfo(msg);
        } else if (msg.protocolId == SyncMessageId.GroupPropertiesNotify.getValue()) {
            handleGroupProperties(msg);
        } else if (msg.protocolId == SyncMessageId.BroadcastInfoNotify.getValue()) {
            // The broadcast-info notice carries no content that is read; it only clears the stored
            // read states.
            SessionMgr.getInstance().clearReadStates();
        } else if (msg.protocolId == SyncMessageId.PCStatusNotify.getValue()) {
            handlePCStatus(msg);
        } else if (msg.protocolId == SyncMessageId.DnPushPCOnlineSettingNotify.getValue()) {
            handleDnPushPCOnlineSetting(msg);
        } else if (msg.protocolId == SyncMessageId.GroupWatermarkNotify.getValue()) {
            handleGroupWatermark(msg);
        }
        // Null is returned on every path, so callers never get the sync message back.
        return null;
    }
    
    /**
     * Broadcasts the given id as extra_data under the login-notify action.
     */
    private void handleLoginNotify(long notifyId) {
        Intent i = new Intent("com.sellelor.uc.action.loginnotify");
        i.putExtra("extra_data", notifyId);
        BroadcastHelper.sendLocalBroadcast(i);
    }
    
    /**
     * Applies the new display scope for the current user in the group, then broadcasts the group
     * id and scope as separate extras.
     */
    private void handleGroupScope(GroupScopeNotifyContent cnt) {
        SessionManager2.getGroupManager().updateGroupScope(cnt.groupid, SessionManager3
                .getInstance().getCurrentUserId(), cnt.displayScope);
        
        Intent intent = new Intent("com.sellelor.uc.action.groupscope");
        intent.putExtra("group", cnt.groupid);
        intent.putExtra("display_scope", cnt.displayScope);
        BroadcastHelper.sendLocalBroadcast(intent);
    }
}
