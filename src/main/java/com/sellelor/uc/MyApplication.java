/*
 * Sets up the app process: onCreate stores the single instance and runs init. In every process,
 * init starts the base libraries, routing, language and SDK environment, but it stops there
 * outside the main process. In the main process it goes on to file transport, logging, analytics,
 * the wiki and Tudou routers, crash capture, emoji and local push. When the app runs as the
 * calendar SDK, getInstance(host) builds the instance over the host application instead. exit and
 * clearUserCache tear down per-user state across the session, contact, database and config
 * managers, and exit then ends the process.
 */
package com.sellelor.uc;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sellelor.common.baselib_tmp.BaselibManager;
import com.sellelor.common.baselib_tmp.util.SensorsManager;
import com.sellelor.skin.SkinManager;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.uc.activity.LocalPushScheduler;
import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.DBHelper;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.CrashHandler2;
import com.sellelor.uc.base.log.LogService;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.ImServiceFacade;
import com.sellelor.uc.base.util.MainHandler;
import com.sellelor.uc.base.util.UiLifecycleLogger;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.emojis.EmojiManager2;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.LogoutTask;
import com.sellelor.uc.chat.processor.IMEventDispatcher;
import com.sellelor.uc.config.AppConfig;
import com.sellelor.wikiservice.WikiRouter;
import com.cydelix.sdk.TangInterface;

import java.util.Locale;

public class MyApplication extends Application {
    private static final String TAG = MyApplication.class.getSimpleName();

    private static MyApplication instance;

