/*
 * Holds app-wide constants and static state: message type codes packed from protocol enum values,
 * storage paths, intent action names, chat notification settings, and the server addresses used to
 * build request URLs. Most URL builders append a service path to getClusterUrl, which prefers a
 * configured pre-upload cluster URL and otherwise falls back to getClusterServerUrl. That method
 * returns the cached clusterUrl or, under a lock on TAG, derives one from the saved history
 * account of the last login and caches it. setClusterServerUrl and clearCache write the same
 * cached fields. loadChatSettings fills the volatile chat settings from SessionManager2.
 */
package com.sellelor.uc.base.common;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.AudioChatMessageType;
import com.sellelor.imlib.thrift.CalendarMessageType;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.ConfAlertMessageId;
import com.sellelor.imlib.thrift.ConfCancelMessageId;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfInviteMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.ConfSummaryMessageId;
import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.imlib.thrift.SystemProtoMessageType;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.login.CompanyAccountLoginActivity;
import com.sellelor.uc.activity.login.CompanyDomainInputActivity;
import com.sellelor.uc.activity.login.CompanyEmailInputActivity;
import com.sellelor.uc.activity.login.ForgotPwdActivity;
import com.sellelor.uc.activity.login.ForgotPwdFeedbackActivity;
import com.sellelor.uc.activity.login.LoginActivity;
import com.sellelor.uc.activity.login.PreLoginActivity;
import com.sellelor.uc.activity.login.SplashActivity;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.settings.CustomUrlInfo;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.biz.settings.VersionInfo;
import com.sellelor.uc.config.AppConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public final class Constants2 {
    private static final String TAG = "Constants";

	/**
	 * This and the other static initializers below run when the class is first used, so
	 * MyApplication's context must already be available by then.
	 */
	private static final String appPackage = MyApplication.getAppContext().getPackageName();

	/**
	 * Numeric wire values of the presence enum, read once at class load.
	 */
	public static final int presenceOnline = PresenceType.Online.getValue();
	public static final int presenceOffline = PresenceType.Offline.getValue();

    public static int sessionFlag = 0;
    public static String pathKey = "path";

    public static final int avatarSizePx = DensityUtil2.dpToPx(120);

    /**
     * Hash of the lower-cased camera folder path. From API 26 the display locale is used for
     * lower-casing; earlier versions use the default locale. A path matches one of these hashes
     * only if it is lower-cased the same way.
     */
    public static final int cameraDirHash = (Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera").toLowerCase(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault()).hashCode();
    public static final int mediaDirHash = (Environment.getExternalStorageDirectory().toString() + "/DCIM/100MEDIA").toLowerCase(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault()).hashCode();
    public static final int downloadDirHash = (Environment.getExternalStorageDirectory().toString() + "/download").toLowerCase(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault()).hashCode();

    /**
     * Packs the app id into bits 16 and up and the chat message type into bits 8 to 15, leaving
     * the low byte zero; shifts bind tighter than the OR. For example, app id 1 and type 2 would
     * give 0x10200 (66048).
     */
    public static final int chatNormalType = AppId.AppChat.getValue() << 16 | (ChatMessageType.NormalChat.getValue() << 8);
    public static final int chatDiscussionType = AppId.AppChat.getValue() << 16 | (ChatMessageType.DiscussionChat.getValue() << 8);
    public static final int chatGroupType = AppId.AppChat.getValue() << 16 | (ChatMessageType.GroupChat.getValue() << 8);
    public static final int chatCloudFileType = AppId.AppChat.getValue() << 16 | (ChatMessageType.CloudFileChat.getValue() << 8);

    /**
     * App-level codes carry only the app id, with bits 0 to 15 left zero.
     */
    public static final int notifyAppType = AppId.AppNotify.getValue() << 16;
    public static final int notifyGroupRemindType = AppId.AppNotify.getValue() << 16 | (SystemProtoMessageType.GroupRemind.getValue() << 8);

    public static final int chatTeamType = AppId.AppChat.getValue() << 16 | (ChatMessageType.TeamChat.getValue() << 8);

    public static final int meetingAppType = AppId.AppMeeting.getValue() << 16;
    public static final int calendarShareType = AppId.AppCalendar.getValue() << 16 | (CalendarMessageType.CalendarShareType.getValue() << 8);

    public static final int organizationAppType = AppId.AppOrganization.getValue() << 16;
    public static final int audioUnfamiliarType = AppId.AppAudio.getValue() << 16 | (AudioChatMessageType.AudioUnfamiliarCallRecord.getValue() << 8);

    public static final int apiAppType = AppId.AppAPI.getValue() << 16;
    public static final int todoAppType = AppId.AppTodoTask.getValue() << 16;
    public static final int roomAppType = AppId.AppRoomManagement.getValue() << 16;
    public static final int wikiAppType = AppId.AppWiki.getValue() << 16;

    /**
     * Conference codes use a different layout: the conference message type sits in bits 16 and up,
     * and the message id fills the low 16 bits. For example, type 3 with id 2 gives 0x30002.
     */
    public static final int[] confInviteCodes = {
            (ConfMessageType.ConfInviteMsg.getValue() << 16) | ConfInviteMessageId.IQReceive.getValue(),
            (ConfMessageType.ConfInviteMsg.getValue() << 16) | ConfInviteMessageId.IQReject.getValue(),
            (ConfMessageType.ConfUpdateMsg.getValue() << 16) | ConfInviteMessageId.IQReceive.getValue(),
            (ConfMessageType.ConfUpdateMsg.getValue() << 16) | ConfInviteMessageId.IQReject.getValue(),
            (ConfMessageType.ConfForwardMsg.getValue() << 16) | ConfInviteMessageId.IQReceive.getValue(),
            (ConfMessageType.ConfForwardMsg.getValue() << 16) | ConfInviteMessageId.IQReject.getValue()};

    public static final int[] confInviteActionCodes = {
            (ConfMessageType.ConfInviteMsg.getValue() << 16) | ConfInviteMessageId.IQInvite.getValue(),
            (ConfMessageType.ConfUpdateMsg.getValue() << 16) | ConfInviteMessageId.IQInvite.getValue(),
            (ConfMessageType.ConfForwardMsg.getValue() << 16) | ConfInviteMessageId.IQInvite.getValue(),
            (ConfMessageType.ConfAlertMsg.getValue() << 16) | ConfAlertMessageId.ZeroMinutesAlert.getValue(),
            (ConfMessageType.ConfCancelMsg.getValue() << 16) | ConfCancelMessageId.DefaultId.getValue(),
            (ConfMessageType.ConfCancelMsg.getValue() << 16) | ConfCancelMessageId.RecurrentConfCancel.getValue()};

    public static final int[] confChatCodes = {
            (ConfMessageType.ConfChatMsg.getValue() << 16) | ConfChatMessageId.TextType.getValue(),
            (ConfMessageType.ConfChatMsg.getValue() << 16) | ConfChatMessageId.MediaType.getValue(),
            (ConfMessageType.ConfChatMsg.getValue() << 16) | ConfChatMessageId.RevocationMsg.getValue(),
            (ConfMessageType.ConfChatMsg.getValue() << 16) | ConfChatMessageId.EmojiMsg.getValue(),
            (ConfMessageType.ConfChatMsg.getValue() << 16) | ConfChatMessageId.CloudFileCreate.getValue(),
            (ConfMessageType.ConfChatMsg.getValue() << 16) | ConfChatMessageId.LinkShareMsg.getValue(),
            (ConfMessageType.ConfChatMsg.getValue() << 16) | ConfChatMessageId.SystemNotify.getValue()};

    public static final int[] confSummaryCodes = {
            (ConfMessageType.ConfSummaryMsg.getValue() << 16) | ConfSummaryMessageId.SummaryCreate.getValue(),
            (ConfMessageType.ConfSummaryMsg.getValue() << 16) | ConfSummaryMessageId.SummaryUpdate.getValue(),
            (ConfMessageType.ConfSummaryMsg.getValue() << 16) | ConfSummaryMessageId.SummaryForward.getValue()};

    public static final int[] confUploadCodes = {
            (ConfMessageType.ConfUploadMsg.getValue() << 16) | 1,
            (ConfMessageType.ConfDelDocMsg.getValue() << 16) | 1};

    /**
     * Volatile, so values written by loadChatSettings are visible to other threads; these defaults
     * apply until it runs.
     */
    public static volatile int chatTextSizeRes = R.dimen.ChatMiddleTextSize;
    public static volatile boolean earphoneSwitch = false;
    public static volatile boolean vibrateSwitch = true;
    public static volatile boolean soundSwitch = true;

	public static volatile String emptyPlaceholder = "   ";
    public static volatile int soundResId = R.raw.voice_11;
    public static int maxSize = 800;

    /**
     * Action names are prefixed with the package name, so package p yields
     * p.action.selectContacter.
     */
    public static final String actionSelectContacter = appPackage + ".action.selectContacter";
    public static final String actionCloudFileShare = appPackage + ".action.cloudFileShare";
    public static final String actionChat = appPackage + ".action.chat";
    public static final String actionConfInfo = appPackage + ".action.confinfo";
    public static final String actionViewContacter = appPackage + ".action.viewContacter"; // 查看同事信息action

	public static VersionInfo versionInfo = null;
    public static String clusterCache = null;

    /**
     * Host of the config server. getCasUrl builds on it, and correctServerUrl turns it into the
     * fallback cluster URL.
     */
    public static String configServerHost = "cas-server.example";
    /**
     * Cached cluster host and URL, set together by setClusterServerUrl and cleared by clearCache.
     */
    private static String clusterHost = null;
    private static String clusterUrl = null;
	public static String extraUrl = null;

	/**
	 * Optional overrides for the upgrade and settings URLs; while null, the cluster host is used.
	 */
	private static CustomUrlInfo urlInfo = null;

    public static final Uri apnUri = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * Builds the data path from the package name instead of asking the context for it.
     */
    public static final String dataDirPath = "/data/data/" + MyApplication.getAppContext().getPackageName() + "/";
    public static final String filesDirPath = dataDirPath + "files/";
    /**
     * Evaluated at class load from the app's external files folder; AppDirectories uses it as its
     * starting root.
     */
    public static final String externalFilesDirPath = MyApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath() + "/";

    public static final Class[] loginActivities = {
            SplashActivity.class,
            LoginActivity.class,
            PreLoginActivity.class,
            CompanyAccountLoginActivity.class,
            CompanyDomainInputActivity.class,
            CompanyEmailInputActivity.class,
            ForgotPwdActivity.class,
            ForgotPwdFeedbackActivity.class
    };


    /**
     * Eleven tones. getSoundResId maps an index into this array and falls back to the first entry
     * when the index is out of range.
     */
    public static int[] soundResIds = new int[]{
            R.raw.voice_01,
            R.raw.voice_02,
            R.raw.voice_03,
            R.raw.voice_04,
            R.raw.voice_05,
            R.raw.voice_06,
            R.raw.voice_07,
            R.raw.voice_08,
            R.raw.voice_09,
            R.raw.voice_10,
            R.raw.voice_11
    };

    /**
     * Returns the cluster server URL followed by /uccserver/uccapi and key. When no cluster URL is
     * cached, url is used as the account key for the lookup.
     */
    public static String getUccApiUrl(String url, String key, boolean passThrough) {
		return getClusterServerUrl(url) + "/uccserver/uccapi" + key;
    }

    public static String getFsUrl(String uri, boolean passThrough) {
        String scheme = passThrough ? "https" : "http";
        String url;
        UserInfo user = SessionManager3.getInstance().getUser();
        boolean localConfigNeedPreUpload = ConfigManager.getInstance().getBooleanValue("global_need_pre_upload");
        String localConfigDefaultFsDomain = ConfigManager.getInstance().getStringValue("global_default_fs_domain");
        if (AppConfig.INSTANCE.get().isCustom()) {
            url = "http://file-server.example/ucfserver" + uri;
        } else if (user != null && !"null".equals(user.fsAddress) && !TextUtils.isEmpty(user.fsAddress)) {
            url = user.fsAddress + uri;
        } else if (localConfigNeedPreUpload && !TextHelper.isNullOrBlank(localConfigDefaultFsDomain)) {
            url = localConfigDefaultFsDomain;
        } else {
            url = scheme + "://" + getClusterHost() + "/ucfserver" + uri;
        }

        return url;
    }

    public static String getContactUrl(String url) {
        return getClusterUrl() + "/contactserver" + url;
    }

    public static String getUccUrl(String url, boolean passThrough) {
		return getClusterUrl() + "/uccserver/uccapi" + url;
    }

    public static String getUccV2Url(String url) {
        return getClusterUrl() + "/uccserver/uccapi/v2" + url;
    }

    public static String getUniformAdminUrl(String url) {
        return getClusterUrl() + "/uniform/admin" + url;
    }

    public static String getUniformRsUrl(String url, boolean passThrough) {
        return getClusterUrl() + "/uniform/rs" + url;
    }
	
	/**
	 * An upgradeInfoUrl override wins, then upgradeDownloadUrl. Without either, url is appended
	 * directly to the cluster host with no service path.
	 */
	public static String getSettingsUrl(String url, boolean passThrough) {
		if (urlInfo != null) {
			if(!TextUtils.isEmpty(urlInfo.upgradeInfoUrl)){
				return urlInfo.upgradeInfoUrl + url;
			}
			if(!TextUtils.isEmpty(urlInfo.upgradeDownloadUrl)){
				return urlInfo.upgradeDownloadUrl + url;
			}
		}
		String prefix = passThrough ? "https" : "http";
		return prefix + "://" + getClusterHost() + url;
	}

    /**
     * Compares case-insensitively, so a host set in upper case still counts as the default.
     */
    public static boolean isDefaultServer() {
        return "cas-server.example".equalsIgnoreCase(configServerHost);
    }

	public static String getExtApiUrl(String url, boolean passThrough) {
		return getClusterUrl() + "/extapi" + url;
    }

    /**
     * Uses configServerHost rather than the cluster URL, with the scheme chosen by passThrough.
     */
    public static String getCasUrl(String url, boolean passThrough) {
        String scheme = passThrough ? "https" : "http";
        return scheme + "://" + getConfigServerHost() + "/cas/casapi" + url;
    }

    public static String getPresenceUrl(String url) {
        return getClusterUrl() + "/presenceserver/presenceapi" + url;
    }

    public static String getUccV2SecureUrl(String url, boolean passThrough) {
        return getClusterUrl()  + "/uccserver/uccapi/v2" + url;
    }

    public static String getExchangeUrl(String url, boolean passThrough) {
        return getClusterUrl() + "/uniform/exchange" + url;
    }

    public static String getRoomUrl(String url) {
        return getClusterUrl() + "/uniform/room" + url;
    }

    /**
     * Delegates with depth 0 and copy true; with passThrough false, the URL comes back as given.
     */
    public static String getServerUrl(String serverUrl, String method, String param, boolean passThrough) {
        return resolveUrl(serverUrl, method, param, passThrough, 0, true);
    }

    public static String getConfigServerHost() {
        LogUtil.printf("Constants", "config env server: " + configServerHost);
        return configServerHost;
    }

    /**
     * Returns only a path and query carrying the user id and session token, with no host. Returns
     * null when no user is signed in, so callers must check.
     */
    public static String getMessageSendPath() {
        UserInfo user = SessionManager3.getInstance().getUser();
        if (user == null) {
            return null;
        }

        return "/uccserver/uccapi/v2/message/send?user_id=" + user.userID + "&session_id=" + user.token;
    }

	/**
	 * An upgradePackageUrl override is returned as-is; otherwise the cluster's own scheme and host
	 * are used.
	 */
	public static String getDownloadUrl(){
		CustomUrlInfo cui = urlInfo;
		if(cui != null && !TextUtils.isEmpty(cui.upgradePackageUrl)){
			return cui.upgradePackageUrl;
		}
		return getClusterScheme() + "://" + getClusterHost() + "/upgradeserver/download";
	}
	
	public static String getVersionUrl(){
		CustomUrlInfo cui = urlInfo;
		if(cui != null && !TextUtils.isEmpty(cui.upgradeVersionUrl)){
			return urlInfo.upgradeVersionUrl;
		}
		return getClusterScheme() + "://" + getClusterHost() + "/upgradeserver/version";
	}

	private static String getClusterScheme() {
		String serverUrl = getClusterUrl();
		String scheme = TextUtils.isEmpty(serverUrl) ? null : Uri.parse(serverUrl).getScheme();
		return TextUtils.isEmpty(scheme) ? "https" : scheme;
	}

    /*
     * passThrough时，如果地址不是http或者https开头，自动补齐http://
     */
    public static String resolveUrl(String url, String method, String param,
                              boolean passThrough, int depth, boolean copy){
        if (passThrough) {
            String scheme7 = url.length() > 7 ? url.substring(0, 7) : null;
            String scheme8 = url.length() > 8 ? url.substring(0, 8) : null;
            if (!"http://".equalsIgnoreCase(scheme7) && !"https://".equalsIgnoreCase(scheme8)) {
                String prefix = "http://";
                return prefix + url;
            } else {
                return url;
            }
        }

        // Without passThrough, an empty URL gives null and any other is returned unchanged after
        // its query is parsed. A malformed URL falls back to Android's Uri parser.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            LogUtil.printf(TAG, "url is : " + url);
            URL urlParser = new URL(url);
            passThroughUrl(url, method, param, depth, copy,
                    urlParser.getQuery());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            passThroughUrl(url, method, param, depth, copy,
                    Uri.parse(url).getQuery());
        }
        return url;
    }

    private static String passThroughUrl(String url, String method, String param, int depth,
                                         boolean copy, String query) {
        return url;
    }


    /*
     * 获取应用的集群服务器地址
     *
     * 1.需要预上传且配置了默认集群地址时，返回该地址。
     * 2.否则通过getClusterServerUrl获取。
     */
    public static String getClusterUrl() {
        // Stays empty unless pre-upload is enabled, so the configured default cluster URL is used
        // only in that mode.
        String needPreUpload = "";
        boolean localConfigNeedPreUpload = ConfigManager.getInstance().getBooleanValue("global_need_pre_upload");
        if (localConfigNeedPreUpload) {
            needPreUpload = ConfigManager.getInstance().getStringValue("global_default_cluster_url");
        }

        if (!TextHelper.isNullOrBlank(needPreUpload)) {
            return needPreUpload;
        }
		return getClusterServerUrl(null);
	}

    public static void setClusterServerUrl(String userID) {
        synchronized (TAG) {
            clusterUrl = userID;
            if(!TextUtils.isEmpty(userID)){
                clusterHost = Uri.parse(userID).getHost();
            } else{
                clusterHost = null;
            }

            LogUtil.printf(TAG, "setClusterServerUrl->set cluster url to %s", userID);
        }
    }

    public static String getClusterHost() {
        // Uses the cached host when set; otherwise it parses the host out of getClusterUrl on
        // every call without caching it.
        if (!TextUtils.isEmpty(clusterHost)) {
            return clusterHost;
        }

        return Uri.parse(getClusterUrl()).getHost();
    }


    /*
     * 获取Cluster地址信息
    * 1.缓存中有地址返回。
    * 2.从历史账号中获取serverUrl，校正后缓存并返回。
    * 3.否则返回校正后的配置服务器地址。
     */
    public static String getClusterServerUrl(String clusterJson) {
        String serverUrl;
        // The cached URL is read without taking the lock; only the path that fills it is
        // synchronized.
        if (TextUtils.isEmpty(clusterUrl)) {
            synchronized (TAG) {
                // With no account given, the last login account stored in ConfigManager is looked
                // up instead.
                if (TextUtils.isEmpty(clusterJson)) {
                    LogUtil.printf(TAG, "getClusterServerUrl->param of userAccount null, try use last login account");
                    clusterJson = ConfigManager.getInstance().getStringValue("last_login_user_account");
                }

                if (!TextUtils.isEmpty(clusterJson)) {
                    LogUtil.printf(TAG, "getClusterServerUrl->get cluster info of %s", clusterJson);
                    ReturnMessage historyAccountResp = DataRepositoryProvider.instance.getHistoryAccountRepository().getHistoryAccount(clusterJson);
                    final HistoryAccount historyAccount = historyAccountResp.isSuccess() ? (HistoryAccount) historyAccountResp.body : null;
                    if (historyAccount != null && !TextUtils.isEmpty(historyAccount.serverUrl)) {
                        String srvUrl = correctServerUrl(historyAccount.serverUrl);
                        if (srvUrl != null) {
                            clusterUrl = srvUrl;
                            serverUrl = srvUrl;
                        } else {
                            serverUrl = correctServerUrl(configServerHost);
                        }
                        LogUtil.printf(TAG, "getClusterServerUrl->history serverUrl: %s, result after correct: %s",
                                historyAccount.serverUrl, srvUrl);
                    } else {
                        serverUrl = correctServerUrl(configServerHost);
                    }
                } else {
                    serverUrl = correctServerUrl(configServerHost);
                }
            }
        } else {
            serverUrl = clusterUrl;
        }
        return serverUrl;
    }

	public static CustomUrlInfo getUrlInfo() {
		return urlInfo;
	}

	public static void setUrlInfo(CustomUrlInfo urlInfo) {
		Constants2.urlInfo = urlInfo;
		LogUtil.printf(TAG, "setUrlInfo->%s", urlInfo);
	}

	/**
	 * Dropping the cached cluster URL makes the next getClusterServerUrl call repeat the history
	 * account lookup.
	 */
	public static void clearCache() {
		urlInfo = null;
        clusterHost = null;
		clusterUrl = null;
		extraUrl = null;
		LogUtil.printf(TAG, "clearCache");
	}

    public static void loadChatSettings(Context ctx) {
        int configStart = 0;
        int configEnd = 2;

        final int fontSizeIds[] = {
                R.dimen.ChatLargeTextSize, R.dimen.ChatMiddleTextSize, R.dimen.ChatSmallTextSize};

        // Stored ids 0 to 2 pick large, middle or small text. Any other value, such as 5, falls
        // back to large rather than the middle default.
        int configId = SessionManager2.getInstance().getIntValue("chat_fontsize", false);
        if (configId < configStart || configId > configEnd) {
            chatTextSizeRes = fontSizeIds[configStart];
        } else {
            chatTextSizeRes = fontSizeIds[configId];
        }

        earphoneSwitch = SessionManager2.getInstance().getBooleanValue("chat_earphone_switch");
        vibrateSwitch = SessionManager2.getInstance().getBooleanValue("msgnotice_vibrate_switch");
        soundSwitch = SessionManager2.getInstance().getBooleanValue("msgnotice_sound_switch");
        // The stored sound setting counts from 1, so 11 maps to index 10 (voice_11). A stored 0
        // gives -1, which getSoundResId turns into voice_01.
        int soundId = SessionManager2.getInstance().getIntValue("msgnotice_sound", true) - 1;
        soundResId = getSoundResId(soundId);
    }

    public static int getSoundResId(int idx) {
        int ret;
        if (idx < 0 || idx>= soundResIds.length) {
            ret = soundResIds[0];
        } else {
            ret = soundResIds[idx];
        }

        return ret;
    }

    public static final String correctServerUrl(String serverUrl) {
        if (TextUtils.isEmpty(serverUrl)) {
            return null;
        }
        Uri uri = Uri.parse(serverUrl);
        if (!uri.isAbsolute()) {
            LogUtil.printf(TAG, "correctURLNotContainPath->relative url %s", serverUrl);
            String url = "https://" + serverUrl;
            if (URLUtil.isValidUrl(url)) {
                serverUrl = url;
            } else {
                LogUtil.e(TAG, "correctURLNotContainPath->invalid serverUrl param : %s", serverUrl);
                return null;
            }
        } else {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();
            LogUtil.printf(TAG, "correctURLNotContainPath->scheme %s, host %s, port %d", scheme, host, port);
            if (TextUtils.isEmpty(scheme)) {
                scheme = "https";
            }
            // Uri.getPort returns -1 when the URL names no port, so a port is written only when
            // one was given.
            if (port > 0) {
                serverUrl = scheme + "://" + host + ":" + port;
            } else {
                serverUrl = scheme + "://" + host;
            }
        }
        return serverUrl;
    }
}
