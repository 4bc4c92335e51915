/*
 * Launch screen that decides where the app goes next. onCreate shows the privacy dialog when
 * needed, then startLoginFlow stores any incoming share or deep-link data in the SessionManager3
 * settings. A logged-in user either opens the main tab at once or waits while a server-info query
 * picks a logo by screen size, which is shown for 1.5 s (downloading it first if needed) before
 * showNextActivity routes on. Logged-out users go through InitTask with the shared handler. The
 * schemeLoginPending flag, set by a login deep link, stops automatic navigation so the
 * confirmation dialog decides.
 */
package com.sellelor.uc.activity.login;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.sellelor.uc.AppInitializer;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.login.logo.QueryServerInfoTask;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.core.presence.PresenceManager;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.conf.LinkConfImpl;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.InitTask;
import com.sellelor.uc.biz.settings.LogoutTask;
import com.sellelor.uc.biz.settings.ServerInfo;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.view.PrivacyApproveDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 程序入口界面，用于展示logo和判断登录标志
 */
public class SplashActivity extends FragmentActivity implements ItemCallback<ReturnMessage>{
    private ImageView startImage; // 启动logo显示图片的ImageView
    /**
     * Set to this in onCreate; showNextActivity returns early while it is null, and the logout
     * callback checks it before opening the login screen.
     */
    Context context;
    /**
     * Screen size in pixels, filled by saveScreenMetrics in onStart and compared by onItem against
     * each server entry.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Cleared in onStart when DigestUtil.isSecondPack is true; showNextActivity then only finishes
     * instead of navigating.
     */
    private boolean appValid = true;
    /**
     * Set when a login deep link opens its confirmation dialog, so startLoginFlow and
     * showNextActivity leave the splash in place for the dialog's buttons.
     */
    private boolean schemeLoginPending = false;
    /**
     * Given to InitTask.startInit and used for the delayed SplashRunnable; onDestroy clears its
     * pending work.
     */
    Handler handler = new SplashHandler(this);

