package com.sellelor.uc.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The letter index beside the contact and discussion lists. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    private final List<String> letters = new ArrayList<>();
    private TextView overlay;

    private SideBar bar(boolean showSearch) {
        GroupSideBar bar = new GroupSideBar(RuntimeEnvironment.getApplication());
        overlay = new TextView(RuntimeEnvironment.getApplication());
        overlay.setVisibility(View.INVISIBLE);
        bar.setTextView(overlay);
        bar.setIsShowSearch(showSearch);
        bar.setOnTouchingLetterChangedListener(letters::add);
        // 28 slots of 20 px each
        bar.layout(0, 0, 40, 560);
        return bar;
    }

    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 10, y, 0);
        assertTrue(v.dispatchTouchEvent(e));
        e.recycle();
    }

    @Test
    public void touchingALetterPicksItAndLiftingHidesTheOverlay() {
        SideBar bar = bar(true);
        touch(bar, MotionEvent.ACTION_DOWN, 100);
        touch(bar, MotionEvent.ACTION_MOVE, 110); // same slot: no second pick
        assertEquals(List.of("E"), letters);
        assertEquals("E", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        touch(bar, MotionEvent.ACTION_MOVE, 545);
        assertEquals(List.of("E", "#"), letters);

        touch(bar, MotionEvent.ACTION_UP, 545);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    @Test
    public void searchSlotWithoutSearchGivesTheEmptyLetterButNoOverlay() {
        SideBar bar = bar(false);
        touch(bar, MotionEvent.ACTION_DOWN, 5);
        assertEquals(List.of(""), letters);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }
}
