package com.sellelor.tudousdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.meeting.InMeeting;
import com.sellelor.tudousdk.ui.taskCreate.TaskCreateActivity;
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailActivity;
import com.sellelor.tudousdk.ui.notification.NotificationActivity;
import com.sellelor.tudousdk.ui.folderList.FolderSelectListActivity;
import com.sellelor.tudousdk.ui.searchTask.SearchTaskActivity;
import com.sellelor.tudousdk.ui.taskList.ExpireTaskListActivity;
import android.view.inputmethod.EditorInfo;
import com.sellelor.tudousdk.ui.taskList.TaskListActivity;
import com.sellelor.tudouservice.ui.TudouActivity;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.chat.Chats;
import com.sellelor.uc.activity.login.LoginActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;

/** The tasks screens against the tasks service of the stand-in server, signed in through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {
    private static final String ACCOUNT = "ann@example.com";
    private static final String PASSWORD = "Secret-123";
    private StubServer server;
    private Application app;
    private long user;
    /** The main screen the login opened. */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // this device's tasks store starts empty: the process keeps it from an earlier test, whose server gave out the
        // same ids
        com.sellelor.tudousdk.db.TudouDb db = ReflectionHelpers.getField(Injector.INSTANCE, "tudouDb");
        if (db != null) {
            Thread t = new Thread(db::clearAllTables);
            t.start();
            t.join();
        }
        // the login hands the tasks service its session (TudouRouter.login), with the server's address; the message
        // connection it opens brings the tasks service's notifications
        StubServer[] started = new StubServer[1];
        main = Chats.signIn(started, ACCOUNT);
        server = started[0];
        user = SessionManager3.getInstance().getUserId();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A call as another client of the tasks service makes it (for the data a screen then shows). */
    private JSONObject post(String path, JSONObject body) throws Exception {
        return post(path, body, user);
    }

    private JSONObject post(String path, JSONObject body, long user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("User-Id", String.valueOf(user));
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private long createFolder(String name) throws Exception {
        return createFolder(name, user);
    }

    private long createFolder(String name, long user) throws Exception {
        return post("/tasknote/data/commit", new JSONObject().put("data_id", 0).put("data_type", 2).put("action", 1)
                .put("data", new JSONObject().put("folder_name", name)), user).getJSONObject("data").getLong("data_id");
    }

    private long createTask(String name, long folderId) throws Exception {
        return post("/tasknote/data/commit", new JSONObject().put("data_id", 0).put("data_type", 5).put("action", 1)
                .put("data", new JSONObject().put("task_name", name).put("folder_id", folderId)
                        .put("executors", new JSONArray().put(new JSONObject().put("executor_id", user)))))
                .getJSONObject("data").getLong("data_id");
    }

    /** The open tasks of the folder this device's tasks store holds (read off the main thread, as the store requires). */
    private static int storedTasks(long folder) throws Exception {
        com.sellelor.tudousdk.db.TudouDb db = ReflectionHelpers.getField(Injector.INSTANCE, "tudouDb");
        int[] count = new int[1];
        Thread t = new Thread(() -> count[0] = db.TaskDao().loadTasksSync(folder, 0).size());
        t.start();
        t.join();
        return count[0];
    }

    /** The task notifications this device's tasks store holds (read off the main thread). */
    private static int storedNotifications() throws Exception {
        com.sellelor.tudousdk.db.TudouDb db = ReflectionHelpers.getField(Injector.INSTANCE, "tudouDb");
        int[] count = new int[1];
        Thread t = new Thread(() -> count[0] = db.TaskDao().loadNotificationsSync().size());
        t.start();
        t.join();
        return count[0];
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

    /** The calendar's day of that number drawn on its page in view, one the user may pick. */
    private static TextView shownDay(View calendar, String number) {
        ArrayList<View> found = new ArrayList<>();
        calendar.findViewsWithText(found, number, View.FIND_VIEWS_WITH_TEXT);
        for (View day : found) {
            if (number.contentEquals(((TextView) day).getText()) && ((View) day.getParent()).isClickable()
                    && StubLogin.drawnOnScreen(calendar, day)) {
                return (TextView) day;
            }
        }
        throw new AssertionError("no day " + number + " to pick");
    }

    /** The task home on the main screen's Tasks tab. */
    private View tasksTab() {
        return StubLogin.openTab(main, com.sellelor.uc.R.string.uc_app_tudou_title).getWindow().getDecorView();
    }

    /** A screen the Tasks tab opened, with what a finger taps there. */
    private <T extends android.app.Activity> T openFromTheTasksTab(Class<T> screen, String... taps) throws Exception {
        View home = tasksTab();
        for (String word : taps) {
            waitFor(word + " on the task home", () -> StubLogin.tapText(home, word));
        }
        Intent next = StubLogin.nextScreen(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void tasksTabShowsMyFoldersAndAFoldersTasks() throws Exception {
        long folder = createFolder("Release");
        createTask("Write notes", folder);
        createTask("Ship build", folder);

        View home = tasksTab();
        waitFor("my folder on the task home", () -> StubLogin.tapText(home, "Release"));
        TaskListActivity activity = Robolectric.buildActivity(TaskListActivity.class, StubLogin.nextScreen(main))
                .setup().get();
        RecyclerView list = activity.binding.taskList;
        waitFor("two tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Write notes"));
        assertTrue(shown.toString(), shown.contains("Ship build"));

        // a second user signs in on this device (later than the 30 s within which the app skips a new login): the
        // tasks store keeps none of the first user's tasks, and the Tasks tab shows that user's folders only
        long bob = AccountRoutes.addAccount("bob@example.com", PASSWORD);
        createFolder("Garden", bob);
        assertEquals(2, storedTasks(folder));
        SessionManager2.getUserSessionManager().logoutToLogin();
        Intent login = StubLogin.nextScreen(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        SessionManager3.getInstance().getGlobalValues().remove("global_user_logintime");
        main = StubLogin.logIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "bob@example.com",
                PASSWORD);
        assertEquals(0, storedTasks(folder));
        View bobsHome = tasksTab();
        waitFor("the second user's folder", () -> StubLogin.texts(bobsHome).contains("Garden"));
        assertFalse(StubLogin.texts(bobsHome), StubLogin.texts(bobsHome).contains("Release"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures as the device decodes them
    public void createTaskFromTheTasksTabSavesANamedTaskAndRefusesAnEmptyOne() throws Exception {
        View home = tasksTab();
        assertTrue(StubLogin.tapPicture(home, R.drawable.td_menu_ic));
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(StubLogin.tapText(menu, app.getString(R.string.td_menu_create_task)));
        TaskCreateActivity activity = Robolectric.buildActivity(TaskCreateActivity.class, StubLogin.nextScreen(main))
                .setup().get();
        View form = activity.getWindow().getDecorView();
        String done = app.getString(R.string.td_complete);
        // an empty title: the code leaves the done button off
        activity.binding.inputName.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(StubLogin.tapText(form, done));

        activity.binding.inputName.setText("Call the printer shop");
        shadowOf(Looper.getMainLooper()).idle();
        // its deadline, today, picked on the calendar Deadline opens; opened again, today shows picked, its number
        // readable on the mark
        String deadline = app.getString(R.string.td_deadline);
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        assertTrue(StubLogin.tapText(form, deadline));
        TextView day = shownDay(activity.binding.calendarWidget, today);
        assertTrue(StubLogin.tapText((View) day.getParent().getParent(), today)); // in its week's row
        assertTrue(StubLogin.tapText(form, deadline));
        day = shownDay(activity.binding.calendarWidget, today);
        assertTrue(InMeeting.readable(day, day));
        assertTrue(StubLogin.tapText(form, deadline));
        assertTrue(StubLogin.tapText(form, done));
        waitFor("the create to finish", activity::isFinishing);

        JSONArray tasks = post("/tasknote/task/list", new JSONObject().put("folder_id", 0).put("scope", 0)
                .put("count", 20).put("extra_type", 1)).getJSONObject("data").getJSONArray("task_list");
        assertEquals(1, tasks.length());
        assertEquals("Call the printer shop", tasks.getJSONObject(0).getString("task_name"));
        assertTrue(tasks.getJSONObject(0).getLong("end_time") > 0);
    }

    @Test
    public void aTaskRowOpensTheTask() throws Exception {
        createTask("Book the room", createFolder("Office"));
        View home = tasksTab();
        waitFor("my folder on the task home", () -> StubLogin.tapText(home, "Office"));
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class, StubLogin.nextScreen(main))
                .setup().get();
        waitFor("the task's row", () -> StubLogin.tapText(list.binding.taskList, "Book the room"));
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class, StubLogin.nextScreen(list))
                .setup().get();
        waitFor("the task", () -> activity.binding.inputName.getText().toString().equals("Book the room"));
    }

    @Test
    public void aNoteTypedOnATaskIsSaved() throws Exception {
        long task = createTask("Book the room", createFolder("Office"));
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(app, TaskDetailActivity.class).putExtra(TaskDetailActivity.TASK_ID_ARG, task)).setup().get();
        View screen = activity.getWindow().getDecorView();
        // the note's line reads "Add a note" or "No note" (when it came before the task); a finger taps it
        waitFor("the note to add", () -> activity.binding.remark.length() > 0
                && StubLogin.tapText(screen, activity.binding.remark.getText().toString()));
        activity.binding.inputRemark.setText("Bring the slides");
        activity.binding.inputRemark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the note shown", () -> StubLogin.texts(screen).contains("Bring the slides")
                && activity.binding.remark.getVisibility() == View.VISIBLE);
        assertEquals("Bring the slides", post("/tasknote/task/remarkinfo", new JSONObject().put("task_id", task))
                .getJSONObject("data").getString("remark"));
    }

    @Test
    public void theTaskHomeTurnedShowsMyFoldersStill() throws Exception {
        createFolder("Release");
        org.robolectric.android.controller.ActivityController<TudouActivity> home =
                Robolectric.buildActivity(TudouActivity.class).setup();
        home.recreate(); // the phone turned: the screen is built again from its saved state
        View screen = home.get().getWindow().getDecorView();
        waitFor("my folder after the turn", () -> StubLogin.texts(screen).contains("Release"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures as the device decodes them
    public void expiredTasksListsTheTaskPastItsDeadline() throws Exception {
        long folder = createFolder("Home");
        post("/tasknote/data/commit", new JSONObject().put("data_id", 0).put("data_type", 5).put("action", 1)
                .put("data", new JSONObject().put("task_name", "Pay the bill").put("folder_id", folder)
                        .put("end_time", System.currentTimeMillis() - 3L * 86_400_000L)));
        createTask("No deadline", folder);
        ExpireTaskListActivity activity = openFromTheTasksTab(ExpireTaskListActivity.class,
                app.getString(R.string.td_expire));
        RecyclerView before = activity.binding.beforeTaskList;
        waitFor("the expired task", () -> before.getAdapter() != null && before.getAdapter().getItemCount() == 1);
        // its date, overdue, reads on its mark (4.5:1 or more)
        before.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        before.layout(0, 0, 1080, 1920);
        TextView deadline = before.getChildAt(0).findViewById(R.id.deadline);
        assertTrue(deadline.getText().length() > 0 && InMeeting.readable(deadline, deadline));
    }

    @Test
    public void searchFindsTheTasksWithTheWord() throws Exception {
        long folder = createFolder("Work");
        createTask("Print the report", folder);
        createTask("Report to the board", folder);
        createTask("Water the plants", folder);
        SearchTaskActivity activity = openFromTheTasksTab(SearchTaskActivity.class, app.getString(R.string.td_search));
        activity.binding.input.setText("report");
        activity.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.binding.taskList;
        waitFor("the found task", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return texts(list, new ArrayList<>()).contains("Print the report");
        });
        List<String> shown = texts(list, new ArrayList<>());
        assertFalse(shown.toString(), shown.contains("Report to the board") || shown.contains("Water the plants"));
    }

    @Test
    public void notificationsShowTheTaskAnotherUserGaveMe() throws Exception {
        View home = tasksTab();
        String notifications = app.getString(R.string.td_notification);
        waitFor("the task home", () -> StubLogin.texts(home).contains(notifications));
        // another user makes a task for this one, the Tasks tab open: the tasks service notifies this user through
        // the message server, and the badge beside Notifications counts it
        post("/tasknote/data/commit", new JSONObject().put("data_id", 0).put("data_type", 5).put("action", 1)
                .put("data", new JSONObject().put("task_name", "Check the invoice")
                        .put("executors", new JSONArray().put(new JSONObject().put("executor_id", user)))), AccountRoutes.addAccount("carol@example.com", PASSWORD));
        TextView badge = home.findViewById(R.id.notify_num);
        waitFor("the badge", () -> "1".contentEquals(badge.getText()) && StubLogin.drawnOnScreen(home, badge));
        waitFor("the notification's message", () -> { // came to this device as a message, stored as it is read
            try {
                return storedNotifications() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        NotificationActivity activity = openFromTheTasksTab(NotificationActivity.class, notifications);
        RecyclerView list = activity.binding.notificationList;
        waitFor("the notification", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return texts(list, new ArrayList<>()).contains("Check the invoice");
        });
    }

    @Test
    public void folderPickerListsMyFolders() throws Exception {
        long home = createFolder("Home");
        createFolder("Garden");
        FolderSelectListActivity activity = Robolectric.buildActivity(FolderSelectListActivity.class,
                new Intent(app, FolderSelectListActivity.class).putExtra(FolderSelectListActivity.LAST_FOLDER_ID_ARG, home))
                .setup().get();
        RecyclerView list = activity.binding.folderList;
        waitFor("both folders", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            List<String> shown = texts(list, new ArrayList<>());
            return shown.contains("Home") && shown.contains("Garden");
        });
    }

    @Test
    public void aTagSearchsNextPageBringsTheTaskTaggedSince() throws Exception {
        long folder = createFolder("House");
        createTask("Home chores", folder);
        SearchTaskActivity activity = Robolectric.buildActivity(SearchTaskActivity.class,
                new Intent(app, SearchTaskActivity.class).putExtra(SearchTaskActivity.TAG_ARG, "#Home ")).setup().get();
        RecyclerView list = activity.binding.taskList;
        java.util.function.Supplier<String> shown = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return texts(list, new ArrayList<>()).toString();
        };
        waitFor("the tag's task", () -> shown.get().contains("Home chores"));
        createTask("Home repairs", folder); // tagged after the first page came
        activity.viewModel.loadNextPage(); // what the list does scrolled to its end
        waitFor("the next page's task", () -> shown.get().contains("Home repairs"));
    }

    @Test
    public void searchPagesOnToItsLastTasks() throws Exception {
        long folder = createFolder("Work");
        for (int i = 1; i <= 45; i++) {
            createTask("Item " + i, folder);
        }
        SearchTaskActivity activity = openFromTheTasksTab(SearchTaskActivity.class, app.getString(R.string.td_search));
        activity.binding.input.setText("Item");
        activity.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.binding.taskList;
        // pages of 20, 20 and 5 under the folder's header, each asked for as the list's end comes into view
        for (int rows : new int[]{21, 41, 46}) {
            waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
            activity.viewModel.loadNextPage();
        }
    }

    @Test
    public void expiredTasksOpenedAgainListNoneOnceNoTaskIsOverdue() throws Exception {
        long task = post("/tasknote/data/commit", new JSONObject().put("data_id", 0).put("data_type", 5).put("action", 1)
                .put("data", new JSONObject().put("task_name", "Pay the bill").put("folder_id", createFolder("Home"))
                        .put("end_time", System.currentTimeMillis() - 3L * 86_400_000L)))
                .getJSONObject("data").getLong("data_id");
        ExpireTaskListActivity first = openFromTheTasksTab(ExpireTaskListActivity.class, app.getString(R.string.td_expire));
        waitFor("the expired task", () -> first.binding.beforeTaskList.getAdapter().getItemCount() == 1);
        // another client moves its deadline a week on: opened again, the screen counts no overdue task and lists none
        post("/tasknote/data/commit", new JSONObject().put("data_id", task).put("data_type", 5).put("action", 2)
                .put("data", new JSONObject().put("end_time", System.currentTimeMillis() + 7L * 86_400_000L)));
        ExpireTaskListActivity again = openFromTheTasksTab(ExpireTaskListActivity.class, app.getString(R.string.td_expire));
        waitFor("the count of none", () -> again.binding.expireBeforeLayout.getVisibility() == View.GONE);
        waitFor("no expired task", () -> again.binding.beforeTaskList.getAdapter().getItemCount() == 0);
    }
}
