package com.cydelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;

import com.cydelix.TangSdkApp;
import com.cydelix.api.API;
import com.cydelix.join.ui.JoinMeetingActivity;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.ready.ui.ReadyMeetingActivity;
import com.cydelix.sdk.manager.TangService;
import com.cydelix.service.ChatService;
import com.cydelix.service.ServiceManager;
import com.cydelix.service.UserService;
import com.cydelix.service.bean.GNetChatMessage;
import com.cydelix.service.bean.GNetUser;
import com.cydelix.tangmeeting.R;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.login.StubLogin;
import com.tang.meetingsdk.IChatMessage;
import com.tang.meetingsdk.IChatMgrEvent;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IMeetingGroupEvent;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.StringHelper;
import com.tang.meetingsdk.SWIGTYPE_p_wchar_t;
import com.tang.meetingsdk.config.QSRoomConfig;
import com.tang.meetingsdk.meetingsdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;
import stubserver.routes.MeetingCoreRoutes;

/**
 * The meeting SDK's jobs as the app runs them: the app's start (MyApplication) initialises the SDK
 * (TangSdkApp.initSdk), and a join goes through TangInterface.joinConference with the conference id,
 * meeting code and name, over the ready and join screens into the meeting, against the stand-in
 * server (the meeting hosts the start's server setup points at it) and the engine's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingSdkJobsTest {

    private StubServer server;
    private Application app;
    private final List<BaseResp<String>> results = new CopyOnWriteArrayList<>();

    /** Another participant on another device: its own meeting group on the engine. */
    static class OtherDevice extends IMeetingGroupEvent {
        final IMeetingGroup group = meetingsdk.CreateMeetingGroup(new QSRoomConfig("/data", "/config"), this);
        final List<String> received = new ArrayList<>();
        IMeeting meeting;

        OtherDevice(long conferenceId, long userId, String name) {
            group.JoinMeeting("{\"conferenceId\": " + conferenceId + ", \"userId\": " + userId + ", \"userName\": \"" + name + "\"}");
            idle();
        }

        @Override
        public void OnJoinMeetingSucceed(IMeeting meetingInfo, boolean isInviting) {
            meeting = meetingInfo;
            meeting.GetChatMgr().SetEvent(new IChatMgrEvent() {
                @Override
                public void OnRecvChatMessage(IChatMessage data) {
                    received.add(data.SenderName() + ": " + data.Content());
                }
            });
        }

        void say(String text) {
            tell(0, text);
        }

        void tell(long userId, String text) {
            SWIGTYPE_p_wchar_t wide = StringHelper.CreateWChar(text);
            assertTrue(meeting.GetChatMgr().SendMessage(String.valueOf(userId), wide));
            StringHelper.DeleteWChar(wide);
            idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StubLogin.startServer();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // a device's display has at least one mode (the meeting screen picks its refresh rate from them)
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(1, 1080, 1920, 60f));
    }

    @After
    public void tearDown() {
        TangInterface.INSTANCE.exitConference(false);
        idle();
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ReadyMeetingActivity startJoin(String conferenceId, String pcode, String name) {
        MeetingReq req = new MeetingReq(null, name, pcode);
        req.setConferenceId(conferenceId);
        TangInterface.INSTANCE.joinConference(app, req, results::add);
        Intent toReady = shadowOf(app).getNextStartedActivity();
        assertEquals(ReadyMeetingActivity.class.getName(), toReady.getComponent().getClassName());
        return Robolectric.buildActivity(ReadyMeetingActivity.class, toReady).setup().get();
    }

    /** Joins the booked conference as the user would: ready screen, join screen's confirm, meeting screen. */
    private InMeetingActivity join(MeetingCoreRoutes.Conference conference, String name) throws Exception {
        ReadyMeetingActivity ready = startJoin(conference.cid, conference.pcode, name);
        Intent toJoin = StubLogin.nextScreen(ready);
        assertEquals(JoinMeetingActivity.class.getName(), toJoin.getComponent().getClassName());
        JoinMeetingActivity joining = Robolectric.buildActivity(JoinMeetingActivity.class, toJoin).setup().get();
        idle();
        assertTrue(StubLogin.tapText(joining.getWindow().getDecorView(), "Join meeting"));
        Intent toMeeting = StubLogin.nextScreen(joining);
        assertEquals(InMeetingActivity.class.getName(), toMeeting.getComponent().getClassName());
        InMeetingActivity meeting = Robolectric.buildActivity(InMeetingActivity.class, toMeeting).setup().get();
        idle();
        return meeting;
    }

    @SuppressWarnings("unchecked")
    private static <T> T service(Class<T> type) {
        return (T) ServiceManager.INSTANCE.getServiceMap().get(type);
    }

    @Test
    public void theAppsStartInitialisesTheSdkWithItsEnvironments() {
        assertTrue(app instanceof MyApplication);
        assertSame(app, TangSdkApp.getAppContext());
        assertFalse(TangSdkApp.INSTANCE.getEnvBeanList().isEmpty());
        // the meeting server setting the start's server setup names, read as a private deployment's hosts
        assertEquals(server.baseUrl() + "/", API.INSTANCE.getUniformHostUrl());
        assertFalse(TangInterface.INSTANCE.getTangSdkVersion().isEmpty());
    }

    @Test
    public void joiningByConferenceIdAndNameReportsTheJoinedMeeting() throws Exception {
        MeetingCoreRoutes.Conference weekly = MeetingCoreRoutes.addConference("27182818", "Weekly", 7L, "Ann");

        InMeetingActivity meeting = join(weekly, "Bob");

        assertFalse(meeting.isFinishing());
        assertTrue(results.get(results.size() - 1).getResult());
        assertTrue(TangInterface.INSTANCE.isConferenceCreated());
        assertEquals(Long.parseLong(weekly.tempConferenceId), TangService.getInstance().getMeetingId());
        assertEquals("Bob", TangService.getInstance().getSelf().Name());
    }

    @Test
    public void leavingEndsTheMeetingAndTellsTheApp() throws Exception {
        InMeetingActivity meeting = join(MeetingCoreRoutes.addConference("16180339", "Daily", 7L, "Ann"), "Bob");
        List<TangInterface.MeetingStatus> statuses = new ArrayList<>();
        TangCallback<TangInterface.MeetingStatus> listener = resp -> statuses.add(resp.getData());
        TangInterface.INSTANCE.addMeetingStatusListener(listener);

        TangInterface.INSTANCE.exitConference(false);
        idle();

        assertEquals(List.of(TangInterface.MeetingStatus.LEAVE), statuses);
        assertTrue(meeting.isFinishing());
        assertFalse(TangInterface.INSTANCE.isConferenceCreated());
        assertEquals(-1, TangService.getInstance().getMeetingId());
        TangInterface.INSTANCE.removeMeetingStatusListener(listener);
    }

    @Test
    public void theHostEndingTheMeetingIsShownAndConfirmingClosesIt() throws Exception {
        MeetingCoreRoutes.Conference conference = MeetingCoreRoutes.addConference("31622776", "All hands", 7L, "Ann");
        InMeetingActivity meeting = join(conference, "Bob");
        OtherDevice ann = new OtherDevice(Long.parseLong(conference.tempConferenceId), 7, "Ann");
        List<TangInterface.MeetingStatus> statuses = new ArrayList<>();
        TangCallback<TangInterface.MeetingStatus> listener = resp -> statuses.add(resp.getData());
        TangInterface.INSTANCE.addMeetingStatusListener(listener);

        assertTrue(ann.meeting.Terminate());
        idle();
        assertFalse(TangInterface.INSTANCE.isConferenceCreated());
        assertTrue(StubLogin.texts(meeting.getWindow().getDecorView()).contains(app.getString(R.string.gnet_meeting_already_end)));
        assertTrue(StubLogin.tapText(meeting.getWindow().getDecorView(), app.getString(R.string.gnet_alert_dialog_sure)));
        idle();

        assertEquals(List.of(TangInterface.MeetingStatus.HOST_END_MEETING), statuses);
        assertTrue(meeting.isFinishing());
        TangInterface.INSTANCE.removeMeetingStatusListener(listener);
    }

    @Test
    public void aWrongMeetingCodeIsReportedToTheAppWithTheCodesError() throws Exception {
        ReadyMeetingActivity ready = startJoin("1", "00000000", "Bob");

        assertTrue(StubLogin.waitFor(() -> !results.isEmpty()));
        BaseResp<String> resp = results.get(0);
        assertFalse(resp.getResult());
        assertEquals(MeetingCoreRoutes.INVALID_PCODE, resp.getErrorCode());
        assertEquals("invalid meeting code", resp.getErrorMessage());
        assertTrue(ready.isFinishing());
        assertFalse(TangInterface.INSTANCE.isConferenceCreated());
    }

    @Test
    public void aLinkJoinFromTheApplicationContextReportsALinkItCannotResolve() {
        MeetingReq req = new MeetingReq(null, "Bob", null);
        req.setLink("https://example.com/abc");
        TangInterface.INSTANCE.joinConferenceWithLink(app, req, results::add);

        assertTrue(StubLogin.waitFor(() -> !results.isEmpty()));
        assertFalse(results.get(0).getResult());
        assertEquals(-1, results.get(0).getErrorCode());
    }

    @Test
    public void theUserListAndAUsersAudioAndVideoFollowTheEngine() throws Exception {
        MeetingCoreRoutes.Conference conference = MeetingCoreRoutes.addConference("14142135", "Review", 7L, "Ann");
        join(conference, "Bob");
        UserService users = service(UserService.class);
        assertNotNull(users);
        int before = users.getOnLineUsers().size();

        OtherDevice eve = new OtherDevice(Long.parseLong(conference.tempConferenceId), 88, "Eve");
        assertEquals(before + 1, users.getOnLineUsers().size());
        assertEquals("Eve", users.findUser(88).getUserName());

        assertTrue(IQSStreamHelper.convert2IQSAudioStream(eve.meeting.GetStreamService().GetStream(QSStreamType.audio, 0)).StartVoip());
        assertTrue(IQSStreamHelper.convert2IQSVideoStream(eve.meeting.GetStreamService().GetStream(QSStreamType.video, 0)).StartShare("front"));
        idle();
        GNetUser seen = users.findUser(88);
        assertEquals(GNetUser.AudioStatus.INSTANCE.getVOIP_ON(), seen.getAudioStatus());
        assertTrue(seen.isVideoShare());

        assertTrue(eve.meeting.Quit());
        idle();
        assertEquals(before, users.getOnLineUsers().size());
    }

    @Test
    public void chatMessagesAreStoredInTheMeetingDatabaseAndReadBack() throws Exception {
        MeetingCoreRoutes.Conference conference = MeetingCoreRoutes.addConference("17320508", "Retro", 7L, "Ann");
        join(conference, "Bob");
        ChatService chat = service(ChatService.class);
        assertNotNull(chat);
        OtherDevice eve = new OtherDevice(Long.parseLong(conference.tempConferenceId), 89, "Eve");

        eve.say("hello all");
        assertTrue(StubLogin.waitFor(() -> history(chat).equals(List.of("Eve: hello all"))));
        assertTrue(chat.sendMessage("0", "hi Eve"));
        idle();
        assertEquals(List.of("Bob: hi Eve"), eve.received);

        assertTrue(StubLogin.waitFor(() -> history(chat).size() == 2));
        assertEquals(List.of("Eve: hello all", "Bob: hi Eve"), history(chat));
    }

    @Test
    public void aJoinIsRefusedWithItsReasonForAnIllegalNameOrAnUnreachableServer() throws Exception {
        MeetingCoreRoutes.addConference("22360679", "Board", 7L, "Ann");
        startJoin("2", "22360679", "Bob<>");
        assertTrue(StubLogin.waitFor(() -> !results.isEmpty()));
        assertEquals(40012, results.get(0).getErrorCode());
        assertEquals(app.getString(R.string.gnet_sdk_error_contains_illegal_characters), results.get(0).getErrorMessage());

        results.clear();
        server.stop(); // the meeting server can't be reached
        ReadyMeetingActivity offline = startJoin("2", "22360679", "Bob");
        assertTrue(StubLogin.waitFor(() -> !results.isEmpty()));
        assertEquals(15007, results.get(0).getErrorCode());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void aPrivateMessageStaysOutOfThePublicChatAndIsUnreadUntilRead() throws Exception {
        MeetingCoreRoutes.Conference conference = MeetingCoreRoutes.addConference("26457513", "One to one", 7L, "Ann");
        join(conference, "Bob");
        ChatService chat = service(ChatService.class);
        List<String> unread = new CopyOnWriteArrayList<>();
        chat.addChatCallback(new ChatService.ChatServiceCallBack() {
            @Override
            public void onPrivateUnReadChanged(String sessionId, long count) {
                unread.add(sessionId + "=" + count);
            }

            @Override
            public void onMessageReceived(GNetChatMessage chatMessage) {
            }

            @Override
            public void onChatRoomMessageReceived(GNetChatMessage chatMessage) {
            }

            @Override
            public void onPublicUnReadChanged(String sessionId, long count) {
            }

            @Override
            public void onTotalPrivateUnReadChanged(long count) {
            }

            @Override
            public void onTotalUnReadChanged(long count) {
            }

            @Override
            public void onEmojiReceived(String key) {
            }
        });
        OtherDevice eve = new OtherDevice(Long.parseLong(conference.tempConferenceId), 90, "Eve");

        eve.tell(TangService.getInstance().getSelf().ID(), "psst");
        assertTrue(StubLogin.waitFor(() -> unread.contains("90=1")));
        chat.clearUnReadBySession("90");
        assertTrue(StubLogin.waitFor(() -> unread.contains("90=0")));
        assertEquals(List.of(), history(chat));
    }

    /** The conference's public chat as ChatService reads it back from the meeting database. */
    private static List<String> history(ChatService chat) {
        List<String> lines = new CopyOnWriteArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        chat.getHistoryTextMessage("0", list -> {
            for (GNetChatMessage m : list) {
                lines.add(m.getSenderName() + ": " + m.getMsgContent());
            }
            done.set(true);
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && !done.get(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return lines;
    }
}
