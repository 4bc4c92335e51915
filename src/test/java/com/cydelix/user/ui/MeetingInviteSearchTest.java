package com.cydelix.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydelix.call.CallActivity;
import com.cydelix.meeting.InMeeting;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.tangmeeting.R;
import com.sellelor.contact.service.ContactService;
import com.sellelor.contact.ui.ContactActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.routes.AccountRoutes;
import stubserver.routes.SettingsInteractContactRoutes;

/** The host searches the organisation's directory on the invitation screen, selects a contact, sees it ticked in the contacts and calls the selection. */
@RunWith(RobolectricTestRunner.class)
public class MeetingInviteSearchTest {

    private StubServer server;

    @After
    public void tearDown() {
        InMeeting.leave();
        server.stop();
    }

    @Test
    public void aSearchedContactIsSelectedAndCalled() throws Exception {
        server = StubLogin.startServer();
        AccountRoutes.addAccount("hugo@example.com", "Secret-321");
        SettingsInteractContactRoutes.addContact(9041, 0, "Iris Tan", "13800000041", "iris@example.com");
        SettingsInteractContactRoutes.addContact(9042, 0, "Olive Park", "13800000042", "olive@example.com");
        StubLogin.logIn("hugo@example.com", "Secret-321");
        // the sign-in started the contact sync, which has not stored the directory yet when the user invites
        Intent toSync = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> ContactService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();

        Application app = InMeeting.setUp();
        InMeetingActivity meeting = InMeeting.enter(app, "16180339", "Hugo", String.valueOf(InMeeting.HOST));
        InMeeting.tapText(meeting, app.getString(R.string.gnet_toolbar_txt_user_list));
        InMeeting.tapText(meeting, app.getString(R.string.gnet_meeting_invitation));
        Intent toInvite = shadowOf(meeting).getNextStartedActivity();
        UserCallHistoryActivity invite = Robolectric.buildActivity(UserCallHistoryActivity.class, toInvite).setup().get();

        // the directory is searched by number, on the contact service while the sync has not finished
        ((EditText) invite.findViewById(com.sellelor.contact.R.id.etSearch)).setText("13800000041");
        RecyclerView results = invite.findViewById(R.id.resultView);
        assertTrue(StubLogin.waitFor(() -> ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size() == 1));
        InMeeting.tapText(invite, "Iris Tan");
        View selected = invite.findViewById(R.id.searchContainer);
        assertTrue(StubLogin.texts(selected).contains("Iris Tan"));
        TextView call = invite.findViewById(R.id.gnet_user_call_history_call_action);
        assertTrue(call.getText().toString(), call.getText().toString().contains("1/"));

        // the contacts open (looking up the picks in the contact database, or on the contact service where the sync has
        // not stored them yet) and list the organisation; another contact is ticked there as soon as it shows, while
        // the pick may still be being looked up: both end ticked, the app running
        InMeeting.tapPicture(invite, R.drawable.gnet_invite_contacts);
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class, StubLogin.nextScreen(invite)).setup().get();
        RecyclerView contacts = picker.findViewById(com.sellelor.contact.R.id.rvContacts);
        assertTrue(StubLogin.waitFor(() -> StubLogin.texts(contacts).contains("Olive Park")));
        assertTrue(StubLogin.tapPicture(contacts, "Olive Park", com.sellelor.contact.R.drawable.ic_check_normal));
        // a tap that comes as the list redraws for the looked-up pick finds the row without its place and is lost, as
        // on a phone: the user taps again while the tick is not shown
        for (int i = 0; i < 3 && StubLogin.tapPicture(contacts, "Olive Park", com.sellelor.contact.R.drawable.ic_check_normal); i++) {
        }
        TextView done = picker.findViewById(com.sellelor.contact.R.id.tvDone);
        assertTrue(StubLogin.waitFor(() -> app.getString(com.sellelor.contact.R.string.ct_pick_done, 2).contentEquals(done.getText())));
        ImageView tick = contacts.getChildAt(0).findViewById(com.sellelor.contact.R.id.checkIcon);
        assertEquals(com.sellelor.contact.R.drawable.ic_check_selected, shadowOf(tick.getDrawable()).getCreatedFromResId());
        assertTrue(StubLogin.drawnOnScreen(picker.getWindow().getDecorView(), tick));
        assertFalse(picker.isFinishing());
        // the title bar's Done hands both picks back, and the invitation screen shows both
        InMeeting.tapText(picker, done.getText().toString());
        assertTrue(picker.isFinishing());
        assertTrue(StubLogin.waitFor(() -> StubLogin.drawnOnScreen(invite.getWindow().getDecorView(), selected)
                && StubLogin.texts(selected).contains("Iris Tan") && StubLogin.texts(selected).contains("Olive Park")));
        assertTrue(call.getText().toString(), call.getText().toString().contains("2/"));

        InMeeting.tapText(invite, call.getText().toString());
        UserUnJoinActivity calling = Robolectric.buildActivity(UserUnJoinActivity.class,
                shadowOf(invite).getNextStartedActivity()).setup().get();
        InMeeting.idle();
        RecyclerView rows = calling.findViewById(R.id.gnet_user_unjoin_list_rv);
        assertEquals(2, rows.getChildCount());
        assertEquals("Iris Tan", ((TextView) rows.getChildAt(0).findViewById(R.id.gnet_user_unjoin_item_name)).getText().toString());
        assertEquals("Olive Park", ((TextView) rows.getChildAt(1).findViewById(R.id.gnet_user_unjoin_item_name)).getText().toString());
        assertEquals(app.getString(R.string.gnet_calling_user),
                ((TextView) rows.getChildAt(0).findViewById(R.id.gnet_user_unjoin_item_call_result)).getText().toString());

        // the sync runs as Android runs a started service, and stops itself when done
        ContactService sync = Robolectric.buildService(ContactService.class, toSync).create().startCommand(0, 1).get();
        assertTrue(StubLogin.waitFor(() -> shadowOf(sync).isStoppedBySelf()));

        // a number dialled from the invitation screen is found by its digits in the next invitation's search
        InMeeting.tapText(invite, app.getString(R.string.gnet_user_call_dial));
        Intent toDial = shadowOf(invite).getNextStartedActivity();
        CallActivity dial = Robolectric.buildActivity(CallActivity.class, toDial).setup().get();
        ((EditText) dial.findViewById(R.id.tv_dailing_number)).setText("13900000077");
        InMeeting.tapPicture(dial, R.drawable.gnet_dial_call);
        shadowOf(invite).receiveResult(toDial, shadowOf(dial).getResultCode(), shadowOf(dial).getResultIntent());
        Robolectric.buildActivity(UserUnJoinActivity.class, shadowOf(invite).getNextStartedActivity()).setup();
        InMeeting.idle();
        UserCallHistoryActivity again = Robolectric.buildActivity(UserCallHistoryActivity.class, toInvite).setup().get();
        ((EditText) again.findViewById(com.sellelor.contact.R.id.etSearch)).setText("3900000");
        RecyclerView hits = again.findViewById(R.id.resultView);
        assertTrue(StubLogin.waitFor(() -> ((BaseQuickAdapter<?, ?>) hits.getAdapter()).getData().size() == 1));
        // and the synced directory by a contact's number
        ((EditText) again.findViewById(com.sellelor.contact.R.id.etSearch)).setText("13800000042");
        assertTrue(StubLogin.waitFor(() -> ((BaseQuickAdapter<?, ?>) hits.getAdapter()).getData().size() == 1));
    }
}
