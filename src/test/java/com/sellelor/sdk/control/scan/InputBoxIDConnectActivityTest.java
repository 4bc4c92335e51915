package com.sellelor.sdk.control.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.PTZActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Entering a box id and connecting to the box. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputBoxIDConnectActivityTest extends BoxControlTestBase {

    @Test
    public void connectsToTheBoxAndOpensTheControlScreen() throws Exception {
        InputBoxIDConnectActivity activity = Robolectric.buildActivity(InputBoxIDConnectActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.input_box_id)).setText("abc1234");
        org.junit.Assert.assertTrue(com.sellelor.uc.activity.login.StubLogin.tapText(activity.getWindow().getDecorView(), "Connect"));

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PTZActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(box.connected);
        assertTrue(box.inConference);
    }

    @Test
    public void refusesAnIdOfTheWrongLength() throws Exception {
        InputBoxIDConnectActivity activity = Robolectric.buildActivity(InputBoxIDConnectActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.input_box_id)).setText("12345");
        org.junit.Assert.assertTrue(com.sellelor.uc.activity.login.StubLogin.tapText(activity.getWindow().getDecorView(), "Connect"));
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.gsdk_control_please_enter_correct_box_id),
                shadowOf(dialog).getMessage().toString());
        assertFalse(box.connected);
    }

    @Test
    public void refusesABoxIdTheServerDoesNotKnow() throws Exception {
        InputBoxIDConnectActivity activity = Robolectric.buildActivity(InputBoxIDConnectActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.input_box_id)).setText("zzz9999");
        org.junit.Assert.assertTrue(com.sellelor.uc.activity.login.StubLogin.tapText(activity.getWindow().getDecorView(), "Connect"));

        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.gsdk_control_please_enter_correct_box_id),
                shadowOf(dialog).getMessage().toString());
        assertFalse(box.connected);
    }
}