    public static Application getAppContext() {
        // The value comes from the utils library's registered Application, not from instance.
        return Utils.getApp();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The calendar-SDK front runs under its own Application (SDKApplication), which never creates this one: there
     * it is made over that application on the SDK's init.
     */
    public static MyApplication getInstance(Application host) {
        // Only the first call builds an instance; later hosts are ignored and the existing one is
        // returned.
        if (instance == null) {
            MyApplication app = new MyApplication();
            // Attaching the host as base context also runs MultiDex.install through
            // attachBaseContext below.
            app.attachBaseContext(host);
            instance = app;
        }
        return instance;
    }

    private void initARouter(Application application){
        ARouter.init(application);
    }

    public static boolean isCustom() {
        // Reads through getInstance(), so instance must already be set by onCreate or
        // getInstance(host).
        return getInstance().getResources().getBoolean(R.bool.custom_client);
    }

    private void logVersionInfo(Application application) {
        StringBuilder sb = new StringBuilder();
        sb.append("versionInfo:");
        sb.append(" uccalendar_sdk[").append(application.getString(R.string.app_version)).append("]");
        sb.append(" gnetmeeting_sdk[").append(TangInterface.INSTANCE.getSdkVersion()).append("]");
        sb.append(" gnettang_sdk[").append(TangInterface.INSTANCE.getTangSdkVersion()).append("]");
        LogUtil.info(TAG, sb.toString());
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        Log.i(TAG, "attachBaseContext->");
    }

    public void clearCache() {
        Log.i(TAG, "clearCache->");
        // Only the conference room list is cleared here, unlike clearUserCache.
        ConferenceRoomInfo.clearRoomList();
    }

    public void clearDataCache() {
        // Resets the session, contact and discussion managers; clearUserCache calls this first.
        SessionMgr.getInstance().resetState(true);
        ContacterManager.getInstance().resetState();
        DiscussionManager.getInstance().reset();
    }

    public void clearUserCache() {
        clearUserCache(null);
    }

    public void exit(boolean clearUserData) {
        LogUtil.info(TAG, "exit->start, clearUserCache = " + clearUserData);
        if (clearUserData) {
            // 退出系统，清除会话记录
            new LogoutTask(getAppContext(), null, false).executeOnExecutor(ExecutorUtil.defaultExecutor);
        }
        // 清日志队列
        LogService.flushPendingLogs();
        // 清除栈中所有的activity
        ActivityStack.getInstance().finishAllActivities(false);
        if (clearUserData) {
            // 清除用户cache信息
            clearUserCache();
        }

        LogUtil.info(TAG, "exit->end");
        if (clearUserData) {
            try {
                // The one-second sleep on the calling thread gives the logout task and the flushed
                // logs that long before the process is killed.
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }

            // 完成最后的退出动作，并杀死进程。
            int currentPgid = android.os.Process.myPid();
            android.os.Process.killProcess(currentPgid);
        } else {
            // When user data is kept, the kill is deferred by 2 s on the main handler instead of
            // blocking.
            MainHandler.getMainHandler().postDelayed(new ProcessKiller(this), 2000);
        }

    }

    @Override
    protected void finalize() throws Throwable {
        LogUtil.info(TAG, "finalize");
        // Runs only if this object is collected; at that point the user cache is cleared and file
        // transport is shut down.
        clearUserCache();
        FileTransportFS.fsUnInit();
        super.finalize();
    }

    public void init(Application application){
        boolean isCalendarSdkAlone = CalendarSdkUtil.isCalendarSdkAlone();

        // 使用application类初始化SDK
        BaselibManager.INSTANCE.init(application);
        SkinManager.INSTANCE.init(application);
        // AppConfig receives this object while the others receive the passed application; the two
        // differ when the SDK hosts it.
        AppConfig.INSTANCE.init(this);

        ImServiceFacade.initialize(application);
        // 优先初始化ARouter
        initARouter(application);
        setLanguage();

        AppBootstrap.initSdkEnv();

        // 非主进程不继续初始化
        String processName = DeviceInfoUtil.getCurrentProcessName(application);
        // A null process name counts as the main process, so full init continues.
        if (processName != null && !processName.equalsIgnoreCase(application.getPackageName())) {
            LogUtil.info(TAG, "enter the service process!");
            return;
        }
        AppBootstrap.initFileTransportFs();
        AppBootstrap.initEnv();
        // 清理缓存
        AppBootstrap.clearCacheData();
        // 开启日志服务log
        AppBootstrap.startLogService();

        if (!isCalendarSdkAlone) {
            // 初始化神策sdk
            SensorsManager.INSTANCE.init(application);
        }

        WikiRouter wikiRouter = WikiRouterLocator.INSTANCE.getWikiRouter();
        if (wikiRouter != null) {
            wikiRouter.init(application);
        } else {
            LogUtil.error(TAG, "wikiRouter is null, invoke init method failed");
        }

        // 在路由初始化之后调用，通过路由组件调用业务层初始化方法
        TudouRouter tudouRouter = ARouter.getInstance().navigation(TudouRouter.class);
        // ARouter navigation gives null when no TudouRouter implementation is registered, and that
        // case is only logged.
        if (tudouRouter != null) {
            tudouRouter.init(application);
        } else {
            LogUtil.error(TAG, "TudouRouter模块不存在，init接口调用失败");
        }

        // 收集panic log
        CrashHandler2.getInstance().install(application);

        AppBootstrap.postDelayedTask();

        // 在初始化完成后，初始化表情
        EmojiManager2.getInstance().init(application);

        LocalPushScheduler.getInstance().init(application);

        logVersionInfo(application);

        registerActivityLifecycleCallbacks(new UiLifecycleLogger());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.info(TAG, "onCreate");

        // instance is set before init so that code reached from init can call getInstance().
        instance = this;
        init(this);
    }

    public void setLanguage() {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            locale = Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            locale = Locale.getDefault();
        }
        // Any display language other than English switches the default to Chinese: fr gives zh,
        // while en stays; a null locale leaves the default unchanged.
        if (locale != null && !"en".equals(locale.getLanguage())) {
            Locale.setDefault(new Locale("zh"));
        }
    }

    public void clearUserCache(String dataBaseRecyclKey) {
        LogUtil.info(TAG, "clearUserCache");
        long begin = System.currentTimeMillis();
        // Per-manager state is reset before the queues and the session, then the database is
        // recycled using the key, which is null when called from the no-argument overload.
        clearDataCache();
        ExecutorUtil.clearQueues();

        SessionManager3.getInstance().resetSession();

        DBHelper.recycleIfNotCurrent(dataBaseRecyclKey);

        IMEventDispatcher.resetDisconnectTime();
        ConfigManager.clearUserInstance();

        // - 清除会议组件数据标识
        ConferenceManager.getInstance().clearUpdatedFlags();
        // 清除APP内存
        SessionManager3.getInstance().clearMemoryCache();
        SessionManager3.getInstance().clearData();
        Constants2.versionInfo = null;
        // 清除记住的用户信息
        FileUtil.deleteFile(AppDirectories.getCacheDir().concat("cur_user.cache"));
        LogUtil.info(TAG, "clearUserCache->use time: %dms", (System.currentTimeMillis() - begin));
    }
}
