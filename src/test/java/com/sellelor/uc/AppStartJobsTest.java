package com.sellelor.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellelor.skin.SkinManager;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogService;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.biz.settings.AppBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The program's start (MyApplication.onCreate as the system runs it), its settings and its log files. */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobsTest {

    @Test
    public void startInitialisesTheManagersAndCreatesTheDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getInstance());
        // The first start marks the app initialised; routers of the notes and tasks modules are up.
        assertTrue(ConfigManager.getInstance().getBooleanValue("app_init_or_not"));
        assertNotNull(WikiRouterLocator.INSTANCE.getWikiRouter());
        assertNotNull(ARouter.getInstance().navigation(TudouRouter.class));
        assertFalse(SkinManager.INSTANCE.isNightMode());
        // The log service is started the way the system would be asked to.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LogService.class.getName(), service.getComponent().getClassName());

        // 5 s after the start the init task copies the device database from its seed, then sets the client type.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertTrue(StubLogin.waitFor(() -> AppBootstrap.isDbVersionReady("device.db", 13)
                && SessionManager3.getInstance().getGlobalValues().containsKey("global_client_type")));
        assertEquals(Integer.valueOf(2), SessionManager3.getInstance().getGlobalValues().getAsInteger("global_client_type"));
        // Before anyone logs in, the user database of the last account can be opened.
        assertNotNull(com.sellelor.uc.base.db.DBHelper.getInstance(app).getReadableDatabase());
    }

    @Test
    public void settingsAreReadBackAfterARestart() throws Exception {
        restartApplication(); // a start of this test's own (no manager left from an earlier test's application)
        ConfigManager cm = ConfigManager.getInstance();
        cm.setString("last_login_user_account", "alice");
        cm.setInt("client_font_size", 3);
        cm.setBoolean("login_by_company", true);
        cm.setIntList("recent_emoji_ids", Arrays.asList(4, 9));

        restartApplication();

        ConfigManager again = ConfigManager.getInstance();
        assertEquals("alice", again.getStringValue("last_login_user_account"));
        assertEquals(3, again.getIntValue("client_font_size"));
        assertTrue(again.getBooleanValue("login_by_company"));
        assertEquals(Arrays.asList(4, 9), again.getIntList("recent_emoji_ids"));
        assertTrue(again.getBooleanValue("app_init_or_not"));
    }

    @Test
    public void logServiceWritesTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(LogService.class, started).create().startCommand(0, 1);
        String today = DateTimeUtil.formatDate(new Date(), 2);
        File log = new File(AppDirectories.getLogDir(), "UC_Android_" + today + ".log");
        assertTrue(StubLogin.waitFor(() -> log.length() > 0));

        LogUtil.info("AppStartJobsTest", "written by the test %d", 42);
        LogService.flushPendingLogs();
        CountDownLatch written = new CountDownLatch(1);
        ExecutorUtil.singleThreadExecutor.execute(written::countDown);
        assertTrue(written.await(10, TimeUnit.SECONDS));

        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // The file opens with the device's description, then the program's log lines.
        assertTrue(text, text.contains("versionName="));
        assertTrue(text, text.contains("written by the test 42"));
        assertTrue(new File(AppDirectories.getLogDir(), "UC_Conference_" + today + ".log").exists());
    }

    @Test
    public void startCarriesOnWhenTheRootFolderCannotBeMadeThoughSpaceIsLeft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A memory card the app may write to, with room on it, but a file named AppData where the root folder goes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File external = app.getExternalFilesDir(null);
        ShadowStatFs.registerStats(external, 100000, 100000, 100000);
        assertTrue(new File(external, "AppData").createNewFile());

        restartApplication();
        assertFalse(new File(AppDirectories.getRootDir()).isDirectory());
        assertTrue(ConfigManager.getInstance().getBooleanValue("app_init_or_not"));
    }

    @Test
    public void movingDataOutKeepsAnEntryThatCouldNotBeCopied() throws Exception {
        // The memory card can't take the copy: a file named AppData stands where its root folder goes.
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "AppData").createNewFile());
        File draft = new File(AppDirectories.getInternalRootDir(), "draft.txt");
        Files.write(draft.toPath(), "kept".getBytes(StandardCharsets.UTF_8));

        AppDirectories.moveInternalDataToExternal();
        assertEquals("kept", new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8));
    }

    /** The process ends (its memory goes: the preference cache and the managers), its files stay; then it starts again. */
    private static void restartApplication() throws Exception {
        clearStatic(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache");
        clearStatic(ConfigManager.class, "defaultInstance");
        clearStatic(ConfigManager.class, "userInstance");
        RuntimeEnvironment.getApplication().onCreate();
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
