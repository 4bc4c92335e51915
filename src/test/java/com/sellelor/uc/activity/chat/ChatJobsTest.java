package com.sellelor.uc.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.contact.AddressBookJobsTest;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.routes.P13Routes;

/** The chat room: writing to another user and reading what they write. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private final StubServer[] server = new StubServer[1];
    private MainActivity main;
    private int bob;

    @Before
    public void signIn() throws Exception {
        main = Chats.signIn(server, "alice@example.com");
        bob = P13Routes.addAccount("bob@example.com", "Secret-456");
    }

    @After
    public void stopServer() {
        server[0].stop();
    }

    @Test
    public void sendATextAndSeeItInTheList() {
        ChatRoomActivity room = Chats.open(main, bob, "Bob");
        Chats.send(room, "   ");
        AddressBookJobsTest.settle();
        assertTrue(Chats.shown(room).toString(), Chats.shown(room).isEmpty());

        Chats.send(room, "Lunch at noon?");
        assertTrue(StubLogin.waitFor(() -> server[0].ucas().messagesFor(bob).size() == 1));
        assertTrue(StubLogin.waitFor(() -> Chats.shown(room).contains("Lunch at noon?")));
        assertEquals(1, server[0].ucas().messagesFor(bob).size());
    }
}
