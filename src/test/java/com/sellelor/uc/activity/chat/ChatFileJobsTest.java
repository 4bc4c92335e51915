package com.sellelor.uc.activity.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.login.SplashActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import com.sellelor.imlib.thrift.UcMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;

/** Files in the chat room: a document another user sends opens in the file receiving screen and downloads. */
@RunWith(RobolectricTestRunner.class)
public class ChatFileJobsTest {
    private final StubServer[] server = new StubServer[1];
    private MainActivity main;
    private int bob;

    @Before
    public void signIn() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main = Chats.signIn(server, "alice@example.com");
        bob = AccountRoutes.addAccount("bob@example.com", "Secret-456");
    }

    @After
    public void stopServer() {
        Chats.signOut(server);
    }

    @Test
    public void aDocumentBobSendsOpensInTheReceiveScreenAndDownloads() throws Exception {
        byte[] bytes = "Plan for the week".getBytes(StandardCharsets.UTF_8);
        // Bob's client has put the file on the file server
        HttpURLConnection up = (HttpURLConnection) new URL(server[0].baseUrl()
                + "/ucfserver/upload?name=plan.txt").openConnection();
        up.setRequestMethod("POST");
        up.setDoOutput(true);
        try (OutputStream out = up.getOutputStream()) {
            out.write(bytes);
        }
        String url;
        try (InputStream in = up.getInputStream()) {
            url = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("url").getAsString();
        }
        IMMessage msg = new IMMessage();
        msg.id = (int) (System.nanoTime() & 0xffff);
        msg.appId = (short) AppId.AppChat.getValue();
        msg.protocolType = (byte) ChatMessageType.NormalChat.getValue();
        msg.protocolId = (short) ChatMessageId.DocumentSend.getValue();
        msg.version = 256;
        int site = SessionManager3.getInstance().getSiteId();
        msg.from = new JID(bob, site, 1);
        msg.to = new JID(SessionManager3.getInstance().getUserId(), site, 0);
        msg.content = new DocumentContent().setContentId(7).setDoc_name("plan.txt").setSize(bytes.length)
                .setDown_url(url).setOperatorid(bob);
        Chats.deliver(server[0], msg, MessageContentParser.toMessageBody(msg));

        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        ListView list = room.findViewById(R.id.chat_room_list_view);
        assertTrue(StubLogin.waitFor(() -> room.adapter.getCount() == 1));
        assertTrue(Chats.drawn(room, list));
        String size = com.sellelor.uc.base.util.TextHelper.formatSizeWithPrecision(bytes.length, 2);
        assertTrue(StubLogin.texts(list), StubLogin.texts(list).contains("plan.txt\n" + size + "\n")); // the row's name and size
        assertTrue(StubLogin.tapText(room.getWindow().getDecorView(), "plan.txt"));
        Intent open = StubLogin.nextScreen(room);
        assertEquals(FileReceiveActivity.class.getName(), open.getComponent().getClassName());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // on Wi-Fi: no prompt
        FileReceiveActivity screen = Robolectric.buildActivity(FileReceiveActivity.class, open).setup().get();
        assertEquals("plan.txt", ((TextView) screen.findViewById(R.id.common_title_tv)).getText().toString());
        assertTrue(StubLogin.waitFor(() -> screen.isReceived));
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(screen.fileRecv.getFileLocalPath())));
    }

    @Test
    public void aDocumentWhoseFileIsGoneFromTheServerTellsTheDownloadFailed() throws Exception {
        String url = server[0].baseUrl() + "/ucfserver/download/404/gone.txt"; // the file server keeps nothing there
        Chats.chatFrom(server[0], bob, SessionManager3.getInstance().getUserId(), ChatMessageType.NormalChat,
                ChatMessageId.DocumentSend, new DocumentContent().setContentId(8).setDoc_name("gone.txt").setSize(64)
                        .setDown_url(url).setOperatorid(bob), null);
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        assertTrue(StubLogin.waitFor(() -> room.adapter.getCount() == 1));
        assertTrue(Chats.drawn(room, room.findViewById(R.id.chat_room_list_view)));
        assertTrue(StubLogin.tapText(room.getWindow().getDecorView(), "gone.txt"));
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // on Wi-Fi: no prompt
        FileReceiveActivity screen = Robolectric.buildActivity(FileReceiveActivity.class, StubLogin.nextScreen(room))
                .setup().get();
        String failed = screen.getString(R.string.project_team_document_download_failed);
        assertTrue(StubLogin.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aFileSharedToTheAppIsSentToTheChatPickedInTheContactPicker() throws Exception {
        stubserver.routes.ContactRoutes.addPerson(bob, "Bob", "bob", 1, "Acme", "Clerk", "13900002222"); // a colleague
        Chats.textFrom(server[0], bob, "Send me the plan?");
        long chat = Message.makeSessionId(Constants2.chatNormalType, bob);
        assertTrue(StubLogin.waitFor(() -> SessionMgr.getInstance().getSessionInfoLocal(chat) != null));
        byte[] bytes = "Plan, second draft".getBytes(StandardCharsets.UTF_8);
        File doc = new File(Environment.getExternalStorageDirectory(), "plan.pdf");
        Files.write(doc.toPath(), bytes);
        ConfigManager.getInstance().setBoolean("sp_key_is_privacy_approved", true); // approved at the first start

        // another app shares the file: Android hands it to the app's entry screen
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(doc));
        share.setComponent(share.resolveActivity(main.getPackageManager()));
        assertEquals(SplashActivity.class.getName(), share.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, share).setup().get();
        MainActivity home = StubLogin.openMainScreen(StubLogin.nextScreen(splash));
        Intent pick = StubLogin.nextScreen(home);
        assertEquals(SelectContacterActivity.class.getName(), pick.getComponent().getClassName());
        SelectContacterActivity select = Robolectric.buildActivity(SelectContacterActivity.class, pick).setup().get();
        ListView sessions = select.findViewById(R.id.addressbook_contacter_select_list_view);
        int row = sessions.getHeaderViewsCount(); // the recent chats: Bob's only
        assertTrue(StubLogin.waitFor(() -> sessions.getAdapter().getCount() == row + 1));
        sessions.performItemClick(sessions.getAdapter().getView(row, null, sessions), row, 0);
        assertTrue(StubLogin.waitFor(() -> select.findViewById(R.id.confirm_btn).isEnabled()));
        select.findViewById(R.id.confirm_btn).performClick();

        DocumentContent[] got = new DocumentContent[1];
        assertTrue(StubLogin.waitFor(() -> (got[0] = documentFor(bob)) != null));
        assertEquals("plan.pdf", got[0].doc_name);
        try (InputStream in = new URL(got[0].down_url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes()); // Bob downloads what was shared
        }
    }

    /** The document among the messages the server holds for the user, or null. */
    private DocumentContent documentFor(int user) {
        for (stubserver.ucas.UcasServer.Stored m : server[0].ucas().messagesFor(user)) {
            UcMessageBody body = stubserver.routes.MessageRoutes.body(m.body());
            if (body != null && body.docSend != null) {
                return body.docSend;
            }
        }
        return null;
    }
}
