/*
 * Stores per-user settings and runs syncs that copy server data into local storage. The setters
 * build a SettingInfo with SettingInfo.ofCurrentUser and save it to the device data repository.
 * The getters read that repository keyed by SessionManager3's user id. The sync methods call UcApi
 * or ConferenceApiClient, copy a successful result into repositories, caches or the session, and
 * return the server's ReturnMessage. The last section only forwards alternate names to the methods
 * above.
 */
package com.sellelor.uc.biz.settings;

import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;

import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.AppInfo;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.data.CountryCodeRepository;
import com.sellelor.uc.base.data.SettingInfo;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.List;
import java.util.Map;

public class SettingsHelper {
  private static final String tag = "p";

  public SettingsHelper() {}

  /**
   * 设置访问类型，成功后保存到本地配置
   * 
   * @param type int
   * @return ReturnMessage
   */
  public ReturnMessage setAccessType(int type) {
    // The server is updated first, and access_type is saved locally only when that call succeeds.
    // The server's result is returned either way.
    ReturnMessage rm = UcApi.getInstance().updateAccessType(type);
    if (rm.isSuccess()) {
      setIntSetting("access_type", type);
    }
    return rm;
  }

  /**
   * 设置聊天显示字体大小
   *
   * @param fontIndex int
   * @return ReturnMessage
   */
  public ReturnMessage setChatFontSize(int fontIndex) {
    return setIntSetting("chat_fontsize", fontIndex);
  }
  
  /**
   * 设置接受新消息是否震动
   * 
   * @param vibarate boolean
   */
  public void setVibrateSwitch(boolean vibarate) {
    // The ReturnMessage from setBooleanSetting is dropped; that method always returns success.
    setBooleanSetting("msgnotice_vibrate_switch", vibarate);
  }
  
  /**
   * 设置新消息声音是否开启
   * 
   * @param enable boolean
   * @return ReturnMessage
   */
  public ReturnMessage setMsgSoundSwitch(boolean enable) {
    setBooleanSetting("msgnotice_sound_switch", enable);
    return ReturnMessage.success();
  }

  /**
   * 从服务器获取用户配置并保存到本地
   * 
   * @return ReturnMessage
   */
  public ReturnMessage syncUserConfig() {
    ReturnMessage rm = UcApi.getInstance().fetchSettingsMap();
    if (rm.isSuccess()) {
      // The body is cast to ContentValues. Every entry is stored as a string first, and then two
      // keys get extra handling.
      ContentValues configMap = (ContentValues) rm.body;
      saveSettings(configMap);
      if (configMap.containsKey("alert_interval_time")) {
        int alertInterval = configMap.getAsInteger("alert_interval_time");
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        if (userInfo != null && userInfo.config != null) {
          // alert_interval_time is also copied into the in-memory user config, but only when a
          // user and its config are loaded.
          userInfo.config.calendarAlarmSecond = alertInterval;
        }
      }
      if (configMap.containsKey("dnpush_pconline")) {
        int dnPushPCOnline = configMap.getAsInteger("dnpush_pconline");
        // dnpush_pconline also goes into the session attributes, and a local broadcast tells
        // listeners that it changed.
        SessionManager3.getInstance().setAttribute("dnpush_pconline", dnPushPCOnline);

        BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.dn_push_pc_online_notify"));
      }
    }
    return rm;
  }

  /**
   * 设置耳机模式开关
   * 
   * @param on boolean
   * @return ReturnMessage
   */
  public ReturnMessage setEarphoneSwitch(boolean on) {
    setBooleanSetting("chat_earphone_switch", on);
    // The static flag is updated together with the stored value, so readers of
    // Constants2.earphoneSwitch see the change without a repository lookup.
    Constants2.earphoneSwitch = on;
    return ReturnMessage.success();
  }

  /**
   * 设置新消息提示音
   * 
   * @param sound int
   */
  public ReturnMessage setMsgSoundVolume(int sound) {
    return setIntSetting("msgnotice_sound", sound);
  }
  
