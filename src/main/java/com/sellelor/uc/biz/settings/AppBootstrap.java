/*
 * Static startup helpers for the app. They prepare the run environment and the conferencing SDK,
 * copy bundled SQLite databases into place, decide on and attempt auto-login, and drive the
 * upgrade prompts. Settings are kept through ConfigManager's app-wide instance and its per-user
 * instance. The server's offered version lives in the shared Constants2.versionInfo, which
 * broadcastUpgradeIntent writes and which needsUpgradeCheck, upgradeApp and both tryUpgrade
 * methods read; each of these passes it through needUpgrade. initDatabase uses isDbVersionReady to
 * decide whether to keep an existing file and checkAndUpdateDbVersion to stamp a fresh copy.
 * isFeatureVersionChanged and ackNewFeature share the per-user "pref_key_feature_version" value.
 */
package com.sellelor.uc.biz.settings;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.sellelor.common.base.lifecycle.AppStateCallback;
import com.sellelor.common.baselib_tmp.BaselibManager;
import com.sellelor.common.baselib_tmp.util.BaseContextHolder;
import com.sellelor.common.utils.file.FileManager;
import com.sellelor.onemeeting.SdkProxyManager;
import com.sellelor.onemeeting.proxy.ContactsProxy;
import com.sellelor.onemeeting.proxy.CustomerServiceProxy;
import com.sellelor.onemeeting.proxy.FeedbackProxy;
import com.sellelor.onemeeting.proxy.InteractionProxy;
import com.sellelor.onemeeting.proxy.MeetingMessenger;
import com.sellelor.onemeeting.proxy.SettingsProxy;
import com.sellelor.uc.MeetingSessionHelper;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.CrashReportKt;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.data.InitialSourceProvider;
import com.sellelor.uc.base.data.SettingInfo;
import com.sellelor.uc.base.db.DBHelper;
import com.sellelor.uc.base.db.SettingsDAO;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.file.FileTransportP2P;
import com.sellelor.uc.base.log.LogService;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DesCipherUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.TimerUtil2;
import com.sellelor.uc.biz.conf.JoinConfUtil;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.login.sso.SsoAccount;
import com.sellelor.uc.biz.login.sso.SsoAccountJson;
import com.sellelor.uc.config.AppConfig;
import com.cydelix.TangSdkApp;
import com.cydelix.sdk.ServiceHosts;
import com.cydelix.sdk.TangInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own: every member is static, so callers use it without an instance.
 */
public class AppBootstrap {
    static final String TAG = "z";

    /**
     * Auto-login is allowed only when the "auto_login_app" flag is set and the last manual login
     * is no older than 30 days. The age check is skipped entirely when the flag is off.
     */
    public static boolean canAutoLogin() {
        boolean autoLoginFlag = false, isLoginAccountNotExpired = false;
        ConfigManager cm = ConfigManager.getInstance();
        //get auto login flag
        autoLoginFlag = cm.getBooleanValue("auto_login_app");
        LogUtil.i(TAG, "canAutoLogin->autoLoginFlag = %b", autoLoginFlag);
        if (autoLoginFlag) {
            long lastLoginTime = cm.getLongValue("last_manual_login_time");
            long nowTimeBefore30Days = DateTimeUtil.getDateDaysAgo(30).getTime();
            LogUtil.i(TAG, "canAutoLogin->lastManualLoginTime = %d, nowTimeBefore30Days = %d", lastLoginTime,
                    nowTimeBefore30Days);
            //check lastLoginTime
            isLoginAccountNotExpired = nowTimeBefore30Days <= lastLoginTime;
        }
        return autoLoginFlag && isLoginAccountNotExpired;
    }

    /**
     * Overwrites the shared Constants2.versionInfo, with null when the server call fails. The
     * broadcast is skipped for a version the user has ignored.
     */
    public static void broadcastUpgradeIntent() {
        Constants2.versionInfo = getRemoteVersionInfo();
        // checkIgnored is true here, so a version the user marked as ignored produces no broadcast
        // even when it is newer.
        boolean canUpgrade = needUpgrade(Constants2.versionInfo, true);
        if (canUpgrade) {
            Intent broadcast = new Intent("com.sellelor.uc.action.upgrade");
            BroadcastHelper.sendLocalBroadcast(broadcast);
        }

    }

    /*
     * 清空临时目录
     */
    public static void initSettingsState() {
        FileUtil.clearDirectory(AppDirectories.getTempDir());
    }

    /**
     * Zeroes the five per-user sync timestamps. initDatabase calls this when it discards an
     * outdated uc.db, so the stored sync points do not refer to data that was just deleted.
     */
    public static void resetSyncTimes() {
        ConfigManager.getUserInstance().setLong(
                "last_confsync_time", 0L);
        ConfigManager.getUserInstance().setLong(
                "last_sessionsync_time", 0L);
        ConfigManager.getUserInstance().setLong(
                "last_confsession_synctime", 0L);
        ConfigManager.getUserInstance().setLong(
                "last_contactersync_time", 0L);
        ConfigManager.getUserInstance().setLong(
                "last_discussionsync_time", 0L);
    }

