package com.sellelor.uc.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.login.StubLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import stubserver.routes.ContactRoutes;
import stubserver.routes.AccountRoutes;

/** The address book of a signed-in user: the company's departments and their people, from the server. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobsTest {
    /** The colour of 张伟's avatar picture. */
    private static final int AVATAR = 0xFF0000FF;
    private StubServer server;
    private String avatarUrl;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StubLogin.startServer();
        int me = AccountRoutes.addAccount("dora@example.com", "Secret-123");
        // The site opens the enterprise address book (the organization) to its users.
        AccountRoutes.setVisibleModules("dora@example.com", "im", "chat", "enterpriseAddressBook");
        ContactRoutes.addDepartment(1, "Acme", 0);
        ContactRoutes.addDepartment(10, "Sales", 1);
        ContactRoutes.addDepartment(20, "Research", 1);
        ContactRoutes.addPerson(201, "张伟", "zhang wei", 10, "Sales", "Manager", "13800001111");
        ContactRoutes.addPerson(202, "李娜", "li na", 10, "Sales", "Clerk", "13900002222");
        ContactRoutes.addPerson(203, "王芳", "wang fang", 20, "Research", "Engineer", "13700003333");
        ContactRoutes.addPerson(me, "Dora", "dora", 20, "Research", "Engineer", "13600004444"); // the signed-in user
        avatarUrl = picture(server, AVATAR);
        ContactRoutes.setAvatar(201, avatarUrl); // 张伟 has a picture of himself, and Dora keeps him as a contact
        ContactRoutes.addContact(me, 201);
        main = StubLogin.logIn("dora@example.com", "Secret-123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The texts of a list's rows, as its adapter draws them. */
    public static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            texts(a.getView(i, null, list), out);
        }
        return out;
    }

    /** A picture of one colour put on the stand-in's file server; answers its address. */
    static String picture(StubServer server, int colour) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, colour);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        java.net.HttpURLConnection upload = (java.net.HttpURLConnection) new java.net.URL(
                server.baseUrl() + "/ucfserver/upload?name=avatar.png").openConnection();
        upload.setDoOutput(true);
        upload.getOutputStream().write(png.toByteArray());
        String reply = new String(upload.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("url").getAsString();
    }

    /** The row drawn on the screen that shows the text. */
    static View shownRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not shown");
    }

    /** Whether the row's portrait shows a picture of that colour. */
    private static boolean showsPicture(View row, int colour) {
        android.graphics.drawable.Drawable shown = ((ImageView) row.findViewById(R.id.common_portrait_iv)).getDrawable();
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) == colour;
    }

    /** Taps the first row showing the text; answers the screen it opens. */
    public static Intent tap(android.app.Activity screen, ListView list, String text) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, list);
            List<String> shown = new ArrayList<>();
            texts(row, shown);
            if (shown.contains(text)) {
                list.performItemClick(row, i, a.getItemId(i));
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError(text + " not in " + rows(list));
    }

    /** Taps the row showing the text as a finger does; answers the screen it opens. */
    private static Intent tapRow(android.app.Activity screen, String text) {
        assertTrue(text, StubLogin.tapText(screen.getWindow().getDecorView(), text));
        return shadowOf(screen).getNextStartedActivity();
    }

    static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** From the address book's organization entry into the Sales department. */
    private static OrganizationActivity openSales() {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        settle();
        assertTrue(StubLogin.tapText(book.getWindow().getDecorView(), book.getString(R.string.contact_organization_title)));
        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals(OrganizationActivity.class.getName(), open.getComponent().getClassName());
        OrganizationActivity org = Robolectric.buildActivity(OrganizationActivity.class, open).setup().get();
        settle();
        List<String> top = rows(org.listView);
        assertTrue(top.toString(), top.contains("Sales") && top.contains("Research"));

        OrganizationActivity sales = Robolectric.buildActivity(OrganizationActivity.class, tapRow(org, "Sales"))
                .setup().get();
        settle();
        return sales;
    }

    @Test
    public void organizationListsDepartmentsAndADepartmentItsPeople() {
        OrganizationActivity sales = openSales();
        List<String> people = rows(sales.listView);
        assertTrue(people.toString(), people.contains("张伟") && people.contains("李娜") && !people.contains("王芳"));
        // The path bar names the way down, with no check box beside a step, and an arrow drawn after each step but
        // the last (the department shown).
        ViewGroup bar = sales.findViewById(R.id.horizontal_slip_container);
        String path = StubLogin.texts(bar);
        assertTrue(path, path.contains("Sales\n") && !path.contains("Choose") && bar.getChildCount() > 1);
        for (int i = 0; i < bar.getChildCount() - 1; i++) {
            View arrow = bar.getChildAt(i).findViewById(R.id.iv_dept_arrow);
            assertTrue(StubLogin.drawnOnScreen(bar, arrow));
            assertTrue(arrow.getLeft() >= bar.getChildAt(i).findViewById(R.id.tv_dept_name).getRight());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures as the device decodes them
    public void aPersonInTheOrganizationShowsTheirAvatar() {
        View row = shownRow(openSales().listView, "张伟");
        assertTrue(StubLogin.waitFor(() -> showsPicture(row, AVATAR)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aContactInTheAddressBookShowsTheirAvatarNotItsAddress() {
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        settle();
        View row = shownRow(book.listView, "张伟");
        List<String> shown = new ArrayList<>();
        texts(row, shown);
        assertFalse(shown.toString(), shown.contains(avatarUrl)); // no line of the row reads the picture's address
        assertTrue(StubLogin.waitFor(() -> showsPicture(row, AVATAR)));
    }

    @Test
    public void aContactRemovedJustBeforeTheBookClosesIsRemovedWithoutACrash() {
        org.robolectric.android.controller.ActivityController<AddressBookActivity> screen =
                Robolectric.buildActivity(AddressBookActivity.class).setup();
        AddressBookActivity book = screen.get();
        settle();
        int row = -1;
        for (int i = 0; i < book.adapter.getCount(); i++) {
            if (book.adapter.getItem(i).userID == 201) {
                row = i;
            }
        }
        book.removeContacter(row); // the swipe menu's delete item
        screen.pause().stop().destroy(); // the user goes back before the server answers
        settle();
        int me = com.sellelor.uc.base.common.SessionManager3.getInstance().getUserId();
        assertFalse(ContactRoutes.contacts(me).contains(201));
    }

    @Test
    public void aPersonsCardShowsThemAndStartsAChat() {
        OrganizationActivity sales = openSales();
        Intent open = tapRow(sales, "李娜");
        assertEquals(ContacterCardActivity.class.getName(), open.getComponent().getClassName());
        ContacterCardActivity card = Robolectric.buildActivity(ContacterCardActivity.class, open).setup().get();
        settle();
        assertEquals("李娜", ((TextView) card.findViewById(R.id.contacter_card_name_tv)).getText().toString());

        assertTrue(StubLogin.tapText(card.getWindow().getDecorView(), card.getString(R.string.msg_menu_startchat_p13)));
        Intent chat = shadowOf(card).getNextStartedActivity();
        assertEquals(com.sellelor.uc.base.common.Constants2.actionChat, chat.getAction());
        assertEquals("李娜", chat.getStringExtra("extra_session_title"));
        assertTrue(card.isFinishing());
    }

    @Test
    public void myDepartmentListsTheUsersOwnDepartment() {
        StubLogin.openTab(main, R.string.home_more_label); // the app centre's Contacts tile opens the address book
        View apps = ((ViewGroup) main.findViewById(R.id.main_tab_content)).getChildAt(0);
        assertTrue(StubLogin.waitFor(() -> StubLogin.tapText(apps, main.getString(R.string.home_addressbook_label))));
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, StubLogin.nextScreen(main))
                .setup().get();
        settle();
        OrganizationActivity mine = Robolectric.buildActivity(OrganizationActivity.class, tapRow(book, "My department"))
                .setup().get();
        settle();
        // the user's own department (not the company's root), and by a touch on it its people
        List<String> dept = rows(mine.listView);
        assertTrue(dept.toString(), dept.contains("Research") && !dept.contains("Acme"));
        assertTrue(StubLogin.tapText(mine.listView, "Research"));
        OrganizationActivity research = Robolectric.buildActivity(OrganizationActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        settle();
        List<String> people = rows(research.listView);
        assertTrue(people.toString(), people.contains("Dora") && people.contains("王芳") && !people.contains("张伟"));
    }
}
