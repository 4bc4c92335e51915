package com.sellelor.uc.base.common;

import com.sellelor.uc.biz.contact.ContacterManager;
import android.content.ContentValues;
import android.content.Context;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.db.ConferenceDAO;
import com.sellelor.uc.base.db.ContacterDAO;
import com.sellelor.uc.base.db.DiscussionDAO;
import com.sellelor.uc.base.db.MessageDAO;
import com.sellelor.uc.base.db.SessionInfoDAO;
import com.sellelor.uc.base.db.TimestampDAO;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.login.sso.SsoAccount;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.biz.settings.SettingsHelper;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.biz.settings.UserSessionManager;

import com.sellelor.imlib.thrift.GroupMemberInfo;
import com.sellelor.uc.api.UcApi;

import java.util.List;

/**
 * The signed-in session's entry to its stores and managers: the per-user database's DAOs (each bound to the current
 * user's database, see DBHelper), the user's settings (SettingsHelper, kept in the device database per user), and
 * sign-in through UserSessionManager. The values the session keeps in memory are in SessionManager3.
 */
public class SessionManager2 {
    private static final SessionManager2 INSTANCE = new SessionManager2();

    public static SessionManager2 getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return MyApplication.getAppContext();
    }

    // ---- the per-user database's stores

    /**
     * The store of the given type over the current user's database. A new DAO is made on each call, so it always
     * reads the database DBHelper currently holds (it changes when another user signs in).
     */
    public static <T> T getDao(Class<T> type) {
        try {
            return type.getConstructor(Context.class).newInstance(context());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a store: " + type.getName(), e);
        }
    }

    public static <T> T getDAO(Class<T> type) {
        return getDao(type);
    }

    public static <T> T getService(Class<T> type) {
        return getDao(type);
    }

    public static MessageDAO getMessageDAO() {
        return new MessageDAO(context());
    }

    public static MessageDAO getMessageDao() {
        return getMessageDAO();
    }

    public static ConferenceDAO getConfDao() {
        return new ConferenceDAO(context());
    }

    public static ConferenceDAO getConferenceDAO() {
        return getConfDao();
    }

    public static ConferenceDAO getConferenceDao() {
        return getConfDao();
    }

    public static DiscussionDAO getDiscussionDAO() {
        return new DiscussionDAO(context());
    }

    public static DiscussionDAO getDiscussionDao() {
        return getDiscussionDAO();
    }

    /** The group store: group properties the server notifies are kept in the discussion table. */
    public static DiscussionDAO getGroupManager() {
        return getDiscussionDAO();
    }

    public static ContacterDAO getContacterDAO() {
        return new ContacterDAO(context());
    }

    public static ContacterDAO getContacterDao() {
        return getContacterDAO();
    }

    public static ContacterDAO getContacterStore() {
        return getContacterDAO();
    }

    public static TimestampDAO getTimestampDao() {
        return new TimestampDAO(context());
    }

    /** The signed-in user's settings. */
    public static SettingsHelper getSettingsManager() {
        return new SettingsHelper();
    }

    public static UserSessionManager getUserSessionManager() {
        return UserSessionManager.getInstance();
    }

    // ---- the session

    /** The signed-in user's id, 0 when nobody is signed in. */
    public int getUserId() {
        return SessionManager3.getInstance().getUserId();
    }

    /** Signs in with account and password (loginType 1: account login) and, on success, starts the session. */
    public ReturnMessage login(String account, String password, String siteUrl, int loginType, boolean isAutoLogin) {
        return UserSessionManager.getInstance().loginWithWakeLock(account, password, siteUrl, loginType, isAutoLogin);
    }

    /** Signs in again with the account last used (at start, when the user did not sign out). */
    public ReturnMessage autoLogin(String account, String password, String siteUrl, SsoAccount ssoAccount, int loginType,
            boolean isAutoLogin) {
        return UserSessionManager.getInstance().loginWithAccount(account, password, siteUrl, ssoAccount, loginType, isAutoLogin);
    }

    /** Signs in with the account a single-sign-on page returned. */
    public ReturnMessage ssoLogin(String account, String password, String siteUrl, SsoAccount ssoAccount, int loginType,
            boolean isAutoLogin) {
        return UserSessionManager.getInstance().loginWithAccount(account, password, siteUrl, ssoAccount, loginType, isAutoLogin);
    }

    /** After the server said the session ended: signs in again; true when the session is valid again. */
    public boolean autoLogin() {
        return UserSessionManager.getInstance().processSessionTimeout();
    }

    /** Checks the code the user received to reset a forgotten password. */
    public ReturnMessage authenticateForgotPwd(String account, String code, boolean sendByMsg, int verifyCodeType,
            String countryCode) {
        return UserSessionManager.getInstance().sendVerificationCode(account, code, sendByMsg, verifyCodeType, countryCode);
    }

    // ---- the user's settings

    /** A setting's value, "" when it was never set. */
    public String getString(String key) {
        return getSettingsManager().getStringSetting(key);
    }

    /** A switch setting: on only when stored as "1" (see SettingsHelper.setBooleanSetting). */
    public boolean getBoolean(String key) {
        return getSettingsManager().isSettingEnabled(key);
    }

    public boolean getBooleanValue(String key) {
        return getBoolean(key);
    }

    /** A number setting; when unset or not a number, 1 if defaultOne, else 0. */
    public int getIntValue(String key, boolean defaultOne) {
        int value = defaultOne ? 1 : 0;
        String stored = getString(key);
        try {
            if (!stored.isEmpty()) {
                value = Integer.parseInt(stored);
            }
        } catch (NumberFormatException ignored) {
            // the default stays
        }
        return value;
    }

    public int getInt(String key, boolean defaultOne) {
        return getIntValue(key, defaultOne);
    }

    public ReturnMessage setChatFontSize(int fontIndex) {
        return getSettingsManager().setChatFontSize(fontIndex);
    }

    public ReturnMessage setSoundIndex(int soundIndex) {
        return getSettingsManager().setMsgSoundVolume(soundIndex);
    }

    public ReturnMessage updateEarphoneSwitch(boolean on) {
        return getSettingsManager().setEarphoneSwitch(on);
    }

    public ReturnMessage updateEarphoneMode(Boolean on) {
        return getSettingsManager().setEarphoneSwitch(on != null && on);
    }

    public ReturnMessage updateAccessType(int type) {
        return getSettingsManager().setAccessType(type);
    }

    public ReturnMessage setLocalNumber(String number) {
        return getSettingsManager().setLocalNumber(number);
    }

    public ReturnMessage setLocalCountryCode(String countryCode) {
        return getSettingsManager().setLocalCountryCode(countryCode);
    }

    public ReturnMessage updateSetting(String key, String value) {
        return getSettingsManager().setStringSetting(key, value);
    }

    public ReturnMessage saveConfig(ContentValues values) {
        return getSettingsManager().saveSettings(values);
    }

    public List<CountryCode> getCountryCodes() {
        return getSettingsManager().getCountryCodes();
    }

    public CountryCode getCountryByIndex(List<CountryCode> codes, int index) {
        return getSettingsManager().findCountryByIndex(codes, index);
    }

    public CountryCode findByIndex(List<CountryCode> codes, int index) {
        return getCountryByIndex(codes, index);
    }

    public CountryCode getCountryByCode(List<CountryCode> codes, String countryCode) {
        return getSettingsManager().findCountryByCode(codes, countryCode);
    }

    // ---- contacts and groups

    public ReturnMessage queryContacter(int userId) {
        return getContacterDAO().queryContacter(userId);
    }

    public ReturnMessage queryContacterList() {
        return getContacterDAO().queryContacterList();
    }

    public ReturnMessage queryContactersByUserIds(int[] userIds) {
        return getContacterDAO().queryContactersByUserIds(userIds);
    }

    public ReturnMessage saveContacterList(List<Contacter> contacters) {
        return getContacterDAO().saveContacterList(contacters);
    }

    public ReturnMessage saveContacters(List<Contacter> contacters) {
        return saveContacterList(contacters);
    }

    public ReturnMessage updateContacterList(List<Contacter> contacters) {
        return getContacterDAO().saveOrUpdateContacterList(contacters);
    }

    public ReturnMessage saveContacter(Contacter contacter) {
        return getContacterDAO().saveOrUpdateContacter(contacter);
    }

    /** Keeps the signed-in user's profile with the contacts (the user is a contact too). */
    public ReturnMessage saveUserInfo(UserInfo user) {
        return getContacterDAO().saveOrUpdateContacter(user);
    }

    /** The stored contact; the Contacter is the body of the result. */
    public ReturnMessage loadContacter(int userId) {
        return getContacterDAO().queryContacter(userId);
    }

    /** The stored details of the contact; the ContacterDetail is the body of the result. */
    public ReturnMessage loadContacterDetail(int userId) {
        return getContacterDAO().queryContacterDetail(userId);
    }

    public ReturnMessage saveStaffList(List<Contacter> staff) {
        return getContacterDAO().saveOrUpdateStaffList(staff);
    }

    public ReturnMessage saveDeptList(List<Department> departments) {
        return getContacterDAO().saveOrUpdateDeptList(departments);
    }

    public void setMyContacterFlag(int[] userIds, boolean isMyContacter) {
        getContacterDAO().setMyContacterFlag(userIds, isMyContacter);
    }

    public ReturnMessage saveDiscussion(Discussion discussion) {
        return getDiscussionDAO().saveDiscussion(discussion);
    }

    public ReturnMessage getDiscussionInfo(int groupId) {
        return DiscussionManager.getInstance().getDiscussionInfo(groupId);
    }

    /** Marks the contact as one of "my contacts" or not. */
    public void setContacterFlag(int userId, boolean isMyContacter) {
        getContacterDAO().setMyContacter(userId, isMyContacter);
    }

    /** The user ids of "my contacts"; the int[] is the body of the result. */
    public ReturnMessage getMyContacterIds() {
        return getContacterDAO().queryMyContacterUserIds();
    }

    public ReturnMessage queryDepartment(long deptId) {
        return getContacterDAO().queryDepartmentInfo(deptId);
    }

    public ReturnMessage querySonStaffs(long deptId) {
        return getContacterDAO().querySonStaffList(deptId);
    }

    public ReturnMessage querySonDepartments(long deptId) {
        return getContacterDAO().querySonDepartmentList(deptId);
    }

    /** The user ids of the contacts stored on this device as "my contacts"; the int[] is the body. */
    public ReturnMessage getLocalUserIdsResult() {
        return getMyContacterIds();
    }

    public ReturnMessage updateSign(int userId, String personalSign) {
        return getContacterDAO().updatePersonSign(userId, personalSign);
    }

    public ReturnMessage updateAvatar(int userId, String avatarUrl) {
        return getContacterDAO().updateHeadPortrait(userId, avatarUrl);
    }

    /** The stored title and avatar of the session: {title, avatar}; null when the session is not kept (getMsgTitle then takes a conference's title from its iCalendar). */
    public String[] getTitleAndAvatar(long sessionId) {
        SessionInfo session = SessionMgr.getInstance().getSessionInfoLocal(sessionId);
        return session == null ? null : new String[]{session.sessionTitle, session.avatarUri};
    }

    /** Keeps the group's watermark setting after the server accepted it. */
    public void setWatermark(int groupId, int watermark) {
        getDiscussionDAO().updateWatermark(groupId, watermark);
    }

    /** Keeps the group's "only admins invite" setting after the server accepted it. */
    public void setOnlyAdminInvite(int groupId, int status) {
        getDiscussionDAO().updateInviteStatus(groupId, status);
    }

    /** Sets the state of the session's stored messages of those types (those below the new state) to newState. */
    public ReturnMessage updateState(long sessionId, int[] msgTypes, int newState) {
        return getMessageDAO().updateStateBelow(sessionId, msgTypes, newState);
    }

    // ---- the stores under the further names callers ask them by

    /** The chat sessions of the signed-in user (SessionMgr's, with their chat ids, titles and conversations). */
    public static SessionInfoDAO getSessionDao() {
        return new SessionInfoDAO(context());
    }

    public static SessionInfoDAO getSessionInfoDao() {
        return getSessionDao();
    }

    public static SessionInfoDAO getSessionManager() {
        return getSessionDao();
    }

    public static SessionInfoDAO getSessionStore() {
        return getSessionDao();
    }

    public static SessionInfoDAO getSessionCache() {
        return getSessionDao();
    }

    /** The conversations: the sessions, and the send state of the groups they are held in. */
    public static SessionInfoDAO getConversationManager() {
        return getSessionDao();
    }

    public static MessageDAO getMessageManager() {
        return getMessageDAO();
    }

    public static ConferenceDAO getConferenceStore() {
        return getConfDao();
    }

    public static ContacterDAO getContacterCache() {
        return getContacterDAO();
    }

    public static ContacterDAO getContacterManager() {
        return getContacterDAO();
    }

    public static SettingsHelper getSettings() {
        return getSettingsManager();
    }

    public static SettingsHelper localStore() {
        return getSettingsManager();
    }

    public static SettingsHelper getUserConfig() {
        return getSettingsManager();
    }

    public static SettingsHelper getConfigManager() {
        return getSettingsManager();
    }

    /** The server calls of the account (verify codes, signature). */
    public static UcApi getAccountApi() {
        return UcApi.getInstance();
    }

    public static UcApi userClient() {
        return UcApi.getInstance();
    }

    // ---- messages

    /** Stores the message's changed fields (state, upload result) under its seq. */
    public ReturnMessage updateMessage(Message msg) {
        return updateMessage(msg.seq, msg);
    }

    public ReturnMessage updateMessage(long seq, Message msg) {
        return getMessageDAO().updateMsg(seq, msg);
    }

    /** Marks the session's messages of those types read (state raised to state). */
    public ReturnMessage updateReadState(long sessionId, int[] msgTypes, int state) {
        return updateState(sessionId, msgTypes, state);
    }

    public ReturnMessage clearUnreadCount(long sessionId, int[] msgTypes, int state) {
        SessionMgr.getInstance().clearLocalNewMsgNum(sessionId);
        return updateState(sessionId, msgTypes, state);
    }

    /** The session was read (state given for its messages): its unread count goes back to 0. */
    public ReturnMessage updateSession(long sessionId, int[] msgTypes, int state) {
        return clearUnreadCount(sessionId, msgTypes, state);
    }

    /** A page of the session's messages, newest first. */
    public ReturnMessage queryMessages(long sessionId, int[] msgTypes, long startTime, long endTime, int page, int size) {
        return getMessageDAO().queryMsgPageOrdered(sessionId, msgTypes, startTime, endTime, page, size, true);
    }

    /** The chat with that peer (contact or group of chatType) loses its messages. */
    public ReturnMessage deleteSessionMessages(int chatType, int peerId) {
        return SessionMgr.getInstance().clearSessionMsg(Message.makeSessionId(chatType, peerId));
    }

    /** The chats of that type are shown in the session list again (hidden false) or hidden. */
    public void updateSessionHidden(int chatType, boolean hidden) {
        for (SessionInfo session : SessionMgr.getInstance().getSessions()) {
            if (session.getChatSessionIdHigh() == chatType) {
                session.hidden = hidden;
            }
        }
    }

    public int getUnreadCount(long sessionId) {
        SessionInfo session = SessionMgr.getInstance().getSessionInfoLocal(sessionId);
        return session == null ? 0 : session.unreadCount;
    }

    /** The @-mentions of the user not read yet in the session. */
    public int getUnreadAtCount(long sessionId) {
        SessionInfo session = SessionMgr.getInstance().getSessionInfoLocal(sessionId);
        return session == null || session.getAtMsgIds() == null ? 0 : session.getAtMsgIds().size();
    }

    public void setUnreadCount(long sessionId, int count, int atCount) {
        SessionInfo session = SessionMgr.getInstance().getSessionInfoLocal(sessionId);
        if (session != null) {
            session.unreadCount = count;
            session.newMsgNum = count;
            if (atCount == 0) {
                session.atMsgIds = null;
            }
        }
    }

    /** The time a list of kind key (e.g. 'e': the expression list) was last synced for the user. */
    public long getSyncTime(char key, int userId) {
        return getTimestampDao().queryLatest(key, userId);
    }

    public void setSyncTime(char key, int userId, long time) {
        getTimestampDao().insertOrUpdate(key, userId, time);
    }

    // ---- groups (the message processors' and chat screens' names for the discussion store)

    public ReturnMessage addGroupMembers(int groupId, List<GroupMemberInfo> members) {
        return getDiscussionDAO().saveMemberList(groupId, members);
    }

    public ReturnMessage removeGroupMembers(int groupId, List<Integer> memberIds) {
        return getDiscussionDAO().deleteMembers(groupId, memberIds);
    }

    public ReturnMessage removeGroupMember(int groupId, int memberId) {
        return getDiscussionDAO().deleteMember(groupId, memberId);
    }

    /** Whether the signed-in user is a member of the group. */
    public ReturnMessage setGroupMemberFlag(int groupId, boolean joined) {
        return getDiscussionDAO().updateJoinState(groupId, joined);
    }

    /** The group's session takes the group's stored name and avatar again. */
    public void refreshGroupSession(int groupId) {
        for (SessionInfo session : SessionMgr.getInstance().getSessions()) {
            if (session.getChatSessionIdLow() == groupId) {
                session.refreshTitle();
            }
        }
    }

    public ReturnMessage setGroupRule(int groupId, int rule, String remindTime) {
        return getDiscussionDAO().saveRemindInfo(groupId, rule, remindTime);
    }

    public ReturnMessage setGroupRuleState(int groupId, int state) {
        return getDiscussionDAO().updateAlertSwitch(groupId, state);
    }

    public ReturnMessage setGroupMsgNotify(int groupId, int state) {
        return getDiscussionDAO().updateMsgNotDisturb(groupId, state);
    }

    public ReturnMessage setLocalNotDisturb(int groupId, int state) {
        return setGroupMsgNotify(groupId, state);
    }

    public ReturnMessage setGroupTop(int groupId, byte isTop) {
        return getDiscussionDAO().updateDiscussionTop(groupId, isTop);
    }

    public ReturnMessage transferGroupOwner(int groupId, int ownerId) {
        return getDiscussionDAO().updateOwnerId(groupId, ownerId);
    }

    /** The group's state (1: closed). */
    public ReturnMessage updateUserState(int groupId, int state) {
        return getDiscussionDAO().updateDiscussionState(groupId, state);
    }

    public ReturnMessage updateGroupName(int groupId, String name, String namePinyin) {
        return getDiscussionDAO().updateDiscussionName(groupId, name, namePinyin);
    }

    public ReturnMessage updateGroupAvatar(int groupId, String avatarUrl) {
        return getDiscussionDAO().updateGroupLogo(groupId, avatarUrl);
    }

    public ReturnMessage updateDiscussion(int groupId, String avatarUrl, int memberCount, String name,
            String namePinyin) {
        return getDiscussionDAO().updateDiscussionAfterQuit(groupId, avatarUrl, memberCount, name, namePinyin);
    }

    public boolean isDiscussionClosed(int groupId) {
        return getDiscussionDAO().isDiscussionEnded(groupId);
    }

    public boolean isGroupEnded(int groupId) {
        return isDiscussionClosed(groupId);
    }

    public List<Integer> queryNoDisturbIds() {
        return getDiscussionDAO().queryNotDisturbIds();
    }

    public List<Integer> queryBigGroupIds() {
        return getDiscussionDAO().queryBigGroupIds();
    }

    /** The member ids of the group; the int[] is the body. */
    public ReturnMessage getMemberIds(int groupId) {
        return getDiscussionDAO().queryMemberIds(groupId);
    }

    /** The members of the groups as contacts; the list is the body. */
    public ReturnMessage queryDiscussionMembers(List<Integer> groupIds) {
        return getDiscussionDAO().queryContactersByIds(groupIds);
    }

    // ---- conferences

    public ReturnMessage addShareUser(int userId) {
        return getConfDao().saveShareUser(userId);
    }

    public ReturnMessage removeShareUser(int userId) {
        return getConfDao().deleteShareUser(userId);
    }

    /** The conference (of the recurrence starting at startTime, 0: any) as stored. */
    public ReturnMessage queryConference(long eventId, long startTime) {
        return getConfDao().queryConfByEvent(eventId, startTime);
    }

    public ReturnMessage getCachedConference(long eventId, long startTime) {
        return queryConference(eventId, startTime);
    }

    /** The user's answer to the conference invitation (null: received, not answered yet). */
    public ReturnMessage setConfReceiveState(long eventId, int userId, Integer state) {
        return getConfDao().updateConfInviteState(eventId, userId, state == null ? 0 : state);
    }

    /** The user's own answer to the conference (1 accepted, 2 rejected). */
    public ReturnMessage updateConferenceState(long eventId, int userId, int state) {
        return setConfReceiveState(eventId, userId, state);
    }

    // ---- contacts

    /** The contacts marked favourite ("my contacts"); their ids are the body. */
    public ReturnMessage getFavoriteContacterIds() {
        return getMyContacterIds();
    }

    public ReturnMessage getChildDepartments(long deptId) {
        return querySonDepartments(deptId);
    }

    public ReturnMessage getTopDepartments(long deptId) {
        return querySonDepartments(deptId);
    }

    public ReturnMessage getRootDepartment(long deptId) {
        return queryDepartment(deptId);
    }

    /** Keeps the contact's extended detail fields (the server's JSON text) for the signed-in user. */
    public void updateDetailField(int userId, String data) {
        ConfigManager.getInstance().setString("contacter_detail_" + getUserId() + "_" + userId, data);
    }

    /** The phone number the user confirms, and the calendar SDK's session number. */
    public static UserSessionManager getLoginManager() {
        return getUserSessionManager();
    }

    public static UserSessionManager getSession() {
        return getUserSessionManager();
    }

    /** Sends the user's feedback (with the log files when withLog) to the server. */
    public ReturnMessage commitFeedback(String userName, String email, String content, boolean withLog) {
        return UcApi.getInstance().uploadLog(userName, email, content, withLog);
    }

    /** Sets the state of the stored message with that id (read: 4). */
    public ReturnMessage updateMsgStatus(long msgSeq, int[] msgTypes, int state) {
        return getMessageDAO().updateState(msgSeq, state);
    }

    /** The contact is loaded again and its session takes the new name and avatar. */
    public void refresh(int userId) {
        ContacterManager.getInstance().requestContacter(userId);
        for (SessionInfo session : SessionMgr.getInstance().getSessions()) {
            if (session.getChatSessionIdLow() == userId) {
                session.refreshTitle();
            }
        }
    }

    /** The conference of a meeting chat session (its target id is the event id narrowed to int). */
    public ReturnMessage getConference(int sessionTargetId) {
        return getConfDao().queryBySessionTarget(sessionTargetId);
    }

    public ReturnMessage getConfByUserId(int sessionTargetId) {
        return getConference(sessionTargetId);
    }

    /** The conference with that conference number; the event id is the caller's to compare. */
    public ReturnMessage queryConference(int confId, long eventId) {
        return getConfDao().queryConference(confId, 0L);
    }

    public ReturnMessage queryConfSummary(long eventId, long confId) {
        return queryConference(eventId, 0L);
    }

    public static UserSessionManager getLoginService() {
        return getUserSessionManager();
    }

    public static UserSessionManager getContactManager() {
        return getUserSessionManager();
    }

    /** The network is back: the session is fetched again. */
    public void flush() {
        getUserSessionManager().processSessionTimeout();
    }

    /** The conference was cancelled in the calendar: it is marked cancelled here too. */
    public ReturnMessage onConferenceCancelled(long eventId) {
        return getConfDao().cancelConference(eventId);
    }

    // ---- calendar sync, conferences, cards (further names)

    public void getAccountBindInfo() {
        getSettingsManager().syncAccountBindInfo();
    }

    public ReturnMessage requestSetExchangeSyncInfo(long eventId, String externalId, long lastSyncDate) {
        return getSettingsManager().setExchangeSyncInfo(eventId, externalId, lastSyncDate);
    }

    /** The conference's calendar entry id is asked of the server and kept. */
    public ReturnMessage onMissingExternalId(Conference conference) {
        return getSettingsManager().syncExchangeInfo(conference);
    }

    /** The user's answer to the conference invitation (2: rejected). */
    public int getConfRole(Long eventId, int userId) {
        return getConfDao().queryInviteState(eventId, userId);
    }

    /** When conferences were last synced with the server; the Long is the body. */
    public ReturnMessage getLastSyncTime() {
        ReturnMessage rm = ReturnMessage.success();
        rm.body = ConfigManager.getUserInstance().getLongValue("last_confsync_time");
        return rm;
    }

    public void setLastSyncTime(long time) {
        ConfigManager.getUserInstance().setLong("last_confsync_time", time);
    }

    /** The conference with that conference number as stored here. */
    public ReturnMessage getLocalConference(long conferenceId, long userId) {
        return getConfDao().queryConference((int) conferenceId, 0L);
    }

    /** The signed-in user's number for dialling into conferences (null when none). */
    public String getAccessNumber(boolean withCountryCode) {
        UserInfo user = SessionManager3.getInstance().getCurrentUser();
        return user == null ? null : user.accessNumber;
    }

    /** The member's contact card changed: it is loaded again. */
    public ReturnMessage updateCard(Integer userId, Integer groupId) {
        return ContacterManager.getInstance().requestContacter(userId);
    }

    /** Keeps the group's archived flag (saveDiscussions writes it to the watermark column). */
    public void updateArchived(int groupId, int archived) {
        getDiscussionDAO().updateWatermark(groupId, archived);
    }

    /** The organization tree. */
    public static SessionManager2 getOrgManager() {
        return getInstance();
    }

    public ReturnMessage getSubDepartments(long deptId) {
        return querySonDepartments(deptId);
    }

    /** The chat screen's messages are kept with their session. */
    public static SessionMgr getCache() {
        return SessionMgr.getInstance();
    }

    /** The new parts of a stored conference are added to it. */
    public ReturnMessage addConferenceParts(long eventId, List<ConferencePart> parts) {
        return getConfDao().saveConfPartList(eventId, parts);
    }

    /** The apps of the app centre, from the server; the list is the body. */
    public ReturnMessage requestAppList() {
        return UcApi.getInstance().fetchAppList();
    }
}
