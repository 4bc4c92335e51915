package com.sellelor.sdk.control.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.uc.activity.login.StubLogin;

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

    @Test
    public void withoutANetworkOpenSettingsOpensTheNetworkSettings() throws Exception {
        InputBoxIDConnectActivity screen = openBoxIdScreen();
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ResolveInfo settings = new ResolveInfo(); // the device's settings app
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Settings";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_WIRELESS_SETTINGS), settings);
        connect(screen, "abc1234");
        String open = screen.getString(R.string.gsdk_control_go_setting);
        // this screen's own dialog: the scanner below may show its own while it is covered
        java.util.function.Supplier<android.app.Dialog> shown = () -> {
            android.app.DialogFragment f = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog");
            return f == null ? null : f.getDialog();
        };
        await(() -> shown.get() != null && StubLogin.shownText(shown.get().getWindow().getDecorView(), open) != null);
        View dialog = shown.get().getWindow().getDecorView();
        assertTrue(StubLogin.tapText(dialog, open));
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next.getAction());
        assertFalse(box.connected);
    }

    private void assertRefused(InputBoxIDConnectActivity screen) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(screen.getString(R.string.gsdk_control_please_enter_correct_box_id),
                shadowOf(dialog).getMessage().toString());
        assertFalse(box.connected);
    }
}
