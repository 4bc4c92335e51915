package com.sellelor.uc.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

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

import stubserver.StubServer;
import stubserver.routes.P13Routes;

/** The chat room: writing to another user and reading what they write. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private final StubServer[] server = new StubServer[1];
    private MainActivity main;
    private int bob;

    @Before
    public void signIn() throws Exception {
        main = Chats.signIn(server, "alice@example.com");
        bob = P13Routes.addAccount("bob@example.com", "Secret-456");
    }

    @After
    public void stopServer() {
        Chats.signOut(server);
    }

    @Test
    public void sendATextAndSeeItInTheList() {
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        Chats.send(room, "   ");
        AddressBookJobsTest.settle();
        assertTrue(Chats.shown(room).toString(), Chats.shown(room).isEmpty());

        Chats.send(room, "Lunch at noon?");
        assertTrue(StubLogin.waitFor(() -> server[0].ucas().messagesFor(bob).size() == 1));
        assertTrue(StubLogin.waitFor(() -> Chats.shown(room).contains("Lunch at noon?")));
        assertEquals(1, server[0].ucas().messagesFor(bob).size());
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
    }

    @Test
    public void anEmojiPickedFromTheSmileyPanelIsTypedAndSent() {
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        room.findViewById(R.id.chat_smiley_btn).performClick();
        SmileyPanel panel = room.findViewById(R.id.chat_smiley_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        GridView page = panel.gridViewList.get(0);
        page.performItemClick(page.getAdapter().getView(0, null, page), 0, 0); // the first smiley
        EditText input = room.findViewById(R.id.chat_text_tv);
        assertEquals("Hi \uD83D\uDE04", input.getText().insert(0, "Hi ").toString());

        room.findViewById(R.id.common_send_btn).performClick();
        assertTrue(StubLogin.waitFor(() -> Chats.shown(room).contains("Hi \uD83D\uDE04")));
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
        room.findViewById(R.id.chat_smiley_btn).performClick();
        SmileyPanel panel = room.findViewById(R.id.chat_smiley_panel);
        panel.findViewById(R.id.custom_emoji_ly).performClick();
        GridView custom = panel.gridViewList.get(panel.gridViewList.size() - 1);
        custom.performItemClick(custom.getAdapter().getView(0, null, custom), 0, 0); // the settings entry
        Intent open = StubLogin.nextScreen(room);
        assertEquals(ExpressionManagerActivity.class.getName(), open.getComponent().getClassName());
        ExpressionManagerActivity manager = Robolectric.buildActivity(ExpressionManagerActivity.class, open)
                .setup().get();
        assertTrue(StubLogin.waitFor(() -> manager.adapter.getCount() == 2));

        manager.findViewById(R.id.common_option_tv).performClick(); // edit
        GridView grid = manager.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        manager.findViewById(R.id.delete_tv).performClick();
        assertTrue(StubLogin.waitFor(() -> manager.adapter.getCount() == 1));
    }
}
