package com.sellelor.sdk.control.main.audio.dialing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.main.audio.SelectAreaCodeActivity;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dialling out: pick a country's area code, type the number, dial; the caller gets the full number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialingActivityTest extends BoxControlTestBase {

    @Test
    public void dialsANumberWithThePickedAreaCode() throws Exception {
        connectToBox();
        PTZActivity ptz = Robolectric.buildActivity(PTZActivity.class).setup().get();
        idle();
        // the PTZ screen's audio button offers joining by phone, which opens the dial pad
        View ptzScreen = ptz.getWindow().getDecorView();
        assertTrue(StubLogin.tapText(ptzScreen, ptz.getString(R.string.gsdk_control_choose_voice)));
        idle();
        assertTrue(StubLogin.tapText(ptzScreen, ptz.getString(R.string.gsdk_control_start_pstn)));
        DialingActivity dialing = Robolectric.buildActivity(DialingActivity.class, StubLogin.nextScreen(ptz)).setup().get();
        View page = dialing.getWindow().getDecorView();
        assertTrue(StubLogin.tapText(page, dialing.getString(R.string.gsdk_control_default_area_code)));
        Intent pick = StubLogin.nextScreen(dialing);
        assertEquals(SelectAreaCodeActivity.class.getName(), pick.getComponent().getClassName());

        // the country is searched for and its row tapped
        SelectAreaCodeActivity areaCodes = Robolectric.buildActivity(SelectAreaCodeActivity.class, pick).setup().get();
        View codes = areaCodes.getWindow().getDecorView();
        EditText search = areaCodes.findViewById(R.id.id_area_code_search_cet);
        assertTrue(StubLogin.drawnOnScreen(codes, search));
        search.setText("Germany");
        idle();
        assertTrue(StubLogin.texts(codes), StubLogin.tapText(codes, "+49"));
        assertTrue(areaCodes.isFinishing());

        // the picked code comes back to the dialing page, as Android hands a finished screen's result to its starter
        shadowOf(dialing).receiveResult(pick, shadowOf(areaCodes).getResultCode(), shadowOf(areaCodes).getResultIntent());
        assertTrue(StubLogin.texts(page), StubLogin.texts(page).contains("\n+49\n"));
        for (char digit : "15123456789".toCharArray()) {
            assertTrue(StubLogin.tapText(page, String.valueOf(digit)));
        }
        assertTrue(StubLogin.tapPicture(page, R.drawable.gsdk_control_dial_call));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(dialing).getResultCode());
        Intent dialed = shadowOf(dialing).getResultIntent();
        assertEquals("dialing", dialed.getStringExtra("action"));
        assertEquals("+4915123456789", dialed.getStringExtra("phone"));
    }
}
