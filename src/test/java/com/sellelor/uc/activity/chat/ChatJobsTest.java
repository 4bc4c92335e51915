package com.sellelor.uc.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydelix.meeting.InMeeting;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.contact.AddressBookJobsTest;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;

/** The chat room: writing to another user and reading what they write. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private final StubServer[] server = new StubServer[1];
    private MainActivity main;
    private int bob;

    @Before
    public void signIn() throws Exception {
        main = Chats.signIn(server, "alice@example.com");
        bob = AccountRoutes.addAccount("bob@example.com", "Secret-456");
    }

    @After
    public void stopServer() {
        Chats.signOut(server);
    }

    @Test
    public void sendATextAndSeeItInTheList() {
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        TextView title = room.findViewById(R.id.common_chat_title_tv);
        assertEquals("Bob", title.getText().toString());
        assertTrue("title", Chats.drawn(room, title));
        assertTrue("messages", Chats.drawn(room, room.findViewById(R.id.chat_room_list_view)));
        assertTrue("input bar", Chats.drawn(room, room.findViewById(R.id.chat_text_tv)));
        assertFalse("no send button for blanks", Chats.send(room, "   "));
        AddressBookJobsTest.settle();
        assertTrue(Chats.shown(room).toString(), Chats.shown(room).isEmpty());

        assertTrue(Chats.send(room, "Lunch at noon?"));
        assertTrue(StubLogin.waitFor(() -> server[0].ucas().messagesFor(bob).size() == 1));
        assertTrue(StubLogin.waitFor(() -> Chats.shown(room).contains("Lunch at noon?")));
        assertEquals(1, server[0].ucas().messagesFor(bob).size());
        ListView list = room.findViewById(R.id.chat_room_list_view);
        assertTrue("acked: no resend mark", StubLogin.waitFor(() -> room.adapter.getView(0, null, list)
                .findViewById(R.id.chat_resend_btn).getVisibility() == View.GONE));
    }

    @Test
    public void aReceivedTextShowsAndItsUnreadCountClearsOnOpen() throws Exception {
        Chats.textFrom(server[0], bob, "Are you in today?");
        long chat = Message.makeSessionId(Constants2.chatNormalType, bob);
        assertTrue(StubLogin.waitFor(() -> SessionMgr.getInstance().getSessionInfoLocal(chat) != null));
        assertEquals(1, SessionMgr.getInstance().getSessionInfoLocal(chat).unreadCount);

        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        assertTrue(StubLogin.waitFor(() -> Chats.shown(room).contains("Are you in today?")));
        assertTrue(StubLogin.waitFor(() -> SessionMgr.getInstance().getSessionInfoLocal(chat).unreadCount == 0));

        // a touch on a plain text opens nothing; on a web address, the device's browser
        View screen = room.getWindow().getDecorView();
        assertTrue(StubLogin.tapText(screen, "Are you in today?"));
        assertNull(shadowOf(room).getNextStartedActivity());
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        shadowOf(room.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(room.getPackageManager()).addIntentFilterForActivity(browser, web);
        Chats.textFrom(server[0], bob, "www.example.com/agenda");
        assertTrue(StubLogin.waitFor(() -> Chats.shown(room).contains("www.example.com/agenda")));
        assertTrue(StubLogin.waitFor(() -> StubLogin.tapText(screen, "www.example.com/agenda")));
        Intent view = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.example.com/agenda", view.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures as the device decodes them
    public void anEmojiPickedFromTheSmileyPanelIsTypedAndSent() {
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        View screen = room.getWindow().getDecorView();
        // the bar's Emoji and More read on their placeholders (4.5:1 or more)
        for (TextView word : new TextView[] {room.findViewById(R.id.chat_smiley_btn), room.findViewById(R.id.chat_media_btn)}) {
            assertTrue(word.getText() + " can't be read", StubLogin.drawnOnScreen(screen, word) && InMeeting.readable(word, word));
        }
        assertTrue(StubLogin.tapPicture(screen, R.drawable.uc_chat_bar_smile_normal));
        SmileyPanel panel = room.findViewById(R.id.chat_smiley_panel);
        assertTrue(Chats.drawn(room, panel));
        EditText input = room.findViewById(R.id.chat_text_tv);
        input.setText("Sounds good ");
        input.setSelection(input.length());
        assertTrue(StubLogin.tapPicture(screen, R.drawable.emoji_1f604)); // the first smiley
        assertEquals("Sounds good \uD83D\uDE04", input.getText().toString());
        assertTrue(StubLogin.tapPicture(screen, R.drawable.btn_expression_del_selector)); // the delete cell
        assertEquals("Sounds good ", input.getText().toString()); // the whole smiley, not half of it

        assertTrue(StubLogin.tapPicture(screen, R.drawable.emoji_1f604));
        assertTrue(StubLogin.tapPicture(screen, R.drawable.uc_action_bar_send_normal));
        assertTrue(StubLogin.waitFor(() -> Chats.shown(room).contains("Sounds good \uD83D\uDE04")));
    }

    @Test
    public void aSearchHitOpensTheChatHistoryFromThatMessageOn() throws Exception {
        Chats.textFrom(server[0], bob, "Lunch at noon?");
        Thread.sleep(5);
        Chats.textFrom(server[0], bob, "At the usual place");
        long chat = Message.makeSessionId(Constants2.chatNormalType, bob);
        assertTrue(StubLogin.waitFor(() -> SessionMgr.getInstance().getSessionInfoLocal(chat) != null
                && SessionMgr.getInstance().getSessionInfoLocal(chat).unreadCount == 2));

        // as the search screen opens a message found in a one-to-one chat
        ChatHistoryActivity.startSelf(main, SessionMgr.getInstance().getSessionInfoLocal(chat), 0, "place");
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, StubLogin.nextScreen(main))
                .setup().get();
        ListView list = history.findViewById(R.id.chat_room_list_view);
        assertTrue(StubLogin.waitFor(() -> AddressBookJobsTest.rows(list).contains("At the usual place")));
        assertFalse(AddressBookJobsTest.rows(list).contains("Lunch at noon?"));
    }

    @Test
    public void theSmileyPanelsSettingsOpenTheExpressionsWhereOneIsDeleted() throws Exception {
        Chats.saveExpression(server[0], "alice@example.com", "http://127.0.0.1/e/cat.gif");
        Chats.saveExpression(server[0], "alice@example.com", "http://127.0.0.1/e/dog.gif");
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        View screen = room.getWindow().getDecorView();
        assertTrue(StubLogin.tapPicture(screen, R.drawable.uc_chat_bar_smile_normal));
        assertTrue(StubLogin.waitFor(() -> StubLogin.tapText(screen,
                room.getString(R.string.uc_expression_manager_title)))); // the stickers tab
        SmileyPanel panel = room.findViewById(R.id.chat_smiley_panel);
        // the settings entry on the stickers' page, once the pager shows that page
        assertTrue(StubLogin.waitFor(() -> {
            GridView custom = panel.gridViewList.get(panel.gridViewList.size() - 1);
            return custom.isAttachedToWindow() && StubLogin.tapPicture(custom, R.drawable.uc_custom_emoji_setting_icon);
        }));
        GridView stickers = panel.gridViewList.get(panel.gridViewList.size() - 1);
        assertTrue("a cell a finger can hit",
                stickers.getChildAt(0).getHeight() >= 48 * room.getResources().getDisplayMetrics().density);
        Intent open = StubLogin.nextScreen(room);
        assertEquals(ExpressionManagerActivity.class.getName(), open.getComponent().getClassName());
        ExpressionManagerActivity manager = Robolectric.buildActivity(ExpressionManagerActivity.class, open)
                .setup().get();
        assertTrue(StubLogin.waitFor(() -> manager.adapter.getCount() == 2));

        View shown = manager.getWindow().getDecorView();
        assertTrue(StubLogin.tapText(shown, manager.getString(R.string.uc_common_edit)));
        GridView grid = manager.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0); // a sticker: its picture is not served here
        assertTrue(StubLogin.tapText(shown, manager.getString(R.string.common_del_btn_title)));
        assertTrue(StubLogin.waitFor(() -> manager.adapter.getCount() == 1));
    }

    private static final String NOTE = "\nfor the team\nfrom Bob"; // a note of three lines

    @Test
    public void theHistoryScrolledDownToANewMessageKeepsTheMessagesAboveIt() throws Exception {
        for (int i = 1; i <= 13; i++) {
            Chats.textFrom(server[0], bob, "Note " + i + NOTE);
            Thread.sleep(5);
        }
        long chat = Message.makeSessionId(Constants2.chatNormalType, bob);
        assertTrue(StubLogin.waitFor(() -> SessionMgr.getInstance().getSessionInfoLocal(chat) != null
                && SessionMgr.getInstance().getSessionInfoLocal(chat).unreadCount == 13));
        ChatHistoryActivity.startSelf(main, SessionMgr.getInstance().getSessionInfoLocal(chat), 0, "Note");
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, StubLogin.nextScreen(main))
                .setup().get();
        ListView list = history.findViewById(R.id.chat_room_list_view);
        assertTrue(StubLogin.waitFor(() -> AddressBookJobsTest.rows(list).contains("Note 13" + NOTE)));
        swipe(list, 900); // pulled down at the top: the older notes load above
        assertTrue(StubLogin.waitFor(() -> AddressBookJobsTest.rows(list).contains("Note 1" + NOTE)));
        Thread.sleep(5);
        Chats.textFrom(server[0], bob, "Note 14" + NOTE);
        for (int i = 0; i < 5 && !AddressBookJobsTest.rows(list).contains("Note 14" + NOTE); i++) {
            swipe(list, -900); // pushed up to the end: the newer notes load below
            StubLogin.waitFor(() -> AddressBookJobsTest.rows(list).contains("Note 14" + NOTE));
        }
        assertTrue(AddressBookJobsTest.rows(list).contains("Note 14" + NOTE));
        assertTrue(AddressBookJobsTest.rows(list).contains("Note 1" + NOTE));
    }

    /** A finger put on the middle row the list shows, moved by dy, held there, and lifted. */
    private static void swipe(ListView list, float dy) {
        StubLogin.drawnOnScreen(list, list);
        View row = list.getChildAt(list.getChildCount() / 2);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        View root = list.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) { // the last ten steps held still: lifted without a fling
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x,
                    y + dy * Math.min(i, 20) / 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 31 * 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        AddressBookJobsTest.settle(); // the list springs back and comes to rest
    }
}
