package com.sellelor.uc.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.imlib.thrift.RoomApplyContent;
import com.sellelor.imlib.thrift.RoomManagementMessageType;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.contact.AddressBookJobsTest;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;
import stubserver.routes.MessageRoutes;
import stubserver.routes.ContactRoutes;
import stubserver.routes.AccountRoutes;

/** Messages that name the user (@), room-management requests, and bundles of forwarded messages. */
@RunWith(RobolectricTestRunner.class)
public class AtRoomForwardJobsTest {
    private final StubServer[] server = new StubServer[1];
    private MainActivity main;
    private int me;
    private int bob;
    private int site;

    @Before
    public void signIn() throws Exception {
        main = Chats.signIn(server, "alice@example.com");
        bob = AccountRoutes.addAccount("bob@example.com", "Secret-456");
        me = SessionManager3.getInstance().getUserId();
        site = SessionManager3.getInstance().getSiteId();
    }

    @After
    public void stopServer() {
        Chats.signOut(server);
    }

    /** A message from bob to the user: its app, protocol type and id as the server carries them. */
    private IMMessage fromBob(AppId app, int type, int protocolId) {
        IMMessage msg = new IMMessage();
        msg.id = (int) (System.nanoTime() & 0xffff);
        msg.appId = (short) app.getValue();
        msg.protocolType = (byte) type;
        msg.protocolId = (short) protocolId;
        msg.version = 256;
        msg.from = new JID(bob, site, 1);
        msg.to = new JID(me, site, 0);
        return msg;
    }

    @Test
    public void anAtInAGroupShowsATipThatBringsUpTheMessageAndClearsOnceRead() throws Exception {
        ContactRoutes.addPerson(bob, "Bob Lee", "bob lee", 1, "Acme", "Engineer", "13800001111");
        Chats.textFrom(server[0], bob, "Hi"); // bob has written to the user before: the app knows him
        assertTrue(StubLogin.waitFor(() -> com.sellelor.uc.biz.contact.ContacterManager.getInstance()
                .fetchContacter(bob, false) != null));
        int group = ContactRoutes.addGroup("Weekly review", 2, bob, me);
        Chats.textFrom(server[0], bob, group, ChatMessageType.GroupChat, "@Alice the slides, please",
                Collections.singletonList(new JID(me, site, 0)));
        for (int i = 1; i <= 12; i++) { // the talk goes on: the @ is no longer among the newest messages
            Chats.textFrom(server[0], bob, group, ChatMessageType.GroupChat, "Slide " + i, null);
        }
        long chat = Message.makeSessionId(Constants2.chatGroupType, group);
        long last = server[0].ucas().messagesFor(me).get(server[0].ucas().messagesFor(me).size() - 1).seq;
        assertTrue(StubLogin.waitFor(() -> SessionMgr.getInstance().getSessionInfoLocal(chat) != null
                && SessionMgr.getInstance().getSessionInfoLocal(chat).lastMsg.seq == last)); // all of them reached the user
        ChatRoomActivity room = openGroup(group);
        ChatRightTips tips = room.findViewById(R.id.chat_at_message_tips);
        TextView tip = tips.findViewById(R.id.chat_tips_tv);
        String atTip = room.getString(R.string.msg_chat_somebody_AT, "Bob Lee");
        assertTrue(StubLogin.waitFor(() -> tips.getVisibility() == View.VISIBLE && atTip.equals(tip.getText().toString())));

        assertTrue(StubLogin.tapText(room.getWindow().getDecorView(), atTip)); // the chat brings the message up: read, the tip goes
        assertTrue(StubLogin.waitFor(() -> tips.getVisibility() == View.GONE
                && Chats.shown(room).contains("@Alice the slides, please")));
        ChatRoomActivity again = openGroup(group); // and stays gone
        AddressBookJobsTest.settle();
        assertEquals(View.GONE, again.findViewById(R.id.chat_at_message_tips).getVisibility());

        // the user answers with an @: typing it lists the group's other members, and the one picked is named
        android.widget.EditText input = again.findViewById(R.id.chat_text_tv);
        input.getText().append("@");
        Intent pick = StubLogin.nextScreen(again);
        assertEquals(com.sellelor.uc.activity.select.SelectContacterActivity.class.getName(),
                pick.getComponent().getClassName());
        android.app.Activity select = Robolectric.buildActivity(
                com.sellelor.uc.activity.select.SelectContacterActivity.class, pick).setup().get();
        // the member list taps as a finger does (laid out alone: the picker screen's own layout is another part's)
        ListView members = select.findViewById(R.id.addressbook_contacter_select_list_view);
        assertTrue(StubLogin.waitFor(() -> StubLogin.tapText(members, "Bob Lee")));
        shadowOf(again).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(StubLogin.waitFor(() -> input.getText().toString().startsWith("@Bob Lee")));
        input.getText().append("here they are");
        int sent = server[0].ucas().messagesFor(group).size();
        assertTrue(StubLogin.tapPicture(again.getWindow().getDecorView(), R.drawable.uc_action_bar_send_normal));
        assertTrue(StubLogin.waitFor(() -> server[0].ucas().messagesFor(group).size() > sent));
        List<JID> named = server[0].ucas().messagesFor(group).get(sent).head().groupAtUsers;
        assertTrue(String.valueOf(named), named != null && named.size() == 1 && named.get(0).userID == bob);
    }

