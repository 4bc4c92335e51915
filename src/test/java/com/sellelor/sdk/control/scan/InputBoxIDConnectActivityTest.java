package com.sellelor.sdk.control.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.PTZActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Entering a box id and connecting to the box, from a conference's "Meeting box". */
@RunWith(RobolectricTestRunner.class)
public class InputBoxIDConnectActivityTest extends BoxControlTestBase {

    @Test
    public void connectsToTheBoxAndOpensTheControlScreen() throws Exception {
        InputBoxIDConnectActivity screen = openBoxIdScreen();
        // first use: no saved ids, so no list to drop down
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.img_dropdown).getVisibility());
        connect(screen, "abc1234");
        next(screen, PTZActivity.class);
        assertTrue(box.connected);
        assertTrue(box.inConference);
    }

    @Test
    public void refusesAnIdOfTheWrongLength() throws Exception {
        InputBoxIDConnectActivity screen = openBoxIdScreen();
        connect(screen, "12345");
        idle();
        assertRefused(screen);
    }

    @Test
    public void refusesABoxIdTheServerDoesNotKnow() throws Exception {
        InputBoxIDConnectActivity screen = openBoxIdScreen();
        connect(screen, "zzz9999");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertRefused(screen);
    }

    private void assertRefused(InputBoxIDConnectActivity screen) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(screen.getString(R.string.gsdk_control_please_enter_correct_box_id),
                shadowOf(dialog).getMessage().toString());
        assertFalse(box.connected);
    }
}
