package com.sellelor.uc.activity.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.Constants2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Settings screens that need no signed-in user: about, clear cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsScreensTest {

    private static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cache = new File(Constants2.dataDirPath + "cache/");
        cache.mkdirs();
        File junk = new File(cache, "junk.bin");
        assertTrue(junk.createNewFile() || junk.exists());
        ClearLocalCacheActivity screen = Robolectric.buildActivity(ClearLocalCacheActivity.class).setup().get();
        screen.findViewById(R.id.clear_cache_btn).performClick();
        settle();
        assertFalse(junk.exists());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutGnetActivity about = Robolectric.buildActivity(AboutGnetActivity.class).setup().get();
        String version = about.getString(R.string.app_version);
        assertTrue(((TextView) about.findViewById(R.id.version_number)).getText().toString().contains(version));
    }
}
