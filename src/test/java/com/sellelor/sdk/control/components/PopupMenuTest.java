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

    /** A menu made in code gets its items' texts afterwards; shown, the items carry them and a tap reports each. */
    @Test
    public void itemsSetLaterShowAndTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupMenu menu = new PopupMenu(activity);
        activity.setContentView(menu);
        boolean[] tapped = new boolean[2];
        menu.setOnPopupMenuClickedListener(new PopupMenu.OnPopupMenuClickedListener() {
            @Override
            public void onFirstItemClicked() {
                tapped[0] = true;
            }

            @Override
            public void onSecondItemClicked() {
                tapped[1] = true;
            }

            @Override
            public void onCancelClicked() {
            }
        });
        menu.setMenuItem1Text("Take photo");
        menu.setMenuItem2Text("Choose photo");
        menu.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StubLogin.tapText(activity.getWindow().getDecorView(), "Take photo"));
        assertTrue(tapped[0]);
        assertTrue(StubLogin.tapText(activity.getWindow().getDecorView(), "Choose photo"));
        assertTrue(tapped[1]);
    }
}
