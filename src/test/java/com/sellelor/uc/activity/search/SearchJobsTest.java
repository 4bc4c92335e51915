package com.sellelor.uc.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.contact.AddressBookActivity;
import com.sellelor.uc.activity.login.StubLogin;
import com.sellelor.uc.base.db.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import stubserver.routes.ContactRoutes;
import stubserver.routes.AccountRoutes;

/** Searching the company's people from the address book, by name and by pinyin, as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        DBHelper.recycle();
        server = StubLogin.startServer();
        AccountRoutes.addAccount("alice@example.com", "Secret-123");
        main = StubLogin.logIn("alice@example.com", "Secret-123");
        ContactRoutes.addDepartment(10, "Sales", 0);
        ContactRoutes.addPerson(201, "张伟", "zhang wei", 10, "Sales", "Manager", "13800001111");
        ContactRoutes.addPerson(202, "李娜", "li na", 10, "Sales", "Clerk", "13900002222");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Every text shown in the view tree. */
    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.widget.ListView && ((android.widget.ListView) v).getAdapter() != null) {
            android.widget.ListAdapter rows = ((android.widget.ListView) v).getAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                texts(rows.getView(i, null, (ViewGroup) v), out);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Types the keyword, presses the keyboard's search key and answers the people found, as the rows show them. */
    private static List<String> search(SearchActivity screen, String keyword) {
        EditText input = screen.findViewById(R.id.layer_search_et);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < screen.multiAdapter.getCount(); i++) {
            texts(screen.multiAdapter.getView(i, null, screen.listView), shown);
        }
        return shown;
    }

    @Test
    public void addressBookSearchFindsPeopleByNameAndByPinyin() {
        StubLogin.openTab(main, R.string.home_more_label); // the app centre's Contacts tile opens the address book
        View apps = ((ViewGroup) main.findViewById(R.id.main_tab_content)).getChildAt(0);
        assertTrue(StubLogin.waitFor(() -> StubLogin.tapText(apps, main.getString(R.string.home_addressbook_label))));
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, StubLogin.nextScreen(main))
                .setup().get();
        settle();
        assertTrue(StubLogin.tapText(book.getWindow().getDecorView(), "Search")); // one touch opens the search
        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        // the search field stands at the top, above the results, and says what it is for
        EditText field = screen.findViewById(R.id.layer_search_et);
        assertEquals(screen.getString(R.string.search_hint_p11), String.valueOf(field.getHint()));
        assertTrue(StubLogin.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.search_hint_p11)));
        int[] fieldAt = new int[2];
        int[] listAt = new int[2];
        field.getLocationInWindow(fieldAt);
        screen.listView.getLocationInWindow(listAt);
        assertTrue(fieldAt[1] + field.getHeight() <= listAt[1]);

        List<String> byName = search(screen, "张");
        assertTrue(byName.toString(), byName.contains("张伟"));
        assertEquals(false, byName.contains("李娜"));

        List<String> byPinyin = search(screen, "lina");
        assertTrue(byPinyin.toString(), byPinyin.contains("李娜"));
        assertEquals(false, byPinyin.contains("张伟"));
    }
}
