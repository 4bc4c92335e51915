package com.sellelor.wikisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellelor.wikisdk.core.WikiManager;
import com.sellelor.wikisdk.core.entity.Session;
import com.sellelor.wikisdk.core.local.db.entity.Folder;
import com.sellelor.wikisdk.ui.main.NoteListActivity;
import com.sellelor.wikisdk.util.Injection;
import com.sellelor.wikisdk.util.IntentUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The notes screens against the notes service of the stand-in server, signed in as user 1001 on device 2002. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteScreensTest {
    static final long USER = 1001L;
    private StubServer server;
    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the app's start-up: logging, Utils and the base context, the router, the notes SDK
        com.sellelor.common.baselib_tmp.BaselibManager.INSTANCE.init(app);
        ARouter.init(app);
        WikiManager.INSTANCE.init(app);
        server = StubServer.start(0);
        // what the host's login hands the notes SDK: the session, whose server address points the notes service at the stub
        Thread t = new Thread(() -> {
            WikiManager.INSTANCE.login(new Session("2002", USER, 2002L, server.baseUrl(), "", ""));
            Injection.INSTANCE.provideWikiDB().clearAllTables();
        });
        t.start();
        t.join();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A call as another client of the notes service makes it (for the data a screen then shows). */
    private JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("User-Id", String.valueOf(USER));
        c.setRequestProperty("Session-Id", "3003");
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private long createFolder(String name) throws Exception {
        return post("/wikiserver/folder/create", new JSONObject().put("third_type", 1).put("third_id", USER)
                .put("parent_id", 0).put("folder_name", name)).getJSONObject("data").getLong("folder_id");
    }

    private long createNote(String title, long folderId) throws Exception {
        return post("/wikiserver/note/create", new JSONObject().put("folder_id", folderId).put("title", title)
                .put("content", "<p>" + title + "</p>").put("keywords", title).put("template_id", 1))
                .getJSONObject("data").getLong("note_id");
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> shownRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return texts(list, new ArrayList<>());
    }

    /** The screen the notes SDK's entries are called from (the notes tab of the host app). */
    private Activity host() {
        if (host == null) {
            host = Robolectric.buildActivity(Activity.class).setup().get();
        }
        return host;
    }

    private Intent nextStarted() {
        Intent started = shadowOf(host()).getNextStartedActivity();
        assertTrue("no screen was started", started != null);
        return started;
    }

    private static Folder folder(long id, String name) {
        Folder f = new Folder();
        f.setFolder_id(id);
        f.setFolder_name(name);
        return f;
    }

    @Test
    public void noteListShowsTheFoldersTwoNotes() throws Exception {
        long work = createFolder("Work");
        createNote("Meeting minutes", work);
        createNote("Release plan", work);
        createNote("Holiday ideas", createFolder("Home"));

        IntentUtil.INSTANCE.showNoteListUI(host(), folder(work, "Work"));
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class, nextStarted()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        waitFor("two notes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> shown = shownRows(list);
        assertTrue(shown.toString(), shown.contains("Meeting minutes") && shown.contains("Release plan"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wk_page_content).getVisibility());
    }
}