    @Test
    public void theAtPickersSearchFindsAMemberByHisName() throws Exception {
        ContactRoutes.addPerson(bob, "Bob Lee", "bob lee", 1, "Acme", "Engineer", "13800001111");
        int group = ContactRoutes.addGroup("Weekly review", 2, bob, me);
        Chats.textFrom(server[0], bob, group, ChatMessageType.GroupChat, "Hello all", null);
        ChatRoomActivity room = openGroup(group);
        ((android.widget.EditText) room.findViewById(R.id.chat_text_tv)).getText().append("@");
        android.app.Activity select = Robolectric.buildActivity(
                com.sellelor.uc.activity.select.SelectContacterActivity.class, StubLogin.nextScreen(room)).setup().get();
        ListView members = select.findViewById(R.id.addressbook_contacter_select_list_view);
        assertTrue(StubLogin.waitFor(() -> members.getAdapter() != null && AddressBookJobsTest.rows(members).contains("Bob Lee")));
        assertTrue(StubLogin.tapText(members, select.getString(R.string.search_hint_p13))); // the picker's search bar
        android.app.Activity search = Robolectric.buildActivity(
                com.sellelor.uc.activity.search.SearchActivity.class, StubLogin.nextScreen(select)).setup().get();
        android.widget.EditText field = search.findViewById(R.id.layer_search_et);
        field.setText("Bob");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.addressbook_contacter_search_list_view);
        assertTrue(StubLogin.waitFor(() -> AddressBookJobsTest.rows(found).contains("Bob Lee")));
    }

    /** The group's chat, opened as the multi-chat list opens it, once it shows the newest messages. */
    private ChatRoomActivity openGroup(int group) {
        ChatSessionHelper.startGroupTypeChat(main, group, "Weekly review", 0, 0, null);
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, StubLogin.nextScreen(main))
                .setup().get();
        assertTrue(StubLogin.waitFor(() -> room.adapter.getCount() > 0));
        return room;
    }

    @Test
    public void aRoomRequestIsListedInTheRoomManagerAndMarkedReadWhenTapped() throws Exception {
        Chats.deliver(server[0], fromBob(AppId.AppRoomManagement, RoomManagementMessageType.RoomType.getValue(), 1),
                new UcMessageBody().setRoomApply(new RoomApplyContent().setRoomId(7).setOperatorId(bob)
                        .setOperatorName("Bob").setRoomName("Blue room").setEventId(42).setRecordId(9)));
        long chat = Message.makeSessionId(Constants2.roomAppType, me);
        assertTrue(StubLogin.waitFor(() -> SessionMgr.getInstance().getSessionInfoLocal(chat) != null));
        ChatSessionHelper.startSession(main, SessionMgr.getInstance().getSessionInfoLocal(chat)); // a tap in the list
        Intent open = StubLogin.nextScreen(main);
        assertEquals(RoomManagerActivity.class.getName(), open.getComponent().getClassName());
        RoomManagerActivity rooms = Robolectric.buildActivity(RoomManagerActivity.class, open).setup().get();
        ListView list = ((external.pulltorefresh.library.PullToRefreshListView) rooms
                .findViewById(R.id.bbs_board_listview)).getRefreshableView();
        String request = rooms.getString(R.string.uc_room_aply_content, "Blue room");
        assertTrue(StubLogin.waitFor(() -> AddressBookJobsTest.rows(list).contains(request)));
        assertEquals(View.VISIBLE, rooms.adapter.getView(0, null, list).findViewById(R.id.new_msg).getVisibility());

        AddressBookJobsTest.tap(rooms, list, request);
        assertTrue(StubLogin.waitFor(() -> MessageRoutes.recordRead(me, 9)));
        assertTrue(StubLogin.waitFor(() ->
                rooms.adapter.getView(0, null, list).findViewById(R.id.new_msg).getVisibility() == View.GONE));
        // the user is no room administrator: told so instead of the management page
        assertTrue(StubLogin.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(rooms.getString(R.string.uc_room_no_permission)));
    }

    @Test
    public void aForwardedBundleOfMessagesOpensThemInTheirOwnList() throws Exception {
        int carol = AccountRoutes.addAccount("carol@example.com", "Secret-789");
        Chats.textFrom(server[0], bob, carol, ChatMessageType.NormalChat, "Budget is 5k", null);
        Chats.textFrom(server[0], carol, bob, ChatMessageType.NormalChat, "Approved", null);
        MessageForwardContent bundle = new MessageForwardContent().setSrcFrom(new JID(bob, site, 0))
                .setSrcTo(new JID(carol, site, 0)).setSrcSessionType((byte) 1).setTitle("Bob and Carol")
                .setDescribe("Bob : Budget is 5k\nCarol : Approved\n").setSeqList(Arrays.asList(
                        server[0].ucas().messagesFor(carol).get(0).seq, server[0].ucas().messagesFor(bob).get(0).seq));
        Chats.deliver(server[0], fromBob(AppId.AppChat, ChatMessageType.NormalChat.getValue(),
                ChatMessageId.MessageForward.getValue()), new UcMessageBody().setMessageForward(bundle));
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        assertTrue(StubLogin.waitFor(() -> Chats.shown(room).contains("Bob and Carol")));

        assertTrue(StubLogin.tapText(room.getWindow().getDecorView(), "Bob and Carol"));
        Intent open = StubLogin.nextScreen(room);
        assertEquals(ChatMultiMessageActivity.class.getName(), open.getComponent().getClassName());
        ChatMultiMessageActivity multi = Robolectric.buildActivity(ChatMultiMessageActivity.class, open).setup().get();
        assertEquals("Bob and Carol", ((TextView) multi.findViewById(R.id.common_chat_title_tv)).getText().toString());
        ListView shown = multi.findViewById(R.id.chat_room_list_view);
        assertTrue(StubLogin.waitFor(() -> AddressBookJobsTest.rows(shown).containsAll(
                Arrays.asList("Budget is 5k", "Approved"))));
    }
}
