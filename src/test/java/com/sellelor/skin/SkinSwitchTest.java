package com.sellelor.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.sellelor.skin.widget.SkinCompactRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinSwitchTest {
    /** A screen that follows the skin, as the app's skin-compatible activities do. */
    public static class SkinScreen extends Activity implements SkinSupportable {
        @Override public boolean isSkinSupportable() { return true; }
        @Override public void applySkin() { }
    }

    @Before
    public void setUp() {
        SkinManager.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void nightSkinSwitchesViewColours() {
        Activity screen = Robolectric.buildActivity(SkinScreen.class).setup().get();
        SkinCompactRecyclerView list = new SkinCompactRecyclerView(screen);
        list.setBackgroundResource(R.color.gnet_font);
        assertEquals(Color.parseColor("#FF333333"), background(list));

        SkinManager.INSTANCE.applySkin("night.skin");
        assertTrue(SkinManager.INSTANCE.isNightMode());
        assertEquals(Color.parseColor("#FFE6E6E6"), background(list));
        assertEquals(Color.parseColor("#FFE6E6E6"), SkinManager.INSTANCE.getColor2(screen, R.color.gnet_font));
        assertFalse(SkinManager.INSTANCE.isDarkStatusBar(screen));

        SkinManager.INSTANCE.resetSkin();
        assertFalse(SkinManager.INSTANCE.isNightMode());
        assertEquals(Color.parseColor("#FF333333"), background(list));
    }

    @Test
    public void screensThatDoNotFollowTheSkinKeepTheirColours() {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        SkinCompactRecyclerView list = new SkinCompactRecyclerView(plain);
        list.setBackgroundResource(R.color.gnet_font);
        SkinManager.INSTANCE.applySkin("night.skin");
        assertEquals(Color.parseColor("#FF333333"), background(list));
        assertEquals(Color.parseColor("#FF333333"), SkinManager.INSTANCE.getColor2(plain, R.color.gnet_font));
        SkinManager.INSTANCE.resetSkin();
    }
}
