package com.sellelor.wikisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydelix.meeting.InMeeting;
import com.sellelor.wikisdk.core.local.js.Content;
import com.sellelor.wikisdk.core.local.js.INoteWithDirty;
import com.sellelor.wikisdk.ui.main.NoteListActivity;
import com.sellelor.wikisdk.ui.note.NoteDetailActivity;
import com.sellelor.wikisdk.ui.selectfolder.ChooseFolderActivity;
import com.sellelor.wikisdk.ui.notice.NoticeActivity;
import com.sellelor.wikisdk.ui.search.SearchActivity;
import com.sellelor.wikisdk.ui.selectfolder.SelectFolderActivity;
import com.sellelor.wikisdk.util.Injection;
import com.sellelor.wikisdk.util.IntentUtil;
import com.sellelor.common.baselib_tmp.widget.NewGuideActivity;
import com.sellelor.wikiservice.WikiRouter;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.tudousdk.ExapiLayer;
import com.sellelor.tudousdk.ui.taskList.TaskListActivity;
import com.sellelor.uc.HostRouterImpl;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.conf.ConferenceMsgActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.biz.conf.ConferenceServiceImpl;
import com.sellelor.common.baselib_tmp.router.conference.ConfRouter;
import com.sellelor.workspaceservice.HostRouter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSslErrorHandler;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.routes.ContactRoutes;
import stubserver.routes.ConferenceRoutes;
import stubserver.routes.AccountRoutes;

/**
 * The notes screens against the notes service of the stand-in server, signed in through the login screen: the
 * program logs the notes SDK in and serves it through its own host service (HostRouterImpl).
 */
@RunWith(RobolectricTestRunner.class)
public class NoteScreensTest {
    private static final String ACCOUNT = "ann@example.com";
    private static final String PASSWORD = "Secret-123";
    private StubServer server;
    private long user;
    /** Another user of the site, who edits the user's notes. */
    private long carol;
    private Activity host;
    /** The main screen the login opened. */
    private MainActivity main;
    /** The folders and notes the test put on the server for the user. */
    private int folders;
    private int notes;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        user = AccountRoutes.addAccount(ACCOUNT, PASSWORD);
        carol = AccountRoutes.addAccount("carol@example.com", PASSWORD);
        ContactRoutes.addPerson((int) carol, "Carol Reed", "carol reed", 1, "Sales", "", "");
        // this device's notes store starts empty (the process keeps it from an earlier test)
        Thread t = new Thread(() -> Injection.INSTANCE.provideWikiDB().clearAllTables());
        t.start();
        t.join();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device this app signed in on, as its notes session holds it. */
    private static long device() {
        return Injection.INSTANCE.provideSession().getUserResId();
    }

    /** A call as another client of the notes service makes it (for the data a screen then shows). */
    private JSONObject post(String path, JSONObject body) throws Exception {
        return post(path, body, user);
    }

