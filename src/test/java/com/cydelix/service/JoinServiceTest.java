package com.cydelix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cydelix.sdk.manager.TangService;
import com.cydelix.service.base.IJoinService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Joining a meeting the way the meeting screens do it: the SDK's TangService set up as initSdk sets
 * it up, then JoinService with a join key over the engine (its stand-in here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JoinServiceTest {

    static class Result implements IJoinService.JoinServiceCallback {
        Long joined;
        Long failedReason;

        @Override
        public void onJoinMeetingSucceed(long joinSequence) {
            joined = joinSequence;
        }

        @Override
        public void onJoinMeetingFailed(long joinSequence, long reason, String message) {
            failedReason = reason;
        }
    }

    @Before
    public void initSdk() {
        Context context = RuntimeEnvironment.getApplication();
        TangService.getInstance().init("", context.getFilesDir().getAbsolutePath(),
                context.getFilesDir().getAbsolutePath() + "/logs/");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joiningByConferenceIdAndNameGivesTheJoinedMeetingAndLeavingEndsIt() {
        Result result = new Result();
        new JoinService().joinMeeting("{\"conferenceId\": 5101, \"userName\": \"Ann\"}", result);
        idle();

        assertEquals(Long.valueOf(5101), result.joined);
        TangService tang = TangService.getInstance();
        assertEquals(5101, tang.getMeetingId());
        assertNotNull(tang.getSelf());
        assertEquals("Ann", tang.getSelf().Name());
        assertEquals(1, tang.getOnLineUsers().size());

        assertTrue(tang.getMeetingManager().quit());
        idle();
        tang.release();
        assertEquals(-1, tang.getMeetingId());
    }

    @Test
    public void aJoinKeyWithoutMeetingIsReportedAsFailed() {
        Result result = new Result();
        new JoinService().joinMeeting("no meeting here", result);
        idle();

        assertNull(result.joined);
        assertNotNull(result.failedReason);
    }
}
