package com.sellelor.uc.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.ListView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.msg.ThriftSerializer;
import com.sellelor.imlib.msg.UcasClient;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.contact.AddressBookJobsTest;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.DBHelper;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.service.NotifyService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;
import stubserver.ucas.UcasServer;

/** For the chat tests: a signed-in user, the chat room as the contact card opens it, a second user who writes. */
public final class Chats {
    public static final String PASSWORD = "Secret-123";

    private Chats() {
    }

    /** A fresh stand-in server with the account signed in through the login screen; answers the main screen. */
    public static MainActivity signIn(StubServer[] server, String account) throws Exception {
        DBHelper.recycle(); // the user database an earlier test class left open
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance(); // a device on line
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // the user lets the app at the storage when it asks (the chat screens close without it)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server[0] = StubLogin.startServer();
        AccountRoutes.addAccount(account, PASSWORD);
        MainActivity main = StubLogin.logIn(account, PASSWORD);
        // the host runs the notification service the login starts: it opens the message connection
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (NotifyService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(NotifyService.class, started).create().startCommand(0, 1);
            }
        }
        int me = SessionManager3.getInstance().getUserId();
        assertTrue(StubLogin.waitFor(() -> server[0].ucas().isConnected(me)));
        return main;
    }

    /** Ends the message connection, as a logout does, and stops the server. */
    public static void signOut(StubServer[] server) {
        UcasClient.releaseUcac();
        server[0].stop();
    }

    /** The chat room with the user, opened from the screen as the contact card's chat button opens it. */
    public static ChatRoomActivity open(Activity from, int userId, String name) {
        ChatSessionHelper.startTypedChat(from, userId, name, 0, 0, null, true, null);
        Intent intent = StubLogin.nextScreen(from);
        assertEquals(ChatRoomActivity.class.getName(),
                intent.resolveActivity(from.getPackageManager()).getClassName());
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        AddressBookJobsTest.settle();
        return room;
    }

    /** Types the text into the chat input (the chat room's or the group-send editor's) and taps its send button, as
     * the bar draws it (the chat room's by its picture, the editor's by its word); false when no send button shows. */
    public static boolean send(Activity room, String text) {
        ((android.widget.EditText) room.findViewById(R.id.chat_text_tv)).setText(text);
        android.view.View screen = room.getWindow().getDecorView();
        return StubLogin.tapPicture(screen, R.drawable.uc_action_bar_send_normal)
                || StubLogin.tapText(screen, room.getString(R.string.common_send_btn_title));
    }

    /** Whether the view is drawn with a size inside the screen (the activity laid out on a 1080x1920 phone). */
    public static boolean drawn(Activity activity, android.view.View view) {
        return StubLogin.drawnOnScreen(activity.getWindow().getDecorView(), view);
    }

    /** The texts the chat room's message list shows. */
    public static List<String> shown(ChatRoomActivity room) {
        return AddressBookJobsTest.rows((ListView) room.findViewById(R.id.chat_room_list_view));
    }

    /** The other user, signed in on the message server, sends a text to the signed-in user through it. */
    public static void textFrom(StubServer server, int from, String text) throws Exception {
        textFrom(server, from, SessionManager3.getInstance().getUserId(), ChatMessageType.NormalChat, text, null);
    }

    /** The other user sends a text to a user or group chat (type), naming the users in at (or null). */
    public static void textFrom(StubServer server, int from, int to, ChatMessageType type, String text, List<JID> at)
            throws Exception {
        chatFrom(server, from, to, type, ChatMessageId.TextContent,
                new TextContent().setType((byte) TextContentType.PlainText.getValue()).setText(text), at);
    }

    /** The other user sends a chat message of the kind (id) with the content to a user or group chat (type). */
    public static void chatFrom(StubServer server, int from, int to, ChatMessageType type, ChatMessageId id,
            Object content, List<JID> at) throws Exception {
        int site = SessionManager3.getInstance().getSiteId();
        IMMessage msg = new IMMessage();
        msg.id = (int) (System.nanoTime() & 0xffff);
        msg.appId = (short) AppId.AppChat.getValue();
        msg.protocolType = (byte) type.getValue();
        msg.groupAtUsers = at;
        msg.protocolId = (short) id.getValue();
        msg.version = 256;
        msg.from = new JID(from, site, 1);
        msg.to = new JID(to, site, 0);
        msg.content = content;
        deliver(server, msg, MessageContentParser.toMessageBody(msg));
    }

    /** The message's sender, signed in on the message server, sends it (head from msg, the body given) through it. */
    public static void deliver(StubServer server, IMMessage msg, com.sellelor.imlib.thrift.UcMessageBody body)
            throws Exception {
        UcasServer.Session session = server.ucas().login(msg.from.userID, msg.from.siteID, 1);
        int from = msg.from.userID;
        byte[] frame = ThriftSerializer.serializeMessage(ThriftSerializer.toMessageHead(msg), body);
        ByteArrayOutputStream batch = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(batch)) {
            out.write(new byte[] {(byte) frame.length, (byte) (frame.length >> 8), (byte) (frame.length >> 16), 0});
            out.write(frame);
        }
        HttpsURLConnection c = (HttpsURLConnection) new URL(server.ucas().baseUrl() + UcasServer.SEND_PATH
                + "?user_id=" + from + "&session_id=" + session.token).openConnection();
        c.setSSLSocketFactory(server.ucas().clientSslContext().getSocketFactory());
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(batch.toByteArray());
        }
        assertEquals(200, c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            in.readAllBytes(); // the acks: read to the end, so the TLS connection is not left half read
        }
    }

    /** The user saves a picture as a custom expression (from another device of theirs). */
    public static void saveExpression(StubServer server, String account, String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.baseUrl()
                + "/uccserver/uccapi/expression/save").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("session_id=" + AccountRoutes.account(account).sessionId() + "&type=1&url=" + url + "&thumbnail="
                    + url).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
