package com.sellelor.uc.base.common;

import android.content.ContentValues;
import android.content.Context;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.db.ConferenceDAO;
import com.sellelor.uc.base.db.ContacterDAO;
import com.sellelor.uc.base.db.DiscussionDAO;
import com.sellelor.uc.base.db.MessageDAO;
import com.sellelor.uc.base.db.TimestampDAO;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.login.sso.SsoAccount;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.biz.settings.SettingsHelper;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.biz.settings.UserSessionManager;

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

    /** The stored title and avatar of the session: {title, avatar}; both null when the session is not kept. */
    public String[] getTitleAndAvatar(long sessionId) {
        SessionInfo session = SessionMgr.getInstance().getSessionInfoLocal(sessionId);
        return session == null ? new String[2] : new String[]{session.sessionTitle, session.avatarUri};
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
}
