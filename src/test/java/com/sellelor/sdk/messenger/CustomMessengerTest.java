package com.sellelor.sdk.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sellelor.sdk.messenger.nim.CustomMessenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The meeting's message channel: once logged in and in the room, messages go out with the sender's name and role. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomMessengerTest {
    @Test
    public void chatRoomAndPrivateMessagesCarryRoomSenderNameAndRole() {
        Application app = RuntimeEnvironment.getApplication();
        CustomMessenger messenger = new CustomMessenger(app);
        messenger.init(app, new MessengerParam("key", "tok", "acc-7", 4242L, "conf9", "Dana", 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(messenger.sendChatRoomMessage(new MessageInfo("", "", "hello all", "", 0)));
        assertTrue(messenger.sendMessage(new MessageInfo("77", "", "hi you", "", 0)));
        shadowOf(Looper.getMainLooper()).idle();

        List<ChatRoomMessage> room = NIMClient.chatRoomMessages();
        ChatRoomMessage sent = room.get(room.size() - 1);
        assertEquals("4242", sent.getSessionId());
        assertEquals("hello all", sent.getContent());
        assertEquals("acc-7", sent.getFromAccount());
        assertEquals("Dana", sent.getRemoteExtension().get("name"));
        assertEquals(2, sent.getRemoteExtension().get("role"));
        List<IMMessage> direct = NIMClient.sentMessages();
        assertEquals("conf9-77", direct.get(direct.size() - 1).getSessionId());

        // after the link drops, nothing is sent until the room is back
        messenger.setNetBroken(true);
        assertFalse(messenger.sendChatRoomMessage(new MessageInfo("", "", "lost", "", 0)));
        messenger.release();
    }
}
