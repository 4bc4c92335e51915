package com.sellelor.uc.activity.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydelix.meeting.InMeeting;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.contact.AddressBookActivity;
import com.sellelor.uc.activity.contact.AddressBookJobsTest;
import com.sellelor.uc.activity.contact.DiscussionListActivity;
import com.sellelor.uc.activity.contact.OrganizationActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.StubServer;
import stubserver.routes.ContactRoutes;

/** Picking people for a new group chat: from the multi-chat list's "create group" into the selector. */
@RunWith(RobolectricTestRunner.class)
public class SelectJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = com.sellelor.uc.activity.login.StubLogin.startServer();
        stubserver.routes.AccountRoutes.addAccount("bob@example.com", "Secret-123");
        // The site opens the enterprise address book (the organization) to its users.
        stubserver.routes.AccountRoutes.setVisibleModules("bob@example.com", "im", "chat", "enterpriseAddressBook");
        ContactRoutes.addDepartment(1, "Acme", 0);
        ContactRoutes.addDepartment(10, "Sales", 1);
        ContactRoutes.addPerson(201, "张伟", "zhang wei", 10, "Sales", "Manager", "13800001111");
        ContactRoutes.addPerson(202, "李娜", "li na", 10, "Sales", "Clerk", "13900002222");
        // A login of an earlier test in this JVM is remembered in static state; the program skips a login within 30 s of it.
        com.sellelor.uc.base.common.SessionManager3.getInstance().getGlobalValues().remove("global_user_logintime");
        com.sellelor.uc.activity.login.StubLogin.logIn("bob@example.com", "Secret-123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static android.widget.ListView list(OrganizationActivity org) {
        return org.findViewById(R.id.addressbook_organization_list_view);
    }

    /** The row drawn on the screen that shows the text. */
    private static View shownRow(android.widget.ListView list, String text) {
        assertTrue(StubLogin.drawnOnScreen(list, list));
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not shown");
    }

    private static SelectContacterActivity openSelector() {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        AddressBookJobsTest.settle();
        book.findViewById(R.id.multi_chat_area).performClick();
        Intent toList = shadowOf(book).getNextStartedActivity();
        DiscussionListActivity list = Robolectric.buildActivity(DiscussionListActivity.class, toList).setup().get();
        AddressBookJobsTest.settle();
        list.findViewById(R.id.common_complete_btn).performClick();
        Intent toSelect = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectContacterActivity.class.getName(), toSelect.getComponent().getClassName());
        SelectContacterActivity select = Robolectric.buildActivity(SelectContacterActivity.class, toSelect).setup().get();
        AddressBookJobsTest.settle();
        return select;
    }

    @Test
    public void aForwardedTextClosesThePickerOnceItsResultIsShown() {
        SelectFromMsgForward forward = new SelectFromMsgForward(SelectJobsTest.class,
                new com.sellelor.imlib.thrift.TextContent((byte) 0, "Lunch at noon"));
        Intent toSelect = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectContacterActivity.class)
                .putExtra("extra_select_from", forward);
        SelectContacterActivity select = Robolectric.buildActivity(SelectContacterActivity.class, toSelect).setup().get();
        AddressBookJobsTest.settle();
        com.sellelor.uc.biz.contact.Contacter zhang = new com.sellelor.uc.biz.contact.Contacter();
        zhang.userID = 201;
        zhang.realName = "张伟";
        forward.doneSelect(select, new java.util.ArrayList<>(List.of(zhang))); // the picker's end
        // the result shows a moment and the picker closes, back where the forward began: no chat opens
        assertTrue(StubLogin.waitFor(select::isFinishing));
        assertEquals(null, shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void confirmingWithNobodySelectedIsRefused() {
        SelectedDataStore.getInstance().reset(); // picks an earlier test left in this JVM's selection store
        int groups = ContactRoutes.groups().size();
        SelectContacterActivity select = openSelector();
        // Nothing picked: the confirm button takes no tap, and no group is made.
        assertFalse(select.findViewById(R.id.confirm_btn).isEnabled());
        assertFalse(select.findViewById(R.id.selected_rl).isEnabled());
        assertEquals(groups, ContactRoutes.groups().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures as the device decodes them
    public void twoPeoplePickedFromTheOrganizationMakeAGroupChat() {
        int groups = ContactRoutes.groups().size();
        SelectContacterActivity select = openSelector();
        select.findViewById(R.id.org_tree_area).performClick();
        OrganizationActivity org = Robolectric.buildActivity(OrganizationActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        AddressBookJobsTest.settle();
        OrganizationActivity sales = Robolectric.buildActivity(OrganizationActivity.class,
                AddressBookJobsTest.tap(org, list(org), "Sales")).setup().get();
        AddressBookJobsTest.settle();
        AddressBookJobsTest.tap(sales, list(sales), "张伟");
        AddressBookJobsTest.tap(sales, list(sales), "李娜");
        // 张伟's row shows his letter on his avatar's colour, and OK its white word on its orange: both read
        TextView letter = shownRow(list(sales), "张伟").findViewById(R.id.common_portrait_tv);
        assertTrue(StubLogin.waitFor(() -> letter.getVisibility() == View.VISIBLE));
        assertTrue(InMeeting.readable(letter, letter));
        TextView ok = sales.findViewById(R.id.confirm_btn);
        assertTrue(StubLogin.drawnOnScreen(ok, ok) && InMeeting.readable(ok, ok));

        sales.findViewById(R.id.selected_rl).performClick();
        SelectedListActivity picked = Robolectric.buildActivity(SelectedListActivity.class,
                shadowOf(sales).getNextStartedActivity()).setup().get();
        List<String> shown = AddressBookJobsTest.rows(picked.listView);
        assertTrue(shown.toString(), shown.contains("张伟") && shown.contains("李娜"));

        sales.findViewById(R.id.confirm_btn).performClick();
        AddressBookJobsTest.settle();
        assertEquals(groups + 1, ContactRoutes.groups().size());
        assertTrue(ContactRoutes.groupMembers(ContactRoutes.groups().get(groups)).containsAll(List.of(201, 202)));
    }

    @Test
    public void aPersonPickedFromTheOrganizationShowsTheirDepartmentInTheSelectedList() {
        SelectedDataStore.getInstance().reset(); // picks an earlier test left in this JVM's selection store
        SelectContacterActivity select = openSelector();
        select.findViewById(R.id.org_tree_area).performClick();
        OrganizationActivity org = Robolectric.buildActivity(OrganizationActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        AddressBookJobsTest.settle();
        OrganizationActivity sales = Robolectric.buildActivity(OrganizationActivity.class,
                AddressBookJobsTest.tap(org, list(org), "Sales")).setup().get();
        AddressBookJobsTest.settle();
        AddressBookJobsTest.tap(sales, list(sales), "张伟");
        sales.findViewById(R.id.selected_rl).performClick();
        SelectedListActivity picked = Robolectric.buildActivity(SelectedListActivity.class,
                shadowOf(sales).getNextStartedActivity()).setup().get();
        List<String> shown = AddressBookJobsTest.rows(picked.listView);
        assertTrue(shown.toString(), shown.contains("张伟") && shown.contains("Sales"));
    }

    @Test
    public void aWikiShareLoadStartingWithTheUserKeepsTheSharedHeader() throws Exception {
        Intent toSelect = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectContacterActivity.class)
                .putExtra("extra_select_from", new SelectFromWikiShare(7L));
        SelectContacterActivity select = Robolectric.buildActivity(SelectContacterActivity.class, toSelect).setup().get();
        AddressBookJobsTest.settle();
        int headers = select.contacterListView.getHeaderViewsCount();
        com.sellelor.uc.biz.contact.Contacter me = new com.sellelor.uc.biz.contact.Contacter();
        me.userID = com.sellelor.uc.base.common.SessionManager3.getInstance().getUserId();
        com.sellelor.uc.biz.contact.Contacter zhang = new com.sellelor.uc.biz.contact.Contacter();
        zhang.userID = 201;
        zhang.realName = "张伟";
        // the event's people as the load answers them, the user first: 张伟 is kept, and the header over him stays
        new ContacterLoadConsumer(select).accept(new java.util.ArrayList<>(List.of(me, zhang)));
        assertEquals(View.VISIBLE, select.subGroupBar.findViewById(R.id.swipe_item_head).getVisibility());
        assertEquals(headers, select.contacterListView.getHeaderViewsCount());
    }
}
