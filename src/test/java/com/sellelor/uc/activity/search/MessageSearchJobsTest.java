package com.sellelor.uc.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.imlib.thrift.AckMessageType;
import com.sellelor.imlib.thrift.AckRead;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.chat.ChatHistoryActivity;
import com.sellelor.uc.activity.chat.Chats;
import com.sellelor.uc.activity.contact.AddressBookJobsTest;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.routes.ContactRoutes;
import stubserver.routes.AccountRoutes;

/** Searching the messages a signed-in user has, from the session list's search bar. */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchJobsTest {
    private StubServer server;
    private MainActivity main;
    private int me;
    private int bob;
    private SearchActivity screen;

    @Before
    public void logIn() throws Exception {
        DBHelper.recycle();
        server = StubLogin.startServer();
        AccountRoutes.addAccount("alice@example.com", "Secret-123");
        main = StubLogin.logIn("alice@example.com", "Secret-123");
        me = SessionManager3.getInstance().getUserId();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The rows of the search screen's chat-records section (the message hits), once it has some. */
    private static ListView messageSection(SearchActivity screen) {
        for (int i = 0; i < screen.multiAdapter.getCount(); i++) {
            View section = screen.multiAdapter.getView(i, null, screen.listView);
            ListView rows = section.findViewById(R.id.search_from_msg_item_list_view);
            if (rows.getAdapter() != null && rows.getAdapter().getCount() > 0
                    && SearchJobsTest.texts(section, new ArrayList<>()).contains(screen.getString(R.string.setting_chat_record))) {
                return rows;
            }
        }
        return null;
    }

    /**
     * Bob sends three messages, then the user answers him (from another device of theirs); the user searches the
     * session list for the keyword: the chat-records rows.
     */
    private ListView searchMessages(String keyword, String... answers) throws Exception {
        bob = AccountRoutes.addAccount("bob@example.com", "Secret-456");
        ContactRoutes.addPerson(bob, "Bob Stone", "bob stone", 3, "Sales", "Manager", "13800000000");
        Chats.textFrom(server, bob, "Lunch at noon?");
        Chats.textFrom(server, bob, "The report is ready");
        Chats.textFrom(server, bob, "lunch was good");
        for (String answer : answers) {
            Chats.textFrom(server, me, bob, ChatMessageType.NormalChat, answer, null);
        }

        // the Messages tab's search bar: one touch opens the search
        assertTrue(StubLogin.tapText(main.getWindow().getDecorView(), main.getString(R.string.search_hint_p13)));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        EditText input = screen.findViewById(R.id.layer_search_et);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(StubLogin.waitFor(() -> messageSection(screen) != null));
        return messageSection(screen);
    }

    /** Taps the found chat's row on the search screen by the text it shows, as a finger does. */
    private Intent tapFirst(String shown) {
        assertTrue(StubLogin.tapText(screen.getWindow().getDecorView(), shown));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messagesAreFoundAndAChatsMatchesListed() throws Exception {
        ListView rows = searchMessages("lunch");
        List<String> shown = SearchJobsTest.texts(rows.getAdapter().getView(0, null, rows), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(rows.getContext().getString(R.string.search_msg_muti_result, 2)));

        Intent chat = tapFirst(rows.getContext().getString(R.string.search_msg_muti_result, 2));
        assertEquals(MutiSearchMsgActivity.class.getName(), chat.getComponent().getClassName());
        MutiSearchMsgActivity matches = Robolectric.buildActivity(MutiSearchMsgActivity.class, chat).setup().get();
        ListView list = matches.findViewById(R.id.list_view);
        assertTrue(StubLogin.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 2));
        List<String> found = SearchJobsTest.texts(list, new ArrayList<>());
        assertTrue(found.toString(), found.contains("lunch was good") && found.contains("Lunch at noon?"));
        assertTrue(StubLogin.waitFor(() -> "Bob Stone".equals(matches.titleView.getText().toString())));
    }

    /** A chat with one match shows that message in its row and opens the chat history at it. */
    @Test
    public void aSingleMatchShowsTheMessageAndOpensTheChatHistory() throws Exception {
        ListView rows = searchMessages("report");
        List<String> shown = SearchJobsTest.texts(rows.getAdapter().getView(0, null, rows), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("The report is ready"));
        assertFalse(shown.toString(), shown.contains("New messages")); // a hit's row tells of no new messages
        Intent chat = tapFirst("The report is ready");
        assertEquals(ChatHistoryActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** A hit written by either side opens the history of its own chat from the hit on, dated when it was written. */
    @Test
    public void aHitFromEitherSideOpensItsChatsHistoryAtIt() throws Exception {
        ListView rows = searchMessages("lunch", "Lunch is on me");
        IMMessage receipt = new IMMessage(); // Bob reads the answer: his app sends the user a read receipt
        receipt.appId = (short) AppId.AppAck.getValue();
        receipt.protocolType = (byte) AckMessageType.DefaultType.getValue();
        receipt.protocolId = (short) AckMessageID.AckRead.getValue();
        receipt.version = 256;
        receipt.from = new JID(bob, SessionManager3.getInstance().getSiteId(), 1);
        receipt.to = new JID(me, SessionManager3.getInstance().getSiteId(), 0);
        Chats.deliver(server, receipt, new UcMessageBody().setAckRead(new AckRead(0)));
        MutiSearchMsgActivity matches = Robolectric.buildActivity(MutiSearchMsgActivity.class,
                tapFirst(rows.getContext().getString(R.string.search_msg_muti_result, 3)))
                .setup().get();
        ListView hits = matches.findViewById(R.id.list_view);
        assertTrue(StubLogin.waitFor(() -> hits.getAdapter().getCount() - hits.getFooterViewsCount() == 3));

        opensHistoryAt(matches, hits, "lunch was good", "Lunch is on me"); // Bob's
        opensHistoryAt(matches, hits, "Lunch is on me"); // the user's
    }

    /** Taps the hit: the history opens dated today and lists the hit and the chat's later messages, no more. */
    private static void opensHistoryAt(MutiSearchMsgActivity matches, ListView hits, String hit, String... later) {
        Intent open = AddressBookJobsTest.tap(matches, hits, hit);
        assertEquals(ChatHistoryActivity.class.getName(), open.getComponent().getClassName());
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, open).setup().get();
        ListView list = history.findViewById(R.id.chat_room_list_view);
        assertTrue(StubLogin.waitFor(() -> list.getCount() > list.getFooterViewsCount()));
        assertEquals(AddressBookJobsTest.rows(list).toString(), later.length + 1, list.getCount() - list.getFooterViewsCount());
        for (int i = 0; i <= later.length; i++) {
            assertTrue(StubLogin.texts(list.getAdapter().getView(i, null, list)).contains(i == 0 ? hit : later[i - 1]));
        }
        assertEquals(history.getString(R.string.today), ((TextView) history.findViewById(R.id.common_time_line_view)
                .findViewById(R.id.common_msg_time_tv)).getText().toString());
    }
}
