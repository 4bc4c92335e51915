package com.sellelor.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp;
import com.sellelor.contact.service.ContactService;
import com.sellelor.contact.ui.ContactActivity;
import com.sellelor.onemeeting.proxy.ContactsProxy;
import com.sellelor.skin.SkinManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import kotlin.Unit;
import stubserver.StubServer;
import stubserver.routes.SettingsInteractContactRoutes;

/** The contact picker against the stand-in contact service: its list, an organisation opened, a search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactActivityTest {
    private StubServer server;
    private ContactActivity screen;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        SettingsInteractContactRoutes.addOrg(10, 0, "Sales");
        SettingsInteractContactRoutes.addContact(1, 0, "Ann Lee", "13800000001", "ann@example.com");
        SettingsInteractContactRoutes.addContact(2, 10, "Bob Wu", "13800000002", "bob@example.com");
        SettingsInteractContactRoutes.addContact(3, 10, "Cai Bo", "13800000003", "cai@example.com");
        SkinManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        ContactManager.INSTANCE.init(RuntimeEnvironment.getApplication(), 99L, server.baseUrl() + "/", 100);
        screen = Robolectric.buildActivity(ContactActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The text of one row's view, the row laid out as the list shows it. */
    private String rowText(RecyclerView list, int position, int viewId) {
        layOut(screen.getWindow().getDecorView());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(viewId)).getText().toString();
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    @Test
    public void listsTheTopLevelAndOpensAnOrganisation() throws Exception {
        RecyclerView contacts = list(R.id.rvContacts);
        waitFor("the top level", () -> contacts.getAdapter().getItemCount() == 2);
        assertEquals("Sales", rowText(contacts, 0, R.id.name));
        assertEquals("(2)", rowText(contacts, 0, R.id.memberCount));
        assertEquals("Ann Lee", rowText(contacts, 1, R.id.name));
        assertEquals("Contacts", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());

        contacts.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the organisation's members", () -> "Sales".equals(((TextView) screen.findViewById(R.id.tvTitle)).getText().toString()));
        waitFor("its two members", () -> "Bob Wu".equals(rowText(contacts, 0, R.id.name)));
        assertEquals("Cai Bo", rowText(contacts, 1, R.id.name));

        screen.onBackPressed();
        waitFor("back at the top level", () -> "Contacts".equals(((TextView) screen.findViewById(R.id.tvTitle)).getText().toString()));
        waitFor("the top level's rows", () -> "Sales".equals(rowText(contacts, 0, R.id.name)));
    }

    /** The meeting's contact proxy opens the picker (the invited number shown disabled) and gets the pick back. */
    @Test
    public void theMeetingGetsThePickedContactsBack() throws Exception {
        screen.finish();
        java.util.List<MeetingInviteeInfoResp.MeetingInvitee> picked = new java.util.ArrayList<>();
        new ContactsProxy().openContacts(RuntimeEnvironment.getApplication(), new long[0], new String[]{"13800000003"},
                list -> {
                    picked.addAll(list);
                    return Unit.INSTANCE;
                });
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(ContactActivity.class, opened).setup().get();

        RecyclerView results = list(R.id.resultView);
        layOut(screen.getWindow().getDecorView());
        ((EditText) screen.findViewById(R.id.etSearch)).setText("Bo");
        waitFor("two results", () -> results.getAdapter().getItemCount() == 2);
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView done = screen.findViewById(R.id.tvDone);
        waitFor("one contact picked", () -> "Done (1)".equals(done.getText().toString()));

        done.performClick();
        assertEquals(1, picked.size());
        assertEquals("13800000002", picked.get(0).getMobile());
        assertEquals(2L, picked.get(0).getUserIdPar());
        assertTrue(screen.isFinishing());
    }

    /** Past the host's limit the picker refuses another contact and says how many it takes. */
    @Test
    public void aPickPastTheLimitIsRefused() throws Exception {
        ContactManager.INSTANCE.setMaxLimit(1);
        RecyclerView results = list(R.id.resultView);
        layOut(screen.getWindow().getDecorView());
        EditText keyword = screen.findViewById(R.id.etSearch);
        keyword.setText("Bo");
        waitFor("two results", () -> results.getAdapter().getItemCount() == 2);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView done = screen.findViewById(R.id.tvDone);
        waitFor("one contact picked", () -> "Done (1)".equals(done.getText().toString()));

        keyword.setText("Cai");
        waitFor("the other one found", () -> results.getAdapter().getItemCount() == 1
                && "Cai Bo".equals(rowText(results, 0, R.id.tv_name)));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You can pick at most 1 contacts", ShadowToast.getTextOfLatestToast());
        assertEquals("Done (1)", done.getText().toString());
    }

    /** A contact sync whose page request fails is not taken as done: the search still asks the server. */
    @Test
    public void aFailedSyncLeavesTheSearchOnTheServer() throws Exception {
        server.route("/contactserver/users", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        Intent toSync = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> ContactService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        ContactService sync = Robolectric.buildService(ContactService.class, toSync).create().startCommand(0, 1).get();
        waitFor("the sync to stop", () -> shadowOf(sync).isStoppedBySelf());

        RecyclerView results = list(R.id.resultView);
        layOut(screen.getWindow().getDecorView());
        ((EditText) screen.findViewById(R.id.etSearch)).setText("Bo");
        waitFor("two results", () -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 2);
        assertEquals("Bob Wu", rowText(results, 0, R.id.tv_name));
    }

    @Test
    public void searchFindsAContactAndPicksIt() throws Exception {
        RecyclerView results = list(R.id.resultView);
        layOut(screen.getWindow().getDecorView());
        EditText keyword = screen.findViewById(R.id.etSearch);
        keyword.setText("Bo");
        waitFor("two results", () -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 2);
        assertEquals("Bob Wu", rowText(results, 0, R.id.tv_name));
        assertEquals("Cai Bo", rowText(results, 1, R.id.tv_name));

        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView done = screen.findViewById(R.id.tvDone);
        waitFor("one contact picked", () -> "Done (1)".equals(done.getText().toString()));
        assertTrue(keyword.getText().toString().isEmpty());
    }
}