    /**
     * Sends this build's app_version string, the configuration's language code and the app_id
     * resource to the version check. It returns the reply body, or null after logging the error
     * code. The result comes back directly, so the caller waits for the server reply.
     */
    public static VersionInfo getRemoteVersionInfo() {
        String version = MyApplication.getAppContext().getString(R.string.app_version);
        ReturnMessage msg = UcApi.getInstance()
                .checkVersion(version, getSystemLanguageCode(MyApplication.getAppContext()),
                        MyApplication.getAppContext().getString(R.string.app_id));
        if (msg.isSuccess()) {
            // A successful reply's body must be a VersionInfo, or this cast throws
            // ClassCastException.
            return (VersionInfo) msg.body;
        } else {
            LogUtil.d(TAG, "needUpgrade->error result code = %d", msg.errorCode);
            return null;
        }
    }

    /**
     * Reports a change unless a non-empty stored feature version equals the current remote one. It
     * is paired with ackNewFeature, which writes the value this reads.
     */
    public static boolean isFeatureVersionChanged() {
        String localVersion = null;
        String remoteVersion = null;

        localVersion = ConfigManager.getUserInstance().getStringValue("pref_key_feature_version");
        UserInfo user = SessionManager3.getInstance().getUserInfo();
        if (user != null && user.versionConfig != null && user.versionConfig.getTbNewExtraUrl() != null) {
            remoteVersion = user.versionConfig.getTbNewExtraUrl();
        } else {
            // The literal "NULL" stands in for a missing remote value, and ackNewFeature stores
            // the same marker. After an acknowledgement with no remote value, both sides read
            // "NULL", so this returns false.
            remoteVersion = "NULL";
        }
        LogUtil.i(TAG, "checkFeatureVersion -> local version = %s, remote version = %s",
                localVersion, remoteVersion);

        // A missing or empty stored value counts as never acknowledged, so a user who has not yet
        // called ackNewFeature always gets true.
        if (!TextUtils.isEmpty(localVersion) && localVersion.equals(remoteVersion)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * When this build targets the default host "cas.example" but a different env is stored, the
     * stored env is reset and the history accounts are cleared. Otherwise a non-empty stored env
     * replaces Constants2.configServerHost for the rest of the run.
     */
    public static void initAppRunningEnv() {
        Application appContext = MyApplication.getAppContext();

        // Before the env is chosen, client type 2 and the current network type are written into
        // the session's global values.
        ContentValues clientConfig = SessionManager3.getInstance().getGlobalValues();
        clientConfig.put("global_client_type", 2);
        clientConfig.put("global_net_type", DeviceInfoUtil.getNetworkType2(appContext));

        ConfigManager appCm = ConfigManager.getInstance();
        //init with config preference server
        String curEnvServer = appCm.getStringValue("uc_current_env_key");
        LogUtil.i(TAG, "initAppRunningEnv->env url in preference: %s", curEnvServer);
        // Example: the build targets "cas.example" and the stored env is "test.host". The stored
        // env is reset to "cas.example", history accounts are cleared, and configServerHost stays
        // as built. If the build targets another host and "x.host" is stored, configServerHost
        // becomes "x.host". An empty stored env changes nothing. The comparisons ignore case.
        if (Constants2.configServerHost.equalsIgnoreCase("cas.example")
                && !TextUtils.isEmpty(curEnvServer)
                && !Constants2.configServerHost.equalsIgnoreCase(curEnvServer)) {
            //reset preference env to the default server
            appCm.setString("uc_current_env_key", "cas.example");
            DataRepositoryProvider.instance.getHistoryAccountRepository().reset();
        } else if (!TextUtils.isEmpty(curEnvServer)) {
            Constants2.configServerHost = curEnvServer;
            LogUtil.i(TAG, "initAppRunningEnv->set current env server to %s", curEnvServer);
        }
    }

    /**
     * Prepares the conferencing SDK in several steps. It sets up the base libraries with the
     * application context and points SDK logs at the cloud logs directory. It starts the SDK with
     * the file service switched off and registers activity lifecycle callbacks. It then sets the
     * service hosts, language, messenger, proxies and the feedback and customer-service modules.
     */
    public static void initSdkEnv() {
        Application appContext = MyApplication.getAppContext();

        BaseContextHolder.INSTANCE.initContext(appContext);
        FileManager.INSTANCE.init(appContext);
        BaselibManager.INSTANCE.init(appContext);
        String logPath = AppDirectories.getCloudLogsDir();
        // Only one trailing slash is stripped: "/a/logs/" becomes "/a/logs".
        if (logPath.endsWith("/")) {
            logPath = logPath.substring(0, logPath.length() - 1);
        }
        LogUtil.i(TAG, "initCloudConfEnv logPath: " + logPath);

        TangSdkApp.INSTANCE.setLogPath(logPath);
        TangSdkApp.INSTANCE.setFsEnable(false);
        TangSdkApp.INSTANCE.initSdk(appContext, null, false);
        appContext.registerActivityLifecycleCallbacks(new AppStateCallback());
        // Custom builds take every SDK host URL from AppConfig. If AppConfig has no host section,
        // no uniform domain is set at all. Other builds let JoinConfUtil set the environment.
        if (MyApplication.isCustom()) {
            AppConfig.Config.Host sdkHost = AppConfig.INSTANCE.get().getHost();
            if (sdkHost != null) {
                ServiceHosts configHost = new ServiceHosts();
                configHost.uniformHostUrl = sdkHost.getUniformHostUrl();
                configHost.meetNowServerUrl = sdkHost.getMeetnowHostUrl();
                configHost.meetServiceUrl = sdkHost.getMeetServiceHostUrl();
                configHost.qsServerUrl = sdkHost.getQsHostUrl();
                configHost.statisticsServerUrl = sdkHost.getStatisticHostUrl();
                configHost.usServerUrl = sdkHost.getUsHostUrl();
                TangInterface.INSTANCE.setUniformDomain(configHost);
            }
        } else {
            JoinConfUtil.initTangEnvironment();
        }

        Locale locale = null;
        // From API 26 the display-category locale is used. Older releases have only the single
        // default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            locale = Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            locale = Locale.getDefault();
        }
        if (locale != null) {
            String languageCode = locale.getLanguage();
            LogUtil.i(TAG, "system language code: " + languageCode);
            // Only English and Chinese are mapped. For any other language code, initLanguage is
            // not called.
            if ("en".equals(languageCode)) {
                TangInterface.INSTANCE.initLanguage(appContext, TangInterface.Language.ENGLISH);
            } else if ("zh".equals(languageCode)) {
                TangInterface.INSTANCE.initLanguage(appContext, TangInterface.Language.CHINESE);
            }
        }

        TangSdkApp.INSTANCE.setCustomMessenger(new MeetingMessenger(appContext));
        // The application context is handed to SdkProxyManager before the proxies are installed.
        // The meeting proxy is reset after them.
        SdkProxyManager.INSTANCE.setAppContext(appContext);
        SdkProxyManager.INSTANCE.setSettingsProxy(new SettingsProxy());
        SdkProxyManager.INSTANCE.setInteractionProxy(new InteractionProxy());
        SdkProxyManager.INSTANCE.setContactsProxy(new ContactsProxy());
        MeetingSessionHelper.instance.resetMeetingProxy();

        TangInterface.INSTANCE.setFeedbackEnabled(AppConfig.INSTANCE.get().getFeedbackEnabled());
        // The feedback module is always initialized. Whether feedback is enabled is passed
        // separately from AppConfig just before.
        TangSdkApp.INSTANCE.getModules().initFeedback(new FeedbackProxy());
        // The customer-service module is created only when AppConfig enables it, so
        // enableCustomerService is reached only with true.
        if (AppConfig.INSTANCE.get().getCsEnabled()) {
            TangSdkApp.INSTANCE.getModules().initCustomerService(new CustomerServiceProxy());
            TangInterface.INSTANCE.config().enableCustomerService(AppConfig.INSTANCE.get().getCsEnabled());
        }

        LogUtil.i(TAG, "gnetmeeting version: " + TangInterface.INSTANCE.getSdkVersion()
                + ", platform version: " + TangInterface.INSTANCE.getTangSdkVersion());
    }

    /**
     * Delegates entirely to AppDirectories.initDirectory.
     */
    public static void clearCacheData() {
        AppDirectories.initDirectory();
    }

    /**
     * On the first run, the "app_init_or_not" flag is still false: preferences are reset and the
     * flag is set. On later runs, the stored "client_version" is compared with this build's
     * version code, and the stored env key is dropped when they differ.
     */
    public static void initEnv() {
        LogUtil.d(TAG, "init env...");
        ConfigManager cm = ConfigManager.getInstance();
        if (!cm.getBooleanValue("app_init_or_not")) {
            // clear uc default preferences
            cm.resetPreferences();
            cm.setBoolean("app_init_or_not", true);
            LogUtil.i(TAG, "init env success!");
        } else {
            int lastClientVersion = cm.getIntValue("client_version");
            int currentClientVersion = DeviceInfoUtil.getClientVersionCode();
            if (currentClientVersion != lastClientVersion) {
                // With the key removed, initAppRunningEnv finds an empty stored env and keeps the
                // host the build was compiled with. Example: a stored 120 against a current 121
                // triggers this. The stored version is only read here, not written.
                cm.removeValue("uc_current_env_key");
                LogUtil.i(TAG, "initEnv->client has upgraded from %d to %d, so clear default env", lastClientVersion, currentClientVersion);
            }
            LogUtil.d(TAG, "env has already inited!");
        }
    }

    /**
     * Initializes the file-service transport with the session's site id and the log directory. It
     * returns the native result narrowed to int. Any exception, including one from reading the
     * session, gives -1.
     */
    public static int initFileTransportFs() {
        int result = -1;
        long fsResult = -1L;
        try {
            String logDir = AppDirectories.getLogDir();
            fsResult = FileTransportFS.fsInit(SessionManager3.getInstance().getSiteId(), 1, 1, logDir);
            LogUtil.i(TAG, "initFSFT->init result = %d, logDir = %s", fsResult, logDir);
            // The long-to-int cast keeps the low 32 bits, so a value outside int range wraps.
            result = (int) fsResult;
        } catch (Exception e) {
            LogUtil.e(TAG, "initFSFT->exception, return -1", e);
            result = -1;
        }
        return result;
    }

    /**
     * Initializes peer-to-peer transfer with the user id, download directory and log directory.
     * Unlike initFileTransportFs, it catches nothing, so exceptions reach the caller.
     */
    public static int initP2pFileTransport() {
        LogUtil.d(TAG, "initP2PFT");
        long p2pResult = FileTransportP2P.p2pInit(SessionManager3.getInstance().getUserId(),
                AppDirectories.getDownloadDir(), 1, AppDirectories.getLogDir());
        LogUtil.i(TAG, "initP2PFT->init result = %d", p2pResult);
        return (int) p2pResult;
    }

    /**
     * A user counts as logged in only when the session holds user info that is not marked invalid.
     */
    public static boolean hasLoggedInUser() {
        boolean hasLoggedInUser = false;
        UserInfo user = SessionManager3.getInstance().getUserInfo();
        hasLoggedInUser = user != null && !user.isInvalid();
        return hasLoggedInUser;
    }

    // 判断是否是第一次进入程序
    public static boolean isFirstStartApp() {
        return ConfigManager.getInstance().getBooleanValue("first_start_app");
    }

    /**
     * Pending means the stored "first_reinstall_app" string is empty. Without an application
     * context, the answer is false whatever is stored.
     */
    public static boolean isFirstReinstallPending() {
        String value = ConfigManager.getInstance().getStringValue("first_reinstall_app");

        if (MyApplication.getAppContext() == null) {
            return false;
        }

        return TextUtils.isEmpty(value);
    }

    /**
     * Passes checkIgnored as false, so a newer version the user ignored still counts. A changed
     * feature version also counts.
     */
    public static boolean needsUpgradeCheck() {
        return needUpgrade(Constants2.versionInfo, false)
                || isFeatureVersionChanged();
    }

    /**
     * An existing logged-in user short-circuits to true with no login call. Otherwise, if
     * canAutoLogin allows it, a stored-credential login is made and its error code decides the
     * result. Any other code, or auto-login not being allowed, gives false.
     */
    public static boolean tryAutoLogin() {
        if (hasLoggedInUser()) {
            return true;
        } else if (canAutoLogin()) {
            ReturnMessage autoLoginResult = attemptAutoLogin(false);
            if (autoLoginResult.errorCode == 0) {
                return true;
            } else if (autoLoginResult.errorCode == 170
                    || autoLoginResult.errorCode == 171
                    || autoLoginResult.errorCode == 172
                    || autoLoginResult.errorCode == 178) {
                UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
                if (userInfo != null) {
                    ContacterManager.getInstance().reloadCache();
                    return true;
                } else {
                    LogUtil.w(TAG, "processAutoLogin —> get user is null");
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds a JSON object with the login URL, session id, site id and user id and passes it to
     * fsLoginComplete with a null second argument. A JSONException stops before the call, so
     * nothing is sent and the error is only logged.
     */
    public static void completeFsLogin() {
        LogUtil.d(TAG, "processFsSecurity");
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("loginServerDomain", Constants2.getUccUrl("/user/login", false));
            jObject.put("sessionid", SessionManager3.getInstance().getSessionId());
            jObject.put("siteid", SessionManager3.getInstance().getSiteId());
            jObject.put("userid", SessionManager3.getInstance().getUserId());

            String param = jObject.toString();
            FileTransportFS
                    .fsLoginComplete(param, null);
            LogUtil.i(TAG, "fsLoginComplete request param = %s", param);

        } catch (JSONException e) {
            LogUtil.e(TAG, "processFsSecurity->exception: ", e);
        }
    }

    /**
     * 延时5秒执行
     */
    public static void postDelayedTask() {
        TimerUtil2.postTask(new StartInitRunnable(), 5000);
    }

    /**
     * Starts LogService, as a foreground service from API 26 and as a plain service before that.
     * Any exception from starting it is caught and logged at verbose level, so startup goes on
     * either way.
     */
    public static void startLogService() {
        Log.d(TAG, "startLogService-> begin start log service");
        Context context = MyApplication.getAppContext();
        Intent logSrvIntent = new Intent(context, LogService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(logSrvIntent);
            } else {
                context.startService(logSrvIntent);
            }
        } catch (Exception ex) {
            LogUtil.v(TAG, "startService -> failed, exception :", ex);
        }
    }

    /**
     * Rebuilds the last login from stored values: the account, the decrypted password, and the
     * company and SSO flags. It passes them to SessionManager2.autoLogin and returns that result
     * unchanged. siteUrl stays "" unless a company login finds a history record for the account.
     */
    public static ReturnMessage attemptAutoLogin(boolean more) {
        ConfigManager cm = ConfigManager.getInstance();
        String lastLoginUser = cm.getStringValue("last_login_user_account");
        String lastLoginPwd = DesCipherUtil.decrypt(MyApplication.getAppContext(), cm.getStringValue("last_login_user_pwd"));
        boolean isCompanyLogined = ConfigManager.getInstance().getBooleanValue("login_by_company");
        boolean lastLoginBySso = ConfigManager.getInstance().getBooleanValue("login_by_sso");
        String siteUrl = "";
        if (isCompanyLogined) {
            if (!TextUtils.isEmpty(lastLoginUser)) {
                ReturnMessage msg = DataRepositoryProvider.instance.getHistoryAccountRepository()
                        .queryHistoryAccount(lastLoginUser);
                // A failed lookup, or a body that is not a HistoryAccount, only logs. The full
                // account and an empty siteUrl then go to autoLogin.
                if (!msg.isSuccess() || !(msg.body instanceof HistoryAccount)) {
                    LogUtil.w(TAG, "attemptAutoLogin -> failed to queryHistoryAccount %s", lastLoginUser);
                } else {
                    HistoryAccount account = (HistoryAccount) msg.body;
                    // siteUrl is taken from the record even when it is empty or null, and it is
                    // passed on as is.
                    siteUrl = account.siteUrl;
                    if (!TextUtils.isEmpty(siteUrl)) {
                        // split uses "@" as a pattern and keeps only the first piece. "user@site"
                        // becomes "user", and "a@b@c" becomes "a". An account without "@" is kept
                        // whole, but the record's siteUrl is still passed.
                        String[] userSeps = lastLoginUser.split("@");
                        if (userSeps.length >= 2) {
                            lastLoginUser = userSeps[0];
                            LogUtil.i(TAG, "attemptAutoLogin -> last isCompanyLogined, siteUrl = %s", siteUrl);
                        } else {
                            LogUtil.w(TAG, "attemptAutoLogin -> last isCompanyLogined, but invalid lastLoginAccount " +
                                    "= %s, will go normal login", lastLoginUser);
                        }
                    }
                }

            }
        }
        LogUtil.i(TAG, "attemptAutoLogin->lastLoginAccount = %s", lastLoginUser);
        SsoAccount ssoAccount = null;
        // The SSO account is parsed from the stored JSON only when the last login used SSO.
        // Otherwise autoLogin gets null.
        if (lastLoginBySso) {
            String accountJson = ConfigManager.getInstance().getStringValue("login_sso_account_json");
            ssoAccount = SsoAccountJson.toSsoAccount(accountJson);
            LogUtil.i(TAG, "attemptAutoLogin->ssoAccount = %s", ssoAccount);
        }
        ReturnMessage autoLoginResult = SessionManager2.getInstance().autoLogin(lastLoginUser, lastLoginPwd, siteUrl,
                ssoAccount, 0, more);
        LogUtil.i(TAG, "attemptAutoLogin->autoLogin result = %d", autoLoginResult.errorCode);
        return autoLoginResult;
    }

    /**
     * Uses checkIgnored false, so a version the user ignored still opens the choose dialog here.
     * When no upgrade is found, including a null versionInfo, the download page on the settings
     * host is opened instead.
     */
    public static void upgradeApp(Context context) {
        boolean canUpgrade = needUpgrade(Constants2.versionInfo, false);
        if (canUpgrade) {
            LogUtil.i(TAG, "upgradeApp -> showChooseUpgradeDialog");
            showChooseUpgradeDialog(context, Constants2.versionInfo);
        } else {
            LogUtil.w(TAG, "upgradeApp -> no upgrade :" + Constants2.versionInfo);
            String downloadUrl = Constants2.getSettingsUrl("/tb/client/download-html/download.php", false);
            DeviceInfoUtil.openUri(Uri.parse(downloadUrl), context);
        }
    }

    /**
     * Shows a confirm dialog with only a positive button, whose listener starts the forced
     * download. The negative title and its listener are null.
     */
    public static void showOldVersionUpdateDialog(Context context) {
        String message = context.getString(R.string.client_old_version_need_update);
        DialogUtil2.showConfirmDialog(context.getString(R.string.launch_upgrade_dialog_title),
                message,
                context.getString(R.string.launch_upgrade_dialog_positive_title),
                null,
                context,
                new ForceUpgradeDownloadListener(context),
                null,
                false);
    }

    public static void initCommonComponents(Context context) {
        CrashReportKt.initCrash(context);
    }

    /**
     * Stores the same remote value, or the "NULL" marker, that isFeatureVersionChanged compares.
     * That method then returns false until the server value changes. A feature-version broadcast
     * follows.
     */
    public static void ackNewFeature() {
        String remoteVersion = null;
        UserInfo user = SessionManager3.getInstance().getUserInfo();
        if (user != null && user.versionConfig != null && user.versionConfig.getTbNewExtraUrl() != null) {
            remoteVersion = user.versionConfig.getTbNewExtraUrl();
        } else {
            remoteVersion = "NULL";
        }
        LogUtil.i(TAG, "ackNewFeature -> remoteVersion = %s", remoteVersion);
        ConfigManager.getUserInstance().setString("pref_key_feature_version", remoteVersion);
        BroadcastHelper.broadcastFeatureVersionUpgrade();
    }

    /**
     * Off Wi-Fi, a package over 1048576 bytes (1 MiB) needs the user to confirm first.
     * InstallUpgradeListener receives both answers and this call returns. Example: 5242880 bytes
     * on mobile data shows the dialog. A package of exactly 1048576 bytes does not, because the
     * test is strictly greater.
     */
    public static void startUpgrade(final Context ctx, final VersionInfo vInfo) {
        if (!NetworkUtil2.isWifiConnected(ctx)) {
            long size = vInfo.size;
            LogUtil.i(TAG, "startUpgrade->size of %s: %d", vInfo.versionName, size);
            // ask before downloading more than 1 MB without wifi
            if (size > 1048576L) {
                InstallUpgradeListener ul = new InstallUpgradeListener(ctx, vInfo);
                DialogUtil2.showDialog(ctx.getString(R.string.common_prompt_dialog_title),
                        ctx.getString(R.string.chat_largemedia_send_prompt_msg, TextHelper.formatSize(size)),
                        ctx, ul, ul, false);
                return;
            }
        }

        // From API 26 the app needs permission to install packages. Without it, the
        // unknown-sources settings screen opens and a message is shown, and no download starts in
        // this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPerm = ctx.getPackageManager().canRequestPackageInstalls();
            if (hasInstallPerm) {
                new UpgradeTask(ctx, vInfo)
                        .executeOnExecutor(ExecutorUtil.defaultExecutor);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                ctx.startActivity(intent);
                DialogUtil2.showMessage(ctx.getString(R.string.uc_install_package), true);
            }
        } else {
            new UpgradeTask(ctx, vInfo)
                    .executeOnExecutor(ExecutorUtil.defaultExecutor);
        }

    }

    /**
     * Builds the forced-upgrade message. When the description is non-empty, it is appended after a
     * blank line and a label, with surrounding whitespace trimmed. The dialog has only a positive
     * button, handled by ForceUpgradeListener.
     */
    public static void showUpgradeContentDialog(Context context, VersionInfo vInfo) {
        String message = context.getString(R.string.client_old_version_need_update);
        if (!TextUtils.isEmpty(vInfo.description)) {
            message += "\n\n";
            message += context.getString(R.string.launch_upgrade_content_label);
            message += "\n";
            message += vInfo.description.trim();
        }
        DialogUtil2.showConfirmDialog(context.getString(R.string.launch_upgrade_dialog_title),
                message,
                context.getString(R.string.launch_upgrade_dialog_positive_title),
                null,
                context,
                new ForceUpgradeListener(context, vInfo),
                null,
                false);
    }

    /**
     * Opens an existing database file and raises its user_version to dbVersion if it is lower; the
     * version is never lowered. It returns true when the file opened. The finally block closes the
     * handle on every path, including the return inside the try.
     */
    public static boolean checkAndUpdateDbVersion(String dbName, int dbVersion) {
        SQLiteDatabase checkDb = null;
        Context ctx = MyApplication.getAppContext();
        try {
            String searchDbPath = ctx.getDatabasePath(dbName).getAbsolutePath();
            LogUtil.d(TAG, "checkAndUpdateDBVersion->dbPath=" + searchDbPath);
            // Without a create flag, opening a missing or unreadable file throws SQLiteException.
            // That is logged and the method falls through to false.
            checkDb = SQLiteDatabase.openDatabase(searchDbPath, null, SQLiteDatabase.OPEN_READWRITE);
            if (checkDb != null) {
                int oldVersion = checkDb.getVersion();
                if (oldVersion < dbVersion)
                    checkDb.setVersion(dbVersion);
                LogUtil.i(TAG, "checkAndUpdateDBVersion->dbName = %s, isOpen = %b, oldVersion = %d, newVersion = %d",
                        dbName, checkDb.isOpen(), oldVersion, dbVersion);
                return true;
            } else {
                return false;
            }
        } catch (SQLiteException e) {
            LogUtil.i(TAG, "checkAndUpdateDBVersion->exception: %s", e.getMessage());
        } finally {
            if (checkDb != null) {
                checkDb.close();
            }
        }
        return false;
    }

    /**
     * Reports ready only when the stored version is at least dbVersion. Example: stored 3 with 4
     * required gives false, and initDatabase then replaces the file. A missing or unreadable file
     * also gives false.
     */
    public static boolean isDbVersionReady(String dbName, int dbVersion) {
        SQLiteDatabase checkDb = null;
        Context ctx = MyApplication.getAppContext();
        try {
            String searchDbPath = ctx.getDatabasePath(dbName).getAbsolutePath();
            LogUtil.d(TAG, "checkDBReady->dbPath=" + searchDbPath);
            checkDb = SQLiteDatabase.openDatabase(searchDbPath, null, SQLiteDatabase.OPEN_READWRITE);
            if (checkDb != null) {
                int oldVersion = checkDb.getVersion();
                LogUtil.i(TAG, "checkDBReady->dbName = %s, isOpen = %b, oldVersion = %d, newVersion = %d",
                        dbName, checkDb.isOpen(), oldVersion, dbVersion);
                boolean isReady = (oldVersion >= dbVersion);
                return isReady;
            } else {
                return false;
            }
        } catch (SQLiteException e) {
            LogUtil.i(TAG, "checkDBReady->exception: %s", e.getMessage());
        } finally {
            if (checkDb != null) {
                checkDb.close();
            }
        }
        return false;
    }

    /**
     * SQLite应该是一个字节流文件，因此不用指定编码格式的问题
     */
    public static void initDatabase(String dbName, int dbVersion, int sqlId) {
        Context ctx = MyApplication.getAppContext();
        String path = ctx.getDatabasePath(dbName).getAbsolutePath();

        if (path == null) {
            path = Constants2.dataDirPath + "/databases/" + dbName;
        }
        try {
            // Everything before the last separator is the parent directory, which is created if
            // missing. mkdir creates only that one level.
            File dir = new File(path.substring(0,
                    path.lastIndexOf(File.separatorChar)));
            if (!dir.exists()) {
                dir.mkdir();
            }

            File dbf = new File(path);
            boolean isDbExists = false;
            List<SettingInfo> legacySettings = null;
            if (dbf.exists()) {// 如果数据库文件存在
                if (isDbVersionReady(dbName, dbVersion)) {
                    isDbExists = true;
                } else {
                    // Settings are read before the file is deleted; afterwards they could no
                    // longer be read.
                    if (dbName.equals("device.db")) {
                        SettingsDAO settingsDAO = new SettingsDAO(MyApplication.getAppContext());
                        legacySettings = settingsDAO.getAllSettings();
                    } else if (dbName.endsWith("uc.db")) {
                        DBHelper.recycle();
                        resetSyncTimes();
                    }
                    // The delete result is only logged. Even if it fails, FileOutputStream below
                    // truncates and rewrites the file.
                    boolean ret = dbf.delete();
                    LogUtil.i(TAG, "initDB->delete old db result:%b", ret);
                }
            }

            if (!isDbExists) {
                InputStream is = ctx.getResources().openRawResource(sqlId);

                FileOutputStream fos = new FileOutputStream(dbf);
                // Copies in 1024-byte chunks until read returns -1.
                byte[] buffer = new byte[1024];
                int count = 0;
                BufferedInputStream bis = new BufferedInputStream(is);
                while ((count = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                bis.close();
                is.close();
                // The fresh copy's user_version is raised to dbVersion, so the next
                // isDbVersionReady check passes and the file is kept.
                isDbExists = checkAndUpdateDbVersion(dbName, dbVersion);
                if (isDbExists) {
                    LogUtil.i(TAG, "initDB->Copy Database success: %s", dbf.getAbsolutePath());
                } else {
                    LogUtil.w(TAG, "initDB->Copy Database failure: %s", dbf.getAbsolutePath());
                }

                // Migration runs whenever settings were read, whatever the stamping result.
                if (legacySettings != null && !legacySettings.isEmpty()) {
                    InitialSourceProvider.migrateSettingInfos(legacySettings);
                }

            } else {
                LogUtil.i(TAG, "initDB->数据库文件已存在");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "initDB->拷贝失败,failedReason="
                    + e.getMessage());
        }
    }

    /**
     * Reads the language from the resources' configuration locale, for example "en". Returns an
     * empty string when there is no locale. initSdkEnv reads Locale.getDefault instead.
     */
    public static String getSystemLanguageCode(Context context) {
        Resources res = context.getResources();
        final Locale locale = res.getConfiguration().locale;
        String languageCode = "";
        if (locale != null) {
            languageCode = locale.getLanguage();
        }
        return languageCode;
    }

    /**
     * Honors ignored versions. A dialog is shown only on the first check, or while the shared
     * VersionInfo still allows auto-prompting. A forced upgrade gets the single-button content
     * dialog, and any other upgrade gets the three-button choice.
     */
    public static void tryUpgrade(Context context, boolean isFirstCheck) {
        VersionInfo vInfo = Constants2.versionInfo;
        boolean canUpgrade = needUpgrade(vInfo, true);
        if (canUpgrade) {
            if (isFirstCheck || vInfo.canAutoPrompt) {
                if (vInfo.isForceUpgrade) {
                    showUpgradeContentDialog(context, vInfo);
                } else {
                    showChooseUpgradeDialog(context, vInfo);
                }
                // Clearing canAutoPrompt on the shared object keeps later automatic checks silent
                // until versionInfo is replaced. vInfo cannot be null here, because needUpgrade
                // returns false for null.
                vInfo.canAutoPrompt = false;
            } else {
                LogUtil.i(TAG, "tryUpgrade->can't show dialog, autoCheck = %b, canAutoPrompt = %b",
                        isFirstCheck, vInfo.canAutoPrompt);
            }
        }
    }

    /**
     * Behaves like tryUpgrade, except the caller decides whether an ignored version is skipped.
     */
    public static void tryUpgradeWithIgnoreCheck(Context context, boolean isFirstCheck, boolean ignoreCheck) {
        VersionInfo vInfo = Constants2.versionInfo;
        boolean canUpgrade = needUpgrade(vInfo, ignoreCheck);
        if (canUpgrade) {
            if (isFirstCheck || vInfo.canAutoPrompt) {
                if (vInfo.isForceUpgrade) {
                    showUpgradeContentDialog(context, vInfo);
                } else {
                    showChooseUpgradeDialog(context, vInfo);
                }
                vInfo.canAutoPrompt = false;
            } else {
                LogUtil.i(TAG, "tryUpgrade->can't show dialog, autoCheck = %b, canAutoPrompt = %b",
                        isFirstCheck, vInfo.canAutoPrompt);
            }
        }
    }

    /**
     * Null gives false. When checkIgnored is set and versionName equals the stored
     * "upgrade_version_ignore" value, the empty branch leaves the result false. Otherwise
     * compareVersion receives the server version first, and only a positive result counts as an
     * upgrade. Equal or older versions give false.
     */
    public static boolean needUpgrade(VersionInfo vInfo, boolean checkIgnored) {
        boolean needsUpgrade = false;
        if (vInfo != null) {
            // version is ignored by the user, return false
            if (checkIgnored && vInfo.versionName != null && vInfo.versionName.equals(ConfigManager
                    .getInstance().getStringValue("upgrade_version_ignore"))) {
            } else {
                String clientVersionName = DeviceInfoUtil.getClientVersionName();
                int versionCompareResult = DeviceInfoUtil.compareVersion(vInfo.versionName, clientVersionName);
                LogUtil.i(TAG,
                        "needUpgrade->localVer = %s, serverVer = %s, result = %d",
                        clientVersionName, vInfo.versionName, versionCompareResult);
                needsUpgrade = versionCompareResult > 0;
            }
        } else {
            LogUtil.i(TAG, "needUpgrade->vInfo = null");
            needsUpgrade = false;
        }
        return needsUpgrade;
    }

    /**
     * Shows a dialog with a single positive button. Its listener receives the urlHolder supplied
     * by the caller.
     */
    public static void showMeetingNowUpgradeDialog(Context context, StringHolder urlHolder) {
        String message = context.getString(R.string.client_need_upgrade_to_meetingnow);
        DialogUtil2.showConfirmDialog(context.getString(R.string.launch_upgrade_dialog_title), message,
                context.getString(R.string.launch_upgrade_dialog_positive_title), null, context,
                new ForceUpgradeMeetingListener(context, urlHolder), null, false);

    }

    // 检查手机号码是否已经绑定
    public static boolean isPhoneConfirmed(String userAccount) {
        LogUtil.i(TAG, "isPhoneConfirmed -> userAccount = " + userAccount);
        if (TextUtils.isEmpty(userAccount)) {
            return false;
        }
        String number = SessionManager2.getSettingsManager().getStringSetting("local_number");
        boolean phoneConfirmed = !TextUtils.isEmpty(number);
        LogUtil.i(TAG, "isPhoneConfirmed -> number = " + number + ", isConfirmed = " + phoneConfirmed);

        return phoneConfirmed;
    }

    /**
     * Offers three choices: upgrade, cancel or ignore. IgnoreUpgradeListener receives vInfo, the
     * value needUpgrade compares when checkIgnored is set. The description is appended in the same
     * way as in showUpgradeContentDialog.
     */
    public static void showChooseUpgradeDialog(Context context, VersionInfo vInfo) {
        String message = context.getString(R.string.launch_upgrade_dialog_message);
        if (!TextUtils.isEmpty(vInfo.description)) {
            message += "\n\n";
            message += context.getString(R.string.launch_upgrade_content_label);
            message += "\n";
            message += vInfo.description.trim();
        }
        LogUtil.i(TAG, "showChooseUpgradeDialog->vInfo = %s", vInfo);
        DialogUtil2.showThreeButtonDialog(context.getString(R.string.launch_upgrade_dialog_title),
                message,
                context.getString(R.string.launch_upgrade_dialog_positive_title),
                context.getString(R.string.launch_upgrade_dialog_negative_title),
                context.getString(R.string.launch_upgrade_dialog_ignore_title),
                context,
                new ChooseUpgradeListener(context, vInfo),
                new ChooseUpgradeCancelListener(),
                new IgnoreUpgradeListener(vInfo),
                false);
    }

    /** Whether the version the server offers is newer than this one (the "new version" mark). */
    public static boolean getBoolean(VersionInfo vInfo, boolean checkIgnored) {
        return needUpgrade(vInfo, checkIgnored);
    }

    /** Keeps whether the "new version" mark is shown. */
    public static void setNewVersionFlag(Context context, boolean hasNewVersion) {
        ConfigManager.getInstance().setBoolean("has_new_version", hasNewVersion);
    }
}
