package com.sellelor.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.cydelix.meeting.InMeeting;
import com.google.gson.Gson;
import com.sellelor.common.mvvm.common.ActivityManager;
import com.sellelor.common.utils.store.DataStore;
import com.sellelor.interaction.api.API;
import com.sellelor.interaction.data.SendPacketRsp;
import com.sellelor.interaction.model.Creator;
import com.sellelor.interaction.model.CustomData;
import com.sellelor.interaction.model.ExtraInfo;
import com.sellelor.interaction.model.InteractionModel;
import com.sellelor.interaction.model.OptionInfo;
import com.sellelor.interaction.model.PrizeInfo;
import com.sellelor.interaction.model.QuestionInfo;
import com.sellelor.interaction.model.SurveyInfo;
import com.sellelor.interaction.ui.dialog.vote.InteractionVoteDialogFragment;
import com.sellelor.interaction.model.PrizeResult;
import com.sellelor.interaction.model.RealConfInfo;
import com.sellelor.interaction.model.SignInfo;
import com.sellelor.interaction.model.UserInfo;
import com.sellelor.interaction.model.WinnerUserInfo;
import com.sellelor.interaction.statistic.StatisticEnum;
import com.sellelor.interaction.ui.dialog.ResultDialog;
import com.sellelor.interaction.data.SendPacketReq;
import com.sellelor.interaction.ui.dialog.prize.PrizeStartDialog;
import com.sellelor.interaction.ui.dialog.redpacket.PacketRainDialog;
import com.sellelor.interaction.vm.RedPacketViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellelor.interaction.ui.dialog.sign.SignDialog;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import stubserver.StubServer;
import stubserver.routes.SettingsInteractContactRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InteractionDialogsTest {
    private StubServer server;
    private ActivityController<AppCompatActivity> meetingScreen;
    private AppCompatActivity meeting;
    private final List<String> sent = new ArrayList<>();
    private final UserInfo me = new UserInfo("t-ann", "acc-ann", "Ann", 11L, "", "", "", "");
    private final UserInfo host = new UserInfo("t-bob", "acc-bob", "Bob", 22L, "", "", "", "");

    /** The meeting screen's side of the module, as the meeting wires it. */
    private class Meeting implements InteractionCallback {
        @Override public Activity getInteractionTarget() { return meeting; }
        @SuppressWarnings("unchecked")
        @Override public <T extends AppCompatActivity> Class<T> getChatActivityClass() { return (Class<T>) AppCompatActivity.class; }
        @Override public List<Long> getAllUserId() { return List.of(11L, 22L); }
        @SuppressWarnings("unchecked")
        @Override public <T extends AppCompatActivity> Class<T> getMeetingActivityClass() { return (Class<T>) AppCompatActivity.class; }
        @Override public void queryUserInfo(List<String> userIds, boolean forceUpdate, Function1<? super Map<String, UserInfo>, Unit> callback) {
            Map<String, UserInfo> found = new HashMap<>();
            for (UserInfo u : List.of(me, host)) {
                if (userIds.contains(u.getTempUserId())) found.put(u.getTempUserId(), u);
            }
            callback.invoke(found);
        }
        @Override public void sendMessage(String type, String content) { }
        @Override public void sendCustomMessage(String type, String content) { sent.add(content); }
        @Override public void sendCustomMessage(String type, String content, SendPacketRsp rsp, UserInfo userInfo) { sent.add(content); }
        @Override public boolean isPublicChat() { return false; }
        @Override public void onCurrentInteractionChanged(int index) { }
        @Override public void contactHost() { }
        @Override public boolean isRedPacketEnabled() { return true; }
        @Override public Pair<View, View> getPrizeLayout(long userId) { return null; }
        @Override public void updateStarPrize(Map<Long, Pair<Integer, Integer>> prizes) { }
        @Override public void statistic(StatisticEnum event) { }
        @Override public boolean isHost() { return false; }
        @Override public void updateRedPacketStatus(String redPacketId, boolean isEnabled, boolean isOpened, boolean isClosed,
                                                    String title, long amount, String text) { }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        API.INSTANCE.setBASE_URL(server.baseUrl());
        com.sellelor.skin.SkinManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        if (!DataStore.isBuilt()) DataStore.init(RuntimeEnvironment.getApplication()).build();
        meetingScreen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        meeting = meetingScreen.get();
        // the meeting screen on top, as the app's activity list has it
        ActivityManager.INSTANCE.add(meeting);
        RealInteraction.INSTANCE.registerCallback(new Meeting());
        RealInteraction.INSTANCE.initConfInfo(new RealConfInfo("tmp-1", "conf-1", "cc", "Weekly", 22L), me);
    }

    @After
    public void tearDown() {
        // the module keeps its dialogs in statics, as one meeting at a time does
        for (DialogFragment open : new DialogFragment[]{SignDialog.Companion.getInstance(), PrizeStartDialog.Companion.getInstance(),
                ResultDialog.Companion.getInstance(), PacketRainDialog.Companion.getInstance(),
                InteractionVoteDialogFragment.Companion.getVoteInstance(),
                InteractionVoteDialogFragment.Companion.getQuestionInstance()}) {
            if (open != null && open.isAdded()) open.dismissAllowingStateLoss();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ActivityManager.INSTANCE.remove(meeting);
        server.stop();
    }

    private static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private String message(int bizType, int action, Object content) {
        return new Gson().toJson(new CustomData<>(1, new InteractionModel<>(bizType, action, System.currentTimeMillis(),
                host, null, new ExtraInfo(0), content)));
    }

    private static boolean shown(DialogFragment f) {
        return f != null && f.getDialog() != null && f.getDialog().isShowing();
    }

    /** Taps the word the dialog shows as a finger does. */
    private static void tap(DialogFragment f, String word) {
        assertTrue("no '" + word + "' to tap", StubLogin.tapText(f.getDialog().getWindow().getDecorView(), word));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** Each word of the dialog's views given that shows is drawn and reads (4.5:1) on the panel drawn under it. */
    private static void assertReadable(DialogFragment f, int... words) {
        View window = f.getDialog().getWindow().getDecorView();
        for (int id : words) {
            TextView word = f.requireView().findViewById(id);
            assertTrue("'" + word.getText() + "' can't be read", word.getVisibility() != View.VISIBLE
                    || StubLogin.drawnOnScreen(window, word) && InMeeting.readable(window, word));
        }
    }

    /** The host opens a sign-in: the dialog shows its title and signing reaches the server. */
    @Test
    public void signInDialogSignsTheUser() throws Exception {
        Creator creator = new Creator("acc-bob", "", "", "Bob", "", "t-bob", 22);
        SignInfo sign = new SignInfo("conf-1", new Date(), creator, "cc", 60, new Date(), 0, 0, 501, 0, 1, "tmp-1",
                "Morning roll call", 2);
        RealInteraction.INSTANCE.dispatchChatRoomCustomMessage(host.getAccid(), message(4, 9, sign), false);
        shadowOf(Looper.getMainLooper()).idle();
        SignDialog dialog = SignDialog.Companion.getInstance();
        assertTrue(shown(dialog));
        assertEquals("Morning roll call",
                ((TextView) dialog.requireView().findViewById(R.id.gnet_result_title_main)).getText().toString());
        assertReadable(dialog, R.id.gnet_result_title_main, R.id.gnet_result_action_txt, R.id.gnet_result_close, R.id.countDownTimer);
        tap(dialog, ((TextView) dialog.requireView().findViewById(R.id.gnet_result_action_txt)).getText().toString());
        waitFor("sign-in kept", () -> SettingsInteractContactRoutes.signed(501, me.getTempUserId()));
    }

    /** A prize draw: the start dialog, then the result naming this user as winner. */
    @Test
    public void prizeDialogsShowStartAndWin() {
        PrizeInfo prize = new PrizeInfo("77", "Tea set", 1, 0, "tmp-1", 30, host, Collections.emptyList());
        RealInteraction.INSTANCE.dispatchChatRoomCustomMessage(host.getAccid(), message(3, 7, prize), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(PrizeStartDialog.Companion.getInstance()));

        PrizeResult result = new PrizeResult("77", "Tea set", List.of(new WinnerUserInfo(me, "", "", "")));
        RealInteraction.INSTANCE.dispatchChatRoomCustomMessage(host.getAccid(), message(3, 8, result), false);
        shadowOf(Looper.getMainLooper()).idle();
        ResultDialog shownResult = ResultDialog.Companion.getInstance();
        assertTrue(shown(shownResult));
        assertTrue(((TextView) shownResult.requireView().findViewById(R.id.gnet_result_title_secondary)).getText()
                .toString().contains("Tea set"));
        assertReadable(shownResult, R.id.gnet_result_title_main, R.id.gnet_result_title_secondary,
                R.id.gnet_result_action_txt, R.id.gnet_result_close);
        // the close control is touched by its word and closes the dialog
        tap(shownResult, RuntimeEnvironment.getApplication().getString(R.string.gnet_p6_close));
        assertTrue(!shown(shownResult));
    }

    /** Red packets: sent as the red packet screen sends them, announced in the chat, grabbed from the packet rain. */
    @Test
    public void redPacketIsSentAndGrabbed() throws Exception {
        RedPacketViewModel packets = RealInteraction.INSTANCE.getPacketViewModel();
        packets.sendRedPacket(new SendPacketReq("tmp-1", "conf-1", "cc", "Weekly", 22L, 0, 1, 150L, 3, "Well done",
                host, null, 0));
        waitFor("the order", () -> packets.getSendPacketLiveData().getValue() != null);
        SendPacketRsp order = packets.getSendPacketLiveData().getValue();
        assertEquals(3, SettingsInteractContactRoutes.order(order.getOrderNo()).get("totalNum").getAsInt());
        RealInteraction.INSTANCE.sendRedPacketOrderMessage(order);
        assertEquals(1, sent.size());

        // the meeting announces the packet in the chat room as a red packet card
        JsonObject card = new JsonObject();
        card.addProperty("orderNo", order.getOrderNo());
        card.addProperty("redPacketType", order.getRedPacketType());
        card.addProperty("totalAmount", order.getTotalAmount());
        card.addProperty("totalNum", order.getTotalNum());
        card.addProperty("wishing", order.getWishing());
        card.addProperty("creatorTempId", host.getTempUserId());
        card.addProperty("creatorName", host.getName());
        RealInteraction.INSTANCE.dispatchChatRoomCustomMessage(host.getAccid(), message(5, 12, card), false);
        shadowOf(Looper.getMainLooper()).idle();
        PacketRainDialog rain = PacketRainDialog.Companion.getInstance();
        assertTrue(shown(rain));
        // the rain falls over the whole screen below the status bar, not in a strip
        View falling = rain.requireView();
        android.util.DisplayMetrics screen = falling.getResources().getDisplayMetrics();
        int[] at = new int[2];
        falling.getLocationOnScreen(at);
        assertEquals(screen.widthPixels + "x" + screen.heightPixels, falling.getWidth() + "x" + (at[1] + falling.getHeight()));
        assertTrue(StubLogin.tapPicture(rain.getDialog().getWindow().getDecorView(), R.drawable.red_packet));
        waitFor("a share for Ann", () -> {
            for (JsonElement child : SettingsInteractContactRoutes.order(order.getOrderNo()).getAsJsonArray("childOrders")) {
                JsonObject c = child.getAsJsonObject();
                if (c.has("receiverTempId") && "t-ann".equals(c.get("receiverTempId").getAsString())) return true;
            }
            return false;
        });
    }

    /** A vote opens the vote sheet with its question; the user picks an option and votes, the server keeps the vote. */
    @Test
    public void voteSheetOpensAndTheVoteIsKept() throws Exception {
        QuestionInfo question = new QuestionInfo(1, "Lunch at noon?", 1, 0, 0, 0, 0, 0, "", new Date(),
                List.of(new OptionInfo(0, "Yes", 0), new OptionInfo(1, "No", 0)));
        SurveyInfo vote = new SurveyInfo(31L, "Lunch", 1, 2, 1, "tmp-1", "cc", "conf-1", host, 1, 0, 0, 2,
                new Date(), new Date(), List.of(question));
        RealInteraction.INSTANCE.dispatchChatRoomCustomMessage(host.getAccid(), message(2, 4, vote), false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        InteractionVoteDialogFragment sheet = InteractionVoteDialogFragment.Companion.getVoteInstance();
        assertTrue(shown(sheet));
        SurveyInfo published = RealInteraction.INSTANCE.getInteractionViewModel().getVoteInfoLiveData().getValue();
        assertEquals(31L, published.getSurveyId());
        assertEquals("Lunch at noon?", published.getQuestionList().get(0).getQuestionTitle());

        tap(sheet, "Yes");
        tap(sheet, RuntimeEnvironment.getApplication().getString(R.string.vote));
        waitFor("the vote kept", () -> SettingsInteractContactRoutes.answer(31L, me.getTempUserId()) != null);
        waitFor("the sheet closed", () -> !shown(sheet));
    }

    /**
     * The user is away from the meeting screen while the host ends the vote and starts a prize draw: back on the
     * meeting screen, the vote sheet closes and the prize draw shows.
     */
    @Test
    public void voteEndedWhileAwayClosesTheSheetBeforeThePrize() throws Exception {
        QuestionInfo question = new QuestionInfo(1, "Lunch at noon?", 1, 0, 0, 0, 0, 0, "", new Date(),
                List.of(new OptionInfo(0, "Yes", 0), new OptionInfo(1, "No", 0)));
        SurveyInfo vote = new SurveyInfo(32L, "Lunch", 1, 2, 1, "tmp-1", "cc", "conf-1", host, 1, 0, 0, 2,
                new Date(), new Date(), List.of(question));
        RealInteraction.INSTANCE.dispatchChatRoomCustomMessage(host.getAccid(), message(2, 4, vote), false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        InteractionVoteDialogFragment sheet = InteractionVoteDialogFragment.Companion.getVoteInstance();
        assertTrue(shown(sheet));

        meetingScreen.pause();
        RealInteraction.INSTANCE.dispatchChatRoomCustomMessage(host.getAccid(), message(2, 6, vote), false);
        PrizeInfo prize = new PrizeInfo("78", "Mug", 1, 0, "tmp-1", 30, host, Collections.emptyList());
        RealInteraction.INSTANCE.dispatchChatRoomCustomMessage(host.getAccid(), message(3, 7, prize), false);
        meetingScreen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        assertTrue(!shown(sheet));
        assertTrue(shown(PrizeStartDialog.Companion.getInstance()));
    }

    /**
     * A quiz question: the sheet shows it; sending with no option picked is refused with a note, then the user picks
     * the right option and sends; the server keeps the answer.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void questionIsAnsweredAndKept() throws Exception {
        QuestionInfo question = new QuestionInfo(0, "Capital of France?", 1, 10, 0, 0, 0, 0, "", new Date(),
                List.of(new OptionInfo(0, "Paris", 1), new OptionInfo(1, "Lyon", 0)));
        SurveyInfo quiz = new SurveyInfo(41L, "Geography", 1, 1, 1, "tmp-1", "cc", "conf-1", host, 1, 0, 0, 2,
                new Date(), new Date(), List.of(question));
        RealInteraction.INSTANCE.dispatchChatRoomCustomMessage(host.getAccid(), message(1, 1, quiz), false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        InteractionVoteDialogFragment sheet = InteractionVoteDialogFragment.Companion.getQuestionInstance();
        assertTrue(shown(sheet));
        String send = RuntimeEnvironment.getApplication().getString(R.string.submit);
        tap(sheet, send);
        assertTrue(StubLogin.texts(meeting.getWindow().getDecorView())
                .contains(RuntimeEnvironment.getApplication().getString(R.string.unanswered_question_tip)));
        assertEquals(null, SettingsInteractContactRoutes.answer(41L, me.getTempUserId()));

        tap(sheet, "Paris");
        // picked, Paris stands in white on its blue, readable
        View options = sheet.getDialog().getWindow().getDecorView();
        assertTrue(StubLogin.drawnOnScreen(options, options)); // laid out: the options show the pick
        ArrayList<View> paris = new ArrayList<>();
        options.findViewsWithText(paris, "Paris", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(InMeeting.readable(paris.get(0), (TextView) paris.get(0)));
        Thread.sleep(800); // the sheet drops a second Send within 0.8 s
        tap(sheet, send);
        waitFor("the answer kept", () -> SettingsInteractContactRoutes.answer(41L, me.getTempUserId()) != null);
        assertEquals(10, SettingsInteractContactRoutes.answer(41L, me.getTempUserId()).get("totalScore").getAsInt());
    }
}
