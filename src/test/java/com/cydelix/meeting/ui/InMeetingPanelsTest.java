package com.cydelix.meeting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.barrage.view.LiveBarrageLayout;
import com.cydelix.chat.emoji.EmojiManager;
import com.cydelix.chat.ui.ChatActivity;
import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.dialog.ToolMoreDialog;
import com.cydelix.meeting.handup.HandUpListActivity;
import com.cydelix.service.ConfigService;
import com.cydelix.tangmeeting.R;
import com.tang.meetingsdk.HandsupStatus;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.StringHelper;
import com.cydelix.user.ui.UserListFragment;
import com.sellelor.customer.ui.CustomerServiceActivity;
import com.sellelor.uc.activity.login.StubLogin;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** What the meeting screen opens over the meeting: the user list, the chat and the barrage. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingPanelsTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        app = InMeeting.setUp();
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
        InMeeting.leave();
        server.stop();
    }

    /** The texts of the views with the id in the list's rows, top to bottom. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUserButtonOpensTheListOfWhoIsInTheMeeting() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "30102999", "Ann", String.valueOf(InMeeting.HOST));
        IMeetingGroup carl = InMeeting.joinOther("Carl");
        assertTrue(IQSStreamHelper.convert2IQSAudioStream(carl.GetMainMeeting().GetStreamService().GetStream(QSStreamType.audio, 0)).StartVoip());
        InMeeting.idle();
        InMeeting.tapText(meeting, app.getString(R.string.gnet_toolbar_txt_user_list));

        UserListFragment list = null;
        for (Fragment f : meeting.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserListFragment) {
                list = (UserListFragment) f;
            }
        }
        assertTrue(list.isUserListShowing());
        RecyclerView rows = list.requireView().findViewById(R.id.gnet_user_list_rv);
        // the rows come once the list, ordered off the main thread, is back
        assertTrue(StubLogin.waitFor(() -> rows(rows, R.id.expandable_text).containsAll(Arrays.asList("Ann", "Carl"))));
        List<String> names = rows(rows, R.id.expandable_text);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(StubLogin.drawnOnScreen(rows, rows.getChildAt(i).findViewById(R.id.expandable_text)));
        }
        // Ann's tag, Host, reads beside her name
        TextView host = rows.getChildAt(names.indexOf("Ann")).findViewById(R.id.expand_collapse);
        assertEquals(app.getString(R.string.gnet_user_list_host), host.getText().toString());
        assertTrue(StubLogin.drawnOnScreen(rows, host) && InMeeting.readable(meeting.getWindow().getDecorView(), host));

        // the host mutes everyone from the list, confirming in the prompt: Carl's microphone shows muted
        View carlsMic = rows.getChildAt(names.indexOf("Carl")).findViewById(R.id.gnet_user_list_item_mic);
        assertFalse(carlsMic.isSelected());
        InMeeting.tapText(meeting, app.getString(R.string.gnet_user_mute_all));
        InMeeting.tapText(meeting, app.getString(R.string.bl_confirm));
        assertTrue(carlsMic.isSelected());
        // the button now reads "Unmute all": a tap lifts the mute at once, Carl's microphone is on again
        InMeeting.tapText(meeting, app.getString(R.string.gnet_user_unmute_all));
        assertFalse(carlsMic.isSelected());

        // the list closed, Dan joins: the note "Dan joined" shows over the meeting, readable, and goes a few seconds later
        InMeeting.tapText(meeting, "Close");
        InMeeting.joinOther("Dan");
        TextView note = meeting.findViewById(R.id.gnet_user_operate_text);
        assertEquals(app.getString(R.string.gnet_meeting_who_join_meeting, "Dan"), note.getText().toString());
        assertTrue(StubLogin.drawnOnScreen(note, note) && InMeeting.readable(note));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, note.getVisibility());
    }

    /**
     * On a phone set to Chinese (China) the chat's title bar also shows customer service's Help (MyApplication's
     * start sets the customer service module up).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMessageSentFromTheChatShowsInTheChat() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "57721566", "Bob");
        InMeeting.moreMenu(meeting, ToolMoreDialog.MenuType.MENU_CHAT);
        Intent toChat = shadowOf(meeting).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        InMeeting.idle();

        EditText input = chat.findViewById(R.id.gnet_chat_bar_input);
        input.setText("Hello all");
        InMeeting.tapText(chat, app.getString(R.string.gnet_p6_send));

        assertEquals(List.of("Hello all"), rows((RecyclerView) chat.findViewById(R.id.gnet_chat_rv), R.id.chat_msg_content_tv));
        assertEquals("", input.getText().toString());

        // no "UC" action bar over the chat: its own title reads at the top
        assertNull(chat.getSupportActionBar());
        TextView title = chat.findViewById(R.id.gnet_chat_bar_title);
        assertEquals(app.getString(R.string.gnet_chat_all), title.getText().toString());
        assertTrue(StubLogin.drawnOnScreen(title, title) && InMeeting.readable(chat.getWindow().getDecorView(), title));
        // the title bar's Help, on its placeholder, opens customer service
        InMeeting.tapText(chat, app.getString(R.string.gnet_first_guide_help));
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // and its back picture closes the chat
        InMeeting.tapPicture(chat, R.drawable.gnet_p6_back);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aSmileyPickedInTheChatIsSentAndShown() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "41421356", "Bob");
        InMeeting.moreMenu(meeting, ToolMoreDialog.MenuType.MENU_CHAT);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(meeting).getNextStartedActivity()).setup().get();
        InMeeting.idle();

        InMeeting.tapPicture(chat, R.drawable.gnet_chatting_setmode_smiley_btn_normal);
        // each smiley shows its asset's picture (expression.plist): /lg is laugh.png, /sm smile.png
        InMeeting.tapPicture(chat, EmojiManager.getImageFromAssetFile(chat, "emoji/laugh.png"));
        InMeeting.tapPicture(chat, EmojiManager.getImageFromAssetFile(chat, "emoji/smile.png"));
        InMeeting.tapPicture(chat, R.drawable.gnet_chat_expression_del); // takes the smile back
        assertEquals("/lg", ((EditText) chat.findViewById(R.id.gnet_chat_bar_input)).getText().toString());
        InMeeting.tapText(chat, app.getString(R.string.gnet_p6_send));

        TextView sent = ((RecyclerView) chat.findViewById(R.id.gnet_chat_rv)).getChildAt(0).findViewById(R.id.chat_msg_content_tv);
        assertEquals("/lg", sent.getText().toString());
        assertEquals(1, ((Spanned) sent.getText()).getSpans(0, 3, ImageSpan.class).length);
    }

    @Test
    public void withTheBarrageOnTheOthersMessagesRunOverTheMeeting() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "66743009", "Ann", String.valueOf(InMeeting.HOST));
        IMeetingGroup carl = InMeeting.joinOther("Carl");
        InMeeting.moreMenu(meeting, ToolMoreDialog.MenuType.MENU_BARRAGE_OFF);
        assertTrue(ConfigService.INSTANCE.isBarrageOn());

        carl.GetMainMeeting().GetChatMgr().SendMessage("0", StringHelper.CreateWChar("Hi everyone"));
        // the tool bar hides five seconds after the last tap and the barrage shows in its place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.gnet_live_barrage).getVisibility());
        LiveBarrageLayout barrage = meeting.findViewById(R.id.gnet_live_barrage_layout);
        RecyclerView rows = (RecyclerView) barrage.getChildAt(0);
        assertEquals(List.of("Carl: Hi everyone"), rows(rows, R.id.gnet_barrage_chat_content));
        // the barrage lies over the meeting, which shows around its rows: nothing from a row up to the block paints
        View block = meeting.findViewById(R.id.gnet_live_barrage);
        View pool = meeting.findViewById(R.id.gnet_media_pool);
        assertTrue(StubLogin.drawnOnScreen(block, block));
        assertTrue(pool.getTop() <= block.getTop() && block.getBottom() <= pool.getBottom());
        for (View v = rows.getChildAt(0); v != block.getParent(); v = (View) v.getParent()) {
            assertNull(v.getBackground());
        }
        // its word "Comments" reads on the video
        TextView comments = (TextView) StubLogin.shownText(block, app.getString(R.string.gnet_p6_barrage));
        assertTrue(ColorUtils.calculateContrast(comments.getCurrentTextColor(), ((ColorDrawable) pool.getBackground()).getColor()) >= 4.5);
        // the bars hidden, a touch on the video in the middle of the list's box, below its row, is not the list's:
        // it reaches the video and brings them back
        View bar = meeting.findViewById(R.id.meeting_toolBar);
        assertFalse(StubLogin.drawnOnScreen(bar, bar));
        assertTrue(rows.getChildAt(0).getBottom() < rows.getHeight() / 2);
        assertFalse(StubLogin.drag(meeting.getWindow().getDecorView(), rows, -1, -1));
        InMeeting.idle();
        assertTrue(StubLogin.drawnOnScreen(bar, bar));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHostOpensTheListOfRaisedHandsAndLetsOneSpeak() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "16180339", "Ann", String.valueOf(InMeeting.HOST));
        IMeetingGroup carl = InMeeting.joinOther("Carl");
        // Carl's microphone is on: the host lets only a member with audio speak
        assertTrue(IQSStreamHelper.convert2IQSAudioStream(carl.GetMainMeeting().GetStreamService().GetStream(QSStreamType.audio, 0)).StartVoip());
        carl.GetMainMeeting().GetHandsupMgr().RequestHandsup("[{\"type\": 0, \"value\": \"May I?\"}]");
        InMeeting.idle();
        assertEquals("1", ((TextView) meeting.findViewById(R.id.gnet_handup_red_dot)).getText().toString());

        InMeeting.tapPicture(meeting, R.drawable.gnet_ic_handup);
        Intent toList = shadowOf(meeting).getNextStartedActivity();
        HandUpListActivity hands = Robolectric.buildActivity(HandUpListActivity.class, toList).setup().get();
        InMeeting.idle();
        // no "UC" action bar over the screen: its own title shows at the top
        assertNull(hands.getSupportActionBar());
        TextView title = hands.findViewById(R.id.gnet_handup_bar_title);
        assertTrue(StubLogin.drawnOnScreen(title, title));
        assertEquals(app.getString(R.string.gnet_meeting_handup_title, 1), title.getText().toString());
        RecyclerView list = hands.findViewById(R.id.gnet_handup_list_rv);
        assertEquals(List.of("Carl"), rows(list, R.id.gnet_handup_item_name));
        assertEquals(List.of(app.getString(R.string.gnet_meeting_handup_allow)), rows(list, R.id.gnet_handup_btn));
        assertTrue(InMeeting.readable(list, list.getChildAt(0).findViewById(R.id.gnet_handup_btn)));
        TextView ask = (TextView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.gnet_handup_content_lt)).getChildAt(0);
        assertEquals("May I?", ask.getText().toString());

        InMeeting.tapText(hands, app.getString(R.string.gnet_meeting_handup_allow));
        assertEquals(app.getString(R.string.gnet_meeting_handup_title, 0),
                ((TextView) hands.findViewById(R.id.gnet_handup_bar_title)).getText().toString());
        assertEquals(List.of(app.getString(R.string.gnet_meeting_handup_cancel_speak)), rows(list, R.id.gnet_handup_btn));
        assertTrue(InMeeting.readable(list, list.getChildAt(0).findViewById(R.id.gnet_handup_btn)));
        assertEquals(HandsupStatus.speaking, carl.GetMainMeeting().GetHandsupMgr().GetAt(0).Status());
        InMeeting.tapPicture(hands, R.drawable.gnet_ic_tip_close);
        assertTrue(hands.isFinishing());
    }
}
