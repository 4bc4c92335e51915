package com.sellelor.sdk.control.meetingSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.ptz.participantlist.ParticipantListActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Meeting settings show the box's devices and work them: speaker test tone, microphone test, camera flip, resolution. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSettingActivityTest extends BoxControlTestBase {

    @Test
    public void showsTheBoxDevicesAndSwitchesTheResolution() throws Exception {
        PTZActivity ptz = openBoxControl();
        // the PTZ screen's Meeting button opens the participants, whose Settings button opens the settings
        assertTrue(StubLogin.tapText(ptz.getWindow().getDecorView(), ptz.getString(R.string.gsdk_control_meeting_info_title_p4)));
        ParticipantListActivity participants = Robolectric.buildActivity(ParticipantListActivity.class,
                StubLogin.nextScreen(ptz)).setup().get();
        assertTrue(StubLogin.tapText(participants.getWindow().getDecorView(), "Settings"));
        MeetingSettingActivity activity = Robolectric.buildActivity(MeetingSettingActivity.class,
                StubLogin.nextScreen(participants)).setup().get();
        View screen = activity.getWindow().getDecorView();
        // the settings page opens once the box's first answer arrives: it shows the box's devices and resolution
        await(() -> StubLogin.texts(screen).contains("Video resolution"));
        String shown = StubLogin.texts(screen);
        assertTrue(shown, shown.contains("\nBox Speaker\n") && shown.contains("\nBox Microphone\n")
                && shown.contains("\nUSB Camera\n") && shown.contains("\nStandard definition 720P\n"));

        // the resolution row opens the resolution page; pick the other one
        assertTrue(StubLogin.tapText(screen, "Video resolution"));
        idle();
        assertTrue(StubLogin.texts(screen), StubLogin.tapText(screen, "High definition 1080P"));
        // the wait dialog closes as the box reports the switch, the result is told and the list marks 1080P
        assertTrue(StubLogin.waitFor(() -> dialogs().contains("Switch resolution success High definition 1080P")));
        assertFalse(dialogs(), dialogs().contains("Switching resolution"));
        assertEquals(0, box.resolution);
        View row = (View) StubLogin.shownText(screen, "High definition 1080P").getParent();
        assertTrue(StubLogin.drawnOnScreen(screen, row.findViewById(R.id.checkedImageView)));

        // speaker: play a test tone
        open(screen, "Speaker");
        assertTrue(StubLogin.tapText(screen, activity.getString(R.string.gsdk_control_play_sound)));
        await(() -> box.testTones == 1);
        assertEquals(1, box.testTones);

        // microphone: hold the test button to record
        open(screen, "Microphone");
        Button testMic = screen.findViewById(R.id.test_mic);
        assertEquals(activity.getString(R.string.gsdk_control_test_mic_start), testMic.getText().toString());
        assertTrue(StubLogin.drawnOnScreen(screen, testMic));
        long t = android.os.SystemClock.uptimeMillis();
        testMic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> box.micTests == 1);
        assertTrue(box.micTestRecording);

        // camera: flip the picture
        open(screen, "Camera");
        assertTrue(StubLogin.tapText(screen, "Switch camera"));
        await(() -> box.cameraTransform == 1);
        assertEquals(1, box.cameraTransform);
    }

    @Test
    public void aLowResolutionBoxShowsItsHeight() throws Exception {
        box.resolution = 2;
        PTZActivity ptz = openBoxControl();
        assertTrue(StubLogin.tapText(ptz.getWindow().getDecorView(), ptz.getString(R.string.gsdk_control_meeting_info_title_p4)));
        ParticipantListActivity participants = Robolectric.buildActivity(ParticipantListActivity.class,
                StubLogin.nextScreen(ptz)).setup().get();
        assertTrue(StubLogin.tapText(participants.getWindow().getDecorView(), "Settings"));
        MeetingSettingActivity activity = Robolectric.buildActivity(MeetingSettingActivity.class,
                StubLogin.nextScreen(participants)).setup().get();
        View screen = activity.getWindow().getDecorView();
        await(() -> StubLogin.texts(screen).contains("Video resolution"));
        // the low resolution is 640x360
        assertTrue(StubLogin.texts(screen), StubLogin.texts(screen).contains("\nStandard definition 360P\n"));
    }

    /** The words of the dialogs showing. */
    private static String dialogs() {
        StringBuilder words = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            words.append(dialog.isShowing() ? StubLogin.texts(dialog.getWindow().getDecorView()) : "");
        }
        return words.toString();
    }

    /** Back to the settings page, then the row with that title. */
    private static void open(View screen, String row) {
        if (!StubLogin.texts(screen).contains("\n" + row + "\n")) {
            assertTrue(StubLogin.tapText(screen, "Back"));
            idle();
        }
        assertTrue(StubLogin.texts(screen), StubLogin.tapText(screen, row));
        idle();
    }
}