  /**
   * 保存注册账号的国家码
   * 
   * @param countryCode
   */
  public ReturnMessage setLocalCountryCode(String countryCode) {
    setStringSetting("local_countrycode", countryCode);
    return ReturnMessage.success();
  }
  
  /**
   * 保存注册账号的手机号
   * 
   * @param number
   */
  public ReturnMessage setLocalNumber(String number) {
    setStringSetting("local_number", number);
    return ReturnMessage.success();
  }
  
  /**
   * 本地注册的手机号码
   * 
   * @return
   *        String 如果没有注册，返回null
   *        否则返回手机号码，withCC为true时带国家码前缀
   */
  public String getLocalNumber(boolean withCC) {
    // getStringSetting turns a missing value into an empty string, so a missing country code just
    // adds no prefix.
    String countryCode = getStringSetting("local_countrycode");
    String number = getStringSetting("local_number");
    if (TextUtils.isEmpty(number)) {
      return null;
    }
    // For example, country code 44 and number 7000 give 447000 when withCC is true, and 7000
    // otherwise.
    String localNumber = (withCC ? (countryCode + number) : number);
    LogUtil.info(tag, "getLocalNumber: " + localNumber);
    return localNumber;
  }

  public void syncAccountBindInfo() {
    UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
    if (userInfo != null) {
      // Without a signed-in user, nothing is fetched or stored; the else branch only logs.
      ReturnMessage rm = ConferenceApiClient.getInstance().getExchangeBindingInfo(userInfo.userID, userInfo.loginSessionId);
      CalendarEventInfo bindInfo;
      if (rm.isSuccess() && rm.body != null) {
        bindInfo = (CalendarEventInfo) rm.body;
        SessionManager3.getInstance().setBindInfo(bindInfo);
      } else {
        // On failure or an empty body, a new CalendarEventInfo(false) is stored, so the session
        // always holds a bind-info object afterwards. initCalendarId runs in both cases.
        bindInfo = new CalendarEventInfo(false);
        SessionManager3.getInstance().setBindInfo(bindInfo);
      }
      CalendarSync.initCalendarId();
    } else {
      LogUtil.error(tag, "getAccountBindInfo failed with invalid user info");
    }
  }

  public ReturnMessage syncAppInfos() {
    ReturnMessage rm = UcApi.getInstance().fetchAppList();
    if (rm.isSuccess() && rm.body != null) {
      List<AppInfo> appInfos = (List<AppInfo>) rm.body;

      // The whole list is saved to the repository, and then each non-null entry is also put into
      // AppInfoCache keyed by appId.
      DataRepositoryProvider.instance.getAppInfoRepository().saveAll(appInfos);

      AppInfoCache appInfoCache = AppInfoCache.getInstance();
      for (AppInfo appInfo : appInfos) {
        if (appInfo != null) {
          appInfoCache.putInfo(appInfo.appId, appInfo);
        }
      }
    }
    return rm;
  }

  public List<CountryCode> getCountryCodes() {
    // Language type 2 gets the full country list; any other type gets only the popular list.
    boolean isCN = (DeviceInfoUtil.getLanguageType() == 2);
    CountryCodeRepository countryCodeRepo = DataRepositoryProvider.instance.getCountryCodeRepository();
    List<CountryCode> countryCodes = null;
    if (isCN) {
      countryCodes = countryCodeRepo.getAllCountryCodes();
    } else {
      countryCodes = countryCodeRepo.getPopularCountryCodes();
    }
    return countryCodes;
  }

