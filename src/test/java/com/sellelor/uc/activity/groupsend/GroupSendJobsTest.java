package com.sellelor.uc.activity.groupsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.chat.Chats;
import com.sellelor.uc.activity.contact.AddressBookJobsTest;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.activity.select.SelectFromGroupSendMsg;
import com.sellelor.uc.biz.contact.Contacter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.routes.MessageRoutes;
import stubserver.ucas.UcasServer;
import stubserver.routes.AccountRoutes;

/** Group send: one message written to several contacts, listed by the broadcast assistant. */
@RunWith(RobolectricTestRunner.class)
public class GroupSendJobsTest {
    private final StubServer[] server = new StubServer[1];

    @After
    public void stopServer() {
        Chats.signOut(server);
    }

    private static Contacter person(String account, String name) {
        Contacter c = new Contacter();
        c.userID = AccountRoutes.addAccount(account, "Secret-456");
        c.realName = name;
        return c;
    }

    /** The texts of the one-to-one chat messages the message server delivered to the user from the signed-in user. */
    private List<String> textsTo(int user) {
        List<String> texts = new ArrayList<>();
        int me = com.sellelor.uc.base.common.SessionManager3.getInstance().getUserId();
        for (UcasServer.Stored m : server[0].ucas().messagesFor(user)) {
            UcMessageBody body = MessageRoutes.body(m.body());
            if (m.head().from.userID == me && m.head().appid == AppId.AppChat.getValue()
                    && m.head().protocoltype == ChatMessageType.NormalChat.getValue() && body != null && body.text != null) {
                texts.add(body.text.text);
            }
        }
        return texts;
    }

    @Test
    public void oneMessageToSeveralContactsShowsInTheList() throws Exception {
        MainActivity main = Chats.signIn(server, "alice@example.com");
        ArrayList<Contacter> picked = new ArrayList<>();
        picked.add(person("bob@example.com", "Bob"));
        picked.add(person("carol@example.com", "Carol"));
        new SelectFromGroupSendMsg().doneSelect(main, picked); // the contact picker's end
        GroupMsgEditActivity edit = Robolectric.buildActivity(GroupMsgEditActivity.class, StubLogin.nextScreen(main))
                .setup().get();

        assertTrue(StubLogin.texts(edit.getWindow().getDecorView()).contains("To 2 contacts"));
        assertTrue(Chats.send(edit, "Office closed on Friday"));
        for (Contacter to : picked) { // each recipient's chat with the user gets it, as a chat message
            assertTrue(to.realName, StubLogin.waitFor(() -> textsTo(to.userID).contains("Office closed on Friday")));
        }
        Intent next = StubLogin.nextScreen(edit);
        assertEquals(GroupMsgListActivity.class.getName(), next.getComponent().getClassName());
        GroupMsgListActivity list = Robolectric.buildActivity(GroupMsgListActivity.class, next).setup().get();
        assertTrue(StubLogin.waitFor(() -> AddressBookJobsTest.rows(list.listView.getRefreshableView())
                .contains("Office closed on Friday")));
    }
}
