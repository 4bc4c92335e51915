package com.cydelix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cydelix.sdk.callback.UserCallBack;
import com.cydelix.sdk.manager.TangService;
import com.cydelix.service.base.IJoinService;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IMeetingGroupEvent;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.IUserPropertiesEvent;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.config.QSRoomConfig;
import com.tang.meetingsdk.meetingsdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's user list and a user's audio state as the SDK's managers keep them, following the
 * engine's events when another participant comes, speaks and goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingUsersTest {

    /** Another participant, on another device: its own meeting group on the engine. */
    static class OtherDevice extends IMeetingGroupEvent {
        final IMeetingGroup group = meetingsdk.CreateMeetingGroup(new QSRoomConfig("/data", "/config"), this);
        IMeeting meeting;

        @Override
        public void OnJoinMeetingSucceed(IMeeting meetingInfo, boolean isInviting) {
            meeting = meetingInfo;
        }
    }

    static class Events implements UserCallBack {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onRoleLost(List<Long> userIds) {
        }

        @Override
        public void onUserPropertiesChanged(long userId, IUserPropertiesEvent event) {
            for (long i = 0; i < event.Count(); i++) {
                seen.add(userId + ":" + event.GetAt(i).getM_pPropertyName());
            }
        }

        @Override
        public void onUsersAdded(List<Long> userIds) {
            seen.add("added" + userIds);
        }

        @Override
        public void onUsersRemoved(List<Long> userIds) {
            seen.add("removed" + userIds);
        }

        @Override
        public void onWaitingRoomUsersAdded(List<Long> userIds) {
        }

        @Override
        public void onWaitingRoomUsersRemoved(List<Long> userIds) {
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userListAndAudioStateFollowTheEngine() {
        Context context = RuntimeEnvironment.getApplication();
        TangService tang = TangService.getInstance();
        tang.init("", context.getFilesDir().getAbsolutePath(), context.getFilesDir().getAbsolutePath() + "/logs/");
        new JoinService().joinMeeting("{\"conferenceId\": 5201, \"userName\": \"Ann\"}", new IJoinService.JoinServiceCallback() {
            @Override
            public void onJoinMeetingSucceed(long joinSequence) {
            }

            @Override
            public void onJoinMeetingFailed(long joinSequence, long reason, String message) {
            }
        });
        idle();
        Events events = new Events();
        tang.getUserManager().addUserCallBackList(events);

        OtherDevice bob = new OtherDevice();
        bob.group.JoinMeeting("{\"conferenceId\": 5201, \"userId\": 88, \"userName\": \"Bob\"}");
        idle();
        assertEquals(2, tang.getOnLineUsers().size());
        assertEquals("Bob", tang.getUserById(88).Name());
        assertEquals(0, tang.getAudioStatusByUser(tang.getUserById(88)));

        assertTrue(IQSStreamHelper.convert2IQSAudioStream(bob.meeting.GetStreamService().GetStream(QSStreamType.audio, 0)).StartVoip());
        idle();
        assertEquals(1, tang.getAudioStatusByUser(tang.getUserById(88)));

        assertTrue(bob.meeting.Quit());
        idle();
        assertEquals(1, tang.getOnLineUsers().size());
        assertEquals(List.of("added[88]", "88:audioStatus", "removed[88]"), events.seen);
        tang.getMeetingManager().quit();
        idle();
        tang.release();
    }
}
