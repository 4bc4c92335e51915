package com.sellelor.uc.activity.msgmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.ListView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.DeptUpdateContent;
import com.sellelor.imlib.thrift.EmployeeEntryConfirmContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.OrganizeProtoMessageId;
import com.sellelor.imlib.thrift.OrganizeProtoMessageType;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.chat.ChatRoomActivity;
import com.sellelor.uc.activity.chat.Chats;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.service.NotifyService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.StubServer;
import stubserver.routes.ContactRoutes;
import stubserver.routes.AccountRoutes;

/** The session list of a signed-in user: what others send shows there and opens its chat or message list. */
@RunWith(RobolectricTestRunner.class)
public class SessionListJobsTest {
    private static final String ACCOUNT = "dave@example.com";
    private static final String PASSWORD = "Secret-789";
    private StubServer server;
    private MainActivity main;
    private int userId;

    @Before
    public void logIn() throws Exception {
        server = StubLogin.startServer();
        userId = AccountRoutes.addAccount(ACCOUNT, PASSWORD);
        main = StubLogin.logIn(ACCOUNT, PASSWORD);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Erin (in the directory) sends the user a text; the host runs the notification service the login started. */
    private ListView receiveFromErin(String text) throws Exception {
        return receiveFromErin(AppId.AppChat, ChatMessageType.NormalChat.getValue(), ChatMessageId.TextContent.getValue(),
                new TextContent().setType((byte) TextContentType.PlainText.getValue()).setText(text), text);
    }

    /** Erin sends the user a message (app, type, id, content); the session list shows the given text. */
    private ListView receiveFromErin(AppId app, int type, int id, Object content, String text) throws Exception {
        return receiveFromErin(app, type, id, content, text, erin -> userId);
    }

    /** Erin sends a message to the user or a chat the user is in (to: its id, given hers). */
    private ListView receiveFromErin(AppId app, int type, int id, Object content, String text,
                                     java.util.function.IntUnaryOperator to) throws Exception {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !NotifyService.class.getName().equals(service.getComponent().getClassName())) {
            // another service
        }
        assertNotNull("the login started the notification service", service);
        // the device is on the internet (the message client asks for that capability)
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        Robolectric.buildService(NotifyService.class, service).create().startCommand(0, 1);
        assertTrue(StubLogin.waitFor(() -> server.ucas().isConnected(userId)));
        int erin = AccountRoutes.addAccount("erin@example.com", "Secret-000");
        ContactRoutes.addPerson(erin, "Erin", "erin", 1, "Sales", "", "");
        send(erin, to.applyAsInt(erin), app, type, id, content);
        ListView list = ((external.pulltorefresh.library.PullToRefreshListView)
                StubLogin.tabView(main, R.id.msg_session_list_list_view)).getRefreshableView();
        assertTrue(StubLogin.waitFor(() -> list.getCount() > list.getHeaderViewsCount() && StubLogin.texts(
                list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains(text)));
        return list;
    }

    /** Taps the session row that shows the text, as a finger does in the list. */
    private Intent openFirstSession(ListView list, String text) {
        assertTrue(StubLogin.waitFor(() -> StubLogin.tapText(list, text))); // once the row is drawn
        Intent chat = StubLogin.nextScreen(main);
        assertNotNull(chat);
        assertEquals(ChatRoomActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        return chat;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures as the device decodes them
    public void receivedMessageShowsInTheSessionListAndOpensTheChat() throws Exception {
        ListView list = receiveFromErin("Lunch at noon?");
        assertTrue("the row is titled by the sender", StubLogin.waitFor(() -> "Erin".equals(((android.widget.TextView) list
                .getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.session_item_title_tv)).getText().toString())));
        // its unread count reads against its badge (a contrast of 4.5 to 1 or more)
        android.widget.TextView unread = list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.session_item_newnum_tv);
        assertEquals("1", unread.getText().toString());
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(unread.getCurrentTextColor(),
                ((android.graphics.drawable.BitmapDrawable) unread.getBackground()).getBitmap().getPixel(0, 0)) >= 4.5);
        openFirstSession(list, "Erin");
    }

