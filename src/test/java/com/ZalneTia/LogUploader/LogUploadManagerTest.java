package com.ZalneTia.LogUploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cydelix.tangnetwork.http.MainHttp;
import com.cydelix.tangnetwork.httpwrapper.MainHttpBusiness;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import stubserver.StubServer;
import stubserver.routes.MeetServiceRoutes;

/** Log upload: the log files go zipped to the meet service (stand-in server), then one feedback lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogUploadManagerTest {
    private StubServer server;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        MeetServiceRoutes.LOGS.clear();
        MeetServiceRoutes.FEEDBACK.clear();
        // the setting the app's PrivateBaseUrl writes: the meet service's address
        MainHttp.MEETSERVICE_BASE_URL_ONLINE = server.baseUrl();
        MainHttp.resetEnvironment();
        MainHttp.setENV(MainHttp.ENV_ONLINE_E);
        MainHttpBusiness.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadsTheLogFilesAndReportsThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File logDir = new File(context.getFilesDir(), "QSAppLogs/log");
        assertTrue(logDir.mkdirs() || logDir.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(logDir, "box.log"))) {
            out.write("camera moved\n".getBytes(StandardCharsets.UTF_8));
        }

        LogUploaderManager manager = LogUploaderManager.getInstance();
        manager.initialize(context);
        int started = manager.uploadLog2(logDir.getPath(), "box", "v1", 7, "13800000000", "a@example.com", "Tester",
                "1.0", "camera stuck", "BOX-1", (code, msg) -> results.add(code));
        assertEquals(0, started);

        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(List.of(0), results);
        // the manager is one per process: a run that failed earlier may still have its archive queued
        assertFalse(MeetServiceRoutes.LOGS.isEmpty());
        MeetServiceRoutes.StoredLog log = MeetServiceRoutes.LOGS.get(MeetServiceRoutes.LOGS.size() - 1);
        assertEquals("7", log.fields.get("userId"));
        assertTrue(log.fileName.startsWith("box_") && log.fileName.endsWith("_v1.zip"));
        assertEquals("camera moved\n", entry(log.content, "box.log"));
        JSONObject feedback = MeetServiceRoutes.FEEDBACK.get(MeetServiceRoutes.FEEDBACK.size() - 1);
        assertEquals("BOX-1", feedback.getString("boxId"));
        assertTrue(feedback.getString("logUrl").endsWith("/rest/user/feedback/log/" + log.logId));
    }

    @Test
    public void aRefusedUploadIsReportedAsFailed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File logDir = new File(context.getFilesDir(), "QSAppLogs/log");
        assertTrue(logDir.mkdirs() || logDir.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(logDir, "box.log"))) {
            out.write("x\n".getBytes(StandardCharsets.UTF_8));
        }
        // the meet service is unreachable
        server.stop();
        LogUploaderManager manager = LogUploaderManager.getInstance();
        manager.initialize(context);
        manager.uploadLog2(logDir.getPath(), "box", null, 7, "", "", "Tester", "1.0", "", "BOX-1",
                (code, msg) -> results.add(code));
        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(List.of(5), results);
        assertTrue(MeetServiceRoutes.LOGS.isEmpty());
        server = StubServer.start(0);
    }

    @Test
    public void aSecondUploadRefusedWhileOneRunsLeavesTheFirstCallerItsResult() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File logDir = new File(context.getFilesDir(), "QSAppLogs/log");
        assertTrue(logDir.mkdirs() || logDir.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(logDir, "box.log"))) {
            out.write("camera moved\n".getBytes(StandardCharsets.UTF_8));
        }
        List<Integer> second = new ArrayList<>();
        LogUploaderManager manager = LogUploaderManager.getInstance();
        manager.initialize(context);
        assertEquals(0, manager.uploadLog2(logDir.getPath(), "box", "v1", 7, "", "", "Tester", "1.0", "first",
                "BOX-1", (code, msg) -> results.add(code)));
        assertEquals(3, manager.uploadLog2(logDir.getPath(), "box", "v1", 7, "", "", "Tester", "1.0", "second",
                "BOX-1", (code, msg) -> second.add(code)));

        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && second.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(List.of(0), results);
        assertTrue(second.isEmpty());
    }

    private static String entry(byte[] zip, String name) throws Exception {
        File file = File.createTempFile("upload", ".zip");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(zip);
        }
        try (ZipFile zf = new ZipFile(file)) {
            for (ZipEntry e : java.util.Collections.list(zf.entries())) {
                if (e.getName().endsWith(name)) {
                    return new String(zf.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } finally {
            file.delete();
        }
        return null;
    }
}
