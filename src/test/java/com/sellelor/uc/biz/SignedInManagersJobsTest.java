package com.sellelor.uc.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.DBHelper;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.chat.processor.IMEventDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StubServer;
import stubserver.routes.ContactRoutes;
import stubserver.routes.AccountRoutes;

/** The managers a signed-in user works through: sessions, contacts and conferences, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignedInManagersJobsTest {
    private static final String ACCOUNT = "alice@example.com";
    private static final String PASSWORD = "Secret-123";
    private StubServer server;
    private int me;

    @Before
    public void logIn() throws Exception {
        // What an earlier test's application left in static state (a process would start without it): its login
        // time (the login skips a repeat within 30 s) and its user database.
        SessionManager3.getInstance().getGlobalValues().remove("global_user_logintime");
        DBHelper.recycle();
        server = StubLogin.startServer();
        AccountRoutes.addAccount(ACCOUNT, PASSWORD);
        StubLogin.logIn(ACCOUNT, PASSWORD);
        me = SessionManager3.getInstance().getUserId();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A text message as the message connection hands it on (IMEventDispatcher is its listener). */
    private void receive(int id, int from, String text) {
        IMMessage msg = new IMMessage();
        msg.id = id;
        msg.seq = id;
        msg.appId = (short) AppId.AppChat.getValue();
        msg.protocolType = (byte) ChatMessageType.NormalChat.getValue();
        msg.protocolId = (short) ChatMessageId.TextContent.getValue();
        msg.version = 256;
        msg.from = new JID(from, SessionManager3.getInstance().getSiteId(), 2);
        msg.to = new JID(me, SessionManager3.getInstance().getSiteId(), 0);
        msg.timestamp = System.currentTimeMillis() + id;
        msg.content = new TextContent().setText(text);
        IMEventDispatcher.INSTANCE.onReceive(msg);
    }

    @Test
    public void sessionKeepsAReceivedMessageAndItsUnreadCount() {
        int bob = AccountRoutes.addAccount("bob@example.com", "Secret-456");
        receive(1, bob, "Lunch at noon?");
        receive(2, bob, "At the usual place");

        @SuppressWarnings("unchecked")
        List<SessionInfo> sessions = (List<SessionInfo>) SessionMgr.getInstance().getAllSessionList().body;
        assertEquals(1, sessions.size());
        SessionInfo chat = sessions.get(0);
        long sessionId = chat.getChatSessionId();
        assertEquals(2, chat.unreadCount);
        assertEquals("At the usual place", ((TextContent) chat.lastMsg.content).getText());
        @SuppressWarnings("unchecked")
        List<Message> stored = (List<Message>) SessionMgr.getInstance().getMsgList(sessionId, null, 0, 0, 1, 20).body;
        assertEquals(2, stored.size());

        // The user reads the chat; a message arriving while it is open is read at once.
        SessionMgr.getInstance().clearLocalNewMsgNum(sessionId);
        SessionMgr.getInstance().setCurrentSessionId(sessionId);
        receive(3, bob, "See you");
        assertEquals(0, SessionMgr.getInstance().getSessionInfoLocal(sessionId).unreadCount);
    }

    @Test
    public void contactIsLoadedFromTheServerAndCached() {
        ContactRoutes.addPerson(77, "Bob Stone", "bob stone", 3, "Sales", "Manager", "13800000000");
        ReturnMessage rm = ContacterManager.getInstance().loadContacterFromServer(77, false);
        assertTrue("load: " + rm.errorCode, rm.isSuccess());
        assertEquals(Boolean.TRUE, rm.extra);
        Contacter bob = (Contacter) rm.body;
        assertEquals("Bob Stone", bob.displayName);
        assertSame(bob, ContacterManager.getInstance().findContacter(77));
        // It is kept in the user's database too: with the memory cache dropped it is found there, no server asked.
        ContacterManager.getInstance().clearCache();
        assertEquals("Bob Stone", ContacterManager.getInstance().findContacter(77).realName);
        // Someone the server doesn't know is no contact.
        assertEquals(-1, ContacterManager.getInstance().loadContacterFromServer(78, false).errorCode);
    }

    @Test
    public void aNewContactIsStoredWithItsCustomTags() {
        Contacter eve = new Contacter();
        eve.userID = 88;
        eve.realName = "Eve Stone";
        eve.detail = new com.sellelor.uc.biz.contact.ContacterDetail();
        com.sellelor.uc.biz.contact.CustomTag team = new com.sellelor.uc.biz.contact.CustomTag();
        team.tagId = 1;
        team.tagName = "Team";
        team.tagValue = "Blue";
        team.userId = 88;
        eve.detail.customTags = java.util.Collections.singletonList(team);
        assertTrue(com.sellelor.uc.base.common.SessionManager2.getInstance().saveContacter(eve).isSuccess());
        Contacter stored = (Contacter) com.sellelor.uc.base.common.SessionManager2.getContacterDAO()
                .queryContacterWithDetail(88).body;
        assertEquals("Blue", stored.detail.customTags.get(0).tagValue);
    }

    /** Another user schedules a conference on the server and invites the signed-in user. */
    private void scheduledByAnother(int host, String title, long start) throws Exception {
        String json = "{\"userId\":" + host + ",\"title\":\"" + title + "\",\"startTime\":" + start
                + ",\"length\":60,\"participantsLists\":\"" + me + ";\"}";
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
                + "/uniform/rs/conferencepc3/CreateReservConference_new").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void conferencesAreListedFromTheServer() throws Exception {
        int carol = AccountRoutes.addAccount("carol@example.com", "Secret-789");
        long start = (System.currentTimeMillis() / 1000L / 86400L + 1) * 86400L + 9 * 3600L; // tomorrow 09:00 UTC
        scheduledByAnother(carol, "Budget review", start);

        ReturnMessage days = ConferenceManager.getInstance().loadEventIds(start - 3600, start + 7200, 0);
        assertTrue("days: " + days.errorCode, days.isSuccess());
        assertEquals(1, ((List<?>) days.body).size());
        ReturnMessage rm = ConferenceManager.getInstance().queryConferenceListFromDB(me, start - 3600, start + 7200,
                20, true, 0);
        assertTrue("list: " + rm.errorCode, rm.isSuccess());
        @SuppressWarnings("unchecked")
        List<Conference> confs = (List<Conference>) rm.body;
        assertEquals(1, confs.size());
        assertEquals("Budget review", confs.get(0).confName);
        assertEquals(start, confs.get(0).startTime);
    }
}