    @Test
    public void aGroupMessageShowsAsTheGroupsRowAndOpensItsChat() throws Exception {
        ListView list = receiveFromErin(AppId.AppChat, ChatMessageType.GroupChat.getValue(),
                ChatMessageId.TextContent.getValue(), new TextContent().setType((byte) TextContentType.PlainText.getValue())
                        .setText("Stand-up moved to ten"), "Stand-up moved to ten",
                erin -> ContactRoutes.addGroup("Weekly review", 2, erin, userId));
        assertTrue("the row is titled by the group", StubLogin.waitFor(() -> "Weekly review".equals(((android.widget.TextView)
                list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.session_item_title_tv))
                .getText().toString())));
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, openFirstSession(list, "Weekly review")).setup().get();
        assertTrue(StubLogin.waitFor(() -> "Weekly review".equals(((android.widget.TextView) chat.findViewById(
                R.id.common_chat_title_tv)).getText().toString()) && com.sellelor.uc.activity.contact.AddressBookJobsTest.rows(
                (ListView) chat.findViewById(R.id.chat_room_list_view)).contains("Stand-up moved to ten")));
    }

    @Test
    public void theChatsOptionsShowTheOtherUser() throws Exception {
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, openFirstSession(
                receiveFromErin("Call me"), "Erin")).setup().get();
        assertTrue(StubLogin.tapText(chat.getWindow().getDecorView(), chat.getString(R.string.p10_chat_settings)));
        Intent options = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(SingleChatOptionsActivity.class.getName(), options.getComponent().getClassName());
        SingleChatOptionsActivity screen = Robolectric.buildActivity(SingleChatOptionsActivity.class, options).setup().get();
        assertTrue(StubLogin.waitFor(() -> "Erin".equals(
                ((android.widget.TextView) screen.findViewById(R.id.contactor_name_tv)).getText().toString())));
    }

    @Test
    public void organisationNoticesShowAndOpenTheirMessageList() throws Exception {
        String shown = main.getString(R.string.msg_org_dept_update_msg, "Field sales");
        ListView list = receiveFromErin(AppId.AppOrganization, OrganizeProtoMessageType.OrganizeType.getValue(),
                OrganizeProtoMessageId.DeptUpdate.getValue(),
                new DeptUpdateContent().setDept_id(5).setOld_dept_name("Sales").setNew_dept_name("Field sales"), shown);
        assertTrue(StubLogin.tapText(list, shown));
        Intent next = StubLogin.nextScreen(main);
        assertEquals(CommonMsgListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getLongExtra("extra_session_id", 0) != 0); // the notices' session
        CommonMsgListActivity notices = Robolectric.buildActivity(CommonMsgListActivity.class, next).setup().get();
        ListView rows = notices.findViewById(R.id.msg_system_list_list_view);
        assertTrue(StubLogin.waitFor(() -> rows.getCount() > rows.getHeaderViewsCount() && StubLogin.texts(
                rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows)).contains(shown)));
    }

    @Test
    public void aDeclinedEntryShowsAsDeclined() throws Exception {
        String shown = main.getString(R.string.msg_org_employee_entry_reject, "Frank");
        receiveFromErin(AppId.AppOrganization, OrganizeProtoMessageType.OrganizeType.getValue(),
                OrganizeProtoMessageId.EmployeeEntryReject.getValue(),
                new UcMessageBody().setEntryConfirm(new EmployeeEntryConfirmContent(7, "Frank")), shown);
    }

    /** Another user sends a message through the message server. */
    private void send(int from, int to, AppId app, int type, int id, Object content) throws Exception {
        IMMessage msg = new IMMessage();
        msg.id = 1;
        msg.appId = (short) app.getValue();
        msg.protocolType = (byte) type;
        msg.protocolId = (short) id;
        msg.version = 256;
        msg.from = new JID(from, 1, 1);
        msg.to = new JID(to, 1, 0);
        msg.timestamp = System.currentTimeMillis();
        msg.content = content;
        // a body given as it stands (the app packs no confirm or reject notice of its own)
        Chats.deliver(server, msg, content instanceof UcMessageBody ? (UcMessageBody) content
                : MessageContentParser.toMessageBody(msg));
    }
}