    /**
     * 根据登录状态跳转到下一个界面
     */
    final void showNextActivity(boolean extraData) {
        if (context == null) {
            LogUtil.warn("SplashActivity", "showNextActivity->instance is null");
            return;
        }

        if (!appValid) {
            LogUtil.warn("SplashActivity", "showNextActivity->app is not invalid");
            finish();
            return;
        }

        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();

        Intent intent;
        // A pending first-reinstall guide takes priority and receives extraData; otherwise a
        // stored user with extraData true is routed by login type and account state.
        if(AppBootstrap.isFirstReinstallPending()){
            intent = new Intent(context, FirstGuideActivity.class);
            intent.putExtra("extra_data", extraData);
        }else{
            // Within this class every call passes true, so here the branch turns on whether
            // SessionManager3 holds a user.
            if (userInfo != null && extraData) {
                // SSO logins go straight to the main screen, skipping the phone, initial-password
                // and profile checks below.
                if (ConfigManager.getInstance().getBooleanValue("login_by_sso")) {
                    intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LogUtil.info("SplashActivity", "showNextActivity -> last is sso logined, show main ui");
                } else {
                    // 判断手机是否通过验证
                    if (AppBootstrap.isPhoneConfirmed(userInfo.accountName)) {
                        // Checks run in order, so a user needing both a password change and
                        // profile completion sees the password screen first.
                        if (userInfo.needModifyInitialPwd()) {
                            intent = new Intent(context, InitialPwdModifyActivity.class); // 初始密码修改界面
                        } else if (userInfo.needCompleteInfo()) {
                            intent = new Intent(context, CompleteUserInfoActivity.class); // 完善用户资料界面
                            intent.putExtra("extra_flag", true);
                        } else {
                            intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                    } else {
                        intent = new Intent(context, ConfirmPhoneNumberActivity.class); // 手机号确认界面
                    }
                }
            } else {
                // With no user, a pending deep-link login leaves the splash showing its dialog;
                // otherwise the pre-login screen opens.
                if (schemeLoginPending) {
                    return;
                }

                intent = new Intent(context, PreLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }

        // The splash always finishes after starting the chosen screen, so Back does not return to
        // it.
        startActivity(intent);
        finish();
    }

    private void startLoginFlow() {
        // Initialization runs first, before any login state is read.
        AppInitializer.init(this);
        // 判断本地是否保存有用户信息(说明之前有过登录)
        boolean isAlreadyLogin = AppBootstrap.hasLoggedInUser();
        LogUtil.info("SplashActivity", "onCreate() -> isAlreadyLogin = %b", isAlreadyLogin);

        // 已登陆情况
        if (isAlreadyLogin) { // 如果已经登录了
            // A logged-in VIEW launch opens the main tab directly and skips the logo lookup,
            // unless the link started a login confirmation.
            if (isViewIntent()) {
                parseSchemeUri();
                if (!schemeLoginPending) {
                    IntentUtil2.openMainTab(context, -1, false, null);
                    finish();
                }
                return;
            }

            // A recorded share also opens the main tab; a false return means nothing was shared,
            // so the logo path below runs.
            if (handleShareIntent()) {
                IntentUtil2.openMainTab(context, -1, false, null);
                finish();
                return;
            }
            // 获取多模的连接信息(logo图片)
            QueryServerInfoTask task = new QueryServerInfoTask(this);
            // The activity is handed to the task; onItem below receives the ReturnMessage carrying
            // the ServerInfo list.
            task.executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else { // 没有登陆
            // Logged-out launches still record deep-link or share data first, so it is already in
            // settings when InitTask, given the shared handler, finishes.
            if (isViewIntent()) {
                parseSchemeUri();
            } else {
                handleShareIntent();
            }

            // 执行初始化任务
            InitTask.startInit(handler);
        }
    }

    private void saveScreenMetrics() {
        // Keeps the default display's pixel size both in session settings and in the fields onItem
        // reads.
        DisplayMetrics outSize = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outSize);
        // 获取屏幕信息
        ContentValues mSetting = SessionManager3.getInstance().getSettings();
        mSetting.put("global_screen_widthpx", outSize.widthPixels);
        mSetting.put("global_screen_heigthpx", outSize.heightPixels);
        screenWidth = outSize.widthPixels;
        screenHeight = outSize.heightPixels;
    }

    private boolean isViewIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        return Intent.ACTION_VIEW.equals(action);
    }

    private boolean handleShareIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String intentType = intent.getType();
        String intentAction = intent.getAction();

        // Only SEND, SEND_MULTIPLE and VIEW count as shares; any other action, including the
        // launcher's MAIN, returns false.
        if (!Intent.ACTION_SEND.equals(intentAction)
                && !Intent.ACTION_SEND_MULTIPLE.equals(intentAction)
                && !Intent.ACTION_VIEW.equals(intentAction)) {
            return false;
        }

        if (null != intentType) {
            if (!intentType.startsWith("text/") && !intentType.startsWith("image/")) {
                return saveShareFiles(intent, bundle, intentType, intentAction);
            }

            String shareText = intent.getStringExtra(Intent.EXTRA_TEXT);

            if (!TextUtils.isEmpty(shareText)) {
                return saveShareText(intent, intentType, shareText, null);
            }
        }

        // Reached for a null type or for text or image without text, e.g. an image/png SEND
        // carrying only EXTRA_STREAM, which is stored as a file share.
        return saveShareFiles(intent, bundle, intentType, intentAction);
    }

    private void parseSchemeUri() {
        Intent intent = getIntent();
        Uri uri = intent.getData();

        if (uri == null) {
            LogUtil.error("SplashActivity", "parseUri is null");
            return;
        }

        // tbmobile links go to handleUcMobileScheme, web links to the short-link parser, content
        // and file URIs are treated as shares, and other schemes are ignored.
        LogUtil.info("SplashActivity", "parseSchemeUri->" + uri.getScheme());

        // tbmobile://
        if ("tbmobile".equals(uri.getScheme())) {
            handleUcMobileScheme();
            // https:// http://
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            LinkConfImpl.getInstance().parseShortLink(uri);
            // content:// system share
        } else if ("content".equals(uri.getScheme())) {
            handleShareIntent();
            // file://
        } else if ("file".equals(uri.getScheme())) {
            handleShareIntent();
        }
    }

    // tbmobile:// from browser
    private void handleUcMobileScheme() {
        LogUtil.info("SplashActivity", "scheme mode from brower");
        Uri schemeUri = getIntent().getData();
        if (schemeUri == null) {
            LogUtil.error("SplashActivity", "scheme uri is null");
        } else {
            try {
                // Both URIs come from getData, so they are the same value.
                Uri launchUri = getIntent().getData();
                LogUtil.info("SplashActivity", "setUcMobileLaunchFlag -> calendarUri scheme = " + launchUri.getScheme());

                String schemeSource = schemeUri.getQueryParameter("goto");
                LogUtil.info("SplashActivity", "scheme mode: " + schemeSource);
                // These two goto values only flag the launch and store the full URI in settings.
                if ("contactsync".equals(schemeSource) || "conferenceInfo".equals(schemeSource)) {
                    SessionManager3.getInstance().getSettings().put("global_ucmobile_launch", true);
                    SessionManager3.getInstance().getSettings().put("global_ucmobile_launch_uri", launchUri.toString());
                } else { // 用户自动登陆
                    String uriStr = schemeUri.toString();
                    String schemeContent = schemeUri.getQuery();
                    String decodeContent = new String(Base64.decode(schemeContent,  Base64.DEFAULT));
                    String containUrl = uriStr.substring(0, uriStr.indexOf('?') + 1);
                    Uri realUri = Uri.parse(containUrl + decodeContent);
                    String schemeAction = realUri.getQueryParameter("goto");

                    if ("login".equals(schemeAction)) {
                        String account = realUri.getQueryParameter("name");
                        String password = realUri.getQueryParameter("password");

                        // Set before the dialog shows so the launch flow does not navigate away
                        // beneath it.
                        schemeLoginPending = true;

                        // 需用户确认后才切换账号登录
                        new AlertDialog.Builder(this)
                                .setMessage(getString(R.string.uc_scheme_login_confirm, account))
                                .setCancelable(false)
                                .setNegativeButton(android.R.string.cancel, (d, w) -> finish())
                                .setPositiveButton(android.R.string.ok, (d, w) -> {
                                    // Confirming stores the auto-login flag, account and password
                                    // in session settings and then logs out the current session;
                                    // cancelling only finishes the splash.
                                    SessionManager3.getInstance().getSettings().put("global_ucmobile_auto_login", true);
                                    SessionManager3.getInstance().getSettings().put("global_ucmobile_login_account", account);
                                    SessionManager3.getInstance().getSettings().put("global_ucmobile_login_password", password);

                                    // After logout every activity is finished, LoginActivity is
                                    // started if context is still set, and presence is reset; the
                                    // stored login values are not cleared here.
                                    LogoutTask logoutTask = new LogoutTask(context, result -> {
                                        LogUtil.error("SplashActivity", "autoLogin onFinish->result = %d", result);
                                        ActivityStack.getInstance().finishAll(true);

                                        if (context != null) {
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                        PresenceManager.getInstance().reset();
                                    }, false);
                                    logoutTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
                                })
                                .show();
                    }
                }
                // Read from the original URI after either branch, so a sessionId is saved whenever
                // present.
                String sessionId = launchUri.getQueryParameter("sessionId");
                if (!TextUtils.isEmpty(sessionId)) {
                    SessionManager3.getInstance().getSettings().put("global_session_id", sessionId);
                    LogUtil.info("SplashActivity", "setUcMobileLaunchFlag -> sessionId saved");
                }
            } catch (Exception e) {
                // Any parsing failure, such as an invalid Base64 payload, is only logged and the
                // launch continues.
                LogUtil.warn("SplashActivity", "setUcMobileLaunchFlag exception； " + e);
            }
        }
    }

    private void showPrivacyDialogIfNeeded() {
        // Custom client builds skip the dialog; otherwise it appears until accepted once, because
        // approval is persisted in ConfigManager.
        boolean isCustomClient = getResources().getBoolean(R.bool.custom_client);
        boolean isPrivacyApproved = ConfigManager.getInstance().getBoolean2("sp_key_is_privacy_approved", false);
        LogUtil.info("SplashActivity", "showApprovePrivacyDialogIfNeeded -> privacyApproved = " + isPrivacyApproved);
        if (!isPrivacyApproved && !isCustomClient) {
            PrivacyApproveDialog.INSTANCE.show(getSupportFragmentManager(), () -> {
                // 1.取消
                LogUtil.info("SplashActivity", "showApprovePrivacyDialogIfNeeded -> cancel");
                // Declining closes the splash without running startLoginFlow.
                finish();

                return null;
            }, () -> {
                // 2.继续
                LogUtil.info("SplashActivity", "showApprovePrivacyDialogIfNeeded -> continue");
                // Approval is saved before the flow starts so later launches skip the dialog.
                ConfigManager.getInstance().setBoolean("sp_key_is_privacy_approved", true);
                startLoginFlow();
                return null;
            });
        } else {
            startLoginFlow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info("SplashActivity", "onCreate");

        // A launcher MAIN start in a task that already has activities below finishes at once, so
        // the existing task shows instead of a second start.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.init_splash);
        // Must be set before showPrivacyDialogIfNeeded, since startLoginFlow can run right away
        // and passes context to IntentUtil2 and LogoutTask.
        context = this;

        startImage = (ImageView) findViewById(R.id.app_start_img);

        showPrivacyDialogIfNeeded();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A true isSecondPack result marks the app invalid and closes the splash; callbacks that
        // still arrive see appValid in showNextActivity.
        if (DigestUtil.isSecondPack(context)) {
            appValid = false;
            finish();
            return;
        }

        // Runs on every start, refreshing the size onItem compares against.
        saveScreenMetrics();
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages and the delayed SplashRunnable so they cannot navigate from a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 保存系统分享的内容
     *
     * @param intent 接收到的intent
     * @param title  分享类型
     * @param text   文本内容
     * @param url    分享连接
     * @return true，有效；false，无效。
     */
    private boolean saveShareText(Intent intent, String title, String text, String url) {
        // The title argument carries the MIME type; it is kept as typeStr before title is reused
        // for the subject.
        String typeStr = title;

        // content keeps the original text, line breaks included, for the stored mark; str turns
        // newlines into spaces so splitting on spaces ends the link.
        String content = new String(text);

        // 有换行的内容原始解析
        String str = text.replaceAll("\n", " ");

        int httpIndex = str.indexOf("http://");

        if (httpIndex == -1) {
            httpIndex = str.indexOf("https://");
        }

        title = intent.getStringExtra(Intent.EXTRA_SUBJECT);

        if (TextUtils.isEmpty(title) && httpIndex != -1) {
            title = str.substring(0, httpIndex);
        }

        // 只取首个链接做分享
        if (httpIndex != -1) {
            str = str.substring(httpIndex);
            String[] array = str.split(" ");
            url = array[0].trim();
        }

        text = content;
        // The preview image comes from a 'file' string extra, else EXTRA_STREAM, else the
        // screenshot stream extra.
        String icUri = intent.getStringExtra("file");

        if (icUri == null) {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                Uri uri = bundle.getParcelable(Intent.EXTRA_STREAM);
                if (uri == null) {
                    uri = bundle.getParcelable("share_screenshot_as_stream");
                }
                if (uri != null) {
                    icUri = uri.toString();
                }
            }
        }

        if (!TextUtils.isEmpty(url)) {
            SessionManager3.getInstance().getSettings().put("global_system_share_launch", true);
            SessionManager3.getInstance().getSettings().put("global_system_share_type", typeStr);
            SessionManager3.getInstance().getSettings().put("global_system_share_title", title);
            SessionManager3.getInstance().getSettings().put("global_system_share_mark", text);
            SessionManager3.getInstance().getSettings().put("global_system_share_url", url);
            SessionManager3.getInstance().getSettings().put("global_system_share_img", icUri);
        } else {
            LogUtil.warn("SplashActivity", "err share content: " + str);
            return false;
        }

        return true;
    }

    private boolean saveShareFiles(Intent intent, Bundle bundle, String intentType, String intentAction) {
        List<Uri> uris = new ArrayList<>();
        // URIs come from one EXTRA_STREAM for SEND, the stream list for SEND_MULTIPLE and the data
        // URI for VIEW; a missing source returns false.
        if (Intent.ACTION_SEND.equals(intentAction)) {
            if (bundle == null) {
                return false;
            }

            Uri uri = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
            if (uri == null) {
                return false;
            }
            uris.add(uri);
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intentAction)) {
            uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        } else if (Intent.ACTION_VIEW.equals(intentAction)) {
            Uri uri = intent.getData();
            if (uri == null) {
                return false;
            }
            uris.add(uri);
        } else {
            return false;
        }

        if (CollectionUtil.isEmpty(uris)) {
            return false;
        }

        // 目前只支持8个附件同时分享
        if (uris.size() > 8) {
            // Only the first 8 URIs are kept, so sharing 10 files stores 8.
            uris = uris.subList(0, 8);
        }

        // URIs are joined with commas and the trailing comma is cut, e.g. a and b become 'a,b';
        // the list is non-empty here, so there is always a comma to cut.
        StringBuffer uriStr = new StringBuffer();

        for (Uri uri : uris) {
            uriStr.append(uri.toString());
            uriStr.append(",");
        }

        try {
            SessionManager3.getInstance().getSettings().put("global_system_share_launch", true);
            SessionManager3.getInstance().getSettings().put("global_system_share_type", intentType);
            SessionManager3.getInstance().getSettings().put("global_system_share_file_name", uriStr.subSequence(0, uriStr.length() - 1).toString());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItem(ReturnMessage returnValue) {
        // Index of the chosen ServerInfo entry; it stays 0 when no later entry matches at least as
        // closely.
        int index = 0;
        try {
            // A failed query, null body or empty list skips the logo and routes on at once, and
            // the catch does the same for any exception.
            if (!returnValue.isSuccess()) {
                showNextActivity(true);
                return;
            }

            if (returnValue.body == null) {
                showNextActivity(true);
                return;
            }

            List<ServerInfo> lineInfos = (List<ServerInfo>) returnValue.body;

            if (lineInfos.isEmpty()) {
                showNextActivity(true);
                return;
            }

            // Each entry's port times type is compared with the screen's pixel area and the
            // closest wins, with <= letting later entries win ties; e.g. 1080x1920 (2073600)
            // against 2000000, 2100000 and 2073600 picks index 2.
            double mainRate = screenWidth * screenHeight;
            double baseRate = lineInfos.get(0).port * lineInfos.get(0).type;
            double diffValue = mainRate - baseRate;
            double minDiff = Math.abs(diffValue);

            if (lineInfos.size() > 1) {
                for (int i = 1; i < lineInfos.size(); i++) {
                    double minRate = lineInfos.get(i).port * lineInfos.get(i).type;
                    diffValue = mainRate - minRate;
                    diffValue = Math.abs(diffValue);
                    if (diffValue <= minDiff) {
                        minDiff = diffValue;
                        index = i;
                    }
                }
            }

            // The file name is the text after the last '/', or the whole address when there is
            // none or it ends in '/'; .../img/logo.png is saved as welcome/logo.png.
            String urlstr = lineInfos.get(index).address;

            if (!TextUtils.isEmpty(urlstr)) {
                String saveDir = AppDirectories.getDownloadDir() + "welcome/";
                FileUtil.ensureDirectory(saveDir);
                int start = urlstr.lastIndexOf("/");

                String name = urlstr;

                if (start != -1 && (start + 1) < urlstr.length()) {
                    name = urlstr.substring(start + 1);
                }
                String saveAddress = saveDir + name;
                File file = new File(saveAddress);

                // The cached file is reused only when it exists and the address matches the one
                // saved by the last download.
                String lastUrl = ConfigManager.getInstance().getStringValue("company_logo_url");
                // 当本地已存在图片且url没有改变
                if (file.exists() && urlstr.equals(lastUrl)) {
                    showLogoImage(saveAddress);
                } else {
                    LogoDownloadTask task = new LogoDownloadTask(urlstr, saveAddress, saveDir);
                    task.executeOnExecutor(ExecutorUtil.defaultExecutor);
                }

            } else {
                // An entry without an address skips the logo.
                showNextActivity(true);
            }
        } catch (Exception e) {
            showNextActivity(true);
        }
    }

    private void showLogoImage(String imagePath) {
        // A file that cannot be decoded into a drawable makes the splash move on immediately.
        Drawable image = Drawable.createFromPath(imagePath);
        if (null != image) {
            int sdk = Build.VERSION.SDK_INT;
            // setBackground is unavailable below API 16, so setBackgroundDrawable is used there.
            if (sdk < 16) {
                startImage.setBackgroundDrawable(image);
            } else {
                startImage.setBackground(image);
            }

            // The logo stays 1500 ms before SplashRunnable runs on the handler; onDestroy removes
            // it if the activity goes first.
            long delayMillis = 1500;

            handler.postDelayed(new SplashRunnable(this), delayMillis);
        } else {
            showNextActivity(true);
        }
    }

    /**
     * Downloads the chosen logo off the main thread, then shows it or continues without it.
     */
    class LogoDownloadTask extends AsyncTask<Void, Void, ReturnMessage> {
        String logoUrl;
        String savePath;
        String dirPath;

        public LogoDownloadTask(String logoUrl, String savePath, String dirPath) {
            this.logoUrl = logoUrl;
            this.savePath = savePath;
            this.dirPath = dirPath;
        }

        @Override
        protected ReturnMessage doInBackground(Void... arg0) {
            try {
                // The directory is emptied and the new address saved before downloading; because
                // onItem also requires the file to exist, a download that leaves no file is
                // retried on a later launch.
                FileUtil.clearDirectory(dirPath);//如果图片远程已经有变化则需要先清空
                ConfigManager.getInstance().setString("company_logo_url", logoUrl);
                return UcApi.getInstance().downloadFile(logoUrl, savePath);
            } catch (Exception e) {
                // Exceptions become a message with error code -1 instead of failing the task.
                ReturnMessage returnValue = new ReturnMessage();
                returnValue.errorCode = -1;
                return returnValue;
            }
        }

        @Override
        protected void onPostExecute(ReturnMessage returnValue) {
            // Success shows the saved logo; any other result routes on with no logo.
            if (returnValue.isSuccess()) {
                showLogoImage(savePath);
            } else {
                showNextActivity(true);
            }
        }
    }
}
