package com.sellelor.uc.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.UcMessageHead;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.chat.ChatHistoryActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.DBHelper;

import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import stubserver.StubServer;
import stubserver.routes.P11Routes;
import stubserver.routes.P13Routes;
import stubserver.ucas.UcasServer;

/** Searching the messages a signed-in user has, from the session list's search bar. */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchJobsTest {
    private StubServer server;
    private MainActivity main;
    private int me;

    @Before
    public void logIn() throws Exception {
        DBHelper.recycle();
        server = StubLogin.startServer();
        P13Routes.addAccount("alice@example.com", "Secret-123");
        main = StubLogin.logIn("alice@example.com", "Secret-123");
        me = SessionManager3.getInstance().getUserId();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A text message another user sends through the message server (one frame: head, then the thrift body). */
    private void send(UcasServer.Session from, int id, String text) throws Exception {
        TSerializer out = new TSerializer(new TBinaryProtocol.Factory());
        byte[] body = out.serialize(new UcMessageBody().setText(new TextContent().setType((byte) 1).setText(text)));
        UcMessageHead head = new UcMessageHead().setVersion((short) 256).setId(id)
                .setAppid((short) AppId.AppChat.getValue()).setProtocolid((short) ChatMessageId.TextContent.getValue())
                .setProtocoltype((byte) ChatMessageType.NormalChat.getValue()).setFrom(new JID(from.userId, from.siteId, 2))
                .setTo(new JID(me, from.siteId, 0)).setTimestamp(System.currentTimeMillis()).setLength(body.length);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(out.serialize(head));
        frame.write(body);
        ByteArrayOutputStream batch = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(batch)) {
            int n = frame.size();
            z.write(new byte[]{(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24)});
            frame.writeTo(z);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.ucas().baseUrl() + UcasServer.SEND_PATH
                + "?user_id=" + from.userId + "&session_id=" + from.token).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            batch.writeTo(o);
        }
        assertEquals(200, c.getResponseCode());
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

    /** Bob sends three messages; the user searches the session list for the keyword: the chat-records rows. */
    private ListView searchMessages(String keyword) throws Exception {
        int bob = P13Routes.addAccount("bob@example.com", "Secret-456");
        P11Routes.addPerson(bob, "Bob Stone", "bob stone", 3, "Sales", "Manager", "13800000000");
        UcasServer.Session bobs = server.ucas().login(bob, SessionManager3.getInstance().getSiteId(), 2);
        send(bobs, 1, "Lunch at noon?");
        send(bobs, 2, "The report is ready");
        send(bobs, 3, "lunch was good");

        StubLogin.tabView(main, R.id.common_search_btn).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        EditText input = screen.findViewById(R.id.layer_search_et);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(StubLogin.waitFor(() -> messageSection(screen) != null));
        return messageSection(screen);
    }

    private static Intent tapFirst(ListView rows) {
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messagesAreFoundAndAChatsMatchesListed() throws Exception {
        ListView rows = searchMessages("lunch");
        List<String> shown = SearchJobsTest.texts(rows.getAdapter().getView(0, null, rows), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(rows.getContext().getString(R.string.search_msg_muti_result, 2)));

        Intent chat = tapFirst(rows);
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
        Intent chat = tapFirst(rows);
        assertEquals(ChatHistoryActivity.class.getName(), chat.getComponent().getClassName());
    }
}
