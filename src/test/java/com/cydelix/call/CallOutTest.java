package com.cydelix.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.dialog.ToolMoreDialog;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.service.ConfigService;
import com.cydelix.tangmeeting.R;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Calling a phone out of the meeting: the dial screen the meeting screen opens (CallActivity),
 * with the country picked on the area screen (AreaChoiceActivity), hands the number back.
 */
@RunWith(RobolectricTestRunner.class)
public class CallOutTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        app = InMeeting.setUp();
    }

    @After
    public void tearDown() {
        InMeeting.leave();
        server.stop();
    }

    @Test
    public void aNumberDialledWithAPickedCountryGoesBackToTheMeeting() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "44721359", "Bob");
        CallActivity dial = Robolectric.buildActivity(CallActivity.class, new Intent(meeting, CallActivity.class)).setup().get();
        InMeeting.tapText(dial, "+86");

        Intent toArea = shadowOf(dial).getNextStartedActivityForResult().intent;
        assertEquals(AreaChoiceActivity.class.getName(), toArea.getComponent().getClassName());
        AreaChoiceActivity area = Robolectric.buildActivity(AreaChoiceActivity.class, toArea).setup().get();
        ((EditText) area.findViewById(R.id.id_search_edit)).setText("deguo");
        InMeeting.idle();
        RecyclerView areas = area.findViewById(R.id.id_area_code_rv);
        assertEquals(1, areas.getAdapter().getItemCount());
        assertEquals("Germany", ((TextView) areas.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        InMeeting.tapText(area, "Germany");
        assertTrue(area.isFinishing());
        ShadowActivity shadowArea = shadowOf(area);
        shadowOf(dial).receiveResult(toArea, shadowArea.getResultCode(), shadowArea.getResultIntent());
        assertEquals("+49", ((TextView) dial.findViewById(R.id.tv_country_text)).getText().toString());

        // nothing typed yet: the screen refuses
        InMeeting.tapPicture(dial, R.drawable.gnet_dial_call);
        assertFalse(dial.isFinishing());
        assertEquals(app.getString(R.string.gnet_input_phone_number_err_tip), ShadowToast.getTextOfLatestToast());

        // a finger on the number field focuses it; the dial pad's keys type there (the keyboard is off)
        View number = dial.findViewById(R.id.tv_dailing_number);
        long t = SystemClock.uptimeMillis();
        number.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        number.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        for (char key : "3012345".toCharArray()) {
            InMeeting.tapText(dial, String.valueOf(key));
        }
        InMeeting.tapPicture(dial, R.drawable.gnet_dial_call);
        assertTrue(dial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dial).getResultCode());
        assertEquals("+493012345", shadowOf(dial).getResultIntent().getStringExtra("PhoneNum"));
    }

    /**
     * Bob, his own number given to the meeting, leaves the computer's audio and picks a phone call: the phone menu
     * lists his number and "Call a new number", and his number is called (the engine stand-in reaches no phone
     * network, so the call fails with the number named).
     */
    @Test
    public void theUsersOwnNumberInThePhoneMenuCallsIt() throws Exception {
        InMeetingActivity meeting = InMeeting.enter(app, "44721359", "Bob");
        ConfigService.INSTANCE.getMeetingReq().setPstnCallNumber(StubLogin.PHONE);
        InMeeting.moreMenu(meeting, ToolMoreDialog.MenuType.MENU_BREAK_VOICE);
        InMeeting.tapText(meeting, app.getString(R.string.gnet_toolbar_txt_voice_open));
        InMeeting.tapText(meeting, app.getString(R.string.gnet_voice_choice_pstn));
        assertNotNull(StubLogin.shownText(meeting.getWindow().getDecorView(), "Call a new number"));

        InMeeting.tapText(meeting, app.getString(R.string.gnet_meeting_phone, StubLogin.PHONE));
        assertNull(shadowOf(meeting).getNextStartedActivity());
        assertEquals(app.getString(R.string.gnet_dialing_failed, StubLogin.PHONE, "-1"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
    }
}