    private JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("User-Id", String.valueOf(user));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private JSONObject post(String path, JSONObject body, long user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("User-Id", String.valueOf(user));
        c.setRequestProperty("Session-Id", "3003");
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private long createFolder(String name) throws Exception {
        folders++;
        return post("/wikiserver/folder/create", new JSONObject().put("third_type", 1).put("third_id", user)
                .put("parent_id", 0).put("folder_name", name)).getJSONObject("data").getLong("folder_id");
    }

    private long createNote(String title, long folderId) throws Exception {
        notes++;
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
    private Activity host() throws InterruptedException {
        if (host == null) {
            // the user signs in with the data already on the server: the login's notes sync brings it here
            main = StubLogin.logIn(ACCOUNT, PASSWORD);
            waitFor("the notes sync", () -> stored(db -> db.folderDao().queryAll().size()) == folders
                    && stored(db -> db.noteDao().queryNotesNum()) == notes);
            host = Robolectric.buildActivity(Activity.class).setup().get();
        }
        return host;
    }

    /** A count read from this device's notes store (off the main thread, as the store requires). */
    private static int stored(java.util.function.ToIntFunction<com.sellelor.wikisdk.core.local.db.WikiDataBase> count) {
        java.util.concurrent.FutureTask<Integer> read = new java.util.concurrent.FutureTask<>(
                () -> count.applyAsInt(Injection.INSTANCE.provideWikiDB()));
        new Thread(read).start();
        try {
            return read.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private Intent nextStarted() throws InterruptedException {
        Intent started = shadowOf(host()).getNextStartedActivity();
        assertTrue("no screen was started", started != null);
        return started;
    }

    /** The Notes tab of the main screen, past the notes' first-use guide its first visit opens. */
    private View notesTab() throws Exception {
        host();
        View tab = StubLogin.openTab(main, com.sellelor.uc.R.string.home_wiki_label).getWindow().getDecorView();
        assertEquals(NewGuideActivity.class.getName(), StubLogin.nextScreen(main).getComponent().getClassName());
        return tab;
    }

    /** The Notes tab of the main screen, with a folder of it tapped: the folder's notes. */
    private NoteListActivity openFolderFromTheNotesTab(String folder) throws Exception {
        View tab = notesTab();
        waitFor("the folder " + folder, () -> StubLogin.tapText(tab, folder));
        return Robolectric.buildActivity(NoteListActivity.class, StubLogin.nextScreen(main)).setup().get();
    }

    /** The screen the Notes tab opens with the entry of that word. */
    private <T extends Activity> T openFromTheNotesTab(Class<T> screen, int word) throws Exception {
        View tab = notesTab();
        assertTrue(StubLogin.tapText(tab, main.getString(word)));
        Intent next = StubLogin.nextScreen(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The dialog a tap opened (shown once its fragment is added), laid out as the screen shows it. */
    private static android.app.Dialog dialogWith(int viewId) throws InterruptedException {
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the open input dialog and confirms it, as a finger does. */
    private static void typeAndConfirm(String text) throws InterruptedException {
        android.app.Dialog input = dialogWith(R.id.input);
        ((EditText) input.findViewById(R.id.input)).setText(text);
        assertTrue(StubLogin.tapText(input.getWindow().getDecorView(), input.getContext().getString(R.string.bl_confirm)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures as the device decodes them
    public void notesTabListsMakesAndRenamesMyFoldersAndOpensAFoldersNotes() throws Exception {
        long work = createFolder("Work");
        createNote("Meeting minutes", work);
        createNote("Release plan", work);
        long home = createFolder("Home");
        createNote("Holiday ideas", home);

        View notes = notesTab();
        waitFor("my folders", () -> StubLogin.texts(notes).contains("Work\n(2)")
                && StubLogin.texts(notes).contains("Home\n(1)"));
        // a new folder: made on the server, listed on the tab
        assertTrue(StubLogin.tapText(notes, main.getString(R.string.wk_create_zone_title)));
        typeAndConfirm("Garden");
        waitFor("the new folder on the tab", () -> StubLogin.texts(notes).contains("Garden\n"));
        assertTrue(serverFolders().contains("Garden"));
        // a long press on a folder: renamed
        assertTrue(StubLogin.longPressText(notes, "Home"));
        View choices = dialogWith(R.id.rv).getWindow().getDecorView();
        // its Delete, in red, reads
        ArrayList<View> delete = new ArrayList<>();
        choices.findViewsWithText(delete, main.getString(R.string.wk_item_del), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(StubLogin.drawnOnScreen(choices, delete.get(0)) && InMeeting.readable(choices, (TextView) delete.get(0)));
        assertTrue(StubLogin.tapText(choices, main.getString(R.string.wk_item_rename)));
        typeAndConfirm("House");
        waitFor("the renamed folder on the tab", () -> StubLogin.texts(notes).contains("House\n(1)"));
        assertTrue(serverFolders().contains("House") && !serverFolders().contains("Home"));

        waitFor("the folder Work", () -> StubLogin.tapText(notes, "Work"));
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class, StubLogin.nextScreen(main))
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        waitFor("two notes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> shown = shownRows(list);
        assertTrue(shown.toString(), shown.contains("Meeting minutes") && shown.contains("Release plan"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wk_page_content).getVisibility());
    }

    @Test
    public void movingANoteToAnotherFolderFromTheFolderPicker() throws Exception {
        long work = createFolder("Work");
        long home = createFolder("Home");
        long note = createNote("Holiday ideas", work);

        IntentUtil.INSTANCE.showNoteMoveUI(host(), work, note);
        SelectFolderActivity activity = Robolectric.buildActivity(SelectFolderActivity.class, nextStarted()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        waitFor("the two folders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> shown = shownRows(list);
        assertTrue(shown.toString(), shown.contains("Work") && shown.contains("Home"));

        View homeRow = list.getChildAt(shown.indexOf("Home"));
        homeRow.performClick();
        waitFor("the picker to close", activity::isFinishing);
        JSONObject moved = get("/wikiserver/note/detail?note_id=" + note).getJSONObject("data");
        assertEquals(home, moved.getLong("folder_id"));
        assertEquals(activity.getString(R.string.wk_note_move_to_some_list_hint, "Home"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsTheNotesWhoseTitleHasTheWordAndNoneForOtherWords() throws Exception {
        long work = createFolder("Work");
        createNote("Release plan", work);
        createNote("Holiday plan", work);
        createNote("Meeting minutes", work);

        SearchActivity activity = openFromTheNotesTab(SearchActivity.class, R.string.wk_search_note_title);
        EditText keyword = activity.findViewById(R.id.et_search);
        keyword.setText("plan");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor("two hits", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> shown = shownRows(list);
        assertTrue(shown.toString(), shown.contains("Release plan") && shown.contains("Holiday plan"));
        assertEquals(activity.getString(R.string.wk_search_num, 2),
                ((TextView) activity.findViewById(R.id.tv_search_num)).getText().toString());

        // the field cleared, then a word no note has: the empty page, no count
        keyword.setText("");
        keyword.setText("budget");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty page", () -> activity.findViewById(R.id.wk_page_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.search_header).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures as the device decodes them
    public void noticesListAnotherUsersEditOfMyNote() throws Exception {
        long note = createNote("Release plan", createFolder("Work"));
        // Carol edits the note: the server makes a notice for its owner
        JSONObject update = new JSONObject().put("to_id", note).put("folder_id", 0).put("sort_num", 0)
                .put("title", "Release plan v2").put("content", "").put("keywords", "").put("is_auto_save", 0)
                .put("share_to_user_ids", new org.json.JSONArray());
        assertEquals(0, post("/wikiserver/note/update", update, carol).getInt("code"));

        NoticeActivity activity = openFromTheNotesTab(NoticeActivity.class, R.string.wk_notice);
        RecyclerView list = activity.findViewById(R.id.rv);
        waitFor("the notice", () -> list.getAdapter() != null && shownRows(list).contains("Release plan v2"));
        // the author's name comes from the host's contacts once the row is shown, at once
        long shownAt = System.currentTimeMillis();
        waitFor("the notice's author", () -> shownRows(list).stream().anyMatch(t -> t.startsWith("Carol Reed")));
        assertTrue("the author's name came late", System.currentTimeMillis() - shownAt < 3000);
        List<String> shown = shownRows(list);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Carol Reed")
                && t.contains(activity.getString(R.string.wk_notice_title_note_update))));
        assertTrue(shown.toString(), shown.contains("Release plan v2"));
        // the notice's title reads on what is drawn under it (4.5:1 or more)
        TextView title = list.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("Release plan v2", title.getText().toString());
        assertTrue(InMeeting.readable(activity.getWindow().getDecorView(), title));
    }

    /** Opens a note from the list as a tap does, with the editor page's first bridge calls. */
    private NoteDetailActivity openNote(long noteId) throws Exception {
        com.sellelor.wikisdk.core.local.db.entity.Note note =
                new com.google.gson.Gson().fromJson(get("/wikiserver/note/detail?note_id=" + noteId)
                        .getJSONObject("data").toString(), com.sellelor.wikisdk.core.local.db.entity.Note.class);
        IntentUtil.INSTANCE.showNoteDetailUI(host(), note, false);
        NoteDetailActivity activity = Robolectric.buildActivity(NoteDetailActivity.class, nextStarted()).setup().get();
        // the editor page in the web view starts through the bridge: init, then ready
        activity.jsOnInit(null, null);
        activity.jsOnEditorReady(null, null);
        return activity;
    }

    /** A call of the editor page (editor/mobile.html) as it reaches the screen: a console line with the bridge's prefix. */
    private static void fromPage(NoteDetailActivity editor, String handler, String data, String callbackId)
            throws Exception {
        WebView page = editor.findViewById(R.id.web_view);
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data)
                .putOpt("jsCallbackId", callbackId);
        shadowOf(page).getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                "__JS_CALL_NATIVE_MESSAGE_PREFIX__" + message, "", 0, ConsoleMessage.MessageLevel.LOG));
    }

    /** The editor page loads and asks for its note: waits for the screen's answer, which names the text. */
    private static void pageLoads(NoteDetailActivity editor, String text) throws Exception {
        WebView page = editor.findViewById(R.id.web_view);
        fromPage(editor, "wiki.onInit", "", "cb_1");
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/editor/mobile.html");
        waitFor("the note on the page", () -> shadowOf(page).getLastLoadedUrl().contains("cb_1")
                && shadowOf(page).getLastLoadedUrl().contains(text));
    }

    @Test
    public void aNoteFromTheNotesTabOpensInTheEditorAndItsEditIsSaved() throws Exception {
        // the minutes of a conference: the editor also asks whether they are shared to it
        long noteId = post("/wikiserver/note/create", new JSONObject().put("folder_id", createFolder("Work"))
                .put("title", "Release plan").put("content", "").put("keywords", "").put("template_id", 1)
                .put("from_type", 1).put("from_id", "77|0")).getJSONObject("data").getLong("note_id");
        notes++;
        RecyclerView list = openFolderFromTheNotesTab("Work").findViewById(R.id.rv);
        waitFor("the note", () -> StubLogin.tapText(list, "Release plan"));
        NoteDetailActivity activity = Robolectric.buildActivity(NoteDetailActivity.class, StubLogin.nextScreen(main))
                .setup().get();

        // the editor page, shipped with the app, loads and asks for the note
        WebView page = activity.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/editor/mobile.html", shadowOf(page).getLastLoadedUrl());
        activity.getAssets().open("editor/mobile.html").close();
        pageLoads(activity, "Release plan");
        fromPage(activity, "wiki.onEditorReady", "", null);
        waitFor("the lock", () -> lockHolder(noteId) == device());
        waitFor("the minutes' share state", () -> !activity.hasPublishedToConf());

        // the user edits the title: the page saves the note
        fromPage(activity, "wiki.onUpdateNote", new JSONObject().put("id", noteId).put("create_time", 0).put("type", 1)
                .put("note", new JSONObject().put("title", "Release plan v2").put("text", "ship on Friday")
                        .put("content", new JSONObject().put("html", "<p>ship on Friday</p>"))).toString(), null);
        waitFor("the saved title on the server", () -> {
            try {
                return "Release plan v2".equals(get("/wikiserver/note/detail?note_id=" + noteId)
                        .getJSONObject("data").getString("title"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aNoteLockedOnAnotherDeviceOpensReadOnly() throws Exception {
        long noteId = createNote("Release plan", createFolder("Work"));
        // the same user has the note open on device 3003
        assertEquals(0, post("/wikiserver/note/lock", new JSONObject().put("note_id", noteId)).getInt("code"));

        NoteDetailActivity activity = openNote(noteId);
        waitFor("the locked bar", () -> activity.findViewById(R.id.locked_alert_bar).getVisibility() == View.VISIBLE);
        assertEquals(3003L, lockHolder(noteId));

        // once the other device lets go, this one takes the lock
        post("/wikiserver/note/unlock", new JSONObject().put("note_id", noteId));
        activity.reqLockStatus(noteId, false);
        waitFor("the lock", () -> lockHolder(noteId) == device());
    }

    @Test
    public void aPictureWhoseCertificateFailsIsCancelledInTheEditor() throws Exception {
        notes++;
        long noteId = post("/wikiserver/note/create", new JSONObject().put("folder_id", createFolder("Work"))
                .put("title", "Release plan").put("content", "<img src=\"https://pictures.example/plan.png\">")
                .put("keywords", "").put("template_id", 1)).getJSONObject("data").getLong("note_id");
        NoteDetailActivity activity = openNote(noteId);
        WebView page = activity.findViewById(R.id.web_view);

        // the picture's server shows an expired certificate: the load is cancelled, not left waiting
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        shadowOf(page).getWebViewClient().onReceivedSslError(page, handler, new SslError(SslError.SSL_EXPIRED,
                new SslCertificate("pictures.example", "ca.example", "20200101000000Z", "20210101000000Z"),
                "https://pictures.example/plan.png"));
        assertTrue(((ShadowSslErrorHandler) Shadow.extract(handler)).wasCancelCalled());
    }

    private long lockHolder(long noteId) {
        try {
            JSONObject s = post("/wikiserver/note/lock_status",
                    new JSONObject().put("note_ids", new org.json.JSONArray().put(noteId)))
                    .getJSONArray("data").getJSONObject(0);
            return s.getBoolean("is_lock") ? s.getJSONObject("lock_info").getLong("device_num") : 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theServicesAndTheTaskScreensAreFoundThroughTheRouter() throws Exception {
        assertTrue(ARouter.getInstance().navigation(WikiRouter.class) instanceof WikiRouterImpl);
        assertTrue(ARouter.getInstance().navigation(TudouRouter.class) instanceof ExapiLayer);
        assertTrue(ARouter.getInstance().navigation(HostRouter.class) instanceof HostRouterImpl);
        assertTrue(ARouter.getInstance().navigation(ConfRouter.class) instanceof ConferenceServiceImpl);

        ARouter.getInstance().build("/tudou/task/list").navigation(host());
        assertEquals(TaskListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void minutesAreWrittenFromAConferencesDetails() throws Exception {
        long work = createFolder("Work");
        createFolder("Home");
        long eventId = ConferenceRoutes.addConference((int) user, "Weekly sync", System.currentTimeMillis() / 1000L + 7200, 60,
                (int) carol);
        host();

        // the Meetings tab (its first-use guide opens first), the conference, its details' "write minutes" row
        View calendar = StubLogin.openTab(main, com.sellelor.uc.R.string.home_conference_label).getWindow()
                .getDecorView();
        StubLogin.nextScreen(main);
        waitFor("the conference", () -> StubLogin.tapText(calendar, "Weekly sync"));
        ConferenceMsgActivity details = Robolectric.buildActivity(ConferenceMsgActivity.class,
                StubLogin.nextScreen(main)).setup().get();
        View detailsView = details.getWindow().getDecorView();
        waitFor("the details", () -> StubLogin.texts(detailsView).contains("Weekly sync"));
        assertTrue(StubLogin.tapText(detailsView, details.getString(com.sellelor.uc.R.string.conf_wiki_label_p12)));
        ChooseFolderActivity folders = Robolectric.buildActivity(ChooseFolderActivity.class,
                StubLogin.nextScreen(details)).setup().get();
        waitFor("the folder", () -> StubLogin.tapText(folders.findViewById(R.id.rv), "Work"));
        NoteDetailActivity editor = Robolectric.buildActivity(NoteDetailActivity.class, StubLogin.nextScreen(folders))
                .setup().get();

        // the editor page starts a note titled after the conference; the user writes, the page saves
        pageLoads(editor, "Weekly sync");
        fromPage(editor, "wiki.onCreateNote", new JSONObject().put("note", new JSONObject().put("title", "Weekly sync")
                .put("text", "Agreed").put("content", new JSONObject().put("html", "<p>Agreed</p>"))).toString(),
                "cb_2");
        JSONObject[] minutes = new JSONObject[1];
        waitFor("the minutes on the server", () -> (minutes[0] = serverNote("Weekly sync")) != null);
        assertEquals(work, minutes[0].getLong("folder_id"));
        assertEquals(eventId + "|0", minutes[0].getString("from_id"));
    }

    /** The names of the user's folders on the server. */
    private List<String> serverFolders() {
        try {
            org.json.JSONArray all = post("/wikiserver/folder/pull", new JSONObject().put("start_time", 0)
                    .put("third_list", new org.json.JSONArray()).put("is_first_pull", 1)).getJSONArray("data");
            List<String> names = new ArrayList<>();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).optInt("is_deleted") == 0) {
                    names.add(all.getJSONObject(i).getString("folder_name"));
                }
            }
            return names;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The user's note of that title on the server, or null. */
    private JSONObject serverNote(String title) {
        try {
            org.json.JSONArray all = post("/wikiserver/note/pull", new JSONObject().put("start_time", 0))
                    .getJSONArray("data");
            for (int i = 0; i < all.length(); i++) {
                if (title.equals(all.getJSONObject(i).getString("title"))) {
                    return all.getJSONObject(i);
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void leavingAnUnchangedNoteReleasesItsLock() throws Exception {
        long noteId = createNote("Release plan", createFolder("Work"));
        NoteDetailActivity activity = openNote(noteId);
        waitFor("the lock", () -> lockHolder(noteId) == device());

        // back: the screen asks the editor page for its content, which answers "not changed"
        activity.onBackPressed();
        activity.jsOnGetContent(new INoteWithDirty(false, new com.sellelor.wikisdk.core.local.js.Note("Release plan",
                new Content("<p>Release plan</p>", null, null), "Release plan"), null), null);
        waitFor("the lock to be released", () -> lockHolder(noteId) == 0L);
        assertTrue(activity.isFinishing());
    }
}
