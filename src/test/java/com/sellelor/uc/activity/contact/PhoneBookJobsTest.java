package com.sellelor.uc.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.biz.contact.PhoneContacter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** The phone book: the device's contacts read through the contacts provider, and one contact's details. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookJobsTest {

    /** The device's contacts: raw id, name, number. */
    static final String[][] BOOK = {{"11", "Zhang Wei", "138 0000-1111"}, {"12", "Li Na", "139 0000-2222"}};

    /** Android's contacts provider as the phone holds it: contacts, their phone rows, no e-mails. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.getPath().contains("emails")) {
                return c;
            }
            for (String[] p : BOOK) {
                MatrixCursor.RowBuilder row = c.newRow();
                row.add(ContactsContract.Contacts._ID, p[0]).add(ContactsContract.Data.RAW_CONTACT_ID, p[0])
                        .add(ContactsContract.Contacts.DISPLAY_NAME, p[1])
                        .add(ContactsContract.Contacts.HAS_PHONE_NUMBER, 1)
                        .add(ContactsContract.CommonDataKinds.Phone.NUMBER, p[2]);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(DeviceContacts.class).create(ContactsContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS);
    }

    @Test
    public void syncListsTheDeviceContactsAndARowOpensItsDetails() {
        PhoneBookActivity book = Robolectric.buildActivity(PhoneBookActivity.class).setup().get();
        settle();
        // Nothing in the cloud book yet: the empty page offers the sync.
        assertEquals(View.VISIBLE, book.findViewById(R.id.empty).getVisibility());

        book.findViewById(R.id.phone_contacter_sync).performClick();
        settle();
        assertEquals(View.GONE, book.findViewById(R.id.empty).getVisibility());
        assertEquals(2, book.phoneAdapter.getCount());
        int li = -1;
        for (int i = 0; i < 2; i++) {
            if ("Li Na".equals(((PhoneContacter) book.phoneAdapter.getItem(i)).getDisplayName())) {
                li = i;
            }
        }
        int pos = book.listView.getHeaderViewsCount() + li;
        book.listView.performItemClick(null, pos, pos);
        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals(PhoneBookDetailActivity.class.getName(), open.getComponent().getClassName());

        PhoneBookDetailActivity detail = Robolectric.buildActivity(PhoneBookDetailActivity.class, open).setup().get();
        assertEquals("Li Na", ((TextView) detail.findViewById(R.id.contacter_name_tv)).getText().toString());
        PhoneContacter shown = (PhoneContacter) open.getSerializableExtra("extra_phone_details");
        assertEquals("13900002222", shown.getPhoneList().get(0));
    }
}
