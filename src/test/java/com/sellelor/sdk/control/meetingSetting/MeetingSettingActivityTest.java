package com.sellelor.sdk.control.meetingSetting;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;
import android.widget.ListView;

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

        // the resolution row (group 2, flat position 8) opens the resolution page; pick the other one
        settings.performItemClick(null, 8, 0);
        idle();
        android.app.Fragment page = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        ListView resolutions = page.getView().findViewById(R.id.speaker_list);
        resolutions.performItemClick(null, 1, 1);
        await(() -> box.resolution == 0);
        assertEquals(0, box.resolution);

        // speaker (flat position 4): play a test tone
        settings.performItemClick(null, 4, 0);
        idle();
        page(activity).findViewById(R.id.play_test_sound).performClick();
        await(() -> box.testTones == 1);
        assertEquals(1, box.testTones);

        // microphone (5): hold the test button to record
        settings.performItemClick(null, 5, 0);
        idle();
        android.view.View testMic = page(activity).findViewById(R.id.test_mic);
        long t = android.os.SystemClock.uptimeMillis();
        testMic.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> box.micTests == 1);
        org.junit.Assert.assertTrue(box.micTestRecording);

        // camera (6): flip the picture
        settings.performItemClick(null, 6, 0);
        idle();
        page(activity).findViewById(R.id.rolling_camera_btn).performClick();
        await(() -> box.cameraTransform == 1);
        assertEquals(1, box.cameraTransform);
    }

    private static android.view.View page(MeetingSettingActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
    }
}
