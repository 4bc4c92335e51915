/*
 * Runs post-sign-in setup as one fixed sequence on a background thread. Contacts are synced first
 * if last_contactersync_time is not positive. Then Yunku is initialised, the user config is
 * synced, misc login data is fetched, P2P file transport and chat settings are prepared, the
 * message cache is flushed and re-initialised, and wiki data is synced. After a five-second pause,
 * discussions and conference data are synced. Finally the upgrade intent is broadcast, unless the
 * launching intent marked a session-timeout auto-login.
 */
package com.sellelor.uc.biz.settings;

import android.content.Intent;
import android.os.AsyncTask;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.wikiservice.WikiRouter;

import java.util.List;

public class LoginInitTask extends AsyncTask<Void, Void, Void> {
  private final String tag = "LoginInitTask";

  /**
   * Read once from the launching intent, where the extra defaults to false; true suppresses the
   * upgrade broadcast at the end of doInBackground.
   */
  private boolean sessionTimeoutAutoLogin = false;

  public LoginInitTask(Intent intent) {
    sessionTimeoutAutoLogin = intent.getBooleanExtra("extra_session_timeout_autologin", false);
    LogUtil.info(tag, "LoginInitTask->isSessionTimeoutAutoLogin: %b", sessionTimeoutAutoLogin);
  }

  private void initYunku() {
    LogUtil.info(tag, "initYunku->start init yunku");
    SessionManager2.getLoginService().initYunku();
    LogUtil.info(tag, "initYunku->end init yunku");
  }

  private void initMessageCache() {
    SessionManager2.getSettingsManager().initCache();
  }

  private void flushMessageCache() {
    SessionManager2.getSettingsManager().flushCache();
  }

  private void resetConferenceState() {
    ConferenceManager.getInstance().getChangedConfInfoList(0, 0L);
  }

  private void syncContacters() {
    // Sync status works as a guard. Only status 0 starts a sync, 1 is set while it runs and 2 on
    // success, and a failure resets it to 0 so a later run retries.
    if (ContacterManager.getInstance().getSyncStatus() == 0) {
      // 设置初始同步化状态
      ContacterManager.getInstance().setSyncStatus(1);
      // 开始同步通讯录
      ReturnMessage rm = ContacterManager.getInstance().syncContacters();
      if (rm.isSuccess()) {
        // 设置同步化状态
        ContacterManager.getInstance().setSyncStatus(2);
      } else {
        LogUtil.warn(tag, "sync contacters errer, errorcode: %d", rm.errorCode);
        // 设置同步化状态
        ContacterManager.getInstance().setSyncStatus(0);
      }
    }
  }

  private void syncDiscussions() {
    // Same status guard as the contact sync: 0 starts, 1 while running, 2 on success, and back to
    // 0 on failure.
    if (DiscussionManager.getInstance().getSyncStatus() == 0) {
      DiscussionManager.getInstance().setSyncStatus(1);
      ReturnMessage rm = DiscussionManager.getInstance().syncDiscussions();
      if (rm.isSuccess()) {
        LogUtil.info(tag, "sync discussion success");
        DiscussionManager.getInstance().setSyncStatus(2);

        // Only a successful discussion sync sends the groupSync local broadcast.
        BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.groupSync"));
      } else {
        LogUtil.error(tag, "sync discussion errer, errorcode: %d", rm.errorCode);
        // 设置同步化状态
        DiscussionManager.getInstance().setSyncStatus(0);
      }
    }
  }

  private void initLocalData() {
    UcApi.getInstance().fetchLoginMiscData();
  }

  private List<Contacter> getConferenceContacters() {
    ReturnMessage rm = ConferenceManager.getInstance().syncAllConfInfo();
    if (rm != null && rm.isSuccess()) {
      // Unchecked cast of the body. A null or failed result returns null, which is passed to
      // syncContacterConfs as is.
      return (List<Contacter>) rm.body;
    }
    return null;
  }

  private void syncWikiData() {
    LogUtil.info(tag, "WK->> syncWikiData");
    WikiRouter wikiRouter = WikiRouterLocator.instance.getRouter();
    if (wikiRouter != null) {
      wikiRouter.syncData();
    } else {
      LogUtil.warn(tag, "wikiRouter is null, invoke syncData method failed");
    }
  }

  @Override
  protected Void doInBackground(Void... arg) {
    // This step is skipped once a positive contact sync time is stored.
    if (ConfigManager.getUserInstance().getLongValue("last_contactersync_time") <= 0L) {
      syncContacters();
    }

    initYunku();

    SessionManager2.getSettingsManager().syncUserConfig();

    initLocalData();

    prepareLogin();
    
    // flushCache runs before initCache, so the reset comes first and the rebuild second.
    flushMessageCache();
    
    initMessageCache();

    syncWikiData();

    // Five-second pause before the discussion and conference syncs. An interrupt only ends the
    // pause early; the remaining steps still run.
    try {
      Thread.sleep(5000L);
    } catch (InterruptedException e) {
    }

    syncDiscussions();

    // The value this returns is not used; getConferenceContacters then asks for all conference
    // info.
    resetConferenceState();

    List<Contacter> contacterConfList = getConferenceContacters();
    // 同步创建的联系人会议
    ConferenceManager.getInstance().syncContacterConfs(contacterConfList);

    if (!sessionTimeoutAutoLogin) {
      AppBootstrap.broadcastUpgradeIntent();
    }
    return null;
  }

  private void prepareLogin() {
    try {
      // A failure here is logged and swallowed, so chat settings still load and the rest of the
      // login setup continues.
      AppBootstrap.initP2pFileTransport();
    } catch (Exception e) {
      LogUtil.error("UserLoginReceiver", "login->exception", e);
    }
    Constants2.loadChatSettings(MyApplication.getAppContext());
  }
}
