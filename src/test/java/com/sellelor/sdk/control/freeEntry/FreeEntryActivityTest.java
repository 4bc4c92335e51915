package com.sellelor.sdk.control.freeEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.scan.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.routes.MeetServiceRoutes;

/**
 * Free entry: a guest gives a name and a meeting's join code; a known code leads on to scanning the box. Nothing in
 * the program opens this screen (only the SDK's joinConference(Context), which nothing calls): it is built here.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeEntryActivityTest extends BoxControlTestBase {

    @Test
    public void aKnownJoinCodeLeadsToTheBoxScanAndAnUnknownOneIsRefused() throws Exception {
        MeetServiceRoutes.CONFERENCES.put("88001234", "Weekly review");
        startSdk();
        FreeEntryActivity activity = Robolectric.buildActivity(FreeEntryActivity.class).setup().get();
        View page = activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
        ((EditText) page.findViewById(R.id.name)).setText("Guest");

        ((EditText) page.findViewById(R.id.pcode)).setText("99999999");
        org.junit.Assert.assertTrue(com.sellelor.uc.activity.login.StubLogin.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.gsdk_control_enter_conf)));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.gnet_control_conf_code_error), shadowOf(refused).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) page.findViewById(R.id.pcode)).setText("88001234");
        org.junit.Assert.assertTrue(com.sellelor.uc.activity.login.StubLogin.tapText(activity.getWindow().getDecorView(), activity.getString(R.string.gsdk_control_enter_conf)));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertNotNull(scan);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("Guest", scan.getStringExtra("name"));
    }
}
