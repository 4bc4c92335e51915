package com.sellelor.uc.activity.settings;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sellelor.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings screens that need no signed-in user: about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void aboutShowsTheVersion() {
        AboutGnetActivity about = Robolectric.buildActivity(AboutGnetActivity.class).setup().get();
        String version = about.getString(R.string.app_version);
        assertTrue(((TextView) about.findViewById(R.id.version_number)).getText().toString().contains(version));
    }
}
