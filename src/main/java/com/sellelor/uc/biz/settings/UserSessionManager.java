/*
 * Manages the signed-in user's session through a single shared instance: password or SSO login,
 * renewing an expired session, auth tokens, profile edits and logout. A password login first looks
 * up the account to get the cluster server URL (an SSO login takes it from the SSO account), then
 * sends the login request. On success, onLoginSuccess stores the login prefs, opens the per-user
 * database, saves the profile and the history account, and connects the IM, wiki and document
 * services. Constants2.sessionFlag is shared state: login sets it to 1 while it runs, completed
 * setup sets it to 2, and failures and logout set it to 0. login, logout, processSessionTimeout
 * and initAuthorizeToken are synchronized on the one instance, and in calendar SDK mode session
 * renewal goes to the host app's callback instead of the login screens.
 */
package com.sellelor.uc.biz.settings;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellelor.common.baselib_tmp.util.SensorsManager;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.login.BaseCompanyInputActivity;
import com.sellelor.uc.activity.login.LoginActivity;
import com.sellelor.uc.activity.login.PreLoginActivity;
import com.sellelor.uc.activity.login.SsoLoginActivity;
import com.sellelor.uc.activity.msgmgr.SessionListActivity;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.contact.request.ContacterRequester;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.CrashReportKt;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.data.DatabaseCleaner;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AppShortCutUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.ImServiceFacade;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TimerUtil2;
import com.sellelor.uc.base.util.MainHandler;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sellelor.uc.biz.emojis.EmojiManager2;
import com.sellelor.uc.biz.login.sso.SsoAccount;
import com.sellelor.uc.config.AppConfig;
import com.sellelor.uc.core.presence.PresenceManager;
import com.sellelor.uc.service.NotifyService;
import com.sellelor.uc.StatisticsUtil;
import com.sellelor.wikiservice.WikiRouter;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.calendar.CalendarClient;
import app.calendar.CalendarManager;
import app.im.session.ImUser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSessionManager
{
    private static final String TAG = "J";

    /**
     * Holder-class idiom: the JVM initialises SingletonHolder, and with it the instance, on the
     * first getInstance call, and class initialisation is thread-safe.
     */
    private static class SingletonHolder
    {
        private static UserSessionManager instance = new UserSessionManager();
    }

    public static UserSessionManager getInstance()
    {
        return SingletonHolder.instance;
    }

    /**
     * Private, so getInstance is the only way to get the manager.
     */
    private UserSessionManager()
    {
    }

    /**
     * 切换用户数据库
     *
     * @param lastUser 本次登录的用户账号
     */
    private void switchUcDatabase(String lastUser)
    {
        // Compares the account that just logged in with the one stored under
        // last_login_user_account in ConfigManager.
        String oldUser = ConfigManager.getInstance().getStringValue("last_login_user_account");
        if (oldUser != null && oldUser.equals(lastUser))
        {
            LogUtil.info(TAG, "initUcDatabase -> same user, no need to switch db");
        }
        else
        {
            // A different account, or none stored yet (oldUser null), removes all local data
            // through DatabaseCleaner; the same account keeps its data.
            DatabaseCleaner.clearAll();
            LogUtil.info(TAG, "initUcDatabase -> switch db from " + oldUser + " to " + lastUser);
        }
    }

    /**
     * Used only by processSessionTimeout, to drop the IM session state before an automatic
     * re-login.
     */
    private void clearDataCache()
    {
        ImServiceFacade.clearSession();
    }

    /**
     * 判断是否刚刚登录（30秒内且非自动登录）
     *
     * @return
     */
    private boolean isRecentlyLoggedIn()
    {
        // Both values come from the global values; saveLoginPrefs writes global_user_logintime
        // during onLoginSuccess.
        Boolean isAutoLogin = SessionManager3.getInstance().getGlobalValues().getAsBoolean("global_ucmobile_auto_login");
        Long lastAutoLogin = SessionManager3.getInstance().getGlobalValues().getAsLong("global_user_logintime");
        // A missing login time becomes 0, so the interval equals the current epoch time, far above
        // 30 s, and the result is false.
        lastAutoLogin = lastAutoLogin == null ? 0 : lastAutoLogin.longValue();
        // Math.abs turns a login time in the future, after a clock change, into a positive
        // distance rather than a negative interval that would always pass.
        long interval = Math.abs(System.currentTimeMillis() - lastAutoLogin.longValue());
        // Example: a manual login (auto-login flag absent or false) stored 12,000 ms ago gives
        // 12000 <= 30000, so true; the same login 45 s ago, or any auto login, gives false.
        if ((isAutoLogin == null || !isAutoLogin.booleanValue()) && interval <= 30000)
        {
            return true;
        }
        return false;
    }

    /**
     * Syncs all conference info and returns the body cast to a contact list, or null when the call
     * fails or has no body; only the SDK branch of onLoginSuccess uses it.
     */
    private List<Contacter> getConferenceContacts()
    {
        ReturnMessage returnMessage = ConferenceManager.getInstance().syncAllConfInfo();
        if (returnMessage != null && returnMessage.isSuccess())
        {
            if (returnMessage.body != null)
            {
                List<Contacter> contacters = (List<Contacter>) returnMessage.body;
                return contacters;
            }
        }

        return null;
    }

    /**
     * 查询注册的账号
     */
    public ReturnMessage verifyAccount(String loginAccount, String password, String siteUrl)
    {
        // A null or empty siteUrl falls back to the domain stored under advanced_domain_name.
        if (TextUtils.isEmpty(siteUrl))
        {
            siteUrl = ConfigManager.getInstance().getStringValue("advanced_domain_name");
        }
        // On success, login reads the body as a HistoryAccount that holds the cluster server URL
        // and IP.
        ReturnMessage rm = UcApi.getInstance().lookUpAccount(loginAccount, password, siteUrl);
        return rm;
    }

    /**
     * 退到登录页面
     */
    public void logoutToLogin()
    {
        // The current user is captured before clearCurrentUser, so the server logout below can
        // still be decided from it.
        final UserInfo lastUser = SessionManager3.getInstance().getCurrentUser();
        final boolean sdkAlone = CalendarSdkUtil.isCalendarSdkAlone();
        LogUtil.info(TAG, "loginOut to login page");
        SessionManager3.getInstance().clearCurrentUser();
        // Only a present, non-anonymous user gets a LogoutTask, which runs on the default executor
        // so this method doesn't wait for it.
        if (lastUser != null && !lastUser.isAnonymous())
            new LogoutTask(MyApplication.getAppContext(), null, false).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);

        if (sdkAlone)
        {
            // SDK模式下由客户端更新session
            LogUtil.error(TAG, "loginOut in sdk, need update session");
            // SDK mode shows no login screen; the host's CalendarManager callback is asked to
            // renew the session instead.
            CalendarManager.getInstance().getCallback().updateSession();
        }
        else
        {
            Context topActivity = ActivityStack.getInstance().getTopActivity();
            // If a login screen is already on top, the method returns so a second login activity
            // isn't stacked on it.
            if (topActivity instanceof LoginActivity || topActivity instanceof PreLoginActivity || topActivity instanceof BaseCompanyInputActivity)
            {
                LogUtil.info(TAG, "loginOut->already in login ui");
                return;
            }

            // The screen change is posted to the main thread whatever thread calls this, and the
            // top activity is checked again there because it can change before the post runs.
            MainHandler.getMainHandler().post(() -> {
                // 当前页面已经是SSO登录页面
                if (ActivityStack.getInstance().getTopActivity() instanceof SsoLoginActivity)
                {
                    return;
                }

                Resources resources = MyApplication.getAppContext().getResources();
                // The custom_client resource flag together with a configured site URL selects the
                // SSO login page; otherwise the normal login page is used.
                Boolean isCustomClient = resources.getBoolean(R.bool.custom_client);
                String siteUrl = AppConfig.INSTANCE.get().getSiteUrl();
                if (isCustomClient && !TextUtils.isEmpty(siteUrl))
                {
                    //跳转到SSO登录页面
                    SsoLoginActivity.launch(MyApplication.getAppContext());
                }
                else
                {
                    Intent intent = new Intent(MyApplication.getAppContext(), LoginActivity.class);
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                }
                // Points ActivityStack back at the application context after the login page is
                // launched.
                ActivityStack.getInstance().setContext(MyApplication.getAppContext());
            });
        }
    }

    /**
     * 注销当前用户信息，用于注销
     */
    public synchronized ReturnMessage logoutCurrentUser()
    {
        // Same as logout(true): the server logout is requested before local state is cleared.
        return logout(true);
    }

    /**
     * 处理session过期的逻辑，自动重新登陆
     */
    public synchronized boolean processSessionTimeout()
    {
        LogUtil.info(TAG, "processSessionTimeOut");
        boolean isSessionValid = false;

        // A manual login within the last 30 s counts as a valid session, so a timeout reported
        // right after login doesn't start another login.
        if (isRecentlyLoggedIn())
        {
            LogUtil.info(TAG, "processSessionTimeout->interval from lastlogin less than 30s");
            return true;
        }

        // With the auto-login flag set, it returns true at once, without touching sessionFlag or
        // retrying.
        Boolean isAutoLogin = SessionManager3.getInstance().getGlobalValues().getAsBoolean("global_ucmobile_auto_login");
        if (isAutoLogin != null && isAutoLogin)
        {
            return true;
        }

        final boolean sdkAlone = CalendarSdkUtil.isCalendarSdkAlone();
        // sessionFlag drops to 0 before either kind of re-login below.
        Constants2.sessionFlag = 0;
        if (sdkAlone)
        {
            LogUtil.warn(TAG, "processSessionTimeout: sdk start auto login");
            // SDK mode clears the cached user data and asks the host to renew the session; the
            // result counts as valid without waiting for the renewal.
            MyApplication.getInstance().clearUserCache();
            // 由客户端更新session
            CalendarManager.getInstance().getCallback().updateSession();
            isSessionValid = true;
        }
        else
        {
            if (AppBootstrap.canAutoLogin())
            {
                // The IM session is cleared and the connection state set to 1 before auto login; a
                // failed attempt sets it back to 0.
                clearDataCache();
                ImServiceFacade.setConnectionState(1);
                LogUtil.info(TAG, "processSessionTimeout->canAutoLogin, try auto logining...");
                // attemptAutoLogin returns its result to this call, so the caller waits for the
                // whole re-login.
                ReturnMessage rm = AppBootstrap.attemptAutoLogin(true);
                if (rm.isSuccess())
                {
                    isSessionValid = true;
                    // Sends refresh msg list broadcast
                    BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.refreshMsgList"));

                    LogUtil.info(TAG, "processSessionTimeOut->autologin success");
                }
                else
                {
                    // handleLoginErrorCode turns the failure code into the follow-up screen or
                    // toast.
                    handleLoginErrorCode(rm.errorCode);
                    ImServiceFacade.setConnectionState(0);

                    LogUtil.info(TAG, "processSessionTimeOut->autologin failure");
                }
            }
            else
            {
                LogUtil.info(TAG, "processSessionTimeOut->can't AutoLogin");
                // When auto login isn't possible, code 10134 is handled, which
                // handleLoginErrorCode answers with logoutToLogin.
                handleLoginErrorCode(10134);
            }
        }

        // False only when the re-login failed or could not run; the SDK path and the early returns
        // give true.
        return isSessionValid;
    }

    /** 发送登录等全局广播 */
    private void notifySessionTimeout(boolean isAutoLogin)
    {
        // Builds the login action intent with the auto-login flag and hands it to LoginInitTask on
        // the default executor; it runs at the end of every non-SDK login in onLoginSuccess.
        Intent intent = new Intent("com.sellelor.uc.action.login");//登录
        intent.putExtra("extra_session_timeout_autologin", isAutoLogin);//自动登录
        LoginInitTask loginInitTask = new LoginInitTask(intent);
        loginInitTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    /**
     * 登录
     *
     * @return 返回登录结果
     */
    public synchronized ReturnMessage login(String account, String password, String siteUrl, SsoAccount ssoAccount, int loginType, String phoneModel, boolean isAutoLogin)
    {
        // A login needs account and password, or else an SSO account; without them it returns
        // error 101 and makes no network call.
        if ((TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) && ssoAccount == null) //检查输入
        {
            return new ReturnMessage(101);
        }
        // A second login within 30 s of a manual one returns success (0) without contacting the
        // server.
        if (isRecentlyLoggedIn())
        {
            LogUtil.info(TAG, "login->interval from lastlogin less than 30s");
            return new ReturnMessage(0);
        }
        long start = System.currentTimeMillis();
        // sessionFlag is 1 while the login runs; onLoginSuccess moves it to 2, and a failed
        // request resets it to 0.
        Constants2.sessionFlag = 1;
        Constants2.clearCache();
        ReturnMessage rm2 = null;
        Map<String, Object> returnMap = null;
        HistoryAccount historyAccount = null;

        // For SSO the cluster URL comes from the SSO account and extraUrl is emptied; for a
        // password login both come from the account lookup (server URL and server IP).
        if (ssoAccount != null)
        {
            Constants2.setClusterServerUrl(ssoAccount.getClusterUrl());
            Constants2.extraUrl = "";
        }
        else
        {
            ReturnMessage verifRm = verifyAccount(account, password, siteUrl);
            if (verifRm.isSuccess())
            {
                historyAccount = (HistoryAccount) verifRm.body;
                Constants2.setClusterServerUrl(historyAccount.serverUrl);
                Constants2.extraUrl = historyAccount.serverIP;
            }
            else
            {
                // Lookup error 178 is tolerated: the login continues with historyAccount left
                // null; any other lookup error is returned unchanged.
                if (verifRm.errorCode != 178)
                {
                    return verifRm;
                }
            }
        }
        //登陆请求并处理
        rm2 = UcApi.getInstance().login(account, password, ssoAccount, loginType, phoneModel, siteUrl);
        LogUtil.info(TAG, "login->rm.result = %b", rm2.isSuccess());
        // On success, the body is the login map, which onLoginSuccess uses for all local setup
        // before this method returns.
        if (rm2.isSuccess())
        {
            returnMap = (Map<String, Object>) rm2.body;
            onLoginSuccess(returnMap, password, historyAccount, siteUrl, isAutoLogin);

            // A null map still goes through onLoginSuccess, which resets sessionFlag, and the
            // returned message then gets error code 173.
            if (returnMap != null)
                rm2 = new ReturnMessage(0);
            else
                rm2.errorCode = 173;
        }
        else
        {
            Constants2.sessionFlag = 0;
        }
        LogUtil.info(TAG, "login->use time %d ms", (System.currentTimeMillis() - start));
        return rm2;
    }

    // 修改密码
    public ReturnMessage updatePassword(String oldPassword, String password, String confPassword)
    {
        ReturnMessage rm2 = null;

        // Any empty field gives error 101 without a request.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confPassword))   //检查输入
        {
            rm2 = new ReturnMessage(101);
        }
        else
        {
            rm2 = UcApi.getInstance().resetPassword(oldPassword, password, confPassword);
            // After a successful change, both the in-memory current user and last_login_user_pwd
            // hold the new password.
            if (rm2.isSuccess())
            {
                UserInfo userInfo = SessionManager3.getInstance().getCurrentUser();
                userInfo.password = password;
                ConfigManager.getInstance().setString("last_login_user_pwd", password);
            }
        }
        return rm2;
    }

    /**
     * 初始化提交鉴权获取令牌
     */
    public synchronized void initAuthorizeToken()
    {
        ReturnMessage rm2 = null;
        UserInfo userInfo = SessionManager3.getInstance().getCurrentUser();

        // No current user is treated as an expired session and passed to processSessionTimeout; no
        // token is requested in that case.
        if (userInfo == null)
        {
            LogUtil.error(TAG, "initAuthorizeToken->Invalid userInfo null, Maybe current user not login!");
            processSessionTimeout();
            return;
        }

        // A missing or disabled token is replaced by a new one, requested with the stored account
        // name and password and the "password" grant type.
        if (userInfo.authToken == null)
        {
            rm2 = UcApi.getInstance().requestToken(userInfo.accountName, userInfo.password, "password", userInfo.siteId);
        }
        else if (userInfo.authToken.isDisabled())
        {
            rm2 = UcApi.getInstance().requestToken(userInfo.accountName, userInfo.password, "password", userInfo.siteId);
        }
        else
        {
            // An existing token is reused only while canAttempt allows it, and each reuse is
            // recorded through recordFailure before it is returned as a success.
            if (userInfo.authToken.canAttempt())
            {
                LogUtil.info(TAG, "initAuthorizeToken->reuse avaliable token");
                rm2 = new ReturnMessage(0, null, userInfo.authToken);
                userInfo.authToken.recordFailure();
            }
            else
            {
                // When reuse is refused, no request is made and the current token stays in place.
                LogUtil.info(TAG, "can't reuse token, waiting for refresh token");
                return;
            }
        }

        // On success the body's token replaces userInfo.authToken (in the reuse case it is the
        // same object); a failure is only logged.
        if (rm2.isSuccess())
        {
            userInfo.authToken = (AuthTokenInfo) rm2.body;
        }
        else
        {
            LogUtil.error(TAG, "initAuthorizeToken->get token failed, errorCode: %d", rm2.errorCode);
        }
    }

    /**
     * Runs UpdateVersionConfigRunnable with the given URL on a background executor; onLoginSuccess
     * calls it with the profile's new-version URL.
     */
    private void deleteUserData(String cacheUrl)
    {
        ExecutorUtil.execute(new UpdateVersionConfigRunnable(this, cacheUrl));
    }

    /**
     * 处理登录错误信息，根据错误信息回到对应的界面
     */
    private void handleLoginErrorCode(int errorCode)
    {
        String message = null;
        Context context = MyApplication.getAppContext();
        // Maps a login error code to an action: most codes send the user back to the login page,
        // and some also set a toast message.
        switch (errorCode)
        {
            // 1001 and 1002 are ignored: no navigation and no toast.
            case 1001:
            case 1002:
                break;

            case 10120:
                message = context.getString(R.string.client_need_upgrade_to_meetingnow);
                logoutToLogin();
                break;

            case 10128:
            case 10134:
                logoutToLogin();
                break;

            // When version info is known, the upgrade prompt is enabled instead of showing a
            // toast; loginWithAccount fills Constants2.versionInfo for this code.
            case 10152:
                VersionInfo versionInfo = Constants2.versionInfo;
                if (versionInfo == null)
                {
                    message = context.getString(R.string.client_old_version_need_update);
                }
                else
                {
                    versionInfo.canAutoPrompt = true;
                }
                logoutToLogin();
                break;

            case 10437:
                message = context.getString(R.string.login_siteurl_undefined_msg);
                logoutToLogin();
                break;

            // Any other code shows only the network-error toast and leaves the current screen in
            // place.
            default:
                LogUtil.info(TAG, "handleLoginErrorCode->unknown errorCode = %d", errorCode);
                message = context.getString(R.string.common_login_neterror_msg);
                break;

        }
        if (message != null)
        {
            // The toast is posted 500 ms later through TimerUtil2, after any navigation started
            // above.
            TimerUtil2.postTask(new ShowToastRunnable(this, message), 500);
        }
    }

    /**
     * 修改个性签名
     */
    public ReturnMessage fetchContactDetail(String showName)
    {
        // Updates the personal signature on the server, then in the current user's local contact
        // record; the local result replaces the server's.
        ReturnMessage rm2 = UcApi.getInstance().updatePersonSign(showName);
        if (rm2.isSuccess())
        {
            Contacter user = SessionManager3.getInstance().getCurrentUser();
            rm2 = SessionManager2.getInstance().updateSign(user.userID, showName);
        }

        return rm2;
    }

    /**
     * Sets up a newly logged-in user from the login map (keys "profile" and "push"). The order
     * matters: login prefs and the database come before setCurrentUser, and sessionFlag becomes 2
     * before the IM, wiki and document services connect.
     */
    public void onLoginSuccess(Map<String, Object> returnMap, String password, HistoryAccount historyAccount, String siteUrl, boolean isAutoLogin)
    {
        final boolean sdkAlone = CalendarSdkUtil.isCalendarSdkAlone();
        if (returnMap != null)
        {
            long loginTime = System.currentTimeMillis();
            UserInfo profile = (UserInfo) returnMap.get("profile");
            // A map without a profile resets sessionFlag to 0 and returns before any local state
            // is changed.
            if (profile == null)
            {
                Constants2.sessionFlag = 0;
                LogUtil.error(TAG, "login->return success but profile is null!");
                return;
            }
            if (profile != null)
            {
                String userDBName = profile.getDbName();

                // 登录的时候，先清空上一个用户的缓存
                MyApplication.getInstance().clearUserCache(userDBName);
                // Stores the db name, prefs file name and login time in the global values;
                // isRecentlyLoggedIn compares against this login time.
                saveLoginPrefs(userDBName, profile.getXmlFileName(), loginTime);
                // Opens the per-user database named by the profile, using the raw uc resource.
                AppBootstrap.initDatabase(userDBName, 69, R.raw.uc);//初始化数据库
                // Clears all local data when this account differs from the last stored one.
                switchUcDatabase(profile.accountName);  //切换用户UC数据库
                Constants2.setUrlInfo(profile.urlInfo);
                // From here on, getCurrentUser returns this profile, and the saves and connections
                // below read it.
                SessionManager3.getInstance().setCurrentUser(profile);
                CrashReportKt.setCrashUser(profile.realName);

                // A blank password, as when signing in with an SSO account, keeps whatever
                // password the profile already has.
                if (!TextHelper.isNullOrBlank(password))
                {
                    profile.password = password;
                }
                String userId = String.valueOf(profile.userID);
                // Analytics login uses the numeric user id as a string.
                SensorsManager.INSTANCE.login(userId);

                // store userinfo to local daatabase
                ReturnMessage rm3 = SessionManager2.getInstance().saveUserInfo(profile);
                LogUtil.info(TAG, "login->save userinfo result : %d", rm3.errorCode);
                // The contact cache is reloaded after the profile has been saved to the local
                // database.
                ContacterManager.getInstance().reloadCache();
                // save login user info
                saveHistoryAccount(historyAccount, siteUrl, profile, loginTime);

                // The push XML from the login map is stored under "push", replacing any earlier
                // value.
                String pushXml = (String) returnMap.get("push");
                ConfigManager.getInstance().setString("push", pushXml);

                // 网络可用时启动通知服务
                if (NetworkUtil2.isNetworkConnected(MyApplication.getAppContext()))
                {
                    NotifyService.start(MyApplication.getAppContext());
                }

                // 初始化表情符号
                EmojiManager2.getInstance().init(profile.emojiAddress);

                if (sdkAlone)
                {
                    // SDK单独拉起时更新服务器地址
                    LogUtil.info(TAG, "initDataAfterLogin for SDK");
                    // In SDK mode the profile's mobile address, corrected by correctServerUrl,
                    // becomes the cluster URL and is stored per account under last_login_user_url_
                    // plus the account name.
                    String mobileAddress = Constants2.correctServerUrl(profile.mobileAddress);
                    ConfigManager.getInstance().setString("last_login_user_url_" + profile.accountName, mobileAddress);
                    Constants2.setClusterServerUrl(mobileAddress);
                    CalendarClient.setPhoneNumber(CalendarManager.getInstance().getConfig().getPhoneNumber());
                }
            }

            // init presence list
            PresenceManager.getInstance().refresh();

            JSONObject properties = new JSONObject();
            try
            {
                properties.put("account_is_login", "已登录");
                StatisticsUtil.registerSuperProperties(properties);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            ConfigManager.getInstance().removeValue("global_need_pre_upload");   //删除预上传标记

            // sessionFlag is set to 2 only after the local setup; the IM connection uses the
            // cluster URL set in login, or just above in SDK mode.
            Constants2.sessionFlag = 2;
            //应用层登录实时通信服务
            ImUser imUser = new ImUser(profile.userID, profile.siteId, profile.token, profile.resourceId, profile.ucasAddress, profile.ucasAddressIp, profile.channelName, profile.loginSessionId);
            ImServiceFacade.connect(imUser, Constants2.getClusterUrl(), Constants2.getConfigServerHost(), Constants2.getMessageSendPath());

            //登录wiki服务
            WikiRouter wikiRouter = WikiRouterLocator.INSTANCE.get();
            if (wikiRouter != null)
            {
                if (profile.config != null)
                {
                    wikiRouter.setNotesLimitCount(profile.config.notesLimitCount);
                }
                String wikiUrl = null;
                WikiConfig wikiConfig = profile.wikiConfig;
                if (wikiConfig == null)
                {
                    LogUtil.warn(TAG, "wiki config is null");
                }
                else
                {
                    LogUtil.info(TAG, "wiki config = %s", wikiConfig.toString());
                    // The wiki URL prefers the HTTPS address, then the HTTP one, then the cluster
                    // URL; for example, an empty HTTPS URL with a set HTTP URL uses the HTTP one.
                    if (!TextUtils.isEmpty(wikiConfig.getServerHttpsUrl()))
                        wikiUrl = wikiConfig.getServerHttpsUrl();
                    else if (!TextUtils.isEmpty(wikiConfig.getServerHttpUrl()))
                        wikiUrl = wikiConfig.getServerHttpUrl();
                }
                // Integer.valueOf(...).longValue() turns the user and resource ids into the long
                // values the wiki login takes.
                wikiRouter.login(TextUtils.isEmpty(wikiUrl) ? Constants2.getClusterUrl() : wikiUrl, profile.loginSessionId, Integer.valueOf(profile.userID).longValue(), Integer.valueOf(profile.resourceId).longValue(), profile.avatarUrl, profile.realName);
            }
            else
            {
                LogUtil.error(TAG, "wikiRouter is null, invoke login method failed");
            }

            //登录文档服务
            TudouRouter tudouRouter = ARouter.getInstance().navigation(TudouRouter.class);
            // When ARouter finds no TudouRouter, the document-service login is skipped and only an
            // error is logged.
            if (tudouRouter != null)
            {
                tudouRouter.login(MyApplication.getAppContext(), Constants2.getClusterUrl(), profile.loginSessionId, Integer.valueOf(profile.userID).longValue(), Integer.valueOf(profile.resourceId).longValue());
            }
            else
            {
                LogUtil.error(TAG, "TudouRouter模块不存在，login接口调用失败");
            }

            if (!sdkAlone)
            {
                VersionConfig versionConfig = profile.versionConfig;
                // A new-version URL in the profile's version config is passed to deleteUserData.
                if (versionConfig != null && versionConfig.getTbNewVersionUrl() != null)
                {
                    deleteUserData(profile.versionConfig.getTbNewVersionUrl());
                }

                // A non-SDK login ends by sending the login broadcast through
                // notifySessionTimeout.
                notifySessionTimeout(isAutoLogin);
            }
            else
            {
                // SDK logins instead stop the IM session, fetch conference changes from time 0 for
                // the current user, and sync the conference contacts.
                LogUtil.info(TAG, "update data for SDK");
                ImServiceFacade.stopSession();
                ConferenceManager.getInstance().getChangedConfInfoList(SessionManager3.getInstance().getCurrentUserId(), 0L);

                List<Contacter> contacters = getConferenceContacts();
                ConferenceManager.getInstance().syncContacterConfs(contacters);
            }
        }
        else
        {
            // A null map resets sessionFlag to 0, and nothing else is set up.
            Constants2.sessionFlag = 0;
            LogUtil.error(TAG, "login->return success but body(returnMap) is null!");
        }
    }

    /**
     * A password login without SSO; the wake lock is taken in loginWithAccount.
     */
    public synchronized ReturnMessage loginWithWakeLock(String account, String password, String siteUrl, int loginType, boolean isAutoLogin)
    {
        return loginWithAccount(account, password, siteUrl, null, loginType, isAutoLogin);
    }

    /**
     * Runs login with the device model under a wake lock, and prepares upgrade data when the
     * result code is 10152.
     */
    public synchronized ReturnMessage loginWithAccount(String account, String password, String siteUrl, SsoAccount ssoAccount, int loginType, boolean isAutoLogin)
    {
        ReturnMessage rm2 = null;
        Context context = MyApplication.getAppContext();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the network login and setup run with the
        // screen off; the finally block releases it on every exit, including exceptions.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        wakeLock.acquire();
        try
        {
        rm2 = login(account, password, siteUrl, ssoAccount, loginType, Build.MODEL, isAutoLogin);   //登陆请求并处理
        if (rm2.errorCode == 10152)
        {
            // For 10152 the body may hold custom URL info, which is applied first; then the remote
            // version info is fetched and marked as a forced upgrade.
            if (rm2.body instanceof CustomUrlInfo)
            {
                CustomUrlInfo urlInfo = (CustomUrlInfo) rm2.body;
                Constants2.setUrlInfo(urlInfo);
            }
            Constants2.versionInfo = AppBootstrap.getRemoteVersionInfo();
            if (Constants2.versionInfo != null)
                Constants2.versionInfo.isForceUpgrade = true;
        }
        }
        finally
        {
            wakeLock.release();
        }
        return rm2;
    }

    /**
     * @param historyAccount 当前账号信息
     * @param userInfo       登录的用户Info，同时这里的loginTime为保存时间
     */
    private void saveHistoryAccount(HistoryAccount historyAccount, String siteUrl, UserInfo userInfo, long loginTime)
    {
        // The stored record for this account name is reused when found, so fields not set below
        // keep their old values; otherwise a new record is created.
        ReturnMessage dbResult = DataRepositoryProvider.instance.getHistoryAccountRepository().getAccount(userInfo.accountName);
        HistoryAccount account;
        if (dbResult.isSuccess())
        {
            account = (HistoryAccount) dbResult.body;
        }
        else
        {
            account = new HistoryAccount();
        }
        // siteUrl is stored as given, including null or empty.
        account.siteUrl = siteUrl;
        account.customCode = userInfo.customCode;
        account.siteId = userInfo.siteId;
        account.serverUrl = Constants2.getClusterUrl();
        account.userAccount = userInfo.accountName;
        account.password = userInfo.password;
        account.avatarUrl = userInfo.avatarUrl;
        // loginTime and lastManualLoginTime both take the given login time.
        account.loginTime = loginTime;
        account.lastManualLoginTime = loginTime;
        DataRepositoryProvider.instance.getHistoryAccountRepository().saveHistoryAccount(account);
    }

    /**
     * 注销当前用户信息
     */
    public synchronized ReturnMessage logout(boolean isNeedRequest)
    {
        // The local logout steps run whether or not the server request is made; only the returned
        // message differs.
        SensorsManager.INSTANCE.logout();
        Constants2.sessionFlag = 0;
        ReturnMessage rm2 = null;
        Contacter user = SessionManager3.getInstance().getCurrentUser();
        ImServiceFacade.clearSession();

        // Turns off the auto_login_app flag in config.
        ConfigManager.getInstance().setBoolean("auto_login_app", false);

        // Without a current user, or with isNeedRequest false, no request is made and 176 is
        // returned.
        if (user == null || !isNeedRequest)
        {
            rm2 = new ReturnMessage(176);
        }
        else
        {
            rm2 = UcApi.getInstance().logout(user.userID, user.accountName);
            LogUtil.debug(TAG, "logout->result = %b", rm2.isSuccess());
            // After the request, the local user's presence is set offline whatever the result.
            user.statusInfo.state = Constants2.presenceOffline;
        }
        // File transfers, app and user caches, the session list and the launcher badge (set to 0)
        // are cleared, then the IM service disconnects and logs out.
        FileTransportManager.clear();
        MyApplication.getInstance().clearCache();
        MyApplication.getInstance().clearUserCache();

        SessionListActivity.clearSessions();
        AppShortCutUtil.setBadgeCount(MyApplication.getAppContext(), 0);
        ImServiceFacade.disconnect();
        ImServiceFacade.logout();
        LogUtil.info(TAG, "logout->user login out");

        JSONObject properties = new JSONObject();
        try
        {
            properties.put("account_is_login", "未登录");
            StatisticsUtil.registerSuperProperties(properties);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return rm2;
    }

    /**
     * 通过手机号码登陆
     */
    public ReturnMessage loginWithPhone(String phoneNum, String shortMsg, String newPass, String siteUrl, int loginType, String deviceModel)
    {
        ReturnMessage rm2 = null;

        // Any empty field gives error 101 without a request.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(shortMsg) || TextUtils.isEmpty(newPass))   //检查输入
        {
            rm2 = new ReturnMessage(101);
        }
        else
        {
            // The server call sets the new password from the phone number and the SMS code.
            rm2 = UcApi.getInstance().modifyInitialPassword(phoneNum, shortMsg, newPass, siteUrl, loginType, deviceModel);
            if (rm2.isSuccess())
            {
                UserInfo userInfo = SessionManager3.getInstance().getCurrentUser();
                // There may be no current user here; the config value is written either way.
                if (userInfo != null)
                {
                    userInfo.password = shortMsg;
                }
                ConfigManager.getInstance().setString("last_login_user_pwd", shortMsg);
            }
        }

        return rm2;
    }

    /**
     * 通过账号请求短信验证
     */
    public ReturnMessage requestVerifyCode(String account, int verifyCodeType, String countryCode)
    {
        ReturnMessage rm2 = null;
        // countryCode must not be null, since startsWith runs before any check; a leading plus is
        // removed, so "+86" becomes "86".
        if (countryCode.startsWith("+"))
        {
            countryCode = countryCode.substring(1, countryCode.length());
        }

        // An empty account gives 101 without a request.
        if (TextUtils.isEmpty(account))   //检查输入
        {
            rm2 = new ReturnMessage(101);
        }
        else
        {
            rm2 = UcApi.getInstance().verifyAccount(account, verifyCodeType, countryCode);
        }

        return rm2;
    }

    /**
     * 通过账号请求短信验证
     */
    public ReturnMessage sendVerificationCode(String account, String code, boolean sendByMsg, int verifyCodeType, String phoneModel)
    {
        ReturnMessage rm2 = null;

        if (TextUtils.isEmpty(account))   //检查输入
        {
            rm2 = new ReturnMessage(101);
        }
        else
        {
            // Only the account is checked; code is passed to the server as given, even when empty.
            rm2 = UcApi.getInstance().sendCodeVerify(account, code, sendByMsg, verifyCodeType, phoneModel);
        }
        return rm2;
    }

    /**
     * 保存登陆信息到globalValue
     *
     * @param dbName  数据库名称
     * @param preName 数据存储文件地址
     */
    public void saveLoginPrefs(String dbName, String preName, long loginTime)
    {
        // 保存登陆的本地信息到globalValue中
        ContentValues values = SessionManager3.getInstance().getGlobalValues();
        // isRecentlyLoggedIn reads global_user_logintime from these same global values.
        values.put("global_user_dbname", dbName);
        values.put("global_user_prefname", preName);
        values.put("global_user_logintime", loginTime);
    }

    public void onConnectivityChanged(Context context, boolean isNetworkConnect, int currentNetworkType, int connectType)
    {
        // A lost connection is ignored; only a reconnect can trigger a refresh.
        if (!isNetworkConnect)
            return;

        Context topActivity = ActivityStack.getInstance().getTopActivity();
        // A refresh happens only when DeviceInfoUtil doesn't exclude the top screen and
        // AppBootstrap reports no logged-in user.
        if (DeviceInfoUtil.isNotExcludedActivity(topActivity) && !AppBootstrap.hasLoggedInUser())
        {
            // getInstance() returns this same singleton.
            getInstance().refreshSessionAsync();
        }
    }

    /**
     * 网络恢复，重新发取session
     */
    public void refreshSessionAsync()
    {
        // FlushRunnable runs on a background executor, so the caller isn't blocked.
        ExecutorUtil.execute(new FlushRunnable(this));
    }

    /**
     * 修改头像
     *
     * @param avatar 头像
     */
    public ReturnMessage updateContactDetail(String avatar)
    {
        // Uploads the avatar, then stores it on the current user's local contact record; the local
        // result replaces the server's.
        ReturnMessage rm2 = UcApi.getInstance().updateHeadPortrait(avatar);
        if (rm2.isSuccess())
        {
            Contacter user = SessionManager3.getInstance().getCurrentUser();
            rm2 = SessionManager2.getInstance().updateAvatar(user.userID, avatar);
        }
        return rm2;
    }

    /**
     * 保存自定义标签
     */
    public ReturnMessage saveCustomTags(Collection<CustomTag> tags, boolean isNeedRequest)
    {
        ReturnMessage rm2 = null;

        // A null or empty collection gives 101 without a request.
        if (tags != null && tags.size() > 0)
        {
            rm2 = UcApi.getInstance().updateCustomTags(tags);
            Contacter user = SessionManager3.getInstance().getCurrentUser();
            if (rm2.isSuccess() && user != null)
            {
                // After a successful update, the current user is only given an empty
                // ContacterDetail if it has none.
                if (user.detail == null)
                    user.detail = new ContacterDetail();
            }
        }
        else
        {
            rm2 = new ReturnMessage(101);
        }

        return rm2;
    }

    /**
     * 获取用户信息
     */
    public Contacter getUserInfo(int userId)
    {
        Contacter user = null;
        boolean need = false;

        // The local database is tried first: the contact, then its detail.
        ReturnMessage rm2 = SessionManager2.getInstance().loadContacter(userId);
        LogUtil.debug(TAG, "getUserInfo->rm.result = %b", rm2.isSuccess());
        if (rm2.isSuccess())
        {
            user = (Contacter) rm2.body;
            rm2 = SessionManager2.getInstance().loadContacterDetail(userId);
            if (rm2.isSuccess())
            {
                user.detail = (ContacterDetail) rm2.body;
                // The detail counts as empty when sex and type are both 0 and phone is empty; for
                // example, a stored detail with sex 0, type 0 and no phone triggers a remote
                // fetch.
                need = user.detail.sex == 0 && user.detail.type == 0
                        && TextUtils.isEmpty(user.detail.phone);
            }
        }

        // rm2 holds the last local result here, so a failed contact load, a failed detail load or
        // an empty detail all lead to the remote fetch.
        if (!rm2.isSuccess() || need)
        {
            //数据库获取数据失败或详情数据为空，远程获取用户
            rm2 = ContacterRequester.getInstance().getUserProfiles(new int[]{userId});
            if (rm2.isSuccess())
            {
                if (rm2.body != null)
                {
                    user = (Contacter) rm2.body;
                    // A remote profile replaces the local user, and its avatar is downloaded to a
                    // local path.
                    user.avatarLocalPath = AvatarUtil.downloadAvatar(user.avatarUrl, user.accountName);
                }
            }

            // The resulting user, local or remote, is saved back to the database.
            SessionManager2.getInstance().saveContacter(user);
        }

        return user;
    }

    // ---- the phone number the user confirms (the login manager's and the calendar SDK's session)

    private String pendingPhoneNumber;

    public void setPhoneNumber(String phoneNumber)
    {
        // Keeps the number for confirmPhoneNumber and also stores it as the local number in the
        // settings manager.
        pendingPhoneNumber = phoneNumber;
        SessionManager2.getSettingsManager().setLocalNumber(phoneNumber);
    }

    public void setCountryCode(String countryCode)
    {
        SessionManager2.getSettingsManager().setLocalCountryCode(countryCode);
    }

    /** The number set before becomes the user's confirmed mobile number, with that country code. */
    public ReturnMessage confirmPhoneNumber(String countryCode)
    {
        // Returns 101 until setPhoneNumber has been given a non-empty number; the pending number
        // isn't cleared after confirming.
        if (TextUtils.isEmpty(pendingPhoneNumber))
        {
            return new ReturnMessage(101);
        }
        setCountryCode(countryCode);
        UserInfo user = SessionManager3.getInstance().getCurrentUser();
        // Without a current user, only the settings country code is updated.
        if (user != null)
        {
            user.countryCode = countryCode;
            user.needConfirmPhoneNumber = false;
        }
        return ReturnMessage.success();
    }

    /** Whether a user is signed in (false: the login screen is shown again). */
    public void setLoggedIn(boolean loggedIn)
    {
        // Stored in the global values under global_logged_in.
        SessionManager3.getInstance().getGlobalValues().put("global_logged_in", loggedIn);
    }

    // ---- as the login service and the contact manager

    /** Signs the current user out at the server and here. */
    public ReturnMessage logout()
    {
        // Same as logout(true); the synchronization comes from that method.
        return logout(true);
    }

    /** Signs the user in at the cloud file store (the file transfer service). */
    public void initYunku()
    {
        // Delegates to AppBootstrap.initFileTransportFs.
        AppBootstrap.initFileTransportFs();
    }

    /**
     * Alias for saveCustomTags, with the same arguments and result.
     */
    public ReturnMessage updateCustomTags(Collection<CustomTag> tags, boolean isNeedRequest)
    {
        return saveCustomTags(tags, isNeedRequest);
    }
}