  public ReturnMessage syncSessionMessages() {
    ReturnMessage rm = SessionManager2
        .getMessageManager()
        .getLatestMessage(0L);
    // The latest message's timestamp plus one becomes last_sessionsync_time, but only when that
    // timestamp is not older than the saved value, so the mark never moves back. For example, a
    // saved 1000 and a latest 1200 store 1201, while a latest 900 leaves 1000.
    if (rm.isSuccess()) {
      Message lateMsg = (Message) rm.body;
      long lastSessionSyncTime = ConfigManager.getUserInstance().getLongValue("last_sessionsync_time");
      if (lateMsg.timestamp >= lastSessionSyncTime) {
        ConfigManager.getUserInstance().setLong("last_sessionsync_time", lateMsg.timestamp + 1);
        LogUtil.info(tag, "clearAllChatMsg->update last_session_sync_time: %d", lateMsg.timestamp);
      }
    }

    // Messages and then conversations are cleared, each retried once on failure. The returned
    // ReturnMessage is the first message clear's result, not the retry's or the conversations'.
    rm = SessionManager2.getMessageManager().clearAll();
    if (!rm.isSuccess()) {
      SessionManager2.getMessageManager().clearAll();
    }

    if (!SessionManager2.getConversationManager().clearAll().isSuccess()) {
      SessionManager2.getConversationManager().clearAll();
    }

    // The refresh broadcast is sent whatever the clear results were.
    BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.refreshMsgList"));

    return rm;
  }

  /***
   * 设置类别为bool值的设置项
   * 
   * @param moduleName currentItemName
   * @param isOpen ON/OFF
   * @return ReturnMessage
   */
  public ReturnMessage setBooleanSetting(String moduleName, boolean isOpen) {
    SettingInfo uc = SettingInfo.ofCurrentUser(moduleName, isOpen);
    DataRepositoryProvider.instance.getDeviceDataRepository().save(uc);
    return ReturnMessage.success();
  }
  
  public boolean isSettingEnabled(String itemType) {
    String itemValue = DataRepositoryProvider.instance.getDeviceDataRepository().getValue(itemType, SessionManager3.getInstance().getUserId());
    // Only the exact string 1 counts as enabled; a missing value or any other text gives false.
    return "1".equals(itemValue);
  }

  public CountryCode findCountryByIndex(List<CountryCode> ccList, int index) {
    // Linear search that skips null entries and returns the first entry whose index matches. No
    // match or an empty list returns null.
    for (CountryCode code : ccList) {
      if (code != null && code.index == index) {
        return code;
      }
    }
    return null;
  }

  public CountryCode findCountryByCode(List<CountryCode> ccList, String cc) {
    for (CountryCode code : ccList) {
      // Same scan by country code string: the first match wins, and null is returned when nothing
      // matches.
      if (code != null && code.countryCode.equals(cc)) {
        return code;
      }
    }
    return null;
  }

  public ReturnMessage requestBindAccount(final String userName_str, final String password_str, final String logAddress_str, boolean bool) {
    // Forwards all four arguments unchanged to UcApi.uploadLog and returns its result.
    return UcApi.getInstance().uploadLog(userName_str,password_str,logAddress_str,bool);
  }

  public ReturnMessage syncExchangeInfo(Conference entity) {
    long[] meetingIds = new long[1];
    // The single eventId is wrapped in a one-element array for the API, and only the first
    // returned entry is used.
    meetingIds[0] = entity.eventId;
    ReturnMessage rm = ConferenceApiClient.getInstance().getExchangeSyncInfo(meetingIds);
    if (rm != null && rm.isSuccess() && rm.body != null) {
      EventSyncInfo [] syncInfos = (EventSyncInfo [])rm.body;
      if (syncInfos.length > 0) {
        EventSyncInfo info = syncInfos[0];
        // The entity and the conference store are updated only when the entry carries an external
        // id; otherwise both stay unchanged.
        if (info.hasExternalId()) {
          entity.externalId = info.externalId;
          entity.lastSyncDate = info.syncTime;
          LogUtil.info(tag, "requestGetExchangeSyncInfo->, conference.externalId=%s ", entity.externalId);
          SessionManager2.getConferenceStore().updateExternalId(entity.eventId, entity.externalId, entity.lastSyncDate);
        } else {
          LogUtil.info(tag, "requestGetExchangeSyncInfo-> return null.not update db. ");
        }
      } else {
        LogUtil.info(tag, "requestGetExchangeSyncInfo-> success,but rm.body is null");
      }

    }
    return rm;
  }

