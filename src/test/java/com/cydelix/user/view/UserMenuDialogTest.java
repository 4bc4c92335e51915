package com.cydelix.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.tangmeeting.R;
import com.sellelor.common.popup.GNetPopup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The menu an attendee's row opens in the user list: its sections and titles as given, a picked
 * entry reported with where it stands, and the sheet closed after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserMenuDialogTest {

    @Test
    public void thePickedEntryIsReportedWithItsPlaceAndTheMenuCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<UserMenu>> sections = List.of(
                List.of(new UserMenu("Make host", null, null), new UserMenu("Rename", null, null)),
                List.of(new UserMenu("Remove from meeting", null, null)));
        UserMenuDialog dialog = new UserMenuDialog(activity, sections, 42L);
        List<String> picked = new ArrayList<>();
        dialog.setMenuChoseCallback((menu, section, child) -> picked.add(menu.getTitle() + " " + section + "/" + child));
        new GNetPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(dialog).show();
        ShadowLooper.idleMainLooper();

        ViewGroup container = dialog.findViewById(R.id.user_menu_container);
        assertEquals(2, container.getChildCount());
        ViewGroup second = (ViewGroup) container.getChildAt(1);
        assertEquals("Remove from meeting", ((TextView) second.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        assertEquals(2, ((ViewGroup) container.getChildAt(0)).getChildCount());
        assertTrue(dialog.isShow());

        second.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Remove from meeting 1/0"), picked);
        assertFalse(dialog.isShow());
    }
}
