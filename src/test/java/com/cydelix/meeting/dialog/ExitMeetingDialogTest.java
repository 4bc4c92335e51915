package com.cydelix.meeting.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cydelix.tangmeeting.R;
import com.sellelor.common.popup.GNetPopup;
import com.sellelor.uc.activity.login.StubLogin;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The leave sheet the meeting screen opens from its exit button (shown as InMeetingActivity shows
 * it): whoever may end the meeting gets the "end for everyone" row, and the exit button reports
 * whether that row was ticked; an attendee only leaves.
 */
@RunWith(RobolectricTestRunner.class)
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
        View screen = activity.getWindow().getDecorView();
        assertTrue(StubLogin.tapText(screen, activity.getString(R.string.gnet_p6_end_for_all)));
        assertTrue(StubLogin.tapText(screen, activity.getString(R.string.gnet_p6_leave)));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), exits);
        assertFalse(host.isShow());

        ExitMeetingDialog attendee = show(activity, false, exits);
        assertTrue(attendee.isShow());
        assertFalse(StubLogin.tapText(screen, activity.getString(R.string.gnet_p6_end_for_all)));
        assertTrue(StubLogin.tapText(screen, activity.getString(R.string.gnet_p6_leave)));
        assertEquals(List.of(true, false), exits);
    }
}
