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

/** Meeting settings show the box's devices and change its video resolution. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeetingSettingActivityTest extends BoxControlTestBase {

    @Test
    public void showsTheBoxDevicesAndSwitchesTheResolution() throws Exception {
        connectToBox();
        MeetingSettingActivity activity = Robolectric.buildActivity(MeetingSettingActivity.class).setup().get();
        ExpandableListView settings = activity.findViewById(R.id.setting_list);
        await(() -> settings.getExpandableListAdapter() != null);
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
    }
}
