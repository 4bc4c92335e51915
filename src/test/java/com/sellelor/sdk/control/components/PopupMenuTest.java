package com.sellelor.sdk.control.components;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sellelor.uc.activity.login.StubLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupMenuTest {

    /** A menu made in code gets its first item's text afterwards; shown, the item carries it and a tap reports it. */
    @Test
    public void aFirstItemSetLaterShowsAndTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupMenu menu = new PopupMenu(activity);
        activity.setContentView(menu);
        boolean[] first = new boolean[1];
        menu.setOnPopupMenuClickedListener(new PopupMenu.OnPopupMenuClickedListener() {
            @Override
            public void onFirstItemClicked() {
                first[0] = true;
            }

            @Override
            public void onSecondItemClicked() {
            }

            @Override
            public void onCancelClicked() {
            }
        });
        menu.setMenuItem1Text("Take photo");
        menu.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StubLogin.tapText(activity.getWindow().getDecorView(), "Take photo"));
        assertTrue(first[0]);
    }
}