  public ReturnMessage setExchangeSyncInfo(long eventId, String externalId, long lastSyncDate) {
    ReturnMessage rm = ConferenceApiClient.getInstance().setExchangeSyncInfo(eventId, externalId);
    LogUtil.info(tag, " requestSetExchangeSyncInfo->  save externalId to db.");
    // The local store is updated whatever the server returned, and the server's ReturnMessage is
    // handed back.
    SessionManager2.getConferenceStore().updateExternalId(eventId, externalId, lastSyncDate);
    return rm;
  }

  /***
   * 设置类别为String值的设置项
   * 
   * @param moduleName currentItemName
   * @param value
   * @return ReturnMessage
   */
  public ReturnMessage setStringSetting(String moduleName, String value) {
    SettingInfo uc = SettingInfo.ofCurrentUser(moduleName, value);
    DataRepositoryProvider.instance.getDeviceDataRepository().save(uc);
    return ReturnMessage.success();
  }

  /**
   * 设置类别为int值的设置项
   *
   * @param moduleName currentItemName
   * @param value
   */
  public ReturnMessage setIntSetting(String moduleName, int value) {
    SettingInfo uc = SettingInfo.ofCurrentUser(moduleName, value);
    DataRepositoryProvider.instance.getDeviceDataRepository().save(uc);
    return ReturnMessage.success();
  }

  public String getStringSetting(String currentItemKey) {
    String value = DataRepositoryProvider.instance.getDeviceDataRepository().getValue(currentItemKey, SessionManager3.getInstance().getUserId());
    if (value == null) {
      // A missing value becomes an empty string, so callers never get null.
      value = "";
    }
    return value;
  }

  public Integer getVoiceValue(String key, boolean hasEarphone) {
    // The default is 1, or 11 with an earphone. A stored value that parses as an integer replaces
    // it, so a stored 5 gives 5. A non-numeric stored value is logged and the default kept.
    Integer value = 1;
    if (hasEarphone) {
      value += 10;
    }

    String oldValue = DataRepositoryProvider.instance.getDeviceDataRepository().getValue(key,SessionManager3.getInstance().getUserId());
    try {
      if (oldValue != null) {
        value = Integer.valueOf(oldValue);
      }
    } catch (Exception e) {
      LogUtil.verbose(tag,"getVoiceValue ->",e);
    }
    return value;
  }

  public ReturnMessage saveSettings(ContentValues values) {
    for (Map.Entry<String, Object> entry : values.valueSet()) {
      // Each value is converted with toString and saved under its own key for the current user.
      // The method reports success regardless.
      SettingInfo uc = SettingInfo.ofCurrentUser(entry.getKey(), entry.getValue().toString());
      DataRepositoryProvider.instance.getDeviceDataRepository().save(uc);
    }
    return ReturnMessage.success();
  }

  // ---- the names the screens call the settings above by

  public String getValue(String key) {
    // Like getStringSetting, this never returns null.
    return getStringSetting(key);
  }

  public String getLocalTelephone(boolean withCC) {
    return getLocalNumber(withCC);
  }

  public CountryCode findCountryCode(List<CountryCode> ccList, String cc) {
    return findCountryByCode(ccList, cc);
  }

  public ReturnMessage saveConfig(String key, String value) {
    return setStringSetting(key, value);
  }

  public ReturnMessage applyValues(ContentValues values) {
    return saveSettings(values);
  }

  /** The session list is built again from the stored messages (after sign-in). */
  public void initCache() {
    ReturnMessage rm = SessionManager2.getMessageDAO().querySessionIds();
    if (rm.isSuccess()) {
      // Each stored session id is refreshed in SessionMgr; a failed query refreshes nothing.
      for (Long sessionId : (List<Long>) rm.body) {
        SessionMgr.getInstance().refreshSessionInfo(sessionId);
      }
    }
  }

  /** The session list of the previous sign-in is dropped. */
  public void flushCache() {
    SessionMgr.getInstance().resetState(false);
  }
}
