package com.sellelor.sdk.control.meetingSetting;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;

import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.Setting.SettingBaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Meeting settings show the box's devices and work them: speaker test tone, microphone test, camera flip, resolution. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeetingSettingActivityTest extends BoxControlTestBase {

    @Test
    public void showsTheBoxDevicesAndSwitchesTheResolution() throws Exception {
        connectToBox();
        MeetingSettingActivity activity = Robolectric.buildActivity(MeetingSettingActivity.class).setup().get();
        // the settings page opens once the box's first answer arrives
        await(() -> activity.findViewById(R.id.setting_list) != null
                && ((ExpandableListView) activity.findViewById(R.id.setting_list)).getExpandableListAdapter() != null);
        ExpandableListView settings = activity.findViewById(R.id.setting_list);
        StringBuilder rows = new StringBuilder();
        for (int g = 0; g < settings.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < settings.getExpandableListAdapter().getChildrenCount(g); c++) {
                SettingBaseBean row = (SettingBaseBean) settings.getExpandableListAdapter().getChild(g, c);
                rows.append(row.title).append('=').append(row.detailTitle).append(';');
            }
        }
        // the rows show the box's speaker, microphone, camera and resolution
        String shown = rows.toString();
        org.junit.Assert.assertTrue(shown, shown.contains("=Box Speaker;") && shown.contains("=Box Microphone;")
                && shown.contains("=USB Camera;") && shown.contains("=Standard definition 720P;"));

        // the resolution row opens the resolution page; pick the other one
        tap(activity, "Standard definition 720P");
        tap(activity, "High definition 1080P");
        await(() -> box.resolution == 0);
        assertEquals(0, box.resolution);

        // speaker: play a test tone
        tap(activity, "Box Speaker");
        tap(activity, "Play test sound");
        await(() -> box.testTones == 1);
        assertEquals(1, box.testTones);

        // microphone: hold the test button to record (a press held, not a tap)
        tap(activity, "Box Microphone");
        android.view.View testMic = page(activity).findViewById(R.id.test_mic);
        long t = android.os.SystemClock.uptimeMillis();
        testMic.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> box.micTests == 1);
        org.junit.Assert.assertTrue(box.micTestRecording);

        // camera: flip the picture
        tap(activity, "USB Camera");
        tap(activity, "Switch camera");
        await(() -> box.cameraTransform == 1);
        assertEquals(1, box.cameraTransform);
    }

    /** Taps the word drawn on the screen as a finger does. */
    private static void tap(android.app.Activity screen, String word) {
        org.junit.Assert.assertTrue(word, com.sellelor.uc.activity.login.StubLogin.tapText(screen.getWindow().getDecorView(), word));
        idle();
    }

    private static android.view.View page(MeetingSettingActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
    }
}
