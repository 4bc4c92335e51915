package com.cydelix.meeting.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.cydelix.tangmeeting.R;
import com.sellelor.common.popup.GNetPopup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The leave sheet the meeting screen opens from its exit button (shown as InMeetingActivity shows
 * it): whoever may end the meeting gets the "end for everyone" row, and the exit button reports
 * whether that row was ticked; an attendee only leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExitMeetingDialogTest {

    private static ExitMeetingDialog show(Activity activity, boolean canEnd, List<Boolean> exits) {
        ExitMeetingDialog.Config config = new ExitMeetingDialog.Config(canEnd);
        ExitMeetingDialog dialog = new ExitMeetingDialog(activity, config, new ExitMeetingDialog.OnClickListener() {
            @Override
            public void onCancelBtnClicked() {
            }

            @Override
            public void onExitBtnClicked(boolean isEndMeeting) {
                exits.add(isEndMeeting);
            }
        });
        new GNetPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(dialog).show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void theHostMayEndTheMeetingForEveryoneWhileAnAttendeeOnlyLeaves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> exits = new ArrayList<>();

        ExitMeetingDialog host = show(activity, true, exits);
        View endRow = host.findViewById(R.id.termination_group);
        assertEquals(View.VISIBLE, endRow.getVisibility());
        assertEquals("Leave", ((TextView) host.findViewById(R.id.gnet_leave_meeting_dialog_left_btn)).getText().toString());
        endRow.performClick();
        host.findViewById(R.id.gnet_leave_meeting_dialog_left_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), exits);
        assertFalse(host.isShow());

        ExitMeetingDialog attendee = show(activity, false, exits);
        assertTrue(attendee.isShow());
        assertEquals(View.GONE, attendee.findViewById(R.id.termination_group).getVisibility());
        attendee.findViewById(R.id.gnet_leave_meeting_dialog_left_btn).performClick();
        assertEquals(List.of(true, false), exits);
    }
}
