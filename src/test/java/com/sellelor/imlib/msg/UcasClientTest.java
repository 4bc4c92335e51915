package com.sellelor.imlib.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.sellelor.imlib.mgr.listener.NetStatus;
import com.sellelor.imlib.msg.msgsender.MessageAck;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.TextContent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.sellelor.common.baselib_tmp.BaselibManager;

import app.im.api.ImSdk;
import app.im.session.ImUser;
import stubserver.ucas.UcasServer;

/** The message connection against the message-server stand-in: login, send, receive, heartbeat, loss. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's TLS, which the test points at the stand-in's certificate
public class UcasClientTest {
    private static final int ALICE = 1001;
    private static final int BOB = 1002;
    private static final int SITE = 7;

    private UcasServer server;
    private final BlockingQueue<IMMessage> received = new LinkedBlockingQueue<>();
    private final BlockingQueue<NetStatus> statuses = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = UcasServer.start(0);
        server.trustFromClients();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        BaselibManager.INSTANCE.init((Application) RuntimeEnvironment.getApplication());
        ImSdk.INSTANCE.init((Application) RuntimeEnvironment.getApplication());
        ImSdk.INSTANCE.addMessageListener(AppId.AppChat, received::add);
        ImSdk.INSTANCE.addSessionListener(AppId.AppChat, statuses::add);
    }

    @After
    public void tearDown() {
        UcasClient.releaseUcac();
        server.stop();
    }

    /** Logs the user in (server and app) and starts the message connection, as the app's login does. */
    private void loginAndConnect(int userId) throws InterruptedException {
        UcasServer.Session s = server.login(userId, SITE, 2);
        String sendPath = UcasServer.SEND_PATH + "?user_id=" + userId + "&session_id=" + s.token;
        ImSdk.INSTANCE.login(new ImUser(userId, SITE, s.token, 2, server.baseUrl(), "", s.channelName, s.token),
                server.baseUrl(), server.baseUrl(), sendPath);
        ImSdk.INSTANCE.stopSession(); // what the app calls after login to start the message connection
        assertEquals(NetStatus.Connected, nextStatusOtherThan(NetStatus.Connecting));
    }

    private NetStatus nextStatusOtherThan(NetStatus skip) throws InterruptedException {
        NetStatus s;
        do {
            s = statuses.poll(20, TimeUnit.SECONDS);
        } while (s == skip);
        return s;
    }

    private static byte[] textMessage(int seq, int from, int to, String text) {
        IMMessage msg = new IMMessage();
        msg.id = seq;
        msg.appId = (short) AppId.AppChat.getValue();
        msg.protocolType = (byte) ChatMessageType.NormalChat.getValue();
        msg.protocolId = (short) ChatMessageId.TextContent.getValue();
        msg.version = 256;
        msg.from = new JID(from, SITE, 2);
        msg.to = new JID(to, SITE, 0);
        msg.timestamp = System.currentTimeMillis();
        msg.content = new TextContent().setText(text);
        return ThriftSerializer.serializeMessage(ThriftSerializer.toMessageHead(msg),
                MessageContentParser.toMessageBody(msg));
    }

    @Test
    public void messageSentByOneUserReachesTheOther() throws Exception {
        loginAndConnect(ALICE);
        BlockingQueue<MessageAck> acks = new LinkedBlockingQueue<>();
        ImSdk.INSTANCE.sendMessage(41, textMessage(41, ALICE, BOB, "Lunch at noon?"), acks::add);
        MessageAck ack = acks.poll(20, TimeUnit.SECONDS);
        assertNotNull("the server acknowledges the message", ack);
        assertEquals(0, ack.resultCode);
        assertTrue(ack.seq > 0);
        ImSdk.INSTANCE.logout();
        ImSdk.INSTANCE.clearMessageState();
        statuses.clear();

        loginAndConnect(BOB);
        IMMessage msg = received.poll(20, TimeUnit.SECONDS);
        assertNotNull("Bob receives Alice's message", msg);
        assertEquals(ALICE, msg.from.userID);
        assertEquals(BOB, msg.to.userID);
        assertEquals(ack.seq, msg.seq);
        assertEquals("Lunch at noon?", ((TextContent) msg.content).getText());
    }

    @Test
    public void sendingWithoutAConnectionFailsAtOnceAndUnknownTokensAreRefused() throws Exception {
        BlockingQueue<MessageAck> acks = new LinkedBlockingQueue<>();
        ImSdk.INSTANCE.sendMessage(7, textMessage(7, ALICE, BOB, "hello?"), acks::add);
        MessageAck ack = acks.poll(5, TimeUnit.SECONDS);
        assertNotNull(ack);
        assertEquals(-1, ack.resultCode);
        assertEquals(7, ack.msgId);

        ImSdk.INSTANCE.login(new ImUser(ALICE, SITE, "forged", 2, server.baseUrl(), "", "ch" + ALICE, "forged"),
                server.baseUrl(), server.baseUrl(), UcasServer.SEND_PATH + "?user_id=" + ALICE + "&session_id=forged");
        ImSdk.INSTANCE.stopSession();
        Thread.sleep(1500);
        assertTrue("a stream with an unknown token is refused", !server.isConnected(ALICE));
        assertTrue(UcasClient.getConnState() != 2);
    }

    @Test
    public void heartbeatKeepsTheConnectionAndALostOneIsReported() throws Exception {
        loginAndConnect(ALICE);
        long first = waitForHeartbeat(0);
        assertTrue("a heartbeat goes out when the connection is up", first > 0);
        Thread.sleep(5);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.sellelor.imlib.action.heartbeat")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue("the alarm's heartbeat reaches the server", waitForHeartbeat(first) > first);
        assertEquals(2, UcasClient.getConnState());
        assertTrue(server.isConnected(ALICE));

        server.dropStreams(ALICE);
        assertEquals(NetStatus.NotConnected, nextStatusOtherThan(NetStatus.Connecting));
        assertEquals("the client connects again", NetStatus.Connected, nextStatusOtherThan(NetStatus.Connecting));
    }

    private long waitForHeartbeat(long after) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            long t = server.lastHeartbeat(ALICE);
            if (t > after) {
                return t;
            }
            Thread.sleep(50);
        }
        return server.lastHeartbeat(ALICE);
    }
}
