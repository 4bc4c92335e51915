package com.sellelor.uc.activity.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ConfInviteMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.IQInviteContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.ChatRoomActivity;
import com.sellelor.uc.activity.chat.Chats;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import external.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;

import stubserver.StubServer;
import stubserver.routes.ConferenceRoutes;
import stubserver.routes.AccountRoutes;

/** The conference messages: an invite reaching the user through the message server, listed and opened. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceMessagesTest {
    private final StubServer[] server = new StubServer[1];

    @After
    public void tearDown() {
        Chats.signOut(server);
    }

    /** A conference message from the host's client to the invitee, with no content yet. */
    private static IMMessage fromHost(int hostId, int to, ConfMessageType type, int protocolId) {
        int site = SessionManager3.getInstance().getSiteId();
        IMMessage msg = new IMMessage();
        msg.id = (int) (System.nanoTime() & 0xffff);
        msg.appId = (short) AppId.AppMeeting.getValue();
        msg.protocolType = (byte) type.getValue();
        msg.protocolId = (short) protocolId;
        msg.version = 256;
        msg.from = new JID(hostId, site, 1);
        msg.to = new JID(to, site, 0);
        return msg;
    }

    /** The stand-in's calendar entry of the conference. */
    private static String icalendar(long eventId) {
        return ConferenceRoutes.icalendar(Collections.singletonList(ConferenceRoutes.conferences().stream()
                .filter(c -> c.get("eventId").getAsLong() == eventId).findFirst().get()));
    }

    /** The host's client sends the invite of a conference (the stand-in holds it) to the invitee through the message server. */
    private void invite(int hostId, int to, long eventId) throws Exception {
        IMMessage msg = fromHost(hostId, to, ConfMessageType.ConfInviteMsg, ConfInviteMessageId.IQInvite.getValue());
        IQInviteContent content = new IQInviteContent();
        content.setEventId(eventId); // optional in the thrift, sent only when set
        content.hostId = hostId;
        content.icalendar = icalendar(eventId);
        msg.content = content;
        Chats.deliver(server[0], msg, MessageContentParser.toMessageBody(msg));
    }

    @Test
    public void invitationShowsInTheConferenceMessagesAndOpensItsDetails() throws Exception {
        Chats.signIn(server, "guest@example.com");
        Constants2.setClusterServerUrl(server[0].baseUrl());
        int me = SessionManager3.getInstance().getUserId();
        int host = AccountRoutes.addAccount("host@example.com", Chats.PASSWORD);
        long eventId = ConferenceRoutes.addConference(host, "Roadmap", System.currentTimeMillis() / 1000L + 7200, 60, me);
        invite(host, me, eventId);
        assertTrue("invite not kept", !server[0].ucas().messagesFor(me).isEmpty());
        assertTrue("no conference session", StubLogin.waitFor(() -> ((java.util.List<?>) SessionMgr.getInstance()
                .getAllSessionList().body).stream().anyMatch(o -> ConferenceSessionListActivity.isConferenceSession((SessionInfo) o))));

        com.sellelor.uc.base.common.ConfigManager.getUserInstance().setBoolean("calendar_has_appear", true); // guide seen
        ConferenceCalendarActivity calendar = Robolectric.buildActivity(ConferenceCalendarActivity.class).setup().get();
        assertTrue(StubLogin.tapText(calendar.getWindow().getDecorView(), calendar.getString(R.string.conf_session_title_p12)));
        Intent intent = StubLogin.nextScreen(calendar);
        ConferenceSessionListActivity list = Robolectric.buildActivity(ConferenceSessionListActivity.class, intent)
                .setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.conf_session_list)).getRefreshableView();
        assertTrue(StubLogin.waitFor(() -> rows.getChildCount() > rows.getHeaderViewsCount()));
        // The row shows the conference's title.
        assertEquals("Roadmap", ((TextView) rows.getChildAt(rows.getHeaderViewsCount())
                .findViewById(R.id.session_item_title_tv)).getText().toString());
        assertTrue(StubLogin.tapText(list.getWindow().getDecorView(), "Roadmap"));
        // The conference's chat (its group), whose details entry opens the conference.
        intent = StubLogin.nextScreen(list);
        assertNotNull(intent);
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        assertTrue(StubLogin.tapText(chat.getWindow().getDecorView(),
                ((TextView) chat.findViewById(R.id.conf_detail_info_text)).getText().toString()));
        intent = StubLogin.nextScreen(chat);
        assertEquals(eventId, intent.getLongExtra("extra_event_id", 0));
        ConferenceMsgActivity details = Robolectric.buildActivity(ConferenceMsgActivity.class, intent).setup().get();
        TextView subject = details.findViewById(R.id.conf_detail_subject);
        assertTrue(StubLogin.waitFor(() -> "Roadmap".equals(subject.getText().toString())));
        // The invitee, who has not replied, is offered Accept and Decline.
        assertTrue(StubLogin.drawnOnScreen(details.getWindow().getDecorView(), details.findViewById(R.id.conf_msg_accept_ly)));
        assertTrue(StubLogin.drawnOnScreen(details.getWindow().getDecorView(), details.findViewById(R.id.conf_msg_reject_ly)));
    }

    @Test
    public void aCancelFromTheHostIsKeptWithTheConferenceMessages() throws Exception {
        Chats.signIn(server, "guest@example.com");
        Constants2.setClusterServerUrl(server[0].baseUrl());
        int me = SessionManager3.getInstance().getUserId();
        int host = AccountRoutes.addAccount("host@example.com", Chats.PASSWORD);
        long eventId = ConferenceRoutes.addConference(host, "Roadmap", System.currentTimeMillis() / 1000L + 7200, 60, me);
        invite(host, me, eventId);
        // The host cancels it on the conference server, and the host's client sends the cancel to the invitee.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server[0].baseUrl()
                + "/uniform/rs/conferencepc3/cancelReservConference_new").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"eventId\":" + eventId + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        IMMessage msg = fromHost(host, me, ConfMessageType.ConfCancelMsg,
                com.sellelor.imlib.thrift.ConfCancelMessageId.DefaultId.getValue());
        msg.content = new com.sellelor.imlib.thrift.ConfCancelContent().setEventId(eventId).setIcalendar(icalendar(eventId));
        Chats.deliver(server[0], msg, MessageContentParser.toMessageBody(msg));

        // The cancel is kept among the conference's messages, under its invite.
        long sessionId = com.sellelor.uc.biz.msgmgr.Message.makeSessionId(Constants2.meetingAppType, (int) eventId);
        assertTrue("cancel not kept", StubLogin.waitFor(() -> {
            Object kept = SessionMgr.getInstance().getMsgList(sessionId, null, 0L, 0L, 1, 12).body;
            return kept instanceof java.util.List && ((java.util.List<?>) kept).stream().anyMatch(m ->
                    ((com.sellelor.uc.biz.msgmgr.Message) m).content instanceof com.sellelor.imlib.thrift.ConfCancelContent);
        }));
    }
}
