package com.cydelix.meeting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.compat.Compatibility;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.vm.MeetingControlViewModel;
import com.cydelix.service.bean.GNetUser;
import com.cydelix.tangmeeting.R;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.meetingsdk;
import com.sellelor.customer.ui.CustomerServiceActivity;
import com.sellelor.uc.activity.login.StubLogin;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import stubserver.StubServer;
import stubserver.routes.MeetingCoreRoutes;

/** The meeting screen's tool bar over the engine stand-in: voice, camera, and leaving or ending the meeting. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingToolBarTest {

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

    private static String text(InMeetingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the word drawn on the meeting screen as a finger does. */
    private static void tap(InMeetingActivity meeting, int word) throws InterruptedException {
        InMeeting.tapText(meeting, meeting.getString(word));
        Thread.sleep(600); // the tool bar ignores a second tap within half a second
    }

    @Test
    public void theMeetingScreenShowsItsTopBarMediaAreaAndToolBarApart() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "17320508", "Bob");
        View top = meeting.findViewById(R.id.gnet_meeting_bar_top);
        View pool = meeting.findViewById(R.id.gnet_media_pool);
        View bottom = meeting.findViewById(R.id.gnet_meeting_bar_bottom);
        View screen = (View) pool.getParent();
        assertTrue(top.getHeight() > 0 && bottom.getHeight() > 0 && pool.getHeight() > screen.getHeight() / 2);
        assertTrue(top.getBottom() <= pool.getTop() && pool.getBottom() <= bottom.getTop());
        assertEquals(screen.getHeight(), bottom.getBottom());
        assertEquals(screen.getWidth(), pool.getWidth());
        assertEquals(bottom.getHeight(), meeting.findViewById(R.id.meeting_toolBar).getHeight());
    }

    /** A layout-change listener put on the media area hears the area's next layout, with its bounds. */
    @Test
    public void aLayoutListenerOnTheMediaAreaHearsItsLayout() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "17320508", "Bob");
        View pool = meeting.findViewById(R.id.gnet_media_pool);
        int[] heard = {-1};
        pool.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> heard[0] = bottom - top);
        pool.requestLayout();
        InMeeting.idle();
        assertEquals(pool.getHeight(), heard[0]);
    }

    /**
     * The tool bar's voice word, clear of the participants sheet from entry. Bob enters a meeting 30 others are in
     * on a phone set to Chinese (China): the customer-service notice shows and its word opens customer service.
     */
    @Test
    public void theVoiceButtonMutesAndUnmutesTheUser() throws Exception {
        MeetingCoreRoutes.Conference weekly = MeetingCoreRoutes.addConference("27182818", "Weekly", InMeeting.HOST, "Ann");
        for (int i = 1; i <= 30; i++) {
            meetingsdk.CreateMeetingGroup(null, null)
                    .JoinMeeting("{\"conferenceId\": " + weekly.tempConferenceId + ", \"userName\": \"Guest " + i + "\"}");
        }
        InMeeting.idle();
        // the system's locale list keeps the region MyApplication.setLanguage drops (it sets the language only)
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        InMeetingActivity meeting = Robolectric.buildActivity(InMeetingActivity.class,
                InMeeting.nextStarted(InMeeting.join(app, "27182818", "Bob", null))).setup().get();
        InMeeting.idle();
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.cs_tip).getVisibility());
        tap(meeting, R.string.gnet_first_guide_help);
        Intent toService = shadowOf(meeting).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), toService.getComponent().getClassName());
        // the service page has no "UC" action bar: its own title bar's back picture takes the finger back
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class, toService).setup().get();
        assertNull(service.getSupportActionBar());
        InMeeting.tapPicture(service, R.drawable.gnet_ic_titlebar_back);
        assertTrue(service.isFinishing());

        // joined by VoIP with the microphone muted
        assertEquals(GNetUser.AudioStatus.INSTANCE.getVOIP_SELF_MUTE(), meeting.getMeetingControlViewModel().getUserAudioStatus());
        assertEquals(app.getString(R.string.gnet_toolbar_txt_voice_unmute), text(meeting, R.id.voice_txt));

        tap(meeting, R.string.gnet_toolbar_txt_voice_unmute);
        assertEquals(GNetUser.AudioStatus.INSTANCE.getVOIP_ON(), meeting.getMeetingControlViewModel().getUserAudioStatus());
        assertEquals(app.getString(R.string.gnet_toolbar_txt_voice_mute), text(meeting, R.id.voice_txt));

        tap(meeting, R.string.gnet_toolbar_txt_voice_mute);
        assertEquals(GNetUser.AudioStatus.INSTANCE.getVOIP_SELF_MUTE(), meeting.getMeetingControlViewModel().getUserAudioStatus());
        assertEquals(app.getString(R.string.gnet_toolbar_txt_voice_unmute), text(meeting, R.id.voice_txt));
    }

    /** A meeting from 23:00 on a month's last day to 00:30 shows its end as the next day's in the meeting's details. */
    @Test
    public void theDetailsOfAMeetingOverMidnightAtAMonthsEndShowItsEndAsTomorrows() throws Exception {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.set(java.util.Calendar.DAY_OF_MONTH, start.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        start.set(java.util.Calendar.HOUR_OF_DAY, 23);
        start.set(java.util.Calendar.MINUTE, 0);
        MeetingCoreRoutes.addConference("26457513", "Weekly", InMeeting.HOST, "Ann", start.getTimeInMillis(), start.getTimeInMillis() + 90 * 60_000L);
        InMeetingActivity meeting = Robolectric.buildActivity(InMeetingActivity.class,
                InMeeting.nextStarted(InMeeting.join(app, "26457513", "Bob", null))).setup().get();
        InMeeting.idle();
        InMeeting.tapText(meeting, app.getString(R.string.gnet_toolbar_txt_more));
        InMeeting.tapText(meeting, app.getString(R.string.gnet_more_meeting_info));
        String shown = StubLogin.texts(meeting.getWindow().getDecorView());
        assertTrue(shown, shown.contains("23:00 - tomorrow00:30"));
    }

    @Test
    public void theCameraButtonSharesAndStopsTheUsersVideo() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "14142135", "Bob");
        assertFalse(meeting.getMeetingControlViewModel().getUserVideoStatus());
        assertEquals(app.getString(R.string.gnet_toolbar_txt_video_open), text(meeting, R.id.video_txt));

        tap(meeting, R.string.gnet_toolbar_txt_video_open);
        assertTrue(meeting.getMeetingControlViewModel().getUserVideoStatus());
        assertEquals(app.getString(R.string.gnet_toolbar_txt_video_close), text(meeting, R.id.video_txt));

        // the bars hide five seconds after the last tap; a touch on the video (on its name, away from the
        // camera-switch picture in the corner) brings them back
        View bar = meeting.findViewById(R.id.meeting_toolBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(StubLogin.drawnOnScreen(bar, bar));
        // the name on the video reads against it
        TextView name = meeting.findViewById(R.id.gnet_video_role_share).findViewById(R.id.expandable_text);
        assertEquals("Bob", name.getText().toString());
        assertTrue(InMeeting.readable(name));
        assertTrue(StubLogin.touchText(meeting.getWindow().getDecorView(), "Bob"));
        InMeeting.idle();
        assertTrue(StubLogin.drawnOnScreen(bar, bar));

        tap(meeting, R.string.gnet_toolbar_txt_video_close);
        assertFalse(meeting.getMeetingControlViewModel().getUserVideoStatus());
        assertEquals(app.getString(R.string.gnet_toolbar_txt_video_open), text(meeting, R.id.video_txt));
    }

    /**
     * Bob, his microphone on, is muted with everyone by the host (Ann, on a device of her own: roles 4, the host's):
     * he asks to speak from the raise-hand sheet the hand picture opens, over the tool bar on a background of its
     * own. Then he leaves.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAttendeeLeavesTheMeetingThroughTheExitSheet() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "17320508", "Bob");
        IMeetingGroup carl = InMeeting.joinOther("Carl");
        IMeetingGroup ann = meetingsdk.CreateMeetingGroup(null, null);
        ann.JoinMeeting("{\"conferenceId\": " + InMeeting.conference.tempConferenceId + ", \"userName\": \"Ann\", \"roles\": 4}");
        tap(meeting, R.string.gnet_toolbar_txt_voice_unmute);
        assertTrue(IQSStreamHelper.convert2IQSAudioStream(ann.GetMainMeeting().GetStreamService().GetStream(QSStreamType.audio, 0)).MuteAll());
        InMeeting.idle();
        InMeeting.tapPicture(meeting, R.drawable.gnet_ic_handup);
        View hand = meeting.findViewById(R.id.gnet_handup_lt);
        assertTrue(InMeeting.readable(hand, hand.findViewById(R.id.gnet_handup_collapse_msg_et)));
        assertTrue(InMeeting.readable(hand, hand.findViewById(R.id.gnet_handup_collapse_send_btn)));
        assertTrue(StubLogin.tapText(hand, app.getString(R.string.gnet_handup_action)));
        InMeeting.idle();
        assertEquals(1L, ann.GetMainMeeting().GetHandsupMgr().Count());

        tap(meeting, R.string.gnet_meeting_bar_exit);
        View sheet = meeting.getWindow().getDecorView();
        assertEquals(View.GONE, sheet.findViewById(R.id.termination_group).getVisibility());
        tap(meeting, R.string.gnet_p6_leave);

        assertTrue(meeting.isFinishing());
        assertEquals(1, carl.GetMeetingCount()); // the others stay
    }

    /**
     * On a 720p phone (720x1280 pixels) Bob shares his screen from the tool bar: the system grants the capture and
     * the share starts.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onA720pPhoneTheUserSharesTheScreen() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Intent capture = app.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(capture.getComponent()); // the system's capture prompt
        InMeetingActivity meeting = InMeeting.enter(app, "28284271", "Bob");
        tap(meeting, R.string.gnet_toolbar_txt_share_open);
        tap(meeting, R.string.gnet_meeting_share_desktop);
        ShadowActivity.IntentForResult asked = shadowOf(meeting).getNextStartedActivityForResult();
        assertEquals(capture.getComponent(), asked.intent.getComponent());

        // as on a device for the app's target SDK (29): capture needs no callback registered first, a rule from SDK 34
        // on that Robolectric applies to every app
        Compatibility.setOverrides(new Compatibility.ChangeConfig(Collections.emptySet(), Collections.singleton(269849258L)));
        try {
            shadowOf(meeting).receiveResult(asked.intent, Activity.RESULT_OK, granted());
            InMeeting.idle();
        } finally {
            Compatibility.clearOverrides();
        }
        assertEquals(meeting.getString(R.string.gnet_toolbar_txt_share_close), text(meeting, R.id.share_txt));
    }

    /** What the system's capture prompt returns when the user allows it: the projection's token. */
    private static Intent granted() {
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (self, method, args) -> method.getReturnType().isPrimitive()
                        && method.getReturnType() != void.class ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return projection;
            }
        });
        return new Intent().putExtras(extras);
    }

    /** Bob leaves; once his meeting screen is destroyed, none of its observers stays on the meeting's state. */
    @Test
    public void aLeftMeetingScreenStopsObservingTheMeeting() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "26457513", "Bob");
        MeetingControlViewModel model = meeting.getMeetingControlViewModel();
        tap(meeting, R.string.gnet_meeting_bar_exit);
        tap(meeting, R.string.gnet_p6_leave);
        assertTrue(meeting.isFinishing());
        InMeeting.screen.pause().stop().destroy();

        for (LiveData<?> state : Arrays.asList(model.getMeetingQuitBefore(), model.getShareControlResult(),
                model.getMeetingStatusChange(), model.getMeetingReadyChange(), model.getVideoReadyChange(),
                model.getUserReadyResult(), model.getLiveStatusResult(), model.getLiveDurationResult(),
                model.getLiveStarterResult(), model.getWhiteboardStatus(), meeting.getTeamViewModel().getTeamJoinLiveData())) {
            assertFalse(state.hasObservers());
        }
    }

    @Test
    public void theHostEndsTheMeetingForEveryone() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "22360679", "Ann", String.valueOf(InMeeting.HOST));
        IMeetingGroup carl = InMeeting.joinOther("Carl");
        tap(meeting, R.string.gnet_meeting_bar_exit);
        tap(meeting, R.string.gnet_p6_end_for_all);
        tap(meeting, R.string.gnet_p6_leave);

        assertTrue(meeting.isFinishing());
        assertEquals(0, carl.GetMeetingCount());
    }
}
